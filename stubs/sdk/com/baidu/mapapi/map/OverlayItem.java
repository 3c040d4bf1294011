// Stand-in for Baidu's map SDK OverlayItem: one marker (position, title, snippet, icon).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {

    private final GeoPoint point;
    private final String title;
    private final String snippet;
    private Drawable marker;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    /**
     * Stores the icon only; unlike Baidu's SDK, nothing draws it.
     */
    public void setMarker(Drawable marker) {
        this.marker = marker;
    }

    public String getTitle() {
        return title;
    }
}
