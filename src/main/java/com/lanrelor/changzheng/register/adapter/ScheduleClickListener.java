/*
 * Handles a tap on one schedule entry inside an expanded doctor row. It copies entry i's
 * scheduling fields, including the visit date, into the adapter's shared submit model. Only when
 * the entry's status is "1" does it open RegisterSubmitsActivity for the doctor at the row
 * position.
 */
package com.lanrelor.changzheng.register.adapter;

import android.content.Intent;

import com.lanrelor.changzheng.model.ListItemDoctorSchedulingsChildModel;
import com.lanrelor.changzheng.model.RegisterSubmitInfoModel;
import com.lanrelor.changzheng.register.RegisterSubmitsActivity;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

public class ScheduleClickListener implements LinearListView.OnItemClickListener {
    final DocRegisterListAdapter adapter;
    final ArrayList<ListItemDoctorSchedulingsChildModel> items;
    /**
     * The index of the doctor row in the adapter's list, as opposed to the index i of the schedule
     * entry inside that row.
     */
    final int position;

    public ScheduleClickListener(DocRegisterListAdapter adapter, ArrayList<ListItemDoctorSchedulingsChildModel> items, int position) {
        this.adapter = adapter;
        this.items = items;

        this.position = position;
    }

    @Override
    public final void onItemClick(LinearListView parent, android.view.View view, int i, long id) {
        // The model is filled before the status check, so tapping an entry that cannot be booked
        // still overwrites the shared fields.
        if (adapter.submitInfo == null) {
            adapter.submitInfo = new RegisterSubmitInfoModel();
        }
        adapter.submitInfo.schedulingId = items.get(i).scheduleId;
        adapter.submitInfo.clinicLabel = items.get(i).scheduleNo;
        adapter.submitInfo.amOrPm = items.get(i).visitType;
        // The date is set here but not in the order list adapter, because this flow picks a dated
        // schedule entry.
        adapter.submitInfo.checkDate = items.get(i).visitDate;
        adapter.submitInfo.registerTime = items.get(i).registerTime;
        adapter.submitInfo.registerFee = items.get(i).registerFee;
        // A null status does not throw because the literal comes first; it simply opens nothing.
        if ("1".equals(items.get(i).status)) {
            Intent intent = new Intent(adapter.context, RegisterSubmitsActivity.class);
            // Unlike the order list adapter, no "order" extra is passed on this path.
            intent.putExtra("doctor", adapter.doctors.get(position).doctor_name);
            intent.putExtra("dept_name", adapter.deptName);
            intent.putExtra("doctor_id", adapter.doctors.get(position).doctor_id);
            intent.putExtra("model", adapter.submitInfo);
            adapter.context.startActivity(intent);
        }
    }
}
