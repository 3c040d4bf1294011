/*
 * Shows the department list for booking a visit and lets the user search it. onCreate requests the
 * full list, each non-empty edit of the search box sends a keyword search, and showDepartLists
 * renders whichever result it is given. allDepartments keeps the department load so that emptying
 * the box or pressing the clear button restores the list locally without a request, while
 * displayedDepartments is the list the item click handler indexes into. Search results can also
 * fill a second list of matching doctors, which is hidden again when the full list is restored.
 * The activity is registered on the BusProvider bus only between onResume and onPause, and tapping
 * a department opens RegisterDoctorActivity for it.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.changzheng.model.DepartListsModel;
import com.lanrelor.changzheng.model.ListItemRegisterDepartModel;
import com.lanrelor.changzheng.register.adapter.DocRegisterSearchAdapter;
import com.lanrelor.changzheng.register.task.ListDepartSearchTask;
import com.lanrelor.changzheng.register.task.ListRegisterDepartTask;
import com.pelvofen.widget.LinearListView;

import android.content.Intent;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * 挂号查询次级科室列表
 */
@Instrumented
public class RegisterDepartListsActivity extends BaseLoadingActivity<DepartListsModel> {

    /**
     * Holds departments; its adapter is replaced on every result and every reset instead of being
     * updated in place.
     */
    LinearListView departListView;
    /**
     * Shows doctor matches from a search result; it is hidden whenever the full department list is
     * restored.
     */
    LinearListView doctorListView;
    /**
     * Shown only when a result has neither departments nor doctor matches.
     */
    View emptyView;
    EditText searchInput;
    ImageButton clearButton;
    ListItemRegisterDapartListAdapter departListAdapter;
    /**
     * Master list captured from the department load; restoring the unfiltered view copies from
     * it, so it stays empty until that result arrives.
     */
    ArrayList<ListItemRegisterDepartModel> allDepartments = new ArrayList<>();
    /**
     * Backs the click positions; it is refilled with clear() and addAll() rather than reassigned,
     * so the listener set in showDepartLists always reads the current contents.
     */
    ArrayList<ListItemRegisterDepartModel> displayedDepartments = new ArrayList<>();
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_part_list);
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.register_title);
        // Requests the full department list under the api.cz.dept.list name, with no input
        // parameter, unlike the keyword search in the text watcher.
        new ListDepartSearchTask(this, this).setApiName("api.cz.dept.list").request.request();

        departListView = (LinearListView) findViewById(R.id.list_department_list);
        doctorListView = (LinearListView) findViewById(R.id.list_doctor_list);
        emptyView = findViewById(R.id.linear_search_empty);
        searchInput = (EditText) findViewById(R.id.register_search_edit);
        clearButton = (ImageButton) findViewById(R.id.register_search_input_delete);
        // Only afterTextChanged reacts, once the edit is applied; the other two callbacks do
        // nothing.
        searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String keywords;
                // Made visible first and hidden again below if the box is empty, so the button
                // shows only while there is text.
                clearButton.setVisibility(View.VISIBLE);
                keywords = searchInput.getText().toString();
                // An empty box, including the one left by the clear button's setText(null),
                // restores the list from allDepartments without sending a request.
                if (TextUtils.isEmpty(keywords)) {
                    clearButton.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.GONE);
                    displayedDepartments.clear();
                    // Copying the elements rather than sharing the list keeps allDepartments
                    // intact when displayedDepartments is cleared later.
                    displayedDepartments.addAll(allDepartments);
                    // 输入框为空  展示全部科室
                    departListAdapter = new ListItemRegisterDapartListAdapter(RegisterDepartListsActivity.this, displayedDepartments);
                    departListView.setAdapter(departListAdapter);
                    doctorListView.setVisibility(View.GONE);
                } else {
                    // Every edit that leaves text sends a new search with the whole box contents
                    // as the input parameter; typing two characters sends two requests, the second
                    // carrying both characters.
                    new ListDepartSearchTask(RegisterDepartListsActivity.this, RegisterDepartListsActivity.this).setApiName("OrderList004").addParam("input", keywords).request.request();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, RegisterDepartListsActivity.class);
                // setText(null) also fires the text watcher, whose empty branch performs the same
                // reset that the following lines repeat.
                searchInput.setText(null);
                clearButton.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.GONE);
                displayedDepartments.clear();
                displayedDepartments.addAll(allDepartments);
                // 输入框为空 展示全部科室
                departListAdapter = new ListItemRegisterDapartListAdapter(RegisterDepartListsActivity.this, displayedDepartments);
                departListView.setAdapter(departListAdapter);
                doctorListView.setVisibility(View.GONE);
            }
        });
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Registration is paired with the unregister in onPause, so the activity is on the bus
        // only while in the foreground.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Handles both the initial department load and search results; only the department load
     * (search false) becomes the master list.
     */
    public final void showDepartLists(final DepartListsModel model, boolean search) {
        if (!search) {
            // Search results never overwrite the full department set, even when they come back
            // after the box was emptied.
            allDepartments = model.departList;
        }
        // The empty view appears only when both lists are empty; a result with doctor matches but
        // no departments still takes the else branch and shows an empty department list above the
        // doctors.
        if (model.departSearchList.size() <= 0 && model.departList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            departListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            departListView.setVisibility(View.VISIBLE);
            displayedDepartments.clear();
            // The displayed copy and the adapter's list come from the same result, so a tapped
            // position indexes the row that is shown.
            displayedDepartments.addAll(model.departList);
            departListAdapter = new ListItemRegisterDapartListAdapter(RegisterDepartListsActivity.this, model.departList);
            departListView.setAdapter(departListAdapter);
            //有搜到相对应的数据展示列表
            if (model.departSearchList != null) {
                // With no doctor matches, the doctor list keeps whatever visibility and adapter it
                // had before.
                if (model.departSearchList.size() > 0) {
                    doctorListView.setAdapter(new DocRegisterSearchAdapter
                            (RegisterDepartListsActivity.this, model.departSearchList));
                    doctorListView.setVisibility(View.VISIBLE);
                }
            }

            // The click handler reads the departments shown, which the empty box and the clear
            // button refill with the master list while this handler stays on the list.
            departListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public final void onItemClick(LinearListView parent, View view, int position, long id) {
                    // The tapped department's name and code go out as the dept_name and dept_code
                    // extras, which RegisterDoctorActivity reads when it starts without saved
                    // state.
                    Intent intent = new Intent(RegisterDepartListsActivity.this, RegisterDoctorActivity.class);
                    intent.putExtra("dept_name", displayedDepartments.get(position).dept_name);
                    intent.putExtra("dept_code", displayedDepartments.get(position).dept_code);
                    startActivity(intent);
                }
            });
        }
    }
}
