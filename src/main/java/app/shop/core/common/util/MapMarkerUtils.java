package app.shop.core.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

/**
 * Map markers drawn from bitmaps, and views turned into marker bitmaps.
 */
public class MapMarkerUtils {

    /** Puts a marker with the given picture at position on the map. */
    public static Overlay addMarker(BaiduMap map, LatLng position, Bitmap bitmap) {
        return map.addOverlay(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }

    /** Measures and lays out a view that is not on screen at its wrap-content size and draws it into a bitmap. */
    public static Bitmap viewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
