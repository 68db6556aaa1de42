package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.msg.MsgGroupsModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the message center host, injected into GzMsgRepository; paths are relative
 * to the base URL of the Retrofit instance that creates it.
 */
public interface GzMsgApi {

    /**
     * The user's message groups.
     */
    @GET("api/message/groups")
    Response<Model<MsgGroupsModel>> getMessageGroups(@Query("appId") String appId,
                                                     @Query("userId") String userId,
                                                     @Query("guaGuaUserId") String guaGuaUserId);

    /**
     * Marks every message of a group as read.
     */
    @FormUrlEncoded
    @POST("api/message/batch/update/read")
    Response<ModelNoData> batchUpdateRead(@Field("appId") String appId,
                                          @Field("userId") String userId,
                                          @Field("groupId") String groupId);
}
