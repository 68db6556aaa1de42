/*
 * Runs one audio/video call at a time on the main thread, tying together the RTC room, the IM call
 * messages, the call timers, the floating window, the background notification and the monitoring
 * reports. A call goes through these steps. sendCallMessage with type 0 stores the user id,
 * signature and room id that the IM layer returns. An incoming type-4 message then makes joinRoom
 * enter the RTC room with those values. Other incoming types, a logout or a lost network end the
 * call through exitCall. exitCall sends the end report first, then tears down the room, the views
 * and the timers, and resets the per-call fields. Activity lifecycle callbacks count the started
 * activities to track foreground and background, which controls the notification and hides or
 * restores the floating window.
 */
package com.cylavik.videocall;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.videocall.VideoCallDetailModel;
import com.oblalor.android.statistic.track.monitor.VideoCallWaitMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoChatFirstVideoFrameMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoChatSdkAuthFailMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoChatStatusMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoChatTimeMonitorTrack;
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
import com.cylavik.videocall.viewmodel.VideoCallDetailViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 负责实时音视频功能的管理，包括rtc房间的管理，IM消息的收发监听，通话时长的计时
 */
public class VideoCallManager {

    private static final String TAG = VideoCallManager.class.getSimpleName();
    // 单例
    private static final Singleton<VideoCallManager> sInstance = new Singleton<VideoCallManager>() {
        // The holder builds the single instance through create(), which only calls the private
        // constructor.
        @Override
        protected VideoCallManager create() {
            return createInstance();
        }

        protected VideoCallManager createInstance() {
            return new VideoCallManager();
        }
    };

    /**
     * The constructor is private, so outside code reaches the manager only through getInstance().
     */
    private VideoCallManager() {
    }

    public static VideoCallManager getInstance() {
        return sInstance.get();
    }

    private Application application; // application上下文引用
    private long requestTime;  // 记录请求IM发起音视频的时间戳
    private RtcVideoRoom rtcRoom;  // rtc房间

    // 通话中的界面状态
    private boolean talking;
    // 话务是否进入房间
    private boolean inRoom;

    private int roomType;  // 房间类型
    /**
     * Starts at 0 and is sent with every call message. A successful type-0 send overwrites it, and
     * the end report includes it only when it is non-zero.
     */
    private int roomId;  // 房间id，通过IM回调获取

    private String userId;  // 业务userId,通过IM回调获取
    private String userSig;  // 腾讯userSig,通过IM回调获取

    // 本地视频view
    private TXCloudVideoView localVideoView;

    /**
     * 通话状态，初始值1001，展示悬浮窗时为1002
     */
    private int callState = 1001;
    private int foregroundCount = 0;  // 记录app前后台的变化
    private boolean inBackground;   // 标志app是否处于后台状态
    private boolean floatShowPending; // 标志音视频悬浮窗口是否需要在应用切换到前台时显示

    private boolean active; // 标志是否有通话在进行中

    // 状态码，默认-1
    private int statusCode = -1;
    // 倒计时默认时间，目前设定40秒
    private int countdownSeconds = 40;
    // 通话计时
    private long elapsedSeconds;
    // 倒计时和计时Handler
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 回调监听，用于通知界面更新UI
    private TimerListener timerListener;

    /**
     * Filled on first use by getNotificationManager().
     */
    private NotificationManager notificationManager;

    // 详情文案数据model
    private VideoCallDetailModel detailModel;
    // 通话模式
    private int callMode = 1;
    private VideoCallDetailViewModel detailViewModel;

    /**
     * Shown, hidden and restored by showFloatVideo, exitCall and the lifecycle callbacks. Several
     * of those paths check it for null first.
     */
    private VideoCallFloatView floatView;
    /**
     * Set and cleared by the screen itself. Incoming messages use it to show dialogs, and exitCall
     * finishes it.
     */
    private VideoCallActivity activity;

    // 标志是否允许显示通知
    private volatile boolean notifyAllowed = true;

    // 等待接听状态标志
    private boolean waitingForAnswer = true;

    private boolean videoAvailable;  // 视频是否可用

    public TXCloudVideoView getLocalVideoView() {
        return localVideoView;
    }

