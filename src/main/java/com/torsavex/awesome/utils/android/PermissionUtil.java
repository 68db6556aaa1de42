/*
 * Checks runtime permissions against the app context, which is read from GlobalConfiguration once
 * at class initialisation. isPermissionDenied is the single test that every other method builds
 * on.
 */
package com.torsavex.awesome.utils.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.collection.ArraySet;
import androidx.core.content.PermissionChecker;

import com.torsavex.awesome.utils.GlobalConfiguration;

import java.util.Collections;
import java.util.Set;

/**
 * 权限相关工具类
 */
public final class PermissionUtil {
    private static final Context appContext = GlobalConfiguration.getInstance().getContext();

    /**
     * 获取指定一些权限列表的被拒绝的权限列表
     */
    public static Set<String> getDeniedPermissions(String... permissions) {
        // Null or empty input, or a list with nothing denied, returns the immutable empty set.
        // Otherwise a new ArraySet holds the denied names, so duplicates collapse: ("A", "B", "A")
        // with A denied gives {A}.
        if (permissions != null && permissions.length != 0) {
            Set<String> deniedPermissions = new ArraySet<>();
            boolean isDenied = false;
            for (String permission : permissions) {
                if (isPermissionDenied(permission)) {
                    isDenied = true;
                    deniedPermissions.add(permission);
                }
            }

            return !isDenied ? Collections.<String>emptySet() : deniedPermissions;
        }
        return Collections.emptySet();
    }

    /**
     * True when the permission is denied (same as isPermissionDenied): callers go on only when it
     * returns false.
     */
    public static boolean checkPermission(String permission) {
        return isPermissionDenied(permission);
    }

    public static boolean hasPermission(String permission) {
        return !isPermissionDenied(permission);
    }

    /**
     * 判断指定权限是否被禁止
     */
    public static boolean isPermissionDenied(String permission) {
        // Before API 23 permissions are granted at install time, so nothing counts as denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // When PackageUtil.getTargetSdkVersion() is 23 or more, Context.checkSelfPermission is
        // used. Lower targets go through PermissionChecker, which also consults the app-op state
        // that a user can switch off.
        return (PackageUtil.getTargetSdkVersion() >= Build.VERSION_CODES.M
                ? appContext.checkSelfPermission(permission)
                : PermissionChecker.checkSelfPermission(appContext, permission))
                != PackageManager.PERMISSION_GRANTED;
    }
}
