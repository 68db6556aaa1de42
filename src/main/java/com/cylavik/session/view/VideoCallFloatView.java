/*
 * Runs a small floating desktop window, tagged "session_talk_view", that mirrors the call session
 * held by the SessionRtcManager singleton. The constructor builds and hides the window only once
 * and then binds its child views. showFloatWindow registers this object as the manager's state
 * callback, draws the waiting, audio or video layout and registers a phone-state receiver, which
 * hideFloatWindow unregisters. The RTC and chat-message callbacks then write state, tokens and
 * error info into the manager and either redraw the window or end the call through exitRoom.
 * Remote video arrives through attachRemoteView and is taken out of the container on hide.
 */
package com.cylavik.session.view;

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

import com.alibaba.fastjson.JSON;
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
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.session.SessionRtcManager;
import com.cylavik.session.SessionStateCallback;
import com.cylavik.session.model.ChatMsgEntityContent;
import com.cylavik.session.receiver.SessionStateReceiver;
import com.cylavik.util.VerifyHelper;
import com.cylavik.videocall.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * @NAME VideoCallFloatView
 * @DESCRIPTION 视频通话悬浮窗
 */

public class VideoCallFloatView implements SessionStateCallback {
  private static final String TAG = VideoCallFloatView.class.getSimpleName();
  private static final boolean DEBUG = DLog.DEBUG;

  private Context context;
  private ViewGroup floatView;
  private RtcVideoRoom rtcRoom;

  private TextView callText;
  private SimpleDraweeView phoneIcon;
  private FrameLayout videoContainer;
  private ImageView bigIcon;

  /**
   * Listens for phone-state broadcasts while the window is shown; registerPhoneStateReceiver
   * registers it and hideFloatWindow unregisters it.
   */
  private SessionStateReceiver phoneStateReceiver = new SessionStateReceiver(); ;

  /**
   * Set only after a successful registerReceiver and cleared after unregistering, so the receiver
   * is never unregistered while it is not registered; Android throws IllegalArgumentException in
   * that case.
   */
  private boolean receiverRegistered = false;

  /**
   * Clue id copied from the manager on each show and passed to openSessionDetail when the window
   * is tapped.
   */
  private String userId;

  /**
   * Set by onCallHangUp and cleared by onChatMessageSent or by a tap, so a tap tells
   * openSessionDetail whether a hang-up arrived since the last answer.
   */
  private boolean waitingAnswer = false;

  /**
   * Last value given to onUserMuteChanged; the two business-6 leave paths use it to choose between
   * switchToAudio and a plain tertiary-token reset.
   */
  private boolean remoteVideoAvailable;

  /**
   * Despite the names, these two fields hold the window's initial X and Y position rather than its
   * size.
   */
  private int floatWidth = 0;
  private int floatHeight = 0;

  /**
   * Video surface given by attachRemoteView; it is passed to startRemoteView when video becomes
   * available and taken out of the container on hide.
   */
  private TXCloudVideoView remoteVideoView;

  public VideoCallFloatView(Context context) {
    this.context = context;
    rtcRoom = SessionRtcManager.getInstance().getRtcRoom();
    calculateFloatSize();
    // Any instance that finds the tagged window already registered reuses it, so only the first
    // instance builds the window and every instance binds to the same views.
    if (FloatWindow.get("session_talk_view") == null) {
      View view = FloatViewUtil.inflateView(this.context.getApplicationContext(),
          R.layout.float_video_talk);
      FloatWindow
          .with(context)
          .setView(view)
          .setWidth(0, 0.245f)
          .setHeight(1, 0.245f)
          .setX(floatWidth)
          .setY(floatHeight)
          .setMoveType(3, ScreenUtil.dip2px(10f), ScreenUtil.dip2px(10f))
          .setDesktopShow(true).setTag("session_talk_view").build();
      // The window is created hidden and becomes visible only through showFloatWindow.
      FloatWindow.get("session_talk_view").hide();
    }

    // initViews looks the window up by tag, so it has to run after the block above has made sure
    // the window exists.
    initViews();
  }

