/*
 * Reads and writes a long under a caller-chosen key in the shared preferences file, returning the
 * given default when the key is absent.
 */
package app.cache;

import android.content.Context;

public class LongCache {

	public static long load(Context context, String key, long defValue) {
		long loaded = defValue;

		if (PrefsStore.contains2(context, key)) {
			loaded = PrefsStore.getLong2(context, key, loaded);
		}

		return loaded;
	}

	public static void save(Context context, String key, long value) {
		PrefsStore.put(context, key, value);
	}
	
}
