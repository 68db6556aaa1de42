package com.cylavik.detail.fragment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SPKey;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.VideoCallGuideModel;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.AppBeginGuideService;
import com.oblalor.android.service.SaleMiniProgramService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailVideoRecommendTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.RecentBrowseUtils;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.databinding.LayoutDetailPageModuleBinding;
import com.cylavik.detail.dialog.QuestionDialog;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.base.ThreadManager;
import common.mvvm.view.BaseActivity;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.view.SafeFragment;
import common.utils.UiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

/**
 * 详情页详情部分
 */
public class NewCarDetailPageFragment extends BaseUiFragment
        implements NewRecommendVideoViewType.NewRecommendVideoClickListener, NewRecommendCarViewType.NewRecommendCarClickListener, NewRecommendTitleViewType.NewRecommedItemClick, MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {

    private final ArrayMap<String, ExpandFragment> mFragments = new ArrayMap<>();
    private final ArrayMap<String, View> mViews = new ArrayMap<>();
    public String mPmti = "";
    public boolean mIsFromPush = false;
    private CarDetailsModel mCarDetailsModel;
    private CarDetailViewModel mCarDetailViewModel;
    private WeakReference<View> mGuideViewWeakReference;
    private AbstractDetailBottomFragment mDetailBottomFragment;
    private boolean mIsRunning;
    private boolean mIsStart;
    private long mLastModified;
    private String mCpcAdTracking;
    private QuestionModel.QuestionItemModel mQuestion;
    public FragmentCarDetailNewPageBinding mDetailPageBinding;
    private QuestionDialog mQueDialog;

    private Map<String, List<BannerService.AdModel>> mAdModelMap;
    private LocalStorage mStorage;
    private String mClueId;

    private DetailHandler mHandler;
    private final List<Object> mDatas = new ArrayList<>();

    private MultiTypeAdapter mAdapter;
    private List<List<DetailRecommendCarModel.RecommendCarItem>> mNewRecommendCars = new ArrayList<>();
    private List<List<DetailRecommendVideoModel.RecommendVideoItemModel>> mNewRecommendVideos = new ArrayList<>();
    private Map<String, String> mRecommedTitleMap = new HashMap<>();
    private int mRecommendTitlePosition = 0;
    private int mRecommendCarPage = 1;
    private int mRecommendVideoPage = 1;
    private boolean mRecommedCarFinish = false;
    private boolean mRecommedVideoFinish = false;
    private boolean isShowVideoRecommend;
    private boolean topHasShown = false;
    public boolean prepareToShowTopCurtain = false;
    public boolean showingImPreDialog = false;

    private void showExpertReviewsView(NewCarDetailModel model) {
        if (model == null) {
            return;
        }

        NewCarDetailModel.AppraiseInfo appraiseInfo = model.mAppraiseInfo;
        if (appraiseInfo == null) {
            return;
        }

        if (mCarDetailViewModel == null) {
            return;
        }

        mCarDetailViewModel.setAppraiseInfo(appraiseInfo);
        SafeFragment expertReview = findFragmentByTag("tag_detail_expert_reviews_fragment");
        if (expertReview == null || !(expertReview instanceof NewDetailExpertReviewsFragment)) {
            return;
        }

        expertReview.onRefreshImpl();
    }

    private void showFloatAdView() {
        // Only the first ad under "app_detail_floating_window" is shown. It is shown only when the
        // car model is already bound, and the show event is tracked even if the floating view is
        // null.
        if (mAdModelMap != null && mAdModelMap.get("app_detail_floating_window") != null && !Utils.isListEmpty(mAdModelMap.get("app_detail_floating_window"))) {
            BannerService.AdModel adModel = mAdModelMap.get("app_detail_floating_window").get(0);
            if (adModel != null && mCarDetailsModel != null) {
                new AdShowTrack(this, PageType.DETAIL).setEventId(adModel.ge).asyncCommit();
                if (mDetailPageBinding.floatingView != null) {
                    mDetailPageBinding.floatingView.setFragment(this);
                    mDetailPageBinding.floatingView.setData(adModel);
                    mDetailPageBinding.floatingView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showGuidePop(View view, VideoCallGuideModel videoCallGuideModel) {
        try {
            // A guide view that is still alive blocks a second one. The weak reference lets a
            // removed view be collected, and after that a new guide can be added.
            if (mGuideViewWeakReference != null && mGuideViewWeakReference.get() != null) {
                return;
            }

            mGuideViewWeakReference = new WeakReference<>(view);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((BaseActivity) getSafeActivity()).getContentView().addView(view, params);
            // dialogType selects the show event id; types 2 and 3 also start location lookup, and
            // any other type adds the view without tracking.
            if (videoCallGuideModel.dialogType == 1) {
                new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645007").asyncCommit();
            } else if (videoCallGuideModel.dialogType == 2) {
                new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645321").asyncCommit();
                initLocation();
            } else if (videoCallGuideModel.dialogType == 3) {
                new CommonShowTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545645322").asyncCommit();
                initLocation();
            }
        } catch (Exception e) {
            DLog.e(NewCarDetailPageFragment.class.getSimpleName(), e.getMessage());
        }
    }

    private void showNewBannerAd(Map<String, List<BannerService.AdModel>> map) {
        if (Utils.isMapEmpty(map)) {
            return;
        }

        List<BannerService.AdModel> adModelList = map.get("app_detail_sale_standard");
        if (Utils.isListEmpty(adModelList)) {
            return;
        }

        // Only the first "app_detail_sale_standard" ad is used.
        BannerService.AdModel adModel = adModelList.get(0);
        if (adModel == null) {
            return;
        }

        if (mCarDetailViewModel == null) {
            return;
        }

        mCarDetailViewModel.setFloatAd(adModel);
    }

    private void showNewSalesmanFragment(SalesmanInfoModel.RecommandCard recommandCard) {
        if (findFragmentByTag("tag_new_salesman_fragment") == null || findFragmentByTag("tag_new_salesman_fragment").getWholeContentView() == null) {
            return;
        }
        // The salesman module is hidden when there is no card or no WeChat entries, and it is
        // refreshed either way.
        findFragmentByTag("tag_new_salesman_fragment").getWholeContentView().setVisibility((recommandCard == null || Utils.isListEmpty(recommandCard.salemanWeiXinModels)) ? View.GONE : View.VISIBLE);
        findFragmentByTag("tag_new_salesman_fragment").onRefreshImpl();
    }

    private void showNoData(String apiErrorMsg) {
        getEmptyView().setClickable(true);
        getEmptyView().show(1, apiErrorMsg);
    }

    private void showQuestionDialog() {
        // The dialog is only shown while this fragment is visible to the user and question items
        // exist.
        if (!getUserVisibleHint()) {
            return;
        }

        if (mCarDetailViewModel == null || Utils.isListEmpty(mCarDetailViewModel.getQuestionItems())) {
            return;
        }

        new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901545643795").asyncCommit();
        // The previous selection is cleared so gotoChat only sees a question picked from this
        // dialog.
        mQuestion = null;

        mQueDialog = new QuestionDialog(getSafeActivity(), mCarDetailViewModel.getQuestionItems(), new QuestionDialog.OnQuestionItemClickListener() {
            @Override
            public void onItemClick(QuestionModel.QuestionItemModel question) {
                mQuestion = question;
                gotoChat();
            }
        });

        mQueDialog.setOnDismissListener(dialog -> rotateArrow(mDetailPageBinding.shareIcon));
        mQueDialog.show();
    }

    private void showSalesmanFragment(List<SalesmanInfoModel.SalemanModel> salesMan) {
        if (findFragmentByTag("tag_salesman_fragment") == null || findFragmentByTag("tag_salesman_fragment").getWholeContentView() == null) {
            return;
        }
        // The module is hidden for an empty or null salesman list and refreshed either way.
        findFragmentByTag("tag_salesman_fragment").getWholeContentView().setVisibility(Utils.isListEmpty(salesMan) ? View.GONE : View.VISIBLE);
        findFragmentByTag("tag_salesman_fragment").onRefreshImpl();
    }

    private void showSuccessView(CarDetailsModel carDetailsModel, boolean isFromCache) {

        // On a normal open, loading and empty views go away before binding. When coming from a
        // detail page this is deferred to the end of the method.
        if (!isFromDetail()) {
            getLoadingView().dismiss();
            getEmptyView().hide();
        }

        mDetailPageBinding.titleBarBinding.bottomBar.setVisibility(View.VISIBLE);

        // Time of the last successful bind; set before the null check below, so even a result with
        // no clue id updates it.
        mLastModified = System.currentTimeMillis();
        mCarDetailsModel = carDetailsModel;

        // The new-car detail request is sent before the null/empty clue check further down, so a
        // null carDetailsModel fails here first and the empty-data branch is only reached for a
        // model with an empty clue id.
        mCarDetailViewModel.requestNewCarDetail(mCarDetailsModel.mClueId);
        if (isFromCache) {
            // The social popup is requested only for cached results.
            mCarDetailViewModel.requestSocialPopup(mCarDetailsModel.mClueId);
        }

        // The holder is keyed by this fragment's hashCode, so each detail page instance keeps its
        // own model entry.
        CarDetailModelHolder.getInstance().putModel(hashCode(), mCarDetailsModel);

        bindHighLightPopupController();

        // 处理数据返回错误的情况
        if (mCarDetailsModel == null || TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
            showNoData(getResource().getString(R.string.data_empty));
            sentryPuid();
        } else {
            // preHandleData runs before the model is handed to the view model, so everything bound
            // from it sees the pre-processed data.
            mCarDetailsModel.preHandleData();
            mCarDetailViewModel.setDetailModel(mCarDetailsModel);
            if (mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)) {

                RecentBrowseUtils.getInstance().addRecentBrowse(mCarDetailsModel.mClueId);
            }
            trackPageLoad();

            mCarDetailViewModel.requestFinancePopup(mCarDetailsModel.mClueId);

            try {
                // The "post_history" entry is written only for cached results or clues the cache
                // already knows; a JSON build failure only skips that write and the page still
                // loads.
                if (isFromCache || CacheDataFacade.hasClue(carDetailsModel.mClueId)) {
                    DetailUtil.saveLocalStorage(mStorage, "post_history", mCarDetailViewModel.buildClueJson(mCarDetailsModel));
                }
            } catch (JSONException e) {
            }
            // Both flags are reset before the recommend car and video requests go out; the title
            // and list updates wait until both are true again.
            mRecommedCarFinish = false;
            mRecommedVideoFinish = false;
            // 配置功能模块
            showCarDetail();

            SaleMiniProgramService.getInstance().update();

            mCarDetailViewModel.loadBannerAds(mCarDetailsModel); //广告位
            mCarDetailViewModel.requestSaleStandardAd(mCarDetailsModel.mClueId); // 广告数据
            // Page numbers are taken from the fields as they stand; this method does not reset
            // them.
            mCarDetailViewModel.requestRecommendCar(mCarDetailsModel.mClueId, mRecommendCarPage);  // 推荐车辆
            mCarDetailViewModel.requestRecommendVideo(mCarDetailsModel.mClueId, mRecommendVideoPage); // 推荐视频
            getSalesList(mCarDetailsModel.mClueId, false); // 推荐销售
            if (AbTestServiceImpl.getInstance().isShowQuestion()) {
                mCarDetailViewModel.requestQuestions(mCarDetailsModel.mClueId);  // 问题
            }

            // For show status 3 the title bar frame and back button are hidden.
            if (mCarDetailsModel.mShowStatus == 3) {
                mDetailPageBinding.titleBarBinding.frameLayout.setVisibility(View.GONE);
                mDetailPageBinding.titleBarBinding.backButton.setVisibility(View.GONE);
            }

            // The top curtain is only scheduled when the first-run detail guide is not going to be
            // shown.
            if (!AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
                DLog.d("NewCarDetailPageFragment.CacheData", "showTopCurtain");
                showTopCurtain();
            }
        }

        // When opened from another detail page the list is scrolled to the top twice: once now and
        // again after 200 ms, which also clears the title background. Loading and empty views are
        // dismissed here, after binding, instead of at the start.
        if (isFromDetail()) {
            mDetailPageBinding.moduleList.smoothScrollToPosition(0);
            ThreadManager.postDelayed(() -> {
                mDetailPageBinding.moduleList.smoothScrollToPosition(0);
                mDetailPageBinding.titleBarBinding.titleBackground.setBackgroundResource(R.color.transparent);
            }, 200);
            getLoadingView().dismiss();
            getEmptyView().hide();
        }
    }

    /**
     * 根据展示状态展示模块
     */
    private void showTargetFragment(Class cls, LayoutDetailPageModuleBinding binding, String fragmentTag) {

        // With no model, an existing module view is hidden and no fragment is created.
        if (mCarDetailsModel == null) {
            if (mViews.containsKey(cls.getName())) {
                mViews.get(cls.getName()).setVisibility(View.GONE);
            }
            return;
        }

        // One fragment is kept per class name. The first call creates and attaches it, and later
        // calls only show its view and refresh it.
        if (!mFragments.containsKey(cls.getName())) {
            ExpandFragment bottomFragment = ExpandFragment.newFragment(getSafeActivity(), cls);
            switch (fragmentTag) {
                case "tag_bottom_fragment":
                    // The bottom fragment is kept separately so it can be reached directly; this
                    // cast requires the class to extend AbstractDetailBottomFragment.
                    mDetailBottomFragment = (AbstractDetailBottomFragment) bottomFragment;
                    break;
            }
            showChildFragment(bottomFragment, binding.getRoot().getId());
            addFragmentAndView(bottomFragment, binding.getRoot());
        } else {
            if (mViews.containsKey(cls.getName())) {
                mViews.get(cls.getName()).setVisibility(View.VISIBLE);
            }

            if (mFragments.containsKey(cls.getName())) {
                mFragments.get(cls.getName()).onRefresh();
            }
        }
    }

    private void showTopCurtain() {
        //如果im询问框的弹窗准备好了,还没有关闭,不显示顶部窗口
        if (showingImPreDialog) {
            prepareToShowTopCurtain = true;
            return;
        }
        if (!topHasShown) {
            // Any pending message 6 is removed first, so repeated calls restart the 10 second
            // timer instead of stacking several.
            if (mHandler != null)
                mHandler.removeMessages(6);
            //在10秒执行代码
            prepareToShowTopCurtain = true;
            DLog.d("NewCarDetailPageFragment.CacheData", "showTopCurtain after 10s.");
            sendTimer(10, 6);
        }
    }

    /**
     * 开始问题搜索动画
     */
    private void startQuestionAnimation() {
        // While the slide-in is still running the call only cancels the current animation and sets
        // mIsStart; it does not start a new one.
        if (mIsRunning && mDetailPageBinding.containerLayout.getVisibility() == View.VISIBLE) {
            if (mDetailPageBinding.containerLayout.getAnimation() != null) {
                mDetailPageBinding.containerLayout.getAnimation().cancel();
                mIsStart = true;
            }
            return;
        }

        mDetailPageBinding.containerLayout.setVisibility(View.VISIBLE);
        int[] positions = new int[2];
        mDetailPageBinding.containerLayout.getLocationInWindow(positions);
        // The view starts offset by the screen width minus its own left edge, so it slides in from
        // the right screen edge. For example, a screen 1080 px wide and a left edge at 900 gives a
        // start offset of 180 px.
        int startX = DisplayUtil.getScreenWidth() - positions[0];
        TranslateAnimation animation = new TranslateAnimation(startX, 0, 0, 0);
        animation.setDuration(300);//设置动画持续时间
        mDetailPageBinding.containerLayout.startAnimation(animation);
        // The listener is attached after startAnimation; the start callback is still delivered
        // because animations run on a later frame.
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mIsRunning = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsRunning = false;
                mDetailPageBinding.containerLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void trackPageLoad() {
        DefaultPageLoadTrack defaultPageLoadTrack = new DefaultPageLoadTrack(PageType.DETAIL, getSafeActivity(), mCarDetailsModel.mClueId);
        defaultPageLoadTrack.setBaoMai(mCarDetailsModel.mIsBaoMai);
        defaultPageLoadTrack.setBizType("c2c-common_direct-appoint");
        defaultPageLoadTrack.setPmti(mPmti);

        defaultPageLoadTrack.putParams("is_from_push", mIsFromPush ? "1" : "0");
        defaultPageLoadTrack.putParams("video_id", mCarDetailsModel.mCarVideoPhoto != null ? mCarDetailsModel.mCarVideoPhoto.mVideoId : null);
        defaultPageLoadTrack.putParams("buyer_direct_appointment", AbTestServiceImpl.getInstance().isBuyerDirectAppointment() ? "1" : "0");
        defaultPageLoadTrack.putParams("abTest", mCarDetailsModel.mAbTest == null ? "mAbTest == null" : mCarDetailsModel.mAbTest.mImAbTest);
        defaultPageLoadTrack.putParams("tag", mCarDetailsModel.hasVRPhoto() ? "420" : "");
        defaultPageLoadTrack.putParams("cpc_ad_tracking", mCpcAdTracking);
        defaultPageLoadTrack.asyncCommit();
    }

    private void trackPageloadErr() {
        DefaultPageLoadTrack defaultPageLoadTrack = new DefaultPageLoadTrack(PageType.DETAIL, getSafeActivity());
        // 访问失败
        defaultPageLoadTrack.putParams("error", "0");
        defaultPageLoadTrack.putParams("is_from_push", mIsFromPush ? "1" : "0");
        defaultPageLoadTrack.putParams("buyer_direct_appointment", AbTestServiceImpl.getInstance().isBuyerDirectAppointment() ? "1" : "0");
        defaultPageLoadTrack.asyncCommit();
    }

    private void trackPhoneClick(String phoneNum) {
        new CommonClickTrack(PageType.DETAIL, DetailSalesmanFragment.class).setEventId("901545646972").putParams("phonecode", UserHelper.getInstance().getPhoneEncryptKey()).putParams("carid", mCarDetailsModel.mClueId).putParams("salerid", mCarDetailViewModel.getSaleManId()).putParams("salephone", phoneNum).asyncCommit();
    }

    private void updateRecommedTitle() {
        // 设置标题
        if (!Utils.isMapEmpty(mRecommedTitleMap)) {
            mRecommedTitleMap.clear();
        }
        // Titles are added only after both the car and video requests have finished. When both
        // lists are empty the map stays empty and no title row is added.
        if (mRecommedCarFinish && mRecommedVideoFinish) {
            // 同时有值
            if (!Utils.isListEmpty(mNewRecommendVideos) && !Utils.isListEmpty(mNewRecommendCars)) {
                // When both exist, the car list wins and the video list is not shown.
                isShowVideoRecommend = false;
                mRecommedTitleMap.put("tag_car", getResource().getString(SPKey.useRecommendCarTitle() ? R.string.title_detail_recommend_car : R.string.title_detail_recommend_similar_car));
                mRecommedTitleMap.put("tag_video", getResource().getString(R.string.title_detail_recommend_video));
                videoRecommendShowTrack();
                likeRecommendShowTrack();
            } else if (Utils.isListEmpty(mNewRecommendVideos) && !Utils.isListEmpty(mNewRecommendCars)) {
                // 只有车
                isShowVideoRecommend = false;
                mRecommedTitleMap.put("tag_car", getResource().getString(SPKey.useRecommendCarTitle() ? R.string.title_detail_recommend_car : R.string.title_detail_recommend_similar_car));
                likeRecommendShowTrack();
            } else if (!Utils.isListEmpty(mNewRecommendVideos) && Utils.isListEmpty(mNewRecommendCars)) {
                // 只有视频
                isShowVideoRecommend = true;
                mRecommedTitleMap.put("tag_video", getResource().getString(R.string.title_detail_recommend_video));
                videoRecommendShowTrack();
            }

            if (!Utils.isMapEmpty(mRecommedTitleMap)) {
                // The title map is inserted at mRecommendTitlePosition in mDatas, but the adapter
                // appends it at its end.
                mDatas.add(mRecommendTitlePosition, mRecommedTitleMap);
                mAdapter.addItem(mRecommedTitleMap);
                mAdapter.notifyItemRangeChanged(mRecommendTitlePosition, 1);
            }
        }
    }

    private void updateRecommendList() {
        int oldSize = mDatas.size();
        // Only one list is appended, either videos or cars depending on isShowVideoRecommend,
        // followed by a "no more" tip. The changed range counts the lists plus one for the tip.
        if (mRecommedCarFinish && mRecommedVideoFinish) {
            if (isShowVideoRecommend) {
                // 更新视频列表
                if (!Utils.isListEmpty(mNewRecommendVideos)) {
                    mDatas.addAll(mNewRecommendVideos);
                    mDatas.add(getNoMoreTip());

                    mAdapter.addItems(mNewRecommendVideos);
                    mAdapter.addItem(getNoMoreTip());
                    // The range starts at the old mDatas size. For example, with 10 existing rows
                    // and 3 video rows, rows 10 to 13 are notified.
                    mAdapter.notifyItemRangeChanged(oldSize, mNewRecommendVideos.size() + 1);
                }
            } else {
                // 更新车列表
                if (!Utils.isListEmpty(mNewRecommendCars)) {
                    mDatas.addAll(mNewRecommendCars);
                    mDatas.add(getNoMoreTip());

                    mAdapter.addItems(mNewRecommendCars);
                    mAdapter.addItem(getNoMoreTip());
                    mAdapter.notifyItemRangeChanged(oldSize, mNewRecommendCars.size() + 1);

                }
            }

        }
    }

    private void updateRecyclerViewLayoutParams(int topMargin) {
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.topMargin = topMargin;
        if (mCarDetailsModel != null && mCarDetailsModel.isOnSell()) {
            // 64 dp of bottom space is left for the bottom bar only while the car is on sale.
            param.bottomMargin = UiUtils.dp2px(64);
        } else {
            param.bottomMargin = 0;
        }
        mDetailPageBinding.moduleList.setLayoutParams(param);
    }

    private void videoRecommendShowTrack() {
        // 视频推荐曝光埋点
        if (mCarDetailsModel == null) return;
        if (!Utils.isListEmpty(mNewRecommendVideos)) {
            ArrayList<String> videoIds = new ArrayList<String>();
            for (List<DetailRecommendVideoModel.RecommendVideoItemModel> video : mNewRecommendVideos) {
                if (!Utils.isListEmpty(video)) {
                    for (DetailRecommendVideoModel.RecommendVideoItemModel item : video) {
                        videoIds.add(item.mVideoId);
                    }
                }
            }
            CarDetailVideoRecommendTrack videoTrack = new CarDetailVideoRecommendTrack(NewCarDetailPageFragment.this, StatisticTrack.StatisticTrackType.SHOW);
            videoTrack.setVideoIds(videoIds);
            videoTrack.asyncCommit();
        }
    }

    @Override
    public void appointClick() {
        // Logged-out users are sent to login with the top-curtain source instead of booking
        // directly.
        if (UserHelper.getInstance().isLoggedIn()) {
            createTopHeadCurtainAppointment(); //预约
        } else {
            jumpLoginActivity(LoginSourceConfig.TOP_CURTAIN_APPOINT);
        }
    }

    @Override
    public void appointDismiss(int source) {
        if (null != mCarDetailViewModel) {
            // The source is passed as a string when the head curtain is requested again.
            mCarDetailViewModel.requestHeadCurtain("" + source, mClueId);
        }
    }

}
