/*
 * OkHttp interceptor that signs each outgoing request. It gathers form fields and query
 * parameters, then has SignUtil sign the method, content type, a GMT date and the encoded path. It
 * adds the result as the Authorization header, with the same date string as the Date header,
 * before proceeding down the chain. The date in the signature and in the header therefore always
 * match.
 */
package com.torsavex.crm.tech.spectre.network;

import com.torsavex.crm.tech.spectre.util.Constants;
import com.torsavex.crm.tech.spectre.util.SignUtil;
import com.torsavex.crm.tech.spectre.util.UploadUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    /**
     * Protected so subclasses can change how the two headers are attached. addHeader appends
     * rather than replaces, so an existing header of the same name stays.
     */
    protected void addHeader(Request.Builder builder, String date, String authorization) {
        builder.addHeader(Constants.Header.AUTHORIZATION, authorization);
        builder.addHeader(Constants.Header.DATE, date);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl httpUrl = request.url();
        RequestBody requestBody = request.body();
        HashMap<String, String> formParams = new HashMap<>();
        HashMap<String, String> queryParams = new HashMap<>();

        // Only form-encoded bodies contribute parameters; for any other body type formParams stays
        // empty. A repeated field name keeps its last value because put overwrites.
        if (requestBody instanceof FormBody) {
            for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                String key = ((FormBody) requestBody).name(i);
                String value = ((FormBody) requestBody).value(i);
                if (value != null) {
                    formParams.put(key, value);
                }
            }
        }

        // A repeated query name keeps its last value. A valueless parameter such as "?flag" yields
        // null and is left out of the signature.
        for (int i = 0; i < httpUrl.querySize(); i++) {
            String key = httpUrl.queryParameterName(i);
            String value = httpUrl.queryParameterValue(i);
            if (value != null) {
                queryParams.put(key, value);
            }
        }

        HttpUrl builderUrl = httpUrl.newBuilder().build();
        Request.Builder builder = request.newBuilder();
        builder.url(builderUrl);

        // The encoded path keeps percent-escapes and has no host or query, e.g.
        // "/api/multipart/create".
        String canonicalizedResource = builderUrl.encodedPath();
        String httpVerb = request.method();
        // For Retrofit form posts this is the form body's type,
        // "application/x-www-form-urlencoded".
        String contentType = request.body().contentType().toString();
        String date = UploadUtils.getGMTTime(new Date());
        // The null headers map means no extra headers enter the signature.
        String authorization = SignUtil.authorizationString(httpVerb, contentType, date, canonicalizedResource, null,
                queryParams, formParams);

        addHeader(builder, date, authorization);

        return chain.proceed(builder.build());
    }

}
