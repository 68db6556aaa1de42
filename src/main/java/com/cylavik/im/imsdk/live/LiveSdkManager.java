/*
 * Acts as one entry point for live-room requests: each public method hands its arguments to a
 * remote layer, unchanged or with one identity value added, and results reach the caller only
 * through the callback it passed. Room, anchor and moderation calls go to RemoteDataSourceManager,
 * while the user-side calls build a request from VideoLookHttpManager's service and enqueue it
 * there. Where the caller passes no account, the value is read from IMLibManager at call time, so
 * those methods depend on IMLibManager holding the current user. Apart from the lazily created
 * singleton, the class keeps no state of its own.
 */
package com.cylavik.im.imsdk.live;

import com.cylavik.im.imhttplib.VideoLookHttpManager;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.callback.live.GZLiveApiCallBack;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.CreateLiveRoom;
import com.cylavik.im.model.remote.bean.CreateLiveRoomScene;
import com.cylavik.im.model.remote.bean.EnterLiveRoom;
import com.cylavik.im.model.remote.bean.LivePlayUrl;
import com.cylavik.im.model.remote.bean.LiveRoomUsers;
import com.cylavik.im.model.remote.bean.LiveUserInfoBean;
import com.cylavik.im.model.remote.bean.OwnerInfoBean;
import com.cylavik.im.model.remote.bean.QueryLiveList;
import com.cylavik.im.model.remote.bean.QueryLiveRoomInfo;
import com.cylavik.im.model.remote.bean.StartLive;
import com.cylavik.im.model.remote.bean.StopLive;
import com.cylavik.im.model.remote.bean.StopPlayStat;
import com.cylavik.im.model.remote.bean.ThumbUpDetailBean;
import com.cylavik.im.model.remote.bean.RequestLookBean;
import com.cylavik.im.model.remote.bean.UserRoomBean;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;

/**
 * 直播间接口
 */
public class LiveSdkManager {
    private static final String TAG = LiveSdkManager.class.getSimpleName();

    private LiveSdkManager(){
    }

    /**
     * The JVM initialises the holder class on the first call here, so the single instance is built
     * once, lazily, without explicit locking.
     */
    public static LiveSdkManager getInstance(){
        return LiveSdkManagerHolder.sInstance;
    }

    private static class LiveSdkManagerHolder{
        private static LiveSdkManager sInstance =  new LiveSdkManager();
    }


    public void createLiveRoomWithName(String userName,String contentTitle,
                                       GZLiveApiCallBack<CreateLiveRoom> GZLiveApiCallBack){
        // The user id for a new room is not a parameter: it is the app id from IMLibManager,
        // turned into text by concatenation with an empty string.
        String userId = IMLibManager.getInstance().getAppId() + "";
        RemoteDataSourceManager.getInstance().createLiveRoom(userName, contentTitle, userId, GZLiveApiCallBack);
    }

    /**
     * Every argument is forwarded in the same order and nothing is filled in here, so the caller
     * must supply the owner, anchor account and group ids itself.
     */
    public void createLiveRoomSceneWithGroupId(String ownerId, String audienceScene, String roomId, String title
            , String groupId, String anchorAccountId, String extra,
                                               GZLiveApiCallBack<CreateLiveRoomScene> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().createLiveRoomScene(ownerId, audienceScene, roomId, title, groupId, anchorAccountId, extra, GZLiveApiCallBack);
    }

    public void queryLiveRoomInfo(String accountId, String roomId,
                                   GZLiveApiCallBack<QueryLiveRoomInfo> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().queryLiveRoomInfo(accountId, roomId, GZLiveApiCallBack);
    }

    public void enterLiveRoomWithId(String userId, String roomId, String anchorAccountId, String accountId,
                                    GZLiveApiCallBack<EnterLiveRoom> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().enterLiveRoom(userId, roomId, anchorAccountId, accountId, GZLiveApiCallBack);
    }

    public void leaveLiveRoomWithId(String anchorId, String roomId, String anchorAccountId, String accountId,
                                    GZLiveApiCallBack<Object> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().leaveLiveRoom(anchorId, roomId, anchorAccountId, accountId, GZLiveApiCallBack);
    }

