/*
 * Retrofit declaration of the cashier endpoints for querying a payment result, fetching the pay
 * modes on offer and creating a channel order. Paths are relative, so they resolve against
 * whatever base URL the Retrofit instance is built with. Each method returns an unexecuted Call
 * whose body is a RemoteResponse wrapping a BaseRespData envelope, and nothing is sent until the
 * caller executes or enqueues it.
 */
package com.cylavik.im.paysdk.paybase.service;

import com.cylavik.im.httplib.response.RemoteResponse;
import com.cylavik.im.paysdk.paybase.model.bean.BaseRespData;
import com.cylavik.im.paysdk.paybase.model.bean.ChannelOrderData;
import com.cylavik.im.paysdk.paybase.model.bean.ChannelOrderReqData;
import com.cylavik.im.paysdk.paybase.model.bean.PayInfoData;
import com.cylavik.im.paysdk.paybase.model.bean.PayModelReqData;
import com.cylavik.im.paysdk.paybase.model.bean.PayResultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IPayDataService {
    @GET("paym-cashier/client/search/payResult")
    Call<RemoteResponse<BaseRespData<PayResultData>>> queryOrder(@Query("requestSn") String orderId, @Query("productType") String productType);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("paym-cashier/client/search/payMode")
    Call<RemoteResponse<BaseRespData<PayInfoData>>> getPayMode(@Body PayModelReqData payModelReqData);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("paym-cashier/client/create/channelOrder")
    Call<RemoteResponse<BaseRespData<ChannelOrderData>>> getchannelOrder(@Body ChannelOrderReqData channelOrderReqData);

}
