/*
 * Runs a car-listing screen. onCreateViewImpl inflates the data-bound layout and takes a
 * NativeBuyViewModel scoped to the host activity. bindData then subscribes to the view model's
 * outputs (car list, banners, counts, search-series card, subscriptions, pop-ups) and pushes each
 * one into views and observable models. Clicks on filter tabs, navigation tags, banners, the
 * search bar and guide layers go through onClickImpl and the listener callbacks into view-model
 * requests, which usually end in reloadList. EventBus handlers, registered in onCreateImpl and
 * unregistered in onDestroyImpl, react to login, collection, city, option and holiday changes. Two
 * shared maps time how long list items stay on screen and are flushed to tracking on a worker
 * thread.
 */
package com.cylavik.buy;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.cache.CacheDataSingleton;
import com.oblalor.android.data.event.BatchCollectionEvent;
import com.oblalor.android.data.event.CityListEvent;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.HolidayDataEvent;
import com.oblalor.android.data.event.ListStricitShopsTrackEvent;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.event.NewGuideEvent;
import com.oblalor.android.data.event.OptionResultEvent;
import com.oblalor.android.data.event.RecentBrowseEvent;
import com.oblalor.android.data.event.SearchTextEvent;
import com.oblalor.android.data.event.ShowBuyListLayerEvent;
import com.oblalor.android.data.event.UpdateCollectionLoginEvent;
import com.oblalor.android.data.event.home.RefreshListPageEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutSearchMirrorBinding;
import com.oblalor.android.haoche_c.ui.FilterActivity;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.holiday.viewmodel.HolidayObservableModel;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.search.SearchUtils;
import com.oblalor.android.haoche_c.ui.subscribe.AddSubscribeActivity;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.RecommendTagModel;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.detail.PreLoadCarDetailsModel;
import com.oblalor.android.network.model.list.ListRecommendPopModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.AppBeginGuideService;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.service.ad.AdService;
import com.oblalor.android.service.ad.AdTask;
import com.oblalor.android.service.eventbus.CommonEvent;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.app.MtiTrackCarExchangeConfig;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.oblalor.android.statistic.track.im_hook.ImHookListClickTrack;
import com.oblalor.android.statistic.track.list_page.CarExposureNearListShowTrack;
import com.oblalor.android.statistic.track.list_page.CarListClickTrack;
import com.oblalor.android.statistic.track.list_page.CarNearListClickTrack;
import com.oblalor.android.statistic.track.list_page.ChangeModeClickTrack;
import com.oblalor.android.statistic.track.list_page.ConditionDeleteClickTrack;
import com.oblalor.android.statistic.track.list_page.ConditionResetClickTrack;
import com.oblalor.android.statistic.track.list_page.FavoriteClickTrack;
import com.oblalor.android.statistic.track.list_page.FavoriteShowTrack;
import com.oblalor.android.statistic.track.list_page.ListBrandClickTrack;
import com.oblalor.android.statistic.track.list_page.ListCityClickTrack;
import com.oblalor.android.statistic.track.list_page.ListFilterClickTrack;
import com.oblalor.android.statistic.track.list_page.ListNavigationClickTrack;
import com.oblalor.android.statistic.track.list_page.ListPageOneKeySubTrack;
import com.oblalor.android.statistic.track.list_page.ListSortClickTrack;
import com.oblalor.android.statistic.track.list_page.ListSubClickTrack;
import com.oblalor.android.statistic.track.list_page.NewFavoriteClickTrack;
import com.oblalor.android.statistic.track.list_page.NewFavoriteShowTrack;
import com.oblalor.android.statistic.track.list_page.RefreshMoreTrack;
import com.oblalor.android.statistic.track.list_page.SearchBarClickTrack;
import com.oblalor.android.statistic.track.list_page.SellInsuranceClickTrack;
import com.oblalor.android.utils.ActivityHelper;
import com.oblalor.android.utils.AnimationUtil;
import com.oblalor.android.utils.BrowserBackHelper;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ScreenListenerUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.utils.model.BrowserBackModel;
import com.oblalor.android.view.IOnLableRemove;
import com.oblalor.android.view.LableLayout;
import com.oblalor.android.view.SelectCityTipsDialog;
import com.oblalor.android.view.imHook.ImHookView;
import com.oblalor.android.view.layer.GuideLayerView;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.buy.databinding.BuycarPageSearchTitleBarLayoutBinding;
import com.cylavik.buy.databinding.FragmentBuyBinding;
import com.cylavik.buy.databinding.LayoutFilterBarBinding;
import com.cylavik.buy.databinding.LayoutListEventBrowsePopBinding;
import com.cylavik.buy.databinding.OrderLayoutBinding;
import com.cylavik.buy.filter.SearchTitleBarModel;
import com.cylavik.buy.filter.SellInsuranceAdModel;
import com.cylavik.buy.list.BuyCarAdapter;
import com.cylavik.buy.list.listener.BuyCarAdapterItemClickListener;
import com.cylavik.buy.list.listener.BuyCarListListener;
import com.cylavik.buy.list.listener.ImagePagerAdapterClickListener;
import com.cylavik.buy.list.listener.OtherCityChangedListener;
import com.cylavik.buy.model.BuyCarListBanner;
import com.cylavik.buy.model.CarAdapterListModel;
import com.cylavik.buy.model.CarCountModel;
import com.cylavik.buy.subscription.OneKeySubscribe;
import com.cylavik.buy.track.CarExposureListShowTrack;
import com.cylavik.buy.viewmodel.NativeBuyViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.optimus.adapter.ARouterUtils;
import com.mobile.base.http.util.NetworkUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import common.base.Common;
import common.base.LogHelper;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.KeyboardUtils;
import common.utils.SystemBarUtils;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements many callback interfaces so that the adapter, popup manager, label layout, IM hook
 * view, city tips dialog, screen listener and exposure utility all call back into this one
 * instance. The adapter constructor receives `this` for five of its listener parameters.
 */
