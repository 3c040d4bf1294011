/*
 * Binds the five RadioGroup fields of ToolHeptitesbActivity and routes clicks on the submit view
 * to its submit method; reset clears those fields.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Views;

import com.lanrelor.changzheng.R;

/**
 * Field and method binding for Butter Knife's inner class annotations.
 */
public class ToolHeptitesbActivity$$ViewInjector {
  /**
   * Groups are looked up in the order D, A, E, B, C. The first missing view throws
   * IllegalStateException, leaving earlier fields already set and the later ones and the click
   * listener untouched.
   */
  public static void inject(final Views.Finder finder, final ToolHeptitesbActivity target, Object source) {
    View view;
    
    // Field injections.
    view = finder.findById(source, R.id.tool_heptitesb_rg_d);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296415' for field 'rgD' was not found. If this field binding is optional add '@Optional'.");
    }
    // Each found view is cast without a check, so a view of another type at that id throws
    // ClassCastException.
    target.rgD = (RadioGroup) view;
    
    view = finder.findById(source, R.id.tool_heptitesb_rg_a);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296412' for field 'rgA' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rgA = (RadioGroup) view;
    
    view = finder.findById(source, R.id.tool_heptitesb_rg_e);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296416' for field 'rgE' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rgE = (RadioGroup) view;
    
    view = finder.findById(source, R.id.tool_heptitesb_rg_b);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296413' for field 'rgB' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rgB = (RadioGroup) view;
    
    view = finder.findById(source, R.id.tool_heptitesb_rg_c);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296414' for field 'rgC' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rgC = (RadioGroup) view;
    
    // Method injections.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener calls submit without passing the clicked view.
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(android.view.View p0) {
            target.submit();
          }
        }
    );
  }

  /**
   * Nulls the five group fields; the listener on the submit view is not removed.
   */
  public static void reset(ToolHeptitesbActivity target) {
    target.rgD = null;
    target.rgA = null;
    target.rgE = null;
    target.rgB = null;
    target.rgC = null;
  }
}
