/*
 * Binds the two text views of a ListItemEliteRegisterListAdapter row to its ViewHolder fields, and
 * reset clears both. Each lookup throws IllegalStateException when the row lacks that view.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemEliteRegisterListAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.ListItemEliteRegisterListAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup must succeed. A missing view fails here at once, instead of leaving a null field
    // for init to hit.
    view = finder.findById(source, 2131427336);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427336' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.keyText = (TextView) view;

    view = finder.findById(source, 2131427358);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427358' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.valueText = (TextView) view;

  }

  public static void reset(com.lanrelor.changzheng.adapter.ListItemEliteRegisterListAdapter.ViewHolder target) {
    target.keyText = null;
    target.valueText = null;
  }
}
