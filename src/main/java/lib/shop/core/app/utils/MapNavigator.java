/*
 * Builds a driving-route URI in each map app's own scheme and launches it through open(), which
 * checks that the app is installed, pins the intent to its package and starts the activity.
 * encode() percent-encodes the start and end names. For Amap and Tencent, both points first pass
 * through bd09ToGcj02, and its {lat, lng} result feeds the query in that order. Baidu receives the
 * coordinates unchanged and is told their system through coord_type.
 */
package lib.shop.core.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.util2.ResourceUtils;
import app.util2.ToastUtils;

/**
 * Opens a route from a start point to a destination in an installed map app (Baidu, Amap,
 * Tencent). Coordinates come in the Baidu system (BD-09); Amap and Tencent take GCJ-02, so they
 * are converted first. When the app is not installed a toast says so and nothing opens.
 */
public class MapNavigator {
    /**
     * Each package name serves both the installation check and Intent.setPackage, so the URI opens
     * only in that app.
     */
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";
    public static final String TENCENT_PACKAGE = "com.tencent.map";

    public static void openBaiduMap(Activity activity, double startLat, double startLng, String startName,
                                    double endLat, double endLng, String endName) {
        String uri = "baidumap://map/direction?origin=latlng:" + startLat + "," + startLng + "|name:" + encode(startName)
                + "&destination=latlng:" + endLat + "," + endLng + "|name:" + encode(endName)
                + "&coord_type=bd09ll&mode=driving&src=" + activity.getPackageName();
        open(activity, BAIDU_PACKAGE, uri, "百度地图");
    }

    public static void openAmap(Activity activity, double startLat, double startLng, String startName,
                                double endLat, double endLng, String endName) {
        double[] start = bd09ToGcj02(startLat, startLng);
        double[] end = bd09ToGcj02(endLat, endLng);
        String uri = "amapuri://route/plan/?sourceApplication=" + encode(activity.getPackageName())
                + "&slat=" + start[0] + "&slon=" + start[1] + "&sname=" + encode(startName)
                + "&dlat=" + end[0] + "&dlon=" + end[1] + "&dname=" + encode(endName) + "&dev=0&t=0";
        open(activity, AMAP_PACKAGE, uri, "高德地图");
    }

    public static void openTencentMap(Activity activity, double startLat, double startLng, String startName,
                                      double endLat, double endLng, String endName) {
        double[] start = bd09ToGcj02(startLat, startLng);
        double[] end = bd09ToGcj02(endLat, endLng);
        String uri = "qqmap://map/routeplan?type=drive&from=" + encode(startName) + "&fromcoord=" + start[0] + "," + start[1]
                + "&to=" + encode(endName) + "&tocoord=" + end[0] + "," + end[1]
                + "&referer=" + encode(activity.getPackageName());
        open(activity, TENCENT_PACKAGE, uri, "腾讯地图");
    }

    /**
     * When the package is missing, the method returns after the toast without building an intent.
     * Otherwise setPackage limits resolution to that package, so another app registered for the
     * same scheme is not chosen.
     */
    public static void open(Activity activity, String packageName, String uri, String appName) {
        if (!ResourceUtils.isPackageInstalled(activity, packageName)) {
            ToastUtils.showToast("请先安装" + appName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    public static String encode(String text) {
        // A null name becomes an empty parameter value rather than the text null. Other text is
        // percent-encoded (a space becomes %20, for example), so a name cannot break the query or
        // the name: segments.
        return text == null ? "" : Uri.encode(text);
    }

    /** BD-09 to GCJ-02: returns {latitude, longitude}. */
    public static double[] bd09ToGcj02(double lat, double lng) {
        // The point is shifted, turned into a radius z and an angle theta around the origin, both
        // are adjusted slightly, and the point is turned back. Because y comes from latitude, z *
        // sin(theta) is the latitude and comes first in the result.
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
