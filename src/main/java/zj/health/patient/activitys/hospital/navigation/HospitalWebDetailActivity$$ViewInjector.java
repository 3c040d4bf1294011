/*
 * Binds the detail screen's views to its activity. inject looks up each id in source, stores the
 * square image in the target's image field, and wires three buttons so their clicks call
 * navigation, floor and perhery on the target. reset clears the stored image field. If any of the
 * four required views is missing, inject throws an IllegalStateException, so the layout must
 * contain every id before inject runs.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class HospitalWebDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity target, Object source) {
    View view;
    // The same local view variable is reused for each lookup, so each check and cast applies only
    // to the view found just before it.
    view = finder.findById(source, R.id.hospital_detail_description);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296366' for field 'image' was not found. If this field binding is optional add '@Optional'.");
    }
    target.image = (com.pelvofen.widget.SquareImageView) view;
    view = finder.findById(source, R.id.hospital_detail_navigation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296363' for method 'navigation' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener captures target, so every click is forwarded to the injected instance; the
    // clicked view p0 is not used.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.navigation();
        }
      }
    );
    view = finder.findById(source, R.id.hospital_detail_floor_navigation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296364' for method 'floor' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.floor();
        }
      }
    );
    view = finder.findById(source, R.id.hospital_detail_navigation_perihery);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296365' for method 'perhery' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.perhery();
        }
      }
    );
  }

  public static void reset(zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity target) {
    // Only the field binding is cleared; the click listeners stay attached to their views.
    target.image = null;
  }
}
