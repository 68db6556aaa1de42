package com.cylavik.detail;

import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.model.CouponListModel;
import com.cylavik.detail.model.CouponReceiveModel;

import common.base.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The detail module's PHP API, created by Retrofit in DetailApiPhpRetrofitModule. Calls return
 * synchronously; the repositories run them on their executor.
 */
public interface ApiPhp {

    /**
     * 车源可领优惠券列表
     */
    @GET("coupon/list")
    Response<Model<CouponListModel>> getCouponList(@Query("clue_id") String clueId,
                                                   @Query("subsidyVersion") String subsidyVersion);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("coupon/receive")
    Response<Model<CouponReceiveModel>> receiveCoupon(@Field("clue_id") String clueId,
                                                      @Field("couponId") String couponId,
                                                      @Field("subsidyVersion") String subsidyVersion);

    /**
     * 预约下单
     */
    @FormUrlEncoded
    @POST("appointment/createOrder")
    Response<ModelNoData> createAppointmentOrder(@Field("action") String action,
                                                 @Field("clueId") String clueId);
}
