package com.lanrelor.changzheng.user;

import android.content.Intent;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

/**
 * Listener for the online add-card button. It starts OnlineAddCardActivity with no extras and does
 * not finish this screen.
 */
@Instrumented
class SelectCardOnlineAddListener
       implements View.OnClickListener
{

    SelectCardOnlineAddListener(SelectMedicalCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The click is recorded before starting the online add screen.
        CrashTrail.getInstance().onClickEventEnter(v, SelectMedicalCardActivity.class);Intent intent=new Intent(activity, OnlineAddCardActivity.class);
        // This screen stays open, so back returns here.
        activity.startActivity(intent);
    }

    final  SelectMedicalCardActivity activity;

}
