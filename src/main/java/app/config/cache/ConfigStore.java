/*
 * Holds a configuration map and a device id in static fields. The map is loaded lazily from the
 * ".gcf" file, and feature flags are read from its string values. Each flag query first calls
 * loadConfig, so configMap is non-null when it is read. startFetch starts a background fetch only
 * while isNetworkAllowed is true.
 */
package app.config.cache;

import android.text.TextUtils;

import java.util.HashMap;

import net.sdk.SdkConfig;
import net.sdk.core.io.FileUtil2;

public final class ConfigStore{
	static String deviceId;
	
	/**
	 * Volatile so that a map swapped in by saveConfig is seen by other threads. It stays null
	 * until the first load or save.
	 */
	static volatile HashMap<String,Object> configMap;
	

	public synchronized  static String getDeviceId() {
		// Returns the loaded id without caching it, unlike getOrCreateDeviceId.
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		} else {
			return new ConfigLoader().loadDeviceId();
		}
	}
	
	// Keeps the map in memory and persists it to the ".gcf" file
	public static  void saveConfig(HashMap<String,Object> config) {
		configMap	=	config;
		FileUtil2.writeObject(FileUtil2.getFile(
				SdkConfig.getContext(), ".gcf").getAbsolutePath(), config);
	}

	public synchronized static String getOrCreateDeviceId() {
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		} else {
			deviceId = new ConfigLoader().loadDeviceId();

		}
		// Creates a new id when loading yields null or an empty string.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = new ConfigLoader().createDeviceId();
		}
		return deviceId;
	}

	public synchronized static void startFetch() {
		if (!isNetworkAllowed()) {
			return;
		}
		new ConfigFetchThread().start();
	}

	public static boolean isNetworkAllowed() {
		loadConfig();
		// Values go through String.valueOf, so a missing key becomes "null" and leaves network
		// access allowed.
		return !String.valueOf(configMap.get("to")).equals("1")&&!String.valueOf(configMap.get("conn")).equals("0");
	}
	public static boolean isLnoEnabled() {
		loadConfig();
		return isNetworkAllowed() && String.valueOf(configMap.get("lno")).equals("1");
	}

	public static boolean isDiEnabled() {
		loadConfig();
		return isNetworkAllowed()
				&& (String.valueOf(configMap.get("di")).equals("1") || FileUtil2
						.getFile(SdkConfig.getContext(), ".dddi").exists());
	}


	// "digap" is given in seconds; defaults to 30 days when missing or invalid
	public static long getCacheDurationMillis() {
		loadConfig();
		try {
			// For example, a digap of 3600 gives 3600000 ms. A missing key throws and falls
			// through to the default.
			long time =	Long.parseLong(String.valueOf(configMap.get("digap")));
			return time*1000;
		} catch (Throwable e) {
		}	
		return 30 * 24 * 60 * 60 * 1000L;
	}
	private static void loadConfig() {
		if(configMap == null) {
			try {
				configMap = (HashMap) FileUtil2.readObject(FileUtil2.getFile(SdkConfig.getContext(), ".gcf").getAbsolutePath());
		} catch (Throwable e) {
			}
		}
		// Reached when the file is missing or unreadable.
		if(configMap == null) {
			configMap = new HashMap<String,Object>();
		}
	}
}
