/*
 * Reads and writes boolean settings through PrefsStore; getBoolean returns defaultValue directly
 * when contains2 reports no entry, and only otherwise asks getBoolean2.
 */
package app.ui.privacy;

import android.content.Context;

import app.cache.PrefsStore;

/**
 * 偏好设置封装
 */
public class PreferenceHelper {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PrefsStore.contains2(context, key)
                ? PrefsStore.getBoolean2(context, key, defaultValue)
                : defaultValue;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PrefsStore.put(context, key, value);
    }
}
