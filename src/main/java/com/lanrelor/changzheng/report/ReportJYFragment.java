/*
 * Shows a paged list of one patient's lab reports and opens a detail screen for the tapped one.
 * newInstance stores the patient id and name in the fragment arguments, and createLoader and
 * onListItemClick both read them back. The fragment must therefore be built through newInstance,
 * or getArguments() is null. The three create methods supply the list, its loader and its row
 * adapter to the PagedItemFragment base.
 */
package com.lanrelor.changzheng.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changzheng.adapter.ListItemReportJYAdapter;
import com.lanrelor.changzheng.model.ListItemJYModel;
import com.lanrelor.changzheng.report.task.ListReportJYTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 检验报告: one patient's lab test reports; a report opens ReportJYDetailActivity, which asks for
 * its items by the patient's id as lab_no, as this list does.
 */
public class ReportJYFragment extends PagedItemFragment<ListItemJYModel> {

    /**
     * Argument key for the patient id, read both by the loader and when building the detail
     * intent.
     */
    private static final String PATIENT_ID = "patientId";
    private static final String NAME = "name";

    public static ReportJYFragment newInstance(String patientId, String name) {
        ReportJYFragment f = new ReportJYFragment();
        Bundle args = new Bundle();
        args.putString(PATIENT_ID, patientId);
        args.putString(NAME, name);
        f.setArguments(args);
        return f;
    }

    @Override
    protected List<ListItemJYModel> createListData() {
        return new ArrayList<ListItemJYModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // The patient id and name come from the arguments stored by newInstance, so each page
        // request is for that one patient.
        return new ListReportJYTask(getActivity(), this)
                .setClass(getArguments().getString(PATIENT_ID), getArguments().getString(NAME));
    }

    @Override
    protected FactoryAdapter<ListItemJYModel> createAdapter(List<ListItemJYModel> items) {
        return new ListItemReportJYAdapter(getActivity(), items);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            // The row is fetched through the ListView rather than from the list handed to
            // createAdapter, so the position also accounts for any header rows the list view adds.
            ListItemJYModel model = (ListItemJYModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), ReportJYDetailActivity.class);
            // lab_no is the patient id from the arguments, not a field of the tapped report; only
            // the extras that follow come from the tapped model.
            intent.putExtra("lab_no", getArguments().getString(PATIENT_ID));
            intent.putExtra("test_no", model.test_no);
            intent.putExtra("specimen", model.specimen);
            intent.putExtra("notes_for_spcm", model.notes_for_spcm);
            intent.putExtra("requested_date_time", model.requested_date_time);
            startActivity(intent);
        }
    }
}
