/*
 * Shows one queue type's called numbers as a paged list. newInstance puts the type into the
 * fragment's arguments. The base fragment then asks for an empty list, a loader and an adapter,
 * and the loader gets the type back from those arguments.
 */
package com.lanrelor.changzheng.call;

import android.os.Bundle;

import com.lanrelor.changzheng.adapter.ListItemCallNumberAdapter;
import com.lanrelor.changzheng.call.task.CallNumberListTask;
import com.lanrelor.changzheng.model.ListItemCallNumberModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * One tab of the call-number board: the number each service group has called, for one kind of
 * queue (the tab's index).
 */
public class CallNumberFragment extends PagedItemFragment<ListItemCallNumberModel> {

    private static final String TYPE = "type";

    public static CallNumberFragment newInstance(String type) {
        CallNumberFragment f = new CallNumberFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than a field, because Android restores a fragment's
        // arguments when it re-creates the fragment, so the type is still there afterwards.
        args.putString(TYPE, type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected List<ListItemCallNumberModel> createListData() {
        return new ArrayList<ListItemCallNumberModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // The type read back here is the one newInstance stored under the same TYPE key.
        return new CallNumberListTask(getActivity(), this).setParams(getArguments().getString(TYPE));
    }

    @Override
    protected FactoryAdapter<ListItemCallNumberModel> createAdapter(List<ListItemCallNumberModel> items) {
        return new ListItemCallNumberAdapter(getActivity(), items);
    }
}
