/*
 * Helpers for OkHttp requests: one reads the requestId header, the other builds a stable API name
 * from the URL path by replacing purely numeric segments with {id}.
 */
package com.torsavex.crm.tech.network;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * OkHttp request helpers
 *
 */
public class OkUtils {

    public static final String KEY_REQUEST_ID = "requestId";


    public static String getRequestId(Request request){
        // A null request gives "", while a request that lacks the header gives whatever
        // Headers.get returns for a missing name.
        return request != null && request.headers()!=null?request.headers().get(KEY_REQUEST_ID):"";
    }

    /**
     * 解析接口名称
     *
     * @param request okhttp request
     * @return 返回abc/def样式的接口名字
     */
    public static String retrieveApiName(Request request) {
        List<String> paths = request.url().pathSegments();

        // Only whole segments made of digits match, so "/api/user/123/detail" becomes
        // "api/user/{id}/detail", and "v2" stays as it is.
        String idPattern = "[0-9]+";
        Pattern pattern = Pattern.compile(idPattern);
        StringBuilder result = new StringBuilder();
        for (String path : paths) {
            Matcher isNum = pattern.matcher(path);
            if (isNum.matches()) {
                result.append("{id}");
            } else {
                result.append(path);
            }
            result.append("/");
        }
        // The trailing "/" added after the last segment is cut off; the full URL is returned only
        // when nothing was appended.
        return TextUtils.isEmpty(result.toString()) ? request.url().toString() : result.toString().substring(0, result.length() - 1);
    }
}
