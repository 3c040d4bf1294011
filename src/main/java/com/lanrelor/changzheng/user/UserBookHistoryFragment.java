/*
 * Shows the user's appointment booking history as a paged list and opens a detail screen when an
 * entry is tapped. The overrides give PagedItemFragment an empty list, a ListUserBookHistoryTask
 * loader bound to this fragment, and an adapter over that list.
 */
package com.lanrelor.changzheng.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changzheng.adapter.ListItemBookHistoryAdapter;
import com.lanrelor.changzheng.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.changzheng.user.task.ListUserBookHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 功能：预约挂号记录
 */
public class UserBookHistoryFragment extends PagedItemFragment<ListItemRegisterBookHistoryModel> {
    public static UserBookHistoryFragment newInstance() {
        return new UserBookHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<ListItemRegisterBookHistoryModel> createListData() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new ListUserBookHistoryTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<ListItemRegisterBookHistoryModel> createAdapter(List<ListItemRegisterBookHistoryModel> data) {
        return new ListItemBookHistoryAdapter(getActivity(), data);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Navigation happens only when isUsable is true. The item comes from the ListView itself,
        // so its own adapter resolves position. The model's id goes to UserRegisterDetailActivity
        // as the "id" extra.
        if (isUsable()) {
            ListItemRegisterBookHistoryModel model = (ListItemRegisterBookHistoryModel) l.getItemAtPosition(position);
            Intent i = new Intent(getActivity(), UserRegisterDetailActivity.class);
            i.putExtra("id", model.id);
            startActivity(i);
        }
    }
}
