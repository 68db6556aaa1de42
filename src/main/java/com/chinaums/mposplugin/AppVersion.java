/*
 * Holds one instance for the process; init must run before its values mean anything. Before init
 * the version is "" and 0, every config key reads as null and the MAC address is "". init reads
 * the package version, then replaces the config with the asset's properties. The device id and
 * name come from PrefsStore and Build rather than from this object's state.
 */
package com.chinaums.mposplugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.InputStream;
import java.util.Properties;

/**
 * The plugin's version and device identity (module initialised with the others), and the front
 * server settings read from the asset umsmpospi_config.properties (front.host, front.port). A
 * missing asset leaves every setting null.
 */
public class AppVersion implements ModuleLifecycle {

    private static final String CONFIG_ASSET = "umsmpospi_config.properties";

    private static AppVersion instance;

    /**
     * The application context when there is one, so this singleton does not keep a screen's
     * context.
     */
    private Context context;
    private String versionName = "";
    private int versionCode;
    private final Properties config = new Properties();

    private AppVersion() {
    }

    public static synchronized AppVersion getInstance() {
        if (instance == null) {
            instance = new AppVersion();
        }
        return instance;
    }

    @Override
    public void init(Context ctx) {
        // Some contexts return null for getApplicationContext; the given context is kept in that
        // case.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package with no version name gives "" so getVersion never prints "null".
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            // On failure the earlier version values stay; on a first init they stay "" and 0.
            DebugLog.log("AppVersion cannot read package info: " + e.getMessage());
        }
        // Cleared first, so a repeated init drops the keys of the last load, and a missing asset
        // leaves no keys at all.
        config.clear();
        InputStream in = null;
        try {
            in = context.getAssets().open(CONFIG_ASSET);
            config.load(in);
        } catch (Exception e) {
            DebugLog.log("AppVersion no config asset " + CONFIG_ASSET);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void release() {
    }

    public static boolean isDebug() {
        return AppFlags.debug;
    }

    public static String getVersionName() {
        return getInstance().versionName;
    }

    /** Version name and code, e.g. "1.2.3(45)". */
    public static String getVersion() {
        // Before init this gives "(0)".
        return getInstance().versionName + "(" + getInstance().versionCode + ")";
    }

    public static String getConfig(String key) {
        return getInstance().config.getProperty(key);
    }

    public static String getDeviceId() {
        return PrefsStore.getDeviceId();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceMac() {
        Context ctx = getInstance().context;
        // Null until init has run.
        if (ctx == null) {
            return "";
        }
        try {
            String mac = DeviceInfo.getMacAddress(ctx);
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
