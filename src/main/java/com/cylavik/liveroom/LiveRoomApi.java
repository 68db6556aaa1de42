package com.cylavik.liveroom;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.cylavik.liveroom.model.LiveRelatedCarListModel;
import com.cylavik.liveroom.model.LiveroomButtonList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the live room's own calls: explain requests, collecting cars, the room's
 * buttons and the pocket car list.
 */
public interface LiveRoomApi {
    /**
     * Asks the anchor to explain one car of the room.
     */
    @FormUrlEncoded
    @POST("sdk/applyExplain")
    Response<ModelNoData> applyExplain(@Field("imUid") String imUid,
                                       @Field("clueId") String clueId,
                                       @Field("sceneId") String sceneId,
                                       @Field("voteTime") String voteTime);

    /**
     * 收藏某辆车
     */
    @GET("mall-usercenter/collection/insertStore")
    Response<ModelNoData> insertStore(@Query("clueId") String clueId);

    /**
     * 删除收藏某辆车
     */
    @GET("mall-usercenter/collection/delete")
    Response<ModelNoData> deleteCollection(@Query("clueId") String clueId);

    /**
     * Buttons shown in the live room for this user and scene.
     */
    @GET("sdk/getLiveButton")
    Response<Model<LiveroomButtonList>> getLiveButton(@Query("imUid") String imUid,
                                                      @Query("sceneId") String sceneId);

    /**
     * Paged cars of the room's pocket (car bag); clueId marks the car in explanation.
     */
    @GET("sdk/getPocketCarInfos")
    Response<Model<LiveRelatedCarListModel>> getPocketCarInfos(@Query("imUid") String imUid,
                                                               @Query("sceneId") String sceneId,
                                                               @Query("pageNo") String pageNo,
                                                               @Query("pageSize") String pageSize,
                                                               @Query("clueId") String clueId);
}
