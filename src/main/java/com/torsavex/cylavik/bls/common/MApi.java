/*
 * Declares the main business HTTP endpoints as a Retrofit interface: configuration, clue reports,
 * adding and removing collects, list bubbles, finance ads, chat info and seen status. Form-encoded
 * POSTs send a field map built by the caller as the request body. GETs put their arguments in the
 * query string.
 */
package com.torsavex.cylavik.bls.common;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bls.common.model.CarListBubbleModel;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.model.FinanceInfoModel;
import com.torsavex.cylavik.bls.common.model.SeenModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MApi {

    @GET("configure/config")
    Response<Model<ConfigureModel>> getConfigure();

    @FormUrlEncoded
    @POST("clue/report")
    Response<ModelNoData> reportClues(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("collect/add")
    Response<ModelNoData> addCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("collect/remove")
    Response<ModelNoData> removeCollect(@FieldMap Map<String, String> params);

    /**
     * Each value goes as a single query parameter, and Retrofit leaves out a query parameter whose
     * value is null.
     */
    @GET("list/bubble")
    Response<Model<CarListBubbleModel>> getBubbleList(@Query("pageList") String pageList, @Query("recallScene") String recallScene);

    @GET("finance/ad")
    Response<Model<FinanceInfoModel>> getFinanceAd(@QueryMap Map<String, String> params);

    /**
     * 聊天信息接口
     */
    @GET("/user/customer/clientUc/im")
    Response<Model<String>> getCustomerClientUcIm(@QueryMap Map<String, String> params);

    /**
     * auctionItemIds travels as one string in a single query parameter, so the caller joins any
     * list of ids before calling.
     */
    @GET("seen/new")
    Response<Model<SeenModel>> getSeenNewData(@Query("auctionItemIds") String auctionItemIds);
}
