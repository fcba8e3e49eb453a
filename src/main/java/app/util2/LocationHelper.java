/*
 * Static helpers for location permission, device positioning and map display. requestLocation and
 * checkGpsAndLocate form one permission flow: a timer shows an explanation dialog, the location
 * switch and runtime permissions are checked, and a denial is stored under today's date in
 * StringCache. Each path in that flow disposes the timer, dismisses the dialog and reports a
 * boolean to the callback. startLocateWithCallback takes a fix from the location client and passes
 * it to saveLocation, which writes an Address into the app cache before calling back. The
 * remaining methods build markers and animations, run POI and reverse-geocode searches, and shape
 * their results.
 */
package app.util2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.cache.StringCache;
import app.dialog.ResultCallback;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.app.permissions.PermissionsAdvertDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationHelper {

    public static void requestLocation(FragmentActivity activity, @NonNull ResultCallback<Boolean> AMessageBoxCancel) {
        // The timer's task shows the permission dialog with argument 0 and disposes the timer.
        // Every branch below also disposes it, either directly or once the permission answer comes
        // back.
        RxTimer rxTimer = new RxTimer();
        rxTimer.startTimer(100, (v) -> {
            PermissionsAdvertDialog.show2(activity, 0);
            rxTimer.dispose();
        });

        // StringCache holds the date of the last denial. A missing value becomes "null" through
        // the "" + concatenation, which never equals a yyyy-MM-dd string, so a user who never
        // denied goes straight on to the request.
        if (!getToday().equals("" + StringCache.load(activity, "string.permissions", null))) {
            // permission not denied today
            checkGpsAndLocate(activity, AMessageBoxCancel, rxTimer);
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // denied today, but the permission is granted
            checkGpsAndLocate(activity, AMessageBoxCancel, rxTimer);
        } else {
            // denied today and not granted
            rxTimer.dispose();
            // Reached only when a denial was stored today and fine location is still not granted,
            // so the user is sent to system settings instead of being prompted again the same day.
            ToastUtils.showToast("请到设置->应用->权限管理->开启定位权限！");
            AMessageBoxCancel.onResult(false);
            PermissionsAdvertDialog.dismissCurrent();
        }
    }

    /**
     * rxTimer may be null, so each use of it is guarded. The callback gets true only when the
     * permission request emits true, and false when location services are off or the request
     * throws.
     */
    public static void checkGpsAndLocate(FragmentActivity activity, @NonNull ResultCallback<Boolean> AMessageBoxCancel, RxTimer rxTimer) {
        //未开启GPS
        if (!LocationUtils.isLocationEnabled(activity)) {
            if (null != rxTimer) rxTimer.dispose();
            ToastUtils.showToast("未开启定GPS！");
            AMessageBoxCancel.onResult(false);
            PermissionsAdvertDialog.dismissCurrent();
            return;
        }
        // RxPermissions emits one boolean for all three permissions, true only when every one is
        // granted. A false answer stores today's date, so requestLocation skips the prompt for the
        // rest of that day.
        try {
            // request location permissions
            new RxPermissions(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                    .subscribe(aBoolean -> {
                        PermissionsAdvertDialog.dismissCurrent();
                        if (!aBoolean)
                            StringCache.save(activity, "string.permissions", LocationHelper.getToday());
                        if (null != rxTimer) rxTimer.dispose();
                        AMessageBoxCancel.onResult(aBoolean);
                    });
            // Also dismisses the dialog right after subscribing, so closing it does not wait for
            // the permission answer.
            PermissionsAdvertDialog.dismissCurrent();
        } catch (Exception e) {
            // On an exception the callback gets false.
            if (null != rxTimer) rxTimer.dispose();
            PermissionsAdvertDialog.dismissCurrent();
            AMessageBoxCancel.onResult(false);
        }
    }

    /**
     * Clears the map and shows an animated marker at the given position.
     */
    public static void showLocationMarker(BaiduMap mBaiduMap, LatLng latLng) {
        // Returns without drawing when the map, the position, the projection or the icon is
        // missing.
        if (null == mBaiduMap || null == latLng) return;
        Projection projection = mBaiduMap.getProjection();
        if (null == projection) return;
        // fixedScreenPosition pins the marker to the screen point that latLng maps to at this
        // moment.
        Point screenPoint = projection.toScreenLocation(latLng);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(2131231370);
        if (null == bitmapDescriptor) return;
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .flat(false)
                .fixedScreenPosition(screenPoint);
        // clear removes every overlay first, so after this call the new marker is the only overlay
        // left.
        mBaiduMap.clear();
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        marker.setAnimation(createScaleAnimation());
        marker.startAnimation();
    }

    /**
     * Gives the local date as yyyy-MM-dd in the default time zone. The permission flows compare it
     * as a plain string, so a stored denial stops matching after the next local midnight.
     */
    public static String getToday() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * Returns a new list, which is empty when the result has no POI list. The kept PoiInfo objects
     * are the result's own, changed in place to carry the city, district and province of the
     * address detail.
     */
    public static List<PoiInfo> getPoiList(ReverseGeoCodeResult reverseGeoCodeResult) {
        List<PoiInfo> poiList = new ArrayList<>();
        if (null != reverseGeoCodeResult.getPoiList()) {
            for (PoiInfo poiInfo : reverseGeoCodeResult.getPoiList()) {
                //跳过行政区划、行政地标
                if (null != poiInfo.tag && (poiInfo.tag.contains("行政区划") || poiInfo.tag.contains("行政地标"))) continue;
                poiInfo.setCity(reverseGeoCodeResult.getAddressDetail().city);
                poiInfo.setArea(reverseGeoCodeResult.getAddressDetail().district);
                poiInfo.setProvince(reverseGeoCodeResult.getAddressDetail().province);
                poiList.add(poiInfo);
            }
        }
        return poiList;
    }

    /**
     * Scales from 1 up to 2 and back to 1 with a duration of 2000, repeating once in RESTART mode.
     */
    public static Animation createScaleAnimation() {
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 2.0f, 1.0f);
        scaleAnim.setDuration(2000);
        scaleAnim.setRepeatMode(Animation.RepeatMode.RESTART);
        scaleAnim.setRepeatCount(1);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationCancel() {

            }
        });
        return scaleAnim;
    }

    public static void animateMarker(Marker marker) {
        // Grows the marker from scale 0 to full size at a constant rate, with a duration of 1000.
        Animation animation = new ScaleAnimation(0.0f, 1.0f);
        animation.setInterpolator(new LinearInterpolator());// 设置插值器
        animation.setDuration(1000);// 设置动画时长
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    /**
     * Uses exact double equality, so points that differ only by rounding count as different. A
     * null argument throws NullPointerException.
     */
    public static boolean isSameLocation(LatLng mLatLng, LatLng latLng) {
        return mLatLng.latitude == latLng.latitude && mLatLng.longitude == latLng.longitude;
    }

    /**
     * Sends a city search for the first page of at most 20 results. Only onGetPoiResult destroys
     * the search; detail and indoor results are just passed to the caller's listener.
     */
    public static void searchPoi(String city, String keyword, OnGetPoiSearchResultListener listener) {
        System.out.println("LocationUtils----------poiSearch[city:" + city + ",keyword:" + keyword + "]");
        PoiSearch poiSearch = PoiSearch.newInstance();
        // The answer comes later through the listener; the search is released once it is handed on.
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                listener.onGetPoiResult(result);
                poiSearch.destroy();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
                listener.onGetPoiDetailResult(result);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
                listener.onGetPoiDetailResult(result);
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
                listener.onGetPoiIndoorResult(result);
            }
        });

        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption().pageNum(0).pageCapacity(20).city(city);
        // A null or empty keyword falls back to a fixed set of keywords joined by $.
        if (null == keyword || keyword.equals("")) {
            poiCitySearchOption = poiCitySearchOption.keyword("住宅$楼宇$门牌");
        } else {
            poiCitySearchOption = poiCitySearchOption.keyword(keyword);
        }

        poiSearch.searchInCity(poiCitySearchOption);
    }

    /**
     * 将经纬度转换为地址信息
     */
    public static GeoCoder reverseGeoCode(GeoCoder mGeoCoder, LatLng latLng, OnGetGeoCoderResultListener geoCodeResultListener) {
        // Asks for page 0 and up to 20 POIs within radius 1000. The caller's GeoCoder is reused
        // when one is given and created otherwise. It is returned so the caller can keep it for
        // later calls. Each call replaces the listener, so only the latest listener receives
        // results.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(latLng)//经纬度
                .newVersion(1)
                .pageNum(0)
                .pageSize(20)
                .radius(1000);
        if (null == mGeoCoder) {
            mGeoCoder = GeoCoder.newInstance();
        }
        mGeoCoder.setOnGetGeoCodeResultListener(geoCodeResultListener);
        mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
        return mGeoCoder;
    }

    /**
     * Same as startLocateWithCallback with no callback; the fix still reaches the app cache
     * through saveLocation.
     */
    public static void startLocate(Context context) {
        startLocateWithCallback(context, null);
    }

    /**
     * If the LocationClient constructor throws, the callback gets null and no positioning starts.
     * Otherwise the listener passes the fix it receives on to dispatchLocation and then stops the
     * client.
     */
    public static void startLocateWithCallback(Context context, ResultCallback<Address> AMessageBoxCancel) {
        LocationClient mLocationClient;
        try {
            mLocationClient = new LocationClient(context);
        } catch (Exception e) {
            mLocationClient = null;
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        if (null == mLocationClient) {
            if (AMessageBoxCancel != null) AMessageBoxCancel.onResult(null);
            return;
        }
        LocationClient finalMLocationClient = mLocationClient;
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                float radius = location.getRadius();
                String coorType = location.getCoorType();
                int errorCode = location.getLocType();

                dispatchLocation(location, AMessageBoxCancel);
                if (null != finalMLocationClient) finalMLocationClient.stop();
            }
        });

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // Coordinates come back in bd09ll, and saveLocation stores them as the Baidu latitude and
        // longitude of the Address.
        option.setCoorType("bd09ll");

        option.setScanSpan(0);

        // 可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

        // 可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);

        // 可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);

        // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        // 可选，设置stop的时候不杀死定位进程
        option.setIgnoreKillProcess(true);

        option.setIsNeedLocationDescribe(true);

        // 可选，设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);

        // 可选，设置是否收集Crash信息
        option.SetIgnoreCacheException(false);

        // 可选，设置定位时是否需要海拔信息
        option.setIsNeedAltitude(false);

        // 可选，设置开启卫星定位
        option.setOpenGps(true);

        // 可选，开启自动回调模式
        option.setOpenAutoNotifyMode();

        // The option is set before start. saveLocation reads the address fields and the POI list
        // that these options request.
        mLocationClient.setLocOption(option);
        //开始定位
        mLocationClient.start();
    }

    public static void saveLocation(BDLocation bdLocation, ResultCallback<Address> AMessageBoxCancel) {
        // A null location reports null to the callback and leaves the cache unchanged.
        if (null == bdLocation) {
            if (null != AMessageBoxCancel) AMessageBoxCancel.onResult(null);
            return;
        }

        String strBuilder;
        strBuilder = bdLocation.toString();

        Address address = new Address();
        address.setBaiduLatitude(bdLocation.getLatitude());
        address.setBaiduLongitude(bdLocation.getLongitude());
        address.setProvinceName(bdLocation.getProvince());
        address.setCityName(bdLocation.getCity());
        address.setDistrictName(bdLocation.getDistrict());
        address.setAddress(bdLocation.getAddress().address);
        address.setRadius(bdLocation.getRadius());
        address.setDirection(bdLocation.getDirection());
        // The POI title uses the first nearby POI's name, and falls back to the address text when
        // the list is null or empty.
        if (null != bdLocation.getPoiList() && bdLocation.getPoiList().size() > 0) {
            address.setPoiTitle(bdLocation.getPoiList().get(0).getName());
        } else {
            address.setPoiTitle(bdLocation.getAddress().address);
        }
        // The cache is updated before the callback runs, so the callback already sees the new
        // address; the fix is also the session's location, which the title and order code read.
        App.getInstance().getCache().setAddress(address);
        App.getInstance().getCache().setLocation(address);
        if (null != AMessageBoxCancel) AMessageBoxCancel.onResult(address);
    }

    /**
     * Single entry point for location results; it only forwards to saveLocation.
     */
    public static void dispatchLocation(BDLocation location, ResultCallback<Address> AMessageBoxCancel) {
        saveLocation(location, AMessageBoxCancel);
    }

}
