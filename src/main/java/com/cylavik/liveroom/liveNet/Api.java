package com.cylavik.liveroom.liveNet;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.liveroom.LiveroomButtonList;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the live room's own calls: explain requests, collecting cars, the room's
 * buttons and the pocket car list.
 */
public interface Api {
    /**
     * Asks the anchor to explain one car of the room.
     */
    @FormUrlEncoded
    @POST(value = "sdk/applyExplain")
    Response<ModelNoData> applyExplain(@Field(value = "imUid") String imUid,
                                       @Field(value = "clueId") String clueId,
                                       @Field(value = "sceneId") String sceneId,
                                       @Field(value = "voteTime") String voteTime);

    /**
     * 收藏某辆车
     */
    @GET(value = "mall-usercenter/collection/insertStore")
    Response<ModelNoData> collectCarInfo(@Query(value = "clueId") String clueId);

    /**
     * 删除收藏某辆车
     */
    @GET(value = "mall-usercenter/collection/delete")
    Response<ModelNoData> deleteCollectCarInfo(@Query(value = "clueId") String clueId);

    @GET(value = "sdk/getLiveButton")
    Response<Model<LiveroomButtonList>> getLiveButton(@Query(value = "imUid") String imUid,
                                                      @Query(value = "sceneId") String sceneId);

    /**
     * Paged cars of the room's pocket (car bag); clueId marks the car in explanation.
     */
    @GET(value = "sdk/getPocketCarInfos")
    Response<Model<LiveRelatedCarListModel>> getPocketCarInfos(@Query(value = "imUid") String imUid,
                                                               @Query(value = "sceneId") String sceneId,
                                                               @Query(value = "pageNo") String pageNo,
                                                               @Query(value = "pageSize") String pageSize,
                                                               @Query(value = "clueId") String clueId);
}
