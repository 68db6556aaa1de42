/*
 * Retrofit description of the cashier backend: two JSON POST calls and one GET, each returning an
 * RxJava Observable of RemoteResponse that wraps BaseRespData with the typed payload.
 */
package com.cylavik.im.paysdk.controller;

import com.cylavik.im.paysdk.bean.ChannelOrderData;
import com.cylavik.im.paysdk.bean.ChannelOrderReqData;
import com.cylavik.im.paysdk.bean.PayInfoData;
import com.cylavik.im.paysdk.bean.PayModelReqData;
import com.cylavik.im.paysdk.bean.PayResultData;
import com.cylavik.im.paysdk.paybase.network.BaseRespData;
import com.cylavik.im.paysdk.paybase.network.RemoteResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IPayDataService {
    /**
     * Explicit JSON content type for the serialized PayModelReqData body.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("paym-cashier/client/search/payMode")
    Observable<RemoteResponse<BaseRespData<PayInfoData>>> queryPayMode(@Body PayModelReqData reqData);

    /**
     * Same JSON header, and the body is ChannelOrderReqData.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("paym-cashier/client/create/channelOrder")
    Observable<RemoteResponse<BaseRespData<ChannelOrderData>>> createChannelOrder(@Body ChannelOrderReqData reqData);

    /**
     * GET sends requestSn and productType as query parameters, with no body.
     */
    @GET("paym-cashier/client/search/payResult")
    Observable<RemoteResponse<BaseRespData<PayResultData>>> queryPayResult(@Query("requestSn") String requestSn, @Query("productType") String productType);
}
