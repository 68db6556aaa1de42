/*
 * Declares the home module's HTTP endpoints as Retrofit methods: GET calls for feeds, floor pages,
 * home floors, banner ads, list suggestions, energy options and the floating ball, plus three
 * submissions. Most GET calls take a caller-built map of query parameters, while the rest name
 * each parameter with @Query. Every method returns the project's Response wrapper around a Model
 * payload, or ModelNoData when only the outcome matters.
 */
package com.cylavik.home;

import com.cylavik.home.entry.AdData;
import com.cylavik.home.entry.ChannelData;
import com.cylavik.home.entry.EnergyOptionsData;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.FeedLiveRefreshData;
import com.cylavik.home.entry.FeedTabFilterData;
import com.cylavik.home.entry.LevitationBallData;
import com.cylavik.home.entry.PageIndexData;
import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bls.api.SearchService;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The home module's main API, created by Retrofit in HomeMApiRetrofitModule. The params maps are
 * sent as the callers built them; calls return synchronously and run on the repositories' executor.
 */
public interface MApi {

    @GET("clientc/feeds/index")
    Response<Model<FeedInfoData>> getFeedsIndex(@QueryMap Map<String, String> params);

    @GET("clientc/feeds/liveCardRefresh")
    Response<Model<FeedLiveRefreshData>> refreshFeedsLiveCard(@QueryMap Map<String, String> params);

    @GET("clientc/feeds/tabFilterItems")
    Response<Model<FeedTabFilterData>> getFeedsTabFilterItems(@QueryMap Map<String, String> params);

    @GET("clientc/floor/index")
    Response<Model<PageIndexData>> getFloorIndex(@QueryMap Map<String, String> params);

    @GET("clientc/floor/indexHead")
    Response<Model<PageIndexData>> getFloorIndexHead(@QueryMap Map<String, String> params);

    @GET("clientc/home/floor")
    Response<Model<ChannelData>> getHomeFloor(@QueryMap Map<String, String> params);

    @GET("clientc/home/floorHead")
    Response<Model<ChannelData>> getHomeFloorHead(@QueryMap Map<String, String> params);

    /**
     * The payload groups ads in lists under string keys.
     */
    @GET("api/banner/ad")
    Response<Model<Map<String, List<AdData>>>> getBannerAd(@QueryMap Map<String, String> params);

    @GET("clientc/list/suggestion")
    Response<Model<SearchService.SearchSuggestionModel>> getCarListSuggestion(@Query("city") String city,
                                                                              @Query("search_box") String searchBox,
                                                                              @Query("field") String field,
                                                                              @Query("source") String source);

    @GET("clientc/home/energyOptions")
    Response<Model<EnergyOptionsData>> getEnergyOptions();

    @GET("clientc/home/levitationBall")
    Response<Model<LevitationBallData>> getLevitationBall(@Query("moduleType") String moduleType);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL; the body object is serialized by the configured converter.
     */
    @POST("/activity/surveyGroup/add")
    Response<ModelNoData> addSurveyGroup(@Body Object body);

    @FormUrlEncoded
    @POST("/mall-usercenter/user/feedback/submit")
    Response<ModelNoData> submitFeedback(@FieldMap Map<String, String> params);

    @GET("car-source/logistics/plateAddress/submit")
    Response<ModelNoData> submitPlateAddress(@Query("token") String token,
                                             @Query("plateCityId") String plateCityId);
}
