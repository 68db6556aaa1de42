package com.torsavex.galaxy.network;

import android.util.Log;

import com.torsavex.awesome.network.string.StringConverterFactory;
import com.torsavex.galaxy.network.dns.OkHttpDns;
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

/**
 * Adapts the shared BaseRequest setup for this app. It adds an RxJava2 call adapter to the
 * inherited Retrofit instance, puts subclass interceptors ahead of a debug-only body logger,
 * registers the String and FastJson converters, and supplies a custom DNS.
 */
public abstract class XBaseRequest extends BaseRequest {

    private static final String LOG_TAG = "CylavikNet";

    protected XBaseRequest() {
        super();

        // Rebuilds from the instance the superclass already created, so this adapter is added on
        // top of its existing settings.
        Retrofit.Builder builder = retrofit.newBuilder();

        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync());

        retrofit = builder.build();

    }

    @Override
    protected List<Interceptor> getInterceptors() {

        List<Interceptor> interceptors = new ArrayList<>();

        List<Interceptor> custom = addInterceptors();
        // addInterceptors must not return null, because addAll would throw.
        interceptors.addAll(custom);

        // The logger is added only in debug builds and comes after the subclass interceptors, so
        // it is always last in the list.
        if (PackageUtil.isDebug()) {
            HttpLoggingInterceptor loggingInterceptor = obtainLogInterceptor();
            interceptors.add(loggingInterceptor);
        }

        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        // Retrofit tries converter factories in order, so the String converter gets the first
        // chance at each type and FastJson handles the rest.
        factories.add(StringConverterFactory.create());
        factories.add(FastJsonConverterFactory.create());
        return factories;
    }

    public abstract List<Interceptor> addInterceptors();

    private HttpLoggingInterceptor obtainLogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                printLog(message);
            }
        });
        // BODY level logs the headers and the full request and response bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return interceptor;
    }

    @Override
    protected Dns getDns() {
        return OkHttpDns.getInstance();
    }

    private void printLog(String message){
        Log.d(LOG_TAG, message);
    }

}
