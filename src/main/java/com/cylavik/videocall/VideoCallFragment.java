/*
 * Runs the user's side of a video call screen, with most call state held in the VideoCallManager
 * singleton that this fragment reads and updates. A fresh call goes through these steps: it reads
 * the arguments, initialises the room and attaches a room listener. It then requires login and the
 * record-audio permission, checks the network, registers and authenticates with the IM SDK, and
 * finally requests the call and sends the call message. When reopened from the small window, it
 * skips room setup and call start and rebuilds the UI from manager state instead. Timer callbacks
 * update the duration and countdown labels, event-bus events close dialogs or rebuild the banner,
 * and room callbacks switch between voice and video or end the call.
 */
package com.cylavik.videocall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.network.model.videocall.VideoCallDetailModel;
import com.oblalor.android.statistic.track.monitor.RecordAudioMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoChatRegistFailMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoTalkConnectMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.common.event.CallAnswerEvent;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.videocall.databinding.FragmentVideoTalkBinding;
import com.cylavik.videocall.event.VideoCallDetailReqSucessEvent;
import com.cylavik.videocall.util.BannerWithCornerFrescoImageLoader;
import com.cylavik.videocall.util.FloatPermissionHelper;
import com.cylavik.videocall.util.JsonUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.view.BannerViewPager;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the permission-result listener passed to the permission service and as the timer
 * listener registered on VideoCallManager, so both feed back into this instance.
 */
