/*
 * Shows the failure text and a retry button on the shared pay result layout. The button only
 * finishes this screen, which returns to whatever screen started it.
 */
package com.lanrelor.changzheng.medicalcard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The payment failed or was cancelled; the button goes back to the cashier to try again.
 */
public class PayFailureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_result);
        new HeaderView(this).setTitle(R.string.pay_result_title);
        ((TextView) findViewById(R.id.pay_result_text)).setText(R.string.pay_failure);
        ((TextView) findViewById(R.id.pay_result_button)).setText(R.string.pay_again);
        findViewById(R.id.pay_result_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts nothing new; it simply closes this screen, leaving the previous
                // screen on top.
                finish();
            }
        });
    }
}
