/*
 * Shows the success text on the shared pay result layout. Its button returns to NormalActivity and
 * closes this screen.
 */
package com.lanrelor.changzheng.medicalcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The payment went through; the button returns to the main screen, dropping the payment screens.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_result);
        new HeaderView(this).setTitle(R.string.pay_result_title);
        ((TextView) findViewById(R.id.pay_result_text)).setText(R.string.pay_success);
        findViewById(R.id.pay_result_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if NormalActivity is already in the task, every
                // activity above it is finished and it comes to the top instead of a second copy
                // starting.
                startActivity(new Intent(PaySuccessActivity.this, NormalActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Finishing here also closes this screen when FLAG_ACTIVITY_CLEAR_TOP has not
                // already removed it.
                finish();
            }
        });
    }
}
