/*
 * Opens the paid-bill detail screen for the tapped row, passing that bill's guid, amount and
 * medicineWin along with the patient's outpatient id and name.
 */
package com.lanrelor.changzheng.department.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.department.AlreadyPayDetailActivity;
import com.lanrelor.changzheng.department.model.PayListModel;

import java.util.ArrayList;

@Instrumented
public class AlreadyPayItemClickListener implements AdapterView.OnItemClickListener {
    final AlreadyPayFragment fragment;

    final ArrayList<PayListModel> list;

    public AlreadyPayItemClickListener(AlreadyPayFragment fragment, ArrayList<PayListModel> list) {
        this.fragment = fragment;this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CrashTrail.getInstance().onItemClickEnter(view, position, AlreadyPayFragment.class);
        Intent intent = new Intent(fragment.getActivity(), AlreadyPayDetailActivity.class);
        // Rows are looked up by position in the stored list. The patient fields are read from the
        // fragment at click time, so they reflect whatever onCreateView last loaded.
        intent.putExtra("guid", list.get(position).guid);
        intent.putExtra("money", list.get(position).money);
        // The patientId extra carries the outpatient id, not the fragment's patientId field.
        intent.putExtra("patientId", fragment.outPatientId);
        intent.putExtra("name", fragment.name);
        intent.putExtra("medicineWin", list.get(position).medicineWin);
        fragment.startActivity(intent);
    }
}
