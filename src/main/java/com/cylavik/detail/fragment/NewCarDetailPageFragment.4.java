package com.cylavik.detail.fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.event.ShowGuideLayerEvent;
import com.oblalor.android.data.interf.OnLoadDataListener;
import com.oblalor.android.haoche_c.ui.detail.DetailConstants;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.ActivityModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.dialog.CouponListDialog;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.model.CouponListModel;
import com.cylavik.detail.module.IntentionMoneyViewHolder;
import com.cylavik.detail.module.NewDetailRemindViewHolder;
import com.cylavik.detail.module.NewDetailTitleViewHolder;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import common.base.Common;
import common.base.LogHelper;
import common.base.ThreadManager;
import common.mvvm.adapter.FragmentData;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class NewCarDetailPageFragment extends BaseUiFragment
        implements NewRecommendVideoViewType.NewRecommendVideoClickListener,
        NewRecommendCarViewType.NewRecommendCarClickListener, NewRecommendTitleViewType.NewRecommedItemClick,
        MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {

    private static final int TOP_OFFSET = UiUtils.dp2px(115.0F);//没有刘海的手机距离顶部的设置偏移
    private static final int TOP_OFFSET_WITH_NOTCH = UiUtils.dp2px(40.0F);//有刘海的手机距离顶部的设置偏移
    public String mPmti = "";
    public boolean mIsFromPush = false;
    private final List<Object> mDatas = new ArrayList<>();
    private final List<TabBar> mTabBarList = new ArrayList<>();

    private String mClueId;
    private String mPuid;
    private String mCpcAdTracking;
    private String mStrOpenAction;
    private boolean mIsOpenCouponDialog = false;
    private boolean mCheckOpenCouponDialog;

    private int mCouponListOpenPos;
    private int mActiviesIndex;
    private int mBannerIndex;
    private int mExpertReviewsIndex;
    private int mCarComprisonIndex;
    private int mDetailDetectionIndex;
    private int mNewDetailCarIndex;

    private int mTopOffset;
    private int mTitleBarHeight;
    private int mDetectionViewHeight;
    private int mScrollIndex;
    private String mExcludeClueId;

    private boolean isRecommendTabClick;
    private boolean isScrollDetection;
    private boolean needMoveToTop;
    private int isTabBindPos;
    private AtomicBoolean hasLocalCacheData = new AtomicBoolean(false);
    public FragmentCarDetailNewPageBinding mDetailPageBinding;
    public NewDetailTitleViewHolder mNewDetailTitleViewHolder;
    private NewDetailRemindViewHolder mNewDetailRemindViewHolder;
    private IntentionMoneyViewHolder mIntentionMoneyViewHolder;
    private CarDetailViewModel mCarDetailViewModel;
    private CouponListDialog mCouponListDialog;
    private CarDetailsModel mCarDetailsModel;
    private NewCarDetailModel mNewCarDetailModel;
    private List<BannerService.AdModel> mCarBannerAds;//详情页轮播图
    private LocalStorage mStorage;//离线存储
    private LocationBasedService.GLocation location;

    //加载请求网络的数据
    private void httpData() {
        //去请求网络
        if (!TextUtils.isEmpty(mPuid)) {
            // The bottom bar stays hidden until detail data arrives, and it keeps its layout space
            // because it is INVISIBLE, not GONE.
            mDetailPageBinding.titleBarBinding.bottomBar.setVisibility(View.INVISIBLE);
            if (mCarDetailViewModel != null) {
                //拿到定位位置
                String cityId = Common.getInstance().getService(LocationBasedService.class).getCityId();
                String locationTxt = Common.getInstance().getService(LocationBasedService.class).getLocationText();
                // The A/B flag is sent as the string "1" or "0".
                String needNPLPK = AbTestServiceImpl.getInstance().isNeedNplpk() ? "1" : "0";
                mCarDetailViewModel.requestCarDetail(mPuid, mExcludeClueId, cityId, locationTxt, needNPLPK);
            }
        }
    }

    //绑定详情页锚点TabBar的数据
    private void initAuchorBar() {
        mDetailPageBinding.secondTabLayout.removeAllTabs();
        for (int i = 0; i < mTabBarList.size(); i++) {
            final int pos = i;
            TabLayout.Tab tab = mDetailPageBinding.secondTabLayout.newTab();
            tab.setCustomView(R.layout.item_detail_auchor_bar);
            View v = tab.getCustomView();
            TextView tv = (TextView) v.findViewById(R.id.tv_auchor_name);
            tv.setOnClickListener(v1 -> {
                int scrollPos = mTabBarList.get(pos).position;
                // Tab positions are indexes into mDatas. A tab whose module has not been added yet
                // is ignored, so the scroll never goes past the end of the list.
                if (scrollPos >= mDatas.size()) {
                    return;
                }
                //检测推荐车源moduleList是否处于空闲状态，若不处于空闲状态强制停止滚动
                if (mDetailPageBinding.moduleList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mDetailPageBinding.moduleList.stopScroll();
                }
                // These flags record that this scroll came from a tab tap and which item it
                // targets, so scroll handling can tell it apart from a user drag.
                isRecommendTabClick = true;
                isTabBindPos = scrollPos;
                setScrollPosition(pos);
                moveToPosition(scrollPos);
            });
            tv.setText(mTabBarList.get(i).title);
            mDetailPageBinding.secondTabLayout.addTab(tab);
        }
    }

    /**
     * 初始化本地数据
     */
    private void initCacheData() {
        // The cache is keyed by the clue id, while the network request below is keyed by puid.
        if (!TextUtils.isEmpty(mClueId) && CacheDataFacade.isCacheEnabled()) {
            final long startTime = System.currentTimeMillis();
            CacheDataFacade.loadCarDetail(mClueId, new OnLoadDataListener() {
                @Override
                public void onLoadData(boolean result, final Object model, Object... params) {
                    if (DLog.DEBUG) {
                        DLog.debug("NewCarDetailPageFragment.CacheData",
                                "result : " + result + ", cost time millions : " + (System.currentTimeMillis() - startTime));
                    }
                    // The cache callback may arrive off the main thread, so view work is posted to
                    // the UI thread. Network loading starts after the cache result in every
                    // branch, so cached data is shown first and then replaced.
                    getSafeActivity().runOnUiThread(() -> {
                        if (model instanceof CarDetailsModel) {
                            // Cached data is bound only while the fragment is attached. Otherwise
                            // only the loading view is shown.
                            if (!isAdded()) {
                                if (DLog.DEBUG) {
                                    DLog.debug("NewCarDetailPageFragment.CacheData",
                                            "Fragment is not added, showLoadingView.");
                                }
                                getLoadingView().showLoading();
                            } else {
                                showSuccessView((CarDetailsModel) model, false);
                                // Records that cached content is on screen, so later code can tell
                                // a cache-backed page from an empty one.
                                hasLocalCacheData.set(true);
                                DLog.info("NewCarDetailPageFragment.CacheData",
                                        "showSuccessView.");
                            }
                        } else {
                            getLoadingView().showLoading();
                            hasLocalCacheData.set(false);
                            DLog.info("NewCarDetailPageFragment.CacheData",
                                    "showLoadingView.");
                        }
                        /** 获取网络信息 */
                        httpData();
                    });

                }
            });
        } else {
            // There is no clue id or the cache is off, so the page goes straight to the loading
            // state and the network.
            getLoadingView().showLoading();
            httpData();
        }
    }

    private void initData() {
        Intent intent = getSafeActivity().getIntent();
        if (intent != null) {
            mClueId = intent.getStringExtra("extra_clue_id");
            mPuid = intent.getStringExtra("puid");
            mPmti = intent.getStringExtra("p_mti");
            mCpcAdTracking = intent.getStringExtra("cpc_ad_tracking");
            mIsFromPush = intent.getBooleanExtra("is_from_push", false);
            // The "open" extra is compared case-insensitively, so "Coupon" also opens the coupon
            // dialog. The raw value is kept below as well.
            mIsOpenCouponDialog = "coupon".equalsIgnoreCase(intent.getStringExtra("open"));
            mCheckOpenCouponDialog = DetailConstants.CHECK_COUPON.equalsIgnoreCase(intent.getStringExtra("check"));
            mStrOpenAction = intent.getStringExtra("open");
        }
        mStorage = new LocalStorage(getContext());
    }

    private void initLocation() {
        getService(LocationBasedService.class).requestLocation(new LocationBasedService.LocationListener() {

            @Override
            public void onLocationReceived(String city, String address, double latitude, double longitude) {
                location = new LocationBasedService.GLocation();
                location.city = city;
                location.address = address;
                location.latitude = latitude;
                location.longitude = longitude;

                setLocation(location);
            }
        });
    }

    private void initViewBinding() {
        mDetailPageBinding = DataBindingUtil.bind(getRealContentView());
        mDetailPageBinding.setClickListener(this);
        //顶部导航信息
        mNewDetailTitleViewHolder = new NewDetailTitleViewHolder();
        mNewDetailTitleViewHolder.bind(this, mDetailPageBinding.titleBarBinding.bottomBar);
        //底部提醒信息
        mNewDetailRemindViewHolder = new NewDetailRemindViewHolder();
        mNewDetailRemindViewHolder.bind(this, mDetailPageBinding.maskView);
        mIntentionMoneyViewHolder = new IntentionMoneyViewHolder();
        mIntentionMoneyViewHolder.bind(this, mDetailPageBinding.divider);
        mTopOffset = TOP_OFFSET;
        // On notched screens the title bar height is only known after layout. Posting the read to
        // the view queue makes sure getMeasuredHeight is no longer 0 when it runs.
        if (hasNotch()) {
            mDetailPageBinding.titleBarBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    mTitleBarHeight = mDetailPageBinding.titleBarBinding.getRoot().getMeasuredHeight();
                    updateRecyclerViewLayoutParams(mTitleBarHeight);
                }
            });
            // Notched screens use the smaller 40dp offset instead of 115dp.
            mTopOffset = TOP_OFFSET_WITH_NOTCH;
        }
        mNewDetailTitleViewHolder.setTitleBarStyle(!hasNotch());
        mDetailPageBinding.moduleList.getViewTreeObserver().addOnScrollChangedListener(() -> {
            LogHelper.tag("detail_scroll_test").log("getViewTreeObserver addOnScrollChangedListener needMoveTop is " + needMoveToTop);
            // The flag is cleared before posting, so the many scroll-change callbacks from a
            // single scroll queue only one delayed move.
            if (needMoveToTop) {
                needMoveToTop = false;
                // The 30 ms delay lets the current layout pass finish before jumping to
                // mScrollIndex.
                ThreadManager.postDelayed(() -> {
                    moveToPosition(mScrollIndex);
                    needMoveToTop = false;
                    LogHelper.tag("detail_scroll_test").log("move to pos is " + mScrollIndex);
                    if (isScrollDetection) {
                        isScrollDetection = false;
                        int distance = 0;
                        if (mCarDetailsModel != null && mCarDetailsModel.mVehicleConditionDetection != null) {
                            //监测中心屏幕居中显示
                            distance = mDetectionViewHeight / 2;
                        } else if (mCarDetailsModel != null && mCarDetailsModel.mNewVehicleConditionDetectionV != null) {
                            // The multiply is done before the divide so integer division keeps
                            // precision: 440 * 10 / 11 = 400 px. If neither detection model
                            // exists, the distance stays 0.
                            distance = mDetectionViewHeight * 10 / 11;
                        }
                        mDetailPageBinding.moduleList.smoothScrollBy(0, distance);
                        LogHelper.tag("detail_scroll_test").log("smooth scrolly by " + distance);
                    }

                }, 30);
            }
        });
    }

    /**
     * 筛选自己需要的ModuleList
     */
    private boolean isNeedExclude(AbstractDetailFragmentFactory factory, AbstractDetailFragmentFactory[] factorys) {
        // A null or empty array excludes nothing. Matching uses reference identity, not equals.
        if (factorys == null || factorys.length == 0) {
            return false;
        }
        for (int i = 0; i < factorys.length; i++) {
            if (factory == factorys[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断View是否到达可见原则：View大于顶部视图最底部，小于底部视图模块最顶部，View不在垂直方向屏幕之外的划出部分
     */
    private boolean isViewAllVisibility(View view) {
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        int location[] = new int[2];
        view.getLocationInWindow(location);

        // Positions are window coordinates. Both edges are shifted so that 0 is the bottom of the
        // title bar, or of the toolbar when the toolbar is visible.
        int viewBottom = location[1] + view.getMeasuredHeight();///获取控件最底部
        int viewTop = location[1];//获取控件最顶部
        int topOffset = mNewDetailTitleViewHolder == null ? 0 : mNewDetailTitleViewHolder.getTitleBarBottom();//获取顶部TitleView偏移量
        if (mDetailPageBinding.toolbarLayout.getVisibility() == View.VISIBLE) {
            topOffset = mDetailPageBinding.toolbarLayout.getBottom();
        }
        // The visible band runs from the top bar down to the bottom recommend module. For example,
        // with topOffset 200 and the module top at 1800, bottomOffset is 1600.
        int bottomOffset = mDetailPageBinding.pageModuleBinding.getRoot().getTop() - topOffset;//获取底部推荐车源下部最顶部的偏移量，为进入推荐底部车源时

        viewTop = viewTop - topOffset;
        viewBottom = viewBottom - topOffset;
        // The view counts only when its whole height lies inside the band. A view top at 500 with
        // height 300 maps to 300..600, which is visible.
        if (viewTop >= 0 && viewTop <= bottomOffset &&
                viewBottom >= 0 && viewBottom <= bottomOffset) {
            view.getLocalVisibleRect(rect);
            return true;
        }
        return false;
    }

    /**
     * 智能检测诊断报告弹出半透提示层，滚动到对应车况检测描述位置
     */
    private void moveToDetectionFragment() {
        // Any failure while scrolling is swallowed so that the callers' remaining steps still run.
        try {
            //其他弹层遮挡时关闭弹层防重叠
            closeGuideLayer();
            int index = mDetailDetectionIndex;
            // mDetailDetectionIndex is an index into mTabBarList, and the tab's position must
            // still be inside mDatas.
            if (index < mTabBarList.size() && mTabBarList.get(index) != null) {
                if (mTabBarList.get(index).position >= mDatas.size()) {
                    return;
                }

                isScrollDetection = true;
                setScrollPosition(index);
                moveToPosition(mTabBarList.get(index).position);
                // The guide layer is shown 1 s later, after the scroll has had time to settle.
                ThreadManager.postDelayed(() ->
                        EventBusService.getInstance().post(new ShowGuideLayerEvent()), 1000);
            }
        } catch (Exception e) {
            //防止出现定位滚动异常导致其他流程不能执行
        }
    }

    /**
     * 打开优惠券列表弹框
     */
    private void openCouponDialog(CouponListModel couponListModel) {
        // Without a loaded clue id there is nothing to build the dialog for.
        if (mCarDetailsModel == null || TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
            return;
        }
        // In check mode the dialog opens only when there is a coupon or a subsidy to show.
        if (mCheckOpenCouponDialog && (couponListModel == null || (couponListModel.coupon == null && couponListModel.subsidy == null))) {
            return;
        }
        // The dialog is created once and reused. Its position is refreshed on every open, and the
        // model is set after show().
        if (mCouponListDialog == null) {
            mCouponListDialog = new CouponListDialog(getSafeActivity(), mCarDetailsModel.mClueId);

        }
        mCouponListDialog.setPosition(mCouponListOpenPos);
        mCouponListDialog.show();
        mCouponListDialog.setCouponListModel(couponListModel);
    }

    private void postBeseenTrack(String eventId, String moduleType) {
        new CommonBeseenTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId(eventId).putParams("moduleId", moduleType).asyncCommit();
    }

    private void postClickTrack(String eventId, String moduleType) {
        new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId(eventId).putParams("moduleId", moduleType).asyncCommit();
    }

    //曝光车详情
    private void postDetailCarViewExposure() {
        if (mCarDetailsModel == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        // Car detail exposure counts only when the item is completely visible.
        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastCompletelyVisibleItemPosition();

        // The stored index is one past the adapter position, so 1 is subtracted. An unset index of
        // 0 becomes -1 and never matches.
        int index = mNewDetailCarIndex - 1;

        if (first <= index && index <= last) {
            //车图片/详情曝光
            new CommonBeseenTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId("901545643176").asyncCommit();
        }

        // The per-fragment exposure below uses partial visibility instead.
        first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstVisibleItemPosition();
        last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastVisibleItemPosition();

        if (first <= index && index <= last) {
            //找到车详情对应的fragment
            if (mDatas != null
                    && index >= 0
                    && mDatas.size() > index
                    && mDatas.get(index) != null
                    && mDatas.get(index) instanceof FragmentData
                    && ((FragmentData) mDatas.get(index)).getFragment() != null) {
                // Each known car-info fragment type reports its own exposure. Any other fragment
                // type reports nothing.
                if (((FragmentData) mDatas.get(index)).getFragment() instanceof NewDetailCarInfoFragment) {
                    ((NewDetailCarInfoFragment) ((FragmentData) mDatas.get(index)).getFragment()).postBeseenTrack();
                } else if (((FragmentData) mDatas.get(index)).getFragment() instanceof NewDetailCarArchivesFragment) {
                    ((NewDetailCarArchivesFragment) ((FragmentData) mDatas.get(index)).getFragment()).postBeseenTrack();
                } else if (((FragmentData) mDatas.get(index)).getFragment() instanceof EDetailCarInfoFragment) {
                    ((EDetailCarInfoFragment) ((FragmentData) mDatas.get(index)).getFragment()).postBeseenTrack();
                }
            }
        }
    }

    //评测报告页面埋点
    private void postExpertReviewsExposure() {
        if (mNewCarDetailModel == null || mNewCarDetailModel.mAppraiseInfo == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastVisibleItemPosition();
        // Like the other exposure indexes, this is stored one past the adapter position.
        int index = mExpertReviewsIndex - 1;
        if (first <= index && index <= last && index >= 0 && !Utils.isListEmpty(mDatas) && mDatas.size() > index && index >= 0 && mDatas.get(index) instanceof FragmentData) {
            ExpandFragment expandFragment = ((FragmentData) mDatas.get(index)).getFragment();
            if (!(expandFragment instanceof NewDetailExpertReviewsFragment)) {
                return;
            }
            ((NewDetailExpertReviewsFragment) expandFragment).postBeseenTrack();
        }
    }

    //详情页汽车对比曝光
    private void postCarComparisonExposure() {
        if (mCarDetailsModel == null || mCarDetailsModel.mCarComparisonData == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }

        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastVisibleItemPosition();
        int index = mCarComprisonIndex - 1;
        // The index >= 0 check skips the event when the comparison module was never placed.
        if (first <= index && index <= last && index >= 0) {
            //汽车对比曝光
            new CommonBeseenTrack(PageType.DETAIL, NewCarDetailPageFragment.class).setEventId("901577072426").asyncCommit();
        }
    }

    private void postActiviesViewExposure() {
        if (mCarDetailsModel == null || mCarDetailsModel.mActivityModel == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int index = mActiviesIndex - 1;
        // One exposure event is sent per activity, using that activity's own event id.
        if (first <= index && index <= last) {
            for (ActivityModel item : mCarDetailsModel.mActivityModel) {
                new CommonBeseenTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId(item.mEventId).asyncCommit();
            }
        }
    }

    //Banner图曝光
    private void postBannerViewExposure() {
        if (mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int first = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int last = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int index = mBannerIndex - 1;
        if (first <= index && index <= last) {
            // The banner fragment is looked up by tag. The ads are re-bound before the exposure is
            // posted, so the exposure reflects the current ads.
            ExpandFragment expandFragment = findFragmentByTag("tag_car_banner_fragment");
            if (expandFragment instanceof NewDetailBannerFragment) {
                NewDetailBannerFragment newDetailBannerFragment = (NewDetailBannerFragment) expandFragment;
                newDetailBannerFragment.refreshUI(mCarBannerAds);
                newDetailBannerFragment.postBannerViewExposure();
            }
        }
    }
}
