/*
 * Lists a patient's unpaid bills and pays the chosen ones. onCreate sends a NoPayListTask for the
 * patientId extra, and its result reaches onLoadFinish, which wraps the bills in a
 * NoPayListAdapter that is also given the total label. The pay button copies the adapter's
 * selected ids into chosenIds, joins them into billIds and sends a PayForTask. startPayPage then
 * opens the returned cashier URL. The activity is registered with the event bus only between
 * onResume and onPause.
 */
package com.lanrelor.changzheng.department;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.Adapters.NoPayListAdapter;
import com.lanrelor.changzheng.department.model.PayListsModel;
import com.lanrelor.changzheng.department.task.NoPayListTask;
import com.lanrelor.changzheng.department.task.PayForTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.waplinkpay.WapLinkMainActivity1;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.Toaster;

/**
 * 门诊缴费
 * 未缴费详情
 */
@Instrumented
public class PenddingPayActivity extends BaseLoadingActivity<PayListsModel>{

	private String patientName;
	private String patientId;
	public NoPayListAdapter adapter;
	
	private TextView nameView,patientIdView;
	public TextView totalView;
	private Button payButton;
	public LinearListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activities_already_list);
		new HeaderView(this).setTitle("未缴费详情");
		
		patientId=getIntent().getStringExtra("patientId");
		patientName=getIntent().getStringExtra("name");
		
		// The request starts before the views are found, so onLoadFinish depends on the result
		// arriving after onCreate has set listView and totalView.
		new NoPayListTask(this,this).withPatientId(patientId).request.request();
		
		nameView=(TextView) findViewById(R.id.patient_name);
		patientIdView=(TextView) findViewById(R.id.patient_id);
		totalView=(TextView) findViewById(R.id.money);
		listView=(LinearListView) findViewById(R.id.listView);
		payButton=(Button) findViewById(R.id.submit_btn);
		
		nameView.setText(patientName);
		patientIdView.setText(patientId);
		
		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, PenddingPayActivity.class);
				// chosenIds is reused between clicks, so it is emptied first to avoid sending earlier
				// selections again.
				if(chosenIds.size()>0){
					chosenIds.clear();
				}

					if(adapter.selectedIds.size()>0){
						chosenIds.addAll(adapter.selectedIds);
						
						// Ids are appended with no separator added between them.
						StringBuffer buffer =new StringBuffer();
						for(String data:chosenIds){
							buffer.append(data);
						}
						
						// Dropping the last character assumes each selected id carries its own
						// trailing separator. For example, ids "A," and "B," join to "A,B,", which
						// is cut to "A,B".
						billIds=buffer.substring(0, buffer.length()-1);
					}else{
						// With nothing selected, the click ends here and no payment request is
						// made.
						Toaster.show(PenddingPayActivity.this, "请至少选择一项进行付款");
						return;
					}
					new PayForTask(PenddingPayActivity.this,PenddingPayActivity.this)
					.withRecordId(billIds)
					.request.request();
			}
		});
		ActivityInfo.endTraceActivity(getClass().getName());
	}
	/**
	 * Kept as a field and reused by every click, which is why the listener clears it first.
	 */
	List<String> chosenIds=new ArrayList<String>();
	/**
	 * Holds the joined ids from the latest click that had a selection.
	 */
	String billIds=null;

	/**
	 * The unpaid bills came: listed with their check boxes, the payable ones chosen.
	 */
	@Override
	public void onLoadFinish(PayListsModel model) {
		// The adapter receives totalView along with the bills, so the total label is handed over
		// together with the list.
		adapter = new NoPayListAdapter(this, model.list, totalView);
		listView.setAdapter(adapter);
	}

	/**
	 * The order for the chosen bills was made: its cashier page opens.
	 */
	public void startPayPage(String url) {
		// The cashier page opens on top, leaving this list on the back stack.
		startActivity(new Intent(this, WapLinkMainActivity1.class).putExtra("url", url));
	}

	@Override
	protected void onResume() {
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
		super.onResume();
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
