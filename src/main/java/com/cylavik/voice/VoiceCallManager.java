/*
 * Coordinates one outgoing voice call to a sales agent: call flags, the RTC room's lifetime,
 * signaling messages exchanged through the IM helper, the ring countdown and give-up timeout, and
 * a monitoring report when the call ends. A call sets up its timers through startCall and sends
 * signaling through sendCallMsg, which saves the room credentials echoed back for the dial
 * request. The callback installed by registerMsgCallBack reacts to the agent's replies, and on an
 * answer enters the RTC room with those saved credentials. All state sits in the single instance
 * returned by getInstance. exitRoom and exitRoomNoFinish end a call by reporting, releasing the
 * room, clearing timers and resetting flags.
 */
package com.cylavik.voice;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.statistic.track.monitor.VoiceChatStatusMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VoiceTalkConnectMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.common.event.CallAnswerEvent;
import com.cylavik.common.event.NoNetEvent;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.im.imsdk.callback.live.GZRtcMsgCallBack;
import com.cylavik.im.imsdk.callback.live.GZSendMsgCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.live.RtcChatMsgHelper;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.voice.event.VoiceCallEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拨打电话管理类
 */
public class VoiceCallManager {
    private static final String TAG = VoiceCallManager.class.getSimpleName();
    private int sdkAppId;
    private Application application;
    /**
     * 通话相关状态
     */
    private boolean calling;
    private boolean talking;
    private boolean localAudioOn;
    private boolean inRoom;
    private boolean ringing;
    private boolean remoteHungUp;
    private String userId;
    private String userSig;
    /**
     * Room id sent with every signaling message; it is overwritten by the room id echoed back for
     * a successful dial request.
     */
    private int roomId;
    private String salesName;
    private String salesAvatar;
    private String callType;
    private String reason;
    private String errorCode;
    private String errorMsg;
    private long startTime;
    private long endTime;
    /**
     * Times the agent's card switched into checking at a new position; it is reported as
     * check_count and zeroed by resetState.
     */
    private int checkCount;
    /**
     * Blocked-step counter raised by increaseBlockCount; only reportCallEnd zeroes it, after the
     * report has used it.
     */
    private int blockCount;
    /**
     * Last agent position received in a 101 message, used to post position events only when the
     * value changes.
     */
    private int position;
    /**
     * CountDown计时器
     */
    private int countdownSeconds = 30;
    /**
     * All timers run on the main looper, so the runnables and the EventBus handlers marked MAIN
     * touch these fields on one thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second from the current countdownSeconds down to zero. Starting from 30, onTick
     * is called with 30, 29, and so on down to 0, which makes 31 calls. After the 0 tick the value
     * would become -1, so it is clamped back to 0 and no further tick is scheduled.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (timerListener != null) {
                timerListener.onTick(countdownSeconds);
            }
            countdownSeconds--;
            if (countdownSeconds < 0) {
                countdownSeconds = 0;
                mainHandler.removeCallbacks(this);
                return;
            }
            mainHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Fires once, 60 seconds after startTimeout, to tell the listener the user may leave the call
     * screen.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (timerListener != null) {
                timerListener.canGoBack();
            }
            mainHandler.removeCallbacks(this);
        }
    };

    private VoiceCallManager() {
        blockCount = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.AutoLoginEvent event) {

    }

    //用户退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        // Only acts while a call screen is open and not finishing. The hang-up message type
        // depends on whether the RTC room was entered: 5 once inside, 1 before.
        if (activity != null && !activity.isFinishing()) {
            if (inRoom) {
                // 已经进入房间
                sendCallMsg(5, "");
            } else {
                // 未进入房间
                sendCallMsg(1, "");
            }
            // The failure reason must be set before exitRoom, because exitRoom reports it right
            // away.
            VoiceCallManager.getInstance().setFailureInfo("用户挂断", "", "用户退出登录");
            exitRoom();
        }
    }

    //处理无网络事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoNetEvent event) {
        // The toast is shown even when no call screen is open, but the call is torn down only when
        // one is.
        ToastUtil.show("网络不佳，通话中断");
        if (activity != null && !activity.isFinishing()) {
            VoiceCallManager.getInstance().setFailureInfo("网络中断", "", "网络不佳，通话中断");
            VoiceCallManager.getInstance().exitRoom();
        }
    }

    /**
     * Returns the one instance held by SINGLETON, whose create method builds it through the
     * private constructor.
     */
    public static VoiceCallManager getInstance() {
        return SINGLETON.get();
    }

