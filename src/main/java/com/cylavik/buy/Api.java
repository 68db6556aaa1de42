/*
 * Declares the buy-list HTTP endpoints as Retrofit methods: list and count queries, search
 * suggestions and dictionaries, ads, guides and popups, plus two form posts for live appointments
 * and subscriptions. Paths are relative and resolve against the base URL of the Retrofit instance
 * that creates this interface. Each method returns the network library's Response wrapper rather
 * than a Call, so that instance's call adapter decides how, and on which thread, the request runs.
 */
package com.cylavik.buy;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.galaxy.network.ModelString;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.cylavik.buy.model.BuyCarAdGroupModel;
import com.cylavik.buy.model.BuyListAuthModel;
import com.cylavik.buy.model.CountModel;
import com.cylavik.buy.model.ListGuideModel;
import com.cylavik.buy.model.ListRecommendPopModel;
import com.cylavik.buy.model.ModelCounselUrl;
import com.cylavik.buy.model.NewListMarketingOptionsModel;
import com.cylavik.buy.model.PlateCityPopupModel;
import com.cylavik.buy.model.SearchBaseDictModel;
import com.cylavik.buy.model.SearchCarSeriesModel;
import com.cylavik.buy.model.SeenModel;
import com.cylavik.buy.model.SubmitScribeModel;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the buy-car list page (BuyApiRetrofitModule creates it); the paths follow
 * the list module's twin interface.
 */
public interface Api {

    @GET("clientc/list/carList")
    Response<Model<ListPageModel>> getCarList(@QueryMap Map<String, String> params);

    @GET("clientc/list/count")
    Response<Model<CountModel>> getCount(@QueryMap Map<String, String> params);

    @GET("clientc/list/suggestion")
    Response<Model<SearchSuggestionModel>> getCarListSuggestion(@Query("city") String city,
                                                               @Query("search_box") String searchBox,
                                                               @Query("field") String field,
                                                               @Query("source") String source);

    @GET("clientc/list/adDesc")
    Response<Model<BuyCarAdGroupModel>> getListAdDesc(@QueryMap Map<String, String> params);

    @GET("clientc/list/eventBrowse")
    Response<Model<ListRecommendPopModel>> getListEventBrowse(@Query("carNum") String carNum);

    @GET("clientc/list/guideInfo")
    Response<Model<ListGuideModel>> getListGuideInfo(@QueryMap Map<String, String> params);

    @GET("clientc/list/marketOptions")
    Response<Model<NewListMarketingOptionsModel>> getListMarketOptionString(@Query("city") String city);

    /**
     * Takes no parameters, so the request carries only what the Retrofit client adds to every
     * call.
     */
    @GET("clientc/list/callPhoneData")
    Response<Model<BuyListAuthModel>> getListPageCallPhoneData();

    @GET("clientc/list/options")
    Response<ModelString> getOptionListString(@Query("city") String city);

    @GET("clientc/city/plateCityPopup")
    Response<Model<PlateCityPopupModel>> getPlateCityPopup(@Query("cityPopStatus") String cityPopStatus);

    @GET("clientc/list/recommendBrand")
    Response<Model<String>> getRecommendBrandInfo();

    @GET("clientc/search/baseDict")
    Response<Model<SearchBaseDictModel>> getSearchBaseDict();

    @GET("clientc/search/seriesCard")
    Response<Model<SearchCarSeriesModel>> getSearchSeriesCardInfo(@QueryMap Map<String, String> params);

    @GET("clientc/list/seenNewData")
    Response<Model<SeenModel>> getSeenNewData(@Query("clueIds") String clueIds);

    @FormUrlEncoded
    @POST("clientc/live/appointment")
    Response<ModelNoData> postLiveAppointment(@Field("sceneId") String sceneId);

    @GET("clientc/im/counselUrl")
    Response<Model<ModelCounselUrl>> requestCounselUrl(@Query("clueId") String clueId, @Query("pos") String pos);

    /**
     * Both values go into the form body as plain strings, so any structure in conditions must
     * already be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("clientc/subscribe/submit")
    Response<Model<SubmitScribeModel>> submitSubscribeMsg(@Field("conditions") String conditions,
                                                          @Field("canReplace") String canReplace);
}
