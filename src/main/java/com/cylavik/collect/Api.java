package com.cylavik.collect;

import com.cylavik.collect.model.CollectPageModel;
import com.cylavik.collect.model.FavFilterInfoModel;
import com.cylavik.collect.model.FavoriteRecommendInfoModel;
import com.cylavik.collect.model.UserCouponModel;
import com.torsavex.cylavik.bls.common.model.ModelWithSth;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The collect module's API, created by Retrofit in CollectApiRetrofitModule. Calls return
 * synchronously; the repositories run them on their executor.
 */
public interface Api {

    /**
     * 我的收藏信息接口
     */
    @GET("mall-usercenter/collection/info")
    Response<Model<CollectPageModel>> getCollectionInfoList(@Query("page") String page,
                                                            @Query("pageSize") String pageSize,
                                                            @Query("ab") String ab,
                                                            @Query("pageShowTotal") String pageShowTotal);

    /**
     * 清空失效相似车源
     */
    @GET("mall-usercenter/collection/clearSimilar")
    Response<ModelNoData> clearSimilarCarInfo();

    /**
     * 删除收藏某辆车
     */
    @GET("mall-usercenter/collection/delete")
    Response<ModelNoData> deleteCarInfo(@Query("clueId") String clueId);

    /**
     * 批量删除收藏
     */
    @FormUrlEncoded
    @POST("mall-usercenter/collection/batchDelete")
    Response<ModelNoData> batchDelete(@Field("clueIds") String clueIds);

    /**
     * 批量加入对比
     */
    @FormUrlEncoded
    @POST("mall-usercenter/collection/batchCompare")
    Response<Model<ModelWithSth>> batchCompare(@Field("clueIds") String clueIds);

    /**
     * 收藏推荐车源
     */
    @GET("mall-usercenter/collection/recommendCar")
    Response<Model<FavoriteRecommendInfoModel>> getRecommendCars(@Query("page") String page,
                                                                 @Query("pageSize") String pageSize);

    /**
     * 收藏筛选弹窗
     */
    @GET("mall-usercenter/collection/filterInfo")
    Response<Model<FavFilterInfoModel>> getFavoriteFilterInfo(@Query("scene") String scene,
                                                              @Query("lastPopUpTime") String lastPopUpTime);

    /**
     * 用户优惠券
     */
    @GET("mall-usercenter/collection/userCoupon")
    Response<Model<UserCouponModel>> getUserCoupon();
}
