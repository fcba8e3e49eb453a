/*
 * Keeps the main IpEntry history under the key "IpManager.ip" by passing that key to every
 * IpListStore call. IpDefaults seeds this list when it is empty.
 */
package app.velvidor.manager;

import android.content.Context;

import java.util.List;

import app.velvidor.entry.IpEntry;

public class IpManager {

    private static final String IP_KEY = "ip"; // Storage key for IP history

    public static List<IpEntry> getList(Context context) {
        return IpListStore.loadList(context, "IpManager." + IP_KEY);
    }

    /**
     * Moves an entry with the same key to the front, marks it checked and unchecks all the others.
     */
    public static void addEntry(Context context, IpEntry entry) {
        IpListStore.addEntry(context, entry, "IpManager." + IP_KEY);
    }

    public static void clear(Context context) {
        IpListStore.clear(context, "IpManager." + IP_KEY);
    }

    public static IpEntry getCheckedEntry(Context context) {
        return IpListStore.getCheckedEntry(context, "IpManager." + IP_KEY);
    }

    public static String getCheckedAddress(Context context) {
        return IpListStore.getCheckedAddress(context, "IpManager." + IP_KEY);
    }

    public static void saveList(Context context, List<IpEntry> entries) {
        IpListStore.saveList(context, entries, "IpManager." + IP_KEY);
    }
}
