/*
 * Builds string maps of IM registration and result fields for tracking calls. Each builder reads
 * the shared static fields at the moment it is called: networkState goes into all four maps, and
 * anonymous goes into the first three.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import java.util.HashMap;

public class ImUserRegTrackHelper {

    /**
     * Mutable static state shared by every caller. Set these before building a map, or the map
     * carries the empty-string default.
     */
    public static String anonymous = "";
    public static String networkState = "";

    public static HashMap<String, String> buildUserRegParams(String ticket, String imUid, String obtainUrl, String result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", anonymous);
        params.put("networkStatus", networkState);
        params.put("imJwtToken", ticket);
        params.put("imUid", imUid);
        // The app id is a fixed literal, so every registration map carries the same value.
        params.put("appId", "3003");
        params.put("domain", obtainUrl);
        params.put("success", result);
        return params;
    }

    public static HashMap<String, String> buildResultParams(String obtainUrl, String result, String errCode, String errMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", anonymous);
        params.put("networkStatus", networkState);
        params.put("success", result);
        params.put("code", errCode);
        params.put("msg", errMsg);
        return params;
    }

    public static HashMap<String, String> buildCustomerParams(String leadsId, String phoneName, String obtainUrl, String result, String errCode, String errMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("niming", anonymous);
        params.put("businessUid", leadsId);
        params.put("name", phoneName);
        // The parameter named obtainUrl is stored under the "mobile" key here.
        params.put("mobile", obtainUrl);
        params.put("networkStatus", networkState);
        params.put("success", result);
        params.put("code", errCode);
        params.put("msg", errMsg);
        return params;
    }

    public static HashMap<String, String> buildImUidParams(String obtainUrl, String result) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("networkStatus", networkState);
        // The obtainUrl argument fills "imUid" and the result argument fills "businessUid".
        // Callers must pass them in that order.
        params.put("imUid", obtainUrl);
        params.put("businessUid", result);
        return params;
    }
}
