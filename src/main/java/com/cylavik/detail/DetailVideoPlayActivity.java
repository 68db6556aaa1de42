/*
 * Shows one car video with its time segments, inside a BaseUiFragment. onViewCreatedImpl sets up
 * the player listener and the segment grid, then asks DetailVideoPlayViewModel for the video, and
 * bindData's observers hand the result to displayUI. displayUI fills the binding from the first
 * car entry and starts the player. Player callbacks then drive the page: onProgressChanged counts
 * whole seconds watched into mPlayTotalTime and stops at the selected segment's end second. At
 * that point it shows the segment-end panel, an end ad or the whole-video end panel. Coupon, like,
 * consult, appointment, question and call-video actions that need a user first start a login with
 * a LoginSourceConfig code, and onEventMainThread replays the action when the LoginEvent with that
 * code arrives. Nearly every exposure and click also commits a statistics track.
 */
package com.cylavik.detail;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.videoplayer.listener.AdPlayerListener;
import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.detail.view.GetCouponSuccessDialog;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.event.ScreenOrentationChangeEvent;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.CouponModel;
import com.oblalor.android.network.model.DetailVideoCarModel;
import com.oblalor.android.network.model.DetailVideoUserLikeModel;
import com.oblalor.android.network.model.detail.ServiceCallVideoModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.DetailVideoCallVideoClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.detail_video.AddLikeClickTrack;
import com.oblalor.android.statistic.track.detail_video.AppointmentSeeCarTrack;
import com.oblalor.android.statistic.track.detail_video.CallBackBeseenTrack;
import com.oblalor.android.statistic.track.detail_video.CallBackClickTrack;
import com.oblalor.android.statistic.track.detail_video.CustomerServiceClickTrack;
import com.oblalor.android.statistic.track.detail_video.GetCouponTrack;
import com.oblalor.android.statistic.track.detail_video.NewAppointmentSeeCarTrack;
import com.oblalor.android.statistic.track.detail_video.NewCustomerServiceClickTrack;
import com.oblalor.android.statistic.track.detail_video.PhoneTrafficHintBeseenTrack;
import com.oblalor.android.statistic.track.detail_video.PhoneTrafficHintClickTrack;
import com.oblalor.android.statistic.track.detail_video.PlayFilterVideoAreaShowTrack;
import com.oblalor.android.statistic.track.detail_video.PlayFilterVideoClickTrack;
import com.oblalor.android.statistic.track.detail_video.PlayVideoTimeTrack;
import com.oblalor.android.statistic.track.detail_video.ShareClickTrack;
import com.oblalor.android.statistic.track.detail_video.VideoCommentSubmitCLickTrack;
import com.oblalor.android.statistic.track.detail_video.VideoCommentTrack;
import com.oblalor.android.statistic.track.detail_video.VideoPlayClickTrack;
import com.oblalor.android.utils.AsyncImageLoader;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.adapter.SpaceItemDecoration;
import com.cylavik.detail.databinding.ActivityDetailVideoPlayerLayoutBinding;
import com.cylavik.detail.databinding.ItemDetailVideoListBinding;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.detail.view.VideoCarQuestionDialog;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.detail.viewmodel.DetailVideoPlayViewModel;
import com.cylavik.framework.core.service.AppointmentService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.service.SocializeService;
import com.cylavik.optimus.adapter.ARouterUtils;
import com.cylavik.statistic.StatisticTrack;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.NotchScreenUtils;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets its lifecycle through the BaseUiFragment *Impl hooks and routes every layout click through
 * onClickImpl by view id, since initPlayVideo registers it as the binding's click handler. It is
 * also the SubmitQuestionListener for the question dialogs it creates.
 */
public class DetailVideoPlayActivity extends BaseUiFragment implements View.OnClickListener, VideoCarQuestionDialog.SubmitQuestionListener {

    /**
     * Never assigned here; every track sends it as the "type" parameter, so it must be set before
     * onViewCreatedImpl runs. ARouterUtils.inject in onCreateViewImpl is the only setup step here
     * that touches these public fields.
     */
    public int mType;

    /**
     * Passed to loadVideo, used as the player tag and put on most tracks. Like, coupon and
     * question requests use mVideoCarModel.mVideoId from the response instead.
     */
    public String mVideoId;

    /**
     * Key used to fetch mDetailsModel from CarDetailModelHolder in onViewCreatedImpl.
     */
    public int mDetailHashCode;

    /**
     * If the holder returns null, loadVideo is never sent and the loading view stays up;
     * showError's retry has the same guard. onClickCallVideo and the call-video login branch call
     * generateCarBundle on it.
     */
    public CarDetailsModel mDetailsModel;//详情数据

    /**
     * On Wi-Fi this flag is passed straight to setVideo. On other networks the video is always set
     * not playing, and this flag only decides whether the mobile-data dialog appears.
     */
    public boolean mAutoPlay;

    private static final String VIDEO_ID_KEY = "videoId";
    private static final String FULL_SCREEN_KEY = "isFullScreen";

    /**
     * Upper bound in seconds for mPlayTotalTime in uploadPlayTimeTrack. A total of 1800 or more
     * returns before the upload and before the reset to zero.
     */
    private static final long MAX_TIME = 1800; //单次播放视频最大时长

    private ActivityDetailVideoPlayerLayoutBinding mDataBinding;

    /**
     * The last successful response. mVideoCarModel below is its first videoCarModels entry and
     * supplies the clue, city, share and ad data that most actions need. Many handlers return
     * early while mVideoCarModel is null.
     */
    private DetailVideoCarModel mDetailVideoCarModel;
    private ServiceCallVideoModel mServiceCallVideoModel;
    private DetailVideoCarModel.VideoCarModel mVideoCarModel;


    /**
     * Both full-screen fields are only written in onFullScreenChanged. The string form, "1" or
     * "0", goes on the end-panel and click tracks as isFullScreen.
     */
    private boolean mIsFullScreen;//是否是全屏
    private String mIsFullScreenStr = "0";//是否是全屏

    /**
     * Like state is changed locally before the server call in addLike. mCount starts from
     * mVideoCarModel.mLikes when displayUI runs.
     */
    private boolean mIsLike; // 点赞标识
    private int mCount; // 点赞数量
    /**
     * Track position handed to chatClick. Each consult click sets it before
     * goContactCustomerService, so a chat opened after login uses the position of the last consult
     * click.
     */
    private String mConsultPos; // 咨询位置

    private DetailVideoPlayViewModel mDetailVideoPlayViewModel;
    private CarDetailViewModel mCarDetailViewModel;

    /**
     * Holds the newest question dialog, so the commit observer can dismiss it once the server
     * reports success.
     */
    private VideoCarQuestionDialog mVideoCarQuestionDialog;

    private SingleTypeAdapter<DetailVideoCarModel.VideoDetailList> singleTypeAdapter;

    /**
     * Segments of one video, each with mStartTime and mEndTime in whole seconds. Index 0 gets
     * special handling: it spans the full grid width, and reaching its end shows the whole-video
     * end panel or the end ad. The list is final and displayUI refills it in place, so the adapter
     * and every index lookup share one instance.
     */
    private final List<DetailVideoCarModel.VideoDetailList> mVideoDetailLists = new ArrayList<>(); // 视频分片的数据
    /**
     * Selected segment index. It picks the highlighted grid item and the mEndTime that
     * onProgressChanged compares against.
     */
    private int mSelectPosition = 0; //记录点击位置
    /**
     * Last whole second seen by the mIsMiaoDong branch of onProgressChanged. Starting at -1 lets
     * second 0 refresh the description, because 0 - (-1) = 1 is positive. After a backward seek,
     * the text waits until playback passes the old second.
     */
    private int mPlayProgress = -1; // 视频播放秒进度
    /**
     * mLastPlayTime is the last reported second. mPlayTotalTime goes up by one each time that
     * second changes from a non-zero value, so a seek also adds one, and uploadPlayTimeTrack
     * resets it after a report.
     */
    private long mLastPlayTime;
    private long mPlayTotalTime;
    /**
     * True until the first title-bar back click shows the retention dialog. After that,
     * onBackClick finishes the page directly.
     */
    private boolean isShowCallBack = true; //是否还需要弹挽留弹窗

    /**
     * Turns on the two-column grid, the expanded first item, the per-item padding and per-second
     * description updates. With false, the grid stays at four spans and the description comes
     * straight from the selected segment.
     */
    private boolean mIsMiaoDong = true;
    /**
     * Created in initAdapter; displayUI switches it to two columns together with the span count.
     */
    private SpaceItemDecoration mItemDecoration;
    /**
     * Main-thread handler for the two tip runnables. onDestroyImpl removes both, so neither runs
     * after the players are released.
     */
    private final Handler mHander = new Handler();

