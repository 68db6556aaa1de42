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

    boolean checkPermissions();

    boolean hasPermissions(Fragment fragment, String... perms);


    void openAppSettings(Context context);

    void showPermissionTip(int type, String text);

    /**
     * onPermissionsResult receives the split of granted and denied permissions;
     * onPermissionsGranted receives only the granted ones.
     */
    interface RequestPermissionListener {
        void onPermissionsResult(String[] grantResults, List<String> grantPermissions, List<String> deniedPermissions);

        void onPermissionsGranted(String[] perms, List<String> grantPermissions);
    }
}
