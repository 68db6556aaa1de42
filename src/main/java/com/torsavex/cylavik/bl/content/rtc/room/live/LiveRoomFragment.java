/*
 * A live-room screen that shows the video stream, chat, car card, coupons, gifts, a middle web
 * page and a draggable bottom web sheet. It gets its view binding in createContentView, and then
 * installs a LiveStatusListener on the RtcRoomManager singleton. That listener turns room events
 * (messages, mic and seat changes, stream and camera state, timers, volume) into view updates and
 * tracking reports. observeExtraData subscribes to view-model results for options, car card, gift,
 * exit, expert call, wx picture and coupon collection, and EventBus subscribers react to events
 * from the hybrid pages. Much of the display state (error, loading, closed video, default image,
 * middle web, mic and mute) is written into RtcRoomManager so that initViews can restore it when
 * the fragment is rebuilt with mFromFloat set.
 */
package com.torsavex.cylavik.bl.content.rtc.room.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.content.rtc.model.ChatSendSourceModel;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarItemModel;
import com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView;
import com.torsavex.cylavik.bl.content.rtc.config.RtcRoomConfigModel;
import com.torsavex.cylavik.bl.content.rtc.coupon.CollectCouponUnavailableDialog;
import com.torsavex.cylavik.bl.content.rtc.coupon.CouponServiceManager;
import com.torsavex.cylavik.bl.content.rtc.coupon.LiveGiftDialog;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomFragmentBinding;
import com.torsavex.cylavik.bl.content.rtc.im.LiveCommentsManager;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorTagInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel;
import com.torsavex.cylavik.bl.content.rtc.model.CoverageAndTextModel;
import com.torsavex.cylavik.bl.content.rtc.model.ExitInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.IconControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveCommentQuesModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveDefaultImgModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveExpertModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveLookCardModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveNavBarData;
import com.torsavex.cylavik.bl.content.rtc.model.LiveNavBarModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveNavBarNode;
import com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveVoiceItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcCallingUserModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOnlineUserNumModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionConfigModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcQusItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.SaleVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.VideoStreamModel;
import com.torsavex.cylavik.bl.content.rtc.model.WxDataModel;
import com.torsavex.cylavik.bl.content.rtc.qus.RtcQusDialog;
import com.torsavex.cylavik.bl.content.rtc.room.LiveStatusListener;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.MessageAdapter;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveUserVolumeInfo;
import com.torsavex.cylavik.bl.content.rtc.room.viewmodel.RtcCouponViewModel;
import com.torsavex.cylavik.bl.content.rtc.utils.CouponAnimationUtils;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveUserActionUtils;
import com.torsavex.cylavik.bl.content.rtc.utils.RtcTestHelper;
import com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView;
import com.torsavex.cylavik.bl.content.rtc.view.BottomWebViewMicView;
import com.torsavex.cylavik.bl.content.rtc.view.CallExpertView;
import com.torsavex.cylavik.bl.content.rtc.view.CouponTipView;
import com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorInfoView;
import com.torsavex.cylavik.bl.content.rtc.view.MiddleOptionsView;
import com.torsavex.cylavik.bl.content.rtc.view.RtcIntroduceView;
import com.torsavex.cylavik.bl.content.rtc.view.RtcSwitchView;
import com.torsavex.cylavik.bl.content.rtc.view.UserCallTipView;
import com.torsavex.cylavik.bl.content.rtc.view.gestureview.GestureViewManager;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.event.ChangeDragAbleWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.event.ChangeWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.UserRoomBean;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.ui.base.systembar.SystemBarUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under an ARouter path so other modules can obtain this fragment by that path. It also
 * acts as the MessageAdapter click target for "more link" chat entries (onLinkMoreClick).
 */
