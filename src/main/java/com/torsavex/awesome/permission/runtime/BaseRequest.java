/*
 * Shared state and steps of a runtime permission request. A caller adds permissions and rationale
 * settings, then start dedupes the list and creates one track per permission; subclasses decide
 * the outcome and call onGranted or onDenied, which write the current state into the tracks, send
 * them and invoke the caller's callbacks. Rationale and settings-guide dialogs go through
 * RuntimeRationale, chosen by shouldShowRationale and shouldGuideSettings after a denial.
 */
package com.torsavex.awesome.permission.runtime;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torsavex.awesome.permission.Action;
import com.torsavex.awesome.permission.Action2;
import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.Rationale;
import com.torsavex.awesome.permission.RequestExecutor;
import com.torsavex.awesome.permission.bridge.PermissionFragment;
import com.torsavex.awesome.permission.checker.PermissionChecker;
import com.torsavex.awesome.permission.checker.StandardChecker;
import com.torsavex.awesome.permission.source.Source;
import com.torsavex.awesome.permission.statistic.PermissionTrack;
import com.torsavex.awesome.permission.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

abstract class BaseRequest implements PermissionRequest {

    protected static final PermissionChecker checker = new StandardChecker();

    protected final Source source;
    /**
     * Null when the host is neither a FragmentActivity nor a Fragment, or its context is not a
     * live Activity; bridge requests then carry no fragment.
     */
    Source.Lazy<PermissionFragment> lazyFragment;
    protected List<String> permissions;
    /**
     * Permissions still denied when MRequest starts; MRequest sets it.
     */
    protected List<String> pendingPermissions;
    /**
     * One track per permission after start, updated by markTracks and sent whole on each outcome.
     */
    protected final List<PermissionTrack> tracks = new ArrayList<>();

    protected View.OnClickListener rationaleListener;

    private final Rationale<List<String>> rationale = new RuntimeRationale();

    private Action<List<String>> granted;
    private Action2<List<String>> denied;

    private boolean rationaleEnabled = true;
    private String rationaleMessage;

    /**
     * Count of system requests made so far; the rationale is offered only while it is at most 1,
     * that is after the first request.
     */
    protected int requestCount = 0;
    /**
     * Set per request: true if any of its permissions was saved by an earlier request.
     */
    protected boolean wasDenied;
    /**
     * Set per request: true when no pending permission reports shouldShowRationale.
     */
    protected boolean permissionsGranted = false;
    /**
     * Behavior label copied into tracks: no-request, user-direct, rationale or setting-guide.
     */
    protected String state = "no-request";

    BaseRequest(Source source) {
        this.source = source;
        this.permissions = new ArrayList<>();
        FragmentManager fragmentManager = null;
        Object host = source.getHost();
        if (host instanceof FragmentActivity) {
            // isContextAlive needs a live Activity, so an application context leaves lazyFragment
            // null.
            if (isContextAlive(this.source.getContext())) {
                fragmentManager = ((FragmentActivity) host).getSupportFragmentManager();
            }
        } else if (host instanceof Fragment) {
            if (isContextAlive(this.source.getContext())) {
                fragmentManager = ((Fragment) host).getChildFragmentManager();
            }
        }
        if (fragmentManager != null) {
            lazyFragment = this.source.lazyFragment(fragmentManager);
        }
    }

    @Override
    public PermissionRequest permission(String... permission) {
        // Duplicates are allowed here; start removes them.
        this.permissions.addAll(Arrays.asList(permission));
        return this;
    }

    @Override
    public PermissionRequest permissionIf(boolean enable, String rationaleMessage) {
        // enable=false turns the rationale off; the message is also required for the settings
        // guide.
        return setRationale(enable, rationaleMessage, null);
    }

    public PermissionRequest setRationale(boolean enable, String rationaleMessage, View.OnClickListener onClickListener) {
        this.rationaleEnabled = enable;
        this.rationaleMessage = rationaleMessage;
        this.rationaleListener = onClickListener;
        return this;
    }

    @Override
    public void start(Action<List<String>> granted, Action2<List<String>> denied) {
        this.granted = granted;
        this.denied = denied;
        // From here permissions is deduplicated and its order follows the HashSet, not the call
        // order.
        this.permissions = request(this.permissions);
        for (int i = 0; i < permissions.size(); i++) {
            tracks.add(PermissionTrack.create(permissions.get(i), rationaleMessage));
        }
    }

