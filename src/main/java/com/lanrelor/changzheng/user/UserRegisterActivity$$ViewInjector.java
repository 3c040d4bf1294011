/*
 * Binds the registration activity's views by id and sends clicks on submit and on the code button
 * to submit and getNum; reset clears the bound fields. Views are looked up in a fixed order, and
 * the first one missing aborts with IllegalStateException.
 */
package com.lanrelor.changzheng.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class UserRegisterActivity$$ViewInjector {
  /**
   * Each view is cast to its field's declared type, so a layout view of another type fails with
   * ClassCastException.
   */
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.user.UserRegisterActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296277' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.submit();
        }
      });
    view = finder.findById(source, R.id.user_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296447' for field 'pass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pass = (EditText) view;
    view = finder.findById(source, R.id.user_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296451' for field 'phone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.phone = (EditText) view;
    // user_config_num is both the getCodeButton field and the getNum click target, so the button
    // the countdown disables is the same one that requests a code.
    view = finder.findById(source, R.id.user_config_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296453' for field 'getCodeButton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.getCodeButton = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296453' for method 'getNum' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.getNum();
        }
      });
    // Its text is the third value passed to UserRegisterTask.setParams.
    view = finder.findById(source, R.id.user_ver);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296452' for field 'user_ver' was not found. If this field binding is optional add '@Optional'.");
    }
    target.user_ver = (EditText) view;
    // configPass is the repeated password, compared with pass before registering.
    view = finder.findById(source, R.id.user_config_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296443' for field 'configPass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.configPass = (EditText) view;
  }

  /**
   * Clears each bound field; the click listeners attached to the views remain.
   */
  public static void reset(com.lanrelor.changzheng.user.UserRegisterActivity target) {
    target.submit = null;
    target.pass = null;
    target.phone = null;
    target.getCodeButton = null;
    target.user_ver = null;
    target.configPass = null;
  }
}
