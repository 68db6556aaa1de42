/*
 * Declares the Retrofit endpoints for the main client server: config and A/B data, the user
 * center, home tabs, live rooms, car sources, feedback and seller deal records. Paths without a
 * leading slash are appended to the base URL's path, so with a base ending in /api/ the path
 * live/list becomes /api/live/list. getLivePrizeList and getLiveReward start with a slash and
 * resolve from the host root instead. Several paths come from NewCylavikRepository constants or
 * SHARE_LINK, so editing those moves the request. The last four methods use
 * com.cylavik.android.network.Model rather than the imported Model.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.network.model.AppBeginModel;
import com.oblalor.android.network.model.MySubscribeModel;
import com.oblalor.android.network.model.NewDealRecordsModel;
import com.oblalor.android.network.model.sell.SellCarIntentionModel;
import com.oblalor.android.network.model.FeedbackPostModel;
import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.network.model.NewImModel;
import com.oblalor.android.network.model.PasswordShareInfoModel;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.network.model.home.CommentsModel;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.oblalor.android.network.model.home.HomeOwnerOrderModel;
import com.oblalor.android.network.model.home.HomeRecommendLiveModel;
import com.oblalor.android.network.model.home.HomeUserBehaviorModel;
import com.oblalor.android.network.model.home.HomeUserContactAuthModel;
import com.oblalor.android.network.model.home.PlateCityPopupModel;
import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.oblalor.android.network.model.liveroom.FollowAnchorModel;
import com.oblalor.android.network.model.liveroom.LiveAnchorListModel;
import com.oblalor.android.network.model.liveroom.LiveFinishVideoRecordBean;
import com.oblalor.android.network.model.liveroom.LiveListModel;
import com.oblalor.android.network.model.liveroom.LiveOptionsModel;
import com.oblalor.android.network.model.liveroom.LivePrizeListModel;
import com.oblalor.android.network.model.liveroom.LiveQuestionListModel;
import com.oblalor.android.network.model.liveroom.LiveReminderListModel;
import com.oblalor.android.network.model.liveroom.LiveReviewListMode;
import com.oblalor.android.network.model.liveroom.ShareLinkModel;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;
import com.oblalor.android.network.model.owner.CenterModel;
import com.oblalor.android.network.model.owner.HistoryDealModel;
import com.oblalor.android.network.model.owner.MyCarModel;
import com.oblalor.android.network.model.startup.StartUpInfoModel;
import com.oblalor.android.network.model.video.LiveBarrageModel;
import com.oblalor.android.network.model.video.LivePreNextModel;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.model.video.LiveSimilarCarListModel;
import com.oblalor.android.network.model.video.LiveVideoDetailModel;
import com.oblalor.android.network.model.video.LiveVoteCarModel;
import com.oblalor.android.network.model.video.LiveVotedCarsModel;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.network.model.videocall.VideoCallDetailModel;
import com.oblalor.android.network.model.videocall.VoiceCallContentModel;
import com.oblalor.android.network.model.videocall.VoiceCallPptImgModel;
import com.cylavik.framework.core.service.AbTestService;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * SERVER接口集合
 *
 */
public interface NewCylavikApi {
    String SHARE_LINK = "live/share-link";


    /**
     * Form POST where each map entry becomes one url-encoded field, so the caller's map fully
     * decides the body; Retrofit rejects a map that holds a null key or value.
     */
    @FormUrlEncoded
    @POST("usercenter/add-car")
    Response<Model<ModelNoData>> addCar(@FieldMap Map<String, String> fieldMap);

    /**
     * abTest
     */
    @GET("configure/abTest")
    Response<ModelString<AbTestService.AbTestWrapper>> getAbTest();

    /**
     * 首页广告
     */
    @GET("top/active")
    Response<Model<StartUpInfoModel>> getStartUpInfo(@Query("android_id") String androidId,
                                                     @Query("is_generated") String mCanGenerate,
                                                     @Query("ua") String userAgent,
                                                     @Query("mediaTraceId") String mediaTraceId,
                                                     @Query("oaid") String oaid,
                                                     @Query("subPackageChannel") String channel);

    /**
     * 获取配置信息
     */
    @GET("configure/config")
    Response<Model<ConfigureModel>> getConfigure();

    /**
     * 获取车主工具箱
     *
     * @param entry       实验参数
     * @param isSimple
     * @param detailLevel 车主工具箱改版版本
     * @param barVersion  底部用户中心改版版本
     */
    @GET("usercenter/menu")
    Response<Model<CenterModel>> getUserCenterMenu(@Query("type") String entry, @Query("simpleDetail") String isSimple,
                                                   @Query("detailVersion") String detailLevel, @Query("barABTest") String barVersion);

