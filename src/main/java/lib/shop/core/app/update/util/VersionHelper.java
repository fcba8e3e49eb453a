package lib.shop.core.app.update.util;

import android.content.Context;

import app.update.util.ApkUtils;

/**
 * Version of the installed app, as the update check compares it with the server's.
 */
public final class VersionHelper {
    private VersionHelper() {
    }

    public static int getCurrentVersionCode(Context context) {
        return ApkUtils.getVersionCode(context);
    }
}
