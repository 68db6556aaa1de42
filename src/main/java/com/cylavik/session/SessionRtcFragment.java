/*
 * Runs the call screen of a session call. It binds shared call state held by the SessionRtcManager
 * singleton to a data-binding layout, and it plays welcome, car and sale videos in two players:
 * remoteVideo and localVideoShadow. When isSessionActive is false, it sends a new call request and
 * shows a fresh countdown. When it is true, it rebuilds the view from values that
 * saveLocalVideoState wrote into the manager before the float window opened. RTC room callbacks
 * and chat messages tagged with business 5 or 6 update the manager and the views, and terminal
 * cases record error info and call exitRoom. EventBus handlers for login and detail refresh run on
 * the main thread.
 */
package com.cylavik.session;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionRecordMonitorTrack;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionTalkAnswerMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.session.event.RtcDetailReqEvent;
import com.cylavik.session.model.ChatMsgEntityContent;
import com.cylavik.session.util.FloatPermissionHelper;
import com.cylavik.session.util.TrackHelper;
import com.cylavik.util.VerifyHelper;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.FragmentSessionTalkBinding;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SessionRtcFragment extends BaseRtcFragment {

    private static final String TAG = SessionRtcFragment.class.getSimpleName();

    /**
     * Gates every Log call in this class, so with it false the debug lines cost nothing beyond the
     * check.
     */
    private static final boolean DEBUG = DLog.a;

    /**
     * Assigned in createContentView. The null checks on it elsewhere guard code that may run
     * before the view exists.
     */
    private FragmentSessionTalkBinding binding;

    /**
     * Read from the "car_type" argument, pushed to the manager, and attached as "cartype" to the
     * page-load and record tracks.
     */
    private String carType;

    /**
     * Makes the show track in onNetworkQualityChanged fire only the first time the countdown
     * reaches 0 for this fragment instance.
     */
    private boolean hasTrackedConnected;

    /**
     * URL of the sale video playing in remoteVideo. Empty or null means none is showing. The end
     * listener resets it to "" so its end handling runs once, and showSaleVideo copies it into the
     * manager through setLastCallId.
     */
    private String saleVideoUrl;

    /**
     * True once the sale video has played to its end. A sale video counts as showing only while
     * this is false and saleVideoUrl is non-empty. The value is mirrored in the manager through
     * setNetworkLost.
     */
    private boolean saleVideoPlayEnd;

    /**
     * Start position for a resumed sale video, restored from the manager's getCallLevel in
     * updateViewByStatus.
     */
    private int saleVideoProgress;

    /**
     * Holds the last muted flag passed to onUserMuteChanged. When it is true, a business 6 exit or
     * hang-up goes through switchToAudioOnly instead of only unflipping the camera.
     */
    private boolean remoteVideoAvailable;

    /**
     * 其余初始化工作，在页面初始化后进行
     */
    @Override
    public void safeCreate(Bundle savedInstanceState) {
        // Base setup runs first, so rtcViewModel, dialogManager and clueId are already available
        // to the steps below.
        super.safeCreate(savedInstanceState);
        // Registers this fragment as the manager's current call screen before any request is sent.
        SessionRtcManager.getInstance().setCallActivity(this);
        // Registers the detail observer. It returns without doing anything when rtcViewModel is
        // null.
        loadSessionDetail();
        SessionCallActivity activity = canGoBack();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The tip dialog is shown only when the caller passed is_need_show_tip_dialog as true.
            if (bundle.getBoolean("is_need_show_tip_dialog")) {
                dialogManager.a(activity);
            }
            carType = bundle.getString("car_type");
            SessionRtcManager.getInstance().setCarType(carType);
            if (DEBUG) {
                Log.d(TAG, "mCarType value : " + carType);
            }
        }
        // Business 5 is set only on the path where isSessionActive is false.
        if (!isSessionActive()) {
            SessionRtcManager.getInstance().setBusiness(5);

        }
        // A new call request goes out when isSessionActive is false, or when this screen's clueId
        // is non-empty and differs from the clue the manager already holds. Otherwise the cached
        // detail is reused.
        if (!isSessionActive() || (!TextUtils.isEmpty(clueId)
                && !clueId.equals(SessionRtcManager.getInstance().getClueId()))) {
            // talking becomes true only when both clues are non-empty and different. For example,
            // manager clue "A" and screen clue "B" give true, which makes loadSessionDetail toast
            // the switch on success and clear the detail on failure. An empty manager clue gives
            // false.
            SessionRtcManager.getInstance().setTalking(
                    !TextUtils.isEmpty(SessionRtcManager.getInstance().getClueId())
                            && !TextUtils.isEmpty(clueId)
                            && !clueId.equals(SessionRtcManager.getInstance().getClueId()));
            // The new clue is stored before the request, so a later screen with the same clue
            // takes the reuse branch.
            SessionRtcManager.getInstance().setClueId(clueId);
            sendCallRequest("4", clueId);
        } else {
            // Reuse path: binding is usually still null here, so createContentView binds the same
            // cached detail again.
            rtcDetail = SessionRtcManager.getInstance().getRtcDetail();
            if (binding != null && rtcDetail != null) {
                binding.setSessionModel(rtcDetail.video);
            }
        }
        // If this check fails, the call below passes LoginSourceConfig.bc. The LoginEvent handler
        // further down reacts only to that source and then repeats requestRecordPermission and
        // scheduleSessionLoad.
        if (Common.getInstance().getService(UserService.class).d().a()) {
            requestRecordPermission();
        } else {
            Common.getInstance().getService(UserService.class).a(getCurrentActivity(),
                    UserService.LoginSourceConfig.bc);
        }
        // Runs on both branches. reportSessionLoaded repeats the same UserService check before
        // sending anything.
        scheduleSessionLoad();
    }


    /**
     * 页面构建
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework attaches the returned root itself.
        binding = FragmentSessionTalkBinding.inflate(inflater, viewGroup, false);
        binding.setClickListener(this);
        if (getArguments() != null) {
            // Restores the labels from the "call_duration" and "countdown_time" arguments through
            // the same callbacks used for live updates. A missing countdown_time reads as 0, which
            // takes the zero branch of onNetworkQualityChanged.
            onCallDurationTick(getArguments().getLong("call_duration"));
            onNetworkQualityChanged(getArguments().getInt("countdown_time"));
        }
        // The video view lives in the manager's holder so it can move between screens. A View can
        // have only one parent, so it is detached from any old parent before it is added here.
        videoView = SessionRtcManager.getInstance().getRtcHolder().getVideoView();
        rtcDetail = SessionRtcManager.getInstance().getRtcDetail();
        if (binding != null && rtcDetail != null) {
            binding.setSessionModel(rtcDetail.video);
        }
        // Sizes the players and installs their listeners before updateViewByStatus can start any
        // playback.
        initVideoPlayers();
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        if (videoView != null) {
            // -1 by -1 is MATCH_PARENT in both directions, so the RTC view fills overlayFrame.
            binding.overlayFrame.addView(videoView, new ViewGroup.LayoutParams(-1, -1));
        }
        if (isSessionActive()) {
            updateViewByStatus();
        } else {
            // Initial countdown label. onNetworkQualityChanged later rewrites it as "<n>s".
            binding.statusText.setText("30s");
            binding.setAudioMuted(false);
            binding.setSpeakerOn(false);
            binding.setVideoMuted(false);
            binding.hintText.setVisibility(View.GONE);
        }
        trackPageShow();
        return binding.getRoot();
    }

    /**
     * 进入页面并展示后执行
     */
    @Override
    public void safeStart() {
        super.safeStart();
        // Page-load track tagged with the car type, sent each time the fragment starts.
        DefaultPageLoadTrack track = new DefaultPageLoadTrack(PageType.SESSION_TALK, this);
        track.a("cartype", carType).d();
    }


    /**
     * Observes the detail request. Status -1 is a failure, 2 is a success, and any other status is
     * ignored. A successful detail is cached in the manager and announced with RtcDetailReqEvent,
     * which onEventMainThread handles.
     */
    private void loadSessionDetail() {
        if (rtcViewModel == null) {
            return;
        }
        rtcViewModel.a(
                new BaseObserver<Resource<Model<RtcDetailModel>>>() {
                    @Override
                    protected void onValue(Resource<Model<RtcDetailModel>> value) {
                        SessionRtcManager rtcManager = SessionRtcManager.getInstance();
                        switch (value.a) {
                            case -1:
                                if (DEBUG) {
                                    Log.w(TAG, "getSessionDetailData failed.");
                                }
                                // A failure without a car-source switch is recorded as error info.
                                // During a switch, the cached detail is cleared instead and the
                                // event is posted, so listeners re-read the now null detail.
                                if (!rtcManager.isTalking()) {
                                    rtcManager.setErrorInfo("接口失败", "", "其他");
                                } else {
                                    rtcManager.setRtcDetail((RtcDetailModel) null);
                                    EventBusService.getInstance().post(new RtcDetailReqEvent());
                                }
                                // Capacity 4 holds the three reported fields without resizing.
                                Map<String, String> map = new HashMap<>(4);
                                map.put("code", "" + value.b);
                                map.put("status", "" + value.a);
                                map.put("message", value.c);
                                SentryTrack.trackEvent("getSessionDetailData failed",
                                        "ThreeSessionScene", map);
                                break;

                            case 2:
                                if (DEBUG) {
                                    Log.i(TAG, "getSessionDetailData success, isFromCarChange : "
                                            + rtcManager.isTalking());
                                }
                                // The success toast appears only when the request was a car-source
                                // switch, as set by setTalking in safeCreate.
                                if (rtcManager.isTalking()) {
                                    ToastUtil.showAction("切换车源成功");
                                }
                                // A success with an empty payload stores nothing and posts no
                                // event, so the old detail stays in place.
                                if (value.d != null && value.d.data != null) {
                                    rtcManager.setRtcDetail(value.d.data);
                                    EventBusService.getInstance().post(new RtcDetailReqEvent());
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Does nothing when rtcViewModel is null. safeCreate calls it with type "4" and the clue id.
     */
    public void sendCallRequest(String type, String biz) {
        if (rtcViewModel != null) {
            rtcViewModel.a(type, biz);
        }
    }

    /**
     * Fires both page-exposure tracks each time the view is built.
     */
    private void trackPageShow() {
        TrackHelper.showTrack("901577071485");
        TrackHelper.showTrack("901577071484");
    }


    /**
     * Rebuilds the views from manager state. In-call with holder state 0 counts as a video call:
     * the control bar is hidden, the speaker button shows, and nothing is played locally. In-call
     * with state 1 shows the hint and control bar, then plays either the car preview or the
     * resumed welcome or car video.
     */
    private void updateViewByStatus() {
        boolean isInCall = SessionRtcManager.getInstance().isInCall();
        int callType = SessionRtcManager.getInstance().getRtcHolder().getState();
        binding.setVideoMuted(isInCall);
        boolean isVideoCall = isInCall && callType == 0;
        // isVideoCall already requires isInCall, so the speaker is on only in a video call.
        binding.setSpeakerOn(isVideoCall); // 通话中，对端开着视频默认开启扬声器
        SessionRtcManager.VideoRtcHolder holder = SessionRtcManager.getInstance().getRtcHolder();
        if (holder != null) {
            binding.setSessionTitle(holder.getPrimaryToken());
            binding.setDealerName(holder.getSecondaryToken());
            binding.setCameraFlipped(holder.isSmallWindowActive());
            binding.hintText.setText(holder.getTertiaryToken());
        }
        // The hint shows only in a non-video call. Out of a call it stays hidden even though its
        // text was set above.
        binding.hintText.setVisibility(isInCall && !isVideoCall ? View.VISIBLE : View.GONE);
        binding.controlBar.setVisibility(isVideoCall ? View.INVISIBLE : View.VISIBLE);
        binding.speakerButton.setVisibility(isVideoCall ? View.VISIBLE : View.INVISIBLE);
        boolean isRecording = SessionRtcManager.getInstance().isRecording();
        // Muted first, so any video started below plays silently unless playWelcomeOrCarVideo
        // unmutes the welcome clip.
        binding.remoteVideo.setMutePlay(true);
        binding.setScreenShared(isRecording);
        // Sale-video state comes back from manager fields that showSaleVideo and the end listener
        // write: isNetworkLost holds the ended flag and getLastCallId the URL.
        saleVideoPlayEnd = SessionRtcManager.getInstance().isNetworkLost();
        saleVideoProgress = SessionRtcManager.getInstance().getCallLevel();
        saleVideoUrl = SessionRtcManager.getInstance().getLastCallId();
        binding.remoteVideo
                .setVideoFirstPlayEnd(SessionRtcManager.getInstance().isCallerFlag());

        if (!isVideoCall) {
            // isRecording holds binding.isLocalVisible() as saved by saveLocalVideoState, so a
            // visible local preview resumes as the car preview.
            if (isRecording) {
                playCarVideoPreview();
            } else {
                playWelcomeOrCarVideo();
            }
        }

        if (DEBUG) {
            Log.d("SaleVideoProgress",
                    "updateViewByStatus" + ", mSaleVideoPlayEnd : "
                            + saleVideoPlayEnd + ", mSaleVideoProgress : " + saleVideoProgress
                            + ", mSaleVideoUrl : " + saleVideoUrl + ", mUserVideoFirstPlayEnd : "
                            + SessionRtcManager.getInstance()
                            .isCallerFlag());
        }
        // A sale video that was mid-play is resumed at its saved position. Passing true suppresses
        // the start toast in showSaleVideoTip.
        if (!saleVideoPlayEnd
                && !TextUtils.isEmpty(saleVideoUrl)) {
            binding.localVideoShadow.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
            showSaleVideo(saleVideoUrl,
                    saleVideoProgress,
                    true);
        }
        if (DEBUG) {
            Log.d(TAG, "callType=" + callType);
        }
    }


    /**
     * 点击事件，在添加OnClickListener后自行处理逻辑
     */
    @Override
    public boolean onSafeClick(View view) {

        // Each branch falls through to super.onSafeClick, so the base class still sees every
        // click.
        int id = view.getId();

        if (id == R.id.ll_small) {
            // Saving state and opening the float window happen only after FloatPermissionHelper
            // runs its callback.
            FloatPermissionHelper.checkFloatPermission(getCurrentActivity(), () ->
                    saveLocalVideoState());
        } else if (id == R.id.ll_close) {
            dialogManager.b(canGoBack());
            TrackHelper.clickTrack("901577071485");
        } else if (id == R.id.ll_promote_sell) {
            ToastUtil.showAction(getResources2().getString(R.string.session_urge_sale_tips));
            // Resetting before starting makes a repeat press restart the countdown instead of
            // stacking a second one.
            SessionRtcManager.getInstance().resetCountdown();
            // Clears the audio-muted binding that onNetworkQualityChanged sets when the countdown
            // reaches 0.
            binding.setAudioMuted(false);
            SessionRtcManager.getInstance().startCountdown();
            TrackHelper.clickTrack("901577071478");
        }
        return super.onSafeClick(view);
    }

    /**
     * Saves player state into manager fields that playWelcomeOrCarVideo and updateViewByStatus
     * read back after the screen is rebuilt. roomIdStr holds the playing URL, durationSec the play
     * progress, and recording whether the local preview is visible. Then the float window is shown
     * and the click is tracked.
     */
    private void saveLocalVideoState() {
        SessionRtcManager rtcManager = SessionRtcManager.getInstance();


        rtcManager.setRoomIdStr(binding.remoteVideo.getUrl());
        rtcManager.setDurationSec(binding.remoteVideo.getPlayProgress());
        // autoAnswer is true only when b() and e() both return false. playWelcomeOrCarVideo reads
        // it to decide whether to schedule playLocalVideo.
        rtcManager.setAutoAnswer(!binding.remoteVideo.b() && !binding
                .remoteVideo.e());
        if (DEBUG) {
            Log.i("LocalVideoView", "set progress=" + binding.remoteVideo.getPlayProgress());
        }
        rtcManager.setRecording(binding.isLocalVisible());
        rtcManager.getRtcHolder().showFloatWindow();
        // The track sends state "2" while calling. Otherwise it sends "1" with the current network
        // state.
        if (rtcManager.isCalling()) {
            TrackHelper.clickTrackWithState("901577071484", "2", null);
        } else {
            TrackHelper.clickTrackWithState("901577071484", "1", rtcManager.getNetworkState());
        }

    }

    @Override
    public void popSelf() {
        // Removes the shared video view so the holder can attach it elsewhere after this screen
        // closes.
        if (binding != null && videoView != null) {
            binding.overlayFrame.removeView(videoView);
        }
        dismissProgressDialog();
        super.popSelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent loginEvent) {
        // Only logins started from source bc, as requested in safeCreate, resume the permission
        // request and the load report.
        if (loginEvent != null
                && loginEvent.mLoginFrom == UserService.LoginSourceConfig.bc) {
            requestRecordPermission();
            scheduleSessionLoad();
        }
    }

    /**
     * Only on the path where isSessionActive is false, so a restored screen does not report the
     * load again.
     */
    private void scheduleSessionLoad() {
        if (!isSessionActive()) {
            ThreadManager.b(() -> reportSessionLoaded());
        }
    }

    /**
     * Sends clueId, the "app_session_loaded" tag and a token read from UserService. When the
     * UserService check fails, nothing is sent.
     */
    private void reportSessionLoaded() {
        if (Common.getInstance().getService(UserService.class).d().a()) {
            String token = Common.getInstance().getService(UserService.class).d().a;
            rtcViewModel.a(clueId, "app_session_loaded", token);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RtcDetailReqEvent eventParams) {
        if (binding != null) {
            // Re-reads the detail that loadSessionDetail just cached. After a failed car switch it
            // is null and the old binding stays.
            rtcDetail = SessionRtcManager.getInstance().getRtcDetail();
            if (binding != null && rtcDetail != null) {
                binding.setSessionModel(rtcDetail.video);
            }
            // The welcome video is refreshed only on an available Wi-Fi connection.
            if (NetworkUtils.isNetworkAvailable(getCurrentActivity())
                    && NetworkUtils.isWifi(getCurrentActivity())) {
                refreshPlayback();
            }
        }

    }

    @Override
    public void onCallTimeUpdated(long elapsedMs) {
        // Marks the call answered and stamps its start time before the timers change, so the
        // duration starts from this moment.
        SessionRtcManager.getInstance().getRtcHolder().onCallAnswered();
        SessionRtcManager.getInstance().getRtcHolder().setCallStartMs(System.currentTimeMillis());
        ToastUtil.showAction(getResources2().getString(R.string.session_sale_connected_tips));
        // The pending timeout is cancelled before the duration timer starts, so the two never run
        // together.
        SessionRtcManager.getInstance().cancelTimeout();
        SessionRtcManager.getInstance().startDurationTimer();
        // Reports the wait time with the same clock that set the call start just above.
        SessionRtcManager.getInstance().getRtcHolder().reportCallWait(System.currentTimeMillis());
        if (DEBUG) {
            Log.i(TAG, "onEnterRoom=" + elapsedMs);
        }
    }

    @Override
    public void onUserMuteChanged(String userId, boolean muted) {
        if (DEBUG) {
            Log.i(TAG, "onUserVideoAvailable userId : " + userId + ", available : " + muted);
        }
        SessionRtcManager rtcManager = SessionRtcManager.getInstance();
        // 0 means the connect time is unset, so only the first callback of a call records it.
        if (rtcManager.getConnectStartMs() == 0) {
            rtcManager.setConnectStartMs(System.currentTimeMillis());
        }
        // Any callback here means a peer is present: in-call is set and calling is cleared.
        rtcManager.setInCall(true);
        rtcManager.setCalling(false);
        // true maps to state 0 and false to state 1. updateViewByStatus and onAnimationEnd treat
        // state 1 as audio.
        rtcManager.getRtcHolder().setState(muted ? 0 : 1);
        RtcVideoRoom rtcVideoRoom = rtcManager.getRtcRoom();
        remoteVideoAvailable = muted;
        // Runs on every callback, before the room-view branches below.
        dialogManager.a();
        if (muted) { // 进来视频
            if (rtcVideoRoom != null) {
                ToastUtil.showAction(getResources2().getString(R.string.session_open_video_tips));
                // With true, the remote user is drawn into the shared videoView that
                // createContentView placed in overlayFrame.
                rtcVideoRoom.setRemoteVideoFillMode(userId, true);
                rtcVideoRoom.startRemoteView(userId, videoView);
            }
        } else {
            if (rtcVideoRoom != null) { // 退出视频
                // The audio toast and hint are shown only when the user matches the business 5
                // sender, compared without case. The remote view is stopped for any user.
                if (!TextUtils.isEmpty(userId) && userId.equalsIgnoreCase(rtcManager.getBiz5SenderId())) {
                    ToastUtil.showAction(getResources2().getString(R.string.session_open_audio_tips));
                    String tip = SessionRtcManager.getInstance().getWaitingTipPrimary();
                    SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(tip);
                    binding.hintText.setText(tip);
                }
                rtcVideoRoom.stopRemoteView(userId);
            }
        }
        // Manager state above is already updated, so a screen rebuilt later still sees it even
        // when no view exists now.
        if (binding == null) {
            return;
        }
        binding.setVideoMuted(true);
        binding.remoteVideo.setTalking(true);
        boolean isFromSmallWindow = SessionRtcManager.getInstance().isMediaReady();
        // The first false callback from the business 6 sender, while isMediaReady is false, only
        // sets the flag and skips the layout. An identical later callback passes this check and
        // updates the UI.
        if (!muted && !TextUtils.isEmpty(userId)
                && userId
                .equals(SessionRtcManager.getInstance().getBiz6SenderId())
                && !isFromSmallWindow) {
            SessionRtcManager.getInstance().setMediaReady(true);
            return;
        }
        // With true, startFloatingAnimation is handed to ThreadManager.a with 100. With false,
        // leftover animations are cleared and the audio layout comes back.
        binding.setSpeakerOn(muted);
        if (muted) {
            ThreadManager
                    .a(() -> startFloatingAnimation(), 100);
        } else {
            binding.remoteFrame.clearAnimation();
            binding.localPreviewFrame.clearAnimation();
            binding.controlBar.setVisibility(View.VISIBLE);
            binding.speakerButton.setVisibility(View.INVISIBLE);
            binding.hintText.setVisibility(View.VISIBLE);
        }
        boolean isPending = SessionRtcManager.getInstance().isCarVideoPending();
        // With false, the car preview plays if no car video is pending or the local frame is
        // visible. For example, pending true with a hidden local frame and progress -1 takes the
        // welcome or car branch instead.
        if (!muted && (!isPending || binding.isLocalVisible())) {
            playCarVideoPreview();
            SessionRtcManager.getInstance().setAnswered(true);
        } else if (!muted && !binding.isLocalVisible() && binding.remoteVideo
                .getPlayProgress() < 0) {
            playWelcomeOrCarVideo();
        }
    }

    @Override
    public void onUserJoined(String s) {
        if (DEBUG) {
            Log.i(TAG, "onUserEnter, userId : " + s + " 加入当前视频房间");
        }
    }

    @Override
    public void onUserNetworkChanged(String userId, int width, int height) {
        // The log calls this the first video frame.
        if (DEBUG) {
            Log.i(TAG,
                    "onFirstVideoFrame userId : " + userId + ", "
                            + "width : " + width + ", height : " + height);
        }
        // setFloatEnabled(false) runs right after the report, so the first-frame time is reported
        // once until the flag is set again.
        if (SessionRtcManager.getInstance().getRtcHolder().isFloatEnabled()) {
            // 上报首帧渲染
            SessionRtcManager.getInstance().getRtcHolder()
                    .reportFirstVideoFrame(System.currentTimeMillis());
            SessionRtcManager.getInstance().getRtcHolder().setFloatEnabled(false);
        }
    }

    private void startFloatingAnimation() {
        playFloatingAnimation();
    }

    @Override
    public void onFirstAudioFrame(String userId) {
        if (DEBUG) {
            Log.i(TAG, "onFirstAudioFrame, userId : " + userId);
        }
    }


    /**
     * An exit by the business 6 sender only closes the small-window side. Any other user leaving
     * ends the whole call.
     */
    @Override
    public void onUserStatusChanged(String s, int reason) {
        if (DEBUG) {
            Log.w(TAG, "onUserExit, userId : " + s + ", 离开当前视频房间, reason : " + reason);
        }
        if (!TextUtils.isEmpty(s)
                && s.equals(SessionRtcManager.getInstance().getBiz6SenderId())) {
            SessionRtcManager.getInstance().getRtcHolder().setSmallWindowActive(false);
            // If video was last flagged on, switchToAudioOnly rebuilds the audio layout. Otherwise
            // only the camera-flipped binding is cleared.
            if (remoteVideoAvailable) {
                switchToAudioOnly(s);
            } else {
                binding.setCameraFlipped(false);
            }
            return;
        }
        ToastUtil.showAction(getResources2().getString(R.string.session_sale_hangup_tips));
        if (SessionRtcManager.getInstance().getRtcRoom() != null) {
            // The room is null-checked before the remote view is stopped.
            SessionRtcManager.getInstance().getRtcRoom().stopRemoteView(s);
        }
        dialogManager.a();
        // Error info is recorded before exitRoom, so exit handling can read it.
        SessionRtcManager.getInstance().setErrorInfo("销售挂断", "", "销售挂断");
        SessionRtcManager.getInstance().exitRoom();
    }

    @Override
    public void onCallStateChanged(int i) {
        if (DEBUG) {
            Log.i(TAG, "onExitRoom, reason=" + i);
        }
    }

    @Override
    public void onCallEvent(int event, String param, Bundle bundle) {
        if (DEBUG) {
            Log.w(TAG, "onWarning warningCode : " + event + ", msg : " + param);
        }
        // Only these three event codes count as poor network. Each one shows a toast and
        // increments the block count, and any other event is only logged.
        if (event == 1101
                || event == 5103
                || event == 2105) {
            ToastUtil.showAction("网络不佳");
            SessionRtcManager.getInstance().incrementBlockCount();
        }
    }

    /**
     * Logged as a connection loss. It sends message type 5 if the room was entered and 1
     * otherwise, then records error info and exits. onCallError and interceptBackPressed follow
     * the same pattern.
     */
    @Override
    public void onCallConnected() {
        if (DEBUG) {
            Log.i(TAG, "onConnectionLost");
        }
        ToastUtil.showAction("网络不佳，通话中断");
        if (SessionRtcManager.getInstance().isEnteredRoom()) {
            SessionRtcManager.getInstance().sendTypeMsg(5, "");
        } else {
            SessionRtcManager.getInstance().sendTypeMsg(1, "");
        }
        dialogManager.a();
        SessionRtcManager.getInstance().setErrorInfo("丢失连接", "", "网络不佳，通话中断");
        SessionRtcManager.getInstance().exitRoom();
    }

    @Override
    public void onCallError(int errCode, String errMsg, Bundle extraInfo) {
        if (DEBUG) {
            Log.w(TAG, "errCode=" + errCode + ",errMsg=" + errMsg);
        }
        if (SessionRtcManager.getInstance().isEnteredRoom()) {
            SessionRtcManager.getInstance().sendTypeMsg(5, "");
        } else {
            SessionRtcManager.getInstance().sendTypeMsg(1, "");
        }
        dialogManager.a();
        // The numeric error code is stored as a string in the middle field of the error info.
        SessionRtcManager.getInstance().setErrorInfo("SDK错误",
                "" + errCode,
                "其它");
        SessionRtcManager.getInstance().exitRoom();
    }

    /**
     * Requires a car video URL even when a welcome URL exists. The welcome clip plays with sound
     * and the car clip plays muted.
     */
    private void playWelcomeVideo() {
        if (binding == null || rtcDetail == null || rtcDetail.video == null
                || TextUtils.isEmpty(rtcDetail.video.carVideoUrl)) {
            return;
        }
        // Clears the screen-shared binding that playCarVideoPreview sets.
        binding.setScreenShared(false);
        String welcomeUrl = rtcDetail.video.welcomeUrl;
        String carVideoUrl = rtcDetail.video.carVideoUrl;

        if (!TextUtils.isEmpty(welcomeUrl)) {
            binding.remoteVideo.setMutePlay(false);
            binding.remoteVideo.a(welcomeUrl, true);
        } else if (!TextUtils.isEmpty(carVideoUrl)) {
            binding.remoteVideo.setMutePlay(true);
            binding.remoteVideo.a(carVideoUrl, true);
        } else {
            binding.remoteVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 销售回来视频，自己小窗口播放车况视频
     */
    private void playCarVideoPreview() {
        // Without a car video URL nothing changes, including the screen-shared flag.
        if (rtcDetail == null || rtcDetail.video == null
                || TextUtils.isEmpty(rtcDetail.video.carVideoUrl)) {
            return;
        }
        // The first call loads the URL into localVideoShadow. Later calls rewind to 0 and restart
        // the clip already loaded.
        if (TextUtils.isEmpty(binding.localVideoShadow.getUrl())) {
            binding.localVideoShadow.a(rtcDetail.video.carVideoUrl, true);
        } else {
            binding.localVideoShadow.setSeek(0);
            binding.localVideoShadow.a();
        }
        binding.remoteVideo.a(true);
        binding.setScreenShared(true);
    }

    /**
     * 用户挂断自己的视频，回放自己的视频
     */
    private void replayCarVideo() {
        if (rtcDetail == null || rtcDetail.video == null
                || TextUtils.isEmpty(rtcDetail.video.carVideoUrl)) {
            return;
        }
        binding.remoteVideo.setMutePlay(true);
        binding.setScreenShared(false);
        binding.remoteVideo.d();
        String url = binding.remoteVideo.getUrl();
        // An already loaded car video with progress above 0 is rewound and restarted instead of
        // being loaded again.
        if (!TextUtils.isEmpty(url)
                && url.equals(rtcDetail.video.carVideoUrl)
                && binding.remoteVideo.getPlayProgress() > 0) {
            binding.remoteVideo.setSeek(0);
            binding.remoteVideo.a();
        } else {
            binding.remoteVideo.a(rtcDetail.video.carVideoUrl, true);
        }
    }

    /**
     * Shrinks remoteFrame to half size about its center and slides it so its center lands on
     * localAvatar's center. If the remote side is visible, localPreviewFrame gets the same
     * treatment toward remoteAvatar.
     */
    private void playFloatingAnimation() {
        ScaleAnimation scaleA = new ScaleAnimation(
                1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        int[] sLocation = new int[2];
        binding.remoteFrame.getLocationOnScreen(sLocation);
        int sx = sLocation[0];
        int sy = sLocation[1];
        int[] eLocation = new int[2];
        binding.localAvatar.getLocationOnScreen(eLocation);
        int ex = eLocation[0];
        // Center-to-center offset. For example, a frame at (0,200) sized 1080x608 and an avatar at
        // (900,1500) sized 120x120 give dX = 900-0-540+60 = 420 and dY = 1500-200-304+60 = 1056.
        float dY = eLocation[1] - sy - (binding.remoteFrame.getHeight() / 2.0f)
                + (binding.localAvatar.getHeight() / 2.0f);
        float dX = ex - sx - (binding.remoteFrame.getWidth() / 2.0f)
                + (binding.localAvatar.getWidth() / 2.0f);
        // The vertical move starts ScreenUtil.a(100f) above the frame's place and ends at dY.
        TranslateAnimation translateA = new TranslateAnimation(
                0, dX,
                0 - ScreenUtil.a(100f), dY
        );

        // false keeps each child's own interpolator. setDuration on the set applies 300 ms to both
        // children.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleA);
        animationSet.addAnimation(translateA);
        animationSet.setDuration(300);
        animationSet.setFillEnabled(true);
        // fillAfter keeps the shrunken, moved frame after the animation ends. The clearAnimation
        // calls elsewhere put it back.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // a(true) is called on remoteVideo only when the local frame is hidden. The hint
                // is hidden for the length of the animation.
                if (!binding.isLocalVisible()) {
                    binding.remoteVideo.a(true);
                }
                binding.hintText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In audio state 1 with no sale video showing, the frames stay shrunk and the
                // control bar shows. Otherwise the frames are restored and the speaker button
                // shows.
                if (1 == SessionRtcManager.getInstance().getRtcHolder().getState()
                        && (saleVideoPlayEnd
                        || TextUtils.isEmpty(saleVideoUrl))) {
                    binding.controlBar.setVisibility(View.VISIBLE);
                    binding.speakerButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.remoteFrame.clearAnimation();
                    binding.localPreviewFrame.clearAnimation();
                    binding.controlBar.setVisibility(View.INVISIBLE);
                    binding.speakerButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.remoteFrame.startAnimation(animationSet);
        // Stops here when the remote side is not visible, so only remoteFrame moves.
        if (!binding.isRemoteVisible()) {
            return;
        }

        int[] localStartLocation = new int[2];
        binding.localPreviewFrame.getLocationOnScreen(localStartLocation);
        int localStartX = localStartLocation[0];
        int localStartY = localStartLocation[1];
        int[] shareScreenLocation = new int[2];

        binding.remoteAvatar.getLocationOnScreen(shareScreenLocation);
        int sEx = shareScreenLocation[0];
        // Same center-to-center math as above, from localPreviewFrame toward remoteAvatar, with no
        // extra starting offset.
        float dYSmallWindow = shareScreenLocation[1] - localStartY - (binding
                .localPreviewFrame
                .getHeight() / 2.0f) + (binding.remoteAvatar.getHeight() / 2.0f);
        float dXSmallWindow =
                sEx - localStartX - (binding.localPreviewFrame.getWidth() / 2.0f)
                        + (binding.remoteAvatar.getWidth() / 2.0f);

        TranslateAnimation translateALocal = new TranslateAnimation(
                0, dXSmallWindow,
                0, dYSmallWindow
        );
        AnimationSet localSet = new AnimationSet(false);
        localSet.addAnimation(scaleA);
        localSet.addAnimation(translateALocal);
        localSet.setDuration(300);
        localSet.setFillEnabled(true);
        localSet.setFillAfter(true);

        // Both sets start in the same frame, so the two windows swap places together.
        binding.localPreviewFrame.startAnimation(localSet);
    }


    private void initVideoPlayers() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding
                .remoteVideo.getLayoutParams();
        if (params != null) {
            // The height keeps a 16:9 ratio with integer math. For example, a width of 1080 gives
            // 1080 * 9 / 16 = 607.
            params.width = DisplayUtil.b();
            params.height = params.width * 9 / 16;
            binding.remoteVideo.setLayoutParams(params);
        }

        binding.remoteVideo.setVideoPlayListener(new SuperVideoPlayerListener() {
            @Override
            public void a(View view) {
                // Rewinds and restarts remoteVideo only when a car video URL exists.
                super.a(view);
                if (rtcDetail != null && rtcDetail.video != null
                        && !TextUtils.isEmpty(rtcDetail.video.carVideoUrl)) {
                    binding.remoteVideo.d();
                    binding.remoteVideo.a();
                }
            }

            @Override
            public void d() {
                // Logged as onPlayEnd. If the car video was the one playing, it marks the first
                // play as done and restarts it. Otherwise remoteVideo switches to the muted car
                // video.
                super.d();
                if (rtcDetail != null && rtcDetail.video != null) {
                    String carVideoUrl = rtcDetail.video.carVideoUrl;
                    if (!TextUtils.isEmpty(carVideoUrl) && carVideoUrl
                            .equals(binding.remoteVideo.getUrl())) {
                        // The caller flag is stored in the manager, so updateViewByStatus can
                        // restore first-play-end on a rebuilt player.
                        SessionRtcManager.getInstance().setCallerFlag(true);
                        binding.remoteVideo.setVideoFirstPlayEnd(true);
                        binding.remoteVideo.setSeek(0);
                        binding.remoteVideo.a();
                        binding.remoteVideo.a(true);
                    } else {
                        binding.remoteVideo.setMutePlay(true);
                        binding.remoteVideo.a(carVideoUrl, true);
                    }
                }
                if (DEBUG) {
                    Log.d("SaleVideoProgress", "Sale video onPlayEnd"
                            + ", mSaleVideoUrl : " + saleVideoUrl
                            + ", localVideo url : " + binding.remoteVideo.getUrl());
                }
                if (!TextUtils.isEmpty(saleVideoUrl)
                        && saleVideoUrl.equalsIgnoreCase(binding.remoteVideo.getUrl())) {
                    // The sale video is marked ended both here and in the manager. The audio
                    // layout comes back and the car preview starts.
                    SessionRtcManager.getInstance().setNetworkLost(saleVideoPlayEnd = true);
                    binding.remoteVideo.setSeek(0);
                    binding.remoteVideo.a();
                    binding.remoteVideo.a(true);
                    binding.setSpeakerOn(false);
                    binding.speakerButton.setVisibility(View.INVISIBLE);
                    binding.hintText.setVisibility(View.VISIBLE);
                    binding.controlBar.setVisibility(View.VISIBLE);
                    playCarVideoPreview();
                    // Clearing the URL makes this block run once and ends the "sale video showing"
                    // state checked elsewhere.
                    saleVideoUrl = "";
                }
            }
        });
        binding.remoteVideo.setCenterBg(false);
        // localVideoShadow always plays muted with a centered background.
        binding.localVideoShadow.setCenterBg(true);
        binding.localVideoShadow.setMutePlay(true);
        binding.localVideoShadow.setVideoPlayListener(new SuperVideoPlayerListener() {
            @Override
            public void a(View view) {
                super.a(view);
                // This override of localVideoShadow's listener hands playback back to remoteVideo.
                replayCarVideo();
            }

            @Override
            public void c() {
                super.c();
                // Rewinds localVideoShadow to 0 and calls a() and a(true), so the preview loops.
                binding.localVideoShadow.setSeek(0);
                binding.localVideoShadow.a();
                binding.localVideoShadow.a(true);
            }
        });
    }

    private void playWelcomeOrCarVideo() {
        // Reads back the URL and progress that saveLocalVideoState stored under the roomIdStr and
        // durationSec fields.
        int durationSec = SessionRtcManager.getInstance().getDurationSec();
        String roomIdStr = SessionRtcManager.getInstance().getRoomIdStr();
        boolean isAutoAnswer = SessionRtcManager.getInstance().isAutoAnswer();
        if (rtcDetail != null && rtcDetail.video != null) {
            String carVideoUrl = rtcDetail.video.carVideoUrl;
            String welcomeUrl = rtcDetail.video.welcomeUrl;

            // Nothing was saved, so the method returns before the auto-answer step. When rtcDetail
            // is null, the check is skipped and the step below still runs.
            if (TextUtils.isEmpty(roomIdStr)) {
                return;
            }
            // The welcome clip resumes with sound and the car clip resumes muted, both at the
            // saved progress. A URL matching neither is not played.
            if (roomIdStr.equals(welcomeUrl)) {
                binding.remoteVideo.setMutePlay(false);
                binding.remoteVideo.a(welcomeUrl, true, durationSec);
            } else if (roomIdStr.equals(carVideoUrl)) {
                binding.remoteVideo.setMutePlay(true);
                binding.remoteVideo.a(carVideoUrl, true, durationSec);
            }
        }

        // With no sale video showing and the saved auto-answer flag set, playLocalVideo is handed
        // to ThreadManager.a with 600.
        if (saleVideoPlayEnd
                || TextUtils.isEmpty(saleVideoUrl)) {
            if (isAutoAnswer) {
                ThreadManager.a(() -> playLocalVideo(), 600);
            }
        }
    }

    /**
     * Lambda target for the handoff in playWelcomeOrCarVideo.
     */
    private void playLocalVideo() {
        binding.remoteVideo.a(true);
    }

    /**
     * Puts the call into audio state 1 with the primary waiting tip. Manager state changes even
     * when the view is gone.
     */
    private void switchToAudioOnly(String userId) {
        ToastUtil.showAction(getResources2().getString(R.string.session_open_audio_tips));
        SessionRtcManager.getInstance().setInCall(true);
        String tip = SessionRtcManager.getInstance().getWaitingTipPrimary();
        SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(tip);
        SessionRtcManager.getInstance().getRtcHolder().setState(1);
        if (!TextUtils.isEmpty(userId)) {
            // The remote view is stopped only for a non-empty user id.
            SessionRtcManager.getInstance().getRtcRoom().stopRemoteView(
                    userId);
        }
        if (binding == null) {
            return;
        }
        binding.setCameraFlipped(false);
        binding.remoteVideo.setTalking(true);
        binding.setSpeakerOn(false);
        // While a sale video is showing, the layout is left alone and only a(true) is called on
        // remoteVideo.
        if (!saleVideoPlayEnd && !TextUtils.isEmpty(saleVideoUrl)) {
            binding.remoteVideo.a(true);
            return;
        }
        binding.remoteFrame.clearAnimation();
        binding.localPreviewFrame.clearAnimation();
        binding.controlBar.setVisibility(View.VISIBLE);
        binding.hintText.setVisibility(View.VISIBLE);
        binding.hintText.setText(tip);
        binding.speakerButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Plays url muted from videoProgress, then stores the URL and a not-ended flag locally and in
     * the manager, so updateViewByStatus can resume it after a rebuild.
     */
    private void showSaleVideo(String url, int videoProgress, boolean isFromSmallFloatView) {
        playFloatingAnimation();
        binding.remoteVideo.setMutePlay(true);
        binding.remoteVideo.a(url, true, videoProgress);
        SessionRtcManager.getInstance().setLastCallId(saleVideoUrl = url);
        SessionRtcManager.getInstance().setNetworkLost(saleVideoPlayEnd = false);
        if (DEBUG) {
            Log.d("SaleVideoProgress", "showSaleVideoByBizMessage"
                    + ", mSaleVideoUrl : " + saleVideoUrl
                    + ", videoProgress : " + videoProgress
                    + ", isFromSmallFloatView : " + isFromSmallFloatView);
        }
        // The screen-shared reset and the optional toast are handed to ThreadManager.a with 1000.
        ThreadManager
                .a(() -> showSaleVideoTip(isFromSmallFloatView), 1000);
    }

    private void showSaleVideoTip(boolean isFromSmallFloatView) {
        binding.setScreenShared(false);
        // The toast appears only for a sale video started by a chat message, not for one resumed
        // from the float window.
        if (!isFromSmallFloatView) {
            ToastUtil.showAction(getResources2().getString(R.string.session_sale_video_play_tips));
        }
    }

    public void refreshPlayback() {
        // Only on the path where isSessionActive is false.
        if (!isSessionActive()) {
            playWelcomeVideo();
        }
    }

    @Override
    public void onChatMessageReceived(ChatMsgEntity message) {
        // Messages are dropped when the screen is unavailable or VerifyHelper rejects them. This
        // check passes false where the hang-up handlers pass true.
        if (isUnavailable() || !VerifyHelper.checkEntity(TAG, "onReceiveBizMessageMsg", message,
                false)) {
            return;
        }
        String content = message.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ChatMsgEntityContent entityContent = JSON.parseObject(content, ChatMsgEntityContent.class);
        if (entityContent == null) {
            return;
        }
        // Only business 5 messages act here, through three exclusive checks on the parsed content:
        // set the secondary tip, start a sale video from position 0, or sync its progress.
        if (message.getBusiness() == 5) {
            if (entityContent.a()) {
                String tip = SessionRtcManager.getInstance().getWaitingTipSecondary();
                SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(tip);
                binding.hintText.setText(tip);
            } else if (entityContent.b()) {
                if (DEBUG) {
                    Log.d("SaleVideoProgress", "Start play sale's video.");
                }
                showSaleVideo(entityContent.d(), 0, false);
            } else if (entityContent.c()) {
                if (!saleVideoPlayEnd && !TextUtils.isEmpty(saleVideoUrl)) {
                    int bizVideoProgress = entityContent.f.e;
                    // Local progress in ms is divided down to seconds to compare with the sender's
                    // value. For example, sender 42 and local 35000 ms give 35, a gap of 7, which
                    // is above 5, so the player seeks to 42.
                    int localVideoProgress = binding.remoteVideo.getPlayProgress() / 1000;
                    if (DEBUG) {
                        Log.i("SaleVideoProgress", "bizVideoProgress : " + bizVideoProgress + "s, "
                                + "localVideoProgress : " + localVideoProgress + "s");
                    }
                    if (Math.abs(bizVideoProgress - localVideoProgress) > 5) {
                        binding.remoteVideo.setSeek(bizVideoProgress);
                        binding.remoteVideo.a();
                    }
                }
            }
        }
    }

    @Override
    public void onChatMessageSent(ChatMsgEntity message) {
        // The log labels this an answer message. The holder and manager are marked answered before
        // any content check, so an empty content still counts.
        if (isUnavailable() || !VerifyHelper.checkEntity(TAG, "onReceiveAnswerMsg", message,
                false)) {
            return;
        }
        SessionRtcManager.getInstance().getRtcHolder().onCallAnswered();
        SessionRtcManager.getInstance().onAnswerReceived();
        String content = message.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ChatMsgEntityContent entityContent = JSON.parseObject(content, ChatMsgEntityContent.class);
        if (entityContent == null) {
            return;
        }
        dialogManager.a();
        // The content field b becomes the session title for business 5 and the dealer name for
        // business 6. Each branch sends an answer track with role "1" or "2".
        if (message.getBusiness() == 5) {
            String tip = SessionRtcManager.getInstance().getWaitingTipPrimary();
            SessionRtcManager.getInstance().getRtcHolder().setPrimaryToken(entityContent.b);
            SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(tip);
            binding.setSessionTitle(entityContent.b);
            binding.setVideoMuted(true);
            binding.hintText.setText(tip);
            new SessionTalkAnswerMonitorTrack(canGoBack()).a("role", "1").d();
        } else if (message.getBusiness() == 6) {
            // Business 6 also turns on the small window and the camera-flipped binding.
            SessionRtcManager.getInstance().getRtcHolder().setSmallWindowActive(true);
            String tip = SessionRtcManager.getInstance().getWaitingTipSecondary();
            SessionRtcManager.getInstance().getRtcHolder().setSecondaryToken(entityContent.b);
            SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(tip);
            binding.setDealerName(entityContent.b);
            binding.setCameraFlipped(true);
            binding.hintText.setText(tip);
            new SessionTalkAnswerMonitorTrack(canGoBack()).a("role", "2").d();
        }
    }

    @Override
    public void onReceiveHangUpMsg(ChatMsgEntity message) {
        if (isUnavailable() || !VerifyHelper.checkEntity(TAG, "onReceiveHangUpMsg", message,
                true)) {
            return;
        }
        // A business 6 hang-up only closes the small window. Any other business ends the whole
        // call with a sale-hang-up error.
        if (message.getBusiness() == 6) {
            SessionRtcManager.getInstance().getRtcHolder().setSmallWindowActive(false);
            if (remoteVideoAvailable) {
                // With video last flagged on, the call switches to audio using the business 6
                // sender id.
                switchToAudioOnly(SessionRtcManager.getInstance().getBiz6SenderId());
            } else {
                if (binding != null) {
                    binding.setCameraFlipped(false);
                    String tip = SessionRtcManager.getInstance().getWaitingTipPrimary();
                    SessionRtcManager.getInstance().getRtcHolder().setTertiaryToken(tip);
                    binding.hintText.setText(tip);
                }
            }
            return;
        }
        dialogManager.a();
        ToastUtil.showAction(getResources2().getString(R.string.session_sale_hangup_tips));
        SessionRtcManager.getInstance().setErrorInfo("销售挂断", "", "销售挂断");
        SessionRtcManager.getInstance().exitRoom();
    }

    @Override
    public void onReceiveTimeoutCancelMsg(ChatMsgEntity message) {
        if (isUnavailable() || !VerifyHelper.checkEntity(TAG, "onReceiveTimeoutCancelMsg", message,
                true)) {
            return;
        }
        // Business 5 ends the call with a timeout-cancel error. Business 6 only clears the small
        // window.
        if (message.getBusiness() == 5) {
            dialogManager.a();
            SessionRtcManager.getInstance().setErrorInfo("销售在忙", "", "超时取消");
            SessionRtcManager.getInstance().exitRoom();
        } else if (message.getBusiness() == 6) {
            SessionRtcManager.getInstance().getRtcHolder().setSmallWindowActive(false);
        }
    }

    @Override
    public void onReceiveRejectMsg(ChatMsgEntity message) {
        if (isUnavailable() || !VerifyHelper.checkEntity(TAG, "onReceiveRejectMsg", message,
                true)) {
            return;
        }
        if (message.getBusiness() == 5) {
            // Business 5 opens a dialog with the message's opt type and the busy text but does not
            // exit the room.
            dialogManager.a(canGoBack(), message.getOptType(), getString(R.string.session_sale_busy_tips));
        } else if (message.getBusiness() == 6) {
            SessionRtcManager.getInstance().getRtcHolder().setSmallWindowActive(false);
        }
    }

    @Override
    public void onReceiveBusyMsg(ChatMsgEntity message) {
        if (isUnavailable() || !VerifyHelper.checkEntity(TAG, "onReceiveBusyMsg", message,
                true)) {
            return;
        }
        // Stays 0 if the content is not valid JSON, and optInt also gives 0 when "code" is
        // missing, so no dialog is shown.
        int code = 0;
        if (message.getBusiness() == 5) {
            if (!TextUtils.isEmpty(message.getContent())
                    && canGoBack() != null) {
                String tips = "";
                try {
                    JSONObject ob = new JSONObject(message.getContent());
                    code = ob.optInt("code");
                    tips = ob.optString("message");
                } catch (Exception e) {
                }
                // Code 1000 opens the dialog built with a session request for clueId. Code 1001
                // opens the opt-type dialog. For example, {"code":1001,"message":"x"} shows "x".
                if (code == 1000) {
                    dialogManager.a(canGoBack(), tips, sessionRequest.a(clueId));
                } else if (code == 1001) {
                    dialogManager.a(canGoBack(), message.getOptType(), tips);
                }
            }
        } else if (message.getBusiness() == 6) {
            SessionRtcManager.getInstance().getRtcHolder().setSmallWindowActive(false);
        }
    }

    @Override
    public void onReceiveOnCallingMsg(ChatMsgEntity message) {
        if (isUnavailable()) {
            return;
        }
        if (!VerifyHelper.checkEntity(TAG, "onReceiveOnCallingMsg", message, true)) {
            return;
        }
        // Business 5 means the advisor is busy: a toast, error info, and room exit. Business 6
        // only clears the small window.
        if (message.getBusiness() == 5) {
            ToastUtil.showAction("顾问正在通话中，请稍后再拨");
            dialogManager.a();
            SessionRtcManager.getInstance().setErrorInfo("销售在忙", "", "销售通话中");
            SessionRtcManager.getInstance().exitRoom();
        } else if (message.getBusiness() == 6) {
            SessionRtcManager.getInstance().getRtcHolder().setSmallWindowActive(false);
        }
    }

    @Override
    public void onNetworkQualityChanged(int levelSec) {
        if (binding == null) {
            return;
        }
        if (levelSec == 0) {
            binding.setAudioMuted(true);
            if (!hasTrackedConnected) {
                hasTrackedConnected = true;
                TrackHelper.showTrack("901577071478");
            }
        } else {
            binding.statusText.setText(levelSec + "s");
        }
    }

    @Override
    public void onCallDurationTick(long time) {
        if (DEBUG) {
            Log.i(TAG, "onCallDuration time : " + time);
        }
        // Called from createContentView while binding may still be null, so it is checked here.
        if (binding != null) {
            binding.nameText.setText(formatDuration(time));
        }
    }

    @Override
    public void onCallHangUp() {
        if (DEBUG) {
            Log.i(TAG, "onShowTip");
        }
        // Logged as onShowTip.
        dialogManager.a(canGoBack());
    }

    @Override
    protected void onRecordPermissionGranted() {
        SessionRecordMonitorTrack track = new SessionRecordMonitorTrack(getCurrentActivity());
        track.a("cartype", carType).d();
        // With no network, it ends the call with a network error. On mobile data it opens dialog
        // c. On Wi-Fi it starts authorization, but only when isSessionActive is false and the
        // activity exists.
        if (NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            if (NetworkUtils.isWifi(getCurrentActivity())) {
                if (!isSessionActive() && canGoBack() != null) {
                    liveSdkAuth.a(canGoBack(),
                            sessionRequest.a(clueId, null, null),
                            null,
                            "ThreeSessionScene");
                }
            } else {
                if (canGoBack() != null) {
                    dialogManager.c(canGoBack());
                }
            }
        } else {
            ToastUtil.showFail("网络异常，请检查网络");
            SessionRtcManager.getInstance().setErrorInfo("网络中断", "", "网络未连接");
            SessionRtcManager.getInstance().exitRoom();
        }

    }

    @Override
    protected void onRecordPermissionDenied() {
        // The denial dialog needs the host activity, so nothing happens without one.
        if (canGoBack() != null) {
            if (DEBUG) {
                Log.w(TAG, "performNoPermission");
            }
            dialogManager.d(canGoBack());
        }
    }

    @Override
    public boolean interceptBackPressed() {
        // When unavailable, the call is hung up with type 5 if the room was entered and type 1
        // otherwise, and the method returns false so back proceeds. Otherwise a dialog opens and
        // true consumes the press.
        if (isUnavailable()) {
            if (SessionRtcManager.getInstance().isEnteredRoom()) {
                SessionRtcManager.getInstance().sendTypeMsg(5, "");
            } else {
                // Only the not-entered path reports the wait time before sending type 1.
                SessionRtcManager.getInstance().getRtcHolder().reportCallWait(System.currentTimeMillis());
                SessionRtcManager.getInstance().sendTypeMsg(1, "");
            }
            SessionRtcManager.getInstance().setErrorInfo("用户挂断", "", "用户点击返回键");
            SessionRtcManager.getInstance().exitRoom();
            return false;
        } else {
            if (canGoBack() != null) {
                dialogManager.b(canGoBack());
            }
            return true;
        }
    }

    @Override
    public void safeDestroy() {
        // Base teardown runs first, then c() is called on both players.
        super.safeDestroy();
        binding.remoteVideo.c();
        binding.localVideoShadow.c();
    }

    @Override
    protected boolean isSessionActive() {
        // True only when fromSmallWindowType is 0. This choice switches safeCreate,
        // createContentView, scheduleSessionLoad and refreshPlayback between their two paths.
        return fromSmallWindowType == 0;
    }

}