    /**
     * 我的车辆
     * 首页车主系列
     */
    @GET("order")
    Response<Model<MyCarModel>> getMyCarOrders(@Query(value = "type") String DataReportConstants);

    /**
     * Unlike most methods here, both ids are primitive longs, so they can't be null and are always
     * sent; sceneId 42 and groupId 7 give ?sceneId=42&groupId=7.
     */
    @GET(SHARE_LINK)
    Response<Model<ShareLinkModel>> getLiveShareLink(@Query("sceneId") long sceneId, @Query("groupId") long groupId);


    /**
     *生意参谋
     */
    @GET("deal-record/")
    Response<Model<HistoryDealModel>> getDealRecord(@Query("tagId") String tagId);

    /**
     * 直播定金备注
     */
    @FormUrlEncoded
    @POST("live/deposit/remark")
    Response<ModelNoData> submitDepositRemark(
            @Field("sceneId") String sceneId,
            @Field("imuid") String imid,
            @Field("token") String token,
            @Field("clueId") String clueId
    );

    /**
     * 获取偏好设置
     */
    @GET("live/options")
    Response<Model<LiveOptionsModel>> getLiveOptions();

    /**
     * All ids travel in one sceneIds value, so the caller must join several ids into one string
     * itself, and Retrofit URL-encodes that whole string.
     */
    @GET("live/reminderlist")
    Response<Model<LiveReminderListModel>> getLiveReminderList(@Query("sceneIds") String sceneIds);

    /**
     * 添加直播提醒
     */
    @GET("live/add-reminder")
    Response<ModelNoData> addLiveReminder(@Query("sceneId") String sceneId);

    /**
     * Form POST under the clientc prefix with a single field; if sceneId is null, Retrofit leaves
     * the field out of the body.
     */
    @FormUrlEncoded
    @POST("clientc/live/appointment")
    Response<ModelNoData> appointLive(@Field("sceneId") String sceneId);

    /**
     * Takes no parameters, so every call sends the same request.
     */
    @GET("live/questions")
    Response<Model<LiveQuestionListModel>> getLiveQuestions();

    /**
     * startTime is sent as a string; if it is null, Retrofit drops that parameter and sends only
     * sceneId.
     */
    @GET("live/barrage/list")
    Response<Model<LiveBarrageModel>> getLiveBarrageList(@Query("sceneId") String sceneId, @Query("startTime") String startTime);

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
     * Both ids are query values, and a null one is dropped from the URL rather than sent empty.
     */
    @GET("livevote/vote")
    Response<Model<LiveVoteCarModel>> getLiveVote(@Query("sceneId") String sceneId,
                                                  @Query("clueId") String clueId);

    /**
     * 获取车源详情跳转的im的信息
     */
    @GET("im/getIm")
    Response<Model<NewImModel>> getIm(@QueryMap Map<String, String> imParams);

    /**
     * 直播中 悬浮预约提交
     */
    @FormUrlEncoded
    @POST("live/subscribe")
    Response<ModelNoData> subscribeLive(@FieldMap Map<String, String> params);

    /**
     * 直播列表
     */
    @GET("live/list")
    Response<Model<LiveListModel>> getLiveList(@QueryMap Map<String, String> params);

    /**
     * 周边上新
     */
    @GET("live/recommend")
    Response<Model<LiveListModel>> getLiveRecommendList(@Query("pageSize")String pageSize,
                                                        @Query("pageNumber")String version,
                                                        @Query("playStatus")String equipmentId);
    /**
     * Uses the same sceneId and groupId query keys as getLivePreNext and getLivePrizeList, all as
     * strings.
     */
    @GET("live/list-detail")
    Response<Model<LiveVideoDetailModel>> getLiveListDetail(@Query("sceneId")String sceneId,
                                                            @Query("groupId")String groupId);

    /**
     * 相似车
     */
    @GET("live/car/similarCar")
    Response<Model<LiveSimilarCarListModel>> getSimilarCarLive(@Query("sceneId")String sceneId,
                                                               @Query("pageNumber")String pageNumber,
                                                               @Query("pageSize")String pageSize);

    /**
     * 复看相似车
     */
    @GET("live/car/reviewSimilar")
    Response<Model<LiveSimilarCarListModel>> getReviewSimilarCar(@Query("sceneId")String sceneId,
                                                                 @Query("pageNumber")String pageNumber,
                                                                 @Query("pageSize")String pageSize);

    /**
     * 直播推荐列表数据
     */
    @GET("live/carListPage")
    Response<Model<LiveRelatedCarListModel>> getLiveCarList(@Query("groupId")String groupId,
                                                            @Query("sceneId")String sceneId,
                                                            @Query("pageSize")String pageSize,
                                                            @Query("lastClueId")String lastClueId);

