/*
 * Binds the two text lines of a ListItemCallNumRegisterAdapter row: register_note_title_1 goes to
 * dep_cur_pos1 and register_note_title_3 goes to dep_cur_pos2. reset nulls both fields.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemCallNumRegisterAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.ListItemCallNumRegisterAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_note_title_1);
    // A missing id throws IllegalStateException naming the id and the field, so the layout must
    // contain both views.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_note_title_1 + "' for field 'dep_cur_pos1' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if that id holds a view that is not a TextView.
    target.dep_cur_pos1 = (TextView) view ;

    view = finder.findById(source, R.id.register_note_title_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_note_title_3 + "' for field 'dep_cur_pos2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.dep_cur_pos2 = (TextView) view ;

  }

  public static void reset(com.lanrelor.changzheng.adapter.ListItemCallNumRegisterAdapter.ViewHolder target) {
    target.dep_cur_pos1 = null;
    target.dep_cur_pos2 = null;
  }
}
