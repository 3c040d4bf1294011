/*
 * Click handler for a card row's feature link: it records the click with the crash-trail agent and
 * shows a toast saying the feature is not yet open, using the context held by the row holder's
 * adapter.
 */
package com.lanrelor.changzheng.user;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

import zj.health.patient.uitls.Toaster;

@Instrumented
class CardFeatureClickListener implements View.OnClickListener {

    CardFeatureClickListener(SelectMedicalCardActivity.ListItemTreatCardAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CrashTrail.getInstance().onClickEventEnter(view, SelectMedicalCardActivity.class);
        Toaster.show( holder.listAdapter.context, "此功能尚未开通，敬请期待。。。");
    }

    final SelectMedicalCardActivity.ListItemTreatCardAdapter.ViewHolder holder;

}
