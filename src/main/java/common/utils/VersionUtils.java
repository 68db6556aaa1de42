/*
 * Lazily reads the app's own target SDK, version code and version name from the package manager
 * and caches them in static fields. The sentinels -1 and "unknown" mark a value not read yet, so a
 * failed lookup is simply tried again on the next call.
 */
package common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import common.base.Common;

public final class VersionUtils {
    /**
     * Read once when the class loads, so Common must already hold its context before this class is
     * first used.
     */
    @NonNull
    private static final Context context = Common.getInstance().getContext();

    private static int targetSdkVersion = -1;
    private static String versionName = "unknown";
    private static int versionCode = -1;

    public static int getTargetSdkVersion() {
        // Stays -1 when the lookup fails, which sends isPermissionDenied down its
        // PermissionChecker path.
        if (targetSdkVersion < 0) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return targetSdkVersion;
    }

    public static int getVersionCode() {
        if (versionCode == -1) {
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;

            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return versionCode;
    }

    public static String getVersionName() {
        // A null or empty versionName from the package is stored as is, so later calls query the
        // package manager again.
        if (!TextUtils.isEmpty(versionName) && !TextUtils.equals(versionName, "unknown")) {
            return versionName;
        } else {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return versionName;
        }
    }
}
