/*
 * Form for applying to "精英快线". It binds its views, reads fromSource from the launch intent or from
 * saved state, and prefills name, ID card, treatment card and phone from AppConfig; the first
 * three are read with getDecrypt. One shared text watcher on the name, ID card and treatment card
 * fields enables submit only while name and ID card are non-empty. The activity is registered on
 * the event bus between onResume and onPause, and a RegisterSuccessEvent received in that window
 * closes the screen.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.AppConfig;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;

/**
 * The view fields are package-private because BecomeJYActivity$$ViewInjector and
 * BecomeJYActivity$$Icicle assign them directly.
 */
@Instrumented
public class BecomeJYActivity extends BaseLoadingActivity<Void> {

    // saved and restored through BecomeJYActivity$$Icicle
    int fromSource;

    // bound through BecomeJYActivity$$ViewInjector
    EditText nameEdit;
    EditText treatCardEdit;
    EditText idCardEdit;
    Button submitButton;
    EditText phoneEdit;
    /**
     * Runs after every edit of the fields it is attached to. Edits to the treatment card field
     * re-run the check, but that field does not affect the result.
     */
    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submitButton.setEnabled(isInputFilled());
        }
    };
    private AppConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_become_jyk);
        // Must run after setContentView, because it looks the views up in that layout. Must run
        // before the addTextChangedListener calls below, because until then the fields are null.
        Views.inject(this);
        new HeaderView(this).setTitle("申请精英快线");

        config = AppConfig.getInstance(this);
        // On a fresh start, fromSource comes from the "from" extra and defaults to 0. On
        // recreation, it is restored through Bundles from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            fromSource = getIntent().getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // The watchers are attached before the setText calls, so prefilling fires afterTextChanged
        // and sets the submit button's initial enabled state.
        nameEdit.addTextChangedListener(textWatcher);
        idCardEdit.addTextChangedListener(textWatcher);
        treatCardEdit.addTextChangedListener(textWatcher);

        String idCardStr = config.getDecrypt("id_card");
        String realName = config.getDecrypt("real_name");
        String treate_card = config.getDecrypt("patient_id");
        // The phone number is read with plain get, unlike the three decrypted values above.
        String phone = config.get("patient_phone");

        nameEdit.setText(realName);
        idCardEdit.setText(idCardStr);
        treatCardEdit.setText(treate_card);
        phoneEdit.setText(phone);

        // Only when the stored "vip" value is exactly "1" does the ID card field lose focus, which
        // leaves its prefilled value uneditable by typing. A null value is handled, because equals
        // is called on the literal.
        if ("1".equals(AppConfig.getInstance(this).get("vip"))) {// vip就屏蔽掉
            idCardEdit.setFocusable(false);
            idCardEdit.setFocusableInTouchMode(false);
        }
        Analytics.track(this, this);
		ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Example: with a name filled in and the ID card empty, this returns false and submit stays
     * disabled. Treatment card and phone are ignored.
     */
    final boolean isInputFilled() {
        return !TextUtils.isEmpty(nameEdit.getText())
                && !TextUtils.isEmpty(idCardEdit.getText());
    }

    @Override
    protected void onResume() {
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        BusProvider.getInstance().register(this);
        // Re-applies the rule on every resume, including after returning from another screen with
        // the fields unchanged.
        submitButton.setEnabled(isInputFilled());
		ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Delegates to the generated Icicle, which writes fromSource so it can be restored in
        // onCreate.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onPause() {
		ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Delivered only while the activity is registered, that is between onResume and onPause. An
     * event posted while the activity is paused does not close it.
     */
    @Subscribe
    public void success(Events.RegisterSuccessEvent event) {
        finish();
    }
}
