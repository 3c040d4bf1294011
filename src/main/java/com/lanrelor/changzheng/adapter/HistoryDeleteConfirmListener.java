/*
 * Runs when the user confirms a deletion. It closes the dialog, then posts an
 * AppointedRecordDelete request with the record id, and its HistoryDeleteCallback turns the answer
 * into a list reload.
 */
package com.lanrelor.changzheng.adapter;

import android.content.DialogInterface;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import zj.health.patient.AppContext;

class HistoryDeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final ListItemHistoryAdapter.ViewHolder holder;
	final String id;

	HistoryDeleteConfirmListener(
			final ListItemHistoryAdapter.ViewHolder viewHolder,
			final String id) {
		this.holder = viewHolder;
		this.id = id;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Set before the request is built, the same way as in the cancel path.
		AppContext.isLogin = true;
		AppHttpRequest<Object> request = new AppHttpRequest<Object>(
				ListItemHistoryAdapter.activity,
				new HistoryDeleteCallback(this));
		request.apiName = "AppointedRecordDelete";
		request.add("id", this.id);
		request.request();
	}
}
