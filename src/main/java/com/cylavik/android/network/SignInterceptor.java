/*
 * OkHttp interceptor that signs each request before it proceeds: buildSign gathers query
 * parameters and form-body fields into two maps for SignHelper.generateSign, and intercept adds
 * the result as a sign query parameter in the default mode, otherwise as a sign header.
 */
package com.cylavik.android.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.torsavex.awesome.network.SignHelper;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor
                implements Interceptor
{

    /**
     * Set once at construction; only value 1 appends the sign to the URL, so for example mode 2
     * sends it as a header.
     */
    private final int mode;

    public SignInterceptor() {
        this( MODE_ADD_TO_QUERY );
    }

    public SignInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain)
                    throws IOException
    {
        Request request = chain.request();
        if (mode == MODE_ADD_TO_QUERY) {
            HttpUrl.Builder urlBuilder = request.url()
                            .newBuilder();
            // The sign is computed from the unmodified request, so the added sign parameter never
            // feeds into its own value.
            urlBuilder.addQueryParameter( "sign", buildSign( request ) );
            return chain.proceed( request.newBuilder()
                            .url( urlBuilder.build() )
                            .build() );
        }
        else {
            // any other mode puts the sign into a header
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader( "sign", buildSign( request ) );
            return chain.proceed( requestBuilder.build() );
        }
    }

    private String buildSign(Request request)
    {
        Map<String, String> queryParamsMap = new HashMap<String, String>();
        HttpUrl httpUrl = request.url();
        for (int i = 0; i < httpUrl.querySize(); i++) {
            // Repeated names keep only the last value, as HashMap.put overwrites.
            queryParamsMap.put( httpUrl.queryParameterName( i ), httpUrl.queryParameterValue( i ) );
        }
        Map<String, String> bodyParamsMap = new HashMap<String, String>();
        // Non-form bodies, or no body at all, leave the body map empty.
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                bodyParamsMap.put( formBody.name( i ), formBody.value( i ) );
            }
        }
        return SignHelper.generateSign( queryParamsMap, bodyParamsMap );
    }

    private static final int MODE_ADD_TO_QUERY = 1;
}
