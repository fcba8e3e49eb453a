package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. A marker image: a bitmap or a drawable resource. */
public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
