/*
 * Persists lists of IpEntry as a JSON array string in IpPreferences under a key the caller gives.
 * A list holds at most 15 entries, newest first. addEntry builds on removeEntry, loadList and
 * saveList to move an entry to the front and make it the only checked one, and getCheckedEntry and
 * getCheckedAddress read that mark back. Every call reloads from storage, so nothing is held in
 * memory.
 */
package app.velvidor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.velvidor.entry.IpEntry;
import app.velvidor.storage.IpPreferences;

/**
 * Shared helper for IpEntry list storage across different manager classes.
 */
public class IpListStore {

    /**
     * Returns null, not an empty list, when the key is absent or the array cannot be parsed. If
     * parsing fails partway, the entries read so far are returned. Missing JSON fields keep
     * IpEntry's defaults.
     */
    public static List<IpEntry> loadList(Context context, String ipKey) {
        List<IpEntry> entries = null;
        if (IpPreferences.hasValue(context, ipKey)) {
            String json = IpPreferences.getString(context, ipKey, null);
            try {
                final JSONArray arr = new JSONArray(json);
                entries = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    final JSONObject obj = arr.getJSONObject(i);
                    final IpEntry entry = new IpEntry();
                    if (obj.has("head")) entry.setHead(obj.getString("head"));
                    if (obj.has("ip")) entry.setIp(obj.getString("ip"));
                    if (obj.has("port")) entry.setPort(obj.getString("port"));
                    if (obj.has("isChecked")) entry.setChecked(obj.getBoolean("isChecked"));
                    entries.add(entry);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }

    public static void addEntry(Context context, IpEntry ip, String ipKey) {
        // Entries without a head or ip are ignored, as saveList would drop them anyway.
        if (ip == null || TextUtils.isEmpty(ip.getHead()) || TextUtils.isEmpty(ip.getIp())) {
            return;
        }
        // Removing by key first prevents duplicates: re-adding an address moves it to the front
        // instead of storing it twice.
        removeEntry(context, ip.getKey(), ipKey);
        List<IpEntry> entries = loadList(context, ipKey);
        if (entries == null) {
            entries = new ArrayList<>();
        }
        // Trims from the tail until 14 remain. With 15 stored, excess is 0 and one entry is
        // removed, so the insert below brings the list back to 15.
        if (entries.size() >= 15) {
            // Keep room for the new entry at the front
            int excess = entries.size() - 15;
            for (int i = 0; i <= excess; i++) {
                entries.remove(entries.size() - 1);
            }
        }
        // Only the newest entry stays checked, which getCheckedEntry relies on.
        for (IpEntry entry1 : entries) {
            entry1.setChecked(false);
        }
        ip.setChecked(true);
        entries.add(0, ip);
        saveList(context, entries, ipKey);
    }

    public static void saveList(Context context, List<IpEntry> entries, String ipKey) {
        // An empty list writes nothing, so erasing stored data needs clear.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // Only the first 15 entries, the newest, are kept for writing.
        if (entries.size() > 15) {
            entries = entries.subList(0, 15);
        }
        try {
            final JSONArray arr = new JSONArray();
            for (IpEntry e : entries) {
                if (TextUtils.isEmpty(e.getHead()) || TextUtils.isEmpty(e.getIp())) {
                    continue;
                }
                final JSONObject obj = new JSONObject();
                obj.put("head", e.getHead());
                obj.put("ip", e.getIp());
                obj.put("port", e.getPort());
                obj.put("isChecked", e.isChecked());
                arr.put(obj);
            }
            IpPreferences.putString(context, ipKey, arr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops each entry whose getKey() equals head and rewrites the list. When nothing is left it
     * clears the key, because saveList ignores empty lists.
     */
    public static void removeEntry(Context context, String head, String ipKey) {
        final List<IpEntry> entries = loadList(context, ipKey);
        if (entries != null && !entries.isEmpty()) {
            for (final Iterator<IpEntry> iterator = entries.iterator(); iterator.hasNext(); ) {
                final IpEntry e = iterator.next();
                if (head.equals(e.getKey())) {
                    iterator.remove();
                }
            }
            if (entries.isEmpty()) {
                clear(context, ipKey);
            } else {
                saveList(context, entries, ipKey);
            }
        }
    }

    public static void clear(Context context, String ipKey) {
        IpPreferences.remove(context, ipKey);
    }

    public static IpEntry getCheckedEntry(Context context, String ipKey) {
        final List<IpEntry> entries = loadList(context, ipKey);
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        for (IpEntry e : entries) {
            if (e.isChecked()) {
                return e;
            }
        }
        return null;
    }

    public static String getCheckedAddress(Context context, String ipKey) {
        final IpEntry e = getCheckedEntry(context, ipKey);
        return e != null ? e.getHead() + e.getIp() + (TextUtils.isEmpty(e.getPort()) ? "" : (e.getPort().contains(":") ? e.getPort() : (":" + e.getPort()))) : null;
    }
}
