/*
 * Screen for adding a patient card. The user picks a card type from a two-item popup, fills name,
 * card number, ID card, phone, captcha and verification code, and submits through handlers bound
 * by AddTreatCardActivity$$ViewInjector. GetValidTask runs on every resume and on each tap of
 * captchaImage. The send-code button is enabled only when phone and captcha are non-empty and no
 * countdown is running. onInputConfirmed sends the code request and starts a 60-second TimeCount;
 * that timer disables the button, shows the seconds left, and sets isCounting so the text watcher
 * leaves the button alone.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.dialogfragment.SimpleDialogClickListener;
import com.lanrelor.changzheng.user.task.GetPhoneValidTask;
import com.lanrelor.changzheng.user.task.GetValidTask;
import com.pelvofen.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.TextWatcherFactory;
import zj.health.patient.widget.AbstractSpinerAdapter;
import zj.health.patient.widget.SpinerPopWindow;

@Instrumented
public class AddTreatCardActivity extends BaseLoadingActivity<Integer> implements SimpleDialogClickListener, AbstractSpinerAdapter.IOnItemSelectListener {
    /**
     * submitButton through cardTypeImage are package-private so the view injector can assign them
     * in Views.inject and null them in reset.
     */
    Button submitButton;
    Button sendCodeButton;
    EditText nameEdit;
    EditText cardEdit;
    EditText idCardEdit;
    EditText phoneEdit;
    EditText codeEdit;
    TextView cardTypeView;
    ImageView cardTypeImage;
    /**
     * captchaEdit and captchaImage are looked up in onCreate, after injection, not by the
     * injector.
     */
    EditText captchaEdit;
    public NetworkedCacheableImageView captchaImage;

    public String captchaId;
    public String imageUrl;
    private TimeCount countDownTimer;
    private TextWatcherFactory textWatcherFactory;

    private String countdownFormat;
    /**
     * True while a TimeCount is ticking. The Icicle helper also restores it from saved state.
     */
    boolean isCounting = false;
    private String intentAction = null;
    SpinerPopWindow cardTypePopup;

    /**
     * The order of this array fixes the positions onItemSelected receives. The labels must match
     * the ones the submit handler maps to card codes.
     */
    final String[] cardTypes = {"就诊卡", "医保卡"};
    private List<String> cardTypeList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add_arr);
        intentAction = getIntent().getAction();
        new HeaderView(this).setTitle("添加就诊人");
        // Must follow setContentView so the views exist, and must come before any use of the
        // injected fields below.
        Views.inject(this);
        textWatcherFactory = new TextWatcherFactory();

        //加载数据
        this.cardTypeView.setText("就诊卡");
        for (int i = 0; i < cardTypes.length; i++) {
            this.cardTypeList.add(cardTypes[i]);
        }
        cardTypePopup = new SpinerPopWindow(this);
        cardTypePopup.setData(cardTypeList);
        cardTypePopup.itemSelectListener = this;
        cardTypeImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,AddTreatCardActivity.class);
                Log.e("", "showSpinWindow");
                // Sizes the popup to the type label's width each time it opens.
                cardTypePopup.setWidth(cardTypeView.getWidth());
                cardTypePopup.showAsDropDown(cardTypeView);
            }
        });

        // The injected send-code handler reads captchaEdit when clicked, so it depends on this
        // assignment having run.
        captchaEdit = (EditText) findViewById(R.id.et_verify_code);
        captchaImage = (NetworkedCacheableImageView) findViewById(R.id.iv_verify_code);

        captchaImage.a(imageUrl, new PicassoBitmapOptions(captchaImage));
        captchaImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,AddTreatCardActivity.class);
                new GetValidTask(AddTreatCardActivity.this, AddTreatCardActivity.this).httpRequest.request();
            }
        });
        countdownFormat = getString(R.string.registration_phone_verification_code_countdown);
        // All six inputs, including captchaEdit, are registered with the factory, which is tied to
        // submitButton.
        textWatcherFactory.addEdit(nameEdit).addEdit(phoneEdit).addEdit(idCardEdit).addEdit(cardEdit).addEdit(codeEdit).addEdit(captchaEdit);
        textWatcherFactory.setSubmit(submitButton);
        // Only phone and captcha drive the send-code button, through textWatcher.
        phoneEdit.addTextChangedListener(textWatcher);
        captchaEdit.addTextChangedListener(textWatcher);

        Analytics.track(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * 更新发送验证码按钮可用状态
     */
    final void updateCodeButtonState() {
        // Example: a phone number with an empty captcha gives false; both non-empty gives true.
        sendCodeButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText()) && !TextUtils.isEmpty(captchaEdit.getText()));
    }

    @Override
    public final void onInputConfirmed(String code, String codeId) {
        // Sends the same request as the injected send-code handler, but with the confirmed code
        // and id passed in, and then starts the countdown.
        new GetPhoneValidTask(this, this).setParams(phoneEdit.getText().toString(), "2", codeId, code).httpRequest.request();
        startCountDown();
    }

    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // While counting, edits do not touch the button, so onTick's disabled state holds
            // until onFinish.
            if (!isCounting) {
                updateCodeButtonState();
            }
        }
    };

    // 倒记时 60s
    public final void startCountDown() {
        // onDestroy cancels the timer held in this field.
        countDownTimer = new TimeCount();
        countDownTimer.start();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount() {
            // Runs for 60000 ms in total and ticks every 1000 ms.
            super(60000L, 1000L);
        }

        @Override
        public void onFinish() {
            // Re-enables the button whatever the fields hold; later edits recompute it through
            // updateCodeButtonState.
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(R.string.registration_phone_verification_code);
            isCounting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setEnabled(false);
            isCounting = true;
            // Shows whole seconds left: 42500 ms remaining gives 42 in countdownFormat.
            sendCodeButton.setText(String.format(countdownFormat, String.valueOf(millisUntilFinished / 1000L)));
        }
    }

    @Override
    protected void onDestroy() {
        // Null until a countdown has been started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Runs on every resume, not only the first.
        new GetValidTask(this, this).httpRequest.request();
        // Registered here and unregistered in onPause, so bus events reach the activity only while
        // it is resumed.
        BusProvider.getInstance().register(this);
        textWatcherFactory.valid();
        // Runs after valid() so the send-code button follows the restored field contents.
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
    public final void onItemSelected(int position) {
        if ((position >= 0) && (position <= cardTypeList.size())) {
            String value = cardTypeList.get(position);
            cardTypeView.setText(value);
        }
    }

}
