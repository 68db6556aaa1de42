package com.torsavex.cylavik.bl.mc;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bl.mc.model.MsgCenterConfig;
import com.cylavik.message.model.MsgGroupsModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The message-center API, created by Retrofit in McMessageCenterApiRetrofitModule. Calls return
 * synchronously; the repositories run them on their executor.
 */
public interface MessageCenterApi {

    /**
     * 消息中心配置
     */
    @GET("message-center/config/setting")
    Response<Model<MsgCenterConfig>> getConfigSetting();

    /**
     * 消息分组
     */
    @GET("api/message/groups")
    Response<Model<MsgGroupsModel>> getMsgGroups(@Query("appId") String appId,
                                                @Query("userId") String userId,
                                                @Query("guaGuaUserId") String guaGuaUserId);

    /**
     * 分组已读
     */
    @FormUrlEncoded
    @POST("api/message/batch/update/read")
    Response<ModelNoData> updateGroupsRead(@Field("appId") String appId,
                                           @Field("userId") String userId,
                                           @Field("groupId") String groupId);
}
