/*
 * Returns the device's latitude and longitude to React Native once location permission is granted.
 * execute checks that a current activity exists, stores it in the activity field and moves to a
 * background thread. requestLocationPermission then asks IPermissionService for coarse and fine
 * location, and on any grant asks ILBSService for a fix. Results come back as strings under
 * "latitude" and "longitude", or as error -1001 (no context or activity), -1002 (denied or
 * settings cancelled) or -1003 (lookup failed).
 */
package com.torsavex.beetle.mp.brl.rn.biz.common_business_api;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.api.business.GRnGetLocationApi;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.List;

/**
 * 获取当前位置信息
 */
@AutoService
public class GetLocationApi extends GRnGetLocationApi {
    private ReactApplicationContext reactContext; //当前请求context
    /**
     * Captured in execute and read later by the permission and location calls; a second execute on
     * the same instance replaces it.
     */
    private Activity activity;

    public GetLocationApi() {
    }

    public GetLocationApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    // 请求地理位置
    private void requestLocation(final Callback callback) {
        requestLocationPermission(callback);
    }


    //发生错误的回调
    private void sendError(int code, String errorMsg, Callback callback) {
        GrnApiResponse.invokeError(callback, code, errorMsg);
    }

    /**
     * Both coordinates are passed through as the strings the location service gave.
     */
    private void sendLocation(Callback callback, String mLat, String mLng) {
        WritableMap retData = Arguments.createMap();
        retData.putString("latitude", mLat);
        retData.putString("longitude", mLng);
        GrnApiResponse.invokeSuccessWithData(callback, retData);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new GetLocationApi(context);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        //当前activity为空 或者当前上下文无法创建 都代表获取当前定位服务初始化失败
        if (this.reactContext == null || this.reactContext.getCurrentActivity() == null) {
            sendError(-1001, "初始化环境失败", callback);
            return;
        }
        activity = this.reactContext.getCurrentActivity();
        // The permission and location requests start from a background thread, not the caller's
        // thread.
        ThreadManager.execute(() -> requestLocation(callback));
    }

    @Override
    public String getName() {
        return "getCurrentLocation";
    }

    public void requestLocationPermission(Callback callback) {
        //申请权限申请的权限内容，包括权限名称、弹窗标题、弹窗内容
        final IPermissionService.PermissionModel[] mModelList = {
                new IPermissionService.PermissionModel(Manifest.permission.ACCESS_COARSE_LOCATION, "位置权限使用说明", "使用此功能需要开启位置权限"),
                new IPermissionService.PermissionModel(Manifest.permission.ACCESS_FINE_LOCATION, "位置权限使用说明", "使用此功能需要开启位置权限")};


        Common.getInstance();
        // The activity is cast to FragmentActivity, so the current activity must be one, or this
        // call throws ClassCastException on the background thread.
        Common.getService(IPermissionService.class).requestPermissionModelsAndSettings((FragmentActivity) activity, mModelList, new IPermissionService.RequestPermissionListener() {
            @Override
            public void onRequestResult(@NonNull String[] allPermissions, List<String> grantedPermission, List<String> deniedPermission) {
                // One granted permission, coarse or fine, is enough to ask for a location; if
                // onRequestResult arrives with nothing granted, no reply is sent from here.
                if (!EmptyUtil.isEmptyList(grantedPermission)) {
                    Common.getService(ILBSService.class).requestLocation(activity, new ILBSService.LocationListener() {
                        @Override
                        public void onLocationSuccess(String latitude, String longitude) {
                            super.onLocationSuccess(latitude, longitude);
                            sendLocation(callback, latitude, longitude);
                        }

                        @Override
                        public void onLocationFail(int code, String msg) {
                            super.onLocationFail(code, msg);
                            // The service's own code and message are folded into the text while
                            // the callback code stays -1003, e.g. code 5 and "timeout" give
                            // "onLocationFailure {code=5, message=timeout}".
                            sendError(-1003, "onLocationFailure {code=" + code + ", message=" + msg + "}", callback);
                        }
                    });
                }
            }

            @Override
            public void onPermissionDenied(@NonNull String[] allPermissions, List<String> deniedPermission) {
                sendError(-1002, "用户未授权精准位置权限", callback);
            }
        }, new IPermissionService.SettingPermissionListener() {
            @Override
            public void onSettingReturned() {}

            @Override
            public void onCancel() {
                sendError(-1002, "用户未授权精准位置权限", callback);
            }
        });
    }
}
