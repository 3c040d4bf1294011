/*
 * Shows the login screen, fills it from AppConfig, and logs in without user input when the saved
 * flags and formats allow. Text watchers keep submit enabled only while both name and pass are
 * non-empty. submit checks the phone and password formats, then login() hands the credentials to a
 * LoginTask. When onLoadFinish receives the UserModel, it writes the name, the phone, the re_pass
 * and auto_login flags and the encrypted password back to AppConfig, stores the model, and
 * finishes. The activity also listens for the password-recovery dialog's buttons.
 */
package com.lanrelor.changzheng.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.UserModel;
import com.lanrelor.changzheng.user.task.ForgetPassTask;
import com.lanrelor.changzheng.user.task.LoginTask;

import zj.health.patient.AppConfig;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.AesUtils;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.UIHelper;
import zj.health.patient.uitls.ValidUtils;

public class LoginActivity extends BaseLoadingActivity<UserModel>
    implements DialogInterface.OnClickListener {
    @InjectView(R.id.submit) Button submit;
    @InjectView(R.id.header_title) TextView title;
    @InjectView(R.id.user_name) EditText name;
    @InjectView(R.id.user_pass) EditText pass;
    @InjectView(R.id.user_rember_psw) CheckBox rember;
    @InjectView(R.id.user_auto_login) CheckBox auto;

    public static final int RESULT_CODE = 1002;

    /**
     * Taken from the launching intent's from extra, with 0 as the default. Any nonzero value makes
     * onLoadFinish set RESULT_CODE before finishing.
     */
    int from;

    private LoginTask loginTask;

    /**
     * Both text fields share this watcher, so editing either field re-evaluates submit against
     * both of them.
     */
    private TextWatcher loginWatcher = new TextWatcherAdapter() {
        @Override public void afterTextChanged(Editable s) {
            submit.setEnabled(loginEnabled());
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_login);
        // Must follow setContentView, because the injector looks views up in the inflated layout
        // and throws if any is absent. title and init depend on the injected fields.
        Views.inject(this);
        title.setText(R.string.user_login_title);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        // A fresh launch reads from from the intent. A recreated activity restores its saved state
        // through Bundles instead.
        if (savedInstanceState == null) {
            from = getIntent().getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        //基本设置判断代码
        name.addTextChangedListener(loginWatcher);
        pass.addTextChangedListener(loginWatcher);

        AppConfig config = AppConfig.getInstance(this);
        String rePass =  config.get("re_pass");
        String userName =  config.get("user_name");
        String autoLogin =  config.get("auto_login");

        // The name field is filled from the stored user_name whatever re_pass says.
        name.setText(userName);

        if ("1".equals(rePass)) {
            rember.setChecked(true);

            // The stored user name is the decryption key. It must match the name that onLoadFinish
            // used as the encryption key, or the password will not come back correctly.
            pass.setText(AesUtils.decryptValue(userName, config.get("pass_word")));
        }
        if ("1".equals(autoLogin)) {
            auto.setChecked(true);
            // Auto login starts only when both saved values pass format checks. If the stored
            // phone is invalid, the screen waits for the user with auto still checked.
            if (ValidUtils.isValidPhoneNumber(name.getText().toString()) && ValidUtils.isValidPass(
                pass.getText().toString())) {
                login();
            }
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent);
        name.setText(intent.getStringExtra("phone"));
        pass.setText(null);
    }

    @OnClick(R.id.header_left_small) public void back() {
        finish();
    }

    private void login() {
        loginTask = new LoginTask(this, this);
        // Reads both fields at call time, so whatever init restored or the user typed is what gets
        // sent.
        loginTask.setClass(name.getText().toString(), pass.getText().toString());
        loginTask.requestIndex();
    }

    private boolean loginEnabled() {
        return !TextUtils.isEmpty(name.getText()) && !TextUtils.isEmpty(pass.getText());
    }

    @OnClick(R.id.submit) public void submit() {
        // Checks run in order, phone before password, so at most one toast appears. The user name
        // is saved to AppConfig before login runs, whatever its outcome.
        if (!ValidUtils.isValidPhoneNumber(name.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else if (!ValidUtils.isValidPass(pass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass);
        } else {
            AppConfig config = AppConfig.getInstance(this);
            config.setUserName(name.getText().toString());
            login();
        }
    }

    @OnClick(R.id.user_register) public void register() {
        startActivity(new Intent(this, UserRegisterActivity.class));
    }

    @OnClick(R.id.user_password_find) public void pass() {
        // Recovery is keyed on the phone in the name field, so it is validated before the dialog
        // appears. The positive button is handled in onClick below.
        if (!ValidUtils.isValidPhoneNumber(name.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else {
            UIHelper.getPass(this, this).show();
        }
    }

    @OnClick(R.id.user_auto_login) public void auto(CheckBox checkBox) {
        // Any tap on auto checks rember, so an auto-login choice always comes with a remembered
        // password.
        rember.setChecked(true);
    }

    @OnClick(R.id.user_rember_psw) public void rember() {
        // CompoundButton toggles itself before the click listener runs, so isChecked is already
        // the new state. Unchecking rember also clears auto, which keeps auto from being on while
        // rember is off.
        if (!rember.isChecked()) {
            rember.setChecked(false);
            auto.setChecked(false);
        } else {
            rember.setChecked(true);
        }
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            new ForgetPassTask(this, this).setClass(name.getText().toString()).requestIndex();
        }
    }

    @Override public void onLoadFinish(UserModel userModel) {
        AppConfig config = AppConfig.getInstance(this);
        String tmp = name.getText().toString();
        config.setUserName(name.getText().toString());
        config.set("patient_phone", tmp);
        // auto wins over rember. Auto checked gives re_pass 1 and auto_login 1; rember alone gives
        // 1 and 0; neither gives 0 and 0 with pass_word emptied. In both remembered cases the
        // password is encrypted with the name as key.
        if (auto.isChecked()) {
            config.set("re_pass", "1");
            config.set("auto_login", "1");
            config.set("pass_word", AesUtils.encryptValue(tmp, pass.getText().toString()));
        } else if (rember.isChecked()) {
            config.set("re_pass", "1");
            config.set("auto_login", "0");
            config.set("pass_word", AesUtils.encryptValue(tmp, pass.getText().toString()));
        } else {
            config.set("re_pass", "0");
            config.set("auto_login", "0");
            config.set("pass_word", "");
        }

        userModel.store(this);
        // from is 0 when the caller passed no from extra, and then no result is set.
        if (from != 0) {
            setResult(RESULT_CODE);
        }
        finish();
    }
}
