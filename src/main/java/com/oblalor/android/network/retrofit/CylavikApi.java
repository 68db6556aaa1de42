/*
 * Describes, as Retrofit method signatures, the calls the app makes to its main API. Each
 * annotation gives the HTTP verb and a path relative to the base URL. Parameters become
 * query-string entries (@Query, @QueryMap) or form-encoded body fields (@Field, @FieldMap, which
 * need @FormUrlEncoded). Every method returns a Response around a model envelope, but the envelope
 * classes come from three packages, so a caller must match the exact type of the method it uses.
 * CylavikApiRepository keeps an injected instance in its protected field mLoginFreeApi, where
 * subclasses can reach it.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.AppointRecordModel;
import com.oblalor.android.network.model.AppraiserCommentModel;
import com.oblalor.android.network.model.AutoLoginInfoModel;
import com.oblalor.android.network.model.BargainModel;
import com.oblalor.android.network.model.BarginModel;
import com.oblalor.android.network.model.BaseModel;
import com.oblalor.android.network.model.CityLocationModel;
import com.oblalor.android.network.model.CollectClueIdsModel;
import com.oblalor.android.network.model.CouponModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.LoginInfoModel;
import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.network.model.MySubscribeModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.SubscribeStatus;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.oblalor.android.network.model.owner.ImCarSourceModel;
import com.oblalor.android.network.model.sell.SellCarModel;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.model.ImModel;
import com.oblalor.android.network.model.MaterialModel;
import com.oblalor.android.network.model.MessagePushListBean;
import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.model.home.FloatWindowData;
import com.oblalor.android.network.model.home.ImgCheckModel;
import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.network.model.sell.SellClueModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.network.model.video.LiveCarGrapTicketModel;
import com.oblalor.android.network.model.video.LivePromptModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Several paths serve more than one method, with different parameters or result shapes.
 * clientc/banner/index_active answers fetchSplashAd and fetchSplashAdWithPopup as a map of single
 * SplashAdModel values, but answers getActiveBanner as a map of lists. mall-usercenter/user/login
 * takes either a phone and code or the six operator fields. clientc/verification/code backs both
 * sendCode and sendVerifyCode. getBannerAds is overloaded: the no-argument form reads
 * clientc/banner/home, while the map form reads api/banner/ad, the same path as getBannerAd, which
 * differs only in its envelope package.
 */
public interface CylavikApi {

    /**
     * Issues a GET with no query parameters and no body, and reads a ClueCarInfoModel inside the
     * imported Model envelope. submitSellerCollect, validateCarMaterial and commit use the same
     * clientc/SellerCollect prefix. commit reads its MaterialModel through the same-package Model
     * instead, so the results of this group do not share one envelope type.
     */
    @GET(value = "clientc/SellerCollect/seller-data")
    Response<Model<ClueCarInfoModel>> fetchSellerData();

    /**
     * 获取悬浮窗
     */
    @GET("clientc/home/floating-window")
    Response<Model<FloatWindowData>> fetchFloatWindow(@Query("page") String page);

    /**
     * 闪屏广告
     */
    @GET("clientc/banner/index_active")
    Response<Model<Map<String, SplashAdModel>>> fetchSplashAd(@Query("pos") String pos,
                                                              @Query("firstLaunch") String firstLaunch);

    /**
     * 闪屏广告
     */
    @GET("clientc/banner/index_active")
    Response<Model<Map<String, SplashAdModel>>> fetchSplashAdWithPopup(@Query("pos") String pos,
                                                                       @Query("firstLaunch") String firstLaunch,
                                                                       @Query("index_popup") String index_popup);

    /**
     * 直播提示信息
     */
    @GET(value = "clientc/im/prompt")
    Response<Model<LivePromptModel>> fetchLivePrompt(@Query("pos") String pos,
                                                     @Query("phone") String phone,
                                                     @Query("groupId") String groupId,
                                                     @Query("sceneId") String sceneId);

    /**
     * 卖车线索提交
     */
    @FormUrlEncoded
    @POST(value = "clientc/selldetail/sale")
    Response<Model<SellClueModel>> submitSellClue(@Field("phone") String phone,
                                                  @Field("city") String cityId,
                                                  @Field("agency") String agency,
                                                  @Field("collectFlag") String collectFlag,
                                                  @Field("validation") String validation,
                                                  @Field("scode") String scode);

