package com.cylavik.framework.service.appointment;

import com.cylavik.android.network.Model;

import java.util.Map;

import common.base.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the car appointment (预约看车) dialog.
 */
public interface Api {

    /**
     * 检查城市是否可预约
     */
    @GET("clientc/appointment/checkCity")
    Response<Model<ModelCheckCity>> checkCity(@Query("cityId") String cityId);

    /**
     * 提交预约，参数原样作为表单字段
     */
    @FormUrlEncoded
    @POST("clientc/appointment/commit")
    Response<Model<ModelAppointCommitResult>> commitAppointment(@FieldMap Map<String, String> params);

    /**
     * 预约弹窗信息
     */
    @GET("clientc/appointment/detail")
    Response<Model<ModelDetailAppointment>> getAppointmentDetail(@Query("clueId") String clueId);
}
