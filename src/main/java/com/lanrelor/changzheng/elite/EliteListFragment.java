/*
 * Shows a paged list of elite register entries. The ItemListFragment base starts from an empty
 * ArrayList, loads it through ListEliteRegisterTask and displays it with
 * ListItemEliteRegisterListAdapter. Tapping a row opens RegisterSubmitActivity with that row's
 * model as the "model" extra. EliteRegisterListActivity sets searchView before committing this
 * fragment, and each new adapter hooks its filter into that search view.
 */
package com.lanrelor.changzheng.elite;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemEliteRegisterListAdapter;
import com.lanrelor.changzheng.elite.model.ListItemEliteRegisterModel;
import com.lanrelor.changzheng.elite.task.ListEliteRegisterTask;
import com.lanrelor.changzheng.register.RegisterSubmitActivity;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ItemListFragment;
import zj.health.patient.ui.ListPagerRequestListener;

public class EliteListFragment extends ItemListFragment<List<ListItemEliteRegisterModel>, ListItemEliteRegisterModel> {
    public static EliteListFragment newInstance() {
        return new EliteListFragment();
    }

    @Override
    protected final List<ListItemEliteRegisterModel> createListData() {
        return new ArrayList<ListItemEliteRegisterModel>();
    }

    @Override
    protected final ListPagerRequestListener createLoader() {
        return new ListEliteRegisterTask(getActivity(), this);
    }

    @Override
    protected final FactoryAdapter<ListItemEliteRegisterModel> createAdapter(List<ListItemEliteRegisterModel> result) {
        ListItemEliteRegisterListAdapter adapter = new ListItemEliteRegisterListAdapter(getActivity(), result);
        // When no host has set the field, the list has no search filter. The filter is set again
        // for every new adapter, so the search view never keeps a replaced adapter's filter.
        if (this.searchView != null) {
            this.searchView.setFilter(adapter.getFilter());
        }
        return adapter;

    }

    CustomSearchView searchView;

    @Override
    public int getLoadingText() {
        return R.string.list_loading;
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // isUsable decides whether a click is acted on; the base handler runs either way.
        if (isUsable()) {
            ListItemEliteRegisterModel item = (ListItemEliteRegisterModel) l.getItemAtPosition(position);

            Intent intent = new Intent(getActivity(), RegisterSubmitActivity.class);
            intent.putExtra("model", item);
            startActivity(intent);
        }
    }

}
