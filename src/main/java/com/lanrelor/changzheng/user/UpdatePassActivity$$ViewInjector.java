/*
 * Binds UpdatePassActivity's three EditText fields and its submit Button from source, and attaches
 * a click listener that calls target.submit(). Each missing id throws IllegalStateException naming
 * the field or method, so all four ids must exist in the layout. reset nulls the four field
 * references, but the listener stays on the button.
 */
package com.lanrelor.changzheng.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class UpdatePassActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final UpdatePassActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_config_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_config_pass + "' for field 'configPass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.configPass = (EditText) view;

    view = finder.findById(source, R.id.user_new_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_new_pass + "' for field 'newPass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.newPass = (EditText) view;

    // submit is both stored as a field and used for the click listener, which ignores the clicked
    // view.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.submit + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (Button) view;

    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.submit + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v) {
          target.submit();
        }
      }
    );

    view = finder.findById(source, R.id.user_old_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.user_old_pass + "' for field 'oldPass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.oldPass = (EditText) view;
  }

  public static void reset(UpdatePassActivity target) {
    target.configPass = null;
    target.newPass = null;
    target.submit = null;
    target.oldPass = null;
  }
}
