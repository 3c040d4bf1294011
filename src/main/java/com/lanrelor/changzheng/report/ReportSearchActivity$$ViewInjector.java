/*
 * Binds ReportSearchActivity's pager and tabs fields to the views with ids R.id.pager and
 * R.id.tabs, found in source through the given finder. reset clears both fields again.
 */
package com.lanrelor.changzheng.report;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.PagerSlidingTabStrip;

public class ReportSearchActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final ReportSearchActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pager);
    // A missing view throws at once, so when the pager is absent the tabs field is never assigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296267' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.pager = (ViewPager) view;
    }
    view = finder.findById(source, R.id.tabs);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296382' for field 'tabs' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.tabs = (PagerSlidingTabStrip) view;
    }
  }

  public static void reset(ReportSearchActivity target) {
    target.pager = null;
    target.tabs = null;
  }
}
