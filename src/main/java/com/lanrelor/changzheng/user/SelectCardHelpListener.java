/*
 * Click handler for the help text: it records the click and starts TreatNumHelpActivity from the
 * activity with an explicit intent that carries no extras.
 */
package com.lanrelor.changzheng.user;

import android.content.Intent;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
class SelectCardHelpListener
       implements View.OnClickListener
{

    SelectCardHelpListener(SelectMedicalCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        CrashTrail.getInstance().onClickEventEnter(v, SelectMedicalCardActivity.class);Intent intent = new Intent();
        intent.setClass(activity, TreatNumHelpActivity.class);
        activity.startActivity(intent);
    }
    final  SelectMedicalCardActivity activity;
}
