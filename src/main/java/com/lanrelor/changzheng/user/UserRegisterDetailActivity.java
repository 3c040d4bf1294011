/*
 * Shows one appointment record and lets the user cancel it. onCreate takes type and id from the
 * launching Intent, or from saved state after recreation. For type 0 it starts a
 * UserBookHistoryDetailTask, whose result comes back through onLoadFinish into book. book fills
 * the key-value list and hides the submit button unless the seventh field is "0". A click on
 * submit runs CancelRegisterTask with the same id.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.DetailKeyValueNoArrowAdapter;
import com.lanrelor.changzheng.model.KeyValueModel;
import com.lanrelor.changzheng.user.task.CancelRegisterTask;
import com.lanrelor.changzheng.user.task.UserBookHistoryDetailTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.uitls.ViewUtils;

/**
 * 预约详情
 */
public class UserRegisterDetailActivity extends BaseLoadViewActivity<String[]>{

    @InjectView(R.id.register_tip)
    TextView tag;

    @InjectView(R.id.list_view)
    LinearListView list;
    @InjectView(R.id.submit)
    Button submit;
    /**
     * Only type 0 is handled, and any other value leaves the header and list unset and starts no
     * request. Both the detail request and the cancel request send id.
     */
    int type;

    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Views.inject so the ids can be found. Injection must come
        // before init(savedInstanceState), because that method sets the submit text.
        setContentView(R.layout.layout_register_detail);
        Views.inject(this);

        // Must run before init(), because init() reads type and id.
        init(savedInstanceState);
        init();
    }

    private void init(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            // A missing "type" extra defaults to 0, which is the only handled case. A missing "id"
            // extra gives null.
            type = getIntent().getIntExtra("type", 0);
            id = getIntent().getStringExtra("id");
        }else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        submit.setText(R.string.register_cancle);
    }

    private void init() {
        switch (type){
            case 0:
                tag.setText(R.string.register_detail_tag);
                new HeaderView(this).setTitle(R.string.register_info);
                new UserBookHistoryDetailTask(this, this).setClass(id).requestIndex();
                break;
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }


    @Override
    protected int loadResId() {
        return R.id.register_detail_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.register_detail_content;
    }

    @Override
    public void onLoadFinish(String[] t) {
        switch (type){
            case 0:
                book(t);
                break;
        }
    }


    /**
     * Expects at least seven entries. Slots 0 to 5 become rows in order: doctor name, visit time,
     * patient name, ID card, phone and status. Slot 6 only decides the button: a value of "1"
     * hides submit, while "0" keeps it visible.
     */
    private void book(String[] infos) {
        // Putting the literal first keeps a null slot from throwing.
        if(!("0").equals(infos[6])){
            ViewUtils.setGone(submit, true);
        }

        ArrayList<KeyValueModel> items = new ArrayList<KeyValueModel>();

        KeyValueModel m = new KeyValueModel();
        m.value = infos[0];
        m.key(R.string.register_doctor_name);
        items.add(m);

        m = new KeyValueModel();
        m.value = infos[1];
        m.key(R.string.register_doctor_look_time);
        items.add(m);

        m = new KeyValueModel();
        m.value = infos[2];
        m.key(R.string.register_patient_name);
        items.add(m);

        m = new KeyValueModel();
        m.value = infos[3];
        m.key(R.string.register_patient_idcard);
        items.add(m);

        m = new KeyValueModel();
        m.value = infos[4];
        m.key(R.string.register_patient_phone);
        items.add(m);

        m = new KeyValueModel();
        m.value = infos[5];
        m.key(R.string.register_status);
        items.add(m);

        list.setAdapter(new DetailKeyValueNoArrowAdapter(this, items));
    }

    @OnClick(R.id.submit)
    public void cancle(){
        new CancelRegisterTask(this, this).setClass(id).requestIndex();
    }
}
