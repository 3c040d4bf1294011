/*
 * Fills and clears the assay row holder's single text field, looking it up in a source view
 * through the finder.
 */
package zj.health.patient.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemAssayAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemAssayAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    // A missing view throws instead of leaving key null, so init can use the field without checks.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296501' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (android.widget.TextView) view;
  }

  public static void reset(zj.health.patient.adapter.ListItemAssayAdapter.ViewHolder target) {
    target.key = null;
  }
}
