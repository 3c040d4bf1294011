/*
 * Handles a tap on a record row's cancel button. It shows a confirmation dialog on the adapter's
 * static activity that names the record by its clinic date and label. The dialog's negative button
 * gets a HistoryCancelDismissListener, and its positive button gets a
 * HistoryCancelConfirmListener, which sends the cancel request.
 */
package com.lanrelor.changzheng.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemRegisterRecordModel;

@Instrumented
class HistoryCancelClickListener implements View.OnClickListener {
	final ListItemHistoryAdapter.ViewHolder holder;
	final ListItemRegisterRecordModel model;

	HistoryCancelClickListener(
			final ListItemHistoryAdapter.ViewHolder viewHolder,
			final ListItemRegisterRecordModel model) {
		this.holder = viewHolder;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		// Reports the click to the crash-trail agent before any dialog work is done.
		CrashTrail.getInstance().onClickEventEnter(v,
				ListItemHistoryAdapter.class);
		// For clinicDate "X" and clinicLabel "Y" this gives "X日 Y". It is used only in the
		// message; the raw date and label go to the confirm listener.
		String dateString = new StringBuilder().append(this.model.clinicDate)
				.append("日 ").append(this.model.clinicLabel).toString();
		String date = this.model.clinicDate;
		String label = this.model.clinicLabel;
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ListItemHistoryAdapter.activity);
		builder.setTitle(R.string.str_alert);
		builder.setMessage(new StringBuilder().append("您正在取消[")
				.append(dateString).append("]，是否继续？").toString());
		builder.setNegativeButton(R.string.str_cancel,
				new HistoryCancelDismissListener(holder));
		builder.setPositiveButton(R.string.str_ok,
				new HistoryCancelConfirmListener(holder, date, label));
		builder.create().show();
	}
}
