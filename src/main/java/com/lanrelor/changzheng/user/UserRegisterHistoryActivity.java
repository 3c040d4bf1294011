/*
 * Hosts the user's appointment-record list. On first creation type comes from the Intent, and
 * afterwards it comes from saved state. Type 0 sets the header title and places a
 * UserBookHistoryFragment in the list container. type is written to the instance state so that
 * recreation picks the same variant.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 用户预约记录
 */
public class UserRegisterHistoryActivity extends BaseFragmentActivity {

    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        init(savedInstanceState);
        init();
    }

    private void init(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            // When the Intent has no "type" extra, the current field value, 0 by default, is the
            // fallback.
            type = getIntent().getIntExtra("type", type);
        }else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void init(){
        // Only type 0 is handled, and other values leave the container empty. init() runs on every
        // creation, so after recreation a new fragment replaces any restored one.
        switch (type){
            case 0:
                new HeaderView(this).setTitle(R.string.user_register_record);
                replace(UserBookHistoryFragment.newInstance());
                break;
        }
    }

    /**
     * Swaps whatever fragment sits in list_container for the given one and commits the
     * transaction.
     */
    private void replace(Fragment f){
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.list_container, f)
                .commit();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
