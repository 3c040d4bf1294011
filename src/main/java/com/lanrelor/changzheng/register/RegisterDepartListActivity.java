/*
 * Hosts DepartListFragment under a header and a search box. A department chosen in the fragment
 * becomes a launch of RegisterOutpatientListActivity, with the department's code and name as
 * extras. The fragment posts the choice on the shared bus. This activity registers in onResume and
 * unregisters in onPause, so it receives the choice only while resumed.
 */
package com.lanrelor.changzheng.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;

public class RegisterDepartListActivity extends FragmentActivity {

    private HeaderView headerView;
    private CustomSearchView searchView;
    private DepartListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.disease_detail_class_name);
        searchView = new CustomSearchView(this);
        searchView.setGoneButton(true).setHint(R.string.register_search_depart);
        fragment = DepartListFragment.newInstance();
        // The search view is handed over before the fragment is added, so it is already set when
        // the fragment builds its adapter.
        fragment.setSearchView(searchView);
        replace(fragment, false);
    }

    private void replace(DepartListFragment fragment, boolean isBack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, fragment);
        // Passing false keeps the first fragment off the back stack, so Back leaves the activity
        // instead of leaving an empty container.
        if (isBack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemClick(Events.RegisterDepartEvent msg) {
        Intent intent = new Intent(this, RegisterOutpatientListActivity.class);
        intent.putExtra("dept_code", msg.dept_code);
        intent.putExtra("dept_name", msg.dept_name);
        startActivity(intent);

    }

}
