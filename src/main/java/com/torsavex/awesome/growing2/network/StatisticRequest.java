/*
 * Singleton Retrofit client for tracking uploads, built on BaseRequest with a FastJson converter,
 * TecentHttpDNS name resolution, and the request-signing and gzip interceptors. sendTracking
 * serializes a JSON object and enqueues it asynchronously. It posts to "tk" in the TEST and STAGE
 * environments and to "tracking" in every other one.
 */
package com.torsavex.awesome.growing2.network;

import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.awesome.network.GzipRequestInterceptor;
import com.torsavex.awesome.network.TecentHttpDNS;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 埋点模块的基本请求类，封装网络配置和埋点上报接口的请求
 */
public class StatisticRequest extends BaseRequest {

    private StatisticApiService apiService;

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * makes that single creation thread-safe.
     */
    private static class Holder{
        private static final StatisticRequest instance = new StatisticRequest();
        static StatisticRequest getInstance() {
            return instance;
        }
    }
    public StatisticRequest() {
         apiService = createService(StatisticApiService.class);
    }

    public static StatisticRequest getInstance() {
        return Holder.getInstance();
    }

    /**
     * The JSON text is sent as a UTF-8 application/json body; enqueue returns at once and the
     * callback receives the outcome later.
     */
    public void sendTracking(JSONObject json, ResponseCallback<BaseResponse> callback){
        String jsonString = json.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        // Only TEST and STAGE go to "tk"; any other environment value falls through to the
        // "tracking" endpoint.
        if(EnvironmentConfig.Environment.TEST == EnvironmentConfig.environment||EnvironmentConfig.Environment.STAGE == EnvironmentConfig.environment) {
            apiService.uploadTk(requestBody).enqueue(callback);
        }else {
            apiService.uploadTracking(requestBody).enqueue(callback);
        }

    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(FastJsonConverterFactory.create());
        return factories;
    }

    @Override
    protected Dns getDns() {
        return new TecentHttpDNS();
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> list = new ArrayList<>();
        // RequestInterceptor is listed ahead of GzipRequestInterceptor.
        list.add(new RequestInterceptor());
        list.add(new GzipRequestInterceptor());
        return list;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://t.tracking.example";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://go-tracker.tracking-test.example";
    }
}
