/*
 * Shows the hospital's departments and the doctors of the department that is picked. One
 * DepartmentListTask, started in onCreate, delivers every department together with its doctors.
 * onLoadFinish fills the department list and picks the first department, and select copies that
 * department's doctors into the list behind the second adapter. Tapping a doctor starts
 * DoctorDetailActivity with the doctor's id and name under the extras that activity reads.
 */
package zj.health.patient.activitys.hospital.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.doctor.task.DepartmentListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemDoctorAdapter;
import zj.health.patient.adapter.StringFactroyAdapter;
import zj.health.patient.model.ListItemDepartment;
import zj.health.patient.model.ListItemDoctor;

/**
 * The hospital's departments beside the doctors of the one chosen (the first at start); a doctor
 * opens his details.
 */
public class DepartmentListActivity extends BaseLoadingActivity<ArrayList<ListItemDepartment>> {

    private ListView departmentList;
    /**
     * Holds ListItemDepartment objects typed as the adapter's key interface; select casts each one
     * back to reach its doctors.
     */
    private final ArrayList<FactoryAdapter.AdapterSingleKeyListener> departments = new ArrayList<FactoryAdapter.AdapterSingleKeyListener>();
    /**
     * This is the doctor adapter's backing list. select replaces its contents in place, so the
     * adapter keeps the same list object.
     */
    private final ArrayList<ListItemDoctor> doctors = new ArrayList<ListItemDoctor>();
    private StringFactroyAdapter<ListItemDepartment> departmentAdapter;
    private ListItemDoctorAdapter doctorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_department_list);
        new HeaderView(this).setTitle(R.string.department_list_title);

        departmentList = (ListView) findViewById(R.id.department_list);
        departmentAdapter = new StringFactroyAdapter<ListItemDepartment>(this, departments);
        departmentList.setAdapter(departmentAdapter);
        departmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });

        ListView doctorList = (ListView) findViewById(R.id.doctor_list);
        doctorAdapter = new ListItemDoctorAdapter(this, doctors);
        doctorList.setAdapter(doctorAdapter);
        // When the chosen department has no doctors, the doctor_empty view is shown instead of the
        // list.
        doctorList.setEmptyView(findViewById(R.id.doctor_empty));
        doctorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the backing list, which holds the same doctors, in the same order, as
                // the adapter shows.
                ListItemDoctor doctor = doctors.get(position);
                Intent intent = new Intent(DepartmentListActivity.this, DoctorDetailActivity.class);
                // DoctorDetailActivity reads "class_id" as the id to load and "class_name" as its
                // title.
                intent.putExtra("class_id", doctor.id);
                intent.putExtra("class_name", doctor.name);
                startActivity(intent);
            }
        });

        new DepartmentListTask(this, this).requestIndex();
    }

    private void select(int position) {
        // Marks the row as checked in the list's choice state before its doctors are swapped in.
        departmentList.setItemChecked(position, true);
        doctors.clear();
        doctors.addAll(((ListItemDepartment) departments.get(position)).doctors);
        doctorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemDepartment> list) {
        departments.clear();
        departments.addAll(list);
        departmentAdapter.notifyDataSetChanged();
        // An empty answer picks no department and leaves the doctor list as it was.
        if (!list.isEmpty()) {
            select(0);
        }
    }
}