    /**
     * Paging values travel as strings and are not parsed or range-checked here; whatever text the
     * caller passes, such as "1" and "20", is forwarded as is.
     */
    public void queryLiveListWithPage(String userId, String page, String count, String scene, String groupId,
                                      String option,
                                      GZLiveApiCallBack<QueryLiveList> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().queryLiveList(userId, page, count, scene, groupId, option, GZLiveApiCallBack);
    }

    public void startLiveWithGroupId(String userId, String roomId, String groupId,
                                     GZLiveApiCallBack<StartLive> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().startLive(userId, roomId, groupId, GZLiveApiCallBack);
    }

    public void stopLiveRoomWithGroupId(String userId, String roomId, String groupId,
                                        GZLiveApiCallBack<StopLive> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().stopLive(userId, roomId, groupId, GZLiveApiCallBack);
    }

    public void getLiveRoomUserWithId(String anchorId, String roomId,
                                       GZLiveApiCallBack<LiveRoomUsers> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().listLiveRoomUsers(anchorId, roomId, GZLiveApiCallBack);
    }

    public void getLivePlayUrlWithGroupId(String audienceId, String roomId, String groupId,
                                          GZLiveApiCallBack<LivePlayUrl> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().getLivePlayUrl(audienceId, roomId, groupId, GZLiveApiCallBack);
    }

    public void startLiveNoticeWithGroupId(String audienceId, String roomId, String groupId,
                                           GZLiveApiCallBack<Object> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().startLiveNotice(audienceId, roomId, groupId, GZLiveApiCallBack);
    }

    /**
     * The banned account, the room and the acting user are passed through, whereas the unban call
     * below takes no acting user id.
     */
    public void bannedUser(String bannedUserAccountId, String roomId, String userId,
                           GZLiveApiCallBack<Object> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().bannedUser(bannedUserAccountId, roomId, userId, GZLiveApiCallBack);
    }


    public void stopBannedUser(String unBannedUserAccountId, String roomId,
                               GZLiveApiCallBack<Object> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().stopBannedUser( unBannedUserAccountId, roomId, GZLiveApiCallBack);
    }

    public void stopPlayStat(String userId, String roomId, String groupId,
                             GZLiveApiCallBack<StopPlayStat> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().stopPlayStat(userId, roomId, groupId, GZLiveApiCallBack);
    }

    /**
     * The send start and stop calls take the same room and account pair, and neither fills
     * anything in from IMLibManager.
     */
    public void startSend(String roomId, String accountId,
                          GZLiveApiCallBack<Object> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().startSend(roomId, accountId, GZLiveApiCallBack);
    }

    public void stopSend(String roomId, String accountId,
                         GZLiveApiCallBack<Object> GZLiveApiCallBack){
        RemoteDataSourceManager.getInstance().stopSend(roomId, accountId, GZLiveApiCallBack);
    }

    /**
     * Unlike most methods here, the liker's account is not a parameter: it is IMLibManager's
     * current uid, read on every call. A like sent after an account switch therefore carries
     * whatever uid IMLibManager holds at that moment.
     */
    public void thumbUp(String roomId, String targetId,
                        GZLiveApiCallBack<Object> GZLiveApiCallBack){
        String accountId = IMLibManager.getInstance().getUid()+"";
        RemoteDataSourceManager.getInstance().thumbUp(roomId, accountId, targetId, GZLiveApiCallBack);
    }

    /**
     * Only the room id is sent; no account is attached, unlike thumbUp above.
     */
    public void queryThumbUpDetail(String roomId, RemoteApiCallback<ThumbUpDetailBean> callback){
        RemoteDataSourceManager.getInstance().queryThumbUpDetail(roomId, callback);
    }

    /**
     * Like thumbUp, this fills the sender from IMLibManager's uid. The account goes first in the
     * remote call, ahead of the room, and ctrlType and extra are forwarded as plain strings
     * without checks.
     */
    public void sendCtrlType(String roomId, String ctrlType, String extra, RemoteApiCallback<Object> callback){
        String accountId = IMLibManager.getInstance().getUid()+"";
        RemoteDataSourceManager.getInstance().sendCtrlType(accountId, roomId, ctrlType, extra, callback);
    }

