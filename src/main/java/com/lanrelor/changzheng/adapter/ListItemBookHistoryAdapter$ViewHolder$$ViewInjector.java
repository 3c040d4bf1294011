/*
 * Binds the key and value text views of a ListItemBookHistoryAdapter row holder by id and throws
 * IllegalStateException when either is absent. reset drops both references by setting them to
 * null.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemBookHistoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.ListItemBookHistoryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.key + "' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast to TextView throws ClassCastException if the layout uses another kind of view under
    // this id.
    target.key = (TextView) view ;

    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.value + "' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (TextView) view ;

  }

  public static void reset(com.lanrelor.changzheng.adapter.ListItemBookHistoryAdapter.ViewHolder target) {
    target.key = null;
    target.value = null;
  }
}
