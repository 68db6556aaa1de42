/*
 * Shows a car's condition-inspection section, with an intro video and a tab strip over a pager of
 * report and flaw sub-pages, using detection data taken from the parent fragment's shared
 * CarDetailViewModel. displayUI is the only path that fills the view and runs on lazy load and on
 * refresh, so the binding made in onCreateViewImpl must exist first. Taps on bound views reach
 * onClickImpl, which records a tracking event and then opens a chat, call video, report page or
 * the player, depending on login and network state. When an action needs login, the result comes
 * back later as an EventBus event and is matched by login source code to resume the chat or
 * call-video action. Tab taps and pager page changes both go through updateTabStatus, so the strip
 * and the pager show the same index.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.data.event.ShowGuideLayerEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.VehicleConditionDetection;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.CheckDetailReportClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ConsultVehicleConditionClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailDetectionCallVideoClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ReCheckDetailReportClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ReportCertificationBannerClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ReportTabSelectedTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemReportFlawTabViewBinding;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportBinding;
import com.cylavik.detail.event.DetectionReportScreenOrentationChangeEvent;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the pager's page-change callback; of the three callbacks, only onPageSelected
 * does any work.
 */
public class DetailDetectionReportFragment extends ExpandFragment implements ViewPager.OnPageChangeListener {

    /**
     * Tab标题
     */
    private final List<String> mTabs = new ArrayList<>();
    /**
     * ViewPager 适配器内的Fragment
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Inflated only while null, so a later onCreateViewImpl returns the same root view and the
     * same child views as before.
     */
    public LayoutDetailDetectionReportBinding mModuleBinding;
    // 车况Tab页面
    private ReportCheckSubFragment mReportCheckSubFragment;
    // 瑕疵Tab页面
    private ReportFlawSubFragment mReportFlawSubFragment;
    /**
     * Holds one binding per tab view, in the same order as mTabs and mFragments, so binding j
     * always belongs to pager page j.
     */
    private final List<ItemReportFlawTabViewBinding> mTabBindings = new ArrayList<>();
    /**
     * Set only by displayUI and left null if displayUI returns early, which is why the click
     * handlers check it before using it.
     */
    private VehicleConditionDetection mVehicleConditionDetection;
    /**
     * Comes from the detection data and may be null; it decides both the call-video flag and the
     * URL that gets played.
     */
    private VehicleConditionDetection.VideoInfo mVideoInfo;
    /**
     * 是否支持品质革新的新版样式
     */
    private boolean mIsNewBanner;
    /**
     * 是否已经显示非wifi弹框
     */
    private boolean isHasShowNetTips;
    /**
     * 是否是有客服呼叫视频
     */
    private boolean mHasServiceCallVideo;

    /**
     * Scoped to the parent fragment, so this fragment reads the same detail model the parent
     * already holds instead of loading its own.
     */
    private CarDetailViewModel mCarDetailViewModel;

    public static final String PRECHECK_STATUS = "0";
    public static final String RECHECK_STATUS = "1";

    /**
     * Captured in displayUI; the click, tracking and login handlers later read its clue id, city
     * id and car bundle.
     */
    private CarDetailsModel model;

