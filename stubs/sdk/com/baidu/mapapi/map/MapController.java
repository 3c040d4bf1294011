// Stand-in for Baidu's map SDK MapController: sets the centre and zoom level its MapView keeps.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint center) {
        mapView.center = center;
        mapView.invalidate();
    }

    public void setZoom(int zoom) {
        mapView.zoom = zoom;
        mapView.invalidate();
    }

    /**
     * Whether taps on the map reach it.
     */
    public void enableClick(boolean enabled) {
        mapView.setClickable(enabled);
    }
}
