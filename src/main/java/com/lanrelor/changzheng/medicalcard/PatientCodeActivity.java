package com.lanrelor.changzheng.medicalcard;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 病人码: a card's patient code (its outpatient number, extra "patientId"), shown large for the
 * hospital's windows and machines.
 */
public class PatientCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which search the current
        // content view and would find nothing without it.
        setContentView(R.layout.layout_patient_code);
        new HeaderView(this).setTitle(R.string.patient_code_title);
        ((TextView) findViewById(R.id.patient_code)).setText(getIntent().getStringExtra("patientId"));
    }
}
