/*
 * Click handler for the add-card button: after recording the click it calls openAddTreatCard on
 * the activity, which starts AddTreatCardActivity with the "select_treate_card" action.
 */
package com.lanrelor.changzheng.user;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
class SelectCardAddListener
       implements View.OnClickListener
{

    SelectCardAddListener(SelectMedicalCardActivity activity)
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
