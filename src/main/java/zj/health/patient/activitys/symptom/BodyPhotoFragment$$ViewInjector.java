/*
 * Binds BodyPhotoFragment's five views from the inflated root. It wires three of them to handlers:
 * flip, changeAge, which receives the clicked view, and changeSex. Each required id is looked up
 * once, and a missing view throws IllegalStateException naming the id and the binding. reset nulls
 * all five fields.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class BodyPhotoFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final BodyPhotoFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.symptom_body_flip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296408' for field 'flip' was not found. If this field binding is optional add '@Optional'.");
    }
    target.flip = (android.widget.Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296408' for method 'flip' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          // The flip button is both stored in a field and given this listener, so the fragment can
          // change its background inside flip().
          target.flip();
        }
      });
    view = finder.findById(source, R.id.symptom_age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296407' for field 'age' was not found. If this field binding is optional add '@Optional'.");
    }
    target.age = (android.widget.Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296407' for method 'changeAge' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          // changeAge receives the clicked view p0 so the age popup can be anchored to the age
          // button.
          target.changeAge(p0);
        }
      });
    view = finder.findById(source, R.id.symptom_photo_rear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296404' for field 'rear' was not found. If this field binding is optional add '@Optional'.");
    }
    // rear and front are bound without listeners; taps on them go through the fragment's
    // PhotoViewAttacher instead.
    target.rear = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.symptom_sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296406' for field 'sex' was not found. If this field binding is optional add '@Optional'.");
    }
    target.sex = (android.widget.RadioButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296406' for method 'changeSex' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          // changeSex ignores the radio button's own state and sets the checked state itself from
          // isMan.
          target.changeSex();
        }
      });
    view = finder.findById(source, R.id.symptom_photo_front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296405' for field 'front' was not found. If this field binding is optional add '@Optional'.");
    }
    target.front = (android.widget.ImageView) view;
  }

  /**
   * This clears every field that inject set, so no bound view outlives the fragment's view.
   */
  public static void reset(BodyPhotoFragment target) {
    target.flip = null;
    target.age = null;
    target.rear = null;
    target.sex = null;
    target.front = null;
  }
}
