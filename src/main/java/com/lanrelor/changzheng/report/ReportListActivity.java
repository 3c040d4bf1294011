/*
 * Shows one of two report lists. On first launch it reads type, patientId and name from the
 * launching Intent, and after recreation it restores them from the saved Bundle. It then picks the
 * header title and list fragment by type. The fields are package-private so the state helper in
 * this package can read and write them.
 */
package com.lanrelor.changzheng.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportListActivity extends BaseFragmentActivity {

    int type;
    String name;
    String patientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        // init(savedInstanceState) must run before init(), because init() switches on type, which
        // is only set there.
        init(savedInstanceState);
        init();
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // With no "type" extra the current value, 0, is kept, so the ReportJCFragment list is
            // shown.
            type = getIntent().getIntExtra("type", type);
            patientId = getIntent().getStringExtra("patientId");
            name = getIntent().getStringExtra("name");

        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void init() {
        // Any type other than 0 or 1 sets no title and adds no fragment.
        switch (type) {
            case 0:
                new HeaderView(this).setTitle(R.string.report_jcd_list);
                replace(ReportJCFragment.newInstance(patientId, name));
                break;
            case 1:
                new HeaderView(this).setTitle(R.string.report_jyd_list);
                replace(ReportJYFragment.newInstance(patientId, name));
                break;
        }
    }

    private void replace(Fragment f) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.list_container, f)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
