/*
 * Builds the request signature: it assembles a canonical string from the sign type, body MD5,
 * content type, sorted lowercase headers and a URL with sorted parameters. It then signs that
 * string with RequestEncryptUtil using the secret key from DownLoadManager. buildSignHeader
 * prefixes the result with the access key and a colon. A completed_parts parameter holds a JSON
 * array, and it is expanded into ordered part_number/etag pairs before signing, so the client and
 * the server order parts the same way.
 */
package com.torsavex.awesome.file.download.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.file.download.DownLoadManager;
import com.torsavex.awesome.file.download.model.CompletedParts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignUtil {

    private static final String TAG = SignUtil.class.getSimpleName();

    /**
     * The result has the form "<accessKey>:<signature>".
     */
    public static String buildSignHeader(String signType, String contentMD5, String contentType, String httpHost, Map<String, String> headers, Map<String, String> queryParams, Map<String, String> formParams) {
        StringBuilder sb = new StringBuilder();
        sb.append(DownLoadManager.getInstance().getAccessKey()).append(":").append(computeSignature(signType, contentMD5, contentType, httpHost, headers, queryParams, formParams));
        return sb.toString();
    }

    /**
     * The first three lines are always present, each ending in a newline, even when a value is
     * empty.
     */
    public static String computeSignature(String signType, String bodyMd5, String contentType, String httpHost, Map<String, String> headers, Map<String, String> queryParams, Map<String, String> formParams) {
        StringBuffer sb = new StringBuffer();
        sb.append(signType);
        sb.append("\n");
        sb.append(bodyMd5);
        sb.append("\n");
        sb.append(contentType);
        sb.append("\n");

        // Each header line already ends in "\n", so the URL follows straight after the last
        // header. With no headers, the URL follows the content type line.
        String headersStr = buildHeaderString(headers);
        if (!TextUtils.isEmpty(headersStr)) {
            sb.append(headersStr);
        }

        String uriWithQuery = buildUrlWithQuery(httpHost, queryParams, formParams);
        if (!TextUtils.isEmpty(uriWithQuery)) {
            sb.append(uriWithQuery);
        }
        // The signature is null when RequestEncryptUtil.sign fails.
        return RequestEncryptUtil.sign(DownLoadManager.getInstance().getSecretKey(), sb.toString());
    }

    /**
     * Lowercases every header name, sorts the names and writes "name:value\n" for each, so
     * {"X-B":"2","x-a":"1"} gives "x-a:1\nx-b:2\n".
     */
    public static String buildHeaderString(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        Iterator<String> keys = headers.keySet().iterator();
        List<String> names = new ArrayList<>();
        Map<String, String> newHeaders = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = headers.get(key);
            newHeaders.put(key.toLowerCase(), value);
            names.add(key.toLowerCase());
        }

        // Sorting gives the same string whatever order the map iterates in, which matters because
        // HashMap order is not fixed.
        Collections.sort(names);
        StringBuffer builder = new StringBuffer();
        for (int i = 0; i < names.size(); i++) {
            String key = names.get(i);
            builder.append(key);
            builder.append(":");
            builder.append(newHeaders.get(key));
            builder.append("\n");
        }
        return builder.toString();
    }


    /**
     * Merges query and form parameters, sorts them by key and appends "?k=v&...". For example
     * "/obj" with {b=2, a=1} gives "/obj?a=1&b=2".
     */
    public static String buildUrlWithQuery(String url, Map<String, String> parameters, Map<String, String> formParams) {
        StringBuffer sb = new StringBuffer();
        sb.append(url);

        Map<String, String> qp = new HashMap<String, String>();
        if (parameters != null) {
            qp.putAll(parameters);
        }
        // Form parameters are added second, so they replace query parameters that have the same
        // key.
        if (formParams != null) {
            qp.putAll(formParams);
        }

        // With no parameters the URL is returned unchanged, without a "?".
        if (qp.isEmpty()) {
            return url;
        }

        Iterator<String> keys = qp.keySet().iterator();
        List<String> names = new ArrayList<String>();
        while (keys.hasNext()) {
            String key = keys.next();
            names.add(key);
        }
        // Keys use case-sensitive natural String order, so uppercase keys sort before lowercase
        // ones.
        Collections.sort(names);
        StringBuffer builder = new StringBuffer();
        for (int i = 0; i < names.size(); i++) {
            String key = names.get(i);
            builder.append(key);
            builder.append("=");
            String value = qp.get(key);
            // Values are appended as given, without percent-encoding. Only completed_parts is
            // rewritten.
            if(key.equals("completed_parts")){
                value = encodeCompletedParts(value);
            }
            builder.append(value);
            builder.append("&");
        }
        // Drops the trailing "&" that the loop leaves. The builder is never empty here, because qp
        // was checked above.
        String query = builder.substring(0, builder.length() - 1);
        return sb.append("?").append(query).toString();
    }

    /**
     * Turns a JSON array of parts into "part_number=1&etag=x&part_number=2&etag=y", sorted by part
     * number. An empty or unparsable-to-null list gives "".
     */
    private static String encodeCompletedParts(String jsonString){
        StringBuffer builder = new StringBuffer();
        List<CompletedParts> completedPartsList = JSON.parseArray(jsonString, CompletedParts.class);
        if(completedPartsList == null || completedPartsList.isEmpty()){
            return "";
        }
        Collections.sort(completedPartsList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareParts((CompletedParts) lhs, (CompletedParts) rhs);
            }

            public int compareParts(CompletedParts lhs, CompletedParts rhs) {
                // Null entries sort after all real parts, and the rest go in ascending order by
                // part number.
                if ((lhs == null) && (rhs == null)) {
                    return 0;
                }
                if (lhs == null) {
                    return 1;
                }
                if (rhs == null) {
                    return -1;
                }
                long partNumber1 = lhs.getPartNumber();
                long partNumber2 = rhs.getPartNumber();
                if (partNumber1 > partNumber2) {
                    return 1;
                } else if (partNumber1 == partNumber2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        // Each part adds two pairs, and the final "&" is removed by the substring below.
        for (CompletedParts part : completedPartsList) {
            builder.append("part_number");
            builder.append("=" + part.getPartNumber());
            builder.append("&");

            builder.append("etag=");
            builder.append(part.getTag());
            builder.append("&");
        }

        return builder.substring(0, builder.length() - 1);
    }

}
