/*
 * Builds JSON strings for RTC call requests and in-call messages from user info, the device id,
 * location and the chosen city. Each builder fills a fresh JSONObject with top-level fields plus
 * one nested object, "data" for call parameters and "extras" for in-call messages, and returns its
 * string. Any exception, including one from a missing service or user info, makes the builder
 * return an empty string instead of partial JSON. Every builder except the enter-room error one
 * sets rtcVersion to "2" and a gpsLocation joined from the location service's address and city
 * name. getCallerCity chooses a city id, treating "-1" as unset.
 */
package com.cylavik.rtc.util;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.LocationBasedService;

import org.json.JSONObject;

public class JsonUtil {
    /**
     * Log tag used by the four call-parameter builders.
     */
    private static final String TAG = JsonUtil.class.getSimpleName();

    /**
     * scene=rtcCar
     */
    public static String buildCarCallParams(final String carSourceId) {
        JSONObject jsonObject = null;
        String json = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("scene", "rtcCar");
            // If UserService or its user info is null, the resulting NullPointerException is
            // caught below and the method returns "".
            jsonObject.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            jsonObject.put("phoneEncrypt", Common.getInstance().getService(UserService.class).getUserInfo().phoneEncrypt);
            jsonObject.put("rtcVersion", "2");
            // Utils.join combines address and city name with a comma; the location service is
            // looked up twice, once per value.
            jsonObject.put("gpsLocation", Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));
            JSONObject data = new JSONObject();
            data.put("carSourceId", carSourceId);
            jsonObject.put("data", data);
            // The complete payload, including phoneEncrypt, is passed to DLog.log before it is
            // returned.
            DLog.log(TAG, jsonObject.toString());
            json = jsonObject.toString();
        } catch (Exception e) {
            // Callers must treat "" as failure, because no partly filled object is ever returned.
            json = "";
        }
        return json;
    }

    /**
     * 以设备id发起的通话参数
     */
    public static String buildDeviceCallParams(final String carSourceId) {
        JSONObject jsonObject = null;
        String json = "";
        try {
            jsonObject = new JSONObject();
            // Unlike buildCarCallParams, this variant identifies the caller by
            // PhoneInfoHelper.deviceId and sends neither scene nor phoneEncrypt.
            jsonObject.put("deviceId", PhoneInfoHelper.deviceId);
            jsonObject.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            jsonObject.put("rtcVersion", "2");
            jsonObject.put("gpsLocation", Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));
            JSONObject data = new JSONObject();
            data.put("carSourceId", carSourceId);
            jsonObject.put("data", data);
            DLog.log(TAG, jsonObject.toString());
            json = jsonObject.toString();
        } catch (Exception e) {
            json = "";
        }
        return json;
    }


    /**
     * scene=rtcCar
     */

    public static String buildCarCallParamsWithCity(final String carSourceID) {
        JSONObject jsonObject = null;
        String json = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("scene", "rtcCar");
            // This variant carries both deviceId and phoneEncrypt, plus a callerCity.
            jsonObject.put("deviceId", PhoneInfoHelper.deviceId);
            jsonObject.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            jsonObject.put("phoneEncrypt", Common.getInstance().getService(UserService.class).getUserInfo().phoneEncrypt);
            // callerCity is "" when neither city id is set.
            jsonObject.put("callerCity", getCallerCity()); /*获取有效的主站或厅站的城市*/
            jsonObject.put("rtcVersion", "2");
            jsonObject.put("gpsLocation", Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));
            JSONObject data = new JSONObject();
            data.put("carSourceId", carSourceID);
            jsonObject.put("data", data);
            DLog.log(TAG, jsonObject.toString());
            json = jsonObject.toString();
        } catch (Exception e) {
            json = "";
        }
        return json;
    }


    public static String buildDeviceCallParamsWithCity(final String carSourceID) {
        JSONObject jsonObject = null;
        String json = "";
        try {
            jsonObject = new JSONObject();
            // Same as buildDeviceCallParams plus callerCity: still no scene and no phoneEncrypt.
            jsonObject.put("deviceId", PhoneInfoHelper.deviceId);
            jsonObject.put("guid", Common.getInstance().getService(UserService.class).getUserInfo().guid);
            jsonObject.put("callerCity", getCallerCity()); /*获取有效的主站或厅站的城市*/
            jsonObject.put("rtcVersion", "2");
            jsonObject.put("gpsLocation", Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));
            JSONObject data = new JSONObject();
            data.put("carSourceId", carSourceID);
            jsonObject.put("data", data);
            DLog.log(TAG, jsonObject.toString());
            json = jsonObject.toString();
        } catch (Exception e) {
            json = "";
        }
        return json;
    }

    /**
     * 进入房间失败提示语
     */

    public static String buildEnterRoomErrorJson(long errorCode) {
        JSONObject jsonObject = null;
        String json = "";
        try {
            jsonObject = new JSONObject();
            // The "errorCode" value is a readable message with the code appended, e.g. errorCode
            // -100 gives "进入房间失败,errorCode=-100".
            jsonObject.put("errorCode", "进入房间失败,errorCode=" + errorCode);
            json = jsonObject.toString();
        } catch (Exception e) {
            json = "";
        }
        return json;
    }

    /**
     * 切屏 response json
     */
    public static String buildSwitchPlayResponseJson(int agree, int switch_type) {
        JSONObject jsonObject = null;
        String json = "";
        try {
            jsonObject = new JSONObject();
            // In-call messages put their payload under "extras" rather than "data" and add
            // platform "android".
            jsonObject.put("scene", "ppt_switch_play");
            jsonObject.put("platform", "android");
            jsonObject.put("rtcVersion", "2");
            jsonObject.put("gpsLocation", Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));

            JSONObject data = new JSONObject();
            data.put("action", "response");
            // agree and switch_type are passed through as ints without any range check.
            data.put("agree", agree);
            data.put("switch_type", switch_type);
            jsonObject.put("extras", data);

            json = jsonObject.toString();
        } catch (Exception e) {
            json = "";
        }
        return json;
    }

    /**
     * ppt发送 左右滑动json
     */
    public static String buildSwipeJson(int position, String carId) {
        JSONObject jsonObject = null;
        String json = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("scene", "ppt_car");
            jsonObject.put("platform", "android");
            jsonObject.put("rtcVersion", "2");
            // Only the swipe message sets isImportant; the otherwise identical check message
            // leaves it out.
            jsonObject.put("isImportant", true);
            jsonObject.put("gpsLocation", Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));

            JSONObject data = new JSONObject();
            data.put("action", "swipe");
            data.put("position", position); // 当前页码
            data.put("car_id", carId);  // 商品id
            jsonObject.put("extras", data);

            json = jsonObject.toString();
        } catch (Exception e) {
            json = "";
        }
        return json;
    }

    /**
     * ppt发送 检测商品栏是否show
     */
    public static String buildCheckJson(int position, String carId) {
        JSONObject jsonObject = null;
        String json = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("scene", "ppt_car");
            jsonObject.put("platform", "android");
            jsonObject.put("rtcVersion", "2");
            jsonObject.put("gpsLocation", Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getAddress(),
                    Common.getInstance().getService(LocationBasedService.class).getCityName()));

			JSONObject data = new JSONObject();
            // Same payload shape as buildSwipeJson, but with action "check" and no isImportant
            // flag.
            data.put("action", "check");
            data.put("position", position); // 当前页码
            data.put("car_id", carId);  // 商品id
            jsonObject.put("extras", data);

            json = jsonObject.toString();
        } catch (Exception e) {
            json = "";
        }
        return json;
    }


    // "-1" 表示未设置城市
    public static String getCallerCity() {
        // The current city id wins, then the selected one, else "". For example, cityId "-1" and
        // selectCityId "12" give "12". A null id throws here; when called from a builder, that is
        // caught and the builder returns "".
        if (!CityInfoHelper.getInstance().getCityId().equals("-1"))
            return CityInfoHelper.getInstance().getCityId();
        else if (!CityInfoHelper.getInstance().getSelectCityId().equals("-1"))
            return CityInfoHelper.getInstance().getSelectCityId();
        else
            return "";
    }


}
