/*
 * Shows the doctors of one department and filters them by name as the user types. onCreate reads
 * the department code and name from the launching intent, or from the saved bundle when the
 * activity is re-created. It then titles the header and starts ListOrderDoctorTask for that code.
 * The search box watcher rebuilds filteredDoctors from allDoctors and swaps in a new adapter, and
 * the clear button resets both the box and the list.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.lanrelor.changzheng.register.adapter.DocOrderListAdapter;
import com.lanrelor.changzheng.register.task.ListOrderDoctorTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

@Instrumented
public class OrderDoctorActivity extends BaseLoadingActivity<ArrayList<ListItemRegisterDoctor>> {

    public String deptCode;
    public String deptName;
    public LinearListView listView;
    View emptyView;
    EditText searchEdit;
    ImageButton clearButton;
    /**
     * Full list that the search filters from. This class only reads it, so it must be filled
     * before typing can give any results.
     */
    public ArrayList<ListItemRegisterDoctor> allDoctors = new ArrayList<ListItemRegisterDoctor>();
    /**
     * List given to each new adapter. It is cleared and refilled on every text change, so the
     * shown rows always follow it.
     */
    public ArrayList<ListItemRegisterDoctor> filteredDoctors = new ArrayList<ListItemRegisterDoctor>();
    public DocOrderListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list);
        Views.inject(this);
        // A null bundle means a fresh launch, so the extras are read. Otherwise the values come
        // back through the generated Icicle helper.
        if (savedInstanceState == null) {
            deptCode = getIntent().getStringExtra("dept_code");
            deptName = getIntent().getStringExtra("dept_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        new HeaderView(this).setTitle(deptName);
        listView = (LinearListView) findViewById(R.id2.order_list_view);
        emptyView = findViewById(R.id2.order_empty_view);
        // The department code is also used as the clinic id of the doctor request.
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
                // The button is shown first and hidden again below if the box turns out to be
                // empty.
                clearButton.setVisibility(View.VISIBLE);
                String keywords = searchEdit.getText().toString();
                filteredDoctors.clear();
                if (TextUtils.isEmpty(keywords)) {
                    clearButton.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.GONE);
                    filteredDoctors.addAll(allDoctors);
                    adapter = new DocOrderListAdapter(OrderDoctorActivity.this, filteredDoctors, deptCode, deptName, "100");
                    listView.setAdapter(adapter);
                } else {
                    // Matching is a case-sensitive substring test on doctor_name: typing "Li"
                    // keeps "Li Wei" but drops "li wei". Each match builds a fresh adapter over
                    // the list so far, so after the loop the view shows every match.
                    for (ListItemRegisterDoctor doctor : allDoctors) {
                        if (doctor.doctor_name.contains(keywords)) {
                            filteredDoctors.add(doctor);
                            adapter = new DocOrderListAdapter(OrderDoctorActivity.this, filteredDoctors, deptCode, deptName, "100");
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetInvalidated();
                        }
                    }
                    // The empty view appears only when no name matched.
                    if (filteredDoctors.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, OrderDoctorActivity.class);
                // Setting null text fires the watcher with empty text. The lines after it then
                // refill the list with every doctor and refresh the current adapter.
                searchEdit.setText(null);
                filteredDoctors.clear();
                filteredDoctors.addAll(allDoctors);
                adapter.notifyDataSetChanged();
            }
        });
        ActivityInfo.endTraceActivity(getClass().getName());
    }

}
