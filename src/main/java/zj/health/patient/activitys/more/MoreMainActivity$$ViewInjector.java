/*
 * Connects MoreMainActivity to its layout. It stores the version text view in the activity's field
 * and attaches click listeners that call update, feedback and service on three other views. Each
 * lookup throws IllegalStateException naming the id and the binding when the view is missing.
 */
package zj.health.patient.activitys.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class MoreMainActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final MoreMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.more_version_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296378' for field 'version' was not found. If this field binding is optional add '@Optional'.");
    }
    target.version = (android.widget.TextView) view;
    // Click-only views are not kept in fields; each listener holds the final target and calls its
    // method directly.
    view = finder.findById(source, R.id.more_update);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296380' for method 'update' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.update();
        }
      });
    view = finder.findById(source, R.id.more_feedback);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296381' for method 'feedback' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.feedback();
        }
      });
    view = finder.findById(source, R.id.more_service_role);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296379' for method 'service' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.service();
        }
      });
  }

  /**
   * version is the only stored reference, so it is the only field cleared; the listeners remain on
   * their views.
   */
  public static void reset(MoreMainActivity target) {
    target.version = null;
  }
}
