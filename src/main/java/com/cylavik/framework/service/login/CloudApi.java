/*
 * Retrofit service for user-center account calls: it requests a login code, logs in with the code
 * plus operator and SDK fields, logs out by token, and fetches collected clue ids. Responses wrap
 * either ModelNoData or a Model carrying a payload.
 */
package com.cylavik.framework.service.login;

import com.oblalor.android.network.model.CollectClueIdsModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;

import common.base.Response;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CloudApi {

    /**
     * 获取手机验证码
     */
    @Headers("Cache-Control" + ":" + "no-store")
    @GET("mall-usercenter/user/code")
    Response<ModelNoData> getLoginCode(@Query("phone") String phone);

    /**
     * 验证手机验证码，登录
     */
    @FormUrlEncoded
    @POST("mall-usercenter/user/login")
    Response<Model<ModelLoginInfo>> login(@Field("phone") String phone,
                                          @Field("code") String code,
                                          @Field("login_app_key") String loginAppKey,
                                          @Field("operator") String operator,
                                          @Field("access_token") String accessToken,
                                          @Field("sdk_version") String sdkVersion,
                                          @Field("req_id") String reqId,
                                          @Field("key_store") String keyStore);

    /**
     * 登出
     *
     * @param token 用户 token
     */
    @DELETE("mall-usercenter/user/logout")
    Response<ModelNoData> logout(@Query("token") String token);

    /**
     * 获取用户收藏的线索id
     */
    @GET("mall-usercenter/collection/clueIds")
    Response<Model<CollectClueIdsModel>> getCollectClueIds();
}
