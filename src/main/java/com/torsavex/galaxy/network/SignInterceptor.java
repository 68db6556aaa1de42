/*
 * OkHttp interceptor that signs each request before passing it on. buildSign copies the URL query
 * parameters and, for form-encoded bodies, the form fields into two maps and hands them to
 * SignHelper.sign. Mode 1, the default, appends the result as a sign query parameter; any other
 * mode sets it as a sign header.
 */
package com.torsavex.galaxy.network;

import com.mobile.base.http.util.SignHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    private final int signMode;

    public SignInterceptor() {
        this(1);
    }

    public SignInterceptor(int signMode) {
        this.signMode = signMode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (signMode == 1) {
            // mode 1: sign goes into the query string, otherwise into a header
            HttpUrl.Builder httpUrl = request.url().newBuilder();
            // buildSign runs on the unchanged request, so the sign parameter is not part of its
            // own input.
            request = request.newBuilder()
                            .url(httpUrl.addQueryParameter("sign", buildSign(request)).build())
                            .build();
        } else {
            Request.Builder builder = request.newBuilder();
            builder.header("sign", buildSign(request));
            request = builder.build();
        }

        return chain.proceed(request);
    }

    private String buildSign(Request request) {
        Map<String, String> query = new HashMap<>();
        HttpUrl url = request.url();
        for (int i = 0; i < url.querySize(); i++) {
            // A repeated name keeps only its last value, e.g. ?a=1&a=2 signs a=2.
            query.put(url.queryParameterName(i), url.queryParameterValue(i));
        }

        Map<String, String> body = new HashMap<>();
        // JSON, multipart and other non-form bodies leave this map empty.
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for (int index = 0; index < formBody.size(); index++) {
                body.put(formBody.name(index), formBody.value(index));
            }
        }

        return SignHelper.sign(null, query, body);
    }
}
