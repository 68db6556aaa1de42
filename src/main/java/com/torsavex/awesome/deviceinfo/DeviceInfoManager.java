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

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
