/*
 * Builds and holds one Retrofit client for the video-record backend, assembled from the hooks
 * below: one status-code interceptor, a Gson converter and a base URL made from
 * AQVideoRecordManager's host. Callers reach the endpoints through getInstance().getApi().
 */
package com.torsavex.awesome.finance.aqvideo.http;

import com.torsavex.awesome.finance.aqvideo.AQVideoRecordManager;
import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the video-record backend, built once through Singleton. Callers pass full
 * URLs, so the base URLs only satisfy BaseRequest.
 */
public class ApiRequest extends BaseRequest {
    private static final Singleton<ApiRequest> instance = new Singleton<ApiRequest>() {
        @Override
        protected ApiRequest create() {
            return new ApiRequest();
        }
    };
    /**
     * Set while the single instance is constructed, so the service object is created once and
     * shared by every caller.
     */
    private ApiService api = createService(ApiService.class);

    private ApiRequest() {
    }

    public static ApiRequest getInstance() {
        return instance.get();
    }

    public ApiService getApi() {
        return api;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new AppStatusCodeInterceptor());
        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(GsonConverterFactory.create());
        return factories;
    }

    @Override
    protected String getOnlineBaseUrl() {
        // Online and test use the same host; the slash is appended because Retrofit rejects a base
        // URL whose path does not end in one.
        return AQVideoRecordManager.getInstance().getHost() + "/";
    }

    @Override
    protected String getTestBaseUrl() {
        return AQVideoRecordManager.getInstance().getHost() + "/";
    }
}
