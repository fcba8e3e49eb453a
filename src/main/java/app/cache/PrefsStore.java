/*
 * Wraps one shared preferences file, named share_data, with typed getters, typed putters and
 * removal; the cache classes in this package go through it. Each write opens its own editor and
 * calls commit, which writes synchronously, so several puts in a row are separate disk writes. The
 * getters pass the caller's default straight to SharedPreferences.
 */
package app.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据缓存
 */
public class PrefsStore {

	public static boolean contains2(Context context, String key) {
		return getPreferences(context).contains(key);
	}

	public static boolean getBoolean2(Context ctx, String key, boolean defValue) {
		SharedPreferences prefs = getPreferences(ctx);
		return prefs.getBoolean(key, defValue);
	}

	public static int getInt2(Context ctx, String key, int defValue) {
		SharedPreferences prefs = getPreferences(ctx);
		return prefs.getInt(key, defValue);
	}

	public static long getLong2(Context ctx, String key, long defValue) {
		SharedPreferences prefs = getPreferences(ctx);
		return prefs.getLong(key, defValue);
	}
	
	/**
	 * The preferences are looked up from the context on every call. The lint suppression covers
	 * passing MODE_APPEND as the mode.
	 */
	@SuppressLint("WrongConstant")
	public static SharedPreferences getPreferences(Context ctx) {
		return ctx.getSharedPreferences("share_data",
				Context.MODE_APPEND);
	}

	public static String getString2(Context ctx, String key, String defValue) {
		SharedPreferences prefs = getPreferences(ctx);
		return prefs.getString(key, defValue);
	}

	/**
	 * Chooses the putter by runtime type. A null value, or any other type such as Double, is not
	 * stored and no error is raised.
	 */
	public static void put(Context ctx, String key, Object value) {
		if (value instanceof String) {
			putString(ctx, key, (String) value);
		} else if (value instanceof Integer) {
			putInt(ctx, key, (Integer) value);
		} else if (value instanceof Boolean) {
			putBoolean(ctx, key, (Boolean) value);
		} else if (value instanceof Float) {
			putFloat(ctx, key, (Float) value);
		} else if (value instanceof Long) {
			putLong(ctx, key, (Long) value);
		}
	}

	public static void putBoolean(Context ctx, String key, boolean value) {
		SharedPreferences.Editor editor = getPreferences(ctx).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static void putFloat(Context ctx, String key, float value) {
		SharedPreferences.Editor editor = getPreferences(ctx).edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static void putInt(Context ctx, String key, int value) {
		SharedPreferences.Editor editor = getPreferences(ctx).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putLong(Context ctx, String key, long value) {
		SharedPreferences.Editor editor = getPreferences(ctx).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void putString(Context ctx, String key, String value) {
		SharedPreferences.Editor editor = getPreferences(ctx).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Removing a key that is not present just commits an empty change.
	 */
	public static void remove(Context context, String key) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.remove(key);
		editor.commit();
	}
	
}
