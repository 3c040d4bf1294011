/*
 * Runs when the user confirms a cancellation. It closes the dialog, then posts a CancelAppointed
 * request carrying the record's clinic date and label, and its HistoryCancelCallback turns the
 * answer into a list reload.
 */
package com.lanrelor.changzheng.adapter;

import android.content.DialogInterface;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import zj.health.patient.AppContext;

class HistoryCancelConfirmListener implements
		DialogInterface.OnClickListener {
	final ListItemHistoryAdapter.ViewHolder holder;
	/**
	 * Date and label together identify the appointment to cancel. Both are copied from the model
	 * when the dialog opens.
	 */
	final String clinicDate;
	final String clinicLabel;

	HistoryCancelConfirmListener(
			final ListItemHistoryAdapter.ViewHolder viewHolder,
			final String clinicDate, final String clinicLabel) {
		this.holder = viewHolder;
		this.clinicDate = clinicDate;
		this.clinicLabel = clinicLabel;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppContext.isLogin = true;
		AppHttpRequest<Object> request = new AppHttpRequest<Object>(
				ListItemHistoryAdapter.activity,
				new HistoryCancelCallback(this));
		request.apiName = "CancelAppointed";
		request.add("clinic_date", this.clinicDate);
		request.add("clinic_label", this.clinicLabel);
		request.request();
	}
}
