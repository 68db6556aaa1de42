/*
 * Rewrites each outgoing request. It appends the basic parameters from RequestUtils to the query
 * string and adds the header values from RequestUtils.getHeaderParams. If any step throws, the
 * unmodified request is sent instead.
 */
package com.torsavex.beetle.mp.bsl.network.flutter;

import com.torsavex.beetle.mp.bsl.network.BaseRequestInterceptor;
import com.torsavex.beetle.mp.bsl.network.RequestUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FlutterRequestInterceptor implements Interceptor {

    private Request addHeaders(Request originalRequest) {
        Map<String, String> heads = RequestUtils.getHeaderParams();
        Set<String> headKeys = heads.keySet();
        Iterator<String> headKey = headKeys.iterator();
        Request.Builder rest = originalRequest.newBuilder();
        // User-Agent is removed first. addHeader appends rather than replaces, so any other header
        // already present under a supplied key ends up twice.
        rest.removeHeader("User-Agent");
        String key;
        while (headKey.hasNext()) {
            key = headKey.next();
            // Only values accepted by isValidHeaderValue are added; the rest are skipped.
            if (BaseRequestInterceptor.isValidHeaderValue(heads.get(key))) {
                rest.addHeader(key, heads.get(key));
            }
        }
        return rest.build();
    }

    private Request addQueryParams(Request oldRequest) {
        Map<String, String> queryParams = new HashMap<>();
        // Query Params
        queryParams.putAll(RequestUtils.getBasicParams());

        HttpUrl.Builder urlQueryBuilder = oldRequest.url().newBuilder();

        for (String queryKey : queryParams.keySet()) {
            // addQueryParameter appends, so a key already in the URL appears twice. The HashMap
            // gives no fixed parameter order.
            urlQueryBuilder.addQueryParameter(queryKey, queryParams.get(queryKey));
        }
        return oldRequest.newBuilder().url(urlQueryBuilder.build()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request addHeaders = null;
        try {
            // Query parameters are added before headers. The empty catch makes the pair
            // all-or-nothing: if either step throws, oldRequest is sent.
            addHeaders = addHeaders(addQueryParams(oldRequest));
        } catch (Exception e) {

        }
        return chain.proceed(addHeaders != null ? addHeaders : oldRequest);
    }
}
