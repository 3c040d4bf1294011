/*
 * Binds the three views of a DetailKeyValueAdapter row holder by resource id and clears them
 * again. inject fills frame, value and key from source in that order, and reset sets all three
 * back to null.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class DetailKeyValueAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.DetailKeyValueAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_detail_layout);
    // A missing view fails at once with an IllegalStateException naming the id and the field,
    // rather than leaving a null field to fail later in init.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.list_item_detail_layout + "' for field 'frame' was not found. If this field binding is optional add '@Optional'.");
    }
    target.frame = view ;

    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.value + "' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if this id points at a view that is not a TextView.
    target.value = (TextView) view ;

    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.key + "' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view ;

  }

  public static void reset(com.lanrelor.changzheng.adapter.DetailKeyValueAdapter.ViewHolder target) {
    target.frame = null;
    target.value = null;
    target.key = null;
  }
}
