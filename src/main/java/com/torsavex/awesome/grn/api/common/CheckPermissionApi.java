/*
 * Reports the grant status of a group of permissions named by the caller, with extra
 * location-accuracy detail. checkParams copies the "group" array into the shared Params holder,
 * and execute calls it first. execute then resolves each key to a platform permission through
 * PermissionUtils and stores that permission's check code under the original key. Any key that
 * resolves to "unknown" aborts the whole request with -10008 and discards the results gathered so
 * far. The Params list is instance state, so each call replaces the previous call's group.
 */
package com.torsavex.awesome.grn.api.common;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckPermissionApi implements ICHDNativeApiInfo {
    ReactApplicationContext reactContext;
    /**
     * Filled by checkParams and read by execute; the two must run in that order on the same
     * instance.
     */
    private final Params params = new Params();
    private String fullPermissionValue = "full";
    private String reducedPermissionValue = "reduced";
    private String locationAccuracyKey = "location_accuracy";

    public CheckPermissionApi() {
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        try {
            // Errors while reading the array are swallowed, so validity rests only on whether the
            // list ends up non-empty.
            ReadableArray aryPermission = params.getArray("group");
            this.params.permissions.clear();
            for (int i = 0; i < aryPermission.size(); i++) {
                this.params.permissions.add(aryPermission.getString(i));
            }
        } catch (Exception e) {

        }
        return this.params.hasPermissions();
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new CheckPermissionApi(context);
    }

    public CheckPermissionApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        if (params == null || !checkParams(params)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        WritableMap result = Arguments.createMap();
        Activity activity = reactContext.getCurrentActivity();
        for (String permissionKey : this.params.permissions) {
            String permission = PermissionUtils.getPermission(activity, permissionKey);
            if (TextUtils.equals("unknown", permission)) {
                // 无效 permission
                GrnApiResponse.invokeError(callback, -10008, "无效权限");
                return;
            } else {
                // For LOCATION, once the resolved permission checks as 1 (granted), fine location
                // takes precedence over coarse. Fine granted gives location_accuracy "full",
                // coarse alone gives "reduced", and neither adds no accuracy key.
                if (TextUtils.equals("LOCATION", permissionKey)) {
                    int reuslt = PermissionUtils.checkPermission(activity, permission);
                    if (reuslt == 1) {
                        // 授权 1
                        boolean isFinelGranted = PermissionUtils.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == 1;
                        boolean isCoarseGranted = PermissionUtils.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == 1;
                        if (isFinelGranted) {
                            // 获取全部定位权限
                            result.putString(locationAccuracyKey, fullPermissionValue);
                        } else if (isCoarseGranted) {
                            // 获取大致定位权限
                            result.putString(locationAccuracyKey, reducedPermissionValue);
                        }
                    }
                }
                // Every valid key, LOCATION included, also gets its raw check code, for example
                // {LOCATION: 1, location_accuracy: "full"}.
                int retCode = PermissionUtils.checkPermission(activity, permission);
                result.putInt(permissionKey, retCode);
            }
        }
        GrnApiResponse.invokeSuccessWithData(callback, result);
    }

    @Override
    public void injectApis(HashMap params) {
        ICHDNativeApiInfo.super.injectApis(params);
    }

    @Override
    public String getName() {
        return "checkPermission";
    }

    /**
     * Holds the permission keys parsed from the request; a non-empty list is the only validity
     * rule checkParams applies.
     */
    private static class Params {
        public ArrayList<String> permissions = new ArrayList<>();

        public boolean hasPermissions() {
            return !permissions.isEmpty();
        }
    }
}