    /**
     * Walks parent, ViewModel, model and detection in that order and returns quietly at the first
     * null, leaving the freshly inflated layout untouched. Past those checks it sizes the video,
     * binds the texts and rebuilds the tabs and pager, and it can be run again on refresh.
     */
    private void displayUI() {
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        if (mCarDetailViewModel == null) {
            return;
        }
        model = mCarDetailViewModel.getDetailModel();
        if (model == null) {
            return;
        }
        mVehicleConditionDetection = model.mVehicleConditionDetection;
        if (mVehicleConditionDetection == null) {
            return;
        }
        //视频宽高设置
        int videoWidth = DisplayUtil.getScreenWidth() - UiUtils.dip2px(20.0F) * 2;
        // The card fills the screen width minus a 20dp margin on each side, and its height keeps a
        // 670:377 ratio. For example, on a 1080px screen where 20dp is 60px, width = 1080 - 120 =
        // 960 and height = 960 * 377 / 670 = 540, with integer division dropping the remainder.
        int videoheight = videoWidth * 377 / 670;
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(videoWidth, videoheight);
        cardParams.gravity = Gravity.CENTER_HORIZONTAL;
        mModuleBinding.cardView.setLayoutParams(cardParams);
        // The player is 8dp taller than the card it sits in; with the numbers above, at 3px per dp
        // it is 960 by 564.
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(videoWidth, videoheight + UiUtils.dip2px(8.0F));
        mediaParams.gravity = Gravity.CENTER;
        mModuleBinding.videoView.setLayoutParams(mediaParams);
        //视频信息
        mVideoInfo = mVehicleConditionDetection.videoInfo;
        mModuleBinding.setVideoInfo(mVideoInfo);
        // The same flag picks the footer and picks between the two report titles, titleB for the
        // new style and title otherwise.
        mIsNewBanner = model.isSupportQualityRevolution();
        mModuleBinding.setShowDetectionFooter(mIsNewBanner);
        String reportText = mIsNewBanner ? mVehicleConditionDetection.titleB : mVehicleConditionDetection.title;
        //车况基础文案
        mModuleBinding.setReportText(reportText);
        mModuleBinding.setClickHandler(this);
        mModuleBinding.setDetection(mVehicleConditionDetection);

        // Type 1 turns on the call-video path and type 0 turns it off. Any other type, or missing
        // video info, keeps whatever value an earlier run set.
        if (mVideoInfo != null) {
            if (mVideoInfo.videoType == 1) {
                mHasServiceCallVideo = true;
            } else if (mVideoInfo.videoType == 0) {
                mHasServiceCallVideo = false;
            }
        }
        // Builds the tab views and fragments before the pager is given its adapter, because the
        // adapter reads mFragments as it stands.
        initPlayVideoViewListener();
        initFlawTab();
        initViewPager();
    }

    /**
     * 呼叫视频
     */
    private void gotoCallVideo() {
        // 登录态直达，未登录登录
        if (UserHelper.getInstance().isLoggedIn()) {
            // 打开呼叫中心
            if (mVideoInfo != null && mVideoInfo.videoType == 1) {
                // Opens the call page only for type 1 video info, passing the car bundle built
                // from the current model.
                Common.getInstance().getService(OpenAPIService.class).openPageWithBundle(getSafeActivity(), mVideoInfo.callVideoUrl, "", "", model.generateCarBundle());
            }
        } else {
            //跳转登录
            Common.getInstance().getService(LoginService.class).
                    loginForResultWithCode(getSafeActivity(), LoginSourceConfig.DETAIL_CALL_VIDEO);
        }
        // Commits the click track on both the logged-in and logged-out branches. After a login,
        // the LoginEvent handler calls this again with false, which builds the track but does not
        // commit it.
        postOnClickTrackAndroidClue(true);
    }

