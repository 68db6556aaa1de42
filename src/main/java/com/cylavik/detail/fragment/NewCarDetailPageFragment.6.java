package com.cylavik.detail.fragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.html5.action.FrescoImageLoader;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.AppBeginGuideService;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.common.util.PermissionUtils;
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
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.RecyclerViewHelper;
import common.mvvm.adapter.FragmentData;
import common.mvvm.adapter.FragmentTypeAdapter;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.view.SafeFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class NewCarDetailPageFragment extends BaseUiFragment implements
        NewRecommendVideoViewType.NewRecommendVideoClickListener,
        NewRecommendCarViewType.NewRecommendCarClickListener,
        NewRecommendTitleViewType.NewRecommedItemClick,
        MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {
    /* 汽车详情ModuleBinding */
    public FragmentCarDetailNewPageBinding mDetailPageBinding;

    private final List<Object> mDatas = new ArrayList<>();
    private MultiTypeAdapter mAdapter;
    private RecyclerViewHelper mHelper;
    private CarDetailsModel mCarDetailsModel;
    private int mNationlPurchaseIndex;
    private int mHideIndex;
    private int mNewDetailCarIndex;
    private int mCarComprisonIndex;
    private int mBannerIndex;
    private int mActiviesIndex;
    private int mIntentionBannerIndex;
    private List<BannerService.AdModel> mCarBannerAds;
    private Map<String, List<BannerService.AdModel>> mAdModelMap;
    private int mDetailDetectionIndex;
    private List<BannerService.AdModel> mBuyCarProcessAds;
    private int mBuyCarProcessIndex;
    private int mStrictShopIndex;
    private String mClueId;
    private String mPuid;
    private String mAddress;
    private WeakReference<View> mGuideViewWeakReference;
    private int mPickServiceIndex;
    private int mPickServicePosition;
    private int mExpertReviewsIndex;
    private int mRecommendTitlePosition = 0;
    private final List<TabBar> mTabBarList = new ArrayList<>();
    public NewDetailTitleViewHolder mNewDetailTitleViewHolder;
    private NewDetailRemindViewHolder mNewDetailRemindViewHolder;
    private Dialog mCallPermissionDialog;
    private AbstractDetailFragmentFactory[] mFragmentFactorys;
    private FragmentManager mFragmentManager;
    private CarDetailViewModel mCarDetailViewModel;
    private AbstractDetailFragmentFactory mSimpleFragmentFactory;
    private AbstractDetailFragmentFactory mEFragmentfactory;
    class TabBar {
        public String title;
        public int position;

        public TabBar(String title, int position) {
            this.title = title;
            this.position = position;
        }
    }
    public AtomicBoolean hasNetworkData = new AtomicBoolean(false);

    /**
     * 滚动到推荐位置
     */
    private void scrollToRecommend() {
        boolean sellFlag = false;
        if (mCarDetailsModel != null) {
            sellFlag = mCarDetailsModel.isOnSell();
        }
        // There is nothing to scroll to without the model and its comparison data. Only cars on
        // sale have the recommend tab.
        if (mCarDetailsModel == null || mCarDetailsModel.mCarComparisonData == null) {
            return;
        }
        if (sellFlag) {
            if (Utils.isEmpty(mTabBarList)) {
                return;
            }
            for (int i = 0; i < mTabBarList.size(); i++) {
                TabBar tab = mTabBarList.get(i);
                if (tab == null) {
                    continue;
                }
                if (getResource().getString(R.string.car_recommend_bar).equals(tab.title)) {
                    // A stale tab position from an earlier, longer list is ignored rather than
                    // scrolled to.
                    if (tab.position >= mDatas.size()) {
                        return;
                    }
                    mDetailPageBinding.setFloatingShown(true);
                    // The tab index i gets highlighted, while tab.position is the list position
                    // that is scrolled to.
                    setScrollPosition(i);
                    moveToPosition(tab.position);
                    break;
                }
            }

        }
    }

    /**
     * 详情页数据为空时,将puid记录到sentry
     */
    private void sentryPuid() {
        Map<String, String> map = new ArrayMap<>();
        // An empty puid is replaced with a marker string, so the tracked map never carries an
        // empty value.
        map.put("puid", TextUtils.isEmpty(mPuid) ? "mPuid == null" : mPuid);
        SentryTrack.track("详情页数据为空", "detail", map);
    }

    /**
     * The guide view is held weakly and may be gone. A null location or a finishing page leaves
     * the view untouched.
     */
    private void setLocation(LocationBasedService.GLocation lo) {
        if (mGuideViewWeakReference != null &&
                mGuideViewWeakReference.get() != null && !isFinishing() && lo != null) {
            TextView title = (TextView) mGuideViewWeakReference.get().findViewById(R.id.tv_address_select);
            // mAddress changes only when the location has a non-empty address. An empty one only
            // resets the title to the select prompt.
            if (!TextUtils.isEmpty(lo.address)) {
                if (title != null) {
                    title.setText(R.string.service_step_address_modify);
                }
                mAddress = lo.address;
                TextView address = (TextView) mGuideViewWeakReference.get().findViewById(R.id.tv_address);
                if (address != null) {
                    address.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.position_big_selected),
                            null, null, null);
                    address.setText(lo.address);
                    address.setTextColor(getResources().getColor(R.color.common_sub_title));
                }
            } else if (title != null) {
                title.setText(R.string.service_step_address_select);
            }
        }
    }

    /**
     * Only the tab at the given index is shown bold in the main color, and all others are reset to
     * normal. Tabs without the custom anchor text view are skipped.
     */
    private void setScrollPosition(int position) {
        for (int i = 0; i < mTabBarList.size(); i++) {
            TabLayout.Tab tab = mDetailPageBinding.secondTabLayout.getTabAt(i);
            if (tab == null || tab.getCustomView() == null || tab.getCustomView().findViewById(R.id.tv_auchor_name) == null) {
                continue;
            }
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_auchor_name);
            if (i == position) {
                tv.setTextColor(getResource().getColor(R.color.main_color));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextColor(getResource().getColor(R.color.common_black_light1));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void showCarDetail() {
        // The factories must get the model before any fragment class is chosen from them below.
        // This dereferences mCarDetailsModel before any null check, and the price branch below
        // does the same.
        for (AbstractDetailFragmentFactory factory : mFragmentFactorys) {
            factory.setCarDetailsModel(mCarDetailsModel);
        }
        // The list and the tab list are rebuilt from scratch on every call, so each index field is
        // recomputed on each refresh.
        mDatas.clear();
        mTabBarList.clear();
        if (mNewDetailTitleViewHolder != null && !AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
            mNewDetailTitleViewHolder.setData(mCarDetailsModel);
        }
        if (mNewDetailRemindViewHolder != null && !AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
            mNewDetailRemindViewHolder.setData(mCarDetailsModel);
        }
        // The page counts as loaded only for a car that is on sale. A null model counts as not
        // loaded.
        mDetailPageBinding.setPageLoaded(mCarDetailsModel != null && mCarDetailsModel.isOnSell());
        // A show status other than 0 means the car is sold or off shelf. In that case the bottom
        // module and the floating bar are hidden, and the bottom bar is aligned to its parent.
        if (mCarDetailsModel != null && mCarDetailsModel.mShowStatus != 0) {
            //已被买走或者下架处理, 隐藏掉底部tips, 设置底部bar顶部贴近底部banner
            mDetailPageBinding.pageModuleBinding.getRoot().setVisibility(View.GONE);
            mDetailPageBinding.setFloatingShown(false);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mDetailPageBinding.bottomBar.getLayoutParams();
            lp.alignWithParent = true;
            mDetailPageBinding.bottomBar.setLayoutParams(lp);
        }
        // The A/B style decides both which price fragment is used and where the report and gallery
        // items go below.
        boolean isTask = AbTestServiceImpl.getInstance().isDetailTaskStyle();
        //add card view for car photo
        mDatas.add(new FragmentData(NewDetailCarPhotosFragment.class, "tag_car_photo_fragment"));
        if (mCarDetailsModel.mPriceDiscountModel != null) {
            mDatas.add(new FragmentData(DetailCarPriceDiscountFragment.class, "tag_car_price_info_fragment"));
        } else if (mCarDetailsModel.mNewDetailPriceStyleModel != null) {
            // 增加价格样式 AB模块
            mDatas.add(new FragmentData(isTask ? NewDetailCarPriceStyleEFragment.class : NewDetailCarPriceStyleFragment.class, "tag_car_price_info_fragment"));
        } else if (mCarDetailsModel.mNewPriceModel != null) {
            mDatas.add(new FragmentData(DetailCarPriceStyleFragment.class, "tag_car_price_info_fragment"));
        } else {
            //add car price
            appendFragmentData(false, getFragmentFactory().getPriceFragmentClass(), "tag_car_price_info_fragment");
        }

        // add title
        mDatas.add(new FragmentData(DetailTitleFragment.class, "tag_car_title_info_fragment"));
        // The *Index fields hold mDatas.size() after their item is added, which is one past that
        // item's position. For example, with photo, price and title already added, mHideIndex is
        // 3, while the title sits at 2.
        mHideIndex = mDatas.size();
        saveHideFragmentData();

        // add card view for car finance info
        if (mCarDetailsModel.mShowStatus == 0) {
            if (mCarDetailsModel.mIsPay != 0) {
                if (mCarDetailsModel.mFinancialStyleModel != null) {
                    mDatas.add(new FragmentData(DetailFinanceInfoForNewPriceFragment.class, "tag_car_finance_info_fragment"));
                } else {
                    mDatas.add(new FragmentData(mCarDetailsModel.isSupportPriceNew() ? DetailFinanceInfoNewFragment.class : DetailFinanceInfoFragment.class, "tag_car_finance_info_fragment"));
                }
            }

            // The report item is added here only in the non-task style. The task style adds it
            // below, from mEFragmentfactory, under a different tag.
            if (!isTask) {
                appendFragmentData(false, getFragmentFactory(mEFragmentfactory).getReportFragmentClass(), "tag_car_service_list_fragment");
            }

            if (mCarDetailsModel != null && mCarDetailsModel.mHotTalkModel != null) {
                mDatas.add(new FragmentData(DetailHotTalkNewFragment.class, "tag_car_hot_talt_fragment"));
            }

            if (mCarDetailsModel != null && mCarDetailsModel.mServiceCallVideoModel != null) {
                mDatas.add(new FragmentData(DetailServiceCallVideoFragment.class, "tag_car_service_call_video_fragment"));
            }

            if (mCarDetailsModel != null && mCarDetailsModel.mServiceCallVoiceModel != null) {
                mDatas.add(new FragmentData(DetailServiceCallVoiceFragment.class, "tag_car_service_call_voice_fragment"));
            }
            if (isTask) {
                appendFragmentData(false, mEFragmentfactory.getReportFragmentClass(), "tag_new_car_service_list_fragment");
            }
            // In the task style the gallery item goes after the service calls and before the
            // banner. In the other style it goes after the activity item further down. Either way
            // it is appended once, and it gets a tab only when appendFragmentData reports that it
            // was added.
            if (isTask && appendFragmentData(false, mEFragmentfactory.getGalleryFragmentClass(), "tag_car_info_fragment")) {
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_archives_bar), mDatas.size() - 1));
                mNewDetailCarIndex = mDatas.size();
            }
            // 车源banner
            mDatas.add(new FragmentData(NewDetailBannerFragment.class, "tag_car_banner_fragment"));
            mBannerIndex = mDatas.size();

            mDatas.add(new FragmentData(DetailCarActiveFragment.class, "tag_activie_fragment"));
            mActiviesIndex = mDatas.size();

            if (!isTask && appendFragmentData(false, getFragmentFactory(mEFragmentfactory).getGalleryFragmentClass(), "tag_car_info_fragment")) {
                //add car image info
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_archives_bar), mDatas.size() - 1));
                mNewDetailCarIndex = mDatas.size();
            }

            if (mCarDetailsModel != null && mCarDetailsModel.hasIntetionBanner()) {
                mDatas.add(new FragmentData(DetailIntentionFragment.class, "tag_detail_intention_fragment"));
                mIntentionBannerIndex = mDatas.size();
            }
            if (mCarDetailsModel != null && mCarDetailsModel.mNationalPurchase != null) {
                appendFragmentData(false, getFragmentFactory().getOptionFragmentClass(), "tag_purchase_service_fragment");
                mNationlPurchaseIndex = mDatas.size();
            }
            //增加二手车顾问聊天
            mDatas.add(new FragmentData(DetailSalesmanFragment.class, "tag_salesman_fragment"));
            mDatas.add(new FragmentData(DetailNewSalesmanFragment.class, "tag_new_salesman_fragment"));

            // 严选门店增加
            if (mCarDetailsModel != null && mCarDetailsModel.mStrictSelectionShop != null && !TextUtils.isEmpty(mCarDetailsModel.mStrictSelectionShop.name)) {
                mDatas.add(new FragmentData(DetailNewStrictShopFragment.class, "tag_strict_shop_fragment"));
            }
            // This is set whether or not the strict shop item was added, so it marks the slot
            // right after where that item would be.
            mStrictShopIndex = mDatas.size();
            //品牌车系推荐
            if (mCarDetailsModel != null && mCarDetailsModel.mMinorSerialRecommendModel != null
                    && !Utils.isEmpty(mCarDetailsModel.mMinorSerialRecommendModel.list)) {
                mDatas.add(new FragmentData(DetailBrandRankRecommedFragment.class, "tag_brank_rank_recommend_fragment"));
            } else if (mCarDetailsModel != null && mCarDetailsModel.mSimilarityModel != null
                    && !Utils.isEmpty(mCarDetailsModel.mSimilarityModel.mSimilarityCarList)) {
                mDatas.add(new FragmentData(DetailSimilarityRecommedFragment.class, "tag_similarity_car_fragment"));
            }
            // mPickServicePosition is the index of the last item added so far, and
            // mPickServiceIndex is the last tab so far. When no tab has been added yet,
            // mPickServiceIndex is -1.
            mPickServicePosition = mDatas.size() - 1;
            mPickServiceIndex = mTabBarList.size() - 1;
            if (mCarDetailsModel != null && mCarDetailsModel.isNewDetection()) {
                mDatas.add(new FragmentData(NewDetailDetectionReportFragment.class, "tag_detection_report_fragment"));
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_condition_bar), mDatas.size() - 1));
                mDetailDetectionIndex = mTabBarList.size() - 1;
            } else if (mCarDetailsModel != null && mCarDetailsModel.mVehicleConditionDetection != null) {
                mDatas.add(new FragmentData(DetailDetectionReportFragment.class, "tag_detection_report_fragment"));
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_condition_bar), mDatas.size() - 1));
                mDetailDetectionIndex = mTabBarList.size() - 1;
            }

            //购车流程
            mDatas.add(new FragmentData(mSimpleFragmentFactory.getBottomFragmentClass(), "tag_buy_car_process_fragment"));
            mBuyCarProcessIndex = mDatas.size();

            //二手车养护服务
            if (mCarDetailsModel != null && mCarDetailsModel.mCarMaintainService != null) {
                mDatas.add(new FragmentData(NewDetailCarMaintenanceFragment.class, "tag_car_maintenance_fragment"));
            }

            // 增加服务保障
            if (mCarDetailsModel != null && !mCarDetailsModel.checkIsNewServiceInValid()) {
                mDatas.add(new FragmentData(NewDetailServiceAssuranceFragment.class, "tag_service_assurance_fragment"));
                mTabBarList.add(new TabBar(getResource().getString(R.string.car_service_bar), mDatas.size() - 1));
                mDatas.add(new FragmentData(NewDetailServiceBannerFragment.class, "tag_service_assurance_banner_fragment"));
            }
            // Everything up to the end of this block is added only while mShowStatus is 0.
            // Otherwise the list holds just the photo, price and title items, and the recommend
            // title position falls right after the title.
            mDatas.add(new FragmentData(NewDetailCommonProblemFragment.class, "tag_car_common_problem_fragment"));
            mDatas.add(new FragmentData(NewDetailExpertReviewsFragment.class, "tag_detail_expert_reviews_fragment"));
            mExpertReviewsIndex = mDatas.size();
            // This tab's position is mDatas.size() before the comparison item is added, so it is
            // the index of CarComparisonFragment itself. The other tabs use size() - 1, which is
            // the item just added.
            mTabBarList.add(new TabBar(getResource().getString(R.string.car_recommend_bar), mDatas.size()));
            mDatas.add(new FragmentData(CarComparisonFragment.class, "tag_car_series_comparison_fragment"));
            mCarComprisonIndex = mDatas.size();
        }
        mRecommendTitlePosition = mDatas.size();
        // The adapter, layout manager and helper are created once. Later calls reuse them and only
        // swap in the rebuilt list. A fragment manager that was not set falls back to the child
        // fragment manager.
        if (mAdapter == null) {
            if (DLog.isDebug) {
                DLog.d("NewCarDetailPageFragment.CacheData", "mFragmentManager init state : " + (mFragmentManager == null ? false : true));
            }
            mAdapter = new FragmentTypeAdapter(getSafeActivity(), mFragmentManager == null ? getChildFragmentManager() : mFragmentManager, mDatas);
            addItemViewType();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getSafeActivity());
            mDetailPageBinding.moduleList.setLayoutManager(layoutManager);
            mDetailPageBinding.moduleList.setAdapter(mAdapter);
            mHelper = new RecyclerViewHelper(mDetailPageBinding.moduleList, mAdapter);

        } else {
            mAdapter.setData(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        // 缓存Item数量设置大一些
        mDetailPageBinding.moduleList.setItemViewCacheSize(15);
        // The bottom fragment is shown only when there is network data or cached data for this
        // clue id.
        if ((hasNetworkData.get() || CacheDataFacade.hasCachedData(mClueId))) {
            Class<?> clazz = getFragmentFactory().getDetailFragmentClass();
            if (clazz != null) {
                showTargetFragment(clazz, mDetailPageBinding.pageModuleBinding, "tag_bottom_fragment");
            }
        }
        exposureTrack();
        initAuchorBar();
        reciprocalSentCarTime();
    }

    /**
     * 展示大banner
     *
     * @param value 广告位与广告列表的映射
     */
    private void showBannerAd(Map<String, List<BannerService.AdModel>> value) {
        // Each ad slot key is read on its own, so a missing key only skips that slot's refresh.
        if (value == null) {
            return;
        }
        SafeFragment fragmentService = findFragmentByTag("tag_service_assurance_banner_fragment");
        // Only the first ad of the slot is used, and the banner fragment is refreshed only if it
        // has already been created.
        if (!Utils.isEmpty(value.get("APP_DETAIL_ZHIBAO"))
                && value.get("APP_DETAIL_ZHIBAO").get(0) != null) {
            mCarDetailViewModel.setTopAd(value.get("APP_DETAIL_ZHIBAO").get(0));
            if (fragmentService != null && fragmentService instanceof NewDetailServiceBannerFragment) {
                fragmentService.onRefreshImpl();
            }
        }
        ExpandFragment fragmentBuyCarProcess = findFragmentByTag("tag_buy_car_process_fragment");
        // These ads are stored even when the fragment does not exist yet. That way the stored list
        // is available when the fragment is created later.
        mBuyCarProcessAds = value.get("app_detail_goucheliucheng");
        if (fragmentBuyCarProcess != null && fragmentBuyCarProcess instanceof NewDetailBuyCarProcessFragment) {
            // 购车流程banner
            ((NewDetailBuyCarProcessFragment) fragmentBuyCarProcess).refreshUI(mBuyCarProcessAds);
        }
        // 预加载弹窗banner图片
        if ((value.get("app_dialog_banner_v2")) != null && !Utils.isEmpty(value.get("app_dialog_banner_v2"))) {
            // Only the first dialog ad is kept on the model, and its image is fetched ahead so the
            // dialog can show it right away.
            BannerService.AdModel adModel = value.get("app_dialog_banner_v2").get(0);
            if (adModel != null && mCarDetailsModel != null) {
                mCarDetailsModel.mAdModel = adModel;
                FrescoImageLoader.preloadImage(adModel.imgUrl);
            }
        }
        ExpandFragment carBannerFragment = findFragmentByTag("tag_car_banner_fragment");
        mCarBannerAds = value.get("app_detail_banner_ad");
        if (!Utils.isEmpty(mCarBannerAds) && carBannerFragment != null && carBannerFragment instanceof NewDetailBannerFragment) {
            // 车源banner
            ((NewDetailBannerFragment) carBannerFragment).refreshUI(mCarBannerAds);
        }
        // The whole map is kept for showFloatAdView. The float ad is held back while the detail
        // guide is pending.
        mAdModelMap = value;
        if (!AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
            showFloatAdView();
        }
    }

    private void showCallPermissionDialog() {
        // This returns early if the activity is finishing.
        if (isActivityFinishing()) {
            return;
        }
        // 显示缺失权限提示
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setMessage("需要您开启通话权限与销售进行通话");
        // The dialog cannot be dismissed by back or outside touch, so the user must pick one of
        // the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.openAppSettings(getSafeActivity());
            }
        });
        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mCallPermissionDialog = builder.build();
        mCallPermissionDialog.show();
    }

    private void showError(String message) {
        // Retry reloads through httpData, which refills the page on success.
        getEmptyView().show(4, message);
        getEmptyView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpData();
            }
        });
    }
}
