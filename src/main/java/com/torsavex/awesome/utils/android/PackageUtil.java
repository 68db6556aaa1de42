package com.torsavex.awesome.utils.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meituan.android.walle.WalleChannelReader;
import com.torsavex.awesome.utils.GlobalConfiguration;

/**
 * Facts about the running app's own package.
 */
public final class PackageUtil {

    private PackageUtil() {
    }

    private static PackageInfo getPackageInfo() {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The app's versionName, or "" when the package can't be read.
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The channel the app package was built for (its Walle channel), or "" when it has none or
     * the context is unknown.
     */
    public static String getChannel() {
        Context context = GlobalConfiguration.getInstance().getContext();
        String channel = context == null ? null : WalleChannelReader.getChannel(context);
        return channel == null ? "" : channel;
    }

    /**
     * The app's versionCode, or 0 when the package can't be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The app's targetSdkVersion, or the device's API level when the context is unknown.
     */
    public static int getTargetSdkVersion() {
        Context context = GlobalConfiguration.getInstance().getContext();
        return context == null ? Build.VERSION.SDK_INT : context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * True when the app is built debuggable; false when the context is unknown.
     */
    public static boolean isDebuggable() {
        Context context = GlobalConfiguration.getInstance().getContext();
        return context != null
                && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True when the app with this package name is installed.
     */
    public static boolean isInstalled(String packageName) {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        return isInstalled(packageName);
    }

    /**
     * Hands the APK at apkPath to the system installer, through the FileProvider of
     * providerAuthorities from N on. True when the installer screen was started.
     */
    public static boolean installApk(Context context, String providerAuthorities, String apkPath) {
        if (context == null || apkPath == null || apkPath.isEmpty()) {
            return false;
        }
        java.io.File file = new java.io.File(apkPath);
        if (!file.isFile()) {
            return false;
        }
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            android.net.Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = androidx.core.content.FileProvider.getUriForFile(context, providerAuthorities, file);
                intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = android.net.Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
