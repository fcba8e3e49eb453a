package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. Screen positions are worked out with the Web Mercator projection around the map's
 * centre (256 pixels for the world at zoom 0, doubling per zoom level), the map's centre being the
 * view's centre.
 */
public final class Projection {
    private final MapView view;
    private final MapStatus status;

    Projection(MapView view, MapStatus status) {
        this.view = view;
        this.status = status;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, status.zoom);
        double dx = (mercatorX(latLng) - mercatorX(status.target)) * scale;
        double dy = (mercatorY(latLng) - mercatorY(status.target)) * scale;
        return new Point((int) Math.round(view.getWidth() / 2.0 + dx), (int) Math.round(view.getHeight() / 2.0 + dy));
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
