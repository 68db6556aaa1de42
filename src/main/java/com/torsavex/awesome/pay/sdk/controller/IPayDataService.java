/*
 * Retrofit description of the cashier endpoints. Each call returns an RxJava Observable that sends
 * its request only when subscribed, with every response wrapped in RemoteResponse and
 * BaseRespData. All paths are relative, so they resolve against the base URL supplied by
 * PayRequest.
 */
package com.torsavex.awesome.pay.sdk.controller;

import com.torsavex.awesome.pay.base.network.BaseRespData;
import com.torsavex.awesome.pay.base.network.RemoteResponse;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderData;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderReqData;
import com.torsavex.awesome.pay.sdk.bean.EBankOrderReqData;
import com.torsavex.awesome.pay.sdk.bean.PayInfoData;
import com.torsavex.awesome.pay.sdk.bean.PayModelReqData;
import com.torsavex.awesome.pay.sdk.bean.PayResultData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The POST calls send a JSON body. The channel-order and online-banking calls share one path and
 * differ only in body type. queryPayResult is a GET whose two values become query parameters, and
 * Retrofit leaves out any parameter whose value is null.
 */
public interface IPayDataService {

    // 下单接口
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("paym-cashier/client/create/channelOrder")
    Observable<RemoteResponse<BaseRespData<ChannelOrderData>>> createChannelOrder(@Body ChannelOrderReqData reqData);

    // 网银下单接口
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("paym-cashier/client/create/channelOrder")
    Observable<RemoteResponse<BaseRespData<ChannelOrderData>>> createEBankOrder(@Body EBankOrderReqData reqData);

    // App预支付下单接口
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("paym-cashier/client/app/appPayPre")
    Observable<RemoteResponse<BaseRespData<ChannelOrderData>>> createAppPayOrder(@Body ChannelOrderReqData reqData);

    //查询支付结果
    @GET("paym-cashier/client/search/payResult")
    Observable<RemoteResponse<BaseRespData<PayResultData>>> queryPayResult(@Query("requestSn") String requestSn,
                                                                     @Query("productType") String productType);

    // 获取支付方式（支付详情）
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("paym-cashier/client/search/payMode")
    Observable<RemoteResponse<BaseRespData<PayInfoData>>> queryPayMode(@Body PayModelReqData reqData);

}
