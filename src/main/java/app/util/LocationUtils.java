/*
 * Wraps LocationManager for a one-shot location fix. startLocationUpdates stores the caller's
 * callback and the manager in static fields, reports any last known location, and registers the
 * shared LocationUpdateListener. The first update is forwarded to the callback, then
 * stopLocationUpdates unregisters the listener and clears both the listener and the manager.
 * reverseGeocode, createCriteria and isLocationProviderEnabled are standalone helpers.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
	public static interface LocationCallback {
		void onLastKnownLocation(Location lastKnownLocation);
		void onLocationChanged(Location location);
		void onStatusChanged(String provider, int status, Bundle extras);
	}
	/**
	 * Set by each call to startLocationUpdates that has a non-null callback, and left in place by
	 * stopLocationUpdates.
	 */
	public static LocationCallback callback;
	
	public static class LocationUpdateListener implements LocationListener {
		
		public LocationUpdateListener() {
		}

		public void onLocationChanged(Location location) {
			if (getCallback() != null) {
				// 当刷新到位置时，通知上层回调，并关闭启动的定位功能
				getCallback().onLocationChanged(location);
				stopLocationUpdates();
			}
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		/**
		 * Status changes are forwarded without stopping updates.
		 */
		public void onStatusChanged(String provider, int status, Bundle extras) {
			if (getCallback() != null) {
				getCallback().onStatusChanged(provider, status, extras);
			}
		}
		
	}
	/**
	 * One listener instance is reused across starts while non-null; stopLocationUpdates sets it to
	 * null, so the next start creates a fresh one.
	 */
	public static LocationUpdateListener listener;
	
	public static LocationCallback getCallback() {
		return callback;
	}
	/**
	 * Non-null only between a start and the matching stop; stopLocationUpdates does nothing while
	 * it is null.
	 */
	public static LocationManager locationManager;

	
	/**
	 * 使用系统Geocoder根据经纬度反查地址
	 * @param lat 纬度
	 * @param lng 经度
	 * @return 第一个匹配的地址，没有时返回null
	 */
	public static Address reverseGeocode(Context context, double lat, double lng) {
		// Asks for at most one result; an IOException is printed and the method falls through to
		// return null.
		Geocoder gecoder = new Geocoder(context, Locale.getDefault());
		try {
			List<Address> list = gecoder.getFromLocation(lat, lng, 1);
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Criteria createCriteria() {
		Criteria criteria = new Criteria();
		// Coarse accuracy at low power, with no speed, bearing, altitude or cost, lets
		// network-based providers qualify.
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setSpeedRequired(false);
		criteria.setCostAllowed(false); 
		criteria.setBearingRequired(false);
		criteria.setAltitudeRequired(false);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		return criteria;
	}
	
	public static boolean isLocationProviderEnabled(Context context) {
		LocationManager locMgr = (LocationManager)context
				.getSystemService(Context.LOCATION_SERVICE);
		// Returns false only when both the network and GPS providers are off.
		if (!locMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return false;
		}
		return true;
	}
	
	@SuppressLint("MissingPermission")
	public static boolean startLocationUpdates(Context context, long minTime,
			long minDistance, LocationCallback callback) {
		// A null callback is rejected before any static field is touched.
		if (callback == null) {
			return false;
		}
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// The callback is stored before the permission and provider checks, so a start that later
		// returns false still replaces it.
		LocationUtils.callback = callback;
		// 检查定位服务是否开启（结果未使用）
		isLocationProviderEnabled(context);
		// 未授予定位权限时不启动定位
		if (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// Both fine and coarse location must be granted, otherwise no provider is queried.
			return false;
		}
		// With enabledOnly set to true, this yields null when no enabled provider fits the
		// criteria.
		String provider = locationManager.getBestProvider(createCriteria(), true);
		if (provider == null) {
			return false;
		}
		Location location = null;
		if ((location = locationManager.getLastKnownLocation(provider)) != null) {
			// The cached fix is delivered synchronously, before live updates are registered.
			callback.onLastKnownLocation(location);
		}
		if (listener == null) {
			listener = new LocationUpdateListener();
		}
		// 绑定定位时间和距离接口
		locationManager.requestLocationUpdates(provider, minTime, minDistance,
				listener);
		// True means updates were requested, not that a fix has arrived.
		return true;
	}
	
	// 停止定位刷新并释放监听器
	public static void stopLocationUpdates() {
		if (locationManager != null) {
			if (listener != null) {
				// The manager is cleared even when there is no listener, so a second stop call
				// does nothing.
				locationManager.removeUpdates(listener);
				listener = null;
			}
			locationManager = null;
		}
	}
	
}
