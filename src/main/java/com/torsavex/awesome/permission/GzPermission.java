package com.torsavex.awesome.permission;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.permission.checker.PermissionChecker;
import com.torsavex.awesome.permission.checker.StandardChecker;
import com.torsavex.awesome.permission.runtime.Runtime;
import com.torsavex.awesome.permission.runtime.RuntimeOption;
import com.torsavex.awesome.permission.runtime.setting.NotifySettingPage;
import com.torsavex.awesome.permission.runtime.setting.SettingPage;
import com.torsavex.awesome.permission.source.ActivitySource;
import com.torsavex.awesome.permission.source.FragmentSource;
import com.torsavex.awesome.permission.source.Source;
import com.torsavex.awesome.permission.statistic.PermissionTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry point for checks, runtime requests and settings pages; it cannot be instantiated.
 */
public class GzPermission {

    public static final String TAG = GzPermission.class.getSimpleName();

    private static final String lowerTag = TAG.toLowerCase();

    /**
     * Tag of the headless PermissionFragment a Source adds to its host.
     */
    public static final String FRAGMENT_TAG = TAG + "Fragment";
    private static final PermissionChecker checker = new StandardChecker();
    /**
     * Only init writes this map, so until init runs each getter returns its own fallback.
     */
    private final static Map<String, Object> options = new HashMap<>();

    private GzPermission() {

    }

    public static int getThemeColor() {
        if (options.containsKey("themeColor")) {
            // The cast unboxes an Integer, which is the only type init stores under this key.
            return (int) options.get("themeColor");
        }
        return R.color.permission_theme_default;
    }

    public static String getTrackEventId() {
        if (options.containsKey("trackEventId")) {
            return (String) options.get("trackEventId");
        }
        // Before init this returns an empty string; after init it is never empty, because init
        // stores "unknown" for an empty id.
        return "";
    }

    /**
     * Key that groups the tracks of one request batch; the track event id set by init, "" before
     * init, which turns permission tracking off.
     */
    public static String getTraceUk() {
        return getTrackEventId();
    }

    public static int getAppId() {
        if (options.containsKey("appId")) {
            return (int) options.get("appId");
        }
        // Fallback used only until init is called.
        return 21;
    }

    /**
     * Every call overwrites all three options and resets the theme color to the default.
     */
    public static void init(int appId, String trackEventId) {
        options.put("themeColor", R.color.permission_theme_default);
        options.put("trackEventId", TextUtils.isEmpty(trackEventId) ? "unknown" : trackEventId);
        options.put("appId", appId);
    }

    /**
     * Builds "<package>.gzpermission[.<action>]"; for example, package "com.example" and action
     * "abc" give "com.example.gzpermission.abc". Senders and receivers must pass the same action
     * to match.
     */
    public static String getActionName(Context context, String action) {
        return context.getPackageName()
                .concat(".")
                .concat(lowerTag)
                .concat(TextUtils.isEmpty(action) ? "" : "." + action);
    }

    public static RuntimeOption newRuntime(Fragment fragment) {
        return new Runtime(new FragmentSource(fragment));
    }

    /**
     * Same as newRuntime(FragmentActivity).
     */
    public static RuntimeOption with(FragmentActivity activity) {
        return newRuntime(activity);
    }

    public static RuntimeOption newRuntime(FragmentActivity activity) {
        return new Runtime(new ActivitySource(activity));
    }

    /**
     * Checks whether all the given permissions are allowed, using the standard checker,
     * and reports the check results.
     *
     * @return True if allowed, false Other wise.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Results keep the order of permissions, so index i of both reported lists refers to the
        // same permission.
        List<Boolean> results = new ArrayList<>(permissions.length);
        boolean granted = true;
        // There is no early exit, so every permission is checked and reported even after a denial.
        // An empty argument list returns true.
        for (String permission : permissions) {
            boolean r = checker.check(context, permission);
            results.add(r);
            if (!r) {
                granted = false;
            }
        }
        PermissionTrack.sendCheckResults(context, Arrays.asList(permissions), results);
        return granted;
    }

    public static boolean hasPermissions(Fragment fragment, String... permissions) {
        // Checks against the fragment's host activity.
        return hasPermissions(fragment.getActivity(), permissions);
    }


    /**
     * Checks the {@code permissions} against shouldShowRationale.
     *
     * @param source      An object other than the permission to apply.
     * @param permissions One or more permissions.
     * @return False if any permission should show a rationale, true otherwise.
     */
    public static boolean hasPermissions(Source source, List<String> permissions) {
        // An empty list returns true.
        for (String permission : permissions) {
            if (source.shouldShowRationale(permission)) {
                return false;
            }
        }
        return true;
    }


    /**
     * go to system detail setting page.
     *
     * @param activity          host
     * @param requestCode requestCode
     */
    public static void showSettingPage(FragmentActivity activity, int requestCode) {
        new SettingPage(new ActivitySource(activity)).openSettings(requestCode);
    }

    /**
     * go to system setting page for the notification.
     *
     * @param activity          host
     * @param requestCode requestCode
     */
    public static void showNotifySettingPage(FragmentActivity activity, int requestCode) {
        new NotifySettingPage(new ActivitySource(activity)).openSettings(requestCode);
    }

    /**
     * Receives permission results that the host reports from outside this library.
     */
    public interface OnPermissionResultListener {
        void onPermissionResult(int requestCode, String resultJson);
    }

    private static final java.util.List<OnPermissionResultListener> resultListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void addPermissionResultListener(OnPermissionResultListener listener) {
        if (listener != null && !resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    public static void removePermissionResultListener(OnPermissionResultListener listener) {
        resultListeners.remove(listener);
    }

    /**
     * Hands a permission result (request code and result JSON) to the registered listeners.
     */
    public static void onPermissionResult(int requestCode, String resultJson) {
        for (OnPermissionResultListener listener : resultListeners) {
            listener.onPermissionResult(requestCode, resultJson);
        }
    }
}
