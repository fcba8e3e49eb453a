/*
 * Reports whether location is available, meaning the GPS provider or the network provider is
 * enabled; either one being on is enough.
 */
package app.util2;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

    // 判断 GPS 或网络定位是否已开启
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsEnabled || isNetworkEnabled;
    }
}
