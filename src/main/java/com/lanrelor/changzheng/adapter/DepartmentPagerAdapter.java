/*
 * Supplies a two-page pager: position 1 gets the already-paid fragment and title, and any other
 * position gets the unpaid one. Each fragment is created with its own position.
 */
package com.lanrelor.changzheng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.fragment.AlreadyPayFragment;
import com.lanrelor.changzheng.department.fragment.NopayFragment;

import zj.health.patient.AppContext;

public class DepartmentPagerAdapter extends FragmentPagerAdapter {
    public DepartmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 1 maps to the paid list; 0, or any other value, falls through to the
        // unpaid list.
        return position == 1 ? AlreadyPayFragment.newInstance(position) : NopayFragment.newInstance(position);
    }
    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same mapping as getItem, so each tab label matches its page.
        return position == 1 ? AppContext.appContext().getString(R.string.already_pay) : AppContext.appContext().getString(R.string.no_pay);
    }
}
