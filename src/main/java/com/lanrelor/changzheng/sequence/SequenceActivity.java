/*
 * Asks for a patient identifier and opens SequenceDetailsActivity with it. A query button checks
 * that the field is not empty and then passes its text under the "datas" extra. A help link opens
 * TreatNumHelpActivity. No request is made here; the details screen does the lookup.
 */
package com.lanrelor.changzheng.sequence;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.TreatNumHelpActivity;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class SequenceActivity extends BaseActivity {
    /**
     * Package-private, unlike the other fields, and read by the query listener at click time
     * rather than cached.
     */
    EditText patientIdEdit;
    private Button queryButton;
     private TextView helpView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s12_sequence_activity);
        new HeaderView(this)
                  .setTitle("获取就诊人的叫号")
                  .setBack();

        patientIdEdit = (EditText) findViewById(R.id.patient_id);

        helpView = (TextView) findViewById(R.id.tv_query_help);
        queryButton = (Button) findViewById(R.id.btn_query);

        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the class rather than the instance, because "this" here is the anonymous
                // listener.
                CrashTrail.getInstance().onClickEventEnter(v, SequenceActivity.class);
                Intent intent = new Intent();
                intent.setClass(SequenceActivity.this,TreatNumHelpActivity.class);
                startActivity(intent);
            }
        });
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SequenceActivity.class);
                // isEmpty is true only for null or zero length, so input of only spaces still
                // passes. For example, "  " is sent on as-is, because the text is not trimmed.
                if (TextUtils.isEmpty(patientIdEdit.getText())) {
                    Toaster.show(SequenceActivity.this,"请输入病人识别号");
                } else {
                    Intent intent = new Intent(SequenceActivity.this,SequenceDetailsActivity.class);
                    // The key "datas" must match the getStringExtra call in
                    // SequenceDetailsActivity, or the details screen gets null.
                    intent.putExtra("datas",patientIdEdit.getText().toString());
                    startActivity(intent);
                }

            }
        });
        // Ends the trace begun at the top of onCreate, after both listeners are attached.
        ActivityInfo.endTraceActivity(getClass().getName());
    }
}
