/*
 * Keeps a separate IpEntry history under the key "EventIpManager.ip", passing every call to
 * IpListStore with that fixed key. Its entries never mix with the IpManager or ImageIpManager
 * lists.
 */
package app.velvidor.manager;

import android.content.Context;

import java.util.List;

import app.velvidor.entry.IpEntry;

public class EventIpManager {

    private static final String IP_EVENT_KEY = "ip"; // Private constant for EventIpManager

    public static List<IpEntry> getList(Context context) {
        return IpListStore.loadList(context, "EventIpManager." + IP_EVENT_KEY);
    }

    public static void addEntry(Context context, IpEntry entry) {
        IpListStore.addEntry(context, entry, "EventIpManager." + IP_EVENT_KEY);
    }

    public static void clear(Context context) {
        IpListStore.clear(context, "EventIpManager." + IP_EVENT_KEY);
    }

    public static IpEntry getCheckedEntry(Context context) {
        return IpListStore.getCheckedEntry(context, "EventIpManager." + IP_EVENT_KEY);
    }

    public static String getCheckedAddress(Context context) {
        return IpListStore.getCheckedAddress(context, "EventIpManager." + IP_EVENT_KEY);
    }

    /**
     * Only the first 15 entries are written, and a null or empty list leaves the stored value
     * unchanged.
     */
    public static void saveList(Context context, List<IpEntry> entries) {
        IpListStore.saveList(context, entries, "EventIpManager." + IP_EVENT_KEY);
    }
}
