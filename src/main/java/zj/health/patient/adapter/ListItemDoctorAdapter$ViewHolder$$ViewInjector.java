/*
 * Binds and clears the four fields of the doctor row holder: the name, position and skill text
 * views and the photo image view, each looked up in the source view.
 */
package zj.health.patient.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemDoctorAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemDoctorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.doctor_good_at);
    // Every field is required: the first id not found throws IllegalStateException, and the fields
    // after it stay unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296481' for field 'goodAt' was not found. If this field binding is optional add '@Optional'.");
    }
    target.goodAt = (android.widget.TextView) view;
    view = finder.findById(source, R.id.doctor_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296478' for field 'image' was not found. If this field binding is optional add '@Optional'.");
    }
    // The photo is cast to NetworkedCacheableImageView, so the layout must use that widget for
    // this id or the cast throws ClassCastException.
    target.image = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.doctor_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296480' for field 'position' was not found. If this field binding is optional add '@Optional'.");
    }
    target.position = (android.widget.TextView) view;
    view = finder.findById(source, R.id.doctor_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296479' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (android.widget.TextView) view;
  }

  /**
   * Nulls all four references so the holder keeps no views.
   */
  public static void reset(zj.health.patient.adapter.ListItemDoctorAdapter.ViewHolder target) {
    target.goodAt = null;
    target.image = null;
    target.position = null;
    target.name = null;
  }
}
