/*
 * Builds endpoint keys that ignore the numeric IDs in a path. normalizePath swaps each all-digit
 * segment for {id} and joins the segments with "/". The two build methods put the method, or the
 * scheme and host, in front of it, so requests that differ only by ID share one key.
 */
package com.torsavex.awesome.network;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RetrieveApi {

    public static String buildRequestKey(Request request) {
        // A GET to /user/42/orders gives "GET-user/{id}/orders", with no leading slash; the query
        // string is not part of the key.
        return request.method() + "-" + normalizePath(request.url().pathSegments());
    }

    public static String buildUrlKey(HttpUrl url) {
        return url.scheme() + "://" + url.host() + "/" + normalizePath(url.pathSegments());
    }

    /**
     * 路径里，把数字都替换成{id}。
     */
    public static String normalizePath(List<String> paths) {
        Pattern pattern = Pattern.compile("[0-9]+");
        StringBuilder builder = new StringBuilder();
        for (String p : paths) {
            Matcher matcher = pattern.matcher(p);
            // matches() needs the whole segment to be digits, so "v2" or "42a" are kept as they
            // are.
            if (matcher.matches()) {
                builder.append("{id}");
            } else {
                builder.append(p);
            }
            builder.append("/");
        }
        String path = builder.toString();
        // Drops the "/" added after the last segment; an empty list leaves the builder empty, and
        // "" is returned.
        if (!TextUtils.isEmpty(path))
            path = path.substring(0, path.length() - 1);
        return path;
    }

}
