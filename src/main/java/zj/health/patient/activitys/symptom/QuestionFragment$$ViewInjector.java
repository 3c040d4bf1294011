/*
 * Finds the question screen's list, previous and next buttons, position label and title inside
 * source, stores them in QuestionFragment's fields, and sends clicks on the two buttons to last()
 * and next(). If a view is missing, inject throws IllegalStateException naming the field or
 * method, so the layout must contain all five ids. reset nulls the fields; the listeners stay on
 * the old views.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class QuestionFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.symptom.QuestionFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296268' for field 'listView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listView = (ListView) view;
    // The last button is used both as a field and as a click target; the listener is attached to
    // the same view right after the field is set.
    view = finder.findById(source, R.id.last);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296280' for field 'last' was not found. If this field binding is optional add '@Optional'.");
    }
    target.last = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296280' for method 'last' was not found. If this method binding is optional add '@Optional'.");
    }
    // A click calls target.last(), which posts a PositionEvent for the previous question.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.last();
        }
      });
    // The position label and the title are bound only as fields and have no click handling.
    view = finder.findById(source, R.id.symptom_question_current);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296336' for field 'current' was not found. If this field binding is optional add '@Optional'.");
    }
    target.current = (TextView) view;
    view = finder.findById(source, R.id.symptom_question_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296335' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296279' for field 'next' was not found. If this field binding is optional add '@Optional'.");
    }
    target.next = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296279' for method 'next' was not found. If this method binding is optional add '@Optional'.");
    }
    // A click calls target.next(), which posts a PositionEvent for the following question.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.next();
        }
      });
  }

  /**
   * Called from QuestionFragment.onDestroyView so the fragment holds no view references once its
   * view is gone.
   */
  public static void reset(zj.health.patient.activitys.symptom.QuestionFragment target) {
    target.listView = null;
    target.last = null;
    target.current = null;
    target.title = null;
    target.next = null;
  }
}
