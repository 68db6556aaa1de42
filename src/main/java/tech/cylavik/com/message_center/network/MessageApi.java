/*
 * Declares the message-center endpoints as Retrofit calls. Each call returns a fastjson
 * BaseResponse envelope whose data type is the matching network model. Paging values and ids
 * travel as strings. Only the group-message and unread-count calls send the user-token header.
 */
package tech.cylavik.com.message_center.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import tech.cylavik.com.message_center.network.model.GroupsInfoModel;
import tech.cylavik.com.message_center.network.model.MessageGroupModel;
import tech.cylavik.com.message_center.network.model.MessagelistModel;
import tech.cylavik.com.message_center.network.model.UnReadMessageCountModel;
import tech.cylavik.component.network.fastjson.BaseResponse;

/**
 * 消息中心接口: the paths and parameter names of MessageController, answered as fastjson
 * envelopes.
 */
public interface MessageApi {

    /**
     * Lists the user's message groups a page at a time; messageType and the paging strings go out
     * unchanged.
     */
    @GET("cylavik_need_login/message/get_message_from_user_id")
    Call<BaseResponse<MessageGroupModel>> getMessageGroups(@Query("app_id") String appId,
                                                           @Header("user-token") String userToken,
                                                           @Query("user_id") String sourceUserId,
                                                           @Query("message_type") String messageType,
                                                           @Query("page_number") String pageNo,
                                                           @Query("page_size") String pageSize);

    /**
     * Unread count for the user; the header carries the token and the query carries the user id.
     */
    @GET("cylavik_need_login/message/get_un_read_message_count_from_user")
    Call<BaseResponse<UnReadMessageCountModel>> getUnReadMessageCountFromUser(@Query("app_id") String appId,
                                                                              @Query("user_id") String userId,
                                                                              @Header("user-token") String userToken);

    /**
     * Group title-to-id table of an app; it sends no user id and no token.
     */
    @GET("cylavik_need_login/message/get_groups_from_app_id")
    Call<BaseResponse<GroupsInfoModel>> getGroupsFromAppId(@Query("app_id") String appId);

    /**
     * Messages of one group, paged like getMessageGroups but without the user-token header.
     */
    @GET("cylavik_need_login/message/get_message_from_group_id")
    Call<BaseResponse<MessagelistModel>> getMessageListsByGroupId(@Query("app_id") String appId,
                                                                  @Query("user_id") String userId,
                                                                  @Query("group_id") String groupId,
                                                                  @Query("page_number") String pageNo,
                                                                  @Query("page_size") String pageSize);

    /**
     * Sent as a URL-encoded form body. The untyped BaseResponse leaves data unconverted, so only
     * code and message are useful.
     */
    @FormUrlEncoded
    @POST("cylavik_need_login/message/insert_message_click_item")
    Call<BaseResponse> postLinkClickMessage(@Field("app_id") String appId,
                                            @Field("user_id") String userId,
                                            @Field("message_id") String subMessageId);
}
