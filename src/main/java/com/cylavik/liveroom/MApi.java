/*
 * Declares the main-site endpoints the live room calls: car info and recommendation pages, votes,
 * barrage, activity ads, reminders, finished-session reviews, subscriptions, remarks and a seller
 * QR code. Retrofit turns each annotated method into one HTTP request. GET methods put their
 * arguments in the query string. The @FormUrlEncoded POST methods send their arguments as form
 * fields, or send every entry of the map in the case of subscribeLive. Paths without a leading
 * slash resolve under the base URL's path, while the two that begin with a slash resolve from the
 * host root. Every argument is a String, so callers format numbers such as page sizes and times
 * themselves, and a null argument leaves that parameter out of the request.
 */
package com.cylavik.liveroom;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.cylavik.liveroom.model.LiveActivityAdModel;
import com.cylavik.liveroom.model.LiveBarrageModel;
import com.cylavik.liveroom.model.LiveFinishVideoRecordBean;
import com.cylavik.liveroom.model.LivePreNextModel;
import com.cylavik.liveroom.model.LiveQuestionListModel;
import com.cylavik.liveroom.model.LiveRelatedCarListModel;
import com.cylavik.liveroom.model.LiveReminderListModel;
import com.cylavik.liveroom.model.LiveReviewListMode;
import com.cylavik.liveroom.model.LiveSimilarCarListModel;
import com.cylavik.liveroom.model.LiveVideoDetailModel;
import com.cylavik.liveroom.model.LiveVoteCarModel;
import com.cylavik.liveroom.model.LiveVotedCarsModel;
import com.cylavik.liveroom.model.SellerQrCodeModel;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the live room's main-site calls.
 */
public interface MApi {
    /**
     * 获取直播界面的车辆信息
     */
    @FormUrlEncoded
    @POST("live/car/info")
    Response<Model<LiveRelatedCarListModel>> getCarInfoById(@Field("sceneId") String sceneId,
                                                            @Field("groupId") String groupId,
                                                            @Field("clueIds") String clueIds);

    /**
     * 直播推荐列表数据
     */
    @GET("live/carListPage")
    Response<Model<LiveRelatedCarListModel>> getCarListPage(@Query("groupId") String groupId,
                                                            @Query("sceneId") String sceneId,
                                                            @Query("pageSize") String pageSize,
                                                            @Query("lastClueId") String lastClueId);

    /**
     * 通知经销商
     */
    @FormUrlEncoded
    @POST("/user/im/notify/dealer")
    Response<ModelNoData> getImNotifyDealer(@Field("clueId") String clueId,
                                            @Field("dealerId") String dealerId,
                                            @Field("type") String type,
                                            @Field("time") String time,
                                            @Field("groupId") String groupId,
                                            @Field("sceneId") String sceneId);

    /**
     * Returns the clue ids already voted for in the scene.
     */
    @GET("livevote/listClueIds")
    Response<Model<LiveVotedCarsModel>> getListClueIds(@Query("sceneId") String sceneId);

    /**
     * Paged activity ads of the live room.
     */
    @GET("live/activityAd")
    Response<Model<LiveActivityAdModel>> getLiveActivityAd(@Query("sceneId") String sceneId,
                                                           @Query("groupId") String groupId,
                                                           @Query("pageNum") String pageNum,
                                                           @Query("pageSize") String pageSize);

    /**
     * Reads barrage entries for one scene. startTime is sent exactly as the caller formats it, so
     * it must already be in whatever format the server reads. Passing null drops that parameter
     * and leaves only sceneId in the query string.
     */
    @GET("live/barrage/list")
    Response<Model<LiveBarrageModel>> getLiveBarrageList(@Query("sceneId") String sceneId,
                                                         @Query("startTime") String startTime);

    /**
     * Fetches the LivePreNextModel for a scene inside a group. Both ids travel as query
     * parameters, so neither needs form encoding, and a null id is simply left out of the URL.
     */
    @GET("live/pre-next")
    Response<Model<LivePreNextModel>> getLivePreNext(@Query("sceneId") String sceneId,
                                                     @Query("groupId") String groupId);

