/*
 * Binds the five text views of a ListItemCallNumNewAdapter row holder, looking each up by id in
 * source and storing it in its field; reset nulls all five. The ids and field names differ:
 * register_list_type feeds serialNo, register_list_time_desc feeds name, and header_num feeds num.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemCallNumNewAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.ListItemCallNumNewAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_list_type);
    // Each lookup throws IllegalStateException on a missing view, so the layout must hold all five
    // ids. The first missing one stops the binding and leaves the fields after it unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_list_type + "' for field 'serialNo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.serialNo = (TextView) view ;

    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.value + "' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (TextView) view ;

    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.key + "' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    // Each cast fails with ClassCastException if the id names a view that is not a TextView.
    target.key = (TextView) view ;

    view = finder.findById(source, R.id.register_list_time_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_list_time_desc + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view ;

    view = finder.findById(source, R.id.header_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_num + "' for field 'num' was not found. If this field binding is optional add '@Optional'.");
    }
    target.num = (TextView) view ;

  }

  public static void reset(com.lanrelor.changzheng.adapter.ListItemCallNumNewAdapter.ViewHolder target) {
    target.serialNo = null;
    target.value = null;
    target.key = null;
    target.name = null;
    target.num = null;
  }
}
