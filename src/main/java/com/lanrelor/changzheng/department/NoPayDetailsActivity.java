/*
 * Shows one unpaid bill and lets the patient pay it. Everything it needs arrives in the launching
 * Intent: patient name and id, fee, bill id, the submit flag with its error message, and the
 * serialized list of item entries. That list is handed straight to a NoPayChildListAdapter. The
 * submit button either shows the error message or starts a PayForTask for the bill id, and
 * openPayPage opens the returned cashier URL in WapLinkMainActivity1.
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
import com.lanrelor.changzheng.department.Adapters.NoPayChildListAdapter;
import com.lanrelor.changzheng.department.model.PayListDataEntry;
import com.lanrelor.changzheng.department.task.PayForTask;
import com.pelvofen.widget.LinearListView;

import java.util.List;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.waplinkpay.WapLinkMainActivity1;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.Toaster;

/**
 * 门诊缴费
 * 未缴费详情子表
 *
 */
@Instrumented
public class NoPayDetailsActivity extends BaseActivity{
	private String patientName;
	private String patientId;
	String fee;
	double feeValue;
	
	String isSubmit;
	String errorMsg;
	String billId;
	
	List<PayListDataEntry> details;
	NoPayChildListAdapter adapter;
	
	private TextView nameView,patientIdView,feeView;
	private Button submitButton;
	private LinearListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activities_nopay_details_list);
		new HeaderView(this).setTitle("未缴费详情");
		
		patientId=getIntent().getStringExtra("patientId");
		patientName=getIntent().getStringExtra("name");
		fee=getIntent().getStringExtra("fee");
		billId=getIntent().getStringExtra("billid");
		errorMsg=getIntent().getStringExtra("errorMsg");
		isSubmit=getIntent().getStringExtra("isSubmit");
		// The extra must be a serialized List; its elements are assumed to be PayListDataEntry and
		// are not checked here.
		details=(List<PayListDataEntry>) getIntent().getSerializableExtra("details");
		
		nameView=(TextView) findViewById(R.id.patient_name);
		patientIdView=(TextView) findViewById(R.id.patient_id);
		feeView=(TextView) findViewById(R.id.money);
		listView=(LinearListView) findViewById(R.id.listView);
		submitButton=(Button) findViewById(R.id.submit_btn);
		
		nameView.setText(patientName);
		patientIdView.setText(patientId);
		// fee must be a decimal string, or parseDouble throws. The label shows Double's own text,
		// so "12" appears as "￥12.0" and "12.50" as "￥12.5".
		feeValue=Double.parseDouble(fee);
		feeView.setText("￥" + feeValue);
		
		adapter=new NoPayChildListAdapter(NoPayDetailsActivity.this, details);
		listView.setAdapter(adapter);
		
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, NoPayDetailsActivity.class);
				// Only the exact string "1" enables payment. A missing flag is null, fails the
				// equals test and shows errorMsg instead.
				if(!"1".equals(isSubmit)){//等于1的话，点击按钮才可以请求接口
					Toaster.show(NoPayDetailsActivity.this, errorMsg);
				}else{
					// The bill id from the Intent is sent as the record to pay; nothing is sent
					// while the flag blocks it.
					new PayForTask(NoPayDetailsActivity.this,NoPayDetailsActivity.this)
					.withRecordId(billId)
					.request.request();
				}
			}
		});
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	/**
	 * The order for this bill was made: its cashier page opens.
	 */
	public void openPayPage(String url) {
		// The cashier page opens on top, so this screen stays on the back stack.
		startActivity(new Intent(this, WapLinkMainActivity1.class).putExtra("url", url));
	}
}
