/*
 * Retrofit interface for the message-center endpoints: a GET that fetches the message groups for
 * an app and user, and a form-encoded POST that marks a group as read. RepositoryGetMsgGroups and
 * RepositoryUpdateGroupsRead call these methods from their executeRequest, using values they
 * stored earlier in the request params.
 */
package com.cylavik.message;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.cylavik.message.model.MsgGroupsModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageCenterApi {

    /**
     * 获取消息列表
     */
    @GET("api/message/groups")
    Response<Model<MsgGroupsModel>> getMessageGroups(@Query("appId") String appId,
                                                    @Query("userId") String userId,
                                                    @Query("guaGuaUserId") String guaGuaUserId);

    /**
     * 批量标记消息分组为已读
     */
    @FormUrlEncoded
    @POST("api/message/batch/update/read")
    Response<ModelNoData> batchUpdateRead(@Field("appId") String appId,
                                             @Field("userId") String userId,
                                             @Field("groupId") String groupId);

}
