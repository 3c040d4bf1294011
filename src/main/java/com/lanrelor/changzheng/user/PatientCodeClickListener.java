/*
 * Click handler for a card row's patient-code link: it records the click and starts
 * PatientCodeActivity from the outer activity, passing the row's card data as an extra.
 */
package com.lanrelor.changzheng.user;

import android.content.Intent;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.medicalcard.PatientCodeActivity;
import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;

@Instrumented
class PatientCodeClickListener implements View.OnClickListener {

    PatientCodeClickListener(SelectMedicalCardActivity.ListItemTreatCardAdapter.ViewHolder holder, TreateCardModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CrashTrail.getInstance().onClickEventEnter(view, SelectMedicalCardActivity.class);
        Intent intent = new Intent( holder.listAdapter.context, PatientCodeActivity.class);
        // The extra is named "patientId" yet carries item.outPatientId rather than item.patientId,
        // so keep this key and field pairing in step when changing either side.
        intent.putExtra("patientId", item.outPatientId);
        holder.listAdapter.activity.startActivity(intent);
    }
    final TreateCardModel item;
    final SelectMedicalCardActivity.ListItemTreatCardAdapter.ViewHolder holder;

}
