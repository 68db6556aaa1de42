package com.torsavex.awesome.finance.aqvideo2.http;

import android.text.TextUtils;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the record session's token as a header to every request; without a token the request goes
 * out unchanged.
 */
public class CommonParametersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = AQVideoRecordManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("token", token).build());
    }
}
