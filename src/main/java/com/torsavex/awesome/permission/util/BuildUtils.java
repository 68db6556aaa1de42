package com.torsavex.awesome.permission.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App build info for the permission pages.
 */
public class BuildUtils {

    /**
     * The app's versionName, "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
