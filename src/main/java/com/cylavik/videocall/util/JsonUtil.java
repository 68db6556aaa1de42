/*
 * Builds JSON strings for car-related requests from the current user's info and a car source id,
 * logging each one before returning it.
 */
package com.cylavik.videocall.util;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.utils.DLog;

import org.json.JSONObject;

/**
 *  json 工具类
 */

public class JsonUtil {

    private static final String logTag = JsonUtil.class.getSimpleName();

    /**
     * Result shape, e.g. for id "123":
     * {"scene":"rtcCar","guid":…,"phoneEncrypt":…,"data":{"carSourceId":"123"}}; a null id leaves
     * data as {}.
     */
    public static String buildRtcCarJson(String carSourceId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("scene", "rtcCar");
            jsonObject.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            jsonObject.put("phoneEncrypt", Common.getInstance().getService(UserService.class).getUserInfo().phoneEncrypt);
            JSONObject dataObject = new JSONObject();
            dataObject.put("carSourceId", carSourceId);
            jsonObject.put("data", dataObject);
            DLog.d(logTag, jsonObject.toString());

            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String buildDeviceJson(String carSourceId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Same shape as buildRtcCarJson, but with deviceId in place of scene and without
            // phoneEncrypt.
            jsonObject.put("deviceId", PhoneInfoHelper.deviceId);
            jsonObject.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            JSONObject dataObject = new JSONObject();
            dataObject.put("carSourceId", carSourceId);
            jsonObject.put("data", dataObject);
            DLog.d(logTag, jsonObject.toString());

            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
