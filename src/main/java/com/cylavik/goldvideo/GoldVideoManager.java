/*
 * Runs one video call with a dealer through a single shared instance. The instance keeps the
 * call's identifiers, flags and timing, sends call-control IM messages through RtcChatMsgHelper,
 * and owns an RtcVideoRoom. Incoming call messages and room SDK events are passed on to one
 * VideoStateCallback. init must run first, because it creates the VideoRtcHolder that the
 * lifecycle callbacks, exitRoom and resetState use without a null check. A call normally goes
 * startCall, then enterRoom once the send of opt type 0 has returned room credentials, then
 * exitRoom. exitRoom reports metrics, tears down the room, UI and timers, and resets state for the
 * next call.
 */
package com.cylavik.goldvideo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.event.video.NotConnectedEvent;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionCallWaitMonitorTrack;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionFirstVideoFrameMonitorTrack;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionSdkAuthFailMonitorTrack;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionTalkStatusMonitorTrack;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionTalkTimeMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.common.event.NoNetEvent;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.goldvideo.view.VideoCallFloatView;
import com.cylavik.goldvideo.viewmodel.GoldVideoViewModel;
import com.cylavik.im.imsdk.callback.GZKickoutCallBack;
import com.cylavik.im.imsdk.callback.live.GZRtcMsgCallBack;
import com.cylavik.im.imsdk.callback.live.GZSendMsgCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.session.SessionNotifyReceiver;
import com.cylavik.util.NotificationHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCStatistics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 金牌车商视频看车管理类
 */
public class GoldVideoManager {

    private static final String TAG = GoldVideoManager.class.getSimpleName();
    /**
     * Gates the verbose Log output; tracking and Sentry events are sent whatever its value.
     */
    private static final boolean DEBUG = DLog.DEBUG;
    /**
     * getInstance returns SINGLETON.get(), whose instance comes from create, which delegates to
     * createInstance and the private constructor.
     */
    private static final Singleton<GoldVideoManager> SINGLETON = new Singleton<GoldVideoManager>() {
        @Override
        protected GoldVideoManager create() {
            return createInstance();
        }

        protected GoldVideoManager createInstance() {
            return new GoldVideoManager();
        }
    };

    /**
     * Set by init and used when createRtcVideoRoom builds a new room.
     */
    private Application application;

    /**
     * Starts true and is set back to true at the end of every exitRoom; in between only setReady
     * changes it.
     */
    private boolean isReady = true;

    /**
     * Only setConnected changes this; resetState clears it.
     */
    private boolean isConnected;
    /** 是否正在呼叫 */
    private boolean isCalling;
    /** 是否正在通话 */
    private boolean isTalking;
    /** 是否已进入房间 */
    private boolean isRoomEntering;

    /** 业务类型 */
    private int businessId;

    /**
     * clueId and dealerId are not touched by resetState, so they outlive exitRoom and are reported
     * again unless the setters run for the next call.
     */
    private String clueId;
    private String callerPhone;
    private String mediaSessionId;
    private String carType;
    private String dealerId;

    /** 接收方 ID */
    private String peerId = "";
    /**
     * userId, userSig and roomId are filled in when a sent opt type 0 call message succeeds, and
     * enterRoom passes them to the room.
     */
    private String userId;
    private String userSig;
    /**
     * Also used by every keep-alive message and in each tracking map; 0 means no room, and
     * resetState restores it.
     */
    private int roomId;

    /**
     * Default 1, restored by resetState.
     */
    private int sceneType = 1;

    private int reportType = 0;

    private boolean videoMuted;

    /** 通话总时长（秒） */
    private long callDurationSeconds;

    /** 通话开始时间（毫秒） */
    private long callStartMillis;
    /** 通话结束时间（毫秒） */
    private long callEndMillis;
    /** 拨号开始时间（毫秒） */
    private long dialStartMillis;

    /** 倒计时的剩余时长（秒） */
    private int countdownTime;

    /** 鉴权失败的次数 */
    private int authFailCount = 0;
    /** 网络卡顿的次数 */
    private int blockCount = 0;

    /** 失败原因 */
    private String failReason;
    /** 失败代码 */
    private String errorCode;
    /** 失败信息 */
    private String errorMsg;

    /** app 当前的前后台状态 */
    private boolean isAppForeground;

    /**
     * Created once in init, then only reset between calls and never rebuilt, so its video and
     * float views are reused.
     */
    private VideoRtcHolder rtcHolder;

    /**
     * Finished and nulled by exitRoom; moveToFloatWindow finishes it but leaves the reference set.
     */
    private GoldVideoCallActivity callActivity;
    /**
     * Single receiver for every forwarded message and SDK event; each forwarding path drops the
     * event when this is null.
     */
    private VideoStateCallback stateCallback;

    private GoldVideoViewModel viewModel;
    private RtcDetailModel rtcDetail;