    protected boolean shouldShowRationale(List<String> deniedList) {
        // Example: rationale on, message set, requestCount 1 after the first request, and a denied
        // permission reports shouldShowRationale, so the rationale shows; after the re-ask
        // requestCount is 2 and it does not.
        return rationaleEnabled && (!TextUtils.isEmpty(rationaleMessage))
                && requestCount <= 1
                && !filterGranted(source, deniedList).isEmpty();
    }

    protected boolean shouldGuideSettings(List<String> deniedList) {
        // Needs a message, an earlier saved request, some pending permission without rationale at
        // request time, and at least one denied permission now reporting shouldShowRationale.
        return !TextUtils.isEmpty(rationaleMessage) && wasDenied && !permissionsGranted && !GzPermission.hasPermissions(source, deniedList);
    }

    final void onGranted(List<String> granted) {
        // Only tracks for the granted list change; the others keep their earlier values.
        markTracks(granted, state, true);
        PermissionTrack.sendTracks(source.getContext(), tracks);
        if (this.granted != null) {
            this.granted.call(granted);
        }
    }

    final void onDenied(List<String> denied) {
        markTracks(denied, state, false);
        PermissionTrack.sendTracks(source.getContext(), tracks);
        if (this.denied == null) {
            return;
        }
        // Example: permissions [CAMERA, RECORD_AUDIO] and denied [RECORD_AUDIO] give
        // call([CAMERA], [RECORD_AUDIO]).
        List<String> invalid = new ArrayList<>(this.permissions);
        invalid.removeAll(denied);
        this.denied.call(invalid, denied);
    }

    final void requestWithRationale(List<String> permissions, RequestExecutor executor) {
        rationale.showRationale(source.getContext(), permissions, rationaleMessage, executor, rationaleListener);
        state = "rationale";
    }

    final void showSettingGuide(List<String> permissions, RequestExecutor executor) {
        rationale.showRationale(source, permissions, rationaleMessage, executor, rationaleListener);
        state = "setting-guide";
    }

    protected boolean hasSavedDenial(Context context, List<String> permissions) {
        // Holds permissions saved by MRequest after each system request; any overlap counts, an
        // empty list gives false.
        Set<String> requestedPermissions = PrefsUtil.getRequestedPermissions(context);
        for (String perm : permissions) {
            if (requestedPermissions.contains(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes duplicate permissions and drops the ones that the running system version does not know:
     * read_phone_numbers and answer_phone_calls below O, activity_recognition and background_location below Q.
     */
    private static List<String> request(List<String> permission) {
        // The HashSet removes duplicates and loses the caller's order.
        List<String> permissions = new ArrayList<>(new HashSet<>(permission));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            permissions.remove(Manifest.permission.READ_PHONE_NUMBERS);
            permissions.remove(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.remove(Manifest.permission.ACTIVITY_RECOGNITION);
            permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return permissions;
    }


    /**
     * Returns, in input order, the permissions the checker rejects; the checks run on the calling
     * thread.
     */
    public static List<String> filterDenied(
            PermissionChecker checker,
            Source source,
            List<String> permissions) {
        List<String> invalid = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!checker.check(source.getContext(), permission)) {
                invalid.add(permission);
            }
        }
        return invalid;
    }


    /**
     * Keeps only permissions for which source.shouldShowRationale is true.
     */
    public static List<String> filterGranted(Source source, List<String> permissions) {
        List<String> granted = new ArrayList<>(1);
        for (String permission : permissions) {
            if (source.shouldShowRationale(permission)) {
                granted.add(permission);
            }
        }
        return granted;
    }

    private void markTracks(List<String> permissions, String behavior, boolean result) {
        // For each permission, the first track with the same name is updated; permissions without
        // a track are ignored.
        for (int i = 0; i < permissions.size(); i++) {
            for (int j = 0; j < tracks.size(); j++) {
                PermissionTrack track = tracks.get(j);
                if (track.permission.equals(permissions.get(i))) {
                    track.userBehavior = behavior;
                    track.result = PermissionTrack.toResultText(result);
                    break;
                }
            }
        }
    }

    protected boolean isContextAlive(Context target) {
        // Any non-Activity context returns false; from API 17 destroyed activities are also
        // rejected.
        if (Build.VERSION.SDK_INT >= 17) {
            return target instanceof Activity && !((Activity) target).isDestroyed() && !((Activity) target).isFinishing();

        } else {
            return target instanceof Activity && !((Activity) target).isFinishing();
        }
    }
}
