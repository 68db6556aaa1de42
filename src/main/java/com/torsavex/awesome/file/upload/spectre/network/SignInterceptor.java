/*
 * Signs each outgoing request: it gathers the non-null fields of a FormBody and the non-null query
 * parameters, then builds a string to sign from the method, content type, current HTTP date and
 * path. The result goes into the Authorization header, and the Date header carries the exact date
 * string that was signed. Within each map a repeated key keeps its last value.
 */
package com.torsavex.awesome.file.upload.spectre.network;

import com.torsavex.awesome.file.upload.spectre.util.SignUtil;
import com.torsavex.awesome.file.upload.spectre.util.UploadUtils;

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

    public SignInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        RequestBody body = request.body();

        HashMap<String, String> formParams = new HashMap<>();
        HashMap<String, String> queryParams = new HashMap<>();

        // Bodies that are not form bodies, such as multipart or raw bodies, add no fields to the
        // signature.
        if (body instanceof FormBody) {
            // 如果请求体是 FormBody 类型
            int bodySize = ((FormBody) body).size();
            for (int headerPosition = 0; headerPosition < bodySize; headerPosition++) {
                String key = ((FormBody) body).name(headerPosition);
                String value = ((FormBody) body).value(headerPosition);

                if (value != null) {
                    formParams.put(key, value);
                }
            }
        }

        int querySize = httpUrl.querySize();
        for (int queryPosition = 0; queryPosition < querySize; queryPosition++) {
            String key = httpUrl.queryParameterName(queryPosition);
            String value = httpUrl.queryParameterValue(queryPosition);
            if (value != null) {
                queryParams.put(key, value);
            }
        }

        // The rebuilt URL is a copy of the original; its encoded path, e.g.
        // "/api/multipart/create", is what gets signed, without the query string.
        final HttpUrl newHttpUrl = httpUrl.newBuilder().build();
        Request.Builder builder = request.newBuilder();
        builder.url(newHttpUrl);

        String path = newHttpUrl.encodedPath();
        String method = request.method();
        String date = UploadUtils.formatHttpDate(new Date());
        // With no body the content type stays "", and buildStringToSign then leaves out that whole
        // line.
        String contentType = "";
        if (request.body() != null) {
            contentType = request.body().contentType().toString();
        }
        // No optional headers are passed, so canonical headers add nothing; the query and form
        // maps are merged later, with form values winning on shared keys.
        String authorization = SignUtil.buildSignature(method, contentType, date, path, null, queryParams, formParams);
        addHeader(builder, date, authorization);

        return chain.proceed(builder.build());
    }

    /**
     * header() replaces any existing Authorization or Date header rather than adding a second one;
     * subclasses can override this to change how the values are attached.
     */
    protected void addHeader(Request.Builder builder, String date, String authorization) {
        builder.header("Authorization", authorization);
        builder.header("Date", date);
    }
}
