/*
 * Singleton Retrofit client for the template preload call. It supplies BaseRequest with three base
 * URLs, a FastJson converter, two interceptors and a custom DNS. getPreload sends the SDK's
 * identity fields plus caller-supplied parameters through GZFlexBoxService.
 */
package com.cylavik.gzflexbox.network;

import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.TecentHttpDNS;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.galaxy.network.SignInterceptor;
import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.network.model.PreloadModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class GZFlexBoxRequest extends BaseRequest {

    private GZFlexBoxService mService;

    // 测试地址
    private static final String BASE_URL_TEST ="https://test-api.example/";
    // 预发布地址
    private static final String BASE_URL_PRE = "https://preview-api.example/";
    // 正式地址
    private static final String BASE_URL_ONLINE = "https://online-api.example/";

    /**
     * The service is created once here, when Holder first initialises.
     */
    private GZFlexBoxRequest() {
        mService = createService(GZFlexBoxService.class);
    }

    /**
     * Holder loads on the first getInstance call, and JVM class initialisation runs the
     * constructor exactly once, even with concurrent callers.
     */
    private static class Holder {
        private static final GZFlexBoxRequest mInstance = new GZFlexBoxRequest();
    }

    public static GZFlexBoxRequest getInstance() {
        return Holder.mInstance;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

    @Override
    protected String getSimBaseUrl() {
        return BASE_URL_PRE;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(FastJsonConverterFactory.create());
        return factories;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // The list keeps this order: the User-Agent rewrite comes before SignInterceptor.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new GZFlexBoxInterceptor());
        interceptors.add(new SignInterceptor(2));
        return interceptors;
    }

    @Override
    protected Dns getDns() {
        return new TecentHttpDNS();
    }

    public void getPreload(ResponseCallback<BaseResponse<PreloadModel>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", GZFlexBox.getInstance().getAppId());
        params.put("deviceId", GZFlexBox.getInstance().getDeviceId());
        params.put("versionId", GZFlexBox.getInstance().getAppVersionId());
        params.put("client", "Android");
        Map<String, String> outsideParams = GZFlexBox.getInstance().getPreloadParams();
        // Outside parameters go in after the defaults, so a key such as client in getPreloadParams
        // replaces "Android".
        if (outsideParams != null && !outsideParams.isEmpty()) {
            params.putAll(outsideParams);
        }
        // enqueue sends the call asynchronously and returns at once; the result reaches callback.
        mService.getPreload(params).enqueue(callback);
    }
}
