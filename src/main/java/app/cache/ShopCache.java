/*
 * Persists the current Shop in shared preferences as JSON under one fixed key. load returns null
 * when nothing is stored or parsing fails.
 */
package app.cache;

import android.content.Context;

import com.cyvitec.farm_shop.mvp.model.entity.Shop;

import app.util2.JsonMapper;

/**
 * 当前门店信息
 */
public class ShopCache {

	public static void clear(Context context) {
		PrefsStore.remove(context, "ShopManager.KEY_SHOP");
	}

	public static Shop load(Context context) {
		Shop shop = null;

		if (PrefsStore.contains2(context, "ShopManager.KEY_SHOP")) {
			String json = PrefsStore.getString2(context, "ShopManager.KEY_SHOP", null);
			try {
				shop = JsonMapper.getMapper().readValue(json, Shop.class);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return shop;
	}

	public static void save(Context context, Shop shop) {
		// Saving null leaves the stored shop unchanged; clear is the way to remove it.
		if (shop == null) return;

		try {
			String json = JsonMapper.getMapper().writeValueAsString(shop);
			PrefsStore.put(context, "ShopManager.KEY_SHOP", json);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
