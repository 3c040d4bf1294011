/*
 * Binds the three TextView fields of the call-query adapter's child row holder to views in a row,
 * and can clear them again. inject looks up each id through the finder on the source object,
 * throws IllegalStateException naming the field when a lookup gives null, and otherwise casts the
 * view to TextView. reset sets all three fields back to null.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemCallQueryAdapter$ChildViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemCallQueryAdapter.ChildViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_list_type);
    if (view == null) {
      // A missing id fails at binding time, so a layout without this view is reported here rather
      // than as a null field later.
      throw new IllegalStateException("Required view with id '" + R.id.register_list_type + "' for field 'type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.type = (TextView) view;
    view = finder.findById(source, R.id.register_list_time_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_list_time_desc + "' for field 'desc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.desc = (TextView) view;
    view = finder.findById(source, R.id.register_list_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_list_time + "' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
  }

  /**
   * After reset the holder must be injected again before its fields are used.
   */
  public static void reset(ListItemCallQueryAdapter.ChildViewHolder target) {
    target.type = null;
    target.desc = null;
    target.time = null;
  }
}
