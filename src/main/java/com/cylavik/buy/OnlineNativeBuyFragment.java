/*
 * Runs a native car-listing screen. It builds a RecyclerView whose header views hold the search
 * bar, filter bar, marketing tags and sort bar, and fills it from a NativeBuyViewModel scoped to
 * the activity. While the list scrolls, it moves those header controls into a pinned top group and
 * back. Filter, sort, tag and search input go into the view model, whose observers push results
 * back into the adapter, the header models and the loading, content or error state. EventBus
 * events handle city changes, login and logout, collection updates and option loading; a collect,
 * subscribe or appointment waiting on login is kept in fields and replayed afterwards. Item
 * exposure times are kept in two concurrent maps and sent in batches on a tracking thread.
 */
package com.cylavik.buy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.event.BatchCollectionEvent;
import com.oblalor.android.data.event.CityListEvent;
import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.HolidayDataEvent;
import com.oblalor.android.data.event.NewGuideEvent;
import com.oblalor.android.data.event.OptionResultEvent;
import com.oblalor.android.data.event.home.RefreshListPageEvent;
import com.oblalor.android.data.event.im.UserKickoutEvent;
import com.oblalor.android.data.event.user.SubscribeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.haoche_c.databinding.LayoutSearchMirrorBinding;
import com.oblalor.android.haoche_c.ui.FilterActivity;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.viewmodel.CollectViewModel;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.popupwindow.event.PopWindowEvent;
import com.oblalor.android.haoche_c.ui.search.SearchUtils;
import com.oblalor.android.haoche_c.ui.subscribe.viewmodel.AddSubscribeViewModel;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.detail.PreLoadCarDetailsModel;
import com.oblalor.android.network.model.list.BuyCarAdGroupModel;
import com.oblalor.android.network.model.list.ListRecommendPopModel;
import com.oblalor.android.network.model.options.LicenseRoadHaulOptionModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.ListMarketOptionService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.service.eventbus.CommonEvent;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.statistic.track.common.SearchFilterParamsInstance;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.list_page.CarExposureNearListShowTrack;
import com.oblalor.android.statistic.track.list_page.CarListClickTrack;
import com.oblalor.android.statistic.track.list_page.CarMtiExposureNearListShowTrack;
import com.oblalor.android.statistic.track.list_page.CollectListClickTrack;
import com.oblalor.android.statistic.track.list_page.FavoriteClickTrack;
import com.oblalor.android.statistic.track.list_page.FavoriteShowTrack;
import com.oblalor.android.statistic.track.list_page.ListBrandClickTrack;
import com.oblalor.android.statistic.track.list_page.ListCityClickTrack;
import com.oblalor.android.statistic.track.list_page.ListFilterClickTrack;
import com.oblalor.android.statistic.track.list_page.ListPageOneKeySubTrack;
import com.oblalor.android.statistic.track.list_page.ListSortClickTrack;
import com.oblalor.android.statistic.track.list_page.NewFavoriteClickTrack;
import com.oblalor.android.statistic.track.list_page.NewFavoriteShowTrack;
import com.oblalor.android.statistic.track.list_page.RefreshMoreTrack;
import com.oblalor.android.statistic.track.list_page.SearchBarClickTrack;
import com.oblalor.android.utils.ActivityHelper;
import com.oblalor.android.utils.BrowserBackHelper;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ScreenListenerUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.utils.model.BrowserBackModel;
import com.oblalor.android.view.IOnLableRemove;
import com.oblalor.android.view.LableLayout;
import com.oblalor.android.view.SearchSeriesCardView;
import com.oblalor.android.view.SelectCityTipsDialog;
import com.cylavik.buy.databinding.LayoutListEventBrowsePopBinding;
import com.cylavik.buy.databinding.LayoutSearchResultBinding;
import com.cylavik.buy.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.cylavik.buy.databinding.OnlineFragmentBuyHeaderBinding;
import com.cylavik.buy.databinding.OnlineFragmentBuyNewBinding;
import com.cylavik.buy.filter.SearchTitleBarModel;
import com.cylavik.buy.list.adapter.BuyCarListAdapter;
import com.cylavik.buy.list.adapter.BuyCarListDealCarViewType;
import com.cylavik.buy.list.adapter.BuyCarListItemViewType;
import com.cylavik.buy.list.adapter.BuyCarListLiveAdItemViewType;
import com.cylavik.buy.list.adapter.BuyCarListMiddleAdItemViewType;
import com.cylavik.buy.list.adapter.BuyCarListTopAdItemViewType;
import com.cylavik.buy.list.adapter.BuyNewCarListItemViewType;
import com.cylavik.buy.list.listener.OnCarListItemClickListener;
import com.cylavik.buy.list.listener.OnLiveAdAppointmentClickListener;
import com.cylavik.buy.model.CarAdapterListModel;
import com.cylavik.buy.model.CarCountModel;
import com.cylavik.buy.model.PlateCityPopupGuide;
import com.cylavik.buy.track.CarExposureListShowTrack;
import com.cylavik.buy.track.CarMtiExposureListShowTrack;
import com.cylavik.buy.view.BuyCarListLiveAdView;
import com.cylavik.buy.view.OnlineCarListFilterView;
import com.cylavik.buy.view.OnlineCarListMarketFilterView;
import com.cylavik.buy.view.OnlineCarListOrderView;
import com.cylavik.buy.viewmodel.NativeBuyViewModel;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 原生买车列表页
 */
