/*
 * Singleton entry point for the live SDK's HTTP features. init forwards configuration to
 * IMLibManager. The two registration calls store the returned uid, token and name in both
 * ConfigInfo and IMLibManager, then refresh the default HTTP headers. The remaining methods
 * forward room, scene, follow and moderation requests to RemoteDataSourceManager. Several requests
 * take the sender uid from IMLibManager rather than a parameter, so registration or setUidAndToken
 * must come first for them to carry a real user. Results arrive only through the supplied
 * callbacks.
 */
package com.cylavik.im.livechat;

import android.app.Application;
import android.text.TextUtils;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.livechat.callback.GZLiveApiCallBack;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.comm.HeaderUtils;
import com.cylavik.im.model.comm.IMLibManager;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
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
import com.cylavik.im.model.remote.bean.StartLive;
import com.cylavik.im.model.remote.bean.StopLive;
import com.cylavik.im.model.remote.bean.StopPlayStat;
import com.cylavik.im.model.remote.bean.ThumbUpDetailBean;
import com.tencent.mars.xlog.Log;

public class LiveSdkManager {

    private static final String TAG = "LiveSdkManager";

    /**
     * Shortest overload: console defaults to true and, through the next overload, appHc to false.
     */
    public void init(Application application, int appId, int businessLine, boolean debug) {
        init(application, appId, businessLine, debug, true);
    }


    public void init(Application application, int appId, int businessLine, boolean debug, boolean console) {
        init(application, appId, businessLine, debug, console, false);
    }

    /**
     * Every overload ends here, and this class always passes false as the last argument to
     * IMLibManager.init.
     */
    public void init(Application application, int appId, int businessLine, boolean debug, boolean console, boolean appHc) {
        IMLibManager.getInstance().init(application, appId, businessLine, debug, console, appHc, false);
    }

    //匿名注册
    public void anonymityRegister(final String anonymityId, final GZLiveApiCallBack<LoginBean> callBack) {
        // The business line is sent as its decimal string, with the fixed flag "1" where
        // registerWithUserId sends "0".
        RemoteDataSourceManager.getInstance().anonymityRegister(anonymityId,
                ""+IMLibManager.getInstance().getBusinessLine(), "1",

                new GZLiveApiCallBack<LoginBean>() {
            @Override
            public void onFailure(int code, String msg) {
                // A null callBack is allowed, and both outcomes are then dropped.
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                // On success the uid string is parsed to a long, and the same values are written
                // to ConfigInfo and IMLibManager so both hold the same identity.
                Log.i(TAG, "uid=" + loginBean.getUid());
                // User type 1 here, against 0 after registerWithUserId.
                IMLibManager.getInstance().setUserType(1);
                //保存uid和token等
                ConfigInfo.uid = Long.parseLong(loginBean.getUid());
                ConfigInfo.jwtToken = loginBean.getJwtToken();
                ConfigInfo.userName = loginBean.getUserName();
                IMLibManager.getInstance().setUid(ConfigInfo.uid);
                IMLibManager.getInstance().setJwtToken(ConfigInfo.jwtToken);
                IMLibManager.getInstance().setUserName(loginBean.getUserName());
                //设置httpHeader
                HeaderUtils.setHttpDefaultHeader();

                // The caller hears of success only after the new credentials are stored and the
                // headers refreshed.
                if (callBack != null) {
                    callBack.onSuccess(loginBean);
                }
            }
        });
    }

    /**
     * 禁言api 房主对某个人禁言
     * @param liveRoomId 房间id
     * @param uid 当前的uid
     * @param bannedUid 被禁言的uid
     */
    public void bannedUser(String liveRoomId, String uid, String bannedUid,
                                  GZLiveApiCallBack<Object> callBack) {
        // Forwarded unchanged; the caller supplies both the acting uid and the banned uid.
        RemoteDataSourceManager.getInstance().bannedUser(liveRoomId, uid, bannedUid, callBack);
    }

