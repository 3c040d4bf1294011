/*
 * Entry screen of the elite section. It shows the saved patient phone number, and its injected
 * listeners link to the note, health, history and tool screens.
 */
package com.lanrelor.changzheng.elite;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;

import zj.health.patient.AppConfig;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class MainEliteActivity extends BaseActivity
{
	TextView phoneView;
	private AppConfig config;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		ActivityInfo.startTraceActivity( getClass().getName() );
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_elite_main );
		// phoneView is set only by inject, so inject must run before setText uses the field.
		Views.inject( this );
		config = AppConfig.getInstance( this );
		String phone = config.get( "patient_phone" );
		phoneView.setText( phone );
		ActivityInfo.endTraceActivity( getClass().getName() );
	}
}
