/*
 * Declares the RTC room and mic endpoints as a Retrofit interface. GET methods send their inputs
 * as URL query parameters, either named one by one or taken whole from a map. POST methods marked
 * @FormUrlEncoded send theirs as form fields in the body. Results come back in the project's
 * Response type, with Model<T> carrying a parsed payload and ModelNoData where no payload type is
 * declared. RepositoryApplyMic, RepositoryCancelApply and RepositoryCheckCarProcess call applyMic,
 * cancelApply and checkCarProcess with the params their request methods collect.
 */
package com.torsavex.cylavik.bl.content.rtc;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigModel;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;
import com.torsavex.cylavik.bl.content.rtc.model.ExitInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcApplyVoiceModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionConfigModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcSlideInfoModel;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints of the RTC live service: room info and options, config, voice and mic,
 * slide info, exit info and reports. RtcRtcAPIRetrofitModule creates it.
 */
public interface RtcAPI {

    /**
     * Each of the four arguments becomes its own query parameter under the key in its annotation.
     */
    @GET("/rtc/room/info")
    Response<Model<RequestLookBean>> getRoomInfo(@Query("storeId") String storeId,
                                                 @Query("roomId") String roomId,
                                                 @Query("extra") String extra,
                                                 @Query("imUid") String imUid);

    /**
     * Both this and getCheckOptions parse into RtcOptionConfigModel and differ only in path, so
     * the same parameter map shape can be sent to either.
     */
    @GET("/rtc/room/options")
    Response<Model<RtcOptionConfigModel>> getRoomOptions(@QueryMap Map<String, String> params);

    @GET("/rtc/room/checkOptions")
    Response<Model<RtcOptionConfigModel>> getCheckOptions(@QueryMap Map<String, String> params);

    @GET("/rtc/config")
    Response<Model<RtcConfigModel>> getLiveConfig(@QueryMap Map<String, String> params);

    @GET("/rtc/room/carList")
    Response<Model<RtcCarInfo>> getLiveCarList(@QueryMap Map<String, String> params);

    /**
     * Takes imUid, roomId and extra as named query parameters, the same keys getRoomInfo uses,
     * without storeId.
     */
    @GET("/rtc/room/slideInfo")
    Response<Model<RtcSlideInfoModel>> getSlideInfo(@Query("imUid") String imUid,
                                                    @Query("roomId") String roomId,
                                                    @Query("extra") String extra);

    /**
     * Sent as a POST with the whole map as form fields; the reply carries no payload model.
     */
    @FormUrlEncoded
    @POST("/rtc/room/thumbUp")
    Response<ModelNoData> getThumbUp(@FieldMap Map<String, String> params);

    @GET("/rtc/room/voiceInfo")
    Response<Model<LiveVoiceInfoModel>> getVoiceInfo(@QueryMap Map<String, String> params);

    @GET("/rtc/room/saleWxPicture")
    Response<Model<AuthorVoiceInfoModel>> querySaleWXPicture(@QueryMap Map<String, String> params);

    @GET("/rtc/room/checkCarProcess")
    Response<Model<CheckCarProgressModel>> checkCarProcess(@QueryMap Map<String, String> params);

    /**
     * RepositoryApplyMic passes its params map here, never null, and the reply is parsed into
     * RtcApplyVoiceModel.
     */
    @FormUrlEncoded
    @POST("/rtc/mic/apply")
    Response<Model<RtcApplyVoiceModel>> applyMic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/rtc/mic/cancelApply")
    Response<ModelNoData> cancelApply(@retrofit2.http.Field("reserveId") String reserveId,
                                      @retrofit2.http.Field("reason") String reason,
                                      @retrofit2.http.Field("clueId") String clueId);

    @FormUrlEncoded
    @POST("/rtc/mic/status")
    Response<ModelNoData> postLiveMicStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/rtc/room/callExpert")
    Response<ModelNoData> postCallExpert(@FieldMap Map<String, String> params);

    /**
     * Like applyMic, a form POST that does return a payload, parsed into ExitInfoModel.
     */
    @FormUrlEncoded
    @POST("/rtc/room/exitInfo")
    Response<Model<ExitInfoModel>> postExitRoomInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/rtc/room/report")
    Response<ModelNoData> postLiveReport(@FieldMap Map<String, String> params);

    /**
     * Not form-encoded: the given object becomes the request body, converted by whatever converter
     * the Retrofit instance was built with.
     */
    @POST("/rtc/room/evaluate")
    Response<ModelNoData> submitEvaluate(@Body Object body);
}
