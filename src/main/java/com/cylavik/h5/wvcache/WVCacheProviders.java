/*
 * Declares six providers that each map a parameter map to a string. Each is exposed by a static
 * factory tagged @WvCacheRegister and returned as a lambda over a private builder. Only the sign
 * provider reads its parameter map. The timestamp provider returns the current time, and the rest
 * turn values read from app services into a JSON string. JSON errors are swallowed, so a builder
 * returns whatever keys were put before the failure.
 */
package com.cylavik.h5.wvcache;

import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.SignHelper;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.wvcache.annotation.PreloadProvider;
import com.torsavex.awesome.wvcache.annotation.WvCacheRegister;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WVCacheProviders {

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> signProvider() {
        return params -> buildSign(params);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> timestampProvider() {
        return params -> currentTimestamp(params);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> deviceInfoProvider() {
        return params -> buildDeviceInfo(params);
    }


    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> locationProvider() {
        return params -> buildLocation(params);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> cityProvider() {
        return params -> buildCity(params);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> userProvider() {
        return params -> buildUser(params);
    }

    /**
     * Null params give an empty string. Otherwise every entry is copied into a String-to-String
     * map, with keys cast to String and values turned to text by toString, and SignHelper signs
     * that map with a null second argument.
     */
    private static String buildSign(Map params) {
        if (params == null) {
            return "";
        }
        Map<String, String> paramsMap = new HashMap<>();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            paramsMap.put((String)entry.getKey(), entry.getValue().toString());
        }
        return SignHelper.sign(paramsMap, null);
    }

    /**
     * Ignores params and returns milliseconds since the epoch as a decimal string, read anew on
     * each call.
     */
    private static String currentTimestamp(Map params) {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String buildDeviceInfo(Map params) {
        JSONObject jsonObject = new JSONObject();

        try {
            // No space is inserted, so a release of "13" yields "Android13".
            jsonObject.put("systemVersion", "Android" + Build.VERSION.RELEASE);
            jsonObject.put("appVersion", PackageUtil.getVersionName());
            jsonObject.put("deviceId", DeviceInfoManager.getInstance().getDeviceId());
            String udid = Common.getService(IGService.class).getUdid();
            // szlmId is added only for a non-empty udid, so the key is absent when the service
            // returns null or an empty string.
            if (!TextUtils.isEmpty(udid)) {
                jsonObject.put("szlmId", udid);
            }
        } catch (JSONException ignore) {
        }

        return jsonObject.toString();
    }

    private static String buildLocation(Map params) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Both coordinates are written exactly as the location service returns them, with no
            // checks.
            jsonObject.put("longitude", Common.getService(ILBSService.class).getLongitude());
            jsonObject.put("latitude", Common.getService(ILBSService.class).getLatitude());
        } catch (JSONException ignore) {
        }

        return jsonObject.toString();
    }

    private static String buildCity(Map params) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cityId", Common.getService(CityService.class).getCityId());
            jsonObject.put("cityName", Common.getService(CityService.class).getCityName());
        } catch (JSONException e) {
        }

        return jsonObject.toString();
    }

    private static String buildUser(Map params) {
        JSONObject jsonObject = new JSONObject();

        try {
            UserService.UserData userData = Common.getService(UserService.class).getUserData();
            // In org.json, putting a null value removes that key, so a null token or userId leaves
            // it out of the JSON.
            jsonObject.put("token", userData.token);
            jsonObject.put("userId", userData.userId);
        } catch (JSONException ignore) {
        }

        return jsonObject.toString();
    }
}
