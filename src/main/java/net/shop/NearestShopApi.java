package net.shop;

import android.app.Activity;

import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import api.AddressService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Asks the server for the nearest shop (and the user's address matching the position) through
 * AddressService.fetchAddressAndShop. The variants without a map send the last located position
 * (the address LocationHelper stores in the session cache, else its location), or empty strings when there is none.
 * Results arrive on the main thread.
 */
public class NearestShopApi {

    public interface ResultCallback<T> {
        void onSuccess(T data);

        /**
         * Gets a NetworkException when the server could not be reached or answered with an HTTP error,
         * else the error as raised.
         */
        void onFailure(Exception e);
    }

    public static void request(Activity activity, ResultCallback<AddressAndShop> callback) {
        requestNearestShop(activity, lastLocation(), callback);
    }

    public static void requestNearestShop(Activity activity, ResultCallback<AddressAndShop> callback) {
        requestNearestShop(activity, lastLocation(), callback);
    }

    public static void getNearestShop(Activity activity, ResultCallback<AddressAndShop> callback) {
        requestNearestShop(activity, lastLocation(), callback);
    }

    public static void fetch(Activity activity, ResultCallback<AddressAndShop> callback) {
        requestNearestShop(activity, lastLocation(), callback);
    }

    public static void fetchNearest(Activity activity, Map<String, Object> params, ResultCallback<AddressAndShop> callback) {
        requestNearestShop(activity, params, callback);
    }

    public static void requestNearestShop(Activity activity, Map<String, Object> params, ResultCallback<AddressAndShop> callback) {
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(AddressService.class)
                .fetchAddressAndShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onFailure(toException(throwable)));
    }

    /**
     * {latitude, longitude} of the located position kept in the session, "" for each when there is
     * none: no address, a failed fix (Double.MIN_VALUE, as AppSession.getLocation reads it) or 0,0
     * (an Address without coordinates).
     */
    public static Map<String, Object> lastLocation() {
        Map<String, Object> params = new HashMap<>();
        Address located = App.getInstance().getCache().getAddress();
        if (located == null) located = App.getInstance().getCache().getLocation(); // logout clears the address, not the fix
        if (located != null && located.getBaiduLatitude() != Double.MIN_VALUE && located.getBaiduLongitude() != Double.MIN_VALUE
                && (located.getBaiduLatitude() != 0 || located.getBaiduLongitude() != 0)) {
            params.put("latitude", located.getBaiduLatitude());
            params.put("longitude", located.getBaiduLongitude());
        } else {
            params.put("latitude", "");
            params.put("longitude", "");
        }
        return params;
    }

    public static Exception toException(Throwable throwable) {
        if (throwable instanceof IOException || throwable instanceof HttpException) {
            return new NetworkException("网络连接失败，请检查网络后刷新", throwable);
        }
        return throwable instanceof Exception ? (Exception) throwable : new RuntimeException(throwable);
    }
}
