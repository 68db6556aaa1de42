/*
 * Turns activity-result and permission-result data into listener callbacks. Listeners arrive
 * through the setters, and each handle method does nothing while its listener is null. A
 * permission result stops at the first denied entry and reports only that one. Granted is reported
 * only when every entry is granted.
 */
package com.torsavex.awesome.finance.aqvideo2.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class HandleImpl implements IHandle {

    private Listener.ResultListener resultListener;
    private Listener.PermissionResultListener permissionListener;

    HandleImpl() {
    }

    @Override
    public void handleActivityResult(int resultCode, Intent data) {
        if (null != resultListener) {
            // Any code other than RESULT_OK, including RESULT_CANCELED, counts as failure.
            if (resultCode == Activity.RESULT_OK) {
                resultListener.onSuccess(data);
            } else {
                resultListener.onFail();
            }
        }
    }

    @Override
    public void handlePermissionResult(Activity activity, String[] permissions, int[] grantResults) {
        if (null == permissionListener) return;
        // i counts granted entries; grantResults is indexed alongside permissions, so it must be
        // at least as long.
        int i = 0;
        for (int j = 0; j < permissions.length; j++) {
            if (grantResults[j] == PackageManager.PERMISSION_DENIED) {
                // Without an Activity the rationale flag cannot be queried, so false is reported.
                if (null != activity) {
                    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[j]);
                    permissionListener.onDenied(permissions[j], shouldShowRequestPermissionRationale);
                } else {
                    permissionListener.onDenied(permissions[j], false);
                }
                // Returning here means later denials go unreported and onGranted is not sent.
                return;
            } else if (grantResults[j] == PackageManager.PERMISSION_GRANTED) {
                i++;
            }

        }
        //所有权限都通过
        if (permissions.length > 0 && i == permissions.length) {
            permissionListener.onGranted();
        }
    }

    @Override
    public void setResultListener(Listener.ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void setPermissionListener(Listener.PermissionResultListener permissionListener) {
        this.permissionListener = permissionListener;
    }
}
