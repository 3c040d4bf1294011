/*
 * Binds the view with id tree_view to the activity's tree field and fails with
 * IllegalStateException when the layout lacks it, because the binding is required; reset sets the
 * field back to null so the activity no longer holds the view.
 */
package com.lanrelor.changzheng.register;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.treeview.TreeView;

// Generated code from Butter Knife. Do not modify!
public class RegisterOutpatientListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final RegisterOutpatientListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tree_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296517" + "' for field 'tree' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tree = (TreeView) view;
  }

  public static void reset(RegisterOutpatientListActivity target) {
    target.tree = null;
  }
}
