/*
 * Builds the common key-value maps attached to network requests. One is a device-parameter map
 * holding only the device id. The other is a header map with user agent, version name, model and
 * device id read from DeviceInfoManager, plus the signed-in user's token when one exists.
 */
package com.torsavex.cylavik.mp.network;

import android.text.TextUtils;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.HashMap;
import java.util.Map;

public class RequestUtils {
    /***
     * 设备参数
     */
    public static Map<String, String> getDeviceParams(){
        Map<String, String> map = new HashMap<>();
        String deviceId = DeviceInfoManager.getInstance().getDeviceId();
        // Stored even when null, since HashMap accepts null values.
        map.put("deviceId", deviceId);
        return map;
    }

    /***
     * 请求 Header，已登录时附带用户 token
     */
        public static Map<String, String> getRequestHeaders() {
            Map<String, String> headers = new HashMap<>();
            String ua =  DeviceInfoManager.getInstance().getUserAgent();
            String appVersionName = DeviceInfoManager.getInstance().getVersionName();
            String model = DeviceInfoManager.getInstance().getModel();
            String model_id = DeviceInfoManager.getInstance().getDeviceId();
            headers.put("User-Agent", ua);
            headers.put("versionId",appVersionName);
            headers.put("model",model);
            headers.put("deviceId",model_id);
            String userTokenStr = Common.getService(UserService.class).getUserInfo().token;
            // The same token is copied under four header names; with a null or empty token none of
            // them is added, so anonymous requests carry only the four device headers.
            if (!TextUtils.isEmpty(userTokenStr)) {
                headers.put("x-chdsso-token", userTokenStr);
                headers.put("token", userTokenStr);
                headers.put("x-token", userTokenStr);
                headers.put("user-token", userTokenStr);
            }
            return headers;
        }
}
