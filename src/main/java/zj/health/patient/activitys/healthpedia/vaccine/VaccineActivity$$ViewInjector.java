/*
 * Binds a VaccineActivity's date picker and hooks three clickable views to its note, all and now
 * methods. inject finds each view by numeric id and throws IllegalStateException, naming the field
 * or method, when one is missing. It then either stores the cast view or sets a listener that
 * calls the matching target method. reset clears only datePicker.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.view.View;

import butterknife.Views;

public class VaccineActivity$$ViewInjector {
  /**
   * target is final so that each anonymous listener can reach it. Lookups stop at the first
   * missing view, so any views after it get no field or listener.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.vaccine.VaccineActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131296278);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296278' for field 'datePicker' was not found. If this field binding is optional add '@Optional'.");
    }
    target.datePicker = (com.pelvofen.widget.date.WheelDatePicker) view;
    view = finder.findById(source, 2131296265);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296265' for method 'note' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.note();
        }
      }
    );
    view = finder.findById(source, 2131296455);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296455' for method 'all' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.all();
        }
      }
    );
    view = finder.findById(source, 2131296456);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296456' for method 'now' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.now();
        }
      }
    );
  }
  /**
   * The listeners set in inject stay on their views; only the field reference is cleared.
   */
  public static void reset(zj.health.patient.activitys.healthpedia.vaccine.VaccineActivity target) {
    target.datePicker = null;
  }
}
