package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** Plain stand-in for the Baidu map SDK (not served; the real one renders through native code): map objects that draw nothing. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
