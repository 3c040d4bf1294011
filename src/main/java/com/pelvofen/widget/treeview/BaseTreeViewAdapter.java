package com.pelvofen.widget.treeview;

import android.view.View;
import android.widget.BaseExpandableListAdapter;

/**
 * Adapter base for a TreeView. The tree pins the row of the group at the top of the list as a
 * header while its children scroll under it, and reports group expand/collapse clicks here.
 */
public abstract class BaseTreeViewAdapter extends BaseExpandableListAdapter {

	/** No pinned header: the top row is a collapsed group. */
	public static final int TREE_HEADER_GONE = 0;
	/** The header stands at the top. */
	public static final int TREE_HEADER_VISIBLE = 1;
	/** The top row is the group's last child, so the next group pushes the header up. */
	public static final int TREE_HEADER_PUSHED_UP = 2;

	/** Status given to onHeaderClick when a group is collapsed. */
	public static final int STATUS_COLLAPSED = 0;
	/** Status given to onHeaderClick when a group is expanded. */
	public static final int STATUS_EXPANDED = 1;

	/**
	 * The tree is asked which groups are expanded.
	 */
	protected final TreeView mTreeView;

	public BaseTreeViewAdapter(TreeView treeView) {
		mTreeView = treeView;
	}

	/**
	 * How the pinned header shows while the top row of the list is the given one (childPosition
	 * -1 means the group row itself).
	 */
	public int getTreeHeaderState(int groupPosition, int childPosition) {
		// A collapsed group at the top shows its own row, so no header is needed.
		if (childPosition == -1 && !mTreeView.isGroupExpanded(groupPosition)) {
			return TREE_HEADER_GONE;
		}
		// For an expanded group with no children, -1 equals the count minus one, so the group's
		// own row gives TREE_HEADER_PUSHED_UP.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			return TREE_HEADER_PUSHED_UP;
		}
		return TREE_HEADER_VISIBLE;
	}

	/**
	 * Adjusts the pinned header, already filled with the group's row, for the current top row;
	 * alpha runs from 255 (fully shown) down as the header is pushed out.
	 */
	public abstract void updateHeader(View header, int groupPosition, int childPosition, int alpha);

	/**
	 * Called when a group is expanded (STATUS_EXPANDED) or collapsed (STATUS_COLLAPSED) by a click
	 * on its row or on the pinned header.
	 */
	public void onHeaderClick(int groupPosition, int status) {
	}
}
