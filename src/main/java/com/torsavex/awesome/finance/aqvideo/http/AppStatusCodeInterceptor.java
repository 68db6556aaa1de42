/*
 * Lets each response pass through unchanged while peeking at its body: the whole body is buffered,
 * a copy is read as UTF-8 JSON, and any parse error is printed rather than thrown.
 */
package com.torsavex.awesome.finance.aqvideo.http;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class AppStatusCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Response response = chain.proceed(chain.request());
        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE);
        // Reading the clone leaves the original buffer, and so the body the caller reads,
        // untouched.
        Buffer buffer = source.buffer().clone();

        statusCodeDeal(buffer);

        return response;
    }

    private void statusCodeDeal(Buffer buff){
        try {
            String body = buff.readString(Charset.forName("UTF-8"));

            if(!TextUtils.isEmpty(body)){

                JSONObject json = new JSONObject(body);
                int code = json.optInt("code");

            }
        } catch(Exception e){
            e.printStackTrace();
        }

    }
}
