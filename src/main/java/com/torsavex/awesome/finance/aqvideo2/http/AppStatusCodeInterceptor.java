/*
 * Passes each response on unchanged after buffering its full body and reading a copy as UTF-8
 * JSON; empty bodies are skipped and parse errors are printed, never thrown.
 */
package com.torsavex.awesome.finance.aqvideo2.http;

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
        // The clone is what gets consumed, so the original buffered body stays available to
        // whoever reads the response next.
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
