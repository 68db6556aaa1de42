/*
 * Declares Retrofit endpoints on one interface: a form-encoded POST that sends clue ids and a
 * scene as fields, and GETs for credit info, the popup check (scene plus last popup time as query
 * parameters) and a batch content search. Every result comes wrapped in Response of Model. Paths
 * that start with a slash resolve against the root of the base URL's host, while paths without one
 * resolve relative to the base URL's own path.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bl.customer.uc.mine.banner.BannerModel;
import com.torsavex.cylavik.bl.customer.uc.mine.browse.BrowseModel;
import com.torsavex.cylavik.bl.customer.uc.mine.finance.FinanceModel;
import com.torsavex.cylavik.bl.customer.uc.mine.reach.ReachInfoModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@AutoCreateRepository
public interface CloudApi {

    /**
     * 浏览车源
     */
    @FormUrlEncoded
    @POST("/car-source/carList/uniform")
    Response<Model<BrowseModel>> getUniformCarList(@Field("clueIds") String clueIds, @Field("scene") String scene);

    /**
     * 金融卡
     */
    @GET("mall-usercenter/finance/credit/info")
    Response<Model<FinanceModel>> getCreditInfo();

    /**
     * 触达
     */
    @GET("mall-usercenter/userPopup/myTabPopup")
    Response<Model<ReachInfoModel>> getMyTabPopup(@Query("scene") String scene,
        @Query("lastPopUpTime") String lastPopUpTime);

    /**
     * Each map entry becomes a query parameter; the reply groups BannerModel lists under string
     * keys.
     */
    @GET("/activity/content/batchSearch")
    Response<Model<Map<String, List<BannerModel>>>> getBatchActivityContent(@QueryMap Map<String, String> params);
}
