// Stand-in for Baidu's map SDK MapView: an empty FrameLayout (no map tiles) that keeps its overlays,
// centre and zoom level so the screens' map code runs.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    GeoPoint center;
    int zoom = 12;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    /**
     * Redraws after the overlays changed.
     */
    public void refresh() {
        invalidate();
    }

    // The real view pauses and resumes its map engine here; this one has none.
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * The screen sets centre, zoom and overlays again in onCreate, so nothing is saved.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void destroy() {
        overlays.clear();
    }
}
