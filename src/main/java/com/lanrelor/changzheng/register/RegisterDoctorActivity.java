/*
 * Lists the doctors of one department and filters them by name as the user types. onCreate takes
 * the department from the intent on a fresh start, or from the saved Bundle after recreation, and
 * then starts one of two loads depending on the possible extra. onLoadFinish shows the loaded
 * doctors and copies them into allDoctors. allDoctors is the master list that the text watcher
 * filters into filteredDoctors and that the clear button restores. Filtering runs locally on each
 * edit without new requests.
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
import com.lanrelor.changzheng.register.adapter.DocRegisterListAdapter;
import com.lanrelor.changzheng.register.task.ListDoctorTask;
import com.lanrelor.changzheng.register.task.ListRegisterDoctorTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * 科室医生列表显示
 */
@Instrumented
public class RegisterDoctorActivity extends BaseLoadingActivity<ArrayList<ListItemRegisterDoctor>> {

    public LinearListView doctorListView;
    public ArrayList<ListItemRegisterDoctor> allDoctors = new ArrayList<>();
    public ArrayList<ListItemRegisterDoctor> filteredDoctors = new ArrayList<>();
    public DocRegisterListAdapter doctorListAdapter;
    EditText searchInput;
    ImageButton clearButton;
    View emptyView;
    /**
     * Raw value of the possible extra; only the exact string "1" selects the ListDoctorTask path.
     */
    String possibleFlag;
    /**
     * Value of the department extra, used as both the title and the department name for
     * ListDoctorTask when possibleFlag is "1".
     */
    String departmentId;
    public String deptCode;
    public String deptName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_list);
        Views.inject(this);

        // Intent extras are read only on a fresh start; after recreation
        // Bundles.restoreInstanceState supplies deptCode and deptName from the saved Bundle
        // instead.
        if (savedInstanceState == null) {
            deptCode = getIntent().getStringExtra("dept_code");
            deptName = getIntent().getStringExtra("dept_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        new HeaderView(this).setTitle(deptName);
        // Unlike deptCode and deptName, these two are read from the intent on every creation.
        possibleFlag = getIntent().getStringExtra("possible");
        departmentId = getIntent().getStringExtra("department");
        doctorListView = (LinearListView) findViewById(R.id.register_doctor_list);
        // 列表为空提示
        emptyView = findViewById(R.id.register_doctor_empty);
        if ("1".equals(possibleFlag)) {
            // Sets the title again, this time to departmentId instead of deptName.
            new HeaderView(this).setTitle(departmentId);
            new ListDoctorTask(this, this).setDeptName(departmentId).request.request();
        } else{
            // Otherwise the doctors are requested by the department name and code obtained above.
            new ListRegisterDoctorTask(this, this).setParams(deptName, deptCode).requestIndex();
        }

        searchInput = (EditText) findViewById(R.id.register_search_edit);
        clearButton = (ImageButton) findViewById(R.id.register_search_input_delete);
        // 输入框文本变化监听
        searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String keywords;
                clearButton.setVisibility(View.VISIBLE);
                keywords = searchInput.getText().toString();
                // Cleared before either branch, so each edit rebuilds the result from allDoctors
                // rather than narrowing the previous result.
                filteredDoctors.clear();
                if (TextUtils.isEmpty(keywords)) {
                    clearButton.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.GONE);
                    filteredDoctors.addAll(allDoctors);
                    // 输入框为空  展示全部医生
                    doctorListAdapter = new DocRegisterListAdapter(RegisterDoctorActivity.this, filteredDoctors,deptCode, deptName);
                    doctorListView.setAdapter(doctorListAdapter);
                } else {
                    // 根据输入框文字 筛选
                    for (ListItemRegisterDoctor doctor : allDoctors) {
                        // This is a case-sensitive substring match on the doctor name: the keyword
                        // "ab" keeps "xaby" but not "XABY".
                        if (doctor.doctor_name.contains(keywords)) {
                            filteredDoctors.add(doctor);
                            // The adapter is rebuilt on each match.
                            doctorListAdapter = new DocRegisterListAdapter(RegisterDoctorActivity.this, filteredDoctors,deptCode, deptName);
                            doctorListView.setAdapter(doctorListAdapter);
                        } else {
                            doctorListAdapter.notifyDataSetInvalidated();
                        }
                    }
                    // Empty when no doctor matched this keyword, or before the doctors have come.
                    if(filteredDoctors.isEmpty()){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // 输入框删除按钮监听
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, RegisterDoctorActivity.class);
                // setText(null) itself fires the watcher's empty branch, which already refills
                // filteredDoctors and sets a new adapter; the following lines then refill that
                // list a second time.
                searchInput.setText(null);
                filteredDoctors.clear();
                filteredDoctors.addAll(allDoctors);
                // 输入框为空 重新设置列表为全部医生
                doctorListAdapter.notifyDataSetChanged();
            }
        });
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * The department's doctors from ListRegisterDoctorTask: all are shown, and kept for the name
     * filter.
     */
    @Override
    public void onLoadFinish(ArrayList<ListItemRegisterDoctor> doctors) {
        // filteredDoctors becomes the same list object the adapter displays, while addAll gives
        // allDoctors its own copy of the elements, so clearing filteredDoctors later leaves the
        // master list intact.
        filteredDoctors = doctors;
        doctorListAdapter = new DocRegisterListAdapter(this, doctors, deptCode, deptName);
        doctorListView.setAdapter(doctorListAdapter);
        allDoctors.addAll(doctors);
    }
}
