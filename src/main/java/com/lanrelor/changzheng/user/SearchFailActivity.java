/*
 * Shows a "查询失败" screen whose ok button opens OnlineAddCardActivity.
 */
package com.lanrelor.changzheng.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Extends BaseActivity. It takes no input from its intent and holds no state besides the button.
 */
@Instrumented
public class SearchFailActivity extends BaseActivity {
    private Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_fragment_root);

        new HeaderView(this).setTitle("查询失败");
        actionButton = (Button) findViewById(R.id.ok);
        // The screen does not finish itself when the button is clicked, so Back from the form
        // returns here.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SearchFailActivity.class);
                // No extras are put on the intent, so OnlineAddCardActivity reads a null "online"
                // value.
                Intent intent = new Intent(SearchFailActivity.this, OnlineAddCardActivity.class);
                startActivity(intent);
            }
        });
		ActivityInfo.endTraceActivity(getClass().getName());
    }
}
