package com.pelvofen.widget.treeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the row of the group being read pinned at the top while its
 * children scroll under it; the next group's row pushes it out. A click on a group row or on the
 * pinned header expands or collapses that group and tells the BaseTreeViewAdapter.
 */
public class TreeView extends ExpandableListView implements AbsListView.OnScrollListener,
		ExpandableListView.OnGroupClickListener {

	private static final int MAX_ALPHA = 255;

	private BaseTreeViewAdapter mAdapter;
	private View mHeaderView;
	private int mHeaderGroup = -1;
	private boolean mHeaderVisible;
	private boolean mHeaderPressed;

	public TreeView(Context context) {
		super(context);
		init();
	}

	public TreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TreeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// Any other adapter leaves mAdapter null, so no header is pinned and group clicks reach no
		// BaseTreeViewAdapter, though groups still expand and collapse.
		mAdapter = adapter instanceof BaseTreeViewAdapter ? (BaseTreeViewAdapter) adapter : null;
		// The old header view must not go back as convertView to a new adapter, so it and its
		// group are dropped.
		mHeaderView = null;
		mHeaderGroup = -1;
		mHeaderVisible = false;
		requestLayout();
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		if (isGroupExpanded(groupPosition)) {
			collapseGroup(groupPosition);
			headerClick(groupPosition, BaseTreeViewAdapter.STATUS_COLLAPSED);
		} else {
			expandGroup(groupPosition);
			headerClick(groupPosition, BaseTreeViewAdapter.STATUS_EXPANDED);
		}
		// The group was already toggled here; returning true stops the list from toggling it a
		// second time.
		return true;
	}

	private void headerClick(int groupPosition, int status) {
		if (mAdapter != null) {
			mAdapter.onHeaderClick(groupPosition, status);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		configureHeader(firstVisibleItem);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// A layout can move rows without a scroll, for example after a group opens, so the header
		// is worked out again here.
		configureHeader(getFirstVisiblePosition());
	}

	private void configureHeader(int firstVisiblePosition) {
		// The header cannot be measured without rows or a width, so it is hidden until both exist.
		if (mAdapter == null || getChildCount() == 0 || getWidth() == 0) {
			mHeaderVisible = false;
			return;
		}
		long packed = getExpandableListPosition(firstVisiblePosition);
		if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
			mHeaderVisible = false;
			return;
		}
		int group = getPackedPositionGroup(packed);
		int child = getPackedPositionChild(packed);
		switch (mAdapter.getTreeHeaderState(group, child)) {
			case BaseTreeViewAdapter.TREE_HEADER_VISIBLE:
				bindHeader(group);
				mAdapter.updateHeader(mHeaderView, group, child, MAX_ALPHA);
				mHeaderVisible = true;
				break;
			case BaseTreeViewAdapter.TREE_HEADER_PUSHED_UP:
				// The next group's row rises into the header's place, so the header moves up with it
				// and fades.
				int height = bindHeader(group);
				int bottom = getChildAt(0).getBottom();
				int alpha = MAX_ALPHA;
				// Worked example: height 60 and bottom 45 give y = -15, so the header moves up 15
				// px and alpha = 255 * 45 / 60 = 191.
				if (bottom < height) {
					int y = bottom - height;
					// bindHeader has just laid the header out at top 0, so this offset starts from
					// 0 and never adds up across scrolls.
					mHeaderView.offsetTopAndBottom(y);
					alpha = MAX_ALPHA * (height + y) / height;
				}
				mAdapter.updateHeader(mHeaderView, group, child, alpha);
				mHeaderVisible = true;
				break;
			default:
				mHeaderVisible = false;
				break;
		}
		// The header is drawn in dispatchDraw rather than as a child, so every change needs a
		// redraw.
		invalidate();
	}

	/**
	 * Fills the header with the group's row and lays it out at the top; returns its height.
	 */
	private int bindHeader(int group) {
		// The current header is passed as convertView so the adapter can reuse it instead of
		// inflating a new one.
		mHeaderView = mAdapter.getGroupView(group, isGroupExpanded(group), mHeaderView, this);
		mHeaderGroup = group;
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		if (lp == null) {
			// The header is never added to the list, so it gets the params a row would get there.
			lp = generateDefaultLayoutParams();
			mHeaderView.setLayoutParams(lp);
		}
		// An exact positive height in the layout params is used as is; wrap, match or no params
		// measure with no height limit.
		int heightSpec = lp != null && lp.height > 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		int height = mHeaderView.getMeasuredHeight();
		// Laid out at y 0 inside the list's left and right padding, in the list's own coordinates.
		mHeaderView.layout(getPaddingLeft(), 0, getPaddingLeft() + width, height);
		return height;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The header is drawn after the rows so that it covers them.
		super.dispatchDraw(canvas);
		if (mHeaderVisible && mHeaderView != null) {
			canvas.save();
			// The header is never attached, so the canvas is moved to its left and top before
			// drawing.
			canvas.translate(mHeaderView.getLeft(), mHeaderView.getTop());
			mHeaderView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The bounds include any push-up offset, so a header that has partly moved out is hit only
		// where it still shows.
		boolean inHeader = mHeaderVisible && mHeaderView != null
				&& ev.getX() >= mHeaderView.getLeft() && ev.getX() <= mHeaderView.getRight()
				&& ev.getY() >= mHeaderView.getTop() && ev.getY() <= mHeaderView.getBottom();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A down on the header takes the whole gesture, and the rows under it never see
				// the gesture.
				if (inHeader) {
					mHeaderPressed = true;
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves that belong to a header press are swallowed so the list does not scroll.
				if (mHeaderPressed) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mHeaderPressed) {
					mHeaderPressed = false;
					// It counts as a tap only when the finger lifts inside the header; lifting
					// outside just ends the press.
					if (inHeader) {
						// The pinned group is open, so a tap on its header closes it and shows its row.
						int group = mHeaderGroup;
						collapseGroup(group);
						// This scrolls the list so that the collapsed group's own row is at the
						// top.
						setSelectedGroup(group);
						headerClick(group, BaseTreeViewAdapter.STATUS_COLLAPSED);
					}
					return true;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (mHeaderPressed) {
					mHeaderPressed = false;
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
