/*
 * Binds the views of UserRegisterDetailActivity from a finder source. Each required id is looked
 * up in turn, and a missing id ends in an IllegalStateException that names the id and the field or
 * method it was meant for. Each view that is found is cast into its field on the activity. The
 * submit id is looked up a second time to attach a click listener that calls the activity's cancle
 * method. reset sets the three view fields back to null.
 */
package com.lanrelor.changzheng.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

public class UserRegisterDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.user.UserRegisterDetailActivity target, Object source) {
    View view;
    // Each cast below assumes the layout holds the matching widget type, and a view of another
    // type throws ClassCastException.
    view = finder.findById(source, R.id.register_tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.register_tip + "' for field 'tag' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.tag = (TextView) view;
    }
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.list_view + "' for field 'list' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.list = (LinearListView) view;
    }
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.submit + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.submit = (Button) view;
    }
    // This second lookup of the same id serves the click binding, so submit is both stored in a
    // field and wired to cancle.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.submit + "' for method 'cancle' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.cancle();
        }
      });
    }
  }

  public static void reset(com.lanrelor.changzheng.user.UserRegisterDetailActivity target) {
    target.tag = null;
    target.list = null;
    target.submit = null;
  }
}
