/*
 * Online record-creation form. onCreate requests a captcha through GetValidTask, binds the fields,
 * loads captchaImage and registers six inputs with a TextWatcherFactory that manages the submit
 * button. The code button is enabled only when both phone and captcha input are non-empty. The
 * exception is during a 60-second TimeCount countdown, which disables the button and shows the
 * seconds left. The isCounting flag is shared by the text watcher, onResume and the timer.
 * onInputConfirmed sends a phone code request and starts the countdown, and onDestroy cancels any
 * running timer.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.dialogfragment.SimpleDialogClickListener;
import com.lanrelor.changzheng.user.task.GetPhoneValidTask;
import com.lanrelor.changzheng.user.task.GetValidTask;
import com.pelvofen.analytics.Analytics;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.TextWatcherFactory;

/**
 * Implements SimpleDialogClickListener so that a dialog can hand the entered captcha back through
 * onInputConfirmed.
 */
@Instrumented
public class OnlineAddCardActivity extends FragmentActivity implements SimpleDialogClickListener {

    // bound through OnlineAddCardActivity$$ViewInjector
    Button getCodeButton;

    EditText nameEdit;

    EditText idCardEdit;

    EditText phoneEdit;

    EditText codeEdit;

    EditText addressEdit;

    Button submitButton;

    RadioButton radioOne;

    RadioButton radioTwo;

    EditText captchaEdit;
    /**
     * Becomes true on the timer's first tick and false in onFinish. While it is true, the text
     * watcher and onResume leave the code button alone.
     */
    boolean isCounting = false;

    /**
     * Attached only to the phone and captcha fields, which are the two inputs
     * updateCodeButtonState reads.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!isCounting)
                updateCodeButtonState();
        }
    };

    /**
     * Public because the code button's click handler in OnlineAddCardActivity$$ViewInjector passes
     * it to GetPhoneValidTask.
     */
    public String captchaId;

    private TimeCount timer;
    private TextWatcherFactory textWatcherFactory;

    public String imageUrl;

    public NetworkedCacheableImageView captchaImage;

    public String onlineFlag = null;

    private String countdownFormat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_add_online);
        new HeaderView(this).setTitle("在线建档");
        // 获取验证码
        new GetValidTask(this, this).httpRequest.request();
        // Null if the launching intent has no "online" extra.
        onlineFlag = getIntent().getStringExtra("online");
        // Binds the fields listed above. radioOne, radioTwo, captchaEdit and captchaImage are not
        // bound here and are looked up by hand below.
        Views.inject(this);
        textWatcherFactory = new TextWatcherFactory();
        // These four views are not handled by the injector, so they are looked up by id here,
        // after Views.inject.
        radioOne = (RadioButton) findViewById(R.id.radio_one);
        radioTwo = (RadioButton) findViewById(R.id.radio_two);
        captchaEdit = (EditText) findViewById(R.id.confirm);
        captchaImage = (NetworkedCacheableImageView) findViewById(R.id.captcha);

        // Loads captchaImage with whatever imageUrl holds at this moment.
        captchaImage.a(imageUrl, new PicassoBitmapOptions(captchaImage));

        captchaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, OnlineAddCardActivity.class);
                // 获取验证码
                new GetValidTask(OnlineAddCardActivity.this, OnlineAddCardActivity.this).httpRequest.request();
            }
        });

        // Ensures that at most one radio button starts out checked. If both are checked, radioOne
        // wins.
        if (radioOne.isChecked()) {
            radioTwo.setChecked(false);
        } else if (radioTwo.isChecked()) {
            radioOne.setChecked(false);
        }

        // The format is filled with a single string argument, the whole seconds remaining, in
        // TimeCount.onTick.
        countdownFormat = getString(R.string.second_unit_format);
        textWatcherFactory.addEdit(nameEdit).addEdit(phoneEdit).addEdit(idCardEdit).addEdit(codeEdit).addEdit(captchaEdit).addEdit(addressEdit);
        textWatcherFactory.setSubmit(submitButton);

        // The separate watcher is needed because the factory governs the submit button, not the
        // code button.
        phoneEdit.addTextChangedListener(textWatcher);
        captchaEdit.addTextChangedListener(textWatcher);
        Analytics.track(this, this);
		ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * getCodeButton needs both a phone number and the captcha input before it can be
     * used.
     */
    final void updateCodeButtonState() {
        getCodeButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText())
                && !TextUtils.isEmpty(captchaEdit.getText()));
    }

    @Override
    public final void onInputConfirmed(String input, String captchaId) {
        // 发送请求
        new GetPhoneValidTask(OnlineAddCardActivity.this, OnlineAddCardActivity.this)
                .setParams(phoneEdit.getText().toString(), "1", captchaId, input).httpRequest.request();
        // The countdown starts as soon as the request is sent, without waiting for a response.
        startCountdown();

    }

    public final void startCountdown() {
        // Each call creates a new timer and keeps only the latest one in this field, which is the
        // one onDestroy cancels.
        timer = new TimeCount();
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // timer is null if no countdown was ever started. Cancelling stops further ticks from
        // touching the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        BusProvider.getInstance().register(this);
        // Re-checks the submit and code buttons on return, since fields may have been filled
        // without any text change event; during the countdown the code button stays as the timer
        // set it.
        textWatcherFactory.valid();
        if (!isCounting)
            updateCodeButtonState();
		ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
		ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
		ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onStart() {
		ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
		ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
		ActivityInfo.stopActivity();
    }

    class TimeCount extends CountDownTimer {

        public TimeCount() {
            // Runs for 60000 ms and ticks every 1000 ms, so the button counts down about 60
            // seconds.
            super(60000, 1000);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getCodeButton.setText(R.string.get_verification_code);

            // The flag is cleared before updateCodeButtonState runs, so the button becomes enabled
            // again right away if the phone and captcha fields are filled.
            isCounting = false;
            updateCodeButtonState();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disables the button on every tick, so it stays disabled for the whole countdown.
            getCodeButton.setEnabled(false);
            isCounting = true;
            // Integer division truncates. For example, 59999 ms left displays "59".
            getCodeButton.setText(String.format(countdownFormat, String.valueOf(millisUntilFinished / 1000)));
        }

    }

}