    /**
     * Pairs the avatu and nicknm values with the current uid and passes all four to the remote
     * call, account first.
     */
    public void updateOwnerInfo(String roomId, String avatu, String nicknm, RemoteApiCallback<OwnerInfoBean> callback){
        String accountId = IMLibManager.getInstance().getUid()+"";
        RemoteDataSourceManager.getInstance().updateOwnerInfo(accountId, roomId, avatu, nicknm, callback);
    }

    public void queryOwnerInfo(String roomId, RemoteApiCallback<LiveUserInfoBean> callback){
        RemoteDataSourceManager.getInstance().queryOwnerInfo(roomId, callback);
    }

    /**
     * 关注主播
     */
    public void follow(String userId, String roomId, String anchorAccountId, String accountName, RemoteApiCallback<Object> callback){
        // Unlike thumbUp, the follower id here comes from the caller rather than from
        // IMLibManager.
        RemoteDataSourceManager.getInstance().follow(userId, roomId, anchorAccountId, accountName, callback);
    }

    /*
     * User-side live calls of the "sdk/" live endpoints (IVideoLookUserService, through
     * VideoLookHttpManager); each callback gets the data of the response body.
     */

    public void userEnterLiveRoom(String imUid, String roomId, String appId, String clueId, String cityId, String extra,
                                  RemoteApiCallback<UserRoomBean> callback) {
        // The service call receives clueId before appId, which is the reverse of this method's
        // parameter order, so keep that mapping when adding or reordering arguments.
        VideoLookHttpManager.getInstance().enqueue(
                VideoLookHttpManager.getInstance().getService().enterLiveRoom(imUid, roomId, clueId, appId, cityId, extra), callback);
    }

    /**
     * The room info request carries only the room and the extra; the uid is not part of it.
     */
    public void userQueryUserLiveRoomInfo(String roomId, String uid, String extra, RemoteApiCallback<UserRoomInfoBean> callback) {
        VideoLookHttpManager.getInstance().enqueue(
                VideoLookHttpManager.getInstance().getService().queryLiveRoomInfo(roomId, extra), callback);
    }

    /**
     * Sends an empty string as extra through the full form above.
     */
    public void userQueryUserLiveRoomInfo(String roomId, String uid, RemoteApiCallback<UserRoomInfoBean> callback) {
        userQueryUserLiveRoomInfo(roomId, uid, "", callback);
    }

    public void userExitLiveRoom(String imUid, String roomId, String extra, RemoteApiCallback<Object> callback) {
        VideoLookHttpManager.getInstance().enqueue(
                VideoLookHttpManager.getInstance().getService().exitLiveRoom(imUid, roomId, extra), callback);
    }

    /**
     * Delegates to the full exit call with an empty string as extra.
     */
    public void userExitLiveRoom(String imUid, String roomId, RemoteApiCallback<Object> callback) {
        userExitLiveRoom(imUid, roomId, "", callback);
    }

    public void userApplyVoiceConnection(String roomId, String imUid, String clueId, String phaseStatus,
                                         RemoteApiCallback<Object> callback) {
        // The service's last argument is always an empty string here, so callers cannot set it.
        VideoLookHttpManager.getInstance().enqueue(
                VideoLookHttpManager.getInstance().getService().applyVoiceConnection(roomId, imUid, clueId, phaseStatus, ""), callback);
    }

    public void userRequestLook(String clueId, String storeId, String imUid, String cityId, String appId, String callTime,
                                String roomId, String extra, RemoteApiCallback<RequestLookBean> callback) {
        // Every argument reaches requestLook in the same order as this method's parameters.
        VideoLookHttpManager.getInstance().enqueue(
                VideoLookHttpManager.getInstance().getService().requestLook(clueId, storeId, imUid, cityId, appId, callTime, roomId, extra), callback);
    }
}
