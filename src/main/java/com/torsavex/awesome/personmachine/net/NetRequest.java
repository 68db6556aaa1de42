/*
 * A lazily created singleton built on the shared BaseRequest setup. The constructor builds the
 * Retrofit service once. Only the String converter is registered, so both calls return the raw
 * response body as text. requestGuard and checkValid send form-encoded POSTs that include
 * LibConfig.APP_KEY. Both run asynchronously through enqueue, and their outcome goes to the
 * caller's Callback.
 */
package com.torsavex.awesome.personmachine.net;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.string.StringConverterFactory;
import com.torsavex.awesome.personmachine.LibConfig;
import com.torsavex.awesome.personmachine.model.CaptchaData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 人机验证接口: guard asks whether a captcha is needed (and where), check verifies a passed captcha
 * on the server. Answers are handed back as raw JSON text.
 */
public class NetRequest extends BaseRequest {

    private final Api api;

    /**
     * In this holder idiom the instance is built on the first getInstance call, and the JVM's
     * class initialization makes that thread-safe.
     */
    private static class Holder {
        private static final NetRequest INSTANCE = new NetRequest();
    }

    public static NetRequest getInstance() {
        return Holder.INSTANCE;
    }

    private NetRequest() {
        api = createService(Api.class);
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://guard.example/";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://guard-test.example/";
    }

    /**
     * Only the String converter is registered, which matches the Call<String> return types
     * declared in Api.
     */
    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(StringConverterFactory.create());
        return factories;
    }

    public void requestGuard(String appCode, String appScene, Callback<String> callback) {
        api.guard(LibConfig.APP_KEY, appCode, appScene).enqueue(callback);
    }

    public void checkValid(String token, String captchaType, CaptchaData data, Callback<String> callback) {
        // A null CaptchaData is sent as an empty captcha_data field. Otherwise the data is
        // serialized to JSON with fastjson.
        api.check(LibConfig.APP_KEY, token, captchaType, data == null ? "" : JSON.toJSONString(data)).enqueue(callback);
    }

    interface Api {

        @FormUrlEncoded
        @POST("api/guard")
        Call<String> guard(@Field("app_key") String appKey,
                           @Field("app_code") String appCode,
                           @Field("app_scene") String appScene);

        @FormUrlEncoded
        @POST("api/check")
        Call<String> check(@Field("app_key") String appKey,
                           @Field("token") String token,
                           @Field("captcha_type") String captchaType,
                           @Field("captcha_data") String captchaData);
    }
}
