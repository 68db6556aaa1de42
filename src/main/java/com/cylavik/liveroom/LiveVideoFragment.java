package com.cylavik.liveroom;

import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseActivity;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.view.SafeFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.SocializeService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.liveroom.LiveQuestionListModel;
import com.oblalor.android.network.model.liveroom.LiveVoteModel;
import com.oblalor.android.network.model.video.GroupOwnerInfoExtra;
import com.oblalor.android.network.model.video.LiveAnchorInfo;
import com.oblalor.android.network.model.video.LiveCouponModel;
import com.oblalor.android.network.model.video.LiveFinishPageBean;
import com.oblalor.android.network.model.video.LiveNoticeInfo;
import com.oblalor.android.network.model.video.LivePopCarInfo;
import com.oblalor.android.network.model.video.LivePopCouponInfo;
import com.oblalor.android.network.model.video.LivePreNextModel;
import com.oblalor.android.network.model.video.LivePromptModel;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.model.video.LiveVideoDetailModel;
import com.oblalor.android.network.model.video.PayNoticeInfoModel;
import com.oblalor.android.service.LiveVideoImService;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.live_video.LiveOpenCarTrack;
import com.oblalor.android.statistic.track.live_video.LiveVideoImTrack;
import com.oblalor.android.statistic.track.live_video.LiveVideoSendMsgClickTrack;
import com.oblalor.android.statistic.track.liveplay.LikeShareTrack;
import com.oblalor.android.statistic.track.liveplay.LiveMonitorTrack;
import com.oblalor.android.statistic.track.liveplay.LiveNetStateTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.bean.EnterSceneBean;
import com.cylavik.im.livechat.bean.StopLiveBean;
import com.cylavik.im.imsdk.callback.live.GZLiveApiCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.EnterLiveRoom;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.im.model.remote.bean.StopPlayStat;
import com.cylavik.liveroom.adapter.MessageAdapter;
import com.cylavik.liveroom.databinding.FragmentLivevideoLayoutBinding;
import com.cylavik.liveroom.spicture.ILiveVideoUiView;
import com.cylavik.liveroom.spicture.LivePlayInstance;
import com.cylavik.liveroom.spicture.PaySuccessViewManager;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;
import com.cylavik.liveroom.uitl.TalkGuideAnimationHelper;
import com.cylavik.liveroom.view.FlutteringHelper;
import com.cylavik.liveroom.view.InputEditDialog;
import com.cylavik.liveroom.view.LiveCommentsManager;
import com.cylavik.liveroom.view.LiveCouponDialog;
import com.cylavik.liveroom.view.LivePopAnchorDialog;
import com.cylavik.liveroom.view.LiveRelateCarDialog;
import com.cylavik.liveroom.view.LiveShareContentDialog;
import com.cylavik.liveroom.view.LiveVideoInnerView;
import com.cylavik.liveroom.view.OnBounceDistanceChangeListener;
import com.cylavik.liveroom.view.ReBoundLayout;
import com.cylavik.liveroom.view.TopVoteCarDialog;
import com.cylavik.liveroom.viewmodel.LiveRelatedCarsViewModel;
import com.cylavik.liveroom.viewmodel.LiveVideoDetailViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import ezy.assist.compat.SettingsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带IM聊天的直播间
 */
public class LiveVideoFragment extends BaseUiFragment implements AdapterView.OnItemClickListener, InputEditDialog.Callback, OnBounceDistanceChangeListener, TopVoteCarDialog.TopVoteClickListener {

    /**
     * Set in createContentView and used for every view access afterwards; it is null before that,
     * which sendQuickComment, showNextQuestion and handleStopLive check before reading views.
     */
    private FragmentLivevideoLayoutBinding binding;
    //ViewBinding

    private GestureDetector gestureDetector;
    //手势监听器

    private String groupId = "";
    //组id

    private String sceneId = "";
    //直播id

    private PowerManager.WakeLock wakeLock;
    //屏幕常亮

    private InputEditDialog inputDialog;
    //输入框

    private final List<ChatMsgEntity> chatMessages = new ArrayList<>();
    //聊天列表

    private MessageAdapter messageAdapter;
    //聊天adapter

    //播放直播流相关
    LivePlayInstance playInstance;


    /**
     * Entry channel from the arguments. reloadRoom replaces it with the new bundle value, or with
     * an empty string when the bundle has none, and isFromCarDetail compares it to decide whether
     * the floating-window button is offered.
     */
    private String source = "";
    //入场渠道

    private ExpandFragment appointmentFragment;
    //预约未开始

    public ExpandFragment finishFragment;
    //直播结束

    private LiveRelateCarDialog relateCarDialog;
    //车辆列表

    LivePopAnchorDialog popAnchorDialog;
    //主播二维码弹框


    private boolean leftRoom = false;
    //已切到悬浮窗播放

    private PaySuccessViewManager paySuccessManager;//交定金视图

    /**
     * Built anew by each showTopVoteDialog call. showRelateCarDialog and showFinishPage dismiss it
     * if it is still showing, so it does not stay over the related-car dialog or the finish page.
     */
    private TopVoteCarDialog topVoteDialog;//置顶投票车辆

    /**
     * Scoped to this fragment through ViewModelProviders. It holds relatedCars, the current-car
     * LiveData and the room's car, clue, question and remark requests, and relateItemListener also
     * hands it to the car and coupon dialogs.
     */
    private LiveRelatedCarsViewModel relatedCarsViewModel;
    //相关车辆视图模型

    LiveVideoDetailViewModel detailViewModel;
    //直播间详情视图模型

    private LiveRelatedCarListModel.RelativeLiveCar currentCar;
    //当前车辆信息

    private LivePopCarInfo popCarInfo;
    //弹出的车辆信息

    private String recordTag;
    //tk

    private boolean detailLoaded;
    //详情已加载

    private Dialog stopDialog;
    //网络变化弹框

    public ConnectionChangeReceiver connectionReceiver = new ConnectionChangeReceiver();
    //网络变化监听

    private LiveVideoDetailModel detailModel;
    //直播间详情

    private FlutteringHelper flutteringHelper;
    // 喜欢helper

    private int questionIndex;
    //问题列表索引

    private LiveRelatedCarsViewModel.RelateCarChangeListener carChangeListener;
    // viewModel扩展监听

    LiveExcitationGroup excitationGroup;
    //激励红包

    public boolean stopDialogShown = false;
    //弹框是否展示

    private LiveQuestionListModel questionList;
    //问题列表

    private int playStatus;
    //直播状态

    private LiveCommentsManager commentsManager;
    //评论列表管理

    private LiveCouponDialog couponDialog;
    //优惠券弹窗

    private LiveCouponModel couponModel = new LiveCouponModel();
    //im优惠券

    private PayNoticeInfoModel payNoticeInfo;
    //支付通知信息

    public LiveLoginTransferInfo loginTransferInfo;
    //车列表弹框，进行了中转登录
    private boolean pendingClueRefresh;
    //当使用prepayUrl打开页面之后，返回时需要刷新clues

    private boolean canShowVote = true;
    //是否可以自动弹出车辆列表

    LiveAnchorInfo anchorInfo;
    //主播信息

    public final int voteMsgWhat = 1101;
    //关闭车辆列表弹框

    public final int switchMsgWhat = 1102;
    //问题切换

    GroupOwnerInfoExtra groupOwnerInfoExtra;
    //群主额外信息

    private final String trackPageName = "native_live";

    /**
     * Null until the first showLoadingImpl call binds it to binding.loadingIv and starts its frame
     * animation in a repeating loop; hideLoadingImpl does nothing while it is still null.
     */
    public ImageView loadingImage;
    //加载动画

    View overlayView;

    /**
     * Looked up in the activity layout by safeViewCreated, not in this binding. During a vertical
     * drag it is translated to follow the finger in from off screen, and onFingerUp animates it
     * back off screen or to zero.
     */
    View backgroundView;
    //背景动画

    LiveVideoInnerView innerView;
    //主动画view

    ReBoundLayout reBoundLayout;
    //弹性变化layout

    private boolean topTextPinned;
    //过滤topText消失


    public int swipeDistance = 0;
    //下滑的阈值

    public long playedTime;
    //视频录制已播放时间