    /**
     * 复看车辆列表
     */
    @GET("live/reviewCarList")
    Response<Model<LiveReviewListMode>> getLiveReviewCarList(@Query("sceneId")String sceneId);

    /**
     * Shares the livevote path prefix with getLiveVote but sends only sceneId.
     */
    @GET("livevote/listClueIds")
    Response<Model<LiveVotedCarsModel>> getLiveVotedCars(@Query("sceneId") String sceneId);

    /**
     * 获取预览诊车信息
     */
    @GET("live/specialList")
    Response<Model<LiveRelatedCarListModel>> getLiveSpecialList(@Query("sceneId") String sceneId);

    /**
     * 搜索查询推荐
     */
    @FormUrlEncoded
    @POST(NewCylavikRepository.SCENE_GUESS_YOU_WANT)
    Response<Model<SearchRecommendModel>> getSearchRecommend(@FieldMap Map<String, String> body);

    /**
     * Uses the same barABTest query key as getUserCenterMenu; isDiversion is sent as a plain
     * string value.
     */
    @GET("car-source/collection/window")
    Response<Model<CollectSuccessModel>> getCollectWindow(@Query("clueId") String clueId, @Query("isDiversion") String isDiversion,  @Query("barABTest") String barVersion);
    /**
     * 首页直播 上方人气王
     */
    @GET("live/topVote")
    Response<Model<LiveRelatedCarListModel>> getLiveTopVote(@Query("sceneId") String sceneId);

    /**
     * 获取直播间上方的轮播条数据
     */
    @GET("/api/live/prizeList")
    Response<Model<LivePrizeListModel>> getLivePrizeList(@Query("sceneId") String sceneId,
                                                         @Query("groupId") String groupId);

    /**
     * 直播间奖励
     */
    @GET("/api/live/reward")
    Response<Model<ModelString>> getLiveReward(@Query("sceneId")String sceneId,
                                               @Query("groupId")String groupId,
                                               @Query("viewDuration")String viewDuration,
                                               @Query("prizedTimes")String prizedTimes);

    /**
     * 获取直播界面的车辆信息
     */
    @FormUrlEncoded
    @POST(NewCylavikRepository.LIVE_CAR_INFO)
    Response<Model<LiveRelatedCarListModel>> getLiveCarInfo(@Field("sceneId") String sceneId,
                                                            @Field("groupId") String groupId,
                                                            @Field("clueIds") String clueIds);
    /**
     * 获取车辆手机号
     */
    @GET("car-source/carPhone")
    Response<Model<String>> getCarPhone(@Query("clueId") String clueId);

    /**
     * URL paths are case-sensitive, so the CarInSell segment is sent exactly as written here.
     */
    @GET("CarInSell/list")
    Response<Model<HomeOwnerOrderModel>> getCarInSellList();


    /**
     * The data field is a list, so the converter needs the full generic type; Retrofit reads it
     * from this declared return type, so those type arguments must stay.
     */
    @GET("recommend/user2car")
    Response<Model<List<BaseCarSourceModel>>> getUser2CarRecommend();

    /**
     * type is the only query value; a null type omits the key entirely.
     */
    @GET("live/queryAllSubscribe")
    Response<Model<FollowAnchorModel>> getFollowAnchorList(@Query("type") String type);

    /**
     * The Java parameter pageNum is sent under the key pageNumber; only the key in the annotation
     * reaches the server.
     */
    @GET("live/rankList")
    Response<Model<LiveAnchorListModel>> getLiveRankList(@Query("pageSize") String pageSize,
                                                         @Query("pageNumber") String pageNum);

    /**
     * Takes the ids as strings, while getLiveShareLink takes the same keys as longs, so callers
     * holding one form must convert to the other.
     */
    @GET("live/pre-next")
    Response<Model<LivePreNextModel>> getLivePreNext(@Query("sceneId") String sceneId,
                                                     @Query("groupId") String groupId);

    /**
     * A GET that performs an action; the response is typed as ModelNoData, so no data payload is
     * parsed.
     */
    @GET("hometab/closeCell")
    Response<ModelNoData> closeHomeCell(@Query("cellType") String cellType, @Query("optKey") String optKey);


    /**
     * Paged by pageNumber, with prevCount sent alongside; both are strings passed to the server
     * unchanged.
     */
    @GET("hometab/cartab")
    Response<Model<HomeDRecommendCardListModel>> getHomeDRecommendCards(@Query("pageNumber") String pageNumber,
                                                                        @Query("prevCount") String prevCount);