    private static final Singleton<VoiceCallManager> SINGLETON = new Singleton<VoiceCallManager>() {
        @Override
        protected VoiceCallManager create() {
            return newInstance();
        }

        protected VoiceCallManager newInstance() {
            return new VoiceCallManager();
        }
    };

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isTalking() {
        return talking;
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    public boolean isRinging() {
        return localAudioOn;
    }

    public void setLocalAudioOn(boolean localAudioOn) {
        this.localAudioOn = localAudioOn;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    /**
     * 获取响铃状态
     *
     * @return true 响铃
     */
    public boolean isRingingState() {
        return ringing;
    }

    public boolean isRemoteHungUp() {
        return remoteHungUp;
    }

    public void setRemoteHungUp(boolean remoteHungUp) {
        this.remoteHungUp = remoteHungUp;
    }

    public void setRinging(boolean ringing) {
        this.ringing = ringing;
    }

    /**
     * 重置状态
     **/
    private void resetState() {
        calling = false;
        talking = false;
        inRoom = false;
        remoteHungUp = false;
        countdownSeconds = 30;
        startTime = 0;
        endTime = 0;
        position = 0;
        checkCount = 0;
        timeRecords.clear();
    }

    /**
     * 拨打电话VoiceCallActivity
     */
    private VoiceCallActivity activity;

    /**
     * The activity is used to show dialogs and is finished by exitRoom; clearActivity drops the
     * reference so the handlers below skip UI work.
     */
    public void setActivity(VoiceCallActivity activity) {
        this.activity = activity;
    }

    public void clearActivity() {
        this.activity = null;
    }


    /************************************** 音视频 **************************************/

    private RtcVideoRoom rtcRoom;

    /**
     * Builds the RTC room only if none exists, so repeated calls reuse one room until
     * releaseRtcRoom discards it.
     */
    public void createRtcRoom() {
        if (rtcRoom == null) {
            rtcRoom = new RtcVideoRoom(application, sdkAppId);
        }
    }

    /**
     * Stops local audio, leaves the room, then destroys the RTC engine, and nulls the field so the
     * next createRtcRoom starts fresh.
     */
    private void releaseRtcRoom() {
        if (rtcRoom != null) {
            rtcRoom.stopLocalAudio();
            rtcRoom.exitRoom();
            rtcRoom.destroyRTCCloud();
            rtcRoom = null;
        }
    }

    /**
     * 消息统计时间
     */
    private final Map<String, Long> timeRecords = new HashMap<>();

    /**
     * TimerListener通知
     */
    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    private TimerListener timerListener;

    /**
     * canGoBack fires from the 60-second timeout; onTick fires each second with the remaining
     * countdown.
     */
    public interface TimerListener {
        void canGoBack();

        void onTick(int countdownSeconds);
    }

    public RtcVideoRoom getRtcRoom() {
        return rtcRoom;
    }

    /**
     * 通话相关事件，包括的状态
     * 倒计时，发送通话请求，注册回调事件，拨打业务请求，进入房间，退出房间
     */
    public void startCountdown() {
        // Removing the pending runnable first prevents two countdown chains from running at once
        // when this is called twice.
        mainHandler.removeCallbacks(countdownRunnable);
        countdownSeconds = 30;
        // The first tick is posted without delay, so the listener sees 30 immediately.
        mainHandler.post(countdownRunnable);
    }

    public void stopCountdown() {
        mainHandler.removeCallbacks(countdownRunnable);
    }

    public void startTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.postDelayed(timeoutRunnable, 60 * 1000);
    }

    public void cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable);
    }

    public void removeAllCallbacks() {
        // Passing null removes every pending post on this handler, which clears both the countdown
        // and the timeout.
        mainHandler.removeCallbacksAndMessages(null);
    }


    public void sendCallMsg(int optType, String content) {
        // The entrance code is 4 when the call type is "2"; for "1", any other value or null it is
        // 3.
        int callEntranced = "1".equals(getCallType()) ? 3 :
                (("2").equals(getCallType()) ? 4 : 3);
        RtcChatMsgHelper.getInstance().sendVideoCallMsg(optType, content, roomId, ImSdkManager.getInstance().getUid() + "",
                callEntranced,
                new GZSendMsgCallBack() {
                    @Override
                    public void sendMsgSuccess(ChatMsgEntity entity) {
                        // Type 124 with operation 0 is the dial request; its echo carries the
                        // sender id, user signature and room id that enterRtcRoom later uses.
                        if (entity.getMsgType() == 124 && entity.getOptType() == 0) {
                            // 如果拨打成功 服务器有返回信息 记录下来用于通话过程中使用
                            userId = entity.getSenderId();
                            userSig = entity.getUserSig();
                            roomId = entity.getRoomId();
                            if (DLog.ENABLED) {
                                DLog.log(TAG, "mUserId=" + userId + "  mUserSig=" + userSig + "  mRoomId=" + roomId);
                            }
                        }
                        if (DLog.ENABLED) {
                            DLog.log(TAG, "发起请求-optType=" + optType + " content=" + content);
                        }
                    }

                    @Override
                    public void sendMsgFail(int errorCode, String errorInfo) {
                        DLog.log(TAG, "发起呼叫请求失败-" + errorInfo);
                    }
                });
    }

    // 发起呼叫
    public void startCall() {
        // The countdown drives the ringing display and the timeout lets the user give up after 60
        // seconds; both are cleared by exitRoom.
        calling = true;
        startCountdown();
        startTimeout();
    }

    /**
     * 接口监听通话-消息回调
     */
    public void registerMsgCallBack() {
        // Installs the handler for call signaling; only messages of type 124 are acted on, and the
        // operation type selects the case.
        RtcChatMsgHelper.getInstance().setGZRtcMsgCallBack(new GZRtcMsgCallBack() {
            @Override
            public void receiveMsg(ChatMsgEntity entity) {
                if (entity == null) {
                    return;
                }
                if (entity.getMsgType() == 124) {
                    DLog.debug(TAG, entity.getOptType() + "-" + entity.getContent());
                    // Operation 4 means the agent answered. The agent's name and avatar are taken
                    // from the JSON content when present, with parse errors ignored. The answer
                    // event is posted before entering the room.
                    if (entity.getOptType() == 4) {
                        DLog.log(TAG, "enterRoom");
                        new VoiceTalkConnectMonitorTrack(Common.getInstance().getCurrentActivity()).commit();
                        if (!TextUtils.isEmpty(entity.getContent())) {
                            try {
                                JSONObject contentObj = new JSONObject(entity.getContent());
                                salesAvatar = contentObj.optString("salesAvatar");
                                salesName = contentObj.optString("salesName");
                            } catch (Exception e) {

                            }
                        }
                        EventBusService.getInstance().post(new CallAnswerEvent());
                        enterRtcRoom();
                    } else if (entity.getOptType() == 5) {
                        // 对方挂断
                        if (remoteHungUp) {
                            // Repeated hang-up messages are ignored once the flag is set, so the
                            // toast and event are produced only once per call. The room is not
                            // exited here; listeners of event 0 handle that.
                            return;
                        }
                        remoteHungUp = true;
                        DLog.log(TAG, "对方挂断");
                        ToastUtil.show("对方已挂断，通话结束");
                        EventBusService.getInstance().post(new VoiceCallEvent(0));
                        setFailureInfo("销售挂断", "", "销售挂断");
                    } else if (entity.getOptType() == 3) {
                        // 销售拒接
                        DLog.log(TAG, "销售拒接");
                        String title = "销售正在忙\n稍后会电话联系您为您讲车，请注意接听";
                        // The rejection dialog and event 4 are only produced while a call screen
                        // is attached.
                        if (activity != null) {
                            activity.showSaleStatusDialog(entity.getOptType(), title);
                            EventBusService.getInstance().post(new VoiceCallEvent(4));
                        }
                    } else if (entity.getOptType() == 2) {
                        // 取消接听--超时未接
                        setFailureInfo("销售在忙", "", "超时取消");
                        exitRoom();
                    } else if (entity.getOptType() == 6) {
                        // Operation 6 carries a JSON code. Code 1000 shows an order dialog, 1001
                        // shows the agent status dialog, and any other code shows nothing. Event 3
                        // is posted in every case once the content is non-empty and the screen is
                        // alive.
                        if (!TextUtils.isEmpty(entity.getContent())) {
                            if (activity != null && !activity.isFinishing()) {
                                String title = "";
                                int code = 0;
                                try {
                                    JSONObject contentObj = new JSONObject(entity.getContent());
                                    code = contentObj.optInt("code");
                                    title = contentObj.optString("message");
                                } catch (Exception e) {

                                }
                                if (code == 1000) {
                                    activity.showOrderDialog(title);
                                } else if (code == 1001) {
                                    activity.showSaleStatusDialog(entity.getOptType(), title);
                                }
                                EventBusService.getInstance().post(new VoiceCallEvent(3));
                            }
                        }
                    } else if (entity.getOptType() == 7 || entity.getOptType() == 8) {
                        // 销售正在通话中
                        ToastUtil.show("销售正在通话中，请稍后再拨");
                        // Operations 7 and 8 both mean the agent is already on a call; the failure
                        // is recorded before exitRoom reports it.
                        setFailureInfo("销售在忙", "", "销售正在通话中");
                        exitRoom();
                    } else if (entity.getOptType() == 101) {
                        // 内容格式：{"extras":{"position":1,"action":"check"}}
                        String content = "";
                        if (!TextUtils.isEmpty(entity.getContent())) {
                            // A malformed body leaves position at 0 and action empty.
                            int position = 0;
                            try {
                                JSONObject contentObj = new JSONObject(entity.getContent());
                                JSONObject extraObj = contentObj.optJSONObject("extras");
                                if (extraObj != null) {
                                    content = extraObj.optString("action");
                                    position = extraObj.optInt("position");
                                }
                            } catch (JSONException ignored) {
                            }
                            // checkCount rises only for a "check" action at a new position. For
                            // example, with a stored position of 0, position 1 with check counts
                            // once and stores 1; the same message again changes nothing.
                            if ("check".equals(content)) {
                                // 切换为检测中
                                if (position != VoiceCallManager.this.position) {
                                    checkCount = checkCount + 1;
                                }
                            }
                            // Event 1 carries the new position and is posted only when the
                            // position differs from the stored one.
                            if (position != VoiceCallManager.this.position) {
                                VoiceCallManager.this.position = position;
                                VoiceCallEvent event = new VoiceCallEvent(1);
                                event.position = VoiceCallManager.this.position;
                                EventBusService.getInstance().post(event);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 退出房间
     */
    public void exitRoom() {
        // The report runs first, while talking, checkCount and the time records still hold this
        // call's values, because resetState clears them afterwards.
        DLog.log(TAG, "exitRoom");
        //上报埋点
        reportCallEnd(System.currentTimeMillis());
        releaseRtcRoom();
        if (activity != null) {
            // 关闭Activity
            activity.finish();
        }
        removeAllCallbacks();
        resetState();
    }

    /**
     * Same teardown as exitRoom except that the call screen is left open.
     */
    public void exitRoomNoFinish() {
        DLog.log(TAG, "exitRoomNoFinish");
        //上报埋点
        reportCallEnd(System.currentTimeMillis());
        releaseRtcRoom();
        removeAllCallbacks();
        resetState();
    }

    /**
     * 进入房间
     */
    private void enterRtcRoom() {
        // inRoom is set even when no RTC room exists, so the logout handler still sends hang-up
        // type 5; entering the room needs createRtcRoom to have run first.
        inRoom = true;
        if (rtcRoom != null) {
            DLog.debug(TAG, "enterRoom");
            rtcRoom.enterRoom(userId, userSig, roomId, rtcRoom.getBusinessInfo());
        }
    }


    /**
     * 进入房间后配置房间
     */
    public void configureRtcRoom() {
        // Meant to run after entering the room: it applies network and stream settings, then
        // starts publishing local audio.
        if (rtcRoom != null) {
            rtcRoom.setNetworkQosParam(rtcRoom.getDefaultNetWorkParam());
            rtcRoom.enableEncSmallVideoStream(false, rtcRoom.getDefaultSmallVideoParams());
            // 指定接收哪种类型的流
            rtcRoom.setPriorRemoteVideoStreamType(0);
            // 发布本地的音视频流
            rtcRoom.startLocalAudio();
        }
    }

    public String getSalesAvatar() {
        return salesAvatar;
    }

    /**
     * Returns an empty string rather than null when no name was received.
     */
    public String getSalesName() {
        if (!TextUtils.isEmpty(salesName)) {
            return salesName;
        }
        return "";
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void increaseBlockCount() {
        ++blockCount;
    }

    //调用处记录通话连接过程卡点情况
    public void putTimeRecord(String key, long during) {
        // A step's first duration is kept; a later call may only replace a stored -1. For example,
        // storing -1 then 800 keeps 800, but storing 800 then 950 keeps 800.
        if (!TextUtils.isEmpty(key) && (!timeRecords.containsKey(key) || timeRecords.get(key) == -1)) {
            timeRecords.put(key, during);
        }
    }

    public void setFailureInfo(String reason, String errorCode, String errorMsg) {
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    //挂断和通话结束后调用
    public void reportCallEnd(long endMills) {
        // The report is sent only when a current activity exists, but the times and block count
        // are zeroed either way.
        this.endTime = endMills;
//        当前通话最大耗费时间（ms）—max_time
//        当前通话平均耗费时间（ms）—avg_time
//        某个设备的卡点个数—block
//        当前通话失败个数—failed_count
//        当前房间ID—room_id
//        通话失败时的原因—reason
//        通话失败时的错误码—error_code
//        通话失败时的msg—error_msg
//        当前通话时长（ms）—during
//        房间是否建立成功（0：成功；1：失败）—talk_status
//        销售小卡片转圈次数—check_count
        if (Common.getInstance().getCurrentActivity() != null) {
            // The duration is used only when a start time was set and the end is later. For
            // example, a start of 1000 and an end of 4500 give 3500; a start of 0 gives 0.
            long during = endTime - startTime > 0 && startTime > 0 ? endTime - startTime : 0;

            VoiceChatStatusMonitorTrack monitorTrack = new VoiceChatStatusMonitorTrack(Common.getInstance().getCurrentActivity());
            monitorTrack.putParam("block", blockCount + "");
            monitorTrack.putParam("reason", reason);
            monitorTrack.putParam("error_code", errorCode);
            monitorTrack.putParam("error_msg", errorMsg);
            monitorTrack.putParam("during", during + "");
            // talk_status is 0 when the talking flag is set and 1 otherwise.
            monitorTrack.putParam("talk_status", talking ? "0" : "1");
            monitorTrack.putParam("check_count", checkCount + "");
            // room_id is omitted while the room id is still 0.
            if (roomId != 0) {
                monitorTrack.putParam("room_id", roomId + "");
            }

            // Records of -1 count as failures. With records of 200 and 400, max_time is 400,
            // avg_time is 300 by integer division, and failed_count is 0. An empty map gives a max
            // of 0, no avg_time and no failures.
            long max = 0;
            long count = 0;
            int failCount = 0;
            for (Map.Entry<String, Long> timeRecord : timeRecords.entrySet()) {
                if (timeRecord.getValue() == -1) {
                    ++failCount;
                }
                if (timeRecord.getValue() > max) {
                    max = timeRecord.getValue();
                }
                count += timeRecord.getValue();
            }
            monitorTrack.putParam("max_time", max + "");
            // The guard skips avg_time when every record failed, which also avoids dividing by
            // zero.
            if (timeRecords.size() - failCount > 0) {
                monitorTrack.putParam("avg_time", (count / (timeRecords.size() - failCount)) + "");
            }
            monitorTrack.putParam("failed_count", failCount + "");
            monitorTrack.commit();
        }

        // These are zeroed after reporting so that a second report for the same call, for example
        // from a hang-up followed by exitRoom, shows zero duration and zero blocks.
        startTime = 0;
        endTime = 0;
        blockCount = 0;
    }
}
