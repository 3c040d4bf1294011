/*
 * Binds the pager, tab strip and back button of DepartmentPayRecordActivity. Each id is looked up
 * in the source and cast to the field's type, and any id that is not found throws
 * IllegalStateException. reset sets the same three fields back to null.
 */
package com.lanrelor.changzheng.department;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.pelvofen.widget.PagerSlidingTabStrip;

public class DepartmentPayRecordActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.department.DepartmentPayRecordActivity target, Object source) {
    View view;
    // Lookups run in the order pager, tabs, back. A missing later view therefore leaves the
    // earlier fields already set when the exception is thrown.
    view = finder.findById(source,2131427346);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427346' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pager = (ViewPager) view;
    view = finder.findById(source,2131427612);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427612' for field 'tabs' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findById(source,2131427332);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427332' for field 'back' was not found. If this field binding is optional add '@Optional'.");
    }
    target.back = (ImageView) view;
  }

  /**
   * Clears the references so the target no longer holds the views.
   */
  public static void reset(DepartmentPayRecordActivity target) {
    target.pager = null;
    target.tabs = null;
    target.back = null;
  }
}
