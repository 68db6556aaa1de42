/*
 * Runs the call screen for a voice or video call and keeps most of its call state in the shared
 * RtcManager singleton, so later fragment instances can pick the call up again. safeCreate chooses
 * where the detail model comes from: the launch bundle for a fresh call, or the manager when
 * resuming or changing source. It then updates call info and either requests the record permission
 * or starts login. createContentView inflates the binding and moves the holder's shared video view
 * into this layout. The remaining callbacks react to room, timer and chat-message events: they
 * refresh the UI when the binding exists, and end the call through setFailInfo followed by
 * exitRoom.
 */
package com.cylavik.rtc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.statistic.track.monitor.RecordAudioMonitorTrack;
import com.oblalor.android.statistic.track.monitor.VideoTalkConnectMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.rtc.event.RtcDetailReqEvent;
import com.cylavik.rtc.util.DialogManager;
import com.cylavik.rtc.util.FloatPermissionHelper;
import com.cylavik.videocall.databinding.FragmentVideoTalkBinding;
import com.cylavik.videocall.util.BannerWithCornerFrescoImageLoader;
import com.youth.banner.R;
import com.youth.banner.view.BannerViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the binding and banner pager itself; clueId, isFromChange, detailModel, videoView and
 * fromSmallWindowType are inherited fields that this class reads and overwrites.
 */
public class VideoRtcFragment extends BaseRtcFragment {

