/*
 * Coordinates one shared real-time call session between signalling messages, an RtcVideoRoom,
 * timers and the UI. init registers for bus events and activity lifecycle, builds the view model
 * and two holders, and subscribes to detail and voice-content results. Outgoing signalling goes
 * through sendCallMsg; incoming messages and room events are forwarded to a single
 * RtcStateCallback. A main-thread Handler drives the countdown, duration and timeout runnables.
 * exitRoom tears the call down by reporting metrics, releasing the room, hiding floats, cancelling
 * runnables and resetting fields, so init must run before any other method.
 */
package com.cylavik.rtc;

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
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.network.model.videocall.VoiceCallContentModel;
import com.oblalor.android.statistic.track.monitor.VideoCallWaitMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoChatFirstVideoFrameMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoChatStatusMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoChatTimeMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.common.event.NoNetEvent;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.im.imsdk.callback.live.GZRtcMsgCallBack;
import com.cylavik.im.imsdk.callback.live.GZSendMsgCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.rtc.event.RtcDetailReqEvent;
import com.cylavik.rtc.event.RtcVoiveContentReqEvent;
import com.cylavik.rtc.util.NotificationHelper;
import com.cylavik.rtc.view.PPTCallFloatView;
import com.cylavik.rtc.view.VideoCallFloatView;
import com.cylavik.rtc.viewmodel.RtcViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCStatistics;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached only through getInstance, so every caller shares these fields; per-call state lives here
 * until exitRoom clears it through resetState.
 */
public class RtcManager {

    private static final String TAG = "RtcManager.ppt";

    /**
     * Lazily builds the one instance on first get through create().
     */
    private static final Singleton<RtcManager> singleton = new Singleton<RtcManager>() {
        @Override
        protected RtcManager create() {
            return new RtcManager();
        }
    };

    private int sdkAppId;

    private Application application;

    private RtcVideoRoom videoRoom;

    private RtcViewModel viewModel;

    private boolean videoOn;

    private boolean connecting;

    private boolean inCall;

    /**
     * Set by enterRoom even when no room exists yet; the logout handler uses it to choose which
     * hang-up option to send.
     */
    private boolean entered;
    private boolean answered;
    /**
     * Incremented by incrementPending and zeroed by resetState.
     */
    private int pendingCount = 0;
    private String userId;
    private String userSig;
    /**
     * Starts empty and is filled from the sender of an incoming option-4 message, so later
     * sendCallMsg calls address that peer.
     */
    private String peerId = "";
    private int roomId;
    /**
     * Bound to the main looper, so the countdown, duration and timeout runnables all run on the
     * main thread and touch these fields without locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RtcStateCallback stateCallback;
    /**
     * Number of started activities, kept by onHostStarted/onHostStopped; the foreground flag below
     * is set true when it drops to zero and false when an activity starts from zero.
     */
    private int activityCount = 0;
    private boolean foreground;
    /**
     * True at construction and again after every exitRoom.
     */
    private boolean ready = true;
    private boolean autoPlay = true;
    private boolean switchingSource;
    private int businessType;
    private String sessionKey;
    private String roomName;
    private RtcDetailModel detailModel;
    /**
     * Stays 0 until setBusinessType or resetState assigns 40 for business type 1, or 30 otherwise.
     */
    private int countdownSeconds;
    private long callDurationSeconds;

    private VideoRtcHolder videoHolder;

    private PPTRtcHolder pptHolder;

    private int callType;

