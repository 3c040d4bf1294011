/*
 * Shows the result of a registration as a list of label/value rows built from a string array, with
 * a button that goes to the home screen. On first start the array comes from the "infos" intent
 * extra. After recreation it comes from the saved state, which Bundles writes and reads. init()
 * then maps the array's entries to five KeyValueModel rows, shown through
 * DetailKeyValueNoArrowAdapter. Both Back and the button open HomeActivity.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.DetailKeyValueNoArrowAdapter;
import com.lanrelor.changzheng.model.KeyValueModel;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.ActivityUtils;

/**
 * 挂号结果
 */
public class RegisterDetailActivity extends BaseActivity {

    private ArrayList<KeyValueModel> items;
    /**
     * The injected fields are package-private so the view injector in this package can assign
     * them.
     */
    @InjectView(R.id.submit)
    Button submit;
    @InjectView(R.id.list_view)
    LinearListView list;
    @InjectView(R.id.register_tip)
    TextView tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        // Views must be injected after setContentView and before init(), which writes to submit,
        // tag and list.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.register_info).setHome();
        // Order matters here: init(Bundle) sets infos, and init() then reads it.
        init(savedInstanceState);
        init();
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            infos = getIntent().getStringArrayExtra("infos");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Package-private so the saved-state helper can read and write it. init() reads indexes 0 to
     * 5, so the array needs at least six entries.
     */
    String[] infos;

    private void init() {
        submit.setText(R.string.back_home);
        tag.setText(R.string.register_tag_1);
        items = new ArrayList<KeyValueModel>();
        KeyValueModel registerDoctorNameModel = new KeyValueModel();
        registerDoctorNameModel.value = infos[0];
        registerDoctorNameModel.key(R.string.register_doctor_name);
        items.add(registerDoctorNameModel);
        KeyValueModel registerDoctorLookTimeModel = new KeyValueModel();
        // This row joins infos[1] and infos[5] with no separator; for example, "A" and "B" give
        // "AB".
        registerDoctorLookTimeModel.value = infos[1] + infos[5];
        registerDoctorLookTimeModel.key(R.string.register_doctor_look_time);
        items.add(registerDoctorLookTimeModel);
        KeyValueModel registerPatientNameModel = new KeyValueModel();
        registerPatientNameModel.value = infos[2];
        registerPatientNameModel.key(R.string.register_patient_name);
        items.add(registerPatientNameModel);
        KeyValueModel registerPatientIdCardModel = new KeyValueModel();
        registerPatientIdCardModel.value = infos[3];
        registerPatientIdCardModel.key(R.string.register_patient_idcard);
        items.add(registerPatientIdCardModel);
        KeyValueModel registerPatientPhoneModel = new KeyValueModel();
        registerPatientPhoneModel.value = infos[4];
        registerPatientPhoneModel.key(R.string.register_patient_phone);
        items.add(registerPatientPhoneModel);
        DetailKeyValueNoArrowAdapter adapter = new DetailKeyValueNoArrowAdapter(this, items);
        list.setAdapter(adapter);
    }

    @OnClick(R.id.submit)
    public void home() {
        ActivityUtils.startActivity(this, HomeActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and opens HomeActivity, the same as the submit button; for any other
        // key the method returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.startActivity(this, HomeActivity.class);
            return true;
        } else {
            return false;
        }
    }

}
