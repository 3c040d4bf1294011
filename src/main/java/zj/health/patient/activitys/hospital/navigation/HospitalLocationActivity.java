/*
 * Shows on a map the hospital given in the "model" extra. onCreate reads the model, centres the
 * map on its coordinates at zoom 16, adds one marker overlay and refreshes the view. The map
 * view's own resume, pause and destroy methods are called from the matching lifecycle methods, so
 * the map follows the activity's lifecycle.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.HospitalLocationModel;
import zj.health.patient.uitls.NumberUtils;

/**
 * The hospital on the map: centred on it, with its marker, from the "model" extra.
 */
public class HospitalLocationActivity extends BaseActivity {

    /**
     * A layer of place markers on a map.
     */
    public static class OverlayHospital extends ItemizedOverlay<OverlayItem> {
        /**
         * Passes the marker and the map view to ItemizedOverlay; items are added afterwards by the
         * caller.
         */
        public OverlayHospital(Drawable marker, MapView mapView) {
            super(marker, mapView);
        }
    }

    private MapView mMapView;

    private HospitalLocationModel locationModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_location);
        mMapView = (MapView) findViewById(R.id.mapview);
        // The extra must be present: if the model is missing, the next line throws
        // NullPointerException.
        locationModel = getIntent().getParcelableExtra("model");
        new HeaderView(this).setTitle(locationModel.name);

        // GeoPoint takes latitude first, then longitude; both values go through
        // NumberUtils.toMicroDegrees.
        GeoPoint point = new GeoPoint(NumberUtils.toMicroDegrees(locationModel.latitude), NumberUtils.toMicroDegrees(locationModel.longitude));
        MapController controller = mMapView.getController();
        controller.setZoom(16);
        controller.setCenter(point);

        Drawable marker = getResources().getDrawable(R.drawable.ico_baidu_hospital);
        // The marker's title is the hospital name and its snippet is the city.
        OverlayItem item = new OverlayItem(point, locationModel.name, locationModel.city);
        item.setMarker(marker);
        OverlayHospital overlay = new OverlayHospital(marker, mMapView);
        overlay.addItem(item);
        mMapView.getOverlays().add(overlay);
        // Redraws the map so the added overlay appears.
        mMapView.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the map view before the activity's own teardown runs.
        mMapView.destroy();
        super.onDestroy();
    }
}
