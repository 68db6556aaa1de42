/*
 * Holds the app, device and channel values fixed at construction, plus appid set later, and turns
 * them into the common JSON block and a user agent string built from the Build fields.
 */
package com.torsavex.awesome.growing2.common;

import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common fields sent with every batch of tracks: app, device and channel.
 */
public class CommonConfig {

    public final int appId;
    public final String deviceId;
    public final String channel;
    public final String appVersion;
    public String appid;

    public CommonConfig(int appId, String deviceId, String channel) {
        this.appId = appId;
        // Null ids and channels become empty strings, so toJson always writes both keys.
        this.deviceId = deviceId == null ? "" : deviceId;
        this.channel = channel == null ? "" : channel;
        String version = DeviceInfoManager.getInstance().getVersionName();
        // The version is read once here; an empty version name is stored as unknown.
        this.appVersion = TextUtils.isEmpty(version) ? "unknown" : version;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * The current network type ("wifi", "mobile", "none"; "" before DeviceInfoManager is set up).
     */
    public String getNet() {
        return DeviceInfoManager.getInstance().getNetworkType();
    }

    public String getUserAgent() {
        // Example: appId 12, version 1.2.0, release 13, brand and manufacturer brandA, and model
        // X1 Pro give AppId12/1.2.0(os/13 brand2/brandA manufacture/brandA model/X1_Pro).
        return String.format("AppId%s/%s(os/%s brand2/%s manufacture/%s model/%s)", appId, appVersion,
                orUnknown(Build.VERSION.RELEASE), orUnknown(Build.BRAND), orUnknown(Build.MANUFACTURER),
                orUnknown(Build.MODEL));
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("app_id", appId);
            // appid may still be unset when toJson runs; it is then sent as an empty string.
            json.put("appid", appid == null ? "" : appid);
            json.put("device_id", deviceId);
            json.put("channel", channel);
            json.put("app_version", appVersion);
            json.put("platform", "android");
            json.put("os_version", orUnknown(Build.VERSION.RELEASE));
            json.put("brand", orUnknown(Build.BRAND));
            json.put("model", orUnknown(Build.MODEL));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static String orUnknown(String value) {
        // Spaces become underscores, so values stay single tokens in the user agent; null or empty
        // gives unknown.
        return TextUtils.isEmpty(value) ? "unknown" : value.replace(" ", "_");
    }
}
