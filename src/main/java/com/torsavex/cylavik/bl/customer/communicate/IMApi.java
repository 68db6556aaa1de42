/*
 * Declares the chat endpoints: car cards and source lists are read by clue ids, the phone,
 * intention url and native entry are read through caller-built query maps, and a greeting and a
 * blacklist entry are posted as form fields. Paths are relative and resolve against the Retrofit
 * base url.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarCardModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarSourceModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.NativeImAb;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The IM (chat with dealers) API, created by Retrofit in CommunicateIMApiRetrofitModule. A map
 * or body argument is sent as the caller built it; calls return synchronously.
 */
public interface IMApi {

    /**
     * 加入隐私黑名单
     */
    @FormUrlEncoded
    @POST("clientc/im/privacy/blackList/add")
    Response<ModelNoData> addPrivacyBlackList(@Field("businessLine") String businessLine);

    /**
     * 浏览过的车源
     */
    @GET("clientc/im/browseList")
    Response<Model<List<ImCarSourceModel>>> getBrowseList(@Query("clueIds") String clueIds);

    /**
     * Takes the same clueIds query as getSendCar and parses into the same ImCarCardModel; only the
     * path differs.
     */
    @GET("clientc/im/carCard")
    Response<Model<ImCarCardModel>> getCarCard(@Query("clueIds") String clueIds);

    @GET("clientc/im/sendCar")
    Response<Model<ImCarCardModel>> getSendCar(@Query("clueIds") String clueIds);

    /**
     * 收藏的车源
     */
    @GET("clientc/im/storeList")
    Response<Model<List<ImCarSourceModel>>> getStoreList();

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value with an
     * exception when the request is built.
     */
    @GET("clientc/im/carPhone")
    Response<Model<String>> getCarPhone(@QueryMap Map<String, String> params);

    @GET("clientc/im/intentionUrl")
    Response<Model<String>> getIntentionUrl(@QueryMap Map<String, String> params);

    @GET("clientc/im/nativeUri")
    Response<Model<NativeImAb>> getNativeImUri(@QueryMap Map<String, String> params);

    /**
     * Same path as getNativeImUri, but the argument is serialized into the body by the configured
     * converter instead of being flattened into the query.
     */
    @POST("clientc/im/nativeUri")
    Response<Model<NativeImAb>> getNativeImUriByPost(@Body Object body);

    /**
     * Each map entry is sent as one url-encoded form field, and a null key or value makes request
     * building fail.
     */
    @FormUrlEncoded
    @POST("clientc/im/sayHello")
    Response<ModelNoData> postImSayHello(@FieldMap Map<String, String> params);
}
