/*
 * Binds the tree view field of OrderOutpatientListActivity by looking up a fixed resource id in
 * the given source. It throws IllegalStateException when the view is absent, so a missing view
 * fails at bind time. reset sets the field back to null.
 */
package com.lanrelor.changzheng.register;

import android.view.View;

import butterknife.Views;

import com.pelvofen.widget.treeview.TreeView;

public class OrderOutpatientListActivity$$ViewInjector {
    @SuppressWarnings("ResourceType")
    public static void inject(Views.Finder finder, OrderOutpatientListActivity target, Object source) {
        View view;
        view = finder.findById(source, 2131427845);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + 2131427845 + "' for field 'tree' was not found. If this field binding is optional add '@Optional'.");
        }
        target.treeView = (TreeView) view;
    }

    public static void reset(OrderOutpatientListActivity target) {
        target.treeView = null;
    }
}
