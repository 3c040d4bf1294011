/*
 * Looks up five views of a scheduling row by id and stores them in the matching holder fields in a
 * fixed order, and reset undoes the binding. Each lookup that returns null throws at once. A
 * layout missing any one of these ids therefore fails when the holder is built, not later during
 * data binding.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemRegisterDoctorAdapter$ChildViewHolder$$ViewInjector {
  /**
   * source is handed unchanged to finder, which decides how each id is searched.
   */
  public static void inject(Views.Finder finder, final ListItemRegisterDoctorAdapter.ChildViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_doctor_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296499' for field 'title_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    // title_layout and content_layout are kept as plain View without a cast, since the adapter
    // only switches their visibility.
    target.title_layout = view;
    view = finder.findById(source, R.id.register_list_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296469' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (android.widget.TextView) view;
    view = finder.findById(source, R.id.register_list_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296471' for field 'type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.type = (android.widget.TextView) view;
    view = finder.findById(source, R.id.register_list_time_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296470' for field 'desc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.desc = (android.widget.TextView) view;
    view = finder.findById(source, R.id.register_doctor_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296498' for field 'content_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content_layout = view;
  }

  /**
   * Sets all five fields back to null, releasing the references to the row's views.
   */
  public static void reset(ListItemRegisterDoctorAdapter.ChildViewHolder target) {
    target.title_layout = null;
    target.time = null;
    target.type = null;
    target.desc = null;
    target.content_layout = null;
  }
}
