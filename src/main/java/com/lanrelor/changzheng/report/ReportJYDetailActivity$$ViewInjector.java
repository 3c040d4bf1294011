/*
 * Binds the two LinearListView fields, listItem and infoItem, from their view ids, in that order.
 * A missing view throws IllegalStateException. Because listItem is assigned before infoItem is
 * looked up, a failure on infoItem leaves listItem already set. reset sets both fields back to
 * null.
 */
package com.lanrelor.changzheng.report;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

public class ReportJYDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final ReportJYDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_report_jy_list_item);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.report_report_jy_list_item
          + "' for field 'listItem' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listItem = (LinearListView) view;
    view = finder.findById(source, R.id.report_report_jy_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.report_report_jy_info
          + "' for field 'infoItem' was not found. If this field binding is optional add '@Optional'.");
    }
    target.infoItem = (LinearListView) view;
  }

  public static void reset(ReportJYDetailActivity target) {
    target.listItem = null;
    target.infoItem = null;
  }
}
