/*
 * Lists one patient's examination reports page by page through PagedItemFragment. newInstance
 * stores the patient id and name as arguments, and createLoader passes them to ListReportJCTask.
 * createListData and createAdapter supply the backing list and a ListItemReportJCAdapter, and a
 * row click opens the report detail.
 */
package com.lanrelor.changzheng.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changzheng.adapter.ListItemReportJCAdapter;
import com.lanrelor.changzheng.model.ListItemJCModel;
import com.lanrelor.changzheng.report.task.ListReportJCTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 检查报告: one patient's examination reports; a report opens ReportJCDetailActivity.
 */
public class ReportJCFragment extends PagedItemFragment<ListItemJCModel> {

    private static final String PATIENT_ID = "patientId";
    private static final String NAME = "name";

    /**
     * Build the fragment through this method: createLoader and onListItemClick read these
     * arguments, and without them getArguments() returns null and both throw.
     */
    public static ReportJCFragment newInstance(String patientId, String name) {
        ReportJCFragment f = new ReportJCFragment();
        Bundle args = new Bundle();
        args.putString(PATIENT_ID, patientId);
        args.putString(NAME, name);
        f.setArguments(args);
        return f;
    }

    @Override
    protected List<ListItemJCModel> createListData() {
        return new ArrayList<ListItemJCModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new ListReportJCTask(getActivity(), this)
                .setClass(getArguments().getString(PATIENT_ID), getArguments().getString(NAME));
    }

    @Override
    protected FactoryAdapter<ListItemJCModel> createAdapter(List<ListItemJCModel> items) {
        return new ListItemReportJCAdapter(getActivity(), items);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The click is ignored when isUsable() is false; the base handling above runs either way.
        if (isUsable()) {
            ListItemJCModel model = (ListItemJCModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), ReportJCDetailActivity.class);
            // The patient id comes from the arguments, and the exam keys come from the clicked
            // row.
            intent.putExtra("patientId", getArguments().getString(PATIENT_ID));
            intent.putExtra("exam_no", model.exam_no);
            intent.putExtra("exam_class", model.exam_class);
            intent.putExtra("exam_sub_class", model.exam_sub_class);
            startActivity(intent);
        }
    }
}
