package com.torsavex.cylavik.mp.api;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.galaxy.common.base.Service;

import java.util.List;

/**
 * Permission requests report their results through RequestPermissionListener rather than a return
 * value.
 */
public interface GzPermissionService extends Service {

    void requestPermissions(FragmentActivity activity,
                   String[] perms,
                   boolean isShowNoticeView,
                   String permsDescription,
                   RequestPermissionListener permissionListener);

    void requestPermissions(Fragment fragment,
                   String[] perms,
                   boolean isShowNoticeView,
                   String permsDescription, RequestPermissionListener permissionListener);

    /**
     * Asks without the notice view.
     */
    default void requestPermissions(Fragment fragment, String[] perms, RequestPermissionListener permissionListener) {
        requestPermissions(fragment, perms, false, "", permissionListener);
    }

    boolean checkPermissions();

    boolean hasPermissions(Fragment fragment, String... perms);


    void openAppSettings(Context context);

    void showPermissionTip(int type, String text);

    /**
     * onPermissionsResult receives the split of granted and denied permissions;
     * onPermissionsGranted receives only the granted ones.
     */
    interface RequestPermissionListener {
        /**
         * By default a result with nothing denied goes to onGranted, otherwise to onDenied.
         */
        default void onPermissionsResult(String[] grantResults, List<String> grantPermissions, List<String> deniedPermissions) {
            if (deniedPermissions == null || deniedPermissions.isEmpty()) {
                onGranted(grantResults, grantPermissions, deniedPermissions);
            } else {
                onDenied(grantResults, deniedPermissions);
            }
        }

        default void onPermissionsGranted(String[] perms, List<String> grantPermissions) {
            onGranted(perms, grantPermissions, null);
        }

        /**
         * The requested permissions were granted.
         */
        default void onGranted(String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions) {
        }

        /**
         * Some of the requested permissions were denied.
         */
        default void onDenied(String[] permissions, List<String> deniedPermissions) {
        }
    }
}
