/*
 * Lazily creates one CloudConfigRequest, and its constructor builds the CloudConfigApiService
 * through the inherited createService. Every caller of getApiService therefore shares that one
 * service object.
 */
package com.torsavex.awesome.cloudconfig.network;

import com.torsavex.awesome.cloudconfig.util.Singleton;
import com.torsavex.awesome.network.WuxianRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class CloudConfigRequest extends WuxianRequest {

    /**
     * The anonymous Singleton builds the instance on the first get, where createInstance delegates
     * to createRequest, which calls the private constructor.
     */
    private static final Singleton<CloudConfigRequest> singleton = new Singleton<CloudConfigRequest>() {
        @Override
        protected CloudConfigRequest createInstance() {
            return createRequest();
        }

        protected CloudConfigRequest createRequest() {
            return new CloudConfigRequest();
        }
    };

    public static CloudConfigRequest getInstance() {
        return singleton.get();
    }

    private CloudConfigApiService apiService;

    private CloudConfigRequest() {
        apiService = createService(CloudConfigApiService.class);
    }

    public CloudConfigApiService getApiService() {
        return apiService;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factoryList = new ArrayList<>();
        factoryList.add(FastJsonConverterFactory.create());
        return factoryList;
    }

}
