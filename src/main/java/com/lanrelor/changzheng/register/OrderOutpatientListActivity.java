/*
 * Lists the doctors of one department in an expandable tree, lets the user filter them by name,
 * and opens the submit screen for a chosen schedule. onCreate reads or restores the department,
 * starts ListOrderDoctorTask, and wires up the search box and clear button. Both of those rebuild
 * ListItemOrderDoctorAdapter over filteredDoctors, with one note child per doctor. While the
 * activity is resumed it is on the event bus, so an update event starts ListOrderSchedulingTask
 * for that doctor. A click on any child other than the note fills submitInfo from the schedule and
 * launches RegisterSubmitsActivity.
 */
package com.lanrelor.changzheng.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemOrderDoctorAdapter;
import com.lanrelor.changzheng.model.ListItemDoctorSchedulingsModel;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.lanrelor.changzheng.model.RegisterSubmitInfoModel;
import com.lanrelor.changzheng.register.task.ListOrderDoctorTask;
import com.lanrelor.changzheng.register.task.ListOrderSchedulingTask;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.widget.treeview.TreeView;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

@Instrumented
public class OrderOutpatientListActivity
        extends BaseLoadViewActivity<ArrayList<ListItemRegisterDoctor>>
        implements ExpandableListView.OnChildClickListener, ListItemOrderDoctorAdapter.OnGetDoctorDetailListener {
    /**
     * Ids given to the base class for its loading view and its content view.
     */
    @Override
    protected final int loadResId() {
        return R.id2.loading_view;
    }

    @Override
    protected final int contentResId() {
        return R.id2.tree_view;
    }

    String deptCode;
    String deptName;
    String orderId;
    /**
     * Created on the first child click and reused for later clicks. It also survives re-creation
     * through the bundle.
     */
    RegisterSubmitInfoModel submitInfo;
    public TreeView treeView;
    EditText searchEdit;
    ImageButton clearButton;
    public ArrayList<ListItemRegisterDoctor> allDoctors = new ArrayList<ListItemRegisterDoctor>();
    /**
     * Not created in this class. The watcher and the clear button call methods on it, so it must
     * be assigned before the first edit or click.
     */
    public ArrayList<ListItemRegisterDoctor> filteredDoctors;
    /**
     * Replaced by a new instance on each filter match and on each clear.
     */
    public ListItemOrderDoctorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_doctor);
        Views.inject(this);
        if (savedInstanceState == null) {
            deptCode = getIntent().getStringExtra("dept_code");
            deptName = getIntent().getStringExtra("dept_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // This activity handles child clicks, which carry the schedule the user chose.
        treeView.setOnChildClickListener(this);
        new HeaderView(this).setTitle(deptName);
        new ListOrderDoctorTask(this, this).setClinicId(deptCode).request.request();
        searchEdit = (EditText) findViewById(R.id2.search_edit);
        clearButton = (ImageButton) findViewById(R.id2.clear_button);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                clearButton.setVisibility(View.VISIBLE);
                String keywords = searchEdit.getText().toString();
                filteredDoctors.clear();
                if (TextUtils.isEmpty(keywords)) {
                    clearButton.setVisibility(View.INVISIBLE);
                    filteredDoctors.addAll(allDoctors);
                    // Empty text shows every doctor again through the current adapter, without
                    // rebuilding it.
                    adapter.notifyDataSetChanged();
                } else {
                    for (ListItemRegisterDoctor doctor : allDoctors) {
                        // Case-sensitive substring match. Each match rebuilds the adapter over the
                        // list so far, re-registers the static detail listener, and gives every
                        // doctor the note child before the adapter is attached to the tree.
                        if (doctor.doctor_name.contains(keywords)) {
                            filteredDoctors.add(doctor);
                            adapter = new ListItemOrderDoctorAdapter(treeView, OrderOutpatientListActivity.this);
                            ListItemOrderDoctorAdapter.setOnGetDoctorDetailListener(OrderOutpatientListActivity.this);
                            addSchedulingItems(filteredDoctors.size());
                            adapter.doctors = filteredDoctors;
                            treeView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetInvalidated();
                        }
                    }
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, OrderOutpatientListActivity.class);
                searchEdit.setText(null);
                filteredDoctors.clear();
                filteredDoctors.addAll(allDoctors);
                // Rebuilt in the same order as the filter path: new adapter, listener, note
                // children for all doctors, then the list and the view.
                adapter = new ListItemOrderDoctorAdapter(treeView, OrderOutpatientListActivity.this);
                ListItemOrderDoctorAdapter.setOnGetDoctorDetailListener(OrderOutpatientListActivity.this);
                addSchedulingItems(filteredDoctors.size());
                adapter.doctors = filteredDoctors;
                treeView.setAdapter(adapter);
            }
        });
        Analytics.track(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves through the generated Icicle helper, which onCreate reads back when the activity
        // is re-created.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registered only between onResume and onPause, so load runs only while the screen is in
        // front.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * On an update event, requests the schedules of that doctor in this clinic. The event's
     * doctor_name is sent as the doctor id, and its position is kept on the task.
     */
    @Subscribe
    public void load(Events.OnUpdateDoctorEvents event) {
        ListOrderSchedulingTask task = new ListOrderSchedulingTask(this, this);
        task.request.add("clinicId", deptCode);
        task.request.add("doctorId", event.doctor_name);
        task.position = event.position;
        task.request.request();
    }

    /**
     * ListOrderDoctorTask fills the tree itself (see its result), so no list is handed over here.
     */
    @Override
    public void onLoadFinish(ArrayList<ListItemRegisterDoctor> doctors) {
    }

    /**
     * Gives groups 0 to size-1 one shared child list holding a single note row. With size 3,
     * groups 0, 1 and 2 all get that same one-item list. The adapter must already exist when this
     * is called.
     */
    public final void addSchedulingItems(int size) {
        ArrayList<ListItemDoctorSchedulingsModel> childs = new ArrayList<ListItemDoctorSchedulingsModel>();
        childs.add(new ListItemDoctorSchedulingsModel(getString(R.string.order_note_doctor_time)));
        for (int i = 0; i < size; i++) {
            adapter.setSchedules(i, childs);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        ListItemRegisterDoctor doctor = adapter.getDoctor(groupPosition);
        ListItemDoctorSchedulingsModel schedule = adapter.getSchedule(groupPosition, childPosition);
        if (submitInfo == null) {
            submitInfo = new RegisterSubmitInfoModel();
        }
        // Child 0 is skipped, because addSchedulingItems puts the note row there.
        if (childPosition != 0) {
            submitInfo.checkDate = schedule.checkDate;
            submitInfo.amOrPm = schedule.amOrPm;
            submitInfo.registerFee = schedule.chargeAll;
            submitInfo.schedulingId = schedule.schedulingId;
            // The next screen gets the fixed order extra, the doctor name, the department name and
            // the filled model.
            Intent it = new Intent(this, RegisterSubmitsActivity.class);
            it.putExtra("order", "100");
            it.putExtra("doctor", doctor.doctor_name);
            it.putExtra("dept_name", deptName);
            it.putExtra("model", submitInfo);
            startActivity(it);
        }
        // Always reports the click as handled, including clicks on the note row.
        return true;
    }

}
