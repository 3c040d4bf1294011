/*
 * Lets the user enter a patient ID and opens the call-number list for it. onCreate prefills the
 * field with the stored patient_id when logged in, then attaches a text watcher that enables the
 * submit button only while the field is non-empty; submit passes the trimmed text as the patientId
 * extra, and help opens a help screen.
 */
package com.lanrelor.changzheng.call;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.TreatNumHelpActivity;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 呼号输入页
 */
public class CallNumberNewActivity extends BaseActivity {

    @InjectView(R.id.report_input)
    EditText input;
    @InjectView(R.id.submit)
    Button submit;
    private AppConfig config;
    /**
     * type and number are read and written by the saved-state helper class, which needs them
     * package-visible.
     */
    int type;
    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_call_new);
        Views.inject(this);
        config = AppConfig.getInstance(this);
        // When not logged in the field starts empty, so the button starts disabled.
        if (AppContext.isLogin) {
            String no = config.getDecrypt("patient_id");
            input.setText(no);
        }
        // The watcher is added after the prefill, so setText does not fire it; the initial button
        // state is set below instead.
        input.addTextChangedListener(inputWatcher);
        new HeaderView(this).setTitle(R.string.register_note_submit_2);
        submit.setEnabled(isEnable());
    }

    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Runs after every edit, including clearing the field, so the button always follows
            // the current text.
            submit.setEnabled(isEnable());
        }
    };

    private boolean isEnable() {
        // Checks the untrimmed text, so a field holding only spaces counts as filled here, while
        // submit() trims it to an empty string before sending.
        return !TextUtils.isEmpty(input.getText());
    }

    @OnClick(R.id.user_treate_help)
    public void help() {
        Intent intent = new Intent();
        intent.setClass(this, TreatNumHelpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.submit)
    public void submit() {
        Intent intent = new Intent();
        intent.setClass(this, CallNumberNewListActivity.class);
        // The key patientId must match the extra name CallNumberNewListActivity reads from its
        // intent.
        intent.putExtra("patientId", input.getText().toString().trim());
        startActivity(intent);

    }
}
