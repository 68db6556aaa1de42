/*
 * Reports which runtime permissions the app currently lacks, checked against the application
 * context from Common. Below SDK 23 every permission counts as granted; from SDK 23 the check path
 * depends on the app's target SDK from VersionUtils.
 */
package common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.PermissionChecker;
import android.support.v4.util.ArraySet;

import common.base.Common;

import java.util.Collections;
import java.util.Set;

public final class PermissionUtils {
    /**
     * Read once when the class loads, so Common must already hold its context before this class is
     * first used.
     */
    @NonNull
    private static final Context context = Common.getInstance().getContext();

    /**
     * Collects denied permissions into a set, so duplicates collapse; a null or empty argument, or
     * no denials, returns the shared immutable empty set, so callers must not add to the result.
     */
    public static Set<String> getDeniedPermissions(String... permissions) {
        if (permissions != null && permissions.length != 0) {
            boolean hasDeniedPermissions = false;
            Set<String> deniedPermissions = new ArraySet<>();
            String[] permissionArray = permissions;
            int count = permissions.length;

            for (int index = 0; index < count; ++index) {
                String permission = permissionArray[index];
                if (isPermissionDenied(permission)) {
                    deniedPermissions.add(permission);
                    hasDeniedPermissions = true;
                }
            }

            return hasDeniedPermissions ? deniedPermissions : Collections.<String>emptySet();
        } else {
            return Collections.emptySet();
        }
    }

    /**
     * A target SDK of 23 or more uses the context's own check; a lower target, including -1 when
     * the target lookup failed, goes through the support library's PermissionChecker.
     */
    public static boolean isPermissionDenied(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return VersionUtils.getTargetSdkVersion() >= Build.VERSION_CODES.M ? context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED :
                    PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }
}
