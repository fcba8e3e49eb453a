/*
 * Seeds the IpManager and EventIpManager histories with one host when either list is missing or
 * empty. Each list is checked and written on its own. A null or empty host writes nothing.
 */
package app.velvidor;

import android.content.Context;
import android.text.TextUtils;

import app.velvidor.entry.IpEntry;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.IpManager;
import app.velvidor.storage.IpFallbackWriter;

import java.util.List;

public class IpDefaults {

    public static void seedIfEmpty(Context context, String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        List<IpEntry> primary = IpManager.getList(context);
        // A null list means no stored value or one that could not be parsed, and either case
        // triggers seeding.
        if (primary == null || primary.isEmpty()) {
            IpFallbackWriter.writePrimary(context, host);
        }
        List<IpEntry> secondary = EventIpManager.getList(context);
        if (secondary == null || secondary.isEmpty()) {
            IpFallbackWriter.writeSecondary(context, host);
        }
    }
}
