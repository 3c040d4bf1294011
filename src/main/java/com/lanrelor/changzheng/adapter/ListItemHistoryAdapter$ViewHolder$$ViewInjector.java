/*
 * Binds a ListItemHistoryAdapter row's seven text views to its ViewHolder. Four of them show the
 * record's label, description, date and status, and three serve as cancel, delete and comment
 * buttons. Each id must exist in the row or IllegalStateException is thrown, and reset nulls all
 * seven fields.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemHistoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.ListItemHistoryAdapter.ViewHolder target, Object source) {
    View view;
    // The first two ids match the ones bound as titleText and sourceText in the health row
    // injector, and 2131427676 matches its flagIcon. These layouts share those ids.
    view = finder.findById(source, 2131427540);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427540' for field 'item1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titleView = (TextView) view;

    view = finder.findById(source, 2131427541);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427541' for field 'item2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.subtitleView = (TextView) view;

    view = finder.findById(source, 2131427676);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427676' for field 'item3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.detailView = (TextView) view;

    view = finder.findById(source, 2131427677);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427677' for field 'item4' was not found. If this field binding is optional add '@Optional'.");
    }
    target.statusView = (TextView) view;

    view = finder.findById(source, 2131427649);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427649' for field 'btn_1' was not found. If this field binding is optional add '@Optional'.");
    }
    // The three buttons are TextViews. ListItemHistoryAdapter.ViewHolder attaches their click
    // listeners and sets their visibility.
    target.cancelButton = (TextView) view;

    view = finder.findById(source, 2131427650);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427650' for field 'btn_2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.deleteButton = (TextView) view;

    view = finder.findById(source, 2131427651);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427651' for field 'btn_3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.commentButton = (TextView) view;

  }

  /**
   * Nulls every bound field, so the holder no longer refers to the row's views.
   */
  public static void reset(com.lanrelor.changzheng.adapter.ListItemHistoryAdapter.ViewHolder target) {
    target.titleView = null;
    target.subtitleView = null;
    target.detailView = null;
    target.statusView = null;
    target.cancelButton = null;
    target.deleteButton = null;
    target.commentButton = null;
  }
}
