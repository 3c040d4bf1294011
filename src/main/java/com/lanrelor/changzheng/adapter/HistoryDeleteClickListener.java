/*
 * Handles a tap on a record's delete button. It shows a confirmation dialog on the adapter's
 * static activity that names the record by its clinic date and label. The negative button gets a
 * HistoryDeleteDismissListener, and the positive button gets a HistoryDeleteConfirmListener, which
 * sends the delete request.
 */
package com.lanrelor.changzheng.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemRegisterRecordModel;

@Instrumented
class HistoryDeleteClickListener implements View.OnClickListener {
	final ListItemHistoryAdapter.ViewHolder holder;
	final ListItemRegisterRecordModel model;

	HistoryDeleteClickListener(
			final ListItemHistoryAdapter.ViewHolder viewHolder,
			final ListItemRegisterRecordModel model) {
		this.holder = viewHolder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v,
				ListItemHistoryAdapter.class);
		String dateString = new StringBuilder().append(this.model.clinicDate)
				.append("日 ").append(this.model.clinicLabel).toString();
		// Unlike cancel, delete identifies the record only by its id. Date and label appear only
		// in the message, for example "X日 Y".
		String id = this.model.id;
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ListItemHistoryAdapter.activity);
		builder.setTitle(R.string.str_alert);
		builder.setMessage(new StringBuilder().append("您正在删除[")
				.append(dateString).append("]，是否继续？").toString());
		builder.setNegativeButton(R.string.str_cancel,
				new HistoryDeleteDismissListener(holder));
		builder.setPositiveButton(R.string.str_ok,
				new HistoryDeleteConfirmListener(holder, id));
		builder.create().show();
	}
}
