package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. A marker at a point; its animation is kept, not played. */
public final class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    private Animation animation;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
    }
}