    /**
     * Sends each map entry as one form field of the POST body, so an empty map gives an empty form
     * body. Retrofit rejects a null map, a null key or a null value with IllegalArgumentException
     * when the request is created. Callers choose the field names themselves, unlike
     * submitSellClue, whose six fields are fixed by its parameters. The answer carries a
     * SubmitIdModel in the imported Model envelope.
     */
    @FormUrlEncoded
    @POST("clientc/SellerCollect")
    Response<Model<SubmitIdModel>> submitSellerCollect(@FieldMap Map<String, String> params);

    /**
     * 获取优惠券列表
     */
    @GET(value = "clientc/coupon")
    Response<Model<List<MyCouponInfoModel>>> fetchCoupons();

    /**
     * 推荐车辆
     */
    @GET(value = "clientc/recommend")
    Response<Model<List<CarModel>>> fetchRecommendCars(@Query("city") String cityId);

    /**
     * 优惠券兑换
     *
     * @param code  券码
     * @param token token
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/coupon")
    Response<ModelNoData> redeemCoupon(@Field("code") String code,
                                       @Field("token") String token);

    /**
     * 支付车券订单
     */
    @POST("clientc/payorder/carticket")
    Response<Model<LiveCarGrapTicketModel>> payCarTicket(@Query("clue_id") String clueId,
                                                         @Query("ticket_id") String ticketId,
                                                         @Query("scene_id") String sceneId);

    /**
     * 获取IM信息
     */
    @GET("clientc/im")
    Response<Model<ImModel>> fetchImInfo(@QueryMap Map<String, String> params);

    /**
     * 成交记录列表
     */
    @GET(value = "clientc/selldetail/records")
    Response<Model<DealRecordsModel>> fetchDealRecords();

    /**
     * 报告PDF
     *
     * @param token token
     */
    @GET("/clientc/getPdf")
    Response<Model<String>> fetchPdfUrl(@Query("pdf_token") String token);

    /**
     * 卖车线索上报
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/selldetail/clue")
    Response<ModelNoData> reportSellClue(@Field("phone") String phone,
                                         @Field("position") String position);

    /**
     * 上报IM线索
     */
    @FormUrlEncoded
    @POST("clientc/im/clues")
    Response<Object> uploadImClues(@FieldMap Map<String, String> params);

    /**
     * 卖车页详情信息
     */
    @GET(value = "clientc/selldetail/sellDetalInfo")
    Response<Model<SellDetailModel>> fetchSellDetail(@Query("city_id") String cityId);

    /**
     * 买车列表banner广告
     *
     * @param cityId 城市id
     */
    @GET(value = "clientc/banner/list")
    Response<Model<BuyListViewBannerModel>> fetchBuyBanners(@Query("city") String cityId);

    /**
     * 校验车辆资料
     */
    @GET(value = "clientc/SellerCollect/validateCarMaterial")
    Response<Model<MaterialModel>> validateCarMaterial(@Query("card_local_id") String cardLocalId);

    /**
     * 图片MD5校验
     *
     * @param urls url string
     */
    @FormUrlEncoded
    @POST("clientc/tool/md5")
    Response<Model<ImgCheckModel>> checkImgMd5(@Field("urls") String urls);

    /**
     * 获取消息推送列表
     */
    @FormUrlEncoded
    @POST("clientc/PushList/messagePushList")
    Response<Model<Map<String, MessagePushListBean>>> fetchMessagePushList(@Field("params") String busCodes);

    /**
     * 获取配置信息(含AB实验配置)
     */
    @GET("configure/config")
    Response<Model<ConfigureModel>> getAbTestConfig();

    /**
     * 激活App
     */
    @ResponseNoData
    @POST("clientc/app/activate")
    Response<com.cylavik.android.network.ModelNoData> activateApp();

    /**
     * 自动登录(token校验)
     */
    @FormUrlEncoded
    @POST("mall-usercenter/user/verification")
    Response<com.cylavik.android.network.ModelString<AutoLoginInfoModel>> autoLogin(@Field("token") String token);

