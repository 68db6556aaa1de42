/*
 * Retrofit interface for the call-request endpoint, which returns the call info as a string
 * payload.
 */
package com.torsavex.cylavik.bls.common;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 无线接口: 点击咨询/拨打电话信息
 */
public interface WXApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
     * the base URL. Each argument is sent as one form field.
     */
    @POST("/api/call_request")
    @FormUrlEncoded
    Response<Model<String>> requestCallInfo(
            @Field("phone_type") String phoneType,
            @Field("city_id") String cityId,
            @Field("channel") String channel,
            @Field("call_phone") String callPhone,
            @Field("from_source") String fromSource,
            @Field("self_phone") String selfPhone,
            @Field("car_id") String carId,
            @Field("extend_params") String extendParams
    );
}
