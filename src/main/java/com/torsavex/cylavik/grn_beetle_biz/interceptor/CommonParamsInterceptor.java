/*
 * Rewrites each outgoing request to carry common device parameters and request headers.
 * handleParams appends each entry from RequestUtils.getDeviceParams() as a query parameter.
 * addHeaders then removes User-Agent and adds the entries from RequestUtils.getRequestHeaders()
 * whose value passes Utils.a. If either step throws, the original request proceeds unchanged.
 */
package com.torsavex.cylavik.grn_beetle_biz.interceptor;

import com.torsavex.cylavik.mp.network.RequestUtils;
import com.torsavex.cylavik.mp.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest;
        try {
            // Both steps share one try, so if addHeaders fails after handleParams succeeded, the
            // added query parameters are discarded too.
            newRequest = handleParams(request);
            newRequest = addHeaders(newRequest);
        } catch (Exception ignore) {
            newRequest = null;
        }
        return chain.proceed(newRequest != null ? newRequest : request);
    }

    private Map<String, String> addPublicParamsToMap() {
        Map<String, String> paramsMap = RequestUtils.getDeviceParams();
        return paramsMap;
    }

    private Request handleParams(Request request) {
        // A null map from getDeviceParams makes putAll throw NullPointerException, which sends the
        // original request.
        Map<String, String> params = new HashMap<>();
        params.putAll(addPublicParamsToMap());
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (String key : params.keySet()) {

            // addQueryParameter appends, so a key already in the URL appears twice; for example,
            // ?uid=1 with uid=2 becomes ?uid=1&uid=2.
            urlBuilder.addQueryParameter(key, params.get(key));
        }
        Request newRequest = request.newBuilder().url(urlBuilder.build()).build();
        return newRequest;
    }

    private Request addHeaders(Request request) {
        Map<String, String> headersMap = addHeadersToMap();
        Iterator<String> keys = headersMap.keySet().iterator();
        // User-Agent is removed first, so the final request has one only if the header map
        // supplies a User-Agent value that passes the check below.
        Request.Builder builder = request.newBuilder().removeHeader("User-Agent");
        while (keys.hasNext()) {
            String headerKey = keys.next();
            if (Utils.a(headersMap.get(headerKey))) {
                builder.addHeader(headerKey, headersMap.get(headerKey));
            }
        }
        return builder.build();
    }

    private Map<String, String> addHeadersToMap() {
        Map<String, String> headersMap = RequestUtils.getRequestHeaders();
        return headersMap;
    }

}
