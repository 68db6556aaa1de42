/*
 * Declares two form-encoded login requests whose replies both parse into LoginBean: one with
 * username and password, one keyed by a token. The two use different key styles on the wire. login
 * uses snake_case keys such as login_type and device_id, while logincallback uses camelCase keys
 * such as loginAppType and deviceId.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.bean.LoginBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ILoginDataService {

    @FormUrlEncoded
    @POST("account/login")
    Call<RemoteResponse<LoginBean>> login(@Field("username") String username,
                                                 @Field("password") String password,
                                                 @Field("login_type") String loginType,
                                                 @Field("login_app_type") String loginAppType,
                                                 @Field("login_ip") String loginIp,
                                                 @Field("device_id")String deviceId,
                                                 @Field("device_ext")String deviceExt
                                                          );

    /**
     * Sends camelCase keys, including deviceId and deviceExt, which login sends as device_id and
     * device_ext.
     */
    @FormUrlEncoded
    @POST("account/login/callback")
    Call<RemoteResponse<LoginBean>> logincallback(@Field("token") String token,
                                                  @Field("deviceId") String deviceId,
                                                  @Field("deviceExt") String deviceExt,
                                                  @Field("clientType") String clientType,
                                                  @Field("appId") String appId,
                                                  @Field("loginAppType") String loginAppType,
                                                  @Field("clientVersion") String clientVersion

    );
}
