/*
 * Supplies the OCR service's Retrofit settings to BaseRequest through its overrides: one
 * interceptor, a fastjson converter and two base URLs. Callers take the shared instance from
 * getInstance and then call getNetApi. On its first call getNetApi builds the NetApi proxy with
 * createService, and afterwards it returns that same proxy.
 */
package com.torsavex.awesome.ocr.net;

import com.alibaba.fastjson.parser.Feature;
import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class NetRequest extends BaseRequest {
    private static final Singleton<NetRequest> instance = new Singleton<NetRequest>() {
        @Override
        protected NetRequest create() {
            return new NetRequest();
        }
    };
    private NetApi netApi;

    private NetRequest() {
    }

    public static NetRequest getInstance() {
        return instance.get();
    }

    public NetApi getNetApi() {
        if (netApi == null) {
            netApi = createService(NetApi.class);
        }

        return netApi;
    }

    private final String onlineBaseUrl = "https://ocr-service.example/";
    /**
     * Both base URLs hold the same value, so the test and online settings reach the same host.
     */
    private final String testBaseUrl = "https://ocr-service.example/";

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> sInterceptors = new ArrayList<>();
        sInterceptors.add(new NetSignInterceptor());
        return sInterceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> sConverterFactories = new ArrayList<>();
        // InitStringFieldAsEmpty makes fastjson set String fields to an empty string rather than
        // null when it parses replies.
        Feature[] features = new Feature[]{Feature.InitStringFieldAsEmpty};
        sConverterFactories.add(FastJsonConverterFactory.create().setParserFeatures(features));
        return sConverterFactories;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return onlineBaseUrl;
    }

    @Override
    protected String getTestBaseUrl() {
        return testBaseUrl;
    }
}
