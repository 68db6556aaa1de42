/*
 * Turns raw activity results and permission results into listener calls, holding one listener of
 * each kind set through the setters.
 */
package com.torsavex.awesome.finance.aqvideo.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class HandleImpl implements IHandle {

    private Listener.ResultListener resultListener;
    private Listener.PermissionResultListener permissionResultListener;

    HandleImpl() {
    }


    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Without a result listener the result is dropped. RESULT_OK calls onResult with the data,
        // and any other code, such as RESULT_CANCELED, calls onCancel.
        if (this.resultListener != null) {
            if (resultCode == Activity.RESULT_OK) {
                this.resultListener.onResult(data);
            } else {
                this.resultListener.onCancel();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        if (permissionResultListener == null) {
            return;
        }
        int pass = 0;
        for (int i = 0; i < permissions.length; ++i) {
            // The first denied permission ends processing. For example, permissions {A, B} with
            // results {GRANTED, DENIED} give onDenied(B, flag) and no onGranted. The flag is the
            // rationale check, or false when there is no activity.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if(activity != null){
                    boolean shouldPrompt = ActivityCompat.shouldShowRequestPermissionRationale(activity,permissions[i]);
                    permissionResultListener.onDenied(permissions[i], shouldPrompt);
                }else{
                    permissionResultListener.onDenied(permissions[i], false);
                }
                return;
            } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                ++pass;
            }
        }

        // onGranted fires only when every entry is granted. An empty result, which comes back when
        // the request is interrupted, calls nothing.
        if (permissions.length > 0 && pass == permissions.length) {
            permissionResultListener.onGranted();
        }
    }

    @Override
    public void setResultListener(Listener.ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void setPermissionListener(Listener.PermissionResultListener permissionListener) {
        this.permissionResultListener = permissionListener;
    }


}