    public long lastTriggerTime;
    //最后一次弹出时间


    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Handles three codes on the main looper: 1 carries a List of chat entities in obj,
        // voteMsgWhat closes the related-car dialog after its automatic display, and switchMsgWhat
        // shows the next suggested question and schedules the following one.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //chat message
                List<ChatMsgEntity> messages = (List<ChatMsgEntity>) msg.obj;
                // New messages always reach the adapter, but the comments manager is only told
                // once the video-detail observer has set detailLoaded, so messages that arrive
                // before the detail do not trigger its new-content handling.
                messageAdapter.addMessages(messages);
                if (detailLoaded && commentsManager != null) {
                    commentsManager.onNewContentArrived2();
                }
            } else if (msg.what == voteMsgWhat) {
                // A dialog the user has already closed is left alone; removing voteMsgWhat
                // elsewhere cancels this close when the user opens or touches the list.
                if (relateCarDialog != null && relateCarDialog.isShowing()) {
                    relateCarDialog.dismiss();
                }
            } else if (msg.what == switchMsgWhat) {
                // With no question list the message is not posted again, so the rotation loop ends
                // here.
                if (questionList == null) {
                    return;
                }
                showNextQuestion();
                //继续发送下一次切换
                int time = 60 * 1000;
                // The default interval is 60 s; a positive switchTime from the server replaces it
                // and is given in seconds, e.g. switchTime 15 gives a 15000 ms delay before the
                // next question.
                if (questionList.switchTime > 0) {
                    time = questionList.switchTime * 1000;
                }
                // Posting again from inside the handler keeps the rotation going until switchRoom
                // or the question-list observer removes switchMsgWhat.
                handler.sendEmptyMessageDelayed(switchMsgWhat, time);
            }
        }
    };

    /**
     * Despite the name, this value decides whether the rebound layout may be dragged:
     * observeViewModels maps it to reBoundLayout.locked = !value, so true unlocks the swipe.
     * safeViewCreated sets it false, and the detail observer, onEnterRoom and onFingerUp set it
     * true.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Passed to the input dialog together with the quick questions; when run it calls
     * relatedCarsViewModel.inject2(), and it does nothing while the view model has not been
     * created.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (relatedCarsViewModel != null) {
                relatedCarsViewModel.inject2();
            }
        }
    };


    /**
     * Runs before the view exists. The room ids come from the arguments, the player is started
     * through LiveVideoManager so later lifecycle calls find playInstance, and the observers are
     * attached before any request is sent. The base safeCreate runs last, after this state is in
     * place.
     */
    @Override
    public void safeCreate(Bundle savedInstanceState) {
        getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getCurrentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Vertical swipe threshold is one fifth of the screen height, e.g. a 2000 px screen gives
        // 400 px; onDistanceChange and onFingerUp compare the drag distance against it.
        swipeDistance = DisplayUtil.getScreenHeight() / 5;
        //register
        EventBusService.getInstance().register(this);
        // getArguments() is read without a null check, so the fragment has to be created with a
        // bundle carrying at least these keys.
        groupId = getArguments().getString("groupId");
        sceneId = getArguments().getString("sceneId");
        source = getArguments().getString("source");
        recordTag = getArguments().getString("");
        // TrackHelper keeps static copies of the room ids that its baseParams use for the tracking
        // calls sent from this page.
        TrackHelper.groupId = groupId;
        TrackHelper.sceneId = sceneId;
        // Registered under the page name here and removed again in safeStop.
        TkPMtiRecordInstance.getInstance().put(trackPageName, recordTag);
        //start live instance
        playInstance = LiveVideoManager.getInstance().startLivePlay(uiView, groupId, sceneId);
        new LiveMonitorTrack(this, 1).addPayload(TrackHelper.baseParams()).setPage(trackPageName).asyncCommit();

        // Listens for both Wi-Fi state and general connectivity broadcasts; safeDestroyView
        // unregisters the same receiver, so creating and destroying the view must stay paired with
        // this call.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getCurrentActivity().registerReceiver(connectionReceiver, intentFilter);
        PowerManager pm = (PowerManager) getCurrentActivity().getSystemService(Context.POWER_SERVICE);
        // Screen-bright wake lock with ON_AFTER_RELEASE; safeResume acquires it and safePause
        // releases it, so the screen is only kept on while the room is in the foreground.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                "live_dclist_wake_lock");
        //init api
        relatedCarsViewModel = ViewModelProviders.of(this).get(LiveRelatedCarsViewModel.class);
        detailViewModel = ViewModelProviders.of(this).get(LiveVideoDetailViewModel.class);
        // The observers are attached here, before safeViewCreated sends the first car request.
        observeViewModels();
        if ("".equals(source)) {
            new LikeShareTrack(this, "", true)
                    .withGroupAndScene(groupId, sceneId)
                    .setPage(trackPageName)
                    .asyncCommit();
        }
        // Called after the view model exists, because setupRelateCarListener skips registration
        // when relatedCarsViewModel is still null.
        setupRelateCarListener();
        super.safeCreate(savedInstanceState);
    }

    /**
     * Inflates the binding without attaching it to the container and sends the entry tracking once
     * for each view creation.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLivevideoLayoutBinding.inflate(inflater, container, false);
        trackEnter();
        return binding.getRoot();
    }

    /**
     * Order matters here: the player from safeCreate joins the room, the swipe starts locked
     * (false maps to locked = true) until room or detail data arrives, the input and click wiring
     * comes before initViews, and the first related-car request follows.
     */
    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        gestureDetector = new GestureDetector(getCurrentActivity(), new MyOnGestureListener());
        // Joins the live room for the player created in safeCreate; the same call with these
        // arguments is repeated by the network handler and switchRoom.
        playInstance.joinRoom(true, false);
        loadingLiveData.setValue(false);
        initInputAndButtons();
        initViews();
        //请求相关车信息
        relatedCarsViewModel.requestRelatedCars(sceneId, groupId);
        // The spinner stays until a later hideLoading, for example from the top-vote observer or
        // showFinishPage.
        showLoading();
        setupLikeView();
        // Marks the related-car request as in flight; handleRelatedCars clears it and switchRoom
        // uses it to cancel a request that is still pending.
        carListPending = true;
        // Kept across view re-creation; switchRoom replaces it with a new group built for the new
        // room.
        if (excitationGroup == null) {
            excitationGroup = new LiveExcitationGroup(this, binding.liveContent, sceneId, groupId);
        }
        // The background view belongs to the activity; it is reset to zero offset and made visible
        // here, and the swipe callbacks move it afterwards.
        backgroundView = getCurrentActivity().findViewById(R.id.background_view);
        backgroundView.setTranslationY(0);
        backgroundView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the like-area tracking and builds a new FlutteringHelper for the current sceneId;
     * switchRoom calls this again, so the helper and its counter follow the new room.
     */
    private void setupLikeView() {
        new LikeShareTrack(this, "", true)
                .withGroupAndScene(groupId, sceneId)
                .setPage(trackPageName)
                .asyncCommit();
        new LikeShareTrack(this, "", true)
                .withGroupAndScene(groupId, sceneId)
                .setPage(trackPageName)
                .asyncCommit();
        new LikeShareTrack(this, "", true)
                .withGroupAndScene(groupId, sceneId)
                .setPage(trackPageName)
                .asyncCommit();
        flutteringHelper = new FlutteringHelper(getCurrentActivity(), binding.liveContent.flutteringView, sceneId);
        // The helper reports its count back, which keeps the like counter text in step with the
        // helper's own tally.
        flutteringHelper.setReportListener(new FlutteringHelper.ReportListener() {
            @Override
            public void onCountChanged(int count) {
                binding.liveContent.likeView.setLikeCount(count);
            }
        });

        // Each tap is tracked, positions the floating animation at the like view and starts it;
        // the count itself is changed by the helper, not here.
        binding.liveContent.likeView.setLikeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LikeShareTrack(LiveVideoFragment.this, "", 1)
                        .withGroupAndScene(groupId, sceneId)
                        .setPage(trackPageName)
                        .asyncCommit();
                binding.liveContent.flutteringView.setPosition(binding.liveContent.likeView);
                flutteringHelper.startFluttering();
            }
        });
    }

    /**
     * Attaches this fragment to every result stream of both view models. Each observer updates
     * views or fields, and some send follow-up requests, e.g. a successful video detail asks for
     * the car list page, and its result is handled by handleRelatedCars.
     */
    private void observeViewModels() {
        // true unlocks the rebound layout and false locks it; see setReboundEnabled.
        loadingLiveData.observe(this, isLoading -> setReboundEnabled(isLoading));
        // Fires whenever the view model picks a current car. update is true when a car with the
        // same clueId is delivered again, and in that case the fade-in animation and the show
        // tracking are skipped, so refreshing the same car does not replay them.
        relatedCarsViewModel.observeCurrentCar(this, new BaseObserver<LiveRelatedCarListModel.RelativeLiveCar>() {
            @Override
            protected void onValue(LiveRelatedCarListModel.RelativeLiveCar data) {
                boolean update = currentCar != null && currentCar.clueId == data.clueId;
                currentCar = data;
                binding.liveContent.setCar(data);
                if (!binding.liveContent.bottomCarInfoLl.isShown()) {
                    binding.liveContent.bottomCarInfoLl.setVisibility(View.VISIBLE);
                }
                // The top banner text is shown only for the car with sort == 1 and only when the
                // list model carries topText; otherwise it is hidden unless onCarChanged has
                // pinned it through topTextPinned.
                LiveRelatedCarListModel model = relatedCarsViewModel.inject();
                if (model != null && !TextUtils.isEmpty(model.topText)
                        && currentCar.sort == 1) {
                    binding.liveContent.topTextView.setText(model.topText);
                    binding.liveContent.topTextView.setVisibility(View.VISIBLE);
                } else {
                    //列表不在显示，并且不是置顶车，将它隐藏
                    if (!topTextPinned) {
                        binding.liveContent.topTextView.setVisibility(View.GONE);
                    }
                }
                // The prepay area is clickable only while the current car's prepayStatus is 0.
                binding.liveContent.prePayRl.setClickable(currentCar.prepayStatus == 0);
                if (!update) {
                    Animation animation = AnimationUtils.loadAnimation(getCurrentActivity(), R.anim.anim_gradually);
                    binding.liveContent.bottomCarInfoLl.startAnimation(animation);
                    trackClueShow("");
                    if (!TextUtils.isEmpty(data.prepayText)) {
                        trackClueShow("");
                    }
                }
            }
        });
        //直播列表
        relatedCarsViewModel.observeCarListPage(this, res -> {
            handleRelatedCars(res);
        });
        // Handles the room detail response. detailLoaded, chat visibility and the swipe unlock are
        // applied for every status, but the detail itself is only read on status 2 with a non-null
        // payload.
        relatedCarsViewModel.observeVideoDetail(this, new BaseObserver<Resource<Model<LiveVideoDetailModel>>>() {
            @Override
            protected void onValue(Resource<Model<LiveVideoDetailModel>> res) {
                detailLoaded = true;
                binding.liveContent.chatList.setVisibility(View.VISIBLE);
                // The swipe is unlocked here unless the overlay view is visible.
                if (!isOverlayVisible()) {
                    loadingLiveData.setValue(true);
                }
                // Status 2 is the only status this file treats as success for view-model results.
                if (res.status == 2) {
                    if (res.data != null && res.data.data != null) {
                        // detailModel feeds later checks such as gold dealer, vote, questions,
                        // definition and the IM position; switchRoom clears it until the new
                        // room's detail arrives.
                        detailModel = res.data.data;
                        relatedCarsViewModel.inject2();
                        // Requests the car list page with the arguments shown; the response goes
                        // through observeCarListPage to handleRelatedCars.
                        relatedCarsViewModel.requestCarListPage(groupId, sceneId, "10", "");
                        //显示投票
                        if (detailModel != null) {
                            if (detailModel.isShowVote()) {
                                binding.liveContent.liveVote.setVisibility(View.VISIBLE);
                            } else {
                                binding.liveContent.liveVote.setVisibility(View.GONE);
                            }
                            //显示切换清晰度
                            if (detailModel.isShowDefinition()) {
                                binding.titleBar.switchDefinition.setVisibility(View.VISIBLE);
                            } else {
                                binding.titleBar.switchDefinition.setVisibility(View.GONE);
                            }
                            // Notice entries are inserted into chatMessages before the list is
                            // handed to the adapter.
                            addNoticeMessages(detailModel);
                            if (detailModel.isActivityAvailable()) {
                                binding.liveContent.activityIcon.setVisibility(View.VISIBLE);
                                DraweeViewBindingAdapter.loadAnimatedImage(binding.liveContent.activityIcon, detailModel.mIconImage, 0, "");
                                new LiveVideoImTrack(StatisticTrack.StatisticTrackType.SHOW, LiveVideoFragment.this.hashCode(), getPageKey())
                                        .setPage(trackPageName)
                                        .setEventId("")
                                        .asyncCommit();
                            } else {
                                binding.liveContent.activityIcon.setVisibility(View.GONE);
                            }
                            // playStatus follows the server play state: 2 opens the appointment
                            // page, 5 starts the finish flow through onLiveStopped, and 3 is the
                            // only state in which checkShowRelateCar opens the car dialog.
                            if (detailModel.mLiveBean != null) {
                                playStatus = detailModel.mLiveBean.mPlayStaus;
                            }
                            // Runs before the status branch, so anchorInfo is already filled when
                            // the appointment or finish pages open and when the QR dialog needs
                            // the anchor.
                            bindAnchorInfo(detailModel.groupOwnerInfo);
                            if (detailModel.mLiveBean != null) {
                                if (detailModel.mLiveBean.mPlayStaus == 2) {
                                    showAppointment(detailModel.mLiveBean, detailModel.groupOwnerInfo, detailModel.mCarDealerId, detailModel.mLiveDetailImPos);
                                } else if (detailModel.mLiveBean.mPlayStaus == 5) {
                                    onLiveStopped(detailModel.mLiveBean.mLiveName, detailModel.mLiveBean.groupOwner);
                                }
                                // One of two callers of checkShowRelateCar; the dialog needs both
                                // the detail and a non-empty car list, so whichever response
                                // arrives last opens it.
                                checkShowRelateCar();
                            }
                        }
                    }
                }
            }
        });
        /**
         * 提示信息
         */
        relatedCarsViewModel.observeImPrompt(this, new BaseObserver<Resource<Model<LivePromptModel>>>() {
            // Shows a server prompt as a success toast, but only while the fragment is attached,
            // the prompt text is not empty and no toast is already showing; a failure inside the
            // toast call is caught and printed.
            @Override
            protected void onValue(Resource<Model<LivePromptModel>> res) {
                if (res == null) {
                    return;
                }
                if (isDetached()) {
                    return;
                }
                if (res.status == 2) {
                    if (res.data != null) {
                        LivePromptModel prompt = res.data.data;
                        if (prompt == null || TextUtils.isEmpty(prompt.prompt)) {
                            return;
                        }
                        try {
                            if (!ToastUtil.isToastShown()) {
                                ToastUtil.showSuccess(prompt.prompt);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        /**
         * 问题列表
         */
        relatedCarsViewModel.observeQuestionList(this, new BaseObserver<Resource<Model<LiveQuestionListModel>>>() {
            // A successful list starts the rotation only when no switch message is queued, so
            // repeated deliveries do not start a second loop alongside the first.
            @Override
            protected void onValue(Resource<Model<LiveQuestionListModel>> res) {
                if (res.status == 2) {
                    if (res.data == null) {
                        return;
                    }
                    if (res.data.data == null) {
                        return;
                    }
                    questionList = res.data.data;
                    if (!EmptyUtil.isEmpty(questionList.questions)) {
                        if (!handler.hasMessages(switchMsgWhat)) {
                            if (detailModel.isShowQuestions()) {
                                // Starts from the first question; sendEmptyMessage runs
                                // showNextQuestion without delay and the handler schedules every
                                // later switch.
                                questionIndex = 0;
                                handler.sendEmptyMessage(switchMsgWhat);
                            } else {
                                // When the room hides questions, any queued rotation is dropped
                                // and the guide text is cleared.
                                handler.removeMessages(switchMsgWhat);
                                binding.liveContent.commentText.setText(null);
                            }
                        }
                    }
                    // The input dialog gets the same questions as quick picks; on a non-success
                    // status it gets null content and a null callback, with the refresh runnable
                    // still attached.
                    if (inputDialog != null) {
                        inputDialog.setQuickContent(questionList.questions, LiveVideoFragment.this, refreshRunnable);
                    }
                } else {
                    if (inputDialog != null) {
                        inputDialog.setQuickContent(null, null, refreshRunnable);
                    }
                }
            }
        });
        /**
         * 加载更多
         */
        relatedCarsViewModel.observeCarListPageMore(this, new BaseObserver<Resource<Model<LiveRelatedCarListModel>>>() {
            // Each car of a further page becomes a chat entity of type 1005 carrying the car's
            // title, and the same cars are appended to the view model's list, so the chat and the
            // car list grow together.
            @Override
            protected void onValue(Resource<Model<LiveRelatedCarListModel>> res) {
                if (res.status == 2 && res.data != null && res.data.data != null) {
                    LiveRelatedCarListModel list = res.data.data;
                    if (list.carList != null && list.carList.size() > 0) {
                        List<ChatMsgEntity> messages = new ArrayList<>(list.carList.size());
                        for (LiveRelatedCarListModel.RelativeLiveCar car : list.carList) {
                            ChatMsgEntity msgEntity = new ChatMsgEntity();
                            msgEntity.setContent(car.title);
                            msgEntity.setMsgType(1005);
                            messages.add(msgEntity);
                        }
                        messageAdapter.addMessages(messages);
                        relatedCarsViewModel.appendRelatedCars(list.carList);
                    }
                }
            }
        });
        /**
         * 投票车辆列表
         */
        relatedCarsViewModel.observeTopVoteCarList(this, new BaseObserver<Resource<Model<LiveRelatedCarListModel>>>() {
            // Hides the spinner shown by the vote button first, then opens the vote dialog only
            // for a non-empty list; an empty list and a failed response both show a toast.
            @Override
            protected void onValue(Resource<Model<LiveRelatedCarListModel>> res) {
                hideLoading();
                if (res.status == 2 && res.data != null && res.data.data != null) {
                    LiveRelatedCarListModel data = res.data.data;
                    if (!EmptyUtil.isEmpty(data.carList)) {
                        showTopVoteDialog(data);
                    } else {
                        ToastUtil.showAction("");
                    }
                } else {
                    ToastUtil.showAction("");
                }
            }
        });

        // Result of requestPayNotice. On success the pay notice view is reset and a toast shown;
        // canRequestPayNotice is set back to true whatever the result, which re-arms the guard
        // requestPayNotice cleared.
        relatedCarsViewModel.observeCarRemark(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> res) {
                if (res.status == 2 && res.data != null) {
                    if (paySuccessManager != null) {
                        paySuccessManager.resetNotice();
                    }
                    ToastUtil.showSuccess("");
                } else {
                    ToastUtil.showFail("");
                }
                canRequestPayNotice = true;
            }
        });
        // Registers the pre/next and subscribe observers on the detail view model.
        observePreNext();
    }

    /**
     * reBoundLayout is set in initViews, so this relies on the value being delivered after the
     * views are bound.
     */
    private void setReboundEnabled(Boolean isLoading) {
        reBoundLayout.locked = !isLoading;
    }

    /**
     * Clears carListPending for every status, so a failed request also ends the pending state;
     * only status 2 with a payload changes the car list and views.
     */
    private void handleRelatedCars(Resource res) {
        carListPending = false;
        switch (res.status) {
            case -2:
                break;
            case -1:
                break;
            case 2:
                if (res.data == null || ((Model) res.data).data == null) {
                    return;
                }
                LiveRelatedCarListModel carListModel = (LiveRelatedCarListModel) (((Model) res.data).data);
                List<LiveRelatedCarListModel.RelativeLiveCar> cars = carListModel.carList;
                // An empty page leaves the previous relatedCars as they are, while the list model,
                // the counter and the bottom card are still updated from this page.
                if (!EmptyUtil.isEmpty(cars)) {
                    //更新viewmodel车辆列表信息
                    relatedCarsViewModel.relatedCars.clear();
                    relatedCarsViewModel.relatedCars.addAll(carListModel.carList);
                }
                relatedCarsViewModel.setRelatedCarListModel(carListModel);
                //更新数据
                binding.liveContent.carCountText.setVisibility(EmptyUtil.isEmpty(cars) ? View.GONE : View.VISIBLE);
                // The counter shows this page's size, e.g. 3 cars give "3"; with no cars the text
                // becomes "0" and the view is hidden.
                binding.liveContent.carCountText.setText(EmptyUtil.isEmpty(cars) ? "0" : String.valueOf(cars.size()));
                // popCarInfo is taken from the view model only if no top-car command has set it
                // yet.
                if (popCarInfo == null) {
                    popCarInfo = relatedCarsViewModel.getPopCarInfo();
                }
                // Second caller of the automatic car-dialog check; see the detail observer.
                checkShowRelateCar();
                binding.liveContent.bottomCarInfoLl.setVisibility(EmptyUtil.isEmpty(carListModel.carList) ? View.GONE : View.VISIBLE);
                // Setting the first car as current triggers the current-car observer, which fills
                // and shows the bottom car card.
                if (relatedCarsViewModel.getCurrentCarLiveData() != null && !EmptyUtil.isEmpty(carListModel.carList)) {
                    relatedCarsViewModel.getCurrentCarLiveData().setValue(carListModel.carList.get(0));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Extra callbacks from the view model when its car list changes. Both working callbacks act
     * only while the car dialog exists but is hidden, and only for the current car: onCarRemoved
     * hides and unpins the top banner, onCarChanged pins it when the car has a label and topText
     * exists.
     */
    private void setupRelateCarListener() {
        carChangeListener = new LiveRelatedCarsViewModel.RelateCarChangeListener() {
            @Override
            public void onCarRemoved(String carId) {
                if (relateCarDialog != null && !relateCarDialog.isShowing() && binding != null && binding.liveContent != null) {
                    //当前车辆列表没显示出来，并且当前车辆被移除,需要隐藏
                    if (currentCar != null && ("" + currentCar.clueId).equals(carId)) {
                        binding.liveContent.topTextView.setVisibility(View.GONE);
                        topTextPinned = false;
                    }
                }
            }

            @Override
            public void onCarsAdded(List<LiveRelatedCarListModel.RelativeLiveCar> cars) {

            }

            @Override
            public void onCarChanged(LiveRelatedCarListModel.RelativeLiveCar car) {
                if (relateCarDialog != null && !relateCarDialog.isShowing() && binding != null && binding.liveContent != null) {
                    if (currentCar != null && car != null && currentCar.clueId == car.clueId && !TextUtils.isEmpty(car.carLabel)) {
                        LiveRelatedCarListModel model = relatedCarsViewModel.inject();
                        if (model != null && !TextUtils.isEmpty(model.topText)) {
                            topTextPinned = true;
                            binding.liveContent.topTextView.setVisibility(View.VISIBLE);
                            binding.liveContent.topTextView.setText(model.topText);
                        }
                    }
                }
            }
        };
        // Skipped when called before the view model exists; safeCreate calls this after creating
        // it.
        if (relatedCarsViewModel != null) {
            relatedCarsViewModel.setExtraRelateCarChangeListener(carChangeListener);
        }
    }

    /**
     * The 500 ms delay lets the anchor header, just bound by bindAnchorInfo, lay out before
     * alignChatIcon reads its position.
     */
    private void scheduleAlignChatIcon() {
        ThreadManager.postDelayed(() -> alignChatIcon(), 500);
    }

    /**
     * Copies the avatar's on-screen position into the chat icon's left and top margins, e.g. an
     * avatar at (40, 120) gives margins 40 and 120; the layout params are copied from the icon's
     * current ones first.
     */
    private void alignChatIcon() {
        int[] pos = new int[2];
        binding.titleBar.anchorLayout.anchorAvatar.getLocationOnScreen(pos);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(binding.titleBar.chatIconLayout.getLayoutParams());
        params.setMargins(pos[0], pos[1], 0, 0);
        binding.titleBar.chatIconLayout.setLayoutParams(params);
    }

    /**
     * Pre/next results go to handlePreNext; any subscribe response sets finishRequested, which
     * makes fetchAnchorDetail stop sending.
     */
    private void observePreNext() {
        detailViewModel.observePreNext(this, res -> handlePreNext(res));
        detailViewModel.observeSubscribe(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> data) {
                finishRequested = true;
            }
        });
    }

    /**
     * Always clears requestingPreNext so the swipe can ask again; preNextModel is replaced only on
     * status 2 with a payload.
     */
    private void handlePreNext(Resource res) {
        requestingPreNext = false;
        if (res.status == 2) {
            if (res.data == null || ((Model) res.data).data == null) {
                return;
            }
            preNextModel = (LivePreNextModel) (((Model) res.data).data);
        }
    }

    /**
     * Not shown once the player reports play status 5.
     */
    private void showTopVoteDialog(LiveRelatedCarListModel data) {
        if (playInstance != null && playInstance.playStatus == 5) {
            //直播结束，不弹投票窗
            return;
        }
        topVoteDialog = new TopVoteCarDialog(this, groupId, sceneId, this);
        topVoteDialog.setData(data);
        topVoteDialog.show();
    }

    /**
     * The result comes back through the top-vote observer, which also hides the spinner the
     * callers showed.
     */
    private void refreshVoteCars() {
        relatedCarsViewModel.requestTopVoteCars(sceneId);
    }

    /**
     * One automatic display per room: the dialog opens only with no overlay visible, canShowVote
     * still true, a non-empty car list and play status 3. It is closed after 5000 ms by
     * voteMsgWhat, and canShowVote stays false until switchRoom sets it again.
     */
    private void checkShowRelateCar() {
        if (isOverlayVisible()) {
            return;
        }
        if (!canShowVote) {
            return;
        }
        if (EmptyUtil.isEmpty(relatedCarsViewModel.relatedCars)) {
            return;
        }
        if (detailModel == null || detailModel.mLiveBean == null || detailModel.mLiveBean.mPlayStaus != 3) {
            return;
        }
        showRelateCarDialog();
        handler.sendEmptyMessageDelayed(voteMsgWhat, 5000);
        canShowVote = false;
    }

    /**
     * One dialog per room, created lazily with the dealer id and vote flag from the detail, or an
     * empty dealer id and showVote true when the detail is missing. A dialog already showing is
     * left as it is.
     */
    private void showRelateCarDialog() {
        if (topVoteDialog != null && topVoteDialog.isShowing()) {
            //top vote dialog showing ,hide it
            topVoteDialog.dismiss();
        }
        if (EmptyUtil.isEmpty(relatedCarsViewModel.relatedCars)) {
            return;
        }
        if (relateCarDialog != null && relateCarDialog.isShowing()) {
            return;
        }
        if (relateCarDialog == null) {
            boolean showVote = detailModel != null ? detailModel.isShowVote() : true;
            String carId = detailModel != null ? detailModel.mCarDealerId : "";
            relateCarDialog = new LiveRelateCarDialog(groupId, sceneId, carId, showVote, relateItemListener);
        }
        relateCarDialog.show(getCurrentActivity());
    }

    /**
     * Binds the views and helpers that observers and callbacks use later: messageAdapter,
     * innerView, reBoundLayout and commentsManager are created or looked up here.
     */
    private void initViews() {
        // The pay-success view manager comes only from LiveVideoActivity; in any other host
        // paySuccessManager stays null, and each use of it in this class is null-checked.
        if (getCurrentActivity() instanceof LiveVideoActivity) {
            LiveVideoActivity activity = (LiveVideoActivity) getCurrentActivity();
            if (activity != null) {
                paySuccessManager = activity.mPaySuccessViewManager;
                if (paySuccessManager != null) {
                    paySuccessManager.setNoticeClickListener(this);
                }
            }
        }
        //按钮和输入框初始化
        binding.liveContent.setClickListener(this);
        // Every bound layout reports clicks to this fragment, and they end up in onSafeClick keyed
        // by view id.
        binding.setClickListener(this);
        binding.titleBar.setClickListener(this);
        binding.titleBar.anchorLayout.setClickListener(this);
        updateFloatView();
        binding.liveContent.couponTipLayout.getCouponTv.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getCurrentActivity());
        ((DefaultItemAnimator) binding.liveContent.chatList.getItemAnimator()).setSupportsChangeAnimations(false); //close refresh animation
        // Change animations are switched off on the line above so updated rows do not flash.
        binding.liveContent.chatList.setLayoutManager(manager);
        // The adapter is built on chatMessages, which addNoticeMessages and the room-switch code
        // also modify.
        messageAdapter = new MessageAdapter(getCurrentActivity(), chatMessages);
        messageAdapter.setClickListener(this);
        binding.liveContent.chatList.setAdapter(messageAdapter);
        binding.liveContent.chatList.scrollToPosition(messageAdapter.getItemCount() - 1);
        // main_container and live_rebound_layout are activity views; innerView is the view the
        // swipe animations move.
        innerView = (LiveVideoInnerView) getCurrentActivity().findViewById(R.id.main_container);
        reBoundLayout = (ReBoundLayout) getCurrentActivity().findViewById(R.id.live_rebound_layout);
        innerView.setInnerView(binding.liveContent.chatList);
        innerView.setBackgroundResource(R.drawable.bg_live_play_finish);
        // The current network is checked once here; later changes arrive as NetworkChangeEvent.
        checkNetworkState();
        // Created after the adapter so it can watch the chat list and the new-message tip;
        // switchRoom and reloadRoom point it at the new room.
        commentsManager = new LiveCommentsManager(binding.liveContent.chatList, binding.liveContent.newMessageTip, groupId, sceneId);
    }

    /**
     * 刷新悬浮窗入口
     */
    private void updateFloatView() {
        // The floating-window button is offered only when the room was opened from the car detail
        // page and no floating player is showing; the show tracking is sent each time it appears.
        if (isFromCarDetail() && !LiveFloatViewHelper.isShowing()) {
            binding.titleBar.smallPicIv.setVisibility(View.VISIBLE);
            new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class)
                    .setPage(trackPageName)
                    .setEventId("")
                    .putParams("groupId", groupId)
                    .putParams("sceneId", sceneId)
                    .asyncCommit();
        } else {
            binding.titleBar.smallPicIv.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the room on screen: every dialog that could cover the page is closed, the excitation
     * group is reset, the player is stopped, and the finish sub-page is shown. A second call
     * re-adds the existing fragment instead of building a new one.
     */
    private void showFinishPage(LiveFinishPageBean finishPageBean) {
        if (isDetached()) {
            return;
        }
        if (topVoteDialog != null && topVoteDialog.isShowing()) {
            //top vote dialog showing ,hide it
            topVoteDialog.dismiss();
        }
        hideLoading();
        //dismiss dialogs and fragments
        if (relateCarDialog != null && relateCarDialog.isShowing()) {
            relateCarDialog.dismiss();
        }
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismissDialog(false);
        }
        if (popAnchorDialog != null && popAnchorDialog.isShowing()) {
            popAnchorDialog.dismiss();
        }
        // The excitation dialog is closed and its state reset, so it does not run over the finish
        // page.
        if (excitationGroup != null) {
            excitationGroup.dismissDialog();
            excitationGroup.reset();
        }

        if (playInstance != null) {
            playInstance.onStop();
        }
        if (finishFragment != null) {
            //already showing
            addSubFragment2(finishFragment);
            return;
        }
        // The bundle carries the room ids, the live and anchor beans and IM position from the
        // detail when present, and the finish statistics.
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("sceneId", sceneId);
        if (detailModel != null) {
            bundle.putParcelable("live_detail_page_bean", detailModel.mLiveBean);
            bundle.putParcelable("live_detail_anchor_bean", detailModel.groupOwnerInfo);
            bundle.putString("", detailModel.mCarDealerId);
            bundle.putString("liveDetailImPos", detailModel.mLiveDetailImPos);
        }
        bundle.putParcelable("live_finish_page_bean", finishPageBean);
        finishFragment = ExpandFragment.newInstance(getCurrentActivity(), LiveFinishStatusFragment.class, bundle);
        addSubFragment2(finishFragment);
        // playStatus becomes 5 only on the path that builds a new finish page.
        playStatus = 5;
    }

    /**
     * Maps the current network to a player retry count and a tracking status: no network gives 0
     * and status "1" and closes this fragment, Wi-Fi gives 1 and status "3", any other connection
     * gives 2 and status "2" and shows the network dialog.
     */
    private void checkNetworkState() {
        boolean available = NetworkUtil.isNetworkAvailable();
        if (!available) {
            if (playInstance != null) {
                playInstance.retryCount = 0;
            }
            ToastUtil.showAction(getCurrentActivity().getString(R.string.toast_live_play_discount));
            TrackHelper.networkStatus = "1";
            ((BaseActivity) getCurrentActivity()).popSubFragment(this);
            new LiveNetStateTrack(this, 1).setPage(trackPageName).asyncCommit();
        } else if (available && NetworkUtil.isWifi()) {
            //wifi
            if (playInstance != null) {
                playInstance.retryCount = 1;
            }
            TrackHelper.networkStatus = "3";
        } else {
            TrackHelper.networkStatus = "2";
            if (playInstance != null) {
                playInstance.retryCount = 2;
            }
            showNetworkDialog();
        }
    }

    /**
     * stopDialogShown makes this a one-time dialog: nothing in this class sets it back to false,
     * so later calls return at once.
     */
    private void showNetworkDialog() {
        if (stopDialogShown) {
            return;
        }
        stopDialogShown = true;
        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.dismiss();
        }
        stopDialog = new SimpleDialog.Builder(getCurrentActivity())
                .setType(2)
                .setTitle("")
                .setPositiveButton("", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {

                    }
                })
                .setNegativeButton("", new OnInterceptMultiClickListener() {
                    // The negative button closes the whole activity; the dialog is not cancelable,
                    // so back presses do not close it.
                    @Override
                    public void onInterceptClick(View v) {
                        getCurrentActivity().finish();
                    }
                })
                .setCancelable(false)
                .create();
        stopDialog.show();
    }

    /**
     * Creates the input dialog for the current room and wires the touch area and the two comment
     * entry points.
     */
    private void initInputAndButtons() {
        inputDialog = new InputEditDialog(getCurrentActivity(), this);
        inputDialog.setGroupId(groupId);
        inputDialog.setSceneId(sceneId);
        //设置触摸事件
        binding.touchView.setOnTouchListener((v, event) -> onPageTouch(v, event));
        /**
         * 评论引导文字
         */
        binding.liveContent.commentText.setOnClickListener(new OnInterceptMultiClickListener() {
            // Tapping the guide text is tracked and then follows the default comment path.
            @Override
            public void onInterceptClick(View v) {
                new LiveVideoSendMsgClickTrack(hashCode(), getPageKey()).setPage(trackPageName).asyncCommit();
                sendDefaultComment();
            }
        });
        /**
         * 输入框按钮
         */
        binding.liveContent.inputButton.setOnClickListener(new OnInterceptMultiClickListener() {
            // Needs a network and a login first; requireLogin starts the login and returns false
            // otherwise. A ready player rejoins the room; otherwise the guide text is sent as a
            // quick comment.
            @Override
            public void onInterceptClick(View v) {
                if (!requireLogin(UserService.LoginSourceConfig.LIVE_INPUT_COMMENT)) {
                    return;
                }
                if (playInstance != null && playInstance.isReady) {
                    playInstance.joinRoom(false, false);
                } else {
                    sendQuickComment();
                }
            }
        });
    }

    /**
     * Every touch goes to the gesture detector, whose fling handling hides or restores the overlay
     * controls.
     */
    private boolean onPageTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


    private void showInputDialog() {
        if (inputDialog != null) {
            inputDialog.show();
        }
    }

    /**
     * Subscribes to the anchor until any subscribe response arrives; with no anchorInfo (no owner
     * info in the detail) nothing is sent.
     */
    private void fetchAnchorDetail() {
        if (anchorInfo == null) {
            return;
        }
        if (finishRequested) {
            return;
        }
        detailViewModel.subscribe(anchorInfo.anchorId, sceneId, groupId, 0);
    }

    /**
     * Pauses the player, reports the monitor track and releases the wake lock acquired in
     * safeResume.
     */
    @Override
    public void safePause() {
        super.safePause();
        if (playInstance != null) {
            playInstance.onPause();
        }

        LiveVideoManager.getInstance().reportMonitorTrack(this);
        wakeLock.release();
    }

    /**
     * Shows an existing dialog that is hidden; otherwise builds one only when the detail allows
     * the QR code (showQrCode 1), no dialog exists yet and the anchor has a WeChat number.
     * goSubscribe also calls fetchAnchorDetail.
     */
    private void showAnchorQrDialog(boolean goSubscribe) {
        if (popAnchorDialog != null && !popAnchorDialog.isShowing()) {
            popAnchorDialog.show();
        } else if (detailModel != null && detailModel.groupOwnerInfo != null && detailModel.groupOwnerInfo.showQrCode == 1
                && popAnchorDialog == null) {
            if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.weixinNum)) {
                popAnchorDialog = new LivePopAnchorDialog(getCurrentActivity(), PageType.LIVE, anchorInfo, sceneId, groupId, String.valueOf(playStatus));
                popAnchorDialog.show();
            }
        }
        if (goSubscribe) {
            fetchAnchorDetail();
        }
    }

    /**
     * Single click handler for every bound view; each branch returns true. Many branches run their
     * action through FloatPermissionHelper.requestFloatPermission, and when the user is not logged
     * in they start a login whose result resumes the action in the LoginEvent handler.
     */
    @Override
    public boolean onSafeClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_title_close) {
            //close this page
            getCurrentActivity().onBackPressed();
        } else if (viewId == R.id.iv_small_pic) {
            //悬浮窗
            FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> onFloatPermissionBack());
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                    .putParams("groupId", groupId)
                    .putParams("sceneId", sceneId).asyncCommit();
        } else if (viewId == R.id.layout_title_talk
                || viewId == R.id.btn_title_talk) {
            // Drops a repeated tap within the checker's window.
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return true;
            }
            // Needs the owner's business uid from the detail; without it only a toast is shown.
            if (detailModel == null
                    || detailModel.groupOwnerInfo == null
                    || TextUtils.isEmpty(detailModel.groupOwnerInfo.businessUid)) {
                ToastUtil.showAction("未获取到主播信息");
                return true;
            }
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                    .setEventId("")
                    .putParams("groupOwner", detailModel.groupOwnerInfo.uid)
                    .putParams("play_status", "" + playStatus)
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .asyncCommit();
            new LiveAnchorClickHelper(this, true, () -> openConsultService()).handleAnchorClick(detailModel.mCarDealerId);
        } else if (viewId == R.id.layout_anchor_detail
                || viewId == R.id.iv_anchor_avater) {
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                    .putParams("groupOwner", anchorInfo != null ? anchorInfo.anchorId : "")
                    .putParams("groupId", groupId)
                    .putParams("sceneId", sceneId)
                    .asyncCommit();
            // A logged-out tap starts the anchor login; the LoginEvent handler then calls
            // showAnchorQrDialog(true).
            if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                //需要登录
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> requestLoginForAnchor());
                return true;
            }
            showAnchorQrDialog(true);
        } else if (viewId == R.id.attention_tv) {
            // attention_tv serves three actions, chosen by its tag string.
            if ("tag_click_wechat".equals(view.getTag())) {
                if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                    FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> requestLoginForWechat());
                    return true;
                }
                showAnchorQrDialog(true);
            } else if ("tag_click_add_new_car".equals(view.getTag())) {
                // Removing voteMsgWhat cancels a pending automatic close, so the dialog the user
                // opened stays up.
                handler.removeMessages(voteMsgWhat);
                showRelateCarDialog();
                return true;
            } else if ("tag_click_add_vote".equals(view.getTag())) {
                // Logged in, the spinner shows until the top-vote observer hides it.
                if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                    showLoading();
                    refreshVoteCars();
                } else {
                    FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> requestLoginForAddVote());
                }
                return true;
            }
        } else if (viewId == R.id.consult_service_iv) {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return true;
            }
            // The IM page opens through the permission helper, and openConsultIm decides between
            // login and opening.
            FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> openConsultIm());
        } else if (viewId == R.id.live_share) {
            new LikeShareTrack(this, "", 1)
                    .withGroupAndScene(groupId, sceneId)
                    .withState(getLiveStatusText())
                    .setPage(trackPageName)
                    .asyncCommit();
            // Sharing needs a login; the LIVE_SHARE login result calls shareLive again.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                shareLive();
            } else {
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> loginForShare());
            }
        } else if (viewId == R.id.live_vote) {
            new LikeShareTrack(this, "", 1)
                    .withGroupAndScene(groupId, sceneId)
                    .setPage(trackPageName)
                    .asyncCommit();
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                showLoading();
                refreshVoteCars();
            } else {
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> loginForVote());
            }
        } else if (viewId == R.id.discounts_serviceA_iv || viewId == R.id.discounts_serviceB_iv) {
            // Same repeated-tap guard as the anchor button.
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return true;
            }
            new LiveVideoImTrack(StatisticTrack.StatisticTrackType.CLICK, hashCode(), getPageKey())
                    .setGroupIdAndSceneId(groupId, sceneId)
                    .setPage(trackPageName)
                    .setEventId("")
                    .asyncCommit();
            // Logged out, the action resumes as onConsultClick after login.
            if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> loginForImClick());
            } else {
                onConsultClick();
            }
        } else if (viewId == R.id.pre_pay_rl) {
            //预交定金
            trackClueClick("");
            if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> loginForPrepay());
            } else {
                // Nothing happens for a car without a prepay URL.
                if (currentCar != null && !TextUtils.isEmpty(currentCar.prepayUrl)) {
                    FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> openPrepayUrl());
                }
            }
        } else if (viewId == R.id.bottom_car_info_ll) {
            //显示车卡片
            trackClueClick("");
            // Same as the car-list tag on attention_tv: a pending automatic close is cancelled
            // before the dialog opens.
            handler.removeMessages(voteMsgWhat);
            showRelateCarDialog();
        } else if (viewId == R.id.layout_pop_car_detail
                || viewId == R.id.layout_pop_coupon_detail
                || viewId == R.id.image_coupon_cover_small
                || viewId == R.id.image_car_cover_small) {
            // Pop cards carry their model as the view tag: a LivePopCarInfo opens the matching
            // car's detail URL, and any other tag is treated as a LivePopCouponInfo.
            final Object tag = view.getTag();
            if (tag == null) {
                return true;
            }
            if (tag instanceof LivePopCarInfo) {
                String url = null;
                LivePopCarInfo carInfo = (LivePopCarInfo) tag;
                List<LiveRelatedCarListModel.RelativeLiveCar> relatedCars = relatedCarsViewModel.relatedCars;
                if (!EmptyUtil.isEmpty(relatedCars)) {
                    // The loop does not stop at a match, so if a clue id occurs twice the last
                    // car's URL is used.
                    for (int i = 0; i < relatedCars.size(); i++) {
                        LiveRelatedCarListModel.RelativeLiveCar car = relatedCars.get(i);
                        if (TextUtils.equals(String.valueOf(car.clueId), carInfo.car_id)) {
                            url = car.detailUrl;
                        }
                    }
                }
                // A pop car that is not in relatedCars, or has no detail URL, does nothing.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                // Copied to an effectively final local so the lambda can capture it.
                String finalUrl = url;
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> openPopCarDetail(finalUrl, carInfo));
                new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                        .setEventId("")
                        .putParams("sceneId", sceneId)
                        .putParams("groupId", groupId)
                        .putParams("carid", carInfo.car_id)
                        .asyncCommit();

            } else {
                // A coupon without moduleInfo does nothing.
                LivePopCouponInfo coupon = (LivePopCouponInfo) tag;
                if (coupon.moduleInfo == null) {
                    return true;
                }
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> handleCouponClick(coupon));
                new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                        .setEventId("")
                        .putParams("sceneId", sceneId)
                        .putParams("groupId", groupId)
                        .asyncCommit();
            }
        } else if (viewId == R.id.get_coupon_tv) {
            // Acts only while the coupon tip is visible and the IM coupon carries a link URL.
            if (binding.liveContent.couponTipLayout.couponTipRoot.isShown()) {
                if (couponModel != null && couponModel.extras != null && !TextUtils.isEmpty(couponModel.extras.linkUrl)) {
                    if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                        showCouponPopup();
                    } else {
                        FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> loginForCoupon());
                    }
                }
            }
        } else if (viewId == R.id.switch_definition) {
            switchDefinition();
        } else if (viewId == R.id.tv_congratulate) {
            //恭喜支付
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                    .putParams("carid", payNoticeInfo == null ? "" : payNoticeInfo.clueId)
                    .putParams("sceneId", payNoticeInfo == null ? "" : payNoticeInfo.mSceneId)
                    .putParams("groupId", payNoticeInfo == null ? "" : payNoticeInfo.mGroupId)
                    .putParams("state", payNoticeInfo != null ? payNoticeInfo.mPlayStatus : "")
                    .asyncCommit();
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                requestPayNotice();
            } else {
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> loginForPayNotice());
            }
        }
        return true;
    }

    /**
     * Only when overlay permission is granted: the page is left and leftRoom is set, which makes
     * safeDestroyView exit the room instead of releasing the player through LiveVideoManager.
     */
    private void onFloatPermissionBack() {
        if (SettingsCompat.canDrawOverlays(getCurrentActivity())) {
            //开启悬浮窗播放
            getCurrentActivity().onBackPressed();
            leftRoom = true;
        }
    }

    /**
     * Uses the detail's IM position when present, otherwise the fixed consult position string.
     */
    private void openConsultService() {
        if (detailModel != null && !TextUtils.isEmpty(detailModel.mLiveDetailImPos)) {
            loginOrOpenIm(UserService.LoginSourceConfig.LIVE_CONSULT_IM, detailModel.mLiveDetailImPos);
        } else {
            loginOrOpenIm(UserService.LoginSourceConfig.LIVE_CONSULT_IM, "app_live_detail_consult_customer_service");
        }
    }

    /**
     * Each of these wrappers starts a login with its own source; onEventMainThread(LoginEvent)
     * uses that source to resume the right action.
     */
    private void requestLoginForAnchor() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_ANCHOR_WECHAT);
    }

    /**
     * Same source as the anchor button, so both resume as showAnchorQrDialog(true).
     */
    private void requestLoginForWechat() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_ANCHOR_WECHAT);
    }

    private void requestLoginForAddVote() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_VOTE);
    }

    private void openConsultIm() {
        new LiveVideoImTrack(StatisticTrack.StatisticTrackType.CLICK, hashCode(), getPageKey())
                .setGroupIdAndSceneId(groupId, sceneId).setPage(trackPageName)
                .setEventId("")
                .asyncCommit();
        loginOrOpenIm(UserService.LoginSourceConfig.LIVE_CONSULT_IM, "app_live_detail_consult_customer_service");
    }

    private void loginForShare() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_SHARE);
    }

    private void loginForVote() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_VOTE);
    }

    private void loginForImClick() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_DISCOUNT_IM);
    }

    private void loginForPrepay() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_PREPAY);
    }

    /**
     * Sets pendingClueRefresh before leaving, so safeResume reloads the current car's clue when
     * the user comes back.
     */
    private void openPrepayUrl() {//交定金
        pendingClueRefresh = true;
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), currentCar.prepayUrl, "", "");
    }

    /**
     * Logged out, it starts the pop-car login and parks a transfer record in loginTransferInfo;
     * the LIVE_POP_CAR branch of the LoginEvent handler then opens the URL and requests clues.
     * Logged in, it opens the page and records a clue for the tapped car.
     */
    private void openPopCarDetail(String url, LivePopCarInfo carInfo) {
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            loginThenAction(UserService.LoginSourceConfig.LIVE_POP_CAR);
            loginTransferInfo = new LiveLoginTransferInfo(url, popCarInfo.car_id, "app_live_detail_popup_car_source");
            return;
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), url, null, null);
        relatedCarsViewModel.requestClues("app_live_detail_popup_car_source",
                "" + carInfo.car_id,
                groupId,
                sceneId);
    }

    /**
     * Logged out, the buy URL is parked with an empty car id, so after login the page opens but no
     * clue is requested. Logged in, a coupon message is broadcast, the page opens and a clue is
     * recorded.
     */
    private void handleCouponClick(LivePopCouponInfo coupon) {
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            loginThenAction(UserService.LoginSourceConfig.LIVE_BUBBLE_COUPON);
            loginTransferInfo = new LiveLoginTransferInfo(coupon.moduleInfo.buy_url, "", "app_live_detail_bubble_coupon");
            return;
        }
        sendCouponMessage(coupon.moduleInfo.buy_msg, coupon.moduleInfo.buy_url);
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), coupon.moduleInfo.buy_url, "", "");
        relatedCarsViewModel.requestClues("app_live_detail_bubble_coupon", "",
                groupId,
                sceneId);
    }

    private void loginForCoupon() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_USER_COUPON);
    }

    private void loginForPayNotice() {
        loginThenAction(UserService.LoginSourceConfig.LIVE_PAY_NOTICE);
    }

    /**
     * 进行清晰度切换
     */
    private void switchDefinition() {
        // Toggles between the two definitions kept in the button's tag: 1 switches the stream to 0
        // and stores 0, 0 switches it to 1 and stores 1. onEnterRoom sets the tag to 1 on each
        // entry, and nothing happens before a play URL is known.
        if (playInstance != null && !TextUtils.isEmpty(playInstance.lastPlayUrl)) {
            showLoading();
            int curDef = (Integer) binding.titleBar.switchDefinition.getTag(R.string.key_switch_definition);
            if (curDef == 1 && playInstance.getLiveRoom() != null) {
                playInstance.getLiveRoom().switchStream(playInstance.lastPlayUrl, 0);
                binding.titleBar.switchDefinition.setTag(R.string.key_switch_definition, Integer.valueOf(0));
                binding.titleBar.switchDefinition.setText("");
            } else if (curDef == 0 && playInstance.getLiveRoom() != null) {
                playInstance.getLiveRoom().switchStream(playInstance.lastPlayUrl, 1);
                binding.titleBar.switchDefinition.setTag(R.string.key_switch_definition, Integer.valueOf(1));
                binding.titleBar.switchDefinition.setText("");
            }
        }
    }

    /**
     * Calls onCreate on the player each time the fragment starts; safeStop stops it again.
     */
    @Override
    public void safeStart() {
        super.safeStart();
        DLog.log("LivePlayInstance", "mLivePlayInstance.onStartMars();");
        if (playInstance != null) {
            playInstance.onCreate();
        }
    }

    @Override
    public boolean interceptBackPressed() {
        return super.interceptBackPressed();
    }

    /**
     * Undoes the EventBus and receiver registrations from safeCreate. After a switch to the
     * floating window, or when the manager no longer holds a player, the room is exited; otherwise
     * the managed player is released.
     */
    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        EventBusService.getInstance().unregister(this);
        getCurrentActivity().unregisterReceiver(connectionReceiver);
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        // flutteringHelper exists from setupLikeView in safeViewCreated, so destroy follows a
        // created view.
        flutteringHelper.destroy();
        if (excitationGroup != null) {
            excitationGroup.destroy();
        }
        if (leftRoom || LiveVideoManager.getInstance().getLivePlayInstance() == null) {
            if (playInstance != null) {
                playInstance.exitRoom(false, !playInstance.isPlaying2());
            }
        } else {
            LiveVideoManager.getInstance().releaseLivePlay(true);
        }
    }

    /**
     * Returns true only when online and logged in. Offline shows a failure toast; logged out
     * starts a login tagged with loginFrom; both return false so the caller stops.
     */
    private boolean requireLogin(int loginFrom) {
        if (NetworkUtil.isNetworkAvailable()) {
            if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> loginFromCallback(loginFrom));
                return false;
            }
        } else {
            ToastUtil.showFail("");
            return false;
        }
        return true;
    }

    private void loginFromCallback(int from) {
        loginThenAction(from);
    }

    /**
     * Server play status as text for tracking, e.g. 3 becomes "3"; empty when there is no detail
     * or live bean.
     */
    private String getLiveStatusText() {
        if (detailModel == null || detailModel.mLiveBean == null) {
            return "";
        }
        return String.valueOf(detailModel.mLiveBean.mPlayStaus);
    }

    /**
     * Sharing needs the live bean's QR code URL; without it a failure toast is shown and the
     * related cars are requested again. With it, the share sheet opens, and after a choice the
     * share-content panel opens 500 ms later.
     */
    private void shareLive() {
        if (detailModel == null || detailModel.mLiveBean == null || TextUtils.isEmpty(detailModel.mLiveBean.qrcodeUrl)) {
            ToastUtil.showFail("");
            relatedCarsViewModel.requestRelatedCars(sceneId, groupId);
        } else {
            new LikeShareTrack(this, "", "baseen")
                    .withGroupAndScene(groupId, sceneId)
                    .setPage(trackPageName)
                    .asyncCommit();
            // The service is kept in a local so the share-panel callback can reuse it for doShare.
            SocializeService a = Common.getInstance().getService(SocializeService.class);

            a.share(getCurrentActivity(), null, new SocializeService.ShareClickListener() {
                @Override
                public void onClick(String s) {
                    boolean fail = "".equals(s);
                    new LikeShareTrack(LiveVideoFragment.this, "", 1)
                            .withGroupAndScene(groupId, sceneId)
                            .withState(getLiveStatusText())
                            .withSource(fail ? "2" : "1")
                            .setPage(trackPageName)
                            .asyncCommit();

                    // The share-content panel opens 500 ms after the share sheet reports a choice
                    // and reads the live bean from detailModel at that time.
                    ThreadManager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 弹出分享内容面板
                            LiveVideoDetailModel.LivePlayBean livePlayBean = detailModel.mLiveBean;
                            LiveShareContentDialog liveShareDialog = new LiveShareContentDialog((LiveVideoActivity) getCurrentActivity(),
                                    livePlayBean.mTitle, "",
                                    livePlayBean.coverImg,
                                    livePlayBean.mLiveName,
                                    binding.titleBar.anchorLayout.anchorDesc.getText().toString(),
                                    livePlayBean.validDate,
                                    livePlayBean.qrcodeUrl,
                                    livePlayBean.saveIcon);
                            liveShareDialog.setShareListener(new LiveShareContentDialog.ShareDialogListener() {

                                @Override
                                public void onShareData(SocializeService.ShareData shareData) {
                                    // The title receives the string the share-sheet click
                                    // delivered, and the share itself is posted through
                                    // ThreadManager.
                                    shareData.title = s;
                                    final SocializeService socializeService = a;
                                    ThreadManager.post(() -> shareData(socializeService, shareData));
                                }

                                private void shareData(SocializeService a, SocializeService.ShareData shareData) {
                                    a.doShare(shareData);
                                }

                                @Override
                                public void onShareError(String errorMsg) {

                                }
                            });
                            liveShareDialog.setTrackListener(new LiveShareContentDialog.OnTrackListener() {
                                @Override
                                public void onSaveClick() {
                                    new LikeShareTrack(LiveVideoFragment.this, "", 1)
                                            .withGroupAndScene(groupId, sceneId)
                                            .withState(getLiveStatusText())
                                            .setPage(trackPageName)
                                            .asyncCommit();
                                }

                                @Override
                                public void onDismissWithoutSave() {
                                    new LikeShareTrack(LiveVideoFragment.this, "", 1)
                                            .withGroupAndScene(groupId, sceneId)
                                            .withState(getLiveStatusText())
                                            .setPage(trackPageName)
                                            .asyncCommit();
                                }
                            });
                            liveShareDialog.showDialog();
                            new LikeShareTrack(LiveVideoFragment.this, "", true)
                                    .withGroupAndScene(groupId, sceneId)
                                    .withState(getLiveStatusText())
                                    .setPage(trackPageName)
                                    .asyncCommit();
                            new LikeShareTrack(LiveVideoFragment.this, "", true)
                                    .withGroupAndScene(groupId, sceneId)
                                    .withState(getLiveStatusText())
                                    .setPage(trackPageName)
                                    .asyncCommit();
                        }
                    }, 500);
                }

                @Override
                public void onCancel() {

                }
            }, null, true);
        }
    }

    /**
     * Stops the player before the base stop and removes the page record added in safeCreate.
     */
    @Override
    public void safeStop() {
        if (playInstance != null) {
            playInstance.onStop();
        }
        super.safeStop();
        TkPMtiRecordInstance.getInstance().remove(trackPageName);
    }

    /**
     * Sends the clue show tracking again each time the view becomes visible while a current car
     * exists.
     */
    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        if (visibility == View.VISIBLE && currentCar != null) {
            trackClueShow("");
            if (currentCar != null && !TextUtils.isEmpty(currentCar.prepayText)) {
                trackClueShow("");
            }
        }
    }

    /**
     * Resumes the player, the car dialog's pending grab and the excitation group before the base
     * call, then takes the wake lock. A pending clue refresh is used up only when a current car
     * exists; otherwise it waits for a later resume.
     */
    @Override
    public void safeResume() {
        if (playInstance != null) {
            playInstance.onResume();
        }
        if (relateCarDialog != null) {
            relateCarDialog.resumePendingGrab();
        }
        if (excitationGroup != null) {
            excitationGroup.onResume2();
        }
        super.safeResume();
        wakeLock.acquire();
        if (pendingClueRefresh) {
            //当openUrl跳转到某个页面回来之后,需要reload clues
            if (relatedCarsViewModel != null && currentCar != null) {
                relatedCarsViewModel.refreshClue(sceneId, groupId, String.valueOf(currentCar.clueId));
                pendingClueRefresh = false;
            }
        }
    }

    /**
     * Sends the tapped text as a chat message and sets userSentComment, which stops the talk-guide
     * bubble in setOnlineCount. For a gold dealer it also submits a comment clue when logged in
     * and reports an interaction with the first positive clue id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText() == null || TextUtils.isEmpty(textView.getText().toString())) {
                return;
            }
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .putParams("content", textView.getText().toString())
                    .asyncCommit();
            if (playInstance != null) {
                playInstance.chatHelper.sendMsg(playInstance.chatHelper.createTextMsg(textView.getText().toString()));
                userSentComment = true;
                if (isGoldDealer()) {
                    if (relatedCarsViewModel != null) {
                        String clueId = getFirstClueId();
                        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                            relatedCarsViewModel.submitClue(clueId,
                                    detailModel.mCarDealerId,
                                    "app_live_detail_comment_clue",
                                    groupId,
                                    sceneId);
                        }
                        relatedCarsViewModel.reportInteract(clueId,
                                detailModel.mCarDealerId,
                                "3",
                                "0",
                                groupId,
                                sceneId);
                    }
                }
            }
            // The input dialog closes for any non-empty text, even when no player exists.
            inputDialog.dismiss();
        }
    }

    /**
     * Sends a vote control message with pos as content and labelPos as tag, then asks the view
     * model to dismiss the top car for the given content; an open car dialog is refreshed to show
     * the change.
     */
    @Override
    public void onQuickContentSelected(String content, String labelPos, String pos) {
        sendVoteMessage(pos, labelPos);
        List<String> clueId = new ArrayList<>(1);
        clueId.add(content);
        relatedCarsViewModel.dismissTopCar(clueId);
        if (!EmptyUtil.isEmpty(relatedCarsViewModel.relatedCars)) {
            if (relateCarDialog != null && relateCarDialog.isShowing()) {
                relateCarDialog.refreshAdapter();
            }
        }
    }

    /**
     * Passed to LiveVideoManager.startLivePlay; the player reports room entry, chat, video view,
     * login and playback progress to the fragment through it.
     */
    ILiveVideoUiView uiView = new LiveVideoUiViewImpl();
    /**
     * True while a pre/next request is in flight; handlePreNext, onFingerUp, switchRoom and
     * reloadRoom clear it.
     */
    boolean requestingPreNext = false;
    /**
     * Neighbouring rooms for the swipe; set to null at the start of each drag and after a room
     * switch.
     */
    LivePreNextModel preNextModel;
    /**
     * True between a related-car request and its handled result.
     */
    boolean carListPending = false;
    /**
     * Set by any subscribe response; fetchAnchorDetail sends nothing while it is true, and room
     * switches clear it.
     */
    boolean finishRequested = false;
    /**
     * False on the first distance change of a drag, which starts the pre/next request, and true
     * afterwards until the finger lifts or the no-more-rooms branch resets it.
     */
    boolean pullingNext = false;
    /**
     * Set from the player's login callback; switchRoom plays the neighbour's URL directly when
     * true and joins the room first when false.
     */
    boolean loggedIn = false;

    /**
     * Hands callers the related-car view model.
     */
    public LiveRelatedCarsViewModel canGoBack() {
        return relatedCarsViewModel;
    }

    /**
     * Called while the rebound layout is dragged. direction 4 is a downward pull, which targets
     * the previous room, and other directions target the next. The background follows the finger
     * from off screen: with a height of 1000 and a distance of 300, a pull down sets -700 and a
     * pull up sets 700.
     */
    @Override
    public void onDistanceChange(int distance, int direction) {
        // direction == 4 为下拉
        int result = (direction == 4) ? 1 : 0;
        final ReBoundLayout layout = reBoundLayout;
        int maxDistance = layout.getHeight();
        if (direction == 4) {
            backgroundView.setTranslationY(distance - maxDistance);
        } else {
            backgroundView.setTranslationY(maxDistance - distance);
        }
        // While a request is in flight only the background moves.
        if (requestingPreNext) {
            return;
        }
        if (!pullingNext) {
            // The first move of a drag drops the old neighbours and asks for fresh ones, so a
            // result from an earlier drag is not reused.
            requestingPreNext = true;
            preNextModel = null;
            detailViewModel.loadPreNext(sceneId, groupId);
        } else {
            if (preNextModel == null) {
                return;
            }
            // result 1 (downward pull) looks at the previous room, 0 at the next one.
            LivePreNextModel.SmartLiveDetailModel targetDetail = (result != 0) ? preNextModel.preDetail : preNextModel.nextDetail;
            if (distance > swipeDistance) {
                if (targetDetail == null || TextUtils.isEmpty(targetDetail.sceneId)) {
                    // The toast uses the only-one text when neither neighbour exists, otherwise
                    // the pull-down or pull-up variant.
                    ToastUtil.showAction(getCurrentActivity().getString(preNextModel.isNoPreNext() ? R.string.label_no_more_room_onlyone : (result != 0) ? R.string.label_no_more_room_pull_down : R.string.label_no_more_room_pull_up));
                    innerView.animate().translationY(0).setDuration(300).setInterpolator(interpolator);
                    backgroundView.animate().translationY(result != 0 ? -1 * maxDistance : maxDistance).setDuration(300).setInterpolator(interpolator);
                    loadingLiveData.setValue(false);
                    ReBoundLayout reBoundLayout = this.reBoundLayout;
                    // needReset makes the layout snap back, and clearing pullingNext lets the next
                    // move start a new request.
                    reBoundLayout.needReset = true;
                    pullingNext = false;
                    return;
                }
            }
        }
        // Also reached on the first move, so later moves of the same drag skip the request branch.
        pullingNext = true;
    }

    TimeInterpolator interpolator = new AccelerateInterpolator();

    /**
     * Ends a drag: an unfinished pre/next request is cancelled, the swipe is unlocked and the
     * direction tracked. Below swipeDistance, or with no neighbours loaded, the background slides
     * back off screen; past the threshold with neighbours, the content slides a full height away
     * and resetAfterSwipe switches rooms 500 ms later.
     */
    @Override
    public void onFingerUp(int distance, int direction) {
        pullingNext = false;
        if (requestingPreNext) {
            detailViewModel.cancelPreNext();
            requestingPreNext = false;
        }

        loadingLiveData.setValue(true);

        boolean result = (direction == 4);
        if (result) {
            new CommonBeseenTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .asyncCommit();
        } else {
            new CommonBeseenTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .asyncCommit();
        }

        ReBoundLayout layout = reBoundLayout;
        int maxDistance = layout.getHeight();
        // back is true for distance up to swipeDistance, e.g. 400 with a 400 px threshold still
        // returns; the return animation takes 300 ms and the leave animation 200 ms.
        boolean back = distance <= swipeDistance;
        int duration = back ? 300 : 200;
        // 未超过阈值或没有上下直播间时，背景移出屏幕
        int backgroundTarget = (back || preNextModel == null) ? (result ? -1 * maxDistance : maxDistance) : 0;
        // The background slides off screen to -height for a downward pull or +height for an upward
        // one when going back or with no neighbours, and to 0 when switching rooms.
        backgroundView.animate().translationY(backgroundTarget).setDuration(duration).setInterpolator(interpolator);
        if (preNextModel == null) {
            return;
        }
        if (distance > swipeDistance) {
            // A downward pull moves the content down by a full height and an upward pull moves it
            // up, e.g. +1000 or -1000 for a height of 1000.
            int sign = result ? 1 : -1;
            boolean equals = TextUtils.equals(Build.MODEL, "");
            if (equals) {
                maxDistance -= 10;
                innerView.animate().translationY(sign * maxDistance).setDuration(duration).setInterpolator(interpolator);
            } else {
                //normal
                innerView.animate().translationY(sign * maxDistance).setDuration(duration).setInterpolator(interpolator);
            }
            // The direction flag is passed on; true (downward pull) selects preDetail in
            // switchRoom.
            handler.postDelayed(() -> resetAfterSwipe(result), 500);
        }
    }

    /**
     * Puts the content back at zero offset and loads the chosen neighbour; an open coupon dialog
     * is closed and dropped because it was built for the old room.
     */
    private void resetAfterSwipe(boolean next) {
        innerView.setTranslationY(0);
        innerView.invalidate();
        switchRoom(preNextModel, next);
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismissDialog(false);
            couponDialog = null;
        }
    }

    /**
     * Builds anchorInfo from the owner info. The extra JSON is read twice: org.json reads the
     * WeChat number and code, and the JSON library maps it into GroupOwnerInfoExtra. A failed or
     * skipped parse leaves empty strings and the earlier groupOwnerInfoExtra value in place. The
     * header is then bound, tracked and the chat icon realigned.
     */
    private void bindAnchorInfo(LiveVideoDetailModel.GroupOwnerInfo groupOwnerInfo) {
        if (groupOwnerInfo == null) {
            return;
        }
        final String extraJson = groupOwnerInfo.extra;
        String weixin = "", qrCode = "";
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                //parse json
                JSONObject json = new JSONObject(extraJson);
                // optString gives an empty string for a missing key, so a missing number leaves
                // weixinNum empty and showAnchorQrDialog builds no dialog.
                weixin = json.optString("weChat");
                qrCode = json.optString("weChatCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                groupOwnerInfoExtra = JSON.parseObject(extraJson, GroupOwnerInfoExtra.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        anchorInfo = new LiveAnchorInfo();
        anchorInfo.extra = groupOwnerInfoExtra;
        anchorInfo.anchorId = groupOwnerInfo.uid;
        anchorInfo.bussinessUid = groupOwnerInfo.businessUid;
        anchorInfo.avater = groupOwnerInfo.getIcon();
        anchorInfo.nickName = groupOwnerInfo.getUserName();
        anchorInfo.weixinNum = weixin;
        anchorInfo.weixinQrCode = qrCode;
        // Whether the owner's three buttons show also decides whether the extra show tracking
        // below is sent.
        anchorInfo.talkButtonPresent = groupOwnerInfo.isShowThreeBtn();
        binding.titleBar.anchorLayout.setAnchor(anchorInfo);
        if (anchorInfo.talkButtonPresent) {
            new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                    .setEventId("")
                    .putParams("groupOwner", groupOwnerInfo.uid)
                    .putParams("play_status", "" + playStatus)
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .asyncCommit();
        }

        new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                .setEventId("")
                .putParams("groupOwner", anchorInfo.anchorId)
                .putParams("groupId", groupId)
                .putParams("sceneId", sceneId)
                .asyncCommit();
        new CommonBeseenTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                .setEventId("")
                .putParams("groupOwner", groupOwnerInfo.uid)
                .putParams("play_status", "" + playStatus)
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .asyncCommit();
        scheduleAlignChatIcon();
    }

    /**
     * Shows the not-yet-started page unless the player already reports play status 3; an existing
     * page is re-added, and a new one sets playStatus to 2.
     */
    private void showAppointment(LiveVideoDetailModel.LivePlayBean livePageBean, LiveVideoDetailModel.GroupOwnerInfo anchorBean, String carDealerId, String liveDetailImPos) {
        if (playInstance != null && playInstance.playStatus == 3) {
            //直播中
            return;
        }
        if (appointmentFragment != null) {
            //already showing
            addSubFragment2(appointmentFragment);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sceneId", sceneId);
        bundle.putString("groupId", groupId);
        bundle.putString("", carDealerId);
        bundle.putString("liveDetailImPos", liveDetailImPos);
        bundle.putParcelable("live_detail_page_bean", livePageBean);
        bundle.putParcelable("live_detail_anchor_bean", anchorBean);
        appointmentFragment = ExpandFragment.newInstance(getCurrentActivity(), LiveAppointmentStatusFragment.class, bundle);
        addSubFragment2(appointmentFragment);
        playStatus = 2;
    }

    /**
     * Routes single IM messages by type: 18 start, 19 stop, 1 and 2 audience-count updates, 21 a
     * warning toast, 1002 control commands, 22 like counts; other types are not handled here.
     */
    private void handleChatMessage(ChatMsgEntity message) {
        if (message.getMsgType() == 18) {
            //live begin
            handleStartMessage(message.getContent());
        } else if (message.getMsgType() == 19) {
            //live finished
            handleStopLive(message.getContent());
        } else if (message.getMsgType() == 1) {
            //enter scene
            handleEnterScene(message);
        } else if (message.getMsgType() == 2) {
            //enter room
            handleEnterRoom(message.getContent());
        } else if (message.getMsgType() == 21) {
            //违规提示
            ToastUtil.showAction("请不要发送违规评论");
        } else if (message.getMsgType() == 1002) {
            //处理场景命令
            handleSceneCommand(message.getContent());
        } else if (message.getMsgType() == 22) {
            //点赞
            handleLikeMessage(message);
        }
    }

    /**
     * Text typed in the input dialog; the same sending and gold-dealer clue path as onItemClick,
     * without closing the dialog.
     */
    @Override
    public void onText(String s) {
        if (playInstance != null) {
            playInstance.chatHelper.sendMsg(playInstance.chatHelper.createTextMsg(s));
            userSentComment = true;
            if (isGoldDealer()) {
                if (relatedCarsViewModel != null) {
                    String clueId = getFirstClueId();
                    if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                        relatedCarsViewModel.submitClue(clueId,
                                detailModel.mCarDealerId,
                                "app_live_detail_comment_clue",
                                groupId,
                                sceneId);
                    }
                    relatedCarsViewModel.reportInteract(clueId,
                            detailModel.mCarDealerId,
                            "3",
                            "0",
                            groupId,
                            sceneId);
                }
            }
        }
    }

    /**
     * Runs for every login posted on the bus, whatever started it: the room is rejoined first,
     * then the login source chooses which interrupted action resumes. Comment actions resume after
     * 600 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserService.LoginEvent loginEvent) {
        if (loginEvent == null) {
            return;
        }
        if (playInstance != null) {
            playInstance.joinRoom(true, true);
        }
        if (loginEvent.mLoginFrom == UserService.LoginSourceConfig.LIVE_SEND_COMMENT) {
            ToastUtil.showSuccess("");
            ThreadManager.postDelayed(() -> showInputDialog(), 600);
        } else if (loginEvent.mLoginFrom == UserService.LoginSourceConfig.LIVE_INPUT_COMMENT) {
            ToastUtil.showSuccess("");
            ThreadManager.postDelayed(() -> sendCommentAfterLogin(), 600);
        } else if (UserService.LoginSourceConfig.LIVE_DISCOUNT_IM == loginEvent.mLoginFrom) {
            onConsultClick();
        } else if (UserService.LoginSourceConfig.LIVE_CONSULT_IM == loginEvent.mLoginFrom) {
            openImPage("app_live_detail_consult_customer_service");
        } else if (UserService.LoginSourceConfig.LIVE_COMPERE_RIGHT_TOP == loginEvent.mLoginFrom) {
            // With the floating player live (playing, status 3), the compere IM page opens 300 ms
            // later through the permission helper; otherwise it opens at once.
            if (playInstance != null && playInstance.isPlaying2() && playInstance.playStatus == 3 && playInstance.isFloatPlaying()) {
                handler.postDelayed(() -> openCompereRightTop(), 300);
            } else {
                openImPage("app_live_compere_right_top");
            }
        } else if (UserService.LoginSourceConfig.LIVE_POP_CAR == loginEvent.mLoginFrom
                || UserService.LoginSourceConfig.LIVE_TRANSFER_CAR == loginEvent.mLoginFrom
                || UserService.LoginSourceConfig.LIVE_TRANSFER_LINK == loginEvent.mLoginFrom
                || UserService.LoginSourceConfig.LIVE_COUPON_DIALOG == loginEvent.mLoginFrom
                || UserService.LoginSourceConfig.LIVE_BUBBLE_COUPON == loginEvent.mLoginFrom
                || UserService.LoginSourceConfig.LIVE_TRANSFER_PAGE == loginEvent.mLoginFrom) {
            // The transfer sources share the parked loginTransferInfo: a URL opens the page and a
            // car id records clues; it is then cleared so it cannot fire twice.
            if (loginTransferInfo != null) {
                if (!TextUtils.isEmpty(loginTransferInfo.url)) {
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), loginTransferInfo.url, "", "");
                }
                if (!TextUtils.isEmpty(loginTransferInfo.carId)) {
                    relatedCarsViewModel.requestClues(loginTransferInfo.source,
                            loginTransferInfo.carId,
                            groupId,
                            sceneId);
                }
            }
            loginTransferInfo = null;
            // The coupon-dialog source also broadcasts the coupon message of the dialog's current
            // coupon.
            if (UserService.LoginSourceConfig.LIVE_COUPON_DIALOG == loginEvent.mLoginFrom) {
                if (couponDialog != null && couponDialog.getCouponInfo() != null && couponDialog.getCouponInfo().moduleInfo != null) {
                    sendCouponMessage(couponDialog.getCouponInfo().moduleInfo.buy_msg, couponDialog.getCouponInfo().moduleInfo.buy_url);
                }
            }
        } else if (UserService.LoginSourceConfig.LIVE_USER_COUPON == loginEvent.mLoginFrom) {
            showCouponPopup();
        } else if (UserService.LoginSourceConfig.LIVE_SHARE == loginEvent.mLoginFrom) {
            shareLive();
        } else if (UserService.LoginSourceConfig.LIVE_NO_ACTION == loginEvent.mLoginFrom) {

        } else if (UserService.LoginSourceConfig.LIVE_ANCHOR_WECHAT == loginEvent.mLoginFrom) {
            showAnchorQrDialog(true);
        } else if (UserService.LoginSourceConfig.LIVE_EXCITATION == loginEvent.mLoginFrom) {
            if (excitationGroup != null) {
                excitationGroup.showDialog(true);
            }
        } else if (UserService.LoginSourceConfig.LIVE_PREPAY == loginEvent.mLoginFrom) {
            //prepay login back
            if (currentCar != null && !TextUtils.isEmpty(currentCar.prepayUrl)) {
                pendingClueRefresh = true;
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), currentCar.prepayUrl, "", "");
            }
        } else if (loginEvent.mLoginFrom == UserService.LoginSourceConfig.LIVE_RELATE_CAR) {
            // The car dialog handles its own login result.
            loginTransferInfo = null;
            if (relateCarDialog != null) {
                relateCarDialog.onLoginResult(loginEvent.mLoginFrom);
            }
        } else if (UserService.LoginSourceConfig.LIVE_VOTE == loginEvent.mLoginFrom) {
            refreshVoteCars();
        } else if (UserService.LoginSourceConfig.LIVE_PAY_NOTICE == loginEvent.mLoginFrom) {
            requestPayNotice();
        }
    }

    private void sendCommentAfterLogin() {
        sendQuickComment();
    }

    private void openCompereRightTop() {
        FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> openImPageCompere());
    }

    private void openImPageCompere() {
        openImPage("app_live_compere_right_top");
    }

    /**
     * canRequestPayNotice guards against overlapping requests: it is set false here and set back
     * to true by the car-remark observer whatever the result, so repeated taps send at most one
     * request at a time.
     */
    private void requestPayNotice() {
        if (payNoticeInfo == null || !canRequestPayNotice) {
            return;
        }
        canRequestPayNotice = false;
        relatedCarsViewModel.requestCarRemark(sceneId,
                payNoticeInfo.uid,
                Common.getInstance().getService(UserService.class).getUserInfo().userId,
                payNoticeInfo.clueId);
    }

    public void showCouponPopup() {
        FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> applyUserCoupon());
    }

    /**
     * Needs both the coupon text and link from the IM coupon; it then records a clue, broadcasts
     * the coupon message, opens the link and sends the click tracking.
     */
    private void applyUserCoupon() {
        if (couponModel == null
                || couponModel.extras == null
                || TextUtils.isEmpty(couponModel.extras.content)
                || TextUtils.isEmpty(couponModel.extras.linkUrl)) {
            //弹框无数据，不发送
            return;
        }
        relatedCarsViewModel.requestClues("app_live_detail_user_coupon", "", groupId, sceneId);
        sendCouponMessage(couponModel.extras.content, couponModel.extras.linkUrl);
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), couponModel.extras.linkUrl, "", "");
        new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .asyncCommit();
    }

    private boolean isGoldDealer() {
        return detailModel != null && detailModel.isGoldDealer();
    }

    /**
     * With an activity available, the purchase activity opens through the permission helper;
     * otherwise a video-detail request is sent with the purchase-preference position.
     */
    private void onConsultClick() {
        if (detailModel != null && detailModel.isActivityAvailable()) {
            FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> applyPurchaseActive());
        } else {
            trackClueClick2("app_live_detail_purchase_car_preference");
        }
    }

    /**
     * Broadcasts the activity text and link first, then opens the link and records a clue.
     */
    private void applyPurchaseActive() {
        sendCouponMessage(detailModel.mActiveContent, detailModel.mActiveLinkUrl);
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), detailModel.mActiveLinkUrl, "", "");
        if (relatedCarsViewModel != null) {
            relatedCarsViewModel.requestClues("app_live_detail_purchase_car_preference", "", groupId, sceneId);
        }
    }


    private void loginOrOpenIm(int loginSource, String imPos) {
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            openImPage(imPos);
        } else {
            loginThenAction(loginSource);
        }
    }

    /**
     * Picks the IM position and parameters. A gold dealer whose detail has its own IM position
     * uses that position; otherwise the owner's business uid is added for the two anchor
     * positions. carDealerId is the detail's dealer id for a gold dealer (with a clue submitted
     * when logged in) and "0" for others, and the first positive clue id goes along in both cases.
     */
    public void openImPage(String imPos) {
        String position = imPos;
        boolean goldDealer = isGoldDealer();
        String businessUid = "";
        if (goldDealer && !TextUtils.isEmpty(detailModel.mLiveDetailImPos)) {
            position = detailModel.mLiveDetailImPos;
        } else if (TextUtils.equals(imPos, "app_live_compere_right_top")
                || TextUtils.equals(imPos, "app_live_detail_consult_customer_service")) {
            if (detailModel != null && detailModel.groupOwnerInfo != null && !TextUtils.isEmpty(detailModel.groupOwnerInfo.businessUid)) {
                businessUid = detailModel.groupOwnerInfo.businessUid;
            }
        }
        String clueId = getFirstClueId();
        String carDealerId;
        if (goldDealer) {
            carDealerId = detailModel.mCarDealerId;
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                if (relatedCarsViewModel != null) {
                    relatedCarsViewModel.submitClue(clueId,
                            carDealerId,
                            "app_live_detail_im_clue",
                            groupId, sceneId);
                }
            }
        } else {
            carDealerId = "0";
        }
        LiveVideoImService.getInstance().fetchIm(getCurrentActivity(),
                Common.getInstance().getService(UserService.class).getUserInfo().phone,
                position,
                groupId,
                sceneId,
                businessUid,
                clueId,
                carDealerId);
    }

    /**
     * Sends a video-detail request for the given position; nothing is sent while the view model is
     * missing.
     */
    public void trackClueClick2(String position) {
        if (relatedCarsViewModel == null) {
            return;
        }
        relatedCarsViewModel.requestVideoDetail(position, groupId, sceneId);
    }

    /**
     * Only starts the login with its source code; the LoginEvent subscriber resumes the action.
     */
    private void loginThenAction(int source) {
        Common.getInstance().getService(UserService.class).login(
                getCurrentActivity(), source);
    }

    /**
     * trackTabEnter
     */
    private void trackEnter() {
        // Entry tracking, sent from createContentView.
        new LiveVideoImTrack(StatisticTrack.StatisticTrackType.SHOW, hashCode(), getPageKey())
                .setPage(trackPageName)
                .setEventId("")
                .asyncCommit();
        new LiveOpenCarTrack(this, StatisticTrack.StatisticTrackType.SHOW, sceneId, groupId)
                .setPage(trackPageName)
                .asyncCommit();
    }

    /**
     * Formats the audience count: below 10000 unchanged; exact multiples of 10000 as the multiple,
     * e.g. 20000 gives "2"; otherwise the last three digits are dropped and the rest is divided by
     * 10.0, e.g. 12345 gives 12 and then "1.2".
     */
    private void updateUserCount(int count) {
        String userCount;
        if (count >= 10000) {
            //万人
            if (count % 10000 == 0) {
                userCount = (count / 10000) + "";
            } else {
                userCount = (count / 1000 / (10.0f)) + "";
            }
        } else {
            userCount = count + "";
        }
        binding.titleBar.anchorLayout.setUserCount(userCount);
    }

    /**
     * Posts to the UI thread, so it can be called from any thread.
     */
    public void showLoading() {
        getCurrentActivity().runOnUiThread(() -> showLoadingImpl());
    }

    /**
     * Binding the image and starting its animation happen once; later calls only make it visible
     * again.
     */
    private void showLoadingImpl() {
        if (loadingImage == null) {
            loadingImage = binding.loadingIv;
            loadingImage.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
            AnimationDrawable background = (AnimationDrawable) loadingImage.getBackground();
            background.setOneShot(false);
            background.start();
        }
        loadingImage.setVisibility(View.VISIBLE);
    }


    /**
     * Callbacks the player uses to reach the fragment: room entry, chat messages, the video view,
     * login state and playback progress.
     */
    public class LiveVideoUiViewImpl implements ILiveVideoUiView {
        @Override
        public LiveVideoFragment getFragment() {
            return LiveVideoFragment.this;
        }

        /**
         * Unlocks the swipe unless the overlay is visible. Play status 3 starts the excitation
         * group; 5 returns early without resetting definition or likes; any other status sets
         * playStatus to -1 and resets the group. Definition falls back to 1 on each entry.
         */
        @Override
        public void onEnterRoom(EnterLiveRoom room) {
            if (!isOverlayVisible()) {
                loadingLiveData.setValue(true);
            }
            if (room != null) {
                binding.titleBar.anchorLayout.setLivePosition(room.getLivePosition());
                if (room.getUserCount() > 0) {
                    updateUserCount(room.getUserCount());
                }
                if (playInstance != null && playInstance.playStatus == 3) {
                    excitationGroup.start();
                    playStatus = 3;
                } else if (playInstance != null && playInstance.playStatus == 5) {
                    //已经结束，就不执行下行代码了
                    playStatus = 5;
                    return;
                } else {
                    //其他情况重置
                    playStatus = -1;
                    excitationGroup.reset();
                }
                //重置清晰度信息
                if (detailModel != null && detailModel.isShowDefinition()) {
                    binding.titleBar.switchDefinition.setVisibility(View.VISIBLE);
                } else {
                    binding.titleBar.switchDefinition.setVisibility(View.GONE);
                }
                binding.titleBar.switchDefinition.setText(""); //默认高清
                binding.titleBar.switchDefinition.setTag(R.string.key_switch_definition, Integer.valueOf(1));
                // The room's like count seeds both the helper and the view.
                flutteringHelper.updateLikeCount(room.getThumbsUpFreq());
                binding.liveContent.likeView.setLikeCount(room.getThumbsUpFreq());
            }
        }

        /**
         * Single messages go to handleChatMessage, which acts only on its known command types and
         * adds nothing to the chat list itself.
         */
        @Override
        public void addChatMsg(ChatMsgEntity entity) {
            handleChatMessage(entity);
        }

        /**
         * Posted to the UI thread before the adapter is touched.
         */
        @Override
        public void addChatMsgs(final List<ChatMsgEntity> entities) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messageAdapter.addMessages(entities);
                    if (detailLoaded && commentsManager != null) {
                        commentsManager.onNewContentArrived2();
                    }
                }
            });
        }

        /**
         * isShow is not read; the video view is made visible the first time it is found hidden.
         */
        @Override
        public void setLoading(boolean isShow) {
            if (binding.videoView.getVisibility() == View.GONE) {
                //避免多次设置
                binding.videoView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public TXCloudVideoView getPlayerView() {
            return binding.videoView;
        }

        /**
         * loggedIn follows whether a login bean was delivered.
         */
        @Override
        public void onLogin(LoginBean loginBean) {
            loggedIn = loginBean != null;
        }

        /**
         * Unlike addChatMsg, a barrage entry is added to the chat list directly.
         */
        @Override
        public void showBarrage(ChatMsgEntity entity) {
            if (entity != null) {
                messageAdapter.addMessage(entity);
                if (detailLoaded && commentsManager != null) {
                    commentsManager.onNewContentArrived2();
                }
            }
        }

        /**
         * Removes duplicates while keeping the first occurrence, then sorts ascending in place,
         * e.g. [30, 10, 30] becomes [10, 30]; the list is the one held by questionList, so it
         * stays sorted for later calls.
         */
        private void sortTriggerTimes(List<Long> triggerTimes) {
            if (EmptyUtil.isEmpty(triggerTimes)) {
                return;
            }
            LinkedHashSet<Long> times = new LinkedHashSet<>(triggerTimes.size());
            times.addAll(triggerTimes);
            triggerTimes.clear();
            triggerTimes.addAll(times);
            Collections.sort(triggerTimes);
        }

        /**
         * Drives the talk-guide bubble from playback time. Each call looks only at the first
         * trigger time after lastTriggerTime: if playback has reached it the bubble shows and
         * lastTriggerTime advances, and either way the loop stops. With times [10, 30] and 35 s
         * played, 10 fires on this call and 30 on the next. Once the user has commented nothing
         * more shows.
         */
        @Override
        public void setOnlineCount(long milliseconds) {
            if (milliseconds > 0) {
                // Playback time arrives in milliseconds and trigger times are compared in whole
                // seconds, e.g. 35900 ms gives 35.
                int seconds = (int) (milliseconds / 1000);//数据需要转换为秒
                if (questionList != null && !TextUtils.isEmpty(questionList.bubbleUrl)) {
                    if (!EmptyUtil.isEmpty(questionList.triggerTimes)) {
                        if (userSentComment) {
                            return;
                        }
                        List<Long> times = questionList.triggerTimes;
                        sortTriggerTimes(times);
                        for (int i = 0; i < times.size(); i++) {
                            Long time = times.get(i);
                            //跳过已经弹出过的时间点
                            if (lastTriggerTime >= time) {
                                continue;
                            }
                            if (seconds >= time) {
                                binding.liveContent.talkGuideLayout.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(binding.liveContent.getBubbleUrl())) {
                                    binding.liveContent.setBubbleUrl(questionList.bubbleUrl);
                                }
                                TalkGuideAnimationHelper.show(binding.liveContent.talkGuideLayout, getCurrentActivity(), "down");
                                lastTriggerTime = time;
                                new CommonBeseenTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                                        .setEventId("")
                                        .putParams("sceneId", sceneId)
                                        .putParams("groupId", groupId)
                                        .asyncCommit();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    //hideLoading
    public void hideLoading() {
        // UI-thread counterpart of showLoading.
        getCurrentActivity().runOnUiThread(() -> hideLoadingImpl());
    }

    private void hideLoadingImpl() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the event's network type to a tracking status: 2 and 5 give "3" and close the network
     * dialog, 3 and 4 give "1", 1 and 6 give "2" and show the one-time network dialog. After a
     * player network error the room is rejoined 2000 ms later for types 5 and 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkChangeEvent networkChange) {
        switch (networkChange.networkType) {
            case 2:
                TrackHelper.networkStatus = "3";
                if (stopDialog != null && stopDialog.isShowing()) {
                    stopDialog.dismiss();
                }
                break;
            case 3:
            case 4:
                TrackHelper.networkStatus = "1";
                break;
            case 1:
            case 6:
                TrackHelper.networkStatus = "2";
                showNetworkDialog();
                //连接断开需要重新进入直播间
                if (playInstance != null && playInstance.isNetError()) {
                    // In this branch only type 6 schedules the rejoin.
                    if (networkChange.networkType == 6) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playInstance.joinRoom(true, false);
                            }
                        }, 2000);
                    }

                }
                break;
            case 5:
                TrackHelper.networkStatus = "3";
                if (stopDialog != null && stopDialog.isShowing()) {
                    stopDialog.dismiss();
                }
                if (playInstance != null && playInstance.isNetError()) {
                    //网络恢复后重新加入直播间
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (playInstance != null) {
                                playInstance.joinRoom(true, false);
                            }
                        }
                    }, 2000);
                }
                break;
            default:
                break;
        }
    }

    public void onCouponInfo(LivePopCouponInfo couponInfo) {

    }

    /**
     * 直播结束
     *
     * @param pageName
     * @param anchorId
     */
    public void onLiveStopped(final String pageName, final String anchorId) {
        // sceneId is captured so that results arriving after a room switch are dropped instead of
        // finishing the new room.
        final String snapshotSceneId = sceneId;
        LiveSdkManager.getInstance().stopPlayStat(groupId, "" + ImSdkManager.getInstance().getUid(), sceneId, new GZLiveApiCallBack() {

            @Override
            public void onSuccess(Object obj) {
                onStatReceived((StopPlayStat) obj);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!TextUtils.equals(sceneId, snapshotSceneId)) {
                    //已经切换scene id
                    return;
                }
                ToastUtil.showAction("");
                // A failure for the same room shows a toast and closes the whole activity.
                getCurrentActivity().finish();
            }

            // Builds the finish statistics from the server result plus the room name and anchor
            // passed in, then shows the finish page.
            public void onStatReceived(StopPlayStat stat) {
                if (!TextUtils.equals(sceneId, snapshotSceneId)) {
                    //已经切换scene id
                    return;
                }
                LiveFinishPageBean pageBean = new LiveFinishPageBean();
                pageBean.setLiveTime(stat.getLiveTime());
                pageBean.setUserCount(stat.getUserCount());
                pageBean.setLiveRoomName(pageName);
                pageBean.setAnchorId(anchorId);
                showFinishPage(pageBean);
            }

        });
    }

    //回复，评论
    public boolean userSentComment = false;

    private void sendDefaultComment() {
        // Logged in and online, a ready player rejoins the room; otherwise the input dialog opens.
        if (requireLogin(UserService.LoginSourceConfig.LIVE_SEND_COMMENT)) {
            if (playInstance != null && playInstance.isReady) {
                playInstance.joinRoom(false, false);
            } else {
                showInputDialog();
            }
        }
    }

    /**
     * Sends the current guide text as a comment. If the text equals the default prompt, or the
     * room hides questions, the input dialog opens after 600 ms instead. Empty guide text sends
     * nothing; otherwise userSentComment is set even when no player exists.
     */
    private void sendQuickComment() {
        String content = binding == null || TextUtils.isEmpty(binding.liveContent.commentText.getText()) ? "" : binding.liveContent.commentText.getText().toString();
        String recommand = getResources2().getString(R.string.live_comment_default);
        if (!TextUtils.isEmpty(recommand)
                && (recommand.equals(content) || (detailModel != null && !detailModel.isShowQuestions()))) {
            ThreadManager.postDelayed(() -> showInputDialog(), 600);
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                    .putParams("groupId", groupId)
                    .putParams("sceneId", sceneId)
                    .asyncCommit();
            if (playInstance != null) {
                playInstance.chatHelper.sendMsg(playInstance.chatHelper.createTextMsg(content));
            }
            userSentComment = true;
        }
    }

    /**
     * Shows the question at questionIndex modulo the list size and then advances the index, so the
     * texts cycle: with 3 questions and index 4, position 1 is shown. An empty entry falls back to
     * the default prompt without the show tracking, and nothing changes when the room hides
     * questions.
     */
    private void showNextQuestion() {
        if (binding == null) {
            return;
        }
        if (questionList == null) {
            return;
        }
        List<String> pending = questionList.questions;
        if (EmptyUtil.isEmpty(pending)) {
            return;
        }
        int pos = questionIndex % pending.size();
        if (pos >= 0 && pos < pending.size()) {
            if (detailModel != null && !detailModel.isShowQuestions()) {
                //不显示
                return;
            }
            String content = pending.get(pos);
            if (TextUtils.isEmpty(content)) {
                //内容非法
                content = getResources2().getString(R.string.live_comment_default);
            } else {
                new CommonBeseenTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                        .putParams("groupId", groupId)
                        .putParams("sceneId", sceneId)
                        .asyncCommit();
            }
            binding.liveContent.commentText.setText(content);
            questionIndex++;
        }
    }

    /**
     * 切换到上一个或下一个直播间
     */
    public void switchRoom(LivePreNextModel model, boolean pre) {
        // Moves the fragment to a neighbouring room in place: ids come from preDetail when pre is
        // true, else nextDetail. The old player is stopped and released, room dialogs and fields
        // are dropped, view-model data is cleared, a new player starts, the room's requests are
        // sent again, and chat, notices, guide state and visibility are reset.
        if (model == null) {
            return;
        }
        groupId = (pre ? model.preDetail : model.nextDetail).groupId;
        sceneId = (pre ? model.preDetail : model.nextDetail).sceneId;
        if (playInstance != null) {
            playInstance.onStop();
            LiveVideoManager.getInstance().releaseLivePlay(false);
            playInstance = null;
        }
        // The old excitation group is destroyed here only when it has activity info; a new group
        // replaces it further down in every case.
        if (excitationGroup != null && excitationGroup.getActivityInfo() != null) {
            excitationGroup.destroy();
            excitationGroup.release();
            excitationGroup = null;
        }
        // A visible car dialog is closed; otherwise a pending car-list request is cancelled so its
        // result does not land in the new room.
        if (relateCarDialog != null && relateCarDialog.isShowing()) {
            relateCarDialog.dismiss();
        } else if (carListPending) {
            relatedCarsViewModel.cancelRelatedCarsRequest();
        }
        relateCarDialog = null;
        popAnchorDialog = null;
        anchorInfo = null;
        popCarInfo = null;
        detailModel = null;
        relatedCarsViewModel.clear();
        requestingPreNext = false;
        canShowVote = true;
        // A new player is started for the new ids.
        playInstance = LiveVideoManager.getInstance().startLivePlay(uiView, groupId, sceneId);
        // When not logged in the room is joined; otherwise the neighbour's play URL is played
        // directly.
        if (!loggedIn) {
            playInstance.joinRoom(true, false);
        } else {
            playInstance.play((pre ? model.preDetail : model.nextDetail).playUrl);
        }
        binding.liveContent.bottomCarInfoLl.setVisibility(View.GONE);
        binding.titleBar.anchorLayout.setAnchor((LiveAnchorInfo) null);
        relatedCarsViewModel.requestRelatedCars(sceneId, groupId);
        carListPending = true;
        relatedCarsViewModel.requestCarListPage(groupId, sceneId, "10", "");
        excitationGroup = new LiveExcitationGroup(this, binding.liveContent, sceneId, groupId);
        preNextModel = null;
        // Stops the old question rotation; the question-list observer starts it again for the new
        // room.
        handler.removeMessages(switchMsgWhat);
        binding.liveContent.commentText.setText(null);
        loadingLiveData.setValue(false);
        // Both the adapter's list and chatMessages are cleared before the adapter is notified.
        messageAdapter.getMessages().clear();
        if (chatMessages != null) {
            chatMessages.clear();
        }
        messageAdapter.notifyDataSetChanged();
        showLoading();
        handler.removeMessages(voteMsgWhat);
        binding.liveContent.noticeView.clearAnimation();
        binding.liveContent.noticeView.setText("");
        binding.liveContent.noticeView.setVisibility(View.GONE);
        binding.liveContent.couponTipLayout.couponTipRoot.setVisibility(View.GONE);
        // Builds a new like helper for the new sceneId.
        setupLikeView();
        if (commentsManager != null) {
            commentsManager.switchRoom(groupId, sceneId);
        }
        finishRequested = false;
        playedTime = 0L;
        lastTriggerTime = 0L;
        binding.liveContent.talkGuideLayout.setVisibility(View.GONE);
        binding.titleBar.chatIconLayout.setVisibility(View.GONE);
        binding.liveContent.bottomContainer.setVisibility(View.VISIBLE);
        binding.titleBar.titleContent.setVisibility(View.VISIBLE);
        updateFloatView();
    }

    /**
     * 使用新的参数重新加载直播间
     */
    public void reloadRoom(Bundle bundle) {
        // Reloads with new arguments: a missing id keeps its current value, and a missing source
        // becomes empty. Only a changed sceneId resets per-room data and releases the managed
        // player; in every case the status sub-pages and chat are cleared, the player is restarted
        // or recreated, and the room is joined again.
        if (playInstance != null) {
            playInstance.prepareSwitch();
        }
        requestingPreNext = false;
        if (bundle != null) {
            String oldSceneId = sceneId;
            groupId = bundle.getString("groupId") == null ? groupId : bundle.getString("groupId");
            sceneId = bundle.getString("sceneId") == null ? sceneId : bundle.getString("sceneId");
            source = bundle.getString("source") == null ? "" : bundle.getString("source");
            updateFloatView();
            if (!TextUtils.equals(sceneId, oldSceneId)) {
                if (relateCarDialog != null) {
                    relateCarDialog.updateRoom(sceneId, groupId);
                }
                relatedCarsViewModel.setRelatedCarListModel((LiveRelatedCarListModel) null);
                relateCarDialog = null;
                popAnchorDialog = null;
                anchorInfo = null;
                popCarInfo = null;
                if (binding.liveContent.bottomCarInfoLl.isShown()) {
                    binding.liveContent.bottomCarInfoLl.setVisibility(View.GONE);
                }
                relatedCarsViewModel.requestRelatedCars(sceneId, groupId);
                carListPending = true;
                relatedCarsViewModel.requestCarListPage(groupId, sceneId, "10", "");
                if (excitationGroup != null) {
                    excitationGroup.updateRoom(sceneId, groupId);
                }
                if (LiveVideoManager.getInstance().getLivePlayInstance() != null) {
                    LiveVideoManager.getInstance().releaseLivePlay(false);
                    playInstance = null;
                }
                playedTime = 0L;
                lastTriggerTime = 0L;
                binding.liveContent.talkGuideLayout.setVisibility(View.GONE);
                binding.titleBar.chatIconLayout.setVisibility(View.GONE);
            }
        }
        if (finishFragment != null) {
            removeSubFragment(finishFragment);
            finishFragment = null;
        }
        if (appointmentFragment != null) {
            removeSubFragment(appointmentFragment);
            appointmentFragment = null;
        }
        messageAdapter.getMessages().clear();
        if (chatMessages != null) {
            chatMessages.clear();
        }
        messageAdapter.notifyDataSetChanged();
        // A player kept for the same scene is restarted; a released or missing one is recreated.
        if (playInstance == null) {
            playInstance = LiveVideoManager.getInstance().startLivePlay(uiView, groupId, sceneId);
        } else {
            playInstance.restart();
        }
        playInstance.joinRoom(true, false);
        if (relatedCarsViewModel != null) {
            relatedCarsViewModel.requestRelatedCars(sceneId, groupId);
        }
        finishRequested = false;
        if (commentsManager != null) {
            commentsManager.switchRoom(groupId, sceneId);
        }
    }

    /**
     * Slides the tip in; once the slide ends it waits delay ms, then another 1000 ms in
     * hideTipDelayed, then fades the view out and hides it. With delay 4000 the tip stays about 5
     * s after it appears.
     */
    private void showTipAnimation(String text, View container, TextView textView, int delay) {
        Animation animation = AnimationUtils.loadAnimation(getCurrentActivity().getApplicationContext(), R.anim.anim_left_into);
        container.startAnimation(animation);
        container.setVisibility(View.VISIBLE);
        textView.setText(text);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation endAnimation) {
                endAnimation.cancel();
                ThreadManager.postDelayed(() -> hideTipDelayed(container), delay);
            }

            @Override
            public void onAnimationRepeat(Animation repeatAnimation) {
            }

            @Override
            public void onAnimationStart(Animation startAnimation) {
            }
        });
    }

    /**
     * Adds the second, fixed 1000 ms wait before the fade starts.
     */
    private void hideTipDelayed(View view) {
        ThreadManager.postDelayed(() -> hideTip(view), 1000);
    }

    /**
     * The view is hidden only when the fade animation ends.
     */
    private void hideTip(View view) {
        Animation animation = AnimationUtils.loadAnimation(getCurrentActivity().getApplicationContext(), R.anim.alpha_im_hook_iv_close);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation endAnimation) {
                view.setVisibility(View.GONE);
                endAnimation.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation repeatAnimation) {
            }

            @Override
            public void onAnimationStart(Animation startAnimation) {
            }
        });
    }

    /**
     * 发送优惠券控制消息
     */
    public void sendCouponMessage(String content, String linkUrl) {
        // Broadcasts a coupon control message of type "1002" to the room, with channel 3001, the
        // room ids and the app version. Empty content sends nothing, and the send result is not
        // handled.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        LiveCouponModel model = new LiveCouponModel();
        LiveCouponModel.CouponExtraBean bean = new LiveCouponModel.CouponExtraBean();
        model.setChannel_id("3001");
        model.setGroup_id(groupId);
        model.setScene_id(sceneId);
        model.setScene("live_coupon");
        model.setPlatform("android");
        model.setVersion_code(String.valueOf(PackageUtil.getVersionCode()));
        model.setVersion_name(PackageUtil.getVersionName());
        bean.setAction("coupon");
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            if (content.contains("") && content.length() > 7) {
                content = content.substring(6);
            }
            String phone = Common.getInstance().getService(UserService.class).getUserInfo().phone;
            // For a logged-in user, the last four characters of the phone are put in front of the
            // content, e.g. a number ending in 5678 gives "5678 " plus the content.
            String phoneTail = phone.substring(phone.length() - 4);
            if (!TextUtils.isEmpty(phoneTail)) {
                content = "" + phoneTail + " " + content;
            }
        }
        bean.setContent(content);
        bean.setLinkUrl(linkUrl);
        model.setExtras(bean);
        LiveSdkManager.getInstance().sendCtrlType(sceneId, JSON.toJSONString(model), "1002",
                new RemoteApiCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(Object obj) {
                    }
                });
    }

    /**
     * 发送投票控制消息
     */
    private void sendVoteMessage(String content, String contentTag) {
        // Same control-message shape as the coupon message, with scene live_vote and action vote;
        // content and tag come from the caller and nothing is put in front of the content.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        LiveVoteModel model = new LiveVoteModel();
        LiveVoteModel.VoteExtraBean bean = new LiveVoteModel.VoteExtraBean();
        model.setChannelId("3001");
        model.setGroupId(groupId);
        model.setSceneId(sceneId);
        model.setScene("live_vote");
        model.setPlatform("android");
        model.setVersionCode(String.valueOf(PackageUtil.getVersionCode()));
        model.setVersionName(PackageUtil.getVersionName());
        bean.setAction("vote");
        bean.setContent(content);
        bean.setContentTag(contentTag);
        model.setExtras(bean);
        LiveSdkManager.getInstance().sendCtrlType(sceneId, JSON.toJSONString(model), "1002",
                new RemoteApiCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(Object obj) {
                    }
                });
    }

    /**
     * Puts the pinned notice (type 1003) at the head of chatMessages and the comment notice with
     * its button text in ext1 (type 1004) at the tail, then hands the whole list to the adapter.
     * The comment notice needs both its text and its button text.
     */
    private void addNoticeMessages(LiveVideoDetailModel model) {
        if (model == null) {
            return;
        }
        ChatMsgEntity entity = new ChatMsgEntity();
        if (!TextUtils.isEmpty(model.mNotice)) {
            entity.setContent(model.mNotice);
            entity.setMsgType(1003);
            chatMessages.add(0, entity);
        }
        if (!TextUtils.isEmpty(model.commentNotice) && !TextUtils.isEmpty(model.commentNoticeBtn)) {
            ChatMsgEntity noticeEntity = new ChatMsgEntity();
            noticeEntity.setContent(model.commentNotice);
            noticeEntity.setExt1(model.commentNoticeBtn);
            noticeEntity.setMsgType(1004);
            chatMessages.add(noticeEntity);
        }
        messageAdapter.setMessages(chatMessages);
    }

    /**
     * Drops stop messages for another scene, but only when both scene ids are known. Otherwise it
     * fills a finish bean from the message, marks the player finished and shows the finish page.
     * The player is stopped after the try block, so a parse exception still stops it, while the
     * other-scene return skips that.
     */
    private void handleStopLive(String content) {
        try {
            StopLiveBean bean = JSON.parseObject(content, StopLiveBean.class);
            if (bean != null && !TextUtils.isEmpty(sceneId) && !TextUtils.equals("" + bean.getSceneId(), sceneId)) {
                return;
            }
            if (bean != null && bean.getUserCount() > 0) {
                updateUserCount(bean.getUserCount());
            }
            LiveFinishPageBean pageBean = new LiveFinishPageBean();
            if (bean != null) {
                pageBean.setLiveTime(bean.getLiveTime());
                pageBean.setUserCount(bean.getUserCount());
            }
            // The room name shown on the finish page is read from the anchor header, with an empty
            // fallback.
            pageBean.setLiveRoomName(binding != null && binding.titleBar != null && binding.titleBar.anchorLayout.liveName != null
                    ? binding.titleBar.anchorLayout.liveName.getText().toString() : "");
            if (playInstance != null) {
                playInstance.markFinished();
            }
            showFinishPage(pageBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (playInstance != null && playInstance.getLiveRoom() != null) {
            playInstance.getLiveRoom().stopPlayer();
        }
    }

    /**
     * The count only moves up: the value parsed from thumbsUpFreq replaces the helper's atomic
     * counter and the view only when larger, e.g. 120 over 100 applies and 90 does not. A JSON
     * error counts as 0 and is ignored.
     */
    private void handleLikeMessage(ChatMsgEntity entity) {
        if (entity.getMsgType() == 22 && !TextUtils.isEmpty(entity.getContent())) {
            if (TextUtils.isEmpty(entity.getContent())) {
                return;
            }
            int count;
            try {
                count = Integer.valueOf(new JSONObject(entity.getContent()).optString("thumbsUpFreq"));
            } catch (JSONException e) {
                e.printStackTrace();
                count = 0;
            }
            if (count > flutteringHelper.getLikeCount().get()) {
                flutteringHelper.getLikeCount().getAndSet(count);
                binding.liveContent.likeView.setLikeCount(count);
            }
        }
    }

    /**
     * Parses a control message. live_deposit goes straight to handlePayNotice with the raw extras
     * string; scenes outside the accepted list are dropped, and messages for another group or
     * scene are dropped when both ids are present. The rest passes scene, the extras action and
     * the extras JSON text to handleCtrlCommand; after a parse error action stays null, so nothing
     * is dispatched.
     */
    private void handleSceneCommand(String content) {
        String action = null;
        String scene = null;
        String extras;
        try {
            JSONObject json = new JSONObject(content);
            json.optString("channel_id");
            json.optString("version_name");
            json.optString("version_code");
            scene = json.optString("scene");
            json.optString("command");
            String commandGroupId = json.optString("group_id");
            String commandSceneId = json.optString("scene_id");
            if (TextUtils.equals("live_deposit", scene)) {
                handlePayNotice(scene, json.optString("extras"));
                return;
            }
            if (!TextUtils.equals("", scene) && !TextUtils.equals("live_coupon", scene)
                    && !TextUtils.equals("live_notice", scene) && !TextUtils.equals("live_vote", scene)
                    && !TextUtils.equals("live_deposit", scene) && !TextUtils.equals("live_remark", scene)
                    && !TextUtils.equals("live_wx_code", scene)) {
                return;
            }
            if (!TextUtils.isEmpty(commandGroupId) && !TextUtils.isEmpty(commandSceneId)
                    && (!TextUtils.equals(sceneId, commandSceneId) || !TextUtils.equals(groupId, commandGroupId))) {
                return;
            }
            JSONObject extrasJson = json.optJSONObject("extras");
            if (extrasJson != null) {
                action = extrasJson.optString("action");
                extras = extrasJson.toString();
            } else {
                extras = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            extras = content;
        }
        if (!TextUtils.isEmpty(scene) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(extras)) {
            handleCtrlCommand(scene, action, extras, content);
        }
    }

    /**
     * Acts on scene and action pairs. The first two branches handle car commands: top sets or
     * requests a top car, and add requests the listed cars as one comma-joined id string.
     * live_coupon shows the coupon dialog or tip, live_notice shows a notice, live_vote and
     * live_remark add chat entries, and live_wx_code shows the anchor QR dialog.
     */
    public void handleCtrlCommand(String scene, String action, String extras, String rawContent) {
        if (TextUtils.equals(scene, "") && TextUtils.equals(action, "top")) {
            this.popCarInfo = JSON.parseObject(extras, LivePopCarInfo.class);
            if (this.popCarInfo == null) {
                return;
            }
            List<LiveRelatedCarListModel.RelativeLiveCar> relatedCars = relatedCarsViewModel.relatedCars;
            if (!EmptyUtil.isEmpty(relatedCars)) {
                for (int i = 0; i < relatedCars.size(); i++) {
                    LiveRelatedCarListModel.RelativeLiveCar car = relatedCars.get(i);
                    // The top car takes its price text from the matching related car, if one is
                    // listed.
                    if (TextUtils.equals(this.popCarInfo.car_id, String.valueOf(car.clueId))) {
                        this.popCarInfo.car_price = car.priceText;
                        break;
                    }
                }
            }
            if (relatedCarsViewModel != null) {
                if (popCarInfo != null) {
                    // operate 0 marks the car as top in the view model; operate 1 asks the server
                    // for it.
                    if (popCarInfo.operate == 0) {
                        relatedCarsViewModel.setTopCar(popCarInfo.car_id);
                    } else if (popCarInfo.operate == 1) {
                        relatedCarsViewModel.requestTopCar(sceneId, groupId, popCarInfo.car_id);
                    }
                }
            }
        } else if (TextUtils.equals(scene, "") && TextUtils.equals(action, "add")) {
            LivePopCarInfo info = JSON.parseObject(extras, LivePopCarInfo.class);
            if (info == null || info.cars == null || info.cars.size() < 1) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            // Ids are joined with commas and a null car still gets its comma, e.g. cars 11, null,
            // 13 give "11,,13".
            for (int i = 0; i < info.cars.size(); i++) {
                LivePopCarInfo car = info.cars.get(i);
                if (car != null) {
                    builder.append(car.car_id);
                }
                if (i < info.cars.size() - 1) {
                    builder.append(",");
                }
            }
            relatedCarsViewModel.requestAddCars(sceneId, groupId, builder.toString());
        } else if (TextUtils.equals(scene, "live_coupon")) {
            if (TextUtils.equals(action, "grab_coupon")) {
                // Not shown over an added finish page or a visible appointment page.
                if (finishFragment != null && finishFragment.isAdded()) {
                    return;
                }
                if (appointmentFragment != null && appointmentFragment.isVisible()) {
                    return;
                }
                boolean dismissed = false;
                if (inputDialog != null && inputDialog.isShowing()) {
                    inputDialog.dismiss();
                    dismissed = true;
                }
                if (relateCarDialog != null && relateCarDialog.isShowing()) {
                    relateCarDialog.dismiss();
                    dismissed = true;
                }
                LivePopCouponInfo info = JSON.parseObject(extras, LivePopCouponInfo.class);
                if (couponDialog != null && couponDialog.isShowing()) {
                    couponDialog.dismissDialog(false);
                    dismissed = true;
                }
                // If any dialog had to close, the coupon dialog opens 500 ms later instead of now.
                if (dismissed) {
                    //等待其他弹框关闭后再弹出
                    handler.postDelayed(() -> showCouponDialog(info), 500);
                    return;
                }
                couponDialog = new LiveCouponDialog((LiveVideoActivity) getCurrentActivity(), groupId, sceneId, relateItemListener);
                couponDialog.showCoupon(info);
            } else if (action.equals("coupon")) {
                try {
                    // The coupon model is parsed from the whole raw message, not the extras
                    // string, and is kept for the get-coupon button even when the tip is not
                    // shown.
                    couponModel = JSON.parseObject(rawContent, LiveCouponModel.class);
                    // The tip shows only when neither the car pop nor the coupon tip is already
                    // visible, and stays 4000 ms plus the 1000 ms hide delay.
                    if (couponModel != null && couponModel.extras != null && !TextUtils.isEmpty(couponModel.extras.content)
                            && !binding.liveContent.carPopLayout.layoutRoot.isShown()
                            && !binding.liveContent.couponTipLayout.couponTipRoot.isShown()) {
                        binding.liveContent.carPopLayout.layoutRoot.setVisibility(View.GONE);
                        showTipAnimation(couponModel.extras.content, binding.liveContent.couponTipLayout.couponTipRoot,
                                binding.liveContent.couponTipLayout.getCouponTv, 4000);
                        new CommonBeseenTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                                .putParams("sceneId", sceneId)
                                .putParams("groupId", groupId)
                                .asyncCommit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(scene, "live_notice") && TextUtils.equals(action, "show")) {
            LiveNoticeInfo info = JSON.parseObject(extras, LiveNoticeInfo.class);
            if (info != null && !TextUtils.isEmpty(info.content)) {
                binding.liveContent.noticeView.showNotice(info.content);
                new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName).setEventId("")
                        .putParams("sceneId", sceneId)
                        .putParams("groupId", groupId)
                        .putParams("message", info.content)
                        .asyncCommit();
            }
        } else if (TextUtils.equals(scene, "live_vote")) {
            if (TextUtils.equals(action, "vote")) {
                try {
                    JSONObject json = new JSONObject(extras);
                    String voteDes = json.optString("vote_des");
                    String voteTag = json.optString("vote_tag");
                    ChatMsgEntity entity = new ChatMsgEntity();
                    if (!TextUtils.isEmpty(voteDes)) {
                        entity.setContent(voteDes);
                    }
                    if (!TextUtils.isEmpty(voteTag)) {
                        entity.setExt1(voteTag);
                    }
                    // Vote entries use type 1006, with the description as content and the tag in
                    // ext1.
                    entity.setMsgType(1006);
                    messageAdapter.addMessage(entity);
                    if (detailLoaded && commentsManager != null) {
                        commentsManager.onNewContentArrived2();
                    }
                } catch (JSONException e) {
                    DLog.d("LiveVideoFragment", e.getMessage());
                }
            }
        } else if (TextUtils.equals(scene, "live_remark")) {
            if (TextUtils.equals(action, "showRemark")) {
                try {
                    JSONObject json = new JSONObject(extras);
                    String remark = json.optString("remark");
                    String userName = json.optString("user_name");
                    ChatMsgEntity entity = new ChatMsgEntity();
                    entity.setSenderName(userName);
                    // A remark with empty text adds nothing to the chat.
                    if (!TextUtils.isEmpty(remark)) {
                        entity.setContent(remark);
                        messageAdapter.addMessage(entity);
                        if (detailLoaded && commentsManager != null) {
                            commentsManager.onNewContentArrived2();
                        }
                    }
                } catch (JSONException e) {
                    DLog.d("LiveVideoFragment", e.getMessage());
                }
            }
        } else if (TextUtils.equals(scene, "live_wx_code") && TextUtils.equals(action, "show_wx_code") && anchorInfo != null) {
            // Shows the QR dialog without subscribing, and only when anchorInfo is set.
            showAnchorQrDialog(false);
        }
    }

    private void showCouponDialog(LivePopCouponInfo info) {
        couponDialog = new LiveCouponDialog((LiveVideoActivity) getCurrentActivity(), groupId, sceneId, relateItemListener);
        couponDialog.showCoupon(info);
    }

    /**
     * Parses the deposit notice. The model is stored as payNoticeInfo even when its action is not
     * showDeposit, so the congratulate button and requestPayNotice use the latest one. showDeposit
     * also shows the notice view and adds a type-1007 chat line with the remark.
     */
    private void handlePayNotice(String scene, String extras) {
        if (!TextUtils.isEmpty(scene) && extras != null) {
            PayNoticeInfoModel model = JSON.parseObject(extras, PayNoticeInfoModel.class);
            if (paySuccessManager != null && model != null) {
                payNoticeInfo = model;
                if ("showDeposit".equals(model.action)) {
                    paySuccessManager.showPayNotice(fillPayNotice(model));
                    ChatMsgEntity entity = new ChatMsgEntity();
                    entity.setContent(model.remark);
                    entity.setMsgType(1007);
                    if (messageAdapter != null) {
                        messageAdapter.addMessage(entity);
                        if (detailLoaded) {
                            if (commentsManager != null) {
                                commentsManager.onNewContentArrived2();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the page type, class, room ids and current playStatus into the same model object and
     * returns it.
     */
    private PayNoticeInfoModel fillPayNotice(PayNoticeInfoModel model) {
        model.mPageType = PageType.LIVE;
        model.mClazz = getClass();
        model.mSceneId = sceneId;
        model.mGroupId = groupId;
        model.mPlayStatus = String.valueOf(playStatus);
        return model;
    }

    /**
     * Updates the audience count from an enter-room message for the current scene; a parse failure
     * is caught and printed.
     */
    private void handleEnterRoom(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            EnterSceneBean bean = JSON.parseObject(content, EnterSceneBean.class);
            if (bean != null && !TextUtils.isEmpty(sceneId) && !TextUtils.equals("" + bean.getSceneId(), sceneId)) {
                return;
            }
            if (bean != null && bean.getUserCount() > 0) {
                updateUserCount(bean.getUserCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A start message removes a visible appointment page even without content, then starts the
     * excitation group once and requests its activity when none is loaded.
     */
    private void handleStartMessage(String content) {
        if (appointmentFragment != null && appointmentFragment.isVisible()) {
            removeSubFragment(appointmentFragment);
            appointmentFragment = null;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            if (excitationGroup != null && !excitationGroup.started) {
                excitationGroup.start();
                if (excitationGroup.getActivityInfo() == null) {
                    excitationGroup.requestActivity(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleEnterScene(ChatMsgEntity entity) {
        // Returns early while the car pop detail is shown, so the count is not updated then.
        if (binding.liveContent.carPopLayout.layoutDetail.isShown()) {
            return;
        }
        try {
            if (binding != null && binding.liveContent != null && binding.liveContent.carPopLayout != null
                    && !binding.liveContent.carPopLayout.layoutRoot.isShown()
                    && !binding.liveContent.couponTipLayout.couponTipRoot.isShown()) {
                binding.liveContent.couponTipLayout.couponTipRoot.setVisibility(View.GONE);
            }
            // Only a message for the current scene, or any scene while sceneId is empty, changes
            // the count.
            EnterSceneBean bean = JSON.parseObject(entity.getContent(), EnterSceneBean.class);
            if (bean != null && !TextUtils.isEmpty(sceneId) && !TextUtils.equals("" + bean.getSceneId(), sceneId)) {
                return;
            }
            if (bean != null && bean.getUserCount() > 0) {
                updateUserCount(bean.getUserCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Animation createAnimation() {
        if ("".equals(Build.MODEL)
                || "".equals(Build.MODEL)) {
            return null;
        }
        return super.createAnimation();
    }

    /**
     * Returns the stored definition, or 1 while no tag has been set.
     */
    public int getDefinitionTag() {
        if (binding.titleBar.switchDefinition.getTag(R.string.key_switch_definition) == null) {
            return 1;
        }
        return (Integer) binding.titleBar.switchDefinition.getTag(R.string.key_switch_definition);
    }

    /**
     * True only for the exact native_car_detail source.
     */
    private boolean isFromCarDetail() {
        return !TextUtils.isEmpty(source) && TextUtils.equals(source, "native_car_detail");
    }

    /**
     * Horizontal flings toggle the overlay controls: right to left hides them and left to right
     * shows them again. Both the travel and the horizontal speed must exceed 45 dp converted to
     * pixels, e.g. 135 px at density 3.
     */
    private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int DEFAULT_THRESHOLD = 45;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            //右到左
            int threshold = ScreenUtil.dip2px(getCurrentActivity(), DEFAULT_THRESHOLD);
            if (e1 != null && e2 != null && e1.getX() - e2.getX() > threshold) {
                if (Math.abs(velocityX) > threshold) {
                    binding.liveContent.bottomContainer.setVisibility(View.GONE);
                    binding.titleBar.titleContent.setVisibility(View.INVISIBLE);
                    binding.titleBar.smallPicIv.setVisibility(View.INVISIBLE);
                    if (paySuccessManager != null) {
                        paySuccessManager.hideContainer();
                    }
                    // The left-to-right test below is skipped after a hide.
                    return false;
                }
            }
            //左到右
            if (e1 != null && e2 != null && e2.getX() - e1.getX() > threshold) {
                // Showing the title again also re-checks whether the floating-window button should
                // appear.
                if (Math.abs(velocityX) > threshold) {
                    binding.liveContent.bottomContainer.setVisibility(View.VISIBLE);
                    binding.titleBar.titleContent.setVisibility(View.VISIBLE);
                    updateFloatView();
                    if (paySuccessManager != null) {
                        paySuccessManager.showContainer();
                    }
                }
            }
            return false;
        }
    }

    /**
     * Click tracking for the current car's clue; nothing is sent without a current car.
     */
    private void trackClueClick(String pos) {
        if (currentCar == null) {
            return;
        }
        new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                .setEventId(pos)
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .putParams("clueId", String.valueOf(currentCar.clueId))
                .asyncCommit();
    }

    /**
     * Show tracking for the current car's clue; nothing is sent without a current car.
     */
    private void trackClueShow(String pos) {
        if (currentCar == null) {
            return;
        }
        new CommonBeseenTrack(PageType.LIVE, LiveVideoFragment.class).setPage(trackPageName)
                .setEventId(pos)
                .putParams("clueId", String.valueOf(currentCar.clueId))
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .asyncCommit();
    }

    /**
     * First car in list order with a positive clue id, as text, e.g. ids [0, 42, 7] give "42";
     * empty when there is none.
     */
    private String getFirstClueId() {
        String carId = "";
        if (relatedCarsViewModel != null && !EmptyUtil.isEmpty(relatedCarsViewModel.relatedCars)) {
            for (LiveRelatedCarListModel.RelativeLiveCar car : relatedCarsViewModel.relatedCars) {
                if (car != null) {
                    if (car.clueId > 0) {
                        carId = "" + car.clueId;
                        break;
                    }
                }
            }
        }
        return carId;
    }

    /**
     * False while overlayView is null.
     */
    public boolean isOverlayVisible() {
        return overlayView != null && overlayView.getVisibility() == View.VISIBLE;
    }

    /**
     * Callbacks shared by the car and coupon dialogs: car actions send vote messages, logins park
     * their transfer info here, and touching the list cancels a pending automatic close.
     */
    LiveRelateCarDialog.RelateItemClickListener relateItemListener = new LiveRelateCarDialog.RelateItemClickListener() {
        @Override
        public void onCarAction(int operate, String carId, String pos) {
            sendVoteMessage(pos, carId);
        }

        @Override
        public void onCarClicked(LiveRelatedCarListModel.RelativeLiveCar car) {

        }

        @Override
        public void onLoginTransfer(LiveLoginTransferInfo info) {
            loginTransferInfo = info;
        }

        @Override
        public LivePopCarInfo getTopCarInfo() {
            return popCarInfo;
        }

        @Override
        public LiveRelatedCarsViewModel getViewModel() {
            return relatedCarsViewModel;
        }

        @Override
        public SafeFragment getFragment() {
            return LiveVideoFragment.this;
        }

        @Override
        public void onListTouched() {
            handler.removeMessages(voteMsgWhat);
        }
    };

    /**
     * Guard for requestPayNotice; true while no car-remark request is in flight.
     */
    private boolean canRequestPayNotice = true;

}
