/*
 * Binds FeedBackActivity's three views from the source by resource id and wires the submit
 * button's click to the activity's feedback method. inject looks up each id, throws
 * IllegalStateException naming the id and the binding when a required view is missing, and
 * otherwise stores the view in the matching field. reset nulls those same fields so the views can
 * be released.
 */
package zj.health.patient.activitys.more;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class FeedBackActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final FeedBackActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.feedback_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296331' for field 'feedback_submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.feedback_submit = (android.widget.Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296331' for method 'feedback' was not found. If this method binding is optional add '@Optional'.");
    }
    // The submit button view found above gets both the field binding and this listener, which
    // calls feedback().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.feedback();
        }
      });
    // view is reused for each lookup, so the first missing id in this order is the one reported.
    view = finder.findById(source, R.id.feedback_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296329' for field 'feedback_content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.feedback_content = (android.widget.EditText) view;
    view = finder.findById(source, R.id.feedback_userinfo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296330' for field 'feedback_userinfo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.feedback_userinfo = (android.widget.EditText) view;
  }

  /**
   * Only the fields are cleared here; the click listener stays attached to the submit button view.
   */
  public static void reset(FeedBackActivity target) {
    target.feedback_submit = null;
    target.feedback_content = null;
    target.feedback_userinfo = null;
  }
}
