/*
 * Binds three TextViews of a lab test row by id: specimen, time and key. It throws
 * IllegalStateException as soon as one is missing from the inflated layout, and reset clears all
 * three.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemReportJYAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemReportJYAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_jy_specimen);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296488' for field 'specimen' was not found. If this field binding is optional add '@Optional'.");
    }
    target.specimen = (android.widget.TextView) view;
    view = finder.findById(source, R.id.list_jy_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296489' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (android.widget.TextView) view;
    // key uses the same id as the key/value row layouts, so list_item_jy has to declare that id as
    // well.
    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296281' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (android.widget.TextView) view;
  }

  /**
   * Nulls the three fields so the holder releases its views.
   */
  public static void reset(ListItemReportJYAdapter.ViewHolder target) {
    target.specimen = null;
    target.time = null;
    target.key = null;
  }
}
