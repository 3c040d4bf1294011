/*
 * Binds the key and value TextViews of an exam report row by id and nulls them on reset. A layout
 * lacking either id throws IllegalStateException when the holder is constructed.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemReportJCAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemReportJCAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296281' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (android.widget.TextView) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296282' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (android.widget.TextView) view;
  }

  /**
   * Nulls both fields so the holder no longer refers to the row's views.
   */
  public static void reset(ListItemReportJCAdapter.ViewHolder target) {
    target.key = null;
    target.value = null;
  }
}
