/*
 * Builds JSON request bodies as strings for the session call service. `requestWithParams`
 * assembles the full call request: the user and device identity, the location, a nested `data`
 * object holding the car source id plus any video-label entries, a `device` object, and finally
 * any caller-supplied `sources` merged at the top level. `request` builds a smaller body with the
 * same identity, location and `data` shape. Both methods log the body only when `DLog.DEBUG` is
 * set. Any exception during building, including a null user or service lookup, is logged and turns
 * the result into an empty string.
 */
package com.cylavik.session.request;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.interf.InterfRequest;
import com.cylavik.util.RequestHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRequest implements InterfRequest {

    private static final String TAG = SessionRequest.class.getSimpleName();

    @Override
    public String requestWithParams(String carsId, Map<String, String> sources, Map<String, String> videoLabel) {
        try {
            JSONObject params = new JSONObject();
            params.put("scene", "rtcCar");
            params.put("deviceId", PhoneInfoHelper.deviceId);
            // If `getUserInfo()` returns null, the NullPointerException is caught below and the
            // method returns "".
            params.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            params.put("phoneEncrypt", Common.getInstance().getService(UserService.class).getUserInfo().phoneEncrypt);
            params.put("rtcVersion", "2");
            params.put("callerCity", RequestHelper.getCallerCity());
            // Joins address and city name with a comma, for example "Road 1" and "Metro" give
            // "Road 1,Metro".
            params.put("gpsLocation", Utils.join(",",
                    Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));
            JSONObject data = new JSONObject();
            data.put("carSourceId", carsId);
            params.put("data", data);
            // Video-label entries go inside `data`, after `carSourceId`. A label keyed
            // "carSourceId" would therefore replace `carsId`. Android's `JSONObject.put` with a
            // null value removes that key.
            if (!EmptyUtil.isEmpty(videoLabel)) {
                for (Map.Entry<String, String> entry : videoLabel.entrySet()) {
                    String key = entry.getKey();
                    // Entries with null or empty keys are skipped. Every other key is copied as
                    // is.
                    if (!TextUtils.isEmpty(key)) {
                        data.put(key, entry.getValue());
                    }
                }
            }
            params.put("sceneType", "ThreeSessionScene");
            // Stamped with the time the body is built, not the time the request is sent.
            params.put("callTimestamp", System.currentTimeMillis());

            //device
            JSONObject device = new JSONObject();
            device.put("deviceId", DeviceId.getId(Common.getInstance().getAppContext()));
            device.put("deviceModel", DeviceUtil.getModel());
            device.put("manufacturer", DeviceUtil.getManufacturer());
            device.put("location_city", CityInfoHelper.getInstance().getCityDomain());
            device.put("select_city", CityInfoHelper.getInstance().getSelectCityDomain());
            device.put("network", SentryTrack.getNetworkType());
            params.put("device", device);

            // sources
            if (!EmptyUtil.isEmpty(sources)) {
                for (Map.Entry<String, String> entry : sources.entrySet()) {
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(key)) {
                        params.put(key, entry.getValue());
                    }
                }
            }

            if (DLog.DEBUG) {
                Log.i(TAG, "Get request content : " + params);
            }

            return params.toString();
        } catch (JSONException jsonEx) {
            DLog.d(TAG, jsonEx.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        // Reached only after an exception. Callers must treat "" as a failed build.
        return "";
    }

    /**
     * 生成忙线查询的请求内容
     */
    @Override
    public String request(String carsId) {
        try {
            JSONObject params = new JSONObject();
            params.put("deviceId", PhoneInfoHelper.deviceId);
            params.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            params.put("rtcVersion", "2");
            params.put("gpsLocation", Utils.join(",",
                    Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));
            JSONObject data = new JSONObject();
            data.put("carSourceId", carsId);
            params.put("data", data);

            if (DLog.DEBUG) {
                Log.i(TAG, "getBusyContent : " + params);
            }

            // Unlike `requestWithParams`, this body carries no scene, phone, city, device or
            // timestamp fields.
            return params.toString();
        } catch (JSONException jsonEx) {
            DLog.d(TAG, jsonEx.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return "";
    }
}
