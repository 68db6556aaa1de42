/*
 * Assembles a crash report as a map of string keys to mixed values such as byte arrays, strings
 * and numbers; the crash handler later converts it to JSON. createRecord gathers device, app,
 * network, resource and page data from the collector classes, and createCrashRecord adds exception
 * details on top. Both methods catch exceptions, so a failing collector stops further keys from
 * being added but the partly filled map is still returned.
 */
package com.oblalor.gatsdk.crash;

import android.Manifest;
import android.content.Context;

import com.oblalor.gatsdk.GatSDKConfig;
import com.oblalor.gatsdk.collector.ActivityCollector;
import com.oblalor.gatsdk.collector.CPUCollector;
import com.oblalor.gatsdk.collector.ChannelCollector;
import com.oblalor.gatsdk.collector.ConfigurationCollector;
import com.oblalor.gatsdk.collector.DeviceCollector;
import com.oblalor.gatsdk.collector.LocaleCollector;
import com.oblalor.gatsdk.collector.LogcatCollector;
import com.oblalor.gatsdk.collector.MemoryCollector;
import com.oblalor.gatsdk.collector.NetworkCollector;
import com.oblalor.gatsdk.collector.PackageCollector;
import com.oblalor.gatsdk.collector.ProcessCollector;
import com.oblalor.gatsdk.collector.StorageCollector;
import com.oblalor.gatsdk.collector.ThreadCollector;
import com.oblalor.gatsdk.collector.UserCollector;
import com.oblalor.gatsdk.util.BLog;
import com.oblalor.gatsdk.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CrashRecordFactory {

	/**
	 * Starts from the common fields, then adds the exception class name, error line, original
	 * line, trace and log. If a step throws, keys already added stay and later ones are missing;
	 * for example, a failure in getTraceInfo leaves errorTrace and errorLog absent.
	 */
	public static Map<String, Object> createCrashRecord(Context applicationContext, Thread t,
			Throwable throwable) {
		Map<String, Object> record = new HashMap<String, Object>();
		// 获取基础的崩溃日志信息
		record = createRecord(applicationContext);

		try {
			record.put("errorType", throwable.getClass().getName());

			record.put("errorLine", CommonUtil.getErrorLine(throwable));
			record.put("errorOriLine", CommonUtil.getErrorOriginalLine(throwable));
			record.put("errorTrace", CommonUtil.getTraceInfo(throwable));
			// With COLLECT_LOGCAT off, errorLog holds the placeholder "N/A" instead of log text.
			if (GatSDKConfig.COLLECT_LOGCAT) {
				record.put("errorLog", LogcatCollector.getLogcat());
			} else {
				record.put("errorLog", "N/A");
			}

		} catch (RuntimeException e) {
		} catch (Exception e) {
		}
		return record;
	}

	/**
	 * Fields are collected in a fixed order inside one try block. A RuntimeException from any
	 * collector is logged and ends collection, so every key after that point is absent from the
	 * returned map.
	 */
	public static Map<String, Object> createRecord(Context applicationContext) {
		Map<String, Object> record = new HashMap<String, Object>();
		try {
			if (GatSDKConfig.COLLECT_SCREENSHOT) {
				byte[] screenshot = ActivityCollector.getScreenshot();
				// Integer division reports whole kilobytes, so a 5000-byte screenshot logs as 4kb.
				BLog.i("screenShot length is :" + screenshot.length / 1024
						+ "kb");
				record.put("screenShot", screenshot);
			} else {
				BLog.i("screenShot length is : null ");
				// Storing an empty array rather than leaving the key out keeps screenShot present
				// when screenshots are disabled.
				record.put("screenShot", new byte[0]); // 清空截图
			}

			// 通用信息
			record.put("crashId", UUID.randomUUID().toString());
			record.put("uid", UserCollector.getUserId());

			String deviceId = DeviceCollector.getDeviceID(applicationContext);
			BLog.v(".....deviceid = " + deviceId);
			record.put("deviceId", deviceId);
			// The SDK version is hard-coded and matches the version in HttpSender's user agent
			// string.
			record.put("sdkVn", "1.0.4");
			record.put("appKey", GatSDKConfig.APP_KEY);
			record.put("appState", GatSDKConfig.APP_STATE);
			record.put("phoneTime", System.currentTimeMillis());
			record.put("model", android.os.Build.MODEL);
			record.put("brand", android.os.Build.BRAND);
			record.put("os", "Android");
			record.put("osVn", android.os.Build.VERSION.RELEASE);
			record.put("osVc", CommonUtil.getAPILevel());

			record.put("screenSize", DeviceCollector
					.getDeviceScreenSize(applicationContext));
			record.put("locale", LocaleCollector.getLanguageAndCountry());

			// deviceInfo
			record.put("deviceInfo", DeviceCollector
					.getDeviceFeatures(applicationContext));

			record.put("channel", ChannelCollector
					.getChannel(applicationContext));

			String pkg_tag = ChannelCollector.getPkgTag(applicationContext);
			record.put("pkgTag", pkg_tag);
			BLog.v("crash pkgTag=" + pkg_tag);

			// Network fields are collected only when the app holds ACCESS_NETWORK_STATE; without
			// that permission, netType and netInfo are absent rather than filled with
			// placeholders.
			if (CommonUtil.hasPermission(applicationContext,
					Manifest.permission.ACCESS_NETWORK_STATE)) {
				// netType
				record.put("netType", NetworkCollector
						.getNetworkType(applicationContext));
				record.put("netInfo", NetworkCollector
						.getNetworkInfo(applicationContext));
			}

			// cpuStat
			record.put("cpuStat", CPUCollector.getCPUStat());
			// myAppCpuStat
			record.put("myAppCpuStat", CPUCollector.getMyAppCPUStat());
			// sysMemInfo
			record.put("sysMemInfo", MemoryCollector.getSysMemInfo());
			// memInfo
			record.put("memInfo", MemoryCollector.getMemInfo());
			// processInfo
			record.put("processInfo", ProcessCollector.getAllProcessInfo());
			// threadStacks
			record.put("threadStacks", ThreadCollector.getAllThreadStacks());
			// internalStorage
			record.put("interStorage", StorageCollector
					.getInternalStorageInfo());

			// app info

			// appLabel
			String appLabel = PackageCollector.getAppLabel();
			// A null app label is stored as "N/A", so this key is present whenever collection gets
			// this far.
			if (appLabel != null) {
				record.put("appLabel", appLabel);
			} else {
				record.put("appLabel", "N/A");
			}

			// pkgName
			String pkgName = PackageCollector.getPkgName();
			// Package name fallbacks, in order: the collector value, then the configured APP_PKG
			// unless it is null or "N/A", then a hard-coded package name when the app label
			// contains the given text, and otherwise "N/A".
			if (pkgName != null) {
				record.put("pkgName", pkgName);
			} else if (GatSDKConfig.APP_PKG != null
					&& !GatSDKConfig.APP_PKG.equals("N/A")) {
				record.put("pkgName", GatSDKConfig.APP_PKG);
			} else {
				if (appLabel != null && appLabel.contains("赶集生活")) {
					record.put("pkgName", "com.oblalor.android");
				} else {
					record.put("pkgName", "N/A");
				}
			}

			// appVn
			record.put("appVn", PackageCollector.getVN());
			// appVc
			record.put("appVc", PackageCollector.getVC());

			// pageInfo
			record.put("curPage", ActivityCollector.getCurPage());
			// startupTime
			record.put("startupTime", ActivityCollector.getStartupTime());
			// pageHistory
			record.put("pageHistory", ActivityCollector.getPageHistory());

			// logcat
			if (GatSDKConfig.COLLECT_LOGCAT) {
				record.put("logcat", LogcatCollector.getLogcat());
			} else {
				record.put("logcat", "N/A");
			}

			// appCurConfig
			record.put("appCurConfig", ConfigurationCollector
					.getConfigInfo(applicationContext));

			// systemSetting
			record.put("systemSetting", ConfigurationCollector
					.getSystemSetting(applicationContext));

		} catch (RuntimeException e) {
			BLog.e("createRecord fail.", e);
		}

		return record;
	}

}
