/*
 * Wraps IpListStore with the fixed key "ImageIpManager.ip" for loading, adding, clearing and
 * checked-entry lookups. It has no saveList, so entries change only through addEntry or clear.
 */
package app.velvidor.manager;

import android.content.Context;

import java.util.List;

import app.velvidor.entry.IpEntry;

/**
 * IP history kept under its own storage key, separate from IpManager.
 */
public class ImageIpManager {

    private static final String IP_IMAGE_KEY = "ip"; // Storage key for IP history

    public static List<IpEntry> getList(Context context) {
        return IpListStore.loadList(context, "ImageIpManager." + IP_IMAGE_KEY);
    }

    public static void addEntry(Context context, IpEntry entry) {
        IpListStore.addEntry(context, entry, "ImageIpManager." + IP_IMAGE_KEY);
    }

    public static void clear(Context context) {
        IpListStore.clear(context, "ImageIpManager." + IP_IMAGE_KEY);
    }

    public static IpEntry getCheckedEntry(Context context) {
        return IpListStore.getCheckedEntry(context, "ImageIpManager." + IP_IMAGE_KEY);
    }

    /**
     * Returns null when nothing is stored or no entry is checked.
     */
    public static String getCheckedAddress(Context context) {
        return IpListStore.getCheckedAddress(context, "ImageIpManager." + IP_IMAGE_KEY);
    }
}
