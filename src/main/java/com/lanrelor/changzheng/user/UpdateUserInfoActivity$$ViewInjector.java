/*
 * Binds the update-profile activity's views by id from the given source and sends clicks on submit
 * and help to the activity's methods of the same names; reset clears the bound fields. Lookups run
 * in a fixed order, and the first view that is missing aborts with IllegalStateException, so the
 * fields after it stay unset.
 */
package com.lanrelor.changzheng.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class UpdateUserInfoActivity$$ViewInjector {
  /**
   * source goes unchanged to finder for every lookup, and each found view is cast to the declared
   * type of its field.
   */
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.user.UpdateUserInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    // The anonymous listener calls back through the final target, so the click always reaches the
    // activity that was injected here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.submit();
        }
      });
    // man and feman are two separate radio buttons; the activity reads only man.isChecked() to
    // choose the sex code.
    view = finder.findById(source, R.id.user_update_sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296437' for field 'man' was not found. If this field binding is optional add '@Optional'.");
    }
    target.man = (RadioButton) view;
    view = finder.findById(source, R.id.user_update_sex_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296438' for field 'feman' was not found. If this field binding is optional add '@Optional'.");
    }
    target.feman = (RadioButton) view;
    view = finder.findById(source, R.id.user_update_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296436' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (EditText) view;
    // The user_update_treate view fills identifyNo, the field that holds the patient id.
    view = finder.findById(source, R.id.user_update_treate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296440' for field 'identifyNo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.identifyNo = (EditText) view;
    view = finder.findById(source, R.id.user_update_idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296439' for field 'idcard' was not found. If this field binding is optional add '@Optional'.");
    }
    target.idcard = (EditText) view;
    // help has a click handler but no field, so reset has nothing to clear for it.
    view = finder.findById(source, R.id.user_treate_help);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296316' for method 'help' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.help();
        }
      });
  }

  /**
   * Nulls each field that inject set, so the activity no longer holds its views; the click
   * listeners on the views are left in place.
   */
  public static void reset(com.lanrelor.changzheng.user.UpdateUserInfoActivity target) {
    target.submit = null;
    target.man = null;
    target.feman = null;
    target.name = null;
    target.identifyNo = null;
    target.idcard = null;
  }
}
