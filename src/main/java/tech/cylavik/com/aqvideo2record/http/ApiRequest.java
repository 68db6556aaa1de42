/*
 * Builds, once per process, the Retrofit client for the recording API on top of BaseRequest,
 * supplying interceptors, converters and two base URLs through overridden hooks. The debug mode of
 * AQVideoRecordManager, read whenever those hooks run, decides request logging and the proxy flag.
 */
package tech.cylavik.com.aqvideo2record.http;

import com.torsavex.galaxy.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;
import tech.cylavik.com.aqvideo2record.AQVideoRecordManager;
import tech.cylavik.component.network.BaseRequest;

/**
 * The recording API's Retrofit client (Gson replies; request bodies logged in debug mode). The
 * calls carry full URLs, so the base URLs only satisfy Retrofit.
 */
public class ApiRequest extends BaseRequest {

    public static final String TEST_HOST = "http://gateway-test.example/";
    public static final String ONLINE_HOST = "https://gateway.example/";

    /**
     * The instance is created on the first getInstance call, so the debug flag should be set
     * before any request is made.
     */
    private static final Singleton<ApiRequest> INSTANCE = new Singleton<ApiRequest>() {
        @Override
        protected ApiRequest create() {
            return new ApiRequest();
        }
    };

    private final ApiService apiService;

    private ApiRequest() {
        // The service is built once here and kept, so every getApiService call returns the same
        // ApiService.
        apiService = createService(ApiService.class);
    }

    public static ApiRequest getInstance() {
        return INSTANCE.get();
    }

    public ApiService getApiService() {
        return apiService;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        // BODY level logs the headers and bodies of both requests and replies, only in debug mode;
        // each call returns a fresh list.
        if (AQVideoRecordManager.getInstance().isDebug()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            interceptors.add(loggingInterceptor);
        }
        return interceptors;
    }

    @Override
    protected boolean needProxy() {
        return AQVideoRecordManager.getInstance().isDebug();
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        // Gson is the only converter, so replies are parsed into the model classes by their
        // SerializedName fields.
        factories.add(GsonConverterFactory.create());
        return factories;
    }

    @Override
    protected String getTestBaseUrl() {
        return TEST_HOST;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return ONLINE_HOST;
    }
}
