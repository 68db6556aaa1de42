/*
 * Collects device, display, network and app-version facts for the IM client and keeps them in
 * public static fields. init must run first with the Application: it stores the context, then
 * fills versionName, the device id, screen size and density, model, OS release, network type and
 * CPU ABI, and finally the user agent, which itself reads the stored context and versionName. The
 * network helpers read the same stored context and return "none" or false before init. Instance
 * methods, reached through a lazily created singleton, report whether the phone is a work phone
 * and cache that answer in a static flag.
 */
package com.cylavik.im.model.comm;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.cylavik.im.model.local.util.DeviceId;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PhoneUtils {

    private static final String TAG = PhoneUtils.class.getSimpleName();

    /**
     * Pixel sizes and density come from the application's display metrics when init runs; nothing
     * in this class updates them afterwards.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static String model;
    public static String IMEI;
    public static String osv;
    public static String netType;
    public static String versionName;
    /**
     * Preset here rather than filled by init; the other string fields stay null, and the numbers
     * 0, until init runs.
     */
    public static String customerId = "879";
    public static String platform;
    public static String userAgent;

    /**
     * Set by init; getAPNType and isNetworkConnected check it for null, while getUserAgent reads
     * it directly, so init must come before getUserAgent.
     */
    public static Application appContext;

    /**
     * Puts OBM before the OS release for work phones and OEM otherwise, e.g. release "11" gives
     * "OBM_11" or "OEM_11".
     */
    public String getPlatformSystemInfo(Context context) {
        if (isWorkPhone(context)) {
            return "OBM" + "_" + Build.VERSION.RELEASE;
        } else {
            return "OEM" + "_" + Build.VERSION.RELEASE;
        }
    }

    /**
     * Tri-state cache shared by every caller and instance: -1 means not yet checked, 1 means a
     * work phone, 0 means not.
     */
    private static int isWorkPhone = -1;
    /**
     * 是否是定制化手机，记录首次判断结果。
     */
    public boolean isWorkPhone(Context context) {
        if (isWorkPhone == 1) {
            return true;
        } else if (isWorkPhone == 0) {
            return false;
        } else {
            // Only a call made while the flag is still -1 reaches this branch; after it the flag
            // holds 1 or 0, and later calls answer from it without asking MiDeviceManager.
            isWorkPhone = MiDeviceManager.checkWorkPhone(context) ? 1 : 0;
            return MiDeviceManager.checkWorkPhone(context);
        }
    }

    /**
     * Holder idiom: the JVM creates sInstance when this nested class is first loaded, which is the
     * first getInstance call, so the instance is made lazily and only once.
     */
    private static class PhoneUtilsHolder {
        private static final PhoneUtils sInstance = new PhoneUtils();
    }

    private PhoneUtils() {}

    public static PhoneUtils getInstance() {
        return PhoneUtilsHolder.sInstance;
    }

    /**
     * Runs the getprop shell command for one property and returns its text output, or null when
     * starting or reading the process throws IOException.
     */
    private String getProp(String property) {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder propVal = new StringBuilder();
            String line;
            // Reading stops at end of output or at a line that is exactly "null"; each kept line
            // gets a newline, so lines "a" and "b" build "a\nb\n".
            while ((line = reader.readLine()) != null && !line.equals("null")) {
                propVal.append(line).append("\n");
            }
            // Removes the last newline, turning "a\nb\n" into "a\nb"; when no line was kept the
            // result is the empty string.
            if (propVal.length() >= 1) {
                propVal.deleteCharAt(propVal.length() - 1);
            }
            return propVal.toString();
        } catch (IOException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            // The reader is closed on both the success and the failure path; an error while
            // closing is only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                }
            }
        }
        return null;
    }

    public static void init(Application application) {
        appContext = application;
        // versionName has to be set before getUserAgent runs at the end of init, because the agent
        // string ends with it; if the package lookup throws, it becomes "unknown".
        try {
            versionName = appContext.getPackageManager().getPackageInfo(
                    appContext.getPackageName(), 0).versionName;
        } catch (Exception ignore) {
            versionName = "unknown";
        }

        IMEI = DeviceId.get(application);

        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        density = dm.density;
        // Null Build values become "unknown", so model, osv and platform are never null after
        // init.
        model = (Build.MODEL == null) ? "unknown" : Build.MODEL;
        osv = (Build.VERSION.RELEASE == null) ? "unknown" : Build.VERSION.RELEASE;
        // Sampled once here; call getAPNType again to get the current connection type.
        netType = getAPNType();
        platform = (Build.CPU_ABI != null) ? Build.CPU_ABI : "unknown";
        userAgent = getUserAgent();
    }

    /**
     * Maps the active network to a label; returns "none" before init or when no network is active.
     */
    public static String getAPNType() {
        String netType = "none";
        if (appContext != null) {//避免appContext未初始化时崩溃
            ConnectivityManager connMgr = (ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(
                        Context.TELEPHONY_SERVICE);
                // LTE counts as 4G only when not roaming; roaming LTE matches none of the later
                // subtype tests and ends in the final else as "2G".
                if (subType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) { // LTE
                    // && 不是漫游
                    netType = "4G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_NR) {
                    netType = "4G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
                        || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSUPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSPAP
                        || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || (subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        && !telephonyManager.isNetworkRoaming())) {
                    // EVDO_A counts as 3G only when not roaming; roaming EVDO_A falls through to
                    // the final else and is reported as "2G".
                    netType = "3G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                        || subType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    netType = "2G";
                } else if (subType == TelephonyManager.NETWORK_TYPE_CDMA) {
                    telephonyManager.isNetworkRoaming();
                    netType = "2G";
                } else {
                    // Every other mobile subtype, including unrecognised ones, is reported as
                    // "2G".
                    netType = "2G";
                }
            } else if (nType == ConnectivityManager.TYPE_WIMAX) {
                netType = "WIMAX";
            } else if (nType == ConnectivityManager.TYPE_ETHERNET) {
                netType = "ETHERNET";
            } else if (nType == ConnectivityManager.TYPE_BLUETOOTH) {
                netType = "BLUETOOTH";
            } else if (nType == ConnectivityManager.TYPE_VPN) {
                netType = "VPN";
            } else if (nType == ConnectivityManager.TYPE_DUMMY) {
                netType = "DUMMY";
            } else if (nType == ConnectivityManager.TYPE_MOBILE_DUN) {
                netType = "MOBILE_DUN";
            } else {
                // Connection types not listed above are reported as "other".
                netType = "other";
            }
        }
        return netType;
    }

    /**
     * Reports whether the active network is connected; false before init or when no network is
     * active.
     */
    public static boolean isNetworkConnected() {
        if (appContext != null) {//避免appContext未初始化时崩溃
            ConnectivityManager connMgr = (ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * On API 17 and later asks WebSettings for the default browser agent, using the http.agent
     * system property if that throws or on older releases, then appends the package name and
     * versionName, e.g. "<agent> <package>/1.0".
     */
    public static String getUserAgent() {
        String defaultUserAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                defaultUserAgent = WebSettings.getDefaultUserAgent(appContext);
            } catch (Exception e) {
                defaultUserAgent = System.getProperty("http.agent");
            }
        } else {
            defaultUserAgent = System.getProperty("http.agent");
        }
        return defaultUserAgent + " " + appContext.getPackageName() + "/" + versionName;
    }
}
