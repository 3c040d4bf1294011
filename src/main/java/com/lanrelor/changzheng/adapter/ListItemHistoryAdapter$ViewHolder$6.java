package com.lanrelor.changzheng.adapter;

import android.content.DialogInterface;

/**
 * Closes the cancel dialog without sending anything.
 */
class ListItemHistoryAdapter$ViewHolder$6 implements
		DialogInterface.OnClickListener {
	final ListItemHistoryAdapter.ViewHolder holder;

	ListItemHistoryAdapter$ViewHolder$6(
			final ListItemHistoryAdapter.ViewHolder viewHolder) {
		this.holder = viewHolder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
