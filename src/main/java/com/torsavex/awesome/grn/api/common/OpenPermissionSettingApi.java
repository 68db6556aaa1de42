/*
 * Opens this app's system settings page and, once the user returns, reports whether a permission
 * group is granted; the call is exposed as openPermissionSettingPage. execute reads the group
 * name. openAppSettings registers a one-off result launcher on the current FragmentActivity and
 * starts the app details screen. When the result arrives, the group is mapped to a permission
 * through PermissionUtils. The reply is number 1 when that permission's status is 1 and number 2
 * otherwise. A failed launch, or no current activity, gives error -1001.
 */
package com.torsavex.awesome.grn.api.common;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 打开应用权限设置页，返回后回调该权限组的授权状态
 */
public class OpenPermissionSettingApi implements ICHDNativeApiInfo {
    /**
     * Needed by execute for the current activity and by the result path for the permission lookup,
     * so instances must come from withContext.
     */
    ReactApplicationContext context;

    public OpenPermissionSettingApi() {
    }

    public OpenPermissionSettingApi(ReactApplicationContext context) {
        this.context = context;
    }

    private void rejectNoPermission(Callback callback) {
        // Used for both a missing activity and a failed launch, so callers cannot tell the two
        // apart.
        GrnApiResponse.invokeError(callback, -1001, "execute none permission");
    }

    private void onPermissionResult(Callback callback, String group, ActivityResult activityResult) {
        // The ActivityResult itself is not inspected; the status is read again after the user
        // leaves settings.
        sendPermissionStatus(context, callback, group);
    }

    private void sendPermissionStatus(ReactApplicationContext context, Callback callback, String group) {
        // group 转 permission
        String permission = PermissionUtils.getPermissionByGroup(context, group);
        int status = PermissionUtils.getPermissionStatus(context, permission);
        WritableMap map = Arguments.createMap();
        // Both branches report success and the grant state travels only in number; for example
        // status 1 gives number 1, and any other status, such as 0, gives number 2.
        if (status == 1) {
            map.putInt("number", 1);
            GrnApiResponse.invokeSuccessWithData(callback, map);
        } else {
            map.putInt("number", 2);
            GrnApiResponse.invokeSuccessWithData(callback, map);
        }
    }


    @Override
    public boolean checkParams(@Nullable ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @NonNull
    @Override
    public ICHDNativeApiInfo withContext(@NonNull ReactApplicationContext context) {
        return new OpenPermissionSettingApi(context);
    }

    @Override
    public void execute(@Nullable ReadableMap parameters, @NonNull Callback callback) {
        if (parameters == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        // group is not checked here; it goes as is to PermissionUtils after the settings screen
        // returns.
        String group = parameters.getString("group");
        // The cast assumes the current activity is a FragmentActivity; a null activity is reported
        // as an error without reaching openAppSettings.
        FragmentActivity activity = (FragmentActivity) context.getCurrentActivity();
        // 要求打开设置
        boolean openSetting = activity != null && openAppSettings(activity, (result) -> onPermissionResult(callback, group, result));
        if (!openSetting) {
            rejectNoPermission(callback);
        }
    }

    @Override
    public void injectApis(HashMap apiMap) {
        LogUtil2.injectApis(this, apiMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "openPermissionSettingPage";
    }

    /**
     * Returns true only when the settings intent was launched; the callback then fires later, when
     * the activity delivers the result.
     */
    public boolean openAppSettings(@NonNull FragmentActivity activity, ActivityResultCallback<ActivityResult> callback) {
        // The launcher is registered directly on the activity's result registry, which works in any
        // lifecycle state; it is unregistered once the result arrives or the launch fails.
        AtomicReference<ActivityResultLauncher<Intent>> holder = new AtomicReference<>();
        // A random UUID in the key keeps each call's registration distinct, so calls that overlap
        // do not replace each other's launcher.
        ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry().register(
                "openPermissionSetting#" + UUID.randomUUID(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The lambda reads holder because launcher is not yet assigned when the lambda
                    // is created; unregistering first frees the registry entry before the callback
                    // runs.
                    holder.get().unregister();
                    callback.onActivityResult(result);
                });
        // Set before launch, so holder already holds the launcher whenever the result callback
        // runs.
        holder.set(launcher);
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI points the details screen at this app's own entry.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            launcher.launch(intent);
            return true;
        } catch (Exception ignored) {
            // A failed launch unregisters at once, because no result will arrive to do it.
            launcher.unregister();
            ignored.printStackTrace();
        }
        return false;
    }
}
