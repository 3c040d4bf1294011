/*
 * Binds TreatNumHelpActivity's single ImageView field to image_report_help in source, throwing
 * IllegalStateException if that id is absent; reset sets the field back to null.
 */
package com.lanrelor.changzheng.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class TreatNumHelpActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final TreatNumHelpActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.image_report_help);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.image_report_help + "' for field 'report_help_pic' was not found. If this field binding is optional add '@Optional'.");
    }
    // The element must be an ImageView, or the cast throws.
    target.report_help_pic = (ImageView) view;
  }

  public static void reset(TreatNumHelpActivity target) {
    target.report_help_pic = null;
  }
}
