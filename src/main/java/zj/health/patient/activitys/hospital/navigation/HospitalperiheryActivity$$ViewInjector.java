/*
 * Binds the nearby-places screen's views to its activity. inject looks up the four category
 * buttons, the sliding layer, the map view and the header's small right button by id in source,
 * stores each one in its target field and hooks up click listeners. The four category buttons all
 * pass the clicked view to chooseCategory, and the header button calls open to toggle the sliding
 * layer. A missing required view makes inject throw an IllegalStateException naming the field or
 * method, and reset nulls the six stored fields.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class HospitalperiheryActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.navigation.HospitalperiheryActivity target, Object source) {
    View view;
    // Each category button goes through the same steps: look it up, check it, store it in its
    // field, then attach a listener to that same view.
    view = finder.findById(source, R.id.hospital_perihery_bank);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296373' for field 'bank' was not found. If this field binding is optional add '@Optional'.");
    }
    target.bank = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296373' for method 'chooseCategory' was not found. If this method binding is optional add '@Optional'.");
    }
    // All four category buttons call chooseCategory, which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Here p0 is the bank button itself, so chooseCategory disables it and maps its id to
          // category 3.
          target.chooseCategory(p0);
        }
      }
    );
    // The sliding layer gets no listener; it is stored only so that open and the back-key handling
    // can query and toggle it.
    view = finder.findById(source, R.id.sliding_layer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296375' for field 'layer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layer = (com.pelvofen.widget.slidinglayer.SlidingLayer) view;
    view = finder.findById(source, R.id.hospital_perihery_hotel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296372' for field 'hotel' was not found. If this field binding is optional add '@Optional'.");
    }
    target.hotel = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296372' for method 'chooseCategory' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.chooseCategory(p0);
        }
      }
    );
    view = finder.findById(source, R.id.hospital_perihery_medicine_store);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296371' for field 'medicineStore' was not found. If this field binding is optional add '@Optional'.");
    }
    target.medicineStore = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296371' for method 'chooseCategory' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.chooseCategory(p0);
        }
      }
    );
    // The map view is only stored here; the activity makes its lifecycle calls.
    view = finder.findById(source, R.id.mapview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296275' for field 'mMapView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mMapView = (com.baidu.mapapi.map.MapView) view;
    view = finder.findById(source, R.id.hospital_perihery_station);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296374' for field 'station' was not found. If this field binding is optional add '@Optional'.");
    }
    target.station = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296374' for method 'chooseCategory' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.chooseCategory(p0);
        }
      }
    );
    // The header's right button is bound only to a method, so it has no field and reset has
    // nothing to clear for it.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296265' for method 'open' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.open();
        }
      }
    );
  }

  public static void reset(zj.health.patient.activitys.hospital.navigation.HospitalperiheryActivity target) {
    // Clearing the fields drops the activity's view references, while listeners already set on
    // those views are left in place.
    target.bank = null;
    target.layer = null;
    target.hotel = null;
    target.medicineStore = null;
    target.mMapView = null;
    target.station = null;
  }
}