    /**
     * 手机号验证码登录
     */
    @FormUrlEncoded
    @POST("mall-usercenter/user/login")
    Response<com.cylavik.android.network.Model<LoginInfoModel>> loginByPhone(@Field("phone") String phone,
                                                                            @Field("code") String code);

    /**
     * 运营商一键登录
     */
    @FormUrlEncoded
    @POST("mall-usercenter/user/login")
    Response<com.cylavik.android.network.Model<LoginInfoModel>> loginByOperator(@Field("login_app_id") String loginAppId,
                                                                               @Field("operator") String operator,
                                                                               @Field("access_token") String accessToken,
                                                                               @Field("sdk_version") String sdkVersion,
                                                                               @Field("req_id") String reqId,
                                                                               @Field("version") String version);

    /**
     * 登录验证码
     */
    @ResponseNoData
    @GET("mall-usercenter/user/code")
    Response<com.cylavik.android.network.ModelNoData> sendPhoneCode(@Query("phone") String phone);

    /**
     * 验证码
     */
    @ResponseNoData
    @GET("clientc/verification/code")
    Response<com.cylavik.android.network.ModelNoData> sendCode(@Query("phone") String phone);

    /**
     * 手机号验证
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/verification")
    Response<com.cylavik.android.network.ModelNoData> verifyPhone(@Field("phone") String phone,
                                                                  @Field("code") String code);

    /**
     * 收藏车辆的clueId列表
     */
    @GET("mall-usercenter/collection/clueIds")
    Response<com.cylavik.android.network.Model<CollectClueIdsModel>> getCollectClueIds();

    /**
     * 首页数据
     */
    @GET("clientc/home/index")
    Response<com.oblalor.android.network.retrofit.Model<HomeDataModel>> getHomePage();

    /**
     * 首页车源tab
     */
    @GET("clientc/home/tab")
    Response<com.oblalor.android.network.retrofit.Model<List<HomeCarListModel>>> getHomePageTab(@Query("city") String cityId,
                                                                                               @Query("versionName") String versionName);

    /**
     * 首页推荐车源
     */
    @GET("clientc/home/recommend")
    Response<com.oblalor.android.network.retrofit.Model<List<HomeCarListModel>>> getRecommendList(@Query("type") String type);

    /**
     * 首页订单进度
     */
    @GET("clientc/home/orderSchedule")
    Response<com.oblalor.android.network.retrofit.Model<OrderScheduleModel>> getOrderSchedule();

    /**
     * 首页banner
     */
    @GET("clientc/banner/home")
    Response<com.oblalor.android.network.retrofit.Model<List<BannerInfo>>> getBannerAds();

    /**
     * 活动banner,按广告位返回
     */
    @GET("clientc/banner/index_active")
    Response<com.oblalor.android.network.retrofit.Model<Map<String, List<SplashAdModel>>>> getActiveBanner(@Query("pos") String pos);

    /**
     * 广告位广告
     */
    @GET("api/banner/ad")
    Response<com.oblalor.android.network.retrofit.Model<Map<String, List<AdModel>>>> getBannerAds(@QueryMap Map<String, String> params);

    /**
     * 详情页广告位广告
     */
    @GET("api/banner/ad")
    Response<com.cylavik.android.network.Model<Map<String, List<AdModel>>>> getBannerAd(@QueryMap Map<String, String> params);

    /**
     * 外地车源列表
     */
    @GET("clientc/list/otherCityCarList")
    Response<com.oblalor.android.network.retrofit.Model<ListPageModel>> getOtherCityCarList(@QueryMap Map<String, String> params);

    /**
     * 根据经纬度获取城市信息
     */
    @GET("car-source/city/location")
    Response<com.cylavik.android.network.Model<CityLocationModel>> getCityInfo(@Query("lat") String lat,
                                                                               @Query("lng") String lng);

    /**
     * 城市区县及周边
     */
    @GET("car-source/city/districts")
    Response<com.cylavik.android.network.ModelString> getCityDistricts(@Query("city_id") String cityId);

    /**
     * 浏览城市列表
     */
    @GET("clientc/city/viewCityList")
    Response<com.cylavik.android.network.ModelString> viewCityList(@Query("city") String city);

