/*
 * Shows the vehicle inspection report module of a car detail page: it reads the car detail model
 * and a floating ad model from the CarDetailViewModel held by the parent fragment, sizes and binds
 * an intro video card, and embeds child fragments for the report and the detection standard. The
 * binding must be inflated in onCreateViewImpl before displayUI runs from lazy load or refresh,
 * because every later step writes into it. Clicks lead to tracking, URL opening, chat or a video
 * call, and when one of them needs a login first, the EventBus login events finish that action by
 * matching its login source. The public methods performVideoViewStatus and postBeseenTrack check
 * on-screen visibility to pause playback or post exposure tracks.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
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
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemReportFlawTabViewBinding;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportNewBinding;
import com.cylavik.detail.databinding.LayoutDetailPageModuleBinding;
import com.cylavik.detail.event.DetectionReportScreenOrentationChangeEvent;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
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

public class NewDetailDetectionReportFragment extends ExpandFragment {

    public static final String PRECHECK_STATUS = "0";
    public static final String RECHECK_STATUS = "1";

    /**
     * Inflated once and then reused, so repeated view creation returns the same root and keeps the
     * embedded video player.
     */
    public LayoutDetailDetectionReportNewBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    private BannerService.AdModel mDetectionAdModel;
    private VehicleConditionDetection.VideoInfo mVideoInfo;
    private CarDetailsModel model;
    private VehicleConditionDetection mVehicleConditionDetection;
    /**
     * Child fragments already added, keyed by class name, so showTargetFragmentWithBundle adds
     * each class only once and refreshes it on later calls.
     */
    private ArrayMap<String, ExpandFragment> mSubFragments = new ArrayMap<>();
    /**
     * Container view of each child fragment, under the same class-name key, so the container can
     * be made visible again on a refresh.
     */
    private ArrayMap<String, View> mViews = new ArrayMap<>();
    /**
     * Set after the first tap on mobile data shows the data-usage dialog; later taps on this page
     * then start playback without asking again.
     */
    private boolean isHasShowNetTips;//防止一个页面重复弹出
    /**
     * 详情页是否支持品质革命
     */
    private boolean mIsNewBanner;
    private final List<ItemReportFlawTabViewBinding> mTabBindings = new ArrayList<>();
    /**
     * Decides whether an avatar tap opens a video call or a chat, and whether the call-video
     * exposure track is posted.
     */
    private boolean mHasServiceCallVideo;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created only when missing, while EventBus registration runs on every view
        // creation; the matching unregister is in onDestroyImpl.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_detail_detection_report_new, container, false);
        }
        EventBusService.getInstance().safeRegister(this);
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // Playback is paused only on GONE and only if the video is playing, so hiding the module
        // never starts or resets the player.
        if (visibility == View.GONE && mModuleBinding != null) {
            boolean isPlaying = mModuleBinding.videoView.isPlaying();
            if (isPlaying) {
                pausePlay();
            }
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
        // The player is released with the fragment, after the EventBus unregister, so no event
        // arrives once the player is gone.
        if (mModuleBinding != null)
            mModuleBinding.videoView.release();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Lazy load and refresh both rebuild the module from whatever the view model holds at that
        // moment.
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        // The view model is scoped to the parent fragment, so this module sees the same
        // CarDetailViewModel instance as the page; without a parent the method returns and leaves
        // earlier state in place.
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        if (mCarDetailViewModel == null) {
            return;
        }
        model = mCarDetailViewModel.getDetailModel();
        mDetectionAdModel = mCarDetailViewModel.getFloatAd();

        if (model != null) {
            mVehicleConditionDetection = model.mVehicleConditionDetection;
            if (mVehicleConditionDetection != null) {
                // The card is the screen width minus 20dp on each side, and its height keeps a
                // 670:377 ratio; for example, on a 1080px screen at density 3 the width is 1080 -
                // 120 = 960 and the height is 960 * 377 / 670 = 540 after integer division.
                int width = DisplayUtil.getScreenWidth() - UiUtils.dp2px(20.0F) * 2;
                int height = width * 377 / 670;
                LinearLayout.LayoutParams cardViewLayoutParams = new LinearLayout.LayoutParams(width, height);
                cardViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                mModuleBinding.cardView.setLayoutParams(cardViewLayoutParams);
                // The video view is 8dp taller than the card (564px in the example above) and is
                // centred in its frame.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height + UiUtils.dp2px(8.0F));
                params.gravity = Gravity.CENTER;
                mModuleBinding.videoView.setLayoutParams(params);
                mVideoInfo = mVehicleConditionDetection.videoInfo;
                mModuleBinding.setVideoInfo(mVideoInfo);
                mIsNewBanner = model.isSupportQualityRevolution();
                mModuleBinding.setImageVisible(mIsNewBanner);
                // The quality-revolution flag picks both the banner image visibility and which of
                // the two titles is shown.
                String title = mIsNewBanner ? mVehicleConditionDetection.titleB : mVehicleConditionDetection.title;
                mModuleBinding.setTitle(title);
                mModuleBinding.setClickListener(this);
                mModuleBinding.setDetection(mVehicleConditionDetection);
                // videoType 1：支持视频通话，0：不支持
                if (mVideoInfo != null) {
                    // Only 1 and 0 change the flag; any other videoType keeps the value from the
                    // previous display.
                    if (mVideoInfo.videoType == 1) {
                        mHasServiceCallVideo = true;
                    } else if (mVideoInfo.videoType == 0) {
                        mHasServiceCallVideo = false;
                    }
                }
                // The player listener is set again on each display, replacing the one set before.
                initPlayVideoViewListener();
                initFlawTab();
            }
        }
        //底部的检测标准
        showDetectionStandard();
    }

    private void initFlawTab() {
        mTabBindings.clear();
        // Only a non-null report adds the report child fragment; it is passed in the bundle under
        // the key "report".
        if (mVehicleConditionDetection.report != null){
            //新的检测报告
            Bundle bundle = new Bundle();
            bundle.putParcelable("report", mVehicleConditionDetection.report);
            showTargetFragmentWithBundle(NewReportCheckSubFragment.class, bundle, mModuleBinding.pageModuleTop);
        }
    }
    
    /**
     * When logged in, chat opens at once. When logged out and the A/B setting needs a login first,
     * the parent page starts the login with loginSource, and the LoginEvent handler opens the chat
     * afterwards. If the parent is not a NewCarDetailPageFragment, nothing happens. When no login
     * is needed, chat opens without one.
     */
    private void gotoChat(int loginSource, String type, String pmti) {
        if (!UserHelper.getInstance().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().needLoginBeforeChat()) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof NewCarDetailPageFragment) {
                    ((NewCarDetailPageFragment) fragment).appointJumpLoginActivity(loginSource);
                }
            } else {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId,
                        type, getKeyboardHelper(), pmti);
            }
        } else {
            ImService.getInstance().startIm(getSafeActivity(),
                    model.mClueId, type, getKeyboardHelper(), pmti);
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.tv_consultation) {
            new ConsultVehicleConditionClickTrack(getSafeActivity(), model.mClueId).asyncCommit();
            gotoChat(LoginSourceConfig.DETAIL_CONSULT_CONDITION, "app_detail_consult_vehicle_condition", "");
        } else if (id == R.id.ll_recheck) {
            if (mVehicleConditionDetection != null) {
                new ReCheckDetailReportClickTrack(this).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVehicleConditionDetection.recheckDetail, "", "");
            }
        } else if (id == R.id.ll_check_detail_report) {
            if (mVehicleConditionDetection != null) {
                new CheckDetailReportClickTrack(this).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mVehicleConditionDetection.url, "", "");
            }
        } else if (id == R.id.iv_banner) {
            if (mVehicleConditionDetection != null && mVehicleConditionDetection.certification != null) {
                new ReportCertificationBannerClickTrack(this)
                        .setEventId(mVehicleConditionDetection.certification.eventId).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVehicleConditionDetection.certification.url, "", "");
            }
        } else if (id == R.id.video_start_icon) {
            // The click is tracked before the call and network checks, so blocked attempts are
            // counted too.
            new CommonClickTrack(PageType.DETAIL, NewDetailDetectionReportFragment.class).setEventId("901545644349").asyncCommit();
            if (mModuleBinding == null) {
                return true;
            }
            // Playback is refused while a call is active; the player listener's onStartClick
            // applies the same rule to the player's own start button.
            boolean isCalling = FloatWindowStatusManager.isCalling;
            if (isCalling) {
                ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
                return true;
            }

            // On Wi-Fi the video plays at once. On another network the first tap only shows the
            // confirm dialog and later taps play directly. With no network a toast is shown
            // instead.
            if (NetworkUtils.isNetworkAvailable(getSafeActivity())) {
                if (NetworkUtils.isWifi(getSafeActivity())) {
                    mModuleBinding.videoView.startPlay(mVideoInfo.videoUrl, true);
                } else {
                    if (!isHasShowNetTips) {
                        showNetDialog();
                        isHasShowNetTips = true;
                    } else {
                        mModuleBinding.videoView.startPlay(mVideoInfo.videoUrl, true);
                    }
                }
            } else {
                ToastUtil.showFailToast("网络异常，请检查网络");
            }
        } else if (id == R.id.ll_avatar) {
            // The avatar opens a video call when the video info supports it, and otherwise posts
            // two click tracks and opens chat.
            if (mHasServiceCallVideo) {
                gotoCallVideo();
            } else {
                new CommonClickTrack(PageType.DETAIL,
                        NewDetailDetectionReportFragment.class)
                        .setEventId("901545644350")
                        .asyncCommit();
                CommonClickTrack clickTrack = new CommonClickTrack(PageType.DETAIL,
                        NewDetailDetectionReportFragment.class);
                clickTrack.setMti("5.5.39.c2c-common_direct-appoint.86.2");
                // The parent page's mPmti becomes the parent id of this click track, and the same
                // mti string is passed to gotoChat below.
                clickTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
                clickTrack.setEventId("901545646622").asyncCommit();
                gotoChat(LoginSourceConfig.DETAIL_MIAODONG, "app_detail_miaodong", "5.5.39.c2c-common_direct-appoint.86.2");
            }
        } else if (id == R.id.tv_goto_desc) {
            new CommonClickTrack(PageType.DETAIL, NewDetailDetectionReportFragment.class)
                    .setEventId("901577070678").asyncCommit();
            // Each step of the desc to button chain is checked, so a partial description opens
            // nothing; the click is still tracked above.
            if (mVehicleConditionDetection != null
                    && mVehicleConditionDetection.desc != null
                    && mVehicleConditionDetection.desc.button != null) {
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVehicleConditionDetection.desc.button.link, "", "");
            }
        }
        return true;
    }

    /**
     * When logged in, the call URL opens with the car bundle, but only for videoType 1. When
     * logged out, a login starts with the DETAIL_CALL_VIDEO code, and the LoginEvent handler opens
     * the call afterwards. The click track is posted in both cases.
     */
    private void gotoCallVideo() {
        if (UserHelper.getInstance().isLoggedIn()) {
            if (mVideoInfo != null && mVideoInfo.videoType == 1) {
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVideoInfo.callVideoUrl, "", "",
                                model.generateCarBundle());
            }
        } else {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.DETAIL_CALL_VIDEO);
        }
        postOnClickTrackAndroidClue(true);
    }

    /**
     * The call-video request data (token, clue id, city id) is attached only when the user is
     * logged in and a model exists. The track is committed only when isNeedCommit is true; the
     * login-event path passes false, so no commit happens there.
     */
    private void postOnClickTrackAndroidClue(boolean isNeedCommit) {
        DetailDetectionCallVideoClickTrack track = new DetailDetectionCallVideoClickTrack(this, StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL);
        if (UserHelper.getInstance().isLoggedIn() && model != null) {
            String token = UserHelper.getInstance().getToken();
            String clue = model.mClueId;
            track.requestCallVideo(token, clue, String.valueOf(model.mCityId));
        }
        if (isNeedCommit) {
            track.asyncCommit();
        }
    }

    /**
     * The positive button starts playback with the same arguments as a direct Wi-Fi play, and the
     * negative button's handler does nothing.
     */
    private void showNetDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setMessage("正在使用流量播放");
        builder.setPositiveButton("播放", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModuleBinding.videoView.startPlay(mVideoInfo.videoUrl, true);
            }
        });
        builder.setNegativeButton("不了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.build().show();
    }

    public void pausePlay() {
        if (mModuleBinding != null)
            mModuleBinding.videoView.pause(false);
    }

    /**
     * Pauses only a playing video whose card has no visible area on screen; getGlobalVisibleRect
     * returns false when the view is entirely clipped or off-screen.
     */
    public void performVideoViewStatus() {
        if ((mModuleBinding == null) || !(mModuleBinding.videoView.isPlaying())) {
            return;
        }
        Rect rect = new Rect();
        if (!(mModuleBinding.cardView.getGlobalVisibleRect(rect))) {
            pausePlay();
        }
    }

    /**
     * Runs the video check and the standard check on the same call; each one decides on its own
     * whether to post anything.
     */
    public void postBeseenTrack() {
        postVideoBeseenTrack();
        postStandardBessenTrack();
    }

    /**
     * The standard fragment is added only when the ad model exists, so without it there is nothing
     * to report as seen.
     */
    private void postStandardBessenTrack() {
        if (mDetectionAdModel == null
                || mModuleBinding == null
                || model == null) {
            return;
        }
        Rect rect = new Rect();
        // The bottom container's visible area on screen decides the exposure, not the child
        // fragment's own state.
        boolean isShowStandard = mModuleBinding.pageModuleBottom.getRoot().getGlobalVisibleRect(rect);
        if (isShowStandard) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL,DetailDetectionStandardFragment.class)
                    .putParams("carid", model.mClueId)
                    .setEventId("901577073134").asyncCommit();
        }
    }

    private void postVideoBeseenTrack() {
        if (mModuleBinding == null) {
            return;
        }
        Rect rect = new Rect();
        // The card's visible area decides the video exposure, and the call-video exposure is added
        // only when calls are supported.
        boolean isShowVideo = mModuleBinding.cardView.getGlobalVisibleRect(rect);
        if (isShowVideo) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL,NewDetailDetectionReportFragment.class)
                    .setEventId("901545644349").asyncCommit();
            if (mHasServiceCallVideo) {
                new DetailDetectionCallVideoClickTrack(this, StatisticTrack.StatisticTrackType.BESEEN, PageType.DETAIL).asyncCommit();
                if (DLog.isDebug) {
                    DLog.d(NewDetailDetectionReportFragment.class.getSimpleName(), "DetailDetectionReportFragment bessen track.");
                }
            }
        }
        // isShown also needs every ancestor to be visible, so a conclusion inside a hidden parent
        // is not tracked even if a rect is returned.
        boolean isShowBottom = mModuleBinding.conclusionText.getGlobalVisibleRect(rect);
        if (mModuleBinding.conclusionText.isShown() && isShowBottom) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL,NewDetailDetectionReportFragment.class)
                    .setEventId("901577070677").asyncCommit();
        }
    }

    /**
     * The detection standard is shown only when the floating ad model is present.
     */
    private void showDetectionStandard() {
        if (mDetectionAdModel == null) {
            return;
        }
        showTargetFragmentWithBundle(DetailDetectionStandardFragment.class,null,mModuleBinding.pageModuleBottom);
    }

    /**
     * On the first call for a class, it creates the fragment with the bundle, adds it into the
     * container's id and records both under the class name. On later calls it makes the container
     * visible again and calls onRefresh, so a new bundle passed then is not delivered. A null
     * bundle is replaced by an empty one.
     */
    private void showTargetFragmentWithBundle(Class fragmentClass, Bundle bundle, LayoutDetailPageModuleBinding pageModuleBinding){
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!mSubFragments.containsKey(fragmentClass.getName())) {
            ExpandFragment f = newFragment(getActivity(),fragmentClass,bundle);
            showChildFragment(f,pageModuleBinding.getRoot().getId());
            mSubFragments.put(f.getClass().getName(), f);
            mViews.put(f.getClass().getName(), pageModuleBinding.getRoot());
        } else {
            if (mViews.containsKey(fragmentClass.getName())) {
                mViews.get(fragmentClass.getName()).setVisibility(View.VISIBLE);
            }
            if (mSubFragments.containsKey(fragmentClass.getName())) {
                mSubFragments.get(fragmentClass.getName()).onRefresh();
            }
        }
    }

    /**
     * Keeps the cover image and play icon in step with the player state, reports errors, and
     * forwards full-screen changes.
     */
    private void initPlayVideoViewListener() {
        mModuleBinding.videoView.setVideoPlayListener(new SuperVideoPlayerListener() {
            @Override
            public void onPlaying(boolean landScape) {
                super.onPlaying(landScape);
                if (mModuleBinding != null) {
                    mModuleBinding.videoView.setVideoViewBackground(true);
                    mModuleBinding.coverImage.setVisibility(View.GONE);
                    mModuleBinding.playIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayComplete() {
                super.onPlayComplete();
                if (mModuleBinding != null) {
                    mModuleBinding.videoView.resetPlayer();
                    mModuleBinding.videoView.setCanShowBottomView(true);
                    mModuleBinding.coverImage.setVisibility(View.VISIBLE);
                    mModuleBinding.playIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayStart() {
                super.onPlayStart();
                if (mModuleBinding != null) {
                    mModuleBinding.videoView.setVideoViewBackground(false);
                    mModuleBinding.coverImage.setVisibility(View.GONE);
                    mModuleBinding.playIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartClick(View v) {
                if (FloatWindowStatusManager.isCalling) {
                    ToastUtil.showActionToast("正在通话，请先挂断后再尝试");
                } else {
                    super.onStartClick(v);
                }
            }

            @Override
            public void onPlayError(int errorCode, String errorStr, String videoUrl) {
                super.onPlayError(errorCode, errorStr, videoUrl);
                Map<String, String> params = new HashMap<>();
                params.put("videoUrl", videoUrl);
                params.put("errorMessage", errorStr);
                params.put("errorCode", errorCode + "");
                SentryTrack.track("视频播放失败", "detail_video", params);
            }

            @Override
            public void onFullScreenChange(boolean full) {
                EventBusService.getInstance().post(
                        new DetectionReportScreenOrentationChangeEvent(full)
                );
                mModuleBinding.setVideoVisible(full);
            }
        });
    }

    /**
     * 订阅显示新手引导的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowGuideLayerEvent event) {
        // The parent page anchors its next guide layer on sectionFive, and does so only when it is
        // a NewCarDetailPageFragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof NewCarDetailPageFragment) {
            ((NewCarDetailPageFragment) fragment).showNextGuideLayer(mModuleBinding.sectionFive);
        }
    }

    /**
     * 订阅登录成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Finishes the action that needed a login, matched by login source: consult chat, chat
        // with the mti string, or the video call (tracked without commit, opened only for
        // videoType 1). Other sources are ignored.
        if (event == null) {
            return;
        }
        if (LoginSourceConfig.DETAIL_CONSULT_CONDITION == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId,
                    "app_detail_consult_vehicle_condition", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_MIAODONG == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId,
                    "app_detail_miaodong", getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.86.2");
        } else if (LoginSourceConfig.DETAIL_CALL_VIDEO == event.mLoginFrom) {
            postOnClickTrackAndroidClue(false);
            if (mVideoInfo != null && mVideoInfo.videoType == 1) {
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), mVideoInfo.callVideoUrl, "", "",
                                model.generateCarBundle());
            }
        }
    }

    /**
     * 订阅一键登录失败的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // After a failed one-key login, the two chat sources still open chat, while the video-call
        // source has no branch and does nothing here.
        if (event == null) {
            return;
        }
        if (LoginSourceConfig.DETAIL_CONSULT_CONDITION == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId,
                    "app_detail_consult_vehicle_condition", getKeyboardHelper(), "");
        } else if (LoginSourceConfig.DETAIL_MIAODONG == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId,
                    "app_detail_miaodong", getKeyboardHelper(), "5.5.39.c2c-common_direct-appoint.86.2");
        }
    }

}
