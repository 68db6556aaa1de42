/*
 * Handles the "requestPermission" bridge call. checkParams reads a permission name, and
 * asyncExecute maps it to Android permissions through the static Params table, or for "LOCATION"
 * through LbsService, then requests them via GzPermissionService. Each outcome replies with a
 * "data.status" code: 1 granted, 2 denied, 3 settings prompt cancelled, 4 user chose to go to
 * settings. A grant also starts a location request that has no listener.
 */
package com.cylavik.h5.action;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.LbsService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class RequestPermissionAction extends AsyncBaseJsAction {

    /**
     * Set from the JSON "name" key; it is "" when the key is absent.
     */
    private String permissionName;

    @Override
    public void asyncExecute(Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {
        // With no name there is nothing to look up, so the method returns without requesting
        // anything and without calling the callback.
        if(TextUtils.isEmpty(permissionName)) {
            return;
        }

        try {
            // A name that is not in the table yields null here, and that null is passed on to
            // requestPermissions unless the name is "LOCATION".
            String[] perms = Params.permissionMap.get(permissionName);
            // For "LOCATION" the table entry is replaced by LbsService's permission list, fetched
            // with an empty accuracy string.
            if("LOCATION".equals(permissionName)) {
                Common.getInstance();
                perms = Common.getService(LbsService.class).getLocationPermissions("");
            }
            Common.getInstance();
            GzPermissionService perUtil = Common.getService(GzPermissionService.class);
            perUtil.requestPermissions((FragmentActivity) activity,
                    perms,
                    new GzPermissionService.RequestPermissionListener() {
                        @Override
                        public void onGranted(@NonNull String[] permissions, List<String> grantedPermissions, List<String> delayPermissions) {
                            if(!EmptyUtil.isEmpty(grantedPermissions)) {
                                // The reply goes out before the location fix starts. The fix runs
                                // for whichever permission was granted, not only LOCATION, and
                                // because it has a null listener its result never reaches the
                                // page.
                                callback.callback(buildResponse(1));
                                Common.getService(LbsService.class).requestLocation(false, null);
                            }
                        }

                        @Override
                        public void onDenied(@NonNull String[] permissions, List<String> deniedPermissions) {
                            callback.callback(buildResponse(2));
                        }
                    },
                    new GzPermissionService.SettingPermissionListener() {
                        @Override
                        public void onGoToSetting() {

                            // Status 4: the user chose to open system settings.
                            callback.callback(buildResponse(4));
                        }

                        @Override
                        public void onCancel() {

                            // Status 3: the user cancelled the settings prompt.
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
                this.permissionName = jsonObject.optString("name");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "requestPermission";
    }


    /**
     * 1 权限开启，2 权限拒绝，3 取消，4 前往设置
     */
    private JSONObject buildResponse(int state) {
        JSONObject response = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("status", state);
            response.put("code", "0");
            response.put("message", "成功");
            response.put("data", data);
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Static table from bridge permission names to Android permission arrays, filled once when the
     * class is first loaded.
     */
    private static class Params {
        public static Map<String, String[]> permissionMap = new HashMap<>();

        static {
            // From API level 33, media access uses READ_MEDIA_VIDEO and READ_MEDIA_IMAGES, so on
            // those versions ALBUM requests both; below 33 it requests WRITE_EXTERNAL_STORAGE
            // instead.
            boolean isP = Build.VERSION.SDK_INT >= 33;
            permissionMap.put("CAMERA", new String[]{Manifest.permission.CAMERA});
            permissionMap.put("ALBUM", isP ? new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            permissionMap.put("MICROPHONE", new String[]{Manifest.permission.RECORD_AUDIO});
            permissionMap.put("LOCATION", new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }
}
