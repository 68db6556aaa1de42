/*
 * Retrofit declarations of the message center endpoints. The four GET calls send their arguments
 * as query parameters, and the two POST calls send them as form fields. Paths are relative to the
 * base url that MessageRequest supplies. Each Call wraps the body in a BaseResponse parsed by the
 * FastJson converter. The POST calls use a raw BaseResponse, so no typed data is read from them.
 */
package com.torsavex.awesome.messagecenter.network;

import com.torsavex.awesome.messagecenter.network.model.GroupsInfoModel;
import com.torsavex.awesome.messagecenter.network.model.MessageGroupModel;
import com.torsavex.awesome.messagecenter.network.model.MessageListModel;
import com.torsavex.awesome.messagecenter.network.model.UnReadMessageCountModel;
import com.torsavex.awesome.network.fastjson.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息中心接口
 */
public interface MessageApi {

    /**
     * All paging values go as strings; Retrofit leaves out any query parameter whose argument is
     * null.
     */
    @GET("message/groups")
    Call<BaseResponse<MessageGroupModel>> getMessagesFromUser(@Query("app_uin") String appUin,
                                                              @Query("app_id") String appId,
                                                              @Query("uin") String uin,
                                                              @Query("pull_type") String pullType,
                                                              @Query("page_size") String pageSize,
                                                              @Query("page_count") String pageCount);

    @GET("message/list")
    Call<BaseResponse<MessageListModel>> getMessagesFromGroup(@Query("app_uin") String appUin,
                                                              @Query("app_id") String appId,
                                                              @Query("type") String type,
                                                              @Query("pull_type") String pullType,
                                                              @Query("txt_id") String txtId);

    /**
     * The count comes back in UnReadMessageCountModel, whose messageCount holds it as text.
     */
    @GET("message/unread")
    Call<BaseResponse<UnReadMessageCountModel>> getUnReadMessageCount(@Query("app_uin") String appUin,
                                                                      @Query("app_id") String appId,
                                                                      @Query("key") String key);

    @GET("message/groups/info")
    Call<BaseResponse<GroupsInfoModel>> getGroups(@Query("app_uin") String appUin);

    @FormUrlEncoded
    @POST("message/read")
    Call<BaseResponse> insertMessageClickItem(@Field("app_id") String appId,
                                              @Field("app_uin") String appUin,
                                              @Field("type") String type);

    /**
     * Same form fields as message/read, posted to message/group/read.
     */
    @FormUrlEncoded
    @POST("message/group/read")
    Call<BaseResponse> readMessageByGroupId(@Field("app_id") String appId,
                                            @Field("app_uin") String appUin,
                                            @Field("type") String type);
}
