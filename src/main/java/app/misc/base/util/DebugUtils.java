package app.misc.base.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug log lines (logcat, tag "DebugUtils") and the readable form of a millisecond timestamp
 * for them.
 */
public final class DebugUtils {
    private static final String TAG = "DebugUtils";

    private DebugUtils() {
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** yyyy-MM-dd HH:mm:ss in the device time zone. */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
