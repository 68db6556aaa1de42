/*
 * Declares the Retrofit service that LiveroomLiveIMApiRetrofitModule turns into a singleton proxy
 * and LiveroomLiveIMApiBaseRepository injects as liveImApi. Each call posts form-encoded fields
 * and returns a Response wrapping a Model of the result type.
 */
package com.cylavik.liveroom;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.ModelWithSth;
import com.cylavik.liveroom.model.LiveOwnerInfoModel;
import com.cylavik.liveroom.model.LiveThumbRankingListModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service for the live room's IM-side calls (owner card, follow, thumb ranking); each
 * method posts form-encoded fields under the given relative path.
 */
public interface LiveIMApi {
    /**
     * Posts the scene and user ids to fetch the live owner's info card.
     */
    @FormUrlEncoded
    @POST(value = "client/queryOwnerBottom")
    Response<Model<LiveOwnerInfoModel>> queryOwnerBottom(
            @Field(value = "sceneId") String sceneId,
            @Field(value = "userId") String userId
    );

    /**
     * Posts the user, anchor and scene ids plus status, all as strings.
     */
    @FormUrlEncoded
    @POST(value = "client/follow")
    Response<Model<ModelWithSth>> follow(
            @Field(value = "userId") String userId,
            @Field(value = "anchorId") String anchorId,
            @Field(value = "sceneId") String sceneId,
            @Field(value = "status") String status
    );

    /**
     * Takes the same fields as queryLiveThumbRanking and returns the same model type; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST(value = "client/queryLiveThumpRankingList")
    Response<Model<LiveThumbRankingListModel>> queryLiveThumbRankingList(
            @Field(value = "sceneId") String sceneId,
            @Field(value = "userId") String userId
    );

    @FormUrlEncoded
    @POST(value = "client/queryLiveThumpRanking")
    Response<Model<LiveThumbRankingListModel>> queryLiveThumbRanking(
            @Field(value = "sceneId") String sceneId,
            @Field(value = "userId") String userId
    );
}
