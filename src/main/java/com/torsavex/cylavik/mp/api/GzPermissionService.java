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

    /**
     * Asks without the notice view.
     */
    default void requestPermissions(FragmentActivity activity, String[] perms, RequestPermissionListener permissionListener) {
        requestPermissions(activity, perms, false, "", permissionListener);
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

    /**
     * Asks without the notice view. The settings listener is for the go-to-settings prompt of
     * permanently denied permissions; this default shows no such prompt, so it is not called.
     */
    default void requestPermissions(FragmentActivity activity, String[] perms,
                                    RequestPermissionListener permissionListener,
                                    SettingPermissionListener settingListener) {
        requestPermissions(activity, perms, false, "", permissionListener);
    }

    /**
     * Asks for the models' permissions with the notice view showing the first model's
     * description, as requestPermissions(activity, perms, listener, settingListener) otherwise.
     */
    default void requestPermissionsWithRationale(FragmentActivity activity, GZPermissionModel[] models,
                                                 RequestPermissionListener permissionListener,
                                                 SettingPermissionListener settingListener) {
        String[] perms = new String[models == null ? 0 : models.length];
        String description = "";
        for (int i = 0; i < perms.length; i++) {
            perms[i] = models[i].permission;
            if (i == 0 && models[i].description != null) {
                description = models[i].description;
            }
        }
        requestPermissions(activity, perms, true, description, permissionListener);
    }

    /**
     * One permission with the title and text that explain why it is asked for.
     */
    class GZPermissionModel {
        public String permission;
        public String title;
        public String description;

        public GZPermissionModel(String permission, String title, String description) {
            this.permission = permission;
            this.title = title;
            this.description = description;
        }
    }

    /**
     * Answer of the go-to-settings prompt.
     */
    interface SettingPermissionListener {
        void onGoToSetting();

        void onCancel();
    }
}
