/*
 * Negative-button handler for the cancel dialog. It only closes the dialog, so no request is sent
 * and the record stays as it was.
 */
package com.lanrelor.changzheng.adapter;

import android.content.DialogInterface;

class HistoryCancelDismissListener implements
		DialogInterface.OnClickListener {
	final ListItemHistoryAdapter.ViewHolder holder;

	HistoryCancelDismissListener(
			final ListItemHistoryAdapter.ViewHolder viewHolder) {
		this.holder = viewHolder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
