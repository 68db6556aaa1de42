/*
 * Handles the "requestLocationPermission" bridge call. checkParams reads the requested accuracy
 * and an optional rationale from the JSON argument. asyncExecute then asks LbsService which
 * Android permissions match that accuracy and requests them through GzPermissionService with a
 * rationale dialog. When any permission is granted it starts a location fix and replies once that
 * fix succeeds or fails; denial, or cancelling the settings prompt, replies at once. Each reply
 * carries a numeric "status" in "data": 2 denied, 3 cancelled, 5 located (with the current
 * accuracy), 6 location failed.
 */
package com.cylavik.h5.action;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.LbsService;

import java.util.List;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class RequestLocationPermissionAction extends AsyncBaseJsAction {

    /**
     * Filled by checkParams, where optString gives "" for a missing key, and passed unchanged to
     * LbsService.getLocationPermissions.
     */
    String accuracy; // String '权限类型  (full:精准权限 reduced：模糊权限)',
    String rationale; // String '自定义的文案说明 (可选字段)'

    /**
     * Stored at the start of asyncExecute so the location listener can answer later through
     * replyLocationGranted or replyLocationFailed, which return silently while it is null.
     */
    private WVJBWebViewClient.WVJBResponseCallback callback;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.callback = callback;
        try {
            Common.getInstance();
            String[] perms  = Common.getService(LbsService.class).getLocationPermissions(accuracy);
            GzPermissionService.GZPermissionModel[] permissionModels = new GzPermissionService.GZPermissionModel[perms.length];
            for (int i = 0; i < perms.length; i++) {
                // An empty or missing rationale falls back to the built-in text on why location is
                // used; every permission in the array gets the same title and the same text.
                String ra = TextUtils.isEmpty(this.rationale) ? "首页浏览、车辆页面浏览、以旧换新专区浏览、查看政策百科、选择城市、提交订单业务、卖车时预约验车，上述场景下我们将获取您的位置信息，为您推荐本地车源及当地购车政策。" : this.rationale;
                GzPermissionService.GZPermissionModel permissionModel = new GzPermissionService.GZPermissionModel(perms[i], "位置权限使用说明", ra);
                permissionModels[i] = permissionModel;
            }
            Common.getInstance();
            GzPermissionService perUtil = Common.getService(GzPermissionService.class);
            // The cast requires the hosting Activity to be a FragmentActivity; any exception
            // thrown here, ClassCastException included, is caught below and logged, and no reply
            // is sent.
            perUtil.requestPermissionsWithRationale((FragmentActivity) activity, permissionModels, new GzPermissionService.RequestPermissionListener() {
                        @Override
                        public void onGranted(@NonNull String[] permissions, List<String> grantedPermissions, List<String> delayPermissions) {
                            // Only a non-empty granted list starts the location request, and the
                            // reply then comes from the location listener rather than from here.
                            if(!EmptyUtil.isEmpty(grantedPermissions)) {
                                Common.getService(LbsService.class).requestLocation(false, new LbsService.LocationListener() {
                                    @Override
                                    public void onSuccess() {//成功
                                        super.onSuccess();
                                        replyLocationGranted();
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {//异常
                                        super.onFailure(code, message);
                                        replyLocationFailed();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onDenied(@NonNull String[] permissions, List<String> deniedPermissions) {
                            // Status 2: the user denied the requested permissions.
                            callback.callback(buildResponse(2));
                        }
                    },
                    new GzPermissionService.SettingPermissionListener() {
                        @Override
                        public void onGoToSetting() {

                        }

                        @Override
                        public void onCancel() {//取消
                            // Status 3: the user dismissed the prompt to open system settings.
                            callback.callback(buildResponse(3));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkParams(Object param) {
        try {
            if(param instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) param;
                // Because optString yields "" rather than null for absent keys, the later
                // TextUtils.isEmpty check covers both missing and blank values.
                this.accuracy = jsonObject.optString("accuracy");
                this.rationale = jsonObject.optString("rationale");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always accepts the call; a non-JSON argument leaves accuracy and rationale unchanged.
        return true;
    }

    @Override
    public String getActionName() {
        return "requestLocationPermission";
    }


    /**
     * 状态 5 时附带当前定位精度
     */
    private JSONObject buildResponse(int state) {
        JSONObject response = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("status", state);
            if(state == 5) {
                // Fine location is checked first, so a holder of both permissions gets "full";
                // with only coarse it is "reduced", and with neither the data holds just the
                // status.
                boolean isFullPermission = PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);//判断定位精准权限
                boolean isApproximatePermission = PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);//判断定位模糊权限
                if(isFullPermission) {
                    data.put("accuracy", "full");
                } else if(isApproximatePermission) {
                    data.put("accuracy", "reduced");
                }
            }
            response.put("code", "0");//状态码
            response.put("message", "成功");//消息
            response.put("data", data);
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Status 6: the location fix failed after the permission was granted.
     */
    public void replyLocationFailed() {
        try {
            if(callback == null) {
                return;
            }
            callback.callback(buildResponse(6));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 5: the location fix succeeded, and the reply also reports the accuracy currently
     * granted.
     */
    public void replyLocationGranted() {
        try {
            if(callback == null) {
                return;
            }
            callback.callback(buildResponse(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
