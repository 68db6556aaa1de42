/*
 * Lazily created singleton that configures the XBaseRequest client for the storage service. It
 * supplies the online and test base URLs, installs SignInterceptor so calls made through it are
 * signed, and parses JSON with fastjson. getApiService builds the Retrofit proxy for
 * UploadApiService on first use and reuses it afterwards.
 */
package com.torsavex.crm.tech.spectre.network;

import com.alibaba.fastjson.parser.Feature;
import com.torsavex.crm.tech.network.XBaseRequest;
import com.torsavex.crm.tech.spectre.util.Constants;
import com.torsavex.crm.tech.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class UploadRequest extends XBaseRequest {

    private static final Singleton<UploadRequest> INSTANCE = new Singleton<UploadRequest>() {
        @Override
        protected UploadRequest create() {
            return new UploadRequest();
        }
    };
    private UploadApiService mApiService;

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
        List<Interceptor> interceptorList = new ArrayList<>();
        SignInterceptor signInterceptor = new SignInterceptor();
        interceptorList.add(signInterceptor);
        return interceptorList;
    }

    /**
     * Cached after the first call. createService is inherited from XBaseRequest.
     */
    public UploadApiService getApiService() {
        if (mApiService == null) {
            mApiService = createService(UploadApiService.class);
        }
        return mApiService;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> converterFactories = new ArrayList<>();
        // InitStringFieldAsEmpty gives absent string fields "" instead of null, so fields like
        // mUploadId or message come back empty rather than null when the server omits them.
        Feature[] features = {Feature.InitStringFieldAsEmpty};
        converterFactories.add(FastJsonConverterFactory.create()
                .setParserFeatures(features));
        return converterFactories;
    }

    /**
     * Private so instances come only through getInstance.
     */
    private UploadRequest() {

    }
}
