/*
 * Finds the submit button, list view, empty-text view and header_right_small view inside source.
 * The first three are stored in the activity's fields, and clicks on submit and header_right_small
 * are sent to the activity's submit() and add(). If any of these views is missing, inject throws
 * IllegalStateException naming the field or method. reset nulls the three fields but leaves the
 * click listeners in place.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class PossibleListAcvity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.symptom.PossibleListAcvity target, Object source) {
    View view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    // target is a final parameter captured by the listener, so clicks reach submit() on this same
    // activity instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.submit();
        }
      });
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296268' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
    view = finder.findById(source, R.id.emptyview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296271' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
    }
    target.empty = (TextView) view;
    // header_right_small only gets a click handler and no field holds it, which is why reset does
    // not touch it.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296265' for method 'add' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.add();
        }
      });
  }

  /**
   * Clears the bound view references; the click listeners stay attached to the views.
   */
  public static void reset(zj.health.patient.activitys.symptom.PossibleListAcvity target) {
    target.submit = null;
    target.listview = null;
    target.empty = null;
  }
}
