/*
 * Declares the Retrofit endpoints for live streaming: registration returning a LoginBean, room and
 * scene creation, entering, leaving and listing room users, starting and stopping a broadcast,
 * likes, muting, owner profiles, robot info, event reports and automatic sending. Every method
 * posts form-encoded fields and returns a Call that sends nothing until executed or enqueued. Most
 * calls identify their target by a groupId, a sceneId or both. The acting user is passed as
 * userId, uid or groupOwner, depending on the endpoint.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;
import com.cylavik.im.model.remote.bean.CreateLiveRoom;
import com.cylavik.im.model.remote.bean.CreateLiveRoomScene;
import com.cylavik.im.model.remote.bean.EnterLiveRoom;
import com.cylavik.im.model.remote.bean.LivePlayUrl;
import com.cylavik.im.model.remote.bean.LiveRoomUsers;
import com.cylavik.im.model.remote.bean.LiveUserInfoBean;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.im.model.remote.bean.OwnerInfoBean;
import com.cylavik.im.model.remote.bean.QueryLiveList;
import com.cylavik.im.model.remote.bean.QueryLiveRoomInfo;
import com.cylavik.im.model.remote.bean.RobotInfoBean;
import com.cylavik.im.model.remote.bean.StartLive;
import com.cylavik.im.model.remote.bean.StopLive;
import com.cylavik.im.model.remote.bean.StopPlayStat;
import com.cylavik.im.model.remote.bean.ThumbUpDetailBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All arguments are Strings, so values such as pageSize or the ban time must be formatted by the
 * caller, and a null argument drops its field from the body.
 */
public interface ILiveDataService {
    /**
     * Posts to the same register path as registerWithUserId but sends only deviceId, businessLine
     * and type, with no business user id or token. The reply parses into the same LoginBean.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RemoteResponse<LoginBean>> anonymityRegister(@Field("deviceId") String deviceId,
                                                 @Field("businessLine")String businessLine,
                                                 @Field("type")String type);
    /**
     * Sends the same eleven fields, in the same order, as IRegisterV2Service.registerWithUserIdV2.
     * Which server receives each one depends on the base URL of the Retrofit instance that creates
     * each service.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RemoteResponse<LoginBean>> registerWithUserId(@Field("businessUid") String businessUid,
                                                       @Field("businessLine")String businessLine,
                                                       @Field("userName")String userName,
                                                       @Field("icon")String icon,
                                                       @Field("mobile")String mobile,
                                                       @Field("type")String type,
                                                       @Field("version")String version,
                                                       @Field("clientAppId")String clientAppId,
                                                       @Field("clientType")String clientType,
                                                       @Field("userDomain")String userDomain,
                                                       @Field("token")String token);
    /**
     * Takes the group name, owner and appId in the same order as GuaGuaDataSource.createLiveRoom.
     */
    @FormUrlEncoded
    @POST("createLiveRoom")
    Call<RemoteResponse<CreateLiveRoom>> createLiveRoom(@Field("groupName") String groupName,
                                                               @Field("groupOwner")String groupOwner,
                                                               @Field("appId")String appId
    );
    /**
     * The scene is tied to the groupId passed first. announceStartTime and isOnlyPushToOwner are
     * plain strings, so their format and spelling are exactly what the caller writes.
     */
    @FormUrlEncoded
    @POST("createLiveRoomScene")
    Call<RemoteResponse<CreateLiveRoomScene>> createLiveRoomScene(@Field("groupId") String groupId,
                                                     @Field("groupOwner")String groupOwner,
                                                     @Field("coverPageUrl")String coverPageUrl,
                                                     @Field("announceStartTime") String announceStartTime,
                                                     @Field("title") String title,
                                                     @Field("isOnlyPushToOwner") String isOnlyPushToOwner,
                                                     @Field("gifUrl")String gifUrl
    );
    /**
     * Sends anchorId together with the follower's userId, mobile and sceneId. The reply payload is
     * untyped.
     */
    @FormUrlEncoded
    @POST("follow")
    Call<RemoteResponse<Object>> follow(@Field("anchorId") String anchorId,
                                 @Field("userId")String userId,
                                 @Field("mobile")String mobile,
                                 @Field("sceneId")String sceneId
    );

