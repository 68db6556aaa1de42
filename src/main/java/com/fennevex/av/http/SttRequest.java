/*
 * Configures the single Retrofit client used for speech-to-text calls and exposes its SttService.
 * BaseRequest consumes the overridden hooks. Every request passes through
 * CommonParametersInterceptor, and debug builds add full-body logging and a proxy. Responses are
 * parsed with Gson, and host lookup goes through OkHttpDns.
 */
package com.fennevex.av.http;

import android.util.Log;

import com.torsavex.galaxy.network.dns.OkHttpDns;
import com.torsavex.galaxy.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideoV3record.http.AppHttpLoggingInterceptor;
import tech.cylavik.com.aqvideoV3record.http.CommonParametersInterceptor;
import tech.cylavik.component.network.BaseRequest;

public class SttRequest extends BaseRequest {
    private static final Singleton<SttRequest> singletonHolder = new Singleton<SttRequest>() {
        @Override
        protected SttRequest create() {
            return new SttRequest();
        }
    };

    public static SttRequest getInstance() {
        return singletonHolder.get();
    }

    /**
     * Created once while the singleton is constructed, so every caller of getService() shares this
     * proxy.
     */
    private SttService sttService = createService(SttService.class);

    private SttRequest() {

    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CommonParametersInterceptor());
        // Only in debug builds: at BODY level, the headers and bodies of each request and response
        // go to the error log.
        if (AQVideoRecordManager.getInstance().isDebug()) {
            AppHttpLoggingInterceptor interceptor = new AppHttpLoggingInterceptor(new AppHttpLoggingInterceptor.Logger() {

                @Override
                public void log(String message) {
                    Log.e("SttRequest", message);
                }
            });
            interceptor.setLevel(AppHttpLoggingInterceptor.Level.BODY);
            interceptors.add(interceptor);
        }
        return interceptors;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(GsonConverterFactory.create());
        return factories;
    }

    public SttService getService() {
        return sttService;
    }

    @Override
    protected boolean needProxy() {
        return AQVideoRecordManager.getInstance().isDebug();
    }

    @Override
    protected Dns getDns() {
        return OkHttpDns.getInstance();
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://stt-api.example";
    }

    @Override
    protected String getTestBaseUrl() {
        return "http://stt-api-test.example";
    }
}
