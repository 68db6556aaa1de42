/*
 * Builds the two string maps attached to network requests. getCommonHeaders collects the app
 * version, model, user agent and fixed app and platform codes, plus the user token and two device
 * identifiers when they are present. getCommonParams collects device and screen facts, a live app
 * id chosen from the channel data, user ids, growth and tracking data, and city values. Every
 * value is read from services fetched through Common.getService at call time, so each call
 * reflects the current user and device. Optional values go through putIfNotEmpty, which skips them
 * instead of storing null or empty text.
 */
package com.torsavex.cylavik.bls.common.base.network.utils;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GlobalService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.UserService;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

public class CommonRequestUtil {
    /**
     * Creates a new HashMap on each call, so one caller's changes never reach another caller's
     * map.
     */
    public static Map<String, String> getCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("versionId", PackageUtil.getVersionName());
        headers.put("model", DeviceUtil.getModel());
        headers.put("userAgent", CommonUtil.getUserAgent());
        // The same user agent is stored twice, under "userAgent" and under the standard
        // "User-Agent" header name.
        headers.put("User-Agent", CommonUtil.getUserAgent());
        headers.put("appid", "12");
        headers.put("platform", "1");
        // 不在日志中输出token明文
        LogHelper.e("NewRequestInterceptor token is %s", TextUtils.isEmpty(Common.getService(UserService.class).getUserData().token) ? "empty" : "******");
        // The token header is left out entirely when the user data has no token.
        putIfNotEmpty(headers, "token", Common.getService(UserService.class).getUserData().token);
        putIfNotEmpty(headers, "szlm-id", Common.getService(IGService.class).getUdid());
        putIfNotEmpty(headers, "szlm-device-label", Common.getService(IGService.class).getDeviceId());
        return headers;
    }

    /**
     * Later puts replace earlier ones with the same key, so collect data and track params added
     * further down can overwrite fixed fields such as "appid" or "model".
     */
    public static Map<String, String> getCommonParams() {
        DeviceInfoManager infoManager = DeviceInfoManager.getInstance();
        Map<String, String> params = new HashMap<>();
        // appid here comes from the global config type turned into text, not from the fixed value
        // used in the headers.
        params.put("appid", String.valueOf(Common.getService(GlobalService.class).getGlobalConfig().getType()));
        params.put("customerId", "879");
        putIfNotEmpty(params, "deviceId", infoManager.getDeviceId());
        params.put("dpi", infoManager.getScreenDensity());
        // Width and height are joined with an uppercase X; for example 1080 and 2400 give
        // "1080X2400".
        params.put("screenWH", infoManager.getScreenWidth() + "X" + infoManager.getScreenHeight());
        // Adding "" turns the system version into a string whatever its numeric type.
        params.put("osv", infoManager.getSystemVersion() + "");
        params.put("model", infoManager.getModel());
        params.put("manufacturer", infoManager.getManufacturer());
        params.put("brand", infoManager.getBrand());
        params.put("platform", infoManager.getCpuAbi());
        params.put("versionId", infoManager.getVersionName());
        params.put("isApp", "1");
        params.put("sourceFrom", "app");
        String liveId = WalleChannelReader.a(Common.getInstance().getContext(), "environment");
        // The channel value only serves as a flag: any non-empty "environment" entry selects
        // "9003" and a missing or empty one selects "3003", and its text is then discarded.
        liveId = TextUtils.isEmpty(liveId) ? "3003" : "9003";
        params.put("liveAppId", liveId);
        params.put("client", "Android");
        // uid is sent only while the global service reports global mode as enabled.
        if (Common.getService(IGlobalService.class).isGlobalEnabled()) {
            putIfNotEmpty(params, "uid", Common.getService(UserService.class).getUserData().newUserId);
        }
        putIfNotEmpty(params, "did", Common.getService(UserService.class).getDid());
        Map<String, String> collectData = Common.getService(GrowthService.class).getCollectData();
        // A null or empty map is skipped, entries with empty keys are skipped here, and
        // putIfNotEmpty also drops entries with empty values.
        if (collectData != null && collectData.size() > 0) {
            for (String key : collectData.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                putIfNotEmpty(params, key, collectData.get(key));
            }
        }
        Map<String, String> randomParams = Common.getService(GrowthService.class).getTrackParams();
        if (randomParams != null && randomParams.size() > 0) {
            // Track params are added after the collect data, so a key present in both ends up with
            // the track value, as long as that value is not empty.
            for (Map.Entry<String, String> entry : randomParams.entrySet()) {
                putIfNotEmpty(params, entry.getKey(), entry.getValue());
            }
        }


        // Adding "" turns a null city value into the text "null", which is not empty and is
        // therefore still put.
        putIfNotEmpty(params, "location_city", Common.getService(CityService.class).getCityName() + "");
        putIfNotEmpty(params, "cylavik_city", Common.getService(CityService.class).getLocationCityName() + "");
        putIfNotEmpty(params, "selectedCity", Common.getService(CityService.class).getSelectedCityId() + "");
        // The device label sent under "szlm-device-label" here is also sent as a header of the
        // same name by getCommonHeaders.
        putIfNotEmpty(params, "szlm-device-label", Common.getService(IGService.class).getDeviceId());
        return params;
    }

    /**
     * Used by both builders: a null or empty key or value leaves the map unchanged, so existing
     * entries are neither overwritten nor removed.
     */
    public static void putIfNotEmpty(Map<String, String> params, String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        params.put(key, value);
    }
}
