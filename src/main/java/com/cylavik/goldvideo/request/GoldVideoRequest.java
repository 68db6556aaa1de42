/*
 * Builds JSON request bodies for video calls from user, location and device info.
 * requestWithParams builds the full call content: scene markers, a nested data object with the car
 * source id plus caller entries, a device object, and extra top-level params. request builds a
 * smaller body with only ids, version, location and the car source id. Both return the JSON text,
 * or an empty string if anything throws while building.
 */
package com.cylavik.goldvideo.request;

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

/**
 * 视频通话请求的content内容
 */
public class GoldVideoRequest implements InterfRequest {

    private static final String TAG = GoldVideoRequest.class.getSimpleName();

    /**
     * 创建呼叫请求的content
     *
     * @param carSourceId 车源id，放入data中
     * @param params      追加到顶层的参数
     * @param callParams  追加到data中的参数
     * @return String json格式，异常时返回空串
     */
    @Override
    public String requestWithParams(String carSourceId, Map<String, String> params, Map<String, String> callParams) {
        // The result stays empty unless serialization finishes, so any exception below gives the
        // caller "".
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("scene", "rtcCar");
            jsonObject.put("deviceId", PhoneInfoHelper.deviceId);
            // If the user service or its user info is null, the NullPointerException is caught by
            // the generic catch and an empty string is returned.
            jsonObject.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            jsonObject.put("phoneEncrypt", Common.getInstance().getService(UserService.class).getUserInfo().phoneEncrypt);
            jsonObject.put("rtcVersion", "2");
            jsonObject.put("callerCity", RequestHelper.getCallerCity());
            // The address and the city name are combined with a comma separator into one location
            // string.
            jsonObject.put("gpsLocation", Utils.join(",",
                    Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));
            JSONObject dataObject = new JSONObject();
            dataObject.put("carSourceId", carSourceId);
            // The data object is attached before the callParams entries are added. The parent
            // holds the same object, so later puts still appear in the output.
            jsonObject.put("data", dataObject);
            if (!EmptyUtil.isEmpty(callParams)) {
                for (Map.Entry<String, String> entry : callParams.entrySet()) {
                    String key = entry.getKey();
                    // Entries with a null or empty key are skipped. A callParams key "carSourceId"
                    // overwrites the id set above, and on Android a null value removes that key.
                    if (!TextUtils.isEmpty(key)) {
                        dataObject.put(key, entry.getValue());
                    }
                }
            }

            jsonObject.put("sceneType", "GoldVideoScene");
            // The call timestamp is in milliseconds, taken at the moment the body is built.
            jsonObject.put("callTimestamp", System.currentTimeMillis());
            JSONObject deviceObject = new JSONObject();
            deviceObject.put("deviceId", DeviceId.getDeviceId(Common.getInstance().getAppContext()));
            deviceObject.put("deviceModel", DeviceUtil.getModel());
            deviceObject.put("manufacturer", DeviceUtil.getManufacturer());
            deviceObject.put("location_city", CityInfoHelper.getInstance().getCityDomain());
            deviceObject.put("select_city", CityInfoHelper.getInstance().getSelectCityDomain());
            deviceObject.put("network", SentryTrack.getNetworkType());
            jsonObject.put("device", deviceObject);
            // Top-level params are applied last. A key such as "scene" or "data" in params
            // therefore replaces the value set above, including the whole data object.
            if (!EmptyUtil.isEmpty(params)) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(key)) {
                        jsonObject.put(key, entry.getValue());
                    }
                }
            }
            result = jsonObject.toString();
            if (DLog.isDebug) {
                Log.i(TAG, "Get request content : " + result);
            }
        } catch (JSONException e) {
            DLog.d(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Builds a reduced body with no scene, phone, device, timestamp or extra params, and only the
     * car source id inside data. Failures give an empty string.
     */
    @Override
    public String request(String carSourceId) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", PhoneInfoHelper.deviceId);
            jsonObject.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            jsonObject.put("rtcVersion", "2");
            jsonObject.put("gpsLocation", Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));
            JSONObject dataObject = new JSONObject();
            dataObject.put("carSourceId", carSourceId);
            jsonObject.put("data", dataObject);
            result = jsonObject.toString();
            if (DLog.isDebug) {
                Log.i(TAG, "getBusyContent : " + result);
            }
        } catch (JSONException e) {
            DLog.d(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return result;
    }
}
