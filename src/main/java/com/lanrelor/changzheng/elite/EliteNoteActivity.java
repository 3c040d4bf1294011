/*
 * Shows the notice page for midday clinic booking, whose submit button, bound by Views.inject,
 * leads on to EliteRegisterListActivity.
 */
package com.lanrelor.changzheng.elite;

import android.os.Bundle;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class EliteNoteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elite_note);
        new HeaderView(this).setTitle("午间门诊预约");
        // Must follow setContentView, because the injector looks up the button in the inflated
        // layout and throws if it is missing.
        Views.inject(this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }
}
