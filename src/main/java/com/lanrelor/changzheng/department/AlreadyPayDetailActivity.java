/*
 * Shows one paid outpatient bill. The patient name, id, medicine window and amount come from the
 * launching Intent's extras. The bill's item list is fetched by an AlreadyPayListTask keyed by the
 * guid extra, and that result comes back through onLoadFinish, which builds the list adapter. The
 * activity is registered with the shared event bus only between onResume and onPause.
 */
package com.lanrelor.changzheng.department;

import android.os.Bundle;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.Adapters.AlreadyPayListAdapter;
import com.lanrelor.changzheng.department.model.PayListDataEntry;
import com.lanrelor.changzheng.department.task.AlreadyPayListTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 门诊缴费
 * 已缴费详情
 */
@Instrumented
public class AlreadyPayDetailActivity extends BaseActivity{
	private String patientName;
	private String patientId;
	String guid;
	String medicineWin;
	private String money;
	public AlreadyPayListAdapter adapter;
	
	private TextView nameView,patientIdView,medicineView,moneyView;
	public LinearListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activities_alreadypay_detail);
		new HeaderView(this).setTitle("已缴费详情");
		patientId=getIntent().getStringExtra("patientId");
		patientName=getIntent().getStringExtra("name");
		guid=getIntent().getStringExtra("guid");
		money=getIntent().getStringExtra("money");
		medicineWin=getIntent().getStringExtra("medicineWin");
		
		// The guid is added to the request before request() is called, so it is part of what gets
		// sent.
		AlreadyPayListTask task = new AlreadyPayListTask(this,this);
		task.request.add("guid", guid);
		task.request.request();
		nameView=(TextView) findViewById(R.id.patient_name);
		patientIdView=(TextView) findViewById(R.id.patient_id);
		moneyView=(TextView) findViewById(R.id.money);
		medicineView=(TextView) findViewById(R.id.medicine);
		// listView is assigned only here, after the request has started, so onLoadFinish relies on
		// the result arriving once onCreate has returned.
		listView=(LinearListView) findViewById(R.id.listView);
		medicineView=(TextView) findViewById(R.id.medicine);
		
		nameView.setText(patientName);
		patientIdView.setText(patientId);
		medicineView.setText(medicineWin);
		// money must be a decimal string. A missing extra makes parseDouble throw
		// NullPointerException, and a non-numeric one throws NumberFormatException; either ends
		// onCreate.
		moneyView.setText("￥" + Math.round(Double.parseDouble(money) * 10) / 10.0);//保留一位小数
		moneyView.setText("￥" + Double.parseDouble(money));
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	/**
	 * The bill's items came and are listed.
	 */
	public void onLoadFinish(ArrayList<PayListDataEntry> list) {
		// A new adapter is built on each call and replaces any earlier list.
		adapter = new AlreadyPayListAdapter(this, list);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
		super.onResume();
		// Registered here and unregistered in onPause, so the bus holds this activity only while
		// it is in the foreground.
		BusProvider.getInstance().register(this);
		ActivityInfo.endResumeTrace(getClass().getName());
	}

	@Override
	protected void onPause() {
		ActivityInfo.pauseActivity(getClass().getName());
		super.onPause();
		BusProvider.getInstance().unregister(this);
	}
}
