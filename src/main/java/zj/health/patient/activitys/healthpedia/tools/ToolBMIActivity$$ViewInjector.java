/*
 * Binds ToolBMIActivity's two EditText fields and its submit button from a view source, and clears
 * the fields again in reset.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.lanrelor.changzheng.R;

/**
 * Field and method binding for Butter Knife's inner class annotations.
 */
public class ToolBMIActivity$$ViewInjector {
  /**
   * Each lookup must find its view, or an IllegalStateException stops the binding. Views are found
   * and cast in the order weight, height, then the button.
   */
  public static void inject(final Views.Finder finder, final ToolBMIActivity target, Object source) {
    View view;
    
    // Field injections.
    view = finder.findById(source, R.id.tool_bmi_edt_weight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296411' for field 'edtWeight' was not found. If this field binding is optional add '@Optional'.");
    }
    target.edtWeight = (EditText) view;
    
    view = finder.findById(source, R.id.tool_bmi_edt_high);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296409' for field 'edtHigh' was not found. If this field binding is optional add '@Optional'.");
    }
    target.edtHigh = (EditText) view;
    
    // Method injections.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for method 'bmi' was not found. If this method binding is optional add '@Optional'.");
    }
    // A click on the submit view calls target.bmi with that view cast to Button, so the view with
    // that id must be a Button.
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(android.view.View p0) {
            target.bmi((Button) p0);
          }
        }
    );
  }

  /**
   * Only the fields are cleared; the click listener stays on the button.
   */
  public static void reset(ToolBMIActivity target) {
    target.edtWeight = null;
    target.edtHigh = null;
  }
}
