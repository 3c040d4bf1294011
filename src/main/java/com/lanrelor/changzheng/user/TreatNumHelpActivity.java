/*
 * Shows a fixed help image under a header. onCreate inflates the layout, binds the ImageView, sets
 * the title, then decodes a drawable into a Bitmap the activity keeps. onDestroy drops the view
 * reference and recycles that Bitmap.
 */
package com.lanrelor.changzheng.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class TreatNumHelpActivity extends BaseActivity {

    @InjectView(R.id.image_report_help) ImageView report_help_pic;

    /**
     * Kept in a field so that onDestroy can recycle it.
     */
    private Bitmap bmp;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treatnum_help);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.report_patientcode_help);
        initDate();
    }

    private void initDate(){
        bmp = BitmapFactory.decodeResource(getResources(), R.drawable.help_register_help);
        report_help_pic.setImageBitmap(bmp);
    }

    @Override
    protected void onDestroy() {
        report_help_pic = null;
        // The check stops a second recycle of a missing or already recycled bitmap.
        if(bmp != null && !bmp.isRecycled()){
            bmp.recycle();
        }
        super.onDestroy();
    }
}
