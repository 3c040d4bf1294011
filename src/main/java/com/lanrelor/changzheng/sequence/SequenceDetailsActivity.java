/*
 * Shows the queue call state for the patient identifier passed under the "datas" extra. onCreate
 * sets the layout and header, looks up the number, list, loading and empty views, and then starts
 * a SequenceTask. The task receives this activity as both activity and target. The list, adapter,
 * loading and empty views are public fields.
 */
package com.lanrelor.changzheng.sequence;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.sequence.adapter.SequenceAdapter;
import com.lanrelor.changzheng.sequence.model.SequenceModel;
import com.lanrelor.changzheng.sequence.task.SequenceTask;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

@Instrumented
public class SequenceDetailsActivity extends BaseLoadingActivity<SequenceModel> {

    TextView callNumberView;
    public ListView listView;
    String queryData;
    public SequenceAdapter adapter;
    public View loadingView, emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s12_sequence_details_activity);
        new HeaderView(this)
                .setTitle("实时叫号");

        // This is null if the activity was started without the extra.
        queryData = getIntent().getStringExtra("datas");
        callNumberView = (TextView) findViewById(R.id.tv_call_number);
        listView = (ListView) findViewById(R.id.listview);
        loadingView = findViewById(R.id.ll_loading);
        emptyView = findViewById(R.id.invalid_layout);

        // Runs after every view lookup, and runs on each onCreate, so a recreated activity sends a
        // new request.
        new SequenceTask(this, this).pageRequest.requestInit();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

}
