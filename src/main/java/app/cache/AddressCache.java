/*
 * Persists one Address in shared preferences as a JSON string under a fixed key, using the shared
 * JSON mapper and PrefsStore. save, load and clear all use that same key.
 */
package app.cache;

import android.content.Context;

import com.cyvitec.farm_shop.mvp.model.entity.Address;

import app.util2.JsonMapper;

/**
 * 地址信息缓存
 */
public class AddressCache {

	public static void clear(Context context) {
		PrefsStore.remove(context, "AddressManager.KEY_ADDRESS");
	}

	public static Address load(Context context) {
		Address loaded = null;
		// Returns null when nothing is stored or when parsing fails; parse errors are only
		// printed.
		if (PrefsStore.contains2(context, "AddressManager.KEY_ADDRESS")) {
			String json = PrefsStore.getString2(context, "AddressManager.KEY_ADDRESS", null);
			try {
				loaded = JsonMapper.getMapper().readValue(json, Address.class);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return loaded;
	}

	public static void save(Context context, Address address) {
		if (address == null) return;
		try {
			String json = JsonMapper.getMapper().writeValueAsString(address);
			PrefsStore.put(context, "AddressManager.KEY_ADDRESS", json);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
