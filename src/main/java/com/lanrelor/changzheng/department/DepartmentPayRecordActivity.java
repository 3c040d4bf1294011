/*
 * Outpatient payment home screen. After the layout is inflated, Views.inject fills the pager, tab
 * strip and back button. A DepartmentPagerAdapter built on the support fragment manager then
 * supplies the pager's pages, and the strip is tied to the pager. Pressing back opens
 * SelectMedicalCardActivity and closes this screen.
 */
package com.lanrelor.changzheng.department;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.DepartmentPagerAdapter;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 门诊缴费主页
 * 
 */
@Instrumented
public class DepartmentPayRecordActivity extends BaseFragmentActivity {

	ViewPager pager;
	PagerSlidingTabStrip tabs;
	ImageView back;
	DepartmentPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activities_msg_record);
		// Must follow setContentView, because the views are looked up in the inflated layout;
		// back, tabs and pager stay null until this runs.
		Views.inject(this);
		new HeaderView(this).setTitle("门诊缴费");
		
		//返回键可以返回到选择就诊人界面
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, DepartmentPayRecordActivity.class);
				Intent intent=new Intent(DepartmentPayRecordActivity.this, SelectMedicalCardActivity.class);
				intent.putExtra("department", "102");
				startActivity(intent);
				// finish removes this screen, so returning from the card picker does not land back
				// here.
				finish();
			}
		});
		pagerAdapter = new DepartmentPagerAdapter(getSupportFragmentManager());
		tabs.setShouldExpand(true);
		pager.setAdapter(pagerAdapter);
		// The pager gets its adapter first, so it already has pages when the strip is linked to
		// it.
		tabs.setViewPager(pager);
		ActivityInfo.endTraceActivity(getClass().getName());
	}

}
