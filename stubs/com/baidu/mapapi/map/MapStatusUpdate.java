package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. A change of centre and zoom, made by MapStatusUpdateFactory. */
public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
