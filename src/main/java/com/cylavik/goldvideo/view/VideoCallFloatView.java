/*
 * Manages a desktop floating window for a dealer video or voice call, and acts as the call
 * manager's event callback while that window is shown. The window is built once under a fixed tag
 * and kept in FloatWindow's registry, so later instances reuse the same view; it starts hidden.
 * showFloatWindow reloads the room id and RTC room, registers this object as the state callback,
 * updates the layout and registers a phone-state receiver. removeFloatWindow undoes the display,
 * video attachment and receiver registration. Room, user, error and chat events either update the
 * visible state or end the call through reportCallEnd followed by finishCall. Tapping the window
 * hides it and reopens the full call screen.
 */
package com.cylavik.goldvideo.view;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionTalkAnswerMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.goldvideo.GoldVideoManager;
import com.cylavik.goldvideo.VideoStateCallback;
import com.cylavik.goldvideo.receiver.GoldVideoStateReceiver;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.util.VerifyHelper;
import com.cylavik.videocall.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 金牌车商视频通话桌面小窗
 */
public class VideoCallFloatView implements VideoStateCallback {

    private static final String TAG = "GoldVideoCallFloatView";

    private static final String FLOAT_VIEW_TAG = "gold_video_view";

    /**
     * All Log output in this class is gated on this flag.
     */
    private static final boolean debug = DLog.DEBUG;

    private RtcVideoRoom rtcRoom;

    private ViewGroup floatView;

    private FrameLayout floatVideoContainer;

    private Context context;

    private TextView callTipView;

    private SimpleDraweeView phoneIcon;

    private ImageView bigImage;

    private TXCloudVideoView remoteVideoView;

    /**
     * Set true by onCallEnded and reset to false by onChatMessageSent. The click handler hands it
     * to openDealerVideo and then clears it.
     */
    private boolean answered;

    private boolean remoteVideoAvailable;

    /**
     * Captured on each showFloatWindow; it is the room id the click handler reopens.
     */
    private String callRoomId;

    /**
     * 来电状态广播
     */
    private GoldVideoStateReceiver videoStateReceiver = new GoldVideoStateReceiver();

    /**
     * Guards unregisterReceiver so it runs only after a successful register, and at most once per
     * registration.
     */
    private boolean receiverRegistered = false;

    /**
     * Window position in pixels, filled by computeFloatLayout before the window is built.
     */
    private int floatX = 0;

    private int floatY = 0;

    /**
     * 初始化金牌车商小窗，坐标
     *
     * @param context context
     */
    public VideoCallFloatView(Context context) {
        this.context = context;
        rtcRoom = GoldVideoManager.getInstance().getRtcVideoRoom();
        computeFloatLayout();
        // Only the first instance inflates and builds the window. Later instances find it by tag
        // and reuse its views.
        if (FloatWindow.get(FLOAT_VIEW_TAG) == null) {
            View floatView = FloatViewUtil.inflate(this.context.getApplicationContext(),
                    R.layout.float_video_talk);
            // The 0.245 fraction here matches the one computeFloatLayout uses. With it, floatX and
            // floatY place the window relative to the screen edges.
            FloatWindow.with(context).setView(floatView).setWidth(0, 0.245f).setHeight(1, 0.245f).setX(floatX).setY(floatY).setMoveType(3, ScreenUtil.dip2px(10.0f), ScreenUtil.dip2px(10.0f)).setDesktopShow(true).setTag(FLOAT_VIEW_TAG).build();
            // The window is built hidden; it only appears through showFloatWindow.
            FloatWindow.get(FLOAT_VIEW_TAG).hide();
        }
        initViews();
    }

