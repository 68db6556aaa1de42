/*
 * Runs the screen of a one-to-one video call with a dealer. It shows the dealer's details, a
 * banner of car images, a rotating list of customer tips, the call timer and a countdown, and it
 * reacts to RTC and chat-message callbacks. All call state lives in the GoldVideoManager
 * singleton, which outlives this fragment. safeCreate registers the fragment, attaches the detail
 * observer and only then requests the detail; a successful response is stored in the manager and
 * announced with GoldVideoDetailReqEvent, whose handler binds the views. safeStop saves the banner
 * page and the tip index, and a later instance reads them back when isCallReady is true.
 */
package com.cylavik.goldvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionRecordMonitorTrack;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionTalkAnswerMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.goldvideo.event.GoldVideoDetailReqEvent;
import com.cylavik.goldvideo.util.FloatPermissionHelper;
import com.cylavik.goldvideo.util.TrackHelper;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.session.SessionRtcManager;
import com.cylavik.util.VerifyHelper;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.FragmentGoldVideoTalkBinding;
import com.cylavik.videocall.databinding.ItemCustomerTipPreviewBinding;
import com.cylavik.videocall.util.BannerWithCornerFrescoImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoRtcFragment extends BaseRtcFragment {

    private static final String TAG = "GoldVideoRtcFragment";

    /**
     * Fixed when the class loads; every Log call in this class is gated on it, so release builds
     * log only through LogHelper and SentryTrack.
     */
    private static final boolean debugLog = DLog.DEBUG;

    /**
     * Created only when the arguments carry a non-empty "source"; otherwise it stays null and is
     * passed as null to createRequest in onAudioPermissionGranted.
     */
    private Map<String, String> trackParams;

    private FragmentGoldVideoTalkBinding binding;
    /**
     * Set only by bindCarImages after a banner is built; while it is null, safeStop stores no
     * scene type.
     */
    private BannerViewPager bannerViewPager;
    private String carType;
    private String dealerId;
    /**
     * Holds the parsed "source" argument and starts at 0. sendCallSource acts only on the values 0
     * and 1; any other number means no call-source report is sent.
     */
    private volatile int callSource = 0;
    /**
     * Makes the countdown-finished show event fire at most once per fragment instance, however
     * often the countdown reaches zero.
     */
    private boolean tipShown;


    public VideoRtcFragment() {
    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Every later step reads and writes call state through this singleton, so the fragment
        // registers itself and prepares the manager before any detail request is made.
        GoldVideoManager manager = GoldVideoManager.getInstance();
        manager.setRtcFragment(this);
        manager.prepare();
        // The observer must be attached before requestDetail runs below, so that the response has
        // a receiver.
        observeDetailData();

        GoldVideoCallActivity activity = getHostActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean("is_need_show_tip_dialog")) {
                dialogManager.showTipDialog(activity);
            }
            // For a new call the arguments supply car type and dealer and are pushed into the
            // manager; otherwise the values an earlier instance stored in the manager are read
            // back.
            if (!isCallReady()) {
                carType = bundle.getString("");
                manager.setCarType(carType);
                dealerId = bundle.getString("dealer_id");
                manager.setDealerId(dealerId);
                String source = bundle.getString("source");
                if (!TextUtils.isEmpty(source)) {
                    trackParams = new HashMap<>(2);
                    trackParams.put("businessSource", source);
                    // A non-numeric source such as "abc" is ignored and callSource keeps 0; "1"
                    // gives 1. The raw text is still tracked as businessSource.
                    try {
                        callSource = Integer.parseInt(source);
                    } catch (NumberFormatException e) {
                    }
                }
            } else {
                carType = manager.getCarType();
                dealerId = manager.getDealerId();
            }
            if (debugLog) {
                Log.d(TAG, "" + clueId + "" + carType
                        + ", mDealerId : " + dealerId + ", mCallSource : " + callSource);
            }
        }
        if (!isCallReady()) {
            // Business id 8 is the same value the chat-message handlers below compare against
            // entity.getBusiness().
            manager.setBusinessId(8);
            manager.setViewModel(viewModel);
        }
        // The cached detail is reused only when the call is ready and clueId is empty or equal to
        // the stored caller phone. Any other clueId means a different counterpart, so a fresh
        // detail request is made.
        if (isCallReady() && (TextUtils.isEmpty(clueId) || clueId.equals(manager.getCallerPhone()))) {
            rtcDetail = manager.getRtcDetail();
            if (binding != null && rtcDetail != null) {
                binding.setGoldDealer(rtcDetail.mGoldDealerModel);
            }

        } else {
            // Mutes video only when a caller phone was already stored and a different non-empty
            // clueId arrives. Example: stored "A", clueId "B" gives true; stored empty gives
            // false; "A" and "A" gives false.
            manager.setVideoMuted(!TextUtils.isEmpty(manager.getCallerPhone()) && !TextUtils.isEmpty(clueId) && !clueId.equals(manager.getCallerPhone()));
            manager.setCallerPhone(clueId);
            if (null != viewModel) {
                viewModel.requestDetail("", clueId);
            }
        }

        // A logged-in user goes straight to the audio permission request. Otherwise login starts
        // with the GOLD_VIDEO_CALL source, and the LoginEvent handler for that source resumes the
        // permission request and the call-source report.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            requestRecordAudioPermission();
        } else {
            Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.GOLD_VIDEO_CALL);
        }

        // sendCallSource returns early when the user is not logged in, so here it reports only for
        // a user who is already logged in.
        sendCallSource();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGoldVideoTalkBinding.inflate(inflater, container, false);
        // pushContainer is made visible only on screens with a notch and otherwise keeps its
        // layout visibility.
        if (NotchScreenUtil.hasNotch(getHostActivity())) {
            binding.pushContainer.setVisibility(View.VISIBLE);
        }
        binding.setClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A duration and countdown passed in the arguments go through the same callbacks the
            // call uses, so the timer and countdown labels resume at those values.
            onDurationUpdated(bundle.getLong("call_duration"));
            onNetworkQualityChanged(bundle.getInt("countdown_time"));
        }

        // The video view belongs to the manager's RTC holder and outlives this fragment. It is
        // detached from any previous parent before being added, because Android allows a view only
        // one parent.
        videoView = GoldVideoManager.getInstance().getRtcHolder().getVideoView();
        rtcDetail = GoldVideoManager.getInstance().getRtcDetail();
        if (binding != null && rtcDetail != null) {
            binding.setGoldDealer(rtcDetail.mGoldDealerModel);
            if (rtcDetail.mGoldDealerModel != null) {
                bindCarImages(rtcDetail.mGoldDealerModel.carImages);
            }
            // Rebinds the tip list the manager kept from an earlier instance, already rotated by
            // bindCustomerTips.
            bindCustomerTips(GoldVideoManager.getInstance().getCustomerTipItems());
        }
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        if (videoView != null) {
            binding.waitingFrame.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // For a call that is not ready, the countdown state, promote text and session flag are
        // reset to their idle values.
        if (isCallReady()) {
            updateCallType();
        } else {
            binding.setSelected(false);
            binding.promoteTextView.setText("");
            binding.setSessionActive(false);
        }
        trackPageView();
        return binding.getRoot();

    }

    @Override
    public void safeStart() {
        super.safeStart();
        // Reports the page load with the car type read from arguments or manager in safeCreate,
        // which runs before start.
        new DefaultPageLoadTrack(PageType.SESSION_TALK, this)
                .putParams("cartype", carType)
                .asyncCommit();
    }

    /**
     * Without a view model there is nothing to observe; requestDetail in safeCreate is also
     * skipped in that case.
     */
    private void observeDetailData() {
        if (null == viewModel) {
            return;
        }
        viewModel.observeDetail(new BaseObserver<Resource<Model<RtcDetailModel>>>() {
            @Override
            protected void onValue(Resource<Model<RtcDetailModel>> responseData) {
                GoldVideoManager manager = GoldVideoManager.getInstance();
                // Status 2 is treated as success and -1 as failure; any other status is ignored,
                // so loading updates change nothing.
                switch (responseData.status) {
                    case 2:
                        if (debugLog) {
                            Log.i(TAG, "getGoldDetailData success, isFromCarChange : " + manager.isFromCarChange());
                        }
                        if (manager.isFromCarChange()) {
                            ToastUtil.showToast("切换车源成功");
                        }
                        // The detail is stored and announced only when both the response body and
                        // its inner data are non-null.
                        if (responseData.data != null && responseData.data.data != null) {
                            manager.setRtcDetail(responseData.data.data);
                            EventBusService.getInstance().post(new GoldVideoDetailReqEvent());
                        }
                        break;
                    case -1:
                        if (debugLog) {
                            Log.w(TAG, "getGoldDetailData failed.");
                        }
                        // On a failed first load, fail info is recorded. After a car change, the
                        // detail is cleared and the event is posted so subscribers re-read it.
                        if (!manager.isFromCarChange()) {
                            manager.setFailInfo("", "", "");
                        } else {
                            manager.setRtcDetail((RtcDetailModel) null);
                            EventBusService.getInstance().post(new GoldVideoDetailReqEvent());
                        }
                        // The report is wrapped so that a failure while building or sending it can
                        // never interrupt the failure handling above.
                        try {
                            Map<String, String> map = new HashMap<>(16);
                            map.put("code", responseData.code + "");
                            map.put("status", responseData.status + "");
                            map.put("message", responseData.message);
                            map.put("clueId", manager.getClueId());
                            map.put("dealerId", manager.getDealerId());
                            map.put("roomId", manager.getRoomId() + "");
                            map.put("businessId", manager.getBusinessId() + "");
                            SentryTrack.trackEvent("", "GoldVideoScene", map);
                        } catch (Exception e) {
                            // ignore
                        }
                        break;

                }
            }
        });
    }

    private void trackPageView() {
        TrackHelper.trackShow("");
        TrackHelper.trackShow("");
    }

    /**
     * The call type is read only for the debug log; the visible state depends only on whether the
     * manager reports talking.
     */
    private void updateCallType() {
        boolean isLiveCall = GoldVideoManager.getInstance().isTalking();
        int callType = GoldVideoManager.getInstance().getRtcHolder().getCallType();
        binding.setSessionActive(isLiveCall);

        if (debugLog) {
            Log.d(TAG, "callType=" + callType);
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        // Tapping the small-window control asks for the overlay permission, and the static
        // callback runs once it is granted. The promote control resets and restarts the manager's
        // countdown and clears the selected state that onNetworkQualityChanged sets at zero.
        if (v.getId() == R.id.ll_small) {
            FloatPermissionHelper.checkFloatPermission(this.getCurrentActivity(), VideoRtcFragment::onSmallWindowPermitted);
        } else if (v.getId() == R.id.ll_close) {
            dialogManager.showExitDialog(getHostActivity());
            TrackHelper.trackClick("");
        } else if (v.getId() == R.id.ll_promote_sell) {
            ToastUtil.showToast(getResources2().getString(R.string.gold_urge_sale_tips));
            GoldVideoManager.getInstance().resetCountdown();
            binding.setSelected(false);
            GoldVideoManager.getInstance().startCountdown();
            TrackHelper.trackClick("");
        }
        // Every click falls through to the base class, whose result is returned.
        return super.onSafeClick(v);
    }

    /**
     * 允许悬浮窗权限
     */
    private static void onSmallWindowPermitted() {
        GoldVideoManager manager = GoldVideoManager.getInstance();
        manager.getRtcHolder().showFloatWindow();
        if (manager.isCalling()) {
            TrackHelper.trackFloatWindow("", "2");
        } else {
            TrackHelper.trackFloatWindow("", "1");
        }
    }

    @Override
    public void safeStop() {
        super.safeStop();
        // Saves the current banner page and flipper child so a later instance with isCallReady can
        // restore them in bindCarImages and bindCustomerTips.
        if (null != bannerViewPager) {
            GoldVideoManager.getInstance().setSceneType(bannerViewPager.getCurrentItem());
        }
        if (binding != null) {
            int childIndex = binding.flipperContent.getDisplayedChild();
            GoldVideoManager.getInstance().setReportType(childIndex);
            LogHelper.info(TAG, "onStopImpl, flipperContent getDisplayedChild : " + childIndex);
        }
    }

    @Override
    public void popSelf() {
        // The shared video view is detached before the fragment is popped so that another
        // container can add it again.
        if (binding != null && videoView != null) {
            binding.waitingFrame.removeView(videoView);
        }
        dismissProgressDialog();
        super.popSelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent loginEvent) {
        // Only logins started by safeCreate with the GOLD_VIDEO_CALL source resume the flow; other
        // login events are ignored.
        if (loginEvent != null && loginEvent.mLoginFrom == UserService.LoginSourceConfig.GOLD_VIDEO_CALL) {
            requestRecordAudioPermission();
            sendCallSource();
        }
    }

    private void sendCallSource() {
        // Reports only for a new call and only for a logged-in user, so it is safe to call both
        // from safeCreate and after login.
        if (isCallReady()) {
            return;
        }
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            return;
        }
        String sourceInfo = null;
        if (callSource == 0) {
            sourceInfo = "";
        } else if (callSource == 1) {
            sourceInfo = "";
        }
        // A callSource other than 0 or 1 leaves sourceInfo null, and reportCallSource runs only
        // when the text is non-empty.
        if (!TextUtils.isEmpty(sourceInfo)) {
            viewModel.reportCallSource(clueId, dealerId, sourceInfo, "", "");
        }
    }

    /**
     * Called once a session is active; the banner and tips are pre-call content.
     */
    private void hideBannerAndTips() {
        binding.bannerLayout.setVisibility(View.GONE);
        binding.titleLayout.setVisibility(View.GONE);
    }

    private void bindCarImages(List<RtcDetailModel.GoldDealerModel.CarImageItem> carImages) {
        if (binding == null) {
            return;
        }

        // No banner is built during a live call or when there are no images.
        if (EmptyUtil.isEmpty(carImages) || GoldVideoManager.getInstance().isTalking()) {
            return;
        }
        // Null items and items with an empty URL are dropped. Example: three items, one null and
        // one with an empty URL, leave one image.
        List<String> images = new ArrayList<>(carImages.size());
        for (RtcDetailModel.GoldDealerModel.CarImageItem item : carImages) {
            if (item != null && !TextUtils.isEmpty(item.imageUrl)) {
                images.add(item.imageUrl);
            }
        }
        // If filtering removed every item, the banner stays hidden.
        if (EmptyUtil.isEmpty(images)) {
            return;
        }
        binding.bannerLayout.setVisibility(View.VISIBLE);
        // The banner takes the filtered URLs and a Fresco-based image loader with rounded corners
        // before the chain ends.
        binding.bannerView.a(images)
                .c(2)
                .a(7)
                .b(3)
                .a(new BannerWithCornerFrescoImageLoader())
                .a();
        // The pager is looked up inside the banner's own layout; the lookup may fail, hence the
        // null check.
        bannerViewPager = binding.bannerView.findViewById(com.youth.banner.R.id.bannerViewPager);

        if (null != bannerViewPager) {
            bannerViewPager.setPageMargin(ScreenUtil.dip2px(10.0F));
            if (isCallReady()) {
                // A call that is not new returns to the page saved by safeStop.
                bannerViewPager.setCurrentItem(GoldVideoManager.getInstance().getSceneType());
            }
        }
        binding.bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page positions are reported one-based; page 0 is reported as "1" together with
                // the total image count.
                TrackHelper.trackBanner("", String.valueOf(images.size()), String.valueOf(i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The initial report passes the stored scene type as it is, alongside the image count.
        TrackHelper.trackBanner("", String.valueOf(images.size()), String.valueOf(GoldVideoManager.getInstance().getSceneType()));
    }

    private void bindCustomerTips(List<RtcDetailModel.GoldDealerModel.CustomerTipItem> customerTips) {
        if (binding == null) {
            return;
        }
        if (EmptyUtil.isEmpty(customerTips) || GoldVideoManager.getInstance().isTalking()) {
            return;
        }

        // When resuming, the list is rotated to start at the tip index saved by safeStop. Example:
        // tips [a,b,c,d] with index 2 become [c,d,a,b], so the first flipper child is the tip that
        // was showing.
        if (isCallReady()) {
            List<RtcDetailModel.GoldDealerModel.CustomerTipItem> customerTipsDump = new ArrayList<>(customerTips.size());
            int index = GoldVideoManager.getInstance().getReportType();
            // An index beyond the list makes the second loop read past the end. With a size of 4
            // and an index of 5, get(4) throws, the exception is swallowed and the unrotated list
            // is used.
            try {
                for (int i = index; i < customerTips.size(); i++) {
                    customerTipsDump.add(customerTips.get(i));
                }
                index = GoldVideoManager.getInstance().getReportType();
                for (int i = 0; i < index; i++) {
                    customerTipsDump.add(customerTips.get(i));
                }
                customerTips = customerTipsDump;
            } catch (Exception e) {
            }
        }
        // The list is stored in the order used for the views, so the child index saved later
        // refers to this same order.
        GoldVideoManager.getInstance().setCustomerTipItems(customerTips);
        boolean itemAdded = false;
        // Null tips are skipped. Each remaining tip inflates a preview view that is appended to
        // the flipper.
        for (RtcDetailModel.GoldDealerModel.CustomerTipItem item : customerTips) {
            if (item == null) {
                continue;
            }
            ItemCustomerTipPreviewBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_customer_tip_preview, null, false);
            itemBinding.setTipItem(item);
            binding.flipperContent.addView(itemBinding.getRoot());
            if (!itemAdded) {
                itemAdded = true;
            }
        }
        // The tip title appears only if at least one view was added.
        if (itemAdded) {
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoldVideoDetailReqEvent event) {
        // Re-reads the detail from the manager rather than from the event, which carries no data;
        // it runs on the main thread because it touches views.
        rtcDetail = GoldVideoManager.getInstance().getRtcDetail();
        if (binding != null && rtcDetail != null) {
            com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel goldDealerModel = rtcDetail.mGoldDealerModel;
            binding.setGoldDealer(goldDealerModel);
            if (goldDealerModel != null) {
                bindCarImages(goldDealerModel.carImages);
                bindCustomerTips(goldDealerModel.customerTips);
            }
        }
    }

    @Override
    public void onTimeUpdated(long time) {
        // Stops the waiting state and cancels the call timeout before starting the duration timer,
        // so the timeout cannot end a call that has already connected.
        GoldVideoManager.getInstance().getRtcHolder().stopWaiting();
        GoldVideoManager.getInstance().getRtcHolder().setEnterRoomTime(System.currentTimeMillis());
        GoldVideoManager.getInstance().cancelCallTimeout();
        GoldVideoManager.getInstance().startDurationTimer();
        GoldVideoManager.getInstance().getRtcHolder().setLastActionTime(System.currentTimeMillis());
        if (debugLog) {
            Log.i(TAG, "onEnterRoom=" + time);
        }
    }

    @Override
    public void onVolumeChanged(int audioQuality) {
        // Only logs; it changes no state.
        if (debugLog) {
            Log.i(TAG, "onExitRoom, reason=" + audioQuality);
        }
    }

    @Override
    public void onEventWithExtras(int warningCode, String msg, Bundle bundle) {
        if (debugLog) {
            Log.w(TAG, "onWarning warningCode : " + warningCode + ", msg : " + msg);
        }

        // These three warning codes show a toast and raise the manager's block count; any other
        // warning is only logged.
        if (warningCode == 1101 || warningCode == 5103 || warningCode == 2105) {
            ToastUtil.showToast("");
            GoldVideoManager.getInstance().incrementBlockCount();
        }
    }

    @Override
    public void onCallConnected() {
        if (debugLog) {
            Log.i(TAG, "onConnectionLost");
        }

        // Handles a lost connection by showing a toast, sending a call message whose code depends
        // on whether a room is being entered, closing dialogs, reporting the event, recording fail
        // info and leaving the room.
        ToastUtil.showToast("网络不佳，通话中断");
        if (GoldVideoManager.getInstance().isRoomEntering()) {
            GoldVideoManager.getInstance().sendCallMsg(5, "");
        } else {
            GoldVideoManager.getInstance().sendCallMsg(1, "");
        }
        dialogManager.dismissAll();

        try {
            Map<String, String> map = new HashMap<>(16);
            map.put("toast", "网络不佳，通话中断");
            map.put("answer", GoldVideoManager.getInstance().isRoomEntering() + "");
            map.put("clueId", GoldVideoManager.getInstance().getClueId());
            map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
            map.put("roomId", GoldVideoManager.getInstance().getRoomId() + "");
            map.put("businessId", GoldVideoManager.getInstance().getBusinessId() + "");
            SentryTrack.trackEvent("金牌车商视频看车长链接 onConnectionLost 事件",
                    "GoldVideoScene", map);
        } catch (Exception e) {
        }

        // Fail info is recorded before exitRoom so that it is in place when the room is left.
        GoldVideoManager.getInstance().setFailInfo("", "", "网络不佳，通话中断");
        GoldVideoManager.getInstance().exitRoom();
    }

    @Override
    public void onStringEvent(String userId) {
        // Only logs.
        if (debugLog) {
            Log.i(TAG, "onUserEnter, userId : " + userId + " 加入当前视频房间");
        }
    }

    @Override
    public void onStringIntEvent(String userId, int reason) {
        // Ends the call when the remote user leaves: the remote view for that user is stopped if a
        // room exists, then the exit follows the same pattern as the other failure handlers.
        if (debugLog) {
            Log.w(TAG, "onUserExit, userId : " + userId + ", 离开当前视频房间, reason : " + reason);
        }
        ToastUtil.showToast(getResources2().getString(R.string.gold_sale_hangup_tips));

        if (null != GoldVideoManager.getInstance().getRtcVideoRoom()) {
            GoldVideoManager.getInstance().getRtcVideoRoom().stopRemoteView(userId);
        }

        dialogManager.dismissAll();

        try {
            Map<String, String> map = new HashMap<>(16);
            map.put("userId", userId);
            map.put("reason", reason + "");
            map.put("msg", "");
            map.put("clueId", GoldVideoManager.getInstance().getClueId());
            map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
            map.put("roomId", GoldVideoManager.getInstance().getRoomId() + "");
            map.put("businessId", GoldVideoManager.getInstance().getBusinessId() + "");
            SentryTrack.trackEvent("金牌车商视频看车长链接 onUserExit 事件",
                    "GoldVideoScene", map);
        } catch (Exception e) {
        }

        GoldVideoManager.getInstance().setFailInfo("", "", "");
        GoldVideoManager.getInstance().exitRoom();
    }

    @Override
    public void onStringFlagEvent(String userId, boolean available) {
        if (debugLog) {
            Log.i(TAG, "onUserVideoAvailable userId : " + userId + ", available : " + available);
        }
        GoldVideoManager manager = GoldVideoManager.getInstance();
        // The start time is set only while it is still 0, so repeated availability events keep the
        // first timestamp.
        if (manager.getCallStartMillis() == 0) {
            manager.setCallStartMillis(System.currentTimeMillis());
        }
        manager.setTalking(true);
        manager.setCalling(false);
        // Video state is 0 while the remote video is available and 1 otherwise.
        manager.getRtcHolder().setVideoState(available ? 0 : 1);

        RtcVideoRoom rtcVideoRoom = manager.getRtcVideoRoom();

        dialogManager.dismissAll();

        // The remote view is started only when video became available and a room exists.
        if (available && rtcVideoRoom != null) {
            ToastUtil.showToast(getResources2().getString(R.string.gold_open_video_tips));
            rtcVideoRoom.setRemoteVideoFillMode(userId, true);
            rtcVideoRoom.startRemoteView(userId, videoView);
        }
        // Manager state is updated above even when no view is bound; only the view changes are
        // skipped.
        if (binding == null) {
            return;
        }
        hideBannerAndTips();
        binding.setSessionActive(true);
    }

    @Override
    public void onUserEvent(String userId) {
        if (debugLog) {
            Log.i(TAG, "onFirstAudioFrame, userId : " + userId);
        }
    }

    @Override
    public void onStringIntIntEvent(String userId, int width, int height) {
        if (debugLog) {
            Log.i(TAG, "onFirstVideoFrame userId : " + userId + ", width : " + width + ", height : " + height);
        }
        // Only the first video frame after waiting is timed; clearing the flag keeps later frames
        // from overwriting the time.
        if (GoldVideoManager.getInstance().getRtcHolder().isFirstFrameWaiting()) {
            GoldVideoManager.getInstance().getRtcHolder().setFirstFrameTime(System.currentTimeMillis());
            GoldVideoManager.getInstance().getRtcHolder().setFirstFrameWaiting(false);
        }
    }

    @Override
    public void onErrorWithExtras(int errCode, String errMsg, Bundle extra) {
        if (debugLog) {
            Log.w(TAG, "errCode=" + errCode + ",errMsg=" + errMsg);
        }
        // Same exit path as a lost connection, except that the error code is recorded in the fail
        // info.
        if (GoldVideoManager.getInstance().isRoomEntering()) {
            GoldVideoManager.getInstance().sendCallMsg(5, "");
        } else {
            GoldVideoManager.getInstance().sendCallMsg(1, "");
        }
        dialogManager.dismissAll();

        try {
            Map<String, String> map = new HashMap<>(16);
            map.put("errCode", errCode + "");
            map.put("errMsg", errMsg);
            map.put("msg", "");
            map.put("clueId", GoldVideoManager.getInstance().getClueId());
            map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
            map.put("roomId", GoldVideoManager.getInstance().getRoomId() + "");
            map.put("businessId", GoldVideoManager.getInstance().getBusinessId() + "");
            SentryTrack.trackEvent("金牌车商视频看车长链接 onError 事件",
                    "GoldVideoScene", map);
        } catch (Exception e) {
            // ignore
        }

        GoldVideoManager.getInstance().setFailInfo("", errCode + "", "");
        GoldVideoManager.getInstance().exitRoom();
    }

    @Override
    protected void onAudioPermissionGranted() {
        // Reports that recording permission was granted, with the car type and platform "2".
        new SessionRecordMonitorTrack(getCurrentActivity())
                .putParams("cartype", carType)
                .putParams("platform", "2")
                .asyncCommit();

        // With no network the call fails at once. On a non-wifi network a dialog is shown first.
        // On wifi, authentication starts only for a new call, so a call that is already ready does
        // nothing here.
        if (NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            if (NetworkUtils.isWifi(getCurrentActivity())) {
                if (!isCallReady()) {
                    if (getHostActivity() != null) {
                        liveSdkAuth.auth(getHostActivity(), request.createRequest(clueId, null, trackParams), null, "GoldVideoScene");
                    }
                }
            } else {
                if (getHostActivity() != null) {
                    dialogManager.showMobileNetworkDialog(getHostActivity());
                }
            }
        } else {
            ToastUtil.showFailToast("");

            try {
                Map<String, String> map = new HashMap<>(16);
                map.put("toast", "");
                map.put("msg", "");
                map.put("clueId", GoldVideoManager.getInstance().getClueId());
                map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
                map.put("roomId", GoldVideoManager.getInstance().getRoomId() + "");
                map.put("businessId", GoldVideoManager.getInstance().getBusinessId() + "");
                SentryTrack.trackEvent("", "GoldVideoScene", map);
            } catch (Exception e) {
                // ignore
            }
            GoldVideoManager.getInstance().setFailInfo("", "", "");
            GoldVideoManager.getInstance().exitRoom();
        }
    }

    @Override
    protected void onAudioPermissionDenied() {
        // The dialog needs a host activity; without one the denial is ignored.
        if (getHostActivity() != null) {
            if (debugLog) {
                Log.w(TAG, "performNoPermission");
            }
            dialogManager.showNoPermissionDialog(getHostActivity());
        }
    }


    @Override
    protected boolean isCallReady() {
        // True only when fromSmallWindowType is 0. Every isCallReady branch in this class goes
        // through this check.
        return fromSmallWindowType == 0;
    }

    @Override
    public boolean interceptBackPressed() {
        // When the call is no longer available, back leaves at once: the message is sent, fail
        // info is recorded, the room is exited, and false is returned so the back press goes on.
        // Otherwise an exit dialog is shown and true consumes the press.
        if (isUnavailable()) {
            // 主动退出
            if (GoldVideoManager.getInstance().isRoomEntering()) {
                GoldVideoManager.getInstance().sendCallMsg(5, "");
            } else {
                GoldVideoManager.getInstance().getRtcHolder().setLastActionTime(System.currentTimeMillis());
                GoldVideoManager.getInstance().sendCallMsg(1, "");
            }

            GoldVideoManager.getInstance().setFailInfo("", "", "用户点击返回键");
            GoldVideoManager.getInstance().exitRoom();
            return false;
        }
        if (getHostActivity() != null) {
            dialogManager.showExitDialog(getHostActivity());
        }
        return true;
    }


    @Override
    public void onChatMessageReceived(ChatMsgEntity entity) {
        // Each chat handler below first drops messages once the call is no longer available, then
        // checks the entity through VerifyHelper.
        if (isUnavailable()) {
            return;
        }
        if (!VerifyHelper.checkEntity(TAG, "onReceiveBizMessageMsg", entity, false)) {
            return;
        }
        // This handler resets and enters the room through SessionRtcManager, not GoldVideoManager,
        // which the other handlers use.
        SessionRtcManager.getInstance().getRtcHolder().reset();
        SessionRtcManager.getInstance().enterRoom();
        TextUtils.isEmpty(entity.getContent());
    }

    @Override
    public void onChatMessageSent(ChatMsgEntity entity) {
        if (isUnavailable()) {
            return;
        }
        if (debugLog) {
            Log.i(TAG, "onReceiveAnswerMsg");
        }
        // The counterpart answered: waiting stops, the room is entered, the session UI becomes
        // active, and the answer is tracked with role "1".
        GoldVideoManager.getInstance().getRtcHolder().stopWaiting();
        GoldVideoManager.getInstance().enterRoom();
        dialogManager.dismissAll();

        binding.setSessionActive(true);
        hideBannerAndTips();
        new SessionTalkAnswerMonitorTrack(getHostActivity())
                .putParams("cartype", carType)
                .putParams("role", "1")
                .asyncCommit();
    }

    @Override
    public void onChatMessageUpdated(ChatMsgEntity entity) {
        if (isUnavailable()) {
            return;
        }
        if (debugLog) {
            Log.w(TAG, "onReceiveHangUpMsg");
        }
        // The counterpart hung up: dialogs close, a toast is shown and the room is exited.
        dialogManager.dismissAll();
        ToastUtil.showToast(getResources2().getString(R.string.gold_sale_hangup_tips));
        GoldVideoManager.getInstance().setFailInfo("", "", "");
        GoldVideoManager.getInstance().exitRoom();
    }

    @Override
    public void onChatMessageDeleted(ChatMsgEntity entity) {
        if (isUnavailable()) {
            return;
        }

        if (!VerifyHelper.checkEntity(TAG, "onReceiveTimeoutCancelMsg", entity, true)) {
            return;
        }
        // Only messages for business 8, the id set in safeCreate, end the call; others are
        // ignored.
        if (entity.getBusiness() == 8) {

            dialogManager.dismissAll();
            GoldVideoManager.getInstance().setFailInfo("", "", "");

            GoldVideoManager.getInstance().exitRoom();
        }
    }

    @Override
    public void onChatMessageRead(ChatMsgEntity entity) {
        if (isUnavailable()) {
            return;
        }
        if (!VerifyHelper.checkEntity(TAG, "onReceiveRejectMsg", entity, true)) {
            return;
        }
        // A reject for business 8 shows the busy dialog with the message's operation type.
        if (entity.getBusiness() == 8) {
            dialogManager.showBusyDialog(getHostActivity(), entity.getOptType(), getString(R.string.gold_sale_busy_tips));
        }
    }

    @Override
    public void onChatMessageFailed(ChatMsgEntity entity) {
        if (isUnavailable()) {
            return;
        }

        if (!VerifyHelper.checkEntity(TAG, "onReceiveBusyMsg", entity, true)) {
            return;
        }
        if (entity.getBusiness() != 8) {
            return;
        }
        // The content is parsed as JSON with "code" and "message". A parse failure leaves code 0,
        // so no dialog is shown. Example: {"code":1001,"message":"x"} shows the busy dialog with
        // "x".
        if (!TextUtils.isEmpty(entity.getContent()) && getHostActivity() != null) {
            String message = "";
            int code = 0;

            try {
                JSONObject jsonObject = new JSONObject(entity.getContent());
                code = jsonObject.optInt("code");
                message = jsonObject.optString("message");
            } catch (Exception e) {

            }
            // Code 1000 offers a reservation for the same clueId; 1001 shows the busy dialog; any
            // other code does nothing.
            if (code == 1000) {
                dialogManager.showReserveDialog(getHostActivity(), message, request.createSimpleRequest(clueId));
            } else if (code == 1001) {
                dialogManager.showBusyDialog(getHostActivity(), entity.getOptType(), message);
            }
        }
    }

    @Override
    public void onChatMessageResent(ChatMsgEntity entity) {
        if (isUnavailable()) {
            return;
        }
        if (!VerifyHelper.checkEntity(TAG, "onReceiveOnCallingMsg", entity, true)) {
            return;
        }

        // For business 8 the counterpart is already on another call, so this side leaves with a
        // toast.
        if (entity.getBusiness() == 8) {
            ToastUtil.showToast(getResources().getString(R.string.gold_sale_calling_tips));
            dialogManager.dismissAll();
            GoldVideoManager.getInstance().setFailInfo("", "", "");
            GoldVideoManager.getInstance().exitRoom();
        }
    }

    @Override
    public void onNetworkQualityChanged(int warningCount) {
        if (null != binding) {
            // A count of 0 selects the countdown control and tracks its show event once; any other
            // count is shown as plain text. Example: 3 shows "3".
            if (warningCount == 0) {
                binding.setSelected(true);
                if (!tipShown) {
                    tipShown = true;
                    TrackHelper.trackShow("");
                }
            } else {
                binding.promoteTextView.setText(warningCount + "");
            }
        }
    }

    @Override
    public void onDurationUpdated(long totalDuration) {
        if (debugLog) {
            Log.i(TAG, "onCallDuration time : " + totalDuration);
        }

        if (null != binding) {
            // formatDuration comes from the base class; before the view exists the update is
            // dropped.
            binding.timeLabel.setText(formatDuration(totalDuration));
        }
    }

    @Override
    public void onCallEnded() {
        if (debugLog) {
            Log.i(TAG, "");
        }
        // Shows the tip dialog on the host activity and changes no call state.
        dialogManager.showTipDialog(getHostActivity());
    }

}
