/*
 * Builds the parameter maps the network tasks post: common parameters for token and pv calls, init
 * parameters, and log parameters that append one new entry to any cached log list. One shared
 * instance lives in SingletonHolder. The device id is loaded lazily under a lock and reused, and
 * the common and init builders each hold their own lock while filling a map.
 */
package auth.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import sdk.verify.api.SdkInfo;
import auth.log.Logger2;
import sdk.verify.api.store.DeviceInfo;
import sdk.verify.api.store.TokenStore;
import sdk.verify.base.SdkConfig;
import app.config.cache.ConfigStore;
import sdk.verify.common.util.DeviceHelper;
import sdk.verify.common.util.JsonHelper;

public class ParamBuilder {

	/**
	 * Device probe bound to the SDK context at construction; supplies app version, package name
	 * and md5.
	 */
	private DeviceHelper deviceInfo;
	/**
	 * Cached device id, empty until getDuid first loads it.
	 */
	private String duid;
	private JsonHelper cache = new JsonHelper();
	private ReentrantLock commonLock = new ReentrantLock();
	private ReentrantLock initLock = new ReentrantLock();
	private ReentrantLock paramLock = new ReentrantLock();

	/**
	 * force only skips the outer check; the inner check still returns any non-empty cached id, so
	 * force never replaces an id already held.
	 */
	public String getDuid(boolean force) {
		if (force || TextUtils.isEmpty(this.duid)) {
			try {
				this.commonLock.lock();
				if (!TextUtils.isEmpty(this.duid)) {
					return this.duid;
				}
				this.duid = ConfigStore.getOrCreateDeviceId();
			} finally {
				this.commonLock.unlock();
			}
		}
		return duid;
	}

	public HashMap<String, Object> buildCommonParams() {
		HashMap<String, Object> hashMap = new HashMap<>(16);
		try {
			this.paramLock.lock();
			hashMap.put("appkey", SdkConfig.getAppId());
			hashMap.put("appVersion", this.deviceInfo.getAppVersion());
			hashMap.put("plat", "1");
			hashMap.put("sdkVersion", SdkInfo.sdkVersion);
			hashMap.put("appPackage", this.deviceInfo.getPackageName());
			hashMap.put("duid", getDuid(false));
			hashMap.put("md5", this.deviceInfo.getMd5());
		} catch (Throwable th) {
			try {
				Logger2.getInstance().error(th, "[SecVerify][%s][%s] ==>%s", "ParamBuilder", "buildCommonParams", th.getMessage());
			} catch (Throwable th2) {
				this.paramLock.unlock();
				throw th2;
			}
		}
		this.paramLock.unlock();
		return hashMap;
	}

	public HashMap<String, Object> buildLogParams(String str, boolean isError, String errorMsg, String errorInfo) {
		DeviceHelper probe = DeviceHelper.getInstance(SdkConfig.getContext());
		HashMap hashMap = new HashMap(22);
		hashMap.put("type", str);
		hashMap.put("appkey", SdkConfig.getAppId());
		hashMap.put("plat", "1");
		hashMap.put("language", Locale.getDefault().toString().replace("-r", "-"));
		hashMap.put("model", probe.getModel());
		hashMap.put("sys", String.valueOf(probe.getOsVersion()));
		hashMap.put("deviceId", getDuid(false));
		hashMap.put("net", probe.getNetworkType());
		hashMap.put("operator", DeviceInfo.getOperator());
		hashMap.put("sdkver", SdkInfo.getSdkVer());
		hashMap.put("pkg", probe.getPackageName());
		hashMap.put("md5", probe.getMd5());
		hashMap.put("time", Long.valueOf(System.currentTimeMillis()));
		hashMap.put("isError", Boolean.valueOf(isError));
		// errorMsg and errorInfo are sent only for errors; otherwise the keys are absent.
		if (isError) {
			hashMap.put("errorMsg", errorMsg);
			hashMap.put("errorInfo", errorInfo);
		}
		List list = null;
		// Stored log entries are parsed from JSON; an empty cache, or a parse that returns null,
		// starts a new list, and this entry goes last, so one post carries the backlog plus the
		// new record.
		String cached = TokenStore.loadCachedLogs();
		if (!TextUtils.isEmpty(cached)) {
			list = (List) this.cache.fromJson(cached, ArrayList.class);
		}
		if (list == null) {
			list = new ArrayList();
		}
		list.add(hashMap);
		HashMap<String, Object> hashMap2 = new HashMap<>(2);
		hashMap2.put("list", list);
		return hashMap2;
	}

	public HashMap<String, Object> buildInitParams() {
		HashMap<String, Object> hashMap = new HashMap<>(16);
		try {
			this.initLock.lock();
			hashMap.put("appkey", SdkConfig.getAppId());
			hashMap.put("appVersion", this.deviceInfo.getAppVersion());
			hashMap.put("plat", "1");
			hashMap.put("sdkVersion", SdkInfo.sdkVersion);
			hashMap.put("appPackage", this.deviceInfo.getPackageName());
			// Unlike the common map, init sends a fixed old=false and duid 0 instead of the device
			// id.
			hashMap.put("old", Boolean.valueOf(false));
			hashMap.put("duid", Integer.valueOf(0));
			hashMap.put("md5", this.deviceInfo.getMd5());
		} catch (Throwable th) {
			try {
				Logger2.getInstance().error(th, "[SecVerify][%s][%s] ==>%s", "ParamBuilder", "buildInitParams", th.getMessage());
			} catch (Throwable th2) {
				this.initLock.unlock();
				throw th2;
			}
		}
		this.initLock.unlock();
		return hashMap;
	}

	public boolean isDuidEmpty() {
		return TextUtils.isEmpty(this.duid);
	}

	/**
	 * Private; the only instance is SingletonHolder.INSTANCE, created when the holder class is
	 * first initialized, so SdkConfig's context must be available by then.
	 */
	private ParamBuilder() {
		this.deviceInfo = DeviceHelper.getInstance(SdkConfig.getContext());
	}

	static class SingletonHolder {

		static final ParamBuilder INSTANCE = new ParamBuilder();
	}
}
