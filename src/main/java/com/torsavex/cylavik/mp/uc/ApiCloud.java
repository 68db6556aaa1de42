/*
 * Declares Retrofit endpoints for the user account. They cover requesting an SMS code and logging
 * in with it, logging out, checking login tokens, and fetching the user's collected and subscribed
 * clue ids and ad content. Each method returns the framework Response wrapping a model type. Form
 * posts send url-encoded fields, and the other methods pass query parameters or none.
 */
package com.torsavex.cylavik.mp.uc;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.galaxy.network.ModelString;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiCloud {

    /**
     * The no-store header keeps the SMS code request from being served from an HTTP cache.
     */
    @GET("mall-usercenter/user/code")
    @Headers("Cache-Control:no-store")
    Response<ModelNoData> fetchSmsCode(@Query("phone") String phone);

    /**
     * All eight values are sent as form fields in one POST.
     */
    @FormUrlEncoded
    @POST("mall-usercenter/user/login")
    Response<com.torsavex.galaxy.network.Model<ModelLoginInfo>> loginByPhone(
            @Field("phone") String phone, @Field("code") String code,
            @Field("login_app_key") String app_key, @Field("operator") String operator,
            @Field("access_token") String token, @Field("sdk_version") String sdk_version,
            @Field("req_id") String req_id, @Field("key_store") String keyStore
    );

    /**
     * The token is sent as a query parameter on a DELETE, because DELETE here has no form body.
     */
    @DELETE("mall-usercenter/user/logout")
    Response<ModelNoData> logout(@Query("token") String token);

    @GET("api/usercenter/alive-phone")
    Response<Model<UserService.ModelAlivePhone>> fetchAlivePhone(@Query("token") String token);

    @GET("mall-usercenter/collection/clueIds")
    Response<Model<CollectClueIdsModel>> fetchCollectClueIds();

    @GET("mall-usercenter/subscribe/listByCarSource")
    Response<Model<SubscribeClueIdsModel>> getSubscribeClueIds();

    @FormUrlEncoded
    @POST("user/privacy/logout")
    Response<Model<UserService.ModelWithOneToast>> logoutPrivacy(@Field("token") String token);

    @FormUrlEncoded
    @POST("mall-usercenter/user/verification")
    Response<ModelString<AutoLoginInfoModel>> verifyAutoLogin(@Field("token") String token);

    /**
     * The content of the given ad keys (e.g. "app_inside_update"), keyed by ad key.
     */
    @GET("/activity/content/batchSearch")
    Response<Model<Map<String, List<InnerUpdateModel>>>> getInnerUpdate(@QueryMap Map<String, String> queryParams);
}
