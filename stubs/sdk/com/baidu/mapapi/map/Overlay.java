// Stand-in for Baidu's map SDK Overlay: the type of what MapView.getOverlays() holds.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
