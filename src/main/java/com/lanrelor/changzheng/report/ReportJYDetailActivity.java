/*
 * Shows the detail of one lab test. The upper list holds three summary rows built locally from the
 * Intent or saved values, and the lower list holds the test items. onCreate restores the five
 * identifiers, binds the views, fills the summary rows, and then starts a JYDetailTask with all
 * five values. onSaveInstanceState keeps the same five strings for recreation. onLoadFinish puts
 * the received items into listItem.
 */
package com.lanrelor.changzheng.report;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.DetailKeyValueAdapter;
import com.lanrelor.changzheng.adapter.ListJYItemAdapter;
import com.lanrelor.changzheng.model.JYItemModel;
import com.lanrelor.changzheng.model.KeyValueModel;
import com.lanrelor.changzheng.report.task.JYDetailTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class ReportJYDetailActivity extends BaseLoadViewActivity<ArrayList<JYItemModel>> {
    
    String test_no;
    
    String specimen;

    String notes_for_spcm;

    String lab_no;

    String requested_date_time;
    
    @InjectView(R.id.report_report_jy_list_item)
    LinearListView listItem;
    @InjectView(R.id.report_report_jy_info)
    LinearListView infoItem;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_detail_jy);
        // init may run before Views.inject because it only sets string fields and touches no view.
        init(savedInstanceState);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.report_jyd_list);
        // initinfo needs both earlier steps: it reads the fields set by init and writes to
        // infoItem, which is bound by Views.inject.
        initinfo();
        new JYDetailTask(this, this).setClass(lab_no, test_no, specimen, notes_for_spcm, requested_date_time).requestIndex();
    }
    
    private void init(Bundle savedInstanceState){
        // On first creation the values come from the Intent extras. On recreation they are
        // restored from the Bundle instead.
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            test_no = intent.getStringExtra("test_no");
            specimen = intent.getStringExtra("specimen");
            notes_for_spcm = intent.getStringExtra("notes_for_spcm");
            lab_no = intent.getStringExtra("lab_no");
            requested_date_time = intent.getStringExtra("requested_date_time");
        } else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }
    
    private void initinfo(){
        // Only specimen, notes_for_spcm and requested_date_time become summary rows; lab_no and
        // test_no are only sent with the request.
        ArrayList<KeyValueModel> items = new ArrayList<KeyValueModel>();
        KeyValueModel item = new KeyValueModel();
        item.key(R.string.report_jy_samplename);
        item.value = specimen;
        items.add(item);
        KeyValueModel item1 = new KeyValueModel();
        item1.key(R.string.report_jy_sampleitem);
        item1.value = notes_for_spcm;
        items.add(item1);
        KeyValueModel item2 = new KeyValueModel();
        item2.key(R.string.report_jy_time);
        item2.value = requested_date_time;
        items.add(item2);
        infoItem.setAdapter(new DetailKeyValueAdapter(this, items));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected int loadResId() {
        return R.id.report_jy_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.report_jy_content;
    }

    @Override
    public void onLoadFinish(ArrayList<JYItemModel> t) {
        // A new ListJYItemAdapter replaces the contents of listItem each time results arrive,
        // while the summary rows in infoItem stay as set in onCreate.
        listItem.setAdapter(new ListJYItemAdapter(this, t));
    }
}
