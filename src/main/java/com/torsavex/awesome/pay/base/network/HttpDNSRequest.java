/*
 * Request base that configures Retrofit for this module through the BaseRequest hooks. FastJson is
 * the only converter and RxJava2 the only call adapter. The interceptors are the base ones plus a
 * logging interceptor appended last. The SSL socket factory and hostname verifier are passed
 * through from the base class unchanged.
 */
package com.torsavex.awesome.pay.base.network;

import com.torsavex.awesome.network.BaseRequest;
import tech.cylavik.component.network.LogInterceptor;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public abstract class HttpDNSRequest extends BaseRequest {

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(FastJsonConverterFactory.create());
        return factories;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // Appends to the list the base class returns, so that list must accept additions.
        List<Interceptor> interceptorList = super.getInterceptors();
        interceptorList.add(new LogInterceptor());
        return interceptorList;
    }

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactory() {
        List<CallAdapter.Factory> factories = new ArrayList<>();
        factories.add(RxJava2CallAdapterFactory.create());
        return factories;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return super.getSSLSocketFactory();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return super.getHostnameVerifier();
    }
}
