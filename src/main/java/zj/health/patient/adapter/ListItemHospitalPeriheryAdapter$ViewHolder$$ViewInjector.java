/*
 * Binds and clears the distance, name and address text views of the nearby-place row holder,
 * looking each up in the source view.
 */
package zj.health.patient.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class ListItemHospitalPeriheryAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemHospitalPeriheryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.hospital_perihery_distance);
    // The three lookups run in order, and the first missing id throws IllegalStateException, so
    // fields bound before it stay set while later ones stay null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296482' for field 'distance' was not found. If this field binding is optional add '@Optional'.");
    }
    target.distance = (android.widget.TextView) view;
    view = finder.findById(source, R.id.hospital_perihery_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296483' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.hospital_perihery_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296484' for field 'address' was not found. If this field binding is optional add '@Optional'.");
    }
    // All three are cast to TextView, so the layout must use TextView or a subclass for these ids.
    target.address = (android.widget.TextView) view;
  }

  public static void reset(zj.health.patient.adapter.ListItemHospitalPeriheryAdapter.ViewHolder target) {
    target.distance = null;
    target.name = null;
    target.address = null;
  }
}
