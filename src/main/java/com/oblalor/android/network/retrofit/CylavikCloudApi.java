/*
 * Lists the cloud service calls as Retrofit signatures. CylavikCloudRepository holds an injected
 * instance in mCylavikCloudApi beside an ExecutorService. Relative paths and slash-prefixed paths
 * are mixed. With a base ending in gw/, ad/content/batchSearch (fetchHomeTopBanner) resolves under
 * gw/, while /ad/content/batchSearch (fetchAdBatch) resolves at the host root. Some paths carry
 * two methods, such as user/privacy/recommend as GET and POST, and
 * mall-usercenter/collection/insertStore for both insertStoreCollection and addCollect.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.im.ImDealerListModel;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.model.CheckNewUpdateModel;
import com.oblalor.android.network.model.CityListModel;
import com.oblalor.android.network.model.DealerPhoneModel;
import com.oblalor.android.network.model.DetailVideoUserAddLikeModel;
import com.oblalor.android.network.model.DetailVideoUserLikeModel;
import com.oblalor.android.network.model.GetPhoneModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.ModelDetailUrl;
import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.model.ModelWithSth;
import com.oblalor.android.network.model.MsgSettingInfoModel;
import com.oblalor.android.network.model.NativeImAb;
import com.oblalor.android.network.model.NativeImAb;
import com.oblalor.android.network.model.NativeImBussinessData;
import com.oblalor.android.network.model.PriceCutModel;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.oblalor.android.network.model.SearchRankModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.ThemeBannerModel;
import com.oblalor.android.network.model.UserPrivacyRecommendModel;
import com.oblalor.android.network.model.UserSubscribeUpdateModel;
import com.oblalor.android.network.model.deal.DealConfigModel;
import com.oblalor.android.network.model.deal.DealQueryResultModel;
import com.oblalor.android.network.model.detail.PreLoadCarDetailsModel;
import com.oblalor.android.network.model.detail.VrInfoModel;
import com.oblalor.android.network.model.detail.WechatSaleInfoModel;
import com.oblalor.android.network.model.home.CarListBubbleModel;
import com.oblalor.android.network.model.home.HomeTopBannerModel;
import com.oblalor.android.network.model.home.ImHookModel;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.network.model.home.UserContactAuthOptionModel;
import com.oblalor.android.network.model.im.ImCarCardModel;
import com.oblalor.android.network.model.list.BuyCarAdGroupModel;
import com.oblalor.android.network.model.list.BuyListAuthModel;
import com.oblalor.android.network.model.list.ListRecommendPopModel;
import com.oblalor.android.network.model.options.ListMarketingOptionsModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.owner.ImCarSourceModel;
import com.oblalor.android.network.model.owner.NewCarOrderPageModel;
import com.oblalor.android.network.model.owner.SimilarInfoModel;
import com.oblalor.android.network.model.sell.SellNewSiteModel;
import com.oblalor.android.network.model.video.SellerQrCodeModel;
import com.cylavik.framework.core.service.BannerService;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Unlike CylavikApi, these endpoints use the base URL from CylavikCloudWrapper; paths with a leading
 * slash drop any path on that base.
 */
public interface CylavikCloudApi {

    /**
     * 获取个性化推荐设置
     */
    @GET("user/privacy/recommend")
    Response<Model<UserPrivacyRecommendModel>> fetchPrivacyRecommend();

    /**
     * 用户挽留弹层
     *
     * @param carNum 车源数量
     */
    @GET("car-source/carListOperation/userRetainLayer")
    Response<Model<ListRecommendPopModel>> fetchUserRetainLayer(@Query("carNum") int carNum);

    /**
     * 删除降价记录
     *
     * @param clueIds clue ids
     */
    @ResponseNoData
    @GET("user/reduce/deleteRecords")
    Response<ModelNoData> deleteReduceRecords(@Query("clueIds") String clueIds);

