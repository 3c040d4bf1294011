/*
 * Collects patient details for a chosen clinic slot and submits the registration. The slot arrives
 * as a RegisterInfoModel in the Intent or in saved state and is shown read-only, while name, phone
 * and ID card are prefilled from AppConfig and can be replaced by picking a saved person in
 * PeopleListActivity. valid() checks the phone, starts a 60-second TimeCount that keeps the code
 * button disabled, and sends PhoneValidTask; submit() checks the ID card and phone, copies the
 * inputs into model and sends RegisterSubmitTask. On success, onLoadFinish stores the person
 * through PeopleHelper with encrypted values and opens RegisterDetailActivity with the returned
 * strings.
 */
package com.lanrelor.changzheng.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.history.PeopleHelper;
import com.lanrelor.changzheng.history.PeopleItem;
import com.lanrelor.changzheng.history.PeopleListActivity;
import com.lanrelor.changzheng.model.RegisterInfoModel;
import com.lanrelor.changzheng.register.task.PhoneValidTask;
import com.lanrelor.changzheng.register.task.RegisterSubmitTask;
import com.lanrelor.changzheng.user.TreatNumHelpActivity;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.AesUtils;
import zj.health.patient.uitls.TextWatcherFactory;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.UIHelper;
import zj.health.patient.uitls.ValidUtils;

public class RegisterSubmitActivity extends BaseLoadingActivity<String[]> implements DialogInterface.OnClickListener {
    @InjectView(R.id.register_submit_doctor_type)
    TextView registerType;

    @InjectView(R.id.register_submit_valid)
    EditText patientVf;

    @InjectView(R.id.register_submit_idcard)
    EditText idCard;

    @InjectView(R.id.submit)
    Button submit;

    @InjectView(R.id.register_submit_phone)
    EditText patientPhone;

    @InjectView(R.id.register_submit_name)
    EditText patientName;

    @InjectView(R.id.register_submit_doctor_depart)
    TextView registerinfo;

    @InjectView(R.id.register_submit_doctor_name)
    TextView registerName;

    @InjectView(R.id.register_submit_v)
    Button vfButton;

    @InjectView(R.id.register_submit_patient_id)
    EditText patientId;

    @InjectView(R.id.register_submit_doctor_time)
    TextView registerdate;

    @InjectView(R.id.register_submit_doctor_time_desc)
    TextView registerTimeDesc;

