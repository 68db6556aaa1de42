package com.torsavex.beetle.mp.bsl.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torsavex.awesome.common.base.Common;

/**
 * Launcher badge backend per manufacturer. The is* checks compare Build.MANUFACTURER ignoring
 * case.
 */
public abstract class BadgeApi {

    public static final String TAG = "BadgeApi";

    public static boolean isHuawei() {
        if ("HUAWEI".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    public static boolean isHonor() {
        if ("HONOR".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    public static boolean isVivo() {
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    abstract void setBadgeNumber(int number);

    abstract void clearBadge();

    /**
     * Returns an empty string when the app has no launch intent or the intent has no component.
     * Callers treat an empty string as unsupported.
     */
    public String getLauncherClassName() {
        Context context = Common.getInstance().getContext();
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(context.getPackageName());
        String className = "";
        if (launchIntentForPackage != null) {
            ComponentName componentName = launchIntentForPackage.getComponent();
            if (componentName != null) {
                className = componentName.getClassName();
            }
        }

        return className;
    }

}
