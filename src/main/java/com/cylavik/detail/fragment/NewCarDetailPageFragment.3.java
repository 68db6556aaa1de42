package com.cylavik.detail.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.AppBeginGuideService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.salesman.ListSalesmanBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.module.NewDetailRemindViewHolder;
import com.cylavik.detail.module.NewDetailTitleViewHolder;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import common.adapter.recyclerview.RecyclerViewHelper;
import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.view.BaseActivity;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.utils.DeviceUtils;
import common.utils.NotchScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewCarDetailPageFragment extends BaseUiFragment implements NewRecommendVideoViewType.NewRecommendVideoClickListener, NewRecommendCarViewType.NewRecommendCarClickListener, NewRecommendTitleViewType.NewRecommedItemClick, MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {

    public FragmentCarDetailNewPageBinding mDetailPageBinding;
    public NewDetailTitleViewHolder mNewDetailTitleViewHolder;
    private CarDetailsModel mCarDetailsModel;
    private int mTopOffset;
    private RecyclerViewHelper mHelper;
    private DetailHandler mHandler;

    private AbstractDetailFragmentFactory mEFragmentfactory;
    private AbstractDetailFragmentFactory mSimpleFragmentFactory;
    private AbstractDetailFragmentFactory mFirstFragmentFactory;
    private int mDialogType;
    private CarDetailViewModel mCarDetailViewModel;
    private String mClueId;
    private boolean mSellerListShow = false;
    private boolean mNewSellerListShow = false;
    private String mSellerIds = "";
    private String mNewSellerId = "";
    private String mNewSellerName = "";
    private final List<TabBar> mTabBarList = new ArrayList<>();
    private boolean mIsSalesInfoFromLogin;
    private NewDetailRemindViewHolder mNewDetailRemindViewHolder;
    private List<BannerService.AdModel> mBuyCarProcessAds;
    private int mBuyCarProcessIndex;
    private TopAppointDialog mTopAppointDialog;

    private boolean isShowAuchorBar;
    private boolean isShowVideoRecommend;

    private boolean isFormTabScroll;
    private int isTabBindPos;
    private boolean isRecommendTabClick;
    private QuestionModel.QuestionItemModel mQuestion;
    private WeakReference<View> mGuideViewWeakReference;

    private void createTopHeadCurtainAppointment() {
        if (mCarDetailsModel == null) {
            return;
        }
        String id;
        // An explicit mClueId takes precedence; the model's clue id is the fallback when it is
        // null or empty.
        if (TextUtils.isEmpty(mClueId)) {
            id = mCarDetailsModel.mClueId;
        } else {
            id = mClueId;
        }
        mCarDetailViewModel.requestJavaAppointmentPrimary("detailPageUserCartain", id);
        // The curtain dialog is closed once the appointment request is issued.
        if (mTopAppointDialog != null && mTopAppointDialog.isShowing()) {
            mTopAppointDialog.dismiss();
        }
    }

    private void dismissGuidePop(View view) {
        try {
            // mDialogType is reset before removal, so even if removal throws the guide is no
            // longer counted as shown.
            mDialogType = 0;
            if (this.mGuideViewWeakReference != null) {
                mGuideViewWeakReference.clear();
            }
            ((BaseActivity) getSafeActivity()).getContentView().removeView(view);
        } catch (Exception e) {
            DLog.error(NewCarDetailPageFragment.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * 曝光埋点
     */
    private void exposureTrack() {
        mDetailPageBinding.moduleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // All exposure tracking runs only when the list comes to rest, so each settled
                // view is reported once per stop rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After a recommend-tab click, the first idle state is used to correct the
                    // final position; exposures are skipped for that stop and the flag is cleared.
                    if (isRecommendTabClick) {
                        if (scrollToRealPosition(isTabBindPos)) {
                            moveToPosition(isTabBindPos);
                        }
                        isRecommendTabClick = false;
                    } else {
                        if (isShowSales()) {
                            // Sends the salesman list exposure only on the transition from not
                            // fully visible to fully visible; the flag is recomputed after, so it
                            // reports again only after the card leaves full view.
                            if (!mSellerListShow
                                    && findFragmentByTag("tag_salesman_fragment") != null
                                    && isViewAllVisibility(
                                    findFragmentByTag("tag_salesman_fragment")
                                            .getWholeContentView())) {
                                new ListSalesmanBeseenTrack(getSafeActivity(),
                                        mCarDetailsModel.mClueId,
                                        mSellerIds)
                                        .asyncCommit();
                            }
                            mSellerListShow =
                                    findFragmentByTag("tag_salesman_fragment") != null
                                            && isViewAllVisibility(
                                            findFragmentByTag("tag_salesman_fragment")
                                                    .getWholeContentView());
                            // Same edge-triggered exposure as above for the new salesman card,
                            // tracked with its own flag.
                            if (!mNewSellerListShow
                                    && findFragmentByTag("tag_new_salesman_fragment") != null
                                    && isViewAllVisibility(
                                    findFragmentByTag("tag_new_salesman_fragment")
                                            .getWholeContentView())) {
                                // 车详页新版销售卡片曝光埋点
                                new CommonBeseenTrack(PageType.DETAIL,
                                        NewCarDetailPageFragment.class)
                                        .setEventId("901577071465")
                                        .putParams("carid", mCarDetailsModel.mClueId)
                                        .putParams("salerid", mNewSellerId)
                                        .putParams("salername", mNewSellerName)
                                        .asyncCommit();
                            }
                            mNewSellerListShow =
                                    findFragmentByTag("tag_new_salesman_fragment") != null
                                            && isViewAllVisibility(
                                            findFragmentByTag("tag_new_salesman_fragment")
                                                    .getWholeContentView());
                        }

                        ExpandFragment buycarProcessFragment = findFragmentByTag("tag_buy_car_process_fragment");
                        if (buycarProcessFragment != null && buycarProcessFragment instanceof NewDetailBuyCarProcessFragment) {
                            NewDetailBuyCarProcessFragment newDetailBuyCarProcessFragment = (NewDetailBuyCarProcessFragment) buycarProcessFragment;
                            newDetailBuyCarProcessFragment.refreshUI(mBuyCarProcessAds);
                            int firstPos = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                            int lastPos = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                            // mBuyCarProcessIndex is compared after subtracting one, so the banner
                            // exposure fires only when the row at that index minus one is
                            // completely visible.
                            if (firstPos <= mBuyCarProcessIndex - 1 && mBuyCarProcessIndex - 1 <= lastPos) {
                                newDetailBuyCarProcessFragment.postBannerViewExposure();
                            }
                        }

                        ExpandFragment similarityCarFragment = findFragmentByTag("tag_similarity_car_fragment");
                        if (similarityCarFragment != null && similarityCarFragment instanceof DetailSimilarityRecommedFragment) {
                            ((DetailSimilarityRecommedFragment) similarityCarFragment).postExposure(1);
                        }

                        // 检测报告曝光
                        ExpandFragment reportFragment = findFragmentByTag("tag_detection_report_fragment");
                        if (reportFragment instanceof DetailDetectionReportFragment) {
                            ((DetailDetectionReportFragment) reportFragment).postVideoBeseenTrack();
                        } else if (reportFragment instanceof NewDetailDetectionReportFragment) {
                            NewDetailDetectionReportFragment detectionReportFragment = (NewDetailDetectionReportFragment) reportFragment;
                            detectionReportFragment.onRefresh();
                            detectionReportFragment.postBeseenTrack();
                        }
                        // 视频精播服务曝光
                        ExpandFragment videoPlayFragment = findFragmentByTag("tag_car_service_call_video_fragment");
                        if (videoPlayFragment instanceof DetailServiceCallVideoFragment) {
                            ((DetailServiceCallVideoFragment) videoPlayFragment).postBeseenTrack();
                        }
                        // 人工确认服务曝光
                        ExpandFragment voiceReplayFragment = findFragmentByTag("tag_car_service_call_voice_fragment");
                        if (voiceReplayFragment instanceof DetailServiceCallVoiceFragment) {
                            ((DetailServiceCallVoiceFragment) voiceReplayFragment).postBeseenTrack();
                        }
                        // 热聊精选
                        ExpandFragment sloonFragment = findFragmentByTag("tag_car_hot_talt_fragment");
                        if (sloonFragment instanceof DetailHotTalkNewFragment) {
                            ((DetailHotTalkNewFragment) sloonFragment).postBeseenTrack();
                        }
                        //视频推荐列表曝光
                        if (isShowVideoRecommend) {
                            postVideoListViewExposure();
                        } else {
                            postLikeCarRecommendViewExposure(); // 猜你喜欢
                        }

                        // The archive header is initialised only for cars that support quality
                        // revolution.
                        if (mCarDetailsModel != null && mCarDetailsModel.isSupportQualityRevolution()) {
                            ExpandFragment paramsFragment = findFragmentByTag("tag_car_info_fragment");
                            if (paramsFragment != null && paramsFragment instanceof NewDetailCarArchivesFragment) {
                                ((NewDetailCarArchivesFragment) paramsFragment).initRecyclerHeader();
                            }
                        }
                        postBannerViewExposure();
                        postActiviesViewExposure();
                        postDetailCarViewExposure();
                        postStrictShopViewExposure();
                        // The question prompt animation starts on stop and closes on drag, and
                        // both run only when question items exist.
                        if (!Utils.isListEmpty(mCarDetailViewModel.getQuestionItems())) {
                            startQuestionAnimation();
                        }
                        postNationalPurchaseExposure();
                        postIntentionExposure();
                        ExpandFragment carMaintenanceFragment = findFragmentByTag("tag_car_maintenance_fragment");
                        if (carMaintenanceFragment != null && carMaintenanceFragment instanceof NewDetailCarMaintenanceFragment) {
                            ((NewDetailCarMaintenanceFragment) carMaintenanceFragment).postBeSeenTrack();
                        }
                        postExpertReviewsExposure(); // 专家点评曝光
                        postCarComparisonExposure();// 车型对比曝光
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Any user drag ends a tab-driven scroll, so the tab sync in onScrolled
                    // resumes.
                    isFormTabScroll = false;
                    if (!Utils.isListEmpty(mCarDetailViewModel.getQuestionItems())) {
                        closeQuestionAnimation();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int number = getScrollY();
                // A negative offset means "unknown" and is treated as fully scrolled, so fraction
                // stays at 1.0 instead of going negative.
                if (number < 0) {
                    number = 480;
                }
                // Maps the first 480 px of scroll onto 0..1 for the top bar fade, e.g. 120 px
                // gives 0.25. Values above 480 are not clamped here, so fraction can exceed 1.
                float fraction = number / 480.0F;
                // Because getScrollY caps at 480, the first argument 2 is only chosen if the
                // screen height is under 480 px; on usual screens 3 is sent.
                sendTimer(0, number > DeviceUtils.getScreenHeight() ? 2 : 3);
                // On notched screens the top bar is left unchanged by scroll.
                if (!hasNotch()) {
                    refreshTopBar(fraction);
                }
                // Threshold near zero hides the shadow only when the list is effectively at its
                // very top.
                if (fraction <= 0.001f) {
                    mDetailPageBinding.shadowView.setVisibility(View.GONE);
                } else {
                    mDetailPageBinding.shadowView.setVisibility(View.VISIBLE);
                }
                ExpandFragment reportFragment = findFragmentByTag("tag_detection_report_fragment");//检测报告
                if (reportFragment instanceof DetailDetectionReportFragment) {
                    ((DetailDetectionReportFragment) reportFragment).performVideoViewStatus();
                } else if (reportFragment instanceof NewDetailDetectionReportFragment) {
                    ((NewDetailDetectionReportFragment) reportFragment).performVideoViewStatus();
                }

                // 下拉的时候，热门推荐栏目的tab没有选中处理--START
                if (isFormTabScroll) {
                    changeHotRecommTab();
                    return;
                }

                // Tab sync and the floating anchor bar apply only when mShowStatus is 0; any other
                // status hides the floating bar.
                if (mCarDetailsModel != null && mDetailPageBinding != null && mDetailPageBinding.moduleList != null && mDetailPageBinding.moduleList.getLayoutManager() != null && mCarDetailsModel.mShowStatus == 0) {
                    LinearLayoutManager manager = (LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager();
                    int firstItemPosition = manager.findFirstVisibleItemPosition();
                    int lastItemPosition = manager.findLastVisibleItemPosition();
                    for (TabBar bar : mTabBarList) {
                        if (bar != null && bar.position >= firstItemPosition && bar.position <= lastItemPosition) {
                            // getChildAt takes an index among attached children, so the adapter
                            // position is shifted by the first visible position; this assumes
                            // children are ordered from the first visible item.
                            View childView = mDetailPageBinding.moduleList.getChildAt(bar.position - firstItemPosition);
                            if (childView != null) {
                                int topNew = childView.getTop();
                                int bottomNew = childView.getBottom();
                                // 车档
                                if (getResource().getString(R.string.car_archives_bar).equals(bar.title)) {
                                    if (topNew <= mTopOffset) {
                                        setScrollPosition(mTabBarList.indexOf(bar));
                                        isShowAuchorBar = true;
                                        mDetailPageBinding.setFloatingShown(isShowAuchorBar);
                                    } else {
                                        isShowAuchorBar = false;
                                        mDetailPageBinding.setFloatingShown(isShowAuchorBar);
                                    }
                                } else {
                                    // Scrolling down selects a tab as soon as its section top
                                    // passes mTopOffset; scrolling up also needs the section
                                    // bottom to still be below mTopOffset, so only the section
                                    // actually straddling the offset gets selected.
                                    if (dy > 0 && topNew <= mTopOffset) {
                                        setScrollPosition(mTabBarList.indexOf(bar));
                                    } else if (dy < 0 && topNew <= mTopOffset && bottomNew >= mTopOffset) {
                                        setScrollPosition(mTabBarList.indexOf(bar));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mDetailPageBinding.setFloatingShown(false);
                }
                // 下拉的时候，热门推荐栏目的tab没有选中处理--END
                changeHotRecommTab();
            }
        });
    }

    /**
     * 获取子Fragment工厂 对abtest进行兼容
     */
    private AbstractDetailFragmentFactory getFragmentFactory(AbstractDetailFragmentFactory... factorys) {
        // The E factory is used only when the AB test enables it and it is not in the exclusion
        // list. Otherwise the simple factory is tried, and the first factory is the final fallback
        // even if it was excluded.
        boolean is = AbTestServiceImpl.getInstance().useEFragmentFactory() && !isNeedExclude(mEFragmentfactory, factorys);
        if (is) {
            return mEFragmentfactory;
        } else if (!isNeedExclude(mSimpleFragmentFactory, factorys)) {
            return mSimpleFragmentFactory;
        } else {
            return mFirstFragmentFactory;
        }
    }

    /**
     * 获取销售列表， 当用户登陆成功时候获取销售
     */
    private void getSalesList(String clueId, boolean isLoginGetSalesList) {
        // The login flag is recorded before the request, so the response handler can tell a
        // login-triggered fetch apart from the rest. Nothing is recorded or requested when sales
        // are not shown.
        if (isShowSales()) {
            mIsSalesInfoFromLogin = isLoginGetSalesList;
            mCarDetailViewModel.requestSalesmanList(clueId);
        }
    }

    /**
     * 获取当前的Y偏移量
     */
    private int getScrollY() {
        // Only position 0 yields a real offset: its top is 0 or negative once scrolled, so 0 *
        // height - top gives the pixels scrolled past the list start. Any later first item returns
        // 480, which the scroll handler treats as fully scrolled.
        int position = mHelper.findFirstVisibleItemPosition();
        if (position == 0) {
            View view = mDetailPageBinding.moduleList.getLayoutManager().findViewByPosition(position);
            // A -1 return means the first row has no laid-out view yet; the caller maps any
            // negative value to 480.
            if (view == null) {
                return -1;
            } else {
                return position * view.getHeight() - view.getTop();
            }
        }
        return 480;
    }

    /**
     * 跳转日租Bubble
     */
    private void goRendCarH5(String eventCode) {
        if (null != mCarDetailsModel && null != mCarDetailsModel.mRentCar && null != mCarDetailsModel.mRentCar.bubble && !TextUtils.isEmpty(mCarDetailsModel.mRentCar.bubble.url)) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mCarDetailsModel.mRentCar.bubble.url, "", "");
            new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId(eventCode).putParams("carid", mCarDetailsModel.mClueId).putParams("listfromcity", mCarDetailsModel.mDomain).asyncCommit();
        }
    }

    /**
     * 根据对应的条件跳转咨询页
     */
    private void gotoChat() {
        // When logged out and the AB test requires login, the user is sent to login and no chat
        // opens. Otherwise, logged in or not, a selected question is required, and nothing happens
        // when mQuestion is null.
        if (!UserHelper.getInstance().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().isLoginRequiredForChat()) {
                appointJumpLoginActivity(LoginSourceConfig.CAR_DETAIL_QUESTION);
            } else {
                if (mQuestion == null) {
                    return;
                }
                new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class)
                        .putParams("pos", mQuestion.mPos)
                        .putParams("question", mQuestion.mText)
                        .setEventId("901545643796")
                        .asyncCommit();
                //跳转聊天室后 调咨询接口
                ImService.getInstance().openChat(getSafeActivity(), mCarDetailsModel.mClueId, mQuestion.mPos, getKeyboardHelper(), "");
            }
        } else {
            if (mQuestion == null) {
                return;
            }
            new CommonClickTrack(PageType.DETAIL, NewCarDetailPageFragment.class)
                    .putParams("pos", mQuestion.mPos)
                    .putParams("question", mQuestion.mText)
                    .setEventId("901545643796")
                    .asyncCommit();
            //跳转聊天室后 调咨询接口
            ImService.getInstance().openChat(getSafeActivity(), mCarDetailsModel.mClueId, mQuestion.mPos, getKeyboardHelper(), "");
        }
    }

    /**
     * 处理动画展示后逻辑
     */
    private void handleAfterGuideLayerViewClosed() {
        closeGuideLayer();
        // Returns the list to the top after the guide closes, so the floating ad and curtain that
        // follow appear at the page start.
        mDetailPageBinding.moduleList.smoothScrollToPosition(0);
        showFloatAdView();
        showTopCurtain();
        // The guide completion mark is written off the main thread.
        ThreadManager.runInBackground(() -> AppBeginGuideService.getInstance().markGuideFinished());
        if (mNewDetailTitleViewHolder != null) {
            mNewDetailTitleViewHolder.setData(mCarDetailsModel);
        }
        if (null != mNewDetailRemindViewHolder) {
            mNewDetailRemindViewHolder.setData(mCarDetailsModel);
        }
        // Any pending message 6 is removed before a new one is scheduled, so only one timer of
        // that type stays queued.
        if (null != mHandler) {
            mHandler.removeMessages(6);
        }
        sendTimer(10, 6);
    }

    private boolean hasNotch() {
        return NotchScreenUtils.hasNotch(getContext());
    }

    class TabBar {
        public String title;
        public int position;

        public TabBar(String title, int position) {
            this.title = title;
            this.position = position;
        }
    }
}
