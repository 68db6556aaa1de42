/*
 * Supplies the Retrofit setup for GZFlexBox network calls and issues the template preload request.
 * It fills BaseRequest's hooks with a FastJson converter, a custom DNS resolver, two interceptors
 * and one base URL per environment, and creates the service once in the private constructor;
 * getPreload gathers app and device identifiers from GZFlexBox into query parameters and enqueues
 * the call with the caller's callback.
 */
package com.torsavex.awesome.gzflexbox.network;

import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.network.model.PreloadModel;
import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.TecentHttpDNS;
import com.torsavex.awesome.network.ext.SignInterceptor;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 网络请求类
 *
 */
public class GZFlexBoxRequest extends BaseRequest {

    private static final String BASE_URL_ONLINE = "https://mapi.online.example/";

    private static final String BASE_URL_PRE = "https://client-restful-api-preview.apps.example/";

    private static final String BASE_URL_STAGE = "https://client-restful-api.stage.example/";

    private static final String BASE_URL_TEST = "https://client-restful-api.cloud.example/";

    private GZFlexBoxService mService;

    /**
     * 私有
     */
    private GZFlexBoxRequest() {
        // Created once per process because the constructor runs only from the holder's static
        // field.
        mService = createService(GZFlexBoxService.class);
    }

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static GZFlexBoxRequest getInstance() {
        return Holder.getInstance();
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> mList = new ArrayList<>();
        mList.add(FastJsonConverterFactory.create());
        return mList;
    }

    @Override
    protected Dns getDns() {
        return new TecentHttpDNS();
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> list = new ArrayList<>();
        // The User-Agent interceptor is listed ahead of the signing interceptor.
        list.add(new GZFlexBoxInterceptor());
        list.add(new SignInterceptor(2));
        return list;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected String getPreBaseUrl() {
        return BASE_URL_PRE;
    }

    @Override
    protected String getStageBaseUrl() {
        return BASE_URL_STAGE;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

    /**
     * The holder class is initialized on the first call to getInstance, which the JVM does once
     * and thread-safely, so the singleton is lazy without locking.
     */
    private static class Holder {
        private static final GZFlexBoxRequest mInstance = new GZFlexBoxRequest();

        static GZFlexBoxRequest getInstance() {
            return mInstance;
        }
    }

    public void getPreload(ResponseCallback<BaseResponse<PreloadModel>> callback) {
        Map<String,String> queryParams = new HashMap<>();
        queryParams.put("appId", GZFlexBox.getInstance().getAppId());
        queryParams.put("deviceId", GZFlexBox.getInstance().getDeviceId());
        queryParams.put("versionId", GZFlexBox.getInstance().getAppVersionId());
        queryParams.put("client", "Android");
        Map<String, String> preloadParams = GZFlexBox.getInstance().getPreloadParams();
        // Caller-supplied preload params go in last, so a key they share overrides the fixed ones,
        // e.g. a "client" entry replaces "Android".
        if (preloadParams != null && !preloadParams.isEmpty()) {
            queryParams.putAll(preloadParams);
        }

        // The request runs asynchronously; results arrive through the callback.
        mService.getPreload(queryParams).enqueue(callback);
    }

}
