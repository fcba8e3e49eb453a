/*
 * Reads, writes and removes a string under a caller-chosen key in the shared preferences file,
 * returning the given default when the key is missing.
 */
package app.cache;

import android.content.Context;

public class StringCache {

	public static void remove(Context context, String key) {
		PrefsStore.remove(context, key);
	}

	public static String load(Context context, String key, String defValue) {
		String loaded = defValue;

		if (PrefsStore.contains2(context, key)) {
			loaded = PrefsStore.getString2(context, key, loaded);
		}

		return loaded;
	}

	public static void save(Context context, String key, String value) {
		PrefsStore.put(context, key, value);
	}
	
}
