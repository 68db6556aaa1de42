/*
 * Supplies six value providers marked with @WvCacheRegister. Each provider is a lambda that takes
 * a parameter map and returns a string. One signs the map, one gives the current epoch
 * milliseconds, and the rest build JSON from system, location, city and user services at call
 * time. Only the signing provider reads the map; the others ignore it.
 */
package com.torsavex.cylavik.mp.hybrid;

import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.SignHelper;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.wvcache.annotation.PreloadProvider;
import com.torsavex.awesome.wvcache.annotation.WvCacheRegister;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WVCacheProviders {
    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> signProvider() {
        return map -> signParams(map);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> timestampProvider() {
        return map -> currentTimestamp(map);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> systemInfoProvider() {
        return map -> buildSystemInfo(map);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> locationProvider() {
        return map -> buildLocation(map);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> cityProvider() {
        return map -> buildCity(map);
    }

    @WvCacheRegister
    public static PreloadProvider<String, Map<String, Object>> userTokenProvider() {
        return map -> buildUserToken(map);
    }

    private static String signParams(final Map map) {
        // A null map gives an empty string rather than a signature.
        if (map == null) {
            return "";
        }
        Map<String, String> signParams = new HashMap<>();
        // Keys must be Strings and values non-null, since each key is cast and each value
        // converted with toString. E.g. {page=2} becomes {"page"="2"} before SignHelper.sign is
        // called with a null second argument.
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            signParams.put((String) entry.getKey(), entry.getValue().toString());
        }
        return SignHelper.sign(signParams, null);
    }

    private static String currentTimestamp(final Map map) {
        // Milliseconds since the epoch as decimal text.
        return String.valueOf(System.currentTimeMillis());
    }

    private static String buildSystemInfo(final Map map) {
        JSONObject json = new JSONObject();
        try {
            // "Android" is joined without a space, e.g. release 13 gives "Android13".
            json.put("systemVersion", "Android" + Build.VERSION.RELEASE);
            json.put("appVersion", PackageUtil.getVersionName());
            json.put("deviceId", DeviceInfoManager.getInstance().getDeviceId());
            String session = Common.getService(GrowthService.class).getSessionId();
            // szlmId is left out when the session id is null or empty.
            if (!TextUtils.isEmpty(session)) {
                json.put("szlmId", session);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static String buildLocation(final Map map) {
        JSONObject json = new JSONObject();
        try {
            // Coordinates are read fresh on each call; a JSONException is swallowed, keeping
            // whatever keys were added before it.
            json.put("longitude", Common.getService(LbsService.class).getLongitude());
            json.put("latitude", Common.getService(LbsService.class).getLatitude());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static String buildCity(final Map map) {
        JSONObject json = new JSONObject();
        try {
            // City id and name come straight from LbsService; the result is "{}" if the first put
            // throws.
            json.put("cityId", Common.getService(LbsService.class).getCityId());
            json.put("cityName", Common.getService(LbsService.class).getCityName());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static String buildUserToken(final Map map) {
        JSONObject json = new JSONObject();
        try {
            // Token and user id are copied from the current UserData; org.json's put removes a key
            // whose value is null, so a logged-out user may yield fewer keys.
            UserService.UserData userData = Common.getService(UserService.class).getUserData();
            json.put("token", userData.token);
            json.put("userId", userData.userId);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
