/*
 * Answers a web page's request for the device's current latitude and longitude. execute accepts
 * only a BaseActivity context, starts an asynchronous permission-then-location flow, and returns a
 * pending status-1 response at once. The real result arrives later through the callback stored by
 * setCallback, which must be set before the flow finishes. Coarse and fine location permissions
 * are requested together. Once either is granted, the location service is queried, and each
 * outcome is reported as a success carrying a Result or as an error response.
 */
package com.torsavex.beetle.mp.brl.hybrid.api;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;

import java.util.List;
import java.util.Map;

@AutoRegister
@Target
public class ApiGetCurrentLocation implements NativeApi {

    /**
     * Payload sent on success; the coordinates stay as the strings the location service delivers.
     */
    public static class Result extends Model {
        public final String latitude;
        public final String longitude;

        private Result(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Set through setCallback and read only from the asynchronous listeners below.
     */
    @NonNull
    private ResponseCallback callback;

    @Override
    public String getName() {
        return NativeAPIConstants.NAME_GET_CURRENT_LOCATION;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String tag, @Nullable String webPageUrl, @Nullable String callJS, @Nullable Map<String, Object> extraParams) {
        // The permission service needs a BaseActivity. Any other context fails at once with code
        // -1, and the callback is never used.
        if (!(context instanceof BaseActivity)) {
            return Response.error(-1, "context 错误");
        }
        requestLocation((BaseActivity) context);
        // Status 1 marks the call as pending; the final answer goes through callback.
        return Response.create(1, "executing", null);
    }

    public void requestLocation(final BaseActivity activity) {
        IPermissionService.PermissionModel model1 = new IPermissionService.PermissionModel(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                "位置权限使用说明",
                "使用此功能需要开启位置权限");
        IPermissionService.PermissionModel model2 = new IPermissionService.PermissionModel(
                Manifest.permission.ACCESS_FINE_LOCATION,
                "位置权限使用说明",
                "使用此功能需要开启位置权限");
        Common.getInstance();
        Common.getService(IPermissionService.class).requestPermissionModelsAndSettings(activity,
                new IPermissionService.PermissionModel[]{model1, model2},
                new IPermissionService.RequestPermissionListener() {
                    @Override
                    public void onRequestResult(@NonNull String[] requestPermissions, List<String> grantPermissions, List<String> deniedPermissions) {
                        // Location is requested when at least one of the two permissions is
                        // granted, so coarse access alone is enough. If nothing is granted, the
                        // method returns and sends no response from here.
                        if (EmptyUtil.isEmpty(grantPermissions)) {
                            return;
                        }
                        Common.getService(ILBSService.class).requestLocation(activity, new ILBSService.LocationListener() {
                            @Override
                            public void onLocationSuccess(String latitude, String longitude) {
                                super.onLocationSuccess(latitude, longitude);
                                ApiGetCurrentLocation.this.callback.onResponse(Response.success(new Result(latitude, longitude)));
                            }

                            @Override
                            public void onLocationFail(int errCode, String errMsg) {
                                super.onLocationFail(errCode, errMsg);
                                // The service's error code is passed through, but its message is
                                // replaced with a fixed text.
                                ApiGetCurrentLocation.this.callback.onResponse(Response.error(errCode, "获取位置失败"));
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied(@NonNull String[] requestPermissions, List<String> deniedPermissions) {
                        // A denial is reported with code -1.
                        ApiGetCurrentLocation.this.callback.onResponse(Response.error(-1, "获取权限失败"));
                    }
                }, new IPermissionService.SettingPermissionListener() {
                    @Override
                    public void onSettingReturned() {

                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the settings prompt reports the same -1 error as a denial.
                        ApiGetCurrentLocation.this.callback.onResponse(Response.error(-1, "获取权限失败"));
                    }
                });
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }
}
