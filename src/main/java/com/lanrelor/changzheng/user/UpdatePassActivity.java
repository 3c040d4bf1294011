/*
 * Lets the user change the password. Watchers on the old, new and confirm fields enable submit
 * only when all three are non-empty. submit requires each field to pass isValidPass and new to
 * equal confirm, then starts an UpdatePassTask with the old and new values. The activity is
 * registered on the Otto bus only between onResume and onPause, and a RegisterSuccessEvent
 * received then sets result 1002 and finishes.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.task.UpdatePassTask;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

public class UpdatePassActivity extends BaseLoadingActivity<Void> {
    @InjectView(R.id.user_old_pass) EditText oldPass;
    @InjectView(R.id.user_new_pass) EditText newPass;
    @InjectView(R.id.user_config_pass) EditText configPass;
    @InjectView(R.id.submit) Button submit;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_change_pass);
        new HeaderView(this).setTitle(R.string.user_change_pass_title);
        // Must precede init, which attaches watchers to the injected fields.
        Views.inject(this);
        init();
    }

    private void init() {
        oldPass.addTextChangedListener(submitStatus);
        newPass.addTextChangedListener(submitStatus);
        configPass.addTextChangedListener(submitStatus);
    }

    /**
     * This field initializer runs during construction, before onCreate, so the watcher already
     * exists when init attaches it.
     */
    private TextWatcherAdapter submitStatus = new TextWatcherAdapter() {
        @Override public void afterTextChanged(Editable editable) {
            submit.setEnabled(isEnbale());
        }
    };

    private boolean isEnbale() {
        return !TextUtils.isEmpty(oldPass.getText()) && !TextUtils.isEmpty(newPass.getText())
            && !TextUtils.isEmpty(configPass.getText());
    }

    @OnClick(R.id.submit) public void submit() {
        // Format checks come before the match check. For example, a valid old password with a new
        // value that fails isValidPass shows valid_pass and never reaches the comparison.
        if (!ValidUtils.isValidPass(oldPass.getText().toString())
            || !ValidUtils.isValidPass(newPass.getText().toString())
            || !ValidUtils.isValidPass(configPass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass);
        } else if (!ValidUtils.isSame(newPass.getText().toString(),
            configPass.getText().toString())) {
            Toaster.show(this, R.string.user_pass_not_same);
        } else {
            new UpdatePassTask(this, this).setClass(oldPass.getText().toString(),
                newPass.getText().toString()).requestIndex();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Recomputes the enabled state on each resume, since the watchers fire only on text
        // changes.
        submit.setEnabled(isEnbale());
    }

    @Override protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Delivered only while registered, that is between onResume and onPause. Setting 1002 gives
     * the caller the same code as LoginActivity's RESULT_CODE.
     */
    @Subscribe public void success(Events.RegisterSuccessEvent event) {
        setResult(1002);
        finish();
    }

    @Override public void onLoadFinish(Void aVoid) {

    }
}