    /**
     * exitRoom calls clear on this list before nulling it, which empties the same list object the
     * caller passed to setCustomerTipItems.
     */
    private List<RtcDetailModel.GoldDealerModel.CustomerTipItem> customerTipItems;

    private int sdkAppId;

    /**
     * Null before the first startCall and after destroyRtcVideoRoom, so enterRoom and
     * configureRtcRoom do nothing in that window.
     */
    private RtcVideoRoom rtcVideoRoom;

    /**
     * All three timer tasks are posted on this main-thread Handler, which lets cancelAllTimers
     * stop them together.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Count of started minus stopped activities, maintained by onForeground and onBackground; 0
     * means no activity is started.
     */
    private int entering = 0;

    /**
     * Reports the current value, then decrements once a second. From 30 it reports 30, 29, …, 1,
     * 0, giving 31 callbacks. After 0 the value drops to -1, which the clamp below catches.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onNetworkQualityChanged(countdownTime);
            }
            countdownTime--;
            // Clamps at zero so the callback never receives a negative value; 0 is reported once
            // and the task stops.
            if (countdownTime < 0) {
                countdownTime = 0;
                mainHandler.removeCallbacks(this);
                return;
            }
            mainHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Reports the current value before incrementing, so the first tick shows 0 and the tick about
     * one second later shows 1. It reschedules itself forever and only cancelAllTimers removes it.
     */
    private final Runnable durationTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onDurationUpdated(callDurationSeconds);
            }
            mainHandler.postDelayed(this, 1000);
            callDurationSeconds++;
        }
    };

    /**
     * One-shot task posted 60 seconds after startCallTimeout that ends the call through the
     * callback; cancelCallTimeout or cancelAllTimers stop it before it fires.
     */
    private final Runnable callTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onCallEnded();
            }
            mainHandler.removeCallbacks(this);
        }
    };

    /**
     * Only the started and stopped events are used, to keep the VideoRtcHolder's visible-activity
     * count; the others are empty.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Dereferences rtcHolder directly, so these callbacks must not be registered before
            // the holder exists, which init guarantees by its order.
            rtcHolder.onForeground();
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            rtcHolder.onBackground();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private GoldVideoManager() {
    }

    public static GoldVideoManager getInstance() {
        return SINGLETON.get();
    }

    /**
     * Registers this instance with EventBus for the logout and no-network handlers, hooks
     * application-wide activity callbacks, and builds the holder with the application context.
     */
    public void init(Application application, int sdkappid) {
        if (DEBUG) {
            Log.i(TAG, "sdkAppid : " + sdkappid);
        }
        EventBusService.getInstance().register(this);
        this.application = application;
        this.sdkAppId = sdkappid;
        this.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        rtcHolder = new VideoRtcHolder(this.application);
    }

    /**
     * 注册 Rtc Msg Callback 事件
     * 注册 踢人 事件
     */
    public void initListeners() {
        // Installs both IM hooks. Unlike init, nothing here depends on the holder.
        registerRtcMsgCallback();
        registerKickoutListener();
    }

    /**
     * 注册 Rtc Msg Callback 事件
     */
    public void registerRtcMsgCallback() {
        // The helper's current listener is removed before the new message callback is installed.
        RtcChatMsgHelper.getInstance().removeRtcCloudListener();

        RtcChatMsgHelper.getInstance().setGZRtcMsgCallBack(new GZRtcMsgCallBack() {

            @Override
            public void receiveMsg(ChatMsgEntity chatMsgEntity) {
                // Messages that arrive while no state callback is set are dropped, not queued.
                if (chatMsgEntity == null || stateCallback == null) {
                    return;
                }
                if (DEBUG) {
                    Log.d(TAG, "GZRtcMsgCallBack, msgType : " + chatMsgEntity.getMsgType()
                            + ", content : " + chatMsgEntity.getContent()
                            + ", calledId : " + chatMsgEntity.getCalledId()
                            + ", chatName : " + chatMsgEntity.getChatName()
                            + ", business : " + chatMsgEntity.getBusiness()
                            + ", sceneId : " + chatMsgEntity.getSceneId()
                            + ", roomId : " + chatMsgEntity.getRoomId()
                            + ", guid : " + chatMsgEntity.getGuid()
                            + ", extra : " + chatMsgEntity.getExtra()
                            + ", senderId : " + chatMsgEntity.getSenderId()
                            + ", senderName : " + chatMsgEntity.getSenderName()
                            + ", fromAvatar : " + chatMsgEntity.getFromAvatar()
                            + ", uid : " + chatMsgEntity.getUid()
                            + ", told : " + chatMsgEntity.getToId()
                            + ", userSig : " + chatMsgEntity.getUserSig()
                            + ", chatId : " + chatMsgEntity.getChatId()
                            + ", chatType : " + chatMsgEntity.getChatType()
                            + ", msgLocalId : " + chatMsgEntity.getMsgLocalId()
                            + ", msgSvrId : " + chatMsgEntity.getMsgSvrId()
                            + ", cmdId : " + chatMsgEntity.getCmdId()
                            + ", itemType : " + chatMsgEntity.getItemType()
                            + ", id : " + chatMsgEntity.getId()
                            + ", sendState : " + chatMsgEntity.getSendState()
                            + ", optType : " + chatMsgEntity.getOptType());
                }
                // 124: 视频呼叫消息
                if (chatMsgEntity.getMsgType() == 124) {
                    // Dispatches call messages by opt type to one callback method each; types 7
                    // and 8 share a branch, and any other opt type is ignored.
                    if (chatMsgEntity.getOptType() == 4) {
                        if (DEBUG) {
                            Log.i(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.ANSWER, enterRoom");
                        }
                        // Keeps the answering sender as peer, so later sendCallMsg calls, such as
                        // the hang-up on logout, are addressed to them.
                        peerId = chatMsgEntity.getSenderId();
                        stateCallback.onChatMessageSent(chatMsgEntity);
                    } else if (chatMsgEntity.getOptType() == 5) {
                        if (DEBUG) {
                            Log.w(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.HANG_UP");
                        }
                        stateCallback.onChatMessageUpdated(chatMsgEntity);
                    } else if (chatMsgEntity.getOptType() == 2) {
                        if (DEBUG) {
                            Log.w(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.TIMEOUT_CANCEL");
                        }
                        stateCallback.onChatMessageDeleted(chatMsgEntity);
                    } else if (chatMsgEntity.getOptType() == 3) {
                        if (DEBUG) {
                            Log.w(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.REJECT, 销售拒接");
                        }
                        stateCallback.onChatMessageRead(chatMsgEntity);
                    } else if (chatMsgEntity.getOptType() == 6) {
                        if (DEBUG) {
                            Log.w(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.BUSY");
                        }
                        stateCallback.onChatMessageFailed(chatMsgEntity);
                    } else if (chatMsgEntity.getOptType() == 7
                            || chatMsgEntity.getOptType() == 8) {
                        if (DEBUG) {
                            Log.i(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.ON_CALLING/ON_BEING_CALLING");
                        }
                        stateCallback.onChatMessageResent(chatMsgEntity);
                    } else if (chatMsgEntity.getOptType() == 101) {
                        if (DEBUG) {
                            Log.i(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.BIZ_MESSAGE");
                        }
                        stateCallback.onChatMessageReceived(chatMsgEntity);
                    }
                }
            }
        });
    }

    /**
     * 注册踢人事件
     */
    private void registerKickoutListener() {
        // A kick-out is only reported to Sentry. The call state is left as is, and any exception
        // while building or sending the report is swallowed.
        ImSdkManager.getInstance().registerKickout(new GZKickoutCallBack() {
            @Override
            public void kickout(int errorCode, String message) {
                if (DEBUG) {
                    Log.d(TAG, "auth 被踢" + ", errCode : " + errorCode + ", reason : " + message);
                }
                try {
                    Map<String, String> map = new HashMap<>(16);
                    map.put("errCode", errorCode + "");
                    map.put("reason", message);
                    map.put("msg", "auth 被踢");
                    map.put("businessId", businessId + "");
                    map.put("clueId", clueId);
                    map.put("dealerId", dealerId);
                    map.put("roomId", roomId + "");
                    SentryTrack.trackEvent("金牌车商视频看车 auth 被踢", "GoldVideoScene", map);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 当前用户登出后，挂断电话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent logoutEvent) {
        // Acts only while a call is in progress. Once the room has been entered it sends opt type
        // 5, which receiveMsg logs as HANG_UP; before that it sends opt type 1.
        if (isTalking || isCalling) {
            if (isRoomEntering) {
                sendCallMsg(5, "");
            } else {
                sendCallMsg(1, "");
            }
            // The fail info must be set before exitRoom, because exitRoom's reportCallEnd reads
            // failReason, errorCode and errorMsg.
            setFailInfo("用户挂断", "", "用户退出登录");
            exitRoom();
        }
    }

    /**
     * 当前没有网络时，挂断电话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoNetEvent noNetEvent) {
        // The toast and Sentry event happen on every NoNetEvent, even with no call running; only
        // the teardown below depends on the call flags.
        ToastUtil.show("网络不佳，通话中断");
        try {
            Map<String, String> map = new HashMap<>(16);
            map.put("isTalking", isTalking + "");
            map.put("isCalling", isCalling + "");
            map.put("msg", "网络不佳，通话中断");
            map.put("businessId", businessId + "");
            map.put("clueId", clueId);
            map.put("dealerId", dealerId);
            map.put("roomId", roomId + "");
            SentryTrack.trackEvent("金牌车商视频看车 NoNetEvent 事件", "GoldVideoScene", map);
        } catch (Exception ex) {
        }
        if (isTalking || isCalling) {
            setFailInfo("网络中断", "", "网络不佳，通话中断");
            exitRoom();
        }
    }

    /**
     * 发送呼叫信息
     *
     * @param optType -- 操作类型
     * @param hungUpReason -- 操作内容
     */
    public void sendCallMsg(int optType, String hungUpReason) {
        if (DEBUG) {
            Log.i(TAG, "Start sendTypeMsg, optType : " + optType + ", content : " + hungUpReason);
        }

        // Sends with the current roomId, this user's IM uid as a string, peerId and businessId.
        // The anonymous callback reads optType and the content string from the enclosing call.
        RtcChatMsgHelper.getInstance().sendVideoCallMsg(optType, hungUpReason, roomId,
                ImSdkManager.getInstance().getUid() + "", peerId, businessId, new GZSendMsgCallBack() {
                    @Override
                    public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                        // A successful opt type 0 message returns the room credentials. enterRoom
                        // needs them, so it must come after this success.
                        if (chatMsgEntity.getMsgType() == 124
                                && chatMsgEntity.getOptType() == 0) {
                            userId = chatMsgEntity.getSenderId();
                            userSig = chatMsgEntity.getUserSig();
                            roomId = chatMsgEntity.getRoomId();
                            if (DEBUG) {
                                Log.i(TAG, "sendMsgSuccess, mUserId = " + userId
                                        + ", mUserSig = " + userSig
                                        + ", mRoomId = " + roomId
                                        + ", mBusiness : " + businessId);
                            }
                        }
                        if (DEBUG) {
                            Log.i(TAG, "sendMsgSuccess, 发起请求, optType = " + optType + ", content = " + hungUpReason);
                        }
                    }

                    @Override
                    public void sendMsgFail(int errorCode, String msg) {
                        if (DEBUG) {
                            Log.e(TAG, "sendMsgFail, 发起呼叫请求失败, errorCode : " + errorCode + ", errorMsg : " + msg);
                        }
                        Map<String, String> map = new HashMap<>(16);
                        map.put("optType", optType + "");
                        map.put("content", hungUpReason);
                        map.put("roomId", roomId + "");
                        map.put("userId", userId);
                        // 签名不上报原文
                        map.put("userSig", TextUtils.isEmpty(userSig) ? userSig : "***");
                        map.put("errorCode", errorCode + "");
                        map.put("errorMsg", msg);
                        map.put("business", businessId + "");
                        map.put("told", peerId);
                        map.put("clueId", clueId);
                        map.put("dealerId", dealerId);
                        SentryTrack.trackEvent("金牌车商视频看车，发送消息失败", "GoldVideoScene", map);
                    }

                });
    }

    /**
     * Reuses an existing room, if any. The countdown starts from the current countdownTime, which
     * is 0 until setBusinessId, resetCountdown or a previous exitRoom has set it to 30.
     */
    public void startCall() {
        if (DEBUG) {
            Log.i(TAG, "startCall");
        }
        createRtcVideoRoom();
        isCalling = true;
        startCountdown();
        startCallTimeout();
    }

    /**
     * 退出Rtc视频房间
     */
    public void exitRoom() {
        DLog.info(TAG, "exitRoom");
        // Reporting must run first, since it reads isRoomEntering, isTalking, viewModel, roomId
        // and the timestamps that resetState clears a few steps later.
        reportCallEnd(System.currentTimeMillis());
        destroyRtcVideoRoom();
        if (rtcHolder.floatView != null) {
            rtcHolder.floatView.removeFloatWindow();
        }
        // Nulling after finish makes a second exitRoom skip the activity.
        if (callActivity != null) {
            callActivity.finish();
            callActivity = null;
        }
        if (customerTipItems != null) {
            customerTipItems.clear();
            customerTipItems = null;
        }
        rtcDetail = null;
        cancelAllTimers();
        // resetState also resets the holder and puts countdownTime back to 30 for the next call.
        resetState();
        isReady = true;
    }

    /**
     * 进入Rtc视频房间
     */
    public void enterRoom() {
        // The flag is set even when no room exists, and reportCallEnd then counts the call as
        // entered.
        isRoomEntering = true;
        if (rtcVideoRoom != null) {
            DLog.debug(TAG, "enterRoom");
            configureRtcRoom();
            // Uses the userId, userSig and roomId captured when the opt type 0 send succeeded;
            // before that they hold reset values.
            rtcVideoRoom.enterRoom(userId, userSig, roomId, rtcVideoRoom.getBusinessInfo());
        }
    }

    /**
     * Used by onBackground to decide whether going to the background during a call needs handling.
     */
    private boolean isCallActivityAlive() {
        return callActivity != null && !callActivity.isFinishing();
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getCallerPhone() {
        // Never returns null; an unset or empty number comes back as an empty string.
        if (!TextUtils.isEmpty(callerPhone)) {
            return callerPhone;
        }
        return "";
    }

    public void setCallerPhone(String callerPhone) {
        // Null or empty input is ignored so an existing number is kept; only resetState clears it.
        if (TextUtils.isEmpty(callerPhone)) {
            return;
        }
        this.callerPhone = callerPhone;
    }

    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportType() {
        return reportType;
    }

    /**
     * Nulled by resetState; reportCallEnd sends the dealer notification only while it is set.
     */
    public void setViewModel(GoldVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public RtcDetailModel getRtcDetail() {
        return rtcDetail;
    }

    public void setRtcDetail(RtcDetailModel rtcDetail) {
        this.rtcDetail = rtcDetail;
    }

    public List<RtcDetailModel.GoldDealerModel.CustomerTipItem> getCustomerTipItems() {
        return customerTipItems;
    }

    public void setCustomerTipItems(List<RtcDetailModel.GoldDealerModel.CustomerTipItem> customerTipItems) {
        this.customerTipItems = customerTipItems;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isCalling() {
        return isCalling;
    }

    public void setCalling(boolean calling) {
        isCalling = calling;
    }

    public boolean isTalking() {
        return isTalking;
    }

    public void setTalking(boolean talking) {
        isTalking = talking;
    }

    /**
     * Accumulated failures are reported and zeroed by onBackground, and also zeroed by resetState.
     */
    public void incrementAuthFailCount() {
        this.authFailCount++;
    }

    public void setCallActivity(GoldVideoCallActivity activity) {
        this.callActivity = activity;
    }

    public void clearCallActivity() {
        this.callActivity = null;
    }

    public void setStateCallback(VideoStateCallback callback) {
        this.stateCallback = callback;
    }

    /**
     * resetState does not clear these three values, so they remain until the next setFailInfo
     * call.
     */
    public void setFailInfo(String reason, String code, String msg) {
        this.failReason = reason;
        this.errorCode = code;
        this.errorMsg = msg;
    }

    /**
     * Start of the total-time measure that reportCallEnd reports as talk_time.
     */
    public void setDialStartMillis(long millis) {
        this.dialStartMillis = millis;
    }

    public int getRoomId() {
        return roomId;
    }

    public VideoRtcHolder getRtcHolder() {
        return rtcHolder;
    }

    /**
     * Returns per-call state to defaults. businessId, clueId, dealerId, mediaSessionId, the fail
     * info, blockCount, stateCallback and callActivity are left untouched.
     */
    private void resetState() {
        isConnected = false;
        isCalling = false;
        isTalking = false;
        isRoomEntering = false;
        videoMuted = false;
        callDurationSeconds = 0;
        callStartMillis = 0;
        callEndMillis = 0;
        dialStartMillis = 0;
        authFailCount = 0;
        sceneType = 1;
        reportType = 0;
        countdownTime = 30;
        callerPhone = "";
        carType = null;
        userId = "";
        userSig = "";
        peerId = "";
        roomId = 0;
        viewModel = null;
        rtcHolder.reset();
    }

    /**
     * 创建 RtcVideoRoom
     */
    public void createRtcVideoRoom() {
        // Builds a room only when none exists, so repeated startCall calls keep the same room and
        // listener.
        if (DEBUG) {
            Log.i(TAG, "createRtcVideoRoom, mRtcVideoRoom : " + rtcVideoRoom);
        }
        if (rtcVideoRoom == null) {
            rtcVideoRoom = new RtcVideoRoom(application, sdkAppId);
            rtcVideoRoom.setRtcCloudListener(new RtcCloudListenerImpl());
        }
    }

    /**
     * 销毁 RtcVideoRoom
     */
    private void destroyRtcVideoRoom() {
        // Stops local audio, leaves the room, then releases the cloud. Nulling last means the next
        // startCall builds a fresh room.
        if (rtcVideoRoom != null) {
            rtcVideoRoom.stopLocalAudio();
            rtcVideoRoom.exitRoom();
            rtcVideoRoom.destroyRTCCloud();
            rtcVideoRoom = null;
        }
    }

    /**
     * Zeroes the counter and posts at once, so the first duration callback reports 0 without a
     * one-second delay.
     */
    public void startDurationTimer() {
        callDurationSeconds = 0;
        mainHandler.post(durationTask);
    }

    public void startCountdown() {
        // Removing first keeps a single countdown chain running; without it a second call would
        // tick twice a second.
        mainHandler.removeCallbacks(countdownTask);
        mainHandler.post(countdownTask);
    }

    public void resetCountdown() {
        // 30 seconds; also applied by setBusinessId and resetState.
        countdownTime = 30;
    }

    public void startCallTimeout() {
        mainHandler.removeCallbacks(callTimeoutTask);
        // 60 * 1000 gives a 60000 ms wait; any pending timeout is removed first, so only one is
        // ever queued.
        mainHandler.postDelayed(callTimeoutTask, 60 * 1000);
    }

    public void cancelCallTimeout() {
        mainHandler.removeCallbacks(callTimeoutTask);
    }

    public void cancelAllTimers() {
        // A null token removes every pending callback and message on mainHandler, including all
        // three timer tasks; work posted through ThreadManager is not affected.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 进入房间前的配置
     */
    public void configureRtcRoom() {
        if (rtcVideoRoom != null) {
            //baseline 使用默认参数
            rtcVideoRoom.setNetworkQosParam(rtcVideoRoom.getDefaultNetWorkParam());
            // 使用默认参数
            rtcVideoRoom.enableEncSmallVideoStream(false, rtcVideoRoom.getDefaultSmallVideoParams());
            // 默认大流
            rtcVideoRoom.setPriorRemoteVideoStreamType(0);
            rtcVideoRoom.startLocalAudio();
        }
    }

    public RtcVideoRoom getRtcVideoRoom() {
        return rtcVideoRoom;
    }

    /**
     * 持有远端视频视图与悬浮窗，并处理前后台切换
     */
    public class VideoRtcHolder {
        private TXCloudVideoView videoView;

        private VideoCallFloatView floatView;

        /**
         * Set when the float window is hidden because the app went to the background, so
         * onForeground can show it again.
         */
        private boolean floatWasShown;

        /**
         * Baseline for the first-frame delay; set by callers through setEnterMillis and zeroed by
         * reset.
         */
        private long enterMillis;

        /**
         * 0 means no wait is being measured; otherwise it holds the first auth start since the
         * last reportCallWait or reset.
         */
        private long waitStartMillis;

        /**
         * Limits the incoming notification to one per call until reset sets it back to true.
         */
        private volatile boolean canNotify = true;

        private boolean isEnabled = true;

        /**
         * -1 after reset; otherwise it holds whatever status a caller last stored.
         */
        private int lastStatus = -1;

        /**
         * Only stored here; nothing in this class reads it.
         */
        private long exitTime;

        private VideoRtcHolder(Context context) {
            videoView = new TXCloudVideoView(context);
            floatView = new VideoCallFloatView(context);
        }

        /**
         * Time the user chose to leave the call, in milliseconds.
         */
        public void setExitTime(long exitTime) {
            this.exitTime = exitTime;
        }

        /**
         * The float window is shown 500 ms later through ThreadManager, and the finished activity
         * stays referenced in callActivity.
         */
        public void moveToFloatWindow() {
            if (callActivity != null) {
                callActivity.finish();
            }
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floatView.showFloatWindow();
                    floatView.setRemoteVideoView(rtcHolder.videoView);
                }
            }, 500);
        }

        /**
         * Hands the current countdown and elapsed duration to the routed screen so it can continue
         * from them instead of restarting.
         */
        public void openDealerVideo(String clueId, boolean isNeedShowTipDialog) {
            Bundle bundle = new Bundle();
            bundle.putInt("from_small_window_type", 0);
            bundle.putInt("countdown_time", countdownTime);
            bundle.putLong("call_duration", callDurationSeconds);
            bundle.putString("clue_id", clueId);
            bundle.putBoolean("is_need_show_tip_dialog", isNeedShowTipDialog);
            ARouterManager.navigate("/gold/dealer/video", bundle);
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enable) {
            this.isEnabled = enable;
        }

        public void reportFirstVideoFrame(long firstVideoFrameTime) {
            // Reports only a positive delay while an activity is current; for example, enterMillis
            // 1000 and a first frame at 1800 report 800.
            if (firstVideoFrameTime - enterMillis > 0L && Common.getInstance().getCurrentActivity() != null) {
                new SessionFirstVideoFrameMonitorTrack(Common.getInstance().getCurrentActivity())
                        .setFirstVideoFrameTime(firstVideoFrameTime - enterMillis)
                        .putParam("cartype", carType)
                        .commit();
            }
        }

        public void setEnterMillis(long enterMillis) {
            this.enterMillis = enterMillis;
        }

        public void setAuthStartMillis(long start) {
            // Keeps the earliest start, and later calls are ignored until reportCallWait or reset
            // zeroes it.
            if (waitStartMillis == 0) {
                waitStartMillis = start;
            }
        }

        public void reportCallWait(long end) {
            // For example, a start of 5000 and an end of 7500 report a wait_time of "2500".
            if (waitStartMillis > 0L && end - waitStartMillis > 0) {
                new SessionCallWaitMonitorTrack(Common.getInstance().getCurrentActivity()).
                        putParam("wait_time", "" + (end - waitStartMillis)).
                        putParam("cartype", carType).
                        commit();
            }
            // Cleared even when nothing was reported, so each wait is measured at most once.
            waitStartMillis = 0L;
        }

        public void setLastStatus(int status) {
            this.lastStatus = status;
        }

        public int getLastStatus() {
            return lastStatus;
        }

        public TXCloudVideoView getVideoView() {
            return videoView;
        }

        /**
         * Work happens only when the count moves from 0 to 1. It restores a float window hidden by
         * onBackground, cancels the incoming notification posted under the same id, and sets
         * isAppForeground to false.
         */
        private void onForeground() {
            if (entering == 0) {
                isAppForeground = false;
                if (floatWasShown) {
                    floatView.showFloatWindow();
                    floatView.setRemoteVideoView(rtcHolder.videoView);
                    floatWasShown = false;
                }
                NotificationHelper.getNotificationManager().cancel(700005001);
            }
            entering++;
        }

        private void onBackground() {
            // When the count reaches 0 it sets isAppForeground to true, which is what
            // showIncomingNotification checks.
            entering--;
            if (entering == 0) {
                isAppForeground = true;
            }

            // The rest runs only when the last activity stops while the call screen is alive or
            // the float window is visible.
            if (entering == 0 && (isCallActivityAlive() || isFloatShowing())) {
                Activity activity = Common.getInstance().getCurrentActivity();
                // The count is zeroed only when the report is actually sent; with no current
                // activity it carries over to a later background switch.
                if (authFailCount != 0) {
                    if (Common.getInstance().getCurrentActivity() != null) {
                        new SessionSdkAuthFailMonitorTrack(activity)
                                .setAuthFailCount(authFailCount)
                                .putParam("cartype", carType)
                                .commit();
                        authFailCount = 0;
                    }
                }
                // The float window is removed and remembered so onForeground can show it again.
                if (floatView.isFloatShowing()) {
                    floatWasShown = true;
                    floatView.removeFloatWindow();
                }
            }
        }

        private boolean isFloatShowing() {
            return floatView != null && floatView.isFloatShowing();
        }

        /**
         * Posts only while isAppForeground is true, which onBackground sets once no activity is
         * started. canNotify limits it to one post until reset. A notification channel is created
         * on Android O and later, where channels are required.
         */
        public void showIncomingNotification() {
            if (!isAppForeground) {
                return;
            }
            if (canNotify) {
                canNotify = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper.createNotificationChannel4();
                }
                NotificationCompat.Builder notification = NotificationHelper.createNotification("商家已进入", "点击进入视频看车、语音答疑聊价", SessionNotifyReceiver.class);
                NotificationHelper.getNotificationManager().notify(700005001, notification.build());
            }
        }

        /**
         * Clears per-call flags and timestamps. The entering count, exitTime and the video and
         * float views are not changed.
         */
        public void reset() {
            canNotify = true;
            floatWasShown = false;
            isEnabled = true;
            lastStatus = -1;
            waitStartMillis = 0L;
            enterMillis = 0L;
        }
    }

    /**
     * Passes each room SDK event to a matching stateCallback method and drops it when no callback
     * is set; onStatistics also keeps the call alive.
     */
    private class RtcCloudListenerImpl extends RtcCloudListener {
        @Override
        public void onEnterRoom(long result) {
            if (DEBUG) {
                Log.i(TAG, "onEnterRoom, elapsed : " + result);
            }
            if (stateCallback != null) {
                stateCallback.onTimeUpdated(result);
            }
        }

        @Override
        public void onExitRoom(int reason) {
            if (DEBUG) {
                Log.i(TAG, "onExitRoom, reason : " + reason);
            }
            if (stateCallback != null) {
                stateCallback.onVolumeChanged(reason);
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            if (DEBUG) {
                Log.w(TAG, "onWarning, warningCode : " + warningCode + ", msg : " + warningMsg);
            }
            if (stateCallback != null) {
                stateCallback.onEventWithExtras(warningCode, warningMsg, extraInfo);
            }
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            if (DEBUG) {
                Log.i(TAG, "onFirstAudioFrame, userId : " + userId);
            }
            if (stateCallback != null) {
                stateCallback.onUserEvent(userId);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int width, int height) {
            if (DEBUG) {
                Log.i(TAG, "onFirstVideoFrame, userId : " + userId);
            }
            if (stateCallback != null) {
                stateCallback.onStringIntIntEvent(userId, width, height);
            }
        }

        @Override
        public void onConnectionLost() {
            if (DEBUG) {
                Log.w(TAG, "onConnectionLost");
            }
            if (stateCallback != null) {
                stateCallback.onCallConnected();
            }
        }

        @Override
        public void onUserEnter(String userId) {
            if (DEBUG) {
                Log.i(TAG, "onUserEnter, userId : " + userId);
            }
            if (stateCallback != null) {
                stateCallback.onStringEvent(userId);
            }
        }

        @Override
        public void onUserExit(String userId, int reason) {
            if (DEBUG) {
                Log.i(TAG, "onUserExit, userId : " + userId + ", reason : " + reason);
            }
            if (stateCallback != null) {
                stateCallback.onStringIntEvent(userId, reason);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (DEBUG) {
                Log.i(TAG, "onUserVideoAvailable, userId : " + userId + ", available : " + available);
            }
            if (stateCallback != null) {
                stateCallback.onStringFlagEvent(userId, available);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            if (DEBUG) {
                Log.w(TAG, "onError, errCode : " + errorCode + ", errMsg : " + errorMsg);
            }
            if (stateCallback != null) {
                stateCallback.onErrorWithExtras(errorCode, errorMsg, extraInfo);
            }
        }

        @Override
        public void onStatistics(TRTCStatistics tRTCStatistics) {
            // A keep-alive with the current roomId goes out on every statistics report, even when
            // no state callback is set.
            RtcChatMsgHelper.getInstance().sendKeepAliveMsg(roomId);
            if (stateCallback != null) {
                stateCallback.onStatistics(tRTCStatistics);
            }
        }

    }

    /**
     * True from enterRoom until resetState; reportCallEnd uses it to tell connected calls from
     * unanswered ones.
     */
    public boolean isRoomEntering() {
        return isRoomEntering;
    }

    public int getBusinessId() {
        return businessId;
    }

    /**
     * Changing the business also puts the countdown back to 30 seconds, so a later startCall
     * begins a full countdown.
     */
    public void setBusinessId(int businessId) {
        DLog.verbose(TAG, "business=" + businessId);
        this.businessId = businessId;
        resetCountdown();
    }

    /**
     * Reported as block and zeroed by reportCallEnd.
     */
    public void incrementBlockCount() {
        blockCount++;
    }

    public void setCallStartMillis(long millis) {
        this.callStartMillis = millis;
    }

    public long getCallStartMillis() {
        return callStartMillis;
    }

    public void reportCallEnd(long millis) {
        callEndMillis = millis;
        // Integer division turns milliseconds into whole seconds; for example, 125999 becomes
        // "125".
        String sessionIdStartDialTime = "" + dialStartMillis / 1000;
        String sessionIdStartCallTime = "" + callStartMillis / 1000;
        String sessionIdEndTime = "" + callEndMillis / 1000;
        // Without a current activity, no tracking or dealer notice is sent, but the timestamps and
        // blockCount below are still cleared.
        if (Common.getInstance().getCurrentActivity() != null) {
            // Duration counts only when a start was recorded and the end is later; for example, a
            // start of 10000 and an end of 70500 give 60500, which is 0 otherwise.
            long callTime = callEndMillis - callStartMillis > 0 && callStartMillis > 0 ? callEndMillis - callStartMillis : 0;
            if (viewModel != null) {
                String talkTime = "-1";
                // An entered room reports whole seconds, so 60500 ms becomes "60". Otherwise it
                // stays "-1" and a NotConnectedEvent is posted.
                if (isRoomEntering()) {
                    talkTime = callTime / 1000 + "";
                } else {
                    EventBusService.getInstance().post(new NotConnectedEvent());
                }
                viewModel.notifyDealer(clueId, dealerId, "" + 1, talkTime, "", "");
            }
            SessionTalkStatusMonitorTrack monitorTrack = new SessionTalkStatusMonitorTrack(Common.getInstance().getCurrentActivity());
            monitorTrack.putParam("business_id", businessId + "");
            monitorTrack.putParam("block", blockCount + "");
            monitorTrack.putParam("reason", failReason);
            monitorTrack.putParam("error_code", errorCode);
            monitorTrack.putParam("error_msg", errorMsg);
            monitorTrack.putParam("during", callTime + "");
            monitorTrack.putParam("carType", carType);
            monitorTrack.putParam("clueId", clueId);
            monitorTrack.putParam("dealerId", dealerId);
            // "0" when the call was in the talking state, otherwise "1".
            monitorTrack.putParam("talk_status", isTalking ? "0" : "1");
            monitorTrack.putParam("startDialTime", sessionIdStartDialTime);
            monitorTrack.putParam("startCallTime", sessionIdStartCallTime);
            monitorTrack.putParam("endTime", sessionIdEndTime);
            monitorTrack.putParam("cartype", carType);
            // room_id is added here only when a room was assigned, but the talk-time track below
            // always includes it.
            if (roomId != 0) {
                monitorTrack.putParam("room_id", roomId + "");
            }
            monitorTrack.commit();

            // 通话总时长
            long talkTime = callEndMillis - dialStartMillis > 0 && dialStartMillis > 0 ? callEndMillis - dialStartMillis : 0;
            // Total time runs from dial start to end; for example, a dial start of 4000 and an end
            // of 70500 give 66500, and it is 0 without a dial start.
            new SessionTalkTimeMonitorTrack(Common.getInstance().getCurrentActivity())
                    .putParam("talk_time", talkTime + "")
                    .putParam("room_id", roomId + "")
                    .putParam("business", businessId + "")
                    .putParam("carType", carType)
                    .putParam("clueId", clueId)
                    .putParam("dealerId", dealerId)
                    .putParam("startDialTime", sessionIdStartDialTime)
                    .putParam("startCallTime", sessionIdStartCallTime)
                    .putParam("endTime", sessionIdEndTime)
                    .putParam("phoneEncrypt", Common.getInstance().getService(UserService.class).getUserInfo().phoneEncrypt)
                    .putParam("cartype", carType)
                    .commit();
        }
        // Cleared so that a later reportCallEnd without a new setCallStartMillis reports a
        // duration of 0; dialStartMillis is cleared only by resetState.
        callStartMillis = 0;
        callEndMillis = 0;
        blockCount = 0;
    }

    public boolean isFloatWindowShowing() {
        // Returns false before init, while rtcHolder is still null.
        return rtcHolder != null && rtcHolder.isFloatShowing();
    }

}
