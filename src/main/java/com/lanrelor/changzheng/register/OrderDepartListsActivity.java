/*
 * Runs the department screen. onCreate wires the search box and clear button, then starts
 * ListOrderDepartTask for the full department list. Answers come into renderDepartLists, which
 * keeps the full list only when the answer is not a search, shows the departments and any found
 * doctors, and shows the empty view when both lists are empty. Each text change either restores
 * the saved departments locally, when the box is blank, or starts a ListDepartSearchTask with the
 * trimmed text.
 */
package com.lanrelor.changzheng.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.changzheng.model.DepartListsModel;
import com.lanrelor.changzheng.model.ListItemRegisterDepartModel;
import com.lanrelor.changzheng.register.adapter.DocOrderSearchAdapter;
import com.lanrelor.changzheng.register.task.ListDepartSearchTask;
import com.lanrelor.changzheng.register.task.ListOrderDepartTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * 当日挂号科室列表: the departments open for same-day registration. Typing searches departments and
 * doctors on the server; a department or a found doctor opens OrderDoctorActivity.
 */
public class OrderDepartListsActivity extends BaseLoadingActivity<DepartListsModel> {

    LinearListView departListView;
    LinearListView doctorListView;
    View emptyView;
    EditText searchInput;
    ImageButton clearButton;
    /**
     * The departments of the department load (not of a search); an empty box shows them again.
     */
    ArrayList<ListItemRegisterDepartModel> allDepartments = new ArrayList<ListItemRegisterDepartModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_part_list);
        new HeaderView(this).setTitle(R.string.order_depart_title);
        departListView = (LinearListView) findViewById(R.id.list_department_list);
        doctorListView = (LinearListView) findViewById(R.id.list_doctor_list);
        emptyView = findViewById(R.id.linear_search_empty);
        searchInput = (EditText) findViewById(R.id.register_search_edit);
        clearButton = (ImageButton) findViewById(R.id.register_search_input_delete);
        searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Trimming makes a box of only spaces count as empty, so it restores the list
                // instead of searching.
                String keywords = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    // INVISIBLE rather than GONE keeps the button's space, so the input does not
                    // shift when the button appears.
                    clearButton.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.GONE);
                    departListView.setVisibility(View.VISIBLE);
                    doctorListView.setVisibility(View.GONE);
                    // Until the first load arrives, allDepartments is the empty list it starts
                    // with, so clearing the box then shows no departments.
                    showDepartments(allDepartments);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // Each change to non-blank text starts a new search task, sending the trimmed
                    // text as "input" to "OrderList004".
                    new ListDepartSearchTask(OrderDepartListsActivity.this, OrderDepartListsActivity.this)
                            .setApiName("OrderList004").addParam("input", keywords).request.request();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting null text fires afterTextChanged with an empty box, which restores the
                // department list.
                searchInput.setText(null);
            }
        });
        new ListOrderDepartTask(this, this).requestIndex();
    }

    /**
     * The answer of the department load or of a search: departments, and for a search the doctors
     * found, each list shown only when it has rows.
     */
    public void renderDepartLists(DepartListsModel model, boolean search) {
        if (!search) {
            // Only the full load is kept, so a search result never replaces what an empty box
            // brings back.
            allDepartments = model.departList;
        }
        // For example, no departments but two doctors gives empty false: the department list stays
        // visible with no rows, and the doctor list shows two.
        boolean empty = model.departList.isEmpty() && model.departSearchList.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        departListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        showDepartments(model.departList);
        if (model.departSearchList.isEmpty()) {
            doctorListView.setVisibility(View.GONE);
        } else {
            doctorListView.setAdapter(new DocOrderSearchAdapter(this, model.departSearchList));
            doctorListView.setVisibility(View.VISIBLE);
        }
    }

    private void showDepartments(final List<ListItemRegisterDepartModel> departments) {
        departListView.setAdapter(new ListItemRegisterDapartListAdapter(this, departments));
        departListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Intent intent = new Intent(OrderDepartListsActivity.this, OrderDoctorActivity.class);
                // departments is the list passed in, so position matches the row on screen whether
                // it came from a search or from the full load.
                intent.putExtra("dept_name", departments.get(position).dept_name);
                intent.putExtra("dept_code", departments.get(position).dept_code);
                startActivity(intent);
            }
        });
    }
}
