package com.torsavex.awesome.network;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Device and app facts sent with requests and logs, read once by init. deviceId and imei hold
 * the device's Android id, since the IMEI itself is not readable by apps on current systems.
 */
public class PhoneInfoHelper {

    public static final String platform = "android";
    public static String deviceId = "";
    public static String imei = "";
    /**
     * Push/pay client id, set by the app when it has one.
     */
    public static String clientId;
    public static String versionName = "";
    public static String osVersion = Build.VERSION.RELEASE;
    public static String model = Build.MODEL;
    public static String cpuAbi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    public static int screenWidth;
    public static int screenHeight;
    public static int dpi;
    /**
     * Appended to the WebView user agent, e.g. " Cylavik/c_1.0.0".
     */
    public static String userAgentSuffix = "";
    /**
     * Customer id the app assigns, "" until it sets one.
     */
    public static String customerId = "";
    /**
     * Same as versionName, under the request parameter name.
     */
    public static String versionId = "";
    /**
     * Network type at init: "wifi", "mobile" or "none".
     */
    public static String netType = "";
    public static String userAgent = System.getProperty("http.agent") == null ? "" : System.getProperty("http.agent");
    /**
     * The application passed to init; null before init.
     */
    public static android.content.Context appContext;

    public static void init(Application application) {
        init(application, true);
    }

    /**
     * Without collectPhoneInfo only the app version and screen are read, not the device id.
     */
    public static void init(Application application, boolean collectPhoneInfo) {
        if (application == null) {
            return;
        }
        appContext = application;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            versionName = "";
        }
        versionId = versionName == null ? "" : versionName;
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) application.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
            netType = net == null || !net.isConnected() ? "none"
                    : net.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            netType = "";
        }
        if (collectPhoneInfo) {
            try {
                String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
                deviceId = androidId == null ? "" : androidId;
            } catch (Exception e) {
                deviceId = "";
            }
            imei = deviceId;
        }
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        dpi = dm.densityDpi;
    }

    /**
     * Whether the active network is connected; false before init or when it cannot be read.
     */
    public static boolean isNetworkConnected() {
        if (appContext == null) {
            return false;
        }
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) appContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
            return net != null && net.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
