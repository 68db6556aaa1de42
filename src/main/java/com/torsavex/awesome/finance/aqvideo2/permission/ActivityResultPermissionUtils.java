/*
 * Runs a runtime permission request through a fragment attached to the caller's Activity.
 * permissionsFor wraps the Activity and the permission names in a PermissionsWrap. Its request
 * method reports granted at once below API 23, or when every permission is already held. Otherwise
 * it attaches the fragment, wires a fresh HandleImpl to the wrap's forwarder and asks the fragment
 * to request the permissions. The forwarder reads the listener stored by the latest request call
 * at callback time.
 */
package com.torsavex.awesome.finance.aqvideo2.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;

public final class ActivityResultPermissionUtils {


    /**
     * Nothing is checked here; work starts only when request is called on the returned wrapper.
     */
    public static PermissionsWrap permissionsFor(Activity activity, String... permissions) {
        return new PermissionsWrap(activity, permissions);
    }


    /**
     * Its forwarder relays onSuccess and onFail to resultListener and drops them while that field
     * is null; attachFragment wires this forwarder when given type 1.
     */
    public static class ResultWrap implements RequestWarp {

        private Listener.ResultListener resultListener;
        Listener.ResultListener forwarder = new Listener.ResultListener() {
            @Override
            public void onSuccess(Intent data) {
                if (null != resultListener) {
                    resultListener.onSuccess(data);
                }
            }

            @Override
            public void onFail() {
                if (null != resultListener) {
                    resultListener.onFail();
                }
            }
        };

        ResultWrap() {
        }
    }


    public static class PermissionsWrap implements RequestWarp {

        private String[] permissions;
        private Activity activity;
        /**
         * The listener is looked up when the callback fires, so the listener passed to the most
         * recent request receives the result.
         */
        Listener.PermissionResultListener forwarder = new Listener.PermissionResultListener() {
            @Override
            public void onDenied(String permission, boolean shouldShowRequestPermissionRationale) {
                if (null != permissionListener) {
                    permissionListener.onDenied(permission, shouldShowRequestPermissionRationale);
                }
            }

            @Override
            public void onGranted() {
                if (null != permissionListener) {
                    permissionListener.onGranted();
                }

            }
        };
        private Listener.PermissionResultListener permissionListener;

        PermissionsWrap(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public void request(Listener.PermissionResultListener listener) {
            this.permissionListener = listener;
            // The listener is stored before this check, so a null listener also clears any earlier
            // one and later results are dropped.
            if (this.permissionListener == null || permissions == null) return;

            //检查权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                permissionListener.onGranted();
                return;
            }

            // An empty, non-null array passes hasPermissions, so a request for zero permissions is
            // reported as granted.
            if (PermissionUtils.hasPermissions(activity, permissions)) {
                permissionListener.onGranted();
            } else {
                requestPermissions();
            }

        }

        private void requestPermissions() {
            // Type 2 makes attachFragment wire this wrap's forwarder into the fragment's handle
            // before the request is issued with request code 101.
            ReplaceFragment fragment = attachFragment(activity, 2, this);
            fragment.requestPermissions(permissions, 101);
        }


    }

    /**
     * This interface has no methods; it lets attachFragment accept either wrapper and cast it
     * according to the type argument.
     */
    interface RequestWarp {

    }

    /**
     * The fragment found under the fixed tag is reused, or a new one is added;
     * executePendingTransactions makes the add take effect before requestPermissions is called on
     * it. Each call passes a new HandleImpl to setHandle. Type 1 expects a ResultWrap and type 2 a
     * PermissionsWrap; a mismatched pair throws ClassCastException.
     */
    private static ReplaceFragment attachFragment(Activity activity, int type, RequestWarp wrap) {
        FragmentManager manager = activity.getFragmentManager();
        ReplaceFragment fragment = (ReplaceFragment) manager.findFragmentByTag("ActivityResultPermissionUtilsResult");
        if (null == fragment) {
            fragment = new ReplaceFragment();
            manager.beginTransaction().add(fragment, "ActivityResultPermissionUtilsResult").commit();
            manager.executePendingTransactions();
        }
        fragment.setHandle(new HandleImpl());
        if (type == 1) {
            ResultWrap wrap1 = (ResultWrap) wrap;
            fragment.getHandle().setResultListener(wrap1.forwarder);
        } else if (type == 2) {
            PermissionsWrap wrap2 = (PermissionsWrap) wrap;
            fragment.getHandle().setPermissionListener(wrap2.forwarder);
        }

        return fragment;
    }
}
