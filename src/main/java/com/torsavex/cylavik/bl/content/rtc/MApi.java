/*
 * Each method returns the Response wrapper directly; RepositoryAddReduceRemind, for one, calls
 * addReduceRemind through its api field from performRequest. Every path starts with a slash, which
 * Retrofit resolves from the root of the base URL's host, dropping any path the base URL has.
 */
package com.torsavex.cylavik.bl.content.rtc;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarItemModel;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;
import com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmPopModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints of the main API used by the live room: car cards, coupons, gifts, price
 * reminders, feedback questions and confirm-car actions. RtcMApiRetrofitModule creates it.
 */
public interface MApi {

    /**
     * AVR-用户添加降价提醒
     */
    @FormUrlEncoded
    @POST("/live/reduceRemind/add")
    Response<ModelNoData> addReduceRemind(@FieldMap Map<String, String> params);

    /**
     * AVR-用户删除降价提醒
     */
    @FormUrlEncoded
    @POST("/live/reduceRemind/delete")
    Response<ModelNoData> deleteReduceRemind(@retrofit2.http.Field("clueIds") String clueIds,
                                             @retrofit2.http.Field("extra") String extra);

    @GET("/live/carCardInfo")
    Response<Model<RtcCarItemModel>> getCarCardInfo(@Query("clueId") String clueId,
                                                    @Query("roomId") String roomId,
                                                    @Query("extra") String extra);

    /**
     * AVR-获取优惠券信息
     */
    @GET("/live/couponInfo")
    Response<Model<RtcCollectCouponModel>> getCouponInfo(@QueryMap Map<String, String> params);

    @GET("/live/giftInfo")
    Response<Model<GiftInfoModel>> getGiftInfo(@QueryMap Map<String, String> params);

    @GET("/live/roomCarList")
    Response<Model<RtcCarInfo>> getLiveRoomCarList(@QueryMap Map<String, String> params);

    @GET("/live/questionList")
    Response<Model<FeedBackModel>> getQuestionList(@Query("roomId") String roomId);

    /**
     * The data part is typed only as Object.
     */
    @GET("/live/userCallInfo")
    Response<Model<Object>> getUserCallInfo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/live/submitAction")
    Response<Model<RtcConfirmPopModel>> postSubmitAction(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/live/saveCoupon")
    Response<Model<RtcCollectCouponModel>> saveCoupon(@FieldMap Map<String, String> params);

    @POST("/live/submitQuestionList")
    Response<ModelNoData> submitQuestionList(@Body Object body);
}
