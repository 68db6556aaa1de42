/*
 * Helpers that read values from an OkHttp Request: a path template that can group calls to the
 * same endpoint, and the request id taken from a header.
 */
package com.torsavex.galaxy.network;

import android.text.TextUtils;

import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class OkUtils {

    /**
     * 请求头中 requestId 的键名
     */
    public static final String KEY_REQUEST_ID = "requestId";

    /**
     * Replaces each all-digit path segment with "{id}" and drops the trailing slash. For example,
     * /order/123/detail has the segments order, 123 and detail, which give "order/{id}/detail".
     */
    public static String retrieveApiName(Request request) {
        Pattern pattern = Pattern.compile("[0-9]+");
        StringBuilder sb = new StringBuilder();
        HttpUrl url = request.url();
        for (String segment : url.pathSegments()) {
            if (pattern.matcher(segment).matches()) {
                sb.append("{id}");
            } else {
                sb.append(segment);
            }
            sb.append("/");
        }
        return TextUtils.isEmpty(sb.toString()) ? url.toString() :
                sb.toString().substring(0, sb.length() - 1);
    }

    /**
     * 获取当前请求的唯一id
     * @param request
     * @return
     */
    public static String getRequestId(Request request) {
        // Returns an empty string for a missing request. When the header is simply absent,
        // OkHttp's Headers.get returns null instead.
        if (request == null || request.headers() == null) {
            return "";
        }
        return request.headers().get(KEY_REQUEST_ID);
    }

}
