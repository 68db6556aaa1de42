/*
 * Shows a small floating window, tagged "video_talk_view", for a video call and reacts to
 * RtcManager state callbacks once show() registers this object. The constructor builds the window
 * only once for that tag and leaves it hidden. setRemoteView puts the remote TXCloudVideoView into
 * videoContainer, and hide() takes it out again. updateViewByStatus picks what is visible from the
 * connected flag and from the remote video state that onFlagChanged stores (0 available, 1 not). A
 * tap, or a "request" message with switch_type 1, opens full screen for carId, which "change_car"
 * messages can replace. switchPending is set by onReconnect and cleared after a tap or by
 * onChatMsgAdded.
 */
package com.cylavik.rtc.view;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.oblalor.android.statistic.track.monitor.VideoTalkConnectMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.rtc.RtcManager;
import com.cylavik.rtc.RtcStateCallback;
import com.cylavik.videocall.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallFloatView implements RtcStateCallback {
    private static final String TAG = VideoCallFloatView.class.getSimpleName();
    //小窗口 的 右间距位置
    private int xOffset = 0;
    //小窗口 的上间距位置
    private int yOffset = 0;
    private ViewGroup rootView;
    private FrameLayout videoContainer;
    private TextView callText;
    private SimpleDraweeView phoneIcon;
    private ImageView bigImage;
    private Context context;
    private RtcVideoRoom videoRoom;
    /**
     * Car id used for full screen. show() sets it from getCarId, and every change_car message
     * replaces it, even with an empty value.
     */
    private String carId;
    /**
     * Remote video surface supplied through setRemoteView. It is kept so onFlagChanged can start
     * rendering into it and hide() can detach it.
     */
    private TXCloudVideoView remoteVideoView;
    private boolean switchPending;  // 是否切换中

    public VideoCallFloatView(Context context) {
        this.context = context;
        videoRoom = RtcManager.getInstance().getVideoRoom();
        initWindowOffsets();
        // FloatWindow keeps windows by tag, so a later instance reuses the existing window and
        // only rebinds its views and click listener.
        if (FloatWindow.get("video_talk_view") == null) {
            View floatView = FloatViewUtil.inflate(this.context.getApplicationContext(), R.layout.float_video_talk);
            FloatWindow.with(context).setView(floatView)
                    .setWidth(0, 0.245f)
                    .setHeight(1, 0.245f)
                    .setX(xOffset).setY(yOffset)
                    .setMoveType(3, ScreenUtil.dip2px(10f), ScreenUtil.dip2px(10f)).setDesktopShow(true)
                    .setTag("video_talk_view")
                    .build();
            FloatWindow.get("video_talk_view").hide();
        }
        bindViews();
    }

    /**
     * 计算悬浮窗的初始位置
     */
    private void initWindowOffsets() {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 19) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        // x subtracts 0.245 of the width and a 10dp margin, while y subtracts 0.245 of the height
        // twice. On 1080x1920 with a 30px margin, x = 1080 - 264.6 - 30 = 785 and y = 1920 - 470.4
        // - 470.4 = 979 after truncation.
        xOffset = (int) (point.x - point.x * 0.245 - ScreenUtil.dip2px(10f));
        yOffset = (int) (point.y - 0.245 * point.y - 0.245 * point.y);
    }

    private void bindViews() {
        rootView = (ViewGroup) FloatWindow.get("video_talk_view").getView();
        videoContainer = (FrameLayout) rootView.findViewById(R.id.videoContainer);
        callText = (TextView) rootView.findViewById(R.id.tv_call);
        phoneIcon = (SimpleDraweeView) rootView.findViewById(R.id.iv_phone);
        bigImage = (ImageView) rootView.findViewById(R.id.iv_big);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到全屏模式，隐藏小窗口
                hide();
                // Passes the current carId, which change_car messages may have changed since
                // show().
                RtcManager.getInstance().getVideoCallHelper().openFullScreen(carId, switchPending, false);
                // 重置状态
                switchPending = false;
            }
        });
    }

    public void setRemoteView(TXCloudVideoView view) {
        this.remoteVideoView = view;
        // A View can have only one parent, so the surface is detached from its current parent
        // before it is added here filling the container. Passing null only clears the field and
        // leaves any earlier view in the container.
        if (null != remoteVideoView && null != remoteVideoView.getParent()) {
            ((ViewGroup) remoteVideoView.getParent()).removeView(remoteVideoView);
        }
        if (remoteVideoView != null) {
            videoContainer.addView(remoteVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isFloatShowing() {
        return FloatWindow.get("video_talk_view").isShowing();
    }

    public void show() {
        if (FloatWindow.get("video_talk_view") != null) {
            carId = RtcManager.getInstance().getCarId();
            videoRoom = RtcManager.getInstance().getVideoRoom();
            RtcManager.getInstance().setStateCallback(this);
            updateViewByStatus();
            FloatWindow.get("video_talk_view").show();
            FloatWindowStatusManager.floatWindowShown = true;
        }
    }

    private void updateViewByStatus() {
        if (RtcManager.getInstance().isConnected()) {
            // State 0, which onFlagChanged stores when remote video is available, shows the video
            // on the white background. Any other state shows the phone icon instead.
            if (RtcManager.getInstance().getVideoCallHelper().getRemoteVideoState() == 0) {
                phoneIcon.setVisibility(View.GONE);
                callText.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                DLog.debug(TAG, "updateViewByStatus1");
                bigImage.setBackgroundResource(R.drawable.video_talk_white_big);
            } else {
                phoneIcon.setVisibility(View.VISIBLE);
                callText.setVisibility(View.GONE);
                loadPhoneIcon();
                videoContainer.setVisibility(View.GONE);
                DLog.debug(TAG, "updateViewByStatus2");
                bigImage.setBackgroundResource(R.drawable.video_talk_big);
            }
        } else {
            // Not connected yet, so only the waiting text is visible.
            phoneIcon.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
            DLog.debug(TAG, "updateViewByStatus3");
            bigImage.setBackgroundResource(R.drawable.video_talk_big);
        }
    }

    public void loadPhoneIcon() {
        Uri iconUriFrame = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.phone)).build();
        DraweeViewBindingAdapter.setImageUri(phoneIcon, iconUriFrame);
    }

    public void hide() {
        if (FloatWindow.get("video_talk_view") != null) {
            if (isFloatShowing()) {
                FloatWindow.get("video_talk_view").hide();
                // The surface is removed only when the window was actually showing, which leaves
                // it free to be attached again through setRemoteView.
                if (remoteVideoView != null) {
                    videoContainer.removeView(remoteVideoView);
                }
                FloatWindowStatusManager.floatWindowShown = false;
            }
        }
    }

    @Override
    public void onTimeUpdated(long time) {
        // Without a room only the log line runs. With a room, timing is reset before the enter
        // time is stamped, ringing stops, the timer starts and the talk start time is set. The
        // connect monitor event is committed only when the application is available.
        if (videoRoom != null) {
            RtcManager.getInstance().getVideoCallHelper().resetTiming();
            RtcManager.getInstance().getVideoCallHelper().setEnterRoomTime(System.currentTimeMillis());
            videoContainer.setVisibility(View.VISIBLE);
            callText.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);
            RtcManager.getInstance().stopRinging();
            RtcManager.getInstance().startTimer();
            RtcManager.getInstance().getVideoCallHelper().setStartTalkTime(System.currentTimeMillis());
            if (Common.getInstance().getApplication() != null) {
                VideoTalkConnectMonitorTrack videoTalkConnectMonitorTrack = new VideoTalkConnectMonitorTrack(Common.getInstance().getApplication());
                videoTalkConnectMonitorTrack.asyncCommit();
            }
        }
        DLog.debug(TAG, "-onEnterRoom=" + time);
    }

    @Override
    public void onCountChanged(int duration) {
        DLog.debug(TAG, "-onExitRoom,reason=" + duration);
    }

    @Override
    public void onNotify(int warningCode, String errorCode, Bundle param) {
        DLog.debug(TAG, "-onWarning warningCode==" + warningCode + ";msg==" + errorCode);
        // Only these three warning codes count as a weak network; every other warning is only
        // logged.
        if (warningCode == 1101 || warningCode == 5103 || warningCode == 2105) {
            ToastUtil.show("网络不佳");
            RtcManager.getInstance().handleWeakNetwork();
        }
    }

    @Override
    public void onHangUp() {
        ToastUtil.show("网络不佳，通话中断");
        // The hang-up code depends on hasAnswered. The hang-up and the tracking both happen before
        // exitCall.
        if (RtcManager.getInstance().hasAnswered()) {
            RtcManager.getInstance().hangUp(5, "");//接通后 ，主动挂断
        } else {
            RtcManager.getInstance().hangUp(1, "");//未接通，主动挂断
        }
        RtcManager.getInstance().trackCallEnd("丢失连接", "", "网络不佳，通话中断");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onDurationChanged(long duration) {
    }

    @Override
    public void onTextChanged(String s) {
        //用户加入当前视频房间
        DLog.debug(TAG, "-onUserEnter" + s + "加入当前视频房间");
    }

    @Override
    public void onStatusChanged(String s, int reason) {
        ToastUtil.show("对方已挂断，通话结束");
        //用户离开当前视频房间
        DLog.debug(TAG, "-onUserExit" + s + "离开当前视频房间,reason==" + reason);
        // Stops rendering the leaving user's stream before the call is tracked and exited.
        if (videoRoom != null) {
            videoRoom.stopRemoteView(s);
        }
        RtcManager.getInstance().trackCallEnd("销售挂断", "", "销售挂断");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onFlagChanged(String userId, boolean b) {
        DLog.debug("RtcManager.ppt", "-onUserVideoAvailable userId==" + userId + ";available==" + b);
        // A connect time of 0 means none has been recorded yet, so only the first call stores it.
        // Connected is set true whether or not video is available.
        if (RtcManager.getInstance().getConnectTime() == 0) {
            RtcManager.getInstance().setConnectTime(System.currentTimeMillis());
        }
        RtcManager.getInstance().setConnected(true);
        // Stores 0 for available video and 1 for unavailable. updateViewByStatus at the end of
        // this method reads that value and re-applies the same visibility the branches below set.
        RtcManager.getInstance().getVideoCallHelper().setRemoteVideoState(b ? 0 : 1);
        if (b) {
            // If videoRoom is null, neither branch changes anything and updateViewByStatus alone
            // sets the views. Rendering starts only when a remote surface has been supplied.
            if (videoRoom != null) {
                videoRoom.setRemoteVideoFillMode(userId, true);
                videoContainer.setVisibility(View.VISIBLE);
                if (remoteVideoView != null) {
                    videoRoom.startRemoteView(userId, remoteVideoView);
                }
                phoneIcon.setVisibility(View.GONE);
            }
        } else {
            if (videoRoom != null) {
                videoRoom.stopRemoteView(userId);
                videoContainer.setVisibility(View.GONE);
                phoneIcon.setVisibility(View.VISIBLE);
                loadPhoneIcon();
            }
        }
        DLog.debug(TAG, "updateViewByStatus--" + b);
        updateViewByStatus();
    }

    @Override
    public void onProgressUpdated(String userId, int width, int height) {
        //首帧数据回调，width=宽，height==高度
        if (RtcManager.getInstance().getVideoCallHelper().isWaitingFirstFrame()) {
            RtcManager.getInstance().getVideoCallHelper().setFirstFrameTime(System.currentTimeMillis());
            RtcManager.getInstance().getVideoCallHelper().setWaitingFirstFrame(false);
        }
        DLog.debug(TAG, "onFirstVideoFrame userId==" + userId + "；width=" + width + "；height==" + height);
    }

    @Override
    public void onError(int errCode, String msg, Bundle extraInfo) {
        DLog.debug(TAG, "onError -errCode=" + errCode + ",errMsg=" + msg);
        // Same hang-up, track and exit sequence as onHangUp, but with no toast, and the error code
        // is tracked as a string.
        if (RtcManager.getInstance().hasAnswered()) {
            RtcManager.getInstance().hangUp(5, "");//接通后 ，主动挂断
        } else {
            RtcManager.getInstance().hangUp(1, "");//未接通，主动挂断
        }
        RtcManager.getInstance().trackCallEnd("SDK错误", errCode + "", "其它");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgAdded(ChatMsgEntity entity) {
        // Clears the reconnect flag and resets timing before the room is entered again, so the
        // next enter stamps a fresh start.
        switchPending = false;
        RtcManager.getInstance().getVideoCallHelper().resetTiming();
        RtcManager.getInstance().enterRoom();
    }

    @Override
    public void onChatMsgRemoved(ChatMsgEntity entity) {
        ToastUtil.show("对方已挂断，通话结束");
        RtcManager.getInstance().trackCallEnd("销售挂断", "", "销售挂断");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgSent(ChatMsgEntity entity) {
        // Ends the call without a toast and tracks it as a timeout cancel.
        RtcManager.getInstance().trackCallEnd("销售在忙", "", "超时取消");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgRead(ChatMsgEntity entity) {
        ToastUtil.show("对方已挂断，通话结束");
        RtcManager.getInstance().trackCallEnd("销售挂断", "", "销售拒接");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgRecalled(ChatMsgEntity entity) {
        ToastUtil.show("销售在忙");
        RtcManager.getInstance().trackCallEnd("销售在忙", "", "销售在忙");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgFailed(ChatMsgEntity entity) {
        ToastUtil.show("销售正在通话中，请稍后再拨");
        RtcManager.getInstance().trackCallEnd("销售在忙", "", "销售通话中");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgUpdated(ChatMsgEntity entity) {
        // Empty content is ignored. JSON errors are swallowed. A missing "extras" object is
        // ignored.
        if (!TextUtils.isEmpty(entity.getContent())) {
            try {
                JSONObject contentObj = new JSONObject(entity.getContent());
                JSONObject extrasObj = contentObj.optJSONObject("extras");
                if (extrasObj == null) {
                    return;
                }
                String action = extrasObj.optString("action");
                if ("change_car".equals(action)) {
                    // carId, the changed id and the changed flag are set for every change_car
                    // message, even when the id is empty or unchanged. Only a non-empty id that
                    // differs from RtcManager's current car triggers switchCar, the change
                    // tracking (source "1" from car detail, otherwise "3") and, when needed,
                    // loading car info.
                    carId = extrasObj.optString("car_id");
                    RtcManager.getInstance().setChangedCarId(carId);
                    RtcManager.getInstance().setCarChanged(true);
                    if (!TextUtils.isEmpty(carId) && !carId.equals(RtcManager.getInstance().getCarId())) {//切换车源
                        RtcManager.getInstance().switchCar(carId);
                        RtcManager.getInstance().trackCarChange(RtcManager.getInstance().isFromCarDetail() ? "1" : "3", carId);
                        if (RtcManager.getInstance().needsCarInfo()) {
                            RtcManager.getInstance().loadCarInfo(carId);
                        }
                    }
                } else if ("request".equals(action)) {
                    // Only switch_type 1 opens full screen here. switchPending is passed with true
                    // as the last argument and is not cleared.
                    if (extrasObj.optInt("switch_type") == 1) {
                        hide();
                        RtcManager.getInstance().getVideoCallHelper().openFullScreen(carId, switchPending, true);
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onModeChanged(int newMode) {
    }

    @Override
    public void onReconnect() {
        // The flag stays set until a tap on the window or onChatMsgAdded clears it.
        switchPending = true;
    }
}
