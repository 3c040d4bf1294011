/*
 * Binds and clears the key and value text views of the vaccine row holder, looking each up in the
 * source view.
 */
package zj.health.patient.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemVaccineAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemVaccineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.key);
    // Both ids are required; if the first is missing, IllegalStateException is thrown before the
    // second field is bound.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296281' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (android.widget.TextView) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296282' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (android.widget.TextView) view;
  }

  public static void reset(zj.health.patient.adapter.ListItemVaccineAdapter.ViewHolder target) {
    // Nulls both references so the holder drops the row's views.
    target.key = null;
    target.value = null;
  }
}
