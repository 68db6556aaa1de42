/*
 * Signs each outgoing request. It gathers the query parameters and, for form bodies, the form
 * fields, then builds a GMT date string. SignUtil returns an access-key:signature value computed
 * over the method, content type, date, path and those parameters. That value is added as the
 * Authorization header, beside a Date header that carries the same date string.
 */
package com.torsavex.galaxy.spectre.network;

import com.torsavex.galaxy.spectre.util.Constants.Header;
import com.torsavex.galaxy.spectre.util.SignUtil;
import com.torsavex.crm.tech.spectre.util.UploadUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 *  签名的 Interceptor
 *
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        RequestBody requestBody = request.body();
        Map<String, String> formMap = new HashMap<>();
        Map<String, String> queryMap = new HashMap<>();
        // Only form-encoded bodies add fields. Null values are skipped, and a repeated name keeps
        // its last value because the map holds one value per name.
        if (requestBody instanceof FormBody) {
            for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                String name = ((FormBody) requestBody).name(i);
                String value = ((FormBody) requestBody).value(i);
                if(value!=null)
                formMap.put(name, value);
            }
        }
        for (int i = 0; i < httpUrl.querySize(); i++) {
            String name = httpUrl.queryParameterName(i);
            String value = httpUrl.queryParameterValue(i);
            if(value!=null)
            queryMap.put(name, value);
        }
        httpUrl = httpUrl.newBuilder().build();

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(httpUrl);

        // encodedPath keeps percent-escapes, so the signed path matches the text sent in the
        // request line.
        String resourcePath = httpUrl.encodedPath();
        String reqMethod = request.method();
        String dateTime = UploadUtils.getGMTTime(new Date());
        // headersMap is null here, so no canonical headers enter the signed string.
        addHeader(requestBuilder, dateTime, SignUtil.authorizationString(reqMethod, request.body().contentType().toString(), dateTime, resourcePath, null, queryMap, formMap));
        return chain.proceed(requestBuilder.build());
    }

    protected void addHeader(Request.Builder builder, String dateTime, String authorization) {
        builder.addHeader(Header.AUTHORIZATION, authorization);
        builder.addHeader(Header.DATE, dateTime);
    }
}
