/*
 * Adds the common parameters from CommonRequestUtil to each request's URL query, then removes
 * User-Agent and adds the common headers. If either step throws, the untouched original request is
 * sent instead, so a half-rewritten request is never forwarded.
 */
package com.torsavex.cylavik.bls.common.base.network.interceptor;

import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.common.base.network.utils.CommonRequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NewRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = null;
        try {
            newRequest = addCommonHeaders(addCommonQueryParams(request));
        } catch (Exception e) {

        }
        if (newRequest == null) {
            return chain.proceed(request);
        } else {
            return chain.proceed(newRequest);
        }
    }

    /**
     * 增加公共的 Http header
     */
    private Request addCommonHeaders(Request request) {
        Map<String, String> mHeaderMap = CommonRequestUtil.getCommonHeaders();
        Set<String> headerSet = mHeaderMap.keySet();
        Iterator<String> iterator = headerSet.iterator();

        Request.Builder newRequestBuilder = request.newBuilder();
        // Any User-Agent already on the request is dropped before the common headers are added.
        newRequestBuilder.removeHeader("User-Agent");
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Values that fail the printable-ASCII check are skipped rather than passed to
            // addHeader, which rejects such values with an exception.
            if (CommonUtil.isPrintableAscii(mHeaderMap.get(key))) {
                newRequestBuilder.addHeader(key, mHeaderMap.get(key));
            }
        }
        return newRequestBuilder.build();
    }

    /**
     * Url 参数添加 common 参数
     */
    private Request addCommonQueryParams(Request request) {
        Map<String, String> params = new HashMap<>();
        // Parameters are added in HashMap order. Because addQueryParameter appends, an existing
        // query parameter with the same name stays alongside the new one.
        params.putAll(CommonRequestUtil.getCommonParams());

        HttpUrl.Builder builder = request.url().newBuilder();
        Set<String> keySet = params.keySet();

        String key;
        // addQueryParameter runs in the loop's update step, after the body has assigned key, so
        // each key is added once.
        for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext();
            builder.addQueryParameter(key, params.get(key))) {
            key = iterator.next();
        }

        HttpUrl newUrl = builder.build();
        return request.newBuilder().url(newUrl).build();
    }
}
