/*
 * Opens the unpaid-bill detail screen for the tapped row, passing its submit flag, error message,
 * amount, bill id and item details along with the patient's outpatient id and name.
 */
package com.lanrelor.changzheng.department.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.department.NoPayDetailsActivity;
import com.lanrelor.changzheng.department.model.PayListsModel;

@Instrumented
public class NopayItemClickListener implements AdapterView.OnItemClickListener {
    final NopayFragment fragment;

    /**
     * Positions index model.list, so the adapter must show that list in the same order.
     */
    final PayListsModel model;

    public NopayItemClickListener(NopayFragment fragment, PayListsModel model) {
        this.fragment = fragment;this.model = model;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each extra is read by position from model.list at click time, and the patient fields
        // from the fragment. A later load that replaces the model therefore needs a new listener,
        // which onLoadFinish supplies.
        CrashTrail.getInstance().onItemClickEnter(view, position, NopayFragment.class);
        Intent intent = new Intent(fragment.getActivity(), NoPayDetailsActivity.class);
        intent.putExtra("isSubmit", model.list.get(position).isSubmit);
        intent.putExtra("errorMsg", model.list.get(position).errorMsg);
        // The patientId extra carries the outpatient id.
        intent.putExtra("patientId", fragment.outPatientId);
        intent.putExtra("name", fragment.name);
        intent.putExtra("fee", model.list.get(position).billMoney);
        intent.putExtra("billid", model.list.get(position).billId);
        intent.putExtra("details", model.list.get(position).items);
        fragment.startActivity(intent);
    }
}
