/*
 * Sets up a request for one backend. Responses are converted with FastJson and hosts are resolved
 * through TecentHttpDNS. Three interceptors run in order: FlutterRequestInterceptor adds common
 * query parameters and headers, then KongNetKeeperInterceptor runs, then SignInterceptor.
 */
package com.torsavex.beetle.mp.bsl.network.flutter;

import com.torsavex.awesome.network.TecentHttpDNS;
import com.torsavex.awesome.network.ext.SignInterceptor;
import com.torsavex.beetle.mp.bsl.network.KongNetKeeperInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class FlutterKongNativeRequest extends FlutterBaseRequest {

    public FlutterKongNativeRequest(String onlineUrl, String testUrl, String preUrl, String stageUrl, long timeout) {
        super(onlineUrl, testUrl, preUrl, stageUrl, timeout);
    }

    /**
     * Initialized after the super constructor returns, so retrofit is already built. This class
     * has no getter for it, so only same-package code can reach it.
     */
    FlutterAPIService apiService = createService(FlutterAPIService.class);

    @Override
    protected List<Converter.Factory> getConverterFactories() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(FastJsonConverterFactory.create());
        return factories;
    }

    @Override
    protected Dns getDns() {
        return new TecentHttpDNS();
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // List order is execution order, so SignInterceptor sees the parameters and headers the
        // earlier interceptors added.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new FlutterRequestInterceptor());
        interceptors.add(new KongNetKeeperInterceptor());
        interceptors.add(new SignInterceptor(2));
        return interceptors;
    }
}