    /**
     * The order groupId, sceneId, userId matches GuaGuaDataSource.getLivePlayUrl. The reply parses
     * into LivePlayUrl.
     */
    @FormUrlEncoded
    @POST("getLivePlayUrl")
    Call<RemoteResponse<LivePlayUrl>> getLivePlayUrl(@Field("groupId") String groupId,
                                                        @Field("sceneId")String sceneId,
                                                        @Field("userId")String userId
    );
    /**
     * Shares its four fields, including ctrlContent, with leaveLiveRoom. The two differ only in
     * path and in reply type: EnterLiveRoom here, Object there.
     */
    @FormUrlEncoded
    @POST("enterLiveRoom")
    Call<RemoteResponse<EnterLiveRoom>> enterLiveRoom(@Field("groupId") String groupId,
                                                   @Field("sceneId")String sceneId,
                                                   @Field("userId")String userId,
                                                   @Field("ctrlContent")String ctrlContent
    );
    @FormUrlEncoded
    @POST("leaveLiveRoom")
    Call<RemoteResponse<Object>> leaveLiveRoom(@Field("groupId") String groupId,
                                 @Field("sceneId")String sceneId,
                                 @Field("userId")String userId,
                                 @Field("ctrlContent")String ctrlContent
    );
    /**
     * Needs only groupId and userId; unlike entering and leaving, it sends no sceneId.
     */
    @FormUrlEncoded
    @POST("listLiveRoomUsers")
    Call<RemoteResponse<LiveRoomUsers>> listLiveRoomUsers(@Field("groupId") String groupId,
                                                                                          @Field("userId")String userId
    );
    /**
     * Takes the same three fields as startLive and stopLive (groupId, sceneId, groupOwner) but
     * posts to its own path and returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("startLiveNotice")
    Call<RemoteResponse<Object>> startLiveNotice(@Field("groupId") String groupId,
                                                         @Field("sceneId")String sceneId,
                                                         @Field("groupOwner")String groupOwner
    );
    /**
     * Addressed by sceneId rather than groupId. content and contentType are free strings sent
     * exactly as given.
     */
    @FormUrlEncoded
    @POST("message/sendCtrlType")
    Call<RemoteResponse<Object>> sendCtrlType(@Field("from") String from,
                                                @Field("sceneId")String sceneId,
                                                @Field("content")String content,
                                                @Field("contentType")String contentType
    );
    /**
     * Both the Java parameter and the wire key are spelled thunbUpFreq. The request carries the
     * value under exactly that key.
     */
    @FormUrlEncoded
    @POST("thumbUp")
    Call<RemoteResponse<Object>> thumbUp(@Field("sceneId") String sceneId,
                                                @Field("uid")String uid,
                                                @Field("thunbUpFreq")String thunbUpFreq
    );

    /**
     * Keyed by sceneId alone. The reply parses into ThumbUpDetailBean.
     */
    @FormUrlEncoded
    @POST("queryThumbUpDetail")
    Call<RemoteResponse<ThumbUpDetailBean>> queryThumbUpDetail(@Field("sceneId") String sceneId);

    /**
     * Sends icon, userName and mobile for the given uid and returns OwnerInfoBean. queryOwnerInfo,
     * with the same uid key, returns LiveUserInfoBean instead.
     */
    @FormUrlEncoded
    @POST("updateOwnerInfo")
    Call<RemoteResponse<OwnerInfoBean>> updateOwnerInfo(@Field("uid") String uid,
                                                        @Field("icon")String icon,
                                                        @Field("userName")String userName,
                                                        @Field("mobile")String mobile
    );

    @FormUrlEncoded
    @POST("queryOwnerInfo")
    Call<RemoteResponse<LiveUserInfoBean>> queryOwnerInfo(@Field("uid") String uid);

