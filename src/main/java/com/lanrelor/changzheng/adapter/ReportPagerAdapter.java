/*
 * Builds the report tabs. The constructor reads the tab titles from resources and the decrypted
 * patient id and name from AppConfig once, and every page created later gets those same two
 * values. The tab count follows the title array, and each position past the first gets the lab
 * test fragment.
 */
package com.lanrelor.changzheng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.report.ReportJCFragment;
import com.lanrelor.changzheng.report.ReportJYFragment;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;

/**
 * The report search tabs: examination reports, then lab test reports, both of the logged-in user's
 * patient number and name.
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final String patientId;
    private final String name;

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
        // The titles array sets both the tab count and the labels, so a change to
        // R.array.report_tabs changes how many pages exist.
        titles = AppContext.appContext().getResources().getStringArray(R.array.report_tabs);
        AppConfig config = AppConfig.getInstance(AppContext.appContext());
        patientId = config.getDecrypt("patient_id");
        name = config.getDecrypt("real_name");
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gets the examination fragment; every other position falls through to the
        // lab test fragment.
        if (position == 0) {
            return ReportJCFragment.newInstance(patientId, name);
        }
        return ReportJYFragment.newInstance(patientId, name);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
