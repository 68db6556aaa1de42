package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.bls.common.model.ThemeBannerModel;
import com.oblalor.android.network.model.SeenModel;
import com.oblalor.android.network.model.SubmitScribeModel;
import com.oblalor.android.network.model.home.ImgCheckModel;
import com.oblalor.android.network.model.list.ListGuideModel;
import com.oblalor.android.network.model.search.SearchBaseDictModel;
import com.oblalor.android.network.model.search.SearchCarSuggestionModel;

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
 * Retrofit service of the m API host, injected into MApiRepository and RetrofitMApiBaseRepository;
 * paths are relative to the base URL of the Retrofit instance that creates it.
 */
public interface MApi {

    /**
     * 上报线索
     */
    @FormUrlEncoded
    @POST("clue/report")
    Response<ModelNoData> reportClues(@FieldMap Map<String, String> params);

    /**
     * 列表页引导（buy 模块 ListGuideRepository）
     */
    @GET("clientc/list/guideInfo")
    Response<Model<ListGuideModel>> getListGuide(@QueryMap Map<String, String> params);

    /**
     * 提交订阅条件（buy 模块 SubmitScribeRepository）
     */
    @FormUrlEncoded
    @POST("clientc/subscribe/submit")
    Response<Model<SubmitScribeModel>> submitScribe(@Field("conditions") String conditions,
                                                    @Field("canReplace") int canReplace);

    /**
     * 看过的车中有更新的（buy 模块 SeenCarListRepository）
     */
    @GET("clientc/list/seenNewData")
    Response<Model<SeenModel>> getSeenCarList(@Query("clueIds") String clueIds);

    /**
     * 搜索联想车源（search 模块 SearchCarSuggestionRepository；同 search Api 的 clientc/search/suggestion）
     */
    @GET("clientc/search/suggestion")
    Response<Model<SearchCarSuggestionModel>> getSearchSuggestion(@Query("keyword") String keyword,
                                                                  @Query("source") String source,
                                                                  @Query("sid") String sid);

    /**
     * 搜索基础字典
     */
    @GET("clientc/search/baseDict")
    Response<Model<SearchBaseDictModel>> getSearchBaseDict();

    /**
     * 图片信息校验
     */
    @GET("/app/ad/checkImgInfo")
    Response<Model<ImgCheckModel>> getImgInfo(@Query("urls") String urls);

    /**
     * 主题banner
     */
    @POST("/app/ad/themeBanner")
    Response<Model<ThemeBannerModel>> getThemeBanner(@Query("city") String city, @Body Object body);
}
