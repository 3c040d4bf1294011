/*
 * Builds the price search screen: the header, a CustomSearchView that reports to this activity,
 * and the list with its empty text. Each search starts a new PriceSearchTask with the typed text
 * as keyword. The task returns its rows to onLoadFinish, which sets a fresh adapter and shows the
 * empty text only when nothing matched.
 */
package com.lanrelor.changzheng.prices;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.prices.adapter.ListItemPriceAdapter;
import com.lanrelor.changzheng.prices.model.PriceModel;
import com.lanrelor.changzheng.prices.task.PriceSearchTask;

import java.util.ArrayList;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.uitls.ViewUtils;

/**
 * 费用查询: search the hospital's price list by name; an empty search shows the search box's
 * message.
 */
public class PricesActivity extends BaseLoadViewActivity<ArrayList<PriceModel>>
        implements CustomSearchView.OnSearchListener {

    ListView listView;
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_prices);
        new HeaderView(this).setTitle(R.string.prices_title);
        new CustomSearchView(this).setHint(R.string.prices_hint).setOnSearchListener(this);
        listView = (ListView) findViewById(R.id.list_view);
        emptyView = (TextView) findViewById(R.id.prices_empty);
    }

    /**
     * Accepts every string, so no input is held back here before search runs.
     */
    @Override
    public boolean verify(String search_str) {
        return true;
    }

    @Override
    public void search(String search) {
        // setParams must come before requestIndex so the keyword is part of the request.
        new PriceSearchTask(this, this).setParams(search).requestIndex();
    }

    @Override
    protected int loadResId() {
        return R.id.prices_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.list_view;
    }

    @Override
    public void onLoadFinish(ArrayList<PriceModel> list) {
        listView.setAdapter(new ListItemPriceAdapter(this, list));
        ViewUtils.setGone(emptyView, !list.isEmpty());
    }
}
