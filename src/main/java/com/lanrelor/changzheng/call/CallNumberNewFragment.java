/*
 * Lists one patient's queue positions as a paged list and reports the patient's name to the
 * hosting screen. newInstance stores the patient id in the arguments, and the loader reads it back
 * from there. Once a load finishes, the fragment passes a title up, but only when its activity is
 * a CallNumberNewListActivity.
 */
package com.lanrelor.changzheng.call;

import android.os.Bundle;

import com.lanrelor.changzheng.adapter.ListItemCallNumRegisterAdapter;
import com.lanrelor.changzheng.call.task.CallNumberNewTask;
import com.lanrelor.changzheng.model.ListItemCallQueryModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * One patient's call numbers: for each clinic the patient is queued at, the patient's number and
 * the number called now. The hosting CallNumberNewListActivity shows whose they are.
 */
public class CallNumberNewFragment extends PagedItemFragment<ListItemCallQueryModel> {

    private static final String PATIENT_ID = "patientId";

    public static CallNumberNewFragment newInstance(String patientId) {
        CallNumberNewFragment f = new CallNumberNewFragment();
        Bundle args = new Bundle();
        args.putString(PATIENT_ID, patientId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected List<ListItemCallQueryModel> createListData() {
        return new ArrayList<ListItemCallQueryModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // The patient id goes into the task through setClass, read from the same PATIENT_ID key
        // that newInstance wrote.
        return new CallNumberNewTask(getActivity(), this).setClass(getArguments().getString(PATIENT_ID));
    }

    @Override
    protected FactoryAdapter<ListItemCallQueryModel> createAdapter(List<ListItemCallQueryModel> items) {
        return new ListItemCallNumRegisterAdapter(getActivity(), items);
    }

    @Override
    public void onLoadFinish(List<ListItemCallQueryModel> datas) {
        // The base class handles the loaded data first, and the title below is then read from
        // items, not from datas.
        super.onLoadFinish(datas);
        // Under any other host activity no title is reported. An empty list passes null, and
        // otherwise the name comes from the first item's detail.
        if (getActivity() instanceof CallNumberNewListActivity) {
            ((CallNumberNewListActivity) getActivity())
                    .loadTitleFinish(items.isEmpty() ? null : items.get(0).detail.name);
        }
    }
}
