/*
 * Decides once per process whether this launch is the first, follows a version change, or repeats
 * the same version, storing the last version name in the "first_launch" store. resolveLaunchState
 * caches its code in launchState, and isFirstLaunch and isVersionChanged compare against that
 * cached code.
 */
package com.cylavik.framework.core.base;

import android.text.TextUtils;

import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.bra.Bra;

public final class GlobalCache {

    /**
     * Null until resolveLaunchState runs; after that it holds "0", "1" or "2" for the rest of the
     * process.
     */
    private static String launchState = null;


    public static String resolveLaunchState() {
        if (!TextUtils.isEmpty(launchState)) {
            return launchState;
        }

        Bra bra = Bra.open("first_launch");
        String appVersion = PackageUtil.getVersionName();


        // If the store cannot be opened, the launch counts as first ("1") and nothing is saved.
        if (bra == null) {
            launchState = "1";
            return launchState;
        }

        String lastVersion = bra.getString("app_version", null);
        if (TextUtils.isEmpty(lastVersion)) {
            bra.putString("app_version", appVersion);
            launchState =  "1";
            return launchState;
        }

        // For example, a stored "1.2" with a current "1.3" saves "1.3" and yields "2"; equal
        // versions yield "0".
        if (!lastVersion.equals(appVersion)) {
            bra.putString("app_version", appVersion);
            launchState ="2";
            return launchState;
        }
        launchState = "0";
        return launchState;
    }

    public static boolean isFirstLaunch() {
        return TextUtils.equals("1",resolveLaunchState());
    }

    public static boolean isVersionChanged() {
        return TextUtils.equals("2",resolveLaunchState());
    }

    /**
     * Whether resolveLaunchState has already run in this process.
     */
    public static boolean isInitialized() {
        return launchState != null;
    }

    /**
     * Switch that makes the server-delivered tab config be ignored; nothing turns it on, so the
     * server tabs are used.
     */
    public static boolean isTabConfigDisabled() {
        return false;
    }

}
