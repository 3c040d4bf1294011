/*
 * Binds the title TextView and the RadioGroup of ListItemCommentAdapter.ViewHolder to views found
 * under a source by fixed view ids. inject looks the two views up in turn and throws
 * IllegalStateException if either is absent. reset nulls both fields so the holder stops
 * referencing the views.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Views;

public class ListItemCommentAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, ListItemCommentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427461);
    // A missing view is fatal rather than left null, because the field binding is required.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427461' for field 'tv_title' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.titleView = (TextView) view;
    }

    view = finder.findById(source, 2131427794);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427794' for field 'rg' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.radioGroup = (RadioGroup) view;
    }

  }

  public static void reset(ListItemCommentAdapter.ViewHolder target) {
    target.titleView = null;
    target.radioGroup = null;
  }
}
