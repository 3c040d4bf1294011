/*
 * Shows the detail of one exam report in a ListView. onCreate sets the layout and binds the views.
 * It then takes the patient and exam identifiers from the Intent, or from saved state when the
 * activity is recreated, and starts a JCDetailTask with them. onSaveInstanceState stores the same
 * four strings, so a recreated activity requests the same report. onLoadFinish fills the list with
 * the key-value rows it receives.
 */
package com.lanrelor.changzheng.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.DetailKeyValueAdapter;
import com.lanrelor.changzheng.model.KeyValueModel;
import com.lanrelor.changzheng.report.task.JCDetailTask;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class ReportJCDetailActivity extends BaseLoadViewActivity<ArrayList<KeyValueModel>> {
    
    String patientId;
    
    String exam_no;
    
    String exam_class;
    
    String exam_sub_class;
    
    @InjectView(R.id.list_view)
    ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_jc_detail);
        // Views.inject must follow setContentView, because the injector throws
        // IllegalStateException when list_view is not yet in the layout.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.report_jcd_detail);
        // init must run before the task is built, since the task reads the four fields that init
        // sets.
        init(savedInstanceState);
        
        new JCDetailTask(this, this).setClass(patientId, exam_no, exam_class, exam_sub_class).requestIndex();
    }
    
    private void init(Bundle savedInstanceState){
        // On first creation the values come from the Intent extras. On recreation they come from
        // the Bundle, and the Intent is not read again.
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            exam_no = intent.getStringExtra("exam_no");
            exam_class = intent.getStringExtra("exam_class");
            exam_sub_class = intent.getStringExtra("exam_sub_class");
            patientId = intent.getStringExtra("patientId");
        } else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This pairs with the restore in init: the four strings saved here are the ones read back
        // under the same keys.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected int loadResId() {
        return R.id.listview_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.list_view;
    }

    @Override
    public void onLoadFinish(ArrayList<KeyValueModel> t) {
        // Each call builds a new adapter for the given rows and replaces whatever the list showed
        // before.
        listview.setAdapter(new DetailKeyValueAdapter(this, t));
    }

}