    /**
     * Posted 60 seconds after each playback start. It commits an exposure track, shows the tips
     * layout with a 300 ms fade-in and schedules the hide 3 seconds later.
     */
    private final Runnable mTipsShowRunnable = new Runnable() {

        @Override
        public void run() {
            // Does nothing while the binding is missing or in full screen. In that case the hide
            // is not scheduled either.
            if (mDataBinding == null || mIsFullScreen) {
                return;
            }
            // 展示提示语埋点
            new CommonShowTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class)
                    .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                    .putParams("type", String.valueOf(mType))
                    .setEventId("901545644084")
                    .asyncCommit();
            // 展示提示语
            mDataBinding.setShowTips(true);

            // 动画
            ObjectAnimator animator = ObjectAnimator.ofFloat(mDataBinding.tipsLayout, "alpha", 0, 1);
            animator.setDuration(300);
            animator.start();
            mHander.postDelayed(mTipsHideRunnable, 3000);
        }
    };

    /**
     * Hides the tips layout again; mTipsShowRunnable posts it 3 seconds after the tip appears.
     */
    private final Runnable mTipsHideRunnable = new Runnable() {

        @Override
        public void run() {
            if (mDataBinding == null) {
                return;
            }
            mDataBinding.setShowTips(false);
        }
    };

    @Override
    public String getPageName() {
        return PageType.DETAIL_VIDEO.getPageType();
    }

    /**
     * Returns null for both enter and exit animations, so the base fragment gets no custom
     * transition.
     */
    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    /**
     * Registers with EventBus before inflating so LoginEvent reaches onEventMainThread;
     * onDestroyImpl unregisters. The binding's root view becomes the fragment's content.
     */
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        EventBusService.getInstance().safeRegister(this);
        ARouterUtils.inject(this);
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_detail_video_player_layout, container, false);
        return mDataBinding.getRoot();
    }

    /**
     * initPlayVideo and initAdapter must run before bindData, because displayUI later uses the
     * player listener, singleTypeAdapter and mItemDecoration they create.
     */
    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstance) {
        super.onViewCreatedImpl(view, savedInstance);
        initPlayVideo();
        initAdapter();
        mDetailsModel = CarDetailModelHolder.getInstance().getModel(mDetailHashCode);//详情数据
        if (mDataBinding == null) {
            return;
        }
        // Both view models are scoped to this fragment, so their observers in bindData live only
        // as long as it does.
        mCarDetailViewModel = ViewModelProviders.of(this).get(CarDetailViewModel.class);
        mDetailVideoPlayViewModel = ViewModelProviders.of(this).get(DetailVideoPlayViewModel.class);
        bindData();
        // The loading view is dismissed only when the video observer receives status 2.
        getLoadingView().show();
        if (mDetailsModel != null) {
            //请求视频详情
            mDetailVideoPlayViewModel.loadVideo(mVideoId, mDetailsModel.mClueId);
        }
    }

    /**
     * When the page becomes visible again while the end ad is on screen, the ad resumes. During a
     * phone call, as reported by FloatWindowStatusManager, a toast appears instead.
     */
    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        if (visibility == View.VISIBLE) {
            if (mDataBinding.adPlayerView.getVisibility() == View.VISIBLE) {
                if (FloatWindowStatusManager.isCalling) {
                    ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
                } else {
                    mDataBinding.adPlayerView.resumeAd();
                }
            }
        }
    }

    /**
     * Registers every observer once. In these callbacks status 2 means success and -1 means
     * failure. The video observer ignores 1 and treats any other value as a network error.
     */
    public void bindData() {
        mDetailVideoPlayViewModel.observeVideo(this, new BaseObserver<Resource<Model<DetailVideoCarModel>>>() {

            @Override
            protected void onValue(@NonNull Resource<Model<DetailVideoCarModel>> resource) {
                int status = resource.status;
                if (status != 1) {
                    if (status == 2) {
                        getLoadingView().dismiss();
                        getEmptyView().dismiss();
                        // displayUI checks the model itself for null, so a success with no payload
                        // still clears the loading view.
                        displayUI(resource.data.data);
                    } else {
                        // Shows the empty view with a retry that repeats the same loadVideo
                        // request.
                        showError(getResource().getString(R.string.no_net));
                    }
                }
            }
        });

        mDetailVideoPlayViewModel.observeCoupon(this, new BaseObserver<Resource<Model<CouponModel>>>() {

            @Override
            protected void onValue(@NonNull Resource<Model<CouponModel>> resource) {
                int status = resource.status;
                if (status == -1) {
                    // Falls back to a fixed failure text when the server message is empty.
                    ToastUtil.showSuccessToast(TextUtils.isEmpty(resource.message) ? "领取失败" : resource.message);
                } else if (status == 2) {
                    showGetCouponSuccessDialog(resource);
                }
            }
        });

        mDetailVideoPlayViewModel.observeUserLike(this, new BaseObserver<Resource<Model<DetailVideoUserLikeModel>>>() {

            @Override
            protected void onValue(@NonNull Resource<Model<DetailVideoUserLikeModel>> resource) {
                if (resource.status == 2) {
                    showVideoUserLike(resource);
                }
            }
        });

        mDetailVideoPlayViewModel.observeCommitQuestion(this, new BaseObserver<Resource<ModelNoData>>() {

            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                int status = resource.status;
                if (status == -1) {
                    ToastUtil.showSuccessToast(TextUtils.isEmpty(resource.message) ? "提交失败" : resource.message);
                } else if (status == 2) {
                    ToastUtil.showSuccessToast("提交成功");
                    if (mVideoCarQuestionDialog != null) {
                        mVideoCarQuestionDialog.dismiss();
                    }
                }
            }
        });

        mDetailVideoPlayViewModel.observeNewCarDetail(this, new BaseObserver<Resource<Model<NewCarDetailModel>>>() {

            @Override
            protected void onValue(@NonNull Resource<Model<NewCarDetailModel>> resource) {
                int status = resource.status;
                if (status == -1) {
                    // A failed live-info request hides the live entrance; a success stores the
                    // model before showing it.
                    hideLiveEntrance();
                } else if (status == 2) {
                    // Stored so the appointment observer and the LIVE_APPOINTMENT login branch can
                    // reach the same live model.
                    mLiveTagModel = resource.data.data;
                    showLiveEntrance(mLiveTagModel);
                }
            }
        });

        // 服务器返回预约结果
        mCarDetailViewModel.observeAppointment(this, new BaseObserver<Resource<ModelNoData>>() {

            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                int status = resource.status;
                if (status == -1) {
                    ToastUtil.showActionToast(getString(R.string.reservation_fail));
                } else if (status == 2) {
                    // On success the button state is updated locally by setting mSubStatus to 1
                    // and rebinding the appointment layout. Nothing is reloaded.
                    if (mDataBinding != null && mLiveTagModel != null && mLiveTagModel.mSameTagLive != null) {
                        // 本地更新按钮状态
                        mLiveTagModel.mSameTagLive.mSubStatus = 1;
                        mDataBinding.liveAppointLayout.setSameTagLive(mLiveTagModel.mSameTagLive);
                    }
                }
            }
        });
    }

    /**
     * Turns a loaded response into UI state in this order: call-video model, first car entry and
     * grid shape, segment list, button texts, like count and digest, then the player and the
     * exposure tracks. A null response still reaches the exposure tracks at the end.
     */
    private void displayUI(DetailVideoCarModel detailVideoCarModel) {
        mDetailVideoCarModel = detailVideoCarModel;
        if (mDetailVideoCarModel != null) {
            mServiceCallVideoModel = mDetailVideoCarModel.mServiceCallVideoModel;
            mDataBinding.setServiceCallVideo(mServiceCallVideoModel);
        }
        // Only the first car entry is used. If the list is empty, mVideoCarModel keeps whatever
        // value it had before.
        if (mDetailVideoCarModel != null && mDetailVideoCarModel.videoCarModels != null && mDetailVideoCarModel.videoCarModels.size() > 0) {
            // 视频关联车源数据
            mVideoCarModel = mDetailVideoCarModel.videoCarModels.get(0);
            // The live-entrance data arrives later through observeNewCarDetail.
            mDetailVideoPlayViewModel.loadNewCarDetail(mVideoCarModel.mClueId);
            mDataBinding.setMiaoDong(mIsMiaoDong);
            mItemDecoration.setTwoColumn(mIsMiaoDong);
            // initAdapter creates the grid with 4 spans. Here it drops to 2, and item 0 takes both
            // spans, so the full-video item fills a row and the segments sit two per row.
            if (mDataBinding.videoListView.getLayoutManager() instanceof GridLayoutManager && mIsMiaoDong) {
                ((GridLayoutManager) mDataBinding.videoListView.getLayoutManager()).setSpanCount(2);
                ((GridLayoutManager) mDataBinding.videoListView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                    @Override
                    public int getSpanSize(int position) {
                        return position == 0 ? 2 : 1;
                    }
                });
            }
        }
        // Clears and refills the final list instead of replacing it, so the adapter keeps pointing
        // at the same instance.
        if (mDetailVideoCarModel != null && mVideoCarModel != null && mVideoCarModel.mVideoDetailLists != null) {
            mDataBinding.setAppointTip(mVideoCarModel.mAppointTip);
            mVideoDetailLists.clear();
            mVideoDetailLists.addAll(mVideoCarModel.mVideoDetailLists);
        }

        if (mDetailVideoCarModel != null) {
            // 文字描述
            mDataBinding.tvConsultCar.setText(TextUtils.isEmpty(mDetailVideoCarModel.mConsulteButton) ? "咨询看车" : mDetailVideoCarModel.mConsulteButton);
            mDataBinding.tvCarButton.setText(mDetailVideoCarModel.mCarButton);
            mDataBinding.setDetailVideoCar(mDetailVideoCarModel);
        }


        if (mVideoCarModel != null) {
            // 初始化赞
            mCount = mVideoCarModel.mLikes;
            // A null short name becomes empty, so the span below covers zero characters.
            String mShortName = TextUtils.isEmpty(mVideoCarModel.mShortName) ? "" : mVideoCarModel.mShortName;
            // 初始化视频描述
            mDataBinding.tvVideoDigest.setText(mShortName + mVideoCarModel.mDigest);
            showLikeNum();

            // Resizes only the short-name prefix. With a short name of "ABC" the span covers
            // characters 0 to 3 at 14 dp converted to pixels, and the digest keeps the view's own
            // size. This text replaces the plain text set just above.
            int start = mShortName.length();
            SpannableString spannableString = new SpannableString(mShortName + mVideoCarModel.mDigest);
            int fontSize = UiUtils.dip2px(14);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(fontSize);
            spannableString.setSpan(absoluteSizeSpan, 0, start, 0);
            mDataBinding.tvVideoDigest.setText(spannableString);
            // Like state is only queried for logged-in users; otherwise the icon keeps its
            // default. Logging in later reloads it in most login branches.
            if (UserHelper.getInstance().isLoggedIn()) {
                // 查询用户是否点赞
                mDetailVideoPlayViewModel.loadUserLike(mVideoCarModel.mVideoId);
            }
        }

        // With no segments the list is hidden and the player is never given a video.
        if (mVideoDetailLists.size() > 0) {
            setRecyclerViewDisplay();
            singleTypeAdapter.setItems(mVideoDetailLists);
            singleTypeAdapter.notifyDataSetChanged();
            // Tags the player with this class and the requested video id before setVideo runs in
            // handlePlayerByNetState.
            mDataBinding.videoPlayer.setPlayTag(DetailVideoPlayActivity.class.getName(), mVideoId);
            handlePlayerByNetState();

            // 片段播放区域展示埋点
            PlayFilterVideoAreaShowTrack showTrack = new PlayFilterVideoAreaShowTrack(this);
            showTrack.setVideoId(mVideoId);
            showTrack.setClueId(mVideoCarModel != null ? mVideoCarModel.mClueId : "");
            showTrack.putParams("type", String.valueOf(mType)).asyncCommit();
            // Must come after setItems, because it reads the segments back from the adapter by
            // index.
            uploadPlayFilterVideoBeseenTrack(mVideoDetailLists);
        } else {
            mDataBinding.videoListView.setVisibility(View.GONE);
        }

        // 用户优惠券上报曝光
        GetCouponTrack getCouponTrack = new GetCouponTrack(StatisticTrack.StatisticTrackType.SHOW, this);
        getCouponTrack.setVideoId(mVideoId);
        getCouponTrack.putParams("type", String.valueOf(mType)).asyncCommit();

        GetCouponTrack getCouponBeseen = new GetCouponTrack(StatisticTrack.StatisticTrackType.BESEEN, this);
        getCouponBeseen.setVideoId(mVideoId);
        getCouponBeseen.putParams("type", String.valueOf(mType)).asyncCommit();

        // 预约看车按钮曝光埋点
        AppointmentSeeCarTrack appointmentBeseenTrack = new AppointmentSeeCarTrack(StatisticTrack.StatisticTrackType.BESEEN, this);
        appointmentBeseenTrack.setVideoId(mVideoId);
        appointmentBeseenTrack.putParams("type", String.valueOf(mType)).asyncCommit();

        AppointmentSeeCarTrack appointmentShowTrack = new AppointmentSeeCarTrack(StatisticTrack.StatisticTrackType.SHOW, this);
        appointmentShowTrack.setVideoId(mVideoId);
        appointmentShowTrack.putParams("type", String.valueOf(mType)).asyncCommit();

        // 使用新定义埋点方案，预约看车按钮曝光埋点
        NewAppointmentSeeCarTrack newAppointmentBeseenTrack = new NewAppointmentSeeCarTrack(StatisticTrack.StatisticTrackType.BESEEN, this);
        newAppointmentBeseenTrack.setVideoId(mVideoId);
        newAppointmentBeseenTrack.setMti("5.5.39.detail_video.92.2");
        newAppointmentBeseenTrack.putParams("type", String.valueOf(mType)).setEventId("901545646767").asyncCommit();


        NewAppointmentSeeCarTrack newAppointmentShowTrack = new NewAppointmentSeeCarTrack(StatisticTrack.StatisticTrackType.SHOW, this);
        newAppointmentShowTrack.setVideoId(mVideoId);
        newAppointmentShowTrack.setMti("5.5.39.detail_video.92.2");
        newAppointmentShowTrack.putParams("type", String.valueOf(mType)).setEventId("901545646766").asyncCommit();

        VideoCommentTrack commentBeseenTrack = new VideoCommentTrack(StatisticTrack.StatisticTrackType.BESEEN, this);
        commentBeseenTrack.setVideoId(mVideoId);
        commentBeseenTrack.putParams("type", String.valueOf(mType)).asyncCommit();
    }

    /**
     * Shows the empty view with the given message. Retry repeats loadVideo and, like
     * onViewCreatedImpl, does nothing when mDetailsModel is null.
     */
    private void showError(String error) {
        getEmptyView().show(4, error);
        getEmptyView().setRetryListener(view -> {
            if (mDetailsModel != null) {
                mDetailVideoPlayViewModel.loadVideo(mVideoId, mDetailsModel.mClueId);
            }
        });
    }

    /**
     * 展示领取成功Dialog
     */
    private void showGetCouponSuccessDialog(Resource<Model<CouponModel>> resource) {
        // Opens the success dialog only when the coupon payload is present; otherwise a status-2
        // result shows nothing.
        if (resource != null && resource.data != null && resource.data.data != null) {
            new GetCouponSuccessDialog(getSafeActivity(), resource.data.data).show();
        }
    }

    /**
     * 查询用户是否点赞过
     *
     * @param resource
     */
    private void showVideoUserLike(Resource<Model<DetailVideoUserLikeModel>> resource) {
        // Any isLike value other than "0" or "1" leaves mIsLike and the icon as they were.
        if ("0".equals(resource.data.data.isLike)) {
            mIsLike = false;
            mDataBinding.ivLike.setImageDrawable(getResources().getDrawable(R.drawable.detail_video_like_unselect));
        } else if ("1".equals(resource.data.data.isLike)) {
            mIsLike = true;
            mDataBinding.ivLike.setImageDrawable(getResources().getDrawable(R.drawable.detail_video_like_select));
        }
    }

    /**
     * Reports the play count before the play time. The count is sent only while mPlayTotalTime is
     * positive, and uploadPlayTimeTrack may reset it to zero, so reversing the calls would drop
     * the count.
     */
    @Override
    public void onStopImpl() {
        super.onStopImpl();
        uploadVideoPlayNumTrack();
        uploadPlayTimeTrack();
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        stopPlay();
    }

    /**
     * Called from onPauseImpl. It pauses the video only when neither end panel is shown, so a
     * finished video is not touched, and pauses the end ad if it is on screen.
     */
    public void stopPlay() {
        if (mDataBinding == null) {
            return;
        }
        if (!mDataBinding.layoutPlayEnd.isShown() && !mDataBinding.layoutSegmentEnd.isShown()) {
            // 如果播放到最后，再返回就不需要继续播放了
            mDataBinding.videoPlayer.pausePlay(false);
        }
        if (mDataBinding.adPlayerView.getVisibility() == View.VISIBLE) {
            mDataBinding.adPlayerView.pauseAd();
        }
    }

    /**
     * Commits the call-video exposure track each time the page resumes, so one visit can report it
     * several times.
     */
    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        postCallVideoShowTrack();
    }

    /**
     * Ties full-screen mode to orientation: landscape turns it on and portrait turns it off.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDataBinding.videoPlayer.setFullScreen(isLandscape());
    }

    /**
     * Unregisters from EventBus, releases both players, then drops any pending tip runnable.
     */
    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
        if (mDataBinding != null) {
            mDataBinding.videoPlayer.release();
        }
        if (mDataBinding != null) {
            mDataBinding.adPlayerView.release();
        }
        mHander.removeCallbacks(mTipsShowRunnable);
        mHander.removeCallbacks(mTipsHideRunnable);
    }

    /**
     * Builds a call-video click track. For a logged-in user with a car entry it also calls
     * requestCallVideo with the token, clue and city. The track itself is committed only when
     * needUploadToServer is true; the login replay passes false.
     */
    private void postOnClickTrackAndroidClue(boolean needUploadToServer) {
        DetailVideoCallVideoClickTrack track = new DetailVideoCallVideoClickTrack(this, StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL_VIDEO);
        if (UserHelper.getInstance().isLoggedIn() && mVideoCarModel != null) {
            track.requestCallVideo(UserHelper.getInstance().getToken(), mVideoCarModel.mClueId, mVideoCarModel.mCityId);
        }
        if (needUploadToServer) {
            track.asyncCommit();
        }
        if (DLog.isDebug) {
            DLog.d(DetailVideoPlayActivity.class.getSimpleName(), "DetailVideoPlayActivity onClick track.");
        }
    }

    /**
     * Commits a call-video exposure track on every resume.
     */
    private void postCallVideoShowTrack() {
        new DetailVideoCallVideoClickTrack(this, StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL_VIDEO)
                .asyncCommit();
        if (DLog.isDebug) {
            DLog.d(DetailVideoPlayActivity.class.getSimpleName(), "DetailVideoPlayActivity show track.");
        }
    }

    /**
     * Dispatches by view id and returns true for every view, including ids that match no branch.
     */
    @Override
    public boolean onClickImpl(View v) {
        if (v.getId() == R.id.front_tv) {
            playLastVideo();
        } else if (v.getId() == R.id.replay_tv) {
            // Replays the selected segment from its start time.
            playVideoIndex(mSelectPosition);
        } else if (v.getId() == R.id.behind_tv) {
            playNextVideo();
        } else if (v.getId() == R.id.ll_bottom_get_coupon) {
            // 用户优惠券上报点击
            GetCouponTrack track = new GetCouponTrack(StatisticTrack.StatisticTrackType.CLICK, this);
            track.setVideoId(mVideoId);
            track.putParams("type", String.valueOf(mType)).asyncCommit();
            //领取优惠券
            getCoupon();
        } else if (v.getId() == R.id.play_end_replay_tv) {
            // 点击重新播放按钮
            replayVideo();
            // 上报视频播放次数
            uploadVideoPlayNumTrack();
            // 上报视频播放时长
            uploadPlayTimeTrack();
        } else if (v.getId() == R.id.right_container) {
            //提交问题
            onRightClick();
        } else if (v.getId() == R.id.ll_title_back) {
            onBackClick();
        } else if (v.getId() == R.id.tv_see_car) {
            //预约看车
            appointCar("app_video_detail_appointment_watch_car", "901577071412", "5.5.39.detail_video.92.2");
            // 上报预约看车按钮点击事件
            AppointmentSeeCarTrack appointmentTrack = new AppointmentSeeCarTrack(StatisticTrack.StatisticTrackType.CLICK, this);
            appointmentTrack.setVideoId(mVideoId);
            appointmentTrack.putParams("type", String.valueOf(mType)).asyncCommit();

            //使用新定义埋点点击事件
            NewAppointmentSeeCarTrack newAppointmentTrack = new NewAppointmentSeeCarTrack(StatisticTrack.StatisticTrackType.CLICK, this);
            newAppointmentTrack.setVideoId(mVideoId);
            newAppointmentTrack.setMti(((DetailVideoPicActivity) getSafeActivity()).mMti);//获取传入的mti
            newAppointmentTrack.setMti("5.5.39.detail_video.92.2");
            newAppointmentTrack.putParams("type", String.valueOf(mType)).setEventId("901545646809").asyncCommit();
        } else if (v.getId() == R.id.see_car_tv) {
            // 预约看车
            String type = mIsFullScreen ? "901577071525" : "901577071523";
            if (mIsFullScreen) {
                mDataBinding.videoPlayer.setFullScreen(false);
            }
            appointCar("app_video_detail_play_appointment_watch_car", type, "");
            uploadSeeCarCLickTrack();
        } else if (v.getId() == R.id.tv_car_detail_reduce_price) {
            //联系客服
            mConsultPos = "app_video_detail_contact_customer_service";
            goContactCustomerService("5.5.39.detail_video.92.1");
            //旧埋点策略上报
            CustomerServiceClickTrack track = new CustomerServiceClickTrack(this);
            track.putParams("type", String.valueOf(mType)).asyncCommit();
            //新定义埋点上报
            NewCustomerServiceClickTrack newTrack = new NewCustomerServiceClickTrack(this);
            newTrack.setMti(((DetailVideoPicActivity) getSafeActivity()).mMti);//获取传入的mti
            newTrack.setMti("5.5.39.detail_video.92.1");
            newTrack.putParams("type", String.valueOf(mType)).asyncCommit();

        } else if (v.getId() == R.id.consulte_car_tv) {
            // 咨询看车
            mConsultPos = "app_video_detail_full_screen_center_consult_watch_car";
            goContactCustomerService("");
            uploadContractCustomerClickTrack();
        } else if (v.getId() == R.id.ll_custom_service) {
            // 点赞
            addLike();
            new AddLikeClickTrack(this).putParams("type", String.valueOf(mType)).asyncCommit();
        } else if (v.getId() == R.id.ll_share) {
            // 分享
            createAndShowShareDialog();
            new ShareClickTrack(this).putParams("type", String.valueOf(mType)).asyncCommit();
        } else if (v.getId() == R.id.tv_full_consulte_car) {
            // 全屏咨询看车
            onClickFullScreenCustomer();
        } else if (v.getId() == R.id.tv_full_see_car) {
            // 全屏预约看车
            onClickFullScreenSeeCar();
        } else if (v.getId() == R.id.iv_full_share) {
            //全屏点击分享
            onClickFullScreenShare();
        } else if (v.getId() == R.id.layout_call_video_avatar) {
            onClickCallVideo();
        }
        return true;
    }

    /**
     * Leaves full screen and commits the click track first, then stops with a toast if the device
     * is offline. The other two full-screen handlers below follow the same order.
     */
    private void onClickFullScreenShare() {
        mDataBinding.videoPlayer.setFullScreen(false);
        // 上报全屏分享点击
        CommonClickTrack fullScreenShareClickTrack = new CommonClickTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        fullScreenShareClickTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644080")
                .asyncCommit();

        if (!NetworkUtils.isConnected(getSafeActivity())) {
            ToastUtil.showFailToast(getString(R.string.net_error_check_net));
            return;
        }
        createAndShowShareDialog();
    }

    private void onClickFullScreenSeeCar() {
        mDataBinding.videoPlayer.setFullScreen(false);
        // 上报全屏预约看车点击
        CommonClickTrack fullScreenSeeCarCommitTrack = new CommonClickTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        fullScreenSeeCarCommitTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644082")
                .asyncCommit();

        if (!NetworkUtils.isConnected(getSafeActivity())) {
            ToastUtil.showFailToast(getString(R.string.net_error_check_net));
            return;
        }
        appointCar("app_video_detail_full_screen_appointment_watch_car", "901577071524", "");
    }

    private void onClickFullScreenCustomer() {
        mDataBinding.videoPlayer.setFullScreen(false);

        // 上报全屏咨询看车点击
        CommonClickTrack fullScreenConsultWatchCarTrack = new CommonClickTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        fullScreenConsultWatchCarTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644081")
                .asyncCommit();

        if (!NetworkUtils.isConnected(getSafeActivity())) {
            ToastUtil.showFailToast(getString(R.string.net_error_check_net));
            return;
        }

        // The position is set only after the network check, so an offline click leaves mConsultPos
        // unchanged.
        mConsultPos = "app_video_detail_full_screen_consult_watch_car";
        goContactCustomerService("");
    }

    /**
     * A logged-in user opens mCallUrl with a bundle built from mDetailsModel. Otherwise login
     * starts with VIDEO_DETAIL_CALL_VIDEO, and the LoginEvent handler opens the URL afterwards.
     * The click track is committed on both paths.
     */
    private void onClickCallVideo() {
        if (UserHelper.getInstance().isLoggedIn()) {
            if (mServiceCallVideoModel != null) {
                Common.getInstance().getService(OpenAPIService.class).openPageWithBundle(getSafeActivity(), mServiceCallVideoModel.mCallUrl, "", "",mDetailsModel.generateCarBundle());
            }
        } else {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.VIDEO_DETAIL_CALL_VIDEO);
        }
        postOnClickTrackAndroidClue(true);
    }

    /**
     * Moves to the next segment if one exists. On the last segment it only calls startPlay, with
     * no seek. With 3 segments and position 2, 2 + 1 < 3 is false, so the position stays at 2. The
     * grid is refreshed either way to move the highlight.
     */
    private void playNextVideo() {
        if (FloatWindowStatusManager.isCalling) {
            ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
        } else {
            if (mSelectPosition + 1 < mVideoDetailLists.size()) {
                mSelectPosition++;
                playVideoIndex(mSelectPosition);
            } else {
                mDataBinding.videoPlayer.startPlay();
            }
            singleTypeAdapter.setItems(mVideoDetailLists);
            singleTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of playNextVideo. At position 0 it calls startPlay without a seek; otherwise it steps
     * back one segment and seeks to its start.
     */
    private void playLastVideo() {
        if (FloatWindowStatusManager.isCalling) {
            ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
        } else {
            if (mSelectPosition - 1 < 0) {
                mDataBinding.videoPlayer.startPlay();
            } else {
                mSelectPosition--;
                playVideoIndex(mSelectPosition);
            }
            singleTypeAdapter.setItems(mVideoDetailLists);
            singleTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 领取优惠卷
     */
    private void getCoupon() {
        // Without login, the VIDEO_DETAIL_GET_COUPON branch of onEventMainThread sends the coupon
        // request after sign-in. Either way the result arrives through observeCoupon.
        if (!UserHelper.getInstance().isLoggedIn()) {
            login(LoginSourceConfig.VIDEO_DETAIL_GET_COUPON);
        } else {
            if (mVideoCarModel == null) {
                return;
            }
            mDetailVideoPlayViewModel.getCoupon(mVideoCarModel.mVideoId, mVideoCarModel.mTicketId, mVideoCarModel.mAuthor, mVideoCarModel.mClueId, mVideoCarModel.mCityId);
        }
    }

    /**
     * Fills ShareData from the car entry, loads the share image asynchronously and shares from the
     * UI thread. When the bitmap comes back null, the app icon is used as the thumbnail.
     */
    private void createAndShowShareDialog() {
        if (mVideoCarModel == null) {
            return;
        }
        SocializeService.ShareData shareData = new SocializeService.ShareData();
        shareData.setUrl(mVideoCarModel.mShareUrl);
        shareData.setTitle(mVideoCarModel.mShareTitle);
        shareData.setShareType(1);
        shareData.setImageUrl(mVideoCarModel.mShareImage);
        shareData.setDescription(mVideoCarModel.mShareText);

        AsyncImageLoader.loadBitmapAsync(shareData.getImageUrl(), bitmap -> {
            if (bitmap == null) {
                getSafeActivity().runOnUiThread(() -> {
                    shareData.setThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.cylavik_icon));
                    Common.getInstance().getService(SocializeService.class).share(getSafeActivity(), shareData);
                });
            } else {
                getSafeActivity().runOnUiThread(() -> {
                    shareData.setThumbnail(bitmap);
                    Common.getInstance().getService(SocializeService.class).share(getSafeActivity(), shareData);
                });
            }
        });
    }

    /**
     * Toggles the like locally, updating icon and count before sending the new state. An unlike
     * lowers mCount but clamps it at zero. With no login, the VIDEO_DETAIL_LIKE branch of
     * onEventMainThread applies the like after sign-in.
     */
    private void addLike() {
        if (!UserHelper.getInstance().isLoggedIn()) {
            login(LoginSourceConfig.VIDEO_DETAIL_LIKE);
        } else {
            if (mIsLike) { // 已经点赞 再次点赞为取消点赞
                mIsLike = false;
                mCount--;
                if (mCount < 0) {
                    mCount = 0;
                }
                mDataBinding.ivLike.setImageDrawable(getResources().getDrawable(R.drawable.detail_video_like_unselect));
            } else {
                mIsLike = true;
                mCount++;
                mDataBinding.ivLike.setImageDrawable(getResources().getDrawable(R.drawable.detail_video_like_select));
            }
            showLikeNum();
            if (mVideoCarModel == null) {
                return;
            }
            mDetailVideoPlayViewModel.addLike(mIsLike, mVideoCarModel.mVideoId);
        }
    }

    /**
     * Formats mCount for the like label, hidden at zero or below. Counts 1000 to 9999 are
     * truncated to one decimal in thousands: 1234 gives 1234/100 = 12, then 12/10f = 1.2, shown as
     * "1.2k". An exact 2000 shows "2k", while 1050 shows "1.0k". Counts 10000 to 100000 use
     * ten-thousands with a "w" suffix: 25000 shows "2.5w" and 100000 shows "10w". Above that the
     * count is truncated and suffixed "w+": 123456 shows "12w+".
     */
    private void showLikeNum() {
        if (mCount <= 0) {
            mDataBinding.tvLikeNum.setVisibility(View.GONE);
        } else {
            mDataBinding.tvLikeNum.setVisibility(View.VISIBLE);
            if (mCount <= 999) {
                mDataBinding.tvLikeNum.setText(mCount + "");
            } else if (mCount >= 1000 && mCount < 10000) {
                float likeCountThousand;
                String likeCountThousandStr;
                if (mCount % 1000 == 0) {
                    likeCountThousandStr = mCount / 1000 + "k";
                } else {
                    likeCountThousand = mCount / 100 / (float) 10;
                    likeCountThousandStr = likeCountThousand + "k";
                }
                mDataBinding.tvLikeNum.setText(likeCountThousandStr + "");
            } else if (mCount >= 10000 && mCount <= 100000) {
                // 1w-10w
                float likeCountThousand;
                String likeCountThousandStr;
                if (mCount % 10000 == 0) {
                    likeCountThousandStr = mCount / 10000 + "w";
                } else {
                    likeCountThousand = mCount / 1000 / (float) 10;
                    likeCountThousandStr = likeCountThousand + "w";
                }
                mDataBinding.tvLikeNum.setText(likeCountThousandStr + "");
            } else if (mCount > 100000) {
                // 10w 以上
                String likeCountThousandStr;
                likeCountThousandStr = mCount / 10000 + "w+";
                mDataBinding.tvLikeNum.setText(likeCountThousandStr + "");
            }
        }
    }

    /**
     * 咨询看车 进入咨询
     */
    private void goContactCustomerService(String ref) {
        // On the login path ref is not kept. The VIDEO_DETAIL_CONSULT login branch calls chatClick
        // with its own fixed ref.
        if (!UserHelper.getInstance().isLoggedIn()) {
            login(LoginSourceConfig.VIDEO_DETAIL_CONSULT);
        } else {
            chatClick(ref);
        }
    }

    /*
     * 预约看车
     */
    private void appointCar(String ucar, String eventId, String ref) {
        if (mVideoCarModel == null) {
            return;
        }
        // When the A/B switch enables the appointment service, that service opens with the clue
        // and event id, with no login check here. Otherwise a logged-in user gets an adviser chat
        // with ucar as the track parameter and ref passed through. Without login, the
        // VIDEO_DETAIL_APPOINTMENT branch replays the appointment with fixed values.
        if (AbTestServiceImpl.getInstance().isAppointmentServiceEnabled()) {
            Common.getInstance().getService(AppointmentService.class).openAppointmentWithParams(
                    getSafeActivity(),mVideoCarModel.mClueId, eventId, "");
        } else {
            if (!UserHelper.getInstance().isLoggedIn()) {
                login(LoginSourceConfig.VIDEO_DETAIL_APPOINTMENT);
            } else {
                appointmentAdviser(ucar, ref);
            }
        }
    }

    // 联系顾问预约看车
    private void appointmentAdviser(String trackPara, String ref) {
        // Starts the same IM chat as chatClick with the login phone and clue. The only difference
        // is the track parameter: trackPara here, mConsultPos there.
        if (mVideoCarModel == null) {
            return;
        }
        ImService.getInstance().startChat(getSafeActivity(), UserHelper.getInstance().getLoginPhone(), mVideoCarModel.mClueId, trackPara, "0", ref);
    }

    // 客服聊天
    public void chatClick(String ref) {
        // Returns early without a car entry, so a consult tapped before the video loads does
        // nothing.
        if (mVideoCarModel == null) {
            return;
        }
        ImService.getInstance().startChat(getSafeActivity(), UserHelper.getInstance().getLoginPhone(), mVideoCarModel.mClueId, mConsultPos, "0", ref);
    }

    /**
     * 判断方向是横屏还是竖屏
     *
     * @return true横屏 false竖屏
     */
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 初始化列表和视频数据
     */
    private void initPlayVideo() {
        // Both end panels start hidden, and this fragment becomes the binding's click handler
        // before any view can be clicked.
        mDataBinding.setShowPlayEnd(false);
        mDataBinding.setShowSegmentEnd(false);
        mDataBinding.setClickHandler(this);
        // Player callbacks that drive segment tracking, end panels, full-screen layout and error
        // reporting.
        mDataBinding.videoPlayer.setVideoPlayListener(new SuperVideoPlayerListener() {

            @Override
            public void onPlayClick(View view) {
                // Blocks manual play during a phone call; the other play paths in this class use
                // the same check.
                if (FloatWindowStatusManager.isCalling) {
                    ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
                } else {
                    super.onPlayClick(view);
                }
            }

            @Override
            public void onControllerVisibilityChanged(boolean isFullScreen) {
                super.onControllerVisibilityChanged(isFullScreen);
                // The title bar hides and shows together with the player controller, based on the
                // flag the player passes in.
                if (isFullScreen) {
                    mDataBinding.layoutTitleBar.setVisibility(View.GONE);
                } else {
                    mDataBinding.layoutTitleBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
                if (mDataBinding == null) {
                    return;
                }
                EventBusService.getInstance().post(new ScreenOrentationChangeEvent(isFullScreen));
                if (isFullScreen) {
                    mIsFullScreen = true;
                    mIsFullScreenStr = "1";
                    mDataBinding.videoListView.setVisibility(View.GONE);
                    mDataBinding.layoutBottom.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // On notch screens the full-screen container keeps a 40 dp bottom margin.
                    if (NotchScreenUtils.isNotchScreen()) {
                        params.bottomMargin = DisplayUtil.dip2px(40f);
                    }
                    mDataBinding.layoutVideoContainer.setLayoutParams(params);
                    resetBtnLayout();
                    uploadRotateScreenOrientationTrack();

                    // Clears the window's FLAG_FULLSCREEN bit, so the status bar is not hidden by
                    // that flag while the player is in full screen.
                    WindowManager.LayoutParams windowParams = getSafeActivity().getWindow().getAttributes();
                    windowParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getSafeActivity().getWindow().setAttributes(windowParams);

                } else {
                    mIsFullScreen = false;
                    mIsFullScreenStr = "0";
                    // Goes through setRecyclerViewDisplay instead of VISIBLE, so a single-segment
                    // list stays invisible.
                    setRecyclerViewDisplay();
                    mDataBinding.layoutBottom.setVisibility(View.VISIBLE);
                    resetVideoParams();
                    resetBtnLayout();
                }
                mDataBinding.setFullScreen(mIsFullScreen);
            }

            @Override
            public void onRenderingStart() {
                super.onRenderingStart();
                mDataBinding.videoPlayer.setVideoViewBackground(false);
                mDataBinding.viewVideoCover.setVisibility(View.GONE);
            }

            @Override
            public void onStartPlay() {
                // Each playback start queues the tip runnable 60 seconds later.
                super.onStartPlay();
                //播放60s后显示提示语
                mHander.postDelayed(mTipsShowRunnable, 60000);
            }

            // position is in milliseconds. Take ticks at 4200 and then 5100 with the selected
            // segment ending at 5. The second moves from 4 to 5, so mPlayTotalTime goes up,
            // isSameSecond is false, and changePlayShowState pauses at the segment end. The step
            // from second 0 to 1 is not counted, because mLastPlayTime is 0 at that point.
            @Override
            public void onProgressChanged(int position) {
                if (mVideoDetailLists.size() <= 0) {
                    return;
                }
                if (mVideoDetailLists.size() > mSelectPosition && mSelectPosition >= 0 && mDataBinding != null) {
                    if (mLastPlayTime != 0 && mLastPlayTime != position / 1000) {
                        mPlayTotalTime++;
                    }
                    // Lets changePlayShowState react only on the first tick of a second, so
                    // several ticks within the end second trigger one pause.
                    boolean isSameSecond = mLastPlayTime == position / 1000;
                    mLastPlayTime = position / 1000;
                    int playSecond = position / 1000;
                    int currentSegmentEndSecond = mVideoDetailLists.get(mSelectPosition).mEndTime;
                    changePlayShowState(isSameSecond, playSecond, currentSegmentEndSecond); // 切换显示状态
                    // In mIsMiaoDong mode the description follows the segment that holds the
                    // current second. In the other mode it shows the selected segment's text on
                    // every tick.
                    if (mIsMiaoDong) {
                        if (playSecond - mPlayProgress > 0) {
                            displayVideoText(playSecond);
                        }
                        mPlayProgress = playSecond;
                    } else {
                        mDataBinding.tvVideoDes.setText(mVideoDetailLists.get(mSelectPosition).mVideoDes);
                    }
                }
            }

            @Override
            public void onPlayPaused(boolean isPlaying) {
                super.onPlayPaused(isPlaying);
                mDataBinding.videoPlayer.setVideoViewBackground(true);
                mDataBinding.viewVideoCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSeek(float percent) {
                super.onSeek(percent);
                updateSelectPosition((int) percent);
            }

            @Override
            public void onError(int what, String exception, String uri) {
                // Reports the failure to Sentry with the video id, URL, message and error code.
                super.onError(what, exception, uri);
                Map<String, String> param = new HashMap<>();
                param.put("videoId", mVideoId);
                param.put("videoUrl", uri);
                param.put("errorMessage", exception);
                param.put("errorCode", "" + what);
                SentryTrack.track("视频播放失败", "detail_video", param);
            }

            @Override
            public void onCompletion() {
                super.onCompletion();
                mDataBinding.videoPlayer.resetControlView();
                // 隐藏片段播放结束页面
                hideSegmentPlayEndView();
                // 显示大视频播放结束页面
                showPlayVideoEndView();
            }
        });
        // Sets the initial 221 dp container height.
        resetVideoParams();
    }

    /**
     * Runs once, on the first tick of the selected segment's end second. When item 0 ends, the end
     * ad plays if mEndAdList has entries, and otherwise the whole-video end panel appears. Any
     * other segment shows the segment-end panel with its neighbours' titles. Example: segment 1
     * spans 10 to 20 seconds, so the first tick at second 20 pauses and shows that panel.
     */
    private void changePlayShowState(boolean isSameSecond, int playSecond, int currentSegmentEndSecond) {
        if (!isSameSecond && playSecond == currentSegmentEndSecond) {
            mDataBinding.videoPlayer.pausePlay(false);
            mDataBinding.videoPlayer.resetControlView();
            if (mSelectPosition == 0) {
                if (isShowEndAd()) {
                    // 显示广告页面
                    showAdPlayer();
                } else {
                    // 隐藏片段播放结束页面
                    hideSegmentPlayEndView();
                    // 显示大视频播放结束页面
                    showPlayVideoEndView();
                }
            } else {
                hidePlayVideoEndView();
                // 显示片段播放结束页面
                showSegmentPlayEndView();
            }
        }
    }


    /**
     * Refreshes the description first. It stops there with one segment or while item 0 is
     * selected, so seeking within the full video never changes the selection. Otherwise it picks
     * the first segment from index 1 whose range holds the second, excluding the last second: a
     * segment from 10 to 20 matches seconds 10 through 18.
     */
    private void updateSelectPosition(int playSecond) {
        displayVideoText(playSecond);
        if (mVideoDetailLists.size() <= 1 || mSelectPosition == 0) {
            return;
        }
        for (int i = 1; i < mVideoDetailLists.size(); i++) {
            int startTime = mVideoDetailLists.get(i).mStartTime;
            int endTime = mVideoDetailLists.get(i).mEndTime;
            if (playSecond >= startTime && playSecond < endTime - 1) {
                mSelectPosition = i;
                singleTypeAdapter.setItems(mVideoDetailLists);
                singleTypeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 初始化广告图
     */
    private void initEndAdPlayer() {
        // Only the first entry of mEndAdList is loaded; isShowEndAd guarantees that entry exists.
        if (isShowEndAd()) {
            DetailVideoCarModel.VideoAdInfo videoAdInfo = mVideoCarModel.mEndAdList.get(0);
            mDataBinding.adPlayerView.setAdData(videoAdInfo.isVideo(), videoAdInfo.mEndAdUrl, videoAdInfo.mLinkUrl, videoAdInfo.mEndAdTime);
        }
    }

    /**
     * 是否需要显示广告图
     *
     * @return
     */
    private boolean isShowEndAd() {
        // True when the car entry has at least one end ad. It decides between the ad and the end
        // panel, and whether ad clicks open a page.
        if (mVideoCarModel != null && mVideoCarModel.mEndAdList != null && mVideoCarModel.mEndAdList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds the segment grid: adapter binding, click handling, a 4-span GridLayoutManager with
     * spacing decoration, and exposure reporting when scrolling stops.
     */
    private void initAdapter() {
        singleTypeAdapter = new SingleTypeAdapter<DetailVideoCarModel.VideoDetailList>(getSafeActivity(), R.layout.item_detail_video_list) {

            @Override
            protected void onBindItem(ViewHolder holder, DetailVideoCarModel.VideoDetailList item, int position) {
                if (holder == null || item == null) {
                    return;
                }
                final ItemDetailVideoListBinding binding = (ItemDetailVideoListBinding) holder.getBinding();
                // The selected item gets the pressed background and every other item the normal
                // one, so each selection change needs notifyDataSetChanged.
                if (mSelectPosition == position) {
                    binding.videoContainer.setBackground(DetailVideoPlayActivity.this.getResources().getDrawable(R.drawable.bg_button_video_detail_pressed));
                } else {
                    binding.videoContainer.setBackground(DetailVideoPlayActivity.this.getResources().getDrawable(R.drawable.bg_button_video_detail_normal));
                }
                if (mIsMiaoDong) {
                    binding.setSelected(mSelectPosition == position);
                    // In mIsMiaoDong mode, item 0 is bound expanded with vertical-only padding,
                    // and the other items get 12 dp padding on all sides.
                    binding.setExpanded(position == 0);
                    if (position == 0) {
                        binding.getRoot().setPadding(0, UiUtils.dip2px(14.5f), 0, UiUtils.dip2px(14.5f));
                    } else {
                        binding.getRoot().setPadding(UiUtils.dip2px(12), UiUtils.dip2px(12), UiUtils.dip2px(12), UiUtils.dip2px(12));
                    }
                } else {
                    binding.getRoot().setPadding(0, UiUtils.dip2px(5), 0, UiUtils.dip2px(5));
                }
                binding.setPlaying(mIsMiaoDong);
                binding.setVideoDetail(item);
                // Applies the bindings now rather than on the next frame, so a recycled holder
                // never shows the old item's state.
                binding.executePendingBindings();
            }
        };
        singleTypeAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, ViewHolder holder, int pos) {
                // Closes a running end ad before jumping to the tapped segment.
                if (mDataBinding.adPlayerView.getVisibility() == View.VISIBLE) {
                    mDataBinding.adPlayerView.closeAd();
                }
                mSelectPosition = pos;
                singleTypeAdapter.notifyDataSetChanged();
                if (mIsMiaoDong && mSelectPosition >= 0 && mSelectPosition < mVideoDetailLists.size()) {
                    int mPosition = 0;
                    // Tapping item 0 shows item 1's description, the first segment after the full
                    // video.
                    if (mSelectPosition == 0) {
                        mPosition = mSelectPosition + 1;
                    } else {
                        mPosition = mSelectPosition;
                    }
                    mDataBinding.tvVideoDes.setText(mVideoDetailLists.get(mPosition).mVideoDes);
                }
                playVideoIndex(pos);
                // Reports the click with that segment's own event id.
                uploadPlayFilterCLickTrack(pos, mVideoDetailLists);

            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int pos) {
                return false;
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getSafeActivity(), 4);
        mDataBinding.videoListView.setLayoutManager(layoutManager);
        mItemDecoration = new SpaceItemDecoration();
        mDataBinding.videoListView.addItemDecoration(mItemDecoration);
        mDataBinding.videoListView.setAdapter(singleTypeAdapter);
        mDataBinding.videoListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, reports the content type and index of each fully visible
                // item. If nothing is fully visible, both positions are -1, so no index qualifies
                // and an empty list is reported.
                if (mIsMiaoDong && newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = singleTypeAdapter.getItemCount();
                    List<String> contentLists = new ArrayList<>();
                    for (int index = 0; index < itemCount; index++) {
                        if (index >= firstVisibleItemPosition && index <= lastVisibleItemPosition) {
                            DetailVideoCarModel.VideoDetailList videoDetailList = singleTypeAdapter.getItem(index);
                            if (videoDetailList != null) {
                                contentLists.add(PlayFilterVideoAreaShowTrack.formatAtIndex(videoDetailList.mContentType, index));
                            }
                        }
                    }
                    uploadBeseenTrack(contentLists);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);

            }
        });
    }

    /**
     * Seeks to the segment's mStartTime, starts playback and hides both end panels. Out-of-range
     * indexes, an empty list, a missing car entry or an active call stop it first.
     */
    public void playVideoIndex(int index) {
        if (mDataBinding == null || mDataBinding.videoPlayer == null || mVideoDetailLists.size() <= 0 || mVideoCarModel == null) {
            return;
        }
        if (index >= 0 && mVideoDetailLists.size() > index) {
            if (FloatWindowStatusManager.isCalling) {
                ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
            } else {
                mDataBinding.videoPlayer.setSeek(mVideoDetailLists.get(index).mStartTime);
                mDataBinding.videoPlayer.startPlay();
                hidePlayVideoEndView();
                hideSegmentPlayEndView();
            }
        }
    }

    //显示当前播放片段的描述
    private void displayVideoText(int playSecond) {
        // With one segment, its text is always shown. With more, only positions above 0 update the
        // text, so seconds that map to item 0 leave the previous description.
        if (mDataBinding == null) {
            return;
        }
        if (mVideoDetailLists.size() == 1) {
            mDataBinding.tvVideoDes.setText(mVideoDetailLists.get(0).mVideoDes);
        } else {
            int filterPosition = getTargetVideoPosition(playSecond);
            if (filterPosition > 0 && filterPosition < mVideoDetailLists.size()) {
                mDataBinding.tvVideoDes.setText(mVideoDetailLists.get(filterPosition).mVideoDes);
            }
        }
    }

    /**
     * 在分段区间则返回该段的position
     *
     * @param playSecond
     * @return
     */
    private int getTargetVideoPosition(int playSecond) {
        int absolutePosition = 0;
        if (mVideoDetailLists.size() <= 1) {
            return 0;
        }
        List<Integer> mSecondsList = new ArrayList<>();
        for (int i = 0; i < mVideoDetailLists.size(); i++) {
            mSecondsList.add(mVideoDetailLists.get(i).mStartTime);
        }
        int startTime = 0;
        for (int i = 0; i < mSecondsList.size(); i++) {
            int time = mSecondsList.get(i);
            // 播放到某个区间，则取播放区间
            if (playSecond > startTime && playSecond <= time) {
                if (playSecond == time) {
                    absolutePosition = i;
                } else {
                    absolutePosition = i - 1;
                }
                break;
            } else if (i == mSecondsList.size() - 1 && playSecond > time) { // 判断是否超过最后一个区间
                absolutePosition = i;
                break;
            }
            startTime = time;
        }
        return absolutePosition;
    }

    /**
     * Full screen uses wider side margins for the top buttons than the normal layout. Nothing
     * changes if the params are missing.
     */
    private void resetBtnLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.layoutTopButtons.getLayoutParams();
        if (mIsFullScreen) {
            if (layoutParams != null) {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.ds52);
                layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.ds98);
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.ds48);
                mDataBinding.layoutTopButtons.setLayoutParams(layoutParams);
            }
        } else {
            if (layoutParams != null) {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.ds31);
                layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.ds32);
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.ds32);
                mDataBinding.layoutTopButtons.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Changes the container's existing params in place, setting full width and a fixed 221 dp
     * height.
     */
    private void resetVideoParams() {
        if (mDataBinding == null) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = mDataBinding.layoutVideoContainer.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = DisplayUtil.dip2px(221);
        mDataBinding.layoutVideoContainer.setLayoutParams(layoutParams);
    }

    /**
     * 根据网络情况播放不同视频
     */
    private void handlePlayerByNetState() {
        // With no usable connection, only a toast appears and the player gets no video. On Wi-Fi
        // during a call, neither the video nor the end ad is set. On other networks the video is
        // set not playing, and the data dialog appears when mAutoPlay is on.
        if (NetworkUtils.isConnected(getSafeActivity()) && NetworkUtils.isAvailable(getSafeActivity())) {
            if (NetworkUtils.isWifi(getSafeActivity())) {
                if (FloatWindowStatusManager.isCalling) {
                    ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
                } else {
                    mDataBinding.videoPlayer.setVideo(mVideoCarModel.mVideo, mAutoPlay);
                    initEndAdPlayer();
                }
            } else {
                mDataBinding.videoPlayer.setVideo(mVideoCarModel.mVideo, false);
                initEndAdPlayer();
                if (mAutoPlay) {
                    showNetDialog();
                }
            }
        } else {
            ToastUtil.showFailToast(getString(R.string.net_error_check_net));
        }
    }

    private void setRecyclerViewDisplay() {
        // A single segment makes the list INVISIBLE, not GONE, so its space stays in the layout.
        if (mVideoDetailLists.size() == 1) {
            // hidden recyclerView only onePlayList
            mDataBinding.videoListView.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.videoListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 流量播放提示
     */
    private void showNetDialog() {
        // Commits the exposure track before the dialog is built. Continue reloads the video with
        // autoplay and starts it; cancel only reports the click.
        uploadPhoneTrafficHintTrack();
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setMessage("正在用流量播放");
        builder.setPositiveButton("继续播放", new OnInterceptMultiClickListener() {

            @Override
            public void onInterceptClick(View view) {
                if (FloatWindowStatusManager.isCalling) {
                    ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
                } else {
                    mDataBinding.videoPlayer.setVideo(mVideoCarModel.mVideo, true);
                    mDataBinding.videoPlayer.startPlay();
                    uploadPhoneTrafficHintClickTrack("901545643034");
                }
            }
        });
        builder.setNegativeButton("取消", new OnInterceptMultiClickListener() {

            @Override
            public void onInterceptClick(View view) {// 点击取消
                uploadPhoneTrafficHintClickTrack("901545643033");
            }
        });
        builder.build().show();
    }

    private void uploadPhoneTrafficHintClickTrack(String eventId) {
        new PhoneTrafficHintClickTrack(this).setEventId(eventId).putParams("type", String.valueOf(mType)).asyncCommit();
    }

    private void uploadPhoneTrafficHintTrack() {
        new PhoneTrafficHintBeseenTrack(this).putParams("type", String.valueOf(mType)).asyncCommit();
    }

    /**
     * Reads the items back from singleTypeAdapter by index, so the adapter must already hold the
     * same list.
     */
    private void uploadPlayFilterVideoBeseenTrack(List<DetailVideoCarModel.VideoDetailList> videoDetailLists) {
        if (videoDetailLists == null) {
            return;
        }
        List<String> contentLists = new ArrayList<>(videoDetailLists.size());
        for (int i = 0; i < videoDetailLists.size(); i++) {
            DetailVideoCarModel.VideoDetailList videoDetailList = singleTypeAdapter.getItem(i);
            if (videoDetailList != null) {
                contentLists.add(PlayFilterVideoAreaShowTrack.formatAtIndex(videoDetailList.mContentType, i));
            }
        }
        uploadBeseenTrack(contentLists);
    }

    /**
     * Shared by load-time and scroll-time exposure; the formatted segment strings go in as the
     * segments field.
     */
    private void uploadBeseenTrack(List<String> contentLists) {
        PlayFilterVideoAreaShowTrack showTrack = new PlayFilterVideoAreaShowTrack(StatisticTrack.StatisticTrackType.BESEEN, this);
        showTrack.setVideoId(mVideoId);
        showTrack.setClueId(mVideoCarModel != null ? mVideoCarModel.mClueId : "");
        showTrack.setSegments(contentLists);
        showTrack.putParams("type", String.valueOf(mType)).asyncCommit();
    }

    //点击之后，整段的筛选视频点击埋点
    private void uploadPlayFilterCLickTrack(int position, List<DetailVideoCarModel.VideoDetailList> videoDetailLists) {
        // Segments with an empty mGe are not reported, because mGe becomes the track's event id.
        if (videoDetailLists == null || videoDetailLists.size() < position || position < 0 || TextUtils.isEmpty(videoDetailLists.get(position).mGe)) {
            return;
        }
        PlayFilterVideoClickTrack track = new PlayFilterVideoClickTrack(this);
        track.setVideoId(mVideoId);
        track.putParams("type", String.valueOf(mType))
                .putParams("clueId", mVideoCarModel != null ? mVideoCarModel.mClueId : "")
                .putParams("contentType", videoDetailLists.get(position).mContentType)
                .setEventId(videoDetailLists.get(position).mGe)
                .asyncCommit();
    }

    /**
     * 重新播放
     */
    private void replayVideo() {
        // Starts the whole video again from item 0 and moves the highlight there.
        if (FloatWindowStatusManager.isCalling) {
            ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
        } else {
            mSelectPosition = 0;
            singleTypeAdapter.setItems(mVideoDetailLists);
            singleTypeAdapter.notifyDataSetChanged();
            playVideoIndex(0);
        }
    }

    /**
     * 隐藏大视频播放结束View
     */
    private void hidePlayVideoEndView() {
        // Re-enables the player's bottom view, which both show methods switch off.
        mDataBinding.videoPlayer.setCanShowBottomView(true);
        mDataBinding.setShowPlayEnd(false);
    }

    /**
     * 隐藏分片视频播放结束View
     */
    private void hideSegmentPlayEndView() {
        mDataBinding.videoPlayer.setCanShowBottomView(true);
        mDataBinding.setShowSegmentEnd(false);
    }

    /**
     * 显示大视频播放结束View
     */
    private void showPlayVideoEndView() {
        // Shows the whole-video end panel and commits two exposure tracks, each tagged with the
        // full-screen state.
        mDataBinding.videoPlayer.setCanShowBottomView(false);
        mDataBinding.setShowPlayEnd(true);
        CommonShowTrack consultShowTrack = new CommonShowTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        consultShowTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("isFullScreen", mIsFullScreenStr)
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644094")
                .asyncCommit();
        CommonShowTrack seeCarShowTrack = new CommonShowTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        seeCarShowTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("isFullScreen", mIsFullScreenStr)
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644093")
                .asyncCommit();
    }

    /**
     * 显示分片视频播放结束View
     */
    private void showSegmentPlayEndView() {
        // Fills the panel's neighbour titles, so it needs at least two segments. Index 0 reads
        // item 1, the last index reads the item before it, and a middle index reads both.
        mDataBinding.videoPlayer.setCanShowBottomView(false);
        if (mSelectPosition == 0) {
            mDataBinding.setShowPrevious(false);
            mDataBinding.setShowNext(true);
            mDataBinding.tvCurrentSegment.setText(mVideoDetailLists.get(mSelectPosition).mVideoDes);
            mDataBinding.tvNextSegment.setText(mVideoDetailLists.get(mSelectPosition + 1).mVideoDes);
        } else if (mSelectPosition == mVideoDetailLists.size() - 1) {
            mDataBinding.setShowPrevious(true);
            mDataBinding.setShowNext(false);
            mDataBinding.tvPrevSegment.setText(mVideoDetailLists.get(mSelectPosition - 1).mVideoDes);
            mDataBinding.tvCurrentSegment.setText(mVideoDetailLists.get(mSelectPosition).mVideoDes);
        } else {
            mDataBinding.setShowPrevious(true);
            mDataBinding.setShowNext(true);
            mDataBinding.tvPrevSegment.setText(mVideoDetailLists.get(mSelectPosition - 1).mVideoDes);
            mDataBinding.tvCurrentSegment.setText(mVideoDetailLists.get(mSelectPosition).mVideoDes);
            mDataBinding.tvNextSegment.setText(mVideoDetailLists.get(mSelectPosition + 1).mVideoDes);
        }
        mDataBinding.setShowSegmentEnd(true);
    }

    /**
     * Click track for the consult button on the whole-video end panel.
     */
    private void uploadContractCustomerClickTrack() {
        //视频详情点击咨询看车按钮
        CommonClickTrack videoDetailWatchCarClickTrack = new CommonClickTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        videoDetailWatchCarClickTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("isFullScreen", mIsFullScreenStr)
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644094")
                .asyncCommit();
    }

    /**
     * Click track for the appointment button on the whole-video end panel.
     */
    private void uploadSeeCarCLickTrack() {
        //视频详情点击预约看车按钮
        CommonClickTrack videoDetailSeeCarClickTrack = new CommonClickTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        videoDetailSeeCarClickTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("isFullScreen", mIsFullScreenStr)
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644093")
                .asyncCommit();
    }

    /**
     * Shows and starts the end ad, then sets the listener. When the ad ends, the whole-video end
     * panel replaces it. A false hasFinish also commits a close click track.
     */
    private void showAdPlayer() {
        mDataBinding.adPlayerView.setVisibility(View.VISIBLE);
        mDataBinding.adPlayerView.startAd();
        mDataBinding.adPlayerView.setAdPlayListener(new AdPlayerListener() {

            @Override
            public void onAdFinish(boolean hasFinish) {
                super.onAdFinish(hasFinish);
                // 隐藏片段播放结束页面
                hideSegmentPlayEndView();
                // 显示大视频播放结束页面
                showPlayVideoEndView();
                mDataBinding.adPlayerView.setVisibility(View.GONE);

                mDataBinding.videoPlayer.resetControlView();

                if (!hasFinish) {
                    CommonClickTrack track = new CommonClickTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
                    track.putParams("videoId", mVideoId).setEventId("901545644314").asyncCommit();
                }
            }

            @Override
            public void onAdClick(String uri) { // 打开广告落地页
                super.onAdClick(uri);
                // Opens the landing page only while end ads exist, leaving full screen first.
                if (isShowEndAd()) {
                    mDataBinding.videoPlayer.setFullScreen(false);
                    Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), uri, "", "");

                    CommonClickTrack track = new CommonClickTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
                    track.putParams("videoId", mVideoId).setEventId("901545644313").asyncCommit();
                }
            }
        });


        CommonShowTrack track = new CommonShowTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        track.putParams("videoId", mVideoId).setEventId("901545644313").asyncCommit();
    }

    @Override
    public boolean onBackPressed() {
        // In full screen, back only leaves full screen and reports the press as handled.
        if (mIsFullScreen) {
            mDataBinding.videoPlayer.setFullScreen(false);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public void onBackClick() {
        // The first back click shows the retention dialog instead of leaving. The next back click
        // finishes the activity.
        if (isShowCallBack) {
            showCallBackDialog();
            new CallBackBeseenTrack(this).putParams("type", String.valueOf(mType)).asyncCommit();
            isShowCallBack = false;
        } else {
            finishPage();
        }
    }

    /**
     * Opens the question dialog, or a login first, and commits the comment click track in both
     * cases.
     */
    public void onRightClick() {
        //视频详情页，控制出提问的对话框
        submitQuestion();
        VideoCommentTrack track = new VideoCommentTrack(StatisticTrack.StatisticTrackType.CLICK, this);
        track.setVideoId(mVideoId);
        track.putParams("type", String.valueOf(mType)).asyncCommit();
    }

    private void showLiveEntrance(NewCarDetailModel liveTagModel) {
        // Hidden when the car has a call-video URL or no usable live info. Otherwise it commits an
        // exposure track, binds the live tag and appointment layouts, picks a background and
        // starts the entrance animation.
        if (has1v1Video() || noLiveInfo(liveTagModel)) {
            hideLiveEntrance();
            return;
        }
        mDataBinding.layoutLiveEntrance.setVisibility(View.VISIBLE);
        NewCarDetailModel.SameTagLive sameTagLive = liveTagModel.mSameTagLive;
        //展示
        StatisticTrack showClickTrack = new CommonShowTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        showClickTrack
                .putParams("carid", mVideoCarModel == null ? "" : mVideoCarModel.mClueId)
                .putParams("sceneId", liveTagModel.mSameTagLive.mSceneId)
                .putParams("groupId", liveTagModel.mSameTagLive.mGroupId)
                .putParams("type", String.valueOf(mType))
                .setEventId("901545643629")
                .asyncCommit();

        mDataBinding.liveTagLayout.setSameTagLive(liveTagModel.mSameTagLive);
        DraweeViewBindingAdapter.loadImageRes(mDataBinding.liveTagLayout.ivLivePlaying, R.drawable.icon_live_playing_tag, true);
        mDataBinding.liveAppointLayout.setSameTagLive(liveTagModel.mSameTagLive);

        //设置背景
        if (!TextUtils.isEmpty(sameTagLive.mDes) && !TextUtils.isEmpty(sameTagLive.mViewerNum)) {
            mDataBinding.liveTagLayout.layoutLiveTagBg.setBackgroundResource(R.drawable.bg_live_playing_red_gray_tag);
        } else if (!TextUtils.isEmpty(sameTagLive.mDes) && TextUtils.isEmpty(sameTagLive.mViewerNum)) {
            mDataBinding.liveTagLayout.layoutLiveTagBg.setBackgroundResource(R.drawable.bg_live_play_red_tag);
        } else if (TextUtils.isEmpty(sameTagLive.mDes) && !TextUtils.isEmpty(sameTagLive.mViewerNum)) {
            mDataBinding.liveTagLayout.layoutLiveTagBg.setBackgroundResource(R.drawable.bg_live_play_gray_tag);
        }

        mDataBinding.layoutLiveEntrance.setOnClickListener(v -> {
            //点击
            onClickLivePlay(liveTagModel);
        });

        mDataBinding.liveAppointLayout.btnAppoint.setOnClickListener(new OnInterceptMultiClickListener() {

            @Override
            public void onInterceptClick(View view) {
                // 预约
                if (UserHelper.getInstance().isLoggedIn()) {
                    mCarDetailViewModel.requestAppointment(liveTagModel.mSameTagLive.mSceneId);
                } else {
                    login(LoginSourceConfig.LIVE_APPOINTMENT);
                }
            }
        });

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_live_tag);
        mDataBinding.layoutLiveEntrance.startAnimation(anim);
    }

    private void hideLiveEntrance() {
        mDataBinding.layoutLiveEntrance.setVisibility(View.GONE);
    }


    /**
     * For a live stream (status 2), there is no info when both description and play time are
     * empty. For a preview (status 3), when both description and viewer count are empty. Any other
     * status counts as having info.
     */
    private boolean noLiveInfo(NewCarDetailModel liveTagModel) {
        if (liveTagModel == null) {
            return true;
        }

        NewCarDetailModel.SameTagLive sameTagLive = liveTagModel.mSameTagLive;
        if (sameTagLive == null) {
            return true;
        }
        int status = sameTagLive.mLiveVideoStatus;
        //直播中
        if (status == 2) {
            return TextUtils.isEmpty(sameTagLive.mDes) && TextUtils.isEmpty(sameTagLive.mPlayTime);
        } else if (status == 3) {
            //预告中
            return TextUtils.isEmpty(sameTagLive.mDes) && TextUtils.isEmpty(sameTagLive.mViewerNum);
        }

        return false;
    }

    /**
     * True when the server offered a call-video URL; the live entrance then stays hidden.
     */
    private boolean has1v1Video() {
        return mServiceCallVideoModel != null && !TextUtils.isEmpty(mServiceCallVideoModel.mCallUrl);
    }

    /**
     * Commits the click track, then opens the live room link.
     */
    private void onClickLivePlay(NewCarDetailModel liveTagModel) {
        if (liveTagModel == null || liveTagModel.mSameTagLive == null) {
            return;
        }

        CommonClickTrack track = new CommonClickTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        track.putParams("carid", mVideoCarModel == null ? "" : mVideoCarModel.mClueId)
                .putParams("sceneId", liveTagModel.mSameTagLive.mSceneId)
                .putParams("groupId", liveTagModel.mSameTagLive.mGroupId)
                .putParams("type", String.valueOf(mType))
                .setEventId("901545643629")
                .asyncCommit();
        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), liveTagModel.mSameTagLive.mLinkUrl, "", "");
    }

    //提交问题按钮
    private void submitQuestion() {
        //判断是否登录，已登录，弹出对话框
        if (!UserHelper.getInstance().isLoggedIn()) {
            login(LoginSourceConfig.VIDEO_DETAIL_QUESTION);
        } else {
            mVideoCarQuestionDialog = new VideoCarQuestionDialog(getSafeActivity(), this);
            mVideoCarQuestionDialog.show();
            VideoCommentTrack track = new VideoCommentTrack(StatisticTrack.StatisticTrackType.SHOW, this);
            track.setVideoId(mVideoId);
            track.putParams("type", String.valueOf(mType)).asyncCommit();
        }
    }

    private void showCallBackDialog() {
        // Retention dialog. Its positive button opens the appointment without finishing the page,
        // and its negative button finishes it.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setMessage("直接预约到店看海量车源");
        builder.setPositiveButton("预约", new OnInterceptMultiClickListener() {

            @Override
            public void onInterceptClick(View view) {
                //预约看车
                appointCar("app_video_detail_back_appointment", "901577071526", "");
                // 视频详情挽留弹框-预约看车按钮
                uploadCallBackClickTrack("901545643046");
            }
        });
        builder.setNegativeButton("不了", new OnInterceptMultiClickListener() {

            @Override
            public void onInterceptClick(View view) {
                // 视频详情挽留弹框-不了按钮
                uploadCallBackClickTrack("901545643045");
                finishPage();
            }
        });
        builder.build().show();
    }

    /**
     * 统一的上报挽留点击
     */
    private void uploadCallBackClickTrack(String eventId) {
        CallBackClickTrack callBackSeeClickTrack = new CallBackClickTrack(this);
        callBackSeeClickTrack
                .setEventId(eventId)
                .putParams("type", String.valueOf(mType))
                .asyncCommit();
    }

    /**
     * 上报视频播放时长
     */
    private void uploadPlayTimeTrack() {
        // Reports only when 0 < mPlayTotalTime < MAX_TIME, then resets the total.
        if (mPlayTotalTime <= 0 || mPlayTotalTime >= MAX_TIME) {
            return;
        }
        PlayVideoTimeTrack playTimetrack = new PlayVideoTimeTrack(this);
        playTimetrack.setPlayInfo(mPlayTotalTime + "", mVideoId);
        playTimetrack.putParams("type", String.valueOf(mType)).asyncCommit();
        mPlayTotalTime = 0;
    }

    /**
     * 上报视频播放次数
     */
    private void uploadVideoPlayNumTrack() {
        //只有在播放时长大于0时才上报
        if (TextUtils.isEmpty(mVideoId) || mPlayTotalTime <= 0) {
            return;
        }
        VideoPlayClickTrack track = new VideoPlayClickTrack(this);
        track.setVideoId(mVideoId);
        track.putParams("type", String.valueOf(mType)).asyncCommit();
    }

    /**
     * Exposure tracks for the three full-screen buttons, committed on each switch into full
     * screen.
     */
    private void uploadRotateScreenOrientationTrack() {
        //全屏分享按钮曝光
        CommonShowTrack fullShareTrack = new CommonShowTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        fullShareTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644080")
                .asyncCommit();

        //全屏咨询看车按钮曝光
        CommonShowTrack fullCustomerTrack = new CommonShowTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        fullCustomerTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644081")
                .asyncCommit();

        //全屏预约看车按钮曝光
        CommonShowTrack fullSeeCarTrack = new CommonShowTrack(PageType.DETAIL_VIDEO, DetailVideoPlayActivity.class);
        fullSeeCarTrack
                .putParams("videoId", mVideoCarModel != null ? mVideoCarModel.mVideoId : "")
                .putParams("type", String.valueOf(mType))
                .setEventId("901545644082")
                .asyncCommit();
    }

    private void finishPage() {
        // getActivity may be null once the fragment is detached, so finish is skipped then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 提交问题内容
     *
     * @param question
     */
    @Override
    public void submitContent(String question) {
        // An empty question shows a prompt and sends nothing. Without a car entry the submit is
        // dropped silently.
        if (TextUtils.isEmpty(question)) {
            ToastUtil.showSuccessToast("请填写内容");
            return;
        }
        if (mVideoCarModel == null) {
            return;
        }
        VideoCommentSubmitCLickTrack track = new VideoCommentSubmitCLickTrack(this);
        track.setVideoId(mVideoId);
        track.putParams("type", String.valueOf(mType)).asyncCommit();
        mDetailVideoPlayViewModel.commitQuestion(mVideoCarModel.mVideoId, question, mVideoCarModel.mClueId, mVideoCarModel.mCityId);
    }

    /**
     * Replays the action that asked for the login, matched by mLoginFrom. Most branches also
     * reload the like state, since the user has changed. In the like branch an already-liked video
     * is not toggled, but addLike(true) is still sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent == null || mVideoCarModel == null) {
            return;
        }
        if (LoginSourceConfig.VIDEO_DETAIL_GET_COUPON == loginEvent.mLoginFrom) {
            mDetailVideoPlayViewModel.loadUserLike(mVideoCarModel.mVideoId);
            mDetailVideoPlayViewModel.getCoupon(mVideoCarModel.mVideoId, mVideoCarModel.mTicketId, mVideoCarModel.mAuthor, mVideoCarModel.mClueId, mVideoCarModel.mCityId);
        } else if (LoginSourceConfig.VIDEO_DETAIL_APPOINTMENT == loginEvent.mLoginFrom) {
            mDetailVideoPlayViewModel.loadUserLike(mVideoCarModel.mVideoId);
            appointmentAdviser("appointment", "5.5.39.detail_video.92.2");
        } else if (LoginSourceConfig.VIDEO_DETAIL_CONSULT == loginEvent.mLoginFrom) {
            mDetailVideoPlayViewModel.loadUserLike(mVideoCarModel.mVideoId);
            chatClick("5.5.39.detail_video.92.1");
        } else if (LoginSourceConfig.VIDEO_DETAIL_LIKE == loginEvent.mLoginFrom) {
            if (!mIsLike) { // 未点赞时登录后直接点赞
                mIsLike = true;
                mCount++;
                mDataBinding.ivLike.setImageDrawable(getResources().getDrawable(R.drawable.detail_video_like_select));
                showLikeNum();
            }
            mDetailVideoPlayViewModel.addLike(mIsLike, mVideoCarModel.mVideoId);
        } else if (LoginSourceConfig.VIDEO_DETAIL_QUESTION == loginEvent.mLoginFrom) { // 登录成功提交问题
            mDetailVideoPlayViewModel.loadUserLike(mVideoCarModel.mVideoId);
            mVideoCarQuestionDialog = new VideoCarQuestionDialog(getSafeActivity(), this);
            mVideoCarQuestionDialog.show();
            VideoCommentTrack track = new VideoCommentTrack(StatisticTrack.StatisticTrackType.SHOW, this);
            track.setVideoId(mVideoId);
            track.putParams("type", String.valueOf(mType)).asyncCommit();
        } else if (LoginSourceConfig.VIDEO_DETAIL_CALL_VIDEO == loginEvent.mLoginFrom) { // 登录发起1v1小视频聊天
            // Opens the call-video page if the model is present and commits nothing, because the
            // click track was already committed when login was requested.
            if (mServiceCallVideoModel != null) {
                Common.getInstance().getService(OpenAPIService.class).openPageWithBundle(getSafeActivity(), mServiceCallVideoModel.mCallUrl, "", "",mDetailsModel.generateCarBundle());
            }
            postOnClickTrackAndroidClue(false);
        } else if (loginEvent.mLoginFrom == LoginSourceConfig.LIVE_APPOINTMENT) {
            // 处理视频直播预约
            if (mLiveTagModel != null && mLiveTagModel.mSameTagLive != null) {
                mCarDetailViewModel.requestAppointment(mLiveTagModel.mSameTagLive.mSceneId);
            }
        }
    }

    /**
     * Starts login with a source code that onEventMainThread matches to replay the pending action.
     */
    private void login(int loginFromCode) {
        Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), loginFromCode);
    }

    /**
     * Latest live model from observeNewCarDetail, read by the appointment observer and the
     * LIVE_APPOINTMENT login branch.
     */
    private NewCarDetailModel mLiveTagModel;

}