public class OnlineNativeBuyFragment extends BaseUiFragment
        implements View.OnClickListener, Pop.onTabClickedListener,
        ListMarketOptionService.ListMarketOptionResultListener, ScreenListenerUtil.ScreenStateListener,
        ViewExposureUtils.ViewExposureListener, IOnLableRemove, SelectCityTipsDialog.OnSelectCityListener,
        OnCarListItemClickListener, OnLiveAdAppointmentClickListener {


    private static final String TAG = OnlineNativeBuyFragment.class.getSimpleName();
    private NativeBuyViewModel mViewModel;
    private AddSubscribeViewModel mAddSubscribeViewModel;
    private HeaderAndFooterAdapter mHeaderAndFooterAdapter;
    private BuyCarListAdapter mAdapter;
    private ScreenListenerUtil mScreenListenerManager;
    private LayoutSearchResultBinding mSearchResultBinding;
    private LayoutListEventBrowsePopBinding mRecommendPopBinding;
    /**
     * Bound to the title bar in initRecyclerView. readArguments sets its expanded flag from the
     * back-button argument before any view exists.
     */
    private final SearchTitleBarModel mSearchTitleBarModel = new SearchTitleBarModel();
    private OnlineCarListFilterView mFilterView;
    private OnlineCarListMarketFilterView mMarketFilterView;
    public PopupWindowManager popupWindowManager;
    private OnlineCarListOrderView mOrderView;
    public CollectViewModel mCollectViewModel;
    private OnlineFragmentBuyHeaderBinding headerBinding;
    public OnlineFragmentBuyNewBinding binding;
    private OnlineBuycarPageSearchTitleBarLayoutBinding titleBarBinding; //标题栏
    private LayoutSearchMirrorBinding searchMirrorBinding; //搜索栏
    private View noMoreView;//没有更多数据时的view
    /**
     * Read from the "key_show_back" argument. When true, the city guide is suppressed, no
     * recommended marketing tag or recommend pop is shown, and opened cars with carType 0 are not
     * recorded in the browse cache.
     */
    private boolean showBackButton;
    /**
     * Set by the recommend-pop observer and cleared when the hide animation ends. The pop click
     * handlers in onSafeClick only track and open a page while it is non-null.
     */
    private ListRecommendPopModel mRecommendPopModel;
    /**
     * labelOptions mirrors the latest filter params pushed by observeParams. Both the
     * selected-state flags and submitSubscription read from it, so it must be refilled on every
     * params change.
     */
    private final OrderObservableModel orderObservableModel = new OrderObservableModel();
    /**
     * Set when a key_transfer event asks for the brand popup. The OptionResultEvent handler reads
     * it to show the brand popup once options arrive, then resets it.
     */
    public boolean brandPopPending = false;
    /**
     * Shared with the filter view, market filter view, popups and view model. It holds the sort
     * text, the selected flags for each filter button, the marketing tags with per-value states,
     * and the recommended tag.
     */
    private final FilterBarObservableModel filterObservableModel = new FilterBarObservableModel();
    /**
     * -1 means no filter action is pending. The other codes follow the mapping documented on
     * dispatchFilterType, and onOptionsReady dispatches whatever value is stored.
     */
    private int pendingFilterType = -1;
    /**
     * Set in onLazyLoad. When the fragment is later hidden it turns off the browser-back helper.
     */
    private boolean backFromBrowser;
    private String browserBackUrl;
    /**
     * Guards hideRecommendPop so the slide-out animation starts only once. It stays true after
     * hiding until showRecommendPop resets it.
     */
    private boolean mRecommendPopHiding;
    /**
     * Last live ad whose appointment was clicked. The login replay and the appointment and logout
     * handlers all use it to find which adapter item and live ad views to update.
     */
    private BannerService.AdModel appointmentAdModel;
    /**
     * Created two seconds after the content view is built. Every use first checks it for null, so
     * earlier scroll, visibility or city events simply skip it.
     */
    private PlateCityPopupGuide mCityPopup;
    /**
     * Ensure the tti_page_loaded and tti_page_beseen monitor events are each sent once per
     * fragment instance.
     */
    private boolean mIsTtiCreated;
    private boolean mIsTtiBeseen;
    /**
     * Total count from the last CarCountModel. It is reported as car_num in the click, collect and
     * exposure tracks.
     */
    private int carCount;
    /**
     * Taken from the loaded page's cursor. It is sent as recommend_id or recommendId with most
     * list tracks.
     */
    private String recommendId;
    /**
     * Extra tracking params from the last loaded page. They are merged into car click and exposure
     * tracks through putAllParams.
     */
    private Map<String, String> extraParams;
    private BuyCarListItemViewType mItemType;
    /**
     * Created in createContentView. It inserts ads into the car list, renders header ads into
     * marketLayout, and maps adapter positions back to car positions for tracking.
     */
    private BuyListAdsDispatcher mAdsDispatcher;

    private BuyCarListLiveAdItemViewType mLiveAdItemType;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        // Registration happens here rather than in createContentView, so EventBus events can
        // arrive before the views exist. Handlers that touch mAdapter or bindings rely on the
        // content view having been built by then.
        super.safeCreate(savedInstanceState);
        // Every @Subscribe handler in this class runs on the main thread. safeDestroy unregisters,
        // so handlers never run after destruction.
        EventBusService.getInstance().register(this);
        // Must run before createContentView, because the title bar and filter models read the
        // back-button state when they are bound.
        readArguments();
        mScreenListenerManager = new ScreenListenerUtil(getCurrentActivity());
        mScreenListenerManager.startListening(this);
        // Exposure of the watched avatar view calls back onExposure, which sends the top-banner
        // beseen track.
        mViewExposureUtils.setExposureListener(this);
        // Paired with the unregister call in safeDestroy. onDetailClicked and checkAndShowDialog
        // are called on the same singleton later.
        BuyListAuthService.getInstance().register();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First of three TTI monitor stages sent under the same event id. The others are
        // tti_page_loaded, sent on the first successful filter state, and tti_page_beseen, sent on
        // the first visible tab switch. Each carries the current time in milliseconds as a string.
        new CommonMonitorTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setEventId("2200000000066153")
                .putParams("tti_page_create", "" + System.currentTimeMillis())
                .putParams("tti", "tti_page_create")
                .asyncCommit();
        // Inflated with attachToRoot false; the framework attaches the returned root view.
        binding = (OnlineFragmentBuyNewBinding) DataBindingUtil.inflate(inflater,
                R.layout.online_fragment_buy_new,
                container,
                false);
        binding.setClickListener(this);
        // Loads the market options. When they are ready the service calls onListMarketResult,
        // which resets the marketing tag state.
        ListMarketOptionService.getInstance().loadOptions(this);
        // Without an activity nothing below runs. mViewModel, the adapter and the header bindings
        // then stay null, which is why several public methods check mViewModel first.
        if (getActivity() != null) {
            // Scoped to the activity, so every fragment in the same activity gets the same
            // instance. attachFragment hands it this fragment and the root view.
            mViewModel = ViewModelProviders.of(getActivity()).get(NativeBuyViewModel.class);
            mViewModel.attachFragment(this, binding.getRoot());
            mCollectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
            mCollectViewModel.setPageSource(UserService.LoginSourceConfig.LIST_COLLECT);
            mAddSubscribeViewModel = ViewModelProviders.of(getActivity()).get(AddSubscribeViewModel.class);
            // Collect and uncollect results are observed with the current activity and this
            // fragment as hosts. onCollectClick only starts the toggle.
            mCollectViewModel.bindAddCollectResult(getCurrentActivity(), this);
            mCollectViewModel.bindRemoveCollectResult(getCurrentActivity(), this);
            // Must run before the ads dispatcher and the delayed city guide, because
            // headerBinding, titleBarBinding and searchMirrorBinding are all created inside it.
            initRecyclerView();
            popupWindowManager = new PopupWindowManager(inflater, OnlineNativeBuyFragment.this);
            popupWindowManager.setTabClickedListener(this);
            // Delayed by 2000 ms, so mCityPopup stays null for the first two seconds and callers
            // must tolerate that.
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initPlateCityGuide();
                }
            }, 2000);
            binding.backToBrowserBtn.setOnClickListener(this);
            mAdsDispatcher = new BuyListAdsDispatcher(this);
            // Header ads are rendered into the header's marketLayout. onCarListLoaded later asks
            // the dispatcher to merge feed ads into the car list.
            mAdsDispatcher.initRenders(headerBinding.marketLayout);

            mAdsDispatcher.setLiveAdAppointmentClickListener(this);
            // Filters are reset before the observers are attached, so the first params and list
            // updates come from the reset state.
            resetFilters();
            observeViewModels();
            // inject() can return null here. The dispatcher is only handed over when it exists,
            // but later code calls inject().qpres without a check.
            if (mViewModel.inject() != null) {
                mViewModel.inject().setAdsDispatcher(mAdsDispatcher);
            }
        }
        return binding.getRoot();
    }


    /**
     * Anchors the guide to the title bar's filter layout and shows it in containerTitleGuide. It
     * is suppressed when the page shows a back button, so it does not appear in the secondary list
     * screen.
     */
    private void initPlateCityGuide() {
        mCityPopup = new PlateCityPopupGuide(OnlineNativeBuyFragment.this, headerBinding.titleBarBinding.filterLayout, binding.containerTitleGuide);
        mCityPopup.start();
        mCityPopup.setSuppressed(isShowBackButton());
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        if (getCurrentActivity() != null) {
            // Records the window's visible frame into decorRect once the view exists. It only runs
            // when an activity is attached.
            getCurrentActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(decorRect);
        }

        // The root layout stays invisible behind the loading view until observeFilterState reports
        // a result. The list is then loaded through reloadCarList.
        showLoadingState();
        //initList
        reloadCarList();
        // Default hint. It is replaced later by the hot keyword from updateSearchSuggestion, or
        // reset by the key_default_search_text event.
        searchMirrorBinding.hintText.setText(R.string.default_search_text);

        binding.bubbleListView.bindFragment(OnlineNativeBuyFragment.this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses any filter popup so one placed against the old layout does not stay on screen
        // after a configuration change.
        if (popupWindowManager != null) {
            popupWindowManager.dismissPopup();
        }
    }


    //读取页面参数
    private void readArguments() {
        // Without arguments the back-button state stays false and both observable flags keep their
        // defaults.
        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean("key_show_back", false);
            mSearchTitleBarModel.expanded.set(isShowBackButton()); //是否显示后退键
            filterObservableModel.showBack.set(isShowBackButton()); //用于其余筛选项的显示状态
        }
    }


    /**
     * Builds the list, its header and footer views and their bindings, and the scroll listeners.
     * It also creates headerBinding, titleBarBinding, searchMirrorBinding and
     * mRecommendPopBinding, which most other methods use.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getCurrentActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // After each adapter refresh it waits 300 ms, so the new rows have been laid out before
        // the visible cars are read for detail preloading.
        mAdapter = new BuyCarListAdapter(getCurrentActivity(), new BuyCarListAdapter.OnRefreshFinish() {
            @Override
            public void onRefreshFinish() {
                ThreadManager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cacheVisibleCars();
                    }
                }, 300);
            }
        });
        // Each row kind gets its own view type. The car item type and the new-car type call back
        // into this fragment, and the live ad type reports appointment clicks here too.
        mItemType = new BuyCarListItemViewType(OnlineNativeBuyFragment.this);
        mAdapter.addItemViewType(mItemType);
        // Uses the parent fragment cast to ExpandFragment. This assumes the fragment is nested
        // inside such a parent.
        mLiveAdItemType = new BuyCarListLiveAdItemViewType((ExpandFragment) getParentFragment());
        mLiveAdItemType.setAppointmentListener(this);
        mAdapter.addItemViewType(mLiveAdItemType);
        mAdapter.addItemViewType(new BuyCarListTopAdItemViewType());
        mAdapter.addItemViewType(new BuyCarListMiddleAdItemViewType());
        mAdapter.addItemViewType(new BuyNewCarListItemViewType(OnlineNativeBuyFragment.this));
        mAdapter.addItemViewType(new BuyCarListDealCarViewType());
        // The wrapper adds two headers and one footer in front of and behind the adapter's rows.
        // This is why adapter positions are shifted by getHeaderCount everywhere.
        mHeaderAndFooterAdapter = new HeaderAndFooterAdapter(mAdapter);
        binding.recyclerView.setAdapter(mHeaderAndFooterAdapter);
        // Pull-to-refresh resets the car list in the view model. Load-more goes through
        // onLoadMoreData.
        binding.recycleRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefreshData(refreshLayout));

        binding.recycleRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> onLoadMoreData(refreshLayout));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All work here runs only when scrolling settles: detail preloading for visible
                // cars, ad beseen tracks and the avatar exposure check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    cacheVisibleCars();

                    // Any exception skips the rest of the ad and avatar tracking for this idle
                    // event, but leaves scrolling unaffected.
                    try {
                        // Only the first attached child is checked. The fixed-top ad row counts as
                        // seen when its ll_ad_fixtop layout is visible and has children.
                        View view = binding.recyclerView.getChildAt(0);
                        LinearLayout adFixtopLayout;
                        if (view != null) {
                            adFixtopLayout = view.findViewById(R.id.ll_ad_fixtop);
                            if (adFixtopLayout != null && ViewExposureUtils.isViewVisible(adFixtopLayout) && adFixtopLayout.getChildCount() > 0
                                    && mAdsDispatcher != null) {
                                // Sends a beseen track for every header ad held by the dispatcher,
                                // with its own tracker JSON, and then an extra ceiling-show track
                                // keyed by ad id.
                                for (BuyCarAdGroupModel.AdModelWithExtra ad : mAdsDispatcher.getHeaderAds()) {
                                    if (ad != null && ad.adModel != null) {
                                        AdBeSeenTrack tracker = new AdBeSeenTrack(PageType.LIST, OnlineNativeBuyFragment.class);
                                        tracker.addJsonParams(ad.adModel.mAdTracker)
                                                .setParentMtiByKey("native_buy_list")
                                                .setEventId(ad.adModel.ge)
                                                .putParams("mti", "c2c.android.12.list.feed-banner.0")
                                                .putParams("type", "ads")
                                                .putParams("item_id", ad.adModel.id)
                                                .putParams("title", ad.adModel.title)
                                                .asyncCommit();
                                        MtiTrackCarExchangeConfig.bindTrack("list top banner,ad beseen track :", tracker);
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("ad_id", ad.adModel.id);
                                        new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "ceiling", "show", ""))
                                                .putParams("anls_info", params.toString())
                                                .asyncCommit();
                                    }
                                }
                            }
                        }
                        int headerCount = mHeaderAndFooterAdapter.getHeaderCount();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                        // Converts wrapper positions to adapter positions. With 2 headers, first
                        // completely visible 3 and last visible 7, ads are looked up for car range
                        // 1 to 5.
                        int adjustFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition() - headerCount;
                        int adjustLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() - headerCount;
                        if (mAdsDispatcher != null) {
                            List<BannerService.AdModel> adModelList = mAdsDispatcher.getAdsInRange(adjustFirstVisibleItemPosition, adjustLastVisibleItemPosition);
                            if (!EmptyUtil.isEmpty(adModelList)) {
                                for (BannerService.AdModel ad : adModelList) {
                                    if (ad != null) {
                                        new AdBeSeenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                                                .addJsonParams(ad.mAdTracker) //更新埋点
                                                .setParentMtiByKey("native_buy_list")
                                                .setEventId(ad.ge).asyncCommit();
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("ad_id", ad.id);
                                        new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "banner", "" + ad.mPosition))
                                                .putParams("anls_info", params.toString())
                                                .asyncCommit();
                                    }
                                }
                            }
                        }

                        // Re-checks the avatar view on each idle state, so its exposure can fire
                        // after the header scrolls back in.
                        mViewExposureUtils.checkExposure(headerBinding.titleBarBinding.avatarView);
                    } catch (Exception ignore) {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each of the three header controls (filter bar, market tags, sort bar) is moved
                // into topHeaderGroup when its slot leaves the top, and put back when the slot
                // returns. Flags record where each view currently lives, so each move happens once
                // per direction.
                try {//筛选条件
                    int[] location = new int[2];
                    headerBinding.headerCard.getLocationOnScreen(location);
                    // location[1] <= 0 means the header card's top has reached or passed the top
                    // of the screen.
                    if (location[1] <= 0) {
                        // Detaches only while scrolling down (dy > 0), and restores only while
                        // scrolling up. Small jitter in the other direction cannot flip the state.
                        if (filterBarAttached && dy > 0) {
                            filterBarAttached = false;
                            //独立筛选项上移
                            int headerHeight = headerBinding.headerCard.getHeight();
                            // The card is emptied but keeps its measured height, so the rows below
                            // do not jump up when the filter view leaves it.
                            headerBinding.headerCard.removeAllViews();
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.headerCard.getLayoutParams();
                            layoutParams.height = headerHeight;
                            headerBinding.headerCard.setLayoutParams(layoutParams);
                            binding.topHeaderGroup.addView(mFilterView);
                        }
                    } else {
                        if (!filterBarAttached && dy < 0) {
                            filterBarAttached = true;

                            binding.topHeaderGroup.removeView(mFilterView);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.headerCard.getLayoutParams();
                            // Back to WRAP_CONTENT once the filter view returns, so the card sizes
                            // to its content again.
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            headerBinding.headerCard.setLayoutParams(layoutParams);
                            headerBinding.headerCard.addView(mFilterView);
                        }
                    }


                    //筛选标签
                    int[] location2 = new int[2];
                    headerBinding.filterLayout.getLocationOnScreen(location2);
                    int[] location3 = new int[2];
                    binding.topHeaderGroup.getLocationOnScreen(location3);
                    // Offset of the tag row relative to the pinned group, plus 10dp of slack. For
                    // example, with the row 20px above the group and dip2px(10) at 30px, locationY
                    // is 10, so the tags are not pinned yet.
                    int locationY = location2[1] - location3[1] + DisplayUtil.dip2px(10);
                    if (locationY <= 0 && marketViewAttached && dy > 0) {
                        marketViewAttached = false;
                        //独立筛选项上移
                        int headerHeight = headerBinding.filterLayout.getHeight();
                        headerBinding.filterLayout.removeAllViews();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.filterLayout.getLayoutParams();
                        layoutParams.height = headerHeight;
                        headerBinding.filterLayout.setLayoutParams(layoutParams);
                        // The pinned tag row starts hidden. It only appears on a later upward
                        // scroll.
                        mMarketFilterView.setVisibility(View.GONE);
                        binding.topHeaderGroup.addView(mMarketFilterView);
                    } else if (location2[1] > 0 && !marketViewAttached && dy < 0) {
                        marketViewAttached = true;
                        binding.topHeaderGroup.removeView(mMarketFilterView);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.filterLayout.getLayoutParams();
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        headerBinding.filterLayout.setLayoutParams(layoutParams);
                        headerBinding.filterLayout.addView(mMarketFilterView);
                        mMarketFilterView.setVisibility(View.VISIBLE);
                        // Back in the header, the marketing filter part is shown only when a
                        // recommended tag exists.
                        mMarketFilterView.setLayoutCarMarketingFilterShow(filterObservableModel.recommendTag == null ? View.GONE : View.VISIBLE);
                    }
                    // While the tag row is pinned as the second child of topHeaderGroup, scrolling
                    // up reveals it without its marketing filter part, and scrolling down by more
                    // than 5px hides it again.
                    if (mMarketFilterView.getVisibility() == View.GONE && dy < 0) {
                        if (binding.topHeaderGroup.getChildCount() >= 2 && binding.topHeaderGroup.getChildAt(1) instanceof OnlineCarListMarketFilterView) {
                            mMarketFilterView.setLayoutCarMarketingFilterShow(View.GONE);
                            mMarketFilterView.setVisibility(View.VISIBLE);
                        }
                    } else if (mMarketFilterView.getVisibility() == View.VISIBLE && dy > 5) {
                        if (binding.topHeaderGroup.getChildCount() >= 2 && binding.topHeaderGroup.getChildAt(1) instanceof OnlineCarListMarketFilterView) {
                            mMarketFilterView.setVisibility(View.GONE);
                        }
                    }

                    int[] location4 = new int[2];
                    headerBinding.bottomLayout.getLocationOnScreen(location4);
                    int[] location5 = new int[2];
                    binding.topHeaderGroup.getLocationOnScreen(location5);
                    // Offset of the sort bar's slot relative to the pinned group. Negative means
                    // the slot has moved above the group.
                    int orderViewOffset = location4[1] - location5[1];

                    // The 10dp margin is applied in opposite directions, which gives a dead band.
                    // On a screen where dip2px(10) is 30px, the sort bar is pinned at offset -30
                    // or less and restored at offset above 30. Offsets from -29 to 30 keep the
                    // current state.
                    if (orderViewOffset + DisplayUtil.dip2px(10) <= 0 && orderViewAttached && dy > 0) {
                        orderViewAttached = false;
                        //独立筛选项上移
                        int headerHeight = headerBinding.bottomLayout.getHeight();
                        headerBinding.bottomLayout.removeView(mOrderView);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.bottomLayout.getLayoutParams();
                        layoutParams.height = headerHeight;
                        headerBinding.bottomLayout.setLayoutParams(layoutParams);
                        binding.topHeaderGroup.addView(mOrderView);
                    } else if (orderViewOffset - DisplayUtil.dip2px(10) > 0 && !orderViewAttached && dy < 0) {
                        orderViewAttached = true;
                        binding.topHeaderGroup.removeView(mOrderView);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.bottomLayout.getLayoutParams();
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        headerBinding.bottomLayout.setLayoutParams(layoutParams);
                        headerBinding.bottomLayout.addView(mOrderView);
                    }

                    // The title bar backdrop is visible whenever at least one control is pinned in
                    // topHeaderGroup.
                    boolean isAdd = binding.topHeaderGroup.getChildCount() > 0;
                    binding.superTitleBar.setVisibility(isAdd ? View.VISIBLE : View.GONE);

                    // Any scroll larger than 5px in either direction closes the city guide if it
                    // is showing.
                    if (dy > 5 || dy < -5) {
                        if (mCityPopup != null) {
                            if (binding.containerTitleGuide.getVisibility() == View.VISIBLE) {
                                mCityPopup.dismiss();
                            }
                        }
                    }

                } catch (Exception ignore) {
                }
                // Called on every scroll event, outside the try block, so exposure start and end
                // times follow the list closely.
                trackVisibleExposure();
                // The sort tip is shown until the first downward scroll. The preference flag then
                // records that it has been seen.
                if (orderObservableModel.showOrderTips.get()) {
                    if (dy > 0) {
                        orderObservableModel.showOrderTips.set(false);
                        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean2("sp_key_list_order_tips", true);

                    }
                }
            }
        });
        // Drawable alpha is 0 to 255, so 230 leaves the count bubble about 90 percent opaque.
        binding.carCountText.getBackground().setAlpha(230);

        // The first header holds the title bar, filter view, marketing tags, header ads and sort
        // bar. Its binding is the source of headerBinding.
        View header = LayoutInflater.from(getCurrentActivity())
                .inflate(R.layout.online_fragment_buy_header, binding.recyclerView, false);
        headerBinding = (OnlineFragmentBuyHeaderBinding) DataBindingUtil.bind(header);
        mMarketFilterView = headerBinding.marketFilter;
        mMarketFilterView.setOnListener(new OnlineCarListMarketFilterView.NavigationTabClickListener() {


            @Override
            public void onTagSelected(ObservableField<NewMarketingTagModel.NewMarketingTagValue> field) {
                toggleFastSelect(field);
            }

            @Override
            public void onMarketFilterClick() {
                togglePromotionTag();
            }
        });
        mMarketFilterView.setData(filterObservableModel); //设置市场标签过滤状态

        // Added as the first header. The search result layout follows as the second, and together
        // they make up the header count used in position maths.
        mHeaderAndFooterAdapter.addHeaderView(header);

        // The title bar is rebound to its own binding class, so it can take the title model and
        // this fragment for data-bound click handlers.
        titleBarBinding = (OnlineBuycarPageSearchTitleBarLayoutBinding) DataBindingUtil.bind(headerBinding.titleBarBinding.getRoot());
        titleBarBinding.setTitleBarModel(mSearchTitleBarModel);
        titleBarBinding.setFragment(this);

        //search mirror
        searchMirrorBinding = (LayoutSearchMirrorBinding) DataBindingUtil.bind(
                titleBarBinding.getRoot().findViewById(R.id.layout_search_mirror));
        // The search mirror is forced visible. Its three click targets route to onSafeClick, where
        // the hint and frame open the search page and the icon searches with the current hint
        // text.
        searchMirrorBinding.getRoot().setVisibility(View.VISIBLE);
        searchMirrorBinding.hintText.setOnClickListener(this);
        searchMirrorBinding.searchFrame.setOnClickListener(this);
        searchMirrorBinding.layoutSearchIcon.setOnClickListener(this);
        //推荐pop
        mRecommendPopBinding = (LayoutListEventBrowsePopBinding) DataBindingUtil.bind(
                binding.getRoot().findViewById(R.id.layout_recommend_pop_container));
        // All four pop controls share this fragment as click listener. onSafeClick tells them
        // apart by view id.
        mRecommendPopBinding.setClickListener(this);
        mRecommendPopBinding.titleText.setOnClickListener(this);
        mRecommendPopBinding.clickableLayout.setOnClickListener(this);
        mRecommendPopBinding.imageContainer.setOnClickListener(this);

        SharePreferenceManager preferenceManager = SharePreferenceManager.getInstance(getContext());
        // When the old flag is set, the stored price label is normalised once and the flag is
        // cleared in the background, so later launches skip it.
        if (preferenceManager.getBooleanWithFalseDefault("isNewFilterVersion")) {
            normalizePriceRange();   //价格格式化灰度
            ThreadManager.runInBackground(() -> disableNewFilterVersion(preferenceManager));
        }
        // Always sets the price-version flag to true on a background thread.
        ThreadManager.runInBackground(() -> enableNewPriceVersion(preferenceManager));


        //排序view
        mOrderView = headerBinding.orderView;
        // The sort bar shares orderObservableModel with observeParams. It calls back into this
        // fragment for sort, subscribe and label actions.
        mOrderView.bind(orderObservableModel, OnlineNativeBuyFragment.this);

        //正常列表和 推荐列表显示位置

        View searchResult = LayoutInflater.from(getCurrentActivity())
                .inflate(R.layout.layout_search_result, binding.recyclerView, false);
        mSearchResultBinding = (LayoutSearchResultBinding) DataBindingUtil.bind(searchResult);
        mHeaderAndFooterAdapter.addHeaderView(searchResult);


        //没有更多的view
        noMoreView = LayoutInflater.from(getCurrentActivity())
                .inflate(R.layout.no_more_data_layout, binding.recyclerView, false);
        // The footer is 40dp tall and matches the parent width. setEmptyVisible toggles it and
        // turns load-more off while it shows.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(40));
        noMoreView.setLayoutParams(param);
        mHeaderAndFooterAdapter.addFooterView(noMoreView);


        mFilterView = headerBinding.filterView;
        // The filter bar is bound to the shared filter model. Its choose button opens the advanced
        // filter screen through onFilterClick.
        mFilterView.bind(filterObservableModel, this);
        mFilterView.setListener(new OnlineCarListFilterView.OnChooseClickListener() {
            @Override
            public void onClick(View v) {
                onFilterClick();
            }
        });
        // show favorite guide
        new FavoriteShowTrack(this, PageType.LIST).setParentMtiByKey("native_buy_list").asyncCommit();
        // Both favourite show tracks are sent each time the content view is built.
        new NewFavoriteShowTrack(this, PageType.LIST).setParentMtiByKey("native_buy_list").asyncCommit();
        // Sets the collected-cars dot from the stored "car_collect" flag before the first event
        // can change it.
        updateCollectEntry();
        mSearchResultBinding.seriesCardView.setListener(model -> openSearchSeries(model));
    }

    /**
     * The refresh layout argument is unused. Finishing the refresh happens when the view model
     * emits the list or a refresh-finish signal.
     */
    private void onRefreshData(RefreshLayout refreshLayout) {
        mViewModel.resetCarList();
    }

    /**
     * Sends the load-more track with "1", then calls hasCarFilters on the view model. The next
     * page arrives through observeCarList with refresh false.
     */
    private void onLoadMoreData(RefreshLayout refreshLayout) {
        new RefreshMoreTrack(this, PageType.LIST, "1")
                .setParentMtiByKey("native_buy_list")
                .asyncCommit();
        mViewModel.hasCarFilters();
    }

    /**
     * Static, and takes the manager as an argument, so the background lambda does not capture the
     * fragment.
     */
    private static void disableNewFilterVersion(SharePreferenceManager instance) {
        instance.putBoolean2("isNewFilterVersion", false);
    }

    private static void enableNewPriceVersion(SharePreferenceManager instance) {
        instance.putBoolean2("isNewPriceVersion", true);
    }

    /**
     * Does nothing when the model or its link is missing. Otherwise it opens the link, then sends
     * one click track by event id and one by mti with the recommended tag and current filters.
     */
    private void openSearchSeries(SearchCarSeriesModel model) {
        if (model == null || TextUtils.isEmpty(model.mLinkUrl)) {
            return;
        }
        Common.getInstance().getService(OpenAPIService.class)
                .openPageWithParams(getCurrentActivity(), model.mLinkUrl, "", "");

        new CommonClickTrack(PageType.LIST, SearchSeriesCardView.class).setEventId("901577071623")
                .asyncCommit();

        HashMap<String, String> params = new HashMap<>();
        params.put("reco_tag", model != null ? model.mTagName : "");
        params.put("select_info", Options.getInstance().getMapStr());
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "audi_strategy", "clk", ""))
                .putParams("anls_info", params.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * Exposes the second header's binding, which holds the series card, the no-data layout and the
     * fixed-top ad layout.
     */
    public LayoutSearchResultBinding getSearchResultBinding() {
        return mSearchResultBinding;
    }

    //更新收藏状态
    private void updateCollectEntry() {
        // INVISIBLE rather than GONE keeps the dot's space in the title bar, so nothing shifts
        // when it toggles.
        if (SharePreferenceManager.getInstance(
                getCurrentActivity()).getBooleanWithFalseDefault("car_collect")) { //是否有收藏过的车辆
            titleBarBinding.viewCollectPoint.setVisibility(View.VISIBLE);
        } else {
            titleBarBinding.viewCollectPoint.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Remember the car and position from the last collect click, so handleLoginEvent can replay
     * the toggle after a LIST_COLLECT login.
     */
    private CarModel collectCarModel;
    private int collectCarPosition;

    //收藏按钮点击
    @Override
    public void onCollectItemClick(CarModel model, int pos) {
        if (model == null) {
            return;
        }
        // pos is a wrapper position. Subtracting the header count gives the adapter position, so
        // with 2 headers a click at 5 is reported as 3.
        onCollectClick(model, pos - mHeaderAndFooterAdapter.getHeaderCount());
    }

    //车源item点击
    @Override
    public void onItemClick(CarModel model, int pos) {
        if (model == null || mViewModel == null) {
            return;
        }
        // Same header adjustment as for collect clicks. For tracking, the dispatcher then removes
        // ads placed before the row, so the reported position counts cars only.
        int position = pos - mHeaderAndFooterAdapter.getHeaderCount();
        BuyListAdsDispatcher dispatcher = mAdsDispatcher;
        trackCarClick(dispatcher != null ? dispatcher.subtractAdOffset(position) : position, model,
                Options.getInstance().getParams(), model.isRecommend());
        GlobleConfigService.getInstance().saveLastBrowseCarId(model.clueId);
        // Only carType 0 cars are recorded in the browse cache, and only on the main list, not the
        // back-button screen.
        if (model.carType == 0 && !isShowBackButton()) {
            DetailUtil.recordBrowseCache(model.clueId);
        }
        // A carType 0 car with no URL opens the native detail page by clue id and puid. Any other
        // car opens its URL through the open API.
        if (TextUtils.isEmpty(model.mUrl) && model.carType == 0) {
            DetailUtil.startDetail(getCurrentActivity(), model.getClueId(), model.getPuid(), mViewModel.getDetailSource());
        } else {
            DetailUtil.openDetailWithOpenApi(getCurrentActivity(), model.mUrl);
        }
        BuyListAuthService.getInstance().onDetailClicked();
    }

    //收藏车辆
    private void onCollectClick(CarModel model, int position) {
        // Both guards return before anything is tracked or stored, so a null model never replaces
        // the pending login replay.
        if (mCollectViewModel == null) {
            return;
        }
        if (model == null) {
            return;
        }
        // Tracks only when the collected state is known. collect_type is "1" when mIsCollected is
        // "0" and "2" otherwise, and recommended cars leave out cpc_ad_tracking.
        if (!TextUtils.isEmpty(model.mIsCollected)) {
            new CollectListClickTrack(OnlineNativeBuyFragment.this, model.mIsCollected,
                    model.clueId).asyncCommit();

            HashMap<String, String> map = new HashMap<>();
            map.put("car_num", carCount + "");
            map.put("qpres", mViewModel.inject().qpres);
            map.put("recommend_id", recommendId);
            map.put("collect_type", ("0".equals(model.mIsCollected) ? "1" : "2"));
            map.put("car_status", model.carStatus + "");
            if (!model.isRecommend()) {
                map.put("cpc_ad_tracking", model.cpcAdTracking);
            }
            map.put("service_tracking_info", model.serviceTrackingInfo);
            map.put("select_info", Options.getInstance().getMapStr());

            String mti = model.isRecommend() ? MtiTrackCarExchangeConfig
                    .buildTrackKey("list", "recommendation", "collect", position + "") :
                    MtiTrackCarExchangeConfig
                            .buildTrackKey("list", "feed", "collect", position + "");
            new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                    .setParentMtiByKey("native_buy_list")
                    .setMti(mti)
                    .putParams("anls_info", map.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .putParams("carid", model.clueId)
                    .asyncCommit();
        }

        // Stored before toggling, because toggleCollect may send the user to login. The LoginEvent
        // handler then replays this call with the same model and position.
        collectCarModel = model;
        collectCarPosition = position;
        mCollectViewModel.toggleCollect(getCurrentActivity(), model);

    }

    //车系推荐
    private void applyOptionsFilter(HashMap<String, NValue> params) {
        // Reads the series ("minor") and tag entries from the current params. When both are
        // missing or there is no view model, the series card is cleared; otherwise the series is
        // requested with "" for a missing part. For example, params with only minor give
        // requestCarSeries(minor.value, "").
        NValue nValue = params.get("minor");
        NValue nValuePosition = params.get("tag");
        if (mViewModel == null ||
                (nValue == null && nValuePosition == null)) {
            if (mSearchResultBinding != null) {
                mSearchResultBinding.seriesCardView.setData(null);
            }
        } else {
            mViewModel.requestCarSeries(nValue == null ? "" : nValue.value,
                    nValuePosition == null ? "" : nValuePosition.value);
        }
    }


    /**
     * observe viewModel
     */
    private void observeViewModels() {
        //订阅结果
        mAddSubscribeViewModel.observeResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> resource) {
                // Status 2 takes the subscribed branch, status -1 shows the resource message.
                // Whatever the status, the notification permission dialog is requested after the
                // switch.
                int status = resource.status;
                switch (status) {
                    case 2:
                        postSubscribeEvent();
                        // The sort bar and the middle subscribe item both switch to false here.
                        // observeParams switches them back to true on the next params change.
                        mOrderView.updateSubscribeState(false);
                        updateAdapterState(false);
                        if (resource != null && resource.data != null) {
                            ToastUtil.showSuccess(resource.data.message);
                        }
                        break;
                    case -1:
                        ToastUtil.showAction(resource.message);
                        break;
                    default:
                        break;
                }
                NotifyPermissionInstance.getInstance().showPermitDialog(Common.getInstance().getCurrentActivity(), 1);
            }
        });
        //车系推荐
        mViewModel.observeCarSeries(this, new BaseObserver<Resource<Model<SearchCarSeriesModel>>>() {
            @Override
            protected void onValue(Resource<Model<SearchCarSeriesModel>> resource) {
                // Status 2 with data shows the series card and sends two beseen tracks. Any other
                // status, including intermediate ones, clears the card.
                if (2 == resource.status
                        && resource.data != null) {
                    SearchCarSeriesModel model = resource.data.data;
                    new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                            .setEventId("901577071622")
                            .asyncCommit();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("reco_tag", model != null ? model.mTagName : "");
                    map.put("select_info", Options.getInstance().getMapStr());
                    new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "audi_strategy", "", ""))
                            .putParams("anls_info", map.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .asyncCommit();
                    mSearchResultBinding.seriesCardView.setData(model);
                } else {
                    mSearchResultBinding.seriesCardView.setData(null);
                }

            }
        });

        //筛选item变化或排序结果变化 置顶
        mViewModel.observeScrollTop(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean value) {
                // An empty slot means the control was pinned by onScrolled. It is put back and the
                // flag reset before scrolling to the top, because onScrolled only restores views
                // on upward scrolls and a jump to position 0 would leave them pinned over an empty
                // slot.
                if (headerBinding.headerCard.getChildCount() == 0) { //恢复独立筛选项
                    filterBarAttached = true;
                    binding.topHeaderGroup.removeView(mFilterView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.headerCard.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    headerBinding.headerCard.setLayoutParams(layoutParams);
                    headerBinding.headerCard.addView(mFilterView);
                }
                if (headerBinding.filterLayout.getChildCount() == 0) { //恢复独立筛选项
                    marketViewAttached = true;
                    binding.topHeaderGroup.removeView(mMarketFilterView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.filterLayout.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    headerBinding.filterLayout.setLayoutParams(layoutParams);
                    mMarketFilterView.setVisibility(View.VISIBLE);
                    headerBinding.filterLayout.addView(mMarketFilterView);
                }
                if (headerBinding.bottomLayout.getChildCount() == 0) { //恢复独立筛选项
                    orderViewAttached = true;
                    binding.topHeaderGroup.removeView(mOrderView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerBinding.bottomLayout.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    headerBinding.bottomLayout.setLayoutParams(layoutParams);
                    headerBinding.bottomLayout.addView(mOrderView);
                }
                // Jumps to the first position without animation, then records a top-banner beseen
                // track.
                binding.recyclerView.scrollToPosition(0);
                trackTopBannerBeseen();
            }
        });
        //刷新占位view
        mViewModel.observeLoadMoreState(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean value) {
                // true shows the no-more footer and disables load-more; false hides it and enables
                // load-more again.
                setEmptyVisible(value.booleanValue());
            }
        });
        //刷新数量desc
        mViewModel.observeCarCount(this, new BaseObserver<CarCountModel>() {
            @Override
            protected void onValue(CarCountModel value) {
                // The count is stored even when no tip is shown. newCount is passed as the show
                // type, and a value of 2 suppresses the tip.
                carCount = value.totalCount;
                if (!mViewModel.hasNoCars()) {
                    if (NetworkUtil.isNetworkAvailable()) {
                        showRecallCount(value, value.newCount);
                    }
                }
            }
        });

        //停止刷新状态
        mViewModel.observeRefreshFinish(this, new BaseObserver() {
            @Override
            protected void onValue(Object value) {
                // Stops both refresh and load-more indicators, whichever is active.
                finishRefreshLoad();
            }
        });

        //数据加载
        mViewModel.observeCarList(this, new BaseObserver<CarAdapterListModel>() {
            @Override
            protected void onValue(CarAdapterListModel value) {
                onCarListLoaded(value);
            }
        });

        //数据请求结果
        mViewModel.observeFilterState(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean value) {
                // true reveals the list; false shows the error view, whose retry calls
                // reloadCarList.
                if (value) {
                    // tti_page_loaded is sent only on the first successful result, not on later
                    // refreshes.
                    if (!mIsTtiCreated) {
                        new CommonMonitorTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                                .setEventId("2200000000066153")
                                .putParams("tti_page_loaded", "" + System.currentTimeMillis())
                                .putParams("tti", "tti_page_loaded")
                                .asyncCommit();
                        mIsTtiCreated = true;
                    }
                    showContentState();
                } else {
                    showErrorState();
                }
            }
        });
        //预加载车源详情返回
        mViewModel.observePreLoadCarDetails(this, new BaseObserver<Resource<Model<PreLoadCarDetailsModel>>>() {
            @Override
            protected void onValue(Resource<Model<PreLoadCarDetailsModel>> resource) {
                // A missing resource or data is ignored. Status 1 is also ignored, so only final
                // results write to the cache.
                if (resource == null || resource.data == null) {
                    return;
                }
                switch (resource.status) {
                    case 1:
                        break;
                    case 2:
                        // The returned model gets the resource code and the clue-id-to-thumbnail
                        // map filled by getVisibleCarModels before it is saved.
                        PreLoadCarDetailsModel carDetailsModel = resource.data.data;
                        carDetailsModel.code = resource.code;
                        carDetailsModel.mImgUrlMap = thumbImgMap;
                        CacheDataFacade.saveModel(resource.data.data);
                        break;
                    default:
                        // Other statuses still save an empty model with the code and thumbnails,
                        // so the cache holds an entry for the request.
                        carDetailsModel = new PreLoadCarDetailsModel();
                        carDetailsModel.code = resource.code;
                        carDetailsModel.mImgUrlMap = thumbImgMap;
                        CacheDataFacade.saveModel(carDetailsModel);
                        break;
                }
            }
        });
        mViewModel.observeTitleBar(this, new BaseObserver<String>() {
            @Override
            protected void onValue(String value) {
                // When the selected city id is "-1", the title is the fixed text "未知" instead of
                // the value from the view model.
                if (TextUtils.equals("-1", CityInfoHelper.getInstance().getSelectCityId())) {
                    mSearchTitleBarModel.title.set("未知");
                } else {
                    mSearchTitleBarModel.title.set(value);
                }
            }
        });
        mViewModel.observeParams(this, new BaseObserver<HashMap<String, NValue>>() {
            @Override
            protected void onValue(HashMap<String, NValue> value) {
                // The beseen track is sent only when the sort bar is expanded and some param is
                // set.
                if (!mOrderView.isCollapsed() && value != null && value.size() > 0) {
                    new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class).setEventId("901577076209").asyncCommit();
                }
                // A new incident id is generated for each params change, and the click and beseen
                // tracks that follow carry it.
                MtiIncidentIdInstance.getInstance().generateIncidentId();
                // Replaced, not merged, so labels removed from the params also disappear from the
                // sort bar and from submitSubscription.
                orderObservableModel.labelOptions.clear();
                orderObservableModel.labelOptions.putAll(value);
                applyOptionsFilter(value);
                ListSelectOptionsModel model = OptionService.getInstance()
                        .getListSelectOptions(); //获取筛选项信息
                // Without the filter option model, the selected flags and subscribe state stay as
                // they were.
                if (model == null) {
                    return;
                }
                PriceOptionModel priceOptionModel = model.getPriceModel();
                LicenseRoadHaulOptionModel licenseRoadHaulModel = model.getLicenseRoadHaul();
                // The brand button counts as selected when either a series ("minor") or a "tag"
                // param is present.
                boolean isSelect =
                        orderObservableModel.labelOptions.containsKey("minor")
                                || orderObservableModel.labelOptions
                                .containsKey("tag");
                filterObservableModel.brandSelected.set(isSelect); //品牌筛选项状态
                // The price button counts as selected when the main price field or either the
                // initial or the monthly price range field is present. Each range is checked only
                // when it exists.
                isSelect = priceOptionModel != null && (orderObservableModel.labelOptions
                        .containsKey(priceOptionModel.mFieldName)
                        || ((priceOptionModel.mInitialPriceRange != null
                        && orderObservableModel.labelOptions
                        .containsKey(priceOptionModel.mInitialPriceRange.mFieldName))
                        || (priceOptionModel.mMonthlyPriceRange != null
                        && orderObservableModel.labelOptions
                        .containsKey(priceOptionModel.mMonthlyPriceRange.mFieldName))));

                filterObservableModel.priceSelected.set(isSelect);

                // Since && binds tighter than ||, this is licenseRoadHaulModel != null && (date
                // field || road-haul field with the auto-type test off || auto-type field with it
                // on). So the A/B switch decides which second field counts.
                isSelect = licenseRoadHaulModel != null
                        && (licenseRoadHaulModel.licenseDate != null
                        && orderObservableModel.labelOptions
                        .containsKey(licenseRoadHaulModel.licenseDate.mFieldName) ||
                        !AbTestServiceImpl.getInstance().useAutoTypeFilter() && licenseRoadHaulModel.roadHaul != null
                                &&
                                orderObservableModel.labelOptions
                                        .containsKey(licenseRoadHaulModel.roadHaul.mFieldName) ||
                        AbTestServiceImpl.getInstance().useAutoTypeFilter() && licenseRoadHaulModel.autoType != null
                                && orderObservableModel.labelOptions
                                .containsKey(licenseRoadHaulModel.autoType.mFieldName));
                filterObservableModel.licenseSelected.set(isSelect);

                HashMap<String, List<String>> advanceMap = null;
                if (OptionService.getInstance().getAdvanceOptions() != null) { //获取更多的选项
                    advanceMap = OptionService.getInstance().getAdvanceOptions().getFilterMap();
                }

                // The loop keeps setting false until a key appears in the advance map, then sets
                // true and stops. For example, {priceRange, gearbox} with gearbox in the advance
                // map ends true; an empty or null map gives false.
                if (value != null && value.size() > 0) {
                    for (String key : value.keySet()) {
                        if (advanceMap != null && advanceMap.containsKey(key)) {
                            filterObservableModel.moreSelected.set(true); //更多的选项
                            break;
                        } else {
                            filterObservableModel.moreSelected.set(false);
                        }
                    }
                } else {
                    filterObservableModel.moreSelected.set(false);
                }
                // Any params change makes subscribing possible again on the sort bar and middle
                // item. Two seconds later the subscribe text may shake.
                mOrderView.updateSubscribeState(true);
                updateAdapterState(true);
                scheduleSubscribeCheck();
            }
        });
        mViewModel.observeFilterBar(this, new BaseObserver<String>() {
            @Override
            protected void onValue(String value) {
                // The view model's filter bar string becomes the sort button text.
                filterObservableModel.sortText.set(value);//排序项
            }
        });
        //直播预约回调
        mViewModel.observeAppointment(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> resource) {
                int status = resource.status;
                switch (status) {
                    case -1:
                        // Status -1 shows the reservation failure text.
                        ToastUtil.showAction(getString(R.string.reservation_fail));
                        break;
                    case 2:
                        // Status 2 marks appointmentAdModel as booked in the adapter, and
                        // refreshes the list only when the adapter reports a change. The live ad
                        // views in both header layouts are updated too.
                        if (mAdapter != null && mAdapter.updateAppointmentStatus(appointmentAdModel, true)) {
                            mHeaderAndFooterAdapter.notifyDataSetChanged();
                        }
                        setLiveAdVisibility(mSearchResultBinding.adFixtop, true);
                        setLiveAdVisibility(headerBinding.marketLayout, true);
                        break;
                    default:
                        break;
                }
            }
        });

        //推荐浮层
        mViewModel.observeRecommendPop(this, new BaseObserver<Resource<Model<ListRecommendPopModel>>>() {
            @Override
            protected void onValue(Resource<Model<ListRecommendPopModel>> resource) {
                if (resource == null || resource.data == null) {
                    return;
                }
                int status = resource.status;
                switch (status) {
                    case 2:
                        // Status 2 stores the model even when no pop is shown. The pop appears
                        // only for a positive level that has not been shown yet.
                        mRecommendPopModel = resource.data.data;
                        if (DLog.DEBUG) {
                            LogHelper.withTag(TAG).debug(
                                    "bindListEventBrowse, model : " + String.valueOf(mRecommendPopModel), new Object[0]);
                        }
                        if (mRecommendPopModel != null) {
                            int index = DetailUtil.getCurrentPopLevel();
                            if (index > 0 && !DetailUtil.isListPopShown(index)) {
                                showRecommendPop(mRecommendPopModel, index);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * After 2000 ms the subscribe text shakes, but only if the list is still the current tab and
     * some labels are selected. A tab switch within the delay cancels the effect.
     */
    private void scheduleSubscribeCheck() {
        ThreadManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isCurrentTab(getVisibility2()) || !orderObservableModel.hasSelectedLabels.get()) {
                    return;
                }
                mViewModel.playSubscribeShake(getCurrentActivity(), mOrderView.getSubscribeTv());
            }
        }, 2000);
    }

    /**
     * Pushes the appointment state for appointmentAdModel to each BuyCarListLiveAdView directly in
     * the layout. Other children are skipped.
     */
    private void setLiveAdVisibility(LinearLayout layout, boolean b) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layout.getChildAt(i);
            if (view instanceof BuyCarListLiveAdView) {
                ((BuyCarListLiveAdView) view).updateAppointment(appointmentAdModel, b);
            }
        }
    }

    /**
     * 价格格式化
     */
    private void normalizePriceRange() {
        // Removes a "车价" prefix from the stored price label. For example, "车价10-20万" becomes
        // "10-20万". It cuts the prefix's length whenever the text contains it, and logs any
        // exception instead of throwing.
        HashMap<String, NValue> params = Options.getInstance().getParams();
        try {
            if (!EmptyUtil.isEmpty(params) && params.containsKey("priceRange")) {
                NValue value = params.get("priceRange");
                if (value != null && !TextUtils.isEmpty(value.name) && value.name.contains("车价")) {
                    value.name = value.name.substring("车价".length());
                    params.put("priceRange", value);
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, e.getMessage());
        }
    }

    /**
     * The request URL is stored first, then tag states are synced and tags rebuilt from the URL,
     * and the list is requested last. This way the tag UI matches the request being made.
     */
    public void onFilterUpdate(final String url) {
        if (mViewModel == null) {
            return;
        }
        mViewModel.updateRequestUrl(url);
        syncMarketingTagStates();
        updateMarketingTags(url);
        mViewModel.requestCarList(url);
    }


    /**
     * Asks the view model to apply location filters, which leads to a fresh list. It does nothing
     * before the view model exists.
     */
    public void reloadCarList() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.applyLocationFilters();
    }

    //显示loading状态
    private void showLoadingState() {
        // The content root is made INVISIBLE, not GONE, so its layout keeps its size while
        // loading.
        getLoadingView().showLoadingState(1);
        binding.rootLayout.setVisibility(View.INVISIBLE);
    }

    private void showContentState() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        getLoadingView().dismiss();
        getEmptyView().hide();
    }

    /**
     * The error view gets a retry listener each time it is shown. Retry reloads through
     * reloadCarList.
     */
    private void showErrorState() {
        binding.rootLayout.setVisibility(View.INVISIBLE);
        getLoadingView().dismiss();
        getEmptyView().showEmptyMessage(4, getResources2().getString(R.string.data_load_error));
        getEmptyView().setRetryListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View v) {
        reloadCarList();

    }


    /**
     * 获取车系
     */
    public String getMinorValue() {
        // Returns "" when the view model is missing. The tag getter below does the same.
        if (mViewModel != null) {
            return mViewModel.getMinorName();

        }
        return "";
    }

    /**
     * 获取标签
     */
    public String getTagValue() {
        if (mViewModel != null) {
            return mViewModel.getTagName();

        }
        return "";
    }

    /**
     * 列表数据加载完成
     */
    private void onCarListLoaded(CarAdapterListModel value) {
        // Copies are used, so inserting ads or the deal-car row never changes the lists inside
        // value.
        ArrayList<CarModel> carModels = new ArrayList<>();
        ArrayList<CarModel> pendingCars = new ArrayList<>();
        if (value != null) {
            if (!EmptyUtil.isEmpty(value.cars)) {
                carModels.addAll(value.cars);
            }
            if (!EmptyUtil.isEmpty(value.pendingCars)) {
                pendingCars.addAll(value.pendingCars);
            }
            // Params and cursor are replaced even when the page turns out empty, so later tracks
            // use the newest page's values.
            extraParams = value.params;
            recommendId = value.cursor;

            // An empty result shows the no-more footer and sets the adapter to no cars and no
            // pending cars, even if it was a load-more.
            if (mViewModel != null && mViewModel.hasNoCars()) {
                finishRefreshLoad();
                setEmptyVisible(true);
                mAdapter.setData(carModels, null);
            } else if (value.refresh) {
                if (EmptyUtil.isEmpty(carModels)) {
                    // An empty first page still sends an "empty" beseen track with car_num "0".
                    HashMap<String, String> map = new HashMap<>();
                    map.put("car_num", "0");
                    map.put("qpres", mViewModel.inject().qpres);
                    map.put("recommend_id", recommendId);
                    map.put("select_info", Options.getInstance().getMapStr());
                    new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "empty", ""))
                            .putParams("anls_info", map.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .asyncCommit();
                }
                if (!EmptyUtil.isEmpty(pendingCars)) {//推荐更多
                    HashMap<String, String> map = new HashMap<>();
                    map.put("qpres", mViewModel.inject().qpres);
                    map.put("recommend_id", recommendId);
                    map.put("select_info", Options.getInstance().getMapStr());
                    new CommonShowTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "recommendation", "", ""))
                            .putParams("anls_info", map.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .asyncCommit();
                }

                if (mAdsDispatcher != null) {
                    mAdsDispatcher.refreshAds();
                    BannerService.AdModel topAd = mAdsDispatcher.getTopBannerAd();
                    if (topAd != null) {
                        // The top banner ad's image goes to the title bar. Without a top ad, the
                        // previous image stays.
                        titleBarBinding.setImageUrl(topAd.imgUrl);
                    }
                    carModels = mAdsDispatcher.insertAds(carModels);
                }

                if (value.dealCarInfo != null && !EmptyUtil.isEmpty(value.dealCarInfo.dealCars)) {
                    // Deal cars are shown as one extra CarModel carrying only dealCarInfo,
                    // appended after the cars and ads.
                    CarModel model = new CarModel();
                    model.dealCarInfo = value.dealCarInfo;
                    carModels.add(model);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("select_info", Options.getInstance().getMapStr());
                    new CommonShowTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "same_tag", ""))
                            .putParams("anls_info", map.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .asyncCommit();
                }
                binding.recycleRefresh.finishRefresh();
                mAdapter.setData(carModels, pendingCars);
            } else {
                //load more
                if (mAdsDispatcher != null) {
                    // On load-more, the adapter's current size is passed as the offset, so the
                    // dispatcher can place ads by their positions in the whole list rather than
                    // within this page.
                    int adOffset = mAdapter.getData().size();
                    carModels = mAdsDispatcher.insertAdsAtOffset(adOffset, carModels);
                }

                binding.recycleRefresh.finishLoadMore();
                // Appends the new page and its pending cars to the existing data instead of
                // replacing it.
                mAdapter.updateData(carModels, pendingCars, false);
            }
        }
        boolean showRecommend = false;
        boolean dealCars = false;
        // Only the first adapter item decides whether a recommendation or deal-car block leads the
        // list.
        if (!EmptyUtil.isEmpty(mAdapter.getData())) {
            CarModel model = (CarModel) mAdapter.getData().get(0);
            if (model.isShowRecommend()) {
                showRecommend = true;
            }

            if (((CarModel) mAdapter.getData().get(0)).dealCarInfo != null &&
                    !EmptyUtil.isEmpty(((CarModel) mAdapter.getData().get(0)).dealCarInfo.dealCars)) {
                dealCars = true;
            }
        }


        // The no-data notice needs value.page equal to 101 and either an empty list or a list led
        // by recommendations or deal cars.
        boolean showNoData = value != null && value.page == 101 && (
                EmptyUtil.isEmpty(mAdapter.getData()) || showRecommend || dealCars);
        if (mSearchResultBinding != null) {
            mSearchResultBinding.noDataLayout.setVisibility(showNoData ? View.VISIBLE : View.GONE);
        }
        // The whole wrapper is refreshed, so header and footer changes show up together with the
        // data.
        mHeaderAndFooterAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the car rows currently on screen, counting partly visible ones, and records each
     * car's thumbnail URL in thumbImgMap for detail preloading. Returns an empty list when views
     * or the layout manager are missing.
     */
    private List<CarModel> getVisibleCarModels() {
        List<CarModel> carModels = new ArrayList<>();
        if (mHeaderAndFooterAdapter == null || binding == null) {
            return carModels;
        }
        if (binding.recyclerView == null) {
            return carModels;
        }

        int headerCount = mHeaderAndFooterAdapter.getHeaderCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView
                .getLayoutManager();
        if (layoutManager == null) {
            return carModels;
        }
        int adjustFirstVisibleItemPosition = layoutManager
                .findFirstVisibleItemPosition() - headerCount;
        int adjustLastVisibleItemPosition = layoutManager
                .findLastVisibleItemPosition() - headerCount;
        for (int i = adjustFirstVisibleItemPosition; i <= adjustLastVisibleItemPosition; i++) {
            // Indices that fall in the header or footer after adjustment are skipped. For example,
            // -1 is a header row and an index equal to the item count is the footer.
            if (i < 0 || i > mAdapter.getItemCount() - 1) {
                continue;
            }
            CarModel carModel = (CarModel) mAdapter.getItem(i);
            // Ads and other non-car rows are skipped, so they are never preloaded.
            if (carModel != null && carModel.isCarListItem()) {
                String urlString = carModel.mThumbImg;
                thumbImgMap.put(carModel.clueId, urlString);
                carModels.add(carModel);
            }

        }

        return carModels;
    }

    /**
     * Does nothing when the detail cache is off. Otherwise it preloads every visible car.
     */
    private void cacheVisibleCars() {
        if (!CacheDataFacade.isCacheEnabled()) {
            return;
        }
        List<CarModel> modelList = getVisibleCarModels();
        if (!EmptyUtil.isEmpty(modelList)) {
            cacheCarRange(modelList, 0, modelList.size());
        }
    }

    /**
     * Clamps start and end to the list and asks the cache which clue ids in that range still need
     * loading. A request goes out only when some remain.
     */
    private void cacheCarRange(List<CarModel> modelList, int start, int end) {
        if (!CacheDataFacade.isCacheEnabled() || (EmptyUtil.isEmpty(modelList))) { //缓存规则
            return;
        }

        // start is moved one back and clamped at 0. With start 0 it becomes -1 and then 0; with
        // start 3 it becomes 2.
        start = start - 1;

        if (start < 0) {
            start = 0;
        }
        if (modelList.size() <= start) {
            return;
        }

        // An end past the list is clamped to the size, so a call with (0, size) covers the whole
        // list.
        if (end >= modelList.size()) {
            end = modelList.size();

        }
        String clueIds = CacheDataFacade.getClueIdsToLoad(modelList, start, end);
        if (!TextUtils.isEmpty(clueIds)) {
            mViewModel.requestCarDetailPreload(clueIds);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // On a filter city change, filters reload and the city guide is dismissed and requested
        // again. Market options are reloaded, which later resets tag state through
        // onListMarketResult.
        mViewModel.reloadFilters(OnlineNativeBuyFragment.this);
        if (mCityPopup != null) {
            mCityPopup.dismiss();
            mCityPopup.requestPopup();
        }
        ListMarketOptionService.getInstance().loadOptions(OnlineNativeBuyFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.UpdateCollectionLoginEvent event) {
        if (event == null) {
            return;
        }
        // Marks the event's clue ids as collected after login, then refreshes the whole list.
        mAdapter.refreshCollectedState(event.clueIds, true);
        mHeaderAndFooterAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        List<Activity> activities = ActivityHelper.getInstance().getActivities();
        // && binds tighter than ||, so this passes with two or more activities, or, with a single
        // activity, when the login did not come from the favourite or bubble entry.
        if (!EmptyUtil.isEmpty(activities) && (activities.size() >= 2
                || event.mLoginFrom != UserService.LoginSourceConfig.LIST_FAVORITE
                && event.mLoginFrom != UserService.LoginSourceConfig.LIST_BUBBLE)) {
            // Walks from the top of the activity stack down to the first live CarListActivity or
            // MainActivity. Only the fragment hosted in that activity replays the login, and the
            // method returns at the first match.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity != null && !activity.isFinishing()
                        && (activity instanceof CarListActivity || activity instanceof MainActivity)) {
                    // The match is made by comparing hash codes of the current activity and the
                    // stack entry.
                    if (getCurrentActivity().hashCode() == activity.hashCode()) {
                        handleLoginEvent(event);
                    }
                    return;
                }
            }
        }
    }

    //登录成功后的处理
    private void handleLoginEvent(UserService.LoginEvent event) {
        // Replays whatever started the login: the stored collect toggle, the favourites page, the
        // bubble list's login handler, or the stored appointment request with its click track.
        if (event.mLoginFrom == UserService.LoginSourceConfig.LIST_COLLECT) {
            onCollectClick(collectCarModel, collectCarPosition);
        } else if (event.mLoginFrom == UserService.LoginSourceConfig.LIST_FAVORITE) {
            ARouterManager.navigate("/mine/favorites");
        } else if (event.mLoginFrom == UserService.LoginSourceConfig.LIST_BUBBLE) {
            binding.bubbleListView.handleLogin();
        } else if (event.mLoginFrom == UserService.LoginSourceConfig.LIVE_APPOINTMENT) {
            if (appointmentAdModel != null) {
                mViewModel.requestAppointment(appointmentAdModel.mSceneId);
            }
            trackAdClick(appointmentAdModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserKickoutEvent event) {
        // Kicked-out and logged-out users get the same reset.
        resetListOnLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        resetListOnLogout();
    }

    /**
     * Clears all collected marks, makes subscribing available again, unmarks appointmentAdModel,
     * and updates the live ad views in both header layouts.
     */
    private void resetListOnLogout() {
        mAdapter.refreshCollectedState((List) null, false);
        mAdapter.updateMiddleSubscribeState(true);
        mOrderView.updateSubscribeState(true);
        mHeaderAndFooterAdapter.notifyDataSetChanged();
        if (mAdapter != null && mAdapter.updateAppointmentStatus(appointmentAdModel, false)) {
            mHeaderAndFooterAdapter.notifyDataSetChanged();
        }
        setLiveAdVisibility(mSearchResultBinding.adFixtop, false);
        setLiveAdVisibility(headerBinding.marketLayout, false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Events are told apart by name. key_update carries the request URL in data, and
        // key_transfer carries a Boolean in data saying whether to open the brand popup.
        if (TextUtils.equals("key_hide_pop", event.name)) {
            if (popupWindowManager != null) {
                popupWindowManager.dismissPopup();
            }
        } else if (TextUtils.equals("key_update", event.name)) {
            String requestUrl = (String) event.data;
            onFilterUpdate(requestUrl);
            // Runs after onFilterUpdate, so the market filter view gets the tags as rebuilt for
            // the new URL.
            mMarketFilterView.updateTags(mViewModel.getMarketingTags()); //更新市场标签值
        } else if (TextUtils.equals("key_transfer", event.name)) {
            // Resets filters, syncs tag states, confirms with no params and restores the default
            // sort name.
            resetFilters();
            syncMarketingTagStates();
            onTabConfirmed((Map) null, false);
            onTabNameChanged(OptionService.getInstance().getDefaultSortName());
            // The brand popup is requested and brandPopPending set. If the list is not loaded,
            // showPopup returns and the OptionResultEvent handler can open the popup later.
            if ((Boolean) event.data) {
                brandPopPending = true;
                showPopup(PopupWindowManager.PopType.BRAND);
            }
        } else if (TextUtils.equals("key_update_search_text", event.name)) {
            updateSearchSuggestion();
        } else if (TextUtils.equals("key_default_search_text", event.name)) {
            searchMirrorBinding.hintText.setText(R.string.default_search_text);
        }

    }

    /**
     * Does nothing until the car list has loaded. BRAND is anchored to the filter bar's top view,
     * while PRICE, SORT and LICENSE_ROAD_HAUL are anchored to its title line.
     */
    public void showPopup(PopupWindowManager.PopType popType) {
        if (mViewModel == null || !mViewModel.isCarListLoaded()) {
            return;
        }
        switch (popType) {
            case BRAND:
                popupWindowManager.showFilterPop(popType, mFilterView.getTopView(), filterObservableModel);
                break;
            case PRICE:
            case SORT:
            case LICENSE_ROAD_HAUL:
                popupWindowManager.showFilterPop(popType, mFilterView.getTitleLineView(),
                        filterObservableModel);
                break;
            default:
                break;
        }
    }

    private Rect decorRect = new Rect(); //窗口可见区域

    /**
     * Rebuilds the filter model's marketing tags and their per-value states from the view model,
     * marking tags chosen in the URL or in the one-shot search params. It then sets up the
     * recommended tag and hands the model back to the view model.
     */
    private void updateMarketingTags(String url) {
        String selectedTagValue = mViewModel.parseJsonValue(url);
        List<NewMarketingTagModel.NewMarketingTagValue> tags = mViewModel.getMarketingTags();
        if (EmptyUtil.isEmpty(tags)) {
            filterObservableModel.hasMarketingTags.set(false); //标签列表
        } else {//标签列表
            // The search params are read once and cleared right away, so a tag chosen from search
            // is applied only on the next update.
            String filterParams = SearchFilterParamsInstance.getInstance().getParams();
            SearchFilterParamsInstance.getInstance().setParams(""); // 选择后清空
            filterObservableModel.marketingTags.clear();

            //  方便后面比较，统一下它们的selected状态
            for (int i = 0; i < tags.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue value = tags.get(i);
                // Tags are only ever marked selected here, never unselected. A tag already
                // selected stays selected even if it matches neither value.
                if (!TextUtils.isEmpty(selectedTagValue) && selectedTagValue.equals(value.mValue)) {
                    value.mIsSelect = true;
                } else if (!TextUtils.isEmpty(filterParams) && filterParams.equals(value.mValue)) {
                    value.mIsSelect = true;
                }
            }

            filterObservableModel.hasMarketingTags.set(true); //标签列表
            filterObservableModel.marketingTags.clear();
            filterObservableModel.marketingTagStates.clear();
            // Each tag gets an observable wrapper and a state entry keyed by its value.
            // toggleFastSelect and onLableRemovedAll look states up by that key.
            for (int i = 0; i < tags.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue value = tags.get(i);
                filterObservableModel.marketingTags.add(new ObservableField(value));

                filterObservableModel.marketingTagStates
                        .put(value.mValue, new ObservableField<>(Boolean.valueOf(value.mIsSelect)));
            }

            mMarketFilterView.refreshTags();
            // In the back-button screen, the marketing filter and the horizontal quick filters are
            // both hidden.
            if (mFilterView != null && isShowBackButton() && headerBinding != null) {
                mMarketFilterView.setLayoutCarMarketingFilterShow(View.GONE);
                mMarketFilterView.setLayoutHorizontalQFiltersShow(View.GONE);
            }
        }
        NewMarketingTagModel.NewMarketingTagValue recommend = mViewModel.getSelectedMarketingTag();
        // The recommended tag is dropped in the back-button screen or when the view model has no
        // selected tag. It is null in that case, not an empty wrapper.
        filterObservableModel.recommendTag =
                !isShowBackButton() && recommend != null ? new ObservableField<>(recommend) : null; //推荐项
        if (!isShowBackButton() && recommend != null && filterObservableModel.recommendTag != null) {
            filterObservableModel.recommendTag.set(recommend);
            filterObservableModel.recommendSelected.set(recommend.mIsSelect);

            mMarketFilterView.setRecommendTag(recommend);
            mMarketFilterView.setData(filterObservableModel);
        } else {
            // Without a recommended tag, the marketing filter part of the tag row is hidden.
            mMarketFilterView.setLayoutCarMarketingFilterShow(View.GONE);
        }
        // Runs on every path, so the view model always holds the latest filter model.
        mViewModel.setFilterBarObservableModel(filterObservableModel); //更新筛选项数据
    }

    /**
     * 列表内容推荐浮层
     */
    private void showRecommendPop(ListRecommendPopModel model, int level) {
        // Needs a title and a URL. The level is marked as shown before anything is displayed, so
        // the same level is not requested or shown again.
        if (model == null ||
                TextUtils.isEmpty(model.mTitle) || TextUtils.isEmpty(model.mUrl)) {
            return;
        }
        DetailUtil.markListPopShown(level);

        mRecommendPopHiding = false;
        // Places the pop 40dp below the sort bar's current screen position.
        if (mOrderView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.listEventBrowsePop
                    .getRoot().getLayoutParams();
            int[] location = new int[2];
            mOrderView.getLocationOnScreen(location);
            layoutParams.topMargin = location[1] + DisplayUtil.dip2px(40);
            binding.listEventBrowsePop.getRoot().setLayoutParams(layoutParams);
        }
        mRecommendPopBinding.setRecommendPop(model);

        Animation animation = AnimationUtils
                .loadAnimation(getContext(), R.anim.view_from_right_to_left);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the slide-in finishes, the pop hides itself after 5000 ms, unless it is
                // already hiding or gone.
                ThreadManager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideRecommendPop();
                    }
                }, 5000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.listEventBrowsePop.getRoot().startAnimation(animation);
        binding.listEventBrowsePop.getRoot().setVisibility(View.VISIBLE);

        // A beseen track is sent as soon as the pop starts animating in, with the recommended tag
        // and current filters.
        String mti = MtiTrackCarExchangeConfig
                .buildTrackKey("list", "retention", "", "");
        Map<String, String> map = new HashMap<>();
        map.put("select_info", Options.getInstance().getMapStr());
        map.put("reco_tag", model.mTagName);
        new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setParentMtiByKey("native_buy_list")
                .setMti(mti)
                .putParams("anls_info", map.toString())
                .asyncCommit();
    }

    /**
     * Skips work if a hide is already running or the pop is gone. The model is cleared only when
     * the slide-out ends, so clicks during the animation still have it.
     */
    private void hideRecommendPop() {
        if (mRecommendPopHiding) {
            return;
        }
        if (binding.listEventBrowsePop.getRoot().getVisibility() == View.GONE) {
            return;
        }
        Animation animation = AnimationUtils
                .loadAnimation(getContext(), R.anim.view_from_left_to_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.listEventBrowsePop.getRoot().setVisibility(View.GONE);
                mRecommendPopModel = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRecommendPopHiding = true;
        binding.listEventBrowsePop.getRoot().startAnimation(animation);

    }

    /**
     * Requests a recommend pop only under the A/B switch, outside the back-button screen, and for
     * a positive level not yet shown. The observer checks the level again before showing.
     */
    private void syncDetailCar() {
        if (AbTestServiceImpl.getInstance().isRecommendPopEnabled() && !isShowBackButton()) {
            int index = DetailUtil.getCurrentPopLevel();
            if (index > 0 && !DetailUtil.isListPopShown(index)) {
                mViewModel.requestRecommendPop(index);
            }
        }
    }


    //搜索栏,筛选项的点击事件
    @Override
    public boolean onSafeClick(View v) {
        // Each click goes through this one handler and is told apart by view id. It always returns
        // true.
        int id = v.getId();
        if (id == R.id.hint_text || id == R.id.search_fl) {
            onSearchBarClick();
        } else if (id == R.id.layout_search_icon) {
            // A failure while reading the hint or starting the search is only logged, and only in
            // debug builds.
            try {
                //点击搜索icon，进入搜索
                String searchDefaultText = searchMirrorBinding.hintText.getText().toString();
                SearchUtils.jumpToSearch(getContext(), searchDefaultText,
                        PageType.LIST,
                        OnlineNativeBuyFragment.class);
            } catch (Exception e) {
                if (DLog.DEBUG) {
                    DLog.d(TAG, "doSearchDefaultText exception : " + e.getMessage());
                }
            }
        } else if (id == R.id.ftv_sort) {
            onSortClick();
        } else if (id == R.id.ftv_brand) {
            onBrandClick();
        } else if (id == R.id.ftv_price) {
            onPriceClick();
        } else if (id == R.id.ftv_license_roadHaul) {
            onLicenseClick();
        } else if (id == R.id.iv_delete) {
            // The delete button posts a HolidayDataEvent with showBanner set to true.
            HolidayDataEvent event = new HolidayDataEvent();
            event.showBanner = true;
            EventBusService.getInstance().post(event);
        } else if (id == R.id.back_to_browser_btn) {
            // Opens the URL stored in onVisibility from the browser-back model.
            BrowserBackHelper.openBrowser(getContext(), browserBackUrl);
        } else if (id == R.id.layout_img_container || id == R.id.tv_pop_title) {
            // The pop's title and image open its URL with a tag click track, then slide the pop
            // out. Nothing happens if the model has already been cleared.
            if (mRecommendPopModel != null) {
                String mti = MtiTrackCarExchangeConfig
                        .buildTrackKey("list", "retention", "tag", "");
                Map<String, String> map = new HashMap<>();
                map.put("select_info", Options.getInstance().getMapStr());
                map.put("reco_tag", mRecommendPopModel.mTagName);
                new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                        .setParentMtiByKey("native_buy_list")
                        .setMti(mti)
                        .putParams("anls_info", map.toString())
                        .asyncCommit();
                Common.getInstance().getService(OpenAPIService.class)
                        .openPageWithParams(getCurrentActivity(), mRecommendPopModel.mUrl, "", "");

                hideRecommendPop();
            }
        } else if (id == R.id.layout_pop_close) {
            // The close button tracks only while a model is present, but always starts hiding the
            // pop.
            if (mRecommendPopModel != null) {
                String mti = MtiTrackCarExchangeConfig
                        .buildTrackKey("list", "retention", "close", "");
                Map<String, String> map = new HashMap<>();
                map.put("select_info", Options.getInstance().getMapStr());
                map.put("reco_tag", mRecommendPopModel.mTagName);
                new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                        .setParentMtiByKey("native_buy_list")
                        .setMti(mti)
                        .putParams("anls_info", map.toString())
                        .asyncCommit();

            }
            hideRecommendPop();
        }
        return true;
    }

    /**
     * Flips the recommended tag: the flag, the tag's own selection and the view model's tag list
     * are updated, then filters sync and the filter model is handed back.
     */
    private void togglePromotionTag() {
        if (mViewModel == null || filterObservableModel.recommendTag == null) {
            return;
        }
        NewMarketingTagModel.NewMarketingTagValue model =
                filterObservableModel.recommendTag.get(); //推荐
        if (model != null) {
            boolean isSelected = filterObservableModel.recommendSelected.get(); //推荐是否选择
            filterObservableModel.recommendSelected.set(!isSelected);
            model.setSelect(!isSelected);
            mViewModel.updateMarketingTag(model, !isSelected);
            mViewModel.syncFilters(); //更新筛选项状态值
            mViewModel.setFilterBarObservableModel(filterObservableModel); //更新筛选项数据
        }
        // Reports the tag name and its new state as select_type "1" or "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("select_info", Options.getInstance().getMapStr());
        map.put("button_name", model.mName);
        map.put("select_type", model.mIsSelect ? "1" : "0");
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "promotion", ""))
                .putParams("anls_info", map.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();

    }

    /**
     * Flips one quick marketing tag using its stored state. It expects a state entry for
     * model.mValue, which updateMarketingTags creates for every tag.
     */
    private void toggleFastSelect(ObservableField<NewMarketingTagModel.NewMarketingTagValue> field) {
        if (field == null) {
            return;
        }
        NewMarketingTagModel.NewMarketingTagValue model = field.get();
        boolean isSelected = filterObservableModel.marketingTagStates.get(model.mValue).get().booleanValue(); //当前标签的选择状态
        model.setSelect(!isSelected);
        // The stored state is only updated for tags with a non-empty value. The view model is
        // updated in either case.
        if (!TextUtils.isEmpty(model.mValue)) {
            filterObservableModel.marketingTagStates.get(model.mValue).set(!isSelected);
        }
        mViewModel.updateMarketingTag(model, !isSelected);
        mViewModel.syncFilters(); //更新筛选项状态值
        mViewModel.setFilterBarObservableModel(filterObservableModel); //更新筛选项数据
        HashMap<String, String> map = new HashMap<>();
        map.put("select_info", Options.getInstance().getMapStr());
        map.put("button_name", model.mName);
        map.put("select_type", model.mIsSelect ? "1" : "0");
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "fast_select", ""))
                .putParams("anls_info", map.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * 排序
     */
    public void onSortClick() {
        // Sort, brand, price, licence and filter clicks share one pattern: track, then either
        // dispatch right away when the list is loaded (code 0 here) and reset the pending code to
        // -1, or call loadFilterOptions.
        new ListSortClickTrack(OnlineNativeBuyFragment.this)
                .setParentMtiByKey("native_buy_list")
                .asyncCommit();
        mViewModel.trackButtonClick(filterObservableModel.sortText.get(),
                MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (mViewModel.isCarListLoaded()) {
            pendingFilterType = 0;
            dispatchFilterType(pendingFilterType);
            pendingFilterType = -1;
        } else {
            loadFilterOptions();
        }

    }

    /**
     * 品牌
     */
    public void onBrandClick() {
        // Brand uses dispatch code 1 when the list is loaded.
        new ListBrandClickTrack(OnlineNativeBuyFragment.this)
                .setParentMtiByKey("native_buy_list")
                .asyncCommit();
        mViewModel.trackButtonClick(filterObservableModel.brandText.get(),
                MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (mViewModel.isCarListLoaded()) {
            pendingFilterType = 1;
            dispatchFilterType(pendingFilterType);
            pendingFilterType = -1;
        } else {
            loadFilterOptions();
        }
    }

    /**
     * 价格
     */
    public void onPriceClick() {
        // Price uses dispatch code 2 when the list is loaded.
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setParentMtiByKey("native_buy_list")
                .setEventId("901577071061")
                .asyncCommit();
        mViewModel.trackButtonClick(filterObservableModel.priceText.get(),
                MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (mViewModel.isCarListLoaded()) {
            pendingFilterType = 2;
            dispatchFilterType(pendingFilterType);
            pendingFilterType = -1;
        } else {
            loadFilterOptions();
        }
    }

    /**
     * 车龄、里程
     */
    public void onLicenseClick() {
        // Licence age and mileage use dispatch code 4 when the list is loaded.
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setParentMtiByKey("native_buy_list")
                .setEventId("901577076095")
                .asyncCommit();
        mViewModel.trackButtonClick(filterObservableModel.licenseText.get(),
                MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (mViewModel.isCarListLoaded()) {
            pendingFilterType = 4;
            dispatchFilterType(pendingFilterType);
            pendingFilterType = -1;
        } else {
            loadFilterOptions();
        }
    }

    /**
     * 更多筛选
     */
    public void onFilterClick() {
        // The advanced filter uses dispatch code 3, which opens FilterActivity instead of a popup.
        new ListFilterClickTrack(OnlineNativeBuyFragment.this)
                .setParentMtiByKey("native_buy_list")
                .asyncCommit();
        mViewModel.trackButtonClick("筛选",
                MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (mViewModel.isCarListLoaded()) {
            pendingFilterType = 3;
            dispatchFilterType(pendingFilterType);
            pendingFilterType = -1;
        } else {
            loadFilterOptions();
        }
    }

    /**
     * 订阅
     */
    public void onSubscribeClick() {
        // The subscribe attempt starts before the tracks are sent, so a login redirect still
        // records the click.
        checkLoginThenSubscribe();
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class).setParentMtiByKey("native_buy_list")
                .setEventId("901577076211")
                .asyncCommit();
        HashMap<String, String> map = new HashMap<>();
        map.put("select_info", Options.getInstance().getMapStr());
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "subscribe", ""))
                .putParams("anls_info", map.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * A logged-out user is sent to login for a result, with LIST_SUBSCRIBE as the request code.
     * onActivityResult then submits once login returns RESULT_OK.
     */
    public void checkLoginThenSubscribe() {
        if (Common.getInstance().getService(UserService.class).getLoginInfo().isLogin()) {
            submitSubscription();
        } else {
            Common.getInstance().getService(UserService.class).loginForResult(getCurrentActivity(), UserService.LoginSourceConfig.LIST_SUBSCRIBE);
        }
    }

    /**
     * Finishes the host only when it is a CarListActivity. In other hosts it does nothing.
     */
    public void closeActivity() {
        if (getCurrentActivity() instanceof CarListActivity) {
            getCurrentActivity().finish();
        }

    }


    /**
     * 点击顶部大banner
     */
    public void onTopBannerClick() {
        // Opens the top banner's link only when one exists, but the click is tracked either way.
        if (mAdsDispatcher != null) {
            BannerService.AdModel model = mAdsDispatcher.getTopBannerAd();
            if (model != null && !TextUtils.isEmpty(model.link)) {
                Common.getInstance().getService(OpenAPIService.class)
                        .openPageWithParams(getCurrentActivity(), model.link, "", "");
            }
        }
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "top_banner", "guid", ""))
                .asyncCommit();
    }

    /**
     * 点击城市
     */
    public void onCityClick() {
        // Opens the city page with a start_from marker and no transition animation.
        String mti = MtiTrackCarExchangeConfig.buildTrackKey("list", "top", "city", "");
        new ListCityClickTrack(OnlineNativeBuyFragment.this)
                .setParentMtiByKey("native_buy_list")
                .setMti(mti)
                .asyncCommit();

        ARouter.getInstance().build("/lbs/city/index")
                .withString("start_from", "start_from_buy_list")
                .navigation();
        getCurrentActivity().overridePendingTransition(0, 0);
    }

    /**
     * 点击收藏
     */
    public void onFavoriteClick() {
        String mti = MtiTrackCarExchangeConfig.buildTrackKey("list", "top", "collect", "");
        new FavoriteClickTrack(this, PageType.LIST)
                .setParentMtiByKey("native_buy_list")
                .setMti(mti)
                .asyncCommit();
        new NewFavoriteClickTrack(this, PageType.LIST)
                .setParentMtiByKey("native_buy_list")
                .setMti(mti)
                .asyncCommit();
        // Opening favourites clears the stored flag and posts a CollectionEvent with no clue id.
        // Its handler only re-reads the flag, which hides the title bar dot.
        SharePreferenceManager.getInstance(getCurrentActivity())
                .putBoolean2("car_collect", false);
        EventBusService.getInstance().post(
                new CollectionEvent(null, false));

        // A logged-out user logs in with LIST_FAVORITE as the source. The LoginEvent handler then
        // opens the favourites page.
        if (Common.getInstance().getService(UserService.class).getLoginInfo().isLogin()) {
            ARouterManager.navigate("/mine/favorites");
        } else {
            Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.LIST_FAVORITE);
        }
    }

    /**
     * 点搜索栏跳转全局搜索页
     */
    public void onSearchBarClick() {
        String mti = MtiTrackCarExchangeConfig.buildTrackKey("list", "top", "search_clk", "");
        new SearchBarClickTrack(OnlineNativeBuyFragment.this)
                .setParentMtiByKey("native_buy_list")
                .setMti(mti)
                .asyncCommit();
        //跳入搜索

        Bundle bundle = new Bundle();
        // The search page is told which entry it came from: the standalone car list screen or the
        // buy tab.
        if (getCurrentActivity() instanceof CarListActivity) {
            bundle.putString("extra_from", "from_car_list");
        } else {
            bundle.putString("extra_from", "from_buy");
        }
        List<SearchSuggestionModel.HotKeyWordTag> searchShowTags =
                TagPreferenceHelper.getSearchShowTags(getContext());
        if (!EmptyUtil.isEmpty(searchShowTags)) {
            try {
                // The hot keyword at the stored index is sent only when display name, field name,
                // filter value and intention options are all non-empty. An out-of-range index is
                // caught and logged, and navigation still happens.
                int searchIndex = TagPreferenceHelper.getSearchShowIndex(getContext());
                SearchSuggestionModel.HotKeyWordTag hotKeyWordTag = searchShowTags.get(searchIndex);
                if (hotKeyWordTag != null && !TextUtils.isEmpty(hotKeyWordTag.mDisplayName)
                        && !TextUtils.isEmpty(hotKeyWordTag.mFieldName)
                        && !TextUtils.isEmpty(hotKeyWordTag.mFilterValue)
                        && !TextUtils.isEmpty(hotKeyWordTag.mIntentionOptions)) {
                    bundle.putString("extra_search_text", hotKeyWordTag.mDisplayName);
                    bundle.putString("extra_search_filed_name", hotKeyWordTag.mFieldName);
                    bundle.putString("extra_search_filed_value",
                            hotKeyWordTag.mFilterValue);
                    bundle.putString("extra_search_intention_options",
                            hotKeyWordTag.mIntentionOptions);
                }
            } catch (Exception exception) {
                LogHelper.withTag(TAG).warn(
                        "getSearchShowIndex exception : " + exception.getMessage());
            }
        }

        ARouterManager.navigate("/search/index", bundle);
    }


    private boolean isShowBackButton() {
        return showBackButton;
    }

    /**
     * Opens IM with the list's right-bottom source id. It runs after a LIST_IM login result.
     */
    private void openRightBottomEntry() {
        ImService.getInstance().openIm(getCurrentActivity(), "", "buy_car_list_right_bottom", null, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopWindowEvent event) {
        // Updates the price or licence pop-showing flag, then either shows the dim background
        // below the pop or, when the pop closes, recomputes that button's selected state.
        if (event == null) {
            return;
        }
        if (event.popType == PopupWindowManager.PopType.PRICE) {
            filterObservableModel.pricePopShowing.set(event.visible);
        } else if (event.popType == PopupWindowManager.PopType.LICENSE_ROAD_HAUL) {
            filterObservableModel.licensePopShowing.set(event.visible);
        }

        if (event.visible) {
            if (isCurrentTab(getVisibility2())) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bgLayout
                        .getLayoutParams();
                // event.priority is used as the top margin of the dim background. The background
                // is shown only while the list is the current tab.
                params.topMargin = event.priority;
                binding.bgLayout.setLayoutParams(params);
                binding.bgLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.bgLayout.setVisibility(View.GONE);
            ListSelectOptionsModel model = OptionService.getInstance()
                    .getListSelectOptions(); //获取筛选项信息
            if (model == null) {
                return;
            }
            // The price and licence rules are the same as in observeParams, so closing a pop
            // without applying leaves the button state matching the labels.
            boolean isSelect = false;
            if (event.popType == PopupWindowManager.PopType.PRICE) {
                PriceOptionModel priceOptionModel = model.getPriceModel();
                isSelect = priceOptionModel != null && (orderObservableModel.labelOptions
                        .containsKey(priceOptionModel.mFieldName)
                        || ((priceOptionModel.mInitialPriceRange != null
                        && orderObservableModel.labelOptions
                        .containsKey(priceOptionModel.mInitialPriceRange.mFieldName))
                        || (priceOptionModel.mMonthlyPriceRange != null
                        && orderObservableModel.labelOptions
                        .containsKey(priceOptionModel.mMonthlyPriceRange.mFieldName))));
                filterObservableModel.priceSelected.set(isSelect);
            } else if (event.popType == PopupWindowManager.PopType.LICENSE_ROAD_HAUL) {
                LicenseRoadHaulOptionModel licenseRoadHaulModel = model.getLicenseRoadHaul();
                isSelect = licenseRoadHaulModel != null
                        && (licenseRoadHaulModel.licenseDate != null
                        && orderObservableModel.labelOptions
                        .containsKey(licenseRoadHaulModel.licenseDate.mFieldName) ||
                        !AbTestServiceImpl.getInstance().useAutoTypeFilter() && licenseRoadHaulModel.roadHaul != null
                                &&
                                orderObservableModel.labelOptions
                                        .containsKey(licenseRoadHaulModel.roadHaul.mFieldName) ||
                        AbTestServiceImpl.getInstance().useAutoTypeFilter() && licenseRoadHaulModel.autoType != null
                                && orderObservableModel.labelOptions
                                .containsKey(licenseRoadHaulModel.autoType.mFieldName));
                filterObservableModel.licenseSelected.set(isSelect);
            }
            // Closing a pop schedules the subscribe shake check, even when the option model is
            // missing.
            scheduleSubscribeCheck();
        }
    }


    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {

    }

    /**
     * 市场标签与筛选项数据同步代码
     */
    private void syncMarketingTagStates() {
        // Copies each tag's own selection into its observable state where the two differ. Tags
        // with an empty value or no state entry are skipped.
        List<NewMarketingTagModel.NewMarketingTagValue> marketingTags = mViewModel
                .getMarketingTags();
        if (EmptyUtil.isEmpty(marketingTags)) {
            return;
        }
        for (int i = 0; i < marketingTags.size(); i++) {
            String key = marketingTags.get(i).mValue;
            boolean isSelect = marketingTags.get(i).mIsSelect;
            if (!TextUtils.isEmpty(key) && filterObservableModel.marketingTagStates.containsKey(key)
                    && filterObservableModel.marketingTagStates.get(key).get().booleanValue() != isSelect) {
                filterObservableModel.marketingTagStates.get(key).set(isSelect);
            }
        }

    }

    /**
     * 代表当前是主页中的列表页
     */
    public boolean isCurrentTab(int visibility) {
        // True only when visible and either there is no parent fragment or the parent is a
        // MainFragment on tab 1. For example, a MainFragment on tab 0 gives false even when the
        // view is visible.
        return visibility == View.VISIBLE && (getParentFragment() == null
                || (getParentFragment() instanceof MainFragment
                && ((MainFragment) getParentFragment()).getCurrentTab() == 1));
    }

    @Override
    protected void onVisibility(int visibility) {
        // Switching to the tab refreshes the recommend pop, dialogs, tracking, the browser-back
        // button, preloading and tag state. Switching away flushes exposure, disables browser-back
        // if needed and clears the thumbnail map.
        super.onVisibility(visibility);
        boolean isCurrentTab = isCurrentTab(visibility);
        if (isCurrentTab) {
            // Requesting the recommend pop here means a level raised elsewhere is picked up when
            // the user comes back to the list.
            syncDetailCar();
            BuyListAuthService.getInstance().checkAndShowDialog(getCurrentActivity());
            new DefaultPageLoadTrack(PageType.LIST, OnlineNativeBuyFragment.this)
                    .recordMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "", "", ""))
                    .setParentMtiByKey("native_buy_list")
                    .asyncCommit();

            // The city tips dialog appears only in MainFragment when its guide view is not showing
            // and both the located and the selected city domains are "www". The new-guide event
            // uses the same rule.
            if ((getParentFragment() instanceof MainFragment)
                    && !((MainFragment) getParentFragment()).binding.guideView.isShown()
                    && "www".equals(CityInfoHelper.getInstance().getCityDomain())
                    && "www".equals(CityInfoHelper.getInstance().getSelectCityDomain())) {
                SelectCityTipsDialog dialog = new SelectCityTipsDialog(getCurrentActivity());
                dialog.setListener(this);
                dialog.showTips(101);
            }

            //Browser Back
            if (BrowserBackHelper.getInstance().isEnabled()) {
                // The back button shows the browser model's title only when it has a URL. That URL
                // is stored for the click handler.
                BrowserBackModel backModel = BrowserBackHelper.getInstance().getModel();
                if (!TextUtils.isEmpty(backModel.url)) {
                    browserBackUrl = backModel.url;
                    BrowserBackHelper.getInstance()
                            .showText(binding.backToBrowserBtn, backModel.title);
                } else {
                    BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
                }
            } else {
                BrowserBackHelper.getInstance().hideText(binding.backToBrowserBtn);
            }
            // Visible cars are preloaded again each time the tab comes back.
            cacheVisibleCars();
            //切换到展示状态 恢复筛选项至初始状态
            if (mMarketFilterView != null) {
                // The market filter view decides whether its tags need a reset. The reset re-syncs
                // states and rebuilds the tags without a URL.
                if (mMarketFilterView.needReset()) {
                    resetFilterState();
                }
            }
        } else {//当从浏览器切换回来之后，应该屏蔽回到浏览器功能
            // Leaving the tab after onLazyLoad has run turns the browser-back helper off. safeStop
            // turns it back on if the button was visible.
            if (backFromBrowser) {
                BrowserBackHelper.getInstance().setEnabled(false);
            }
        }
        if (isCurrentTab) {
            // The list is redrawn on return only when it has data.
            if (mHeaderAndFooterAdapter != null) {
                if (mAdapter != null && !EmptyUtil.isEmpty(mAdapter.getData())) {
                    mHeaderAndFooterAdapter.notifyDataSetChanged();
                }
            }
            // Restarts exposure timing for the rows now on screen, and begins watching the avatar
            // view.
            trackVisibleExposure();
            mViewExposureUtils.startExposure(headerBinding.titleBarBinding.avatarView);
            // After a city change in the H5 layer the guide checks the new city. Otherwise it may
            // show on first launch.
            if (mCityPopup != null) {
                if (Html5Manager.getInstance().isCityChanged()) {
                    mCityPopup.checkCityChange();
                } else {
                    mCityPopup.requestOnFirstLaunch();
                }
            }
            new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                    .setParentMtiByKey("native_buy_list")
                    .setEventId("901577075920")
                    .asyncCommit();
            // tti_page_beseen is sent once, the first time the list becomes the current tab.
            if (!mIsTtiBeseen) {
                new CommonMonitorTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                        .setEventId("2200000000066153")
                        .putParams("tti_page_beseen", "" + System.currentTimeMillis())
                        .putParams("tti", "tti_page_beseen")
                        .asyncCommit();
                mIsTtiBeseen = true;
            }
            // Merges the server's tags with the local recommended tag each time the tab is shown.
            mMarketFilterView.mergeTags(mViewModel.getMarketingTags()); //市场标签后台返回结果和本地的推荐组合处理
        } else {
            // 100 ms after hiding, the city guide is dismissed, but only when IM is logged in.
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPlateCityGuide();
                }
            }, 100);
            // Hiding the tab sends the exposure times of every row still on screen, so none are
            // lost.
            flushExposureTracks();
            // The parent mti record for this list is removed unless it was recorded recently.
            if (!TkPMtiRecordInstance.getInstance().isRecent()) {
                TkPMtiRecordInstance.getInstance().remove("native_buy_list");
            }

            // The thumbnail map is cleared when leaving the tab. Saved preload models hold a
            // reference to this same map object.
            if (!EmptyUtil.isEmpty(thumbImgMap)) {
                thumbImgMap.clear();
            }
        }

    }

    private void checkPlateCityGuide() {
        // Does nothing without a guide or an IM login.
        if ((mCityPopup == null) ||
                (!ImAccountManager.getInstance().isImLogin())) {
            return;
        }
        mCityPopup.dismiss();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Marks that the lazy load has run. onVisibility uses this to turn browser-back off when
        // the tab is later left.
        backFromBrowser = true;
    }

    @Override
    public void safeStop() {
        super.safeStop();
        if (binding == null || binding.backToBrowserBtn == null) {
            return;
        }
        // If the back-to-browser button was showing when the fragment stops, the helper is turned
        // on again so the button can come back.
        if (binding.backToBrowserBtn.getVisibility() == View.VISIBLE) {
            if (!BrowserBackHelper.getInstance().isEnabled()) {
                BrowserBackHelper.getInstance().setEnabled(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results are matched by the login source used as request code: subscribe
        // submits the subscription, and IM opens the chat.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == UserService.LoginSourceConfig.LIST_SUBSCRIBE) {
                new ListPageOneKeySubTrack(getCurrentActivity()).setParentMtiByKey("native_buy_list").asyncCommit();
                submitSubscription();
            } else if (requestCode == UserService.LoginSourceConfig.LIST_IM) {
                openRightBottomEntry();
            }

        } else if (resultCode == 1002 && requestCode == 1001) {
            // Result code 1002 from request 1001, the FilterActivity launch in dispatchFilterType,
            // tracks the filter result, refreshes filters and schedules the subscribe check.
            mViewModel.trackFilterResultClick(OnlineNativeBuyFragment.this);
            refreshAfterCityChange();
            scheduleSubscribeCheck();
        }
    }

    /**
     * Called once options have loaded. A failure shows a toast, and a success opens whatever
     * filter action is pending; -1 opens nothing.
     */
    public void onOptionsReady(boolean readyData) {
        if (readyData) {
            dispatchFilterType(pendingFilterType);
        } else {
            ToastUtil.showFail("获取消息失败，请稍后重试");
        }
    }


    /**
     * Calls reloadCarList on the view model. The option result returns through OptionResultEvent.
     */
    private void loadFilterOptions() {
        mViewModel.reloadCarList();
    }

    // 0 排序, 1 品牌, 2 价格, 3 更多筛选, 4 车龄里程, -1 不处理
    private void dispatchFilterType(int filterType) {
        switch (filterType) {
            case 0:
                showPopup(PopupWindowManager.PopType.SORT);
                break;
            case 1:
                showPopup(PopupWindowManager.PopType.BRAND);
                break;
            case 3: {
                // Passes the advance options' more-list only when options exist. It starts
                // FilterActivity with request code 1001, whose result is handled in
                // onActivityResult.
                Intent intent = new Intent(getCurrentActivity(), FilterActivity.class);
                if (OptionService.getInstance().hasOptions()) { //更多的筛选选项
                    intent.putParcelableArrayListExtra("morelist",
                            OptionService.getInstance().getAdvanceOptions() != null ?
                                    OptionService.getInstance().getAdvanceOptions().getMoreList() : null);
                }
                startActivityForResult(intent, 1001);
                getCurrentActivity().overridePendingTransition(0, 0);
                break;
            }
            case 2:
                showPopup(PopupWindowManager.PopType.PRICE);
                break;
            case 4:
                showPopup(PopupWindowManager.PopType.LICENSE_ROAD_HAUL);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabNameChanged(String url) {
        //更新排序
        if (!TextUtils.isEmpty(url)) {
            // The value is used as the sort button text. An empty value keeps the current text.
            filterObservableModel.sortText.set(url);
        }
    }

    //筛选标签移除回调
    @Override
    public void onLableRemoved(View view) {
        // The view is cast to LableLayout, so only label views may call this.
        LableLayout labelLayout = (LableLayout) view;
        // A label whose entity value is "xuanzechexi" opens the brand popup instead of being
        // removed.
        if ("xuanzechexi".equals(labelLayout.entity.mValue)) {
            showPopup(PopupWindowManager.PopType.BRAND);
        } else {
            new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                    .setParentMtiByKey("native_buy_list")
                    .putParams("delete_filter", labelLayout.entity.mText)
                    .setEventId("901577076209")
                    .asyncCommit();

            // The label's entity is removed from the current params, then filters are refreshed
            // through the same path as a city change.
            mViewModel.removeFilter(Options.getInstance().getParams(), labelLayout.entity);
            refreshAfterCityChange();
            String label = labelLayout.entity.mText;
            mViewModel.trackCancelItem(label);
        }
    }

    //标签全部重置回调
    @Override
    public void onLableRemovedAll(View view) {
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class).setParentMtiByKey("native_buy_list")
                .setEventId("901577076210")
                .asyncCommit();
        // Clearing all filters re-applies the recommended tag, if selected, and every quick tag
        // with its stored state. So quick tags survive a full reset.
        orderObservableModel.labelOptions.clear();
        mViewModel.clearFilters();
        if (filterObservableModel.recommendSelected.get() && filterObservableModel.recommendTag != null && filterObservableModel.recommendTag.get() != null) {//保持默认筛选项状态
            mViewModel.updateMarketingTag(filterObservableModel.recommendTag.get(), true);
        }

        // Reads the state by each tag's value. A tag with an empty value is skipped.
        for (int i = 0; i < filterObservableModel.marketingTags.size(); i++) {
            NewMarketingTagModel.NewMarketingTagValue model = filterObservableModel.marketingTags.get(i).get();
            if (!TextUtils.isEmpty(model.mValue)) {
                mViewModel.updateMarketingTag(model, filterObservableModel.marketingTagStates.get(model.mValue).get().booleanValue());
            }
        }
        // Filters are applied only after all tag updates, so one request carries the combined
        // state.
        mViewModel.applyFilters(); //应用筛选项
    }

    @Override
    public void onDismissPopup() {
        // Does nothing when no popup manager exists, for example before the content view is built.
        if (popupWindowManager == null) {
            return;
        }
        popupWindowManager.dismissPopup();
    }

    /**
     * Resets filters in the view model but keeps the sort order.
     */
    public void resetFilters() {
        mViewModel.resetFiltersKeepOrder();
    }

    //筛选项置顶后，重置UI恢复至初始状态
    public void resetFilterState() {
        syncMarketingTagStates();//同步选项状态，防止选择后直接点击重置时状态没有同步
        updateMarketingTags(""); //筛选项状态恢复
        //更新筛选项数据
        mViewModel.syncFilters();
    }

    /**
     * Called when the market options requested in createContentView or after a city change have
     * loaded.
     */
    @Override
    public void onListMarketResult() {
        resetFilterState();
    }

    @Override
    public String getTagName() {
        // The page type string of PageType.LIST serves as this fragment's tag name.
        return PageType.LIST.getPageType();
    }


    @Override
    public void onTabConfirmed(Map<String, NValue> params, boolean busy) {
        // The popup closes first, then filters sync. The list reloads only if it has not loaded
        // yet.
        if (popupWindowManager != null) {
            popupWindowManager.dismissPopup();
        }
        if (mViewModel == null) {
            return;
        }
        mViewModel.syncFilters();
        if (!mViewModel.isCarListLoaded()) {
            mViewModel.reloadCarList();
        }
    }

    @Override
    public void onExposure() {
        // Each exposure of the watched avatar view counts as a sighting of the top banner.
        trackTopBannerBeseen();
    }

    public void clearSearchParams() {
        if (mViewModel != null) {
            // Passes null to the view model as the new params.
            mViewModel.notifyParamsChanged((HashMap) null);
        }
    }

    /**
     * true while each control sits in its header slot, false while pinned in topHeaderGroup.
     * onScrolled flips them, and the scroll-to-top observer sets them back to true.
     */
    private boolean filterBarAttached = true;
    private boolean orderViewAttached = true;
    private boolean marketViewAttached = true;


    /**
     * Final, so the listener set in safeCreate stays attached to this one instance.
     */
    private final ViewExposureUtils mViewExposureUtils = new ViewExposureUtils();

    /**
     * A row must have been on screen for at least 500 ms to count as seen, and exposure is posted
     * only when more than 3 durations are waiting.
     */
    private static final long SHOW_DURATION_THRESHOLD = 500;
    private static final int SHOW_TRACK_COUNT_THRESHOLD = 3;
    /**
     * Start time in milliseconds for each adapter index on screen. Concurrent maps are used
     * because trackExposure removes entries on the tracking thread while scroll callbacks update
     * them.
     */
    private final ConcurrentHashMap<Integer, Long> mShowStartMap = new ConcurrentHashMap<>();
    /**
     * Measured durations by adapter index, waiting to be posted. trackExposure removes each index
     * once handled.
     */
    private final ConcurrentHashMap<Integer, Long> mShowDurationMap = new ConcurrentHashMap<>();
    /**
     * Clue id to thumbnail URL for visible cars. It is filled by getVisibleCarModels, attached to
     * preloaded detail models and cleared when the tab is left.
     */
    private Map<String, String> thumbImgMap = new HashMap<>();

    /**
     * Showing the no-more footer also disables load-more, and hiding it enables load-more again.
     */
    private void setEmptyVisible(boolean visible) {
        if (visible) {
            noMoreView.setVisibility(View.VISIBLE);
        } else {
            noMoreView.setVisibility(View.GONE);
        }
        binding.recycleRefresh.setEnableLoadMore(!visible);
    }

    /**
     * Sends the recall count only while the fragment is visible. The tip itself is placed 500 ms
     * later, once the sort bar has a settled screen position.
     */
    private void showRecallCount(CarCountModel countModel, int showType) {
        if (getVisibility2() != View.VISIBLE) {
            return;
        }
        new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class).setParentMtiByKey("native_buy_list")
                .putParams("recall_num", "" + countModel.totalCount)
                .setEventId("901577073660")
                .asyncCommit();
        if (countModel != null && countModel.totalCount >= 0) {
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    mOrderView.getLocationOnScreen(location);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.carCountText.getLayoutParams();
                    layoutParams.topMargin = location[1] + DisplayUtil.dip2px(40);
                    binding.carCountText.setLayoutParams(layoutParams);
                    showCarCountTip(binding.carCountText, countModel, showType);
                }
            }, 500);
        }
    }

    /**
     * Show type 2 shows nothing. The label text is used when present, otherwise the formatted
     * count.
     */
    private void showCarCountTip(TextView view, CarCountModel model, int showType) {
        if (showType == 2) {
            return;
        }
        // If the tip is already showing, only its text changes. The hide timer from the first show
        // still applies.
        if (view.isShown()) {
            TextViewBindingAdapter.bindText(view,
                    TextUtils.isEmpty(model.label) ? getResources2().getString(R.string.find_new_car_count, Integer.valueOf(model.totalCount))
                            : model.label);
            return;
        }
        view.setVisibility(View.VISIBLE);
        TextViewBindingAdapter.bindText(view,
                TextUtils.isEmpty(model.label) ? getResources2().getString(R.string.find_new_car_count, Integer.valueOf(model.totalCount))
                        : model.label);
        // A newly shown tip hides itself after 2000 ms.
        ThreadManager.postDelayed(() -> hideView(view), 2000);
    }

    private static void hideView(TextView view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Stops both indicators, since the caller does not know whether a refresh or a load-more was
     * running.
     */
    private void finishRefreshLoad() {
        binding.recycleRefresh.finishRefresh();
        binding.recycleRefresh.finishLoadMore();
    }

    /**
     * Recommended cars get a fixed event id, others carry their cpc ad tracking. The mti uses
     * "recommendation" or "feed" with the car position.
     */
    private void trackCarClick(int position, CarModel model, HashMap<String, NValue> params, boolean isRecommend) {
        CarListClickTrack track = new CarListClickTrack(this).withCarId(model.clueId).setSource(mViewModel.getTrackSource())
                .setPosition(position).setIsBaomai(model.mSaleType).setTrackingTag(model.mTrackTag).setTagType(model.mTagType)
                .fromList().setCarsTagFromHotParams(model.getHotPamars()).setServiceTrackingInfo(model.serviceTrackingInfo)
                .addFilterParams(params);
        if (isRecommend) {
            track.setEventId("901545642573");
        } else {
            track.setCpcAdTracking(model.cpcAdTracking);
        }
        track.putAllParams(extraParams);
        track.setRecommendId(recommendId).asyncCommit();
        HashMap<String, String> map = new HashMap<>();
        map.put("car_num", "" + carCount);
        map.put("qpres", mViewModel.inject().qpres);
        map.put("recommend_id", recommendId);
        map.put("car_status", "" + model.carStatus);
        if (!isRecommend) {
            map.put("cpc_ad_tracking", model.cpcAdTracking);
        }
        map.put("service_tracking_info", model.serviceTrackingInfo);
        map.put("select_info", Options.getInstance().getMapStr());
        String mti = isRecommend
                ? MtiTrackCarExchangeConfig.buildTrackKey("list", "recommendation", "car", "" + position)
                : MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "car", "" + position);
        new CommonClickTrack(PageType.LIST, OnlineNativeBuyFragment.class).setParentMtiByKey("native_buy_list").setMti(mti)
                .putParams("anls_info", map.toString()).putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .putParams("carid", model.clueId).asyncCommit();
    }

    /**
     * Tracks how long each adapter row stays on screen. Start times are kept while rows are
     * visible, durations are taken when rows leave, and a batch is posted once enough durations
     * have built up.
     */
    private void trackVisibleExposure() {
        int headerCount = mHeaderAndFooterAdapter.getHeaderCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView
                .getLayoutManager();
        int adjustFirstVisibleItemPosition = layoutManager
                .findFirstCompletelyVisibleItemPosition() - headerCount;
        // Both ends are clamped to 0. With 2 headers and only headers on screen, the range becomes
        // 0 to 0.
        if (adjustFirstVisibleItemPosition < 0) {
            adjustFirstVisibleItemPosition = 0;
        }
        int adjustLastVisibleItemPosition = layoutManager
                .findLastVisibleItemPosition() - headerCount;
        if (adjustLastVisibleItemPosition < 0) {
            adjustLastVisibleItemPosition = 0;
        }
        // 当前fragment可见时，保存曝光数据
        if (getVisibility2() == View.VISIBLE) {
            // Builds every index from first to last. For example, 1 to 4 gives [1, 2, 3, 4].
            List<Integer> validIndexList = new ArrayList<>();
            for (int i = 0; i < adjustLastVisibleItemPosition - adjustFirstVisibleItemPosition + 1; i++) {
                validIndexList.add(adjustFirstVisibleItemPosition + i);
            }
            // Start times are recorded only when the map is empty. Otherwise the pass only closes
            // entries for rows that have left.
            if (!mShowStartMap.isEmpty()) {
                for (Map.Entry<Integer, Long> entry : mShowStartMap.entrySet()) {
                    int currKey = entry.getKey();
                    // 已滑出可见区域的item，记录曝光时长
                    if (!validIndexList.contains(currKey)) {
                        // For example, a row seen at 10,000 ms that leaves at 10,700 gets 700 ms
                        // and is stored. One leaving at 10,300 gets 300 ms and is dropped. Both
                        // are removed from the start map.
                        long duration = System.currentTimeMillis() - entry.getValue();
                        if (duration >= SHOW_DURATION_THRESHOLD) {
                            mShowDurationMap.put(currKey, duration);
                        }
                        mShowStartMap.remove(currKey);
                    }
                }
            } else {
                for (int i = 0; i < validIndexList.size(); i++) {
                    mShowStartMap.put(validIndexList.get(i), System.currentTimeMillis());
                }
            }
            //  只有当待上传的show数据个数大于阈值时，才进行上传
            if (mShowDurationMap.size() > SHOW_TRACK_COUNT_THRESHOLD) {
                // Posts when more than 3 durations are waiting, so at least 4 rows per batch.
                postExposureTrack(mShowDurationMap);
            }
        } else {
            // 当前fragment不可见时，上传曝光数据
            flushExposureTracks();
        }
    }

    /**
     * 当前页面不可见时，主动上传
     */
    private void flushExposureTracks() {
        // Nothing is sent when no row is being timed. Durations left from earlier are then kept
        // until the next post.
        if (mShowStartMap.isEmpty()) {
            return;
        }
        for (Map.Entry<Integer, Long> entry : mShowStartMap.entrySet()) {
            long duration = System.currentTimeMillis() - entry.getValue();
            // Here the duration must be strictly over the threshold.
            if (duration > SHOW_DURATION_THRESHOLD) {
                mShowDurationMap.put(entry.getKey(), duration);
            }
        }
        // post之前先clear，避免重复post,导致数据重复
        mShowStartMap.clear();
        // The start map is cleared before posting, so the same rows cannot be timed and sent
        // twice.
        postExposureTrack(mShowDurationMap);
    }

    private void trackTopBannerBeseen() {
        new CommonBeseenTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "top_banner", "guid", ""))
                .asyncCommit();
    }

    /**
     * Runs trackExposure on the tracking thread with the same map instance, which that method
     * empties entry by entry.
     */
    private void postExposureTrack(final ConcurrentHashMap<Integer, Long> indexMap) {
        ThreadManager.runOnTrackThread(new Runnable() {
            @Override
            public void run() {
                trackExposure(indexMap);
            }
        });

    }

    /**
     * Splits the timed rows into normal feed cars and recommended cars, and sends one track per
     * group for each of the two formats. Each index is removed from the duration map once handled,
     * whether tracked or skipped.
     */
    private void trackExposure(ConcurrentHashMap<Integer, Long> indexMap) {
        List<CarModel> carList = mAdapter.getData();
        List<String> carIds = new ArrayList<>();
        List<String> carIdsNew = new ArrayList<>();
        List<String> carsTag = new ArrayList<>();
        List<String> carsIdFlag = new ArrayList<>();
        List<String> serviceTracks = new ArrayList<>();

        List<String> outCarIds = new ArrayList<>();
        List<String> outCarIdsNew = new ArrayList<>();
        List<String> outCarsTag = new ArrayList<>();
        List<String> outCarsIdFlag = new ArrayList<>();
        List<String> cpcAdTrackings = new ArrayList<>();
        List<String> outServiceTracks = new ArrayList<>();
        // Each key is an adapter index into the current data.
        for (Map.Entry<Integer, Long> item : indexMap.entrySet()) {
            int index = item.getKey();
            long time = item.getValue();
            // An index past the end of the current data is not tracked, but is still removed
            // below.
            if (carList.size() > index) {
                CarModel carModel = carList.get(index);

                //屏蔽非普通车源item
                if (carModel == null ||
                        carModel.isStrictShop() ||
                        carModel.isShowSeries()) {
                    // Strict-shop and series-card rows are removed and never tracked.
                    mShowDurationMap.remove(index);
                    continue;
                }

                // Banner-styled rows and the deal-car row are also removed without tracking.
                if (!TextUtils.isEmpty(carModel.mBannerStyleType) || carModel.dealCarInfo != null
                        || carModel.dealCarInfo != null && !EmptyUtil.isEmpty(
                        carModel.dealCarInfo.dealCars)) {
                    mShowDurationMap.remove(index);
                    continue;
                }

                final String carClueId = carModel.clueId;

                // Recommended cars fill the out lists, and normal cars fill the main lists plus
                // cpc ad tracking.
                if (carModel.isRecommend()) {
                    outCarIds.add(
                            CarExposureListShowTrack.buildDetailKey(carClueId, index, carModel.mSaleType, carModel.mTrackTag, time, carModel.mTagType));
                    outCarIdsNew.add(
                            CarExposureListShowTrack.buildTrackKey(carClueId, carModel.carStatus, index));
                    outCarsTag.add(
                            CarExposureListShowTrack.appendHotParams(carClueId, carModel));
                    outCarsIdFlag.add(CarExposureListShowTrack.buildFlagKey(carClueId));

                    outServiceTracks.add(carModel.serviceTrackingInfo);
                } else {
                    carIds.add(
                            CarExposureListShowTrack.buildDetailKey(carClueId, index, carModel.mSaleType, carModel.mTrackTag, time, carModel.mTagType));
                    carIdsNew.add(
                            CarExposureListShowTrack.buildTrackKey(carClueId, carModel.carStatus, index));
                    carsTag.add(CarExposureListShowTrack.appendHotParams(carClueId, carModel));
                    cpcAdTrackings.add(TextUtils.isEmpty(carModel.cpcAdTracking) ? "" :
                            carModel.cpcAdTracking);
                    carsIdFlag.add(CarExposureListShowTrack.buildFlagKey(carClueId));

                    serviceTracks.add(carModel.serviceTrackingInfo);
                }
            }
            // Removing here as well covers indices beyond the data size.
            mShowDurationMap.remove(index);
        }

        // The older-format feed track reports car_num from the adapter's own car count.
        if (carIds.size() > 0) {
            Map<String, String> trackParams = new HashMap<>();
            trackParams.put("car_num", String.valueOf(mAdapter.getCarCount()));
            CarExposureListShowTrack track = new CarExposureListShowTrack(this)
                    .putCarIds(carIds).putExtras(Options.getInstance().getParams())
                    .putCarsTag(carsTag)
                    .putCpcAdTracking(cpcAdTrackings)
                    .putServiceTrackingInfo(serviceTracks)
                    .putCollectionStatus(carsIdFlag);
            track.putAllParams(extraParams);
            track.putParams("recommendId", recommendId);
            track.putParams("anls_info", trackParams.toString()).asyncCommit();
        }

        // The mti-format feed track joins every cpc ad tracking value with "_" into one param and
        // reports the stored total count.
        if (carIdsNew.size() > 0) {
            Map<String, String> trackParams = new HashMap<>();
            trackParams.put("car_num", carCount + "");
            trackParams.put("qpres", mViewModel.inject().qpres);
            trackParams.put("cpc_ad_tracking", TextUtils.join("_", cpcAdTrackings));
            trackParams.put("recommend_id", recommendId);
            trackParams.put("select_info", Options.getInstance().getMapStr());
            CarMtiExposureListShowTrack track = new CarMtiExposureListShowTrack(this)
                    .putExtras(Options.getInstance().getParams())
                    .putCarsTag(carsTag)
                    .putCpcAdTracking(cpcAdTrackings)
                    .putServiceTrackingInfo(serviceTracks)
                    .putCollectionStatus(carsIdFlag);
            track.putAllParams(extraParams);
            track.putParams("recommend_id", recommendId);
            track.putCarIds(carIdsNew)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "car", ""))
                    .putParams("anls_info", trackParams.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId());
            track.setParentMtiByKey("native_buy_list").asyncCommit();
        }

        // The mti-format recommendation track uses the recommended car ids and their tags.
        if (outCarIdsNew.size() > 0) {
            Map<String, String> trackParams = new HashMap<>();
            trackParams.put("qpres", mViewModel.inject().qpres);
            trackParams.put("recommend_id", recommendId);
            trackParams.put("select_info", Options.getInstance().getMapStr());
            CarMtiExposureNearListShowTrack track = new CarMtiExposureNearListShowTrack(this)
                    .addFilterParams(Options.getInstance().getParams())
                    .setCarsTag(outCarsTag)
                    .setServiceTrackingInfo(outServiceTracks)
                    .setCollectionStatus(outCarsIdFlag);
            track.putAllParams(extraParams);
            track.putParams("recommend_id", recommendId);
            track.setCarIds(outCarIdsNew)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "recommendation", "car", ""))
                    .putParams("anls_info", trackParams.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId());
            track.setParentMtiByKey("native_buy_list").asyncCommit();
        }

        // 推荐更多的车源曝光 发送统一的埋点
        if (outCarIds.size() > 0) {
            // The older-format recommendation track sends the recommended count, using "0" when it
            // is empty.
            Map<String, String> trackParams = new HashMap<>();
            trackParams.put("car_num", EmptyUtil.isEmpty(mAdapter.getRecommendCount()) ? "0" : "" + mAdapter.getRecommendCount());
            CarExposureNearListShowTrack outTrack = new CarExposureNearListShowTrack(this)
                    .addFilterParams(Options.getInstance().getParams())
                    .setCarsTag(outCarsTag)
                    .setServiceTrackingInfo(outServiceTracks)
                    .setCarIds(outCarIdsNew)
                    .setCollectionStatus(outCarsIdFlag);
            outTrack.putParams("recommendId", recommendId);
            outTrack.setEventId("901545642572");
            outTrack.setParentMtiByKey("native_buy_list").asyncCommit();
        }
    }

    /**
     * Confirming the city tips dialog opens the city page, the same way as the city button.
     */
    @Override
    public void onConfirmClick() {
        ARouter.getInstance().build("/lbs/city/index")
                .withString("start_from", "start_from_buy_list")
                .navigation();
        getCurrentActivity().overridePendingTransition(0, 0);
    }

    private void updateSearchSuggestion() {
        if (searchMirrorBinding != null) {
            // Reads the hot keyword 300 ms later on a background thread, then hands the hint
            // update to ThreadManager.post.
            ThreadManager.runInBackgroundDelayed(() -> loadSearchSuggestion(), 300);
        }
    }

    private void loadSearchSuggestion() {
        List<SearchSuggestionModel.HotKeyWordTag> searchShowTags = TagPreferenceHelper.getSearchShowTags(getContext());
        if (!EmptyUtil.isEmpty(searchShowTags)) {
            try {
                int searchIndex = TagPreferenceHelper.getSearchShowIndex(getContext());
                SearchSuggestionModel.HotKeyWordTag hotKeyWordTag = searchShowTags.get(searchIndex);
                // An index beyond the stored tags throws, and the exception is caught and logged
                // below. The hint then stays unchanged.
                ThreadManager.post(() -> showSearchSuggestion(hotKeyWordTag, searchIndex));
            } catch (Exception e) {
                if (DLog.DEBUG) {
                    DLog.d(TAG, "showSearchSuggestionData exception : " + e.getMessage());
                }
            }
        } else {
            // With no stored tags, the default hint is shown.
            ThreadManager.post(() -> showDefaultSearchText());
        }
    }

    /**
     * Shows the keyword's display name. It falls back to the default hint when the tag or its name
     * is missing.
     */
    private void showSearchSuggestion(SearchSuggestionModel.HotKeyWordTag hotKeyWordTag, int searchIndex) {
        if (hotKeyWordTag != null && !TextUtils.isEmpty(hotKeyWordTag.mDisplayName)) {
            if (DLog.DEBUG) {
                DLog.info(TAG,
                        "The localSearchIndex : " + searchIndex + ", showText : " + hotKeyWordTag.mDisplayName + ", mFieldName : "
                                + hotKeyWordTag.mFieldName + ", mFilterValue : " + hotKeyWordTag.mFilterValue + ", mIntentionOptions : "
                                + hotKeyWordTag.mIntentionOptions);
            }
            searchMirrorBinding.hintText.setText(hotKeyWordTag.mDisplayName);
        } else {
            searchMirrorBinding.hintText.setText(R.string.default_search_text);
        }
    }

    private void showDefaultSearchText() {
        searchMirrorBinding.hintText.setText(R.string.default_search_text);
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        // Stops the screen listener and unregisters from EventBus and the auth service, matching
        // the registrations in safeCreate.
        mScreenListenerManager.stopListening();
        EventBusService.getInstance().unregister(this);
        BuyListAuthService.getInstance().unregister();
    }

    /**
     * 框架刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshListPageEvent event) {
        // Re-runs the full filter update with the current params turned into a string.
        onFilterUpdate(Options.getInstance().params2Str());
    }

    //新手引导事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewGuideEvent event) {
        // The city tips dialog is shown only for a guide event inside MainFragment, with its guide
        // view not showing, this fragment visible and both city domains "www".
        if (event == null || !event.showGuide) {
            return;
        }
        if (!(getParentFragment() instanceof MainFragment)) {
            return;
        }
        if (((MainFragment) getParentFragment()).binding.guideView.isShown()) {
            return;
        }
        if (getVisibility2() != View.VISIBLE) {
            return;
        }
        if (!"www".equals(CityInfoHelper.getInstance().getCityDomain()) ||
                !"www".equals(CityInfoHelper.getInstance().getSelectCityDomain())) {
            return;
        }
        SelectCityTipsDialog dialog = new SelectCityTipsDialog(getCurrentActivity());
        dialog.setListener(this);
        dialog.showTips(101);
    }


    /**
     * 筛选项加载结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {
        // When options changed and exist, a pending brand popup takes priority over the stored
        // filter action. Search params are then cleared. Any other result shows the failure toast.
        if (event.changed && OptionService.getInstance().hasOptions()) {
            if (brandPopPending) {
                showPopup(PopupWindowManager.PopType.BRAND);
                brandPopPending = false;
            } else {
                onOptionsReady(true);
            }
            clearSearchParams();
        } else {
            onOptionsReady(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        // With a clue id, only the changed rows are redrawn. Without one, only the title bar dot
        // is updated from the stored flag.
        if (event == null) {
            return;
        }
        List<Integer> changeList = null;
        if (!TextUtils.isEmpty(event.clueId)) {
            changeList = mAdapter.updateCollectedStateByClueId(event.clueId, event.collected);
        }
        updateCollectEntry();

        if (!EmptyUtil.isEmpty(changeList)) {
            int headerCount = mHeaderAndFooterAdapter.getHeaderCount();
            for (Integer index : changeList) {
                // Adapter indices are moved past the headers. Adapter index 3 with 2 headers
                // redraws wrapper position 5.
                mHeaderAndFooterAdapter.notifyItemChanged(index + headerCount);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BatchCollectionEvent event) {
        if (event == null) {
            return;
        }
        if (!EmptyUtil.isEmpty(event.ids)) {
            mAdapter.updateCollectedState(event.ids, false);
        }
        mHeaderAndFooterAdapter.notifyDataSetChanged();
    }

    /**
     * 一键登录失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.OneKeyLoginFailEvent event) {
        if (event != null) {
            int loginSource = UserService.LoginSourceConfig.LIST_BUBBLE;
            event.getLoginFrom();
        }
    }

    /**
     * 区域切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListEvent event) {
        // Only mode 1 refreshes filters.
        if (1 == event.getMode()) {
            refreshAfterCityChange();
        }
    }

    /**
     * Resets filters, syncs tag states, hands the filter model to the view model, then syncs
     * filters. Label removal and filter-screen results use this same path.
     */
    private void refreshAfterCityChange() {
        resetFilters();
        syncMarketingTagStates();
        mViewModel.setFilterBarObservableModel(filterObservableModel);
        mViewModel.syncFilters();
    }

    //提交订阅
    public void submitSubscription() {
        // Without a network connection the subscription fails at once with a toast.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showFail(getString(R.string.sub_fail));
            return;
        }
        // Turns each selected label into a JSON field. A "price" key is sent as "priceRange", and
        // "city_filter" is sent as the selected city id, or the located city id when none is
        // selected. For example, price "5-10" and minor "x" give
        // {"priceRange":"5-10","minor":"x"}.
        if (orderObservableModel.labelOptions != null && !orderObservableModel.labelOptions.isEmpty()) {
            Iterator<Map.Entry<String, NValue>> iterator = orderObservableModel.labelOptions.entrySet()
                    .iterator();
            JSONObject jsonObject = new JSONObject();
            while (iterator.hasNext()) {
                Map.Entry<String, NValue> item = iterator.next();
                try {
                    if ("price".equals(item.getKey())) {
                        // A null price value adds nothing to the JSON.
                        if (item.getValue() != null) {
                            jsonObject.put("priceRange", item.getValue().value);
                        }
                    } else if ("city_filter".equals(item.getKey())) {
                        // The city value is taken from the city helper, not from the label.
                        String cityId = CityInfoHelper.getInstance().getSelectCityId();
                        if (TextUtils.isEmpty(cityId)) {
                            cityId = CityInfoHelper.getInstance().getCityId();
                        }
                        jsonObject.put("city_filter", cityId);
                    } else if (item.getValue() != null) {
                        jsonObject.put(item.getKey(), item.getValue().value);
                    }
                } catch (Exception e) {
                    // A failing entry is printed and skipped, so the other labels are still sent.
                    e.printStackTrace();
                }
            }
            // Sends the JSON string. The result reaches the observer set up at the top of
            // observeViewModels.
            mAddSubscribeViewModel.submitSubscribe(jsonObject.toString());
        } else {
            // With no labels selected, nothing is sent and a hint asks for at least one condition.
            ToastUtil.showAction("请至少选择一个条件");
        }
    }

    /**
     * Redraws the list only when the adapter reports that its middle subscribe item changed.
     */
    public void updateAdapterState(boolean canSubscribe) {
        if (mAdapter != null && mAdapter.updateMiddleSubscribeState(canSubscribe)) {
            mHeaderAndFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tells other screens that a subscription was made.
     */
    public void postSubscribeEvent() {
        SubscribeEvent event = new SubscribeEvent();
        event.setSubscribed(true);
        EventBusService.getInstance().post(event);
    }

    @Override
    public void onAppointmentClick(BannerService.AdModel adModel) {
        // Stored before the login check, so a LIVE_APPOINTMENT login can replay the request and
        // click track with the same ad.
        appointmentAdModel = adModel;
        // A logged-in user books directly by scene id, and the click is tracked even when the ad
        // is null. A logged-out user logs in first.
        if (Common.getInstance().getService(UserService.class).getLoginInfo().isLogin()) {
            if (adModel != null) {
                mViewModel.requestAppointment(adModel.mSceneId);
            }
            trackAdClick(adModel);
        } else {
            Common.getInstance().getService(UserService.class)
                    .login(getCurrentActivity(), UserService.LoginSourceConfig.LIVE_APPOINTMENT);
        }
    }

    /**
     * Does nothing for a null ad. The track carries the scene, play status, group and the current
     * series and tag names.
     */
    private void trackAdClick(BannerService.AdModel adModel) {
        if (adModel == null) {
            return;
        }
        new AdClickTrack(PageType.LIST, OnlineNativeBuyFragment.class)
                .setParentMtiByKey("native_buy_list")
                .putParams("sceneId", adModel.mSceneId)
                .putParams("play_status", "" + adModel.mPlayStatus)
                .putParams("groupId", adModel.mGroupId)
                .putParams("minor", mViewModel.getMinorName())
                .putParams("tag", mViewModel.getTagName())
                .setEventId("901545645362")
                .asyncCommit();

    }
}
