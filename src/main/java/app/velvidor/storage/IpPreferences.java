package app.velvidor.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the server-address lists are kept: the shared preferences file "ip_preferences", one JSON
 * array per list key ("IpManager.ip", "ImageIpManager.ip", "EventIpManager.ip").
 */
public final class IpPreferences {
    private static final String FILE = "ip_preferences";

    private IpPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean hasValue(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
