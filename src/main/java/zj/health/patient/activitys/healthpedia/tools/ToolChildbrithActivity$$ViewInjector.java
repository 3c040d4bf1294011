/*
 * Binds ToolChildbrithActivity's WheelDatePicker field and routes clicks on the submit view to its
 * submit method; reset clears the field.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.date.WheelDatePicker;

/**
 * Field and method binding for Butter Knife's inner class annotations.
 */
public class ToolChildbrithActivity$$ViewInjector {
  /**
   * A missing view throws IllegalStateException. The picker is assigned before the button is
   * looked up, so a missing button leaves the field already set.
   */
  public static void inject(final Views.Finder finder, final ToolChildbrithActivity target, Object source) {
    View view;
    
    // Field injections.
    view = finder.findById(source, R.id.vaccine_wheel_date_picker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296278' for field 'datePicker' was not found. If this field binding is optional add '@Optional'.");
    }
    target.datePicker = (WheelDatePicker) view;
    
    // Method injections.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(android.view.View p0) {
            target.submit();
          }
        }
    );
  }

  /**
   * The click listener set in inject is left on the button.
   */
  public static void reset(ToolChildbrithActivity target) {
    target.datePicker = null;
  }
}
