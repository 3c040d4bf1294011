/*
 * Shows one department's doctors as an expandable tree and lets the user pick a schedule slot to
 * register for. onCreate takes the department from the Intent or from saved state, titles the
 * header and starts ListRegisterDoctorTask; the doctor list then reaches onLoadFinish, which
 * builds the adapter and gives each doctor group a single note row. While the activity is between
 * onResume and onPause, an OnUpdateDoctorEvents starts ListRegisterSchedulingTask for one doctor,
 * and onItemLoadFinish adds that doctor's schedules behind another note row. Tapping any child
 * except a note row fills model with the slot and opens RegisterSubmitActivity.
 */
package com.lanrelor.changzheng.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemRegisterDoctorAdapter;
import com.lanrelor.changzheng.model.ListItemDoctorSchedulingModel;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.lanrelor.changzheng.model.RegisterInfoModel;
import com.lanrelor.changzheng.register.task.ListRegisterDoctorTask;
import com.lanrelor.changzheng.register.task.ListRegisterSchedulingTask;
import com.pelvofen.widget.treeview.TreeView;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.activitys.hospital.doctor.DoctorDetailActivity;

public class RegisterOutpatientListActivity extends BaseLoadViewActivity<ArrayList<ListItemRegisterDoctor>> implements ExpandableListView.OnChildClickListener, ListItemRegisterDoctorAdapter.OnGetDoctorDetailListener {

    /**
     * Intent extra keys, read only on first creation; after recreation the values come from saved
     * state instead.
     */
    private static final String DEPT_CODE = "dept_code";
    private static final String DEPT_NAME = "dept_name";
    @InjectView(R.id.tree_view)
    TreeView tree;

    private ListItemRegisterDoctorAdapter adapter;
    /**
     * These four fields are package-private because the state helper reads and writes them
     * directly; renaming one changes its saved Bundle key.
     */
    String dept_name;
    String dept_code;
    /**
     * id has no Intent source here: it is set only through setId or by restored state, then passed
     * to the scheduling task and copied into model.
     */
    String id;
    RegisterInfoModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_doctor);
        Views.inject(this);
        // Runs after Views.inject because init uses tree, and before the header and task because
        // both read dept_name and dept_code.
        init(savedInstanceState);
        new HeaderView(this).setTitle(dept_name);
        new ListRegisterDoctorTask(this, this).setParams(dept_name, dept_code).requestIndex();

    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            dept_code = getIntent().getStringExtra(DEPT_CODE);
            dept_name = getIntent().getStringExtra(DEPT_NAME);
        } else {
            // Reads back what onSaveInstanceState stored, including dept_code, dept_name, id and
            // model.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        tree.setOnChildClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration must stay paired with the unregister in onPause; events posted while the
        // activity is paused are not delivered here.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected int loadResId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.tree_view;
    }

    @Subscribe
    public void load(Events.OnUpdateDoctorEvents event) {
        // event.position is the group index that the task reports back, and it is later passed to
        // onItemLoadFinish to choose the group for adapter.addChild.
        new ListRegisterSchedulingTask(this, this).setParams(event.doctor_name, id, event.position).requestIndex();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemRegisterDoctor> doctors) {
        // Every load builds a fresh adapter, so any schedules added to the previous adapter are
        // dropped.
        adapter = new ListItemRegisterDoctorAdapter(tree, this);
        // The listener is set through the class rather than through adapter.
        ListItemRegisterDoctorAdapter.setOnGetDoctorDetailListener(this);
        adapter.setItems(doctors);
        // One note child per doctor; for example, three doctors gives groups 0, 1 and 2, each with
        // the note as child 0.
        addDoctorHeader(doctors.size());
        tree.setAdapter(adapter);
    }

    public void addDoctorHeader(int size) {
        // The same one-element list is passed to every group rather than a copy per group.
        ArrayList<ListItemDoctorSchedulingModel> header = new ArrayList<ListItemDoctorSchedulingModel>();
        header.add(new ListItemDoctorSchedulingModel(getString(R.string.register_note_doctor_time)));
        for (int i = 0; i < size; i++) {
            adapter.addChild(i, header);
        }
    }

    public void onItemLoadFinish(ArrayList<ListItemDoctorSchedulingModel> schedules, int position) {
        // Inserting the note at index 0 shifts the real schedules to positions 1 and up;
        // onChildClick relies on this by ignoring child 0. The caller's list is modified in place.
        schedules.add(0, new ListItemDoctorSchedulingModel(getString(R.string.register_note_doctor_detail)));
        adapter.addChild(position, schedules);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long rowId) {
        adapter.getGroup(groupPosition);
        ListItemDoctorSchedulingModel schedule = adapter.getChild(groupPosition, childPosition);
        // model is created lazily and then reused, so a tap overwrites the slot fields left by an
        // earlier tap or restored from state.
        if (model == null) {
            model = new RegisterInfoModel();
        }
        // Child 0 is always the note row, so it opens nothing; true is returned in both cases,
        // which marks the click as handled.
        if (childPosition != 0) {
            model.clinic_label = schedule.clinic_label;
            model.clinic_type = schedule.clinic_type;
            model.day_of_week = schedule.day_of_week;
            model.id = id;
            model.time_desc = schedule.time_desc;
            model.visit_date = schedule.clinic_date;
            Intent intent = new Intent(this, RegisterSubmitActivity.class);
            // The extra key "model" is the one RegisterSubmitActivity.init reads.
            intent.putExtra("model", model);
            startActivity(intent);
        }
        return true;
    }

    @Override
    public void onGetDoctor(long id, String name) {
        // The adapter's doctor detail callback supplies the id and name, which are passed under
        // class_id and class_name.
        Intent intent = new Intent(this, DoctorDetailActivity.class);
        intent.putExtra("class_id", id);
        intent.putExtra("class_name", name);
        startActivity(intent);
    }
}