    /**
     * 创建直播场景（相当于直播对话）接口
     * @param liveRoomId 房间id
     * @param scene 场景
     * @param sceneName 场景名字
     * @param posterUrl 海报地址
     * @param startRecordTime 直播开始时间
     * @param stopRecordTime 直播结束时间
     * @param ext 扩展字段 预留
     */
    public void createLiveRoomSceneWithGroupId(String liveRoomId, String scene, String sceneName, String posterUrl,
                                               String startRecordTime, String stopRecordTime, String ext,
                                                GZLiveApiCallBack<CreateLiveRoomScene> callBack) {
        // Pass-through: times, poster URL and ext go to the server exactly as given.
        RemoteDataSourceManager.getInstance().createLiveRoomScene(liveRoomId, scene, sceneName, posterUrl, startRecordTime,
                stopRecordTime, ext, callBack);
    }

    /**
     * 创建直播间
     * @param roomName 直播间名字
     * @param uid uid
     * @param callBack 请求回调
     */
    public void createLiveRoomWithName(String roomName, String uid, GZLiveApiCallBack<CreateLiveRoom> callBack) {
        // The app id comes from the value set in init, formatted as a decimal string, so 3001
        // becomes "3001".
        String appId = "" + IMLibManager.getInstance().getAppId();
        RemoteDataSourceManager.getInstance().createLiveRoom(roomName, uid, appId, callBack);
    }

    /**
     * 进入直播间回调
     * @param liveRoomId 房间id
     * @param uid 使用者的uid
     * @param watchSence 观看直播方式
     * @param ext 扩展字段 预留
     * @param callBack 回调
     */
    public void enterLiveRoomWithId(String liveRoomId, String uid, String watchSence, String ext,
                                           GZLiveApiCallBack<EnterLiveRoom> callBack) {
        // Pass-through; the uid and watch mode come from the caller, not from IMLibManager.
        RemoteDataSourceManager.getInstance().enterLiveRoom(liveRoomId, uid, watchSence, ext, callBack);
    }

    /**
     * Unlike most methods here, it takes a RemoteApiCallback rather than a GZLiveApiCallBack.
     */
    public void follow(String uid, String followerId, String followeeId, String ext, RemoteApiCallback<Object> callBack) {
        RemoteDataSourceManager.getInstance().follow(uid, followerId, followeeId, ext, callBack);
    }

    /**
     * 返回播放直播的url信息
     * @param sceneId 场景id
     * @param resolution 分辨率
     * @param uid uid
     * @param callBack 回调
     */
    public void getLivePlayUrlWithGroupId(String sceneId, String resolution, String uid, GZLiveApiCallBack<LivePlayUrl>  callBack) {
        // Pass-through; resolution and uid are sent exactly as given.
        RemoteDataSourceManager.getInstance().getLivePlayUrl(sceneId, resolution, uid, callBack);
    }

    /*********************************有了uid、token注册后的接口****************************************************start*/
    public void getLiveRoomUserWithId(String liveRoomId, String count, GZLiveApiCallBack<LiveRoomUsers> callBack) {
        // count is a string handed to the server unchanged.
        RemoteDataSourceManager.getInstance().listLiveRoomUsers(liveRoomId, count, callBack);
    }

    /**
     * 退出直播间
     * @param liveRoomId 直播间id
     * @param uid uid
     * @param sceneId 场景id
     * @param ext 扩展字段 预留
     * @param callBack 回调
     */
    public void leaveLiveRoomWithId(String liveRoomId, String uid, String sceneId, String ext, GZLiveApiCallBack<Object>  callBack) {
        // Pass-through; the caller supplies the uid rather than IMLibManager.
        RemoteDataSourceManager.getInstance().leaveLiveRoom(liveRoomId, uid, sceneId, ext, callBack);
    }

    public void queryLiveListWithPage(String page, String num, String liveRoomId, String status, String reason, String a,
                                             GZLiveApiCallBack<QueryLiveList> callBack) {
        // All paging and filter arguments are strings passed to the server unchanged.
        RemoteDataSourceManager.getInstance().queryLiveList(page, num, liveRoomId, status, reason, a, callBack);
    }

    /**
     * 查询直播间信息
     * @param liveRoomId 直播间id
     * @param uid uid
     * @param callBack 回调
     */
    public void queryLiveRoomInfo(String liveRoomId, String uid, GZLiveApiCallBack<QueryLiveRoomInfo> callBack) {
        RemoteDataSourceManager.getInstance().queryLiveRoomInfo(liveRoomId, uid, callBack);
    }

