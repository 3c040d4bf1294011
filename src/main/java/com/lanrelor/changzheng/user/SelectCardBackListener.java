/*
 * Click handler for the header back button: it records the click and then calls openAddTreatCard,
 * the same call the add-card button makes, so a tap opens the add-card screen; onCreate hides this
 * button.
 */
package com.lanrelor.changzheng.user;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
class SelectCardBackListener
       implements View.OnClickListener
{

    SelectCardBackListener(SelectMedicalCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        CrashTrail.getInstance().onClickEventEnter(v, SelectMedicalCardActivity.class);activity.openAddTreatCard();
    }

 final  SelectMedicalCardActivity activity;

}
