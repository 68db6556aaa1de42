/*
 * Retrofit interface declaring endpoints under clientc/, one relative path per method: list,
 * search, contrast, city, im, live and subscribe. GET methods send their inputs in the URL, and
 * the FormUrlEncoded POST methods send them as form fields. Results are wrapped in Model<T> when
 * the body carries typed data, ModelNoData when only the outcome is read, and ModelString for
 * getOptionListString.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.network.ext.ModelString;
import com.torsavex.cylavik.bl.customer.communicate.im.model.NativeImAb;
import com.torsavex.cylavik.bl.wares.model.BHotCarTypeModel;
import com.torsavex.cylavik.bl.wares.model.BrandOptionModel;
import com.torsavex.cylavik.bl.wares.model.BuyCarAdGroupModel;
import com.torsavex.cylavik.bl.wares.model.ContrastModel;
import com.torsavex.cylavik.bl.wares.model.CountModel;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.model.ListTopModel;
import com.torsavex.cylavik.bl.wares.model.ModelCounselUrl;
import com.torsavex.cylavik.bl.wares.model.NewListMarketingOptionsModel;
import com.torsavex.cylavik.bl.wares.model.PlateCityPopupModel;
import com.torsavex.cylavik.bl.wares.model.PriceDynamicModel;
import com.torsavex.cylavik.bl.wares.model.RecommendTabModel;
import com.torsavex.cylavik.bl.wares.model.SearchBaseDictModel;
import com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel;
import com.torsavex.cylavik.bl.wares.model.SeenModel;
import com.torsavex.cylavik.bl.wares.model.SelectCarTabModel;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.model.ClickDrivenRecommendModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The buy-car (wares) module's API, created by Retrofit in WaresApiRetrofitModule. Calls return
 * synchronously; the repositories run them on their executor. A map argument is sent as the
 * request's parameters as the caller built them.
 */
public interface Api {

    @GET("clientc/list/carList")
    Response<Model<ListPageModel>> getCarList(@QueryMap Map<String, String> params);

    @GET("clientc/list/count")
    Response<Model<CountModel>> getCount(@QueryMap Map<String, String> params);

    @GET("clientc/list/suggestion")
    Response<Model<SearchService.SearchSuggestionModel>> getCarListSuggestion(@Query("city") String city,
                                                                              @Query("search_box") String searchBox,
                                                                              @Query("field") String field,
                                                                              @Query("source") String source);

    @GET("clientc/list/clickDrivenRecommend")
    Response<Model<ClickDrivenRecommendModel>> getClickDrivenRecommend(@QueryMap Map<String, String> params);

    /**
     * scene is the only input; a null scene sends the request with no query string.
     */
    @GET("clientc/contrast/info")
    Response<Model<ContrastModel>> getContrastInfo(@Query("scene") String scene);

    /**
     * Form-encoded POST, so clueId goes in the body, not the URL; a null clueId is dropped from
     * the form.
     */
    @FormUrlEncoded
    @POST("clientc/contrast/add")
    Response<ModelNoData> postAddContrast(@Field("clueId") String clueId);

    /**
     * Typed as Model<Object>, so the data is whatever the converter makes of an untyped value, and
     * callers must inspect or cast it.
     */
    @GET("clientc/city/tipInfo")
    Response<Model<Object>> getCityTipInfo();

    /**
     * cityPopStatus is passed as the caller formats it; null leaves it off the URL.
     */
    @GET("clientc/city/plateCityPopup")
    Response<Model<PlateCityPopupModel>> getPlateCityPopup(@Query("cityPopStatus") String cityPopStatus);

    @GET("clientc/list/priceDynamic")
    Response<Model<PriceDynamicModel>> getDynamicList(@QueryMap Map<String, String> params);

    @GET("clientc/list/hotCarType")
    Response<Model<BHotCarTypeModel>> getHotCarTypeInfo(@Query("city") String city);

    @GET("clientc/list/adDesc")
    Response<Model<BuyCarAdGroupModel>> getListAdDesc(@QueryMap Map<String, String> params);

    @GET("clientc/list/eventBrowse")
    Response<Model<ListRecommendPopModel>> getListEventBrowse(@Query("carNum") String carNum);

    @GET("clientc/list/guideInfo")
    Response<Model<ListGuideModel>> getListGuideInfo(@QueryMap Map<String, String> params);

    @GET("clientc/list/marketOptions")
    Response<Model<NewListMarketingOptionsModel>> getListMarketOptionString(@QueryMap Map<String, String> params);

    /**
     * Unlike its neighbours this returns ModelString, leaving the option payload as text for the
     * caller to parse.
     */
    @GET("clientc/list/options")
    Response<ModelString> getOptionListString(@QueryMap Map<String, String> params);

    @GET("clientc/list/newEnergyBrandTags")
    Response<Model<BrandOptionModel.FitlerValueContainer>> getNewEnergyBrandTagList(@Query("callScene") String callScene);

    @GET("clientc/im/nativeUri")
    Response<Model<NativeImAb>> getNativeImUri(@QueryMap Map<String, String> params);

    @GET("clientc/list/recommendTab")
    Response<Model<RecommendTabModel>> getRecommendTabData(@QueryMap Map<String, String> params);

    @GET("clientc/list/topContent")
    Response<Model<ListTopModel>> getListTopContent(@QueryMap Map<String, String> params);

    @GET("clientc/search/baseDict")
    Response<Model<SearchBaseDictModel>> getSearchBaseDict();

    @GET("clientc/search/carPageTabConfig")
    Response<Model<SelectCarTabModel>> getSearchCarPageTabConfig();

    @GET("clientc/search/seriesCard")
    Response<Model<SearchCarSeriesModel>> getSearchSeriesCardInfo(@QueryMap Map<String, String> params);

    @GET("clientc/search/suggestion")
    Response<Model<SearchService.SearchSuggestionModel>> getSearchSuggestion(@Query("keyword") String keyword,
                                                                             @Query("source") String source,
                                                                             @Query("sid") String sid);

    /**
     * clueIds is a single string; joining several ids into it is left to the caller.
     */
    @GET("clientc/list/seenNewData")
    Response<Model<SeenModel>> getSeenNewData(@Query("clueIds") String clueIds);

    @FormUrlEncoded
    @POST("clientc/live/appointment")
    Response<ModelNoData> postLiveAppointment(@Field("sceneId") String sceneId);

    /**
     * conditions is one opaque string here and in submit and delete below.
     */
    @GET("clientc/subscribe/query")
    Response<Model<ListCarCardModel.SubscribeCard>> querySubscribe(@Query("conditions") String conditions);

    /**
     * All four fields are strings, so canReplace and noticeAuthStatus go over the wire as text the
     * caller formats.
     */
    @FormUrlEncoded
    @POST("clientc/subscribe/submit")
    Response<Model<SubmitScribeModel>> submitSubscribeMsg(@Field("clueId") String clueId,
                                                          @Field("conditions") String conditions,
                                                          @Field("canReplace") String canReplace,
                                                          @Field("noticeAuthStatus") String noticeAuthStatus);

    /**
     * Takes both clueId and id; any left null is dropped from the form body.
     */
    @FormUrlEncoded
    @POST("clientc/subscribe/delete")
    Response<ModelNoData> deleteSubscribeMsg(@Field("clueId") String clueId,
                                             @Field("id") String id,
                                             @Field("conditions") String conditions);

    /**
     * Two plain query values; pos is sent alongside clueId as given.
     */
    @GET("clientc/im/counselUrl")
    Response<Model<ModelCounselUrl>> requestCounselUrl(@Query("clueId") String clueId, @Query("pos") String pos);
}
