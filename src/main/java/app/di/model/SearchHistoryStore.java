/*
 * Keeps search history in the private "search_history" SharedPreferences file, one entry per
 * search, with a yyyyMMddHHmmss timestamp as key and the search text as value. saveHistory deletes
 * entries with the same text and stores the text again under the current time; getHistory sorts
 * the keys to return the newest first, limited to maxItems. One shared instance comes from
 * getInstance.
 */
package app.di.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvitec.farm_shop.mvp.model.entity.SearchHistoryInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class SearchHistoryStore extends shop.mvp.contract.SearchHistoryStore {
    public Context context;
    public static SearchHistoryStore instance;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public int maxItems = 5;

    public SearchHistoryStore(Context context, int maxItems) {
        // Holds the application context, so the long-lived instance does not keep a reference to
        // the caller's component.
        this.context = context.getApplicationContext();
        this.maxItems = maxItems;
    }

    /**
     * Only the first call creates the instance. Later calls return it unchanged, and their context
     * and maxItems are ignored.
     */
    public static synchronized SearchHistoryStore getInstance(Context context, int maxItems) {
        if (instance == null) {
            synchronized (SearchHistoryStore.class) {
                if (instance == null) {
                    instance = new SearchHistoryStore(context, maxItems);
                }
            }
        }
        return instance;
    }

    @Override
    public void clearHistory() {
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void removeHistory(String key) {
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public void saveHistory(String info) {
        // drop older entries with the same text, then store it under the current timestamp
        Map<String, ?> spMap = getAllEntries();
        for (Map.Entry<String, ?> entry : spMap.entrySet()) {
            // info must be non-null because equals is called on it. Matching is exact, so texts
            // that differ in case or spacing stay as separate entries.
            if (info.equals(entry.getValue())) {
                removeHistory(entry.getKey());
            }
        }
        // Keys have one-second resolution, so two saves within the same second share a key and the
        // later value replaces the earlier.
        putEntry(formatTimestamp(), info);
    }

    @Override
    public ArrayList<SearchHistoryInfo> getHistory() {
        getAllEntries();
        ArrayList<SearchHistoryInfo> beanList = new ArrayList<>();
        Map<String, ?> spMap = getAllEntries();

        // keys are timestamps: newest entries first, at most maxItems
        Object[] keyArray = spMap.keySet().toArray();
        // The keys are fixed-width digit strings, so lexicographic order is time order and the
        // last element is the newest.
        Arrays.sort(keyArray);
        int number = keyArray.length > maxItems ? maxItems : keyArray.length;
        // Reads backwards from the end. With 7 keys and maxItems 5, number is 5 and indices 6 down
        // to 2 are taken; with no keys the list stays empty.
        for (int i = 1; i <= number; i++) {
            beanList.add(new SearchHistoryInfo((String) keyArray[keyArray.length - i], (String) spMap.get(keyArray[keyArray.length - i])));
        }
        return beanList;
    }

    public String formatTimestamp() {
        return dateFormat.format(new Date());
    }

    public Map<String, ?> getAllEntries() {
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        return sp.getAll();
    }

    public void putEntry(String key, String info) {
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, info);
        editor.commit();
    }
}
