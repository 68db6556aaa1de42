package com.cylavik.framework.service.login;

import com.oblalor.android.network.model.CollectClueIdsModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.android.network.ModelString;

import common.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the login repositories: SMS code, code login, operator one-key login,
 * phone verification and the collected clue ids.
 */
public interface Api {

    /**
     * 发送短信验证码
     */
    @Headers("Cache-Control" + ":" + "no-store")
    @GET("mall-usercenter/user/code")
    Response<ModelNoData> sendCode(@Query("phone") String phone);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("mall-usercenter/user/login")
    Response<ModelString<ModelLoginInfo>> login(@Field("phone") String phone,
                                                @Field("code") String code);

    /**
     * 运营商一键登录
     */
    @FormUrlEncoded
    @POST("mall-usercenter/user/login")
    Response<ModelString<ModelLoginInfo>> loginByOperator(@Field("login_app_key") String loginAppKey,
                                                          @Field("operator") String operator,
                                                          @Field("access_token") String accessToken,
                                                          @Field("sdk_version") String sdkVersion,
                                                          @Field("req_id") String reqId,
                                                          @Field("key_store") String keyStore);

    /**
     * 校验手机号和验证码（不登录）
     */
    @FormUrlEncoded
    @POST("clientc/verification")
    Response<ModelNoData> verifyPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 收藏的车源 id
     */
    @GET("mall-usercenter/collection/clueIds")
    Response<Model<CollectClueIdsModel>> getCollectClueIds();
}
