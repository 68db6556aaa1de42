/*
 * Checks runtime permissions through PermissionChecker.
 */
package com.torsavex.awesome.finance.aqvideo.permission;

import android.content.Context;

import androidx.core.content.PermissionChecker;

public class PermissionUtils {




    /**
     * 是否拥有权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted. An empty list returns true.
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


}
