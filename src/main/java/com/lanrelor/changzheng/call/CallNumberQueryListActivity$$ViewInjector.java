/*
 * Binds the tree view field of CallNumberQueryListActivity, throwing IllegalStateException if the
 * id is missing from the layout; reset sets the field back to null.
 */
package com.lanrelor.changzheng.call;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class CallNumberQueryListActivity$$ViewInjector {
    public static void inject(Views.Finder finder, final CallNumberQueryListActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.tree_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296517' for field 'tree' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.tree = (com.pelvofen.widget.treeview.TreeView) view;
        }
    }

    public static void reset(CallNumberQueryListActivity target) {
        target.tree = null;
    }
}
