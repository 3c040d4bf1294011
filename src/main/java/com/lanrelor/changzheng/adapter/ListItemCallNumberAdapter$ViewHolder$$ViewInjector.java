/*
 * Binds call_number_text to number and call_number_depart to depart on a ListItemCallNumberAdapter
 * row holder, throwing IllegalStateException if either view is missing from source. reset nulls
 * both fields.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemCallNumberAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.ListItemCallNumberAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.call_number_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.call_number_text + "' for field 'number' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if call_number_text holds a view that is not a TextView.
    target.number = (TextView) view ;

    view = finder.findById(source, R.id.call_number_depart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.call_number_depart + "' for field 'depart' was not found. If this field binding is optional add '@Optional'.");
    }
    target.depart = (TextView) view ;

  }

  public static void reset(com.lanrelor.changzheng.adapter.ListItemCallNumberAdapter.ViewHolder target) {
    target.number = null;
    target.depart = null;
  }
}
