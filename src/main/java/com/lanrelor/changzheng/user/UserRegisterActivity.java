/*
 * Registers a user with a phone number, a password and a verification code. getNum validates the
 * phone, sends PhoneValidTask and starts a 60-second TimeCount that disables the code button and
 * shows the seconds left. isRun marks the countdown, so the phone watcher and onResume leave the
 * button alone while it runs. submit checks the phone, the password and the repeated password,
 * then sends UserRegisterTask. A later RegisterSuccessEvent from the bus opens LoginActivity with
 * the phone.
 */
package com.lanrelor.changzheng.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.task.PhoneValidTask;
import com.lanrelor.changzheng.user.task.UserRegisterTask;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.ActivityUtils;
import zj.health.patient.uitls.TextWatcherFactory;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

/**
 * 功能：用户注册
 */
public class UserRegisterActivity extends BaseLoadingActivity<Void> {
    @InjectView(R.id.user_pass)
    EditText pass;
    @InjectView(R.id.user_phone)
    EditText phone;
    @InjectView(R.id.user_config_num)
    Button getCodeButton;
    @InjectView(R.id.user_ver)
    EditText user_ver;
    @InjectView(R.id.user_config_pass)
    EditText configPass;
    @InjectView(R.id.submit)
    Button submit;

    /**
     * A format string with one placeholder, filled with the seconds left on each tick.
     */
    private String nextTimes;
    private TextWatcherFactory watcherFactory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_register);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.user_register_title);
        watcherFactory = new TextWatcherFactory();
        init();
    }

    private void init() {
        nextTimes = getString(R.string.user_next_times);
        // All four inputs and the submit button go to watcherFactory, whose valid() runs on each
        // resume.
        watcherFactory.addEdit(phone).addEdit(user_ver);
        watcherFactory.addEdit(pass).addEdit(configPass);
        watcherFactory.setSubmit(submit);
        phone.addTextChangedListener(phoneWatcher);
    }
    /**
     * True from the first countdown tick until onFinish.
     */
    boolean isRun=false;
    private TextWatcher phoneWatcher = new TextWatcherAdapter() {
        public void afterTextChanged(Editable s) {
            // During the countdown, text edits do not re-enable the code button.
            if (!isRun)
                update();
        }
    };

    private void update() {
        getCodeButton.setEnabled(validPhone());
    }

    private boolean validPhone() {
        // Checks only that the field is non-empty; the full format check runs in getNum and
        // submit.
        return !TextUtils.isEmpty(phone.getText());
    }

    @OnClick(R.id.submit)
    public void submit() {
        if (!ValidUtils.isValidPhoneNumber(phone.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
            return;
        }
        if (!ValidUtils.isValidPass(pass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass);
            return;
        }

        // When the two passwords differ, nothing is sent and no message is shown.
        if (ValidUtils.isSame(pass.getText().toString(), configPass.getText().toString())) {
            UserRegisterTask registerTask = new UserRegisterTask(this, this);
            registerTask.setParams(phone.getText().toString(), pass.getText().toString(), user_ver.getText().toString());
            registerTask.requestIndex();
        }
    }

    @OnClick(R.id.user_config_num)
    public void getNum() {
        if (!ValidUtils.isValidPhoneNumber(phone.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
            return;
        }
        // The countdown starts as soon as the request is sent, without waiting for its result.
        new PhoneValidTask(this, this).setClass(phone.getText().toString()).requestIndex();
        start();
    }

    public void start() {
        // 60000 ms in total with 1000 ms ticks.
        timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.start();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true); //重新获得点击
            getCodeButton.setText(R.string.user_ver_tip);
            // Clearing isRun lets the watcher and onResume enable the button again based on the
            // phone text.
            isRun=false;

        }

        @Override
        public void onTick(long millisUntilFinished) {        //计时过程显示
            // The button is disabled and isRun is set on every tick, not only the first.
            getCodeButton.setEnabled(false);
            isRun=true;
            // Integer division truncates, so 59400 ms left shows 59.
            getCodeButton.setText(String.format(nextTimes, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks do not touch the views of a destroyed
        // activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        watcherFactory.valid();
        // Re-evaluates the code button, except during the countdown, which keeps it disabled.
        if (!isRun)
            update();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onLoadFinish(Void result) {

    }

    private TimeCount timeCount;

    @Subscribe
    public void success(Events.RegisterSuccessEvent registerSuccessEvent) {
        ActivityUtils.startActivity(this, LoginActivity.class, new ActivityUtils.OnIntentPutListener() {
            @Override
            public void put(Intent i) {
                i.putExtra("phone", phone.getText().toString());
            }
        });
    }
}
