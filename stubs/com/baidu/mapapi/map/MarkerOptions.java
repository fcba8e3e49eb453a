package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. */
public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean flat;
    private Point fixedScreenPosition;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions fixedScreenPosition(Point point) {
        this.fixedScreenPosition = point;
        return this;
    }

    @Override
    Overlay getOverlay() {
        if (position == null || icon == null) throw new IllegalArgumentException("marker needs a position and an icon");
        // Draggable, flat and fixed screen position are kept here but never reach the Marker,
        // unlike Baidu's SDK, where they change how the marker behaves.
        return new Marker(position, icon);
    }
}