    /**
     * 聊车
     *
     * @param keIdSource 登录来源
     * @param from_tag   跳转的对应 source 标识
     */
    private void gotoChat(int keIdSource, String from_tag, String pmti) {
        // A logged-out user with one-key login switched on is sent to the parent's login flow, and
        // the outcome returns as LoginEvent or OneKeyLoginFailEvent tagged with keIdSource. With
        // the switch off, IM starts straight away even without login.
        if (!UserHelper.getInstance().isLoggedIn()) {
            boolean isOneKeyLogin = AbTestServiceImpl.getInstance().isOneKeyLoginOpen();
            //一键登录开关
            if (isOneKeyLogin) {
                Fragment parent = getParentFragment();
                // Only a NewCarDetailPageFragment parent can start this login; under any other
                // parent the tap does nothing here.
                if (parent instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment) parent).appointJumpLoginActivity(keIdSource);
                }
            } else {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, from_tag, getKeyboardHelper(), pmti);
            }
        } else {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, from_tag, getKeyboardHelper(), pmti);
        }
    }

    /**
     * 初始化Tab栏并设置UI
     */
    private void initFlawTab() {
        // Clears the lists and removes the old tab views first, so running displayUI again does
        // not duplicate tabs or pages.
        mTabs.clear();
        mFragments.clear();
        for (ItemReportFlawTabViewBinding oldBinding : mTabBindings) {
            mModuleBinding.flowLayout.removeView(oldBinding.getRoot());
        }
        mTabBindings.clear();

        // The report tab is added before the flaw tab, so index 0 is the report when it exists and
        // the flaw tab otherwise; with neither present, there are no tabs and no pages.
        if (mVehicleConditionDetection.report != null) {
            mTabs.add(mVehicleConditionDetection.report.title);
            Bundle bundle = new Bundle();
            bundle.putParcelable("report", mVehicleConditionDetection.report);
            bundle.putString("check_status", mVehicleConditionDetection.checkStatus);
            // Reads the same model flag that displayUI stored in mIsNewBanner.
            bundle.putBoolean("new_banner", model.isSupportQualityRevolution());
            mReportCheckSubFragment =
                    newFragment(getContext(), ReportCheckSubFragment.class, bundle);
            mFragments.add(mReportCheckSubFragment);
        }

        if (mVehicleConditionDetection.flaw != null) {
            //瑕疵
            mTabs.add(mVehicleConditionDetection.flaw.title);
            Bundle bundle = new Bundle();
            bundle.putParcelable("flaw", mVehicleConditionDetection.flaw);
            bundle.putString("clue_id", model.mClueId);
            mReportFlawSubFragment = newFragment(getContext(), ReportFlawSubFragment.class, bundle);
            mFragments.add(mReportFlawSubFragment);
        }

        //设置UI
        for (int i = 0; i < mTabs.size(); ++i) {
            View tabView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_report_flaw_tab_view, null);
            ItemReportFlawTabViewBinding binding = DataBindingUtil.bind(tabView);
            mTabBindings.add(binding);
            // Only the selected flag is set here; the bold typeface is applied later, by
            // updateTabStatus.
            binding.setSelected(i == 0);
            binding.setTabText(mTabs.get(i));
            // Copies the loop index into a final local so the lambda can capture it.
            final int finalI = i;
            tabView.setOnClickListener(v -> performTabClick(finalI));
            mModuleBinding.flowLayout.addView(tabView);
        }
    }

    /**
     * Wraps the player callbacks so the badge, the arrow and the player background follow
     * playback. Start and pause hide the overlays, and completion restores them.
     */
    private void initPlayVideoViewListener() {
        mModuleBinding.videoView.setVideoPlayListener(new SuperVideoPlayerListener() {
            @Override
            public void onPlayClick(View view) {
                //通话中不允许播放视频
                if (FloatWindowStatusManager.isCalling) {
                    // Refuses to play during a call, the same check the start icon makes in
                    // onClickImpl.
                    ToastUtil.showActionToast("\u6b63\u5728\u901a\u8bdd\uff0c\u8bf7\u5148\u6302\u65ad\u540e\u518d\u5c1d\u8bd5");
                } else {
                    super.onPlayClick(view);
                }
            }

            @Override
            public void onPlayComplete() {
                super.onPlayComplete();
                if (mModuleBinding != null) {
                    //更新布局
                    mModuleBinding.videoView.resetPlayer();
                    // After completion the player is reset, and its bottom controls and overlay
                    // images come back for the next play.
                    mModuleBinding.videoView.setCanShowBottomView(true);
                    mModuleBinding.ivBadge.setVisibility(View.VISIBLE);
                    mModuleBinding.ivArrow.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 通知当前屏幕方向并刷新布局
             */
            @Override
            public void onScreenOrientationChanged(boolean landscape) {
                //切换布局
                EventBusService.getInstance().post(new DetectionReportScreenOrentationChangeEvent(landscape));
                // Posts the new orientation so other subscribers can switch their layouts, then
                // shows the detection tips only in landscape.
                mModuleBinding.setShowDetectionTips(landscape);
            }

            @Override
            public void onPlayStart() {
                super.onPlayStart();
                if (mModuleBinding != null) {
                    //更新布局
                    mModuleBinding.videoView.setVideoViewBackground(false);
                    // On start the player background is turned off; on pause it is turned back on,
                    // while the overlays stay hidden in both cases.
                    mModuleBinding.ivBadge.setVisibility(View.GONE);
                    mModuleBinding.ivArrow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayPause(boolean isPlaying) {
                super.onPlayPause(isPlaying);
                if (mModuleBinding != null) {
                    //更新布局
                    mModuleBinding.videoView.setVideoViewBackground(true);
                    mModuleBinding.ivBadge.setVisibility(View.GONE);
                    mModuleBinding.ivArrow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayError(int what, String filePath, String cacheFilePath) {
                super.onPlayError(what, filePath, cacheFilePath);
                // Reports the failure through SentryTrack, putting the player's cacheFilePath
                // under videoUrl, filePath under errorMessage and the error code as text.
                Map<String, String> infos = new HashMap<>();
                infos.put("videoUrl", cacheFilePath);
                infos.put("errorMessage", filePath);
                infos.put("errorCode", "" + what);
                SentryTrack.track("\u89c6\u9891\u64ad\u653e\u5931\u8d25", "detail_video", infos);
            }
        });
    }

    /**
     * 绑定Tab页面适配器
     */
    private void initViewPager() {
        // The adapter keeps a reference to mFragments itself, so the list must already be rebuilt
        // by initFlawTab before this line.
        mModuleBinding.viewPager.setAdapter(new ReportFlawPagerAdapter(getChildFragmentManager(), mFragments));
        mModuleBinding.viewPager.a(this);
        // There are at most two pages, so a limit of 2 keeps every page's fragment alive while the
        // user swipes.
        mModuleBinding.viewPager.setOffscreenPageLimit(2);

        // Starts on page 0, matching the tab that initFlawTab marked as selected.
        mModuleBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Tab切换
     */
    private void performTabClick(int position) {
        // If the pager also reports this change through onPageSelected, updateTabStatus runs twice
        // with the same index and ends in the same state.
        mModuleBinding.viewPager.setCurrentItem(position);
        updateTabStatus(position);
    }

    /**
     * 呼叫视频点击埋点
     */
    private void postOnClickTrackAndroidClue(boolean isCommon) {
        DetailDetectionCallVideoClickTrack track = new
                DetailDetectionCallVideoClickTrack(this, StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL);
        // Request details such as token, clue id and city id are added only when a user is logged
        // in and a model is loaded.
        if (UserHelper.getInstance().isLoggedIn() && model != null) {
            track.requestCallVideo(UserHelper.getInstance().getToken(), model.mClueId, String.valueOf(model.mCityId));
        }
        // With false the track is built but not committed here.
        if (isCommon) {
            track.asyncCommit();
        }
        if (DLog.DEBUG) {
            DLog.d(DetailDetectionReportFragment.class.getSimpleName(), "DetailDetectionReportFragment onClick track.");
        }
    }

    /**
     * 构造非wifi弹框
     */
    private void showNetDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setMessage("\u6b63\u5728\u4f7f\u7528\u6d41\u91cf\u64ad\u653e");
        builder.setPositiveButton("\u64ad\u653e", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button starts playback; the negative button's handler does
                // nothing.
                mModuleBinding.videoView.play(mVideoInfo.videoUrl, true);
            }
        });
        builder.setNegativeButton("\u4e0d\u4e86", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
            }
        });
        android.app.Dialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 更新Tab栏UI
     */
    private void updateTabStatus(int i) {
        // Marks and bolds only index i and resets every other tab; an index outside the list
        // leaves all tabs unselected and normal.
        for (int j = 0; j < mTabBindings.size(); ++j) {
            ItemReportFlawTabViewBinding binding = mTabBindings.get(j);
            binding.setSelected(j == i);
            binding.titleText.setTypeface(j == i ?
                    Typeface.defaultFromStyle(Typeface.BOLD) :
                    Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * UI点击处理
     */
    @Override
    public boolean onClickImpl(View v) {
        // Dispatches on the tapped view's id. Each branch records its tracking event before
        // acting, and the method returns true for every id, including ids it does not handle.
        final int id = v.getId();
        // 咨询车况
        if (id == R.id.tv_consultation) {
            // track
            new ConsultVehicleConditionClickTrack(getSafeActivity(), model.mClueId).asyncCommit();
            // 跳转聊天
            gotoChat(LoginSourceConfig.CONSULT_VEHICLE_CONDITION, "app_detail_consult_vehicle_condition", "");
        } else if (id == R.id.ll_recheck) {
            // The report, banner and description links need the detection data (and their nested
            // fields), so a tap before displayUI has filled it does nothing.
            if (mVehicleConditionDetection != null) {
                // track
                new ReCheckDetailReportClickTrack(this).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVehicleConditionDetection.recheckDetail, "", "");
            }
        } else if (id == R.id.ll_check_detail_report) {
            if (mVehicleConditionDetection != null) {
                // track
                new CheckDetailReportClickTrack(this).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVehicleConditionDetection.url, "", "");
            }
        } else if (id == R.id.iv_banner) {
            if (mVehicleConditionDetection != null && mVehicleConditionDetection.certification != null) {
                // track
                new ReportCertificationBannerClickTrack(this).
                        setEventId(mVehicleConditionDetection.certification.eventId).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVehicleConditionDetection.certification.url, "", "");
            }
        } else if (id == R.id.video_start_icon) {
            // The tap is tracked before the call and network checks, so it is counted even when
            // playback is refused.
            new CommonClickTrack(PageType.DETAIL, DetailDetectionReportFragment.class).
                    setEventId("901545644349").asyncCommit();
            //播放视频
            if (mModuleBinding != null) {
                //通话中不允许播放视频
                if (FloatWindowStatusManager.isCalling) {
                    ToastUtil.showActionToast("\u6b63\u5728\u901a\u8bdd\uff0c\u8bf7\u5148\u6302\u65ad\u540e\u518d\u5c1d\u8bd5");
                } else {
                    // With no network a failure toast is shown, and on Wi-Fi the video plays at
                    // once. On mobile data the first tap shows the dialog and sets the flag even
                    // if the user declines, and every later tap in this fragment instance plays
                    // without asking.
                    if (NetworkUtils.isNetworkConnected(getSafeActivity())) {
                        if (NetworkUtils.isWifi(getSafeActivity())) {
                            mModuleBinding.videoView.play(mVideoInfo.videoUrl, true);
                        } else {
                            //如果已经显示了，就不再显示直接播放
                            if (!isHasShowNetTips) {
                                showNetDialog();
                                isHasShowNetTips = true;
                            } else {
                                mModuleBinding.videoView.play(mVideoInfo.videoUrl, true);
                            }
                        }
                    } else {
                        ToastUtil.showFailToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    }
                }
            }
        } else if (id == R.id.ll_avatar) {
            //头像点击
            if (mHasServiceCallVideo) {
                // mHasServiceCallVideo, set in displayUI from the video type, decides between a
                // call video and a chat for the avatar tap.
                gotoCallVideo();
            } else {
                new CommonClickTrack(PageType.DETAIL, DetailDetectionReportFragment.class).
                        setEventId("901545644350").asyncCommit();
                CommonClickTrack track = new CommonClickTrack(PageType.DETAIL, DetailDetectionReportFragment.class);
                track.setMti("5.5.39.c2c-common_direct-appoint.86.2");
                // Passes the parent fragment's pmti as the parent identifier for this track.
                track.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
                track.setEventId("901545646622").asyncCommit();
                //聊车点击
                gotoChat(LoginSourceConfig.DETAIL_AVATAR_CHAT, "app_detail_miaodong", "5.5.39.c2c-common_direct-appoint.86.2");
            }
        } else if (id == R.id.tv_goto_desc) {
            new CommonClickTrack(PageType.DETAIL, DetailDetectionReportFragment.class).
                    setEventId("901577070678").asyncCommit();
            if (mVehicleConditionDetection != null && mVehicleConditionDetection.desc != null && mVehicleConditionDetection.desc.button != null) {
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVehicleConditionDetection.desc.button.link, "", "");
            }
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses an existing binding rather than inflating again, which keeps the player and tab
        // views from the previous view.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_detail_detection_report, container, false);
        }
        // Registers for events each time the view is created; the only unregister is in
        // onDestroyImpl.
        EventBusService.getInstance().safeRegister(this);
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
        if (mModuleBinding != null) {
            // Releases the player when the fragment is destroyed, after event delivery has
            // stopped.
            mModuleBinding.videoView.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowGuideLayerEvent event) {
        // Hands llItem5 to the parent's showNextGuideLayer, but only when the parent is a
        // NewCarDetailPageFragment.
        Fragment parent = getParentFragment();
        if (parent instanceof NewCarDetailPageFragment) {
            ((NewCarDetailPageFragment) parent).showNextGuideLayer(mModuleBinding.llItem5);
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // The first lazy load is what fills the view; until then the layout shows no detection
        // data.
        displayUI();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Updates the tab strip first, then picks the tracking event by the page's fragment type
        // rather than by its index, because the index of each page depends on which data exists.
        updateTabStatus(position);
        if (!Utils.isListEmpty(mFragments)) {
            Fragment fragment = mFragments.get(position);
            if (fragment instanceof ReportFlawSubFragment) {
                if (mVehicleConditionDetection != null && mVehicleConditionDetection.flaw != null) {
                    new ReportTabSelectedTrack(this).
                            setEventId(mVehicleConditionDetection.flaw.eventId).asyncCommit();
                }
            }
            if (fragment instanceof ReportCheckSubFragment) {
                if (mVehicleConditionDetection != null && mVehicleConditionDetection.report != null) {
                    new ReportTabSelectedTrack(this).
                            setEventId(mVehicleConditionDetection.report.eventId).asyncCommit();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRefreshImpl() {
        // A refresh re-reads the model from the ViewModel and rebuilds the whole section, tabs
        // included.
        displayUI();
    }

    /**
     * Serves pages straight from the list it is given, so its page count is whatever that list
     * holds at the time.
     */
    class ReportFlawPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public ReportFlawPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 视频是否播放处理
     */
    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        //没有数据,或者没有播放则不需要处理
        if (visibility == View.GONE) {
            if (mModuleBinding != null && mModuleBinding.videoView.isPlaying()) {
                pausePlay();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        if (mModuleBinding != null) {
            mModuleBinding.videoView.pause(false);
        }
    }

    /**
     * 处理视频播放与否
     */
    public void performVideoViewStatus() {
        if (mModuleBinding == null) {
            return;
        }
        //如果没有播放,则不需要处理
        if (!mModuleBinding.videoView.isPlaying()) {
            return;
        }
        // getGlobalVisibleRect returns false when no part of the card is on screen, and only then
        // is playback paused; a card that is partly visible keeps playing.
        Rect rect = new Rect();
        //当视频区域完全被覆盖则停止播放
        boolean isShow = mModuleBinding.cardView.getGlobalVisibleRect(rect);
        if (!isShow) {
            pausePlay();
        }
    }

    /**
     * 车况报告视频Beseen埋点
     */
    public void postVideoBeseenTrack() {
        if (mModuleBinding == null) {
            return;
        }
        Rect rect = new Rect();
        // A be-seen event is recorded whenever any part of the card is on screen, plus a
        // call-video be-seen when a call video exists.
        boolean isShow = mModuleBinding.cardView.getGlobalVisibleRect(rect);
        if (isShow) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, DetailDetectionReportFragment.class)
                    .setEventId("901545644349")
                    .asyncCommit();
            if (mHasServiceCallVideo) {
                new DetailDetectionCallVideoClickTrack(this, StatisticTrack.
                        StatisticTrackType.BESEEN, PageType.DETAIL).asyncCommit();
                if (DLog.DEBUG) {
                    DLog.d(DetailDetectionReportFragment.class.getSimpleName(), "DetailDetectionReportFragment bessen track.");
                }
            }
        }
        boolean globalVisibleRect = mModuleBinding.tvLabel8.getGlobalVisibleRect(rect);
        // Reuses the same rect. The label counts as seen only if it is shown in the view tree and
        // also on screen.
        if (mModuleBinding.tvLabel8.isShown() && globalVisibleRect) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, DetailDetectionReportFragment.class)
                    .setEventId("901577070677")
                    .asyncCommit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        if (event == null) {
            return;
        }
        // When one-key login fails, IM still starts for the two chat sources, with the same tags
        // and pmti that gotoChat would use; other sources are ignored.
        if (LoginSourceConfig.CONSULT_VEHICLE_CONDITION == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_consult_vehicle_condition", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_AVATAR_CHAT == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_miaodong", getKeyboardHelper(),
                    "5.5.39.c2c-common_direct-appoint.86.2");
        }
    }

    /**
     * 登录结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        // Resumes whichever action started the login, matched by the source code that gotoChat or
        // gotoCallVideo passed in.
        if (LoginSourceConfig.CONSULT_VEHICLE_CONDITION == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_consult_vehicle_condition", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_AVATAR_CHAT == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, "app_detail_miaodong", getKeyboardHelper(),
                    "5.5.39.c2c-common_direct-appoint.86.2");
        } else if (LoginSourceConfig.DETAIL_CALL_VIDEO == event.mLoginFrom) {
            // 呼叫视频点击埋点
            postOnClickTrackAndroidClue(false);
            // 打开呼叫中心
            if (mVideoInfo != null && mVideoInfo.videoType == 1) {
                // On the call-video path, the track built just before this includes the
                // now-available token and ids but is not committed. The call page opens only for
                // type 1 video.
                Common.getInstance().getService(OpenAPIService.class).openPageWithBundle(getSafeActivity(), mVideoInfo.callVideoUrl, "", "", model.generateCarBundle());
            }
        }
    }
}