    /**
     * 搜索联想
     */
    @GET("clientc/search/suggestion")
    Response<com.cylavik.android.network.Model<SearchSuggestionModel>> getSearchSuggestion(@Query("city") String city,
                                                                                           @Query("search_box") String searchBox);

    /**
     * 搜索联想(区分是否带筛选项)
     */
    @GET("clientc/search/suggestion")
    Response<com.cylavik.android.network.Model<SearchSuggestionModel>> getSearchSuggestionWithFiled(@Query("city") String city,
                                                                                                    @Query("search_box") String searchBox,
                                                                                                    @Query("filed") String filed);

    /**
     * 预约看车手机号提交
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/appointment/phone")
    Response<com.oblalor.android.network.retrofit.ModelNoData> submitAppointmentPhone(@Field("clue_id") String clueId,
                                                                                      @Field("phone") String phone,
                                                                                      @Field("tag") String tag);

    /**
     * 砍价记录
     */
    @GET("clientc/bargain/records")
    Response<com.cylavik.android.network.Model<BargainModel>> getBargainRecords(@Query("type") String type,
                                                                                @Query("clueId") String clueId,
                                                                                @Query("page") String page,
                                                                                @Query("pageSize") String pageSize);

    /**
     * 保存砍价
     */
    @FormUrlEncoded
    @POST("clientc/bargain/save")
    Response<com.cylavik.android.network.Model<BarginModel>> saveBargain(@Field("puid") String puid,
                                                                         @Field("heartPrice") String heartPrice,
                                                                         @Field("originalPrice") String originalPrice,
                                                                         @Field("type") String type,
                                                                         @Field("operatSource") String operatSource);

    /**
     * 视频看车领券
     */
    @FormUrlEncoded
    @POST("clientc/video/coupon")
    Response<com.cylavik.android.network.Model<CouponModel>> getVideoCoupon(@Field("ticket_id") String ticketId,
                                                                            @Field("vid") String vid,
                                                                            @Field("author") String author,
                                                                            @Field("clue_id") String clueId,
                                                                            @Field("city_id") String cityId);

    /**
     * 视频看车呼叫服务
     */
    @FormUrlEncoded
    @POST("clientc/video/serviceCall")
    Response<com.cylavik.android.network.Model<BaseModel>> serviceCallVideo(@Field("token") String token,
                                                                            @Field("clueId") String clueId,
                                                                            @Field("cityId") String cityId,
                                                                            @Field("sourceType") String sourceType);

    /**
     * IM通知(退出IM等)
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/im/notice")
    Response<com.cylavik.android.network.ModelNoData> quitIm(@Field("action") String action,
                                                             @Field("chatId") String chatId,
                                                             @Field("sceneId") String sceneId,
                                                             @Field("seqTime") String seqTime);

    /**
     * IM砍价车源列表
     */
    @GET("clientc/im/bargainList")
    Response<com.cylavik.android.network.Model<List<ImCarSourceModel>>> getImBargainList();

    /**
     * 卖车资料提交完成
     */
    @POST("clientc/SellerCollect/commit")
    Response<com.oblalor.android.network.retrofit.Model<MaterialModel>> commit();

    /**
     * 卖车预约记录
     */
    @GET("clientc/selldetail/appointRecords")
    Response<com.cylavik.android.network.Model<AppointRecordModel>> getAppointRecords(@Query("clue_id") String clueId,
                                                                                      @Query("page") String page,
                                                                                      @Query("page_size") String pageSize);

    /**
     * 潜在卖车意向提交
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/selldetail/potential")
    Response<com.cylavik.android.network.ModelNoData> commitPotential(@Field("clue_id") String clueId,
                                                                      @Field("date_type") String dateType,
                                                                      @Field("priceRange") String priceRange,
                                                                      @Field("type") String type,
                                                                      @Field("minor") String minor,
                                                                      @Field("tag") String tag);

    /**
     * 评估师评价
     */
    @GET("clientc/selldetail/appraiserComment")
    Response<com.cylavik.android.network.Model<AppraiserCommentModel>> getAppraiserComment(@Query("clue_id") String clueId,
                                                                                           @Query("evaluator") String evaluator);