public class NativeBuyFragment extends BaseUiFragment implements View.OnClickListener,
        Pop.onTabClickedListener,
        IOnLableRemove, ScreenListenerUtil.ScreenStateListener,
        BuyCarAdapterItemClickListener, ImagePagerAdapterClickListener,
        OtherCityChangedListener, ImHookView.ImHookListener, SelectCityTipsDialog.OnSelectCityListener,
        BuyCarListListener.ShowMiddleBannerListener, ViewExposureUtils.ViewExposureListener {
    private static final String TAG = NativeBuyFragment.class.getSimpleName();

    /**
     * Log tag for the detail-preload and collected-state cache messages, kept apart from TAG so
     * those logs can be filtered on their own.
     */
    private static final String TAG_CACHE = "NativeBuyFragment.CacheData";

    /**
     * Preference flag set while the AB price experiment is on. initView reads it when the
     * experiment is off to decide whether the finance price parameters must be removed once.
     */
    private static final String SP_KEY_IS_NEW_PRICE = "isNewPriceVersion";
    /**
     * Preference flag that, when true, makes initView strip the prefix from the price range name
     * once and then reset the flag to false.
     */
    private static final String SP_KEY_IS_NEW_FILTER = "isNewFilterVersion";

    /**
     * Public root binding. Its child views (list, refresh layout, banners, pop containers) are
     * reached through it in almost every method, so it must be inflated before any of them run.
     */
    public FragmentBuyBinding mFragmentBuyBinding;
    /**
     * Obtained in onCreateViewImpl only when getActivity() is non-null. Several public entry
     * points still null-check it because events and clicks can arrive before the view exists.
     */
    @NonNull
    private NativeBuyViewModel mNativeBuyViewModel;
    /**
     * First visible ListView position, header rows included, rewritten on every onScroll.
     * togglePicMode restores it after switching layouts so the user stays on the same row.
     */
    private int mCurrentVisibleItem = 0;

    /**
     * Created in onCreateViewImpl. Screen-off, configuration and event handlers null-check it
     * because they can fire before or without view creation.
     */
    public PopupWindowManager mManager;
    /**
     * Dimming overlay handed to the popup manager together with the anchor view when a sort, price
     * or brand pop opens.
     */
    private View mBgGray;

    /**
     * Header container for the one-key subscribe block. hideSubscribeLayout replaces it with a
     * freshly inflated, hidden instance, so never keep a reference to an old one.
     */
    private LinearLayout mSubscribeLayout;
    private View mBackgroundView;
    /**
     * Created on the first showSubscribeLayout call and reused afterwards. On reuse it only
     * receives the current container.
     */
    private OneKeySubscribe mOneKeySubscribe;

    /**
     * Set by the key_transfer event when the brand pop should open. If options are not yet ready,
     * the next successful OptionResultEvent opens the brand pop instead of replaying
     * mRegetOptionCause and then clears this flag.
     */
    public boolean mIsShowBrand = false;

    private TextView mTvFootTitle;

    /**
     * Becomes true on the first lazy load. Only after that does hiding the fragment clear the
     * from-browser flag.
     */
    private boolean mHasInit;

    /**
     * Alpha on the 0–255 drawable scale applied to the car-count badge background, so the badge is
     * slightly translucent.
     */
    private static final int CAR_COUNT_ALPHA = 230;

    private BuyCarAdapter mBuyCarAdapter;
    /**
     * Set by SearchTextEvent and consumed in updateCarList, only while the list guide is still
     * pending, to relabel the guide close button.
     */
    private boolean mIsDoSearchText = false;

    /**
     * Reasons for requesting filter options. doAfterOptionOk maps each reason to the UI it should
     * open once options are ready; AUTO opens nothing.
     */
    private static final int REGET_OPTION_CAUSE_SORT = 0;
    private static final int REGET_OPTION_CAUSE_BRAND = 1;
    private static final int REGET_OPTION_CAUSE_PRICE = 2;
    private static final int REGET_OPTION_CAUSE_FILTER = 3;
    private static final int REGET_OPTION_CAUSE_AUTO = -1;

    /**
     * Pending reason for the last option request. Click handlers either act at once and reset it
     * to AUTO, or leave it set until regainOptionBack replays it and resets it.
     */
    private int mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;

    /**
     * Visible window frame captured in onViewCreatedImpl from the decor view.
     */
    private Rect mAppArea = new Rect();

    /**
     * Non-null while a guide layer is on screen. showGuideLayerIfNecessary returns early then, and
     * the recommend pop observer does not show its pop.
     */
    private GuideLayerView mGuideLayerView;

    /**
     * Close label of the first guide step. updateCarList changes its text when a search returns
     * fewer than two cars, because the second step needs at least two.
     */
    private TextView mGuideCloseButton;
    /**
     * Guide text height in dp. It is used both to size the guide view and to test whether the
     * guide fits below the target car item.
     */
    private static final int GUIDE_LAYER_ON_CAR_HEIGHT = 150;
    /**
     * Guide view and its direction, prepared by the layout listener in startMesureNextViewTree.
     * startShowGuideLayerOnCarItem waits until mTextGuideView is set.
     */
    private View mTextGuideView = null;
    private boolean isDownDirection = false;

    /**
     * Argument key. When true, the back arrow is shown in both the title bar and the filter bar,
     * and the navigation row stays hidden.
     */
    public static final String KEY_SHOW_BACK = "key_show_back";
    private boolean mShowBack;

    /**
     * Exposure rules: a car counts as seen only after about 500 ms fully on screen, and collected
     * durations are reported once more than three are pending, i.e. at four.
     */
    private static final int CAR_EXPOSURE_STAY_TIME = 500;
    private static final int CAR_EXPOSURE_MAX_SIZE = 3;
    /**
     * List data index (header rows already subtracted) mapped to the time in ms when the item
     * became fully visible. A concurrent map because the tracking task reads and removes entries
     * on a worker thread.
     */
    private final ConcurrentHashMap<Integer, Long> mStartExposureMap = new ConcurrentHashMap<>();
    /**
     * Data index mapped to measured stay time in ms, waiting to be reported.
     * postExposureListShowTrack removes each entry it processes.
     */
    private final ConcurrentHashMap<Integer, Long> mEndExposureMap = new ConcurrentHashMap<>();
    /**
     * Middle banner view and model supplied by the adapter through showMiddleBanner. On scroll
     * idle the view is checked for exposure, and uploadExposureData reports the model.
     */
    private BannerService.AdModel mMiddleAdModel;
    private View mBannerView;
    /**
     * Holds firstAd (top banner in the list header), secondAd (ceiling ad) and thirdAd (live ad).
     * It is bound into the order header and read by the click, subscribe and login handlers.
     */
    public final SellInsuranceAdModel mSellInsuranceModel = new SellInsuranceAdModel();
    private final SearchTitleBarModel mSearchTitleBarModel = new SearchTitleBarModel();
    private final OrderObservableModel mOrderObservableModel = new OrderObservableModel();
    private final HolidayObservableModel mHolidayObservableModel = new HolidayObservableModel();
    private final FilterBarObservableModel mFilterBarObservableModel = new FilterBarObservableModel();

    /**
     * Title bar binding. The search mirror binding below is bound from a view inside it, so this
     * one must be bound first.
     */
    private BuycarPageSearchTitleBarLayoutBinding mTitleBarLayoutBinding;

    private LayoutSearchMirrorBinding mSearchTitleBarLayoutBinding;

    private OrderLayoutBinding mOrderLayoutBinding;
    private LayoutFilterBarBinding layoutFilterBarBinding;
    /**
     * Floating ad from the latest banner response. It is kept so that it can be shown once the
     * list guide layer closes, if it was held back while the guide was pending.
     */
    private BannerService.AdModel mFloatWindowAd;

    /**
     * Latest search-series card. Its link is opened by the card click listener in initView.
     */
    private SearchCarSeriesModel mSearchSeriesModel;
    /**
     * IM hook source, kept so that chat can start with it after login succeeds or after one-key
     * login fails.
     */
    private String mSource;

    /**
     * Milliseconds the count badge stays visible between the end of its show animation and the
     * start of its hide animation.
     */
    private static final int COUNT_ANIMATION_SHOW_DELAY = 2000;

    /**
     * Return URL taken from the browser-back model when the fragment becomes visible. The
     * back-to-browser button opens it.
     */
    private String mBackUrl;

    /**
     * Search tracking parameters from the last car-list update. They are attached to regular-list
     * exposure and click tracks.
     */
    private Map<String, String> mSearchTrackModel;

    /**
     * Footer text size in sp, and footer height and top margin in dp, for the programmatically
     * built "no more cars" footer.
     */
    private static final int FOOT_TEXT_SIZE = 16;
    private static final int FOOT_HEIGHT = 40;
    private static final int FOOT_TOP_MARGIN = 10;

    /**
     * Navigation tag values treated as mutually exclusive by isNavigationSingleSelect.
     */
    private static final String YAN_XUAN_CHE_VALUE = "18";
    private static final String QUAN_GUO_DI_JIA_VALUE = "50";
    private static final String FU_WU_FEI_VALUE = "135";

    /**
     * Passed to the adapter on each data update. It re-requests collected state for the items the
     * adapter tracked.
     */
    private BuyCarAdapter.OnListDataChangeListener mOnListDataChangeListener;

    /**
     * Browse counter loaded from preferences by handleListEventBrowse and read by the
     * recommend-pop observer to choose a bucket.
     */
    private AtomicInteger mAtomicListBrowseCount;
    private ListRecommendPopModel mListRecommendPopModel;
    private ScreenListenerUtil mScreenListenerUtil;
    private LayoutListEventBrowsePopBinding mListEventBrowsePopBinding;
    private ViewExposureUtils mViewExposureUtils;
    /**
     * Four slots indexed by browse bucket 1 to 3 (slot 0 is never marked). A true slot means that
     * bucket's pop was already received, so no new request is made for it.
     */
    private boolean[] mArrayAlreadyShowBrowsePop;

    /**
     * Config timestamp reported by the view model. Zero means none has arrived yet, so the
     * visibility check skips the config-changed reload.
     */
    private long mLastModified;

    /**
     * Auto-close for the recommend pop, posted 10 s after its entry animation. Removing it on
     * manual close keeps the exit animation from running twice.
     */
    private Runnable runnableCloseRecommendPopView = new Runnable() {
        @Override
        public void run() {
            closeRecommendPopViewWithAnimation();
        }
    };

    @Override
    public String getPageName() {
        // Page identity reported to the base fragment, which uses it for page-level tracking.
        return PageType.LIST.getPageType();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Registers for EventBus before anything else so that events posted while the view is
        // being built are not lost. onDestroyImpl undoes this.
        EventBusService.getInstance().safeRegister(this);

        initArguments();

        // Screen on/off listener. Only screen-off does work, closing open pops.
        mScreenListenerUtil = new ScreenListenerUtil(getSafeActivity());
        mScreenListenerUtil.begin(this);

        // Paired with onListDestroy in onDestroyImpl. The auth service is told when a list page
        // exists.
        BuyListAuthService.getInstance().onListCreate();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Safe without a null check: the listener is created unconditionally in onCreateImpl.
        mScreenListenerUtil.unregisterListener();
        // The adapter exists only when the view was created with an activity, so it is
        // null-checked before its own EventBus subscription is removed.
        if (mBuyCarAdapter != null) {
            mBuyCarAdapter.unregisterEventBus();
        }

        EventBusService.getInstance().unregister(this);

        BuyListAuthService.getInstance().onListDestroy();
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        // Counts as visible only when this fragment is VISIBLE and its parent is a MainFragment
        // whose current tab is 1. Hosted elsewhere, visible stays false, so only the hidden
        // branches run.
        super.onVisibilityImpl(visibility);
        boolean visible = false;
        if (visibility == View.VISIBLE
                && (getParentFragment() instanceof MainFragment)
                && ((MainFragment) getParentFragment()).getCurrentTab() == 1) {
            visible = true;
        }
        if (visible) {
            // Each time the tab becomes visible: auth check, browse-pop request, page-load track,
            // config-driven reload, city tips, browser-back button, and a collected-state refresh.
            BuyListAuthService.getInstance().checkAuthorization(getSafeActivity());
            if (AbTestServiceImpl.getInstance().isListEventBrowseEnable()) {
                handleListEventBrowse();
            }
            new DefaultPageLoadTrack(PageType.LIST, this).asyncCommit();

            // Reloads the list only when a timestamp has been received and the global config
            // reports a change since then.
            if (mLastModified != 0 && GlobleConfigService.getInstance().isConfigChanged(mLastModified)) {
                mNativeBuyViewModel.reloadList();
            }

            // The city tips dialog is offered only when the main guide layer is not showing, both
            // current and origin city codes equal the literal "www", and the list guide is not
            // pending.
            if (getParentFragment() instanceof MainFragment
                    && !((MainFragment) getParentFragment()).mMainDataBinding.layoutGuide.isShown()) {
                String currentCityEn = CityInfoHelper.getInstance().getCurrentCityEn();
                String originCityEn = CityInfoHelper.getInstance().getOriginCityEn();
                if ("www".equals(currentCityEn) && "www".equals(originCityEn)) {
                    boolean isShowListGuide = AppBeginGuideService.getInstance().shouldShowListGuide();
                    if (!isShowListGuide) {
                        SelectCityTipsDialog tipsDialog = new SelectCityTipsDialog(getSafeActivity());
                        tipsDialog.setOnSelectCityListener(this);
                        tipsDialog.showTips(101);
                    }
                }
            }

            // Returning from a browser shows a back button with the stored label only when a back
            // URL exists. In every other case the button is hidden.
            if (BrowserBackHelper.getInstance().isFromBrowser()) {
                BrowserBackModel browserBackModel = BrowserBackHelper.getInstance().getBackModel();
                if (!TextUtils.isEmpty(browserBackModel.backUrl)) {
                    mBackUrl = browserBackModel.backUrl;
                    BrowserBackHelper.getInstance().showBackButton(mFragmentBuyBinding.backToBrowserBtn, browserBackModel.btnText);
                } else {
                    BrowserBackHelper.getInstance().hideBackButton(mFragmentBuyBinding.backToBrowserBtn);
                }
            } else {
                BrowserBackHelper.getInstance().hideBackButton(mFragmentBuyBinding.backToBrowserBtn);
            }

            // Sends the ids the adapter collected while the page was away, so collection marks are
            // fresh when the page returns.
            initVisibleItemClueIds();
        } else {
            // Leaving the tab after the first lazy load clears the browser-return flag. onStopImpl
            // may set it again if the button is still visible.
            if (mHasInit) {
                BrowserBackHelper.getInstance().setFromBrowser(false);
            }
        }

        // Visibility also drives exposure timing: becoming visible resumes timing, and becoming
        // hidden closes all open timers and reports them.
        if (visible) {
            dealExposureListStayTimeData();
        } else {
            postExposureListHideTrack();
        }
    }

    @Override
    public void onStopImpl() {
        super.onStopImpl();
        // If the back-to-browser button is still showing when the page stops, the flag is restored
        // so that the button reappears when the page becomes visible again.
        if (mFragmentBuyBinding != null && mFragmentBuyBinding.backToBrowserBtn != null) {
            if (mFragmentBuyBinding.backToBrowserBtn.getVisibility() == View.VISIBLE) {
                if (!BrowserBackHelper.getInstance().isFromBrowser()) {
                    BrowserBackHelper.getInstance().setFromBrowser(true);
                }
            }
        }
    }

    @Override
    public void onScreenOn() {
    }

    @Override
    public void onScreenOff() {
        // Screen-off can arrive before the view and manager exist.
        if (mManager == null) {
            return;
        }

        mManager.dismiss();
    }

    @Override
    public void onUserPresent() {
    }

    private void initArguments() {
        // Without arguments both models keep their default showBack value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mShowBack = bundle.getBoolean(KEY_SHOW_BACK, false);
            mSearchTitleBarModel.showBack.set(mShowBack);
            mFilterBarObservableModel.showBack.set(mShowBack);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is handled for the one-key subscribe and go-chat requests, each resuming the
        // action that needed login.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == LoginSourceConfig.REQUEST_CODE_ONE_KEY_SUBSCRIBE) {
                new ListPageOneKeySubTrack(getSafeActivity()).asyncCommit();
                OneKeySubscribe.submitSubscribe();
            } else if (requestCode == LoginSourceConfig.REQUEST_CODE_GO_CHAT) {
                goChat();
            }
        } else if (resultCode == 1002 && requestCode == 1001) {
            mNativeBuyViewModel.onFilterResult(this);
            refreshRequest();
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the base fragment attaches the returned root.
        mFragmentBuyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy, container, false);
        mFragmentBuyBinding.setClickListener(this);
        if (getActivity() != null) {
            // Scoped to the activity, so the view model and its state outlive this fragment's view
            // and are shared by fragments of the same activity.
            mNativeBuyViewModel = ViewModelProviders.of(getActivity()).get(NativeBuyViewModel.class);
            mNativeBuyViewModel.init(this, mFragmentBuyBinding.getRoot());
            mViewExposureUtils = new ViewExposureUtils();
            mViewExposureUtils.setExposureListener(this);

            // initView must run before initCarListView, which uses mOrderLayoutBinding set here.
            // bindNavigationData and bindData also depend on the bindings created in these two
            // calls.
            initView();
            initCarListView();
            // The popup manager is given the inflater and this fragment as host, and reports tab
            // name changes and confirmations back through the registered listener.
            mManager = new PopupWindowManager(inflater, this);
            mManager.setOnTabClickedListener(this);

            mBgGray = mFragmentBuyBinding.getRoot().findViewById(R.id.bg_gray);
            mFragmentBuyBinding.imHookView.setOnImHookClickListener(this);
            mFragmentBuyBinding.backToBrowserBtn.setOnClickListener(this);
            // Initial requests: reset location, load banners, and show navigation tags with no tag
            // forced from a search string.
            resetLoc();
            displaySellInsurance();
            bindNavigationData("");

            // Observers are attached last so that every view they touch is already bound.
            bindData();
        }
        return mFragmentBuyBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // The visible window frame is read only when an activity is attached.
        if (getSafeActivity() != null) {
            getSafeActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(mAppArea);
        }

        // Hides the content behind the loading view until observeLoadResult reports success or
        // failure.
        initLoading();
        refreshData();

        // Detail preload runs only when the cache singleton enables it. The result is stored by
        // the observePreloadDetails observer.
        if (CacheDataSingleton.getInstance().isPreloadEnabled()) {
            if (mNativeBuyViewModel != null) {
                mNativeBuyViewModel.requestPreloadDetails();
            }
        }

        // Resets the search hint to the default. A key_update_search_text event later swaps in a
        // hot keyword.
        mSearchTitleBarLayoutBinding.hintText.setText(R.string.default_search_text);
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Marks that the fragment has loaded once. The visibility handler relies on it before
        // clearing browser state.
        mHasInit = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pops are anchored to views laid out for the old configuration, so they are dismissed
        // rather than left misplaced.
        if (this.mManager != null) {
            this.mManager.dismiss();
        }
    }

    private void initLoading() {
        // INVISIBLE rather than GONE keeps the content laid out while the loading view covers it.
        getLoadingView().show();
        mFragmentBuyBinding.layoutContent.setVisibility(View.INVISIBLE);
    }

    private void showContent() {
        mFragmentBuyBinding.layoutContent.setVisibility(View.VISIBLE);
        getLoadingView().hide();
        getEmptyView().hide();
        // The IM hook loads here only when neither the list guide nor the browse-pop experiment
        // will take over. Otherwise handleAfterLayerClosed or nothing loads it.
        if (!AppBeginGuideService.getInstance().shouldShowListGuide()
                && !AbTestServiceImpl.getInstance().isListEventBrowseEnable()) {
            mFragmentBuyBinding.imHookView.loadHook();
        }
    }

    private void showError() {
        mFragmentBuyBinding.layoutContent.setVisibility(View.INVISIBLE);
        getLoadingView().hide();
        // On failure the content is hidden and the empty view offers a retry that runs the same
        // data refresh as onViewCreatedImpl.
        getEmptyView().show(4, getResource().getString(R.string.data_load_error));
        getEmptyView().setRetryListener(view -> refreshData());
    }

    /**
     * Closes every open timer with the current time and keeps only stays longer than 500 ms.
     * Example: an item seen at 1000 and hidden at 1700 records 700 ms, while one seen at 1300
     * records 300 ms and is dropped.
     */
    private void postExposureListHideTrack() {
        if (!mStartExposureMap.isEmpty()) {
            for (Map.Entry<Integer, Long> entry : mStartExposureMap.entrySet()) {
                long endTime = System.currentTimeMillis();
                long time = endTime - entry.getValue();
                if (time > CAR_EXPOSURE_STAY_TIME) {
                    mEndExposureMap.put(entry.getKey(), time);
                }
            }
            // The start map is cleared so that timing begins afresh on the next visibility.
            // Whatever was recorded is then reported regardless of the four-entry threshold.
            mStartExposureMap.clear();
            postExposureListShowTrack(mEndExposureMap);
        }
    }

    // Records how long each fully visible list item stays on screen.
    private void dealExposureListStayTimeData() {
        // ListView positions include header rows (the order header and any subscribe header), so
        // the header count is subtracted to get data indexes. Example: one header and first whole
        // position 3 give data index 2.
        int headViewSize = mFragmentBuyBinding.lvCarList.getHeaderViewsCount();
        // A negative result, when only headers are fully visible, is clamped to index 0.
        int start = getFirstWholeVisiblePosition() - headViewSize;
        if (start < 0) {
            start = 0;
        }
        int end = getLastWholeVisiblePosition() - headViewSize;
        if (end < 0) {
            end = 0;
        }

        // When hidden, the call falls through to the flush path instead of timing.
        if (getVisibility() == View.VISIBLE) {
            List<Integer> exposureIds = new ArrayList<>();
            // Builds the inclusive index range, for example start 2 and end 4 give [2, 3, 4]. When
            // both are clamped to 0 the range is the single index 0.
            for (int i = 0; i < (end - start + 1); i++) {
                exposureIds.add(start + i);
            }
            // Tracked items that are no longer fully visible are closed: a stay of at least 500 ms
            // moves to the end map, and the start entry is dropped either way. New indexes are
            // stamped only when the start map is empty.
            if (!mStartExposureMap.isEmpty()) {
                for (Map.Entry<Integer, Long> entry : mStartExposureMap.entrySet()) {

                    if (!exposureIds.contains(entry.getKey())) {
                        long endTime = System.currentTimeMillis();
                        long time = endTime - entry.getValue();
                        if (time >= CAR_EXPOSURE_STAY_TIME) {
                            mEndExposureMap.put(entry.getKey(), time);
                        }
                        // Removing while iterating is allowed because ConcurrentHashMap iterators
                        // are weakly consistent.
                        mStartExposureMap.remove(entry.getKey());
                    }
                }
            } else {
                for (int i = 0; i < exposureIds.size(); i++) {
                    mStartExposureMap.put(exposureIds.get(i), System.currentTimeMillis());
                }
            }

            // Reports as soon as four or more durations are pending, so tracks go out in small
            // batches during scrolling.
            if (mEndExposureMap.size() > CAR_EXPOSURE_MAX_SIZE) {
                postExposureListShowTrack(mEndExposureMap);
            }
        } else {
            postExposureListHideTrack();
        }
    }

    private void postExposureListShowTrack(ConcurrentHashMap<Integer, Long> exposureMap) {
        // Runs on a worker thread and splits the pending indexes into recommended, nearby-city and
        // regular cars, each reported as its own track. The map passed in is the shared end map,
        // and it is drained as entries are handled.
        ThreadManager.execute(() -> {
            // Items at or after this index belong to the nearby-city list
            int nearStartIndex = mBuyCarAdapter.getNearListStartIndex();
            List<CarModel> carList = mBuyCarAdapter.getCarList();
            List<String> exposureInfos = new ArrayList<>();
            List<String> carInfos = new ArrayList<>();
            List<String> clueInfos = new ArrayList<>();
            List<String> nearExposureInfos = new ArrayList<>();
            List<String> nearCarInfos = new ArrayList<>();
            List<String> nearClueInfos = new ArrayList<>();
            List<String> recommendExposureInfos = new ArrayList<>();
            List<String> recommendCarInfos = new ArrayList<>();
            List<String> recommendClueInfos = new ArrayList<>();
            List<String> cpcAdTrackings = new ArrayList<>();
            for (Map.Entry<Integer, Long> entry : exposureMap.entrySet()) {
                int position = entry.getKey();
                long stayTime = entry.getValue();
                // An index beyond the current car list, for example after a reload shrank it, is
                // removed below without being reported.
                if (carList.size() > position) {
                    CarModel carModel = carList.get(position);
                    // Null cars, strict-shop cars and series cards are removed and never reported
                    // as car exposures.
                    if (carModel == null || carModel.isStrictShop() || carModel.isShowSeries()) {
                        mEndExposureMap.remove(position);
                        continue;
                    }
                    String clueId = carModel.clueId;
                    // Recommended status is checked first, so a recommended car inside the nearby
                    // range is reported as a recommendation.
                    if (carModel.isRecommend()) {
                        recommendExposureInfos.add(CarExposureListShowTrack.buildExposureInfo(clueId, position,
                                carModel.mSaleType, carModel.mTrackTag, stayTime, carModel.mTagType));
                        recommendCarInfos.add(CarExposureListShowTrack.buildCarInfo(clueId, carModel));
                        recommendClueInfos.add(CarExposureListShowTrack.buildClueInfo(clueId));
                    } else if (nearStartIndex != -2 && position >= nearStartIndex) {
                        nearExposureInfos.add(CarExposureListShowTrack.buildExposureInfo(clueId, position,
                                carModel.mSaleType, carModel.mTrackTag, stayTime, carModel.mTagType));
                        nearCarInfos.add(CarExposureListShowTrack.buildCarInfo(clueId, carModel));
                        nearClueInfos.add(CarExposureListShowTrack.buildClueInfo(clueId));
                    } else {
                        exposureInfos.add(CarExposureListShowTrack.buildExposureInfo(clueId, position,
                                carModel.mSaleType, carModel.mTrackTag, stayTime, carModel.mTagType));
                        carInfos.add(CarExposureListShowTrack.buildCarInfo(clueId, carModel));
                        // An empty string is added when a car has no CPC tracking, so this list
                        // stays index-aligned with the exposure and car lists.
                        cpcAdTrackings.add(!TextUtils.isEmpty(carModel.cpcAdTracking) ? carModel.cpcAdTracking : "");
                        clueInfos.add(CarExposureListShowTrack.buildClueInfo(clueId));
                    }
                }
                mEndExposureMap.remove(position);
            }
            // Only regular cars carry CPC tracking and search parameters. The other two groups
            // send filter parameters only.
            if (exposureInfos.size() > 0) {
                CarExposureListShowTrack showTrack = new CarExposureListShowTrack(this);
                showTrack.setExposureInfos(exposureInfos);
                showTrack.setFilterParams(Options.getInstance().getParams());
                showTrack.setCarInfos(carInfos);
                showTrack.setCpcAdTrackings(cpcAdTrackings);
                showTrack.setClueInfos(clueInfos);
                showTrack.setSearchParams(mSearchTrackModel);
                showTrack.asyncCommit();
            }
            if (nearExposureInfos.size() > 0) {
                CarExposureNearListShowTrack nearShowTrack = new CarExposureNearListShowTrack(this);
                nearShowTrack.setFilterParams(Options.getInstance().getParams());
                nearShowTrack.setCarInfos(nearCarInfos);
                nearShowTrack.setExposureInfos(nearExposureInfos);
                nearShowTrack.setClueInfos(nearClueInfos);
                nearShowTrack.asyncCommit();
            }
            if (recommendExposureInfos.size() > 0) {
                // Recommended cars reuse the nearby track class with its event id overridden.
                CarExposureNearListShowTrack recommendShowTrack = new CarExposureNearListShowTrack(this);
                recommendShowTrack.setFilterParams(Options.getInstance().getParams());
                recommendShowTrack.setCarInfos(recommendCarInfos);
                recommendShowTrack.setExposureInfos(recommendExposureInfos);
                recommendShowTrack.setClueInfos(recommendClueInfos);
                recommendShowTrack.setEventId("901545642572");
                recommendShowTrack.asyncCommit();
            }
        });
    }

    private int getFirstWholeVisiblePosition() {
        // Returns the adapter position of the first child lying fully inside the list's height,
        // headers included. Example: first visible position 5, child 0 cut off at top -30 and
        // child 1 fully inside gives 6.
        int top = 0;
        int containHeight = mFragmentBuyBinding.lvCarList.getHeight();
        int firstWholeItem = 0;
        for (int i = 0; i < mFragmentBuyBinding.lvCarList.getChildCount(); i++) {
            View view = mFragmentBuyBinding.lvCarList.getChildAt(i);
            top = view.getTop();
            int bottom = view.getBottom();
            // When no child is fully inside, the child index stays 0 and the first visible
            // position is returned.
            if (top >= 0 && bottom <= containHeight) {
                if (i >= 0) {
                    firstWholeItem = i;
                    break;
                }
            }
        }
        firstWholeItem += mFragmentBuyBinding.lvCarList.getFirstVisiblePosition();
        return firstWholeItem;
    }

    private int getLastWholeVisiblePosition() {
        // Scans children from the bottom for the last one fully inside the list, then converts the
        // child index to an adapter position the same way. With no whole child it returns the
        // first visible position.
        int containHeight = mFragmentBuyBinding.lvCarList.getHeight();
        int lastWholeItem = 0;
        for (int i = mFragmentBuyBinding.lvCarList.getChildCount() - 1; i >= 0; i--) {
            View view = mFragmentBuyBinding.lvCarList.getChildAt(i);
            int top = view.getTop();
            int bottom = view.getBottom();
            if (top >= 0 && bottom <= containHeight) {
                lastWholeItem = i;
                break;
            }
        }
        lastWholeItem += mFragmentBuyBinding.lvCarList.getFirstVisiblePosition();
        return lastWholeItem;
    }

    private void initView() {
        // Binds each included sub-layout (holiday bar, title bar, search mirror, recommend pop) to
        // its observable model and to this fragment.
        HolidayBannerLayoutBinding holidayBannerLayoutBinding = androidx.databinding.DataBindingUtil.bind(mFragmentBuyBinding.getRoot().findViewById(R.id.holiday_bar));
        holidayBannerLayoutBinding.setHolidayModel(mHolidayObservableModel);
        holidayBannerLayoutBinding.setFragment(this);

        mTitleBarLayoutBinding = DataBindingUtil.bind(mFragmentBuyBinding.layoutTitleBar.getRoot());
        mTitleBarLayoutBinding.setSearchTitleBarModel(mSearchTitleBarModel);
        mTitleBarLayoutBinding.setNativeBuyFragment(this);

        // The search mirror sits inside the title bar, so it is bound from the title bar root
        // after that binding exists.
        mSearchTitleBarLayoutBinding = androidx.databinding.DataBindingUtil.bind(mTitleBarLayoutBinding.getRoot().findViewById(R.id.layout_search_mirror));
        mSearchTitleBarLayoutBinding.getRoot().setVisibility(View.VISIBLE);
        mSearchTitleBarLayoutBinding.hintText.setOnClickListener(this);
        mSearchTitleBarLayoutBinding.searchFl.setOnClickListener(this);
        mSearchTitleBarLayoutBinding.layoutSearchIcon.setOnClickListener(this);

        mListEventBrowsePopBinding = androidx.databinding.DataBindingUtil.bind(mFragmentBuyBinding.getRoot().findViewById(R.id.layout_recommend_pop_container));
        mListEventBrowsePopBinding.setFragment(this);
        mListEventBrowsePopBinding.layoutImgContainer.setOnClickListener(this);
        mListEventBrowsePopBinding.tvPopTitle.setOnClickListener(this);
        mListEventBrowsePopBinding.layoutPopClose.setOnClickListener(this);

        SharePreferenceManager preferenceManager = SharePreferenceManager.getInstance(getContext());
        // One-time cleanup: when the flag is set, the prefix is stripped from the current price
        // range name and the flag is written back to false on another task.
        boolean isNewFilterVersion = preferenceManager.getBoolean(SP_KEY_IS_NEW_FILTER);
        if (isNewFilterVersion) {
            handleFinancePriceKey();
            ThreadManager.post(() -> preferenceManager.putBoolean2(SP_KEY_IS_NEW_FILTER, false));
        }

        // While the price experiment is on, the flag records that it was on. Once it turns off,
        // finance price parameters are removed a single time and the flag is reset, so later
        // launches skip the cleanup.
        boolean newBusinessVersion = AbTestServiceImpl.getInstance().isNewPriceEnable();
        if (newBusinessVersion) {
            ThreadManager.post(() -> preferenceManager.putBoolean2(SP_KEY_IS_NEW_PRICE, true));
        } else {
            boolean isNewPriceVersion = preferenceManager.getBoolean(SP_KEY_IS_NEW_PRICE);
            if (isNewPriceVersion) {
                removeFinancePriceKey();

                ThreadManager.post(() -> preferenceManager.putBoolean2(SP_KEY_IS_NEW_PRICE, false));
            }
        }

        // The order header is added as the first list header; this is the header the exposure math
        // subtracts.
        View orderView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.order_layout, null);
        mFragmentBuyBinding.lvCarList.addHeaderView(orderView);
        mOrderLayoutBinding = DataBindingUtil.bind(orderView);
        // Gives the divider a fixed 11 dp height inside the header.
        mOrderLayoutBinding.viewDivider.setLayoutParams(new LinearLayout.LayoutParams(0, UiUtils.dp2px(11)));
        mOrderLayoutBinding.setOrderModel(mOrderObservableModel);
        mOrderLayoutBinding.setSearchTitleBarModel(mSearchTitleBarModel);
        mOrderLayoutBinding.setClickListener((View.OnClickListener) this);
        mOrderLayoutBinding.setSellInsuranceModel(mSellInsuranceModel);
        mOrderLayoutBinding.setFragment(this);

        // The series card click opens the card's link only when a model has arrived.
        mOrderLayoutBinding.layoutSearchSeries.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (mSearchSeriesModel != null) {
                    Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(),
                            mSearchSeriesModel.mLinkUrl, "", "");

                    new CommonClickTrack(PageType.LIST, NativeBuyFragment.class)
                            .setEventId("901577071623")
                            .asyncCommit();
                }
            }
        });

        layoutFilterBarBinding = androidx.databinding.DataBindingUtil.bind(mFragmentBuyBinding.layoutFilterBar.getRoot());
        layoutFilterBarBinding.setFilterBarModel(mFilterBarObservableModel);
        layoutFilterBarBinding.setFragment(this);
        // The filter button goes through chooseClick, which opens FilterActivity once options are
        // ready.
        layoutFilterBarBinding.ftvFilter.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                chooseClick();
            }
        });

        // Favorite entry-point show tracks are sent once per view creation.
        new FavoriteShowTrack(this, PageType.LIST).asyncCommit();
        new NewFavoriteShowTrack(this, PageType.LIST).asyncCommit();

        // With the browse-pop experiment on, the in-memory buckets are reset and the stored browse
        // count is written back to 0 each time this view is built.
        if (AbTestServiceImpl.getInstance().isListEventBrowseEnable()) {
            mArrayAlreadyShowBrowsePop = new boolean[4];
            mAtomicListBrowseCount = new AtomicInteger(0);
            SharePreferenceManager.getInstance(getApplication()).putInt2("key_browse_count", 0);
        }

        // Shows or hides the favorites dot from the stored "car_collect" flag.
        resetCollectPoint();
    }

    private void initCarListView() {
        // Pull-to-refresh and load-more both go to the view model. The list observer applies the
        // results, and observeRefreshFinished ends the indicators.
        mFragmentBuyBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mNativeBuyViewModel.refreshList());
        mFragmentBuyBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            new RefreshMoreTrack(NativeBuyFragment.this, PageType.LIST, "1").asyncCommit();
            mNativeBuyViewModel.loadMore();

            // Loading more may reveal the IM hook, but only when its data has loaded and neither
            // the list guide nor the browse-pop experiment owns that corner.
            if (mFragmentBuyBinding.imHookView.hasHookData()
                    && !AppBeginGuideService.getInstance().shouldShowListGuide()
                    && !AbTestServiceImpl.getInstance().isListEventBrowseEnable()) {
                mFragmentBuyBinding.imHookView.showHook();
            }
        });

        mFragmentBuyBinding.lvCarList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Idle scroll is used for the heavier checks: collected-state lookup for the
                // visible rows, middle banner exposure, top banner be-seen, and a strict-shop
                // track event.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (CacheDataFacade.isCollectCacheEnabled()) {
                        // Collect tracking is paused until observeCollectedIds re-enables it after
                        // the lookup finishes.
                        mBuyCarAdapter.setCollectTrackingDisabled(true);
                        requestCollectVisibleItemClueIds(mBuyCarAdapter.getCarList(),
                                mFragmentBuyBinding.lvCarList.getFirstVisiblePosition(),
                                mFragmentBuyBinding.lvCarList.getLastVisiblePosition());
                    }
                    mViewExposureUtils.checkExposure(mBannerView);

                    // The top banner lives in the order header, so it can only be child 0. It is
                    // tracked only while that header is on screen.
                    View firstView = mFragmentBuyBinding.lvCarList.getChildAt(0);
                    if (firstView != null) {
                        View headView = firstView.findViewById(R.id.iv_sell_insurance_banner);
                        if (headView != null && ViewExposureUtils.isViewVisible(headView)) {
                            if (mSellInsuranceModel.firstAd.get() != null) {
                                AdBeSeenTrack adBeSeenTrack = new AdBeSeenTrack(PageType.LIST, NativeBuyFragment.class);
                                adBeSeenTrack.setAdTracker(mSellInsuranceModel.firstAd.get().mAdTracker);
                                adBeSeenTrack.setEventId(mSellInsuranceModel.firstAd.get().ge)
                                        .putParams("mti", "c2c.android.12.list.feed-banner.0")
                                        .putParams("type", "ads")
                                        .putParams("item_id", mSellInsuranceModel.firstAd.get().id)
                                        .putParams("title", mSellInsuranceModel.firstAd.get().title)
                                        .asyncCommit();
                                MtiTrackCarExchangeConfig.attachTrack("list top banner,ad beseen track :", adBeSeenTrack);
                            }
                        }
                    }
                    EventBusService.getInstance().post(new ListStricitShopsTrackEvent());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Runs on every scroll frame, so exposure timing follows the list continuously.
                mCurrentVisibleItem = firstVisibleItem;
                dealExposureListStayTimeData();
            }
        });

        // The footer is built in code and added as the list footer. It stays GONE until
        // showFoot(true).
        mTvFootTitle = new TextView(mFragmentBuyBinding.getRoot().getContext());
        LinearLayout foot = new LinearLayout(getSafeActivity());
        foot.addView(mTvFootTitle);
        foot.setGravity(Gravity.CENTER);
        foot.setBackgroundColor(getResource().getColor(R.color.listview_footer_background));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(getSafeActivity(), FOOT_HEIGHT));
        params.gravity = Gravity.CENTER;
        params.topMargin = DisplayUtil.dip2px(getSafeActivity(), FOOT_TOP_MARGIN);
        mTvFootTitle.setLayoutParams(params);
        mTvFootTitle.setTextColor(Color.BLACK);
        mTvFootTitle.setTextSize(FOOT_TEXT_SIZE);
        mTvFootTitle.setText("更多车源敬请期待");
        mFragmentBuyBinding.lvCarList.addFooterView(foot);
        mTvFootTitle.setVisibility(View.GONE);

        mBackgroundView = mFragmentBuyBinding.getRoot().findViewById(R.id.background_view);
        // Inflated with the list as parent only for layout params; it is not attached here.
        mSubscribeLayout = (LinearLayout) LayoutInflater.from(getSafeActivity()).inflate(R.layout.subs_header_layout, mFragmentBuyBinding.lvCarList, false);
        // The badge background is made partly translucent once; the badge itself is shown by
        // startAnimation.
        mFragmentBuyBinding.tvCarCount.getBackground().setAlpha(CAR_COUNT_ALPHA);

        mBuyCarAdapter = new BuyCarAdapter(getSafeActivity(), this, this, this, this, this);
        // Invoked by the adapter after each data update, so newly shown items get their collected
        // state.
        mOnListDataChangeListener = () -> initVisibleItemClueIds();

        // The list starts in small-picture mode. togglePicMode flips this together with the
        // adapter.
        mOrderLayoutBinding.setShowSmallPic(true);
        mFragmentBuyBinding.lvCarList.setAdapter(mBuyCarAdapter);
    }

    private void bindData() {
        // Success (status 2) with data stores the card. Any other status clears it from the
        // header.
        mNativeBuyViewModel.observeSearchSeries(this, new BaseObserver<Resource<Model<SearchCarSeriesModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SearchCarSeriesModel>> resource) {
                if (2 == resource.status && resource.data != null) {
                    mSearchSeriesModel = resource.data.data;

                    // The card is reported as seen only when it is not already visible and the new
                    // model has a tag name, so repeated updates while shown are not tracked again.
                    if (mOrderLayoutBinding.layoutSearchSeries.getVisibility() != View.VISIBLE
                            && mSearchSeriesModel != null && !TextUtils.isEmpty(mSearchSeriesModel.mTagName)) {
                        new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.LIST, NativeBuyFragment.class)
                                .setEventId("901577071622")
                                .asyncCommit();
                    }

                    mOrderLayoutBinding.setSearchSeriesModel(mSearchSeriesModel);
                } else {
                    mOrderLayoutBinding.setSearchSeriesModel((SearchCarSeriesModel) null);
                }
            }
        });

        mNativeBuyViewModel.observeScrollToTop(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(@NonNull Boolean aBoolean) {
                // Position 0 is the order header, so the list jumps to its very top.
                mFragmentBuyBinding.lvCarList.setSelection(0);
            }
        });

        mNativeBuyViewModel.observeShowFoot(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(@NonNull Boolean aBoolean) {
                showFoot(aBoolean);
            }
        });

        mNativeBuyViewModel.observeCollectedIds(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(@NonNull Boolean aBoolean) {
                // Collected ids have arrived: tracking resumes and rows redraw with their
                // collection marks.
                mBuyCarAdapter.setCollectTrackingDisabled(false);
                mBuyCarAdapter.notifyDataSetChanged();
            }
        });

        mNativeBuyViewModel.observeCarCount(this, new BaseObserver<CarCountModel>() {
            @Override
            protected void onValue(@NonNull CarCountModel carCountModel) {
                // The count badge is shown only for fresh loads with network. The adapter receives
                // the model on every update.
                if (!mNativeBuyViewModel.isLoadMore() && NetworkUtil.isNetworkAvailable(getContext())) {
                    showCarCount(carCountModel, carCountModel.selectNum);
                }
                mBuyCarAdapter.setCarCountModel(carCountModel);
            }
        });

        mNativeBuyViewModel.observeBanner(this, new BaseObserver<BuyCarListBanner>() {
            @Override
            protected void onValue(@NonNull BuyCarListBanner carListBanner) {
                handleTopBanner(carListBanner);
                mSellInsuranceModel.secondAd.set(carListBanner.ceilingAd);
                BannerService.AdModel secondAd = carListBanner.ceilingAd;
                if (secondAd != null) {
                    BannerService.AdModel.OtherDescModel otherDesc = secondAd.mOtherDesc;
                    if (otherDesc != null) {
                        // The multiplication uses a long so that large second values cannot
                        // overflow int. Example: 3600 s becomes 3,600,000 ms for canShowTopAd.
                        long delayTime = otherDesc.mAgainShowSeconds * 1000L;
                        boolean canShowFloat = mNativeBuyViewModel.canShowTopAd(delayTime);
                        // The close icon shows only when mShowCloseBt is 1. The ad layout is
                        // hidden only when it is closable and canShowTopAd says the delay has not
                        // passed.
                        mFragmentBuyBinding.ivAdClose.setVisibility(otherDesc.mShowCloseBt == 1 ? View.VISIBLE : View.GONE);
                        mFragmentBuyBinding.layoutTopAd.setVisibility(otherDesc.mShowCloseBt == 1 && !canShowFloat ? View.GONE : View.VISIBLE);
                        // A show track is sent when the ad is not closable or the delay has
                        // passed; without display rules the ad is shown and tracked directly.
                        if (otherDesc.mShowCloseBt == 0 || canShowFloat) {
                            new CommonShowTrack(PageType.LIST, NativeBuyFragment.class)
                                    .setEventId(carListBanner.ceilingAd.ge)
                                    .asyncCommit();
                        }
                    } else {
                        mFragmentBuyBinding.ivAdClose.setVisibility(View.GONE);
                        mFragmentBuyBinding.layoutTopAd.setVisibility(View.VISIBLE);
                        new CommonShowTrack(PageType.LIST, NativeBuyFragment.class)
                                .setEventId(carListBanner.ceilingAd.ge)
                                .asyncCommit();
                    }
                    // The ceiling ad's image URL is bound to the layout's header text variable.
                    mFragmentBuyBinding.setHeaderText(carListBanner.ceilingAd.imgUrl);
                }

                BannerService.AdModel liveAd = carListBanner.liveAd;
                // thirdAd is replaced only by a non-null live ad, so an earlier live ad remains
                // when a response has none.
                if (liveAd != null) {
                    mSellInsuranceModel.thirdAd.set(liveAd);
                }

                mBuyCarAdapter.setRecommendTagModel(carListBanner.getRecommendTags());
                mBuyCarAdapter.setAdModels(carListBanner.liveAd, carListBanner.middleAd, carListBanner.feedAds);
                mBuyCarAdapter.notifyDataSetChanged();

                mFloatWindowAd = carListBanner.floatAd;
                // The floating ad is held back while the list guide is pending;
                // handleAfterLayerClosed shows it afterwards.
                boolean shouldShowListGuide = AppBeginGuideService.getInstance().shouldShowListGuide();
                if (!shouldShowListGuide) {
                    showFloatWindowAd(mFloatWindowAd);
                }
            }
        });

        mNativeBuyViewModel.observeHideSubscribe(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(@NonNull Boolean aBoolean) {
                hideSubscribeLayout();
            }
        });

        mNativeBuyViewModel.observeRefreshFinished(this, new BaseObserver<Object>() {
            @Override
            protected void onValue(@NonNull Object o) {
                // The view model reports that a refresh or load-more finished, so both refresh
                // layout indicators are ended.
                endRefreshAndMore();
            }
        });

        mNativeBuyViewModel.observeCarList(this, new BaseObserver<CarAdapterListModel>() {
            @Override
            protected void onValue(@NonNull CarAdapterListModel carAdapterListModel) {
                updateCarList(carAdapterListModel);
            }
        });

        mNativeBuyViewModel.observeLoadResult(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(@NonNull Boolean aBoolean) {
                // True shows the list and the IM hook, false shows the error view with retry.
                if (aBoolean) {
                    showContent();
                } else {
                    showError();
                }
            }
        });

        mNativeBuyViewModel.observePreloadDetails(this, new BaseObserver<Resource<Model<PreLoadCarDetailsModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<PreLoadCarDetailsModel>> modelResource) {
                // Responses without data are ignored. Statuses -1 and -2 are logged as errors, and
                // 2 saves the preloaded details.
                if (modelResource == null || modelResource.data == null) {
                    return;
                }
                switch (modelResource.status) {
                    case -1:
                    case -2:
                        DLog.error(TAG_CACHE, "Request preload interface error.");
                        break;
                    case 2:
                        DLog.info(TAG_CACHE, "Request preload interface success.");
                        CacheDataFacade.savePreloadDetails(modelResource.data.data);
                        break;
                    default:
                        break;
                }
            }
        });

        mNativeBuyViewModel.observeLastModified(this, new BaseObserver<Long>() {
            @Override
            protected void onValue(@NonNull Long updateTime) {
                // Stored so that the visibility handler can ask the global config whether anything
                // changed since this time.
                mLastModified = updateTime;
            }
        });

        mNativeBuyViewModel.observeAddSubscribe(this, new BaseObserver<HashMap<String, NValue>>() {
            @Override
            protected void onValue(@NonNull HashMap<String, NValue> params) {
                // Filter parameters are passed as a serializable map under "map" to the
                // add-subscription screen, started as a new task.
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", params);
                startActivity(new Intent(getSafeActivity(), AddSubscribeActivity.class)
                        .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        mNativeBuyViewModel.observeSearchText(this, new BaseObserver<String>() {
            @Override
            protected void onValue(@NonNull String s) {
                mSearchTitleBarModel.searchText.set(s);
            }
        });

        mNativeBuyViewModel.observeSelectedParams(this, new BaseObserver<HashMap<String, NValue>>() {
            @Override
            protected void onValue(@NonNull HashMap<String, NValue> params) {
                // Replaces rather than merges the chips shown in the header. The search-series
                // card is refreshed from the new parameters when its experiment is on.
                mOrderObservableModel.params.clear();
                mOrderObservableModel.params.putAll(params);
                if (AbTestServiceImpl.getInstance().isSearchSeriesCardEnable()) {
                    handleSearchCarInfoCard(params);
                }
            }
        });

        mNativeBuyViewModel.observeHolidayBanner(this, new BaseObserver<BuyListViewBannerModel>() {
            @Override
            protected void onValue(@NonNull BuyListViewBannerModel model) {
                mHolidayObservableModel.bannerText.set(model.mBannerText);
            }
        });

        mNativeBuyViewModel.observeHolidayShow(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(@NonNull Boolean aBoolean) {
                mHolidayObservableModel.isShow.set(aBoolean);
            }
        });

        mNativeBuyViewModel.observeTabState(this, new BaseObserver<String>() {
            @Override
            protected void onValue(@NonNull String s) {
                mFilterBarObservableModel.tabState.set(s);
            }
        });

        mNativeBuyViewModel.observeSellInsuranceSelected(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(@NonNull Boolean aBoolean) {
                // Navigation slot 0 is the sell-insurance tag, the same slot navigationTabClick(0)
                // reports with SellInsuranceClickTrack.
                mFilterBarObservableModel.navigationSelected.get(0).set(aBoolean);
                mFilterBarObservableModel.navigationTags.get(0).get().setSelect(aBoolean);
            }
        });

        mNativeBuyViewModel.observeSellInsuranceTag(this, new BaseObserver<NewMarketingTagModel.NewMarketingTagValue>() {
            @Override
            protected void onValue(@NonNull NewMarketingTagModel.NewMarketingTagValue value) {
                mFilterBarObservableModel.navigationTags.get(0).set(value);
            }
        });

        mNativeBuyViewModel.observeAppointment(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                // -1 shows the failure toast. 2 locks the subscribe button into its success state
                // so that it cannot be pressed again.
                switch (resource.status) {
                    case -1:
                        ToastUtil.showActionToast(getString(R.string.reservation_fail));
                        break;
                    case 2:
                        if (mOrderLayoutBinding != null) {
                            mOrderLayoutBinding.tvSubscribe.setEnabled(false);
                            mOrderLayoutBinding.tvSubscribe.setText(getString(R.string.reservation_success));
                            mOrderLayoutBinding.tvSubscribe.setBackground(getSafeActivity().getResources().getDrawable(R.drawable.list_car_live_sub_success_bg));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mNativeBuyViewModel.observeToastMessage(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                if (resource.status == 2) {
                    if (resource.data != null && !TextUtils.isEmpty(resource.data.message)) {
                        ToastUtil.showActionToast(resource.data.message);
                    }
                }
            }
        });

        mNativeBuyViewModel.observeLiveSubscribe(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                // On success the live ad is marked subscribed (status 1) and pushed back to the
                // adapter, so the row shows the subscribed state.
                switch (resource.status) {
                    case -1:
                    case -2:
                        ToastUtil.showActionToast(getSafeActivity().getString(R.string.reservation_fail));
                        break;
                    case 2:
                        mSellInsuranceModel.thirdAd.get().mSubscribeStatus = 1;
                        mBuyCarAdapter.setTopAdModel(mSellInsuranceModel.thirdAd.get());
                        mBuyCarAdapter.notifyDataSetChanged();
                        ToastUtil.showSuccessToast(getSafeActivity().getString(R.string.reservation_success_des));
                        break;
                    default:
                        break;
                }
            }
        });

        mNativeBuyViewModel.observeRecommendPop(this, new BaseObserver<Resource<Model<ListRecommendPopModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ListRecommendPopModel>> resource) {
                if (resource == null || resource.data == null) {
                    return;
                }
                switch (resource.status) {
                    case -1:
                    case -2:
                        break;
                    case 2:
                        mListRecommendPopModel = resource.data.data;
                        if (DLog.isDebug) {
                            Log.d(TAG, "bindListEventBrowse, model : " + String.valueOf(mListRecommendPopModel));
                        }
                        if (mListRecommendPopModel != null) {
                            // Buckets the browse count by tens: 10–19 is 1, 20–29 is 2, 30 or more
                            // is 3. Example: 25 gives index 2, and slot 2 is then marked so
                            // handleListEventBrowse will not request it again.
                            int browseCount = mAtomicListBrowseCount.get();
                            DLog.debug(TAG, "bindListEventBrowse, browse count : " + browseCount);
                            int index = 0;
                            if (browseCount / 10 >= 3) {
                                index = 3;
                            } else if (browseCount / 10 >= 2) {
                                index = 2;
                            } else if (browseCount / 10 >= 1) {
                                index = 1;
                            }
                            if (index > 0) {
                                mArrayAlreadyShowBrowsePop[index] = true;
                            }

                            // A guide layer has priority; in that case handleAfterLayerClosed
                            // shows the stored pop later.
                            if (mGuideLayerView == null) {
                                showRecommendPopView(mListRecommendPopModel);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void handleTopBanner(BuyCarListBanner carListBanner) {
        // Stores the top ad, fills the live notice or live playing header by play status, then
        // tracks and loads the banner image.
        mSellInsuranceModel.firstAd.set(carListBanner.topAd);
        BannerService.AdModel topAd = carListBanner.topAd;
        // Play status 2 fills the notice layout and disables subscribe when mAppointmentStatus is
        // 1. Status 3 fills the playing layout with the tag image and viewer count.
        if (topAd != null && topAd.mPlayStatus == 2) {
            mOrderLayoutBinding.tvSubscribe.setEnabled(topAd.mAppointmentStatus != 1);
            mOrderLayoutBinding.layoutLiveNotice.setStatusText(topAd.mPlayStatusText);
        } else if (topAd != null && topAd.mPlayStatus == 3) {
            mOrderLayoutBinding.layoutLivePlaying.setPlayStatusText(topAd.mPlayStatusText);
            DraweeViewBindingAdapter.loadResImage(mOrderLayoutBinding.layoutLivePlaying.ivPlayingTag,
                    R.drawable.icon_live_playing_tag, true);
            mOrderLayoutBinding.layoutLivePlaying.setViewersNumber(topAd.mViewersNumber);
        }
        if (topAd != null) {
            // Both scene and group ids present give the extended show track with scene, status,
            // group and the view model's minor and tag. Otherwise only the event id is sent.
            if (!TextUtils.isEmpty(topAd.mSceneId) && !TextUtils.isEmpty(topAd.mGroupId)) {
                new AdShowTrack(this, PageType.LIST)
                        .putParams("sceneId", topAd.mSceneId)
                        .putParams("play_status", "" + topAd.mPlayStatus)
                        .putParams("groupId", topAd.mGroupId)
                        .putParams("minor", mNativeBuyViewModel.getMinor())
                        .putParams("tag", mNativeBuyViewModel.getLabelTag())
                        .setEventId(topAd.ge)
                        .asyncCommit();
            } else {
                new AdShowTrack(this, PageType.LIST).setEventId(topAd.ge).asyncCommit();
            }
            DraweeViewBindingAdapter.loadImage(mOrderLayoutBinding.ivSellInsuranceBanner, topAd.imgUrl, 2, "");
        }
    }

    private void handleSearchCarInfoCard(HashMap<String, NValue> params) {
        NValue minorValue = params.get("minor");
        NValue tagValue = params.get("tag");
        // Either parameter is enough to request a card, with "" for the missing one. With neither,
        // the card is cleared.
        if (mNativeBuyViewModel != null && (minorValue != null || tagValue != null)) {
            String minor = minorValue == null ? "" :minorValue.value;
            String labelTag = tagValue == null ? "" : tagValue.value;
            mNativeBuyViewModel.requestSearchSeries(minor, labelTag);
        } else {
            if(null != mOrderLayoutBinding){
                mOrderLayoutBinding.setSearchSeriesModel((SearchCarSeriesModel) null);
            }
        }
    }

    private void bindNavigationData(String search) {
        // Gets the tag value matching the search string and the current tag list. An empty list
        // clears every slot and hides the row; otherwise the slots are filled and the row shows
        // unless the show-back flag is set.
        String tagValue = mNativeBuyViewModel.getNavigationTagValue(search);
        List<NewMarketingTagModel.NewMarketingTagValue> tags = mNativeBuyViewModel.getNavigationTags();
        if (Utils.isListEmpty(tags)) {
            for (int i = 0; i < mFilterBarObservableModel.navigationSelected.size(); i++) {
                mFilterBarObservableModel.navigationSelected.get(i).set(false);
                mFilterBarObservableModel.navigationTags.get(i).get().setSelect(false);
            }
            if (layoutFilterBarBinding != null) {
                layoutFilterBarBinding.layoutNavigation.setVisibility(View.GONE);
            }
        } else {
            dealNavigationData(tagValue, tags);
            if (layoutFilterBarBinding != null) {
                layoutFilterBarBinding.layoutNavigation.setVisibility(mShowBack ? View.GONE : View.VISIBLE);
            }
        }
        // The filter bar state is pushed to the view model on every path, including the empty one.
        mNativeBuyViewModel.updateFilterBar(mFilterBarObservableModel);
    }

    private void dealNavigationData(String tagValue, List<NewMarketingTagModel.NewMarketingTagValue> tags) {
        // Fewer than five tags leaves the slots unchanged. Only the first five tags fill slots;
        // later tags are ignored.
        if (Utils.isListEmpty(tags) || tags.size() < 5) {
            return;
        }

        boolean isMatch;
        NewMarketingTagModel.NewMarketingTagValue value;
        for (int i = 0; i < (tags.size() > 5 ? 5 : tags.size()); i++) {
            value = tags.get(i);
            // A tag whose value equals the search value is forced selected, including its own
            // mIsSelect. The other slots keep the tag's stored selection. Example: a value equal
            // to tags[2] selects slot 2 even if that tag was unselected.
            if (!TextUtils.isEmpty(tagValue) && tagValue.equals(value.mValue)) {
                isMatch = true;
                value.mIsSelect = true;
            } else {
                isMatch = false;
            }
            if (isMatch) {
                mFilterBarObservableModel.navigationTags.get(i).set(value);
                mFilterBarObservableModel.navigationSelected.get(i).set(true);
            } else {
                mFilterBarObservableModel.navigationTags.get(i).set(value);
                mFilterBarObservableModel.navigationSelected.get(i).set(value.mIsSelect);
            }
        }
    }

    private void refreshRequest() {
        // Full refresh after a filter change: location, banners, navigation selection re-synced
        // from the view model, filter bar state, then the list reload.
        resetLoc();
        displaySellInsurance();
        displayTimeLimit();
        mNativeBuyViewModel.updateFilterBar(mFilterBarObservableModel);
        mNativeBuyViewModel.reloadList();
    }

    public void displaySellInsurance() {
        mNativeBuyViewModel.loadBanners();
    }

    public void priceClick() {
        // With options ready the price pop opens at once and the cause is reset. Otherwise the
        // cause is kept and options are requested, and OptionResultEvent later replays it through
        // regainOptionBack.
        if (mNativeBuyViewModel.isOptionsReady()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_PRICE;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            mRegetOptionCause = REGET_OPTION_CAUSE_PRICE;
            regainOption();
        }
    }

    public void sortClick() {
        // Same ready-or-request pattern as priceClick, preceded by a sort click track.
        new ListSortClickTrack(this).asyncCommit();
        if (mNativeBuyViewModel.isOptionsReady()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_SORT;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            mRegetOptionCause = REGET_OPTION_CAUSE_SORT;
            regainOption();
        }
    }

    public void chooseClick() {
        // Same pattern for the filter screen, preceded by a filter click track.
        new ListFilterClickTrack(this).asyncCommit();
        if (mNativeBuyViewModel.isOptionsReady()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_FILTER;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            mRegetOptionCause = REGET_OPTION_CAUSE_FILTER;
            regainOption();
        }
    }

    public void brandClick() {
        // Same pattern for the brand pop, preceded by a brand click track.
        new ListBrandClickTrack(this).asyncCommit();
        if (mNativeBuyViewModel.isOptionsReady()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_BRAND;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            mRegetOptionCause = REGET_OPTION_CAUSE_BRAND;
            regainOption();
        }
    }

    private void doAfterOptionOk(int cause) {
        // Opens the UI for a cause. FILTER starts FilterActivity with request code 1001, which
        // onActivityResult handles, and passes the "more" list only when options are loaded.
        switch (cause) {
            case REGET_OPTION_CAUSE_AUTO:
                break;
            case REGET_OPTION_CAUSE_SORT:
                showPop(PopupWindowManager.PopType.SORT);
                break;
            case REGET_OPTION_CAUSE_BRAND:
                showPop(PopupWindowManager.PopType.BRAND);
                break;
            case REGET_OPTION_CAUSE_PRICE:
                showPop(PopupWindowManager.PopType.PRICE);
                break;
            case REGET_OPTION_CAUSE_FILTER:
                Intent filterIntent = new Intent(getSafeActivity(), FilterActivity.class);
                if (OptionService.getInstance().isOptionsLoaded()) {
                    filterIntent.putParcelableArrayListExtra("morelist", OptionService.getInstance().getFilterModel() != null ? OptionService.getInstance().getFilterModel().getMoreList() : null);
                }
                startActivityForResult(filterIntent, 1001);
                // Passing 0 for both animations makes the filter screen appear with no transition.
                getSafeActivity().overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }

    public void regainOptionBack(boolean isOk) {
        // Called after options load. Success opens the pending UI, failure shows a toast. The
        // cause is reset either way so that a later load does not reopen it.
        if (isOk) {
            doAfterOptionOk(mRegetOptionCause);
        } else {
            ToastUtil.showFailToast("获取消息失败，请稍后重试");
        }
        mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
    }

    public void resetLoc() {
        mNativeBuyViewModel.resetLocation();
    }

    public void clickLocation() {
        new ListCityClickTrack(this).asyncCommit();
        // Opens the city picker route, marked as started from the buy list, with no transition
        // animation.
        Postcard postcard = ARouter.getInstance().build("/lbs/city/index");
        postcard.withString("start_from", "start_from_buy_list");
        postcard.navigation();
        getSafeActivity().overridePendingTransition(0, 0);
    }

    private void regainOption() {
        mNativeBuyViewModel.regainOptions();
    }

    private void sellInsuranceBannerClick() {
        // Opens the top banner with click tracking. With an empty ge value there is no track and
        // the raw link is used. With scene and group ids the extended track and raw link are used.
        // Otherwise the MTI track is sent and the link is wrapped by buildTrackedUrl.
        ObservableField<BannerService.AdModel> adModel = mSellInsuranceModel.firstAd;
        if (adModel == null) {
            return;
        }
        BannerService.AdModel model = adModel.get();
        if (model == null) {
            return;
        }

        boolean isBannerTrackTypeMTI = false;
        if (!TextUtils.isEmpty(model.ge)) {
            if (!TextUtils.isEmpty(model.mSceneId) && !TextUtils.isEmpty(model.mGroupId)) {
                AdClickTrack adClickTrack = new AdClickTrack(this, PageType.LIST);
                adClickTrack.setAdTracker(model.mAdTracker);
                adClickTrack.putParams("sceneId", model.mSceneId)
                        .putParams("play_status", "" + model.mPlayStatus)
                        .putParams("minor", mNativeBuyViewModel.getMinor())
                        .putParams("tag", mNativeBuyViewModel.getLabelTag())
                        .putParams("groupId", model.mGroupId)
                        .setEventId(model.ge)
                        .asyncCommit();
            } else {
                isBannerTrackTypeMTI = true;
                AdClickTrack adClickTrack = new AdClickTrack(this, PageType.LIST);
                adClickTrack.setAdTracker(model.mAdTracker);
                adClickTrack.setEventId(model.ge)
                        .putParams("mti", "c2c.android.12.list.feed-banner.0")
                        .putParams("incident_id", MtiTrackCarExchangeConfig.generateIncidentId())
                        .putParams("type", "ads")
                        .putParams("item_id", model.id)
                        .putParams("title", model.title)
                        .asyncCommit();
                MtiTrackCarExchangeConfig.attachTrack("list top banner click track is ",adClickTrack);
            }
        }
        // The same URL choice is computed again for the log message and then for opening, so both
        // use the identical string.
        MtiTrackCarExchangeConfig.ignoreEvent("list top banner click url is " + (isBannerTrackTypeMTI
                ? MtiTrackCarExchangeConfig.buildTrackedUrl("c2c.android.12.list.feed-banner.0", model.link) : model.link));
        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(),
                isBannerTrackTypeMTI?MtiTrackCarExchangeConfig.buildTrackedUrl("c2c.android.12.list.feed-banner.0",model.link):model.link,
                model.title, "");
    }

    private void ceilingBannerClick() {
        // The ceiling ad opens its link with its title and sends a click track with its ad
        // tracker. With no ad nothing happens.
        BannerService.AdModel second = mSellInsuranceModel.secondAd.get();
        if (second != null) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(),
                    second.link, second.title, "");
            AdClickTrack adClickTrack = new AdClickTrack(this, PageType.LIST);
            adClickTrack.setAdTracker(second.mAdTracker);
            adClickTrack.setEventId(second.ge)
                    .asyncCommit();
        }
    }

    public void showPop(PopupWindowManager.PopType popType) {
        // No-op until options are ready. Sort and price drop from the filter tabs; brand drops
        // from the top bar.
        if (mNativeBuyViewModel == null || !mNativeBuyViewModel.isOptionsReady()) {
            return;
        }

        switch (popType) {
            case SORT:
            case PRICE:
                mManager.showPop(popType, mFragmentBuyBinding.layoutFilterBar.layoutFilterTabs, mBgGray, mFilterBarObservableModel);
                break;
            case BRAND:
                mManager.showPop(popType, mFragmentBuyBinding.layoutTopBar, mBgGray, mFilterBarObservableModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabNameChanged(String str) {
        // Empty names are ignored so that the previous tab label remains.
        if (!TextUtils.isEmpty(str)) {
            mFilterBarObservableModel.tabState.set(str);
        }
    }

    @Override
    public void onTabConfirmed(Map<String, NValue> params, boolean isClear) {
        // Closes the pop, reloads the list, and re-requests options if they are still missing.
        if (mManager != null) {
            mManager.dismiss();
        }

        if (mNativeBuyViewModel != null) {
            mNativeBuyViewModel.reloadList();
            if (!mNativeBuyViewModel.isOptionsReady()) {
                mNativeBuyViewModel.regainOptions();
            }
        }
    }

    @Override
    public void removeAll(View view) {
        // Resets every condition: clears the header chips and the view model options, then
        // re-reports each navigation slot's current selection so the view model stays in step with
        // the bar.
        new ConditionResetClickTrack(NativeBuyFragment.this).asyncCommit();
        mOrderObservableModel.params.clear();
        mNativeBuyViewModel.clearOptions();

        for (int i = 0; i < mFilterBarObservableModel.navigationTags.size(); i++) {
            mNativeBuyViewModel.updateNavigationTag(mFilterBarObservableModel.navigationTags.get(i).get(), mFilterBarObservableModel.navigationSelected.get(i).get());
        }

        if (null != mOrderLayoutBinding) {
            mOrderLayoutBinding.setSearchSeriesModel((SearchCarSeriesModel) null);
        }
    }


    @Override
    public void removeLable(View view) {
        // The label with tag value "xuanzechexi" opens the brand pop instead of being removed. Any
        // other label is tracked, removed from the conditions, and followed by a full refresh.
        LableLayout lableLayout = (LableLayout) view;
        if ("xuanzechexi".equals(lableLayout.tagData.mValue)) {
            showPop(PopupWindowManager.PopType.BRAND);
        } else {
            ConditionDeleteClickTrack deleteClickTrack = new ConditionDeleteClickTrack(NativeBuyFragment.this);
            deleteClickTrack.setDeleteFilter(lableLayout.tagData.mText);
            deleteClickTrack.asyncCommit();
            mNativeBuyViewModel.removeCondition(lableLayout.tagData);
            refreshRequest();
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // Routes clicks by view id and always returns true. Navigation buttons map to slots as:
        // change mode 0, time limit 1, subsidy 2, relocatable 3, car sell 4.
        if (v.getId() == R.id.hint_text ||
                v.getId() == R.id.search_fl) {
            search();
        } else if (v.getId() == R.id.layout_search_icon) {
            // Errors from the default-text search are swallowed and logged in debug builds only.
            try {
                String content = mSearchTitleBarLayoutBinding.hintText.getText().toString();
                SearchUtils.doSearchDefaultText(getContext(), content, PageType.LIST, NativeBuyFragment.class);
            } catch (Exception e) {
                if (DLog.isDebug) {
                    DLog.warn(TAG, "doSearchDefaultText exception : " + e.getMessage());
                }
            }
        } else if (v.getId() == R.id.ftv_sort) {
            sortClick();
        } else if (v.getId() == R.id.ftv_brand) {
            brandClick();
        } else if (v.getId() == R.id.ftv_price) {
            priceClick();
        } else if (v.getId() == R.id.timeLimitTv) {
            navigationTabClick(1);
        } else if (v.getId() == R.id.subsidyTv) {
            navigationTabClick(2);
        } else if (v.getId() == R.id.carSellTv) {
            navigationTabClick(4);
        } else if (v.getId() == R.id.carRelocatableTv) {
            navigationTabClick(3);
        } else if (v.getId() == R.id.iv_change_mode) {
            navigationTabClick(0);
        } else if (v.getId() == R.id.iv_sell_insurance_banner) {
            sellInsuranceBannerClick();
        } else if (v.getId() == R.id.iv_delete) {
            // Posts a close event that this fragment's own HolidayDataEvent handler receives to
            // hide the holiday banner.
            HolidayDataEvent event = new HolidayDataEvent();
            event.isClose = true;
            EventBusService.getInstance().post(event);
        } else if (v.getId() == R.id.ad_close_iv) {
            // Records the close in the view model and hides the ad right away, then tracks the
            // close.
            mNativeBuyViewModel.closeTopAd();
            mFragmentBuyBinding.layoutTopAd.setVisibility(View.GONE);
            new CommonClickTrack(PageType.LIST, NativeBuyFragment.class)
                    .setEventId("901577073115")
                    .asyncCommit();
        } else if (v.getId() == R.id.ceilingIv) {
            ceilingBannerClick();
        } else if (v.getId() == R.id.back_to_browser_btn) {
            BrowserBackHelper.backToBrowser(getContext(), mBackUrl);
        } else if (v.getId() == R.id.sub_text) {
            onClickAppointment();
        } else if (v.getId() == R.id.layout_img_container || v.getId() == R.id.tv_pop_title) {
            // The pop click is tracked and its URL opened when a model exists. The pop is closed
            // in every case.
            if (mListRecommendPopModel != null) {
                ListRecommendPopModel.TrackerInfo trackerInfo = mListRecommendPopModel.mTrackerInfo;
                new CommonClickTrack(PageType.LIST, getSafeActivity().getClass())
                        .setEventId("901577071568")
                        .putParams("Popup_style", trackerInfo != null ? trackerInfo.mPopStyle : "")
                        .putParams("carid", trackerInfo != null ? trackerInfo.mPopClueId : mListRecommendPopModel.mClueId)
                        .asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(),
                        mListRecommendPopModel.mUrl, "", "");
            }
            closeRecommendPopViewWithAnimation();
        } else if (v.getId() == R.id.layout_pop_close) {
            // Closing is tracked with the tracker's clue id, or the model's when no tracker
            // exists.
            if (mListRecommendPopModel != null) {
                ListRecommendPopModel.TrackerInfo trackerInfo = mListRecommendPopModel.mTrackerInfo;
                new CommonClickTrack(PageType.LIST, getSafeActivity().getClass())
                        .setEventId("901577071570")
                        .putParams("Popup_style", trackerInfo != null ? trackerInfo.mPopStyle : "")
                        .putParams("clue_id", trackerInfo != null ? trackerInfo.mPopClueId : mListRecommendPopModel.mClueId)
                        .asyncCommit();
            }
            closeRecommendPopViewWithAnimation();
        }

        return true;
    }

    private void onClickAppointment() {
        // Logged-in users get the appointment request and its track at once. Others log in with
        // the appointment source, and handleLogin resumes the same steps.
        if (UserHelper.getInstance().isLoggedIn()) {
            if (mSellInsuranceModel.firstAd.get() != null) {
                mNativeBuyViewModel.requestAppointment(mSellInsuranceModel.firstAd.get().mSceneId);
            }
            uploadAppointmentClickTrack();
        } else {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.LOGIN_FROM_APPOINTMENT);
        }
    }

    public void search() {
        // Opens search with a source marker depending on the host activity. A hot keyword is
        // passed only when all four of its fields are non-empty, so partial tags open search
        // without a preset.
        new SearchBarClickTrack(this).asyncCommit();
        Bundle bundle = new Bundle();
        if (getSafeActivity() instanceof CarListActivity) {
            bundle.putString("extra_from", "from_car_list");
        } else {
            bundle.putString("extra_from", "from_buy");
        }

        List<SearchSuggestionModel.HotKeyWordTag> list = TagPreferenceHelper.getHotKeyWordTags(getContext());
        if (!Utils.isListEmpty(list)) {
            try {
                // A stored index outside the tag list throws and is caught, so search still opens
                // without a preset.
                int index = TagPreferenceHelper.getSearchShowIndex(getContext());
                SearchSuggestionModel.HotKeyWordTag hotKeyWordTag = list.get(index);
                if (hotKeyWordTag != null &&
                        !TextUtils.isEmpty(hotKeyWordTag.mDisplayName) &&
                        !TextUtils.isEmpty(hotKeyWordTag.mFieldName) &&
                        !TextUtils.isEmpty(hotKeyWordTag.mFilterValue) &&
                        !TextUtils.isEmpty(hotKeyWordTag.mIntentionOptions)) {
                    bundle.putString("extra_search_text", hotKeyWordTag.mDisplayName);
                    bundle.putString("extra_search_filed_name", hotKeyWordTag.mFieldName);
                    bundle.putString("extra_search_filed_value", hotKeyWordTag.mFilterValue);
                    bundle.putString("extra_search_intention_options", hotKeyWordTag.mIntentionOptions);
                }
            } catch (Exception e) {
                LogHelper.tag(TAG).warn("getSearchShowIndex exception : " + e.getMessage());
            }
        }

        ARouterUtils.navigateTo("/search/index", bundle);
    }

    public void subscriptionClick() {
        new ListSubClickTrack(this).asyncCommit();
        mNativeBuyViewModel.subscribe();
    }

    public void togglePicMode() {
        // Flips the mode in the view model, adapter and header, then restores the saved row and
        // finally updates the model flag. Example: from small to big, the header's showSmallPic
        // becomes false.
        boolean isBigPicMode = !mSearchTitleBarModel.isBigPicMode.get();

        mNativeBuyViewModel.setBigPicMode(isBigPicMode);
        mBuyCarAdapter.setBigPicMode(isBigPicMode);
        mOrderLayoutBinding.setShowSmallPic(!isBigPicMode);
        mFragmentBuyBinding.lvCarList.setSelection(mCurrentVisibleItem);
        mSearchTitleBarModel.isBigPicMode.set(isBigPicMode);

        new ChangeModeClickTrack(this, isBigPicMode).asyncCommit();
    }

    public void update(String tag) {
        // Applies parameters from a serialized tag, reloads banners, re-derives the navigation
        // selection from the same tag, then requests the list. It is used by key_update and
        // RefreshListPageEvent.
        if (mNativeBuyViewModel == null) {
            return;
        }
        mNativeBuyViewModel.applyParams(tag);

        displaySellInsurance();

        bindNavigationData(tag);

        mNativeBuyViewModel.requestByParams(tag);
    }

    public void updateParams() {
        if (mNativeBuyViewModel != null) {
            // Passes a null map, leaving the view model to rebuild its parameters from its own
            // state.
            mNativeBuyViewModel.updateParams((HashMap) null);
        }
    }

    private void handleLogin(LoginEvent event) {
        // Resumes whatever action required login, chosen by the source code attached to the login.
        if (event.mLoginFrom == LoginSourceConfig.LOGIN_FROM_CAR_LIST) {
            mBuyCarAdapter.handleItemClick();
        } else if (event.mLoginFrom == LoginSourceConfig.LOGIN_FROM_FAVORITE) {
            ARouterUtils.navigateTo("/mine/favorites");
        } else if (event.mLoginFrom == LoginSourceConfig.LOGIN_FROM_IM_HOOK) {
            ImService.getInstance().startChat(getSafeActivity(), "", mSource, (KeyboardUtils.KeyboardHelper) null, "");
        } else if (event.mLoginFrom == LoginSourceConfig.LOGIN_FROM_APPOINTMENT) {
            if (mSellInsuranceModel.firstAd.get() != null) {
                mNativeBuyViewModel.requestAppointment(mSellInsuranceModel.firstAd.get().mSceneId);
            }
            uploadAppointmentClickTrack();
        } else if (event.mLoginFrom == LoginSourceConfig.LOGIN_FROM_LIVE_SUBSCRIBE) {
            // A live subscription needs the live ad. Brand and series ids are sent only when
            // non-empty.
            BannerService.AdModel adModel = mSellInsuranceModel.thirdAd.get();
            if (adModel == null) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(adModel.mBrandId)) {
                params.put("brandId", "" + adModel.mBrandId);
            }
            if (!TextUtils.isEmpty(adModel.mSeriesId)) {
                params.put("seriesId", "" + adModel.mSeriesId);
            }
            mNativeBuyViewModel.requestLiveSubscribe(params);
        }
    }

    public void uploadAppointmentClickTrack() {
        // Sends the appointment click with the top banner's scene, play status and group ids. It
        // is skipped without a view model or top ad.
        if (mNativeBuyViewModel != null && mSellInsuranceModel.firstAd != null
                && mSellInsuranceModel.firstAd.get() != null) {
            AdClickTrack adClickTrack = new AdClickTrack(this, PageType.LIST);
            adClickTrack.putParams("sceneId", mSellInsuranceModel.firstAd.get().mSceneId)
                    .putParams("play_status", "" + mSellInsuranceModel.firstAd.get().mPlayStatus)
                    .putParams("groupId", mSellInsuranceModel.firstAd.get().mGroupId)
                    .putParams("minor", mNativeBuyViewModel.getMinor())
                    .putParams("tag", mNativeBuyViewModel.getLabelTag())
                    .setEventId("901545645362")
                    .asyncCommit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if (TextUtils.equals("key_hide_pop", event.key)) {
            if (mManager != null) {
                mManager.dismiss();
            }
        } else if (TextUtils.equals("key_update", event.key)) {
            update((String) event.value);
        } else if (TextUtils.equals("key_transfer", event.key)) {
            // key_transfer runs a full reload via onTabConfirmed and refreshes the tab label. When
            // asked, it opens the brand pop and sets mIsShowBrand so that a later options result
            // opens it again.
            resetLoc();
            displaySellInsurance();
            onTabConfirmed(null, false);
            onTabNameChanged(OptionService.getInstance().getTabStateText());
            if ((Boolean) event.value) {
                mIsShowBrand = true;
                showPop(PopupWindowManager.PopType.BRAND);
            }
        } else if (TextUtils.equals("key_update_search_text", event.key)) {
            showSearchSuggestionData();
        } else if (TextUtils.equals("key_default_search_text", event.key)) {
            mSearchTitleBarLayoutBinding.hintText.setText(R.string.default_search_text);
        }
    }

    @Override
    public void onImHookClick(String source) {
        mSource = source;

        new ImHookListClickTrack(getSafeActivity()).asyncCommit();
        // Without login, chat starts at once unless one-key login is enabled; in that case chat
        // waits for the login result.
        if (!UserHelper.getInstance().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().isOneKeyLoginEnable()) {
                Common.getInstance().getService(LoginService.class)
                        .loginForResultWithSource(getSafeActivity(), LoginSourceConfig.LOGIN_FROM_IM_HOOK, "false");
            } else {
                ImService.getInstance().startChat(getSafeActivity(), "", source, (KeyboardUtils.KeyboardHelper) null, "");
            }
            return;
        }
        ImService.getInstance().startChat(getSafeActivity(), "", source, (KeyboardUtils.KeyboardHelper) null, "");
    }

    @Override
    public void onImHookClose() {
    }

    @Override
    public void onShowImHook() {
    }

    private void goChat() {
        // Starts chat with a fixed source. onActivityResult calls it after the go-chat login
        // request returns OK.
        ImService.getInstance().startChat(getSafeActivity(), "", "buy_car_list_right_bottom", (KeyboardUtils.KeyboardHelper) null, "");
    }

    public void getListPageDataFromPush(HashMap<String, NValue> params) {
        // Loads the list from push parameters through the view model; the second argument is
        // passed as true.
        mNativeBuyViewModel.loadFromPush(params, true);
    }

    @Override
    public void showMiddleBanner(View bannerView, BannerService.AdModel middleAdModel) {
        mBannerView = bannerView;
        mMiddleAdModel = middleAdModel;
    }

    @Override
    public void uploadExposureData() {
        if (mMiddleAdModel == null || TextUtils.isEmpty(mMiddleAdModel.ge)) {
            return;
        }

        // For an ad flagged with mIsSub 1, the live ad's subscribe status is reported with the
        // minor and tag parameters. Other ads send their ad tracker.
        if (mMiddleAdModel.mIsSub == 1) {
            new AdBeSeenTrack(PageType.LIST, NativeBuyFragment.class)
                    .putParams("minor", mNativeBuyViewModel.getMinor())
                    .putParams("tag", mNativeBuyViewModel.getLabelTag())
                    .putParams("sub_status", "" + mSellInsuranceModel.thirdAd.get().mSubscribeStatus)
                    .setEventId(mMiddleAdModel.ge)
                    .asyncCommit();
        } else {
            AdBeSeenTrack adBeSeenTrack = new AdBeSeenTrack(PageType.LIST, NativeBuyFragment.class);
            adBeSeenTrack.setAdTracker(mMiddleAdModel.mAdTracker);
            adBeSeenTrack.setEventId(mMiddleAdModel.ge)
                    .asyncCommit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        mNativeBuyViewModel.onFilterCityChanged(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HolidayDataEvent event) {
        if (event == null || mNativeBuyViewModel == null) {
            return;
        }
        // Close wins. A banner with text is stored and shown, and any other event hides the
        // banner.
        if (event.isClose) {
            mNativeBuyViewModel.setHolidayShow(false);
        } else if (event.bannerModel != null && !TextUtils.isEmpty(event.bannerModel.mBannerText)) {
            mNativeBuyViewModel.setHolidayBanner(event.bannerModel);
            mNativeBuyViewModel.setHolidayShow(true);
        } else {
            mNativeBuyViewModel.setHolidayShow(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCollectionLoginEvent event) {
        if (event == null) {
            return;
        }
        // Marks the ids from the event as collected in the adapter.
        mBuyCarAdapter.updateCollectedClueIds(event.clueIds, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }

        // With more than one activity open, the stack is scanned from the top for the first live
        // list host (CarListActivity or MainActivity). Only the fragment belonging to that
        // activity handles the login. Example: stack [Main, CarList, Login] leads to the CarList
        // page.
        final List<Activity> activities = ActivityHelper.getInstance().getActivities();
        if (Utils.isListEmpty(activities)
                || activities.size() < 2) {
            return;
        }

        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            if (activity instanceof CarListActivity || activity instanceof MainActivity) {
                if (this.getSafeActivity().hashCode() == activity.hashCode()) {
                    handleLogin(event);
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // After logout, collected marks are cleared and the live ad returns to unsubscribed (0)
        // before the adapter redraws.
        mBuyCarAdapter.updateCollectedClueIds(null, false);
        BannerService.AdModel liveAd = mSellInsuranceModel.thirdAd.get();
        if (liveAd != null) {
            liveAd.mSubscribeStatus = 0;
        }
        mBuyCarAdapter.setTopAdModel(liveAd);
        mBuyCarAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchTextEvent event) {
        mIsDoSearchText = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshListPageEvent refreshListPageEvent) {
        // Re-runs update with the current global filter parameters serialized to a string.
        update(Options.getInstance().params2Str());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewGuideEvent event) {
        // When the app guide finishes, the same city tips rule as onVisibilityImpl applies, using
        // this fragment's own visibility instead of the tab index.
        if (event != null && event.isFinished) {
            if (getParentFragment() instanceof MainFragment
                    && !((MainFragment) getParentFragment()).mMainDataBinding.layoutGuide.isShown()
                    && getVisibility() == View.VISIBLE) {
                String currentCityEn = CityInfoHelper.getInstance().getCurrentCityEn();
                String originCityEn = CityInfoHelper.getInstance().getOriginCityEn();
                if ("www".equals(currentCityEn) && "www".equals(originCityEn)) {
                    boolean isShowListGuide = AppBeginGuideService.getInstance().shouldShowListGuide();
                    if (!isShowListGuide) {
                        SelectCityTipsDialog tipsDialog = new SelectCityTipsDialog(getSafeActivity());
                        tipsDialog.setOnSelectCityListener(this);
                        tipsDialog.showTips(101);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {
        // Success needs both the event flag and loaded options. A pending brand request takes
        // priority over the stored cause. Banners, navigation and parameters are then refreshed.
        if (event.isSuccess && OptionService.getInstance().isOptionsLoaded()) {
            if (mIsShowBrand) {
                showPop(PopupWindowManager.PopType.BRAND);
                mIsShowBrand = false;
            } else {
                regainOptionBack(true);
            }

            displaySellInsurance();
            bindNavigationData("");
            updateParams();
        } else {
            regainOptionBack(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }
        // A null clue id, as posted by clickCollectDetail, skips the row update and only refreshes
        // the favorites dot.
        if (!TextUtils.isEmpty(event.clueId)) {
            mBuyCarAdapter.setCollected(event.clueId, event.isCollected);
        }
        resetCollectPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BatchCollectionEvent event) {
        if (event == null) {
            return;
        }
        // Marks the listed ids in the adapter with the flag false.
        if (!Utils.isListEmpty(event.clueIds)) {
            mBuyCarAdapter.setCollectedList(event.clueIds, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // If one-key login failed for the IM hook, chat starts anyway with the saved source.
        if (event != null && LoginSourceConfig.LOGIN_FROM_IM_HOOK == event.getLoginFrom()) {
            ImService.getInstance().startChat(getSafeActivity(), "", mSource, (KeyboardUtils.KeyboardHelper) null, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowBuyListLayerEvent event) {
        // The IM hook is hidden while the guide runs; handleAfterLayerClosed makes it visible
        // again.
        if (AppBeginGuideService.getInstance().shouldShowListGuide()) {
            mFragmentBuyBinding.imHookView.setVisibility(View.GONE);
            showGuideLayerIfNecessary(mFragmentBuyBinding.layoutFilterBar.getRoot());
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.LIST, getSafeActivity().getClass())
                    .setEventId("901577070898")
                    .asyncCommit();
        }
    }

    public void closePage() {
        // Closes only a standalone list activity; inside the main tab this does nothing.
        if (getSafeActivity() instanceof CarListActivity) {
            getSafeActivity().finish();
        }
    }

    public void clickCollectDetail() {
        new FavoriteClickTrack(this, PageType.LIST).asyncCommit();
        new NewFavoriteClickTrack(this, PageType.LIST).asyncCommit();
        // Clears the stored dot flag and broadcasts a null collection event, so every listening
        // list page hides its dot. The user then goes to favorites or to login.
        SharePreferenceManager.getInstance(getSafeActivity()).putBoolean2("car_collect", false);
        EventBusService.getInstance().post(new CollectionEvent(null, false));

        if (UserHelper.getInstance().isLoggedIn()) {
            ARouterUtils.navigateTo("/mine/favorites");
        } else {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.LOGIN_FROM_FAVORITE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListEvent event) {
        // Only city list events of type 1 trigger a full refresh.
        if (1 == event.getType()) {
            refreshRequest();
        }
    }

    public void recommendTagClick(RecommendTagModel.FilterValue filterValue, RecommendTagModel recommendTagModel) {
        if (DLog.isDebug) {
            DLog.info(TAG, "recommendTagClick name : " + filterValue.mShowName
                    + ", value : " + filterValue.mValue
                    + ", intentionOptions : " + filterValue.mIntentionOptions);
        }
        // Hands the tag choice to the view model, which applies it to the list.
        if (mNativeBuyViewModel != null) {
            mNativeBuyViewModel.selectRecommendTag(filterValue, recommendTagModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecentBrowseEvent event) {
        // Redraws rows so that recently browsed cars update their look.
        if (mBuyCarAdapter != null) {
            mBuyCarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void buyCarAdapterItemClick(int position, CarModel carModel,
                                       int splitIndex, boolean isImeiLimited,
                                       HashMap<String, NValue> params) {
        // Picks the track by section. Recommended comes first; then positions after a non-negative
        // split index are nearby; the rest are regular. Example: split 9 and position 12 gives
        // nearby, split -1 never gives nearby.
        if (carModel == null || mNativeBuyViewModel == null) {
            return;
        }

        if (carModel.isRecommend()) {
            carRecommendClickTrack(position, carModel, isImeiLimited, params);
        } else if (position > splitIndex && splitIndex >= 0) {
            carNearListClickTrack(position, carModel, isImeiLimited, params);
        } else {
            carListClickTrack(position, carModel, isImeiLimited, params);
        }

        // Remembers the last opened car before leaving for its detail page.
        GlobleConfigService.getInstance().saveLastBrowseCarId(carModel.clueId);

        // Cars without a URL open the native detail page with clue id, puid and source. Cars with
        // a URL open through the open-API route.
        if (TextUtils.isEmpty(carModel.mUrl)) {
            DetailUtil.startDetail(getSafeActivity(), carModel.getClueId(),
                    carModel.getPuid(), mNativeBuyViewModel.getDetailSource());
        } else {
            DetailUtil.openDetailWithOpenApi(getSafeActivity(), carModel.mUrl);
        }

        BuyListAuthService.getInstance().onCarItemClick();
    }

    private void carRecommendClickTrack(int position, CarModel carModel,
                                        boolean isImeiLimited,
                                        HashMap<String, NValue> params) {
        CarListClickTrack carListClickTrack = new CarListClickTrack(this);
        carListClickTrack.setCarId(carModel.clueId);
        carListClickTrack.setPageNo(mNativeBuyViewModel.getPageNo());
        // Position is offset by 20 for each earlier page. Example: position 3 on page 2 gives 3 +
        // 20 = 23.
        carListClickTrack.setPosition((position + (mNativeBuyViewModel.getPageNo() - 1) * 20));
        carListClickTrack.setIsBaomai(carModel.mSaleType);
        carListClickTrack.setTrackingTag(carModel.mTrackTag);
        carListClickTrack.setTagType(carModel.mTagType);
        carListClickTrack.addFilterParams(carModel.getHotPamars());
        carListClickTrack.addFilterParams(params);

        // The flag selects which of the two extra parameter sets the track carries.
        if (isImeiLimited) {
            carListClickTrack.isImeiLimited();
        } else {
            carListClickTrack.putChannelParams();
        }

        carListClickTrack.setEventId("901545642573");
        carListClickTrack.asyncCommit();
    }

    private void carListClickTrack(int position, CarModel carModel,
                                   boolean isImeiLimited,
                                   HashMap<String, NValue> params) {
        CarListClickTrack carListClickTrack = new CarListClickTrack(this);
        carListClickTrack.setCarId(carModel.clueId);
        carListClickTrack.setPageNo(mNativeBuyViewModel.getPageNo());
        carListClickTrack.setPosition((position + (mNativeBuyViewModel.getPageNo() - 1) * 20));
        carListClickTrack.setIsBaomai(carModel.mSaleType);
        carListClickTrack.setTrackingTag(carModel.mTrackTag);
        carListClickTrack.setTagType(carModel.mTagType);
        // Only regular-list clicks carry CPC tracking and search parameters.
        carListClickTrack.setCpcAdTracking(carModel.cpcAdTracking);
        carListClickTrack.addFilterParams(carModel.getHotPamars());
        carListClickTrack.addFilterParams(params);

        if (isImeiLimited) {
            carListClickTrack.isImeiLimited();
        } else {
            carListClickTrack.putChannelParams();
        }

        carListClickTrack.setSearchParams(mSearchTrackModel);
        carListClickTrack.asyncCommit();
    }

    private void carNearListClickTrack(int position, CarModel carModel,
                                       boolean isImeiLimited,
                                       HashMap<String, NValue> params) {
        CarNearListClickTrack clickTrack = new CarNearListClickTrack(this);
        clickTrack.setCarId(carModel.clueId);
        clickTrack.setPageNo(mNativeBuyViewModel.getPageNo());
        clickTrack.setPosition(position + (mNativeBuyViewModel.getPageNo() - 1) * 20);
        clickTrack.setIsBaomai(carModel.mSaleType);
        clickTrack.setTrackingTag(carModel.mTrackTag);
        clickTrack.setTagType(carModel.mTagType);
        clickTrack.addFilterParams(carModel.getHotPamars());
        clickTrack.addFilterParams(params);

        if (isImeiLimited) {
            clickTrack.isImeiLimited();
        } else {
            clickTrack.putChannelParams();
        }

        clickTrack.asyncCommit();
    }

    @Override
    public void imagePagerAdapterOnClick(CarModel carModel, int pos) {
        if (null == carModel) {
            return;
        }

        CarListClickTrack carListClickTrack = new CarListClickTrack(this);
        carListClickTrack.setCarId(carModel.clueId);
        carListClickTrack.setPageNo(mNativeBuyViewModel.getPageNo());
        int carPosition = (pos + (mNativeBuyViewModel.getPageNo() - 1) * 20);
        carListClickTrack.setPosition(carPosition);
        carListClickTrack.setIsBaomai(carModel.mSaleType);
        carListClickTrack.addFilterParams(carModel.getHotPamars());
        carListClickTrack.isImeiLimited();

        carListClickTrack.asyncCommit();

        if (!TextUtils.isEmpty(carModel.mUrl)) {
            DetailUtil.openDetailWithOpenApi(getSafeActivity(), carModel.mUrl);
        } else {
            DetailUtil.startDetail(getSafeActivity(), carModel.getPuid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent event) {
    }

    private void updateCarList(CarAdapterListModel adapterListModel) {
        // Applies a new list: stores search tracking parameters, updates the adapter, adjusts the
        // guide close label, then decides on the list title and the subscribe block.
        if (adapterListModel != null) {
            mSearchTrackModel = adapterListModel.searchTrackParams;
            mBuyCarAdapter.updateData(adapterListModel, mOnListDataChangeListener);

            int carListSize = mBuyCarAdapter.getTotalCount();
            if (DLog.isDebug) {
                DLog.debug(TAG, "updateCarList : " + carListSize);
            }

            if (mIsDoSearchText) {
                if (AppBeginGuideService.getInstance().shouldShowListGuide()) {
                    mIsDoSearchText = false;

                    // A search during the pending guide that returns fewer than two cars changes
                    // the close label, because the guide's second step needs two cars.
                    if (carListSize < 2) {
                        if (mGuideCloseButton != null) {
                            mGuideCloseButton.setText(R.string.guide_close_text);
                        }
                    }
                }
            }
        }
        // The list title shows when the adapter puts recommendations first, or when the list is
        // one series card. Otherwise it hides and the subscribe check is skipped.
        if (mBuyCarAdapter.isRecommendFirst()||(adapterListModel !=null && adapterListModel.carList != null && adapterListModel.carList.size() == 1 && adapterListModel.carList.get(0).isShowSeries())) {
            if(null != mOrderLayoutBinding){
                mOrderLayoutBinding.layoutListTitle.setVisibility(View.VISIBLE);
            }
        } else {
            if(null != mOrderLayoutBinding){
                mOrderLayoutBinding.layoutListTitle.setVisibility(View.GONE);
            }
            return;
        }

        // When the model's code is 101 and there are no recommendations, the one-key subscribe
        // block is shown with the current options and the footer is hidden.
        if (adapterListModel != null && adapterListModel.code == 101) {
            if (adapterListModel.recommendList == null || adapterListModel.recommendList.size() == 0) {
                showSubscribeLayout(OptionService.getInstance().getListSelectOptions());
                showFoot(false);
            }
        }
    }

    private void initVisibleItemClueIds() {
        if (!CacheDataFacade.isCollectCacheEnabled()) {
            return;
        }

        // The tracked ids are copied and the adapter's set cleared before requesting, so each id
        // is requested only once.
        Set<String> cloneIds = new HashSet<>(mBuyCarAdapter.getTrackedClueIds());
        mBuyCarAdapter.clearTrackedIds();

        if (Utils.isSetEmpty(cloneIds)) {
            return;
        }

        // The set is turned into a request string; an empty result sends no request.
        String clueIds = CacheDataFacade.getClueIdsFromSet(cloneIds, true);
        if (!TextUtils.isEmpty(clueIds)) {
            if (DLog.isDebug) {
                DLog.debug(TAG_CACHE, "initVisibleItemClueIds : " + clueIds
                        + ", will request the server.");
            }
            mNativeBuyViewModel.requestCollectedClueIds(clueIds);
        } else {
            if (DLog.isDebug) {
                DLog.debug(TAG_CACHE, "initVisibleItemClueIds are empty, will not request the server.");
            }
        }
    }

    private void requestCollectVisibleItemClueIds(List<CarModel> carModelList,
                                                  int firstVisiblePosition,
                                                  int lastVisiblePosition) {
        if (!CacheDataFacade.isCollectCacheEnabled()) {
            return;
        }

        if (Utils.isListEmpty(carModelList)) {
            return;
        }

        // The range starts two rows earlier, clamped at 0, and its end is clamped to the list
        // size. Example: first 5, last 12, size 10 give the range 3 to 10. A start at or beyond
        // the size returns with no request.
        firstVisiblePosition = firstVisiblePosition - 2;
        if (firstVisiblePosition < 0) {
            firstVisiblePosition = 0;
        }

        if (carModelList.size() <= firstVisiblePosition) {
            return;
        }

        if (lastVisiblePosition >= carModelList.size()) {
            lastVisiblePosition = carModelList.size();
        }

        if (DLog.isDebug) {
            DLog.info(TAG_CACHE, "requestCollectVisibleItemClueIds firstVisiblePosition : "
                    + firstVisiblePosition + ", lastVisiblePosition : " + lastVisiblePosition);
        }

        String clueIds = CacheDataFacade.getClueIdsInRange(carModelList, firstVisiblePosition, lastVisiblePosition);
        if (!TextUtils.isEmpty(clueIds)) {
            if (DLog.isDebug) {
                DLog.debug(TAG_CACHE, "Visible item clueIds when list scrolled : " + clueIds
                        + ", will request the server.");
            }
            mNativeBuyViewModel.requestCollectedClueIds(clueIds);
        } else {
            if (DLog.isDebug) {
                DLog.debug(TAG_CACHE, "Visible item clueIds are empty when list scrolled, will not request the server.");
            }
        }
    }

    private void showSubscribeLayout(ListSelectOptionsModel params) {
        if (params != null) {
            // The subscribe helper is created once and later re-pointed at the current container,
            // which hideSubscribeLayout may have replaced. It is enabled only while the fragment
            // is added.
            if (mOneKeySubscribe == null) {
                mOneKeySubscribe = new OneKeySubscribe(getSafeActivity(), getResource(), mSubscribeLayout, mFragmentBuyBinding.layoutTopBar);
            } else {
                mOneKeySubscribe.setContainer(mSubscribeLayout);
            }
            mOneKeySubscribe.setAnchorView(mBackgroundView);
            mOneKeySubscribe.setListView(mFragmentBuyBinding.lvCarList);
            mOneKeySubscribe.setEnabled(isAdded());
            mOneKeySubscribe.bindOptions(params);
        }
    }

    public void hideSubscribeLayout() {
        if (mSubscribeLayout == null) {
            return;
        }

        // The old header is emptied and removed, and a fresh hidden one is added in its place, so
        // a later showSubscribeLayout fills a clean container.
        mSubscribeLayout.removeAllViews();
        mFragmentBuyBinding.lvCarList.removeHeaderView(mSubscribeLayout);
        mSubscribeLayout = (LinearLayout) getSafeActivity().getLayoutInflater().inflate(R.layout.subs_header_layout, mFragmentBuyBinding.lvCarList, false);
        mFragmentBuyBinding.lvCarList.addHeaderView(mSubscribeLayout);
        mSubscribeLayout.setVisibility(View.GONE);
    }

    private void endRefreshAndMore() {
        // Runs when the view model signals refresh finished, for both pull-to-refresh and
        // load-more.
        mFragmentBuyBinding.refreshLayout.f();
        mFragmentBuyBinding.refreshLayout.d();
    }

    private void resetCollectPoint() {
        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(getSafeActivity());
        // The dot is visible exactly when the stored "car_collect" flag is true. INVISIBLE keeps
        // its space in the title bar.
        boolean isCollect = sharePreferenceManager.getBoolean("car_collect");
        if (isCollect) {
            mTitleBarLayoutBinding.viewCollectPoint.setVisibility(View.VISIBLE);
        } else {
            mTitleBarLayoutBinding.viewCollectPoint.setVisibility(View.INVISIBLE);
        }
    }

    private void showFoot(boolean isShow) {
        // The refresh layout gets the inverse flag, and the footer text follows the flag itself.
        mFragmentBuyBinding.refreshLayout.d(!isShow);
        mTvFootTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cityChanged(List<ListPageModel.City> originList) {
        // Passes the adapter's new city list to the view model.
        mNativeBuyViewModel.updateCities(originList);
    }

    @Override
    public void click() {
        Postcard postcard = ARouter.getInstance().build("/lbs/city/index");
        postcard.withString("start_from", "start_from_buy_list");
        postcard.navigation();
        getSafeActivity().overridePendingTransition(0, 0);
    }

    private void handleAfterLayerClosed() {
        // Finishes the guide: offers city tips or flushes exposure, restores the IM hook, shows
        // the stored floating ad, queues an auto-show ad task after one second, and shows the
        // browse pop when that experiment is on.
        if ("www".equals(CityInfoHelper.getInstance().getCurrentCityEn())
                && "www".equals(CityInfoHelper.getInstance().getOriginCityEn())) {
            SelectCityTipsDialog tipsDialog = new SelectCityTipsDialog(getSafeActivity());
            tipsDialog.setOnSelectCityListener(this);
            tipsDialog.showTips(101);
        } else {
            postExposureListHideTrack();
        }

        if (mFragmentBuyBinding.imHookView != null) {
            mFragmentBuyBinding.imHookView.setVisibility(View.VISIBLE);

            if (!AbTestServiceImpl.getInstance().isListEventBrowseEnable()) {
                mFragmentBuyBinding.imHookView.loadHook();
            }
        }

        showFloatWindowAd(mFloatWindowAd);

        ThreadManager.postDelayed(() -> {
            AdService service = AdService.getInstance();
            AdTask task = new AdTask.Builder("APP_INDEX_ACTIVE").setAutoShow(true).build();
            service.submitTask(task);
        }, 1000);

        if (AbTestServiceImpl.getInstance().isListEventBrowseEnable()) {
            showRecommendPopView(mListRecommendPopModel);
        }
    }

    private void handleFinancePriceKey() {
        // Mutates the shared filter parameters in place. A price range name containing the marker
        // loses its first two characters. Example: a 6-character name starting with the marker
        // keeps its last 4 characters. Errors are logged, not thrown.
        HashMap<String, NValue> params = Options.getInstance().getParams();
        try {
            if (!Utils.isMapEmpty(params) && params.containsKey("priceRange")) {
                NValue value = params.get("priceRange");
                if (value != null && !TextUtils.isEmpty(value.name) && value.name.contains("车价")) {
                    value.name = value.name.substring(2);
                    params.put("priceRange", value);
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, e.getMessage());
        }
    }

    private void removeFinancePriceKey() {
        // Drops the initial and monthly finance ranges when present, then strips the price range
        // name prefix.
        HashMap<String, NValue> params = Options.getInstance().getParams();
        if (!Utils.isMapEmpty(params)) {
            if (params.containsKey("initialPriceRange")) {
                params.remove("initialPriceRange");
            }
            if (params.containsKey("monthlyPriceRange")) {
                params.remove("monthlyPriceRange");
            }
            handleFinancePriceKey();
        }
    }

    private void closeGuideLayer() {
        // Clearing both references lets showGuideLayerIfNecessary run again and lets the recommend
        // pop appear.
        if (mGuideLayerView != null) {
            mGuideLayerView.dismiss();
            mGuideLayerView = null;
        }

        if (mGuideCloseButton != null) {
            mGuideCloseButton = null;
        }
    }

    private void showGuideLayerIfNecessary(View viewAnchor) {
        // Builds step one of the list guide on the filter bar. Its next button or the overlay
        // moves to step two when at least two cars exist, otherwise the guide ends. Skip ends it
        // at once.
        if (mGuideLayerView != null) {
            return;
        }

        if (DLog.isDebug) {
            DLog.info(TAG, "showGuideLayerIfNecessary getCarListSize : " + mBuyCarAdapter.getTotalCount());
        }

        // The target car view is captured once here and reused by both click handlers.
        final View nextCarView = mBuyCarAdapter.getFirstSmallCarView();
        View viewTextGuide = getLayoutInflater().inflate(R.layout.layout_guide_view_down, null);
        mGuideCloseButton = viewTextGuide.findViewById(R.id.tv_guide_close);
        viewTextGuide.findViewById(R.id.layout_next_view).setOnClickListener(v -> {
            // Each guide handler first ignores rapid repeat clicks through the double-click
            // checker.
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }

            postListShown();
            if (mBuyCarAdapter.getTotalCount() >= 2) {
                startShowGuideLayerOnCarItem(nextCarView);
            } else {
                closeGuideLayer();
                handleAfterLayerClosed();
            }
            postClickTrack("901577070899", "1");
        });
        // The be-seen tracks for the next and skip views are sent when the views are built, before
        // the layer is shown.
        postBeseenTrack("901577070900", "1");

        View viewSkip = getLayoutInflater().inflate(R.layout.layout_guide_skip_view, null);
        viewSkip.setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }

            closeGuideLayer();
            postClickTrack("901577070904", "1");
            postListShown();
            handleAfterLayerClosed();
        });
        postBeseenTrack("901577070903", "1");

        AnimationUtil.startFloatAnimation(viewTextGuide.findViewById(R.id.layout_next_view));
        GuideLayerView.Builder builder = new GuideLayerView.Builder(getSafeActivity());
        builder.setAnchorView(viewAnchor);
        builder.setSkipView(viewSkip);
        builder.setGuideView(viewTextGuide, DisplayUtil.getScreenWidth(), DensityUtil.b(GUIDE_LAYER_ON_CAR_HEIGHT));
        builder.setDirection(GuideLayerView.Direction.BOTTOM);
        builder.setShape(GuideLayerView.ViewShape.RECTANGULAR);
        builder.setCorner(8);
        // The layer cannot be cancelled, so it only ends through the next, skip or overlay
        // handlers.
        builder.setCancelable(false);
        builder.setBgAlpha(153);
        builder.setOnLayerClickListener(() -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }

            postListShown();
            if (mBuyCarAdapter.getTotalCount() >= 2) {
                startShowGuideLayerOnCarItem(nextCarView);
            } else {
                closeGuideLayer();
                handleAfterLayerClosed();
            }
            postClickTrack("901577070899", "1");
        });
        mGuideLayerView = builder.build();
        mGuideLayerView.show();
        // Measuring starts after showing, so the second step's direction is ready by the time the
        // user advances.
        startMesureNextViewTree(nextCarView);
    }

    private void postListShown() {
        // Records that the list guide was seen, on a task posted through ThreadManager rather than
        // inline in the click.
        ThreadManager.post(() -> AppBeginGuideService.getInstance().markListShown());
    }

    private void startMesureNextViewTree(final View targetView) {
        if (targetView == null) {
            return;
        }

        // One-shot layout listener: it removes itself on first layout, then picks the guide layout
        // from the space below the target. The older removal method is used below API 16.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int locs[] = new int[2];
                targetView.getLocationOnScreen(locs);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                int screenHeight = DisplayUtil.getScreenHeight();
                int targetViewHeight = targetView.getHeight();
                int navigationBarHeight = SystemBarUtils.getNavigationBarHeight(getSafeActivity());
                int guideViewHeight = DisplayUtil.dip2px(GUIDE_LAYER_ON_CAR_HEIGHT);
                if (DLog.isDebug) {
                    DLog.debug(TAG, "startMesureNextViewTree, navigationBarHeight : " + navigationBarHeight
                            + ", targetView x : " + locs[0]
                            + ", targetView y : " + locs[1]
                            + ", targetView height : " + targetViewHeight
                            + ", textGuideViewHeight : " + guideViewHeight
                            + ", screenHeight : " + screenHeight);
                }

                // Not enough room below the target item: show the guide text above it
                if ((screenHeight - locs[1] - targetViewHeight) > guideViewHeight) {
                    // Reached when the room below the item exceeds the guide height. Example:
                    // screen 2000 px, item top 1500 and height 300 leave 200 px; a 150 dp guide at
                    // density 3 is 450 px, so the upward layout is used instead.
                    if (DLog.isDebug) {
                        DLog.info(TAG, "startMesureNextViewTree, start load layout_guide_view_down");
                    }
                    isDownDirection = true;
                    mTextGuideView = getLayoutInflater().inflate(R.layout.layout_guide_view_down, null);
                } else {
                    if (DLog.isDebug) {
                        DLog.info(TAG, "startMesureNextViewTree, start load layout_guide_view_car_up");
                    }
                    isDownDirection = false;
                    mTextGuideView = getLayoutInflater().inflate(R.layout.layout_guide_view_car_up, null);
                }
            }
        });
    }

    private void startShowGuideLayerOnCarItem(View viewCarItem) {
        // Waits for the measured guide view, retrying every 300 ms. Exceptions while showing are
        // swallowed.
        try {
            if (mTextGuideView != null) {
                showGuideLayerOnCarItem(viewCarItem, mTextGuideView, isDownDirection);
            } else {
                ThreadManager.postDelayed(() -> startShowGuideLayerOnCarItem(viewCarItem), 300);
            }
        } catch (Exception error) {
        }
    }

    private void showGuideLayerOnCarItem(View preView, View viewTextGuide, boolean isDownDirection) {
        // Step two, anchored on a car item. Step one is closed first, and every exit (next, skip,
        // overlay) ends in handleAfterLayerClosed.
        if (preView == null) {
            return;
        }

        closeGuideLayer();

        viewTextGuide.findViewById(R.id.layout_next_view).setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }

            closeGuideLayer();

            postClickTrack("901577070902", "2");
            handleAfterLayerClosed();
        });
        postBeseenTrack("901577070901", "2");

        TextView tvGuideInfo = viewTextGuide.findViewById(R.id.tv_guide_info);
        tvGuideInfo.setText(R.string.car_item_guide_text);
        TextView tvGuideCloseBt = viewTextGuide.findViewById(R.id.tv_guide_close);
        tvGuideCloseBt.setText(R.string.guide_close_text);
        AnimationUtil.startFloatAnimation(viewTextGuide.findViewById(R.id.layout_next_view));

        View viewSkip = getLayoutInflater().inflate(R.layout.layout_guide_skip_view, null);
        viewSkip.setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }

            closeGuideLayer();

            postClickTrack("901577070904", "2");
            handleAfterLayerClosed();
        });
        postBeseenTrack("901577070903", "2");

        GuideLayerView.Builder builder = new GuideLayerView.Builder(getSafeActivity());
        builder.setAnchorView(preView);
        builder.setSkipView(viewSkip);
        builder.setGuideView(viewTextGuide, DisplayUtil.getScreenWidth(), DensityUtil.b(GUIDE_LAYER_ON_CAR_HEIGHT));
        // The parameter, not the field, decides whether the guide text sits below or above the car
        // item.
        builder.setDirection(isDownDirection ? GuideLayerView.Direction.BOTTOM : GuideLayerView.Direction.TOP);
        builder.setShape(GuideLayerView.ViewShape.RECTANGULAR);
        builder.setCorner(8);
        builder.setCancelable(false);
        builder.setBgAlpha(153);
        builder.setOffset(DensityUtil.b(DensityUtil.b(3f)));
        builder.setOnLayerClickListener(() -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return;
            }

            closeGuideLayer();
            postClickTrack("901577070899", "2");
            handleAfterLayerClosed();
        });
        mGuideLayerView = builder.build();
        mGuideLayerView.show();
    }

    private void postBeseenTrack(String eventId, String moduleId) {
        // Be-seen track for a guide element, with the module id of the guide step.
        new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.LIST, getSafeActivity().getClass())
                .setEventId(eventId)
                .putParams("moduleId", moduleId)
                .asyncCommit();
    }

    private void postClickTrack(String eventId, String moduleId) {
        // Click track for a guide element, with the module id of the guide step.
        new CommonClickTrack(PageType.LIST, getSafeActivity().getClass())
                .setEventId(eventId)
                .putParams("moduleId", moduleId)
                .asyncCommit();
    }

    private void navigationTabClick(int tabPosition) {
        // Toggles one navigation slot, enforces single-select exclusivity, reloads the list and
        // tracks the new state. Example: a selected single-select tag in slot 1 is deselected, and
        // the view model told, when a different single-select tag in slot 2 is turned on.
        if (mNativeBuyViewModel == null) {
            return;
        }
        NewMarketingTagModel.NewMarketingTagValue value;
        boolean isSelect = mFilterBarObservableModel.navigationTags.get(tabPosition).get().mIsSelect;
        mFilterBarObservableModel.navigationTags.get(tabPosition).get().setSelect(!isSelect);
        mFilterBarObservableModel.navigationSelected.get(tabPosition).set(!isSelect);
        value = mFilterBarObservableModel.navigationTags.get(tabPosition).get();
        // Single-select tags deselect the other single-select tags
        if (value != null && isNavigationSingleSelect(value.mValue)) {
            // Exclusivity applies only when turning a tag on. Turning one off leaves the others
            // unchanged.
            if (!isSelect) {
                for (int i = 0; i < mFilterBarObservableModel.navigationTags.size(); i++) {
                    if (mFilterBarObservableModel.navigationTags.get(i) == null) {
                        continue;
                    }
                    NewMarketingTagModel.NewMarketingTagValue otherValue = mFilterBarObservableModel.navigationTags.get(i).get();
                    // Slots holding the same value as the tapped tag are skipped.
                    if (otherValue != null && value.mValue.equals(otherValue.mValue)) {
                        continue;
                    }
                    ObservableBoolean otherObservable = mFilterBarObservableModel.navigationSelected.get(i);
                    if (otherValue != null && otherObservable != null
                            && isNavigationSingleSelect(otherValue.mValue)) {
                        otherObservable.set(false);
                        otherValue.setSelect(false);
                        mNativeBuyViewModel.updateNavigationTag(otherValue, false);
                    }
                }
            }
        }
        // The tapped tag is reported last, after any others were cleared, and then the list
        // reloads.
        mNativeBuyViewModel.updateNavigationTag(value, !isSelect);
        mNativeBuyViewModel.reloadList();
        mNativeBuyViewModel.updateFilterBar(mFilterBarObservableModel);
        // The track receives "1" or "0" for the slot's new selection.
        String isSelectString = mFilterBarObservableModel.navigationSelected.get(tabPosition).get() ? "1" : "0";
        switch (tabPosition) {
            case 0:
                new SellInsuranceClickTrack(NativeBuyFragment.this, isSelectString).asyncCommit();
                break;
            case 1:
                new ListNavigationClickTrack(NativeBuyFragment.this, isSelectString)
                        .setEventId("901577072983")
                        .asyncCommit();
                break;
            case 2:
                new ListNavigationClickTrack(NativeBuyFragment.this, isSelectString)
                        .setEventId("901577072984")
                        .asyncCommit();
                break;
            case 3:
                new ListNavigationClickTrack(NativeBuyFragment.this, isSelectString)
                        .setEventId("901577072985")
                        .asyncCommit();
                break;
            case 4:
                new ListNavigationClickTrack(NativeBuyFragment.this, isSelectString)
                        .setEventId("901577072986")
                        .asyncCommit();
                break;
            default:
                break;
        }
    }

    private void displayTimeLimit() {
        // Copies each view-model tag's selection into its slot and reports it back. Fewer than
        // five tags leaves the bar unchanged.
        List<NewMarketingTagModel.NewMarketingTagValue> tags = mNativeBuyViewModel.getNavigationTags();
        if (Utils.isListEmpty(tags) || tags.size() < 5) {
            return;
        }
        NewMarketingTagModel.NewMarketingTagValue value;
        for (int i = 0; i < mFilterBarObservableModel.navigationSelected.size(); i++) {
            value = tags.get(i);
            if (value == null) {
                continue;
            }
            if (mFilterBarObservableModel.navigationSelected.get(i) != null) {
                mFilterBarObservableModel.navigationSelected.get(i).set(value.mIsSelect);
            }
            if (mFilterBarObservableModel.navigationTags.get(i) != null) {
                mFilterBarObservableModel.navigationTags.get(i).set(value);
            }
            mNativeBuyViewModel.updateNavigationTag(value, value.mIsSelect);
        }
    }

    private boolean isNavigationSingleSelect(String tag) {
        // Only the three constant values count as single-select. A null tag returns false.
        if (YAN_XUAN_CHE_VALUE.equals(tag) || QUAN_GUO_DI_JIA_VALUE.equals(tag) || FU_WU_FEI_VALUE.equals(tag)) {
            return true;
        }
        return false;
    }

    private void showCarCount(CarCountModel carCountModel, int selectNum) {
        // Runs only while visible. The recall count is tracked even when zero, and no badge shows
        // for a count of zero or less.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        CommonBeseenTrack commonBeseenTrack =
                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.LIST, NativeBuyFragment.class)
                        .putParams("recall_num", "" + carCountModel.count)
                        .setEventId("901577073660");
        commonBeseenTrack.asyncCommit();

        if (carCountModel == null || carCountModel.count <= 0) {
            return;
        }
        startAnimation(mFragmentBuyBinding.tvCarCount, carCountModel, selectNum);
    }

    private void startAnimation(TextView carCountTb, final CarCountModel carCountModel, final int selectNum) {
        // No badge when selectNum is 2. A badge already showing just gets its new text, so the
        // animation is not restarted.
        if (selectNum == 2) {
            return;
        }
        if (carCountTb.isShown()) {
            // A model with no text falls back to the formatted count string.
            carCountTb.setText(TextUtils.isEmpty(carCountModel.text) ? getResource()
                    .getString(R.string.find_new_car_count, carCountModel.count)
                    : carCountModel.text);

            return;
        }
        final Animation carCountTopToBottom = AnimationUtils.loadAnimation(getSafeActivity(),
                R.anim.alpha_car_count_show);
        final Animation carCountBottomToTop = AnimationUtils.loadAnimation(getSafeActivity(),
                R.anim.alpha_car_count_hide);
        carCountTb.startAnimation(carCountTopToBottom);
        carCountTopToBottom.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The badge becomes visible and gets its text as the show animation starts.
                carCountTb.setVisibility(View.VISIBLE);
                carCountTb.setText(TextUtils.isEmpty(carCountModel.text) ? getResource()
                        .getString(R.string.find_new_car_count, carCountModel.count)
                        : carCountModel.text);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the show animation, the badge waits 2000 ms, plays the hide animation, and
                // becomes GONE when that ends.
                ThreadManager.postDelayed(() -> {
                    carCountTb.startAnimation(carCountBottomToTop);
                    carCountBottomToTop.setAnimationListener(
                            new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    carCountTb.setVisibility(View.GONE);
                                }
                            });
                }, COUNT_ANIMATION_SHOW_DELAY);
            }

        });
    }

    private void showFloatWindowAd(BannerService.AdModel model) {
        // Null ads are ignored. A shown ad gets its data, becomes visible and is tracked.
        if (model != null) {
            mFragmentBuyBinding.floatAdView.setData(model);
            mFragmentBuyBinding.floatAdView.setVisibility(View.VISIBLE);
            new AdShowTrack(this, PageType.LIST).setEventId(model.ge).asyncCommit();
        }
    }

    private void showSearchSuggestionData() {
        // After a 300 ms delay the hot keyword at the stored index is read, and the hint is
        // updated through runOnUiThread, falling back to the default text. An index outside the
        // list throws, is caught, and leaves the hint unchanged.
        if (mSearchTitleBarLayoutBinding == null) {
            return;
        }
        ThreadManager.executeDelayed(() -> {
            List<SearchSuggestionModel.HotKeyWordTag> tagList = TagPreferenceHelper.getHotKeyWordTags(getContext());
            if (!Utils.isListEmpty(tagList)) {
                try {
                    final int localSearchIndex = TagPreferenceHelper.getSearchShowIndex(getContext());
                    final SearchSuggestionModel.HotKeyWordTag hotKeyWordTag = tagList.get(localSearchIndex);
                    ThreadManager.runOnUiThread(() -> {
                        if (hotKeyWordTag != null && !TextUtils.isEmpty(hotKeyWordTag.mDisplayName)) {
                            if (DLog.isDebug) {
                                DLog.info(TAG, "The localSearchIndex : " + localSearchIndex
                                        + ", showText : " + hotKeyWordTag.mDisplayName
                                        + ", mFieldName : " + hotKeyWordTag.mFieldName
                                        + ", mFilterValue : " + hotKeyWordTag.mFilterValue
                                        + ", mIntentionOptions : " + hotKeyWordTag.mIntentionOptions);
                            }
                            mSearchTitleBarLayoutBinding.hintText.setText(hotKeyWordTag.mDisplayName);
                        } else {
                            mSearchTitleBarLayoutBinding.hintText.setText(R.string.default_search_text);
                        }
                    });
                } catch (Exception e) {
                    if (DLog.isDebug) {
                        DLog.warn(TAG, "showSearchSuggestionData exception : " + e.getMessage());
                    }
                }
            } else {
                ThreadManager.runOnUiThread(() -> mSearchTitleBarLayoutBinding.hintText.setText(R.string.default_search_text));
            }
        }, 300);
    }

    @Override
    public void subLiveItemClick() {
        // Logged-in users subscribe to the live ad with any non-empty brand and series ids. Others
        // log in with the live-subscribe source, and handleLogin repeats the request.
        if (UserHelper.getInstance().isLoggedIn()) {
            Map<String, String> params = new HashMap<>();
            BannerService.AdModel adModel = mSellInsuranceModel.thirdAd.get();
            if (adModel != null) {
                if (!TextUtils.isEmpty(adModel.mBrandId)) {
                    params.put("brandId", "" + adModel.mBrandId);
                }
                if (!TextUtils.isEmpty(adModel.mSeriesId)) {
                    params.put("seriesId", "" + mSellInsuranceModel.thirdAd.get().mSeriesId);
                }
            }
            mNativeBuyViewModel.requestLiveSubscribe(params);
        } else {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.LOGIN_FROM_LIVE_SUBSCRIBE);
        }

        // The live ad click is tracked whether or not login was needed, but only when the ad has a
        // non-empty ge value.
        if (mSellInsuranceModel != null && mSellInsuranceModel.thirdAd.get() != null
                && !TextUtils.isEmpty(mSellInsuranceModel.thirdAd.get().ge)) {
            new CommonClickTrack(PageType.LIST, NativeBuyFragment.class)
                    .putParams("minor", mNativeBuyViewModel.getMinor())
                    .putParams("tag", mNativeBuyViewModel.getLabelTag())
                    .setEventId(mSellInsuranceModel.thirdAd.get().ge)
                    .asyncCommit();
        }
    }

    private void handleListEventBrowse() {
        // Created lazily because initView creates these only when the experiment was on during
        // view creation.
        if (mAtomicListBrowseCount == null) {
            mAtomicListBrowseCount = new AtomicInteger(0);
        }
        if (mArrayAlreadyShowBrowsePop == null) {
            mArrayAlreadyShowBrowsePop = new boolean[4];
        }

        ThreadManager.post(() -> {
            // Reads the stored count, publishes it for the pop observer, and rounds it down to its
            // bucket. Example: 27 becomes 20 with index 2. A request is made only when that bucket
            // has not been marked.
            int browseCount = SharePreferenceManager.getInstance(getApplication()).getInt("key_browse_count", 0);
            mAtomicListBrowseCount.set(browseCount);

            DLog.debug(TAG, "handleListEventBrowse, browse count : " + browseCount);
            int index = 0;
            if (browseCount / 10 >= 3) {
                browseCount = 30;
                index = 3;
            } else if (browseCount / 10 >= 2) {
                browseCount = 20;
                index = 2;
            } else if (browseCount / 10 >= 1) {
                browseCount = 10;
                index = 1;
            }

            if (index > 0 && !mArrayAlreadyShowBrowsePop[index]) {
                mNativeBuyViewModel.requestListEventBrowse(browseCount);
                DLog.info(TAG, "Start getListEventBrowse, browse count : " + browseCount);
            }
        });
    }

    private void showRecommendPopView(ListRecommendPopModel model) {
        // Shown only with both a title and a URL. The pop slides in from the right and is tracked
        // as seen.
        if (model != null && !TextUtils.isEmpty(model.mTitle)
                && !TextUtils.isEmpty(model.mUrl)) {
            mListEventBrowsePopBinding.setPopModel(model);
            Animation translation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.view_from_right_to_left);
            translation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Auto-close is scheduled 10 × 1000 = 10,000 ms after the entry animation
                    // ends, not after it starts.
                    ThreadManager.postDelayed(runnableCloseRecommendPopView, 10 * 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            mFragmentBuyBinding.layoutRecommendPop.getRoot().startAnimation(translation);
            mFragmentBuyBinding.layoutRecommendPop.getRoot().setVisibility(View.VISIBLE);

            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.LIST, getSafeActivity().getClass())
                    .setEventId("901577071565")
                    .putParams("Popup_style", model.mTrackerInfo != null ? model.mTrackerInfo.mPopStyle : "")
                    .putParams("clue_id", model.mTrackerInfo != null ? model.mTrackerInfo.mPopClueId : model.mClueId)
                    .asyncCommit();
        }
    }


    private void closeRecommendPopViewWithAnimation() {
        // Cancels the pending auto-close first, so a manual close and the timer cannot both
        // animate.
        ThreadManager.getMainHandler().removeCallbacks(runnableCloseRecommendPopView);

        Animation exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_from_left_to_right);
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the view and clearing the model at the end means later clicks on the pop
                // send no track.
                mFragmentBuyBinding.layoutRecommendPop.getRoot().setVisibility(View.GONE);
                mListRecommendPopModel = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        mFragmentBuyBinding.layoutRecommendPop.getRoot().startAnimation(exitAnim);
    }
}
