// Stand-in for the in-app one-key login SDK (jianyan): builds the parameters of a report to its server, written from its
// callers (JianYanOneKeyLoginManager, JianYanOneKeyLoginActivity, JianYanPreCodeActivity): the fields under the names
// that the callers sign them by, with the signature under "sign".
package com.ralvevan.jianyansdk.network;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    private static final RequestBuilder INSTANCE = new RequestBuilder();

    public static RequestBuilder getInstance() {
        return INSTANCE;
    }

    public Map<String, String> buildSubmitParams(String appid, String sdkVersion, String osVersion, String operator, String timestamp,
            String message, String sign, String reqKey, String resultCode, String osName, String status, String reqId,
            String remark, String version) {
        return submitParams(appid, sdkVersion, osVersion, operator, timestamp, message, sign, reqKey, resultCode, osName,
                status, reqId, remark, version);
    }

    private static Map<String, String> submitParams(String appid, String sdkVersion, String osVersion, String operator,
            String timestamp, String message, String sign, String reqKey, String resultCode, String osName, String status,
            String reqId, String remark, String version) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", appid);
        map.put("message", message);
        map.put("operator", operator);
        map.put("osName", osName);
        map.put("osVersion", osVersion);
        map.put("remark", remark);
        map.put("reqId", reqId);
        map.put("reqKey", reqKey);
        map.put("resultCode", resultCode);
        map.put("sdkVersion", sdkVersion);
        map.put("status", status);
        map.put("timestamp", timestamp);
        map.put("version", version);
        map.put("sign", sign);
        return map;
    }

    public Map<String, String> buildConfigParams(String appid, int isResult, String timestamp, String sdkVersion,
            String sign, String version) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", appid);
        map.put("isResult", String.valueOf(isResult));
        map.put("sdkVersion", sdkVersion);
        map.put("timestamp", timestamp);
        map.put("version", version);
        map.put("sign", sign);
        return map;
    }
}
