/*
 * Supplies fragments and tab titles to a view pager: position 0 gets the symptom check fragment,
 * and any other position gets the search fragment. getCount returns 1, so the pager shows a single
 * page.
 */
package com.lanrelor.changzheng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.changzheng.R;

import zj.health.patient.AppContext;
import zj.health.patient.activitys.symptom.SearchFragment;
import zj.health.patient.activitys.symptom.SymptomCheckFragment;

public class SymptomPagerAdapter extends FragmentPagerAdapter {

    public SymptomPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // The position is passed into the fragment's factory method.
            return SymptomCheckFragment.newInstance(position);
        } else {
            return SearchFragment.newInstance(position);
        }
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from string resources through the app context and follow the same position
        // split as getItem.
        if (position == 0) {
            return AppContext.appContext().getString(R.string.interactive_symptom);
        } else {
            return AppContext.appContext().getString(R.string.symptom_search);
        }
    }
}
