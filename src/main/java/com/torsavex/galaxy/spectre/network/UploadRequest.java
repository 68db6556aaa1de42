/*
 * Configures the shared upload client on top of XBaseRequest. The online and test base URLs come
 * from Constants, SignInterceptor is its only interceptor, and fastjson parses the responses.
 * getApiService creates the Retrofit service on its first call and then reuses it.
 */
package com.torsavex.galaxy.spectre.network;

import com.alibaba.fastjson.parser.Feature;
import com.torsavex.galaxy.network.XBaseRequest;
import com.torsavex.galaxy.spectre.util.Constants;
import com.torsavex.galaxy.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 上传文件请求
 *
 */
public class UploadRequest extends XBaseRequest {

    /**
     * getInstance returns the instance held by this Singleton, whose create builds it through the
     * private constructor.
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

    @Override
    protected String getOnlineBaseUrl() {
        return Constants.BASE_URL_ONLINE;
    }

    @Override
    protected String getTestBaseUrl() {
        return Constants.BASE_URL_TEST;
    }

    @Override
    public List<Interceptor> addInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new SignInterceptor());
        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> converterFactories = new ArrayList<>();
        Feature[] feature = new Feature[1];
        // InitStringFieldAsEmpty makes String fields that are absent from the JSON come out as
        // empty strings rather than null.
        feature[0] = Feature.InitStringFieldAsEmpty;
        converterFactories.add(FastJsonConverterFactory.create().setParserFeatures(feature));
        return converterFactories;
    }

    private UploadRequest() {

    }

    private UploadApiService mApiService;

    public UploadApiService getApiService() {
        if (null == mApiService) {
            mApiService = createService(UploadApiService.class);
        }
        return mApiService;
    }

}
