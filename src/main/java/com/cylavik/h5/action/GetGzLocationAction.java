/*
 * Bridge action "getLocation" that returns the last location held by LbsService. It replies with
 * numeric latitude and longitude, or with error -32001 and a message when no usable fix exists.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.LbsService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.GetLocationAction;

@AutoRegister
@Target
public class GetGzLocationAction extends GetLocationAction {

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject jsonObject = new JSONObject();
        boolean locationSuccess = Common.getService(LbsService.class).isLocationSuccess();
        // "0" is passed as the default and is treated below like a failed fix.
        String longitude = Common.getService(LbsService.class).getLongitude("0");
        String latitude = Common.getService(LbsService.class).getLatitude("0");
        try {
            // Any of these conditions counts as no fix: a failed location, an empty coordinate, or
            // a coordinate equal to "0". For example, latitude "0" with a valid longitude still
            // returns the error.
            if (!locationSuccess || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) ||
                    "0".equals(longitude) || "0".equals(latitude)
            )
            {
                jsonObject.put("error", -32001);
                jsonObject.put("message", "无法获取当前地理位置");
            } else {
                // The strings are parsed to doubles, so "31.23" becomes 31.23. A parse failure is
                // swallowed and may leave only latitude in the reply.
                jsonObject.put("latitude", Double.parseDouble(latitude));
                jsonObject.put("longitude", Double.parseDouble(longitude));
            }
        } catch (Exception e) {
            // do nothing
        }
        return jsonObject;
    }

    @Override
    public String getActionName() {
        return "getLocation";
    }
}
