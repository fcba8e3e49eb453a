package com.cyvitec.farm_shop.mvp.ui.activity;

import android.text.TextUtils;

import com.cyvitec.farm_shop.app.App;

/**
 * Keeps the app-wide city name (the one App.getCityName reads) in step with a located address.
 */
public class IntegralDataRequester {
    /** An empty name leaves the stored city unchanged. */
    public static void updateCityName(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            App.getInstance().getCache().setKeyword(cityName);
        }
    }
}
