/*
 * Works out once per process whether this launch is a first install, an update or a normal start.
 * It compares the stored app version with the current one, records the new version and reports the
 * result to GrowthService.
 */
package com.torsavex.cylavik.bls.common;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.GrowthService;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class GlobalCache {

    public static final String VERSION_STATUS_FIRST = "1";
    public static final String VERSION_STATUS_UPDATE = "2";

    private GlobalCache() {

    }

    /**
     * Holds "1", "2" or "0" once computed; each value is non-empty, so after the first call the
     * version store is not read again.
     */
    private static String cachedVersionStatus = null;

    /**
     * 是否为首次启动
     */
    public static boolean isFirstLaunch() {
        return TextUtils.equals(VERSION_STATUS_FIRST, getVersionStatus());
    }

    /**
     * 获取应用的更新类型
     */
    /**
     * The same as getVersionStatus.
     */
    public static String getSwitchValue() {
        return getVersionStatus();
    }

    public static String getVersionStatus() {
        if (!TextUtils.isEmpty(cachedVersionStatus)) {
            // 为cachedVersionStatus赋值后,不再从Sp中取值
            return cachedVersionStatus;
        }
        Bra bra = Bra.get("first_launch");
        String newVersion = PackageUtil.getVersionName();
        // With no store available, the launch counts as first, but no version is saved and
        // GrowthService is not told.
        if (bra == null) {
            cachedVersionStatus = VERSION_STATUS_FIRST;
            return cachedVersionStatus;
        }
        String old = bra.getString("app_version", null);


        if (TextUtils.isEmpty(old)) {
            bra.putString("app_version",
                    newVersion);
            cachedVersionStatus = VERSION_STATUS_FIRST;
            // Flags a first install under a key ending in the current date in yyyy-MM-dd form,
            // formatted in the default time zone.
            String key = "sp_key_new_install_key_"
                    + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Log.i("put IsNewInstall key %s", key);
            SharePreferenceManager.getInstance(
                    Common.getInstance().getContext())
                    .putBoolean3(
                            key
                            , true);
            Common.getService(GrowthService.class).selectRole(cachedVersionStatus);
            return cachedVersionStatus;
        }
        // Any stored value that differs from the current version, older or newer, yields "2"; an
        // equal value falls through to "0".
        if (!old.equals(newVersion)) {
            bra.putString("app_version",
                    newVersion);
            cachedVersionStatus = VERSION_STATUS_UPDATE;
            Common.getService(GrowthService.class).selectRole(cachedVersionStatus);
            return cachedVersionStatus;
        }
        Common.getService(GrowthService.class).selectRole(cachedVersionStatus);
        // "0", a normal start, is cached like the other results.
        cachedVersionStatus = "0";
        return cachedVersionStatus;
    }
}
