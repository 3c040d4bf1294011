/*
 * Binds and clears the delete button and text view of the symptom row holder, looking each up in
 * the source view.
 */
package zj.health.patient.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemSymptomAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemSymptomAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_delete);
    // A missing id throws IllegalStateException. The button is cast to Button, so the layout must
    // use that widget or a subclass.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296475' for field 'delete' was not found. If this field binding is optional add '@Optional'.");
    }
    target.delete = (android.widget.Button) view;
    view = finder.findById(source, R.id.list_item_delete_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296474' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.text = (android.widget.TextView) view;
  }

  public static void reset(zj.health.patient.adapter.ListItemSymptomAdapter.ViewHolder target) {
    // Clearing both fields drops the holder's view references.
    target.delete = null;
    target.text = null;
  }
}
