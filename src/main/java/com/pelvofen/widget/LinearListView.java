/*
 * Each adapter row becomes a direct child view, so every row is laid out at once and nothing is
 * recycled. The data observer rebuilds all rows on any change or invalidation. Click handlers are
 * attached per child by bindClick, both while rows are built and when a listener is set later, so
 * setAdapter and setOnItemClickListener work in either order.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows every row of a ListAdapter at once, for short lists placed inside a
 * scrolling screen. It rebuilds its rows whenever the adapter reports a change.
 */
public class LinearListView extends LinearLayout {

	private ListAdapter mAdapter;
	private OnItemClickListener mOnItemClickListener;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			setupChildren();
		}

		@Override
		public void onInvalidated() {
			setupChildren();
		}
	};

	public LinearListView(Context context) {
		super(context);
	}

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Unregistering first keeps a replaced adapter from still rebuilding this view when its data
	 * changes.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		setupChildren();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
		for (int i = 0; i < getChildCount(); i++) {
			bindClick(getChildAt(i), i);
		}
	}

	private void setupChildren() {
		removeAllViews();
		if (mAdapter == null) {
			return;
		}
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// With a null convertView every rebuild inflates fresh rows: a change to a 5-row
			// adapter removes 5 views and creates 5 new ones.
			View child = mAdapter.getView(i, null, this);
			bindClick(child, i);
			addView(child);
		}
	}

	private void bindClick(View child, int position) {
		// Rows the adapter reports as disabled get no click handler.
		if (mOnItemClickListener != null && mAdapter != null && mAdapter.isEnabled(position)) {
			child.setOnClickListener(new ItemClick(position));
		}
	}

	private class ItemClick implements OnClickListener {
		private final int position;

		ItemClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (mOnItemClickListener != null && mAdapter != null) {
				// The item id is read from the adapter at click time, not when the row was built.
				mOnItemClickListener.onItemClick(LinearListView.this, v, position, mAdapter.getItemId(position));
			}
		}
	}

	/**
	 * Called when a row of the list is clicked.
	 */
	public interface OnItemClickListener {
		void onItemClick(LinearListView parent, View view, int position, long id);
	}
}
