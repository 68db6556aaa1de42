/*
 * Groups callback-style data source contracts under one marker interface: log upload, dealer
 * cards, live rooms and registration, and official account events. Unlike the Retrofit services,
 * these methods return nothing and hand the parsed payload to the RemoteApiCallback passed last.
 * Many methods take the same values, in the same order, as a service method of the same name, so
 * an implementation can forward them position by position. Others list their values in a different
 * order or under other names.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.model.remote.bean.AnswerData;
import com.cylavik.im.model.remote.bean.CardInfo;
import com.cylavik.im.model.remote.bean.CreateLiveRoom;
import com.cylavik.im.model.remote.bean.CreateLiveRoomScene;
import com.cylavik.im.model.remote.bean.EnterLiveRoom;
import com.cylavik.im.model.remote.bean.LabelsEntity;
import com.cylavik.im.model.remote.bean.LivePlayUrl;
import com.cylavik.im.model.remote.bean.LiveRoomUsers;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.im.model.remote.bean.MsgStatusBean;
import com.cylavik.im.model.remote.bean.QueryLiveList;
import com.cylavik.im.model.remote.bean.QueryLiveRoomInfo;
import com.cylavik.im.model.remote.bean.StartLive;
import com.cylavik.im.model.remote.bean.StopLive;
import com.cylavik.im.model.remote.bean.StopPlayStat;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Declares no methods of its own; it only ties the nested interfaces together under one type.
 */
public interface RemoteDataSource {

    /**
     * Accepts any Map for the extra parts, while IUploadFileDataService.uploadLog declares a
     * HashMap. The callback is typed Object, while the service payload is a String.
     */
    interface UploadFileDataSource extends RemoteDataSource{
        void uploadLog(Map<String, RequestBody> filePart,
                       MultipartBody.Part imgPart,
                       RemoteApiCallback<Object> remoteApiCallback);
    }

    /**
     * For every method here, the arguments before the callback follow the same order as the
     * IKFDataService method of the same name.
     */
    interface DealerDataSource extends RemoteDataSource {

        void getCardInfo(String appId, String businessLineId, String businessId, String cardCode, String extra,
                         RemoteApiCallback<CardInfo> remoteApiCallback);

        void getLabels(String appId, String businessLine, String scenesId, String clientType,
                       String version, String grayscaleBusiness, RemoteApiCallback<LabelsEntity> remoteApiCallback);

        void sendCard(String chatId, String from, String appId, String businessLineId, String scenesId, String cardTemplateKey,
                      String expand, RemoteApiCallback<Object> remoteApiCallback);

        /**
         * The eleven string arguments map one-to-one, in order, onto
         * IKFDataService.sendCardAnswer's fields: method, then the four chatInfo values, the five
         * paramData values and businessData.
         */
        void sendCardAnswer(String method, String chatInfoUid, String chatInfoChatId, String chatInfoFromDomain,
                            String chatInfoFromName, String paramDataClientType, String paramDataBusinessLineId,
                            String paramDataQuestionId, String paramDataCardCode, String paramDataClientAppId,
                            String businessData, RemoteApiCallback<AnswerData> remoteApiCallback);

    }

    /**
     * For enterLiveRoom, leaveLiveRoom, startLive, stopLive, startLiveNotice, getLivePlayUrl,
     * stopPlayStat, createLiveRoom and anonymityRegister, the arguments line up position by
     * position with ILiveDataService. Others, such as queryLiveList and createLiveRoomScene, list
     * their values in another order or under other names, so forward those by meaning rather than
     * by position.
     */
    interface GuaGuaDataSource extends RemoteDataSource {

        //check是否能发消息
        void checkC2CSend(String token, String appId, String userId, String fromDomain,
                          RemoteApiCallback<MsgStatusBean> remoteApiCallback);

        /**
         * Takes the same token, appId, userId and fromDomain as checkC2CSend and reports through
         * the same MsgStatusBean callback type.
         */
        void checkC2GSend(String token, String appId, String userId, String fromDomain,
                          RemoteApiCallback<MsgStatusBean> remoteApiCallback);
        /**
         * 匿名用户登录 获取token
         */
        void anonymityRegister(String deviceId, String bizLine, String type, RemoteApiCallback<LoginBean> remoteApiCallback);

        /**
         * 业务用户登录 获取token
         */
        void registerWithUserId(String deviceId, String bizLine,
                                String userName, String icon, String mobile,
                                String type, String version, String clientAppId,
                                String clientType, String userDomain, String requestFrom,
                                RemoteApiCallback<LoginBean> remoteApiCallback);

        /**
         * 创建直播间
         */
        void createLiveRoom(String groupName,
                            String groupOwner, String appId,
                            RemoteApiCallback<CreateLiveRoom> remoteApiCallback);

        /**
         * 用户进入直播间
         */
        void enterLiveRoom(String groupId, String sceneId,
                           String userId, String ctrlContent,
                           RemoteApiCallback<EnterLiveRoom> remoteApiCallback);

        /**
         * 用户离开直播间
         */
        void leaveLiveRoom(String groupId, String sceneId,
                           String userId, String ctrlContent,
                           RemoteApiCallback<Object> remoteApiCallback);

        /**
         * 开始直播
         */
        void startLive(String groupId, String sceneId, String groupOwner,
                       RemoteApiCallback<StartLive> remoteApiCallback);

        /**
         * 获取播放地址
         */
        void getLivePlayUrl(String groupId, String sceneId, String userId,
                            RemoteApiCallback<LivePlayUrl> remoteApiCallback);

        /**
         * Arguments line up with ILiveDataService.startLiveNotice: groupId, sceneId, groupOwner.
         */
        void startLiveNotice(String groupId, String sceneId,
                             String groupOwner, RemoteApiCallback<Object> remoteApiCallback);

        /**
         * 结束直播
         */
        void stopLive(String groupId, String sceneId, String groupOwner,
                      RemoteApiCallback<StopLive> remoteApiCallback);

        /**
         * 停止播放统计
         */
        void stopPlayStat(String groupId, String userId, String sceneId,
                          RemoteApiCallback<StopPlayStat> remoteApiCallback);


        /**
         * 创建直播场次
         */
        void createLiveRoomScene(String userId,
                                 String groupOwner,
                                 String coverPageUrl, String announceTime,
                                 String type, String isRepeatCreate, String groupId,
                                 RemoteApiCallback<CreateLiveRoomScene> remoteApiCallback);

        /**
         * 禁言
         */
        void bannedUser(String uid, String from, String friendUid
                , RemoteApiCallback<Object> remoteApiCallback);

        /**
         * 解除禁言
         */
        void stopBannedUser(String uid, String from
                , RemoteApiCallback<Object> remoteApiCallback);

        /**
         * 直播列表
         */
        void queryLiveList(String uid, String fromUid, String appId,
                           String pageNumber, String pageSize, String playStatus,
                           RemoteApiCallback<QueryLiveList> remoteApiCallback);

        /**
         * 直播间信息
         */
        void queryLiveRoomInfo(String accept, String method, RemoteApiCallback<QueryLiveRoomInfo> callback);

        /**
         * 直播间用户列表
         */
        void listLiveRoomUsers(String accept, String method, RemoteApiCallback<LiveRoomUsers> callback);
    }

    /**
     * Holds the single event-reporting call.
     */
    interface OfficialDataSource extends RemoteDataSource {

        /**
         * The parameters before the callback match IOfficialDataService.reportEvent in order, so
         * they can be passed straight through.
         */
        void reportEvent(String appId, String appName, String event, String menuKey, String content, String sdkAppId, RemoteApiCallback<Object> remoteApiCallback);

    }
}
