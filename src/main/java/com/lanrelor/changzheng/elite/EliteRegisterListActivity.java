/*
 * Hosts the elite register list. It builds the header and search bar, hands the search bar to a
 * new EliteListFragment and places that fragment in full_content. It listens on the shared event
 * bus only between onResume and onPause.
 */
package com.lanrelor.changzheng.elite;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class EliteRegisterListActivity extends BaseFragmentActivity {

    /**
     * 标题栏
     */
    private HeaderView header;
    /**
     * 搜索栏
     */
    private CustomSearchView searchView;
    /**
     * 列表
     */
    private EliteListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);

        header = new HeaderView(this);
        header.setTitle(R.string.str_elite_title);
        searchView = new CustomSearchView(this);
        searchView.setGoneButton(false).setHint(R.string.hint_keywords_len2);
        listFragment = EliteListFragment.newInstance();
        // Must be set before the commit, so the fragment's createAdapter finds the search view and
        // attaches its adapter filter.
        listFragment.searchView = searchView;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.full_content, listFragment);
        // commit is asynchronous, so the fragment's views are created after onCreate returns.
        transaction.commit();
        Analytics.track(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registering here and unregistering in onPause keeps the pair balanced. As a result,
        // onItemClick can receive RegisterDepartEvent only while the activity is in the
        // foreground.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 科室列表，的 item 点击回執
     *
     * @param event RegisterDepartEvent
     */
    @Subscribe
    public void onItemClick(Events.RegisterDepartEvent event) {

    }

}
