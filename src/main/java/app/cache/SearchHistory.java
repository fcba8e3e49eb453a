/*
 * Stores up to 20 recent search terms, newest first, as one '#'-joined string in shared
 * preferences.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {

	public static void add(Context context, String key) {
		if (TextUtils.isEmpty(key)) return;
		// '#' separates terms in the stored string, so it is stripped from a term before saving.
		key = key.replace("#", "");
		
		List<String> list = load(context);
		if (list == null) {
			list = new ArrayList<String>();
		}

		// A repeated term moves to the front instead of appearing twice.
		if (list.contains(key)) {
			list.remove(key);
		}

		list.add(0, key);

		if (list.size() > 20) {
			for (int i = list.size() - 1; i >= 20; i--) {
				list.remove(i);
			}
		}

		save(context, list);
	}

	public static List<String> load(Context context) {
		List<String> list = null;

		if (PrefsStore.contains2(context, "search_history")) {
			String seachHistory = PrefsStore.getString2(context, "search_history", null);
			
			if (!TextUtils.isEmpty(seachHistory)) {
				String[] array = seachHistory.split("#");

				list = new ArrayList<String>();
				for (int i = 0; i < array.length; i++) {
					list.add(array[i]);
				}
			}
		}

		return list;
	}
	
	public static String join(List<String> list) {
		
		if(list != null && list.size() > 0) {
			
			StringBuilder sb = new StringBuilder();
			
			for ( int i = 0; i < list.size(); i++) { 
				sb.append(list.get(i)); 
			
				if ( i < list.size()-1  ) { 
					sb.append("#"); 
				} 
			
			}     
			return sb.toString();
		
		} else {
			return null;
		}
	}

	public static void save(Context context, List<String> list) {
		String keywords = join(list);
		LogUtils2.log("save history", keywords);
		// An empty list joins to null and is not written, so a history saved earlier stays in
		// place.
		if (!TextUtils.isEmpty(keywords)) {
			PrefsStore.putString(context, "search_history", keywords);
		}
	}
	
}
