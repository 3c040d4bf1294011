/*
 * Handles a tap on a record's comment button by opening RegisterEliteHistoryCommentActivity from
 * the adapter's shared static activity. The record is passed along as two intent extras.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Intent;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.elite.RegisterEliteHistoryCommentActivity;
import com.lanrelor.changzheng.elite.model.ListItemRegisterRecordModel;

@Instrumented
class HistoryCommentClickListener implements
		View.OnClickListener {
	final ListItemHistoryAdapter.ViewHolder holder;
	final ListItemRegisterRecordModel model;

	HistoryCommentClickListener(
			final ListItemHistoryAdapter.ViewHolder viewHolder,
			final ListItemRegisterRecordModel model) {
		this.holder = viewHolder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v,
				ListItemHistoryAdapter.class);
		Intent intent = new Intent(
				ListItemHistoryAdapter.activity,
				RegisterEliteHistoryCommentActivity.class);
		// The "id" extra holds the clinic label, not the model's id field, and the clinic date
		// goes under "date". A screen that reads these extras must use these two keys.
		intent.putExtra("id", this.model.clinicLabel);
		intent.putExtra("date", this.model.clinicDate);
		ListItemHistoryAdapter.activity.startActivity(intent);
	}
}
