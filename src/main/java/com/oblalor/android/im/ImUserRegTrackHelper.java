/*
 * Builds the string maps used as tracking parameters for registration, device, IM login and IM
 * status events. Two static fields, nimingFlag and networkStatus, are shared by all builders and
 * read when a map is built, so each must be set before the map that should carry it is made.
 */
package com.oblalor.android.im;

import java.util.HashMap;

public class ImUserRegTrackHelper {
    /**
     * Static and mutable, so a value set anywhere stays in every later map until it is changed.
     */
    public static String nimingFlag = "";
    public static String networkStatus = "";

    /**
     * Each call returns a new map; null arguments are kept as null values, which HashMap allows.
     */
    public static HashMap<String, String> buildRegTrackParams(String businessUid, String name, String mobile, String success, String code, String msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", nimingFlag);
        params.put("businessUid", businessUid);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("networkStatus", networkStatus);
        params.put("success",success);
        params.put("code", code);
        params.put("msg", msg);
        return params;
    }

    public static HashMap<String, String> buildDeviceTrackParams(String deviceId, String success, String code, String msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", nimingFlag);
        params.put("networkStatus", networkStatus);
        params.put("success", success);
        params.put("code", code);
        params.put("msg", msg);
        params.put("deviceId", deviceId);
        return params;
    }

    /**
     * Its key set differs from the other builders, and it always adds the same fixed appId value.
     */
    public static HashMap<String, String> buildImTrackParams(String uuid, String imUid, String domain, String success) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", nimingFlag);
        params.put("networkStatus", networkStatus);
        params.put("", uuid);
        params.put("imUid", imUid);
        params.put("appId", "YOUR_APP_ID");
        params.put("domain", domain);
        params.put("success",success);
        return params;
    }
    /**
     * Unlike the other builders, it adds no nimingFlag.
     */
    public static HashMap<String, String> buildImStatusParams(String imUid, String businessUid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("networkStatus", networkStatus);
        params.put("imUid", imUid);
        params.put("businessUid",businessUid);

        return params;
    }

}
