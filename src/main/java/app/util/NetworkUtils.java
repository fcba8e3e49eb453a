/*
 * Reports whether the active network is connected and is Wi-Fi or Ethernet. It returns false for a
 * null context, an absent ConnectivityManager, no active network, or any state other than
 * CONNECTED.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public static boolean isWifiOrEthernetConnected(Context context) {
        NetworkInfo info;
        NetworkInfo.State state;
        if (context == null) {
            return false;
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null || (info = connectivityManager.getActiveNetworkInfo()) == null || (state = info.getState()) != NetworkInfo.State.CONNECTED) {
            return false;
        }
        // 1 and 9 match ConnectivityManager.TYPE_WIFI and TYPE_ETHERNET.
        boolean wifiConnected = info.getType() == 1;
        boolean ethernetConnected = info.getType() == 9;
        return wifiConnected || ethernetConnected;
    }



}
