/*
 * Binds HospitalViewActivity's image field to the ImageView with id hospital_view_image found
 * through the finder, and reset clears that field again.
 */
package com.lanrelor.changzheng.floor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class HospitalViewActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.floor.HospitalViewActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.hospital_view_image);
    // The binding is required, so a layout without this view fails at once with
    // IllegalStateException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.hospital_view_image + "' for field 'image' was not found. If this field binding is optional add '@Optional'.");
    }
    target.image = (ImageView) view;
  }

  public static void reset(com.lanrelor.changzheng.floor.HospitalViewActivity target) {
    // Dropping the reference lets the view be released with the activity.
    target.image = null;
  }
}
