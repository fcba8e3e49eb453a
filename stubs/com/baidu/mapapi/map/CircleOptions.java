package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. */
public final class CircleOptions extends OverlayOptions {
    private LatLng center;
    private int radius;
    private int fillColor;
    private int centerColor;
    private float colorWeight;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions setCenterColor(int color) {
        this.centerColor = color;
        return this;
    }

    public CircleOptions setColorWeight(float weight) {
        this.colorWeight = weight;
        return this;
    }

    @Override
    Overlay getOverlay() {
        if (center == null) throw new IllegalArgumentException("circle needs a center");
        return new Overlay();
    }
}
