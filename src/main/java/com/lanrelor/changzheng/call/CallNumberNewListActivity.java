/*
 * Hosts the call-number list for one patient ID: onCreate binds views, takes patientId from the
 * launching intent or from saved state, then places a CallNumberNewFragment built for that ID into
 * list_container. loadTitleFinish is a public callback that takes a patient name and either shows
 * it in the title strip or hides the strip and shows a not-found toast.
 */
package com.lanrelor.changzheng.call;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ViewUtils;

/**
 * 呼号输入列表页
 */
public class CallNumberNewListActivity extends BaseFragmentActivity {
    @InjectView(R.id.register_call_title)
    TextView patientName;
    @InjectView(R.id.layout_register_title)
    View patientLay;
    String patientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_call_register);
        Views.inject(this);

        // Must run before init(), because the fragment is created with the patientId this step
        // sets.
        init(savedInstanceState);
        init();
        new HeaderView(this).setTitle(R.string.register_note_submit_3);
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            patientId = getIntent().getStringExtra("patientId");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void init() {
        replace(CallNumberNewFragment.newInstance(patientId));
    }

    private void replace(Fragment f) {
        // replace rather than add, so whatever fragment already sits in list_container is swapped
        // out instead of a second one being stacked on top.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, f).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    public void loadTitleFinish(String name) {
        // Both null and the empty string count as no result and take the hide-and-toast branch.
        if (name != null && !name.equals("")) {
            ViewUtils.setGone(patientLay, false);
            patientName.setText(name);
        } else {
            ViewUtils.setGone(patientLay, true);
            Toaster.show(this, "抱歉，未查询到该病人标识号的相关信息。");
        }
    }
}