    /**
     * The uid is explicit here, whereas updateOwnerInfo always uses the current uid.
     */
    public void queryOwnerInfo(String uid, RemoteApiCallback<LiveUserInfoBean> callback) {
        RemoteDataSourceManager.getInstance().queryOwnerInfo(uid, callback);
    }

    /**
     * Pass-through; only the scene id is sent.
     */
    public void queryThumbUpDetail(String sceneId, RemoteApiCallback<ThumbUpDetailBean> callback) {
        RemoteDataSourceManager.getInstance().queryThumbUpDetail(sceneId, callback);
    }

    /**
     * 注册用户id接口
     * @param userId 用户id
     * @param userName userName
     * @param userAvatar 头像
     * @param ext 扩展字段
     * @param callBack 回调
     */
    public void registerWithUserId(String userId, String userName, String userAvatar, String ext,
                                    final GZLiveApiCallBack<LoginBean> callBack) {
        Log.i(TAG, "userId=" + userId + ",name=" + userName);
        // The business line is sent as a string, with flag "0" where anonymityRegister sends "1".
        RemoteDataSourceManager.getInstance().registerWithUserId(userId,
                ""+IMLibManager.getInstance().getBusinessLine(),
                userName, userAvatar, ext, "0", new GZLiveApiCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                //成功
                Log.i(TAG, "uid=" + data.getUid() + ",name=" + data.getUserName());
                // User type 0 here, against 1 after anonymityRegister.
                IMLibManager.getInstance().setUserType(0);
                //保存uid和token等
                ConfigInfo.uid = Long.parseLong(data.getUid());
                ConfigInfo.jwtToken = data.getJwtToken();
                // The avatar is always taken from the argument, even when empty, because the
                // response is not consulted for it.
                ConfigInfo.userAvatar = userAvatar;
                IMLibManager.getInstance().setUid(ConfigInfo.uid);
                IMLibManager.getInstance().setJwtToken(ConfigInfo.jwtToken);
                // A non-empty caller name wins; otherwise the name returned by the server is
                // stored.
                if (!TextUtils.isEmpty(userName)) {
                    ConfigInfo.userName = userName;
                    IMLibManager.getInstance().setUserName(userName);
                } else {
                    ConfigInfo.userName = data.getUserName();
                    IMLibManager.getInstance().setUserName(data.getUserName());
                }
                //设置httpHeader
                HeaderUtils.setHttpDefaultHeader();

                // The caller is notified only after the credentials and headers are updated.
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * The sender uid is the current IMLibManager uid, sent as a decimal string.
     */
    public void sendCtrlType(String roomId, String ctrlType, String ctrlContent, RemoteApiCallback<Object> callback) {
        RemoteDataSourceManager.getInstance().sendCtrlType(IMLibManager.getInstance().getUid()+"", roomId,
                ctrlType, ctrlContent, callback);
    }

    /**
     * 直接设置uid和token，sdk内部用
     * @param uid
     * @param jwtToken
     */
    public void setUidAndToken(long uid, String jwtToken, String userName, String userAvatar) {
        // Sets the identity directly on IMLibManager, without touching ConfigInfo or refreshing
        // HTTP headers as the registration paths do.
        IMLibManager.getInstance().setUid(uid);
        IMLibManager.getInstance().setJwtToken(jwtToken);
        IMLibManager.getInstance().setUserName(userName);
        IMLibManager.getInstance().setUserAvatar(userAvatar);
    }

    public void setUserAvatar(String userAvatar) {
        // Null or empty values are ignored, so an existing avatar is kept.
        if (TextUtils.isEmpty(userAvatar)) {
            return;
        }
        IMLibManager.getInstance().setUserAvatar(userAvatar);
    }

    public void setUserName(String userName) {
        // Null or empty values are ignored, so an existing name is kept.
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        IMLibManager.getInstance().setUserName(userName);
    }

    public void startLiveNoticeWithGroupId(String liveRoomId, String uid, String startLiveTime, GZLiveApiCallBack<Object>  callBack) {
        // Pass-through; the start time string is sent as given.
        RemoteDataSourceManager.getInstance().startLiveNotice(liveRoomId, uid, startLiveTime, callBack);
    }
    /**
     * 开始直播回调
     * @param liveRoomId 直播间id
     * @param uid uid
     * @param sendSence 发送直播的方式
     * @param callBack 回调
     */
    public void startLiveWithGroupId(String liveRoomId, String uid, String sendSence, GZLiveApiCallBack<StartLive>  callBack) {
        // Pass-through; the send mode and uid come from the caller.
        RemoteDataSourceManager.getInstance().startLive(liveRoomId, uid, sendSence, callBack);
    }

    /**
     * Pass-through with the caller's uid.
     */
    public void startSend(String liveRoomId, String uid, GZLiveApiCallBack<Object> callBack) {
        RemoteDataSourceManager.getInstance().startSend(liveRoomId, uid, callBack);
    }

    /**
     * 解除禁言api 房主对某个人解除禁言
     * @param liveRoomId liveRoomId
     * @param stopBannedUid stopBannedUid
     */
    public void stopBannedUser(String liveRoomId, String stopBannedUid,
                                  GZLiveApiCallBack<Object> callBack) {
        // Only the room and target uid are sent; unlike bannedUser, no acting uid is passed.
        RemoteDataSourceManager.getInstance().stopBannedUser(liveRoomId, stopBannedUid, callBack);
    }

    /**
     * 结束直播间
     * @param liveRoomId 直播间id
     * @param uid uid
     * @param ext 扩展字段 预留
     * @param callBack 回调
     */
    public void stopLiveRoomWithGroupId(String liveRoomId, String uid, String ext, GZLiveApiCallBack<StopLive>  callBack) {
        // Pass-through; ext is sent as given.
        RemoteDataSourceManager.getInstance().stopLive(liveRoomId, uid, ext, callBack);
    }

    /**
     * 上报停止播放状态
     * @param liveRoomId 房间id
     * @param sceneId 直播sceneId
     * @param duration duration
     * @param callBack callBack
     */
    public void stopPlayStat(String liveRoomId, String sceneId, String duration, GZLiveApiCallBack<StopPlayStat> callBack) {
        // The duration is a string passed on unchanged.
        RemoteDataSourceManager.getInstance().stopPlayStat(liveRoomId, sceneId, duration, callBack);
    }

    /**
     * Pass-through with the caller's uid, mirroring startSend.
     */
    public void stopSend(String liveRoomId, String uid, GZLiveApiCallBack<Object> callBack) {
        RemoteDataSourceManager.getInstance().stopSend(liveRoomId, uid, callBack);
    }

    /**
     * The liking user is the current IMLibManager uid, and tuid is the target.
     */
    public void thumbUp(String liveRoomId, String tuid, GZLiveApiCallBack<Object> callBack) {
        RemoteDataSourceManager.getInstance().thumbUp(liveRoomId, IMLibManager.getInstance().getUid()+"",
                tuid, callBack);
    }

    /**
     * 更新二房东信息
     * @param nickName 昵称
     * @param avatar 头像
     * @param intro 简介
     * @param callback 回调
     */
    public void updateOwnerInfo(String nickName, String avatar, String intro, RemoteApiCallback<OwnerInfoBean> callback) {
        // The owner is the current uid, so this always updates the logged-in user's own profile.
        RemoteDataSourceManager.getInstance().updateOwnerInfo(IMLibManager.getInstance().getUid()+"",
                nickName, avatar, intro, callback);
    }
    /*********************************有了uid、token注册后的接口****************************************************end*/

    private LiveSdkManager() {

    }

    /**
     * Returns the holder's instance, created on first call.
     */
    public static LiveSdkManager getInstance() {
        return LiveSdkManagerHolder.sInstance;
    }

    /**
     * LiveSdkManager的单例持有类
     */
    private static class LiveSdkManagerHolder {
        /**
         * Initialised once by the JVM when the holder class is first loaded.
         */
        private static LiveSdkManager sInstance = new LiveSdkManager();
    }
}
