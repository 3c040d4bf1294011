/*
 * Binds the six views of a screen header to a HeaderView and wires the left small button to its
 * back method. inject finds each view by id in source through the finder. It throws an
 * IllegalStateException naming the field when a view is missing, and casts each view to its
 * field's type. Only one click listener is set, so the other buttons get no handlers here. reset
 * nulls all six fields.
 */
package zj.health.patient;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class HeaderView$$ViewInjector {
  /**
   * Order matters on failure: a missing view aborts at that point, leaving fields bound earlier
   * set and later ones unset.
   */
  public static void inject(final Views.Finder finder, final zj.health.patient.HeaderView target, Object source) {
    View view;
    view = finder.findById(source, R.id.header_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296340' for field 'progressBar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.header_right_large);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296266' for field 'rightLarge' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rightLarge = (ImageButton) view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296265' for field 'rightSmall' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rightSmall = (ImageButton) view;
    view = finder.findById(source, R.id.header_left_large);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296263' for field 'leftLarge' was not found. If this field binding is optional add '@Optional'.");
    }
    target.leftLarge = (ImageButton) view;
    view = finder.findById(source, R.id.header_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296264' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296262' for field 'leftSmall' was not found. If this field binding is optional add '@Optional'.");
    }
    target.leftSmall = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296262' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener ignores the clicked view and calls target.back(), which finishes the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.back();
        }
      }
    );
  }

  /**
   * Clears only the field references; the click listener stays on the left small button.
   */
  public static void reset(zj.health.patient.HeaderView target) {
    target.progressBar = null;
    target.rightLarge = null;
    target.rightSmall = null;
    target.leftLarge = null;
    target.title = null;
    target.leftSmall = null;
  }
}