    /**
     * time is passed through as a string. stopBannedUser takes the same sceneId and uid without
     * it.
     */
    @FormUrlEncoded
    @POST("bannedUser")
    Call<RemoteResponse<Object>> bannedUser(@Field("sceneId") String sceneId,
                                                 @Field("uid")String uid,
                                                 @Field("time")String time
    );
    @FormUrlEncoded
    @POST("stopBannedUser")
    Call<RemoteResponse<Object>> stopBannedUser(@Field("sceneId") String sceneId,
                                            @Field("uid")String uid
    );
    /**
     * The declared order is deviceId, userId, appId, playStatus, pageSize, pageNumber.
     * GuaGuaDataSource.queryLiveList lists pageNumber before pageSize, so code forwarding between
     * them has to map by name, not by position.
     */
    @FormUrlEncoded
    @POST("queryLiveList")
    Call<RemoteResponse<QueryLiveList>> queryLiveList(@Field("deviceId") String deviceId,
                                              @Field("userId")String userId,
                                              @Field("appId")String appId,
                                              @Field("playStatus")String playStatus,
                                              @Field("pageSize")String pageSize,
                                              @Field("pageNumber")String pageNumber
    );
    /**
     * Same three fields as stopLive and startLiveNotice; the reply parses into StartLive.
     */
    @FormUrlEncoded
    @POST("startLive")
    Call<RemoteResponse<StartLive>> startLive(@Field("groupId") String groupId,
                                                      @Field("sceneId")String sceneId,
                                                      @Field("groupOwner")String groupOwner
    );
    @FormUrlEncoded
    @POST("stopLive")
    Call<RemoteResponse<StopLive>> stopLive(@Field("groupId") String groupId,
                                              @Field("sceneId")String sceneId,
                                              @Field("groupOwner")String groupOwner
    );
    /**
     * The field order here is groupId, uid, sceneId, with sceneId last, unlike the other scene
     * calls.
     */
    @FormUrlEncoded
    @POST("stopPlayStat")
    Call<RemoteResponse<StopPlayStat>> stopPlayStat(@Field("groupId") String groupId,
                                            @Field("uid")String uid,
                                            @Field("sceneId")String sceneId
    );
    /**
     * Looks up the room by appId and groupOwner; no groupId or sceneId is sent.
     */
    @FormUrlEncoded
    @POST("queryLiveRoomInfo")
    Call<RemoteResponse<QueryLiveRoomInfo>> queryLiveRoomInfo(@Field("appId") String appId,
                                                  @Field("groupOwner")String groupOwner
    );
    /**
     * Needs only appId; the reply parses into RobotInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/robot/getRobot")
    Call<RemoteResponse<RobotInfoBean>> getRobotInfo(@Field("appId") String appId
    );
    /**
     * Has the same event, menuKey and content fields as IOfficialDataService.reportEvent, but is
     * keyed by robotId and robotName, and appId comes last.
     */
    @FormUrlEncoded
    @POST("v1/robot/eventReport")
    Call<RemoteResponse<Object>> reportEvent(@Field("robotId") String robotId,
                                      @Field("robotName") String robotName,
                                      @Field("event")String event,
                                      @Field("menuKey")String menuKey,
                                      @Field("content")String content,
                                      @Field("appId")String appId
    );

    /**
     * Pairs with stopSend: both send the same appId and sceneId to the auto/ paths.
     */
    @FormUrlEncoded
    @POST("auto/startSend")
    Call<RemoteResponse<Object>> startSend(@Field("appId") String appId,
                                             @Field("sceneId") String sceneId
    );

    /**
     * The appId and sceneId pair identifies the automatic sending being stopped.
     */
    @FormUrlEncoded
    @POST("auto/stopSend")
    Call<RemoteResponse<Object>> stopSend(@Field("appId") String appId,
                                           @Field("sceneId") String sceneId
    );
}
