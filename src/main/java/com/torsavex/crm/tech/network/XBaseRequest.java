/*
 * Base for Retrofit request classes built on BaseRequest. It adds an RxJava2 call adapter to the
 * inherited Retrofit instance and supplies the converters, DNS and interceptors. DNS resolution
 * goes through OkHttpDns. The interceptor list holds the subclass's own interceptors followed, in
 * debug builds only, by a body-level logging interceptor that writes to Logcat.
 */
package com.torsavex.crm.tech.network;

import android.util.Log;

import com.torsavex.awesome.network.string.StringConverterFactory;
import com.torsavex.crm.tech.network.dns.OkHttpDns;
import com.torsavex.galaxy.utils.android.PackageUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import tech.cylavik.component.network.BaseRequest;

public abstract class XBaseRequest extends BaseRequest {
    private static final String LOG_TAG = "CylavikNet";

    protected XBaseRequest() {
        // The superclass constructor runs first, so retrofit already holds its configuration;
        // newBuilder copies it, and only the RxJava2 adapter is added before the field is
        // replaced.
        Retrofit.Builder retrofitBuilder = retrofit.newBuilder();
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    public abstract List<Interceptor> addInterceptors();

    private HttpLoggingInterceptor obtainLogInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                XBaseRequest.this.printLog(message);
            }
        });
        // BODY level logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    private void printLog(String message) {
        Log.d(LOG_TAG, message);
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> list = new ArrayList<>();
        // Retrofit tries factories in list order and uses the first one that returns a converter,
        // so the string converter gets the first chance before FastJson.
        list.add(StringConverterFactory.create());
        list.add(FastJsonConverterFactory.create());
        return list;
    }

    @Override
    protected Dns getDns() {
        return OkHttpDns.getInstance();
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> list = new ArrayList<>();
        // addInterceptors must return a non-null list, because addAll throws on null; the logging
        // interceptor is added after these, so it sees their changes to the request.
        list.addAll(addInterceptors());
        if (PackageUtil.isDebug()) {
            list.add(obtainLogInterceptor());
        }
        return list;
    }
}