    private RtcCallActivity callActivity;
    private String failReason;
    private String errorCode;
    private String errorMessage;
    private long ringStartTime;
    private long endTime;
    /**
     * Counted by incrementBlock, reported and zeroed by endTalkSession.
     */
    private int blockCount = 0;
    private String extraInfo;
    private long talkStartTime;
    private static final boolean debugLogging = DLog.DEBUG;
    /**
     * Reports the current value and then decrements it, reposting every second. Starting at 40,
     * the callback sees 40, 39 … 0; after reporting 0 the value reaches -1, is clamped back to 0
     * and the task stops reposting itself.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onModeChanged(countdownSeconds);
            }
            countdownSeconds--;
            if (countdownSeconds < 0) {
                countdownSeconds = 0;
                handler.removeCallbacks(this);
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Reports before incrementing, so the first tick delivers 0 and the nth tick delivers n-1. It
     * reposts itself forever; only cancelAllCallbacks stops it.
     */
    private final Runnable durationTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onDurationChanged(callDurationSeconds);
            }
            handler.postDelayed(this, 1000);
            callDurationSeconds++;
        }
    };
    /**
     * Fires once, 60 seconds after startTimeout, unless stopTimeout or cancelAllCallbacks removes
     * it first.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (stateCallback != null) {
                stateCallback.onReconnect();
            }
            handler.removeCallbacks(this);
        }
    };
    /**
     * Only the start and stop events matter: they drive the started-activity count and hide or
     * restore the video float window through videoHolder.
     */
    private Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
            videoHolder.onHostStarted();
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
            videoHolder.onHostStopped();
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * While true, a failed detail request clears the detail and posts an event instead of ending
     * the call.
     */
    public void setSwitchingSource(boolean switchingSource) {
        this.switchingSource = switchingSource;
    }

    private RtcManager() {
    }

    public static RtcManager getInstance() {
        return singleton.get();
    }

    /**
     * Order matters: the holders and view model created here are used by almost every other
     * method, and the two observers are attached once, for the process lifetime.
     */
    public void init(Application application, int sdkAppId) {
        EventBusService.getInstance().register(this);
        this.application = application;
        this.sdkAppId = sdkAppId;
        this.application.registerActivityLifecycleCallbacks(activityCallbacks);
        viewModel = new RtcViewModel(this.application);
        videoHolder = new VideoRtcHolder(this.application);
        pptHolder = new PPTRtcHolder(application);
        loadRtcDetail();
        loadVoiceContent();
    }

    /**
     * Must be called after setStateCallback to be useful, because incoming messages are dropped
     * while no callback is set.
     */
    public void listenMessages() {
        registerMsgCallback();
    }

    /**
     * Sends with the current roomId, own uid, peerId and businessType, so these must already be
     * set for the message to target the right call.
     */
    public void sendCallMsg(int optType, String extra) {
        RtcChatMsgHelper.getInstance().sendVideoCallMsg(optType, extra, roomId, ImSdkManager.getInstance().getUid() + "", peerId, businessType, new GZSendMsgCallBack() {
            @Override
            public void sendMsgSuccess(ChatMsgEntity msgEntity) {
                // For the option-0 echo of a type-124 message, stores the sender id, signature and
                // room id that enterRoom later passes to the room.
                if (msgEntity.getMsgType() == 124 && msgEntity.getOptType() == 0) {
                    userId = msgEntity.getSenderId();
                    userSig = msgEntity.getUserSig();
                    roomId = msgEntity.getRoomId();
                    if (debugLogging) {
                        Log.i(TAG, "sendMsgSuccess, mUserId = " + userId + ", mRoomId = " + roomId);
                    }
                }
                if (debugLogging) {
                    Log.i(TAG, "sendMsgSuccess, 发起请求, optType = " + optType + ", content = " + extra);
                }
            }

            @Override
            public void sendMsgFail(int errorCode, String errorMsg) {
                if (debugLogging) {
                    Log.e(TAG, "sendMsgFail, 发起呼叫请求失败, errorCode : " + errorCode + ", errorMsg : " + errorMsg);
                }
            }
        });
    }

    /**
     * Creates the room if needed, marks the call as connecting, restarts the countdown from its
     * current value and arms the 60-second timeout.
     */
    public void startCall() {
        ensureRoom();
        connecting = true;
        startCountdown();
        startTimeout();
    }

    /**
     * Replaces any callback the helper already holds, so only the latest registration receives
     * messages.
     */
    public void registerMsgCallback() {
        RtcChatMsgHelper.getInstance().setGZRtcMsgCallBack(new GZRtcMsgCallBack() {
            @Override
            public void receiveMsg(ChatMsgEntity entity) {
                // Messages arriving while no state callback is set are only logged and are
                // otherwise lost.
                if (entity != null && stateCallback != null) {
                    if (debugLogging) {
                        Log.d(TAG, "GZRtcMsgCallBack, msgType : " + entity.getMsgType() + ", content : " +
                                entity.getContent() + ", calledId : " + entity.getCalledId() +
                                ", chatName : " + entity.getChatName() + ", business : " + entity.getBusiness() +
                                ", sceneId : " + entity.getSceneId() + ", roomId : " + entity.getRoomId() +
                                ", guid : " + entity.getGuid() + ", extra : " + entity.getExtra() +
                                ", senderId : " + entity.getSenderId() + ", senderName : " + entity.getSenderName() +
                                ", fromAvatar : " + entity.getFromAvatar() + ", uid : " + entity.getUid() +
                                ", told : " + entity.getToId() +
                                ", chatId : " + entity.getChatId() + ", chatType : " + entity.getChatType() +
                                ", msgLocalId : " + entity.getMsgLocalId() + ", msgSvrId : " + entity.getMsgSvrId() +
                                ", cmdId : " + entity.getCmdId() + ", itemType : " + entity.getItemType() +
                                ", id : " + entity.getId() + ", sendState : " + entity.getSendState() +
                                ", optType : " + entity.getOptType());
                    }

                    // 短视频通话相关消息
                    if (entity.getMsgType() == 124) {
                        // Each option type of a type-124 message maps to one callback method;
                        // other option values and other message types are ignored.
                        if (entity.getOptType() == 4) {
                            if (debugLogging) {
                                Log.i(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.ANSWER, enterRoom");
                            }
                            // Records the sender as the peer before notifying, so a hang-up sent
                            // in response reaches the answering side.
                            peerId = entity.getSenderId();
                            stateCallback.onChatMsgAdded(entity);
                        } else if (entity.getOptType() == 5) {
                            if (debugLogging) {
                                Log.w(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.HANG_UP");
                            }
                            stateCallback.onChatMsgRemoved(entity);
                        } else if (entity.getOptType() == 2) {
                            if (debugLogging) {
                                Log.w(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.TIMEOUT_CANCEL");
                            }
                            stateCallback.onChatMsgSent(entity);
                        } else if (entity.getOptType() == 3) {
                            if (debugLogging) {
                                Log.w(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.REJECT, 销售拒接");
                            }
                            stateCallback.onChatMsgRead(entity);
                        } else if (entity.getOptType() == 6) {
                            if (debugLogging) {
                                Log.w(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.BUSY");
                            }
                            stateCallback.onChatMsgRecalled(entity);
                        } else if (entity.getOptType() == 7 || entity.getOptType() == 8) {
                            // 通话中
                            if (debugLogging) {
                                Log.i(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.ON_CALLING/ON_BEING_CALLING");
                            }
                            stateCallback.onChatMsgFailed(entity);
                        } else if (entity.getOptType() == 101) {
                            if (debugLogging) {
                                Log.i(TAG, "LiveSdkConstants.VIDEO_CALL_TYPE.BIZ_MESSAGE");
                            }
                            stateCallback.onChatMsgUpdated(entity);
                        }
                    }
                } else {
                    if (debugLogging) {
                        Log.w(TAG, "The entity is null or mRtcStateCallback is null, entity : " + entity);
                    }
                }
            }
        });
    }

    /**
     * endTalkSession runs first because it reads roomId, inCall and the PPT statistics that
     * resetState later clears. cancelAllCallbacks stops the self-reposting duration task.
     */
    public void exitRoom() {
        DLog.log(TAG, "exitRoom");
        endTalkSession(System.currentTimeMillis());
        releaseRoom();
        if (videoHolder.floatView != null) {
            videoHolder.floatView.hide();
        }
        if (pptHolder.floatView != null) {
            pptHolder.floatView.hide();
        }
        // The activity is only asked to finish here; its own reference is cleared through
        // clearCallActivity.
        if (callActivity != null) {
            callActivity.finish();
        }
        cancelAllCallbacks();
        resetState();
        ready = true;
    }

    /**
     * Without a room the flag is still set but nothing is entered, so ensureRoom (via startCall)
     * must run before this.
     */
    public void enterRoom() {
        entered = true;
        if (videoRoom == null) {
            return;
        }
        DLog.print(TAG, "enterRoom");
        configureRoom();
        // Uses the credentials stored by sendCallMsg's success callback; calling this earlier
        // passes empty or stale values.
        videoRoom.enterRoom(userId, userSig, roomId, videoRoom.getBusinessInfo());
    }

    private boolean isCallActivityAlive() {
        return callActivity != null && !callActivity.isFinishing();
    }

    /**
     * Status -1 is handled as failure and 2 as success; any other status is ignored. On failure
     * outside a source switch the whole call is ended.
     */
    private void loadRtcDetail() {
        viewModel.observeRtcDetail(new BaseObserver<Resource<Model<RtcDetailModel>>>() {
            protected void onValue(Resource<Model<RtcDetailModel>> resource) {
                int status = resource.status;
                if (status == -1) {
                    ToastUtil.showAction("请求失败");
                    if (!switchingSource) {
                        setFailInfo("接口失败", "", "其他");
                        exitRoom();
                    } else {
                        setDetailModel(null);
                        EventBusService.getInstance().post(new RtcDetailReqEvent());
                    }
                } else if (status == 2) {
                    if (switchingSource) {
                        ToastUtil.showAction("切换车源成功");
                    }
                    // A successful response without a body leaves the previous detail model in
                    // place and posts no event.
                    if (resource.data == null || resource.data.data == null) {
                        return;
                    }
                    setDetailModel(resource.data.data);
                    EventBusService.getInstance().post(new RtcDetailReqEvent());
                }
            }
        });
    }

    /**
     * Guarded because it may be called before init has created the view model.
     */
    public void updateCallInfo(String businessType, String sceneId) {
        if (viewModel != null) {
            viewModel.fetchRtcDetail(businessType, sceneId);
        }
    }

    /**
     * Not guarded: calling it before init throws on the null view model.
     */
    public void requestCallState(String guid) {
        viewModel.fetchVoiceContent(guid);
    }

    /**
     * The null-data check runs before the status check, so a failed response carrying no body
     * posts content type 2, not 1; only a response that has data can produce 1 or 0.
     */
    private void loadVoiceContent() {
        viewModel.observeVoiceContent(new BaseObserver<Resource<Model<VoiceCallContentModel>>>() {
            @Override
            protected void onValue(Resource<Model<VoiceCallContentModel>> resource) {
                RtcVoiveContentReqEvent reqEvent = new RtcVoiveContentReqEvent();
                if (resource.data == null || resource.data.data == null) {
                    reqEvent.setVoiceContentType(2);
                    EventBusService.getInstance().post(reqEvent);
                    return;
                }

                int status = resource.status;
                if (status == -1) {
                    reqEvent.setVoiceContentType(1);
                    EventBusService.getInstance().post(reqEvent);
                } else if (status == 2) {
                    pptHolder.setVoiceContent(resource.data.data);
                    reqEvent.setVoiceContentType(0);
                    EventBusService.getInstance().post(reqEvent);
                }
            }
        });
    }

    /**
     * Business type 1 is treated as video and 4 as PPT; any other value is neither.
     */
    public boolean isVideoCall() {
        return businessType == 1;
    }

    public boolean isPptCall() {
        return businessType == 4;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Never returns null; an unset or empty value comes back as an empty string.
     */
    public String getExtraInfo() {
        if (!TextUtils.isEmpty(extraInfo)) {
            return extraInfo;
        }
        return "";
    }

    /**
     * Empty input is ignored, so this cannot clear the value; resetState does that.
     */
    public void setExtraInfo(String extraInfo) {
        if (TextUtils.isEmpty(extraInfo)) {
            return;
        }
        this.extraInfo = extraInfo;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setDetailModel(RtcDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public RtcDetailModel getDetailModel() {
        return detailModel;
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public void setVideoOn(boolean videoOn) {
        this.videoOn = videoOn;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void incrementPending() {
        pendingCount++;
    }

    public void setCallActivity(RtcCallActivity activity) {
        this.callActivity = activity;
    }

    public void clearCallActivity() {
        this.callActivity = null;
    }

    public void setStateCallback(RtcStateCallback callback) {
        this.stateCallback = callback;
    }

    public void setFailInfo(String reason, String code, String error) {
        this.failReason = reason;
        this.errorCode = code;
        this.errorMessage = error;
    }

    public void setTalkStartTime(long time) {
        this.talkStartTime = time;
    }

    public VideoRtcHolder getVideoHolder() {
        return this.videoHolder;
    }

    public PPTRtcHolder getPptHolder() {
        return this.pptHolder;
    }

    /**
     * businessType is not reset here, so the countdown is rebuilt from the previous call's type
     * until setBusinessType changes it.
     */
    private void resetState() {
        videoOn = false;
        connecting = false;
        inCall = false;
        entered = false;
        answered = false;
        callDurationSeconds = 0;
        ringStartTime = 0;
        endTime = 0;
        talkStartTime = 0;
        pendingCount = 0;
        switchingSource = false;
        extraInfo = "";
        countdownSeconds = isVideoCall() ? 40 : 30;
        userId = "";
        userSig = "";
        peerId = "";
        roomId = 0;
        autoPlay = true;
        videoHolder.reset();
        pptHolder.reset();
    }

    /**
     * Idempotent: an existing room is kept, so a listener is attached only once per room instance.
     */
    public void ensureRoom() {
        if (videoRoom == null) {
            videoRoom = new RtcVideoRoom(application, sdkAppId);
            videoRoom.setRtcCloudListener(new RtcCloudListenerImpl());
        }
    }

    /**
     * Stops audio and leaves before destroying, then drops the reference so the next ensureRoom
     * builds a fresh room.
     */
    private void releaseRoom() {
        if (videoRoom != null) {
            videoRoom.stopLocalAudio();
            videoRoom.exitRoom();
            videoRoom.destroyRTCCloud();
            videoRoom = null;
        }
    }

    /**
     * Unlike startCountdown it does not remove an earlier posting first, so it should be started
     * once per call; each extra call adds another chain that also increments the counter.
     */
    public void startDurationTimer() {
        callDurationSeconds = 0;
        handler.post(durationTask);
    }

    /**
     * Removing before posting keeps at most one countdown chain alive, so restarting does not make
     * it tick twice per second.
     */
    public void startCountdown() {
        handler.removeCallbacks(countdownTask);
        handler.post(countdownTask);
    }

    public void stopCountdown() {
        handler.removeCallbacks(countdownTask);
    }

    public void resetCountdown() {
        countdownSeconds = isVideoCall() ? 40 : 30;
    }

    public void startTimeout() {
        handler.removeCallbacks(timeoutTask);
        // 60 * 1000 ms is a 60-second delay; any earlier pending timeout is removed first.
        handler.postDelayed(timeoutTask, 60 * 1000);
    }

    public void stopTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Clears every runnable and message on this handler only; the 500 ms float-window tasks posted
     * through ThreadManager are unaffected.
     */
    public void cancelAllCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Applies the room's default network and small-stream parameters, prefers remote stream type 0
     * and starts local audio; does nothing without a room.
     */
    public void configureRoom() {
        if (videoRoom != null) {
            videoRoom.setNetworkQosParam(videoRoom.getDefaultNetWorkParam());
            videoRoom.enableEncSmallVideoStream(false, videoRoom.getDefaultSmallVideoParams());
            videoRoom.setPriorRemoteVideoStreamType(0);
            videoRoom.startLocalAudio();
        }
    }

    public RtcVideoRoom getRoom() {
        return videoRoom;
    }


    /**
     * Relays each room event to the state callback, mostly one-to-one, logging when debug logging
     * is on.
     */
    class RtcCloudListenerImpl extends RtcCloudListener {

        public void onEnterRoom(long result) {
            if (debugLogging) {
                Log.i(TAG, "onEnterRoom, elapsed : " + result);
            }
            if (stateCallback != null) {
                stateCallback.onTimeUpdated(result);
            }
        }

        public void onExitRoom(int reason) {
            if (debugLogging) {
                Log.w(TAG, "onExitRoom, reason : " + reason);
            }
            if (stateCallback != null) {
                stateCallback.onCountChanged(reason);
            }
        }

        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            if (debugLogging) {
                Log.w(TAG, "onWarning, warningCode : " + warningCode + ", msg : " + warningMsg);
            }
            if (stateCallback != null) {
                stateCallback.onNotify(warningCode, warningMsg, extraInfo);
            }
        }

        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (debugLogging) {
                Log.e(TAG, "onError, errCode : " + errCode + ", errMsg : " + errMsg);
            }
            if (stateCallback != null) {
                stateCallback.onError(errCode, errMsg, extraInfo);
            }
        }

        public void onFirstVideoFrame(String userId, int streamType, int width) {
            if (debugLogging) {
                Log.d(TAG, "onFirstVideoFrame, userId : " + userId);
            }
            if (stateCallback != null) {
                stateCallback.onProgressUpdated(userId, streamType, width);
            }
        }

        public void onUserEnter(String userId) {
            if (debugLogging) {
                Log.i(TAG, "onUserEnter, userId : " + userId);
            }
            if (stateCallback != null) {
                stateCallback.onTextChanged(userId);
            }
        }

        public void onUserExit(String userId, int reason) {
            if (debugLogging) {
                Log.d(TAG, "onUserExit, userId : " + userId + ", reason : " + reason);
            }
            if (stateCallback != null) {
                stateCallback.onStatusChanged(userId, reason);
            }
        }

        public void onConnectionLost() {
            if (debugLogging) {
                Log.w(TAG, "onConnectionLost");
            }
            if (stateCallback != null) {
                stateCallback.onHangUp();
            }
        }

        /**
         * Every statistics callback also sends a keep-alive message for the current roomId, so
         * keep-alives follow the room's statistics cadence.
         */
        public void onStatistics(TRTCStatistics statistics) {
            RtcChatMsgHelper.getInstance().sendKeepAliveMsg(roomId);
            if (stateCallback != null) {
                stateCallback.onStatistics(statistics);
            }
        }

        public void onUserVideoAvailable(String userId, boolean available) {
            if (debugLogging) {
                Log.i(TAG, "onUserVideoAvailable, userId : " + userId + ", available : " + available);
            }
            if (stateCallback != null) {
                stateCallback.onFlagChanged(userId, available);
            }

        }
    }

    /**
     * Holds the video call's float window, render view and per-call monitoring timestamps; reset
     * restores its defaults at the end of a call.
     */
    public class VideoRtcHolder {
        /**
         * Lets showIncomingNotification post at most once per call until reset sets it back to
         * true.
         */
        private volatile boolean notificationPending = true;
        private VideoCallFloatView floatView;
        private TXCloudVideoView videoView;
        private boolean floatEnabled = true;
        private boolean floatShown;
        private int viewMode = 1;
        private int videoType = -1;
        private long waitStartTime;
        private long firstFrameBase;

        /**
         * The render view and float view are created once, in init, and reused across calls.
         */
        private VideoRtcHolder(Context ctx) {
            videoView = new TXCloudVideoView(ctx);
            floatView = new VideoCallFloatView(ctx);
        }

        /**
         * Finishes the call screen first, then shows the float after 500 ms and moves the shared
         * render view into it.
         */
        public void showFloatWindow() {
            if (callActivity != null) {
                callActivity.finish();
            }
            ThreadManager.postDelayed(new Runnable() {
                public void run() {
                    floatView.show();
                    floatView.setRemoteView(videoHolder.getVideoView());
                }
            }, 500);
        }

        /**
         * Packs the current countdown, duration, call type and the given key into the route
         * arguments; window type 0 marks the video holder as the source.
         */
        public void openDetail(String sessionKey, boolean showTipDialog, boolean needChange) {
            Bundle args = new Bundle();
            args.putInt("from_small_window_type", 0);
            args.putInt("type", callType);
            args.putInt("countdown_time", countdownSeconds);
            args.putLong("call_duration", callDurationSeconds);
            args.putString("clue_id", sessionKey);
            args.putBoolean("is_need_change_ppt", needChange);
            args.putBoolean("is_need_show_tip_dialog", showTipDialog);
            ARouterManager.navigate("/rtc/detail", args);
        }

        public boolean isFloatEnabled() {
            return floatEnabled;
        }

        public void setFloatEnabled(boolean enabled) {
            this.floatEnabled = enabled;
        }

        public void setViewMode(int viewMode) {
            this.viewMode = viewMode;
        }

        public int getViewMode() {
            return viewMode;
        }

        /**
         * Skips reporting when the base is not earlier than now or no activity is current. For
         * example, base 1000 and now 1800 records 800.
         */
        public void reportFirstFrame(long currentTimeMillis) {

            if (currentTimeMillis - firstFrameBase <= 0 ||
                    Common.getInstance().getCurrentActivity() == null) {
                return;
            }

            VideoChatFirstVideoFrameMonitorTrack track = new VideoChatFirstVideoFrameMonitorTrack(Common.getInstance().getCurrentActivity());
            track.recordFirstVideoFrameTime(currentTimeMillis - firstFrameBase).commit();
        }

        public void setFirstFrameBase(long time) {
            firstFrameBase = time;
        }

        /**
         * Only the first start time is kept; later calls are ignored until reportWaitTime clears
         * it.
         */
        public void recordAuthStartTime(long millis) {
            if (this.waitStartTime == 0) {
                this.waitStartTime = millis;
            }
        }

        /**
         * Reports only when a start time exists and time has passed since it, but always clears
         * the start time so the next wait is measured afresh.
         */
        public void reportWaitTime(long now) {
            if (this.waitStartTime > 0 && now - waitStartTime > 0) {
                VideoCallWaitMonitorTrack track = new VideoCallWaitMonitorTrack(Common.getInstance().getCurrentActivity());
                track.putParam("wait_time", "" + (now - this.waitStartTime)).commit();
            }
            waitStartTime = 0;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public int getVideoType() {
            return videoType;
        }

        public TXCloudVideoView getVideoView() {
            return videoView;
        }

        /**
         * When the first activity starts, the flag is cleared and a float hidden by onHostStopped
         * is shown again with the render view attached.
         */
        private void onHostStarted() {
            if (activityCount == 0) {
                foreground = false;
                if (floatShown) {
                    floatView.show();
                    floatView.setRemoteView(videoHolder.getVideoView());
                    floatShown = false;
                }
            }
            activityCount++;
        }

        /**
         * When the last activity stops, the float is hidden and remembered only if it is actually
         * showing and either the call screen is alive or the float is showing.
         */
        private void onHostStopped() {
            activityCount--;
            if (activityCount == 0) {
                RtcManager.this.foreground = true;
            }
            if (activityCount == 0 && (isCallActivityAlive() || isFloatShowing()) && floatView.isFloatShowing()) {
                floatShown = true;
                floatView.hide();
            }
        }

        private boolean isFloatShowing() {
            return floatView != null && floatView.isFloatShowing();
        }

        /**
         * Posts only while no activity is started and only once per call; the fixed id 1 means a
         * repeat post would replace the earlier notification.
         */
        public void showIncomingNotification() {
            if (!RtcManager.this.foreground) {
                return;
            }
            if (notificationPending) {
                notificationPending = false;
                // Notification channels exist only from Android O onward, so the channel is
                // created only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper.createNotificationChannel3();
                }
                NotificationCompat.Builder builder = NotificationHelper.buildNotification(
                        "购车顾问已进入", "点击进入视频看车、语音答疑聊价");
                NotificationHelper.getNotificationManager().notify(1, builder.build());
            }
        }

        /**
         * Restores per-call defaults; the float and render views themselves are kept.
         */
        public void reset() {
            notificationPending = true;
            floatShown = false;
            viewMode = 1;
            videoType = -1;
            floatEnabled = true;
            waitStartTime = 0;
            firstFrameBase = 0;
        }

    }

    /**
     * Holds the PPT call's float window, material fields, voice content and load-time statistics
     * that endTalkSession reports.
     */
    public class PPTRtcHolder {

        /**
         * Only ever cleared, in reset.
         */
        private final Map<String, Long> timeMap = new HashMap<>();
        private PPTCallFloatView floatView;
        private String pptChannel;
        private String pptCode;
        private String pptUrl;
        private String pptExtra;
        private int pptStatus;
        private long maxTime;
        private long totalTime;
        private int sampleCount;
        private int failedCount;
        private VoiceCallContentModel voiceContent;
        private int checkCount;

        public PPTRtcHolder(Context ctx) {
            floatView = new PPTCallFloatView(ctx);
        }

        /**
         * Finishes the call screen first, then shows the float 500 ms later through ThreadManager.
         */
        public void finishAndShowFloat() {
            if (callActivity != null) {
                callActivity.finish();
            }
            ThreadManager.postDelayed(new Runnable() {
                public void run() {
                    floatView.show();
                }
            }, 500);
        }

        /**
         * Same route as the video holder, but with window type 1 and the change-video flag.
         */
        public void openDetail(String sessionKey, boolean showTipDialog, boolean needChange) {
            Bundle args = new Bundle();
            args.putInt("from_small_window_type", 1);
            args.putInt("type", callType);
            args.putInt("countdown_time", countdownSeconds);
            args.putLong("call_duration", callDurationSeconds);
            args.putString("clue_id", sessionKey);
            args.putBoolean("is_need_change_video", needChange);
            args.putBoolean("is_need_show_tip_dialog", showTipDialog);
            ARouterManager.navigate("/rtc/detail", args);
        }

        public void setPptChannel(String channel) {
            this.pptChannel = channel;
        }

        /**
         * Maps channel "2" to "1"; any other value, including null, gives "0".
         */
        public String getChannelType() {
            return "2".equals(pptChannel) ? "1" : "0";
        }

        public void setPptCode(String code) {
            this.pptCode = code;
        }

        public String getPptCode() {
            return pptCode;
        }

        public void setPptUrl(String url) {
            this.pptUrl = url;
        }

        /**
         * Never returns null; an unset URL comes back as an empty string.
         */
        public String getPptUrl() {
            return TextUtils.isEmpty(pptUrl) ? "" : pptUrl;
        }

        public void setPptExtra(String extra) {
            this.pptExtra = extra;
        }

        public String getPptExtra() {
            return pptExtra;
        }

        public int getPptStatus() {
            return pptStatus;
        }

        public void setPptStatus(int status) {
            this.pptStatus = status;
        }

        /**
         * A duration of -1 counts as a failure and is kept out of the max and total, but every
         * call counts as a sample. For example, 300, -1 and 500 give max 500, total 800, 3 samples
         * and 1 failure.
         */
        public void recordTime(String code, long duration) {
            if (duration == -1) {
                failedCount++;
            } else {
                if (duration > maxTime) {
                    maxTime = duration;
                }
                totalTime += duration;
            }
            sampleCount++;
        }

        public VoiceCallContentModel getVoiceContent() {
            return voiceContent;
        }

        public void setVoiceContent(VoiceCallContentModel model) {
            this.voiceContent = model;
        }

        /**
         * Clears statistics and content, but the channel, code and URL are kept for the next call.
         */
        public void reset() {
            voiceContent = null;
            pptStatus = 0;
            timeMap.clear();
            checkCount = 0;
            pptExtra = "";
            sampleCount = 0;
            failedCount = 0;
            maxTime = 0L;
            totalTime = 0L;
        }
    }

    /**
     * Ends the call only if one is connecting or in progress; option 5 is sent once the room was
     * entered, otherwise option 1, before failure details are recorded and the call is torn down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        if (inCall || connecting) {
            if (entered) {
                sendCallMsg(5, "");
            } else {
                sendCallMsg(1, "");
            }
            setFailInfo("用户挂断", "", "用户退出登录");
            exitRoom();
        }
    }

    /**
     * The toast is shown even with no active call; only an active or connecting call is ended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoNetEvent event) {
        ToastUtil.showAction("网络不佳，通话中断");
        if (inCall || connecting) {
            setFailInfo("网络中断", "", "网络不佳，通话中断");
            exitRoom();
        }
    }

    public int getBusinessType() {
        return businessType;
    }

    /**
     * Also recomputes the countdown from the new type, so setting type 1 makes it 40 and any other
     * type makes it 30.
     */
    public void setBusinessType(int businessType) {
        DLog.print(TAG, "business=" + businessType);
        this.businessType = businessType;
        resetCountdown();
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public boolean isEntered() {
        return entered;
    }

    public void incrementBlock() {
        blockCount++;
    }

    public void setRingStartTime(long ringStartTime) {
        this.ringStartTime = ringStartTime;
    }

    public long getRingStartTime() {
        return ringStartTime;
    }

    /**
     * Metrics are sent only when an activity is current, but the ring, end and block fields are
     * zeroed either way.
     */
    public void endTalkSession(long endTime) {
        this.endTime = endTime;
        if (Common.getInstance().getCurrentActivity() != null) {
            long duration = 0;
            // Duration counts only when a ring start was recorded and precedes the end. For
            // example, ring 1000 and end 6000 give 5000; an unset ring gives 0.
            if (this.endTime - this.ringStartTime > 0 && this.ringStartTime > 0) {
                duration = this.endTime - this.ringStartTime;
            }
            VideoChatStatusMonitorTrack track = new VideoChatStatusMonitorTrack(Common.getInstance().getCurrentActivity());
            track.putParam("business_id", businessType + "").putParam("block", blockCount + "").putParam("reason", failReason)
                    .putParam("error_code", errorCode).putParam("error_msg", errorMessage).putParam("during", duration + "")
                    .putParam("talk_status", inCall ? "0" : "1");
            if (roomId != 0) {
                track.putParam("room_id", roomId + "");
            }
            // PPT statistics are added for every non-video business type, not only type 4.
            if (!isVideoCall()) {
                track.putParam("max_time", pptHolder.maxTime + "");
                // The average uses only successful samples: total 800 over 3 samples with 1
                // failure gives 400. It is omitted when no sample succeeded, which avoids dividing
                // by zero.
                if (pptHolder.sampleCount - pptHolder.failedCount > 0) {
                    track.putParam("avg_time", pptHolder.totalTime / (pptHolder.sampleCount - pptHolder.failedCount) + "");
                }
                track.putParam("failed_count", pptHolder.failedCount + "")
                        .putParam("check_count", pptHolder.checkCount + "");
            }
            track.commit();

            // Talk time is end minus talk start, and 0 when no talk start was recorded or it is
            // not earlier than the end.
            long talking = this.endTime - this.talkStartTime > 0 && this.talkStartTime > 0 ? this.endTime - this.talkStartTime : 0;
            VideoChatTimeMonitorTrack timeMonitorTrack = new VideoChatTimeMonitorTrack(Common.getInstance().getCurrentActivity());
            timeMonitorTrack.putParam("talk_time", "" + talking).putParam("business", "" + businessType).commit();
        }
        // The talk start time is not cleared here; resetState does that during exitRoom.
        this.ringStartTime = 0;
        this.endTime = 0;
        this.blockCount = 0;
    }

}
