/*
 * Fills in BaseRequest's hooks for this API. Requests get a WuxianInterceptor for signing,
 * fastjson for converting bodies, MSDKDnsResolver-backed HTTP DNS for host lookup, and fixed
 * online and test base URLs. Each hook creates new objects whenever it is called.
 */
package com.torsavex.awesome.network;

import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public abstract class WuxianRequest extends BaseRequest {

    private final String BASE_URL_ONLINE = "https://api.example";
    private final String BASE_URL_TEST = "https://api-test.example";

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        // WuxianInterceptor is the only interceptor given here.
        interceptors.add(new WuxianInterceptor());
        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factorys = new ArrayList<>();
        // InitStringFieldAsEmpty makes fastjson start String fields as "" rather than null, so
        // missing string fields read as empty.
        Feature[] features = {Feature.InitStringFieldAsEmpty};
        factorys.add(FastJsonConverterFactory.create().setParserFeatures(features));
        return factorys;
    }

    @Override
    protected Dns getDns() {
        return new TecentHttpDNS();
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

}
