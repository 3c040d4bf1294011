/*
 * Binds the single title TextView of a child header holder from its source, throwing as soon as
 * the layout lacks that id, and reset clears it again.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ListItemRegisterDoctorAdapter$ChildHeaderHolder$$ViewInjector {
  public static void inject(final Views.Finder finder, final ListItemRegisterDoctorAdapter.ChildHeaderHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_list_time_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296500' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (android.widget.TextView) view;
  }

  public static void reset(ListItemRegisterDoctorAdapter.ChildHeaderHolder target) {
    // Nulls the field so the holder no longer refers to the row's view.
    target.title = null;
  }
}
