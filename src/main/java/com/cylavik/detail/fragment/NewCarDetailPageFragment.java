package com.cylavik.detail.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import com.alibaba.fastjson.JSON;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.FinanceAdModel;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.layer.GuideLayerView;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendNoMoreViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.dialog.CarDetailPopupController;
import com.cylavik.detail.dialog.CouponListDialog;
import com.cylavik.detail.dialog.DetailSocialPopupDialog;
import com.cylavik.detail.dialog.QuestionDialog;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.module.IntentionMoneyViewHolder;
import com.cylavik.detail.module.NewDetailRemindViewHolder;
import com.cylavik.detail.module.NewDetailTitleViewHolder;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.RecyclerViewHelper;
import common.base.ThreadManager;
import common.mvvm.adapter.FragmentData;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class NewCarDetailPageFragment extends BaseUiFragment implements
        NewRecommendVideoViewType.NewRecommendVideoClickListener,
        NewRecommendCarViewType.NewRecommendCarClickListener,
        NewRecommendTitleViewType.NewRecommedItemClick, MessageCenter.MessageObserver,
        TopAppointDialog.TopAppointClickListener {

    //透出半屏引导时机
    private static final int WINDOW_1V1_GUIDE = 1;//一对一弹窗引导
    private static final int WINDOW_SERVICE_ON_CALL_IM = 2;//客服接通IM后
    private static final int WINDOW_SERVICE_ON_CALL_FINANCE = 3;//客服接通车主金融后
    private static final String GET_WINDOW_FORM_DOWN_PAYMENTS = "2";
    private static final String GET_WINDOW_FORM_BIZ_SCENE_SUBSIDY = "3";

    private static final String TAG_CAR_BANNER_INFO_FRAGMENT = "tag_car_banner_fragment";
    public static final String TAG_CAR_SERVICE_CALL_VOICE_FRAGMENT = "tag_car_service_call_voice_fragment";
    public static final String TAG_CAR_TITLE_INFO_FRAGMENT = "tag_car_title_info_fragment";
    public static final String TAG_CAR_PHOTO_FRAGMENT = "tag_car_photo_fragment";
    public static final String TAG_CAR_PRICE_INFO_FRAGMENT = "tag_car_price_info_fragment";
    public static final String TAG_CAR_FINANCE_INFO_FRAGMENT = "tag_car_finance_info_fragment";
    public static final String TAG_ACTIVE_FRAGMENT = "tag_activie_fragment";
    public static final String TAG_CAR_SERIES_COMPARISON_FRAGMENT =
            "tag_car_series_comparison_fragment";
    public static final String TAG_CAR_COMMON_PROBLEM_FRAGMENT =
            "tag_car_common_problem_fragment";
    public static final String TAG_CAR_HOT_TALT_FRAGMENT = "tag_car_hot_talt_fragment";
    public static final String TAG_CAR_INFO_FRAGMENT = "tag_car_info_fragment";
    public static final String TAG_CAR_MAINTENANCE_FRAGMENT = "tag_car_maintenance_fragment";
    public static final String TAG_SERVICE_ASSURANCE_FRAGMENT = "tag_service_assurance_fragment";
    public static final String TAG_SIMILARITY_CAR_FRAGMENT = "tag_similarity_car_fragment";
    public static final String TAG_CAR_SERVICE_LIST_FRAGMENT = "tag_car_service_list_fragment";
    public static final String TAG_SERVICE_ASSURANCE_BANNER_FRAGMENT =
            "tag_service_assurance_banner_fragment";
    public static final String TAG_NEW_CAR_SERVICE_LIST_FRAGMENT =
            "tag_new_car_service_list_fragment";
    public static final String TAG_STRICT_SHOP_FRAGMENT = "tag_strict_shop_fragment";
    public static final String TAG_DETECTION_REPORT_FRAGMENT = "tag_detection_report_fragment";
    public static final String TAG_CAR_SERVICE_CALL_VIDEO_FRAGMENT =
            "tag_car_service_call_video_fragment";
    public static final String TAG_PURCHASE_SERVICE_FRAGMENT = "tag_purchase_service_fragment";
    public static final String TAG_SALESMAN_FRAGMENT = "tag_salesman_fragment";
    public static final String TAG_NEW_SALESMAN_FRAGMENT = "tag_new_salesman_fragment";
    public static final String TAG_DETAIL_EXPERT_REVIEWS_FRAGMENT =
            "tag_detail_expert_reviews_fragment";
    public static final String TAG_BRAND_RANK_RECOMMEND_FRAGMENT =
            "tag_brank_rank_recommend_fragment";
    public static final String TAG_DETAIL_INTENTION_FRAGMENT = "tag_detail_intention_fragment";
    private static final String TAG_BUY_CAR_PROCESS_FRAGMENT = "tag_buy_car_process_fragment";
    /**
     * Static, so this value is shared by every instance of the page instead of being reset for
     * each new detail page.
     */
    private static boolean isShowNotificationDialog = false;
    private static final float MAX_DISTANCE = 480f;
    public static final int REQUEST_ADDRESS = 0;
    private static final int TOP_OFFSET = UiUtils.dip2px(115.0F);
    private static final int TOP_OFFSET_WITH_NOTCH = UiUtils.dip2px(40.0F);
    public static boolean sCheckActivate = false;
    private boolean mTriangleDown;
    private List<BannerService.AdModel> mBuyCarProcessAds;
    private DetailHandler mHandler;

    public NewDetailTitleViewHolder mNewDetailTitleViewHolder;
    public boolean mIsScrollStop = true;
    private RecyclerViewHelper mHelper;
    private CouponListDialog mCouponListDialog;
    DetailSocialPopupDialog mDetailSocialPopupDialog;
    CarSocialPopupModel mCarSocialPopupModel;
    private boolean isShowAuchorBar;
    private boolean isShowVideoRecommend;
    private boolean needMoveToTop;
    private final List<String> mCarIds = new ArrayList<>();
    private Dialog mCallPermissionDialog;
    private List<BannerService.AdModel> mCarBannerAds;
    private CarDetailViewModel mCarDetailViewModel;
    public String mPmti = "";
    public String mMarktingDialogPmti = "";
    public boolean isCarLargeLoaded = false;
    public boolean mIsFromPush = false;
    private String mPuid;
    private boolean mSellerListShow = false;
    private boolean mNewSellerListShow = false;
    private String mSellerIds = "";
    private String mNewSellerId = "";
    private String mNewSellerName = "";
    private QuestionModel.QuestionItemModel mQuestion;

    private AbstractDetailFragmentFactory[] mFragmentFactorys;

    private boolean isFormTabScroll;
    private boolean isRecommendTabClick;
    private boolean isScrollDetection;
    private int isTabBindPos;
    private LocationBasedService.GLocation location;
    private int mActiviesIndex;
    private Map<String, List<BannerService.AdModel>> mAdModelMap;
    private MultiTypeAdapter mAdapter;
    private String mAddress;
    private int mBannerIndex;
    private int mBuyCarProcessIndex;
    private int mCarComprisonIndex;
    CarDetailPopupController mCarDetailPopupController;
    private CarDetailsModel mCarDetailsModel;
    private boolean mCheckOpenCouponDialog;
    private String mClueId;
    private int mCouponListOpenPos;
    private String mCpcAdTracking;
    private AbstractDetailBottomFragment mDetailBottomFragment;
    private int mDetailDetectionIndex;
    public FragmentCarDetailNewPageBinding mDetailPageBinding;
    private int mDetectionViewHeight;
    private int mDialogType;
    private AbstractDetailFragmentFactory mEFragmentfactory;
    private String mExcludeClueId;
    private int mExpertReviewsIndex;
    private AbstractDetailFragmentFactory mFirstFragmentFactory;
    private SalesmanInfoModel.SalemanModel mFloatSalesmanModel;
    private FragmentManager mFragmentManager;
    private GuideLayerView mGuideLayerView;
    private WeakReference<View> mGuideViewWeakReference;
    private int mHideIndex;
    private int mIntentionBannerIndex;
    private IntentionMoneyViewHolder mIntentionMoneyViewHolder;
    public boolean mIsBackTopShow;
    private boolean mIsRentCarShow;
    private boolean mIsRunning;
    private boolean mIsSalesInfoFromLogin;
    private boolean mIsStart;
    private long mLastModified;
    private SalesmanInfoModel.SalemanModel mListOnlineSalesman;
    private int mNationlPurchaseIndex;
    private NewCarDetailModel mNewCarDetailModel;
    private int mNewDetailCarIndex;
    private NewDetailRemindViewHolder mNewDetailRemindViewHolder;
    private Dialog mNotWorkTimeDialog;
    private int mPickServiceIndex;
    private int mPickServicePosition;
    private QuestionDialog mQueDialog;
    private int mScrollIndex;
    private AbstractDetailFragmentFactory mSimpleFragmentFactory;
    private LocalStorage mStorage;
    private String mStrOpenAction;
    private int mStrictShopIndex;
    private int mTitleBarHeight;
    private TopAppointDialog mTopAppointDialog;
    private int mTopOffset;

    private final List<Object> mDatas = new ArrayList<>();
    private final List<Object> mHideFragmentDatas = new ArrayList<>();
    private final List<TabBar> mTabBarList = new ArrayList<>();

    private List<List<DetailRecommendCarModel.RecommendCarItem>> mNewRecommendCars = new ArrayList<>();

    private List<List<DetailRecommendVideoModel.RecommendVideoItemModel>> mNewRecommendVideos = new ArrayList<>();
    /**
     * Title text for recommend rows, keyed by string.
     */
    private Map<String,String> mRecommedTitleMap = new HashMap<>();
    private int mRecommendTitlePosition = 0;
    /**
     * -1 means no pending scroll offset.
     */
    private int mScrollBy = -1;

    /**
     * Recommend paging starts at page 1. The finish flags below mark that no further page should
     * be requested.
     */
    private int mRecommendCarPage = 1;
    private int mRecommendVideoPage = 1;
    private boolean mRecommedCarFinish = false;
    private boolean mRecommedVideoFinish = false;
    private boolean topHasShown = false;
    private boolean isRegisterNetworkReceiver = false;
    private boolean mIsOpenCouponDialog = false;
    //详情页缓存逻辑
    private static final String TAG_CACHE = "NewCarDetailPageFragment.CacheData";
    /**
     * Atomic flags because the network receiver and the LiveData observers both read and write
     * them.
     */
    private AtomicBoolean hasLocalCacheData = new AtomicBoolean(false);
    public AtomicBoolean hasNetworkData = new AtomicBoolean(false);
    private NetWorkConnectionReceiver mNetWorkConnectionReceiver = new NetWorkConnectionReceiver();
    public static final String FORM_DOWN_PAYMENTS = "from_down_payments";

    public boolean fastScrollOnCreate = false;
    public boolean prepareToShowTopCurtain = false;
    public boolean showingImPreDialog = false;

    private class NetWorkConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Any exception thrown while handling the broadcast, including a missing connectivity
            // service, is swallowed so the receiver never crashes the app.
            try {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mobNetInfo = connectivityManager.getActiveNetworkInfo();
                    // A refetch happens only when a connected network appears and no network data
                    // has been stored yet. hasNetworkData is set true on a successful detail
                    // response, so later connectivity changes do not reload the page.
                    if (mobNetInfo != null && mobNetInfo.isConnected()) {
                        if (!hasNetworkData.get()) {
                            httpData();
                        }
                    }

                }
            } catch (Exception ignored) {

            }
        }
    }

    public int mLoginEventOptStatus;

    private void addFragmentAndView(ExpandFragment fragment, View view) {
        // Both maps are keyed by the fragment's class name, so adding a second fragment of the
        // same class replaces the earlier fragment and view.
        mFragments.put(fragment.getClass().getName(), fragment);
        mViews.put(fragment.getClass().getName(), view);
    }

    private void addItemViewType() {
        // The video-recommend title icon falls back to an empty URL when the icon map is empty or
        // has no "video_recommend" entry.
        Map<String, String> iconList = mCarDetailsModel.mSectionIconList;
        String iconUrl = "";
        if (!Utils.isMapEmpty(iconList) && !TextUtils.isEmpty(iconList.get("video_recommend"))) {
            iconUrl = iconList.get("video_recommend");
        }
        // Registers the four recommend row types. mCarDetailsModel must already be set, because
        // its icon list is read above.
        mAdapter.addItemViewType(new NewRecommendVideoViewType(this));
        mAdapter.addItemViewType(new NewRecommendCarViewType(this));
        mAdapter.addItemViewType(new NewRecommendTitleViewType(this,iconUrl));
        mAdapter.addItemViewType(new NewRecommendNoMoreViewType());

    }


    private void addRecommendCarList(List<DetailRecommendCarModel.RecommendCarItem> modelList) {
        // The previous rows are dropped, so each call replaces the whole paired car list instead
        // of appending another page to it.
        if (!Utils.isListEmpty(mNewRecommendCars)) {
            mNewRecommendCars.clear();
        }
        List<List<DetailRecommendCarModel.RecommendCarItem>> cacheList = new ArrayList<>();
        // Pairs the flat list two per row: 5 items give rows [0,1], [2,3], [4], so an odd count
        // leaves a one-item last row. An empty list leaves mNewRecommendCars empty. Row lists are
        // built in a local list first and only then appended.
        for (int i = 0; i < modelList.size(); i += 2) {
            List<DetailRecommendCarModel.RecommendCarItem> recommendCarItems =
                    new ArrayList<>();
            recommendCarItems.add(modelList.get(i));
            if ((i + 1) < modelList.size()) {
                recommendCarItems.add(modelList.get(i + 1));
            }
            cacheList.add(recommendCarItems);
        }
        mNewRecommendCars.addAll(cacheList);
    }

    private void addRecommendVideoList(List<DetailRecommendVideoModel.RecommendVideoItemModel> modelList) {
        // The previous video rows are dropped, so each call replaces the paired list rather than
        // extending it.
        if (!Utils.isListEmpty(mNewRecommendVideos)) {
            mNewRecommendVideos.clear();
        }
        List<List<DetailRecommendVideoModel.RecommendVideoItemModel>> cacheList = new ArrayList<>();
        // Same two-per-row pairing as the car list: 3 videos give rows [0,1] and [2], so the last
        // row may hold a single item.
        for (int i = 0; i < modelList.size(); i += 2) {
            List<DetailRecommendVideoModel.RecommendVideoItemModel> recommendVideoItems =
                    new ArrayList<>();
            recommendVideoItems.add(modelList.get(i));
            if ((i + 1) < modelList.size()) {
                recommendVideoItems.add(modelList.get(i + 1));
            }
            cacheList.add(recommendVideoItems);
        }
        mNewRecommendVideos.addAll(cacheList);
    }

    // Hidden fragments go to a separate list from the visible ones.
    private boolean appendFragmentData(boolean hidden, Class fragmentClass, String tag) {
        // Returns false without adding anything when fragmentClass is null, so callers can tell
        // that no section was appended.
        if (fragmentClass == null) {
            return false;
        }
        if (!hidden) {
            mDatas.add(new FragmentData(fragmentClass, tag));
        } else {
            mHideFragmentDatas.add(new FragmentData(fragmentClass, tag));
        }
        return true;
    }

    private void autoOption() {
        // Replays the action the user started before the login screen, based on
        // mLoginEventOptStatus. A status that matches none of the branches does nothing.
        int type = mLoginEventOptStatus;
        // The reduce-price lookup needs the detail model to be loaded, so it is skipped until
        // mCarDetailsModel is set.
        if (type == LoginSourceConfig.DETAIL_PRICE_REDUCE) {
            if (mCarDetailsModel != null) {
                mCarDetailViewModel.fetchReduceInfoAlt();
            }
        } else if (type == LoginSourceConfig.DETAIL_COLLECT) {
            // The bottom bar may not be created yet, so the collect, chat and appoint replays are
            // skipped when mDetailBottomFragment is null.
            if (mDetailBottomFragment != null) {
                mDetailBottomFragment.doCollect();
            }
        } else if (type == LoginSourceConfig.DETAIL_CHAT) {
            if (mDetailBottomFragment != null) {
                mDetailBottomFragment.chatClick();
            }
        } else if (type == LoginSourceConfig.DETAIL_ASK_PRICE || type == LoginSourceConfig.DETAIL_INQUIRY) {
            openAskPricePage(mLoginEventOptStatus, "5.5.39.c2c-common_direct-appoint.88.1");
        } else if (type == LoginSourceConfig.DETAIL_COMPARE) {
            if (mNewDetailTitleViewHolder != null) {
                mNewDetailTitleViewHolder.onCompareClick();
            }
        } else if (type == LoginSourceConfig.DETAIL_APPOINT) {
            if (mDetailBottomFragment != null) {
                mDetailBottomFragment.openAppointPage("5.5.39.c2c-common_direct-appoint.87.5");
            }
        } else if (type == LoginSourceConfig.MINE_FAVORITES) {
            Bundle bundle = new Bundle();
            bundle.putString("mti", "5.5.39.c2c-common_direct-appoint.81");
            ARouterUtils.navigateWithBundle("/mine/favorites", bundle);
        } else if (type == LoginSourceConfig.MESSAGE_LIST) {
            ARouterUtils.navigateTo("/message/list");
        } else if (type == LoginSourceConfig.TOP_CURTAIN_APPOINT) {
            createTopHeadCurtainAppointment();
        } else if (type == LoginSourceConfig.DETAIL_COUPON || type == LoginSourceConfig.DETAIL_PRESALE_COUPON) {
            // The presale coupon source opens the dialog in mode 1, and the regular coupon source
            // in mode 0.
            openCouponDialogClick(mLoginEventOptStatus == LoginSourceConfig.DETAIL_PRESALE_COUPON ? 1 : 0);
        }
    }

    private void bindDetailBanner() {
        mCarDetailViewModel.observeBannerAds(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(@Nullable Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                // Null checks at each level let a partial or empty banner response be skipped
                // quietly. Only status 2 (success) is rendered.
                if (resource == null || resource.data == null || resource.data.data == null) {
                    return;
                }

                if (resource.status == 2) {
                    showBannerAd(resource.data.data);
                }
            }
        });
    }

    private void bindDetailInfoLiveData() {
        mCarDetailViewModel.observeCarDetail(this, new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onValue(@Nullable Resource<Model<String>> resource) {
                // resource is dereferenced without a null check, so this observer assumes the view
                // model never posts a null Resource. Status -1 is failure, 1 is loading, 2 is
                // success, and any other code goes to default.
                switch (resource.status) {
                    case -1: //失败
                        getLoadingView().dismiss();
                        // Clearing the flag lets the network receiver registered below trigger
                        // httpData() once connectivity returns.
                        hasNetworkData.set(false);
                        mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.VISIBLE);
                        // The full error page is shown only when no local cache was rendered. With
                        // cached data on screen, only the no-net strip stays visible over it.
                        if (!hasLocalCacheData.get()) {
                            // The error view is posted 50 ms later and then hides the no-net
                            // strip. The default branch does the same work without the delay.
                            ThreadManager.postDelayed(() -> {
                                showError(getResource().getString(R.string.no_net));
                                mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.INVISIBLE);
                            }, 50);
                        }
                        trackPageloadErr();
                        registerNetworkReceiver();
                        DLog.e(TAG_CACHE, "bindDetailInfoLiveData error");

                        break;
                    case 1://loading
                        getLoadingView().show();
                        mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.INVISIBLE);
                        break;
                    case 2://success
                        // The flag is set before rendering, so a connectivity broadcast arriving
                        // during rendering does not start a second fetch.
                        hasNetworkData.set(true);
                        showSuccessView(JSON.parseObject(resource.data.data, CarDetailsModel.class),true);
                        // The raw JSON string, not the parsed model, is what gets cached under
                        // mClueId. The parsed model passes true to showSuccessView, which marks it
                        // as network data rather than cache.
                        if (CacheDataFacade.isDetailCacheEnabled()) {
                            CacheDataFacade.saveDetailCache(mClueId, resource.data.data);
                        }
                        // A coupon dialog requested before the detail arrived is opened only after
                        // a successful load, always in the non-presale mode (0).
                        if (mIsOpenCouponDialog) {
                            openCouponDialogClick(0);
                        }
                        DLog.d(TAG_CACHE, "bindDetailInfoLiveData success");
                        break;
                    default:
                        getLoadingView().dismiss();
                        hasNetworkData.set(false);
                        mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.VISIBLE);
                        if (!hasLocalCacheData.get()) {
                            showError(getResource().getString(R.string.no_net));
                            mDetailPageBinding.titleBarBinding.noNetLayout.setVisibility(View.INVISIBLE);
                        }
                        Map<String, String> map = new ArrayMap<>();
                        // Sentry cannot take an empty value here, so a readable placeholder is
                        // sent when mPuid is null or empty.
                        map.put("puid", TextUtils.isEmpty(mPuid) ? "mPuid == null" : mPuid);
                        map.put("response code", String.valueOf(resource.status));
                        SentryTrack.track("详情页getSourceDetail response异常", "detail", map);
                        registerNetworkReceiver();
                        break;
                }
            }
        });
    }

    public FinanceAdModel mFinanceAdModel;

    private void bindFinacePopData() {
        mCarDetailViewModel.observeFinanceAd(this, new BaseObserver<Resource<Model<FinanceAdModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<FinanceAdModel>> resource) {
                // Only a successful response replaces mFinanceAdModel. Failures keep the previous
                // value, which stays null if nothing has loaded yet.
                if (resource.status == 2) {
                    mFinanceAdModel = resource.data.data;
                }
            }
        });
    }



    class TabBar {
        /**
         * Title shown on a section tab together with the adapter position it scrolls to.
         */
        public TabBar(String title, int index) {
            this.title = title;
            this.position = index;
        }

        public String title;
        public int position;
    }

    private final ArrayMap<String, ExpandFragment> mFragments = new ArrayMap<>();
    private final ArrayMap<String, View> mViews = new ArrayMap<>();

}
