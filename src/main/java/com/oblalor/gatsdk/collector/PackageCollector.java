/*
 * Caches this app's PackageManager and PackageInfo in static fields on the first init call. The
 * getters then serve the package name, label, version name and version code from that cache,
 * returning "N/A" or 0 when the info is missing. init also fills GatSDKConfig.APP_PKG when it
 * still holds "N/A".
 */
package com.oblalor.gatsdk.collector;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oblalor.gatsdk.GatSDKConfig;

public class PackageCollector {
    private static Context mContext;
    private static PackageManager mPkgMgr;
    private static PackageInfo mPkgInfo;
    private static String mAppLabel;

    public static void init(Context context) {
        // Only the first call takes effect; contexts passed in later calls are ignored.
        if (mContext == null) {
            mContext = context;
            mPkgMgr = context.getPackageManager();
            try {
                mPkgInfo = mPkgMgr.getPackageInfo(mContext.getPackageName(), 0);
                if (GatSDKConfig.APP_PKG.equals("N/A")) {
                    GatSDKConfig.APP_PKG = getPkgName();
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    public static String getPkgName() {
        String nPkgName = "N/A";
        try {
            nPkgName = mContext.getPackageName();
            // An empty or single-space name falls back to PackageInfo's name. Any exception, for
            // example from calling this before init, gives "N/A".
            if (nPkgName.equals("") || nPkgName.equals(" ") || nPkgName.equals(null)) {
                nPkgName = mPkgInfo.packageName;
            }
        } catch (Exception e) {
            nPkgName = "N/A";
        }
        return nPkgName;
    }

    public static String getAppLabel() {
        // A missing PackageInfo returns "N/A" without caching it, so a call after a successful
        // init can still load the label.
        if (mAppLabel == null) {
            if (mPkgInfo == null)
                return "N/A";
            mAppLabel = mPkgInfo.applicationInfo.loadLabel(mPkgMgr).toString();
        }
        return mAppLabel;
    }

    public static String getVN() {
        return mPkgInfo == null ? "N/A" : mPkgInfo.versionName;
    }

    public static int getVC() {
        // Gives 0 when the package info could not be loaded.
        return mPkgInfo == null ? 0 : mPkgInfo.versionCode;
    }

}
