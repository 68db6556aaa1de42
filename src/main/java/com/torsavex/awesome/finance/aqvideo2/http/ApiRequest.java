/*
 * Builds and holds one Retrofit client for the video-record backend, assembled from the hooks
 * below: a common-parameters interceptor, a status-code interceptor, a Gson converter, a base URL
 * from AQVideoRecordManager's host and TecentHttpDNS for name lookups. When the manager's check
 * flag is on, body logging is added and needProxy reports true. getInstance().getApiService()
 * exposes the endpoints.
 */
package com.torsavex.awesome.finance.aqvideo2.http;

import android.util.Log;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.TecentHttpDNS;
import com.torsavex.awesome.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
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
    private ApiService apiService = createService(ApiService.class);

    private ApiRequest() {
    }

    public static ApiRequest getInstance() {
        return instance.get();
    }

    public ApiService getApiService() {
        return apiService;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CommonParametersInterceptor());
        interceptors.add(new AppStatusCodeInterceptor());
        // The logger is added only when the manager's check flag is on, and it writes through
        // Log.e under the ApiRequest tag.
        if (AQVideoRecordManager.getInstance().isCheckEnabled()) {
            AppHttpLoggingInterceptor loggingInterceptor =
                    new AppHttpLoggingInterceptor(new AppHttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            Log.e("ApiRequest", message);
                        }
                    });
            loggingInterceptor.setLevel(AppHttpLoggingInterceptor.Level.BODY);
            interceptors.add(loggingInterceptor);
        }
        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(GsonConverterFactory.create());
        return factories;
    }

    @Override
    protected boolean needProxy() {
        // Tied to the same check flag as body logging, so both are on or off together.
        return AQVideoRecordManager.getInstance().isCheckEnabled();
    }

    @Override
    protected String getOnlineBaseUrl() {
        // Online and test share the host; the trailing slash is appended since Retrofit rejects a
        // base URL whose path does not end in one.
        return AQVideoRecordManager.getInstance().getHost() + "/";
    }

    @Override
    protected String getTestBaseUrl() {
        return AQVideoRecordManager.getInstance().getHost() + "/";
    }

    @Override
    protected Dns getDns() {
        // A new resolver object is returned on every call of this hook.
        return new TecentHttpDNS();
    }
}
