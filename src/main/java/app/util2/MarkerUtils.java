/*
 * Turns a marker layout into a bitmap and places it on a map. createMarkerBitmap fills the text
 * and image of layout_marker and passes the view to viewToBitmap. The bitmap it returns can then
 * be given to addBitmapMarker as the marker icon.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.cyvitec.farm_shop.R;

public class MarkerUtils {

    public static Bitmap createMarkerBitmap(Context context, int resource, String title) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflater_layout = inflater.inflate(R.layout.layout_marker, null);
        TextView tv_marker = (TextView) inflater_layout.findViewById(R.id.tv_marker);
        ImageView iv_marker = (ImageView) inflater_layout.findViewById(R.id.iv_marker);
        tv_marker.setText(title);
        iv_marker.setImageResource(resource);
        Bitmap view = viewToBitmap(inflater_layout);
        return view;
    }

    public static Bitmap viewToBitmap(View view) {
        // Dropping any earlier cache makes getDrawingCache render the view's current content.
        view.destroyDrawingCache();
        // UNSPECIFIED specs let the view measure at its natural size. layout then adds 20 to the
        // width and 10 to the height, so a view measuring 100 by 40 is laid out and drawn at 120
        // by 50.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth() + 20, view.getMeasuredHeight() + 10);
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache(true);
        return bitmap;
    }

    public static Overlay addBitmapMarker(BaiduMap mBaiduMap, LatLng latLng, Bitmap bitmap) {
        // Returns null without adding anything when any argument is null. Otherwise it adds a
        // marker that cannot be dragged and returns the overlay, so the caller can remove it
        // later.
        if (null == mBaiduMap || null == latLng || null == bitmap) return null;
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        MarkerOptions overlayOptions = new MarkerOptions();
        overlayOptions.position(latLng);
        overlayOptions.icon(bitmapDescriptor);
        overlayOptions.draggable(false);
        return mBaiduMap.addOverlay(overlayOptions);
    }
}
