/*
 * Binds the value and key text views of a DetailKeyValueNoArrowAdapter row holder by id. reset
 * nulls both fields, so the holder no longer refers to the row's views.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class DetailKeyValueNoArrowAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.DetailKeyValueNoArrowAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.value);
    // Any id absent from source throws IllegalStateException, so the row layout must contain both
    // value and key.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.value + "' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (TextView) view ;

    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.key + "' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view ;

  }

  public static void reset(com.lanrelor.changzheng.adapter.DetailKeyValueNoArrowAdapter.ViewHolder target) {
    target.value = null;
    target.key = null;
  }
}
