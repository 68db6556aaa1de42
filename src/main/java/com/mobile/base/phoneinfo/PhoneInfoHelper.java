/*
 * Collects device, display, network and app details once and holds them in static fields for other
 * code to read. init must run first with the Application; until then most fields stay null or
 * zero, while appCode and platform already hold fixed values. Lookups that can fail fall back to
 * "unknown" rather than leaving null. The network kind is worked out by getNetworkType only at
 * init time, so later connectivity changes are not reflected in these fields.
 */
package com.mobile.base.phoneinfo;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 手机信息请求与管理
 * 
 */
public class PhoneInfoHelper {
	public static Application application;
	
	public static int screenHeight;
	public static int screenWidth;
	public static float screenDensity;
	public static String deviceId;
	public static String osVersion;
	public static String deviceModel;
	public static String networkType;
	public static String cpuAbi;
	public static String appCode;
	public static String appVersion;
	/** Request-parameter names of the same values, as BaseController sends them. */
	public static String customerId = "";
	/**
	 * Screen density in dots per inch, taken from DisplayMetrics.densityDpi during init.
	 */
	public static int dpi;
	public static String model;
	public static String platform = "android";
	public static String versionId;
	public static String network;
	
	static {
		appCode = "879";
	}
	
	/**
	 * Fills the static fields in turn; calling it again overwrites them with fresh readings.
	 */
	public static void init(Application applicationParams) {
		application = applicationParams; 
		
		try {
			// versionName of the app's own package; any exception from the package lookup yields
			// "unknown".
			appVersion = application.getPackageManager().getPackageInfo(application.getPackageName(),0).versionName;
		} catch (Exception e) {
			appVersion = "unknown";
		}
		
		try {
			TelephonyManager manager  = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception here, for example a SecurityException when the phone-state permission
			// is missing, leaves deviceId unchanged; the next step then maps null to "unknown".
			deviceId = manager.getDeviceId();
		} catch (Exception e) {
		}
		
		deviceId = (deviceId == null) ? "unknown" : deviceId;
        
		DisplayMetrics dm = application.getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		screenDensity = dm.density;
		deviceModel = (Build.MODEL == null) ? "unknown" : Build.MODEL;
		osVersion = (Build.VERSION.RELEASE == null) ? "unknown" : Build.VERSION.RELEASE;
		networkType = getNetworkType(application);
		cpuAbi = (Build.CPU_ABI != null) ? Build.CPU_ABI : "unknown";
		dpi = dm.densityDpi;
		// model, versionId and network repeat deviceModel, appVersion and networkType under second
		// names.
		model = deviceModel;
		versionId = appVersion;
		network = networkType;
	}
	
	/**
	 * Returns "wifi", "2g", "3g", "4g" or the raw subtype name for a connected mobile link, and an
	 * empty string when no network is connected or the active one is neither Wi-Fi nor mobile.
	 */
	public static String getNetworkType(Application application) {
		String strNetworkType = "";
		ConnectivityManager connectionManager = (ConnectivityManager)application.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				strNetworkType = "wifi";
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String _strSubTypeName = networkInfo.getSubtypeName();
				//将GSM网络类型细分
				int networkType = networkInfo.getSubtype();
				switch (networkType) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT : 
				case TelephonyManager.NETWORK_TYPE_IDEN:
					strNetworkType = "2g";
					break;
				
				case TelephonyManager.NETWORK_TYPE_UMTS : 
				case TelephonyManager.NETWORK_TYPE_EVDO_0: 
				case TelephonyManager.NETWORK_TYPE_EVDO_A :
				case TelephonyManager.NETWORK_TYPE_HSDPA : 
				case TelephonyManager.NETWORK_TYPE_HSUPA : 
				case TelephonyManager.NETWORK_TYPE_HSPA : 
				case TelephonyManager.NETWORK_TYPE_EVDO_B: 
				case TelephonyManager.NETWORK_TYPE_EHRPD: 
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					strNetworkType = "3g";
					break;
				
				case TelephonyManager.NETWORK_TYPE_LTE: 
					strNetworkType = "4g";
					break;
					
				// Subtypes not listed above are matched by name instead: "TD-SCDMA", "WCDMA" or
				// "CDMA2000" in any letter case gives "3g", and any other name is returned
				// unchanged.
				default:
					// 三种3G制式
					if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA") 
							|| _strSubTypeName.equalsIgnoreCase("WCDMA") 
							|| _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
						strNetworkType = "3g";
					} else {
						strNetworkType = _strSubTypeName;
					}
					
					break;
				}
			}
		}
		
		strNetworkType = (strNetworkType == null) ? "unknown" : strNetworkType;
		
		return strNetworkType;
	}
}