    /**
     * Builds the room only once, with the roomType held at that moment. After releaseRoom sets the
     * field to null, the next call builds a fresh room.
     */
    public void initRoom() {
        if (rtcRoom == null) {
            rtcRoom = new RtcVideoRoom(application, roomType);
        }
    }

    /**
     * Stops local audio, leaves the room and destroys the RTC cloud, in that order. The field is
     * then nulled, so getRtcRoom returns null until initRoom runs again.
     */
    private void releaseRoom() {
        if (rtcRoom != null) {
            rtcRoom.stopLocalAudio();
            rtcRoom.exitRoom();
            rtcRoom.destroyRTCCloud();
            rtcRoom = null;
        }
    }

    /**
     * 展示悬浮窗
     */
    public void showFloatVideo() {
        // Switches callState to 1002 even when there is no float view. An incoming type-3 message
        // checks that value to decide between ending the call and only showing a dialog.
        callState = 1002;
        if (floatView != null) {
            floatView.show();
            floatView.attachVideoView(localVideoView);
        }
    }

    /**
     * Counts the calls to incrementBlockCount during a call. reportCallEnd sends it as "block" and
     * sets it back to 0.
     */
    private int blockCount = 0;

    public void showCallNotification() {
        // 判断界面在后台时才能出现通知
        if (!inBackground) {
            return;
        }

        // Works as a once-per-call latch: the first call while in the background posts the
        // notification, and later calls do nothing until resetState sets it back to true.
        if (notifyAllowed) {
            notifyAllowed = false;
            callState = 1001;
            // 适配android8.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel5();
            }
            NotificationCompat.Builder builder = buildNotification("购车顾问已进入", "点击进入视频看车、语音答疑聊价");
            // Posts under the fixed id 1, so a second post replaces the first one instead of
            // adding another.
            getNotificationManager().notify(1, builder.build());
        }
    }

    private NotificationCompat.Builder buildNotification(String title, String desc) {
        // A tap sends the "notification_click" broadcast to NotificationBroadcastReceiver. Request
        // code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent every time.
        Intent resultIntent = new Intent(application, NotificationBroadcastReceiver.class);
        resultIntent.setAction("notification_click");
        PendingIntent resultPendingIntent =
                PendingIntent.getBroadcast(application, 0, resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "video_call" must match the id used in createNotificationChannel5.
            // Otherwise Android 8.0 and later would not show the notification.
            builder = new NotificationCompat.Builder(application, "video_call");
        } else {
            //noinspection deprecation
            builder = new NotificationCompat.Builder(application);
        }
        builder.setContentTitle(title);
        builder.setContentText(desc);
        builder.setSmallIcon(R.drawable.cylavik_icon);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // DEFAULT_ALL asks for the default sound, vibration and lights. The high priority makes it
        // a heads-up notification on older Android versions.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentIntent(resultPendingIntent);
        return builder;
    }

    /**
     * Creating a channel again with an existing id is allowed on Android, so calling this before
     * every notification is harmless.
     */
    private void createNotificationChannel5() {
        NotificationChannel channel5 = new NotificationChannel(
                "video_call", "视频看车",
                NotificationManager.IMPORTANCE_HIGH);
        channel5.enableVibration(true);
        // Android reads the pattern as alternating off and on durations in milliseconds: wait
        // 1000, vibrate 500, wait 1000.
        channel5.setVibrationPattern(new long[]{1000, 500, 1000});
        // VISIBILITY_SECRET keeps the notification off a locked screen.
        channel5.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        getNotificationManager().createNotificationChannel(channel5);
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public boolean isTalking() {
        return talking;
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDetailModel(VideoCallDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public VideoCallDetailModel getDetailModel() {
        return detailModel;
    }

    public void setCallMode(int callMode) {
        this.callMode = callMode;
    }

    public int getCallMode() {
        return callMode;
    }

    public void refreshDetail(String dealerId) {
        if (detailViewModel != null) {
            detailViewModel.loadDetail(dealerId);
        }
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    /**
     * Puts the per-call fields back to their starting values after a call ends. It leaves the
     * room, the views, the listener and the error info fields alone.
     */
    private void resetState() {
        talking = false;
        inRoom = false;
        statusCode = -1;
        timeoutHandled = false;
        countdownSeconds = 40;
        elapsedSeconds = 0;
        waitingForAnswer = true;
        connectTime = 0;
        endTime = 0;
        detailModel = null;
        callMode = 1;
        floatShowPending = false;
        notifyAllowed = true;
        waitStartTime = 0;
    }

    public void setActivity(VideoCallActivity activity) {
        this.activity = activity;
    }

    public void clearActivity() {
        this.activity = null;
    }

    /**
     * Every callback runs on the main thread, because every runnable is posted to mainHandler.
     */
    interface TimerListener {
        void onCountdown(int seconds);

        void onTick(long seconds);

        void onTimeout();
    }

    public void setTimerListener(TimerListener listener) {
        timerListener = listener;
    }

    public RtcVideoRoom getRtcRoom() {
        return rtcRoom;
    }

    /**
     * Removes any pending countdown step before restarting at 40, so a second call restarts the
     * count instead of running two countdowns.
     */
    public void startCountdown() {
        mainHandler.removeCallbacks(countdownRunnable);
        countdownSeconds = 40;
        mainHandler.post(countdownRunnable);
    }

    /**
     * Posts the first tick at once, with 0 seconds. The runnable then schedules itself every
     * second.
     */
    public void startElapsedTimer() {
        elapsedSeconds = 0;
        mainHandler.post(elapsedRunnable);
    }

    /**
     * Fires timeoutRunnable after 60 seconds unless cancelTimeout or cancelAllCallbacks removes it
     * first. Calling it again restarts the 60 seconds.
     */
    public void startTimeout() {
        timeoutHandled = false;
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.postDelayed(timeoutRunnable, 60 * 1000);
    }

    public void cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Passing a null token removes every pending runnable and message on mainHandler, so the
     * countdown, the elapsed timer and the timeout all stop together.
     */
    public void cancelAllCallbacks() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    private boolean isFloatShowing() {
        return floatView != null && floatView.isFloatShowing();
    }

    /**
     * Reports the current value first and then decrements it. Starting from 40, the listener sees
     * 40, 39 and so on down to 1. After the value 1 it becomes 0 and the runnable stops posting
     * itself, so the last report comes about 39 seconds after the start.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (timerListener != null) {
                timerListener.onCountdown(countdownSeconds);
            }
            countdownSeconds--;
            if (countdownSeconds <= 0) {
                countdownSeconds = 0;
                mainHandler.removeCallbacks(this);
                return;
            }
            mainHandler.postDelayed(this, 1000L);
        }
    };

    /**
     * Reports and then increments, so the listener sees 0, 1, 2 and so on, once a second, until
     * the callbacks are cancelled.
     */
    private final Runnable elapsedRunnable = new Runnable() {
        @Override
        public void run() {
            if (timerListener != null) {
                timerListener.onTick(elapsedSeconds);
            }
            mainHandler.postDelayed(this, 1000L);
            elapsedSeconds++;
        }
    };

    /**
     * Set to true when the 60-second timeout fires while no TimerListener is attached. It is
     * cleared by startTimeout and resetState, or when the timeout fires with a listener present.
     */
    private boolean timeoutHandled;
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (timerListener != null) {
                timeoutHandled = false;
                timerListener.onTimeout();
            } else {
                timeoutHandled = true;
            }
            // Also drops any other copy of this runnable still queued, so a timeout fires at most
            // once per start.
            mainHandler.removeCallbacks(this);
        }
    };

    /**
     * 登出、断网需要结束通话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent logout) {
        // Acts only while a call screen or the floating window is up. A logout with no call in
        // progress is ignored.
        if (isFloatShowing() || isActivityAlive()) {
            // Sends type 5 once the room has been entered and type 1 before that. The error info
            // is then set so that exitCall's report gives the logout as the end reason.
            if (inRoom) {
                sendCallMessage(5, "");
            } else {
                sendCallMessage(1, "");
            }
            getInstance().setErrorInfo("用户挂断", "", "用户退出登录");
            exitCall();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.AutoLoginEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoNetEvent event) {
        // The toast appears on every NoNetEvent, even when no call is in progress. Only the exit
        // depends on a visible call UI.
        ToastUtil.showAction("网络不佳，通话中断");
        if (isActivityAlive() || isFloatShowing()) {
            getInstance().setErrorInfo("网络中断", "", "网络不佳，通话中断");
            getInstance().exitCall();
        }
    }

    /**
     * 应用在前后台切换的回调
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // foregroundCount counts started activities minus stopped ones. A step from 0 to 1
            // means the app has come to the foreground, which restores a floating window that was
            // hidden when the app went to the background.
            if (foregroundCount == 0) {
                // 应用回到前台
                inBackground = false;
                if (floatShowPending) {
                    floatView.show();
                    floatView.attachVideoView(localVideoView);
                    floatShowPending = false;
                }
            }

            foregroundCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When the count drops to 0, no activity is started and the app is treated as being in
            // the background. That is what allows showCallNotification to post.
            foregroundCount--;
            if (foregroundCount == 0) {
                // 应用退到后台
                inBackground = true;
            }

            if (foregroundCount == 0 && (isActivityAlive() || isFloatShowing())) {
                DLog.d(TAG, "退到后台");
                // The auth failure count is sent only if it is non-zero and an activity is
                // available. It is then zeroed either way, so each background switch reports only
                // the failures since the last one.
                if (authFailCount != 0 && Common.getInstance().getCurrentActivity() != null) {
                    // 上报鉴权失败监控
                    new VideoChatSdkAuthFailMonitorTrack(Common.getInstance().getCurrentActivity())
                            .recordAuthFailCount(authFailCount).asyncCommit();
                }
                authFailCount = 0;
                // Hides the floating window while the app is in the background and sets
                // floatShowPending so onActivityStarted shows it again.
                if (floatView.isFloatShowing()) {
                    floatShowPending = true;
                    floatView.hide();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * 根据类型和内容发起IM消息
     *
     * @param opType  消息类型
     * @param content 消息内容
     */
    public void sendCallMessage(int opType, String content) {

        // Only the type-0 request stamps requestTime, which reportCallEnd later uses as the start
        // of "talk_time".
        if (opType == 0) {
            requestTime = System.currentTimeMillis();
        }
        // Sends the current roomId, which is 0 before the first successful type-0 send, and the IM
        // uid as a string.
        RtcChatMsgHelper.getInstance().sendVideoCallMsg(opType, content, roomId, "" + ImSdkManager.getInstance().getUid(), 1, new GZSendMsgCallBack() {
            @Override
            public void sendMsgSuccess(ChatMsgEntity msgEntity) {
                // Only a message of type 124 with opt type 0 carries the credentials. joinRoom
                // needs them, so this success must arrive before a type-4 message for entering the
                // room to work.
                if (msgEntity.getMsgType() == 124 &&
                        msgEntity.getOptType() == 0) {
                    userId = msgEntity.getSenderId();
                    userSig = msgEntity.getUserSig();
                    roomId = msgEntity.getRoomId();
                    DLog.d(TAG, "mUserId=" + userId + "  mRoomId=" + roomId);

                }
                DLog.d(TAG, "发起请求-optType=" + opType + " content=" + content);
            }

            @Override
            public void sendMsgFail(int errorCode, String errorMsg) {
                DLog.d(TAG, "发起呼叫请求失败-" + errorMsg);
            }
        });
    }

    /**
     * 倒计时和设置60秒超时
     */
    public void startCallTimers() {
        startCountdown();
        startTimeout();
    }

    /**
     * 注册IM的消息回调
     */
    public void registerMsgCallback() {
        RtcChatMsgHelper.getInstance().setGZRtcMsgCallBack(new GZRtcMsgCallBack() {
            @Override
            public void receiveMsg(ChatMsgEntity entity) {
                // Only messages of type 124 are handled. Any other message type, or a null entity,
                // does nothing.
                if (entity == null) {
                    return;
                }

                if (entity.getMsgType() == 124) {
                    // Opt type 4: post the notification if the app is in the background, post a
                    // CallAnswerEvent, then enter the RTC room with the stored credentials.
                    if (entity.getOptType() == 4) {
                        DLog.d(TAG, "enterRoom");
                        // 显示通知
                        showCallNotification();
                        // 通知接听
                        EventBusService.getInstance().post(new CallAnswerEvent());
                        // 进入房间
                        joinRoom();
                    } else if (entity.getOptType() == 5) {
                        DLog.d(TAG, "对方挂断");
                        ToastUtil.showAction("对方已挂断，通话结束");
                        // 退出房间并隐藏
                        setErrorInfo("销售挂断", "", "销售挂断");
                        exitCall();
                    } else if (entity.getOptType() == 2) {
                        // 销售忙线的情况
                        setErrorInfo("销售在忙", "", "超时取消");
                        exitCall();
                    } else if (entity.getOptType() == 3) {
                        DLog.d(TAG, "销售拒接");
                        // With the floating window state (1002) the call ends at once. Otherwise
                        // the screen shows a dialog and the call is left running.
                        if (callState == 1002) {
                            ToastUtil.showAction("对方已挂断，通话结束");
                            setErrorInfo("销售挂断", "", "销售拒接");
                            exitCall();
                        } else {
                            if (activity != null) {
                                activity.showSaleStatusDialog(entity.getOptType(), "销售正在忙\n稍后会电话联系您为您讲车，请注意接听");
                            }
                        }
                    } else if (entity.getOptType() == 6) {
                        // Acts only when there is content, the state is 1001 and a screen is
                        // attached. The content is read as JSON with "code" and "message".
                        if (!TextUtils.isEmpty(entity.getContent()) && callState == 1001 &&
                                activity != null) {
                            int subCode = 0;
                            String subMsg = "";
                            // If parsing fails, subCode stays 0 and no dialog is shown. Codes
                            // other than 1000 and 1001 are also ignored.
                            try {
                                JSONObject jsonObject = new JSONObject(entity.getContent());
                                subCode = jsonObject.optInt("code");
                                subMsg = jsonObject.optString("message");
                            } catch (Exception e) {
                                // ignore
                            }
                            if (subCode == 1000) {
                                activity.showOrderDialog(subMsg);
                            } else if (subCode == 1001) {
                                activity.showSaleStatusDialog(entity.getOptType(), subMsg);
                            }
                        }
                    } else if (entity.getOptType() == 7
                            || entity.getOptType() == 8) {
                        // 销售正在通话中
                        ToastUtil.showAction("销售正在通话中，请稍后再拨");
                        // Opt types 7 and 8 both end the call with the same busy reason.
                        setErrorInfo("销售在忙", "", "销售正在通话中");
                        exitCall();
                    }
                }
            }
        });
    }

    /**
     * 退出通话
     */
    public void exitCall() {
        // The end report is sent before anything else, because resetState below clears
        // connectTime, talking and the other values the report reads.
        DLog.d(TAG, "exitRoom");

        // 上报通话状态和时长监控
        reportCallEnd(System.currentTimeMillis());

        releaseRoom();

        if (floatView != null) {
            floatView.hide();
        }
        if (activity != null) {
            activity.finish();
        }
        // Timers are cancelled after the activity is finished, so no countdown or timeout callback
        // reaches the closing screen.
        cancelAllCallbacks();
        resetState();
    }

    private void joinRoom() {
        // Marks the call as in the room even when no RTC room exists. Logout then sends type 5
        // instead of type 1.
        inRoom = true;
        if (rtcRoom != null) {
            rtcRoom.enterRoom(userId, userSig, roomId, rtcRoom.getBusinessInfo());
        }
    }

    /**
     * 设置房间参数
     */
    public void configureRoom() {
        // Does nothing unless initRoom has built the room. It applies the room's default network
        // and small-stream settings, then starts local audio.
        if (rtcRoom != null) {
            rtcRoom.setNetworkQosParam(rtcRoom.getDefaultNetWorkParam());
            rtcRoom.enableEncSmallVideoStream(false, rtcRoom.getDefaultSmallVideoParams());
            rtcRoom.setPriorRemoteVideoStreamType(0);
            rtcRoom.startLocalAudio();
        }
    }

    /**
     * 通话连接时间
     */
    private long connectTime;
    // 通话结束时间
    private long endTime;

    /**
     * Read by reportCallEnd: 0 means the call never connected, which leaves "during" at 0.
     */
    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public long getConnectTime() {
        return connectTime;
    }

    // 结束原因，用于上报
    private String reason;
    // 错误码，用于上报
    private String errorCode;
    // 错误信息，用于上报
    private String errorMsg;

    /**
     * The value reported is the argument minus videoStartTime, and only when that is positive. For
     * example, 1800 with a start of 1000 records 800.
     */
    public void onFirstVideoFrame(long speed) {
        if (speed - videoStartTime > 0 && Common.getInstance().getCurrentActivity() != null) {
            // 首帧耗时监控
            new VideoChatFirstVideoFrameMonitorTrack(Common.getInstance().getCurrentActivity())
                    .recordFirstVideoFrameTime(speed - videoStartTime).asyncCommit();
        }
    }

    /**
     * Sends a status track and a time track only when a current activity exists. The connect time,
     * end time and block count are zeroed in every case, so repeated calls do not report the same
     * span twice.
     */
    public void reportCallEnd(long endTime) {

        this.endTime = endTime;
        if (Common.getInstance().getCurrentActivity() != null) {
            long during = 0;
            // For example, connectTime 10000 and endTime 70000 give during 60000. If connectTime
            // is 0, or the difference is not positive, during stays 0.
            if (this.endTime - connectTime > 0 && connectTime > 0) {
                during = this.endTime - connectTime;
            }

            VideoChatStatusMonitorTrack track = new VideoChatStatusMonitorTrack(Common.getInstance().getCurrentActivity());
            track.putParams("block", "" + blockCount);
            track.putParams("reason", reason);
            track.putParams("error_code", errorCode);
            track.putParams("error_msg", errorMsg);
            track.putParams("during", "" + during);
            // The value is "0" when the call was marked as talking and "1" otherwise.
            track.putParams("talk_status", talking ? "0" : "1");

            if (roomId != 0) {
                track.putParams("room_id", "" + roomId);
            }
            track.asyncCommit();

            long talkTime = 0;
            // Measured from the type-0 request stamp rather than the connect time. It stays 0 when
            // no request was made.
            if (this.endTime - requestTime > 0 && requestTime > 0) {
                talkTime = this.endTime - requestTime;
            }

            new VideoChatTimeMonitorTrack(Common.getInstance().getCurrentActivity())
                    .putParams("talk_time", "" + talkTime).asyncCommit();
        }

        connectTime = 0;
        this.endTime = 0;
        blockCount = 0;
    }

    public boolean isWaitingForAnswer() {
        return waitingForAnswer;
    }

    public void setWaitingForAnswer(boolean waitingForAnswer) {
        this.waitingForAnswer = waitingForAnswer;
    }

    /**
     * Accumulates until the app next goes to the background with a call UI up. It is reported and
     * reset at that point.
     */
    public void incrementAuthFailCount() {
        authFailCount += 1;
    }

    private int authFailCount = 0;

    public void incrementBlockCount() {
        blockCount += 1;
    }

    /**
     * Must be called before exitCall, because reportCallEnd reads these three values when it
     * builds the status track.
     */
    public void setErrorInfo(String reason, String errorCode, String errorMsg) {

        this.reason = reason;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 视频聊开始时间
     */
    private long videoStartTime;

    /**
     * The base time that onFirstVideoFrame subtracts.
     */
    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    private long waitStartTime;

    /**
     * Keeps only the first mark until reportWaitTime clears it. For example, marks at 5000 and
     * then 8000 keep 5000, and a report at 12000 sends 7000.
     */
    public void markWaitStart(long waitStartTime) {
        if (this.waitStartTime == 0) {
            this.waitStartTime = waitStartTime;
        }
    }

    /**
     * Reports only a positive wait after a recorded start. The start is always cleared, so the
     * next wait begins with a fresh mark.
     */
    public void reportWaitTime(long waitEndTime) {
        if (waitStartTime > 0 && waitEndTime - waitStartTime > 0) {
            new VideoCallWaitMonitorTrack(Common.getInstance().getCurrentActivity()).
                    putParams("wait_time", "" + (waitEndTime - waitStartTime)).asyncCommit();
        }
        waitStartTime = 0;
    }
}
