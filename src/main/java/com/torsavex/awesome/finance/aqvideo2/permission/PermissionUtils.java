/*
 * Checks that the context holds every named permission. It stops at the first one not granted, and
 * an empty argument list returns true.
 */
package com.torsavex.awesome.finance.aqvideo2.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.PermissionChecker;

public class PermissionUtils {

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as missing, including the app-op
            // denial that PermissionChecker can return.
            if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
