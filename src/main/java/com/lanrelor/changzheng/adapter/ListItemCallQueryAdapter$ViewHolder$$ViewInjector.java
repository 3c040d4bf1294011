/*
 * Binds the group row holder of the call-query adapter to the row's views by id, with inject
 * filling key, value and num and reset nulling them. Each lookup that gives null throws
 * IllegalStateException naming the field. The num field comes from the header_num view, not from a
 * view called num.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemCallQueryAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemCallQueryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.key + "' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.value + "' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (TextView) view;
    view = finder.findById(source, R.id.header_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_num + "' for field 'num' was not found. If this field binding is optional add '@Optional'.");
    }
    target.num = (TextView) view;
  }

  public static void reset(ListItemCallQueryAdapter.ViewHolder target) {
    target.key = null;
    target.value = null;
    target.num = null;
  }
}