public class VideoCallFragment extends BaseUiFragment implements
        GzPermissionService.RequestPermissionListener, VideoCallManager.TimerListener {
    private static final String TAG = VideoCallFragment.class.getSimpleName();
    private FragmentVideoTalkBinding binding;
    /**
     * Shared view taken from the manager; it is re-parented into this layout, used as the render
     * target for the remote user's video, and detached again in popSelf.
     */
    private TXCloudVideoView localVideoView;
    /**
     * Dialogs are kept in fields so dismissProgressDialog and the CallAnswerEvent handler can
     * close any that are still showing.
     */
    private Dialog waitDialog;
    private Dialog micPermissionDialog;
    private Dialog dataPlayDialog;
    private Dialog exitDialog;
    /**
     * Read from the arguments; used to refresh the call detail and to build the JSON payload of
     * the call message.
     */
    private String clueId;
    private VideoCallDetailModel callDetail;
    /**
     * True when the screen is reopened from the small window; it suppresses room init, room
     * configuration, permission requests and call start, and restores UI state from the manager.
     */
    private boolean isFromSmallWindow;
    /**
     * Fetched from the manager after room init; may be null, so every use is guarded.
     */
    private RtcVideoRoom rtcRoom;
    /**
     * Inner pager of the banner; its current page is saved as the call mode in safeStop and
     * restored when coming back from the small window.
     */
    private BannerViewPager bannerViewPager;

    /**
     * Both animation hooks return null, so no custom enter or exit animation is applied.
     */
    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);

        // Registered on every create; unregistered in both safeDestroy and popSelf.
        EventBusService.getInstance().register(this);
        if (getArguments() != null) {
            isFromSmallWindow = getArguments().getBoolean("is_from_small_window", false);
            clueId = getArguments().getString("clue_id");
            // The tip dialog can be shown right away when the caller asks for it, before the call
            // detail is set up.
            if (getArguments().getBoolean("is_need_show_tip_dialog")) {
                showTipDialog();
            }
            // A resumed call reuses the manager's detail model; a fresh call builds one from the
            // nested bundle and publishes it to the manager.
            if (isFromSmallWindow) {
                setCallDetail(VideoCallManager.getInstance().getDetailModel());
            } else {
                parseCallDetailFromBundle(getArguments());
            }
        }
        // Only a fresh call with a non-empty clue id triggers a detail refresh; the
        // VideoCallDetailReqSucessEvent handler below rebuilds the banner when such an event
        // arrives.
        if (!isFromSmallWindow && !TextUtils.isEmpty(clueId)) {
            VideoCallManager.getInstance().refreshDetail(clueId);
        }
        // Room init happens only for a fresh call; a resumed call keeps the room that is already
        // running.
        if (!isFromSmallWindow) {
            VideoCallManager.getInstance().initRoom();
        }
        // The room is fetched after initRoom so the listener attaches to the current room, and it
        // is reattached on each create so callbacks reach this fragment instance.
        rtcRoom = VideoCallManager.getInstance().getRtcRoom();
        if (rtcRoom != null) {
            rtcRoom.setRtcCloudListener(new RtcCloudListenerImpl());
        }
        Activity activity = getCurrentActivity();
        if (activity instanceof VideoCallActivity) {
            ((VideoCallActivity) activity).showDescriptionDialogIfNecessary();
        }
        // A logged-in user goes straight to the permission request; otherwise login starts with
        // the VIDEO_CALL source, and the LoginEvent handler resumes the permission request only
        // for that source.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            requestRecordAudioPermission();
        } else {
            Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.VIDEO_CALL);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding exists only from here on, which is why timer callbacks, events and banner
        // code all check it for null.
        binding = FragmentVideoTalkBinding.inflate(inflater, container, false);
        // The timer listener is set when the view is created and cleared in popSelf, so manager
        // timers update labels only while this view is attached.
        VideoCallManager.getInstance().setTimerListener(this);
        binding.setClickListener(this);
        if (getArguments() != null) {
            onTick(getArguments().getLong("call_duration"));
            onCountdown(getArguments().getInt("countdown_time"));
        }
        localVideoView = VideoCallManager.getInstance().getLocalVideoView();
        // Resumed: voice mode and control visibility follow the manager's talking flag and status
        // code. Fresh: a fixed "40s" label, visible controls and video mode.
        if (isFromSmallWindow) {
            refreshCallState();
        } else {
            binding.tvPromoteIcon.setText("40s");
            binding.setHideControls(false);
            binding.setVoiceMode(false);
        }
        syncCallDetail();
        initBanner();
        // A view can have only one parent, so the shared local video view is removed from its
        // previous parent before being added; addView would throw IllegalStateException otherwise.
        if (localVideoView != null && localVideoView.getParent() != null) {
            ((ViewGroup) localVideoView.getParent()).removeView(localVideoView);
        }
        if (localVideoView != null) {
            binding.vgControl.addView(localVideoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The promote highlight is always switched on at creation, whatever countdown value was
        // passed in.
        binding.setPromoteHighlight(true);
        return binding.getRoot();
    }

    /**
     * Reads the detail from the manager before the binding check, so the field is updated even
     * without a view. The banner is shown only when the detail has images and the call is not yet
     * talking; otherwise it is hidden.
     */
    private void initBanner() {
        callDetail = VideoCallManager.getInstance().getDetailModel();
        if (binding == null) {
            return;
        }
        if (callDetail != null && !EmptyUtil.isEmpty(callDetail.mImgList)
                && !VideoCallManager.getInstance().isTalking()) {
            binding.banner.setVisibility(View.VISIBLE);
            // The inner pager is looked up by the banner library's id so the page margin can be
            // set and the saved page restored.
            bannerViewPager = binding.banner.findViewById(com.youth.banner.R.id.bannerViewPager);
            binding.banner.setImages(callDetail.mImgList).setBannerStyle(2)
                    .setIndicatorGravity(7).setOffscreenPageLimit(3)
                    .setImageLoader(new BannerWithCornerFrescoImageLoader()).start();
            if (bannerViewPager != null) {
                bannerViewPager.setPageMargin(ScreenUtil.dp2px(10.0F));
                if (isFromSmallWindow) {
                    // The call mode saved in safeStop is used as the page index, so the user
                    // returns to the page they were on.
                    bannerViewPager.setCurrentItem(VideoCallManager.getInstance().getCallMode());
                }
            }
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new detail model from the nested "extra_bundle"; if that bundle is absent, both the
     * field and the manager's detail stay as they were. The new model is pushed to the manager so
     * later reads through syncCallDetail and initBanner return this same object.
     */
    private void parseCallDetailFromBundle(Bundle bundle) {
        Bundle itemBundle = bundle.getBundle("extra_bundle");
        if (itemBundle == null) {
            return;
        }
        callDetail = new VideoCallDetailModel();
        callDetail.carSource = new VideoCallDetailModel.CarSource();
        callDetail.carSource.clueId = itemBundle.getString("clueId");
        callDetail.carSource.title = itemBundle.getString("name");
        callDetail.carSource.price = itemBundle.getString("price");
        callDetail.carSource.firstAmount = itemBundle.getString("firstAmount");
        callDetail.carSource.carImage = itemBundle.getString("img");
        VideoCallManager.getInstance().setDetailModel(callDetail);
    }

    private void setCallDetail(VideoCallDetailModel detailModel) {
        callDetail = detailModel;
    }

    /**
     * Example: talking with status 0 (remote video available) gives voice mode on and controls
     * hidden; talking with status 1 shows the controls; not talking turns both off.
     */
    private void refreshCallState() {
        boolean isTalking = VideoCallManager.getInstance().isTalking();
        int statusCode = VideoCallManager.getInstance().getStatusCode();
        binding.setVoiceMode(isTalking);
        binding.setHideControls(isTalking && statusCode == 0);
    }

    /**
     * Re-reads the manager's detail, but only once a view exists.
     */
    private void syncCallDetail() {
        if (binding == null) {
            return;
        }
        callDetail = VideoCallManager.getInstance().getDetailModel();
    }

    /**
     * Despite its name, this registers the IM account. On success it marks video as available and
     * calls startCall(true) again, which now passes the availability check. On failure it shows a
     * toast, commits a monitor track, records the error and exits the call.
     */
    public void canGoBack() {

        ImAccountManager.getInstance().register(VideoCallFragment.class.getSimpleName(), "", new GZApiCallBack() {

            @Override
            public void onSuccess(Object obj) {
                handleRegisterSuccess((LoginBean) obj);
            }

            // The LoginBean is cast and passed in but not used.
            public void handleRegisterSuccess(LoginBean loginBean) {
                VideoCallManager.getInstance().setVideoAvailable(true);
                startCall(true);
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                ToastUtil.showAction("注册失败");
                new VideoChatRegistFailMonitorTrack(getCurrentActivity()).commit();
                VideoCallManager.getInstance().setErrorInfo("注册失败", "", "注册失败");
                VideoCallManager.getInstance().exitCall();
            }
        });
    }

    /**
     * If video is not available yet, this goes through canGoBack to register first. Otherwise it
     * starts the call timers, stores isSelf as the active flag, marks the wait start time and
     * starts auth. Only an auth success while the flag is set sends the call.
     */
    public void startCall(boolean isSelf) {
        if (VideoCallManager.getInstance().isVideoAvailable()) {
            VideoCallManager.getInstance().startCallTimers();
            VideoCallManager.getInstance().setActive(isSelf);
            VideoCallManager.getInstance().markWaitStart(System.currentTimeMillis());
            ImSdkManager.getInstance().startAuth(new GZAuthCallBack() {

                @Override
                public void onSuccess(long userId) {
                    // The success handling is posted through ThreadManager.runOnUiThread so the
                    // room and manager calls run on the UI thread.
                    ThreadManager.runOnUiThread(this::handleAuthSuccess);
                }

                private void handleAuthSuccess() {
                    // 认证成功且是主动点击呼叫，发送呼叫指令
                    if (VideoCallManager.getInstance().isActive()) {
                        DLog.d(TAG, "startAuth");
                        if (rtcRoom != null) {
                            rtcRoom.requestCall();
                        }
                        // Sends message type 0 with the clue id wrapped as JSON; this runs only
                        // after the room call request has been made, when a room exists.
                        VideoCallManager.getInstance().sendCallMessage(0, JsonUtil.buildRtcCarJson(clueId));
                        // Clearing the flag means a later auth success will not send a second call
                        // request.
                        VideoCallManager.getInstance().setActive(false);
                    }
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    ThreadManager.runOnUiThread(() -> handleAuthFail(errorCode, msg));
                }

                // An auth failure is only logged and counted; the call is not exited here.
                private void handleAuthFail(int errorCode, String msg) {
                    DLog.d(TAG, "认证失败errorCode" + "=" + errorCode + " msg" + "=" + msg);
                    VideoCallManager.getInstance().incrementAuthFailCount();
                }
            });
        } else {
            canGoBack();
        }
    }

    @Override
    public void safeStart() {
        super.safeStart();
    }

    /**
     * Skipped when the activity is gone. The dialog cannot be cancelled, so the user must choose.
     * "再等等" restarts the timeout, and since onTimeout shows this dialog again, the prompt can
     * repeat. "离开" sends hang-up code 5 if in the room or 1 otherwise, then exits.
     */
    private void showTipDialog() {
        if (isActivityGone()) {
            return;
        }
        waitDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(2).setCancelable(false)
                .setMessage("销售正在忙，暂无人应答\n稍后会电话联系您为您讲车")
                .setPositiveButton("再等等", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoCallManager.getInstance().startTimeout();
                        new CommonClickTrack(PageType.VIDEO_CALL, VideoCallFragment.class)
                                .setEventId("901545644646").commit();
                    }
                }).setNegativeButton("离开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonClickTrack(PageType.VIDEO_CALL, VideoCallFragment.class)
                                .setEventId("901545644647").commit();
                        if (VideoCallManager.getInstance().isInRoom()) {
                            VideoCallManager.getInstance().sendCallMessage(5, "");
                        } else {
                            VideoCallManager.getInstance().sendCallMessage(1, "");
                        }
                        VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "一分钟弹窗");
                        VideoCallManager.getInstance().exitCall();
                    }
                }).create();
        waitDialog.show();
        new CommonShowTrack(PageType.VIDEO_CALL, VideoCallFragment.class)
                .setEventId("901545644645").commit();
    }

    /**
     * The talking flag is captured when the dialog is built, so the message, button labels and
     * tracking reflect the state at opening time, not when a button is tapped. Exiting while not
     * talking also reports the wait time before exit.
     */
    private void showExitDialog() {
        final boolean isTalking = VideoCallManager.getInstance().isTalking();
        exitDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(2)
                .setMessage(isTalking ? "您正在跟购车顾问通话，是否退出通话？" : "购车顾问即将进入，再等等吧")
                .setCancelable(false)
                .setPositiveButton(isTalking ? "继续通话" : "再等等", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isTalking) {
                            new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class)
                                    .setEventId("901545645281").commit();
                        } else {
                            new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class)
                                    .setEventId("901545645283").commit();
                        }
                    }
                }).setNegativeButton("退出通话", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showAction("通话结束");
                        if (VideoCallManager.getInstance().isInRoom()) {
                            VideoCallManager.getInstance().sendCallMessage(5, "");
                        } else {
                            VideoCallManager.getInstance().sendCallMessage(1, "");
                        }
                        if (isTalking) {
                            new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class)
                                    .setEventId("901545645284").commit();
                            VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "通话中点击退出弹窗-退出通话");
                        } else {
                            new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class)
                                    .setEventId("901545645280").commit();
                            VideoCallManager.getInstance().reportWaitTime(System.currentTimeMillis());
                            VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "呼叫中点击退出弹窗-退出通话");
                        }
                        VideoCallManager.getInstance().exitCall();
                    }
                }).create();
        exitDialog.show();
    }

    /**
     * Shown for a connected network that is not Wi-Fi. "播放" starts the call unless the screen was
     * reopened from the small window, and "不了" records a user hang-up and exits.
     */
    private void showDataPlayDialog() {
        dataPlayDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(2).setMessage("正在使用流量播放").setCancelable(false)
                .setPositiveButton("播放", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isFromSmallWindow) {
                            startCall(true);
                        }
                    }
                }).setNegativeButton("不了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "4G播放弹窗");
                        VideoCallManager.getInstance().exitCall();
                    }
                }).create();
        dataPlayDialog.show();
    }

    /**
     * Skipped when the activity is gone. Both buttons end the call, so after granting the
     * permission in settings the user has to start a new call.
     */
    private void showMicPermissionDialog() {
        if (isActivityGone()) {
            return;
        }
        micPermissionDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(2).setCanceledOnTouchOutside(false).setTitle("麦克风未授权")
                .setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许示例应用访问你的麦克风")
                .setCancelable(false).setPositiveButton("去设置", v -> goToPermissionSettings(v))
                .setNegativeButton("取消", v -> onMicPermissionCancel(v)).create();
        micPermissionDialog.show();
        new CommonShowTrack(PageType.VIDEO_CALL, VideoCallActivity.class)
                .setEventId("901545644641").commit();
    }

    /**
     * Opens the app settings and then exits the call right away, instead of waiting for the user
     * to come back.
     */
    private void goToPermissionSettings(View view) {
        new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class)
                .setEventId("901545644641").commit();
        Common.getInstance().getService(GzPermissionService.class).openAppSettings(getCurrentActivity());
        VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "用户点击权限弹窗去设置");
        VideoCallManager.getInstance().exitCall();
    }

    /**
     * Static because it touches only the manager singleton.
     */
    private static void onMicPermissionCancel(View view) {
        VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "用户点击权限弹窗取消");
        VideoCallManager.getInstance().exitCall();
    }

    /**
     * Handles three ids: the small-window button checks the float permission and, through the
     * callback, moves to the floating window. Close tracks status "3" when talking or "2"
     * otherwise and opens the exit dialog. Promote shows a toast and starts the manager countdown,
     * whose values come back through onCountdown. Every click also goes to super, whose result is
     * returned.
     */
    @Override
    public boolean onSafeClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_small) {
            FloatPermissionHelper.checkPermission(getCurrentActivity(), this::endCallAndFinish);
        } else if (id == R.id.ll_close) {
            new CommonClickTrack(PageType.VIDEO_CALL, VideoCallFragment.class)
                    .putParams("status", VideoCallManager.getInstance().isTalking() ? "3" : "2")
                    .setEventId("901545645279").commit();
            showExitDialog();
        } else if (id == R.id.ll_promote_sell) {
            ToastUtil.showAction("已为您催销售接听，请您再等等");
            binding.setPromoteHighlight(true);
            VideoCallManager.getInstance().startCountdown();
            new CommonClickTrack(PageType.VIDEO_CALL, VideoCallFragment.class)
                    .setEventId("901545644648").commit();
        }
        return super.onSafeClick(v);
    }

    /**
     * Asks the manager to show the floating video and finishes the host activity; no hang-up
     * message is sent here.
     */
    private void endCallAndFinish() {
        DLog.d(TAG, "doAction");
        VideoCallManager.getInstance().showFloatVideo();
        getCurrentActivity().finish();
    }

    /**
     * Example: 3725 gives h=1, m=2, s=5, so "01:02:05"; 125 gives h=0, so "02:05". Minutes wrap at
     * the hour, and durations under an hour omit the hour field.
     */
    private String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        } else {
            return String.format(Locale.CHINA, "%02d:%02d", m, s);
        }
    }

    /**
     * Saves the banner page as the call mode so a screen reopened from the small window can
     * restore it in initBanner.
     */
    @Override
    public void safeStop() {
        super.safeStop();
        if (bannerViewPager != null) {
            VideoCallManager.getInstance().setCallMode(bannerViewPager.getCurrentItem());
        }
    }

    @Override
    public void safeDestroy() {
        EventBusService.getInstance().unregister(this);
        super.safeDestroy();
    }

    /**
     * Detaches the shared local video view so another container can adopt it, clears the timer
     * listener so manager timers stop reaching this view, closes any open dialog, and unregisters
     * from the event bus before the default pop.
     */
    @Override
    public void popSelf() {
        if (binding != null && localVideoView != null) {
            binding.vgControl.removeView(localVideoView);
        }
        VideoCallManager.getInstance().setTimerListener(null);
        dismissProgressDialog();
        EventBusService.getInstance().unregister(this);
        super.popSelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event != null && event.mLoginFrom == UserService.LoginSourceConfig.VIDEO_CALL) {
            VideoCallFragment.this.requestRecordAudioPermission();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallAnswerEvent event) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoCallDetailReqSucessEvent event) {
        if (binding != null) {
            initBanner();
            syncCallDetail();
        }
    }

    /**
     * Requests RECORD_AUDIO only when hosted in VideoCallActivity and not resumed from the small
     * window; the result comes back to onPermissionsResult because this fragment is passed as the
     * listener.
     */
    private void requestRecordAudioPermission() {
        if (!(getCurrentActivity() instanceof VideoCallActivity)) {
            return;
        }
        if (isFromSmallWindow) {
            return;
        }
        Common.getInstance().getService(GzPermissionService.class).requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}
                , false, "", this);
    }

    /**
     * Dismisses each of the four dialogs that is showing; unlike the CallAnswerEvent handler, it
     * leaves the fields set.
     */
    @Override
    public void dismissProgressDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        if (micPermissionDialog != null && micPermissionDialog.isShowing()) {
            micPermissionDialog.dismiss();
        }
        if (dataPlayDialog != null && dataPlayDialog.isShowing()) {
            dataPlayDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    /**
     * Example: 12 sets the label to "12s"; 0 switches the highlight off and leaves the last label
     * text in place.
     */
    @Override
    public void onCountdown(int countDownSeconds) {
        if (binding != null) {
            if (countDownSeconds == 0) {
                binding.setPromoteHighlight(false);
            } else {
                binding.tvPromoteIcon.setText(countDownSeconds + "s");
            }
        }
    }

    @Override
    public void onTick(long duration) {
        if (binding != null) {
            binding.tvPrompt.setText(formatDuration(duration));
        }
    }

    /**
     * The manager's timeout reaches this method, which shows the "no answer" tip dialog.
     */
    @Override
    public void onTimeout() {
        showTipDialog();
    }

    /**
     * Commits the record-audio monitor track, then configures the room for a fresh call. Wi-Fi
     * starts the call directly, mobile data asks first through the data dialog, and no connection
     * shows a toast, records a network error and exits the call.
     */
    private void checkNetworkAndStartCall() {
        new RecordAudioMonitorTrack(getCurrentActivity()).commit();

        if (!isFromSmallWindow) {
            VideoCallManager.getInstance().configureRoom();
        }
        if (NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            if (NetworkUtils.isWifi(getCurrentActivity())) {
                if (!isFromSmallWindow) {
                    startCall(true);
                }
            } else {
                showDataPlayDialog();
            }
        } else {
            ToastUtil.showFail("网络异常，请检查网络");
            VideoCallManager.getInstance().setErrorInfo("网络中断", "", "网络未连接");
            VideoCallManager.getInstance().exitCall();
        }
    }

    /**
     * Returning true consumes the back press and opens the exit dialog. Only when the activity is
     * gone does this hang up instead: code 5 in the room, otherwise the wait time is reported and
     * code 1 sent, and it returns false so default back handling continues.
     */
    @Override
    public boolean interceptBackPressed() {
        if (isActivityGone()) {
            if (VideoCallManager.getInstance().isInRoom()) {
                VideoCallManager.getInstance().sendCallMessage(5, "");
            } else {
                VideoCallManager.getInstance().reportWaitTime(System.currentTimeMillis());
                VideoCallManager.getInstance().sendCallMessage(1, "");
            }
            VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "用户点击返回键");
            VideoCallManager.getInstance().exitCall();
            return false;
        }
        showExitDialog();
        return true;
    }

    /**
     * The call proceeds only when the granted list is non-empty and the permission service's
     * checkPermissions also passes; any other result shows the microphone dialog, which ends the
     * call from either button.
     */
    @Override
    public void onPermissionsResult(String[] permissions, List<String> granted,
                                    List<String> deniedList) {
        if (!EmptyUtil.isEmpty(granted) && Common.getInstance().getService(GzPermissionService
                .class).checkPermissions()) {
            checkNetworkAndStartCall();
        } else {
            showMicPermissionDialog();
        }
    }

    @Override
    public void onPermissionsGranted(String[] permissions, List<String> deniedList) {
        showMicPermissionDialog();
    }

    /**
     * Non-static inner class, so its callbacks use the fields of the fragment that attached it:
     * rtcRoom, localVideoView and binding.
     */
    public class RtcCloudListenerImpl extends RtcCloudListener {

        /**
         * Entering the room ends the waiting phase. The call notification is shown, the video
         * start time set, the wait timeout cancelled, the elapsed timer started, and the wait time
         * reported with the current time.
         */
        @Override
        public void onEnterRoom(long result) {
            VideoCallManager.getInstance().showCallNotification();
            VideoCallManager.getInstance().setVideoStartTime(System.currentTimeMillis());
            ToastUtil.showAction("销售已接通");
            VideoCallManager.getInstance().cancelTimeout();
            VideoCallManager.getInstance().startElapsedTimer();
            VideoCallManager.getInstance().reportWaitTime(System.currentTimeMillis());
            new VideoTalkConnectMonitorTrack(getCurrentActivity()).commit();
            DLog.d(TAG, "onEnterRoom=" + result);
        }

        @Override
        public void onExitRoom(int reason) {
            DLog.d(TAG, "-onExitRoom," + "reason=" + reason);
        }

        /**
         * Only warnings 1101, 5103 and 2105 show the poor-network toast and increase the manager's
         * block count; every other warning is only logged.
         */
        @Override
        public void onWarning(int warningCode, String msg, Bundle extraInfo) {
            DLog.d(TAG, "onWarning warningCode" + "==" + warningCode + ";msg==" + msg);
            if (warningCode == 1101
                    || warningCode == 5103
                    || warningCode == 2105) {
                ToastUtil.showAction("网络不佳");
                VideoCallManager.getInstance().incrementBlockCount();
            }
        }

        /**
         * Follows the same hang-up pattern as the other failure paths: code 5 if in the room or 1
         * otherwise, then error info and exit.
         */
        @Override
        public void onConnectionLost() {
            ToastUtil.showAction("网络不佳，通话中断");
            if (VideoCallManager.getInstance().isInRoom()) {
                VideoCallManager.getInstance().sendCallMessage(5, "");
            } else {
                VideoCallManager.getInstance().sendCallMessage(1, "");
            }
            VideoCallManager.getInstance().setErrorInfo("丢失连接", "", "connection lost");
            VideoCallManager.getInstance().exitCall();
        }

        @Override
        public void onUserEnter(String userId) {
            DLog.d(TAG, "onUserEnter" + userId + "加入当前视频房间");
        }

        /**
         * Any remote user leaving ends the call; that user's remote view is stopped before
         * exiting.
         */
        @Override
        public void onUserExit(String userId, int reason) {
            ToastUtil.showAction("对方已挂断，通话结束");
            DLog.d(TAG, "onUserExit" + userId + "离开当前视频房间," + "reason==" + reason);
            if (rtcRoom != null) {
                rtcRoom.stopRemoteView(userId);
            }
            VideoCallManager.getInstance().setErrorInfo("销售挂断", "", "销售挂断");
            VideoCallManager.getInstance().exitCall();
        }

        /**
         * The connect time is recorded only once, since 0 means not yet set. Status 0 means remote
         * video is on and 1 means voice only, the same code refreshCallState reads. Remote video
         * is rendered into the shared local view. Room work happens before the binding check, so
         * rendering switches even without a view. Example: available=true gives status 0, controls
         * hidden and voice mode on.
         */
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            DLog.d(TAG, "onUserVideoAvailable userId" + "==" + userId + ";" + "available==" + available);
            if (VideoCallManager.getInstance().getConnectTime() == 0) {
                VideoCallManager.getInstance().setConnectTime(System.currentTimeMillis());
            }
            VideoCallManager.getInstance().setTalking(true);
            VideoCallManager.getInstance().setStatusCode(available ? 0 : 1);
            if (available) {
                if (rtcRoom != null) {
                    ToastUtil.showAction("已切换至视频通话");
                    rtcRoom.setRemoteVideoFillMode(userId, true);
                    rtcRoom.startRemoteView(userId, localVideoView);
                }
            } else {
                if (rtcRoom != null) {
                    ToastUtil.showAction("已切换至语音通话");
                    rtcRoom.stopRemoteView(userId);
                }
            }
            if (binding == null) {
                return;
            }
            binding.setHideControls(available);
            binding.setVoiceMode(true);
            syncCallDetail();
        }

        /**
         * Reports the first frame time only while the manager is waiting for an answer, then
         * clears that flag so later first-frame callbacks do not report again.
         */
        @Override
        public void onFirstVideoFrame(String userId, int width, int height) {
            if (VideoCallManager.getInstance().isWaitingForAnswer()) {
                VideoCallManager.getInstance().onFirstVideoFrame(System.currentTimeMillis());
                VideoCallManager.getInstance().setWaitingForAnswer(false);
            }
            DLog.d(TAG, "onFirstVideoFrame" + " userId" + "==" + userId + "；width=" + width + "；height" + "==" + height);

        }

        /**
         * Any SDK error ends the call, using the same hang-up codes; the error code is stored as
         * text in the second field of the error info.
         */
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            DLog.d(TAG, "errCode=" + errCode + ",errMsg=" + errMsg);
            if (VideoCallManager.getInstance().isInRoom()) {
                VideoCallManager.getInstance().sendCallMessage(5, "");
            } else {
                VideoCallManager.getInstance().sendCallMessage(1, "");
            }
            VideoCallManager.getInstance().setErrorInfo("SDK错误", errCode + "", errMsg);
            VideoCallManager.getInstance().exitCall();
        }
    }
}
