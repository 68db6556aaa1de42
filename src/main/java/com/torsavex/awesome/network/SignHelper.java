package com.torsavex.awesome.network;

import java.util.Map;

/**
 * Request signing of the shared network modules: the query and form parameters are merged (form
 * values win), sorted by name and signed with the shared sign helper of com.mobile.base.
 */
public class SignHelper {

    public static String sign(Map<String, String> queryParams, Map<String, String> bodyParams) {
        return com.mobile.base.http.util.SignHelper.sign(null, queryParams, bodyParams);
    }

    /**
     * Same as sign(Map, Map).
     */
    public static String generateSign(Map<String, String> params, Map<String, String> bodyParams) {
        return sign(params, bodyParams);
    }
}
