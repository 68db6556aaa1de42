package com.torsavex.awesome.uc;

import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.cylavik.bls.common.base.network.HostManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user center's requests to its account server (the user-business host of the current
 * environment). Every answer is an HttpResult whose code 0 means success.
 */
public interface Network {

    static Network getInstance() {
        return Holder.INSTANCE.network;
    }

    /**
     * Risk check before an SMS code is sent: tells whether a captcha must be solved first.
     */
    @FormUrlEncoded
    @POST("uc/guard/captcha")
    Call<HttpResult<ModelGuard>> guardCaptcha(@Field("phone") String phone);

    /**
     * Submits the solved captcha and has the SMS code sent to the phone.
     */
    @FormUrlEncoded
    @POST("uc/captcha/check")
    Call<HttpResult<String>> checkCaptchaAndSendLoginCode(@Field("guardToken") String guardToken,
                                                          @Field("phone") String phone,
                                                          @Field("captchaType") String captchaType,
                                                          @Field("appid") String appid,
                                                          @Field("ticket") String ticket,
                                                          @Field("randstr") String randstr);

    /**
     * Signs in with a phone and SMS code, or with a one-key login token of the operator.
     */
    @FormUrlEncoded
    @POST("uc/login")
    Call<HttpResult<UserCenter.UserInfo>> login(@Field("phone") String phone,
                                                @Field("code") String code,
                                                @Field("clientId") String clientId,
                                                @Field("type") int type,
                                                @Field("key") String key,
                                                @Field("operator") int operator,
                                                @Field("accessToken") String accessToken,
                                                @Field("sdkVersion") String sdkVersion,
                                                @Field("traceId") String traceId,
                                                @Field("storyValue") String storyValue);

    @FormUrlEncoded
    @POST("uc/wx/oauth")
    Call<HttpResult<ModelWxOauth>> wxAuthLogin(@Field("appId") String appId, @Field("code") String code);

    @FormUrlEncoded
    @POST("uc/wx/bind/phone")
    Call<HttpResult<ModelBindPhone>> bindUserPhone(@Field("phone") String phone,
                                                   @Field("code") String code,
                                                   @Field("userId") String userId,
                                                   @Field("appId") String appId);

    @FormUrlEncoded
    @POST("uc/wx/unbind")
    Call<HttpResult<String>> unbindUserPhone(@Field("userId") String userId, @Field("appId") String appId);

    @FormUrlEncoded
    @POST("uc/bind/info")
    Call<HttpResult<String>> queryAllBindInfo(@Field("userId") String userId, @Field("appId") String appId);

    /**
     * Renews the session of the token.
     */
    @FormUrlEncoded
    @POST("uc/token/refresh")
    Call<HttpResult<UserCenter.UserInfo>> refreshToken(@Field("token") String token, @Field("clientId") String clientId);

    @FormUrlEncoded
    @POST("uc/logout")
    Call<HttpResult<String>> logout(@Field("token") String token);

    /**
     * Closes the account of the token.
     */
    @FormUrlEncoded
    @POST("uc/logoff")
    Call<HttpResult<String>> logoff(@Field("token") String token);

    /**
     * Builds the Retrofit client once: the user-business host of the current environment, JSON by
     * fastjson, and the disaster-recovery host switch.
     */
    final class Holder extends BaseRequest {
        private static final Holder INSTANCE = new Holder();

        private final Network network = createService(Network.class);

        private Holder() {
            super();
        }

        @Override
        protected String getOnlineBaseUrl() {
            return HostManager.Host.USER_BUSINESS.getOnlineHost();
        }

        @Override
        protected String getTestBaseUrl() {
            return HostManager.Host.USER_BUSINESS.getTestHost();
        }

        @Override
        protected List<Interceptor> getInterceptors() {
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new SwitchDomainInterceptor());
            return interceptors;
        }

        @Override
        protected List<Converter.Factory> getConverterFactory() {
            List<Converter.Factory> factories = new ArrayList<>();
            factories.add(FastJsonConverterFactory.create());
            return factories;
        }
    }
}
