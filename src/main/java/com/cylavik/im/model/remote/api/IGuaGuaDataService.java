/*
 * Declares the Retrofit endpoints for the main IM backend: login, token renewal and logout,
 * message reminders, conversation sync and settings, read receipts, user info, phone calls, group
 * management, version reporting and the IP list. Every method returns a Call, so the caller
 * decides whether to run it with execute() or enqueue(). Collections such as msgIds, chatIds,
 * groupIds and userIds go out as one string field each, so the caller must join them into the
 * format the server expects before calling. The group methods share a from, clientVersion and
 * msgSeq triple.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.bean.AtReceiptStatusBean;
import com.cylavik.im.model.remote.bean.AuthorizedBean;
import com.cylavik.im.model.remote.bean.ChatMsgBean;
import com.cylavik.im.model.remote.bean.ConvBean;
import com.cylavik.im.model.remote.bean.ConvDetailBean;
import com.cylavik.im.model.remote.bean.HistoryMsgBean;
import com.cylavik.im.model.remote.bean.InviteResultBean;
import com.cylavik.im.model.remote.bean.LastMsgBean;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.im.model.remote.bean.MsgStatusBean;
import com.cylavik.im.model.remote.bean.NewUserGroupBean;
import com.cylavik.im.model.remote.bean.PrivateUrlBean;
import com.cylavik.im.model.remote.bean.PullUserGroupBean;
import com.cylavik.im.model.remote.bean.QrGroupInfoBean;
import com.cylavik.im.model.remote.bean.QrGroupTimestampBean;
import com.cylavik.im.model.remote.bean.ReadStatusBean;
import com.cylavik.im.model.remote.bean.ReceiptDetailBean;
import com.cylavik.im.model.remote.bean.TelCall;
import com.cylavik.im.model.remote.bean.TokenBean;
import com.cylavik.im.model.remote.bean.UnreadDetailBean;
import com.cylavik.im.model.remote.bean.UserInfoBean;
import com.cylavik.im.wrapper.remote.Iplist;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IGuaGuaDataService {

    /**
     * guagua登录接口
     * @param username 用户名
     * @param password 用户密码
     * @param login_type 登录类型
     * @param login_app_type 登录app类型
     * @param login_ip 客户端登录ip
     * @param device_id 客户端设备id
     * @param device_ext 登录设备扩展信息
     */
    @FormUrlEncoded
    @POST("account/login")
    Call<RemoteResponse<LoginBean>> login(@Field("username") String username,
                                          @Field("password") String password,
                                          @Field("login_type") String login_type,
                                          @Field("login_app_type") String login_app_type,
                                          @Field("login_ip") String login_ip,
                                          @Field("device_id") String device_id,
                                          @Field("device_ext") String device_ext);

    /**
     * 邮箱账号登录
     */
    @FormUrlEncoded
    @POST("account/loginMail")
    Call<RemoteResponse<LoginBean>> loginMail(@Field("username") String username,
                                              @Field("password") String password,
                                              @Field("login_type") String login_type,
                                              @Field("login_app_type") String login_app_type,
                                              @Field("login_ip") String login_ip,
                                              @Field("device_id") String device_id,
                                              @Field("device_ext") String device_ext);

    /**
     * 登录回调
     */
    @FormUrlEncoded
    @POST("account/login/callback")
    Call<RemoteResponse<LoginBean>> logincallback(@Field("token") String token,
                                                  @Field("deviceId") String deviceId,
                                                  @Field("deviceExt") String deviceExt,
                                                  @Field("clientType") String clientType,
                                                  @Field("loginAppType") String loginAppType,
                                                  @Field("clientVersion") String clientVersion);

    /**
     * 续期token
     */
    @Deprecated
    @FormUrlEncoded
    @POST("account/renewToken")
    Call<RemoteResponse<TokenBean>> getNewToken(@Field("token") String oldToken,
                                                @Field("login_ip") String login_ip,
                                                @Field("device_id") String device_id,
                                                @Field("device_ext") String device_ext);


    /**
     * Sends both the old token and the new one, so it can be called only after a new token has
     * been obtained. The form keys mix user_id and client_type with oldToken and newToken, and
     * they must match exactly. The payload is typed as Object, so no bean is bound to it.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("account/confirmAlterToken")
    Call<RemoteResponse<Object>> confirmNewToken(@Field("user_id") String userId,
                                                 @Field("domain") String domain,
                                                 @Field("client_type") String clientType,
                                                 @Field("oldToken") String oldToken,
                                                 @Field("newToken") String newToken);
    /**
     * guagua 续token
     * @param token jwt token
     */
    @FormUrlEncoded
    @POST("account/jwt/renew")
    Call<RemoteResponse<TokenBean>> renew(@Field("clientType") String clientType,
                                          @Field("jwtToken") String token,
                                          @Field("deviceId") String deviceId,
                                          @Field("deviceExt") String deviceExt);
    /**
     * guagua登出接口
     */
    @FormUrlEncoded
    @POST("account/logout")
    Call<RemoteResponse<Object>> logout(@Field("token") String token);


    /**
     * 授权登录
     */
    @FormUrlEncoded
    @POST("account/authorizedLogin")
    Call<RemoteResponse<AuthorizedBean>> authorizedLogin(@Field("token") String token,
                                                         @Field("login_type") String login_type,
                                                         @Field("device_id") String device_id,
                                                         @Field("ext_param") String ext_param,
                                                         @Field("device_ext") String device_ext);


    /**
     * 获取 brake machine token
     */
    @POST("account/getBrakeMachineToken")
    Call<RemoteResponse<String>> getBrakeMachineToken();


    /**
     * 单聊消息提醒
     * @param from 发起方的userId
     * @param to 接收方
     * @param msgId 消息的msgId
     * @param remindType 提醒类型
     */
    @FormUrlEncoded
    @POST("msgRemind/send")
    Call<RemoteResponse<Object>> msgRemind(@Field("from") String from,
                                  @Field("to") String to,
                                  @Field("msgId") String msgId,
                                  @Field("remindType") String remindType);

    /**
     * 群聊消息提醒
     */
    @FormUrlEncoded
    @POST("msgRemind/sendGroup")
    Call<RemoteResponse<Object>> sendGroup(@Field("to") String uid,
                                  @Field("groupId") String groupId,
                                  @Field("msgId") String msgId,
                                  @Field("remindType") String remindType);


    /**
     * 拉取全部会话
     * @param uid 用户Id
     * @param timeline 会话版本
     */
    @FormUrlEncoded
    @POST("chat/getAllChat/v2")
    Call<RemoteResponse<ConvBean>> getAllChat(@Field("uid") String uid,
                                              @Field("version") String timeline,
                                              @Field("chatIdAndNum") String chatIdAndNum);

    /**
     * 取单聊消息已读状态
     * @param fromUid 消息来源userId
     * @param msgIds 消息msgId列表
     */
    @FormUrlEncoded
    @POST("receipt/c2c/checkread")
    Call<RemoteResponse<List<ReadStatusBean>>> checkMsgRead(@Field("fromUid") String fromUid,
                                                            @Field("msgIds") String msgIds);

    /**
     * 群聊消息回执详情
     */
    @GET("receipt/c2g/msgreceiptdetail")
    Call<RemoteResponse<ReceiptDetailBean>> getReceiptDetail(@Query("groupId") String groupId,
                                                             @Query("msgId") String msgId);

    /**
     * 群聊消息未读数
     */
    @FormUrlEncoded
    @POST("receipt/c2g/unreadnum")
    Call<RemoteResponse<List<UnreadDetailBean>>> getUnreadNum(@Field("groupId") String groupId,
                                                              @Field("msgIds") String msgIds);
    /**
     * 获取消息上下文
     */
    @GET("chatFile/getContextMsg")
    Call<RemoteResponse<List<HistoryMsgBean>>> getContextMsg(@Query("userId") String userId,
                                                             @Query("chatUserId") String chatUserId,
                                                             @Query("groupId") String groupId,
                                                             @Query("msgId") String msgId);
    /**
     * 根据uid获取用户信息
     */
    @GET("org/getUserInfoByUid")
    Call<RemoteResponse<UserInfoBean>> getUserInfoByUid(@Query("uid") String uid,
                                                        @Query("clientType")String clientType,
                                                        @Query("from")String from);
    /**
     * 呼叫
     * @param fromMobile 发起方电话号码
     * @param from 发起方userId
     * @param fromDepartment 发起方departmentId
     * @param to 接收方userId
     * @param str 接收方departmentId
     */
    @FormUrlEncoded
    @POST("tel/call")
    Call<RemoteResponse<TelCall>> telCall(@Field("fromMobile") String fromMobile,
                                          @Field("from") String from,
                                          @Field("fromDepartment") String fromDepartment,
                                          @Field("to") String to,
                                          @Field("toDepartment") String str);

    /**
     * 查询是否展示电话
     * @param from 发起方userId
     * @param fromDepartment 发起方departmentId
     * @param to 被呼叫方userId
     * @param toDepartment 被呼叫方departmentId
     */
    @FormUrlEncoded
    @POST("tel/show")
    Call<RemoteResponse<Boolean>> telShow(@Field("from") String from,
                                          @Field("fromDepartment") String fromDepartment,
                                          @Field("to") String to,
                                          @Field("toDepartment") String toDepartment);

    /**
     * 设置会话置顶
     * @param uid 设置置顶用户的userId
     * @param chatId 要设置置顶的chatId
     * @param chatTop 置顶状态
     * @param chatType 会话类型
     */
    @FormUrlEncoded
    @POST("chat/topChatItem")
    Call<RemoteResponse<Object>> topChat(@Field("uid") String uid,
                                         @Field("chatId") String chatId,
                                         @Field("chatTop") String chatTop,
                                         @Field("chatType") String chatType);
    /**
     * 设置会话免打扰
     * @param uid 设置免打扰用户的userId
     * @param chatId 要设置免打扰的会话chatId
     * @param chatMute 免打扰状态
     * @param chatType 会话类型
     */
    @FormUrlEncoded
    @POST("chat/muteChatItem")
    Call<RemoteResponse<Object>> muteChat(@Field("uid") String uid,
                                          @Field("chatId") String chatId,
                                          @Field("chatMute") String chatMute,
                                          @Field("chatType") String chatType);

    /**
     * 设置免打扰时长
     */
    @FormUrlEncoded
    @POST("undisturb/set")
    Call<RemoteResponse<Object>> setUndisturb(@Field("uid") String uid,
                                              @Field("milliSecond") String milliSecond);
    /**
     * 删除会话
     * @param uid 设置删除用户的userId
     * @param chatId  要删除的会话的chatId
     */
    @FormUrlEncoded
    @POST("chat/deleteChat")
    Call<RemoteResponse<Object>> deleteChat(@Field("uid") String uid,
                                            @Field("chatId") String chatId);

    /**
     * 拉取会话详情
     */
    @FormUrlEncoded
    @POST("chat/getChat/v2")
    Call<RemoteResponse<List<ConvDetailBean>>> getChatDetail(@Field("uid") String uid,
                                                             @Field("chatIds") String chatIds);
    /**
     * 获取最后一条消息内容
     * @param uid  登录uid
     */
    @FormUrlEncoded
    @POST("chat/getLastMessage/v2")
    Call<RemoteResponse<List<LastMsgBean>>> getLastMessage(@Field("uid") String uid,
                                                           @Field("chatIds") String chatIds);
    /**
     * 获取私有访问地址
     */
    @FormUrlEncoded
    @POST("fileHelp/getUrl")
    Call<RemoteResponse<PrivateUrlBean>> getPrivateUrl(@Field("originUrl") String originUrl);

    /**
     * 修改群主
     * @param groupId 群ID
     * @param owner 新群主
     * @param from 操作人
     * @param clientVersion 客户端版本号
     */
    @FormUrlEncoded
    @POST("userGroup/changeOwner")
    Call<RemoteResponse<Object>> changeOwner(@Field("groupId") String groupId,
                                             @Field("owner") String owner,
                                             @Field("from") String from,
                                             @Field("clientVersion") String clientVersion,
                                             @Field("msgSeq") String msgSeq);
    /**
     * 设置头像
     */
    @FormUrlEncoded
    @POST("avatar/setup")
    Call<RemoteResponse<Object>> avatarUpload(@Field("uid") String uid,
                                              @Field("avatarUrl") String avatarUrl,
                                              @Field("token") String token,
                                              @Field("clientType") String clientType);

    /**
     * 修改群公告
     */
    @FormUrlEncoded
    @POST("userGroup/changeAnnouncement")
    Call<RemoteResponse<Object>> changeAnnouncement(@Field("groupId") String groupId,
                                                    @Field("announcement") String announcement,
                                                    @Field("from") String from,
                                                    @Field("clientVersion") String clientVersion,
                                                    @Field("msgSeq") String msgSeq);

    /**
     * 获取带挂件的用户
     */
    @FormUrlEncoded
    @POST("activity/getUsersWithPendant")
    Call<RemoteResponse<List<String>>> getPendantUsers(@Field("userIds")String userIds);

    /**
     * 根据serverSeq拉取消息
     */
    @FormUrlEncoded
    @POST("message/getbyserverseq")
    Call<RemoteResponse<ChatMsgBean>> getMsgByServerSeq(@Field("fromUid") String uid,
                                                        @Field("chatId") String chatId,
                                                        @Field("chatType") String serverSeq,
                                                        @Field("serverSeq")String msgType,
                                                        @Field("minMsgId")String minMsgId);

    /**
     * 获取群成员@消息的回执状态
     */
    @FormUrlEncoded
    @POST("receipt/c2g/atuserreceipt")
    Call<RemoteResponse<List<AtReceiptStatusBean>>> getAtReceiptStatus(@Field("groupId") String uid,
                                                                       @Field("uidDomainMsgId") String uidDomainMsgId);

    /**
     * 批量检查消息
     */
    @FormUrlEncoded
    @POST("message/batch/checkmsg")
    Call<RemoteResponse<List<ChatMsgBean>>> checkMsg(@Field("from") String from,
                                                     @Field("data") String content);

    /**
     * 单聊消息是否发送成功
     */
    @FormUrlEncoded
    @POST("message/c2c/checksend")
    Call<RemoteResponse<MsgStatusBean>> checkC2CSend(@Field("from") String from,
                                                     @Field("to") String to,
                                                     @Field("seq") String seq,
                                                     @Field("content") String msgId);


    /**
     * 群聊消息是否发送成功
     */
    @FormUrlEncoded
    @POST("message/c2g/checksend")
    Call<RemoteResponse<MsgStatusBean>> checkC2GSend(@Field("groupId") String msgId,
                                                     @Field("from") String content,
                                                     @Field("seq") String from,
                                                     @Field("content") String seq);
    /**
     * 修改群名
     */
    @FormUrlEncoded
    @POST("userGroup/changeGroupName")
    Call<RemoteResponse<Object>> changeGroupName(@Field("from") String from,
                                                 @Field("clientVersion") String clientVersion,
                                                 @Field("msgSeq") String msgSeq,
                                                 @Field("groupId") String groupId,
                                                 @Field("groupName") String groupName);

    /**
     * 创建群聊
     */
    @FormUrlEncoded
    @POST("userGroup/createNewUserGroup")
    Call<RemoteResponse<NewUserGroupBean>> createNewUserGroup(@Field("from") String from,
                                                              @Field("clientVersion") String clientVersion,
                                                              @Field("msgSeq") String msgSeq,
                                                              @Field("groupName") String groupName,
                                                              @Field("createUser") String createUser,
                                                              @Field("own") String own,
                                                              @Field("announcement") String announcement,
                                                              @Field("userId") String userId);

    /**
     * 拉取群聊信息
     */
    @FormUrlEncoded
    @POST("userGroup/pullUserGroup")
    Call<RemoteResponse<PullUserGroupBean>> pullGroupInfo(@Field("from") String from,
                                                            @Field("fromDomain") String fromDomain,
                                                            @Field("clientVersion") String clientVersion,
                                                            @Field("msgSeq") String msgSeq,
                                                            @Field("groupId") String groupId,
                                                            @Field("groupVersion") String groupVersion);


    /**
     * 设置群邀请确认状态
     */
    @FormUrlEncoded
    @POST("userGroup/setInviteConfirmStatus")
    Call<RemoteResponse<Object>> setInviteConfirmStatus(@Field("from") String from,
                                                        @Field("clientVersion") String clientVersion,
                                                        @Field("msgSeq") String msgSeq,
                                                        @Field("groupId") String groupId,
                                                        @Field("inviteConfirmStatus") String inviteConfirmStatus);
    /**
     * 确认群邀请
     * @param groupId 群ID
     * @param inviteId 邀请ID
     * @param inviteConfirmResult 确认结果
     */
    @FormUrlEncoded
    @POST("userGroup/inviteConfirm")
    Call<RemoteResponse<Object>> inviteConfirm(@Field("from") String from,
                                               @Field("clientVersion") String clientVersion,
                                               @Field("msgSeq") String msgSeq,
                                               @Field("groupId") String groupId,
                                               @Field("inviteId") String inviteId,
                                               @Field("inviteConfirmResult") String inviteConfirmResult);

    /**
     * 群内发起邀请
     */
    @FormUrlEncoded
    @POST("userGroup/inviteApply")
    Call<RemoteResponse<Object>> inviteApply(@Field("from") String from,
                                             @Field("clientVersion") String clientVersion,
                                             @Field("msgSeq") String msgSeq,
                                             @Field("groupId") String groupId,
                                             @Field("inviteTo") String inviteTo,
                                             @Field("inviteReason") String inviteReason);


    /**
     * 获取群邀请信息
     */
    @FormUrlEncoded
    @POST("userGroup/getInviteInfo")
    Call<RemoteResponse<InviteResultBean>> getInviteInfo(@Field("from") String from,
                                                         @Field("clientVersion") String clientVersion,
                                                         @Field("msgSeq") String msgSeq,
                                                         @Field("groupId") String groupId,
                                                         @Field("inviteId") String inviteId);
    /**
     * 加入群聊
     */
    @FormUrlEncoded
    @POST("userGroup/joinToGroup")
    Call<RemoteResponse<Object>> joinToGroup(@Field("from") String from,
                                             @Field("clientVersion") String clientVersion,
                                             @Field("msgSeq") String msgSeq,
                                             @Field("groupId") String groupId,
                                             @Field("userId") String userId);

    /**
     * 退出群聊
     */
    @FormUrlEncoded
    @POST("userGroup/exitFromGroup")
    Call<RemoteResponse<Object>> exitFromGroup(@Field("from") String from,
                                               @Field("clientVersion") String clientVersion,
                                               @Field("msgSeq") String msgSeq,
                                               @Field("groupId") String groupId,
                                               @Field("userId") String userId);

    /**
     * 删除群
     */
    @FormUrlEncoded
    @POST("userGroup/deleteGroup")
    Call<RemoteResponse<Object>> deleteGroup(@Field("from") String from,
                                             @Field("clientVersion") String clientVersion,
                                             @Field("msgSeq") String msgSeq,
                                             @Field("groupId") String groupId);

    /**
     * 修改群昵称
     */
    @FormUrlEncoded
    @POST("userGroup/setGroupNickname")
    Call<RemoteResponse<Object>> changeGroupNickname(@Field("from") String from,
                                                     @Field("clientVersion") String clientVersion,
                                                     @Field("fromDomain") String fromDomain,
                                                     @Field("msgSeq") String msgSeq,
                                                     @Field("groupId") String groupId,
                                                     @Field("nickname") String nickname);

    /**
     * 设置是否允许@所有人
     */
    @FormUrlEncoded
    @POST("userGroup/changeAllowAtAll")
    Call<RemoteResponse<Object>> changeAllowAtAll(@Field("from") String from,
                                                  @Field("clientVersion") String clientVersion,
                                                  @Field("msgSeq") String msgSeq,
                                                  @Field("groupId") String groupId,
                                                  @Field("groupVersion") String groupVersion,
                                                  @Field("atallEnable") String atallEnable);
    /**
     * 上报客户端版本
     */
    @FormUrlEncoded
    @POST("reports/versions")
    Call<RemoteResponse<Object>> reportVersions(@Field("clientType") String clientType,
                                                @Field("from") String from,
                                                @Field("fromDomain") String fromDomain,
                                                @Field("reportTime") String reportTime,
                                                @Field("version") String version);

    /**
     * 批量拉取群聊信息
     * @param ids 群ID列表
     */
    @FormUrlEncoded
    @POST("userGroup/pullUserGroup/v1/list")
    Call<RemoteResponse<List<PullUserGroupBean>>> pullGroupInfos(@Field("from") String from,
                                                                 @Field("fromDomain") String fromDomain,
                                                                 @Field("clientVersion") String clientVersion,
                                                                 @Field("msgSeq") String msgSeq,
                                                                 @Field("groupIds") String ids);

    /**
     * 加入群聊（v1）
     */
    @FormUrlEncoded
    @POST("userGroup/v1/joinToGroup")
    Call<RemoteResponse<Object>> joinToGroup(@Field("groupId") String groupId,
                                             @Field("timestamp") String timestamp,
                                             @Field("encryptStr") String encryptStr,
                                             @Field("clientType") String clientType,
                                             @Field("clientVersion") String clientVersion,
                                             @Field("from") String from,
                                             @Field("fromDomain") String fromDomain,
                                             @Field("msgSeq") String msgSeq);

    /**
     * 获取群时间戳
     */
    @FormUrlEncoded
    @POST("userGroup/v1/getGroupTimestamp")
    Call<RemoteResponse<QrGroupTimestampBean>> getGroupTimestamp(@Field("groupId") String groupId,
                                                                 @Field("clientType") String clientType,
                                                                 @Field("clientVersion") String clientVersion,
                                                                 @Field("from") String from,
                                                                 @Field("fromDomain") String fromDomain);

    /**
     * 获取群详情
     */
    @FormUrlEncoded
    @POST("userGroup/v1/getDetail")
    Call<RemoteResponse<QrGroupInfoBean>> getGroupDetail(@Field("groupId") String groupId,
                                                         @Field("timestamp") String timestamp,
                                                         @Field("encryptStr") String encryptStr,
                                                         @Field("clientType") String clientType,
                                                         @Field("clientVersion") String clientVersion,
                                                         @Field("from") String from,
                                                         @Field("fromDomain") String fromDomain);

    /**
     * 获取ip列表
     */
    @POST("iplist")
    Call<RemoteResponse<Iplist>> iplist();
}
