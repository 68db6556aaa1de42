/*
 * Declares Retrofit HTTP endpoints for the user-center features: favorites, browse history, credit
 * info, popups, coupons and the privacy recommendation setting. Each method returns a Response
 * wrapping either Model with a typed payload or ModelNoData when no payload is expected. @Query
 * parameters are appended to the URL, while @Field parameters are sent form-encoded in a POST
 * body, which is why those methods also carry @FormUrlEncoded. Every parameter is a String, so
 * callers convert page numbers, sizes and timestamps themselves.
 */
package com.cylavik.mine;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.network.model.favorite.FavFilterInfoModel;
import com.oblalor.android.network.model.favorite.UserCouponModel;
import com.oblalor.android.network.model.owner.BrowseRecordModel;
import com.oblalor.android.network.model.popup.MyTabPopupModel;
import com.oblalor.android.network.model.owner.FavoriteRecommendInfoModel;
import com.oblalor.android.network.model.owner.PreApprovalModel;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.mine.model.UserPrivacyRecommendModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Most paths are relative and resolve against the configured base URL. The two privacy paths start
 * with "/", so Retrofit resolves them from the host root and drops any path part of the base URL.
 * The GET and POST on that shared path read and set the same setting.
 */
public interface Api {
    /**
     * 我的收藏信息接口
     */
    @GET(value = "mall-usercenter/collection/info")
    Response<Model<NewFavoritesModel>> getCollectionInfo(
            @Query("page") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("ab") String ab,
            @Query("pageShowTotal") String pageShowTotal
    );

    /**
     * 清空我的收藏
     */
    @GET(value = "mall-usercenter/collection/clear")
    Response<ModelNoData> clearCollection();

    /**
     * 清空失效相似车源
     */
    @GET(value = "mall-usercenter/collection/clearSimilar")
    Response<ModelNoData> clearSimilarCarInfo();

    /**
     * 删除收藏某辆车
     */
    @GET(value = "mall-usercenter/collection/delete")
    Response<ModelNoData> deleteCollection(@Query("clueId") String clueId);

    /**
     * 收藏推荐车源
     */
    @GET(value = "mall-usercenter/collection/recommendCar")
    Response<Model<FavoriteRecommendInfoModel>> getRecommendCars(
            @Query("page") String page,
            @Query(value = "pageSize") String pageSize);
    /**
     * 预授信
     */
    @GET(value = "mall-usercenter/finance/credit/info")
    Response<Model<PreApprovalModel>> getCreditInfo();

    /**
     * 浏览历史列表
     */
    @FormUrlEncoded
    @POST(value = "car-source/history/carList")
    Response<Model<BrowseRecordModel>> getBrowseCarList(
            @Field("clueIds") String clueIds);

    /**
     * 历史推荐
     */
    @FormUrlEncoded
    @POST(value = "car-source/history/carRecommend")
    Response<Model<BrowseService.BrowseAdModel>> getBrowseRecommendCars(
            @Field("clueIds") String clueIds);

    /**
     * 收藏筛选弹窗
     */
    @GET(value = "mall-usercenter/collection/filterInfo")
    Response<Model<FavFilterInfoModel>> getFavoriteFilterInfo(@Query("scene") String scene,
                                                              @Query("lastPopUpTime") String lastPopUpTime);

    /**
     * 我的页弹窗
     */
    @GET(value = "mall-usercenter/popup/myTab")
    Response<Model<MyTabPopupModel>> getMyTabPopUp(@Query("scene") String scene,
                                                   @Query("lastPopUpTime") String lastPopUpTime);

    /**
     * 用户优惠券
     */
    @GET(value = "mall-usercenter/collection/userCoupon")
    Response<Model<UserCouponModel>> getUserCoupon();

    /**
     * 隐私个性化推荐状态
     */
    @GET(value = "/app/user/privacyRecommend")
    Response<Model<UserPrivacyRecommendModel>> getUserPrivacyRecommend();

    /**
     * 设置隐私个性化推荐
     */
    @FormUrlEncoded
    @POST(value = "/app/user/privacyRecommend")
    Response<ModelNoData> setStopRecommend(@Field("status") String stopRecommend);
}
