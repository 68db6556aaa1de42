package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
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

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoint declarations; relative paths resolve against the configured base URL, while
 * paths starting with a slash replace the base URL's path.
 */
public interface CylavikApi {

    /**
     * Takes no parameters, so the server decides which seller data to return, presumably from the
     * request's session or headers.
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
     * Every map entry becomes a form field, and Retrofit rejects null keys or values.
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

}
