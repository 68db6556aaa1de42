/*
 * Runs one video-call session at a time from a single process-wide instance. Outgoing call
 * signalling goes through sendTypeMsg. Incoming signalling arrives through the callback that
 * registerRtcMsgCallback installs, which passes each recognised type 124 operation on to the
 * SessionStateCallback. Media runs in an RtcVideoRoom: createRtcRoom builds it, enterRoom joins it
 * with the credentials echoed back after a send, and exitRoom tears it down along with tracking,
 * timers and every call flag. Three main-thread runnables drive a per-second countdown, a
 * per-second duration tick and a 60-second hang-up timeout. The inner VideoRtcHolder follows
 * foreground and background changes to hide or restore the floating window, post a notification
 * and report timings, so init must run before anything that touches it.
 */
package com.cylavik.session;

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
import com.cylavik.im.imsdk.callback.live.GZRtcMsgCallBack;
import com.cylavik.im.imsdk.callback.live.GZSendMsgCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.session.view.VideoCallFloatView;
import com.cylavik.util.NotificationHelper;
import com.cylavik.videocall.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCStatistics;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionRtcManager {

    private static final String logTag = SessionRtcManager.class.getSimpleName();
    /**
     * Read once when the class loads; every Log call below is skipped unless it is true.
     */
    private static final boolean debugEnabled = DLog.isDebug;
    /**
     * Created only by createRtcRoom and set back to null by destroyRtcRoom, so null means no room
     * exists; while it is null, enterRoom and configureRoom do nothing to the room.
     */
    private RtcVideoRoom rtcRoom;
    private int sdkAppId;
    /**
     * userId, userSig and roomId are filled from the echo of a type 124, optType 0 message in
     * sendTypeMsg, and enterRoom passes them to the room; resetState sets them back to empty
     * strings and 0.
     */
    private String userId;
    private String userSig;
    private int roomId;
    /**
     * Recipient of every sendTypeMsg; it is replaced by the sender of an incoming optType 4
     * message and emptied by resetState.
     */
    private String peerId = "";
    private String biz5SenderId;  // biz=5 发送者userid
    private String biz6SenderId;  // biz=6 发送者userid
    private String carType;
    private String sceneTag;
    private int business;
    /**
     * Set by enterRoom even when no room exists; the logout handler uses it to choose optType 5
     * instead of 1.
     */
    private boolean enteredRoom;
    private Application appContext;
    private SessionStateCallback stateCallback;
    private VideoRtcHolder rtcHolder;
    private RtcDetailModel rtcDetail;

    private boolean talking;
    private boolean answered;
    private boolean mediaReady;
    private boolean networkLost;
    private boolean callerFlag;
    private String lastCallId;
    private int callLevel;
    private int durationSec;
    private String roomIdStr;
    private boolean recording;
    private boolean autoAnswer;

    private boolean ringing;
    private boolean calling;
    private boolean inCall;
    private String clueId;
    private String extraInfo;
    /**
     * Stays 0 until resetCountdown, setBusiness or resetState sets it to 30; countdownTask then
     * counts it down to 0.
     */
    private int countdownSec;                // 倒计时(秒)
    private long callDurationSec;            // 通话时长(秒)
    private long connectStartMs;
    private long talkStartMs;
    private long talkEndMs;
    private String errorReason;
    private String errorCode;
    private String errorMsg;
    /**
     * Raised through incrementBlockCount, sent as the block parameter by reportTalkEnd, and zeroed
     * there.
     */
    private int blockCount = 0;

    private SessionCallActivity callActivity;
    /**
     * Bound to the main looper, so all three timer runnables and the callbacks they fire run on
     * the main thread; removeAllCallbacks empties this handler's whole queue.
     */
    private final Handler mainHandler;
    private boolean idle = true;             // 空闲状态
    private int authFailCount = 0;           // 鉴权失败次数

    /**
     * Reports the current value first, then decrements, and stops once the value would go
     * negative. Starting from 30, it reports 30, 29, …, 0 over 31 runs spaced 1 s apart, then
     * clamps to 0 and posts nothing more. Starting from 0, it reports 0 once and stops.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onNetworkQualityChanged(countdownSec);
            }
            countdownSec--;
            if (countdownSec < 0) {
                countdownSec = 0;
                mainHandler.removeCallbacks(this);
                return;
            }
            mainHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Reports, reschedules, then increments, so the reports read 0, 1, 2, … one second apart. It
     * never stops by itself; only removeAllCallbacks (reached from exitRoom) ends the chain.
     */
    private final Runnable durationTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onCallDurationTick(callDurationSec);
            }
            mainHandler.postDelayed(this, 1000);
            callDurationSec++;
        }
    };

    /**
     * Runs once, 60 s after startTimeout, unless cancelTimeout or removeAllCallbacks removes it
     * first; it asks the state callback to hang up.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onCallHangUp();
            }
            mainHandler.removeCallbacks(this);
        }
    };
    /**
     * Counts activities of the whole application that have started but not yet stopped;
     * VideoRtcHolder treats a count of 0 as the app being in the background.
     */
    private int activityCount = 0;               // 界面堆栈数量
    private boolean isBackground;                // 是否在后台
    /**
     * Only the start and stop events are used. They are passed to rtcHolder, which init creates
     * right after registering these callbacks.
     */
    private Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {

        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            rtcHolder.onHostStarted();
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            rtcHolder.onHostStopped();
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }
    };

    /**
     * Supplies the instance that getInstance returns; with the constructor private, this is the
     * only place an instance is created.
     */
    private static final Singleton<SessionRtcManager> singleton = new Singleton<SessionRtcManager>() {
        @Override
        protected SessionRtcManager create() {
            return new SessionRtcManager();
        }
    };

    private SessionRtcManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static SessionRtcManager getInstance() {
        return singleton.get();
    }

    /** Keeps credentials out of logs and tracking reports. */
    private static String maskSecret(String secret) {
        // Null or empty input comes back unchanged and anything else becomes three asterisks, so
        // logs still show whether a signature was present without showing it.
        return TextUtils.isEmpty(secret) ? secret : "***";
    }

    /**
     * Must run before any call, room or lifecycle work: it supplies the context and SDK app id
     * that createRtcRoom uses and the holder that exitRoom, resetState and the lifecycle callbacks
     * dereference without a null check.
     */
    public void init(Application application, int SdkAppId) {
        if (debugEnabled) {
            Log.i(logTag, "sdkAppid : " + SdkAppId);
        }
        // This registration lets the two @Subscribe handlers below receive logout and no-network
        // events.
        EventBusService.getInstance().register(this);
        appContext = application;
        sdkAppId = SdkAppId;
        appContext.registerActivityLifecycleCallbacks(activityCallbacks);
        rtcHolder = new VideoRtcHolder(appContext);
    }

    /**
     * Only calls registerRtcMsgCallback; each call installs a newly built callback object.
     */
    public void initRtcMessaging() {
        registerRtcMsgCallback();
    }

    /**
     * Sends one signalling operation to peerId for the current roomId and business, using this
     * user's IM uid as the sender. Success and failure arrive asynchronously through the anonymous
     * callback, which captures optType and content.
     */
    public void sendTypeMsg(int optType, String content) {
        if (debugEnabled) {
            Log.i(logTag, "Start sendTypeMsg, optType : " + optType + ", content : " + content);
        }

        RtcChatMsgHelper.getInstance().sendVideoCallMsg(optType, content, roomId,
                ImSdkManager.getInstance().getUid() + "", peerId, business, new GZSendMsgCallBack() {
                    @Override
                    public void sendMsgSuccess(ChatMsgEntity entity) {
                        // Only an echoed message of type 124 with optType 0 carries credentials;
                        // they overwrite userId, userSig and roomId for the next enterRoom.
                        if ((entity.getMsgType() == 124) &&
                                (entity.getOptType() == 0)) {
                            userId = entity.getSenderId();
                            userSig = entity.getUserSig();
                            roomId = entity.getRoomId();

                            if (debugEnabled) {
                                Log.i(logTag, "sendMsgSuccess, mUserId = " + userId + ", mUserSig = " + maskSecret(userSig) + ", mRoomId = " + roomId);
                            }
                        }
                        if (debugEnabled) {
                            Log.i(logTag, "sendMsgSuccess, 发起请求, optType = " + optType + ", content = " + content);
                        }
                    }

                    @Override
                    public void sendMsgFail(int errorCode, String errorMsg) {
                        if (debugEnabled) {
                            Log.e(logTag, "sendMsgFail, 发起呼叫请求失败, errorCode : " + errorCode + ", errorMsg : " + errorMsg);
                        }
                        // The report reads roomId, userId and userSig when the failure arrives,
                        // not when the message was sent, and masks the signature before it leaves
                        // the device.
                        Map<String, String> eventParam = new HashMap<>(16);
                        eventParam.put("optType", optType + "");
                        eventParam.put("content", content);
                        eventParam.put("roomId", roomId + "");
                        eventParam.put("userId", userId);
                        eventParam.put("userSig", maskSecret(userSig));
                        eventParam.put("errorCode", errorCode + "");
                        eventParam.put("errorMsg", errorMsg);
                        eventParam.put("business", business + "");
                        eventParam.put("told", peerId);
                        SentryTrack.trackEvent("sendVideoCallMsg failed", "ThreeSessionScene", eventParam);
                    }
                });
    }

    /**
     * createRtcRoom reuses an existing room, so calling this again does not create a second room.
     * The countdown starts ticking at once, and the 60 s timeout restarts from zero.
     */
    public void startCall() {
        if (debugEnabled) {
            Log.i(logTag, "startCall");
        }
        createRtcRoom();
        calling = true;
        startCountdown();
        startTimeout();
    }

    /**
     * Every message is routed through one anonymous callback. Nothing but type 124 messages is
     * acted on, and each known optType goes to a different stateCallback method.
     */
    public void registerRtcMsgCallback() {
        RtcChatMsgHelper.getInstance().setGZRtcMsgCallBack(new GZRtcMsgCallBack() {
            @Override
            public void receiveMsg(ChatMsgEntity value) {
                if (value == null) {
                    return;
                }
                // With no state callback set, the message is dropped before any field changes,
                // peerId included.
                if (stateCallback == null) {
                    return;
                }

                if (debugEnabled) {
                    Log.d(logTag, "GZRtcMsgCallBack, msgType : " + value.getMsgType()
                            + ", content : " + value.getContent()
                            + ", calledId : " + value.getCalledId()
                            + ", chatName : " + value.getChatName()
                            + ", business : " + value.getBusiness()
                            + ", sceneId : " + value.getSceneId()
                            + ", roomId : " + value.getRoomId()
                            + ", guid : " + value.getGuid()
                            + ", extra : " + value.getExtra()
                            + ", senderId : " + value.getSenderId()
                            + ", senderName : " + value.getSenderName()
                            + ", fromAvatar : " + value.getFromAvatar()
                            + ", uid : " + value.getUid()
                            + ", told : " + value.getToId()
                            + ", userSig : " + maskSecret(value.getUserSig())
                            + ", chatId : " + value.getChatId()
                            + ", chatType : " + value.getChatType()
                            + ", msgLocalId : " + value.getMsgLocalId()
                            + ", msgSvrId : " + value.getMsgSvrId()
                            + ", cmdId : " + value.getCmdId()
                            + ", itemType : " + value.getItemType()
                            + ", id : " + value.getId()
                            + ", sendState : " + value.getSendState()
                            + ", optType : " + value.getOptType());
                }

                // Dispatch is by optType alone. 4, 5, 2, 3 and 6 each have their own handler, 7
                // and 8 share one, 101 has its own, and any other value, such as 0 or 1, is
                // ignored.
                if (value.getMsgType() == 124) {
                    if (value.getOptType() == 4) {//销售接听
                        if (debugEnabled) {
                            Log.i(logTag, "LiveSdkConstants.VIDEO_CALL_TYPE.ANSWER, enterRoom");
                        }
                        // The answering side becomes the target of later sendTypeMsg calls. Its id
                        // is also stored per business: business 5 and 6 go to separate fields, and
                        // any other business changes only peerId.
                        peerId = value.getSenderId();
                        if (value.getBusiness() == 5) {
                            biz5SenderId = value.getSenderId();
                        } else if (value.getBusiness() == 6) {
                            biz6SenderId = value.getSenderId();
                        }
                        stateCallback.onChatMessageSent(value);
                    } else if (value.getOptType() == 5) {
                        if (debugEnabled) {
                            Log.w(logTag, "LiveSdkConstants.VIDEO_CALL_TYPE.HANG_UP");
                        }
                        stateCallback.onChatMessageFailed(value);
                    } else if (value.getOptType() == 2) {


                        if (debugEnabled) {
                            Log.w(logTag, "LiveSdkConstants.VIDEO_CALL_TYPE.TIMEOUT_CANCEL");
                        }
                        stateCallback.onChatMessageRead(value);
                    } else if (value.getOptType() == 3) {
                        if (debugEnabled) {
                            Log.w(logTag, "LiveSdkConstants.VIDEO_CALL_TYPE.REJECT, 销售拒接");
                        }
                        stateCallback.onChatMessageDeleted(value);
                    } else if (value.getOptType() == 6) {
                        if (debugEnabled) {
                            Log.w(logTag, "LiveSdkConstants.VIDEO_CALL_TYPE.BUSY");
                        }
                        stateCallback.onChatMessageRevoked(value);
                    } else if (value.getOptType() == 7
                            || value.getOptType() == 8) {
                        if (debugEnabled) {
                            Log.i(logTag, "LiveSdkConstants.VIDEO_CALL_TYPE.ON_CALLING/ON_BEING_CALLING");
                        }
                        stateCallback.onChatMessageRetried(value);
                    } else if (value.getOptType() == 101) {
                        if (debugEnabled) {
                            Log.i(logTag, "LiveSdkConstants.VIDEO_CALL_TYPE.BIZ_MESSAGE");
                        }
                        stateCallback.onChatMessageReceived(value);
                    }
                }
            }
        });
    }

    /**
     * Ends the session fully and can run when no call is active. Each step checks for null except
     * the rtcHolder access, so init must already have run.
     */
    public void exitRoom() {
        DLog.info(logTag, "exitRoom");
        long now = System.currentTimeMillis();
        // Must come before resetState because the report reads inCall, roomId, carType, business,
        // connectStartMs and talkStartMs, which resetState then clears.
        reportTalkEnd(now);
        destroyRtcRoom();
        if (rtcHolder.floatView != null) {
            rtcHolder.floatView.hideFloatWindow();
        }
        if (callActivity != null) {
            callActivity.finish();
        }
        // Clears the countdown, duration and timeout runnables along with anything else posted to
        // mainHandler; the delayed float-window task in showFloatWindow goes through ThreadManager
        // and is not affected.
        removeAllCallbacks();
        resetState();
        // idle is set only here and through setIdle; resetState leaves it unchanged.
        idle = true;
    }

    /**
     * Joins the room with the stored credentials after applying configureRoom, so local audio
     * starts before entry.
     */
    public void enterRoom() {
        enteredRoom = true;
        if (rtcRoom != null) {
            DLog.debug(logTag, "enterRoom");
            configureRoom();
            // If the credential echo in sendTypeMsg never arrived, the fields still hold what
            // resetState or the field defaults left.
            rtcRoom.enterRoom(userId, userSig, roomId, rtcRoom.getBusinessInfo());
        }
    }

    /**
     * True only while a call activity is registered and not yet finishing.
     */
    private boolean isActivityAlive() {
        return callActivity != null && !callActivity.isFinishing();
    }

    public boolean isTalking() {
        return talking;
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    public boolean isIdle() {
        return idle;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public boolean isNetworkLost() {
        return networkLost;
    }

    public void setNetworkLost(boolean networkLost) {
        this.networkLost = networkLost;
    }

    public boolean isCallerFlag() {
        return callerFlag;
    }

    public void setCallerFlag(boolean callerFlag) {
        this.callerFlag = callerFlag;
    }

    public String getLastCallId() {
        return lastCallId;
    }

    public void setLastCallId(String lastCallId) {
        this.lastCallId = lastCallId;
    }

    public int getCallLevel() {
        return callLevel;
    }

    public void setCallLevel(int callLevel) {
        this.callLevel = callLevel;
    }

    public int getBusiness() {
        return business;
    }

    public void setSceneTag(String tag) {
        sceneTag = tag;
    }

    public String getSceneTag() {
        return sceneTag;
    }

    /**
     * Returns an empty string rather than null.
     */
    public String getClueId() {
        return !TextUtils.isEmpty(clueId) ? clueId : "";
    }

    /**
     * Null or empty input is ignored, so this cannot clear the value; only resetState resets it to
     * an empty string.
     */
    public void setClueId(String clueId) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        this.clueId = clueId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setRtcDetail(RtcDetailModel detail) {
        rtcDetail = detail;
    }

    public RtcDetailModel getRtcDetail() {
        return rtcDetail;
    }

    /**
     * Falls back to the bundled string when rtcDetail has no non-empty saleConnectText, and
     * returns null if init has not set appContext and no server text exists.
     */
    public String getWaitingTipPrimary() {
        String tip = appContext != null ? appContext.getResources().getString(R.string.session_waiting_tips1) : null;
        if (rtcDetail != null && rtcDetail.video != null &&
                !TextUtils.isEmpty(rtcDetail.video.saleConnectText)) {
            tip = rtcDetail.video.saleConnectText;
        }
        return tip;
    }

    /**
     * Same fallback as getWaitingTipPrimary, but for saleGuideText and the second bundled string.
     */
    public String getWaitingTipSecondary() {
        String tip = appContext != null ? appContext.getResources().getString(R.string.session_waiting_tips2) : null;
        if (rtcDetail != null && rtcDetail.video != null &&
                !TextUtils.isEmpty(rtcDetail.video.saleGuideText)) {
            tip = rtcDetail.video.saleGuideText;
        }
        return tip;
    }

    public boolean isRinging() {
        return ringing;
    }

    public void setRinging(boolean ringing) {
        this.ringing = ringing;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    /** 累加鉴权失败次数 */
    public void incrementAuthFail() {
        // onHostStopped reports the accumulated count and zeroes it when the app goes to the
        // background while call UI is up; resetState also zeroes it.
        authFailCount++;
    }

    public void setCallActivity(SessionCallActivity activity) {
        this.callActivity = activity;
    }

    public void clearCallActivity() {
        this.callActivity = null;
    }

    public void setStateCallback(SessionStateCallback callback) {
        this.stateCallback = callback;
    }

    public void setErrorInfo(String reason, String code, String errorMsg) {
        errorReason = reason;
        errorCode = code;
        this.errorMsg = errorMsg;
    }

    public void setTalkStartMs(long ms) {
        talkStartMs = ms;
    }

    public VideoRtcHolder getRtcHolder() {
        return rtcHolder;
    }

    /**
     * An inner class, so it reads and writes the outer manager's fields directly. It owns the
     * remote video view and the floating window, tracks foreground state for them, and keeps
     * per-call tokens and timing marks that resetHolder clears.
     */
    public class VideoRtcHolder {

        private VideoCallFloatView floatView;
        private TXCloudVideoView videoView;
        /**
         * Volatile so a write on one thread is visible to other threads; it allows one background
         * notification per call until resetHolder sets it back to true.
         */
        private volatile boolean notifyAllowed = true;
        private boolean floatEnabled = true;
        private boolean smallWindowActive = false;
        /**
         * -1 until setState is called; getNetworkState maps 1 and 0 to reported codes and turns
         * any other value into "-1".
         */
        private int state = -1;
        private String primaryToken;
        private String secondaryToken;
        private String tertiaryToken;
        private boolean pendingShow;
        private long callStartMs;
        private long hangUpMs;
        private long waitStartMs;

        /**
         * Both views are built from the context passed by init, which is the Application. They
         * stay alive across calls, and resetHolder does not replace them.
         */
        private VideoRtcHolder(Context ctx) {
            videoView = new TXCloudVideoView(ctx);
            floatView = new VideoCallFloatView(ctx);
        }

        /**
         * Finishes the call screen first, then 500 ms later shows the floating window and moves
         * the shared remote video view into it.
         */
        public void showFloatWindow() {
            if (callActivity != null) {
                callActivity.finish();
            }
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    floatView.showFloatWindow();
                    floatView.attachRemoteView(rtcHolder.videoView);
                }
            }, 500);
        }

        /**
         * Passes the current countdown and call duration so the detail screen can continue from
         * the same values.
         */
        public void openSessionDetail(String clueId, boolean showTip) {
            Bundle bundle = new Bundle();
            bundle.putInt("from_small_window_type", 0);
            bundle.putInt("countdown_time", countdownSec);
            bundle.putLong("call_duration", callDurationSec);
            bundle.putString("clue_id", clueId);
            bundle.putBoolean("is_need_show_tip_dialog", showTip);
            ARouterManager.navigate("/session/detail", bundle);
        }

        public boolean isFloatEnabled() {
            return floatEnabled;
        }

        public void setFloatEnabled(boolean floatEnabled) {
            this.floatEnabled = floatEnabled;
        }

        /**
         * Reports the time from setCallStartMs to the first frame. For example, a start of 1000
         * and a now of 3500 send 2500. Nothing is sent when the difference is not positive or no
         * activity is current.
         */
        public void reportFirstVideoFrame(long nowMs) {
            long elapsed = nowMs - callStartMs;
            if (elapsed > 0 && Common.getInstance().getCurrentActivity() != null) {
                new SessionFirstVideoFrameMonitorTrack(Common.getInstance().getCurrentActivity())
                        .setFirstVideoFrameTime(elapsed)
                        .putParam("cartype", carType).commit();
            }
        }

        /** 记录挂断时间 */
        public void setHangUpTime(long ms) {
            hangUpMs = ms;
        }

        /** 记录通话开始时间 */
        public void setCallStartMs(long ms) {
            callStartMs = ms;
        }

        /**
         * Only the first call after a reset records the start; later calls are ignored until
         * reportCallWait or resetHolder sets it back to 0.
         */
        public void setAuthStartMillis(long nowMs) {
            if (waitStartMs == 0L) {
                waitStartMs = nowMs;
            }
        }

        /**
         * A wait of 4200 ms, for example, is sent as "4200". The start mark is always cleared
         * afterwards, so each recorded wait is reported at most once.
         */
        public void reportCallWait(long nowMs) {
            if (waitStartMs > 0L) {
                long waited = nowMs - waitStartMs;
                if (waited > 0) {
                    new SessionCallWaitMonitorTrack(Common.getInstance().getCurrentActivity())
                            .putParam("wait_time", waited + "")
                            .putParam("cartype", carType)
                            .commit();
                }
            }
            waitStartMs = 0L;
        }

        /** 设置RTC状态 */
        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public String getPrimaryToken() {
            return primaryToken;
        }

        public void setPrimaryToken(String primaryToken) {
            this.primaryToken = primaryToken;
        }

        public String getSecondaryToken() {
            return secondaryToken;
        }

        public void setSecondaryToken(String secondaryToken) {
            this.secondaryToken = secondaryToken;
        }

        public String getTertiaryToken() {
            return tertiaryToken;
        }

        public void setTertiaryToken(String tertiaryToken) {
            this.tertiaryToken = tertiaryToken;
        }

        public boolean isSmallWindowActive() {
            return smallWindowActive;
        }

        public void setSmallWindowActive(boolean smallWindowActive) {
            this.smallWindowActive = smallWindowActive;
        }

        public TXCloudVideoView getVideoView() {
            return videoView;
        }

        /**
         * Only the move from 0 started activities to 1 counts as coming to the foreground. At that
         * point a float window hidden on the way to the background is shown again with the video
         * view, and the call notification is removed.
         */
        private void onHostStarted() {
            if (activityCount == 0) {
                isBackground = false;
                if (pendingShow) {
                    floatView.showFloatWindow();
                    floatView.attachRemoteView(rtcHolder.videoView);
                    pendingShow = false;
                }
                // Uses the same id that showCallNotification posts with, so this cancels that
                // notification.
                NotificationHelper.getNotificationManager().cancel(700005001);
            }
            activityCount++;
        }

        /**
         * The move back to 0 started activities marks the app as in the background. The extra work
         * runs only while a call screen or floating window is still up.
         */
        private void onHostStopped() {
            activityCount--;
            if (activityCount == 0) {
                isBackground = true;
            }
            if (activityCount == 0) {
                if (isActivityAlive() || isFloatViewShowing()) {
                    Activity activity = Common.getInstance().getCurrentActivity();
                    // Sends the auth-failure count only when there is one and an activity is
                    // current, and zeroes it after sending.
                    if (authFailCount != 0 && Common.getInstance().getCurrentActivity() != null) {
                        new SessionSdkAuthFailMonitorTrack(activity)
                                .setAuthFailCount(authFailCount)
                                .putParam("cartype", carType)
                                .commit();
                        authFailCount = 0;
                    }
                    // Hides the floating window while in the background and remembers to show it
                    // again in onHostStarted.
                    if (floatView.isFloatShowing()) {
                        pendingShow = true;
                        floatView.hideFloatWindow();
                    }
                }
            }
        }

        private boolean isFloatViewShowing() {
            return floatView != null && floatView.isFloatShowing();
        }

        /**
         * Posts only while in the background and only once until resetHolder allows it again;
         * foreground calls return without changing notifyAllowed.
         */
        public void showCallNotification() {
            if (!isBackground) {
                return;
            }
            if (!notifyAllowed) {
                return;
            }
            notifyAllowed = false;
            // Channels exist only from API 26 onward, so the channel is created only on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.createNotificationChannel4();
            }
            NotificationCompat.Builder builder = NotificationHelper.createNotification("购车顾问已进入", "点击进入视频看车、语音答疑聊价", SessionNotifyReceiver.class);
            NotificationHelper.getNotificationManager().notify(700005001, builder.build());
        }

        /**
         * Also resets the outer durationSec, roomIdStr and autoAnswer fields. resetState calls it
         * as its last step.
         */
        public void resetHolder() {
            notifyAllowed = true;
            pendingShow = false;
            floatEnabled = true;
            smallWindowActive = false;
            state = -1;
            waitStartMs = 0L;
            callStartMs = 0L;
            primaryToken = null;
            secondaryToken = null;
            tertiaryToken = null;
            durationSec = 0;
            roomIdStr = null;
            autoAnswer = false;
        }
    }

    /**
     * Returns the manager to its between-calls values. It leaves business, sceneTag, rtcDetail,
     * extraInfo, recording, the error fields, idle and the callback and activity references
     * unchanged.
     */
    private void resetState() {
        ringing = false;
        calling = false;
        inCall = false;
        enteredRoom = false;
        talking = false;
        answered = false;
        mediaReady = false;
        networkLost = false;
        callerFlag = false;
        lastCallId = null;
        callLevel = 0;
        callDurationSec = 0L;
        connectStartMs = 0L;
        talkEndMs = 0L;
        talkStartMs = 0L;
        authFailCount = 0;
        clueId = "";
        carType = null;
        // The same 30-second start that resetCountdown uses.
        countdownSec = 30;
        userId = "";
        userSig = "";
        peerId = "";
        biz5SenderId = null;
        biz6SenderId = null;
        roomId = 0;
        rtcHolder.resetHolder();
    }

    /**
     * Reuses the existing room if there is one, so the listener is attached once per room object.
     */
    public void createRtcRoom() {
        if (debugEnabled) {
            Log.i(logTag, "createRtcVideoRoom");
        }
        if (rtcRoom == null) {
            rtcRoom = new RtcVideoRoom(appContext, sdkAppId);
            rtcRoom.setRtcCloudListener(new RtcCloudListenerImpl());
        }
    }

    /**
     * Stops local audio, leaves the room and releases the SDK object, in that order, then drops
     * the reference so the next createRtcRoom builds a fresh room.
     */
    private void destroyRtcRoom() {
        if (rtcRoom != null) {
            rtcRoom.stopLocalAudio();
            rtcRoom.exitRoom();
            rtcRoom.destroyRTCCloud();
            rtcRoom = null;
        }
    }

    /**
     * Restarts the count at 0 and posts the first tick at once, without removing a tick that is
     * already queued.
     */
    public void startDurationTimer() {
        callDurationSec = 0L;
        mainHandler.post(durationTask);
    }

    /**
     * Removing first keeps only one countdown chain running; posting without delay makes the first
     * report immediate.
     */
    public void startCountdown() {
        mainHandler.removeCallbacks(countdownTask);
        mainHandler.post(countdownTask);
    }

    public void resetCountdown() {
        countdownSec = 30;
    }

    /**
     * Removing first means that calling this again restarts the full 60-second window instead of
     * adding a second timeout.
     */
    public void startTimeout() {
        mainHandler.removeCallbacks(timeoutTask);
        mainHandler.postDelayed(timeoutTask, 60000L);
    }

    public void cancelTimeout() {
        mainHandler.removeCallbacks(timeoutTask);
    }

    /**
     * A null token matches every callback and message on mainHandler.
     */
    public void removeAllCallbacks() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Forwards each room event to a fixed stateCallback method, only when a callback is set. The
     * pairings are set here, for example onFirstAudioFrame to onUserLeft and onConnectionLost to
     * onCallConnected, so a change on either side must keep them in step.
     */
    private class RtcCloudListenerImpl extends RtcCloudListener {

        @Override
        public void onEnterRoom(long param) {
            if (debugEnabled) {
                Log.i(logTag, "onEnterRoom, elapsed : " + param);
            }
            if (stateCallback != null) {
                stateCallback.onCallTimeUpdated(param);
            }
        }

        @Override
        public void onExitRoom(int reason) {
            if (debugEnabled) {
                Log.i(logTag, "onExitRoom, reason : " + reason);
            }
            if (stateCallback != null) {
                stateCallback.onCallStateChanged(reason);
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extra) {
            if (debugEnabled) {
                Log.w(logTag, "onWarning, warningCode : " + warningCode + ", msg : " + warningMsg);
            }
            if (stateCallback != null) {
                stateCallback.onCallEvent(warningCode, warningMsg, extra);
            }
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            if (stateCallback != null) {
                stateCallback.onUserLeft(userId);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width) {
            if (stateCallback != null) {
                stateCallback.onUserNetworkChanged(userId, streamType, width);
            }
        }

        @Override
        public void onConnectionLost() {
            if (stateCallback != null) {
                stateCallback.onCallConnected();
            }
        }

        @Override
        public void onUserEnter(String user) {
            if (stateCallback != null) {
                stateCallback.onUserJoined(user);
            }
        }

        @Override
        public void onUserExit(String user, int location) {
            if (stateCallback != null) {
                stateCallback.onUserStatusChanged(user, location);
            }
        }

        @Override
        public void onUserVideoAvailable(String user, boolean available) {
            if (stateCallback != null) {
                stateCallback.onUserMuteChanged(user, available);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extra) {
            if (stateCallback != null) {
                stateCallback.onCallError(errorCode, errorMsg, extra);
            }
        }

        @Override
        public void onStatistics(TRTCStatistics statistics) {
            // Sends a keep-alive for the current roomId on every statistics event, even when no
            // state callback is set.
            RtcChatMsgHelper.getInstance().sendKeepAliveMsg(roomId);
            if (stateCallback != null) {
                stateCallback.onStatistics(statistics);
            }
        }
    }

    /**
     * Uses the room's default network settings, turns off small-stream encoding, prefers remote
     * stream type 0 and starts local audio; enterRoom calls it just before joining.
     */
    public void configureRoom() {
        if (rtcRoom != null) {
            rtcRoom.setNetworkQosParam(rtcRoom.getDefaultNetWorkParam());
            rtcRoom.enableEncSmallVideoStream(
                    false, rtcRoom.getDefaultSmallVideoParams());
            rtcRoom.setPriorRemoteVideoStreamType(0);
            rtcRoom.startLocalAudio();
        }
    }

    public RtcVideoRoom getRtcRoom() {
        return rtcRoom;
    }

    /**
     * Does nothing unless a call is active. Otherwise it signals the peer, records the reason and
     * tears down; the error info must be set before exitRoom because reportTalkEnd reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        if (inCall || calling) {
            if (enteredRoom) {
                // optType 5 goes out once the room has been entered and 1 before that.
                sendTypeMsg(5, "");
            } else {
                sendTypeMsg(1, "");
            }
            setErrorInfo("用户挂断", "", "用户退出登录");
            exitRoom();
        }
    }

    /**
     * The toast appears on every no-network event, even when idle, but the session is torn down
     * only when a call is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoNetEvent event) {
        ToastUtil.showToast("网络不佳，通话中断");
        if (inCall || calling) {
            setErrorInfo("网络中断", "", "网络不佳，通话中断");
            exitRoom();
        }
    }

    /**
     * Changing the business also resets the countdown to 30 seconds.
     */
    public void setBusiness(int business) {
        DLog.debug(logTag, "business=" + business);
        this.business = business;
        resetCountdown();
    }

    public boolean isEnteredRoom() {
        return enteredRoom;
    }

    public void incrementBlockCount() {
        blockCount++;
    }

    public void setConnectStartMs(long ms) {
        connectStartMs = ms;
    }

    public long getConnectStartMs() {
        return connectStartMs;
    }

    public String getRoomIdStr() {
        return roomIdStr;
    }

    public void setRoomIdStr(String roomId) {
        this.roomIdStr = roomId;
    }

    public int getDurationSec() {
        return durationSec;
    }

    /**
     * The input is taken as milliseconds and truncated to whole seconds, so 2500 gives 2.
     */
    public void setDurationSec(int durationMs) {
        this.durationSec = durationMs / 1000;
    }

    public boolean isAutoAnswer() {
        return autoAnswer;
    }

    public void setAutoAnswer(boolean autoAnswer) {
        this.autoAnswer = autoAnswer;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getBiz5SenderId() {
        return biz5SenderId;
    }

    public String getBiz6SenderId() {
        return biz6SenderId;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isMediaReady() {
        return mediaReady;
    }

    public void setMediaReady(boolean mediaReady) {
        this.mediaReady = mediaReady;
    }

    /**
     * State 1 gives "1", or "3" with the small window active; state 0 gives "2", or "4" with it
     * active; any other state gives "-1".
     */
    public String getNetworkState() {
        String state = "-1";
        VideoRtcHolder holder = getRtcHolder();
        if (holder != null) {
            if (holder.getState() == 1) {
                state = holder.isSmallWindowActive() ? "3" : "1";
            } else if (holder.getState() == 0) {
                state = holder.isSmallWindowActive() ? "4" : "2";
            }
        }
        return state;
    }

    /**
     * Sends a status event and a talk-time event and clears the per-call timing marks, but only
     * when an activity is current; the marks are cleared even when nothing is sent.
     */
    public void reportTalkEnd(long now) {
        talkEndMs = now;
        if (Common.getInstance().getCurrentActivity() != null) {
            long duration = 0L;
            // Stays 0 unless a connect start was recorded and the end is later. For example, a
            // start of 10000 and an end of 25000 give a during value of "15000".
            if (talkEndMs - connectStartMs > 0L && connectStartMs > 0L) {
                duration = talkEndMs - connectStartMs;
            }
            SessionTalkStatusMonitorTrack statusTrack = new SessionTalkStatusMonitorTrack(
                    Common.getInstance().getCurrentActivity());
            statusTrack.putParam("business_id", business + "");
            statusTrack.putParam("block", blockCount + "");
            statusTrack.putParam("reason", errorReason);
            statusTrack.putParam("error_code", errorCode);
            statusTrack.putParam("error_msg", errorMsg);
            statusTrack.putParam("during", duration + "");
            // "0" is sent while the session is in a call and "1" otherwise.
            statusTrack.putParam("talk_status", inCall ? "0" : "1");
            statusTrack.putParam("cartype", carType);
            // A roomId of 0 means no credentials were received, so room_id is left out.
            if (roomId != 0) {
                statusTrack.putParam("room_id", roomId + "");
            }
            statusTrack.commit();

            long talkTime = 0L;
            if (talkEndMs - talkStartMs > 0L && talkStartMs > 0L) {
                talkTime = talkEndMs - talkStartMs;
            }
            new SessionTalkTimeMonitorTrack(Common.getInstance().getCurrentActivity())
                    .putParam("talk_time", talkTime + "")
                    .putParam("business", business + "")
                    .putParam("cartype", carType)
                    .commit();
        }
        // talkStartMs is left here; resetState clears it when it runs from exitRoom.
        connectStartMs = 0L;
        talkEndMs = 0L;
        blockCount = 0;
    }
}
