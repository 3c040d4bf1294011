package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A popup list of actions shown beside a view. Its content comes from a layout that holds a
 * ListView; each action is a row inflated from an item layout whose TextView shows the title.
 * Picking a row closes the popup and tells the listener.
 */
public class TitlePopup extends PopupWindow {

	public static final int DIRECTION_LEFT = 1;
	public static final int DIRECTION_TOP = 2;
	public static final int DIRECTION_RIGHT = 3;
	public static final int DIRECTION_BOTTOM = 4;

	private final Context mContext;
	private final ArrayList<ActionItem> mActionItems = new ArrayList<ActionItem>();
	private final int[] mLocation = new int[2];

	private OnItemOnClickListener mItemOnClickListener;
	private int direction = DIRECTION_BOTTOM;
	private ListView mListView;
	private int itemLayoutId;
	private int itemContentId;
	private final ActionAdapter mAdapter = new ActionAdapter();

	public TitlePopup(Context context, int layoutResId) {
		super(context);
		mContext = context;
		// The layout is inflated without a parent, so its root's layout params are not applied.
		setContentView(LayoutInflater.from(context).inflate(layoutResId, null));
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A focusable popup takes key events, so back closes it.
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		// A background is what lets a touch outside the popup close it.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setItemOnClickListener(OnItemOnClickListener listener) {
		mItemOnClickListener = listener;
	}

	/**
	 * Which side of the anchor the popup opens on: DIRECTION_LEFT, DIRECTION_TOP, DIRECTION_RIGHT
	 * or DIRECTION_BOTTOM (the default).
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Id of the ListView inside the popup's layout.
	 */
	public void setListresId(int listResId) {
		// This sets up the list, so it must be called before show. setItemLayoutId and
		// setItemContentId must also be set before rows are built.
		mListView = (ListView) getContentView().findViewById(listResId);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The popup closes before the listener runs, so the listener can open another
				// popup.
				dismiss();
				if (mItemOnClickListener != null) {
					mItemOnClickListener.onItemClick(mActionItems.get(position), position);
				}
			}
		});
	}

	/** Layout of one row. */
	public void setItemLayoutId(int itemLayoutId) {
		this.itemLayoutId = itemLayoutId;
	}

	/** Id of the TextView in the row layout that shows the title. */
	public void setItemContentId(int itemContentId) {
		this.itemContentId = itemContentId;
	}

	public void addActions(String[] titles) {
		for (String title : titles) {
			// Titles are appended to the ones already there, and duplicates are kept.
			mActionItems.add(new ActionItem(title));
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows the popup on the chosen side of anchor; parent gives the window to show it in.
	 */
	public void show(View parent, View anchor) {
		View content = getContentView();
		// MeasureSpec.UNSPECIFIED with size 0 is the value 0, so the content measures at its
		// natural size.
		content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int width = content.getMeasuredWidth();
		int height = content.getMeasuredHeight();
		// Screen coordinates go to showAtLocation as offsets from the top-left. Below an 80px-wide
		// anchor at (100, 200) with 40px height, a 120px-wide popup goes to (80, 240).
		anchor.getLocationOnScreen(mLocation);
		int x;
		int y;
		switch (direction) {
			case DIRECTION_LEFT:
				x = mLocation[0] - width;
				y = mLocation[1] + (anchor.getHeight() - height) / 2;
				break;
			case DIRECTION_TOP:
				x = mLocation[0] + (anchor.getWidth() - width) / 2;
				y = mLocation[1] - height;
				break;
			case DIRECTION_RIGHT:
				x = mLocation[0] + anchor.getWidth();
				y = mLocation[1] + (anchor.getHeight() - height) / 2;
				break;
			// Any direction value other than the first three opens the popup below the anchor.
			default:
				x = mLocation[0] + (anchor.getWidth() - width) / 2;
				y = mLocation[1] + anchor.getHeight();
				break;
		}
		showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
	}

	private class ActionAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mActionItems.size();
		}

		@Override
		public Object getItem(int position) {
			return mActionItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so the title is set again on every call.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false);
			}
			TextView text = (TextView) convertView.findViewById(itemContentId);
			text.setText(mActionItems.get(position).title);
			return convertView;
		}
	}

	/**
	 * Called with the action picked and its position in the list.
	 */
	public interface OnItemOnClickListener {
		void onItemClick(ActionItem item, int position);
	}
}
