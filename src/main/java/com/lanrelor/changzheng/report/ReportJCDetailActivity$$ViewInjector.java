/*
 * Binds the view with id R.id.list_view to the activity's listview field, throwing
 * IllegalStateException when the source has no such view. reset sets the field back to null.
 */
package com.lanrelor.changzheng.report;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ReportJCDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final ReportJCDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.list_view
          + "' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
  }

  public static void reset(ReportJCDetailActivity target) {
    target.listview = null;
  }
}
