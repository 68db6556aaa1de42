/*
 * Drives the floating small-window view of an ongoing video call. show looks up the float window
 * registered as video_talk_view and binds its child views. It then installs RtcCloudListenerImpl
 * on the manager's RTC room and lays out the views from the manager's talking flag and status
 * code. hide takes the window down and clears the shared FloatWindowStatusManager flag.
 * attachVideoView moves the remote video view into the bound container, so it needs show to have
 * run first. The listener turns room events into view changes, call timing and counters in
 * VideoCallManager, and ends the call on connection loss, remote exit or SDK error.
 */
package com.cylavik.videocall;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.statistic.track.monitor.VideoTalkConnectMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoCallFloatView {
    private static final String TAG = VideoCallFloatView.class.getSimpleName();
    private TXCloudVideoView videoView;
    private FrameLayout floatContainer;
    private TextView statusText;
    private SimpleDraweeView phoneImage;
    private ImageView backgroundView;
    private RtcVideoRoom rtcRoom;

    /**
     * floatContainer is bound only by show, so this needs show to have run. A view can have only
     * one parent, so the video view is detached from its current one before it is added at full
     * size. Passing null only clears the field.
     */
    public void attachVideoView(TXCloudVideoView videoView) {
        this.videoView = videoView;
        if (this.videoView != null && this.videoView.getParent() != null) {
            ((ViewGroup) this.videoView.getParent()).removeView(this.videoView);
        }
        if (this.videoView != null) {
            floatContainer.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The lookup result is used without a null check, so this needs the float window to exist;
     * show and hide test for it before calling.
     */
    public boolean isFloatShowing() {
        return FloatWindow.get("video_talk_view").isShowing();
    }

    /**
     * Does nothing if the float window has not been created. The views are taken from the window,
     * then the listener is installed before the views are updated and the window is shown, so room
     * events from then on reach this view.
     */
    public void show() {
        if (FloatWindow.get("video_talk_view") != null) {
            View rootView = FloatWindow.get("video_talk_view").getView();
            floatContainer = (FrameLayout) rootView.findViewById(R.id.videoContainer);
            statusText = (TextView) rootView.findViewById(R.id.tv_call);
            phoneImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_phone);
            backgroundView = (ImageView) rootView.findViewById(R.id.iv_big);
            rtcRoom = VideoCallManager.getInstance().getRtcRoom();
            if (rtcRoom != null) {
                rtcRoom.setRtcCloudListener(new RtcCloudListenerImpl());
            }
            updateViewByStatus();
            FloatWindow.get("video_talk_view").show();
            FloatWindowStatusManager.isShowing = true;
        }
    }

    /**
     * Picks one of three layouts. Talking with status code 0 shows the video container on the
     * white background. Talking with any other code shows the phone image instead. Not talking
     * shows only the status text. onUserVideoAvailable sets the code to 0 when remote video is
     * available and to 1 otherwise.
     */
    private void updateViewByStatus() {
        if (VideoCallManager.getInstance().isTalking()) {
            if (VideoCallManager.getInstance().getStatusCode() == 0) {
                phoneImage.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                floatContainer.setVisibility(View.VISIBLE);
                DLog.log(TAG, "updateViewByStatus1");
                backgroundView.setBackgroundResource(R.drawable.video_talk_white_big);
            } else {
                phoneImage.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                showPhoneImage();
                floatContainer.setVisibility(View.GONE);
                DLog.log(TAG, "updateViewByStatus2");
                backgroundView.setBackgroundResource(R.drawable.video_talk_big);
            }
        } else {
            phoneImage.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            floatContainer.setVisibility(View.GONE);
            DLog.log(TAG, "updateViewByStatus3");
            backgroundView.setBackgroundResource(R.drawable.video_talk_big);
        }
    }

    public void showPhoneImage() {
        // Builds a res-scheme URI whose path is the drawable's resource id, so the drawee loads
        // the bundled phone icon.
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.phone)).build();
        DraweeViewBindingAdapter.loadUri(phoneImage, uri);
    }

    /**
     * Handlers touch the views bound in show, and several use floatContainer and phoneImage
     * directly, so they need show to have bound them before room events arrive.
     */
    public class RtcCloudListenerImpl extends RtcCloudListener {
        @Override
        public void onEnterRoom(long elapsedTime) {
            // Nothing is updated when no room was found at show time. Otherwise entering the room
            // records the video start time, swaps the status text for the video container, cancels
            // the answer timeout and starts the elapsed timer.
            if (rtcRoom != null) {
                VideoCallManager.getInstance().showCallNotification();
                VideoCallManager.getInstance().setVideoStartTime(System.currentTimeMillis());
                floatContainer.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                phoneImage.setVisibility(View.GONE);
                VideoCallManager.getInstance().cancelTimeout();
                VideoCallManager.getInstance().startElapsedTimer();
                VideoCallManager.getInstance().reportWaitTime(System.currentTimeMillis());
                if (Common.getInstance().getCurrentActivity() != null) {
                    new VideoTalkConnectMonitorTrack(Common.getInstance().getCurrentActivity()).commit();
                }
            }
            DLog.log(TAG, "-onEnterRoom=" + elapsedTime);
        }

        @Override
        public void onExitRoom(int reason) {
            DLog.log(TAG, "-onExitRoom,reason=" + reason);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle bundle) {
            DLog.log(TAG, "-onWarning warningCode==" + warningCode + ";msg==" + warningMsg);
            // These three warning codes get the same handling: a toast and one increment of the
            // manager's block count. Other warnings are only logged.
            if (warningCode == 1101) {
                ToastUtil.showAction("网络不佳");
                VideoCallManager.getInstance().incrementBlockCount();
            } else if (warningCode == 5103) {
                ToastUtil.showAction("网络不佳");
                VideoCallManager.getInstance().incrementBlockCount();
            } else if (warningCode == 2105) {
                ToastUtil.showAction("网络不佳");
                VideoCallManager.getInstance().incrementBlockCount();
            }
        }

        @Override
        public void onConnectionLost() {
            ToastUtil.showAction("网络不佳，通话中断");
            // The message type depends on whether the manager reports being in the room: 5 if so
            // and 1 otherwise. onError makes the same choice before recording its error and
            // exiting.
            if (VideoCallManager.getInstance().isInRoom()) {
                VideoCallManager.getInstance().sendCallMessage(5, "");
            } else {
                VideoCallManager.getInstance().sendCallMessage(1, "");
            }
            VideoCallManager.getInstance().setErrorInfo("丢失连接", "", "connection lost");
            VideoCallManager.getInstance().exitCall();
        }

        @Override
        public void onUserEnter(String uid) {
            DLog.log(TAG, "-onUserEnter" + uid + "加入当前视频房间");
        }

        @Override
        public void onUserExit(String uid, int reason) {
            // Any remote user leaving ends the call; that user's remote view is stopped before the
            // manager exits.
            ToastUtil.showAction("对方已挂断，通话结束");
            DLog.log(TAG, "-onUserExit" + uid + "离开当前视频房间,reason==" + reason);
            if (rtcRoom != null) {
                rtcRoom.stopRemoteView(uid);
            }
            VideoCallManager.getInstance().setErrorInfo("销售挂断", "", "销售挂断");
            VideoCallManager.getInstance().exitCall();
        }

        @Override
        public void onUserVideoAvailable(String uid, boolean available) {
            DLog.log(TAG, "-onUserVideoAvailable userId==" + uid + ";available==" + available);
            // Connect time is recorded only while it is still 0, so later availability toggles
            // keep the first timestamp.
            if (VideoCallManager.getInstance().getConnectTime() == 0) {
                VideoCallManager.getInstance().setConnectTime(System.currentTimeMillis());
            }
            VideoCallManager.getInstance().setTalking(true);
            // The status code is set before the branches, so the updateViewByStatus call at the
            // end derives the same layout they apply.
            VideoCallManager.getInstance().setStatusCode(available ? 0 : 1);
            if (available) {
                if (rtcRoom != null) {
                    rtcRoom.setRemoteVideoFillMode(uid, true);
                    floatContainer.setVisibility(View.VISIBLE);
                    rtcRoom.startRemoteView(uid, videoView);
                    phoneImage.setVisibility(View.GONE);
                }
            } else {
                if (rtcRoom != null) {
                    rtcRoom.stopRemoteView(uid);
                    floatContainer.setVisibility(View.GONE);
                    phoneImage.setVisibility(View.VISIBLE);
                    showPhoneImage();
                }
            }
            DLog.log(TAG, "updateViewByStatus--" + available);
            updateViewByStatus();
        }

        @Override
        public void onFirstVideoFrame(String userId, int width, int height) {
            // Only the first frame that arrives while waiting for an answer is reported; clearing
            // the flag stops later frames from reporting again.
            if (VideoCallManager.getInstance().isWaitingForAnswer()) {
                VideoCallManager.getInstance().onFirstVideoFrame(System.currentTimeMillis());
                VideoCallManager.getInstance().setWaitingForAnswer(false);
            }
            DLog.log(TAG, "onFirstVideoFrame userId==" + userId + "；width=" + width + "；height==" + height);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            DLog.log(TAG, "-errCode=" + errCode + ",errMsg=" + errMsg);
            if (VideoCallManager.getInstance().isInRoom()) {
                VideoCallManager.getInstance().sendCallMessage(5, "");
            } else {
                VideoCallManager.getInstance().sendCallMessage(1, "");
            }
            VideoCallManager.getInstance().setErrorInfo("SDK错误", errCode + "", errMsg);
            VideoCallManager.getInstance().exitCall();
        }
    }

    /**
     * Does nothing if the window is missing or already hidden. The video view is removed from the
     * container, so a later attachVideoView finds it without this parent.
     */
    public void hide() {
        if (FloatWindow.get("video_talk_view") != null && isFloatShowing()) {
            FloatWindow.get("video_talk_view").hide();
            if (videoView != null) {
                floatContainer.removeView(videoView);
            }
            FloatWindowStatusManager.isShowing = false;
        }
    }
}
