/*
 * Provides one shared UploadRequest that lazily builds the CylavikCloudApi service through
 * BaseRequest.createService. Its overrides supply, for BaseRequest to use, SignInterceptor to sign
 * every request, a fastjson converter that starts String fields as empty strings instead of null,
 * and the online and test base URLs.
 */
package com.torsavex.awesome.file.upload.spectre.network;

import com.alibaba.fastjson.parser.Feature;
import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 上传接口的网络请求单例
 */
public class UploadRequest extends BaseRequest {

    /**
     * Construction happens only in the Singleton's create(), and the private constructor keeps
     * other code from making more instances.
     */
    private static final Singleton<UploadRequest> INSTANCE = new Singleton<UploadRequest>() {
        @Override
        protected UploadRequest create() {
            return new UploadRequest();
        }
    };


    public static UploadRequest getInstance() {
        return INSTANCE.get();
    }

    private CylavikCloudApi mApiService;

    private UploadRequest() {
    }

    /**
     * The service is created on the first call and cached in mApiService for later calls.
     */
    public CylavikCloudApi getApiService() {
        if (mApiService == null) {
            mApiService = createService(CylavikCloudApi.class);
        }

        return mApiService;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new SignInterceptor());
        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> converterFactories = new ArrayList<>();
        converterFactories.add(
                FastJsonConverterFactory.create().setParserFeatures(
                        new Feature[]{Feature.InitStringFieldAsEmpty}));
        return converterFactories;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://files.example";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://files-test.example";
    }
}