@Route(path = "/rtc/room/live")
public class LiveRoomFragment extends BaseRoomFragment implements MessageAdapter.MsgClickListener {
    private RtcRoomFragmentBinding binding;
    private MessageAdapter messageAdapter;
    /**
     * Backing list handed to MessageAdapter when it is built; this class never reads or writes it
     * directly and only changes chat content through the adapter's add, prepend and setData calls.
     */
    private final List<ChatMsgEntity> messages = new ArrayList<>();
    private LiveCommentsManager commentsManager;
    /**
     * Set true in onConfigApplied when the room config asks for bottom comments, and cleared in
     * onRoomExit. While true, checkShowCallTip returns before touching the call tip.
     */
    private boolean bottomCommentShown;
    private RtcQusDialog qusDialog;
    private LiveGiftDialog giftDialog;
    /**
     * Set true once the bottom sheet's web page reports it finished loading, and cleared in
     * onRoomExit. While true, applyOptionConfig adds 55dp to the bottom height when a page source
     * exists, and checkShowCallTip returns early.
     */
    private boolean sheetExpanded;
    /**
     * Look card from the latest option config. It is pushed into bottomWebViewMicView both in
     * applyOptionConfig and in initCustomWebView, so whichever of the two runs last still hands
     * the card over.
     */
    private LiveLookCardModel lookCardModel;
    private RtcCouponViewModel couponViewModel;
    /**
     * Created lazily by applyGestureView for the first stream that allows it, and set back to null
     * when a stream reports amplification "0". Callers null-check it before resetting gesture
     * state.
     */
    private GestureViewManager gestureManager;
    /**
     * Navigation nodes last sent by the H5 page. The node-change event matches against their keys,
     * and tab clicks index into this list.
     */
    List<LiveNavBarModel> navNodes;
    /**
     * Previous bottom-sheet state reported to tracking: "0" when collapsed, "1" when half
     * expanded, "2" when expanded. trackGuideCardStatus sends it as the previous value before
     * overwriting it.
     */
    private String guideCardStatus = "0";
    /**
     * Last status code that decides the cover texts. 20 selects the camera-closed texts and 4
     * selects the suspended texts in updateCameraStatus. It is -1 after reset or when the camera
     * reopens, and is kept unchanged when onQuestionChanged receives -1001.
     */
    private int lastStatusCode;
    /**
     * Mirrors whether onVisibilityChanged last reported VISIBLE. onWebViewStatusChanged reopens
     * the video only while this is true.
     */
    private boolean visibleToUser;
    /**
     * Guard for refreshMiddleWeb. It is set before a load starts and cleared when the matching
     * WebLoadFinishEvent arrives, when a load fails, or on room exit, so only one middle-web load
     * runs at a time.
     */
    private boolean middleWebLoading;
    /**
     * Set when a play-status event with status "1" arrives while the user is not on the mic, at
     * the same moment the stream mirror is switched on. onWebViewStatusChanged(1) switches the
     * mirror back off and clears the flag.
     */
    boolean autoMicPending = false;
    /**
     * Mic flag passed to viewAnchorInfo.updateView together with the voice info.
     * onSaleVoiceUpdated sets it true before requesting the sale picture, and onAuthorVoiceInfo
     * sets it false when showWeiXinFlag is 2.
     */
    private boolean micUp;
    /**
     * Voice control received while the mic was on. It is held here instead of being applied, and
     * onMicStateChanged(false) replays the most recent one. A newer control overwrites an older
     * one, so only the last is replayed.
     */
    private IconControlModel.ForbidVoiceControl pendingVoiceControl;

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // The coupon view model is created here, before the observers in observeExtraData run.
        // Those observers still null-check it.
        couponViewModel = getViewModel().get(RtcCouponViewModel.class);
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Every later method reads views through this binding; the many binding null checks below
        // guard calls that can arrive before this point.
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_room_fragment, container, false);
        binding.setOnClickListener(this);
        // Places the top area below the status bar with 8dp of extra space. For example, a 72px
        // status bar at density 3 gives 72 + 24 = 96px.
        binding.setTopMargin(SystemBarUtils.getStatusBarHeight(getContext()) + ScreenUtil.dip2px(8));
        binding.setEmptyTips(getAppResources().getString(R.string.rtc_room_video_empty));
        binding.liveAnchorEnter.setOnAnimEndListener(binding.viewAnchorInfo);
        binding.viewMiddleOptions.setListenerView(binding.viewAnchorInfo);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Writes the manager's current stream type back into it, so whatever setStreamType does
        // runs again with the unchanged value when the views are built.
        RtcRoomManager.getInstance().setStreamType(RtcRoomManager.getInstance().getStreamType());
        createInputDialogs();
        // Change animations are turned off on the default item animator below, so updating an
        // existing chat row redraws it in place instead of cross-fading. The cast assumes the
        // RecyclerView still has its default animator.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        ((DefaultItemAnimator) binding.chatRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        binding.chatRecyclerView.setLayoutManager(linearLayoutManager);
        binding.chatRecyclerView.setItemViewCacheSize(10);
        // This fragment is registered both as the general click listener and as the message click
        // listener, so link taps reach onLinkMoreClick.
        messageAdapter = new MessageAdapter(getHostActivity(), messages);
        messageAdapter.setClickListener(this);
        messageAdapter.setMsgClickListener(this);
        binding.viewMiddleOptions.setOnMsgClickListener(this);
        binding.chatRecyclerView.setAdapter(messageAdapter);
        // Starts at the last message. For an adapter that is still empty the position passed is
        // -1.
        binding.chatRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        addChatScrollListener();
        binding.flRtc.setOnClickListener(this::openChangeSpecialWeb);
        // The comments manager owns the chat list and its scroll-to-bottom button. addMessage,
        // addMessages and addSystemMessage call onNewContentArrived on it after each insert.
        commentsManager = new LiveCommentsManager(binding.chatRecyclerView, binding.btnScrollBottom);
        // Tapping the anchor info area only copies room info through RtcTestHelper.
        binding.rlAnchorInfo.setOnClickListener(this::openRtcTestHelper);
        // OnInterceptMultiClickListener drops repeated taps. The same collect flow is repeated in
        // collectCoupon's onSave, which differs only in the tracking action it reports.
        binding.rlCoupon.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A coupon can only be collected while its icon is on screen and
                // CouponServiceManager holds a coupon id. Otherwise the tap does nothing.
                if (binding.couponSdv.getVisibility() == View.GONE
                        || binding.couponSdv.getVisibility() == View.INVISIBLE) {
                    return;
                }
                String pendingCouponId = CouponServiceManager.getInstance().getCouponId();
                if (TextUtils.isEmpty(pendingCouponId)) {
                    return;
                }
                String clueId = binding.cardView.getClueId();
                // The car card's clue id is stored as the pending coupon before the request is
                // sent. The coupon observer then compares it with the current clue id through
                // matchesPendingCoupon to decide whether the coupon icon stays visible.
                CouponServiceManager.getInstance().setPendingCouponId(clueId);
                String sayingClueId = RtcRoomManager.getInstance().getSayingClueId();
                couponViewModel.collectCoupon(sayingClueId, mStoreId, mRoomId, CouponServiceManager.getInstance().getCouponId());
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "live",
                                "coupon",
                                ""))
                        .put("couponcarid", clueId)
                        .put("dealer_id", mStoreId)
                        .put("sceneid", mRoomId)
                        .getParams());
            }
        });
        // When the fragment is rebuilt from the floating window, mic, mute, wait time, waiting
        // state, ribbon position and error/loading state are read back from RtcRoomManager,
        // because the new binding starts with defaults.
        if (mFromFloat) {
            onMicStateChanged(RtcRoomManager.getInstance().isUpMic());
            binding.setMute(RtcRoomManager.getInstance().isMute());
            onWaitTimeUpdated(RtcRoomManager.getInstance().getWaitTime());
            setMicVisible(RtcRoomManager.getInstance().isMicWaiting());
            int couponIndex = RtcRoomManager.getInstance().getShowCouponIndex();
            Log.d("RtcRoomFragment", "mFromFloat: 继续定向券动画 " + couponIndex);
            // Resumes the ribbon at the index after the one the manager last recorded. For
            // example, a stored index of 2 shows ribbon 3.
            binding.ribbonContainer.showRibbon(couponIndex + 1);
            setLoadingState(RtcRoomManager.getInstance().isError(), RtcRoomManager.getInstance().isLoading());
        }
        // Replays any call-seller banner kept in the manager. It passes false so its toast is not
        // shown a second time.
        showCallSeller(RtcRoomManager.getInstance().getCallSellerModel(), false);
        binding.layoutEnd.setOnClickListener(this);
        binding.userCallTipView.setListener(this::checkShowCallTip);
        bindQusListener();
        // The question refresh layout is used only as a container; pull-to-refresh and load-more
        // are both disabled.
        binding.layoutRefreshQues.setEnableRefresh(false);
        binding.layoutRefreshQues.setEnableLoadMore(false);
        binding.viewQuickQues.setMaxHeight(ScreenUtil.dip2px(144));
        bindCouponAndAnchorListeners();
        bindErrorRetryListeners();
        // The chat area is 35% of the screen height, and 60dp shorter when the bar AB key is
        // present. For example, on a 2000px screen at density 3 this gives 700px, or 700 - 180 =
        // 520px.
        if (Common.getService(IABService.class).containsAbKey("live_kandian_bar_ab")) {
            binding.setChatHeight((int) (ScreenUtil.getScreenHeight() * 0.35f) - ScreenUtil.dip2px(60));
        } else {
            binding.setChatHeight((int) (ScreenUtil.getScreenHeight() * 0.35f));
        }
        binding.viewExpert.setListener(new CallExpertView.OnExpertClickListener() {
            @Override
            public void onExpertClick(LiveExpertModel model) {
                // A null expert model ignores the tap; otherwise its action opens as a native page
                // with the page source passed along.
                if (model == null) {
                    return;
                }
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(),
                        model.mAction,
                        "",
                        "",
                        getPageFrom());
            }
        });
        bindMiddleOptionListener();
        // Bottom-sheet callbacks report the sheet state to tracking ("0" collapsed, "1" half, "2"
        // expanded) and reposition the mic view, middle options and video to follow the sheet.
        binding.customWebviewBottomView.setListener(new CustomWebViewBottomSheetView.CustomBottomSheetViewListener() {
            @Override
            public void onDragStart() {
            }

            @Override
            public void onExpandLayoutApplied(int height) {
                trackGuideCardStatus("2");
                layoutMicView(height);
            }

            @Override
            public void onCollapsed() {
                // On collapse the mic card and middle options are hidden and the video goes back
                // to full layout. Bottom-button and car exposures are reported again because those
                // views become visible.
                trackGuideCardStatus("0");
                resetBottomViews();
                adjustVideoForSlide(false, 0);
                trackBottomButtonsClick();
                trackCarExposure();
            }

            @Override
            public void onExpanded(int height) {
                trackGuideCardStatus("2");
                layoutMicView(height);
            }

            @Override
            public void onSlide2(float slideOffset) {
                // Slide callbacks first hide the bottom overlays, then move the video with the
                // slide offset through adjustVideoForSlide.
                resetBottomViews();
                onBottomSheetSlide(slideOffset);
            }

            @Override
            public void onHalfExpandLayoutApplied(int height) {
                trackGuideCardStatus("1");
                layoutBottomViews(height);
            }

            @Override
            public void onHalfExpanded(int height) {
                trackGuideCardStatus("1");
                layoutBottomViews(height);
            }

            @Override
            public void onWebLoadFinished() {
                // Runs when the sheet's web page finishes loading. From then on sheetExpanded
                // counts the sheet's extra 55dp in later bottom-height calculations.
                sheetExpanded = true;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llBottomOption.getLayoutParams();
                // Raises the bottom option row to 15 + 55dp for the sheet. The branch below sets
                // it back to 15dp when there is no page source.
                layoutParams.bottomMargin = ScreenUtil.dip2px(15) + ScreenUtil.dip2px(55);
                binding.llBottomOption.setLayoutParams(layoutParams);
                String url = Common.getService(HybridService.class).getPageSource();
                int bottomHeight = binding.viewBottomBtns.getTotalHeight();
                // When the bottom buttons have not measured a height, a fixed 40 + 20 + 20dp is
                // used; otherwise 28dp is added to the measured height. Both add 55dp when a page
                // source exists. For example, at density 2 with no measurement and a page source:
                // 80 + 40 + 40 + 110 = 270px.
                if (bottomHeight <= 0) {
                    bottomHeight = ScreenUtil.dip2px(40) + ScreenUtil.dip2px(20) + ScreenUtil.dip2px(20) + (TextUtils.isEmpty(url) ? 0 : ScreenUtil.dip2px(55));
                } else {
                    bottomHeight = bottomHeight + (ScreenUtil.dip2px(20) + ScreenUtil.dip2px(8)
                            + (TextUtils.isEmpty(url) ? 0 : ScreenUtil.dip2px(55)));
                }
                binding.setBottomHeight(bottomHeight);
                if (!TextUtils.isEmpty(url)) {
                    binding.customWebviewBottomView.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) binding.customWebviewBottomView.getLayoutParams();
                    // The sheet is sized to 80% of the screen height, e.g. 1600px on a 2000px
                    // screen.
                    layoutParam.height = (int) (ScreenUtil.getScreenHeight() * 0.8f);
                    binding.customWebviewBottomView.setLayoutParams(layoutParam);
                    // Hands the room status JSON to EventBusService wrapped in a
                    // LiveRoomStatusEvent so the hybrid side receives it once the sheet is shown.
                    EventBusService.getInstance().register(new LiveWatchService.LiveRoomStatusEvent(Common.getService(LiveWatchService.class).getRoomStatusJson()));
                } else {
                    layoutParams = (RelativeLayout.LayoutParams) binding.llBottomOption.getLayoutParams();
                    layoutParams.bottomMargin = ScreenUtil.dip2px(15);
                    binding.llBottomOption.setLayoutParams(layoutParams);
                    binding.customWebviewBottomView.setVisibility(View.GONE);
                }
                // layoutMiddleWeb reads view tops, so it runs 500 ms later, after the margin
                // changes above have been laid out.
                ThreadManager.postOnUiDelayed(this::layoutMiddleWebLater, 500);
            }

            private void layoutMiddleWebLater() {
                layoutMiddleWeb();
            }
        });
    }

    /**
     * Room parameters need no extra setup in this subclass.
     */
    @Override
    protected void initRoomParams() {
        //do nothing
    }

    @Override
    protected void prepareRoomManager() {
        // The listener is installed on the singleton manager. receiveMsgList and receiveOneMsg
        // post to the UI thread; the other callbacks touch views directly.
        RtcRoomManager.getInstance().setStatusListener(new LiveStatusListener() {
            @Override
            public void onReconnecting() {
                // The network receiver is registered only while reconnecting and is unregistered
                // when the room is exited.
                registerNetReceiver();
            }

            @Override
            public void onRoomEntered() {
                // On entering a room any open mic settings dialog is closed, and the mic UI starts
                // in the off state.
                if (micSetDialog != null && micSetDialog.isShowing()) {
                    micSetDialog.dismiss();
                }
                onMicStateChanged(false);

            }

            @Override
            public void onRoomExited() {
                unregisterNetReceiver();
            }

            @Override
            public void onLiveStart() {
                // Live start is reported as a stat; live end below uses the same mti parts but
                // goes through track instead.
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), getPageKey(), BaseRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "risk",
                                "popup",
                                ""))
                        .put("carid", mClueId)
                        .put("sceneid", mRoomId)
                        .put("dealer_id", mStoreId)
                        .getParams());
            }

            @Override
            public void onMuteChanged(boolean value) {
            }

            @Override
            public void onLiveEnd() {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), getPageKey(), BaseRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "risk",
                                "popup",
                                ""))
                        .put("carid", mClueId)
                        .put("sceneid", mRoomId)
                        .put("dealer_id", mStoreId)
                        .getParams());
            }

            @Override
            public void onMsgArrived(ChatMsgEntity msg) {
                dispatchImMessage(msg);
            }

            @Override
            public void onSaleVoiceUpdated(SaleVoiceInfoModel model) {
                // Requests the sale wx picture for the speaking uid and marks micUp so the later
                // picture response renders with the mic on. Type 1 switches the uid's mic display
                // on with dealer voice 1, type 2 switches it off with voice 0, and any other type
                // only sends the request.
                if (roomViewModel != null) {
                    micUp = true;
                    roomViewModel.requestSaleWxPicture(mRoomId, Common.getService(ImManagerService.class).getRoomId(), model.imUid);
                }
                if (model.type == 1) {
                    binding.viewAnchorInfo.updateMicState(model.imUid, true);
                    binding.viewDealerTagInfo.updateDealerVoice(model.imUid, 1);
                } else if (model.type == 2) {
                    binding.viewAnchorInfo.updateMicState(model.imUid, false);
                    binding.viewDealerTagInfo.updateDealerVoice(model.imUid, 0);
                }
            }

            @Override
            public void onDefaultImageUpdated(LiveDefaultImgModel liveDefaultImgModel) {
                // A null model clears the default image. Otherwise the image is shown only when
                // showLiveDefaultImg equals 1. The same value is stored in the manager.
                if (liveDefaultImgModel == null) {
                    binding.setDefaultImg(null);
                    RtcRoomManager.getInstance().setDefaultImg(null);
                } else {
                    String imgUrl = liveDefaultImgModel.liveDefaultImg;
                    boolean showImg = liveDefaultImgModel.showLiveDefaultImg == 1;
                    binding.setDefaultImg(showImg ? imgUrl : null);
                    RtcRoomManager.getInstance().setDefaultImg(showImg ? imgUrl : null);
                }
            }

            @Override
            public void onNetworkStatusChanged(int status) {
            }

            @Override
            public void onStreamChanged(VideoStreamModel.StreamItemModel model) {
                // A stream change closes the room dialog state, rebuilds the gesture handling for
                // the new stream and recomputes the render-fit margin. Streams with identity
                // "STORE" also report a clear-screen quit with code 4.
                setRoomDialogShowing(false);
                if (model != null && "STORE".equals(model.identity)) {
                    LiveTrackUtils.trackClearScreenQuit(4);
                }
                applyGestureView(model);
                scheduleRenderFit();
                if (model != null) {
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "screen",
                                    "screen",
                                    ""))
                            .putAll(getPageParams())
                            .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                            .put("identity", model.identity)
                            .getParams());
                }
            }

            @Override
            public void onCameraStateChanged(boolean closed, String reason) {
            }

            @Override
            public void onForbidVoiceChanged(IconControlModel.ForbidVoiceControl forbidVoiceControl) {
                applyForbidVoiceControl(forbidVoiceControl);
            }

            @Override
            public void onVideoStarted() {
                // The anchor info overlay is hidden as soon as video starts.
                binding.viewAnchorInfo.setVisibility(View.GONE);
            }

            @Override
            public void onPauseStatusChanged(int type) {
                // The pause type is forwarded as a mic volume to the bottom buttons, the middle
                // options' bottom buttons and the sheet mic view.
                if (binding != null) {
                    binding.viewBottomBtns.setMicVolume(type);
                    BottomBtnsView middleBottomView = binding.viewMiddleOptions.getBottomView();
                    if (middleBottomView != null) {
                        middleBottomView.setMicVolume(type);
                    }
                }
                if (binding.bottomWebViewMicView != null) {
                    binding.bottomWebViewMicView.setMicVolume(type);
                }
            }

            @Override
            public void playError() {
                // Playback failure shows the error layout without the spinner and reports a retry
                // stat.
                setLoadingState(true, false);
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "retry",
                                "retry",
                                ""))
                        .put("sceneid", mRoomId)
                        .put("dealer_id", mStoreId)
                        .put("carid", mClueId)
                        .getParams());
            }

            @Override
            public void onCallStatusChanged(String value, String code) {
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "anchor",
                                "enter",
                                ""))
                        .putAll(getPageParams())
                        .put("role_type", AuthorVoiceInfoModel.getEnterType(code))
                        .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                        .put("anchor_id", value)
                        .getParams());

            }

            @Override
            public void onCallSeller(CallSellerModel model) {
                showCallSeller(model, true);
            }

            @Override
            public void receiveMsgList(List<ChatMsgEntity> list) {
                // Message lists may arrive off the UI thread, so adding them is posted to it.
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        addMessages(list);
                    }
                });
            }

            @Override
            public void receiveOneMsg(ChatMsgEntity msg) {
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        addMessage(msg);
                    }
                });
            }

            @Override
            public void resume() {
                if (binding == null) {
                    return;
                }
                // Camera status 2 means the video is shown as closed. lastStatusCode becomes 20 so
                // later updateCameraStatus calls keep the camera-closed texts. Any other status
                // clears it to -1.
                if (RtcRoomManager.getInstance().getCameraStatus() == 2) {
                    lastStatusCode = 20;
                    String oldTitle = binding.getCornerTitle();
                    binding.setCloseVideo(true);
                    RtcRoomManager.getInstance().setCloseVideo(true);
                    RtcRoomManager.getInstance().updateRetryView(binding);
                    String cornerTitle;
                    // Without coverage texts a default string is shown and the corner icon and
                    // title are cleared, so no camera-close tracking fires from this path.
                    if (coverageAndText != null) {
                        binding.setEmptyTips(coverageAndText.getCameraCloseTitle());
                        binding.setCornerIcon(coverageAndText.topLeftCornerCameraCloseIcon);
                        cornerTitle = coverageAndText.topLeftCornerCameraCloseTitle;
                        binding.setCornerTitle(cornerTitle);
                    } else {
                        String title = getResources().getString(R.string.rtc_room_camera_close);
                        binding.setEmptyTips(title);
                        binding.setCornerIcon(null);
                        binding.setCornerTitle(null);
                        cornerTitle = null;
                    }
                    // The camera-close stat is reported only when the corner title actually
                    // changes, so repeated resume calls with the same title do not report it
                    // again.
                    if (!TextUtils.isEmpty(cornerTitle)
                            && !cornerTitle.equals(oldTitle)) {
                        trackCameraCloseStatus();
                    }
                    // Passes a null url, so refreshMiddleWeb only loads when the page needs a clue
                    // id and builds its own url. With a null url and no clue-id requirement it
                    // reaches loadUrl with null.
                    refreshMiddleWeb(null, true, true);
                } else {
                    lastStatusCode = -1;
                    binding.setCloseVideo(false);
                    RtcRoomManager.getInstance().setCloseVideo(false);
                    RtcRoomManager.getInstance().updateRetryView(binding);
                    refreshMiddleWeb(null, false, true);
                }
                setLoadingState(false, false);
                // After resume the anchor is no longer considered live; onQuestionChanged sets it
                // back to true when it receives a real code.
                RtcRoomManager.getInstance().setAnchorLive(false);
            }

            @Override
            public void onSeatChanged(int position) {
                onWaitTimeUpdated(position);
                // Seat position 0 ends the wait: after 300 ms the mic-wait state is cleared and an
                // apply error toast is shown.
                if (position == 0) {
                    ThreadManager.postOnUiDelayed(() -> showApplyError(), 300);
                }
            }


            @Override
            public void sendMsgSuccess(ChatMsgEntity bean) {
                addMessage(bean);
            }

            @Override
            public void onAnchorJoined() {
                String clueId = RtcRoomManager.getInstance().getSayingClueId();
                roomViewModel.requestGiftInfo(mRoomId, mStoreId, clueId);
            }

            @Override
            public void onAnchorLeft() {
                enterLiveRoom();
            }

            @Override
            public void onGuestJoined() {
                binding.viewDealerTagInfo.setIsShowMic(1);
                binding.setCallSeller(null);
                RtcRoomManager.getInstance().setCallSeller(null);
            }

            @Override
            public void onGuestLeft() {
                leaveRoom(false);
            }

            @Override
            public void onTimerTick(int second) {
                // Ribbon ticks are applied only while the fragment is visible. The middle options
                // get the index when they are showing; otherwise the ribbon container does.
                if (binding != null && getVisibility2() == View.VISIBLE) {
                    if (binding.viewMiddleOptions.isVisible()) {
                        binding.viewMiddleOptions.setRibbonIndex(second);
                        return;
                    }
                    binding.ribbonContainer.showRibbon(second);
                }
            }

            @Override
            public void onQuestionChanged(String q, int retCode) {
                // -1001 carries no new status, so lastStatusCode is kept and reused for the cover
                // texts, and the anchor is not marked live.
                if (retCode != -1001) {
                    lastStatusCode = retCode;
                }
                // The closed-video cover is applied only in CDN mode or when the remote stream is
                // not available.
                if (RtcRoomManager.getInstance().isCdnMode() || !RtcRoomManager.getInstance().isRemoteStreamAvailable()) {
                    if (binding == null) {
                        return;
                    }
                    binding.setCloseVideo(true);
                    RtcRoomManager.getInstance().setCloseVideo(true);
                    RtcRoomManager.getInstance().updateRetryView(binding);
                    if (retCode != -1001) {
                        updateCameraStatus(retCode);
                    } else {
                        updateCameraStatus(lastStatusCode);
                    }
                    refreshMiddleWeb(null, true, true);
                    setLoadingState(false, false);
                    if (retCode != -1001) {
                        RtcRoomManager.getInstance().setAnchorLive(true);
                    }
                    // Hands an RtcRemoveMaskEvent to EventBusService after the cover state is
                    // applied.
                    EventBusService.getInstance().register(new LiveWatchService.RtcRemoveMaskEvent());
                }
            }

            @Override
            public void onRoomInfoUpdated(UserRoomInfoBean value) {
                onRoomInfoFetched(value);
            }

            private void showApplyError() {
                setMicVisible(false);
                // Uses the server's timeout message when one is set and the built-in apply-error
                // text otherwise.
                String errorMsg = applyTimeoutMsg;
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = getAppResources().getString(R.string.rtc_apply_error);
                }
                ToastUtil.showHint(errorMsg);
            }

            @Override
            public void onUserVolumeChanged(ArrayList<LiveUserVolumeInfo> infos, int totalVolume) {
                // The anchor volume is updated only while its view is visible; the dealer tag view
                // always gets the volume.
                if (binding.viewAnchorInfo.getVisibility() == View.VISIBLE) {
                    binding.viewAnchorInfo.updateVolume(infos, totalVolume);
                }
                if (binding != null) {
                    binding.viewDealerTagInfo.updateMicVolume(infos, totalVolume);
                }
            }

            @Override
            public BaseRoomFragment getFragment() {
                return LiveRoomFragment.this;
            }
        });
    }

    @Override
    protected void onRoomTypeResolved() {
        // A View can only have one parent, so the shared float container is detached from wherever
        // it sits before it becomes the only child of flVideo.
        View floatView = RtcRoomManager.getInstance().getFloatContainer();
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        if (floatView != null) {
            binding.flVideo.removeAllViews();
            binding.flVideo.addView(floatView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The end-page container is hidden and emptied so a leftover end fragment does not cover
        // the new room.
        binding.layoutEnd.setVisibility(View.GONE);
        binding.layoutEnd.removeAllViews();
        if (mFromFloat) {
            scheduleRenderFit();
        }
    }

    private void scheduleRenderFit() {
        // The layout is posted to llBottomOption so that the view tops read in layoutForRenderFit
        // have been laid out. Nothing happens without a live status or binding.
        LiveStatusModel liveStatusModel = RtcRoomManager.getInstance().getLiveStatus();
        if (liveStatusModel != null && binding != null) {
            binding.llBottomOption.post(() -> layoutForRenderFit(liveStatusModel));
        }
    }

    private void layoutForRenderFit(LiveStatusModel liveStatusModel) {
        int marginBottom = 0;
        // In render-fit mode the bottom margin is half the distance from the content bottom edge
        // to the screen bottom. That edge is 40dp below the car row when one exists, otherwise
        // 222dp above the bottom options. For example, a 2000px screen with the car top at 1400px
        // at density 3 gives (2000 - 1520) / 2 = 240px. Outside render-fit the margin is 0.
        if (liveStatusModel.isRenderFit) {
            int bottumTop = binding.hasCarLayout()
                    ? (binding.rlCar.getTop() + ScreenUtil.dip2px(40))
                    : (binding.llBottomOption.getTop() - ScreenUtil.dip2px(222));
            marginBottom = (ScreenUtil.getScreenHeight() - bottumTop) / 2;
        }

        RtcRoomManager.getInstance().setViewMode(marginBottom);
    }

    @Override
    public void releaseResources() {
        // Stops the rotating and switching views, resets quick questions and detaches the sheet
        // and middle web pages, after the base class has released its part.
        super.releaseResources();
        if (binding != null) {
            binding.viewQus.stopRotation();
            binding.viewDealerTagInfo.stopLabelSwitch();
            binding.viewQuickQues.reset();
            binding.customWebviewBottomView.detachWebFragment();
            binding.viewMiddleWeb.release();
        }
    }

    @Override
    protected void showFloatView(int coverType, float coverHeight, String link) {
        // With the sheet hidden the link opens as a separate page. With the sheet present only
        // cover type 2 acts, expanding the sheet to the rounded height; any other type does
        // nothing.
        if (binding.customWebviewBottomView.getVisibility() == View.GONE) {
            Common.getService(OpenAPIService.class).openPage(getHostActivity(), link);
        } else {
            if (coverType == 2) {
                binding.customWebviewBottomView.expandTo(Math.round(coverHeight));
            }
        }
    }

    @Override
    protected void refreshAll() {
        if (roomViewModel != null) {
            // Refreshing asks the server for exit info with type 1. The exit observer then leaves
            // the room, opening an exit url when one is returned.
            roomViewModel.requestExitRoom(mRoomId, mClueId, 1);
        }
    }

    /**
     * Room info updates need no handling here; onRoomInfoFetched does the work.
     */
    @Override
    protected void onRoomInfoUpdated() {

    }

    @Override
    protected void onMicStateChanged(boolean onMic) {
        if (binding == null) {
            return;
        }
        binding.setUpMic(onMic);
        if (binding.bottomWebViewMicView != null) {
            binding.bottomWebViewMicView.setMicOpen(onMic);
        }
        // Going on the mic auto-expands the sheet from status 1 to 2, unless the down AB key is
        // present.
        boolean isKandianDownAb = Common.getService(IABService.class).containsAbKey("live_kandian_down_ab");
        if (binding.customWebviewBottomView != null
                && onMic
                && !isKandianDownAb
                && binding.customWebviewBottomView.getStatusType() == 1) {
            binding.customWebviewBottomView.expandTo(2);
        }
        binding.viewBottomBtns.setMicUp(onMic);
        BottomBtnsView bottomBtnsView = binding.viewMiddleOptions.getBottomView();
        if (bottomBtnsView != null) {
            bottomBtnsView.setMicUp(onMic);
        }
        // The call tip's show status is set when the user is on the mic or waiting for it; this
        // method never sets it back to false.
        if (onMic || RtcRoomManager.getInstance().isMicWaiting()) {
            binding.userCallTipView.setShowStatus(true);
        }
        if (onMic) {
            binding.setMute(false);
            setMicVisible(false);
            // The previous connected flag is read before it is set to true, so the expert view
            // reports its click only on the first transition to connected.
            boolean connected = RtcRoomManager.getInstance().isMicConnected();
            RtcRoomManager.getInstance().setMicConnected(true);
            binding.viewExpert.updateView(true);
            if (!connected) {
                binding.viewExpert.trackClick(false);
            }
        } else {
            // apply the voice control that was deferred
            if (pendingVoiceControl != null) {
                // Once the mic is off, the voice control that arrived while it was on is applied
                // and then discarded.
                applyForbidVoiceControl(pendingVoiceControl);
                pendingVoiceControl = null;
            }
        }
    }

    @Override
    protected void setMicVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        // Mic-waiting state is mirrored to both bottom button views; the middle options' view may
        // be absent.
        binding.viewBottomBtns.setMicWait(visible);
        BottomBtnsView bottomBtnsView = binding.viewMiddleOptions.getBottomView();
        if (bottomBtnsView != null) {
            bottomBtnsView.setMicWait(visible);
        }
    }

    @Override
    protected void onWaitTimeUpdated(int waitTime) {
        if (binding == null) {
            return;
        }
        binding.viewBottomBtns.setWaitTime(waitTime);
        BottomBtnsView bottomBtnsView = binding.viewMiddleOptions.getBottomView();
        if (bottomBtnsView != null) {
            bottomBtnsView.setWaitTime(waitTime);
        }
    }

    @Override
    protected void dispatchImMessage(ChatMsgEntity msg) {
        // IM messages go to the base class unchanged.
        super.dispatchImMessage(msg);
    }

    protected void applyOptionConfig(RtcOptionConfigModel model) {
        // Coming back from the floating window, the middle web is reloaded 500 ms later from the
        // live status. This happens before the binding check and even when the model is null.
        if (mFromFloat) {
            loadMiddleWebDelayed();
        }
        if (binding == null) {
            return;
        }
        // A null model (as passed from onRoomExit) only clears the expert view; buttons and tips
        // keep their previous state.
        if (model == null) {
            binding.viewExpert.setData(mAutoMic, getPageParams(), null);
            return;
        }
        binding.viewExpert.setData(mAutoMic, getPageParams(), model.liveExpertModel);
        // The voice control is taken from the icon control when present and handed to both bottom
        // button views together with their button lists.
        IconControlModel.ForbidVoiceControl data = model.iconControlModel == null ? null : model.iconControlModel.voiceConfig;
        binding.viewBottomBtns.setData(model.bottomBtnList, data);
        BottomBtnsView bottomBtnsView = binding.viewMiddleOptions.getBottomView();
        if (bottomBtnsView != null) {
            bottomBtnsView.setData(model.middleBottomModel, data);
        }
        // Bottom height: the measured button height plus 28dp, or a fixed 80dp when nothing is
        // measured yet, plus 55dp while the sheet is loaded with a page source. For example, 120px
        // measured at density 2 gives 120 + 56 = 176px, or 286px with the sheet.
        int height = binding.viewBottomBtns.getTotalHeight();
        if (height <= 0) {
            height = ScreenUtil.dip2px(40) + ScreenUtil.dip2px(20) + ScreenUtil.dip2px(20);
        } else {
            height = height + ScreenUtil.dip2px(20) + ScreenUtil.dip2px(8);
        }
        String pageSource = Common.getService(HybridService.class).getPageSource();
        if (!TextUtils.isEmpty(pageSource) && sheetExpanded) {
            height = height + ScreenUtil.dip2px(55);
        }
        binding.setBottomHeight(height);
        binding.viewTopBtns.setData(model.topBtnList);
        trackAllButtons();
        int marginRight = binding.viewBottomBtns.getMicTipMarginRight();
        int marginBottom = binding.viewBottomBtns.getMicTopY();
        // A negative margin from the mic button means there is no mic button, and the tip hides
        // its mic arrow. Otherwise the tip is positioned to point at the mic button's right margin
        // and top.
        if (marginRight < 0 || marginBottom < 0) {
            binding.userCallTipView.setHasMicBtn(false);
        } else {
            ViewGroup.LayoutParams params = binding.userCallTipView.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
                layoutParams.rightMargin = marginRight;
                layoutParams.bottomMargin = marginBottom;
                binding.userCallTipView.setLayoutParams(params);
            }
            binding.userCallTipView.setHasMicBtn(true);
        }
        lookCardModel = model.liveLookCardModel;
        if (binding.bottomWebViewMicView != null) {
            binding.bottomWebViewMicView.setCardModel(lookCardModel);
            // The sheet mic view shows as pending when the voice control reports forbidVoiceStatus
            // 1.
            if (data != null) {
                binding.bottomWebViewMicView.setMicPending(data.forbidVoiceStatus == 1);
            }
        }
        bindCommentQues(model.liveCommentModel);
        showForbidVoiceToast(data);
    }

    @Override
    protected void onCallingUserUpdated(RtcCallingUserModel model) {
        // The user counts as speaking if any voice item's businessLine matches the room type: 10
        // for an online sale room, otherwise 13. The live status is read again for every item.
        if (model == null) {
            return;
        }
        List<LiveVoiceItemModel> list = model.voiceInfoList;
        boolean success = false;
        for (LiveVoiceItemModel voiceItemModel : list) {
            LiveStatusModel liveStatusModel = RtcRoomManager.getInstance().getLiveStatus();
            int curRoomType = liveStatusModel != null && liveStatusModel.isOnlineSaleRoom ? 10 : 13;
            if (voiceItemModel.businessLine == curRoomType) {
                success = true;
                break;
            }

        }
        binding.viewAnchorInfo.setMicUpDownState(success);
    }

    @Override
    protected void onConfigApplied() {
        // The cover texts are reapplied first, because coverage texts may have arrived with this
        // config.
        updateCameraStatus(lastStatusCode);
        RtcRoomConfigModel roomConfigModel = roomConfig;
        if (roomConfigModel == null) {
            binding.viewQus.setData(null);
            return;
        }
        if (roomConfigModel.isBottomComment()) {
            bottomCommentShown = true;
            binding.chatRecyclerView.setVisibility(View.VISIBLE);
            binding.setShowComment(true);
        }
        boolean kandianSop = Common.getService(IABService.class).containsAbKey("live_kandian_sop_ab");
        // With the sop AB key present the question rotator gets no data; the nav bar events drive
        // that area instead.
        binding.viewQus.setData(!kandianSop ? roomConfig.list : null);
        binding.viewQus.startRotation();
        quickReplies = roomConfig.getQuizList();
        bindQuickReplyClicks();
        // The default comment text fills the send field and, when the bottom input dialog exists,
        // its hint.
        if (!TextUtils.isEmpty(roomConfig.commentDefault)) {
            extraText = roomConfig.commentDefault;
            binding.sendMsg.setText(extraText);
            if (bottomInputDialog != null && !TextUtils.isEmpty(extraText)) {
                bottomInputDialog.setHint(extraText);
            }
        }
        // The call tip is offered only while the user is neither waiting for nor on the mic.
        if (!RtcRoomManager.getInstance().isMicWaiting() && !RtcRoomManager.getInstance().isUpMic()) {
            binding.userCallTipView.showTip(roomConfig.userCallTip,
                    roomConfig.userCallTipDuration, mClueId, mStoreId, mRoomId);
        }
        // A comment notice becomes a type 1003 system message prepended to the chat.
        String commentNotice = roomConfig.commentNotice;
        if (!TextUtils.isEmpty(commentNotice)) {
            ChatMsgEntity msg = new ChatMsgEntity();
            msg.setMsgType(1003);
            msg.setContent(commentNotice);
            addSystemMessage(msg);
        }
    }

    @Override
    protected void onRoomExit() {
        // Clears every piece of per-room state so the next room starts fresh. This includes the
        // shared manager flags (close video, retry view, error/loading), coupons and their
        // animations, dialogs, the gift, the car card and the middle web.
        lastStatusCode = -1;
        resetCustomWebView();
        Common.getService(LiveWatchService.class).closeLiveRoom();
        messageAdapter.setData(new ArrayList<ChatMsgEntity>());
        binding.btnScrollBottom.setVisibility(View.GONE);
        if (commentsManager != null) {
            commentsManager.resetState();
        }
        bottomCommentShown = false;
        binding.setShowComment(false);
        pendingVoiceControl = null;
        CouponServiceManager.getInstance().reset();
        // Coupon animations are locked before the coupon views are cleared and hidden.
        CouponAnimationUtils.lockCouponAnimation();
        binding.rlCoupon.clearAnimation();
        binding.couponAnimationSdv.clearAnimation();
        binding.setShowCoupon(false);
        binding.couponAnimationSdv.setVisibility(View.GONE);
        if (couponViewModel != null) {
            couponViewModel.reset();
        }
        binding.userCallTipView.hideTip();
        binding.viewCopon.dismiss();
        binding.setShowCar(false);
        if (Common.getService(IABService.class).containsAbKey("live_kandian_bar_ab")) {
            binding.viewMiddleOptions.setShowCar(false);
        }
        binding.setCloseVideo(false);
        RtcRoomManager.getInstance().setCloseVideo(false);
        RtcRoomManager.getInstance().updateRetryView(binding);
        binding.setMute(false);
        binding.setTipText("");
        setLoadingState(false, false);
        binding.llCardLayout.setVisibility(View.GONE);
        if (qusDialog != null && qusDialog.isShowing()) {
            qusDialog.dismiss();
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        binding.viewGift.setVisibility(View.GONE);
        binding.viewGift.setGiftModel(null);
        binding.viewQuickQues.reset();
        binding.rtcIntroduceView.reset();
        // Passing null resets only the expert view; see applyOptionConfig.
        applyOptionConfig(null);
        guideCardStatus = "0";
        sheetExpanded = false;
        binding.setCallSeller(null);
        // Hides the middle web, then clears the loading guard so the next room's first refresh is
        // not blocked.
        refreshMiddleWeb("", false, false);
        middleWebLoading = false;
    }

    @Override
    protected void onAuthorTagInfo(AuthorTagInfoModel model) {
        if (binding == null) {
            return;
        }
        binding.viewDealerTagInfo.setTagData(model);
        trackAuthorTags(model);
    }

    void trackAuthorTags(AuthorTagInfoModel model) {
        // Tag image urls and ids are joined with "|" and the trailing separator is removed. For
        // example, two tags with ids a and b build "a|b|", which becomes "a|b". Null tags and
        // empty fields are skipped, so an empty builder stays empty.
        StringBuilder picBuilder = new StringBuilder();
        StringBuilder idBuilder = new StringBuilder();
        for (AuthorTagInfoModel.Tag tag : model.firstTagList) {
            if (tag == null) {
                continue;
            }
            if (!EmptyUtil.isEmpty(tag.tagPicUrl)) {
                picBuilder.append(tag.tagPicUrl);
                picBuilder.append("|");
            }
            if (!EmptyUtil.isEmpty(tag.id)) {
                idBuilder.append(tag.id);
                idBuilder.append("|");
            }
        }
        StringBuilder pics = picBuilder.length() > 1 ? picBuilder.deleteCharAt(picBuilder.length() - 1) : picBuilder;
        StringBuilder ids = idBuilder.length() > 1 ? idBuilder.deleteCharAt(idBuilder.length() - 1) : idBuilder;
        List<String> secondTagList = model.secondTagList;
        // Second-level labels are joined with "|", or sent as an empty string when there are none.
        String secondLabel = !EmptyUtil.isEmptyList(secondTagList) ? TextUtils.join("|", secondTagList) : "";
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "label", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .putAll(getPageParams())
                .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                .put("first_label_img ", pics.toString())
                .put("first_label_id", ids.toString())
                .put("second_label", secondLabel)
                .getParams());
    }

    @Override
    protected void onAuthorVoiceInfo(AuthorVoiceInfoModel model) {
        if (binding == null) {
            return;
        }
        LiveStatusModel liveStatusModel = RtcRoomManager.getInstance().getLiveStatus();
        // Nothing is shown until a live status exists. A non-null model marks the anchor info as
        // shown in that status.
        if (liveStatusModel == null) {
            return;
        }
        if (model != null) {
            liveStatusModel.anchorInfoShow = true;
            RtcRoomManager.getInstance().getLiveStatus().anchorInfoShow = true;
        }
        if (model == null) {
            binding.viewAnchorInfo.setVisibility(View.GONE);
            return;
        }
        // showWeiXinFlag 2 clears micUp and requests the sale wx picture. The observeSaleWxPicture
        // response then redraws the anchor view with that flag.
        if (model.showWeiXinFlag == 2) {
            micUp = false;
            roomViewModel.requestSaleWxPicture(mRoomId, Common.getService(ImManagerService.class).getRoomId(), model.imUid);
        }
        binding.viewAnchorInfo.updateView(model, micUp);
        binding.viewAnchorInfo.setVisibility(View.VISIBLE);
        // Two stats follow: an anchor exposure always, and an add_wx exposure only when wxData
        // exists. Both carry the wx tracking JSON and a type of "0" when the model has no imUid.
        String info = model.wxData != null ? model.wxData.trackingInfo : "";
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                        "anchor",
                        "anchor",
                        ""))
                .putAll(getPageParams())
                .putJson(info)
                .put("role_type", model.getEnterType())
                .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                .put("anchor_id", model.imUid)
                .put("type", TextUtils.isEmpty(model.imUid) ? "0" : "1")
                .getParams());
        if (model.wxData != null) {
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                            "anchor",
                            "add_wx",
                            ""))
                    .putAll(getPageParams())
                    .putJson(info)
                    .put("role_type", model.getEnterType())
                    .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                    .put("anchor_id", model.imUid)
                    .put("type", TextUtils.isEmpty(model.imUid) ? "0" : "1")
                    .getParams());
        }
    }

    @Override
    protected void onRoomLoaded() {
        if (roomViewModel == null) {
            return;
        }
        // Requests the room's option config; observeExtraData applies the result through
        // applyOptionConfig.
        roomViewModel.requestRoomOptions(mClueId, mRoomId);
    }

    @Override
    protected void onRefuseReceived() {
        setMicVisible(false);
    }

    @Override
    protected void onOnlineUserNum(RtcOnlineUserNumModel value) {
        if (value != null) {
            try {
                // The user count arrives URL-encoded. A value the decoder rejects is ignored and
                // the previous count stays on screen.
                binding.setUserNum(URLDecoder.decode(value.clientUserNum, "UTF-8"));
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected void onStoreEntered(String uid) {
        // When the store joins, the call-seller banner is cleared, both in the view and in the
        // manager, and the dealer's mic display is enabled for its uid.
        binding.setCallSeller(null);
        RtcRoomManager.getInstance().setCallSeller(null);
        binding.viewDealerTagInfo.setDealerUid(uid);
        binding.viewDealerTagInfo.setIsShowMic(1);
    }

    @Override
    protected void onLeaveRoom(boolean isGuest) {
        if (binding == null) {
            return;
        }
        if (qusDialog != null && qusDialog.isShowing()) {
            qusDialog.dismiss();
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        // Guests only lose their dialogs. Other users also get the end page, a child fragment
        // obtained through the "/rtc/room/end" service with key_room_type 1, and an
        // RtcShowEndPageEvent(true).
        if (!isGuest) {
            binding.layoutEnd.setVisibility(View.VISIBLE);
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt("key_room_type", 1);
            ExpandFragment fragment = (ExpandFragment) Common.getService(OpenAPIService.class).invokeService("/rtc/room/end", bundle);
            addChildFragment(fragment, binding.layoutEnd.getId());
            EventBusService.getInstance().register(new LiveWatchService.RtcShowEndPageEvent(true));
        }
    }

    @Override
    protected void setCallerName(String callerName) {
        if (binding == null) {
            return;
        }
        binding.setCallerName(callerName);
    }

    @Override
    protected void observeExtraData() {
        if (roomViewModel != null) {
            roomViewModel.observeRoomOptions(this, new BaseObserver<Resource<Model<RtcOptionConfigModel>>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<Model<RtcOptionConfigModel>> resource) {
                    // In these observers status 2 is handled as success and -1 as failure. Other
                    // statuses are ignored unless a case is listed.
                    switch (resource.status) {
                        case -1: {
                            // If the options request fails, the bottom buttons loaded locally by
                            // the view model are applied instead.
                            RtcOptionConfigModel configModel = roomViewModel.loadRtcRoomBottomButtons(getHostActivity());
                            applyOptionConfig(configModel);
                            break;
                        }
                        case 2: {
                            if (resource.model == null) {
                                break;
                            }
                            RtcOptionConfigModel model = resource.model.data;
                            applyOptionConfig(model);
                            // After a successful load, the locally loaded button config is also
                            // used to preload button icons.
                            RtcOptionConfigModel config = roomViewModel.loadRtcRoomBottomButtons(getHostActivity());
                            roomViewModel.preloadBottomButtonIcons(config);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
            roomViewModel.observeCarCard(this, new BaseObserver<Resource<Model<RtcCarItemModel>>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<Model<RtcCarItemModel>> resource) {
                    if (resource.status == 2 && resource.model != null) {
                        RtcCarItemModel carInfo = resource.model.data;
                        if (carInfo == null) {
                            return;
                        }
                        RtcCarInfo.CarInfoModel carInfoModel = carInfo.carInfoModel;
                        if (carInfoModel != null) {
                            String curCarId = RtcRoomManager.getInstance().getSayingClueId();
                            // A car card is bound only when its clue id equals the clue currently
                            // being presented. A response for an earlier car is dropped together
                            // with its coupon.
                            if (!TextUtils.isEmpty(carInfoModel.clueId) && carInfoModel.clueId.equals(curCarId)) {
                                bindCarCard(carInfoModel);
                                RtcCarItemModel.CouponInfo couponInfo = carInfo.couponInfo;
                                CouponServiceManager.getInstance().showCoupon(getHostActivity(),
                                        couponInfo,
                                        binding,
                                        mStoreId,
                                        mRoomId,
                                        carInfoModel.clueId);
                            }
                        }
                    }
                }
            });
            roomViewModel.observeGiftInfo(this, new BaseObserver<Resource<Model<GiftInfoModel>>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<Model<GiftInfoModel>> resource) {
                    // Gift info is shown only on success with data present.
                    if (resource.status == 2 && resource.model.data != null) {
                        showGiftDialog(resource.model.data);
                    }
                }
            });
            roomViewModel.observeExitRoom(this, new BaseObserver<Resource<Model<ExitInfoModel>>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<Model<ExitInfoModel>> resource) {
                    // Status 1 is ignored. Every other outcome leaves the room through
                    // openExitPage, passing an action url only for the jump or other action types
                    // with a non-empty url.
                    switch (resource.status) {
                        case 1:
                            break;
                        case 2: {
                            if (resource.model == null) {
                                openExitPage(null);
                                return;
                            }
                            ExitInfoModel model = resource.model.data;
                            if (model == null) {
                                openExitPage(null);
                            } else if (model.actionType == ExitInfoModel.TYPE_ACTION_JUMP
                                    && !TextUtils.isEmpty(model.actionUrl)) {
                                openExitPage(model.actionUrl);
                            } else if (model.actionType == ExitInfoModel.TYPE_ACTION_OTHER
                                    && !TextUtils.isEmpty(model.actionUrl)) {
                                openExitPage(model.actionUrl);
                            } else {
                                openExitPage(null);
                            }
                            break;
                        }
                        default:
                            openExitPage(null);
                            break;
                    }
                }
            });
            roomViewModel.observeCallExpert(this, new BaseObserver<Resource<ModelNoData>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {
                    switch (resource.status) {
                        case 2: {
                            ModelNoData model = resource.model;
                            if (model != null) {
                                // On success the message is shown and the expert button is set to
                                // its called state, and the result code is reported. On failure
                                // the button is restored and the error is reported.
                                ToastUtil.showSuccess(model.message);
                                if (binding != null) {
                                    binding.viewExpert.updateView(false);
                                    binding.viewExpert.trackError(model.code, model.message);
                                }

                            }
                            break;
                        }
                        case -1: {
                            ToastUtil.showFailed(resource.message);
                            if (binding != null) {
                                binding.viewExpert.updateView(true);
                                binding.viewExpert.trackError(resource.code, resource.message);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
            roomViewModel.observeSaleWxPicture(this, new BaseObserver<Resource<Model<AuthorVoiceInfoModel>>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<Model<AuthorVoiceInfoModel>> resource) {
                    // The sale picture response redraws the anchor view with the current micUp
                    // flag and sends the same anchor and add_wx stats as onAuthorVoiceInfo.
                    if (resource.status == 2 && resource.model != null && resource.model.data != null) {
                        AuthorVoiceInfoModel voiceInfoModel = resource.model.data;
                        binding.viewAnchorInfo.updateView(voiceInfoModel, micUp);
                        String info = voiceInfoModel.wxData != null ? voiceInfoModel.wxData.trackingInfo : "";
                        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                        "anchor",
                                        "anchor",
                                        ""))
                                .putAll(getPageParams())
                                .putJson(info)
                                .put("role_type", voiceInfoModel.getEnterType())
                                .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                                .put("anchor_id", voiceInfoModel.imUid)
                                .put("type", TextUtils.isEmpty(voiceInfoModel.imUid) ? "0" : "1")
                                .getParams());
                        if (voiceInfoModel.wxData != null) {
                            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                            "anchor",
                                            "add_wx",
                                            ""))
                                    .putAll(getPageParams())
                                    .putJson(info)
                                    .put("role_type", voiceInfoModel.getEnterType())
                                    .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                                    .put("anchor_id", voiceInfoModel.imUid)
                                    .put("type", TextUtils.isEmpty(voiceInfoModel.imUid) ? "0" : "1")
                                    .getParams());
                        }
                    }
                }
            });
        }
        if (couponViewModel != null) {
            couponViewModel.observeCoupon(this, new BaseObserver<Resource<Model<RtcCollectCouponModel>>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<Model<RtcCollectCouponModel>> resource) {
                    switch (resource.status) {
                        case 2:
                            RtcCollectCouponModel model = resource.model.data;
                            // A type 0 result is stored, and the coupon icon is shown unless the
                            // pending coupon matches the current clue. The middle web is
                            // repositioned for it, and the collect state is cleared.
                            if (model != null && model.type == 0) {
                                CouponServiceManager.getInstance().setCollectCouponModel(model);
                                String curCarId = RtcRoomManager.getInstance().getSayingClueId();
                                boolean value = !CouponServiceManager.getInstance().matchesPendingCoupon(curCarId);
                                binding.setShowCoupon(value);
                                layoutMiddleWeb();
                                CouponServiceManager.getInstance().clearCollectState();
                            }
                            if (model != null) {
                                // Dialog images are prefetched for any non-null result before the
                                // collect dialog is shown.
                                AppUtil.prefetchImage(model.background);
                                AppUtil.prefetchImage(model.buttonIcon);
                                AppUtil.prefetchImage(model.unAvailableButtonBg);
                            }
                            // The collect dialog is requested for every success result, including
                            // a null model.
                            collectCoupon(model);
                            break;
                        case -1:
                            if (!TextUtils.isEmpty(resource.message)) {
                                ToastUtil.showFailed(resource.message);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private void updateClueNum(int clueNum) {
        if (binding == null) {
            return;
        }
        // The car count is shown on both bottom button views.
        binding.viewBottomBtns.setCarNum(clueNum);
        BottomBtnsView bottomBtnsView = binding.viewMiddleOptions.getBottomView();
        if (bottomBtnsView != null) {
            bottomBtnsView.setCarNum(clueNum);
        }
    }

    private void bindCarCard(final RtcCarInfo.CarInfoModel carInfo) {
        // A null car hides the card. Otherwise the card is filled and listeners are attached, and
        // with the bar AB key the middle options mirror the same car and visibility.
        boolean attached = carInfo != null;
        binding.setShowCar(attached);
        if (attached) {
            binding.cardView.showCar(binding.llCardLayout, carInfo, new RtcCarCardView.RtcCarCardListener() {
                @Override
                public void onCardClick() {
                    if (carInfo == null) {
                        return;
                    }
                    // Card taps send user action "6" with the car's clue and title. Collection
                    // toggles below send action "2" with a JSON extra "collected" of 1 or 0.
                    LiveUserActionUtils.sendUserAction(mRoomId, "6", null, carInfo.clueId, carInfo.mTitle, null);
                    boolean onMic = RtcRoomManager.getInstance().isUpMic();
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "live",
                                    "car",
                                    ""))
                            .putAll(getPageParams())
                            .put("micstatus", onMic ? "1" : "0")
                            .put("roomcarid", carInfo.clueId)
                            .put("position", "bottom")
                            .getParams());
                }

                @Override
                public void onCollectToggle(boolean status, RtcCarInfo.CarInfoModel model) {
                    if (model == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("collected", status ? 1 : 0);
                    LiveUserActionUtils.sendUserAction(mRoomId, "2", null, model.clueId, model.mTitle, jsonObject);
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "live", "collect", "");
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), getPageKey(), MiddleOptionsView.class.getName())
                            .setMti(mti)
                            .putAll(getPageParams())
                            .put("roomcarid", model.clueId)
                            .put("position", "bottom")
                            .put("type", status ? "add" : "cancel")
                            .getParams());
                }

                @Override
                public void onBtnClick(RtcCarInfo.BtnInfoModel model, int index, String btnName) {
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "live",
                                    "buy",
                                    String.valueOf(index)))
                            .putAll(getPageParams())
                            .put("roomcarid", carInfo.clueId)
                            .put("name", btnName)
                            .putAll(model != null ? model.getTrackingMap() : null)
                            .put("position", "bottom")
                            .getParams());
                }

                @Override
                public void onButtonsUpdated(List<RtcCarInfo.BtnInfoModel> models) {
                    // Each button's exposure is reported with its index, so button 0 gets the mti
                    // suffix "0".
                    if (EmptyUtil.isEmptyList(models)) {return;}
                    for (int i = 0; i < models.size(); i++) {
                        RtcCarInfo.BtnInfoModel model = models.get(i);
                        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                        "live",
                                        "buy",
                                        String.valueOf(i)))
                                .putAll(getPageParams())
                                .put("roomcarid", carInfo.clueId)
                                .put("name", model != null ? model.selectBtnName : "")
                                .putAll(model != null ? model.getTrackingMap() : null)
                                .put("position", "bottom")
                                .getParams());
                    }
                }
            });
            // Exposure is reported right after the card is shown.
            trackCarExposure();
        }
        if (Common.getService(IABService.class).containsAbKey("live_kandian_bar_ab")) {
            binding.viewMiddleOptions.setCarInfo(carInfo);
            binding.viewMiddleOptions.setShowCar(attached);
        }
    }

    private void collectCoupon(RtcCollectCouponModel model) {
        // The collect dialog's save action repeats the rlCoupon click flow: it requires the coupon
        // icon visible and a coupon id, stores the pending clue and requests collection, then
        // reports the "coupon"/"fail" action.
        CouponServiceManager.getInstance().showCollectDialog(model, getHostActivity(), mStoreId, mRoomId, new CollectCouponUnavailableDialog.OnSaveCouponListener() {
            @Override
            public void onSave() {
                if (binding.couponSdv.getVisibility() == View.GONE
                        || binding.couponSdv.getVisibility() == View.INVISIBLE) {
                    return;
                }
                String pendingCouponId = CouponServiceManager.getInstance().getCouponId();
                if (TextUtils.isEmpty(pendingCouponId)) {
                    return;
                }
                String clueId = binding.cardView.getClueId();
                CouponServiceManager.getInstance().setPendingCouponId(clueId);
                String sayingClueId = RtcRoomManager.getInstance().getSayingClueId();
                couponViewModel.collectCoupon(sayingClueId, mStoreId, mRoomId, CouponServiceManager.getInstance().getCouponId());
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "coupon",
                                "fail",
                                ""))
                        .put("couponcarid", clueId)
                        .putAll(RtcRoomManager.getInstance().getTrackingParams())
                        .getParams());
            }
        });

    }

    private void showGiftDialog(GiftInfoModel giftInfo) {
        // A gift without a popup icon is ignored. A gift dialog already on screen, or a visible
        // coupon tip, also stops it; a coupon that appears later hides the gift in onCouponShown.
        if (giftInfo != null && !TextUtils.isEmpty(giftInfo.giftPopIcon)) {
            if (giftDialog != null && giftDialog.isShowing()) {
                return;
            }
            if (binding.viewCopon.getCouponVisible()) {
                return;
            }
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                            "gift",
                            "gift",
                            ""))
                    .putAll(getPageParams())
                    .getParams());
            // Each gift creates a new dialog and overwrites the previous reference.
            giftDialog = new LiveGiftDialog(getHostActivity(), giftInfo);
            giftDialog.setListeners(new LiveGiftDialog.ViewClickListener() {
                @Override
                public void onButtonClick() {
                    sendGiftComment(giftInfo);
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "gift",
                                    "gift",
                                    ""))
                            .putAll(getPageParams())
                            .getParams());

                }

                @Override
                public void onCloseClick() {
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "gift",
                                    "close",
                                    ""))
                            .putAll(getPageParams())
                            .getParams());

                }

                @Override
                public void onAnimationEnd2() {
                    // When the popup animation ends, the side gift view scales in and keeps the
                    // gift model as its tag. handleClick reads that tag to send the gift comment.
                    if (binding == null) {
                        return;
                    }
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_scale_visible);
                    animation.setFillAfter(true);
                    binding.viewGift.startAnimation(animation);
                    binding.viewGift.setVisibility(View.VISIBLE);
                    binding.viewGift.setGiftModel(giftInfo);
                    binding.viewGift.setTag(giftInfo);
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "gift_left",
                                    "gift_left",
                                    ""))
                            .putAll(getPageParams())
                            .getParams());

                }
            }, binding.viewGift);
            giftDialog.show();
        }

    }

    private void openExitPage(String url) {
        // The RTC room is released before any exit url opens. The fragment then leaves as a guest,
        // so onLeaveRoom does not add the end page.
        releaseRtcRoom();
        if (!TextUtils.isEmpty(url)) {
            Common.getService(OpenAPIService.class).openPage(getHostActivity(), url);
        }
        leaveRoom(true);
    }

    private void bindCouponAndAnchorListeners() {
        if (binding == null) {
            return;
        }
        binding.viewCopon.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                LiveShopCouponMsgModel model = binding.viewCopon.getCouponModel();
                // The coupon tip opens its link as a native page only when a link exists, and then
                // reports the click with the coupon's tracking params.
                if (model != null && !TextUtils.isEmpty(model.link)) {
                    Common.getService(OpenAPIService.class).openNativePage(getHostActivity(),
                            model.link,
                            "",
                            "",
                            getPmti());
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "couponnotice",
                                    "couponnotice",
                                    ""))
                            .putAll(getPageParams())
                            .putAll(model.trackParams)
                            .put("couponcarid", model.couponCarId)
                            .getParams());

                }
            }
        });
        binding.viewCopon.setStatusChangeListener(new CouponTipView.StatusChangeListener() {
            @Override
            public void onCouponShown(int status, LiveShopCouponMsgModel couponModel) {
                if (couponModel == null) {
                    return;
                }
                // A coupon tip takes priority over a gift, so the gift view and dialog are hidden
                // when it appears.
                binding.viewGift.setVisibility(View.GONE);
                binding.viewGift.setGiftModel(null);
                if (giftDialog != null && giftDialog.isShowing()) {
                    giftDialog.dismiss();
                }
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "couponnotice",
                                "couponnotice",
                                ""))
                        .putAll(getPageParams())
                        .putAll(couponModel.trackParams)
                        .put("couponcarid", couponModel.couponCarId)
                        .getParams());

            }
        });
        binding.viewAnchorInfo.setStatusChangeListener(new LiveAnchorInfoView.StatusChangeListener() {
            @Override
            public void onStatusShown(AuthorVoiceInfoModel voiceInfoModel) {
                String isAnchor = "";
                String trackingInfo = "";
                String anchorId = "";
                // A null model still reports an anchor exposure with empty role, tracking info and
                // id (type "0"). The add_wx exposure needs wxData.
                if (voiceInfoModel != null) {
                    isAnchor = voiceInfoModel.getEnterType();
                    WxDataModel wxData = voiceInfoModel.wxData;
                    if (wxData != null) {
                        trackingInfo = wxData.trackingInfo;
                    }
                    anchorId = voiceInfoModel.imUid;
                }
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "anchor",
                                "anchor",
                                ""))
                        .putAll(getPageParams())
                        .put("role_type", isAnchor)
                        .putJson(trackingInfo)
                        .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                        .put("anchor_id", anchorId)
                        .put("type", TextUtils.isEmpty(anchorId) ? "0" : "1")
                        .getParams());

                if (voiceInfoModel != null && voiceInfoModel.wxData != null) {
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "anchor",
                                    "add_wx",
                                    ""))
                            .putAll(getPageParams())
                            .put("role_type", isAnchor)
                            .putJson(trackingInfo)
                            .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                            .put("anchor_id", anchorId)
                            .put("type", TextUtils.isEmpty(anchorId) ? "0" : "1")
                            .getParams());

                }
            }
        });
    }

    private void bindErrorRetryListeners() {
        if (binding == null) {
            return;
        }
        // Both retry layouts, normal and clear-screen, get the same style and no tip, and both
        // retry buttons call retryLiveRoom.
        binding.layoutReloadLoading.setStyle(14);
        binding.layoutReloadLoading.setTip(null);
        binding.layoutError.tvReload.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                retryLiveRoom();
            }
        });
        binding.layoutReloadLoadingClearScreen.setStyle(14);
        binding.layoutReloadLoadingClearScreen.setTip(null);
        binding.layoutErrorClearScreen.tvReload.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                retryLiveRoom();
            }
        });
    }

    private void trackCarExposure() {
        // Car exposure is reported only while the card is shown, with the current mic state and
        // the card's clue id.
        if (binding.isCarCardShown()) {
            boolean onMic = RtcRoomManager.getInstance().isUpMic();
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                            "live",
                            "car",
                            ""))
                    .putAll(getPageParams())
                    .put("micstatus", onMic ? "1" : "0")
                    .put("roomcarid", binding.cardView.getClueId())
                    .put("position", "bottom")
                    .getParams());

        }
    }

    private void bindMiddleOptionListener() {
        if (binding == null) {
            return;
        }
        binding.viewMiddleOptions.setMiddleOptionListener(new MiddleOptionsView.MiddleOptionClickListener() {
            @Override
            public void onMsgClick() {
                showMiddleInputDialog();
            }
        });
    }

    private void trackAllButtons() {
        if (binding == null) {
            return;
        }
        // Reports every bottom and top button whose trackingInfo parses to a non-empty map, merged
        // with the manager's tracking params. Buttons without tracking info are skipped.
        trackBottomButtonsClick();
        List<RtcOptionItemModel> topList = binding.viewTopBtns.getData();
        if (!EmptyUtil.isEmptyList(topList)) {
            for (RtcOptionItemModel model : topList) {
                if (model == null || TextUtils.isEmpty(model.trackingInfo)) {
                    continue;
                }
                Map<String, String> params = model.handleTrackingInfo(model.trackingInfo);
                if (!EmptyUtil.isEmptyMap(params)) {
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .putAll(params)
                            .putAll(RtcRoomManager.getInstance().getTrackingParams())
                            .getParams());

                }
            }
        }
    }

    private void trackBottomButtonsClick() {
        if (binding == null) {
            return;
        }
        // Each bottom button with tracking info is reported with reportStats, merged with the
        // manager's tracking params.
        List<RtcOptionItemModel> buttons = binding.viewBottomBtns.getData();
        if (!EmptyUtil.isEmptyList(buttons)) {
            for (RtcOptionItemModel model : buttons) {
                if (model == null || TextUtils.isEmpty(model.trackingInfo)) {
                    continue;
                }
                Map<String, String> params = model.handleTrackingInfo(model.trackingInfo);
                if (!EmptyUtil.isEmptyMap(params)) {
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .putAll(params)
                            .putAll(RtcRoomManager.getInstance().getTrackingParams())
                            .getParams());

                }
            }
        }
    }

    private void bindQusListener() {
        if (binding == null) {
            return;
        }
        binding.viewQus.setListener(new RtcSwitchView.OnQusClickListener() {

            @Override
            public void onQusClick(int index, RtcQusItemModel model) {
                if (model == null) {
                    return;
                }
                // Each tap on a question creates a new dialog and overwrites the previous
                // reference; only that last one is dismissed on exit or leave.
                qusDialog = new RtcQusDialog(getHostActivity(), model);
                qusDialog.show();
                boolean isMic = RtcRoomManager.getInstance().isUpMic();
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "live",
                                "question",
                                String.valueOf(index)))
                        .putAll(getPageParams())
                        .put("micstatus", isMic ? "1" : "0")
                        .put("text", model.title)
                        .getParams());


            }
        });
    }

    protected void refreshMicSwitch() {
        if (binding == null) {
            return;
        }
        // Mute is toggled in the manager and the new value is read back, so the icon follows the
        // manager's state.
        RtcRoomManager.getInstance().toggleMute();
        boolean isMute = RtcRoomManager.getInstance().isMute();
        binding.setMute(isMute);
    }

    private void trackCameraCloseStatus() {
        if (binding == null) {
            return;
        }
        // The stat is sent only when the video is shown as closed, the middle web is shown and a
        // corner title exists. lastStatusCode must also be 20 ("camera_off") or 4 ("away").
        boolean stateChange = binding.isCloseVideo();
        if (!stateChange) {
            return;
        }
        boolean collaseStatus = binding.isMiddleWebShown();
        if (!collaseStatus) {
            return;
        }
        if (TextUtils.isEmpty(binding.getCornerTitle())) {
            return;
        }
        String status = null;
        if (lastStatusCode == 20) {
            status = "camera_off";
        } else if (lastStatusCode == 4) {
            status = "away";
        }
        if (TextUtils.isEmpty(status)) {
            return;
        }
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                        "dealer_calling",
                        "dealer_calling",
                        ""))
                .putAll(getPageParams())
                .put("status", status)
                .getParams());

    }

    private void bindCommentQues(LiveCommentQuesModel model) {
        if (binding == null) {
            return;
        }
        if (model == null) {
            binding.setQuesDealer(null);
            binding.viewQuickQues.setData(null);
            return;
        }
        // Quick questions are set from the model. The dealer entry below is wired only when a
        // dealer model exists.
        binding.viewQuickQues.setData(model.quickQuesList);
        final LiveQuesDealerModel dealer = model.quesDealerModel;
        binding.setQuesDealer(dealer);
        if (dealer != null) {
            binding.llQusDealer.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (dealer != null) {
                        Common.getService(OpenAPIService.class).openNativePage(getHostActivity(),
                                dealer.action,
                                "",
                                "",
                                getPageFrom());
                        LiveTrackUtils.trackJsonEvent(dealer.trackingInfo);
                    }
                }
            });
            // Icon sizes are halved before dp conversion. For example, a width of 48 becomes 24dp,
            // which is 72px at density 3.
            int leftIconWidth = ScreenUtil.dip2px(dealer.leftIconWidth / 2f);
            int leftIconHeight = ScreenUtil.dip2px(dealer.leftIconHeight / 2f);
            LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(leftIconWidth, leftIconHeight);
            binding.viewQusLeft.setLayoutParams(paramsLeft);
            int rightIconWidth = ScreenUtil.dip2px(dealer.rightIconWidth / 2f);
            int rightIconHeight = ScreenUtil.dip2px(dealer.rightIconHeight / 2f);
            LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(rightIconWidth, rightIconHeight);
            binding.viewQusRight.setLayoutParams(paramsRight);
            // An exposure is recorded for the dealer entry's tracking info each time it is bound.
            LiveTrackUtils.trackJsonRecord(dealer.trackingInfo);
        }
    }

    private void updateCameraStatus(int lastStatusCode) {
        if (binding == null) {
            return;
        }
        // The parameter shadows the field. With coverage texts, only codes 20 and 4 change the
        // views and any other code leaves them as they were. Without coverage texts, other codes
        // set the empty tips to null.
        String oldTitle = binding.getCornerTitle();
        String title = null;
        if (coverageAndText != null) {
            if (lastStatusCode == 20) {
                binding.setEmptyTips(coverageAndText.getCameraCloseTitle());
                binding.setCornerIcon(coverageAndText.topLeftCornerCameraCloseIcon);
                title = coverageAndText.topLeftCornerCameraCloseTitle;
                binding.setCornerTitle(title);
            } else if (lastStatusCode == 4) {
                binding.setEmptyTips(coverageAndText.getLiveSuspendTitle());
                binding.setCornerIcon(coverageAndText.topLeftCornerSuspendIcon);
                title = coverageAndText.topLeftCornerSuspendTitle;
                binding.setCornerTitle(title);
            }
        } else {
            String emptyTips = null;
            if (lastStatusCode == 20) {
                emptyTips = getResources().getString(R.string.rtc_room_camera_close);
            } else if (lastStatusCode == 4) {
                emptyTips = getResources().getString(R.string.rtc_room_video_empty);
            }
            binding.setEmptyTips(emptyTips);
            binding.setCornerIcon(null);
            binding.setCornerTitle(null);
        }
        // Only a new coverage corner title triggers the camera-close stat; without coverage texts
        // the title stays null and nothing is reported.
        if (!TextUtils.isEmpty(title)) {
            if (!title.equals(oldTitle)) {
                trackCameraCloseStatus();
            }
        }
    }

    @Override
    protected void onOnlineSaleVoiceInfo(AuthorVoiceInfoModel model) {
        // The wx data goes to the dealer tag view. An add_wx stat is sent only when wxData exists.
        binding.viewDealerTagInfo.setWxData(model);
        String info = model.wxData != null ? model.wxData.trackingInfo : "";
        if (model.wxData != null) {
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                            "anchor",
                            "add_wx",
                            ""))
                    .putAll(getPageParams())
                    .putJson(info)
                    .put("role_type", model.getEnterType())
                    .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                    .put("anchor_id", model.imUid)
                    .put("type", TextUtils.isEmpty(model.imUid) ? "0" : "1")
                    .getParams());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeWebViewStatusEvent event) {
        if (event == null) {
            return;
        }
        // Status 1 collapses the sheet while it is half or fully expanded (status 2 or 3), unless
        // the request came from the car list, the input or an H5 dialog.
        if (event.status == 1) {
            int status = binding.customWebviewBottomView.getStatusType();
            boolean visible = status == 3
                    || status == 2;
            if (visible) {
                if (!"live_car_list".equals(event.source)
                        && !"live_input".equals(event.source)
                        && !"h5_dialog".equals(event.source)) {
                    binding.customWebviewBottomView.collapse();
                }
            }
        }
    }

    private void onBottomSheetSlide(float slideOffset) {
        adjustVideoForSlide(true, slideOffset);
    }

    private void adjustVideoForSlide(boolean visible, float slideOffset) {
        // The video moves only while the offset is above 0 and below the sheet's half offset, or
        // below a fixed fallback when the sheet reports no positive half offset. The video keeps
        // the full screen height and its top shifts up by half the offset's share of the screen.
        // For example, 0.4 on a 2000px screen shifts it by 400px.
        float halfSlideOffset = binding.customWebviewBottomView.getHalfSlideOffset();
        boolean shouldScale = visible && (slideOffset > 0) &&
                (slideOffset < (halfSlideOffset > 0 ? halfSlideOffset : 0.6715457f));
        if (shouldScale) {
            int offset = (int) (ScreenUtil.getScreenHeight() * slideOffset / 2f);
            FrameLayout.LayoutParams flLayoutParams = (FrameLayout.LayoutParams) binding.flVideo.getLayoutParams();
            if (flLayoutParams != null) {
                flLayoutParams.height = ScreenUtil.getScreenHeight();
                flLayoutParams.topMargin = -offset;
                binding.flVideo.setLayoutParams(flLayoutParams);
            }
            RelativeLayout.LayoutParams tvEmptyTipsLayoutParams = (RelativeLayout.LayoutParams) binding.tvEmptyTips.getLayoutParams();
            if (tvEmptyTipsLayoutParams != null) {
                tvEmptyTipsLayoutParams.topMargin = -offset;
                binding.tvEmptyTips.setLayoutParams(tvEmptyTipsLayoutParams);
            }
            RelativeLayout.LayoutParams rlErrorLayoutParams = (RelativeLayout.LayoutParams) binding.layoutError.llError.getLayoutParams();
            if (rlErrorLayoutParams != null) {
                rlErrorLayoutParams.topMargin = -offset;
                binding.layoutError.llError.setLayoutParams(rlErrorLayoutParams);
            }
        } else if (!visible) {
            FrameLayout.LayoutParams flLayoutParams = (FrameLayout.LayoutParams) binding.flVideo.getLayoutParams();
            if (flLayoutParams != null) {
                flLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                flLayoutParams.topMargin = 0;
                binding.flVideo.setLayoutParams(flLayoutParams);
            }
            RelativeLayout.LayoutParams tvEmptyTipsLayoutParams = (RelativeLayout.LayoutParams) binding.tvEmptyTips.getLayoutParams();
            if (tvEmptyTipsLayoutParams != null) {
                tvEmptyTipsLayoutParams.topMargin = 0;
                binding.tvEmptyTips.setLayoutParams(tvEmptyTipsLayoutParams);
            }
            RelativeLayout.LayoutParams rlErrorLayoutParams = (RelativeLayout.LayoutParams) binding.layoutError.llError.getLayoutParams();
            if (rlErrorLayoutParams != null) {
                rlErrorLayoutParams.topMargin = 0;
                binding.layoutError.llError.setLayoutParams(rlErrorLayoutParams);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeDragAbleWebViewStatusEvent event) {
        // Drag-able web view status changes reuse onWebViewStatusChanged.
        onWebViewStatusChanged(event.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.H5ToNativeChangeNavBarNodeEvent event) {
        // Ignored without the sop AB key. The first cached node whose key contains the received
        // key becomes the current tab, so the match is by substring, not equality.
        boolean kandianSopAb = Common.getService(IABService.class).containsAbKey("live_kandian_sop_ab");
        if (!kandianSopAb) {
            return;
        }
        LiveNavBarNode navBarModel = GsonUtil.getInstance().toBean(event.json, LiveNavBarNode.class);
        LiveNavBarModel node = navBarModel.node;
        if (navNodes == null || navNodes.size() == 0) {
            return;
        } else {
            for (int i = 0; i < navNodes.size(); i++) {
                String cacheKey = navNodes.get(i).key;
                if (!TextUtils.isEmpty(node.key) && !TextUtils.isEmpty(cacheKey) && cacheKey.contains(node.key)) {
                    binding.rtcIntroduceView.setCurrent(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.H5ToNativeChangeNavBarDataEvent event) {
        boolean kandianSopAb = Common.getService(IABService.class).containsAbKey("live_kandian_sop_ab");
        if (!kandianSopAb) {
            return;
        }
        LogHelper.withTag("RtcRoomFragment").debug("H5ToNativeChangeNavBarDataEvent  event.json: " + event.json);
        // The received node list replaces the cached tabs, and an exposure is sent for each tab
        // with its index.
        LiveNavBarData navBarData = GsonUtil.getInstance().toBean(event.json, LiveNavBarData.class);
        // 显示tab
        navNodes = navBarData.nodeList;
        int size = navNodes.size();
        String[] tabString = new String[size];
        for (int i = 0; i < navNodes.size(); i++) {
            tabString[i] = navNodes.get(i).name;
            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "navigation", "item", String.valueOf(i));
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .setMti(mti)
                    .putAll(getPageParams())
                    .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                    .put("name", navNodes.get(i).name)
                    .getParams());
        }
        // An empty list hides the introduce view. Otherwise tab 0 is selected and click handling
        // is attached.
        if (size == 0) {
            binding.rtcIntroduceView.setVisibility(View.GONE);
        } else {
            binding.rtcIntroduceView.setVisibility(View.VISIBLE);
            LogHelper.withTag("RtcRoomFragment").debug("onEventMainThread tabString: " + tabString);

            binding.rtcIntroduceView.setTexts(tabString);
            binding.rtcIntroduceView.setCurrent(0);
            binding.rtcIntroduceView.setOnTextClickListener(new RtcIntroduceView.OnTextClickListener() {
                // A tap opens the special web route with valueType 2 and height 2, then tells the
                // H5 page which tab was chosen. The previous tab name is tracked, or the new index
                // as text when the previous index is out of range.
                @Override
                public void onTextClick(int preIndex, int index) {
                    // 发送event给webview
                    if (navNodes == null || navNodes.size() <= index) {
                        return;
                    }
                    LiveNavBarModel model = navNodes.get(index);
                    String url = String.format("%s?%s=%s&%s=%s", "demoapp://router/live/changeSpecialWeb",
                            "valueType", 2, "height", 2);
                    Common.getService(OpenAPIService.class).openPage(getHostActivity(), url);
                    // 发送切换对应的tab event给webview
                    EventBusService.getInstance().register(new LiveWatchService.NativeToH5ChangeNavBarEvent(model.name, model.key));
                    // 埋点
                    String preName;
                    if (preIndex < 0 || navNodes.size() <= preIndex) {
                        preName = String.valueOf(index);
                    } else {
                        preName = navNodes.get(preIndex).name;
                    }
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "navigation", "item", String.valueOf(index));
                    TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(mti)
                            .putAll(getPageParams())
                            .put("pre_name", preName)
                            .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                            .put("name", model.name)
                            .getParams());
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.VideoPlayStatusModel event) {
        // Ignored while the user is on the mic. Status "1" mirrors the stream and marks
        // autoMicPending so the mirror can be undone later.
        if (RtcRoomManager.getInstance().isUpMic()) {
            return;
        }
        if (event.status.equals("1")) {
            autoMicPending = true;
            RtcRoomManager.getInstance().setStreamMirror(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICopyPasswordService.DialogDismissEvent event) {
        // Closing the copy-password dialog hides the call tip.
        setUserCallTipVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.RtcRoomDialogDismissEvent event) {
        setUserCallTipVisible(false);
    }

    private void setUserCallTipVisible(boolean b) {
        if (binding != null) {
            UserCallTipView tipView = binding.userCallTipView;
            if (tipView != null) {
                // Visibility of the call tip is changed only when the binding and the tip view
                // exist.
                tipView.displayTip(b);
            }
        }
    }

    private void checkShowCallTip() {
        // Returns while the fragment is hidden or any dialog, sheet, coupon or comment overlay is
        // up. Only when none is present does it reach the end, which hides the tip through
        // setUserCallTipVisible(false).
        if (getVisibility2() != View.VISIBLE) {
            return;
        }
        if (binding != null && binding.userCallTipView != null) {
            if (carListDialog != null && carListDialog.isShowing()) {
                return;
            }
            if (qusDialog != null && qusDialog.isShowing()) {
                return;
            }
            if (giftDialog != null && giftDialog.isShowing()) {
                return;
            }
            if (bottomCommentShown) {
                return;
            }
            if (moreFunctionDialog != null && moreFunctionDialog.isShowing()) {
                return;
            }
            if (anchorApplyMicDialog != null && anchorApplyMicDialog.isShowing()) {
                return;
            }
            if (tipDialog != null && tipDialog.isShowing()) {
                return;
            }
            if (CouponServiceManager.getInstance().isSucceedDialogShowing()) {
                return;
            }
            if (RtcRoomManager.getInstance().hasDialogShowing()) {
                return;
            }
            if (closeMicDialog != null && closeMicDialog.isShowing()) {
                return;
            }
            if (sheetExpanded) {
                return;
            }
            if (Common.getService(ICopyPasswordService.class).isDialogShowing()) {
                return;
            }
            if (CouponAnimationUtils.isCouponVisible()) {
                return;
            }
            binding.rlClearScreen.getVisibility();
            setUserCallTipVisible(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HybridService.WebLoadFinishEvent event) {
        if (event == null) {
            return;
        }
        String url = event.webUrl;
        boolean success = event.isLoadSuccess;
        // Loads with no url are ignored. A failed load clears the guard so a later refresh can try
        // again.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!success) {
            middleWebLoading = false;
            return;
        }
        LiveStatusModel statusModel = RtcRoomManager.getInstance().getLiveStatus();
        if (statusModel == null) {
            return;
        }
        // Only loads whose url contains the live status' middle web url, while the middle web is
        // meant to be visible, are handled here.
        String modelUrl = statusModel.middleWebUrl;
        if (!statusModel.middleWebVisible) {
            return;
        }
        if (!url.contains(modelUrl)) {
            return;
        }
        // The middle web is shown once its page has loaded, which also updates the retry view and
        // may report the camera-close stat.
        boolean collapsed = binding.isMiddleWebShown();
        if (!collapsed) {
            binding.setShowMiddleWeb(true);
            RtcRoomManager.getInstance().updateRetryView(binding);
            trackCameraCloseStatus();
        }
        layoutMiddleWeb();
        // Clears the guard set in refreshMiddleWeb so the next refresh is allowed to load. A
        // failed load clears it above; an unrelated load returns above and leaves the guard set.
        middleWebLoading = false;
    }

    private void loadMiddleWebIfVisible(String url, boolean visible) {
        // Loads without forcing; the force argument is not read by refreshMiddleWeb.
        refreshMiddleWeb(url, visible, false);
    }

    private void layoutMiddleWeb() {
        // Placed only while shown. The web's bottom edge is taken as 40dp below the car row, or
        // 182dp above the bottom options, and the web starts 22 + 253dp above that. For example, a
        // car top of 1400px at density 3 gives 1520 - 66 - 759 = 695px.
        if (!binding.isMiddleWebShown()) {
            return;
        }
        int bottumTop = binding.hasCarLayout() ?
                (binding.rlCar.getTop() + ScreenUtil.dip2px(40))
                : (binding.llBottomOption.getTop() - ScreenUtil.dip2px(182));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.viewMiddleWeb.getLayoutParams();
        int start = bottumTop - ScreenUtil.dip2px(22) - ScreenUtil.dip2px(253);
        layoutParams.topMargin = start;
        binding.viewMiddleWeb.setLayoutParams(layoutParams);
        // The render-fit margin depends on the same tops, so it is recomputed.
        scheduleRenderFit();
    }

    private void loadMiddleWebDelayed() {
        LiveStatusModel statusModel = RtcRoomManager.getInstance().getLiveStatus();
        // The url and visibility are read now and used 500 ms later, so a status change in between
        // is not picked up.
        if (statusModel != null) {
            String url = statusModel.middleWebUrl;
            boolean middleWebVisible = statusModel.middleWebVisible;
            ThreadManager.postOnUiDelayed(() -> loadMiddleWebIfVisible(url, middleWebVisible), 500);
        }
    }

    private void refreshMiddleWeb(String url, boolean visible, boolean force) {
        if (binding == null) {
            return;
        }
        boolean collapsed = binding.isMiddleWebShown();
        LiveStatusModel statusModel = RtcRoomManager.getInstance().getLiveStatus();
        if (statusModel == null) {
            return;
        }
        // Hides the middle web and clears it in the manager when middle data is off or the caller
        // asks to hide it.
        if (!statusModel.middleDataShow || !visible) {
            RtcRoomManager.getInstance().setMiddleWeb(mRoomId, null, false);
            binding.setShowMiddleWeb(false);
            RtcRoomManager.getInstance().updateRetryView(binding);
            return;
        }
        // Pages that need a clue id are compared by the url built from middleDataUrl. Others are
        // compared by the url passed in. Either match means the same page is already loaded.
        boolean needClueIdUrl = statusModel.middleUrlNeedClueId;
        String webUrl = binding.viewMiddleWeb.getWebUrl();
        boolean sameOldUrl;
        String newMiddleWebUrl = null;
        if (!needClueIdUrl
                && !TextUtils.isEmpty(url)
                && url.equals(webUrl)) {
            sameOldUrl = true;
        } else {
            sameOldUrl = false;
        }
        boolean sameNewUrl = false;
        if (statusModel.middleDataShow) {
            newMiddleWebUrl = statusModel.middleDataUrl;
        }
        String newMiddleWeb = binding.viewMiddleWeb.buildWebUrl(newMiddleWebUrl);
        if (needClueIdUrl
                && !TextUtils.isEmpty(newMiddleWeb)
                && newMiddleWeb.equals(webUrl)) {
            sameNewUrl = true;
        }
        // Nothing is reloaded when the shown state already equals the requested one and the page
        // is the same.
        if (collapsed == visible && (sameOldUrl || sameNewUrl)) {
            return;
        }
        // A load already in progress blocks a new one until WebLoadFinishEvent, a failure or room
        // exit clears the guard.
        if (middleWebLoading) {
            return;
        }
        middleWebLoading = true;
        // Clue-id pages load from middleDataUrl and store the built url in the manager; others
        // load the given url and store it.
        if (needClueIdUrl) {
            binding.viewMiddleWeb.loadUrlWithClueId(this, newMiddleWebUrl);
            RtcRoomManager.getInstance().setMiddleWeb(mRoomId, newMiddleWeb, true);
        } else {
            binding.viewMiddleWeb.loadUrl(this, url);
            RtcRoomManager.getInstance().setMiddleWeb(mRoomId, url, true);
        }
    }

    public void initCustomWebView() {
        String url = Common.getService(HybridService.class).getPageSource();
        // The sheet opens at status 2 when auto-mic is on and the down AB key is absent, otherwise
        // at status 1. Without a page source the sheet stays hidden.
        boolean isKandianDownAb = Common.getService(IABService.class).containsAbKey("live_kandian_down_ab");
        if (!TextUtils.isEmpty(url)) {
            String clueId = RtcRoomManager.getInstance().getSayingClueId();
            binding.customWebviewBottomView.showWebViewCard(this, url, clueId, mAutoMic && !isKandianDownAb ? 2 : 1);
            binding.bottomWebViewMicView.setListener(new BottomWebViewMicView.BottomWebViewMicViewListener() {
                @Override
                public void onMicClick(boolean isOpen, boolean single) {
                    // Mic taps in the sheet are tracked with the sheet position; the operation is
                    // "0" when open and "1" when closed.
                    TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                    "live",
                                    "apply",
                                    ""))
                            .put("position", binding.customWebviewBottomView.getTrackPos())
                            .put("operation", isOpen ? "0" : "1")
                            .putAll(getPageParams())
                            .getParams());
                }
            });
            binding.bottomWebViewMicView.setCardModel(lookCardModel);
        } else {
            binding.customWebviewBottomView.setVisibility(View.GONE);
        }
    }

    public void resetCustomWebView() {
        // Collapses the sheet, detaches its hybrid listener and hides it, then restores the 15dp
        // bottom margin and the 80% sheet height used when it is shown again.
        binding.customWebviewBottomView.collapse();
        binding.customWebviewBottomView.unregisterHybridListener();
        binding.customWebviewBottomView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llBottomOption.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtil.dip2px(15);
        binding.llBottomOption.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) binding.customWebviewBottomView.getLayoutParams();
        layoutParam.height = (int) (ScreenUtil.getScreenHeight() * 0.8f);
        binding.customWebviewBottomView.setLayoutParams(layoutParam);
    }

    private void setLoadingState(boolean error, boolean show) {
        // Error and loading flags are stored in the manager first, which lets initViews restore
        // them when the fragment returns from the floating window, and then applied to both the
        // normal and clear-screen layouts.
        RtcRoomManager.getInstance().setError(error);
        RtcRoomManager.getInstance().setLoading(show);

        if (binding != null) {
            binding.setShowError(error);
            RtcRoomManager.getInstance().updateRetryView(binding);
            if (show) {
                binding.layoutReloadLoading.show();
                binding.layoutReloadLoadingClearScreen.show();
            } else {
                binding.layoutReloadLoading.hide();
                binding.layoutReloadLoadingClearScreen.hide();
            }
        }
    }

    @Override
    public boolean handleClick(View v) {
        // A double click is consumed before any branch runs. Every other click ends in the base
        // handler after its branch.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return true;
        }
        int id = v.getId();
        if (id == R.id.rl_switch_mic) {
            refreshMicSwitch();
            boolean isMute = RtcRoomManager.getInstance().isMute();
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                            "top",
                            "mic",
                            ""))
                    .putAll(getPageParams())
                    .put("status", isMute ? "0" : "1")
                    .getParams());
        } else if (id == R.id.iv_exit || id == R.id.iv_clear_exit_room) {
            // Both exit buttons reset the gesture state, then refreshPage runs.
            if (gestureManager != null) {
                gestureManager.resetGestureState();
            }
            refreshPage();
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                            "top",
                            "close",
                            ""))
                    .putAll(getPageParams())
                    .getParams());
        } else if (id == R.id.send_msg) {
            showTopInputDialog();
        } else if (id == R.id.exit_clear_screen_iv) {
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), PageType.LIVE_ROOM.getName(), BaseRoomFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                            "live",
                            "exit",
                            ""))
                    .putAll(getPageParams())
                    .getParams());
            // Leaving clear screen reports quit code 3, closes the room dialog state, resets
            // gestures and resumes the ribbon at the index after the stored one.
            LiveTrackUtils.trackClearScreenQuit(3);
            setRoomDialogShowing(false);
            if (gestureManager != null) {
                gestureManager.resetGestureState();
            }
            int couponIndex = RtcRoomManager.getInstance().getShowCouponIndex();
            Log.d("RtcRoomFragment", "clearScreen 继续定向券动画 " + couponIndex);
            binding.ribbonContainer.showRibbon(couponIndex + 1);
        } else if (id == R.id.view_gift) {
            // The side gift view sends its comment only when its tag holds a gift model (set in
            // onAnimationEnd2), then hides itself.
            if (v.getTag() instanceof GiftInfoModel) {
                sendGiftComment((GiftInfoModel) v.getTag());
                binding.viewGift.setVisibility(View.GONE);
                binding.viewGift.setGiftModel(null);
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                                "gift_left",
                                "gift_left",
                                ""))
                        .putAll(getPageParams())
                        .getParams());

            }
        } else if (id == R.id.view_expert) {
            reportLiveCall();
        }
        return super.handleClick(v);
    }

    private void sendGiftComment(GiftInfoModel model) {
        if (model == null) {
            return;
        }
        // Shows the gift toast and sends the gift's comment text as a user message with sendType
        // 1.
        ToastUtil.showSuccess(model.toastText);
        ChatSendSourceModel sourceModel = new ChatSendSourceModel();
        sourceModel.sendSource = "user";
        sourceModel.sendType = 1;
        RtcRoomManager.getInstance().sendChatMsg(model.sendCommentText, true, sourceModel);
    }

    private void addMessages(final List<ChatMsgEntity> msg) {
        if (EmptyUtil.isEmptyList(msg)) {
            return;
        }
        // Link messages are retyped to 1008 before the binding check, so the entities change even
        // when nothing is displayed.
        for (ChatMsgEntity entity : msg) {
            if (entity == null) {
                continue;
            }
            if (ChatSendSourceModel.isLinkMsg(entity.getExt2())) {
                entity.setMsgType(1008);
            }
        }
        if (binding == null) {
            return;
        }
        if (messageAdapter != null) {
            messageAdapter.addMessages(msg);
            if (commentsManager != null) {
                commentsManager.onNewContentArrived();
            }
        }
        // The same list also goes to the middle options view.
        binding.viewMiddleOptions.addMessages(msg);
    }

    private void addMessage(ChatMsgEntity msg) {
        if (msg == null || binding == null) {
            return;
        }
        // A link message becomes type 1008 before it reaches the adapter and the middle options.
        if (ChatSendSourceModel.isLinkMsg(msg.getExt2())) {
            msg.setMsgType(1008);
        }
        if (messageAdapter != null) {
            messageAdapter.addMessage(msg);
            if (commentsManager != null) {
                commentsManager.onNewContentArrived();
            }
        }
        binding.viewMiddleOptions.addMessage(msg);
    }

    private void addChatScrollListener() {
        binding.chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Link exposures are reported only when scrolling stops, not on every scroll
                    // step.
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        reportVisibleMoreLinks();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void reportVisibleMoreLinks() {
        if (binding == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.chatRecyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPos = linearLayoutManager.findLastVisibleItemPosition();
        if (messageAdapter == null) {
            return;
        }
        // Visible positions are re-checked against the adapter size. An empty list reports -1
        // positions, which are skipped.
        for (int i = firstPos; i <= lastPos; i++) {
            if (i < 0 || i >= messageAdapter.getItemCount()) {
                continue;
            }
            ChatMsgEntity entity = messageAdapter.getMessage(i);
            if (entity == null) {
                continue;
            }
            String sendSourceJson = entity.getExt2();
            if (TextUtils.isEmpty(sendSourceJson)) {
                continue;
            }
            // Each entry's ext2 JSON is parsed on its own, so a bad entry is skipped without
            // stopping the others.
            try {
                ChatSendSourceModel model = JsonUtil.parseObject(sendSourceJson, ChatSendSourceModel.class);
                if (!"moreLink".equals(model.msgType)) {
                    continue;
                }
                ChatSendSourceModel.MoreLinkModel linkModel = model.moreLinkModel;
                if (linkModel == null) {
                    continue;
                }
                // A "moreLink" entry is reported when it has a track module or action, with its
                // index as the mti suffix and its extra JSON as params.
                if (!TextUtils.isEmpty(linkModel.trackModule) || !TextUtils.isEmpty(linkModel.trackAction)) {
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                            linkModel.trackModule,
                            linkModel.trackAction,
                            String.valueOf(i));
                    Map<String, String> params = JSON.parseObject(linkModel.trackExtra,
                            new TypeReference<Map<String, String>>() {
                            });
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(getPageName(), "", LiveRoomFragment.class.getName())
                            .putAll(params)
                            .putAll(getPageParams())
                            .setPMti(getPmti())
                            .setMti(mti)
                            .getParams());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLinkMoreClick(ChatMsgEntity entity, int pos) {
        if (entity == null) {
            return;
        }
        String sendSourceJson = entity.getExt2();
        // A tap opens the link's native page first. Tracking follows only when a module or action
        // exists, and parse errors are caught and printed.
        if (EmptyUtil.isEmpty(sendSourceJson)) {
            return;
        }
        try {
            ChatSendSourceModel model = JsonUtil.parseObject(sendSourceJson, ChatSendSourceModel.class);
            if (model == null) {
                return;
            }
            if (!"moreLink".equals(model.msgType)) {
                return;
            }
            ChatSendSourceModel.MoreLinkModel linkModel = model.moreLinkModel;
            if (linkModel == null) {
                return;
            }
            Common.getService(OpenAPIService.class).openNativePage(getHostActivity(),
                    linkModel.linkUrl,
                    "",
                    "",
                    getPmti());
            String trackModule = linkModel.trackModule;
            String trackAct = linkModel.trackAction;
            Map<String, String> tmp = JSON.parseObject(linkModel.trackExtra, new TypeReference<Map<String, String>>() {
            });
            if (!TextUtils.isEmpty(trackModule) || !TextUtils.isEmpty(trackAct)) {
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                        trackModule,
                        trackAct,
                        String.valueOf(pos));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(mti)
                        .putAll(tmp)
                        .putAll(getPageParams())
                        .getParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addSystemMessage(ChatMsgEntity msg) {
        if (msg == null || binding == null) {
            return;
        }
        if (messageAdapter != null) {
            // System messages go to the start of the chat, not the end, and are inserted into the
            // middle options too.
            messageAdapter.prependMessage(msg);
            if (commentsManager != null) {
                commentsManager.onNewContentArrived();
            }
        }
        binding.viewMiddleOptions.insertMessage(msg);
    }

    @Override
    protected void onCoverageUpdated(CoverageAndTextModel textModel) {
        // Same rule as onDefaultImageUpdated: the image is shown only when showLiveDefaultImg
        // equals 1, and is mirrored into the manager.
        if (textModel == null) {
            binding.setDefaultImg(null);
            RtcRoomManager.getInstance().setDefaultImg(null);
        } else {
            String imgUrl = textModel.liveDefaultImg;
            boolean showImg = textModel.showLiveDefaultImg == 1;
            binding.setDefaultImg(showImg ? imgUrl : null);
            RtcRoomManager.getInstance().setDefaultImg(showImg ? imgUrl : null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }
        // The collected state changes only on the card with that car id, and on the middle options
        // when the bar AB key is present.
        if (!TextUtils.isEmpty(event.mCarId)) {
            binding.cardView.updateCollectState(event.mCarId, event.mIsCollection);
            if (Common.getService(IABService.class).containsAbKey("live_kandian_bar_ab")) {
                binding.viewMiddleOptions.updateCollectState(event.mCarId, event.mIsCollection);
            }
        }
    }

    private void openChangeSpecialWeb(View view) {
        // Opens the special web route with valueType 2 and height 1; the tab click uses height 2.
        String url = String.format("%s?%s=%s&%s=%s", "demoapp://router/live/changeSpecialWeb",
                "valueType", 2, "height", 1);
        Common.getService(OpenAPIService.class).openPage(getHostActivity(), url);
    }

    private void openRtcTestHelper(View view) {
        RtcTestHelper.copyRoomInfo(getHostActivity());
    }

    @Override
    protected void sendKfMessage(String content, boolean open) {
        // The middle data is stored in the manager, then the page is refreshed with the content as
        // its url.
        RtcRoomManager.getInstance().setMiddleData(content, open, false);
        refreshMiddleWeb(content, open, false);
    }

    @Override
    protected void onRoomSwitchDismiss(boolean isShow) {
        if (binding == null) {
            return;
        }
        // The scaled flag records whether the room-switch view is showing; gesture callbacks read
        // it through isScaled.
        binding.setScaled(isShow);
    }

    @Override
    protected void onForbidVoiceControl(IconControlModel.ForbidVoiceControl data) {
        super.onForbidVoiceControl(data);
        applyForbidVoiceControl(data);
    }

    private void applyForbidVoiceControl(IconControlModel.ForbidVoiceControl data) {
        // While the mic is on, the control is only stored for later. onMicStateChanged(false)
        // applies it, and a newer control replaces an older one.
        if (binding.isMicOn()) {
            pendingVoiceControl = data;
            return;
        }
        if (!binding.isMicOn()) {
            pendingVoiceControl = null;
        }
        // Applied controls update the toast, both bottom button views and, when data exists, the
        // sheet mic's pending state (forbidVoiceStatus 1).
        showForbidVoiceToast(data);
        binding.viewBottomBtns.setForbidVoiceControl(data);
        BottomBtnsView bottomBtnsView = binding.viewMiddleOptions.getBottomView();
        if (bottomBtnsView != null) {
            bottomBtnsView.setForbidVoiceControl(data);
        }
        if (data != null) {
            binding.bottomWebViewMicView.setMicPending(data.forbidVoiceStatus == 1);
        }
    }

    private void showForbidVoiceToast(IconControlModel.ForbidVoiceControl data) {
        if (data == null) {
            return;
        }
        // The toast shows only for forbidVoiceToastFlag 1 with non-empty text, and never while the
        // floating window is showing.
        if (data.forbidVoiceToastFlag == 1) {
            if (!TextUtils.isEmpty(data.forbidVoiceContext) && !RtcRoomManager.getInstance().isFloatShowing()) {
                ToastUtil.showHint(data.forbidVoiceContext);
            }
        }
    }

    private void applyGestureView(VideoStreamModel.StreamItemModel model) {
        // Streams without an amplification value leave gestures as they are. An existing manager
        // is only reset, and value "0" also disables and drops it; other values do not change its
        // scale setting.
        if (model != null && !TextUtils.isEmpty(model.gzClientAmplification)) {
            try {
                FrameLayout floatContainer = RtcRoomManager.getInstance().getFloatContainer();
                if (gestureManager != null) {
                    gestureManager.resetGestureState();
                    if ("0".equals(model.gzClientAmplification)) {
                        gestureManager.setScaleEnabled(false);
                        gestureManager = null;
                    }
                    return;
                }
                // A new manager is created only for values other than "0". Value "1" enables
                // scaling and any other value leaves scaling off.
                if ("0".equals(model.gzClientAmplification)) {
                    return;
                }
                gestureManager = GestureViewManager.create(getContext(), binding.flVideo, floatContainer,
                        new GestureViewManager.PerformClickListener() {
                            @Override
                            public void performClick() {
                                // A tap on the video first collapses a half or fully expanded
                                // sheet. Otherwise it toggles the room dialog state, reporting a
                                // quit with code 1 when leaving the scaled state.
                                int statusType = binding.customWebviewBottomView.getStatusType();
                                if (statusType == 3 || statusType == 2) {
                                    binding.customWebviewBottomView.collapse();
                                } else if (gestureManager != null) {
                                    gestureManager.resetGestureState();
                                    boolean scaled = binding.isScaled();
                                    if (scaled) {
                                        LiveTrackUtils.trackClearScreenQuit(1);
                                    }
                                    LiveTrackUtils.trackAnchorScreenAction(1, scaled);
                                    setRoomDialogShowing(!scaled);
                                }
                            }
                        });
                gestureManager.setClickEnabled(true);
                gestureManager.setScaleEnabled("1".equals(model.gzClientAmplification));
                gestureManager.setOnScaleListener(new GestureViewManager.OnScaleListener() {
                    @Override
                    public void onScale(float scale, boolean end) {
                        // Shrinking below 1 reports a clear-screen quit with code 2. When the
                        // gesture ends, zoom in reports action 2 and anything else action 3. The
                        // room dialog state follows whether the scale is above 1.
                        if (scale < 1.0F) {
                            LiveTrackUtils.trackClearScreenQuit(2);
                        }
                        if (end) {
                            if (scale > 1.0F) {
                                LiveTrackUtils.trackAnchorScreenAction(2, binding.isScaled());
                            } else {
                                LiveTrackUtils.trackAnchorScreenAction(3, binding.isScaled());
                            }
                        }
                        setRoomDialogShowing(scale > 1.0F);
                    }
                });
                gestureManager.setOnTouchListener(new GestureViewManager.OnTouchListener() {
                    @Override
                    public boolean isTouchAllowed() {
                        // Touches are refused while the sheet is half or fully expanded; the sheet
                        // collapses instead.
                        int statusType = binding.customWebviewBottomView.getStatusType();
                        if (statusType == 3 || statusType == 2) {
                            binding.customWebviewBottomView.collapse();
                            return false;
                        }
                        return true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDelayedRefresh() {
        // Runs 500 ms after a user enters, to report the link entries visible by then.
        reportVisibleMoreLinks();
    }

    private void trackGuideCardStatus(String status) {
        // Reports the previous and new sheet states, then stores the new one. For example,
        // collapsed to half sends pre "0" and after "1".
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                        "guide_card",
                        "drag_app",
                        ""))
                .put("pre_card_status", guideCardStatus)
                .put("after_card_status", status)
                .putAll(getPageParams())
                .getParams());

        guideCardStatus = status;
    }

    public void onWebViewStatusChanged(int state) {
        // States 1 and 2 bring the video back only while the fragment is visible. State 3 only
        // triggers a float permission check with an empty callback. State 1 also turns the stream
        // mirror off when autoMicPending is set.
        if (visibleToUser && state == 2) {
            RtcRoomManager.getInstance().closeFloat();
            onPageResumed();
        } else if (state == 3) {
            Common.getService(LiveWatchService.class).checkFloatPermission(() -> {
            });
        } else if (visibleToUser && state == 1) {
            RtcRoomManager.getInstance().closeFloat();
            onPageResumed();
            if (autoMicPending) {
                RtcRoomManager.getInstance().setStreamMirror(false);
                autoMicPending = false;
            }
        }
    }

    @Override
    protected void onPageResumed() {
        View floatView = RtcRoomManager.getInstance().getFloatContainer();
        // The float container is re-added only when flVideo is empty, detaching it from any other
        // parent first.
        if (binding.flVideo.getChildCount() == 0) {
            if (floatView != null && floatView.getParent() != null) {
                ((ViewGroup) floatView.getParent()).removeView(floatView);
            }
            if (floatView != null) {
                binding.flVideo.addView(floatView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Render fit is recomputed on every resume, even when the video was already attached.
        scheduleRenderFit();
    }

    @Override
    protected void onRoomInfoFetched(UserRoomInfoBean value) {
        // Dealer name, icon and tag info are set only when dealer data exists. The clue count,
        // decoded user count and biz data follow either way.
        UserRoomBean.CarDealerBean dealerInfo = value.carDealer;
        if (dealerInfo != null) {
            binding.setDealerName(dealerInfo.name);
            binding.setDealerIcon(dealerInfo.icon);
            binding.viewDealerTagInfo.setDealerInfo(dealerInfo);
        }
        updateClueNum(value.clueNum);
        try {
            binding.setUserNum(URLDecoder.decode(value.clientUserNum, "UTF-8"));
        } catch (Exception ignore) {
        }
        handleBizData(value.bizData);
    }

    @Override
    protected void onRoomStatusRefresh() {
        initCustomWebView();
    }

    @Override
    protected void onApplyResult(boolean success, String msg) {
        // Success shows the message with 100 and turns on the call tip status. Failure uses 102,
        // with the built-in apply-error text when no message is given.
        if (success) {
            RtcRoomManager.getInstance().showSyncToast(msg, 100);
            binding.userCallTipView.setShowStatus(true);
        } else {
            if (TextUtils.isEmpty(msg)) {
                RtcRoomManager.getInstance().showSyncToast(getAppResources().getString(R.string.live_apply_error), 102);
            } else {
                RtcRoomManager.getInstance().showSyncToast(msg, 102);
            }
        }
    }

    @Override
    protected void onUserEntered(UserRoomBean value) {
        // Same updates as onRoomInfoFetched. It then builds the bottom sheet and schedules the
        // visible-link report 500 ms later.
        UserRoomBean.CarDealerBean dealerInfo = value.carDealer;
        if (dealerInfo != null) {
            binding.setDealerName(dealerInfo.name);
            binding.setDealerIcon(dealerInfo.icon);
            binding.viewDealerTagInfo.setDealerInfo(dealerInfo);
        }
        updateClueNum(value.clueNum);
        try {
            binding.setUserNum(URLDecoder.decode(value.clientUserNum, "UTF-8"));
        } catch (Exception ignore) {
        }
        handleBizData(value.bizData);
        initCustomWebView();
        ThreadManager.postOnUiDelayed(this::onDelayedRefresh, 500);
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        // Becoming visible resumes the ribbon at the index after the stored one, tracks the expert
        // view and reports visible links. Becoming hidden dismisses the coupon tip.
        visibleToUser = visibility == View.VISIBLE;
        if (visibility == View.VISIBLE) {
            if (binding != null) {
                int couponIndex = RtcRoomManager.getInstance().getShowCouponIndex();
                binding.ribbonContainer.showRibbon(couponIndex + 1);
                binding.viewExpert.trackClick(false);
            }
            reportVisibleMoreLinks();
        } else {
            if (binding != null) {
                binding.viewCopon.dismiss();
            }
        }

    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        LogHelper.debug("LiveRoomFragment onResumeImpl");
    }

    private void retryLiveRoom() {
        // Retry shows the spinner without the error layout, resumes the CDN stream and reports the
        // retry.
        setLoadingState(false, true);
        RtcRoomManager.getInstance().resumeCdnStream();
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                        "retry",
                        "retry",
                        ""))
                .put("sceneid", mRoomId)
                .put("dealer_id", mStoreId)
                .put("carid", mClueId)
                .getParams());
    }

    private void resetBottomViews() {
        // Hides both the sheet's mic card and the middle options.
        binding.bottomWebViewMicView.hideCard();
        binding.viewMiddleOptions.hide();
    }

    private void layoutMicView(int height) {
        // The mic view sits 40dp above the sheet's top edge, and moves only when the height is
        // positive and at least 40dp. For example, 900px at density 3 gives a top margin of 780px.
        int statusHeight = height - ScreenUtil.dip2px(40);
        if ((height > 0) && (statusHeight >= 0)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomWebViewMicView.getLayoutParams();
            layoutParams.topMargin = height - ScreenUtil.dip2px(40);
            binding.bottomWebViewMicView.setLayoutParams(layoutParams);
        }
        // The apply exposure is reported with the sheet position whether or not the view moved.
        binding.bottomWebViewMicView.trackApply(binding.customWebviewBottomView.getTrackPos(), getPageParams(), getPageKey());
    }

    private void layoutBottomViews(int height) {
        boolean kandian = Common.getService(IABService.class).containsAbKey("live_kandian_bar_ab");
        int offsetBottom = binding.customWebviewBottomView.getViewDistanceFromBottom();
        int count2[] = new int[2];
        View root = binding.getRoot().getRootView();
        root.getLocationOnScreen(count2);
        // With the bar AB key the middle options sit just above the sheet and are shown. Otherwise
        // the mic view is placed as in layoutMicView.
        if (kandian) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.viewMiddleOptions.getLayoutParams();
            params.bottomMargin = offsetBottom;
            binding.viewMiddleOptions.setLayoutParams(params);
            binding.viewMiddleOptions.show(getPageParams(), getPageKey());
        } else {
            int statusHeight = height - ScreenUtil.dip2px(40);
            if ((height > 0) && (statusHeight >= 0)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomWebViewMicView.getLayoutParams();
                layoutParams.topMargin = height - ScreenUtil.dip2px(40);
                binding.bottomWebViewMicView.setLayoutParams(layoutParams);
            }
            binding.bottomWebViewMicView.trackApply(binding.customWebviewBottomView.getTrackPos(), getPageParams(), getPageKey());
        }
    }

    @Override
    protected void onMessageSent() {
        // Sending a message shows the call tip.
        setUserCallTipVisible(true);
    }

    private void showCallSeller(final CallSellerModel model, boolean toast) {
        // The banner is set even for null, which clears it. A model reports the calling stat, and
        // with toast set it shows its toast.
        binding.setCallSeller(model);
        if (model != null) {
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                            "dealer_calling",
                            "dealer_calling",
                            ""))
                    .putAll(getPageParams())
                    .put("status", model.status)
                    .getParams());
            if (toast && !TextUtils.isEmpty(model.toastMsg)) {
                RtcRoomManager.getInstance().showSyncToast(model.toastMsg, 100);
            }
            // A positive textShowTime is in seconds and clears the banner after that many seconds.
            // For example, 3 schedules the clear after 3000 ms.
            if (model.textShowTime > 0) {
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.setCallSeller(null);
                    }
                }, model.textShowTime * 1000);
            }
        }
    }
}
