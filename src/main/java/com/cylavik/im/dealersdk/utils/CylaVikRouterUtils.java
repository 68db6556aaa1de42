/*
 * Builds and inspects router action strings for the app's custom scheme. It appends URL-encoded
 * query parameters, recognises send-message routes, exposes two card tracking routes and merges
 * parameters into URL-encoded JSON.
 */
package com.cylavik.im.dealersdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.utils.text.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class CylaVikRouterUtils {

    public static final String UTF_8 = "UTF-8";
    private static final String ROUTE_SEND_MESSAGE_PROTOCOL = "cylavik://router/im/sendMessage";
    private static final String ROUTE_TRACKING_CARD_CLICK_PROTOCOL = "cylavik://router/im/cardTracking?tracking_type=click";
    private static final String ROUTE_TRACKING_CARD_BE_SEEN_PROTOCOL = "cylavik://router/im/cardTracking?tracking_type=beseen";

    public static String generateAction(String action, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(action);
            boolean isFirstParam = !action.contains("?");
            if (action.indexOf("?") == -1) {
                builder.append("?");
            }

            Iterator<String> keyIterator = params.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = keyIterator.next();

                try {
                    String encodedValue = URLEncoder.encode(params.get(key), "UTF-8");
                    if (isFirstParam) {
                        isFirstParam = false;
                    } else {
                        builder.append("&");
                    }

                    builder.append(key);
                    builder.append("=");
                    builder.append(encodedValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            action = builder.toString();
        }

        return action;
    }

    public static String getRouteTrackingCardBeSeenProtocol() {
        return ROUTE_TRACKING_CARD_BE_SEEN_PROTOCOL;
    }

    public static String getRouteTrackingCardClickProtocol() {
        return ROUTE_TRACKING_CARD_CLICK_PROTOCOL;
    }

    /**
     * A prefix match, so a route followed by a query still counts; null is false.
     */
    public static boolean isSendMessageRouter(String action) {
        return action != null && action.startsWith(ROUTE_SEND_MESSAGE_PROTOCOL);
    }

    /**
     * URL-decodes source and parses it as a JSON object, starting empty when source is empty. It
     * adds or overwrites each key from params and returns plain JSON text that is not re-encoded.
     * params must be non-null. It returns "" when parsing yields null or decoding or parsing
     * throws.
     */
    public static String urlEncodeJSONAddParams(String source, Map<String, String> params) {
        try {
            JSONObject actionJsonObj;
            if (StringUtil.isEmpty(source)) {
                actionJsonObj = new JSONObject();
            } else {
                actionJsonObj = JSON.parseObject(URLDecoder.decode(source, UTF_8));
                if (actionJsonObj == null) {
                    return "";
                }
            }

            for (String key : params.keySet()) {
                actionJsonObj.put(key, params.get(key));
            }
            source = actionJsonObj.toJSONString();
        } catch (UnsupportedEncodingException | IllegalArgumentException | JSONException e) {
            source = "";
        }
        return source;
    }
}
