package com.cylavik.im.imhttplib.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The "sign" query parameter of the IM http requests and the per-request id header. The sign is
 * the MD5 of the request's form and query values sorted by name (SignUtils' "a=1&b=2" form). No
 * signing secret is in the tree, so none is mixed in; a server that expects one refuses the sign.
 */
public final class SignHelper {

    private SignHelper() {
    }

    /**
     * @param url     the request url (not part of the digest)
     * @param params  form and query values of the request
     * @param queries further values to sign
     */
    public static String getTokens(String url, Map<String, String> params, Map<String, String> queries) {
        Map<String, Object> values = new HashMap<>();
        if (params != null) {
            values.putAll(params);
        }
        if (queries != null) {
            values.putAll(queries);
        }
        return SignUtils.toMD5(SignUtils.getSortedParams(values));
    }

    /**
     * A new id for the http_x_request_id header.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