  /**
   * Places the window near the bottom-right corner. For example, on a 1080 x 1920 screen where
   * dip2px(10f) returns 30, X = 1080 - 264.6 - 30 = 785.4, truncated to 785, and Y = 1920 - 470.4
   * - 470.4 = 979.2, truncated to 979.
   */
  private void calculateFloatSize() {
    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay();
    Point size = new Point();

    // The real size counts the screen areas covered by system decorations, and the plain size on
    // older APIs does not, so the offsets differ slightly between the two paths.
    if (Build.VERSION.SDK_INT >= 19) {
      display.getRealSize(size);
    } else {
      display.getSize(size);
    }

    int screenWidth = size.x;
    int screenHeight = size.y;

    // Taking off 0.245 of the width matches the 0.245 width fraction given to the window builder,
    // and the extra 10 dp keeps a margin from the right edge.
    floatWidth = (int) (screenWidth - screenWidth * 0.245
        - ScreenUtil.dip2px(10f));
    floatHeight = (int) (screenHeight - screenHeight * 0.245
        - screenHeight * 0.245);
  }

  private void initViews() {
    floatView = (ViewGroup) FloatWindow.get("session_talk_view").getView();
    videoContainer = (FrameLayout) floatView.findViewById(R.id.videoContainer);

    callText = (TextView) floatView.findViewById(R.id.tv_call);
    phoneIcon = (SimpleDraweeView) floatView.findViewById(R.id.iv_phone);
    bigIcon = (ImageView) floatView.findViewById(R.id.iv_big);

    // A tap hides the window and opens the session detail for the current clue id, carrying the
    // pending-answer flag.
    floatView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hideFloatWindow();
        SessionRtcManager.getInstance().getRtcHolder().openSessionDetail(userId,
            waitingAnswer);
        // The flag is cleared only after openSessionDetail has read it, so each hang-up is handed
        // over once.
        waitingAnswer = false;
      }
    });
  }

  /**
   * 由外部传入视频通话的画面
   *
   * @param videoView
   */
  public void attachRemoteView(TXCloudVideoView videoView) {
    this.remoteVideoView = videoView;

    // An Android view can have only one parent, so the surface is first detached from any earlier
    // container; otherwise addView would throw IllegalStateException.
    if (remoteVideoView != null && remoteVideoView.getParent() != null) {
      ((ViewGroup) remoteVideoView.getParent()).removeView(remoteVideoView);
    }
    if (remoteVideoView != null) {
      videoContainer.addView(remoteVideoView, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  /**
   * 是否显示
   */
  public boolean isFloatShowing() {
    // There is no null check here; hideFloatWindow calls this only after its own check that the
    // tagged window exists.
    return FloatWindow.get("session_talk_view").isShowing();
  }

  /**
   * 显示悬浮窗
   */
  public void showFloatWindow() {
    // Returns without doing anything if the shared window was never built.
    if (FloatWindow.get("session_talk_view") == null) {
      return;
    }
    // The clue id and room are re-read on every show because the manager may hold a new session
    // since the object was constructed.
    userId = SessionRtcManager.getInstance().getClueId();
    rtcRoom = SessionRtcManager.getInstance().getRtcRoom();
    // From here on the manager delivers call and chat callbacks to this object, and the handlers
    // below update the window.
    SessionRtcManager.getInstance().setStateCallback(this);

    updateViewByStatus();

    FloatWindow.get("session_talk_view").show();
    FloatWindowStatusManager.floatShowing = true;
    // Registration happens on every show, and the flag set inside lets hideFloatWindow undo it.
    registerPhoneStateReceiver();
  }

  /**
   * Picks one of three layouts from the manager's state. In a call with holder state 0 it shows
   * the video container; in a call with any other state it shows the phone icon; outside a call it
   * shows only the call text.
   */
  private void updateViewByStatus() {
    if (SessionRtcManager.getInstance().isInCall()) { // 通话中
      if (SessionRtcManager.getInstance().getRtcHolder().getState() == 0) { // 视频通话
        phoneIcon.setVisibility(View.GONE);
        callText.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        bigIcon.setBackgroundResource(R.drawable.video_talk_white_big);
        if (DEBUG)
          Log.i(TAG,
              "updateViewByStatus, SessionRtcManager.VideoRtcHolder.VIDEO");
      } else { // 音频通话
        phoneIcon.setVisibility(View.VISIBLE);
        callText.setVisibility(View.GONE);
        loadPhoneIcon();
        videoContainer.setVisibility(View.GONE);
        bigIcon.setBackgroundResource(R.drawable.video_talk_big);
        if (DEBUG)
          Log.i(TAG,
              "updateViewByStatus, SessionRtcManager.VideoRtcHolder.AUDIO");
      }
    } else { // 等待接听
      phoneIcon.setVisibility(View.GONE);
      callText.setVisibility(View.VISIBLE);
      videoContainer.setVisibility(View.GONE);
      bigIcon.setBackgroundResource(R.drawable.video_talk_big);
      if (DEBUG)
        Log.i(TAG, "updateViewByStatus3");
    }
  }

  public void loadPhoneIcon() {
    // Builds a "res" URI whose path is the drawable's numeric id, which lets the drawee view load
    // a local resource the same way it loads a remote image.
    Uri uri = new Uri.Builder()
        .scheme("res")
        .path(
            String.valueOf(R.drawable.phone))
        .build();
    DraweeViewBindingAdapter.loadUri(phoneIcon, uri);
  }

  /**
   * 隐藏悬浮窗
   */
  public void hideFloatWindow() {
    if (FloatWindow.get("session_talk_view") == null) {
      return;
    }
    // Nothing happens when the window is already hidden, so calling this twice does not remove
    // views or unregister the receiver twice.
    if (isFloatShowing()) {
      FloatWindow.get("session_talk_view").hide();
      if (remoteVideoView != null) {
        videoContainer.removeView(remoteVideoView);
      }
      FloatWindowStatusManager.floatShowing = false;
      // The registration flag guards the unregister call, so a hide that follows a failed or
      // skipped registration does not throw.
      if (context != null && phoneStateReceiver != null && receiverRegistered) {
        context.unregisterReceiver(phoneStateReceiver);
        receiverRegistered = false;
      }
    }
  }

  @Override
  public void onCallTimeUpdated(long time) {

    // All of the connect handling runs only when a room was obtained, and only the log line runs
    // without one. The call start time is recorded just before the duration timer starts.
    if (rtcRoom != null) {
      // 展示sdk中连接成功回调
      ToastUtil.showAction(
          context.getResources()
              .getString(R.string.session_sale_connected_tips));
      SessionRtcManager.getInstance().getRtcHolder().showCallNotification();
      SessionRtcManager.getInstance().getRtcHolder()
          .setCallStartMs(System.currentTimeMillis());
      videoContainer.setVisibility(View.VISIBLE);
      callText.setVisibility(View.GONE);
      phoneIcon.setVisibility(View.GONE);

      // 进行通话计时
      SessionRtcManager.getInstance().cancelTimeout();
      SessionRtcManager.getInstance().startDurationTimer();

      // 上报连接等待耗时
      SessionRtcManager.getInstance().getRtcHolder()
          .reportCallWait(System.currentTimeMillis());
    }
    if (DEBUG) {
      Log.i(TAG, "onEnterRoom=" + time);
    }
  }

  @Override
  public void onCallDurationTick(long s) {

  }

  @Override
  public void onCallStateChanged(int reason) {
    if (DEBUG) {
      Log.i(TAG, "onExitRoom, reason=" + reason);
    }
  }

  @Override
  public void onCallEvent(int code, String msg, Bundle bundle) {
    if (DEBUG)
      Log.w(TAG, "onWarning warningCode : " + code + ", msg : " + msg);
    // Only these three codes count as a poor network: each shows a toast and increments the
    // manager's block count, and every other code is only logged.
    if (code == 1101
        || code == 5103
        || code == 2105) {
      ToastUtil.showAction("网络不佳");
      SessionRtcManager.getInstance().incrementBlockCount();
    }
  }

  @Override
  public void onCallConnected() {
    // Whatever the name says, this handler treats the event as a lost connection and always ends
    // the call.
    ToastUtil.showAction("网络不佳，通话中断");

    // Sends message type 5 if the room was already entered and type 1 if it was not, before the
    // error info is recorded and the room is left.
    if (SessionRtcManager.getInstance().isEnteredRoom()) {
      SessionRtcManager.getInstance().sendTypeMsg(5,
          "");
    } else {
      SessionRtcManager.getInstance().sendTypeMsg(1, "");
    }

    SessionRtcManager.getInstance()
        .setErrorInfo("丢失连接", "",
            "网络不佳，通话中断");
    SessionRtcManager.getInstance().exitRoom();
  }

  @Override
  public void onNetworkQualityChanged(int quality) {
  }

  @Override
  public void onUserJoined(String userId) {
    if (DEBUG) {
      Log.i(TAG, "onUserEnter, userId : " + userId + " 加入当前视频房间");
    }
  }

  @Override
  public void onUserStatusChanged(String userId, int reason) {
    if (DEBUG)
      Log.w(TAG,
          "onUserExit, userId : " + userId + ", 离开当前视频房间, reason : "
              + reason);
    // A leave by the business-6 sender does not end the call: the small window is deactivated, and
    // the view falls back to audio if video had been flowing, otherwise only the tertiary token is
    // reset. An empty user id skips this branch and ends the call.
    if (!TextUtils.isEmpty(userId) && userId
        .equals(SessionRtcManager.getInstance().getBiz6SenderId())) {
      SessionRtcManager.getInstance().getRtcHolder()
          .setSmallWindowActive(false);
      if (remoteVideoAvailable) {
        switchToAudio(SessionRtcManager.getInstance().getBiz6SenderId());
      } else {
        final String text = SessionRtcManager.getInstance()
            .getWaitingTipPrimary();
        SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(text);
      }
      return;
    }
    // Any other participant leaving counts as the salesperson hanging up: the remote view is
    // stopped, error info is recorded and the room is left.
    ToastUtil.showAction(
        context.getResources().getString(R.string.session_sale_hangup_tips));
    if (rtcRoom != null) {
      rtcRoom.stopRemoteView(userId);
    }

    SessionRtcManager.getInstance().setErrorInfo("销售挂断", "",
        "销售挂断");
    SessionRtcManager.getInstance().exitRoom();
  }

  @Override
  public void onUserMuteChanged(String userId, boolean mute) {

    if (DEBUG) {
      Log.i(TAG, "onUserVideoAvailable userId : " + userId
          + ", available : " + mute);
    }

    // A connect start time of 0 means it was never set, so only the first call of this handler
    // records it.
    if (SessionRtcManager.getInstance().getConnectStartMs() == 0) {
      SessionRtcManager.getInstance().setConnectStartMs(System.currentTimeMillis());
    }

    // The flag acts as "video available": true puts the holder in state 0 (video) and false puts
    // it in state 1 (audio).
    remoteVideoAvailable = mute;

    SessionRtcManager.getInstance().setInCall(true);
    SessionRtcManager.getInstance().getRtcHolder().setState(mute ? 0 : 1);
    if (mute) {
      if (rtcRoom != null) {
        ToastUtil.showAction(
            context.getResources()
                .getString(R.string.session_open_video_tips));
        rtcRoom.setRemoteVideoFillMode(userId, true);
        videoContainer.setVisibility(View.VISIBLE);
        if (remoteVideoView != null) {
          // Rendering starts only if a surface was attached; otherwise the container is shown
          // empty.
          rtcRoom.startRemoteView(userId, remoteVideoView);
        }
        phoneIcon.setVisibility(View.GONE);
      }
    } else {
      if (rtcRoom != null) {
        ToastUtil.showAction(
            context.getResources()
                .getString(R.string.session_open_audio_tips));
        final String text = SessionRtcManager.getInstance()
            .getWaitingTipPrimary();
        SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(text);
        rtcRoom.stopRemoteView(userId);
        videoContainer.setVisibility(View.GONE);
        phoneIcon.setVisibility(View.VISIBLE);
        loadPhoneIcon();
      }
    }

    // Because in-call was just set true, this applies the video or audio layout that matches the
    // state written above.
    updateViewByStatus();
  }

  @Override
  public void onUserLeft(String s) {
    if (DEBUG)
      Log.i(TAG, "onFirstAudioFrame, userId : " + s);
  }

  @Override
  public void onUserNetworkChanged(String userId, int width, int height) {

    if (DEBUG) {
      Log.i(TAG, "onFirstVideoFrame userId : " + userId + ", width : "
          + width
          + ", height : " + height);
    }

    // The float-enabled flag is cleared right after the report, so the first-frame time is
    // reported at most once until something sets the flag again.
    if (SessionRtcManager.getInstance().getRtcHolder().isFloatEnabled()) {
      // 上报首帧视频时间
      SessionRtcManager.getInstance().getRtcHolder()
          .reportFirstVideoFrame(System.currentTimeMillis());
      SessionRtcManager.getInstance().getRtcHolder().setFloatEnabled(false);
    }
  }

  @Override
  public void onCallHangUp() {
    // Only this flag changes; the next tap on the window passes it on and clears it.
    waitingAnswer = true;
  }

  @Override
  public void onCallError(int errCode, String errMsg, Bundle extraInfo) {
    if (DEBUG)
      Log.w(TAG, "errCode=" + errCode + ",errMsg=" + errMsg);
    // Handles the error like a lost connection: message type 5 or 1 depending on whether the room
    // was entered, then error info carrying the numeric code as text, then exitRoom.
    if (SessionRtcManager.getInstance().isEnteredRoom()) {
      SessionRtcManager.getInstance().sendTypeMsg(5,
          "");
    } else {
      SessionRtcManager.getInstance().sendTypeMsg(1, "");
    }
    SessionRtcManager.getInstance().setErrorInfo("SDK错误",
        errCode + "", "其它");
    SessionRtcManager.getInstance().exitRoom();
  }

  @Override
  public void onChatMessageReceived(ChatMsgEntity entity) {
    // Messages that fail the entity check are dropped before their JSON content is parsed.
    if (!VerifyHelper.checkEntity(TAG, "onReceiveBizMessageMsg", entity,
        false)) {
      return;
    }
    String extraContent = entity.getContent();

    if (!TextUtils.isEmpty(extraContent)) {
      ChatMsgEntityContent msgContent = JSON
          .parseObject(extraContent, ChatMsgEntityContent.class);
      if (msgContent != null) {
        if (entity.getBusiness() == 5) {
          final SessionRtcManager manager = SessionRtcManager
              .getInstance();
          // Only business-5 messages are handled, and the three branches are exclusive: car-place
          // resets the tertiary token, video-play stores the trimmed URL and clears network-lost,
          // and check records the progress.
          if (msgContent.isCarPlace()) {
            manager.getRtcHolder()
                .setTertiaryToken(
                    manager.getWaitingTipSecondary());
          } else if (msgContent.isVideoPlay()) { // 播放销售端视频
            if (DEBUG)
              Log.d("Float.SaleVideoProgress",
                  "Start play sale's video.");
            manager.setLastCallId(msgContent.getTrimmedVideoUrl());
            manager.setNetworkLost(false);
          } else if (msgContent.isCheck()
              && !manager.isNetworkLost()
              && !TextUtils
              .isEmpty(manager.getLastCallId())) {
            // A check message counts only after a video-play message has stored a non-empty last
            // call id and while the network is not marked lost; the progress value is in seconds.
            int saleVideoProgress = msgContent.extras.videoProgress;
            manager.setCallLevel(saleVideoProgress);
            if (DEBUG)
              Log.i("Float.SaleVideoProgress",
                  "saleVideoProgress : " + saleVideoProgress + "s");
          }
        }
      }
    }
  }

  @Override
  public void onChatMessageSent(ChatMsgEntity entity) {
    if (!VerifyHelper
        .checkEntity(TAG, "onReceiveAnswerMsg", entity, false)) {
      return;
    }

    // enterRoom runs before the content is parsed, so the room is entered even if the content is
    // empty or does not parse.
    waitingAnswer = false;

    SessionRtcManager.getInstance().getRtcHolder().showCallNotification();

    SessionRtcManager.getInstance().enterRoom();

    String extraContent = entity.getContent();
    if (!TextUtils.isEmpty(extraContent)) {
      ChatMsgEntityContent msgContent = JSON
          .parseObject(extraContent, ChatMsgEntityContent.class);
      if (msgContent != null) {
        Activity activity = Common.getInstance().getCurrentActivity();
        if (entity.getBusiness() == 5) {
          // Business 5 fills the primary token with the sales name, shows the primary waiting tip
          // and turns on recording; tracking is sent with role "1" only when a current activity
          // exists.
          SessionRtcManager.getInstance().getRtcHolder()
              .setPrimaryToken(msgContent.salesName);
          final String text = SessionRtcManager.getInstance()
              .getWaitingTipPrimary();
          SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(text);
          SessionRtcManager.getInstance().setRecording(true);

          if (activity != null) {
            new SessionTalkAnswerMonitorTrack(activity)
                .putParam("role", "1").commit();
          }
        } else if (entity.getBusiness() == 6) {
          // Business 6 activates the small window, fills the secondary token with the sales name
          // and shows the secondary waiting tip; tracking is sent with role "2".
          SessionRtcManager.getInstance().getRtcHolder()
              .setSmallWindowActive(true);
          SessionRtcManager.getInstance().getRtcHolder()
              .setSecondaryToken(msgContent.salesName);
          final String text = SessionRtcManager.getInstance()
              .getWaitingTipSecondary();
          SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(text);

          if (activity != null) {
            new SessionTalkAnswerMonitorTrack(activity)
                .putParam("role", "2").commit();
          }
        }
      }
    }
  }

  @Override
  public void onChatMessageFailed(ChatMsgEntity entity) {
    if (!VerifyHelper.checkEntity(TAG, "onReceiveHangUpMsg", entity, true)) {
      return;
    }

    // Business 6 is handled like the business-6 sender leaving in onUserStatusChanged, and the
    // call continues.
    if (entity.getBusiness() == 6) {
      SessionRtcManager.getInstance().getRtcHolder()
          .setSmallWindowActive(false);
      if (remoteVideoAvailable) {
        switchToAudio(SessionRtcManager.getInstance().getBiz6SenderId());
      } else {
        final String text = SessionRtcManager.getInstance()
            .getWaitingTipPrimary();
        SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(text);
      }
      return;
    }

    // Any other business ends the call as a hang-up; unlike onUserStatusChanged, no remote view is
    // stopped here.
    ToastUtil.showAction(
        context.getResources().getString(R.string.session_sale_hangup_tips));

    SessionRtcManager.getInstance().setErrorInfo("销售挂断", "",
        "销售挂断");
    SessionRtcManager.getInstance().exitRoom();
  }

  @Override
  public void onChatMessageRead(ChatMsgEntity entity) {
    if (!VerifyHelper
        .checkEntity(TAG, "onReceiveTimeoutCancelMsg", entity, true)) {
      return;
    }

    // Business 5 ends the call with a timeout-cancel reason and no toast, business 6 only
    // deactivates the small window, and other business values are ignored.
    if (entity.getBusiness() == 5) {
      SessionRtcManager.getInstance().setErrorInfo("销售在忙", "",
          "超时取消");
      SessionRtcManager.getInstance().exitRoom();
    } else if (entity.getBusiness() == 6) {
      SessionRtcManager.getInstance().getRtcHolder()
          .setSmallWindowActive(false);
    }
  }

  @Override
  public void onChatMessageDeleted(ChatMsgEntity entity) {
    if (!VerifyHelper
        .checkEntity(TAG, "onReceiveRejectMsg", entity, true)) {
      return;
    }
    // Business 5 shows the busy toast and ends the call with a rejected reason; business 6 only
    // deactivates the small window.
    if (entity.getBusiness() == 5) {
      ToastUtil.showAction(
          context.getResources()
              .getString(R.string.session_sale_busy_tips));
      SessionRtcManager.getInstance().setErrorInfo("销售挂断", "",
          "销售拒接");
      SessionRtcManager.getInstance().exitRoom();
    } else if (entity.getBusiness() == 6) {
      SessionRtcManager.getInstance().getRtcHolder()
          .setSmallWindowActive(false);
    }
  }

  @Override
  public void onChatMessageRevoked(ChatMsgEntity entity) {
    if (!VerifyHelper.checkEntity(TAG, "onReceiveBusyMsg", entity, true)) {
      return;
    }
    // Same pattern as the handlers above, but the recorded reason is "busy".
    if (entity.getBusiness() == 5) {
      ToastUtil.showAction(
          context.getResources()
              .getString(R.string.session_sale_busy_tips));
      SessionRtcManager.getInstance().setErrorInfo("销售在忙", "",
          "销售在忙");
      SessionRtcManager.getInstance().exitRoom();
    } else if (entity.getBusiness() == 6) {
      SessionRtcManager.getInstance().getRtcHolder()
          .setSmallWindowActive(false);
    }
  }

  @Override
  public void onChatMessageRetried(ChatMsgEntity entity) {
    if (!VerifyHelper
        .checkEntity(TAG, "onReceiveOnCallingMsg", entity, true)) {
      return;
    }
    // Same pattern again, with the calling toast and an "in another call" reason.
    if (entity.getBusiness() == 5) {
      ToastUtil.showAction(
          context.getResources()
              .getString(R.string.session_sale_calling_tips));
      SessionRtcManager.getInstance().setErrorInfo("销售在忙", "",
          "销售通话中");
      SessionRtcManager.getInstance().exitRoom();
    } else if (entity.getBusiness() == 6) {
      SessionRtcManager.getInstance().getRtcHolder()
          .setSmallWindowActive(false);
    }
  }

  /**
   * Forces the audio layout: marks the call active, sets holder state 1, resets the tertiary token
   * and redraws. It stops the remote view through the manager's room rather than the cached field.
   */
  private void switchToAudio(final String peerId) {
    ToastUtil.showAction(
        context.getResources()
            .getString(R.string.session_open_audio_tips));
    SessionRtcManager.getInstance().setInCall(true);
    SessionRtcManager.getInstance().getRtcHolder().setState(1);
    final String text = SessionRtcManager.getInstance()
        .getWaitingTipPrimary();
    SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(text);
    // An empty peer id skips only the stop; the switch to audio still happens.
    if (!TextUtils.isEmpty(peerId)) {
      SessionRtcManager.getInstance().getRtcRoom().stopRemoteView(peerId);
    }
    updateViewByStatus();
  }

  private void registerPhoneStateReceiver() {
    if (context != null && phoneStateReceiver != null) {
      // Android 端的来电监听
      IntentFilter filter = new IntentFilter();
      // This is the standard phone-state-changed action; Android delivers it only if the app holds
      // the phone-state read permission.
      filter.addAction("android.intent.action.PHONE_STATE");
      context.registerReceiver(phoneStateReceiver, filter);
      receiverRegistered = true;
    }
  }
}
