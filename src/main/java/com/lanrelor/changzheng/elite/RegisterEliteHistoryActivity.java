package com.lanrelor.changzheng.elite;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemHistoryAdapter;
import com.lanrelor.changzheng.elite.model.ListItemRegisterRecordModel;
import com.lanrelor.changzheng.elite.task.ListEliteRegisterHistoryTask;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.uitls.ViewUtils;

/**
 * 我的预约: the user's elite-clinic bookings, each with cancel, delete and comment buttons
 * (ListItemHistoryAdapter, which reloads this list after a cancel or delete). The list is loaded
 * again whenever the screen comes back, so a comment just sent shows.
 */
public class RegisterEliteHistoryActivity extends BaseLoadViewActivity<ArrayList<ListItemRegisterRecordModel>> {

    ListView listView;
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_elite_history);
        new HeaderView(this).setTitle(R.string.elite_history_title);
        listView = (ListView) findViewById(R.id.list_view);
        emptyView = (TextView) findViewById(R.id.elite_history_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, since onCreate starts none.
        new ListEliteRegisterHistoryTask(this, this).request.request();
    }

    @Override
    protected int loadResId() {
        return R.id.elite_history_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.list_view;
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemRegisterRecordModel> list) {
        // Each load replaces the adapter instead of changing the old one's data.
        listView.setAdapter(new ListItemHistoryAdapter(this, list));
        // The empty text shows only for an empty list. list must not be null here.
        ViewUtils.setGone(emptyView, !list.isEmpty());
    }
}
