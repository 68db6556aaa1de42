/*
 * Runs Android runtime permission requests through a fragment attached to the caller's activity
 * under a fixed tag. with() builds a PermissionsWrap. Its request() reports granted at once below
 * Android M, or when every permission is already held. Otherwise it gets the fragment, installs a
 * new HandleImpl carrying the wrap's forwarding listener, and asks the fragment to request the
 * permissions with code 101. The forwarding listeners pass each result on to the callback stored
 * by request().
 */
package com.torsavex.awesome.finance.aqvideo.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;

public final class ActivityResultPermissionUtils {

    public static PermissionsWrap with(Activity activity, String... permissions) {
        return new PermissionsWrap(activity, permissions);
    }

    /**
     * Reuses the fragment found under the tag, or adds one. Type 1 wires a ResultWrap's listener
     * as the result listener and type 2 wires a PermissionsWrap's listener as the permission
     * listener. Any other type leaves the new handle with neither. The warp must be of the class
     * that matches type, or the cast throws.
     */
    private static ReplaceFragment getFragment(Activity activity, int type, RequestWarp warp) {
        ReplaceFragment fileManagerHelperFragment;
        FragmentManager fragmentManager = activity.getFragmentManager();
        fileManagerHelperFragment = (ReplaceFragment) fragmentManager.findFragmentByTag("ActivityResultPermissionUtilsResult");
        if (fileManagerHelperFragment == null) {
            fileManagerHelperFragment = new ReplaceFragment();
            fragmentManager.beginTransaction().add(fileManagerHelperFragment, "ActivityResultPermissionUtilsResult").commit();
            // Runs the add now, so a later lookup by tag finds this fragment instead of adding
            // another.
            fragmentManager.executePendingTransactions();
        }
        // Each call installs a fresh HandleImpl, so only the latest request's listeners stay
        // attached.
        fileManagerHelperFragment.setHandle(new HandleImpl());
        if (type == 1) {//如果是意图回调
            ResultWrap wrap = (ResultWrap) warp;
            fileManagerHelperFragment.getHandle().setResultListener(wrap.listener);
        } else if (type == 2) {//如果是权限监听
            PermissionsWrap wrap = (PermissionsWrap) warp;
            fileManagerHelperFragment.getHandle().setPermissionListener(wrap.listener);
        }
        return fileManagerHelperFragment;
    }

    public static class PermissionsWrap implements RequestWarp {

        PermissionsWrap(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        private Activity activity;
        private String[] permissions;
        /**
         * Set by request() and read by listener, which drops results while it is null.
         */
        private Listener.PermissionResultListener callback;

        public void request(Listener.PermissionResultListener callback) {
            this.callback = callback;
            // A null callback or a null permissions array ends the request silently. The callback
            // field has already been overwritten at this point.
            if (callback == null) {
                return;
            }
            if (permissions == null) {
                return;
            }
            // Below Android M permissions are granted at install time, so no runtime request is
            // made.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                callback.onGranted();
                return;
            }
            // Counts as granted only if every listed permission is held. An empty array also
            // counts as held.
            if (PermissionUtils.hasPermissions(activity, permissions)) {
                callback.onGranted();

            } else {
                requestPermissions();
            }

        }

        private void requestPermissions() {
            ReplaceFragment fileManagerHelperFragment = getFragment(activity, 2, this);
            // getFragment with type 2 puts the permission listener in place before this request
            // goes out.
            fileManagerHelperFragment.requestPermissions(permissions, 101);
        }

        /**
         * Handed to the fragment's handle in getFragment. It forwards each result to callback.
         */
        Listener.PermissionResultListener listener = new Listener.PermissionResultListener() {
            @Override
            public void onDenied(String permission, boolean askForAllow) {
                if (callback != null) {
                    callback.onDenied(permission, askForAllow);
                }
            }

            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.onGranted();
                }
            }
        };

    }


    /**
     * Wraps activity-result callbacks the same way PermissionsWrap wraps permission results.
     * getFragment with type 1 reads its listener.
     */
    public static class ResultWrap implements RequestWarp {

        private Listener.ResultListener callback;


        Listener.ResultListener listener = new Listener.ResultListener() {
            @Override
            public void onResult(Intent intent) {
                if (callback != null) {
                    callback.onResult(intent);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };

        ResultWrap() {
        }
    }

    /**
     * Marker type accepted by getFragment, which casts it to the concrete wrap chosen by type.
     */
    interface RequestWarp {

    }

}
