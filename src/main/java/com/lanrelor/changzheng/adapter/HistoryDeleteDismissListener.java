/*
 * Negative-button handler for the delete dialog. It only closes the dialog, so no request is sent
 * and the record is kept.
 */
package com.lanrelor.changzheng.adapter;

import android.content.DialogInterface;

class HistoryDeleteDismissListener implements
		DialogInterface.OnClickListener {
	final ListItemHistoryAdapter.ViewHolder holder;

	HistoryDeleteDismissListener(
			final ListItemHistoryAdapter.ViewHolder viewHolder) {
		this.holder = viewHolder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
