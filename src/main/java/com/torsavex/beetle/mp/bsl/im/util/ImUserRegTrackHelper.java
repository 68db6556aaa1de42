/*
 * Builds a fresh string map of tracking fields for IM login, result, business and uid events. Each
 * builder also copies the current values of the static networkStatus and niming fields, except the
 * uid map, which takes only networkStatus, so callers must set those fields before building.
 * Parameters go under the keys written here, not under their own names: in the login map, username
 * goes to imJwtToken and errorCode goes to success.
 */
package com.torsavex.beetle.mp.bsl.im.util;

import java.util.HashMap;

public class ImUserRegTrackHelper {

    public static HashMap<String, String> buildLoginParams(String username, String imUid, String domain, String errorCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", niming);
        params.put("networkStatus", networkStatus);
        params.put("imJwtToken", username);
        params.put("imUid", imUid);
        params.put("appId", "YOUR_IM_APP_ID");
        params.put("domain", domain);
        params.put("success", errorCode);
        return params;
    }

    /**
     * In this map, annotation fills success and errorCode fills code.
     */
    public static HashMap<String, String> buildResultParams(String username, String annotation, String errorCode, String errorMessage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", niming);
        params.put("networkStatus", networkStatus);
        params.put("success", annotation);
        params.put("code", errorCode);
        params.put("msg", errorMessage);
        return params;
    }

    public static HashMap<String, String> buildBusinessParams(String businessUid, String name, String mobile, String success, String errorCode, String errorMessage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", niming);
        params.put("businessUid", businessUid);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("networkStatus", networkStatus);
        params.put("success", success);
        params.put("code", errorCode);
        params.put("msg", errorMessage);
        return params;
    }

    public static HashMap<String, String> buildUidParams(String imUid, String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("networkStatus", networkStatus);
        params.put("imUid", imUid);
        params.put("businessUid", data);
        return params;
    }

    /**
     * These fields are shared by every builder and read at call time. Both start empty and stay
     * empty until a caller assigns them.
     */
    public static String networkStatus = "";
    public static String niming = "";
}
