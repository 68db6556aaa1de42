package com.torsavex.awesome.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.torsavex.awesome.utils.Singleton;

/**
 * Device facts for reporting. It must be initialized with the application context before use;
 * values that need the context are empty until then.
 */
public class DeviceInfoManager {

    private static final Singleton<DeviceInfoManager> singleton = new Singleton<DeviceInfoManager>() {
        @Override
        protected DeviceInfoManager create() {
            return new DeviceInfoManager();
        }
    };

    private Context context;
    private String androidId;
    private String deviceId;

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance() {
        return singleton.get();
    }

    /**
     * Only the first call takes effect.
     */
    public synchronized void initialize(Builder builder) {
        if (context != null || builder == null || builder.context == null) {
            return;
        }
        context = builder.context.getApplicationContext();
    }

    /**
     * The device id the growth service obtains (stored or from the server); "" until it is set.
     */
    public synchronized String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public synchronized void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Settings.Secure.ANDROID_ID, read once and cached; "" before initialize or when unreadable.
     */
    public synchronized String getAndroidId() {
        if (TextUtils.isEmpty(androidId) && context != null) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (RuntimeException ignored) {
            }
        }
        return androidId == null ? "" : androidId;
    }

    /**
     * The app's versionName, "" before initialize or when the package can't be read.
     */
    public String getVersionName() {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The Android API level as text, e.g. "30".
     */
    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /*
     * Device and app facts as text for tracking; "" where the value needs the context and
     * initialize has not run, or where it can't be read.
     */

    public android.app.Application getApplication() {
        return context instanceof android.app.Application ? (android.app.Application) context : null;
    }

    public String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }

    public String getAppVersionName() {
        return getVersionName();
    }

    public String getAppVersion() {
        return getVersionName();
    }

    public String getAppVersionCode() {
        if (context == null) {
            return "";
        }
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The build has no distribution channel configured, so this is "".
     */
    public String getChannel() {
        return "";
    }

    public String getManufacturer() {
        return nonNull(Build.MANUFACTURER);
    }

    public String getBrand() {
        return nonNull(Build.BRAND);
    }

    public String getModel() {
        return nonNull(Build.MODEL);
    }

    public String getDeviceName() {
        return nonNull(Build.DEVICE);
    }

    public String getOsVersion() {
        return nonNull(Build.VERSION.RELEASE);
    }

    public String getSystemVersion() {
        return getOsVersion();
    }

    public String getSystemSdk() {
        return getSdkVersion();
    }

    public String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? nonNull(Build.SUPPORTED_ABIS[0]) : "";
    }

    private android.util.DisplayMetrics metrics() {
        return context == null ? null : context.getResources().getDisplayMetrics();
    }

    public String getScreenWidth() {
        android.util.DisplayMetrics m = metrics();
        return m == null ? "" : String.valueOf(m.widthPixels);
    }

    public String getScreenHeight() {
        android.util.DisplayMetrics m = metrics();
        return m == null ? "" : String.valueOf(m.heightPixels);
    }

    public String getScreenDensity() {
        android.util.DisplayMetrics m = metrics();
        return m == null ? "" : String.valueOf(m.density);
    }

    public String getScreenDensityDpi() {
        android.util.DisplayMetrics m = metrics();
        return m == null ? "" : String.valueOf(m.densityDpi);
    }

    /**
     * Screen diagonal in inches, one decimal, from the pixel size and the physical dpi.
     */
    public String getScreenInch() {
        android.util.DisplayMetrics m = metrics();
        if (m == null || m.xdpi <= 0 || m.ydpi <= 0) {
            return "";
        }
        double w = m.widthPixels / m.xdpi;
        double h = m.heightPixels / m.ydpi;
        return String.format(java.util.Locale.US, "%.1f", Math.sqrt(w * w + h * h));
    }

    /**
     * Total bytes of the data partition.
     */
    public String getStorageSize() {
        try {
            android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
            return String.valueOf(stat.getTotalBytes());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Same as getStorageSize.
     */
    public String getStorage() {
        return getStorageSize();
    }

    /**
     * Total bytes of RAM, or "" when the context is unknown.
     */
    public String getTotalMemory() {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "";
        }
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return String.valueOf(info.totalMem);
    }

    /**
     * What the log model reports as "run_ram", read as the device's RAM (getTotalMemory).
     */
    public String getRunRam() {
        return getTotalMemory();
    }

    /**
     * Extra device details; this app collects none beyond the fields above, so this is "".
     */
    public String getExtraInfo() {
        return "";
    }

    /**
     * The app's device id (see getDeviceId).
     */
    public String getGuid() {
        return getDeviceId();
    }

    /**
     * Hardware ids are not read by this app, so these are "".
     */
    public String getImei() {
        return "";
    }

    public String getOaid() {
        return "";
    }

    public String getUserAgent() {
        return nonNull(System.getProperty("http.agent"));
    }

    /**
     * "wifi", "mobile" or "none"; "" before initialize.
     */
    public String getNetworkType() {
        if (context == null) {
            return "";
        }
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public String getNetType() {
        return getNetworkType();
    }

    /**
     * Name of the current mobile network operator, "" before initialize or when there is none.
     */
    public String getOperatorName() {
        if (context == null) {
            return "";
        }
        android.telephony.TelephonyManager manager =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : nonNull(manager.getNetworkOperatorName());
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
