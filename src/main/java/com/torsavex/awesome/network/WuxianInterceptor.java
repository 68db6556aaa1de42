/*
 * Supplies the device and app fields that SignInterceptor signs and appends to each request.
 * getExtraParams builds a new map from PhoneInfoHelper's fields on every call, so later changes
 * there show up on later requests.
 */
package com.torsavex.awesome.network;

import java.util.HashMap;
import java.util.Map;

class WuxianInterceptor extends SignInterceptor {

    @Override
    protected Map<String, String> getExtraParams() {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", PhoneInfoHelper.customerId);
        params.put("deviceId", PhoneInfoHelper.deviceId);
        // Numbers become strings by concatenation; screenWH is width, "X", then height, such as
        // "1080X1920".
        params.put("dpi", PhoneInfoHelper.dpi + "");
        params.put("screenWH", PhoneInfoHelper.screenWidth + "X" + PhoneInfoHelper.screenHeight);
        params.put("osv", PhoneInfoHelper.osVersion + "");
        params.put("model", PhoneInfoHelper.model);
        params.put("platform", PhoneInfoHelper.platform);
        params.put("versionId", PhoneInfoHelper.versionId);
        params.put("net", PhoneInfoHelper.netType);
        params.put("user_agent", PhoneInfoHelper.userAgent);
        return params;
    }

}
