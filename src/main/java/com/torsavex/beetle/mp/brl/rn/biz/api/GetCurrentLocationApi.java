/*
 * Gets the device location for React Native after asking for location permissions. execute checks
 * for a context and current activity, stores the activity and posts requestLocation to
 * ThreadManager. That leads to checkPermissionAndLocate, which requests coarse and fine location
 * through IPermissionService. Once a permission is granted, ILBSService locates the device and the
 * latitude and longitude strings are returned. Denial, a cancelled settings prompt and a location
 * failure each answer with their own error code through the same callback.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService.PermissionModel;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * RN侧获取当前位置接口
 */
@AutoService
public class GetCurrentLocationApi implements ICHDNativeApiInfo {

    /**
     * Set only by the context constructor, which withContext uses.
     */
    private ReactApplicationContext reactContext;
    /**
     * Captured by execute and read later by the permission and location listeners. A second
     * execute on the same instance replaces it for any request still in progress.
     */
    private Activity currentActivity;

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new GetCurrentLocationApi(reactApplicationContext);
    }

    public GetCurrentLocationApi(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    public GetCurrentLocationApi() {
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        // Fails with -1001 before any permission work when the context or its activity is missing.
        if (null == reactContext || null == reactContext.getCurrentActivity()) {
            respondError(-1001, "初始化环境失败", callback);
            return;
        }
        currentActivity = reactContext.getCurrentActivity();
        // 请求定位
        ThreadManager.post(() -> requestLocation(callback));
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "getCurrentLocation";
    }

    /**
     * 检测定位权限并进行定位
     */
    public void checkPermissionAndLocate(Callback callback) {
        // Coarse and fine location are requested together, each with the same title and
        // explanation text shown to the user.
        PermissionModel[] permissionModels = {
                new PermissionModel(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        "位置权限使用说明",
                        "使用此功能需要开启位置权限"
                ),
                new PermissionModel(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        "位置权限使用说明",
                        "使用此功能需要开启位置权限"
                )
        };
        IPermissionService permissionService = Common.getInstance().getService(IPermissionService.class);
        // Requires currentActivity to be a FragmentActivity, because the cast throws
        // ClassCastException otherwise.
        permissionService.requestPermissionModelsAndSettings((FragmentActivity) currentActivity, permissionModels, new IPermissionService.RequestPermissionListener() {
            @Override
            public void onRequestResult(@NonNull String[] permissionArray, List<String> grantedList, List<String> deniedList) {
                // Locating goes ahead when any permission is granted, so coarse alone is enough.
                if (EmptyUtil.isEmpty(grantedList)) {
                    return;
                }
                // currentActivity is read when the permission result arrives, not when execute
                // ran.
                Common.getService(ILBSService.class).requestLocation(currentActivity, new ILBSService.LocationListener() {
                    @Override
                    public void onLocationSuccess(String latitude, String longitude) {
                        super.onLocationSuccess(latitude, longitude);
                        respondLocation(callback, latitude, longitude);
                    }

                    @Override
                    public void onLocationFail(int errorCode, String errorMsg) {
                        super.onLocationFail(errorCode, errorMsg);
                        // The location service's code and message are folded into one error text.
                        // For example, code 5 with "timeout" becomes "onLocationFailure {code=5,
                        // message=timeout}" under error -1003.
                        respondError(-1003, "onLocationFailure {" +
                                "code=" + errorCode +
                                ", message=" + errorMsg + '}', callback);
                    }
                });
            }

            @Override
            public void onPermissionDenied(@NonNull String[] permissionArray, List<String> deniedList) {
                // Denial here and a cancelled settings prompt below both answer -1002 with the
                // same message.
                respondError(-1002, "用户未授权精准位置权限", callback);
            }

        }, new IPermissionService.SettingPermissionListener() {
            @Override
            public void onCancel() {
                respondError(-1002, "用户未授权精准位置权限", callback);
            }

            @Override
            public void onSettingReturned() {
            }
        });
    }

    /**
     * 请求定位
     */
    private void requestLocation(Callback callback) {
        // Runs as the task that execute posts to ThreadManager, and hands the callback straight
        // on.
        checkPermissionAndLocate(callback);
    }

    /**
     * 响应定位
     */
    private void respondLocation(Callback callback, String latitude, String longitude) {
        // Coordinates stay the strings the location service supplied; they are not converted to
        // numbers.
        WritableMap data = Arguments.createMap();
        data.putString("latitude", latitude);
        data.putString("longitude", longitude);
        GrnApiResponse.invokeSuccessWithData(callback, data);
    }

    /**
     * 响应错误
     */
    private void respondError(int errorCode, String errorMessage, Callback callback) {
        GrnApiResponse.invokeError(callback, errorCode, errorMessage);
    }


}
