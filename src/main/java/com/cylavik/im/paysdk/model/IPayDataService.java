/*
 * Declares the two Retrofit POST calls of the cashier flow, both sending a JSON body. getPayMode
 * sends a PayModelReqData and returns payment info such as amount, remaining time, pay modes and
 * cost lines. getchannelOrder sends a ChannelOrderReqData and returns the order id and app data
 * for a channel. Each reply is wrapped in RemoteResponse and then BaseRespData, and the paths
 * resolve against the Retrofit base URL.
 */
package com.cylavik.im.paysdk.model;

import com.cylavik.im.httplib.response.RemoteResponse;
import com.cylavik.im.paysdk.model.bean.BaseRespData;
import com.cylavik.im.paysdk.model.bean.ChannelOrderData;
import com.cylavik.im.paysdk.model.bean.ChannelOrderReqData;
import com.cylavik.im.paysdk.model.bean.PayInfoData;
import com.cylavik.im.paysdk.model.bean.PayModelReqData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IPayDataService {

    /**
     *获取支付流程中需要的各种信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("paym-cashier/client/search/payMode")
    Call<RemoteResponse<BaseRespData<PayInfoData>>> getPayMode(@Body PayModelReqData reqData);

    /**
     * 获取支付流水号和sign等信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("paym-cashier/client/create/channelOrder")
    Call<RemoteResponse<BaseRespData<ChannelOrderData>>> getchannelOrder(@Body ChannelOrderReqData reqData);
}