    private static final String TAG = VideoRtcFragment.class.getSimpleName();
    /**
     * Null until createContentView runs, so the event and timer handlers below check it first and
     * skip UI work before the view is inflated.
     */
    private FragmentVideoTalkBinding binding;
    /**
     * Set only when initBanner shows the banner; safeStop copies its page index into the video
     * holder so a later instance can restore the same page.
     */
    private BannerViewPager bannerViewPager;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Registers this instance with the singleton before anything else so the manager refers to
        // the current fragment.
        RtcManager.getInstance().setRtcFragment(this);
        RtcManager.getInstance().setCallType(1001);
        if (getArguments() != null) {
            boolean needChange = getArguments().getBoolean("is_need_change_ppt");
            if (needChange && getCallActivity() != null) {
                DialogManager.getInstance().showCarInfoDialog(getCallActivity());
            }
            boolean needShow = getArguments().getBoolean("is_need_show_tip_dialog");
            if (needShow && getCallActivity() != null) {
                DialogManager.getInstance().showSalesWaitDialog(getCallActivity());
            }
            // A fresh call (not ready, not from a change) builds its model from the launch bundle;
            // otherwise the model the manager already holds is reused.
            if (!isRtcReady() && !isFromChange) {
                parseBundleArgs(getArguments());
            } else {
                setDetailModel(RtcManager.getInstance().getDetailModel());
            }
        }
        // The business type is set only on a fresh entry; resumed or changed calls keep whatever
        // the manager already has.
        if (isFromChange || isRtcReady()) {
        } else {
            RtcManager.getInstance().setBusinessType(1);
        }
        if (isRtcReady() || isFromChange) {
            // The switching flag is true only when the manager already held a different non-empty
            // clue id; for example, extra "A" and clueId "B" give true, while an empty extra gives
            // false. updateCallInfo gets "3" when coming from a change and "1" otherwise.
            if (!TextUtils.isEmpty(clueId) && !clueId.equals(RtcManager.getInstance().getExtraInfo())) {
                RtcManager.getInstance().setSwitchingSource(!TextUtils.isEmpty(RtcManager.getInstance().getExtraInfo()) && !TextUtils.isEmpty(clueId) && !clueId.equals(RtcManager.getInstance().getExtraInfo()));
                RtcManager.getInstance().setExtraInfo(clueId);
                RtcManager.getInstance().updateCallInfo(isFromChange ? "3" : "1", clueId);
            } else {
                // Same clue id as the running call, so nothing is re-sent and the manager's model
                // is adopted.
                detailModel = RtcManager.getInstance().getDetailModel();
            }
        } else {
            RtcManager.getInstance().setSwitchingSource(!TextUtils.isEmpty(RtcManager.getInstance().getExtraInfo()) && !TextUtils.isEmpty(clueId) && !clueId.equals(RtcManager.getInstance().getExtraInfo()));
            RtcManager.getInstance().setExtraInfo(clueId);
            RtcManager.getInstance().updateCallInfo(isFromChange ? "3" : "1", clueId);
        }
        if (getCallActivity() != null) {
            DialogManager.getInstance().showVideoDesDialog(getCallActivity());
        }
        // The permission request depends on a logged-in user; without one, login starts and the
        // LoginEvent handler resumes the flow afterwards.
        final UserService userService = Common.getInstance().getService(UserService.class);
        if (userService.getUserInfo().isLogin()) {
            requestRecordPermission();
        } else {
            userService.login(getCurrentActivity(), UserService.LoginSourceConfig.VIDEO_CALL);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoTalkBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        if (getArguments() != null) {
            // The binding is assigned just above so these two setters do not return early; missing
            // keys read as 0.
            onDurationChanged(getArguments().getLong("call_duration"));
            onModeChanged(getArguments().getInt("countdown_time"));
        }
        // The car-source card is shown only when clueId is non-empty and differs from the
        // manager's room name; the same rule is repeated in the RtcDetailReqEvent handler.
        if (!TextUtils.isEmpty(clueId) && !clueId.equals(RtcManager.getInstance().getRoomName())) {
            new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class).setEventId("901545647009").asyncCommit();
            binding.setShowCarSource(true);
        } else {
            binding.setShowCarSource(false);
        }
        // The video view belongs to the shared video holder and outlives this fragment, so it is
        // reused here instead of being created.
        videoView = RtcManager.getInstance().getVideoHolder().getView();
        if (isRtcReady() || isFromChange) {
            updateCallTypeUi();
        } else {
            // A fresh call starts with the fixed countdown text, no video and not in call, until
            // the room callbacks update these flags.
            binding.tvCountdown.setText("40s");
            binding.setVideoAvailable(false);
            binding.setInCall(false);
        }
        // initBanner reloads detailModel from the manager, so updatePrepayUi after it binds the
        // latest model.
        bindPrepayClick();
        bindCarSourceClick();
        updatePrepayUi();
        initBanner();
        // A view may have only one parent, and Android throws when adding a view that still has
        // one, so it is detached from its previous container first.
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        if (videoView != null) {
            // -1 for both dimensions is MATCH_PARENT, so the video fills the container.
            binding.videoContainer.addView(videoView, new ViewGroup.LayoutParams(-1, -1));
        }
        binding.setShowCountdown(true);
        return binding.getRoot();
    }

    @Override
    public void safeStart() {
        super.safeStart();
        new DefaultPageLoadTrack(PageType.VIDEO_CALL, this).asyncCommit();
    }

    /**
     * Refreshes detailModel from the manager even when there is no binding. The banner is shown
     * only when the model has a non-empty image list and no call is in progress; otherwise it is
     * hidden.
     */
    private void initBanner() {
        detailModel = RtcManager.getInstance().getDetailModel();
        if (binding == null) {
            return;
        }
        if (detailModel != null && detailModel.live != null
                && !EmptyUtil.isEmpty(detailModel.live.imageList)
                && !RtcManager.getInstance().isInCall()) {
            binding.banner.setVisibility(View.VISIBLE);
            bannerViewPager = binding.banner.findViewById(R.id.bannerViewPager);
            binding.banner
                    .setImages(detailModel.live.imageList)
                    .c(2)
                    .a(7)
                    .b(3)
                    .setImageLoader(new BannerWithCornerFrescoImageLoader()).a();
            if (bannerViewPager != null) {
                // 10 dp is converted to pixels for the gap between pages.
                bannerViewPager.setPageMargin(ScreenUtil.dpToPx(10.0F));
                // On a ready call the page saved by safeStop in the video holder is restored.
                if (isRtcReady()) {
                    bannerViewPager.setCurrentItem(RtcManager.getInstance().getVideoHolder().getCurrentItem());
                }
            }
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until the model has a prepay entry. A click records the event, opens the prepay
     * URL, stops the video holder and finishes the activity.
     */
    private void bindPrepayClick() {
        binding.prepayView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (detailModel != null && detailModel.live != null && detailModel.live.prepayVo != null) {
                    new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class).setEventId("901545645008").asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), detailModel.live.prepayVo.prepayUrl, "", "");
                    RtcManager.getInstance().getVideoHolder().stop();
                    getCurrentActivity().finish();
                }
            }
        });
    }

    /**
     * Same pattern as the prepay click, but the activity is left open after the car detail page is
     * opened.
     */
    private void bindCarSourceClick() {
        binding.carSourceView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (detailModel != null && detailModel.live != null && detailModel.live.carSourceVo != null) {
                    new CommonClickTrack(PageType.VIDEO_CALL, RtcCallActivity.class).setEventId("901545647009").asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), detailModel.live.carSourceVo.detailUrl, "", "");
                    RtcManager.getInstance().getVideoHolder().stop();
                }
            }
        });
    }

    /**
     * Builds a model that holds only car-source fields from the nested "extra_bundle". Without
     * that bundle, both detailModel and the manager are left unchanged. Storing the model in the
     * manager lets initBanner's reload find it.
     */
    private void parseBundleArgs(Bundle bundle) {
        Bundle extraBundle = bundle.getBundle("extra_bundle");
        if (extraBundle == null) {
            return;
        }
        detailModel = new RtcDetailModel();
        detailModel.live = new RtcDetailModel.Live();
        detailModel.live.carSourceVo = new RtcDetailModel.CarSourceVo();
        detailModel.live.carSourceVo.clueId = extraBundle.getString("clueId");
        detailModel.live.carSourceVo.title = extraBundle.getString("name");
        detailModel.live.carSourceVo.price = extraBundle.getString("price");
        detailModel.live.carSourceVo.firstAmount = extraBundle.getString("firstAmount");
        detailModel.live.carSourceVo.carImage = extraBundle.getString("img");
        RtcManager.getInstance().setDetailModel(detailModel);
    }

    private void setDetailModel(RtcDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    /**
     * Video counts as available only when a call is in progress and the holder's call type is 0;
     * an audio-only connection shows the in-call layout without video.
     */
    private void updateCallTypeUi() {
        boolean isInCall = RtcManager.getInstance().isInCall();
        int callType = RtcManager.getInstance().getVideoHolder().getCallType();
        binding.setInCall(isInCall);
        binding.setVideoAvailable(isInCall && callType == 0);
        DLog.d("RtcManager.ppt", "callType=" + callType);
    }

    /**
     * Reads prepayVo from the manager's model but binds live from this fragment's detailModel. The
     * prepay view is shown only when prepayVo exists and checkRtcState returns true, and the show
     * event is recorded on every call where both hold.
     */
    private void updatePrepayUi() {
        boolean isInCall = checkRtcState();
        RtcDetailModel.PrepayVo prepayVo = RtcManager.getInstance().getDetailModel() != null && RtcManager.getInstance().getDetailModel().live != null ? RtcManager.getInstance().getDetailModel().live.prepayVo : null;
        if (binding != null) {
            if (detailModel != null) {
                binding.setLive(detailModel.live);
            }
            binding.setShowPrepay(prepayVo != null && isInCall);
            if (prepayVo != null && isInCall) {
                new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class).setEventId("901545645008").asyncCommit();
            }
        }
    }

    /**
     * For the small-window button, performAction runs only through the float-permission helper's
     * callback. The close button records status "3" in call and "2" otherwise. The reminder button
     * shows the countdown again and restarts it. Every click still reaches super.onSafeClick.
     */
    @Override
    public boolean onSafeClick(View v) {
        int id = v.getId();
        if (id == com.cylavik.videocall.R.id.iv_small) {
            FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> performAction());
        } else if (id == com.cylavik.videocall.R.id.ll_close) {
            new CommonClickTrack(PageType.VIDEO_CALL, VideoRtcFragment.class).putParams("status", RtcManager.getInstance().isInCall() ? "3" : "2").setEventId("901545645279").asyncCommit();
            if (getCallActivity() != null) {
                DialogManager.getInstance().showBuyCarAskDialog(getCallActivity());
            }
        } else if (id == com.cylavik.videocall.R.id.ll_promote_sell) {
            ToastUtil.showAction("已为您催销售接听，请您再等等");
            binding.setShowCountdown(true);
            RtcManager.getInstance().startCountdown();
            new CommonClickTrack(PageType.VIDEO_CALL, VideoRtcFragment.class).setEventId("901545644648").asyncCommit();
        }
        return super.onSafeClick(v);
    }

    /**
     * Static because it touches only the singleton; it stops the video holder and does not finish
     * the activity.
     */
    private static void performAction() {
        DLog.log(TAG, "doAction");
        RtcManager.getInstance().getVideoHolder().stop();
    }

    @Override
    public void safeStop() {
        super.safeStop();
        if (bannerViewPager != null) {
            // Saves the banner page so initBanner can restore it when the fragment is rebuilt on a
            // ready call.
            RtcManager.getInstance().getVideoHolder().setCurrentItem(bannerViewPager.getCurrentItem());
        }
    }

    @Override
    public void popSelf() {
        // Detaches the shared video view before the fragment is popped so it has no parent when it
        // is added to a container again.
        if (binding != null && videoView != null) {
            binding.videoContainer.removeView(videoView);
        }
        dismissProgressDialog();
        super.popSelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        // Only logins started from the video-call source continue the flow begun in safeCreate;
        // other login events are ignored.
        if (event == null || event.mLoginFrom != UserService.LoginSourceConfig.VIDEO_CALL) {
            return;
        }
        requestRecordPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RtcDetailReqEvent event) {
        // Refreshes the banner, prepay UI and car-source card after new detail data arrives, and
        // resets the ppt holder to its first page.
        if (binding == null) {
            return;
        }
        initBanner();
        updatePrepayUi();
        RtcManager.getInstance().getPptHolder().setCurrentItem(0);
        if (!TextUtils.isEmpty(clueId) && !clueId.equals(RtcManager.getInstance().getRoomName())) {
            DLog.d("RtcManager.ppt", "calltype=" + RtcManager.getInstance().getVideoHolder().getCallType());
            new CommonShowTrack(PageType.VIDEO_CALL, RtcCallActivity.class).setEventId("901545647009").asyncCommit();
            binding.setShowCarSource(true);
        } else {
            binding.setShowCarSource(false);
        }
    }

    /**
     * Marks the connection: the holder is reset and stamped with a start time, the timeout is
     * stopped and the duration timer started, and a connect-monitor event is committed.
     */
    @Override
    public void onTimeUpdated(long totalTime) {
        RtcManager.getInstance().getVideoHolder().reset();
        RtcManager.getInstance().getVideoHolder().setStartTime(System.currentTimeMillis());
        ToastUtil.showAction("销售已接通");
        RtcManager.getInstance().stopTimeout();
        RtcManager.getInstance().startDurationTimer();
        RtcManager.getInstance().getVideoHolder().setEndTime(System.currentTimeMillis());
        new VideoTalkConnectMonitorTrack(getCurrentActivity()).asyncCommit();
        DLog.log("RtcManager.ppt", "onEnterRoom=" + totalTime);
    }

    @Override
    public void onCountChanged(int countReason) {
        DLog.log("RtcManager.ppt", "-onExitRoom,reason=" + countReason);
    }

    @Override
    public void onNotify(int warningCode, String warningMsg, Bundle bundle) {
        DLog.log("RtcManager.ppt", "onWarning warningCode==" + warningCode + ";msg==" + warningMsg);
        // Only these three warning codes show a toast and increment the block counter in the
        // manager; any other code is only logged.
        switch (warningCode) {
            case 1101:
            case 5103:
            case 2105:
                ToastUtil.showAction("网络不佳");
                RtcManager.getInstance().incrementBlock();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHangUp() {
        ToastUtil.showAction("网络不佳，通话中断");
        // When the room was entered the call message uses 5, otherwise 1; onError and
        // interceptBackPressed follow the same rule before exitRoom.
        if (RtcManager.getInstance().isEntered()) {
            RtcManager.getInstance().sendCallMsg(5, "");
        } else {
            RtcManager.getInstance().sendCallMsg(1, "");
        }
        RtcManager.getInstance().setFailInfo("丢失连接", "", "网络不佳，通话中断");
        RtcManager.getInstance().exitRoom();
    }

    @Override
    public void onTextChanged(String userId) {
        DLog.log("RtcManager.ppt", "onUserEnter" + userId + "加入当前视频房间");
    }

    @Override
    public void onStatusChanged(String userId, int reason) {
        // A remote user leaving ends the whole call: the remote view is stopped when a room
        // exists, and the exit is recorded as the sales side hanging up.
        ToastUtil.showAction("对方已挂断，通话结束");
        DLog.log("RtcManager.ppt", "onUserExit" + userId + "离开当前视频房间,reason==" + reason);
        if (RtcManager.getInstance().getRoom() != null) {
            RtcManager.getInstance().getRoom().stopRemoteView(userId);
        }
        RtcManager.getInstance().setFailInfo("销售挂断", "", "销售挂断");
        RtcManager.getInstance().exitRoom();
    }

    @Override
    public void onFlagChanged(String userId, boolean available) {
        DLog.log("RtcManager.ppt", "onUserVideoAvailable userId==" + userId + ";available==" + available);
        // The ring start time is recorded only once, while it is still 0, so later availability
        // changes keep the first timestamp.
        if (RtcManager.getInstance().getRingStartTime() == 0) {
            RtcManager.getInstance().setRingStartTime(System.currentTimeMillis());
        }
        RtcManager.getInstance().setInCall(true);
        RtcManager.getInstance().setConnecting(false);
        // Mode 0 means video and 1 means voice; the remote stream is drawn into the shared
        // videoView only when video is available.
        RtcManager.getInstance().getVideoHolder().setMode(available ? 0 : 1);
        if (available) {
            if (RtcManager.getInstance().getRoom() != null) {
                ToastUtil.showAction("已切换至视频通话");
                RtcManager.getInstance().getRoom().setRemoteVideoFillMode(userId, true);
                RtcManager.getInstance().getRoom().startRemoteView(userId, videoView);
            }
        } else {
            if (RtcManager.getInstance().getRoom() != null) {
                ToastUtil.showAction("已切换至语音通话");
                RtcManager.getInstance().getRoom().stopRemoteView(userId);
            }
        }
        // The room and manager updates above run even without a binding; only the UI flags below
        // depend on it.
        if (binding == null) {
            return;
        }
        binding.setVideoAvailable(available);
        DLog.d("RtcManager.ppt", "available=" + available);
        binding.setInCall(true);
        updatePrepayUi();
    }

    @Override
    public void onProgressUpdated(String userId, int width, int height) {
        // The first-frame time is recorded once, and clearing the waiting flag makes later frames
        // only log.
        if (RtcManager.getInstance().getVideoHolder().isFirstFrameWaiting()) {
            RtcManager.getInstance().getVideoHolder().setFirstFrameTime(System.currentTimeMillis());
            RtcManager.getInstance().getVideoHolder().setFirstFrameWaiting(false);
        }
        DLog.log("RtcManager.ppt", "onFirstVideoFrame userId==" + userId + "；width=" + width + "；height==" + height);
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle bundle) {
        DLog.log("RtcManager.ppt", "errCode=" + errorCode + ",errMsg=" + errorMsg);
        if (RtcManager.getInstance().isEntered()) {
            RtcManager.getInstance().sendCallMsg(5, "");
        } else {
            RtcManager.getInstance().sendCallMsg(1, "");
        }
        RtcManager.getInstance().setFailInfo("SDK错误", errorCode + "", "其它");
        RtcManager.getInstance().exitRoom();
    }

    @Override
    public void onChatMsgAdded(ChatMsgEntity entity) {
        DLog.log("RtcManager.ppt", "enterRoom");
        // The holder is reset and any activity dialog is dismissed before the room is entered.
        RtcManager.getInstance().getVideoHolder().reset();
        if (getCallActivity() != null) {
            getCallActivity().dismissDialog();
        }
        RtcManager.getInstance().enterRoom();
    }

    @Override
    public void onChatMsgRemoved(ChatMsgEntity entity) {
        DLog.log("RtcManager.ppt", "对方挂断");
        ToastUtil.showAction("对方已挂断，通话结束");
        RtcManager.getInstance().setFailInfo("销售挂断", "", "销售挂断");
        RtcManager.getInstance().exitRoom();
    }

    @Override
    public void onChatMsgSent(ChatMsgEntity entity) {
        // Ends the call and records it as the sales side being busy, with a timeout-cancel reason.
        RtcManager.getInstance().setFailInfo("销售在忙", "", "超时取消");
        RtcManager.getInstance().exitRoom();
    }

    @Override
    public void onChatMsgRead(ChatMsgEntity entity) {
        if (getCallActivity() != null) {
            // Shows the busy dialog using the message's operation type and a fixed text;
            // onChatMsgRecalled uses the message's own text instead.
            DialogManager.getInstance().showSalesBusyDialog(getCallActivity(), entity.getOptType(), "销售正在忙\n稍后会电话联系您为您讲车，请注意接听");
        }
    }

    @Override
    public void onChatMsgRecalled(ChatMsgEntity entity) {
        // The content is parsed as JSON with "code" and "message". A parse failure leaves code 0,
        // so no dialog appears. For example, {"code":1001,"message":"m"} opens the busy dialog
        // with "m", and code 1000 opens the car-time dialog with clueId.
        if (!TextUtils.isEmpty(entity.getContent()) && getCallActivity() != null) {
            int code = 0;
            String msg = "";
            try {
                JSONObject object = new JSONObject(entity.getContent());
                code = object.optInt("code");
                msg = object.optString("message");
            } catch (Exception e) {
                //do nothing
            }
            if (code == 1000) {
                DialogManager.getInstance().showCarTimeDialog(getCallActivity(), clueId, msg);
            } else if (code == 1001) {
                DialogManager.getInstance().showSalesBusyDialog(getCallActivity(), entity.getOptType(), msg);
            }
        }
    }

    @Override
    public void onChatMsgFailed(ChatMsgEntity entity) {
        ToastUtil.showAction("销售正在通话中，请稍后再拨");
        RtcManager.getInstance().setFailInfo("销售在忙", "", "销售通话中");
        RtcManager.getInstance().exitRoom();
    }

    @Override
    public void onChatMsgUpdated(ChatMsgEntity entity) {
        // Malformed JSON is silently ignored. For "change_car", the switching flag and session key
        // are always set, but call info is updated only when the new car id differs from the
        // manager's extra info.
        if (!TextUtils.isEmpty(entity.getContent())) {
            try {
                // A missing "extras" object leaves object null, and the message is then ignored.
                JSONObject object = new JSONObject(entity.getContent()).optJSONObject("extras");
                if (object == null) {
                    return;
                }
                String action = object.optString("action");
                if ("change_car".equals(action)) {
                    RtcManager.getInstance().setSwitchingSource(true);
                    // optString returns "" for a missing car_id, and the isEmpty check below then
                    // skips the update.
                    clueId = object.optString("car_id");
                    RtcManager.getInstance().setSessionKey(clueId);
                    if (!TextUtils.isEmpty(clueId) && !clueId.equals(RtcManager.getInstance().getExtraInfo())) {
                        RtcManager.getInstance().setExtraInfo(clueId);
                        // Sends "1" for a video call and "3" otherwise, and requests the call
                        // state only for a ppt call.
                        RtcManager.getInstance().updateCallInfo(RtcManager.getInstance().isVideoCall() ? "1" : "3", clueId);
                        if (RtcManager.getInstance().isPptCall()) {
                            RtcManager.getInstance().requestCallState(clueId);
                        }
                    }
                } else if ("request".equals(action)) {
                    // Only switch_type 1 opens the car-info dialog; other request types do
                    // nothing.
                    if (object.optInt("switch_type") == 1 && getCallActivity() != null) {
                        DialogManager.getInstance().showCarInfoDialog(getCallActivity());
                    }
                }
            } catch (JSONException e) {
                //do nothing
            }
        }
    }

    @Override
    public void onModeChanged(int mode) {
        if (binding == null) {
            return;
        }
        // 0 hides the countdown; any other value is shown as seconds, so 25 becomes "25s".
        if (mode == 0) {
            binding.setShowCountdown(false);
        } else {
            binding.tvCountdown.setText(mode + "s");
        }
    }

    @Override
    public void onDurationChanged(long duration) {
        if (binding == null) {
            return;
        }
        // formatDuration is inherited, and the text stays unchanged before the binding exists.
        binding.tvDuration.setText(formatDuration(duration));
    }

    @Override
    public void onReconnect() {
        if (getCallActivity() != null) {
            DialogManager.getInstance().showSalesWaitDialog(getCallActivity());
        }
    }

    @Override
    protected void onPermissionGranted() {
        new RecordAudioMonitorTrack(getCurrentActivity()).asyncCommit();
        // No network ends the call with a network failure. A non-Wi-Fi network only shows the
        // traffic dialog and does not register here. On Wi-Fi, registration happens only for a
        // fresh call.
        if (NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            if (NetworkUtils.isWifi(getCurrentActivity())) {
                if (!isRtcReady() && !isFromChange && getCallActivity() != null) {
                    getCallActivity().registerWithUserId();
                }
            } else {
                if (getCallActivity() != null) {
                    DialogManager.getInstance().showTrafficDialog(getCallActivity());
                }
            }
        } else {
            ToastUtil.showFail("网络异常，请检查网络");
            RtcManager.getInstance().setFailInfo("网络中断", "", "网络未连接");
            RtcManager.getInstance().exitRoom();
        }
    }

    @Override
    protected void onPermissionDenied() {
        // Without a call activity, a denied permission leaves no feedback on screen.
        if (getCallActivity() != null) {
            DLog.d("RtcManager.ppt", "performNoPermission");
            DialogManager.getInstance().showMicPermissionDialog(getCallActivity());
        }
    }

    @Override
    public boolean interceptBackPressed() {
        // When isUnavailable is true, the call is hung up and false is returned so the back press
        // continues. Otherwise the ask dialog is shown and true consumes the press. The end time
        // is stamped only when the room was not entered.
        if (isUnavailable()) {
            if (RtcManager.getInstance().isEntered()) {
                RtcManager.getInstance().sendCallMsg(5, "");
            } else {
                RtcManager.getInstance().getVideoHolder().setEndTime(System.currentTimeMillis());
                RtcManager.getInstance().sendCallMsg(1, "");
            }
            RtcManager.getInstance().setFailInfo("用户挂断", "", "用户点击返回键");
            RtcManager.getInstance().exitRoom();
            return false;
        } else {
            if (getCallActivity() != null) {
                DialogManager.getInstance().showBuyCarAskDialog(getCallActivity());
            }
            return true;
        }
    }

    @Override
    protected boolean isRtcReady() {
        // Returns true only when the inherited fromSmallWindowType is 0; safeCreate,
        // createContentView, initBanner and onPermissionGranted all branch on it.
        return fromSmallWindowType == 0;
    }

}