    /**
     * 计算金牌车商桌面大小窗口坐标
     */
    private void computeFloatLayout() {
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // From KITKAT on, the full display size including system decorations is used; older
        // versions get the usable area only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        int screenWidth = size.x;
        int screenHeight = size.y;
        // Keeps the window's right edge 10dp from the screen's right edge. For example, on a
        // 1080px wide screen where 10dp is 30px: 1080 - 264.6 - 30 gives 785.
        floatX = (int) (screenWidth - screenWidth * 0.245 - ScreenUtil.dip2px(10.0f));
        // Places the window's top so its bottom sits one window-height above the screen bottom.
        // For example, on a 2340px tall screen: 2340 - 573.3 - 573.3 gives 1193.
        floatY = (int) (screenHeight - 0.245 * screenHeight - 0.245 * screenHeight);
    }

    private void initViews() {
        // Relies on the window already existing, which the constructor ensures.
        floatView = (ViewGroup) FloatWindow.get(FLOAT_VIEW_TAG).getView();
        floatVideoContainer = floatView.findViewById(R.id.videoContainer);
        callTipView = floatView.findViewById(R.id.tv_call);
        phoneIcon = floatView.findViewById(R.id.iv_phone);
        bigImage = floatView.findViewById(R.id.iv_big);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is hidden and the receiver unregistered before the full screen opens,
                // so the two never show together.
                removeFloatWindow();
                GoldVideoManager.getInstance().getRtcHolder().openDealerVideo(callRoomId, answered);
                // Cleared after use so a later tap does not carry an old answered state.
                answered = false;
            }
        });
    }

    public void setRemoteVideoView(TXCloudVideoView remoteVideoView) {
        this.remoteVideoView = remoteVideoView;
        // A view can have only one parent, so the video view is detached from its current
        // container before it is added here. A null argument only clears the field.
        if (this.remoteVideoView != null && this.remoteVideoView.getParent() != null) {
            ((ViewGroup) this.remoteVideoView.getParent()).removeView(this.remoteVideoView);
        }
        if (this.remoteVideoView != null) {
            floatVideoContainer.addView(this.remoteVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 判断大小窗是否在展示
     *
     * @return true: 大小窗在展示, false: 大小窗没有展示
     */
    public boolean isFloatShowing() {
        // Assumes the window was built. removeFloatWindow checks that first.
        return FloatWindow.get(FLOAT_VIEW_TAG).isShowing();
    }

    public void showFloatWindow() {
        if (FloatWindow.get(FLOAT_VIEW_TAG) == null) {
            return;
        }
        // Reread from the manager on every show, so the window uses the manager's current call and
        // not the values seen at construction.
        callRoomId = GoldVideoManager.getInstance().getCallRoomId();
        rtcRoom = GoldVideoManager.getInstance().getRtcVideoRoom();
        // From here on, the manager's call events arrive at this object's callback methods.
        GoldVideoManager.getInstance().setVideoStateCallback(this);
        updateViewByStatus();
        FloatWindow.get(FLOAT_VIEW_TAG).show();
        FloatWindowStatusManager.isShowing = true;
        // Sets receiverRegistered so removeFloatWindow knows to unregister.
        registerPhoneStateReceiver();
    }

    /**
     * 根据当前视频通话的状态，更新金牌车商视频通话、语音通话小窗
     */
    private void updateViewByStatus() {
        // Picks one of three layouts: connected video shows the video container, connected voice
        // shows the phone icon, and not connected shows the call tip text.
        if (GoldVideoManager.getInstance().isCallConnected()) {
            // 0 为视频通话，否则为语音通话
            if (GoldVideoManager.getInstance().getRtcHolder().getCallType() == 0) {
                phoneIcon.setVisibility(View.GONE);
                callTipView.setVisibility(View.GONE);
                floatVideoContainer.setVisibility(View.VISIBLE);
                bigImage.setBackgroundResource(R.drawable.video_talk_white_big);
                if (debug) {
                    Log.i(TAG, "updateViewByStatus, GoldVideoManager.VideoRtcHolder.VIDEO");
                }
            } else {
                phoneIcon.setVisibility(View.VISIBLE);
                callTipView.setVisibility(View.GONE);
                showPhoneIcon();
                floatVideoContainer.setVisibility(View.GONE);
                bigImage.setBackgroundResource(R.drawable.video_talk_big);
                if (debug) {
                    Log.i(TAG, "updateViewByStatus, GoldVideoManager.VideoRtcHolder.AUDIO");
                }
            }
        } else {
            phoneIcon.setVisibility(View.GONE);
            callTipView.setVisibility(View.VISIBLE);
            floatVideoContainer.setVisibility(View.GONE);
            bigImage.setBackgroundResource(R.drawable.video_talk_big);
            if (debug) {
                Log.i(TAG, "updateViewByStatus3");
            }
        }
    }

    public void showPhoneIcon() {
        // Builds a res: URI whose path is the drawable's resource id, so the image loader can load
        // the local drawable.
        Uri valueUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.phone)).build();
        DraweeViewBindingAdapter.loadUri(phoneIcon, valueUri);
    }

    /**
     * 移除桌面大小窗
     */
    public void removeFloatWindow() {
        if (FloatWindow.get(FLOAT_VIEW_TAG) == null) {
            return;
        }
        // Only a showing window is torn down, so a second call does nothing.
        if (isFloatShowing()) {
            FloatWindow.get(FLOAT_VIEW_TAG).hide();
            if (remoteVideoView != null) {
                // Detaches the remote video so setRemoteVideoView can reattach it to another
                // container later.
                floatVideoContainer.removeView(remoteVideoView);
            }
            FloatWindowStatusManager.isShowing = false;
            if (context != null && videoStateReceiver != null && receiverRegistered) {
                context.unregisterReceiver(videoStateReceiver);
                receiverRegistered = false;
            }
        }
    }

    /**
     * 进房成功事件
     */
    @Override
    public void onTimeUpdated(long result) {
        // The room-entered work runs only when an RTC room was obtained; otherwise only the log
        // runs. Both timestamps come from the current wall clock.
        if (rtcRoom != null) {
            GoldVideoManager.getInstance().getRtcHolder().showIncomingNotification();
            GoldVideoManager.getInstance().getRtcHolder().setEnterRoomTime(System.currentTimeMillis());
            // Switches straight to the video layout without checking the call type.
            floatVideoContainer.setVisibility(View.VISIBLE);
            callTipView.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);
            GoldVideoManager.getInstance().handleRoomEntered();
            GoldVideoManager.getInstance().refreshCallState();
            GoldVideoManager.getInstance().getRtcHolder().setConnectedTime(System.currentTimeMillis());
        }
        if (debug) {
            Log.i(TAG, "onEnterRoom=" + result);
        }
    }

    /**
     * 退出视频房间事件
     *
     * @param reason 退出原因
     */
    @Override
    public void onVolumeChanged(int reason) {
        if (debug) {
            Log.i(TAG, "onExitRoom, reason=" + reason);
        }
    }

    /**
     * 视频房间警告事件
     */
    @Override
    public void onEventWithExtras(int warningCode, String warningMsg, Bundle extraInfo) {
        if (debug) {
            Log.w(TAG, "onWarning warningCode : " + warningCode + ", msg : " + warningMsg);
        }
        // These three warning codes count as a weak network: a toast is shown and the manager is
        // notified. Any other code is only logged.
        if (warningCode == 1101
                || warningCode == 5103
                || warningCode == 2105) {
            ToastUtil.showAction("网络不佳");
            GoldVideoManager.getInstance().handleWeakNetwork();
            return;
        }
    }

    @Override
    public void onCallConnected() {
        // Treated as a lost connection: the call status is updated, the event is tracked and the
        // call is ended.
        ToastUtil.showAction("网络不佳，通话中断");
        if (GoldVideoManager.getInstance().isAnswered()) {
            // Status 5 when the call was already answered, 1 otherwise; the same rule as in
            // onErrorWithExtras.
            GoldVideoManager.getInstance().updateCallStatus(5, "");
        } else {
            GoldVideoManager.getInstance().updateCallStatus(1, "");
        }
        // Tracking is wrapped in try/catch so a failure there cannot stop the reportCallEnd and
        // finishCall that follow.
        try {
            Map<String, String> map = new HashMap<>(16);
            map.put("toast", "网络不佳，通话中断");
            map.put("answer", GoldVideoManager.getInstance().isAnswered() + "");
            map.put("msg", "销售挂断");
            map.put("viewStatus", "GoldVideoCallFloatView");
            map.put("clueId", GoldVideoManager.getInstance().getClueId());
            map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
            map.put("roomId", GoldVideoManager.getInstance().getRoomId() + "");
            map.put("businessId", GoldVideoManager.getInstance().getBusinessId() + "");
            SentryTrack.trackEvent("金牌车商视频看车，小窗状态长链接 onConnectionLost 事件", "GoldVideoScene", map);
        } catch (Exception e) {
            // do nothing
        }
        GoldVideoManager.getInstance().reportCallEnd("丢失连接", "", "网络不佳，通话中断");
        // reportCallEnd runs before finishCall, the same order every call-ending path in this
        // class uses.
        GoldVideoManager.getInstance().finishCall();
    }

    @Override
    public void onNetworkQualityChanged(int state) {
        // do nothing
    }

    /**
     * 用户进房事件
     *
     * @param userAccount 进房用户 id
     */
    @Override
    public void onStringEvent(String userAccount) {
        if (debug) {
            Log.i(TAG, "onUserEnter, userId : " + userAccount + " 加入当前视频房间");
        }
    }

    /**
     * 用户退房事件
     *
     * @param userAccount 退房用户 id
     */
    @Override
    public void onStringIntEvent(String userAccount, int reason) {
        if (debug) {
            Log.w(TAG, "onUserExit, userId : " + userAccount + ", 离开当前视频房间, reason : " + reason);
        }
        // A user leaving the room ends the whole call: toast, stop that user's remote rendering,
        // tracking, then reportCallEnd and finishCall.
        ToastUtil.showAction(context.getResources().getString(R.string.gold_sale_hangup_tips));
        if (rtcRoom != null) {
            rtcRoom.stopRemoteView(userAccount);
        }
        try {
            Map<String, String> map = new HashMap<>(16);
            map.put("userId", userAccount);
            map.put("reason", reason + "");
            map.put("msg", "销售挂断");
            map.put("viewStatus", "GoldVideoCallFloatView");
            map.put("clueId", GoldVideoManager.getInstance().getClueId());
            map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
            map.put("roomId", GoldVideoManager.getInstance().getRoomId() + "");
            map.put("businessId", GoldVideoManager.getInstance().getBusinessId() + "");
            SentryTrack.trackEvent("金牌车商视频看车，小窗状态长链接 onUserExit 事件", "GoldVideoScene", map);
        } catch (Exception e) {
            // do nothing
        }
        GoldVideoManager.getInstance().reportCallEnd("销售挂断", "", "销售挂断");
        GoldVideoManager.getInstance().finishCall();
    }

    /**
     * 用户是否开启摄像头
     *
     * @param userAccount 用户主播
     * @param isAvailable 是否开启摄像头
     */
    @Override
    public void onStringFlagEvent(String userAccount, boolean isAvailable) {
        if (debug) {
            Log.i(TAG, "onUserVideoAvailable userId : " + userAccount + ", available : " + isAvailable);
        }
        // A value of 0 means not yet recorded, so only the first availability event sets the time.
        if (GoldVideoManager.getInstance().getVideoAvailableTime() == 0) {
            GoldVideoManager.getInstance().setVideoAvailableTime(System.currentTimeMillis());
        }
        this.remoteVideoAvailable = isAvailable;
        GoldVideoManager.getInstance().setVideoStateReceived(true);
        // The call type written here (0 when video is on, 1 when off) is what updateViewByStatus
        // reads to choose the video or voice layout.
        GoldVideoManager.getInstance().getRtcHolder().setCallType(isAvailable ? 0 : 1);
        if (isAvailable) {
            // Rendering into the remote view starts only when video turns on, an RTC room exists
            // and a view was supplied.
            if (rtcRoom != null) {
                ToastUtil.showAction(context.getResources().getString(R.string.gold_open_video_tips));
                rtcRoom.setRemoteVideoFillMode(userAccount, true);
                floatVideoContainer.setVisibility(View.VISIBLE);
                if (remoteVideoView != null) {
                    rtcRoom.startRemoteView(userAccount, remoteVideoView);
                }
                phoneIcon.setVisibility(View.GONE);
            }
        }
        // Runs last and reapplies visibility from the connected state. If the call is not yet
        // connected, this hides the container shown just above.
        updateViewByStatus();
    }

    /**
     * 首帧音频回调
     *
     * @param userAccount 用户 id
     */
    @Override
    public void onUserEvent(String userAccount) {
        if (debug) {
            Log.i(TAG, "onFirstAudioFrame, userId : " + userAccount);
        }
    }

    /**
     * 第一帧视频画面回调
     *
     * @param userAccount 用户主播
     * @param width       视频宽度
     * @param height      视频高度
     */
    @Override
    public void onStringIntIntEvent(String userAccount, int width, int height) {
        if (debug) {
            Log.i(TAG, "onFirstVideoFrame userId : " + userAccount + ", width : " + width + ", height : " + height);
        }
        // isEnabled works as a one-shot flag: the first frame time is reported once, then the flag
        // is cleared.
        if (GoldVideoManager.getInstance().getRtcHolder().isEnabled()) {
            GoldVideoManager.getInstance().getRtcHolder().reportFirstVideoFrame(System.currentTimeMillis());
            GoldVideoManager.getInstance().getRtcHolder().setEnabled(false);
        }
    }

    /**
     * 视频房间错误事件
     *
     * @param errCode 错误类型
     * @param errMsg  错误说明
     */
    @Override
    public void onErrorWithExtras(int errCode, String errMsg, Bundle extraInfo) {
        if (debug) {
            Log.w(TAG, "errCode=" + errCode + ",errMsg=" + errMsg);
        }
        // Same status choice as onCallConnected. The error code is also passed to reportCallEnd as
        // its second argument.
        if (GoldVideoManager.getInstance().isAnswered()) {
            GoldVideoManager.getInstance().updateCallStatus(5, "");
        } else {
            GoldVideoManager.getInstance().updateCallStatus(1, "");
        }
        try {
            Map<String, String> map = new HashMap<>(16);
            map.put("errCode", errCode + "");
            map.put("errMsg", errMsg);
            map.put("msg", "其它");
            map.put("viewStatus", "GoldVideoCallFloatView");
            map.put("clueId", GoldVideoManager.getInstance().getClueId());
            map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
            map.put("roomId", GoldVideoManager.getInstance().getRoomId() + "");
            map.put("businessId", GoldVideoManager.getInstance().getBusinessId() + "");
            SentryTrack.trackEvent("金牌车商视频看车，小窗状态长链接 onError 事件", "GoldVideoScene", map);
        } catch (Exception e) {
            // do nothing
        }
        GoldVideoManager.getInstance().reportCallEnd("SDK错误", errCode + "", "其它");
        GoldVideoManager.getInstance().finishCall();
    }

    /**
     * 收到业务消息回调
     *
     * @param msgEntity 消息体
     */
    @Override
    public void onChatMessageReceived(ChatMsgEntity msgEntity) {
        if (!VerifyHelper.checkEntity(TAG, "onReceiveBizMessageMsg", msgEntity, false)) {
            return;
        }
        String msg = msgEntity.getContent();
        if (TextUtils.isEmpty(msg)) {
            return;
        }

    }

    /**
     * 收到接听消息回调
     *
     * @param msgEntity 消息体
     */
    @Override
    public void onChatMessageSent(ChatMsgEntity msgEntity) {
        if (debug) {
            Log.d(TAG, "onReceiveAnswerMsg");
        }
        // Cleared here, so a tap after this callback does not pass answered as true unless
        // onCallEnded runs again.
        answered = false;
        GoldVideoManager.getInstance().getRtcHolder().showIncomingNotification();
        GoldVideoManager.getInstance().handleAnswered();
        Activity activity = Common.getInstance().getCurrentActivity();
        // Tracking is skipped when there is no current activity.
        if (activity != null) {
            new SessionTalkAnswerMonitorTrack(activity).putParams("cartype", GoldVideoManager.getInstance().getCarType()).putParams("role", "1").commit();
        }
    }

    /**
     * 收到挂断消息回调
     *
     * @param msgEntity 消息体
     */
    @Override
    public void onChatMessageUpdated(ChatMsgEntity msgEntity) {
        if (debug) {
            Log.w(TAG, "onReceiveHangUpMsg");
        }
        // Each of the next few message callbacks ends the call with its own pair of reason
        // strings. All of them toast first except the timeout cancel.
        ToastUtil.showAction(context.getResources().getString(R.string.gold_sale_hangup_tips));
        GoldVideoManager.getInstance().reportCallEnd("销售挂断", "", "销售挂断");
        GoldVideoManager.getInstance().finishCall();
    }

    /**
     * 收到超时取消消息回调
     *
     * @param msgEntity 消息体
     */
    @Override
    public void onChatMessageDeleted(ChatMsgEntity msgEntity) {
        if (debug) {
            Log.w(TAG, "onReceiveTimeoutCancelMsg");
        }
        // No toast here, unlike the other call-ending message callbacks.
        GoldVideoManager.getInstance().reportCallEnd("销售在忙", "", "超时取消");
        GoldVideoManager.getInstance().finishCall();
    }

    /**
     * 收到拒接消息回调
     *
     * @param msgEntity 消息体
     */
    @Override
    public void onChatMessageRead(ChatMsgEntity msgEntity) {
        if (debug) {
            Log.w(TAG, "onReceiveRejectMsg");
        }
        ToastUtil.showAction(context.getResources().getString(R.string.gold_sale_busy_tips));
        GoldVideoManager.getInstance().reportCallEnd("销售挂断", "", "销售拒接");
        GoldVideoManager.getInstance().finishCall();
    }

    /**
     * 收到忙线消息回调
     *
     * @param msgEntity 消息体
     */
    @Override
    public void onChatMessageFailed(ChatMsgEntity msgEntity) {
        if (debug) {
            Log.d(TAG, "onReceiveBusyMsg");
        }
        ToastUtil.showAction(context.getResources().getString(R.string.gold_sale_busy_tips));
        GoldVideoManager.getInstance().reportCallEnd("销售在忙", "", "销售在忙");
        GoldVideoManager.getInstance().finishCall();
    }

    /**
     * 收到通话中消息回调
     *
     * @param msgEntity 消息体
     */
    @Override
    public void onChatMessageResent(ChatMsgEntity msgEntity) {
        if (debug) {
            Log.w(TAG, "onReceiveOnCallingMsg");
        }
        ToastUtil.showAction(context.getResources().getString(R.string.gold_sale_calling_tips));
        GoldVideoManager.getInstance().reportCallEnd("销售在忙", "", "销售通话中");
        GoldVideoManager.getInstance().finishCall();
    }

    /**
     * 标记已接听
     */
    @Override
    public void onCallEnded() {
        // Read and then cleared by the window's click handler.
        answered = true;
    }

    /**
     * 注册来电状态广播
     */
    private void registerPhoneStateReceiver() {
        // Listens for phone-state broadcasts while the window is shown; removeFloatWindow
        // unregisters it.
        if (this.context != null && videoStateReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PHONE_STATE");
            this.context.registerReceiver(videoStateReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onDurationUpdated(long duration) {

    }
}
