/*
 * Retrofit service for phone verification: it requests a code with a query parameter, verifies
 * phone and code in a form-encoded POST, and sends a POST with no parameters to sync
 * subscriptions. Each method returns a Response wrapping ModelNoData.
 */
package com.cylavik.framework.service.login;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiJava {

    /**
     * 获取验证码
     */
    @GET("clientc/verification/code")
    Response<ModelNoData> getVerificationCode(@Query("phone") String phone);

    /**
     * 校验验证码
     *
     * @param code 短信验证码
     */
    @FormUrlEncoded
    @POST("clientc/verification")
    Response<ModelNoData> verifyCode(@Field("phone") String phone, @Field("code") String code);

    @POST("clientc/subscribe/synchrSubscribe")
    Response<ModelNoData> synchrSubscribe();

}