    /**
     * Takes no parameters; only the HomeUserBehaviorModel response type ties it to its callers.
     */
    @GET("recommend/userbehavior")
    Response<Model<HomeUserBehaviorModel>> getUserBehavior();

    /**
     * The index_page segment is sent with its underscore exactly as written.
     */
    @GET("auth/index_page")
    Response<Model<HomeUserContactAuthModel>> getAuthIndexPage();

    /**
     * Form POST with three fields sent under the keys phone, description and category_id; a null
     * argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("common/feedback/addFeedback")
    Response<Model<FeedbackPostModel>> addFeedback(@Field("phone") String phone,
                                                   @Field("description") String description,
                                                   @Field("category_id") String category_id);

    /**
     * 获取口令分享信息
     */
    @GET(NewCylavikRepository.HADES_SHARE_INFO)
    Response<Model<PasswordShareInfoModel>> getSharePasswordInfo(@Query("sharePassword") String sharePassword);

    /**
     * 获取首页推荐直播模块数据
     */
    @GET("hometab/live")
    Response<Model<HomeRecommendLiveModel>> getHomeLive(@Query("pageNumber") String pageNumber);

    /**
     * Pages with the same pageSize and pageNumber keys as getLiveRankList and also sends groupId,
     * all as string query values.
     */
    @GET("live/reviewlist")
    Response<Model<LiveFinishVideoRecordBean>> getLiveReviewList(@Query("pageSize")String pageSize,
                                                                 @Query("pageNumber")String pageNumber,
                                                                 @Query("groupId")String groupId);

    /**
     * 车源PPT
     */
    @GET(NewCylavikRepository.CAR_SOURCE_PPT)
    Response<Model<VoiceCallContentModel>> getPptContent(@Query("clueId") String clueId);

    /**
     * Path comes from NewCylavikRepository.GET_RTC_DETAIL; the clue id goes under the snake_case
     * key clue_id, not the clueId used by most other methods.
     */
    @GET(NewCylavikRepository.GET_RTC_DETAIL)
    Response<Model<RtcDetailModel>> getViewCarRtc(@Query("viewType") String viewType,@Query("clue_id") String clue_id);

    /**
     * Takes no parameters and shares the configure path prefix with getConfigure and getAbTest.
     */
    @GET("configure/plateCityPopup")
    Response<Model<PlateCityPopupModel>> getPlateCityPopup();

    /**
     * Sends all four values in the query string of a GET whose response carries no data; any null
     * value is omitted.
     */
    @GET("clues/buy/increase/app")
    Response<ModelNoData> increaseBuyClue(@Query("cluePosition") String cluePosition,
                                          @Query("clueId") String clueId,
                                          @Query("dealerId") String dealerId,
                                          @Query("cpcTag") String cpcTag);


    /**
     * Returns the same HomeDRecommendCardListModel as getHomeDRecommendCards, paged by pageNumber
     * but without prevCount.
     */
    @GET("hometab/subsidy")
    Response<Model<HomeDRecommendCardListModel>> getHomeSubsidy(@Query("pageNumber") String pageNumber);

    /**
     * 看车电话协商
     */
    @GET(NewCylavikRepository.GET_PREPAY_DETAIL)
    Response<Model<VideoCallDetailModel>> getPrepayDetail(@Query("clue_id") String clue_id);

    /**
     * 订单评论
     */
    @GET("order/comments")
    Response<Model<CommentsModel>> getOrderComments();

    /**
     * 语音ppt image
     */
    @GET(NewCylavikRepository.VIEW_PPT_IMAGE)
    Response<Model<VoiceCallPptImgModel>> getPptImages(@Query("clue_id") String clue_id);

    /**
     * 反馈类型列表
     */
    @GET("common/feedback/type")
    Response<Model<List<FeedbackTypeModel>>> getFeedbackTypes();

    /**
     * App启动信息
     */
    @GET("clientc/app/begin")
    Response<com.cylavik.android.network.Model<AppBeginModel>> appBegin(@Query("guid") String guid);

    /**
     * 我的订阅列表
     */
    @GET("clientc/subscribe/list")
    Response<com.cylavik.android.network.Model<List<MySubscribeModel>>> getMySubscribeList(@Query("lat") String lat,
                                                                                          @Query("lng") String lng);

    /**
     * 成交记录查询
     */
    @GET("seller/deal-record/list")
    Response<com.cylavik.android.network.Model<NewDealRecordsModel>> getDealRecords(@QueryMap Map<String, String> params);

    /**
     * 卖车意向
     */
    @GET("seller/deal-record/sellCarIntention")
    Response<com.cylavik.android.network.Model<SellCarIntentionModel>> getSellCarIntention();
}