    /**
     * Holds the slot from the list screen; submit adds the patient fields to it, and it is saved
     * across recreation.
     */
    RegisterInfoModel model;
    /**
     * True while the countdown is ticking; it stops phone edits from re-enabling the code button.
     */
    boolean isRun = false;
    /**
     * Created in onCreate after init, and used by putView and onResume.
     */
    private TextWatcherFactory watcherFactory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_submit);
        new HeaderView(this).setTitle(R.string.register_submit_order);
        Views.inject(this);
        // init must run before initData, which dereferences model. If the Intent carried no
        // "model" extra, initData throws.
        init(savedInstanceState);
        watcherFactory = new TextWatcherFactory();
        initData();
        putView();
    }

    /**
     * The factory watches name, phone, code and ID card and is given the submit button; patientId
     * is not among the watched inputs.
     */
    private void putView() {
        watcherFactory.addEdit(patientName);
        watcherFactory.addEdit(patientPhone).addEdit(patientVf).addEdit(idCard);
        watcherFactory.setSubmit(submit);
        patientPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // During the countdown, editing the phone must not re-enable the button, or a
                // second code could be requested before the 60 seconds end.
                if (!isRun)
                    updateCodeButton();
            }
        });
    }

    private void updateCodeButton() {
        // Enabled whenever the phone field is non-empty; the number's format is checked only when
        // valid() runs.
        vfButton.setEnabled(!TextUtils.isEmpty(patientPhone.getText()));
    }

    @OnClick(R.id.user_treate_help)
    public void help() {
        startActivity(new Intent(this, TreatNumHelpActivity.class));
    }

    @OnClick(R.id.register_people_history)
    public void history() {
        // Request code 1000 is the value that onActivityResult matches.
        startActivityForResult(new Intent(this, PeopleListActivity.class), 1000);
    }

    @OnClick(R.id.register_submit_v)
    public void valid() {
        if (!ValidUtils.isValidPhoneNumber(patientPhone.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else {
            // The timer is built once and reused, so a later start restarts the full 60000 ms
            // countdown with 1000 ms ticks.
            if (timeCount == null) {
                timeCount = new TimeCount(60000, 1000);
            }
            // The countdown starts before the request is sent, so the button stays disabled even
            // if PhoneValidTask fails.
            timeCount.start();
            new PhoneValidTask(this, this).setClass(patientPhone.getText().toString()).requestIndex();
        }

    }

    @OnClick(R.id.submit)
    public void submit() {
        // The ID card is checked before the phone, and only the first failure shows a toast.
        if (!ValidUtils.isValidIdCard(idCard)) {
            Toaster.show(this, R.string.valid_idcard);
        } else if (!ValidUtils.isValidPhoneNumber(patientPhone.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else {
            // Writes into the same model that is saved in instance state, so the typed values
            // survive recreation after a submit attempt.
            model.identity_id = idCard.getText().toString();
            model.name = patientName.getText().toString();
            model.phone_number = patientPhone.getText().toString();
            model.valid = patientVf.getText().toString();
            model.patientId = patientId.getText().toString();
            new RegisterSubmitTask(this, this).setClass(model).requestIndex();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            // resultCode is not checked: any non-null data is applied, and a null Intent leaves
            // the fields as they were.
            if (data != null) {
                String name = data.getStringExtra("name");
                String medicalcard = data.getStringExtra("medicalcard");
                String idcard = data.getStringExtra("idcard");
                String phone = data.getStringExtra("phone");
                patientName.setText(name);
                patientPhone.setText(phone);
                idCard.setText(idcard);
                // The picked person's medicalcard goes into the patientId field.
                patientId.setText(medicalcard);
            }

        }
    }

    private void initData() {
        registerinfo.setText(model.clinic_label);
        registerdate.setText(model.visit_date);
        registerTimeDesc.setText(model.time_desc);
        registerType.setText(model.clinic_type);
        AppConfig config = AppConfig.getInstance(this);
        // Name and ID card are decrypted from config, and the phone prefill is the account's user
        // name.
        String pname = config.getDecrypt("real_name");
        String pphone = config.getUserName();
        String pidcard = config.getDecrypt("id_card");
        patientName.setText(pname);
        patientPhone.setText(pphone);
        idCard.setText(pidcard);
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Reads the extra put under "model" by RegisterOutpatientListActivity.
            model = getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @OnClick(R.id.header_left_small)
    public void back() {
        // The header back button and the hardware Back key show the same dialog; onClick finishes
        // only on the positive button.
        UIHelper.createExitDialog(this, this).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluates the submit and code buttons on every resume, including after
        // onActivityResult has changed fields with setText.
        watcherFactory.valid();
        updateCodeButton();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onLoadFinish(String[] t) {
        // Runs before navigation and uses the current field text, not the model.
        saveInDataBase();
        Intent intent = new Intent(this, RegisterDetailActivity.class);
        intent.putExtra("infos", t);
        startActivity(intent);
    }

    public void saveInDataBase() {
        // The owner key is the logged-in user's decrypted ID card and is stored as is, while each
        // person field is encrypted with AesUtils under its own name.
        String ID = AppConfig.getInstance(this).getDecrypt("id_card");
        PeopleItem people = new PeopleItem();
        people.setUser_id(ID);
        people.setIdcard(AesUtils.encryptValue("id_card", idCard.getText().toString()));
        people.setName(AesUtils.encryptValue("real_name", patientName.getText().toString()));
        people.setMedicalcard(AesUtils.encryptValue("patient_id", patientId.getText().toString()));
        people.setPhone(AesUtils.encryptValue("patient_phone", patientPhone.getText().toString()));
        people.setSex(AesUtils.encryptValue("user_sex", "男"));
        PeopleHelper peopleHelper = new PeopleHelper(this);
        // Any exception is caught here, so a storage failure does not stop onLoadFinish from
        // opening the detail screen.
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

    public void onLoadNumberFinish(String t) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the exit dialog; other keys take the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.createExitDialog(this, this).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Only the positive button finishes the activity; any other button leaves the activity
            // open.
            case DialogInterface.BUTTON_POSITIVE:
                this.finish();
        }
    }

    /**
     * Inner class so the timer can reach vfButton and isRun directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // On finish the label is restored and isRun cleared, making the button usable again.
            vfButton.setEnabled(true);
            vfButton.setText(R.string.user_ver_tip);
            isRun = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            vfButton.setEnabled(false);
            isRun = true;
            // Seconds are found by integer division; for example, 59500 ms left shows 59.
            vfButton.setText(AppContext.appContext().getString(R.string.user_next_times, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    private TimeCount timeCount;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching vfButton after the activity is destroyed.
        if (timeCount != null)
            timeCount.cancel();
    }
}
