/*
 * Shows the department list in a list fragment. createLoader supplies the task that fills the
 * list, and createAdapter builds the adapter and hooks its filter to the search view. A tapped row
 * is posted on the event bus as a RegisterDepartEvent carrying the department's code and name.
 * setSearchView must be called before the adapter is created, or no filter is attached.
 */
package com.lanrelor.changzheng.register;

import android.view.View;
import android.widget.ListView;

import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.changzheng.model.ListItemRegisterDepartModel;
import com.lanrelor.changzheng.register.task.ListRegisterDepartTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ItemListFragment;
import zj.health.patient.ui.ListPagerRequestListener;

public class DepartListFragment extends ItemListFragment<List<ListItemRegisterDepartModel>, ListItemRegisterDepartModel> {

    public static DepartListFragment newInstance() {
        return new DepartListFragment();
    }

    private CustomSearchView searchView;

    public void setSearchView(CustomSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    protected List<ListItemRegisterDepartModel> createListData() {
        return new ArrayList<ListItemRegisterDepartModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new ListRegisterDepartTask(getActivity(), this);
    }

    @Override
    public int getLoadingText() {
        return 0;
    }

    @Override
    protected FactoryAdapter<ListItemRegisterDepartModel> createAdapter(List<ListItemRegisterDepartModel> data) {
        ListItemRegisterDapartListAdapter adapter = new ListItemRegisterDapartListAdapter(getActivity(), data);
        // Without a search view the adapter is still returned, just with no text filtering.
        if (null != searchView) {
            searchView.setFilter(adapter.getFilter());
        }
        return adapter;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            ListItemRegisterDepartModel item = (ListItemRegisterDepartModel) l.getItemAtPosition(position);
            // RegisterDepartListActivity receives this event only while it is registered on the
            // bus, between its onResume and onPause.
            BusProvider.getInstance().post(new Events.RegisterDepartEvent(item.dept_code, item.dept_name));
        }

    }

}
