/*
 * Reports whether the GPS location provider is enabled and opens the system settings screen. Both
 * methods swallow failures: isGPSOpen returns false and openGPS does nothing.
 */
package com.torsavex.galaxy.utils.android;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS使用控制的辅助类
 */
public final class GPSUtil {

	/**
	 * Throwing here also blocks instantiation through reflection.
	 */
	private GPSUtil() {
		throw new AssertionError();
	}

	/**
	 * 判断GPS是否开启
	 *
	 * @param context
	 * 			上下文
	 * @return
	 * 		GPS开启则返回true，否则返回false
	 */
	public static final boolean isGPSOpen(Context context) {
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 打开系统设置界面
	 *
	 * @param context
	 * 			上下文
	 */
	public static final void openGPS(Context context) {
		try {
			// Opens the general settings screen rather than a location-specific page; any failure
			// to start it is printed and ignored.
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
