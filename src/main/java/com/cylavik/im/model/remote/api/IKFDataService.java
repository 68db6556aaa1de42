/*
 * Declares the Retrofit endpoints for card styles and card content, card answers, scene groups,
 * user display names, labels and older conversation records. Each method only describes a request.
 * Retrofit turns it into a Call whose relative path resolves against the base URL of the Retrofit
 * instance that creates the service, and nothing is sent until the caller executes or enqueues
 * that Call. Each reply parses into a RemoteResponse that wraps the bean in the type argument,
 * with Object where the payload has no bean. Every argument is a String, so numbers, flags and
 * lists must already be formatted by the caller, and a null argument drops its key from the
 * request.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.bean.AnswerData;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.CardMsgBean;
import com.cylavik.im.model.remote.bean.LabelsEntity;
import com.cylavik.im.model.remote.bean.OldConvBean;
import com.cylavik.im.model.remote.bean.PullUserGroupBean;
import com.cylavik.im.model.remote.bean.StyleData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IKFDataService {

    /**
     * Shares all six fields, and their order, with updateStyle. Only the path differs, so swapping
     * the two calls changes which endpoint is hit and nothing else about the request.
     */
    @FormUrlEncoded
    @POST("card/style/createStyle")
    Call<RemoteResponse<Object>> createStyle(@Field("clientAppId") String clientAppId,
                                             @Field("clientType") String clientType,
                                             @Field("templateId") String templateId,
                                             @Field("styleId") String styleId,
                                             @Field("styleName") String styleName,
                                             @Field("styleValue") String styleValue);

    @FormUrlEncoded
    @POST("card/style/updateStyle")
    Call<RemoteResponse<Object>> updateStyle(@Field("clientAppId") String clientAppId,
                                       @Field("clientType") String clientType,
                                       @Field("templateId") String templateId,
                                       @Field("styleId") String styleId,
                                       @Field("styleName") String styleName,
                                       @Field("styleValue") String styleValue);

    /**
     * The version field is sent as a plain string like every other argument. The reply payload
     * parses into StyleData.
     */
    @FormUrlEncoded
    @POST("card/style/getAllCardStyle")
    Call<RemoteResponse<StyleData>> getAllCardStyle(@Field("clientAppId") String clientAppId,
                                                    @Field("clientType") String clientType,
                                                    @Field("version") String version);

    /**
     * Keys such as chatInfo.uid and paramData.cardCode are sent literally as flat form keys that
     * contain a dot; Retrofit builds no nested object from them. businessData is one field, so any
     * structure in it must be serialized by the caller. This parameter order is the one
     * DealerDataSource.sendCardAnswer takes.
     */
    @FormUrlEncoded
    @POST("api/msg/m/send_group_card_answer")
    Call<RemoteResponse<AnswerData>> sendCardAnswer(@Field("method") String method,
                                                    @Field("chatInfo.uid") String chatInfoUid,
                                                    @Field("chatInfo.chatId") String chatInfoChatId,
                                                    @Field("chatInfo.fromDomain") String chatInfoFromDomain,
                                                    @Field("chatInfo.fromName") String chatInfoFromName,
                                                    @Field("paramData.clientType") String paramDataClientType,
                                                    @Field("paramData.businessLineId") String paramDataBusinessLineId,
                                                    @Field("paramData.questionId") String paramDataQuestionId,
                                                    @Field("paramData.cardCode") String paramDataCardCode,
                                                    @Field("paramData.clientAppId") String paramDataClientAppId,
                                                    @Field("businessData") String businessData);


    /**
     * Fields go in the order appId, businessLineId, businessId, cardCode, extra, the same order
     * DealerDataSource.getCardInfo uses. extra is a single string, so anything richer must be
     * serialized before the call.
     */
    @FormUrlEncoded
    @POST("card/get-card-info")
    Call<RemoteResponse<CardInfo>> getCardInfo(@Field("appId") String appId,
                                               @Field("businessLineId") String businessLineId,
                                               @Field("businessId") String businessId,
                                               @Field("cardCode") String cardCode,
                                               @Field("extra") String extra);

    /**
     * Unlike its neighbours this is a GET, so all seven values travel as URL query parameters. A
     * null argument is left out of the URL rather than sent empty.
     */
    @GET("card/send")
    Call<RemoteResponse<Object>> sendCard(@Query("chatId") String chatId, @Query("from") String from,
                                          @Query("appId") String appId, @Query("businessLineId") String businessLineId,
                                          @Query("scenesId") String scenesId, @Query("cardTemplateKey") String cardTemplateKey, @Query("expand") String expand);

    /**
     * The eight values, including content, businessData and traceId, each go as a separate form
     * field. The reply parses into CardMsgBean.
     */
    @FormUrlEncoded
    @POST("im/card/component/getCardMessageContent")
    Call<RemoteResponse<CardMsgBean>> getCardMessageContent(@Field("appId") String appId,
                                                            @Field("businessId") String businessId,
                                                            @Field("businessLineId") String businessLineId,
                                                            @Field("cardId") String cardId,
                                                            @Field("content") String content,
                                                            @Field("businessData") String businessData,
                                                            @Field("traceId") String traceId,
                                                            @Field("extra") String extra);

    /**
     * Sends twenty-one form fields, all Strings. Two arguments swapped at a call site still
     * compile, so check call sites against this order. List-like values such as businessUserList
     * and imGroupDomainDataList, and the flag isChangeGroupMembers, must arrive as
     * already-serialized strings.
     */
    @FormUrlEncoded
    @POST("sceneGroup/create-new-scene-group")
    Call<RemoteResponse<PullUserGroupBean>> createGroup(@Field("businessSceneId") String businessSceneId,
                                                        @Field("businessType") String businessType,
                                                        @Field("businessId") String businessId,
                                                        @Field("groupName") String groupName,
                                                        @Field("createUser") String createUser,
                                                        @Field("groupOwner") String groupOwner,
                                                        @Field("announcement") String announcement,
                                                        @Field("clientType") String clientType,
                                                        @Field("clientVersion") String clientVersion,
                                                        @Field("msgSeq") String msgSeq,
                                                        @Field("from") String from,
                                                        @Field("fromDomain") String fromDomain,
                                                        @Field("createUserDomain") String createUserDomain,
                                                        @Field("ownerDomain") String ownerDomain,
                                                        @Field("businessUserList") String businessUserList,
                                                        @Field("imGroupDomainDataList") String imGroupDomainDataList,
                                                        @Field("isChangeGroupMembers") String isChangeGroupMembers,
                                                        @Field("updateMessageExtraType") String updateMessageExtraType,
                                                        @Field("messageExtra") String messageExtra,
                                                        @Field("traceId") String traceId,
                                                        @Field("fromClientAppId") String fromClientAppId
    );

    /**
     * Names the leaving member by a single userId. Alongside it go the sender's clientType,
     * clientVersion, from, fromDomain and msgSeq, which joinGroup also sends.
     */
    @FormUrlEncoded
    @POST("sceneGroup/exit-from-scene-group")
    Call<RemoteResponse<Object>> exitGroup(@Field("groupId") String groupId,
                                           @Field("userId") String userId,
                                           @Field("clientType") String clientType,
                                           @Field("clientVersion") String clientVersion,
                                           @Field("from") String from,
                                           @Field("fromDomain") String fromDomain,
                                           @Field("msgSeq") String msgSeq);

    /**
     * Has no userId field; the members joining are carried only in businessUserList.
     */
    @FormUrlEncoded
    @POST("sceneGroup/join-to-scene-group")
    Call<RemoteResponse<Object>> joinGroup(@Field("groupId") String groupId,
                                           @Field("clientType") String clientType,
                                           @Field("clientVersion") String clientVersion,
                                           @Field("from") String from,
                                           @Field("fromDomain") String fromDomain,
                                           @Field("msgSeq") String msgSeq,
                                           @Field("businessUserList") String businessUserList);

    //老接口
    @FormUrlEncoded
    @POST("old/chat/list/v2")
    Call<RemoteResponse<OldConvBean>> getAllOldKFConversation(
            @Field("appId") String appId,
            @Field("userDomain") String uid,
            @Field("clientType") String clientType,
            @Field("limit") String limit,
            @Field("offset") String offset,
            @Field("timeBegin") String timeBegin,
            @Field("timeEnd") String timeEnd,
            @Field("chatIdList") String chatIdList,
            @Field("dealerId") String dealerId,
            @Field("scope") String scope
    );

    /**
     * The return type is the raw RemoteResponse, so this declaration gives the payload no bean
     * type. isDelete and isTop are strings and are sent exactly as the caller writes them.
     */
    @FormUrlEncoded
    @POST("old/chat/setChatProperty")
    Call<RemoteResponse> setOld(@Field("chatId") String chatId, @Field("clientAppId") String clientAppId, @Field("isDelete") String isDelete, @Field("isTop") String isTop);

    @FormUrlEncoded
    @POST("im/user/display")
    Call<RemoteResponse<Object>> getName(@Field("uids") String string);

    /**
     * Parameter order matches DealerDataSource.getLabels: appId, businessLine, scenesId,
     * clientType, version, grayscaleBusiness.
     */
    @FormUrlEncoded
    @POST("im/detail/label/list")
    Call<RemoteResponse<LabelsEntity>> getLabels(@Field("appId") String appId,
                                                 @Field("businessLine") String businessLine,
                                                 @Field("scenesId") String scenesId,
                                                 @Field("clientType") String clientType,
                                                 @Field("version") String version,
                                                 @Field("grayscaleBusiness") String grayscaleBusiness
                                                 );

    @GET("old/chat/getAllChats")
    Call<RemoteResponse<OldConvBean>> getAllOldChats(@Query("appId") String appId,
                                                       @Query("userDomain") String uid,
                                                       @Query("clientType") String clientType,
                                                       @Query("dealerId") String dealerId);

    /**
     * Looks up one conversation by chatId through query parameters. getAllOldKFConversation
     * instead posts a chatIdList with limit, offset and a time range.
     */
    @GET("old/chat/get/v2")
    Call<RemoteResponse<OldConvBean>> getOneOldKFConversation(
            @Query("appId") String appId,
            @Query("userDomain") String uid,
            @Query("clientType") String clientType,
            @Query("chatId") String chatId,
            @Query("dealerId") String dealerId
    );

    /**
     * Here the uid parameter goes out under the form key domain, not userDomain as in the other
     * old-chat calls, and it comes first, before appId.
     */
    @FormUrlEncoded
    @POST("old/chat")
    Call<RemoteResponse<OldConvBean>> getOldKFConversation(@Field("domain") String uid,
                                                    @Field("appId") String appId,
                                                    @Field("dealerId") String dealerId);
}
