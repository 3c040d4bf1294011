/*
 * Lets the user edit name, sex, ID card and patient id, with the form prefilled from encrypted
 * values in AppConfig. Submit validates the ID card and sends an UpdateUserInfoTask. When a
 * RegisterSuccessEvent arrives on the bus, the values are written to the local people table and
 * back to AppConfig, and the activity finishes. The bus subscription lasts only from onResume to
 * onPause. from is kept across recreation through Icepick and decides whether RESULT_CODE is
 * returned.
 */
package com.lanrelor.changzheng.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.history.PeopleHelper;
import com.lanrelor.changzheng.history.PeopleItem;
import com.lanrelor.changzheng.user.task.UpdateUserInfoTask;

import zj.health.patient.AppConfig;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.AesUtils;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

/**
 * 功能：修改用户信息
 */
public class UpdateUserInfoActivity extends BaseLoadingActivity<Void> {

    @InjectView(R.id.user_update_sex)
    RadioButton man;
    @InjectView(R.id.user_update_sex_1)
    RadioButton feman;
    @InjectView(R.id.user_update_name)
    EditText name;
    @InjectView(R.id.user_update_treate)
    EditText identifyNo;
    @InjectView(R.id.user_update_idcard)
    EditText idcard;
    @InjectView(R.id.submit)
    Button submit;
    private AppConfig config;

    /**
     * Read from the launching intent's "from" extra, which is 0 when absent; any nonzero value
     * makes success set RESULT_CODE before finishing.
     */
    int from;
    public static final int RESULT_CODE = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_change_info);
        // Must come after setContentView, because the views are looked up in the inflated layout
        // and init uses them right away.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.user_change_info_title);
        config = AppConfig.getInstance(this);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        // A fresh start reads from from the intent; on recreation the saved value is restored
        // instead, and the extra is not read again.
        if (savedInstanceState == null) {
            from = getIntent().getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // identifyNo is watched as well, although isEnbale ignores it; any change re-runs the
        // check.
        name.addTextChangedListener(submitStatus);
        idcard.addTextChangedListener(submitStatus);
        identifyNo.addTextChangedListener(submitStatus);

        String idCard = config.getDecrypt("id_card");
        String realName = config.getDecrypt("real_name");
        String patientId = config.getDecrypt("patient_id");
        // Any stored sex other than "1", including null, checks feman.
        if ("1".equals(config.getDecrypt("user_sex"))) {
            man.setChecked(true);
        } else {
            feman.setChecked(true);
        }
        // The watchers are already attached, so filling in the text also sets the submit button's
        // state.
        name.setText(realName);
        idcard.setText(idCard);
        identifyNo.setText(patientId);
    }

    /**
     * True only when both name and idcard are non-empty; the patient id may be blank. For example,
     * name "A" with an empty idcard gives false.
     */
    private boolean isEnbale() {
        return !TextUtils.isEmpty(name.getText()) && !TextUtils.isEmpty(idcard.getText());
    }

    // 状态更新
    private TextWatcherAdapter submitStatus = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isEnbale());
        }
    };

    @OnClick(R.id.user_treate_help)
    public void help() {
        startActivity(new Intent(this, TreatNumHelpActivity.class));
    }

    @OnClick(R.id.submit)
    public void submit() {
        if (!ValidUtils.isValidIdCard(idcard)) {
            Toaster.show(this, R.string.valid_idcard);
            return;
        }
        // The sex code sent is "1" when man is checked and "2" otherwise, the same codes that
        // success stores and init reads.
        new UpdateUserInfoTask(this, this).setClass(name.getText().toString(), identifyNo.getText().toString(), idcard.getText().toString(), man.isChecked() ? "1" : "2").requestIndex();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Sets the button from the current text, since the watchers fire only when the text
        // changes.
        submit.setEnabled(isEnbale());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void success(Events.RegisterSuccessEvent registerSuccessEvent) {
        saveInDatabase();
        config.storeEncrypt("real_name", name.getText().toString());
        config.storeEncrypt("id_card", idcard.getText().toString());
        config.storeEncrypt("patient_id", identifyNo.getText().toString());
        config.storeEncrypt("user_sex", man.isChecked() ? "1" : "2");
        if (from != 0) {
            setResult(RESULT_CODE);
        }
        finish();
    }

    @Override
    public void onLoadFinish(Void result) {

    }

    /**
     * Builds a PeopleItem from the form, encrypting each value with AesUtils under the same key
     * names passed to config, and passes it to PeopleHelper.upDateInfo. The phone comes from
     * config.getUserName(), and sex is stored as 男 or 女 rather than the 1/2 code. An exception
     * from the helper is caught and not reported.
     */
    public void saveInDatabase() {
        PeopleItem people = new PeopleItem();
        // The user's own ID card, as PeopleListActivity looks rows up, is the row's user id.
        people.setUser_id(idcard.getText().toString());
        people.setIdcard(AesUtils.encryptValue("id_card", idcard.getText().toString()));
        people.setName(AesUtils.encryptValue("real_name", name.getText().toString()));
        people.setMedicalcard(AesUtils.encryptValue("patient_id", identifyNo.getText().toString()));
        people.setPhone(AesUtils.encryptValue("patient_phone", config.getUserName()));
        people.setSex(AesUtils.encryptValue("user_sex", man.isChecked() ? "男" : "女"));
        PeopleHelper peopleHelper = new PeopleHelper(this);
        try {
            peopleHelper.open();
            peopleHelper.upDateInfo(people);
            peopleHelper.close();
        } catch (Exception e) {
            peopleHelper.close();
        } finally {
            peopleHelper.close();
        }
    }
}
