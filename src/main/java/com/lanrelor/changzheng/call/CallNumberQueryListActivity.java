/*
 * Lists doctors for one department in an expandable tree and loads scheduling detail on request.
 * onCreate reads the department from the intent or from saved state, titles the header and starts
 * ListRegisterDoctorTask, and onLoadFinish, typed by the base class to the same list type, builds
 * the tree adapter. While resumed, the activity is registered on the event bus, so an
 * OnUpdateDoctorEvents starts ListRegisterSchedulingTask with the doctor name, the id stored
 * through setId, and the event's position.
 */
package com.lanrelor.changzheng.call;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemCallQueryAdapter;
import com.lanrelor.changzheng.model.ListItemCallQueryModel;
import com.lanrelor.changzheng.model.RegisterInfoModel;
import com.lanrelor.changzheng.register.task.ListRegisterDoctorTask;
import com.lanrelor.changzheng.register.task.ListRegisterSchedulingTask;
import com.pelvofen.widget.treeview.TreeView;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class CallNumberQueryListActivity extends
        BaseLoadViewActivity<ArrayList<ListItemCallQueryModel>> implements
        ExpandableListView.OnChildClickListener {
    @InjectView(R.id.tree_view)
    TreeView tree;
    RegisterInfoModel model;
    private static final String DEPT_CODE = "dept_code";
    private static final String DEPT_NAME = "dept_name";
    String dept_code;
    String dept_name;
    String id;

    private ListItemCallQueryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_register_doctor);
        Views.inject(this);
        // Must come before the header title and the task, which both read dept_name and dept_code.
        init(savedInstanceState);
        new HeaderView(this).setTitle(dept_name);
        new ListRegisterDoctorTask(this, this).setParams(dept_name, dept_code)
                .requestIndex();
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            dept_code = getIntent().getStringExtra(DEPT_NAME);
            dept_name = getIntent().getStringExtra(DEPT_CODE);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // Set on every create, restored or not, because the listener is not part of the saved
        // state.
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
        // Paired with the unregister in onPause, so bus events are handled only while this screen
        // is in the foreground.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected int loadResId() {
        // Ids handed to the base class: the loading indicator here and the tree view as the
        // content view.
        return R.id.register_doctor_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.tree_view;
    }

    @Subscribe
    public void load(Events.OnUpdateDoctorEvents event) {
        // id is whatever setId last stored or what was restored from state; it is null if neither
        // happened.
        new ListRegisterSchedulingTask(this, this).setParams(event.doctor_name,
                id, event.position).requestIndex();

    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemCallQueryModel> t) {
        // A new adapter is built on each load and replaces any earlier one on the tree.
        adapter = new ListItemCallQueryAdapter(tree, this);
        adapter.setItems(t);
        tree.setAdapter(adapter);
    }

    public void onItemLoadFinish(ArrayList<ListItemCallQueryModel.ListItemCallQueryDetail> details,
                                 int position) {

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        adapter.getChild(groupPosition, childPosition);
        // The model is created lazily on the first child click and then kept, so it is also
        // written into saved state.
        if (model == null) {
            model = new RegisterInfoModel();
        }
        // Returning true reports the click as handled.
        return true;
    }
}
