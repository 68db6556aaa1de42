/*
 * Runtime permission requests from any Activity go through a fluent wrapper. PermissionsWrap
 * either reports success at once or passes the request to a headless PermissionFragment. That
 * fragment is found or attached by tag on the activity's fragment manager and given a fresh
 * HandleImpl that owns the listener. The order is fixed: attach the fragment, set its handle, then
 * request, so the system's answer reaches that handle.
 */
package tech.cylavik.com.custom_camera.utils.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for runtime permissions from any Activity:
 * requestPermissions(activity, permissions...).permissions(listener). When all are held already
 * (or below Android 6) permissionGranted comes at once; otherwise a headless PermissionFragment
 * asks and HandleImpl reports the result.
 */
public final class ActivityResultPermissionUtils {

    private ActivityResultPermissionUtils() {
    }

    public static PermissionsWrap requestPermissions(Activity activity, String... permissions) {
        return new PermissionsWrap(activity, permissions);
    }

    /**
     * Looks the fragment up by TAG first, so repeated requests on one activity reuse a single
     * fragment instead of stacking new ones.
     */
    private static PermissionFragment getFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(PermissionFragment.TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commit();
            // Runs the add at once so the fragment is attached before requestPermissions is called
            // on it; a fragment that is not yet attached cannot ask.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Returns true for an empty array. It is only reached on Android 6 or later because of the
     * short-circuit at the SDK check.
     */
    private static boolean hasPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class PermissionsWrap {
        private final Activity activity;
        private final String[] permissions;

        PermissionsWrap(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public void permissions(Listener.PermissionResultListener listener) {
            // A null listener or null permission array makes the call a silent no-op.
            if (listener == null || permissions == null) {
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(activity, permissions)) {
                listener.permissionGranted();
                return;
            }
            PermissionFragment fragment = getFragment(activity);
            // Each request installs a new handle, replacing the previous one. A still-pending
            // earlier request then reports to the newer listener.
            IHandle handle = new HandleImpl();
            handle.setPermissionResultListener(listener);
            fragment.setHandle(handle);
            fragment.requestPermissions(permissions, PermissionFragment.REQUEST_PERMISSIONS);
        }
    }
}
