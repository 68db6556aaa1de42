/*
 * Decides permission status by combining the runtime permission check with the matching app-op
 * mode. checkList requires every permission to pass both, while checkGroup succeeds on the first
 * permission that passes both; below Android M both return true without checking.
 */
package com.torsavex.awesome.permission.checker;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.torsavex.awesome.permission.runtime.Permission;

import java.util.Arrays;
import java.util.List;

public final class StandardChecker implements PermissionChecker {

    @Override
    public  boolean check(Context context, String... permissions) {
        return checkList(context, Arrays.asList(permissions));
    }

    /**
     * An empty list returns true. A permission without an app op counts as passing once its
     * runtime check succeeds.
     */
    public boolean checkList(Context context, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Fetched only when the first permission with an app op is reached.
        AppOpsManager appOpsManager = null;
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            String op = AppOpsManager.permissionToOp(permission);
            if (TextUtils.isEmpty(op)) {
                continue;
            }
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            }

            int mode = appOpsManager.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
            // Mode 5 is accepted here as well, alongside allowed and foreground.
            if (mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_FOREGROUND || mode == 5) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as any permission of the group is granted and its app op is allowed.
     */
    @Override
    public boolean checkGroup(Context context, Permission.PermissionGroup permissionGroup) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // A missing group or member list counts as not granted.
        if (permissionGroup == null || (permissionGroup.permissions == null)) {
            return false;
        }
        AppOpsManager appOpsManager = null;
        for (String permission : permissionGroup.permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                continue;
            }
            String op = AppOpsManager.permissionToOp(permission);
            if (TextUtils.isEmpty(op)) {
                // Unlike checkList, a granted permission with no app op is skipped, not counted: a
                // group whose granted members all lack an op returns false.
                continue;
            }
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            }

            int mode = appOpsManager.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
            // As in checkList, MODE_ALLOWED and MODE_FOREGROUND both pass here.
            if (mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_FOREGROUND) {
                return true;
            }
        }
        // Reached when no member passed, including an empty member list.
        return false;

    }
}
