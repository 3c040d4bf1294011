/*
 * Shows the call-number screen as swipeable pages under a tab strip: onCreate sets the layout,
 * binds the pager and tabs, sets the header title, and then init fills the pager.
 */
package com.lanrelor.changzheng.call;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.CallNumberPagerAdapter;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.HeaderView;

/**
 * 呼号列表
 */
public class CallNumberListActivity extends FragmentActivity {
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    private CallNumberPagerAdapter adapter;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);
        // Must follow setContentView, since it looks the pager and tabs up in the inflated layout
        // and throws if either is absent.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.register_note_submit_2);
        init();
    }

    private void init() {
        // Each entry of this string array becomes one page, and the same array gives the adapter
        // its tab titles.
        titles = getResources().getStringArray(R.array.call_number_text);
        adapter = new CallNumberPagerAdapter(getSupportFragmentManager(), titles);
        pager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager, so the adapter has to be set on the pager
        // first.
        tabs.setViewPager(pager);
    }
}