    /**
     * 获取主题banner
     */
    @POST("car-source/banner/start")
    Response<Model<ThemeBannerModel>> fetchThemeBanner(@Query("city") String cityId,
                                                       @Body Object body);

    /**
     * 车系tab
     */
    @GET("car-source/series/tab")
    Response<Model<SearchCarSeriesModel>> fetchSeriesTab(@Query("minUrl") String series,
                                                         @Query("tagUrl") String tagName);

    /**
     * 获取降价车源列表
     */
    @GET("user/reduce/recordList")
    Response<Model<PriceCutModel>> fetchPriceCutRecords(@Query("type") String type,
                                                        @Query("page") String currentPage,
                                                        @Query("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("/api/live/qrCode")
    Response<Model<SellerQrCodeModel>> createSellerQrCode(@Field("city_id") String cityId,
                                                          @Field("live_city_id") String liveCityId,
                                                          @Field("qr_code_type") String qrCodeType,
                                                          @Field("strategy") String strategy,
                                                          @Field("anchor") String anchor,
                                                          @Field("remark") String remark);

    /**
     * 添加消息配置
     *
     * @param userId user id
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("mall-usercenter/message/addConfigure")
    Response<ModelNoData> addMessageConfigure(@Field("user_id") String userId, @FieldMap Map<String, String> params);

    /**
     * 批量获取广告
     */
    @GET("/ad/content/batchSearch")
    Response<Model<Map<String, List<BannerService.AdModel>>>> fetchAdBatch(@QueryMap Map<String, String> params);

    /**
     * 获取所有城市列表
     */
    @GET("api/site/all")
    Response<ModelString<CityListModel>> fetchCityList();


    /**
     * 预加载车源详情
     */
    @GET("car-source/carDetail/ecDetailBatch")
    Response<Model<PreLoadCarDetailsModel>> fetchPreloadCarDetails(@Query("clueIds") String clueIds);

    /**
     * 获取聊天数据
     */
    @GET("/user/customer/native/im/chatData")
    Response<Model<NativeImBussinessData>> fetchNativeImChatData(@Query("chatId") String chatId,
                                                                 @Query("imUserUid") String imUserUid);

    /**
     * 标签车源数量
     */
    @GET("car-source/option/getTagsCarCount")
    Response<Model<Map<String, String>>> fetchTagsCarCount(@Query("city_filter") String cityId,
                                                           @Query("district_id") String districtId,
                                                           @Query("minor") String series);

    /**
     * 通知经销商
     */
    @FormUrlEncoded
    @POST("/user/im/notify/dealer")
    Response<Object> notifyDealer(@Field("clueId") String clueId,
                                  @Field("dealerId") String dealerId,
                                  @Field("type") String type,
                                  @Field("time") String time,
                                  @Field("groupId") String groupId,
                                  @Field("sceneId") String sceneId);

    /**
     * 聊天信息接口
     */
    @GET("/user/customer/clientUc/im")
    Response<Model<String>> fetchClientUcIm(@QueryMap Map<String, String> params);

    /**
     * 成交记录配置
     */
    @GET("seller/deal-record/config")
    Response<Model<DealConfigModel>> fetchDealConfig();

    /**
     * 设置个性化推荐
     */
    @FormUrlEncoded
    @POST("user/privacy/recommend")
    Response<ModelNoData> updatePrivacyRecommend(@Field("stop_recommend") String stopRecommend);

    /**
     * IM内同意联系授权
     *
     * @param groupId groupId
     * @param imId    imUserId
     */
    @GET("user/auth/agreeInIm")
    Response<Model<ModelWithOneToast>> agreeInIm(@Query("groupId") String groupId,
                                                 @Query("imUserId") String imId);

    /**
     * 原生IM跳转地址
     */
    @GET("clientc/im/nativeUri")
    Response<Model<NativeImAb>> getNativeUri(@QueryMap Map<String, String> params);

    /**
     * 获取相似车源
     *
     * @param clueId   车源id
     * @param page     页码
     * @param pageSize 每页数量
     */
    @GET("/mall-usercenter/collection/similarCar")
    Response<Model<SimilarInfoModel>> fetchSimilarCars(@Query("clueId") String clueId,
                                                       @Query("page") String page,
                                                       @Query("pageSize") String pageSize);

    /**
     * 购车线索统计
     */
    @GET("/api/clues/buy/increase/app")
    Response<Object> increaseBuyClues(@QueryMap Map<String, String> params);

    /**
     * 卖车点列表
     */
    @GET("seller/sell-car/address")
    Response<Model<SellNewSiteModel>> fetchSellNewSite();

    /**
     * 首页Banner
     *
     * @param adKey banner key
     */
    @GET("ad/content/batchSearch")
    Response<Model<HomeTopBannerModel>> fetchHomeTopBanner(@Query("adKey") String adKey);

    /**
     * 获取市场部电话
     *
     * @param cityId city id
     */
    @GET("api/car-source/marketPhone")
    Response<Model<GetPhoneModel>> fetchMarketPhone(@Query("city_id") String cityId,
                                                    @Query("agency") String agency);

    /**
     * 搜索联想
     *
     * @param searchBox 搜索关键词
     * @param cityId    城市id
     * @param field     字段
     */
    @GET("/car-source/carList/suggestion")
    Response<Model<SearchSuggestionModel>> fetchSearchSuggestion(@Query("city") String cityId,
                                                                 @Query("search_box") String searchBox,
                                                                 @Query("field") String field);

    /**
     * 成交记录查证
     */
    @GET("seller/deal-record/checkRecordV2")
    Response<Model<DealQueryResultModel>> checkDealRecord(@QueryMap Map<String, String> params);

    /**
     * 获取授权条款
     */
    @GET("/api/auth/list_page")
    Response<Model<BuyListAuthModel>> fetchBuyListAuth();

    /**
     * 获取经销商phone Number
     *
     * @param dealerId dealer id
     */
    @GET("/api/salesperson/dealerPhone")
    Response<Model<DealerPhoneModel>> fetchDealerPhone(@Query("dealerId") String dealerId);

    /**
     * 获取推荐车源列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    @GET("api/recommend/list")
    Response<Model<RecommendListModel>> fetchRecommendList(@Query("page") String page,
                                                           @Query("page_size") String pageSize);

    /**
     * 车源列表
     */
    @GET("car-source/carList/list")
    Response<Model<ListPageModel>> fetchCarList(@QueryMap Map<String, String> params);

    /**
     * 查询联系授权选项
     */
    @GET("user/auth/option")
    Response<Model<UserContactAuthOptionModel>> fetchContactAuthOption();

    /**
     * vr看车详情
     *
     * @param clueId clue id
     */
    @GET("/car/carsource/vrInfo")
    Response<Model<VrInfoModel>> fetchVrInfo(@Query("clueId") String clueId);

    /**
     * 提交上牌城市
     *
     * @param token       token
     * @param plateCityId plate city id
     */
    @ResponseNoData
    @GET("car-source/logistics/plateAddress/submit")
    Response<ModelNoData> submitPlateAddress(@Query("token") String token,
                                             @Query("plateCityId") String plateCityId);

    /**
     * 获取经销商车源列表
     */
    @GET(value = "api/car-source/dealerCarList")
    Response<Model<ImDealerListModel>> fetchDealerCarList(@QueryMap Map<String, String> params);

    /**
     * 同意联系授权
     */
    @GET("user/auth/agree")
    Response<Model<ModelWithOneToast>> agreeAuth();

    /**
     * 设置联系授权
     */
    @GET("user/auth/set")
    Response<ModelNoData> setAuthOperation(@Query("operation") String operation);

    /**
     * 意向金支付
     */
    @GET("/car/user/intentionPay")
    Response<Model<String>> fetchIntentionPay(@QueryMap Map<String, String> params);

    /**
     * 新车下单页信息
     */
    @GET("/mall-order/order/card")
    Response<Model<NewCarOrderPageModel>> fetchNewCarOrderPage();

    /**
     * 获取微信售卖信息
     *
     * @param type 类型
     */
    @GET("api/wechatsale/info")
    Response<Model<WechatSaleInfoModel>> fetchWechatSaleInfo(@Query("type") String type);

    /**
     * Form POST whose fields all come from the map, each entry becoming one field. Retrofit throws
     * IllegalArgumentException for a null map, key or value. The slash-prefixed path shares
     * /user/customer/native/im with fetchNativeIm and fetchNativeImChatData, so all three resolve
     * at the host root.
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST("/user/customer/native/im/sayHello")
    Response<ModelNoData> sendSayHello(@FieldMap Map<String, String> params);

    /**
     * 获取事件通知
     */
    @GET("user/eventNotice/get")
    Response<Model<List<CheckNewUpdateModel>>> fetchEventNotices();

    /**
     * 列表页选车组件
     *
     * @param cityId city id
     */
    @ResponsedStringData
    @GET("car-source/option/list")
    Response<ModelString<ListSelectOptionsModel>> fetchSelectOptions(@Query("city") String cityId);

    /**
     * 获取原生IM参数
     */
    @GET("/user/customer/native/im")
    Response<Model<NativeImAb>> fetchNativeIm(@QueryMap Map<String, String> params);

    /**
     * 获取新增通知数量
     */
    @GET("user/eventNotice/numbers")
    Response<Model<CheckNewNumberModel>> fetchNewNumbers();

    /**
     * 列表页标签
     *
     * @param cityId city id
     */
    @ResponsedStringData
    @GET("car-source/option/navigationTab")
    Response<ModelString<ListMarketingOptionsModel>> fetchMarketingOptions(@Query("city") String cityId);

    /**
     * 车源数查询
     */
    @GET(value = "car-source/carList/getCount")
    Response<Model<CarCountModel>> fetchCarCount(@QueryMap Map<String, String> params);

    /**
     * 获取用户订阅更新
     */
    @GET("user/eventNotice/getUserSubscribeUpdate")
    Response<Model<UserSubscribeUpdateModel>> fetchUserSubscribeUpdate();

    /**
     * 批量删除收藏
     */
    @FormUrlEncoded
    @POST("/mall-usercenter/collection/batchDelete")
    Response<ModelNoData> batchDeleteCollections(@Field("clueIds") String clueIds);

    /**
     * 广告位接口
     */
    @GET(value = "ad/content/listAdInfo")
    Response<Model<BuyCarAdGroupModel>> fetchAdInfoList(@QueryMap Map<String, String> params);


    /**
     * 店铺收藏列表
     */
    @GET("mall-usercenter/collection/storeList")
    Response<Model<List<ImCarSourceModel>>> fetchStoreList();

    /**
     * 批量增加对比
     *
     * @param clueIds clue ids
     */
    @FormUrlEncoded
    @POST("/mall-usercenter/collection/batchAddContrast")
    Response<Model<ModelWithSth>> batchAddContrast(@Field("clueIds") String clueIds);

    /**
     * 收藏店铺
     */
    @ResponseNoData
    @GET("mall-usercenter/collection/insertStore")
    Response<ModelNoData> insertStoreCollection(@QueryMap Map<String, String> params);

    /**
     * 获取消息配置
     */
    @GET("mall-usercenter/message/configure")
    Response<Model<MsgSettingInfoModel>> fetchMessageConfigure();

    /**
     * 加入黑名单
     *
     * @param bz 业务标识
     */
    @FormUrlEncoded
    @POST("user/privacy/blackList/add")
    Response<ModelNoData> addBlackList(@Field("businessLine") String bz);

    /**
     * 获取搜索排行榜信息
     */
    @GET("car-source/ranking/searchPage")
    Response<Model<SearchRankModel>> fetchSearchRanking();

    /**
     * 获取ImCar微卡片详情
     *
     * @param clue_id 车源id
     */
    @GET("car-source/carCard/detailRest")
    Response<Model<ImCarCardModel>> fetchCarCardDetail(@Query("clueIds") String clue_id);

    /**
     * 获取历史车系
     */
    @GET("/car-source/option/historyMinor")
    Response<Model<String>> fetchHistoryMinor();

    /**
     * 浏览记录
     *
     * @param clueIds 多条目使用英文逗号分隔
     */
    @POST("mall-usercenter/userAction/browseList")
    Response<Model<List<ImCarSourceModel>>> fetchBrowseList(@Query("clueIds") String clueIds);

    /**
     * IM引导页配置
     */
    @GET("/api/im/hook")
    Response<Model<ImHookModel>> fetchImHook();

    /**
     * 删除收藏车源
     *
     * @param clueId clueId
     */
    @ResponseNoData
    @GET("mall-usercenter/collection/delete")
    Response<ModelNoData> deleteCollection(@Query("clueId") String clueId);

    /**
     * 获取微卡片详情地址
     *
     * @param puid pUid
     */
    @GET("car-source/carCard/native/url")
    Response<Model<ModelDetailUrl>> fetchCarCardUrl(@Query("puid") String puid);

    /**
     * 获取用户信息通过token
     *
     * @param token token
     */
    @ResponseNoData
    @GET("mall-usercenter/user/info")
    Response<ModelNoData> fetchUserInfo(@Query("token") String token);

    /**
     * 自营车提交意向页面接口
     *
     * @param chdUserId chd user id
     */
    @GET("api/usercenter/bySelfCard")
    Response<Model<NewCarOrderPageModel>> fetchSelfCardOrderPage(@Query("chdUserId") String chdUserId);

    /**
     * 新增订阅
     *
     * @param conditions 条件
     */
    @ResponseNoData
    @FormUrlEncoded
    @POST(" mall-usercenter/subscribe/save")
    Response<ModelNoData> saveSubscribe(@Field("conditions") String conditions);

    /**
     * 列表页推荐气泡
     */
    @GET("/car-source/carListOperation/bubbleList")
    Response<Model<CarListBubbleModel>> fetchBubbleList(@Query("singlePageList") String report);

    /**
     * 金牌车商线索提交
     */
    @FormUrlEncoded
    @POST("/api/clues/goldDealer/submit")
    Response<Model<Object>> postGoldDealerClues(@FieldMap Map<String, String> params);

    /**
     * IM 用户求助
     *
     * @param businessId business id
     */
    @GET("clientc/im/userHelp/add")
    Response<ModelNoData> addUserHelp(@Query("businessId") String businessId);

    /**
     * 收藏车源
     */
    @ResponseNoData
    @GET("mall-usercenter/collection/insertStore")
    Response<ModelNoData> addCollect(@QueryMap Map<String, String> params);

    /**
     * 用户对视频的点赞状态
     *
     * @param vid 视频id
     */
    @GET("clientc/video/userLike")
    Response<com.cylavik.android.network.Model<DetailVideoUserLikeModel>> getUserLikeVideo(@Query("vid") String vid);

    /**
     * 视频点赞/取消点赞
     */
    @FormUrlEncoded
    @POST("clientc/video/addLike")
    Response<com.cylavik.android.network.Model<DetailVideoUserAddLikeModel>> addLikeVideo(@Field("videoId") String videoId,
                                                                                          @Field("isLiked") String isLiked);

    /**
     * 条件化要求进入的页面 (same path as the app home MainApi.getUserSpecifiedPage)
     */
    @GET("api/top/userSpecifiedPage")
    Response<Model<com.oblalor.android.network.model.startup.UserSpecifiedPageModel>> getUserSpecifiedPage(@Query("osType") String osType);
}