    /**
     * 复看车辆列表
     */
    @GET("live/reviewCarList")
    Response<Model<LiveReviewListMode>> getLiveReviewCarList(@Query("sceneId") String sceneId);

    /**
     * The leading slash makes this path resolve from the host root rather than under the base
     * URL's path.
     */
    @FormUrlEncoded
    @POST("/api/live/qrCode")
    Response<Model<SellerQrCodeModel>> getLiveSellerQrCode(@Field("city_id") String cityId,
                                                           @Field("live_city_id") String liveCityId,
                                                           @Field("qr_code_type") String qrCodeType,
                                                           @Field("strategy") String strategy,
                                                           @Field("anchor") String anchor,
                                                           @Field("remark") String remark);

    /**
     * Uses the same request shape as getLivePreNext, with sceneId and groupId in the query string,
     * but calls live/list-detail and parses the reply into a LiveVideoDetailModel, so one pair of
     * ids serves both calls.
     */
    @GET("live/list-detail")
    Response<Model<LiveVideoDetailModel>> getLiveVideoDetail(@Query("sceneId") String sceneId,
                                                             @Query("groupId") String groupId);

    /**
     * Sends no parameters, so nothing in the request ties the returned question list to a scene,
     * group or page, and every call hits the same URL.
     */
    @GET("live/questions")
    Response<Model<LiveQuestionListModel>> getQuestions();

    /**
     * sceneIds carries several scene ids in one string.
     */
    @GET("live/reminderlist")
    Response<Model<LiveReminderListModel>> getReminderList(@Query("sceneIds") String sceneIds);

    /**
     * 复看相似车
     */
    @GET("live/car/reviewSimilar")
    Response<Model<LiveSimilarCarListModel>> getReviewSimilarCarList(@Query("sceneId") String sceneId,
                                                                     @Query("pageNumber") String pageNumber,
                                                                     @Query("pageSize") String pageSize);

    /**
     * 首页直播 上方人气王
     */
    @GET("live/topVote")
    Response<Model<LiveRelatedCarListModel>> getTopVoteCarInfo(@Query("sceneId") String sceneId);

    /**
     * Paged list of finished live sessions for a group.
     */
    @GET("live/reviewlist")
    Response<Model<LiveFinishVideoRecordBean>> getVideoRecordList(@Query("pageSize") String pageSize,
                                                                  @Query("pageNumber") String pageNumber,
                                                                  @Query("groupId") String groupId);

    /**
     * 直播中 悬浮预约提交
     */
    @FormUrlEncoded
    @POST("live/subscribe")
    Response<ModelNoData> subscribeLive(@FieldMap Map<String, String> params);

    /**
     * Sends a form POST carrying only sceneId. Its path uses the clientc/ prefix rather than live/
     * but still resolves relative to the base URL. ModelNoData means the caller learns only
     * whether the wrapper reports success and gets no payload to read.
     */
    @FormUrlEncoded
    @POST("clientc/live/appointment")
    Response<ModelNoData> postLiveAppointment(@Field("sceneId") String sceneId);

    /**
     * Sends a form POST of the scene, user, token and car ids to live/deposit/remark. The field
     * keys are the names the server reads, so imuid keeps its lowercase spelling here even though
     * LiveRoomApi sends imUid in its calls.
     */
    @FormUrlEncoded
    @POST("live/deposit/remark")
    Response<ModelNoData> saveRemark(@Field("sceneId") String sceneId,
                                     @Field("imuid") String imuid,
                                     @Field("token") String token,
                                     @Field("clueId") String clueId);

    /**
     * 发送弹幕
     */
    @FormUrlEncoded
    @POST("live/send/barrage")
    Response<ModelNoData> sendLiveBarrage(@Field("jwtToken") String jwtToken,
                                          @Field("content") String content,
                                          @Field("sendSecond") String sendSecond,
                                          @Field("sceneId") String sceneId);

    /**
     * Votes for one car in one live scene.
     */
    @GET("livevote/vote")
    Response<Model<LiveVoteCarModel>> voteLiveCar(@Query("sceneId") String sceneId,
                                                  @Query("clueId") String clueId);
}
