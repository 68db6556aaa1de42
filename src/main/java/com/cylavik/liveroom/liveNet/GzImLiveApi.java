/*
 * Retrofit interface for the live-room endpoints: owner info, anchor follow and two like-ranking
 * queries. Each method posts its arguments as form-encoded fields and returns the reply as a Model
 * inside a Response.
 */
package com.cylavik.liveroom.liveNet;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.ModelWithSth;
import com.oblalor.android.network.model.video.LiveOwnerInfoModel;
import com.oblalor.android.network.model.video.LiveThumbRankingListModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GzImLiveApi {
    @FormUrlEncoded
    @POST(value = "client/queryOwnerBottom")
    Response<Model<LiveOwnerInfoModel>> queryOwnerBottom(
            @Field(value = "sceneId") String sceneId,
            @Field(value = "userId") String userId
    );

    /**
     * status is sent as a plain string, and this interface places no limit on its values.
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
     * The two ranking calls take the same fields and return the same model. They differ only in
     * the path they post to.
     */
    @FormUrlEncoded
    @POST(value = "client/queryLiveThumpRankingList")
    Response<Model<LiveThumbRankingListModel>> queryLiveThumbRankingList(
            @Field(value = "sceneId") String sceneId,
            @Field(value = "userId") String userId
    );

    /**
     * Here userId comes from the caller. For the list query, ImLiveQueryRankingListRepository
     * fills userId from the IM account instead.
     */
    @FormUrlEncoded
    @POST(value = "client/queryLiveThumpRanking")
    Response<Model<LiveThumbRankingListModel>> queryLiveThumbRanking(
            @Field(value = "sceneId") String sceneId,
            @Field(value = "userId") String userId
    );

}
