/*
 * Binds the key field of a StringFactroyAdapter ViewHolder to the TextView found by the single-key
 * text id in the source, throwing IllegalStateException if it is absent; reset sets the field back
 * to null.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class StringFactroyAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.StringFactroyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296501' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view;
  }

  public static void reset(zj.health.patient.adapter.StringFactroyAdapter.ViewHolder target) {
    target.key = null;
  }
}