    /**
     * 提交评估师评价
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/selldetail/appraiserComment")
    Response<com.cylavik.android.network.ModelNoData> postAppraiserComment(@Field("clue_id") String clueId,
                                                                           @Field("operator") String operator,
                                                                           @Field("service") String service,
                                                                           @Field("major") String major,
                                                                           @Field("timely") String timely,
                                                                           @Field("tags") String tags,
                                                                           @Field("comment") String comment);

    /**
     * 我的卖车列表
     */
    @GET("clientc/selldetail/sellCars")
    Response<com.cylavik.android.network.Model<SellCarModel>> getSellCars(@Query("page") String page,
                                                                          @Query("limit") String limit);

    /**
     * 卖车进度详情
     */
    @GET("clientc/selldetail/processDetail")
    Response<com.cylavik.android.network.Model<SellProcessDetailModel>> getSellProcessDetail(@Query("clue_id") String clueId);

    /**
     * 降价
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/selldetail/reducePrice")
    Response<com.cylavik.android.network.ModelNoData> reducePrice(@Field("clue_id") String clueId,
                                                                  @Field("new_price") String newPrice,
                                                                  @Field("agency") String agency);

    /**
     * 是否已订阅
     */
    @ResponseNoData
    @GET("clientc/subscribe/flag")
    Response<com.cylavik.android.network.ModelNoData> checkSubscribe(@Query("id") String id);

    /**
     * 删除订阅
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/subscribe/delete")
    Response<com.cylavik.android.network.ModelNoData> deleteSubscribe(@Field("id") String id);

    /**
     * 修改订阅条件
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/subscribe/update")
    Response<com.cylavik.android.network.ModelNoData> updateSubscribe(@Field("id") String id,
                                                                      @Field("conditions") String conditions);

    /**
     * 订阅推送设置
     */
    @GET("clientc/subscribe/status")
    Response<com.cylavik.android.network.Model<SubscribeStatus>> getSubscribeStatus();

    /**
     * 修改订阅推送设置
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("clientc/subscribe/status")
    Response<com.cylavik.android.network.ModelNoData> updateSubscribeStatus(@Field("push_time_type") String pushTimeType,
                                                                            @Field("push_frequency") String pushFrequency,
                                                                            @Field("customerId") String customerId);

    /**
     * 我的订阅车源列表
     */
    @GET("clientc/subscribe/postList")
    Response<com.cylavik.android.network.Model<MySubscribeModel>> getSubscribePostList(@QueryMap Map<String, String> params);

    /**
     * 同步本地订阅
     */
    @ResponseNoData
    @POST("clientc/subscribe/synchrSubscribe")
    Response<com.cylavik.android.network.ModelNoData> syncSubscribe();

    /**
     * 退出登录
     */
    @ResponseNoData
    @DELETE("mall-usercenter/user/logout")
    Response<com.oblalor.android.network.retrofit.ModelNoData> logout(@Query("token") String token);

    /**
     * 我的收藏车源列表
     */
    @GET("mall-usercenter/collection/info")
    Response<com.oblalor.android.network.retrofit.Model<MyCollectionModel>> getCollectCars(@Query("page") String page,
                                                                                           @Query("pageSize") String pageSize,
                                                                                           @Query("order") String order,
                                                                                           @Query("car_source_status") String carSourceStatus);

    /**
     * 卖车页验证码
     */
    @ResponseNoData
    @GET("clientc/verification/code")
    Response<com.oblalor.android.network.retrofit.ModelNoData> sendVerifyCode(@Query("phone") String phone);

    /**
     * 召回用户渠道上报: the channel the app holds (old_ca_s/old_ca_n), the one from the recall link
     * (new_ca_s/new_ca_n) and the device IMEI; answers the channel to keep (ca_s/ca_n).
     */
    @FormUrlEncoded
    @POST("clientc/channel/recall")
    Response<com.cylavik.android.network.Model<com.oblalor.android.network.model.ChannelInfoModel>> uploadChannelInfo(@Field("old_ca_s") String oldCaS,
                                                                                                                      @Field("old_ca_n") String oldCaN,
                                                                                                                      @Field("new_ca_s") String newCaS,
                                                                                                                      @Field("new_ca_n") String newCaN,
                                                                                                                      @Field("imei") String imei);

}
