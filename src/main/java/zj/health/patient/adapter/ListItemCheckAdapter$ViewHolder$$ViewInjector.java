/*
 * Binds and clears the checkbox and text fields of the check-list row holder, looking each up in
 * the source view.
 */
package zj.health.patient.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemCheckAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemCheckAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_check);
    // Each lookup fails fast with an IllegalStateException, so a layout lacking either id breaks
    // when the holder is built, not later in init.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296473' for field 'check' was not found. If this field binding is optional add '@Optional'.");
    }
    target.check = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.list_item_check_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296472' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.text = (android.widget.TextView) view;
  }

  public static void reset(zj.health.patient.adapter.ListItemCheckAdapter.ViewHolder target) {
    // Dropping both references ends the holder's hold on the row's views.
    target.check = null;
    target.text = null;
  }
}
