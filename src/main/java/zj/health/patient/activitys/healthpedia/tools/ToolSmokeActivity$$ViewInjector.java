/*
 * Binds the smoking self-test screen's views to the fields of a ToolSmokeActivity and wires its
 * submit control. inject looks up each view by numeric id through the finder and throws
 * IllegalStateException if any one is absent. Otherwise it casts the view to the field's widget
 * type and stores it. reset clears the same five fields. The activity calls inject after setting
 * its layout, so that the lookups can find the views.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;

import butterknife.Views;

public class ToolSmokeActivity$$ViewInjector {
  /**
   * source is what the finder searches. target is final so that the click listener below can call
   * back into it. Lookups stop at the first missing view, so any later fields are left unbound.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.tools.ToolSmokeActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131296419);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296419' for field 'edtAcount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.edtAcount = (android.widget.EditText) view;
    view = finder.findById(source, 2131296418);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296418' for field 'edtTime' was not found. If this field binding is optional add '@Optional'.");
    }
    target.edtTime = (android.widget.EditText) view;
    view = finder.findById(source, 2131296420);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296420' for field 'radioHigh' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radioHigh = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131296422);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296422' for field 'radioLow' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radioLow = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131296421);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296421' for field 'radioNormal' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radioNormal = (android.widget.RadioButton) view;
    view = finder.findById(source, 2131296277);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    // Only this view gets a listener, and every click on it runs target.submit().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.submit();
        }
      }
    );
  }
  /**
   * Nulls the five view fields, but the submit listener set in inject stays on its view.
   */
  public static void reset(zj.health.patient.activitys.healthpedia.tools.ToolSmokeActivity target) {
    target.edtAcount = null;
    target.edtTime = null;
    target.radioHigh = null;
    target.radioLow = null;
    target.radioNormal = null;
  }
}
