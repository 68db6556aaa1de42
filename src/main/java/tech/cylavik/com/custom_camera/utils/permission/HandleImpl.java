/*
 * Turns the results that PermissionFragment forwards into listener calls. Each refused permission
 * gets its own permissionDenied. permissionGranted comes only when every entry was granted.
 * Activity results become onResult or onCancel. The two listeners are independent, and each path
 * does nothing while its listener is unset.
 */
package tech.cylavik.com.custom_camera.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Turns the activity and permission results the headless PermissionFragment receives into the
 * listeners' calls: every refused permission is reported (isNeverShow when the system will not ask
 * again), permissionGranted only when all were granted.
 */
public class HandleImpl implements IHandle {

    private Listener.ResultListener resultListener;
    private Listener.PermissionResultListener permissionResultListener;

    @Override
    public void setResultListener(Listener.ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void setPermissionResultListener(Listener.PermissionResultListener listener) {
        this.permissionResultListener = listener;
    }

    @Override
    public void onActivityResultHandle(int request, Intent data) {
        if (resultListener == null) {
            return;
        }
        // The value compared here is the fragment's resultCode. Any code other than RESULT_OK,
        // including RESULT_CANCELED, counts as a cancel.
        if (request == Activity.RESULT_OK) {
            resultListener.onResult(data);
        } else {
            resultListener.onCancel();
        }
    }

    @Override
    public void onRequestPermissionsResultHandle(Activity activity, String[] permissions, int[] grantResults) {
        if (permissionResultListener == null) {
            return;
        }
        // Starts false for an empty permissions array, so an empty answer triggers neither
        // permissionGranted nor permissionDenied.
        boolean allGranted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            // A grant entry missing from a shorter grantResults array counts as refused. For
            // example, [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] reports RECORD_AUDIO denied
            // and never calls permissionGranted.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // neverShow is true when the activity would no longer show a rationale for the
                // permission.
                boolean neverShow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !activity.shouldShowRequestPermissionRationale(permissions[i]);
                permissionResultListener.permissionDenied(permissions[i], neverShow);
            }
        }
        if (allGranted) {
            permissionResultListener.permissionGranted();
        }
    }
}
