/*
 * Supplies the pages for call-number screens: each page is a new CallNumberFragment built from its
 * position as a string, and each tab title is read from the array passed in.
 */
package com.lanrelor.changzheng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.changzheng.call.CallNumberFragment;

public class CallNumberPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public CallNumberPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        if (titles == null || titles.length == 0) throw new RuntimeException("titles can not null and lenght can not 0");
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return CallNumberFragment.newInstance(String.valueOf(position));
    }

    @Override
    public int getCount() {
        // The page count is fixed at four, so the pager asks getPageTitle for positions 0 to 3,
        // and titles needs at least four entries.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
