/*
 * Runs the used-car listing screen: it builds the data-bound page, fills a RecyclerView of cars,
 * ads and header views, and passes every tap on the filter bar, quick tags, sort, search,
 * subscribe, collect and ad controls to an activity-scoped NativeBuyViewModel. Results come back
 * through the observers registered in bindObservers, which update the shared observable models
 * (titleBarModel, orderModel, filterBarModel) and the adapter data. EventBus handlers, registered
 * in safeCreate and unregistered in safeDestroy, react to city, login, logout, collection and
 * option changes. The order of setup matters: safeCreate reads the arguments, createContentView
 * builds the ViewModels, then initList, then bindObservers, and safeViewCreated starts the first
 * load. Exposure tracking keeps per-position timestamps in two concurrent maps and reports batches
 * on a serial background thread.
 */
package com.cylavik.buy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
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
import com.facebook.drawee.view.SimpleDraweeView;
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
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutSearchMirrorBinding;
import com.oblalor.android.haoche_c.ui.FilterActivity;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.viewmodel.CollectViewModel;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.holiday.viewmodel.HolidayObservableModel;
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
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.buy.databinding.FragmentBuyNewBinding;
import com.cylavik.buy.databinding.ItemAugFilterTagBinding;
import com.cylavik.buy.databinding.LayoutFilterBarBinding;
import com.cylavik.buy.databinding.LayoutListEventBrowsePopBinding;
import com.cylavik.buy.databinding.LayoutSearchResultBinding;
import com.cylavik.buy.databinding.NewBuycarPageSearchTitleBarLayoutBinding;
import com.cylavik.buy.databinding.NewOrderLayoutBinding;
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
 * The fragment implements each listener interface itself, so the same instance is passed as the
 * callback to the popup manager, the market option service, the screen listener, removable filter
 * labels, the city tips dialog, car list rows and live ad rows.
 */
public class NewNativeBuyFragment extends BaseUiFragment implements View.OnClickListener, Pop.onTabClickedListener, ListMarketOptionService.ListMarketOptionResultListener, ScreenListenerUtil.ScreenStateListener,
        IOnLableRemove, SelectCityTipsDialog.OnSelectCityListener,
        OnCarListItemClickListener, OnLiveAdAppointmentClickListener {
    private static final String TAG = NewNativeBuyFragment.class.getSimpleName();
    /**
     * Taken from the activity's ViewModelProviders, so fragments of the same activity share it; it
     * stays null when createContentView ran without an activity, which is why several public entry
     * points check it first.
     */
    private NativeBuyViewModel viewModel;

    /**
     * Created in createContentView and used to show and dismiss the sort, brand, price and license
     * popups; null until then, so dismiss calls check it.
     */
    public PopupWindowManager popwin;
    public CollectViewModel collectViewModel;
    public FragmentBuyNewBinding binding;
    private NewBuycarPageSearchTitleBarLayoutBinding titleBarBinding;
    private LayoutSearchMirrorBinding searchMirrorBinding;
    private NewOrderLayoutBinding orderBinding;
    private LayoutSearchResultBinding searchResultBinding;
    /**
     * Read once from the "key_show_back" argument and exposed through isShowBackButton; when true
     * the title bar is expanded, the quick tags and single tag are hidden, the city guide is
     * suppressed, browse caching is skipped and the recommend pop is never requested.
     */
    private boolean showBack;

    /**
     * Set by the "key_transfer" event when its data is true; the next OptionResultEvent that
     * carries changed options opens the brand popup and clears the flag.
     */
    public boolean isWaitingList = false;
    /**
     * Filter type chosen by the filter-bar handlers: 0 sort, 1 brand, 2 price, 3 advanced filter
     * screen, 4 license/mileage, and -1 for none, which makes openFilterByType return at once.
     * Each click handler sets it, opens the filter and resets it to -1 within the same call.
     */
    private int type = -1;
    private ScreenListenerUtil screenListenerUtil;
    private Rect rect = new Rect();
    private final SearchTitleBarModel titleBarModel = new SearchTitleBarModel();
    private final OrderObservableModel orderModel = new OrderObservableModel();
    private final HolidayObservableModel holidayModel = new HolidayObservableModel();
    private final FilterBarObservableModel filterBarModel = new FilterBarObservableModel();

    /**
     * Set in onVisibility when the browser-back helper is enabled and returns a non-empty url;
     * opened by the back_to_browser_btn click.
     */
    private String browserBackUrl;
    /**
     * Becomes true in onLazyLoad; until then, hiding the page leaves the browser-back helper's
     * enabled state untouched.
     */
    private boolean hasInited;
    private AddSubscribeViewModel subscribeViewModel;

    /**
     * Extra parameters from the most recent car list result, added to every car click and exposure
     * track.
     */
    private Map<String, String> trackParams;
    private LayoutFilterBarBinding filterBarBinding;
    private LayoutListEventBrowsePopBinding recommendPopBinding;
    private BuyCarListAdapter carListAdapter;
    private HeaderAndFooterAdapter headerFooterAdapter;
    /**
     * Footer row showing the end-of-list hint; updateEmptyView toggles it together with load-more.
     */
    private View noMoreDataView;
    /**
     * The car and data position from the last collect tap, kept so handleLoginEvent can repeat the
     * same collect after a login started from LIST_COLLECT.
     */
    private CarModel collectedCar;
    private int collectedCarIndex;
    private BuyCarListLiveAdItemViewType liveAdViewType;
    private BuyCarListItemViewType itemViewType;
    private BuyListAdsDispatcher adsDispatcher;
    /**
     * The ad whose appointment button was tapped last; used to repeat the request after login and
     * to update row and header views when the appointment result arrives or the user logs out.
     */
    private BannerService.AdModel currentAppointmentAdModel;
    /**
     * Cursor of the most recent car list result, sent as the recommend id in click, collect and
     * exposure tracks.
     */
    private String requestId;

    /**
     * Created two seconds after the content view by createBadge, so every use checks it for null.
     */
    private PlateCityPopupGuide cityPopupGuide;
    /**
     * These two flags make each timing monitor event (page loaded, page seen) go out only once per
     * fragment instance.
     */
    private boolean isTtiPageLoaded;
    private boolean isTtiPageBeseen;
    private int carTotalCount;
    /**
     * The recommend pop currently shown; cleared when the hide animation ends, so the pop's click
     * handlers do nothing once it is gone.
     */
    private ListRecommendPopModel recommendPopModel;
    /**
     * True from the start of the hide animation; hideRecommendPop returns early while it is set,
     * and showRecommendPop resets it to false.
     */
    private boolean isAnimate;
    /**
     * Set when the selected quick tag has no width yet, meaning it has not been laid out;
     * onVisibility retries the scroll 200 ms later and resetTagScroll clears the flag.
     */
    private boolean isTagNeedScroll;
    /**
     * Maps a data position (adapter index without headers) to the time in ms it was first seen
     * visible.
     */
    private final ConcurrentHashMap<Integer, Long> exposureStartTimes = new ConcurrentHashMap<>();
    /**
     * Maps a data position to how long in ms it stayed visible; entries wait here until
     * sendExposureTracks reports and removes them.
     */
    private final ConcurrentHashMap<Integer, Long> exposureDestimes = new ConcurrentHashMap<>();
    /**
     * Thumbnail url per clue id, filled by getVisibleCars; this map instance itself is assigned to
     * each preloaded detail model, and it is cleared when the page is hidden.
     */
    private Map<String, String> imageUrls = new HashMap<>();
    /**
     * Makes setupTagBackground run only once per fragment, so the single tag keeps the first
     * colors and state callback it was given.
     */
    private boolean isTagViewInit = false;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        EventBusService.getInstance().register(this);
        initArgs();
        screenListenerUtil = new ScreenListenerUtil(getCurrentActivity());
        // The listener reports screen on, off and user present; only onScreenOff does work,
        // dismissing any open popup.
        screenListenerUtil.startListening(this);
        BuyListAuthService.getInstance().register();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records the page-create timestamp; the loaded and seen timestamps are sent later by the
        // filter-state observer and onVisibility.
        new CommonMonitorTrack(PageType.LIST, NewNativeBuyFragment.class).setEventId("2200000000066153")
                .putParams("tti_page_create", "" + System.currentTimeMillis()).putParams("tti", "tti_page_create").asyncCommit();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_new, container, false);
        binding.setClickListener(this);
        // The options result comes back through onListMarketResult, which calls resetFilterBar and
        // so needs viewModel and filterBarBinding.
        ListMarketOptionService.getInstance().loadOptions(this);

        // Everything that needs the activity-scoped ViewModels is built only when the fragment is
        // attached; otherwise the bare root view is returned.
        if (getActivity() != null) {
            viewModel = ViewModelProviders.of(getActivity()).get(NativeBuyViewModel.class);
            viewModel.attachFragment(this, binding.getRoot());
            collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
            collectViewModel.setPageSource(UserService.LoginSourceConfig.LIST_COLLECT);
            // 订阅添加
            subscribeViewModel = ViewModelProviders.of(getActivity()).get(AddSubscribeViewModel.class);
            // The add and remove collect results are bound with both the activity and this
            // fragment as owners.
            collectViewModel.bindAddCollectResult(getCurrentActivity(), this);
            collectViewModel.bindRemoveCollectResult(getCurrentActivity(), this);
            // initList must run before bindObservers, because the observers use carListAdapter,
            // orderBinding, searchResultBinding and filterBarBinding created there.
            initList();

            popwin = new PopupWindowManager(inflater, this);
            popwin.setTabClickedListener(this);
            // The city guide is created two seconds later rather than here.
            ThreadManager.postDelayed(NewNativeBuyFragment.this::createBadge, 2000);
            binding.titleText.setOnClickListener(this);

            // The ad dispatcher renders its ads into filterLayout and decides where ads are
            // inserted into the car list; bindCarList and the click and exposure code rely on its
            // offsets.
            adsDispatcher = new BuyListAdsDispatcher(this);
            adsDispatcher.initRenders(binding.filterLayout);
            adsDispatcher.setLiveAdAppointmentClickListener(this);

            // clearFilters only asks the ViewModel to refresh the title bar, which reaches
            // titleBarModel through the title observer.
            clearFilters();
            bindObservers();
            // The dispatcher is also handed to the object returned by inject(), when there is one.
            if (viewModel.inject() != null) {
                viewModel.inject().setAdsDispatcher(adsDispatcher);
            }
        }
        return binding.getRoot();
    }

    private void createBadge() {
        // Anchors the guide to the title bar's badge container and the empty layout, then starts
        // it; when the page shows a back button the guide is suppressed.
        cityPopupGuide = new PlateCityPopupGuide(this, binding.searchTitleBarBinding.badgeContainer, binding.emptyLayout);
        cityPopupGuide.start();
        cityPopupGuide.setSuppressed(isShowBackButton());
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        if (getCurrentActivity() != null) {
            // Stores the window's visible display frame in rect.
            getCurrentActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        }
        // Shows the loading view and hides the search bar until the filter-state observer switches
        // to content or error.
        setLoadingViewState();

        // 初始加载页面触发
        reloadList();

        // Default hint; updateSearchHint may replace it with a hot keyword later.
        searchMirrorBinding.hintText.setText(R.string.default_search_text);
        binding.floatView.observeFragment(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open popup is dismissed on configuration change, since it was positioned against the
        // old layout.
        if (popwin != null) {
            popwin.dismissPopup();
        }
    }

    private void initArgs() {
        // Without arguments, showBack stays false and the title and filter bar models keep their
        // defaults.
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("key_show_back", false);
            titleBarModel.expanded.set(isShowBackButton());
            filterBarModel.showBack.set(isShowBackButton());
        }
    }

    /**
     * Builds the list: layout manager, a multi-type car adapter wrapped in a header/footer
     * adapter, refresh callbacks, scroll-driven preload and exposure tracking, and the bindings
     * for banner, search bar, recommend pop, sort bar, search-result header, footer and filter
     * bar.
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getCurrentActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        carListAdapter = new BuyCarListAdapter(getCurrentActivity(), new BuyCarListAdapter.OnRefreshFinish() {
            private void preload() {
                preloadVisibleCars();
            }

            @Override
            public void onRefreshFinish() {
                // Visible cars are preloaded 300 ms after the adapter reports a refresh, giving
                // the new rows time to be laid out before visible positions are read.
                ThreadManager.postDelayed(this::preload, 300);
            }
        });
        itemViewType = new BuyCarListItemViewType(this);
        carListAdapter.addItemViewType(itemViewType);
        // The parent fragment must be an ExpandFragment or null; any other parent type makes this
        // cast throw.
        liveAdViewType = new BuyCarListLiveAdItemViewType((ExpandFragment) getParentFragment());
        liveAdViewType.setAppointmentListener(this);
        carListAdapter.addItemViewType(liveAdViewType);
        carListAdapter.addItemViewType(new BuyCarListTopAdItemViewType());
        carListAdapter.addItemViewType(new BuyCarListMiddleAdItemViewType());
        carListAdapter.addItemViewType(new BuyNewCarListItemViewType(this));
        carListAdapter.addItemViewType(new BuyCarListDealCarViewType());
        // The header/footer adapter adds the search-result header and the footer around the car
        // adapter, so every adapter position must have getHeadersCount subtracted to become a data
        // position.
        headerFooterAdapter = new HeaderAndFooterAdapter(carListAdapter);
        binding.recyclerView.setAdapter(headerFooterAdapter);

        binding.smartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefreshList(refreshLayout));
        binding.smartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> onLoadMoreList(refreshLayout));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Preloading and ad exposure run only when scrolling comes to rest, not for every
                // scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    preloadVisibleCars();
                    try {
                        // The first attached child is the search-result header only while the list
                        // is scrolled to the top; otherwise ll_ad_fixtop is not found and header
                        // ads are not tracked.
                        View headView = binding.recyclerView.getChildAt(0);
                        if (headView != null) {
                            // 置顶位
                            LinearLayout topAdContainer = headView.findViewById(R.id.ll_ad_fixtop);
                            // Header ads are counted as seen only when their container is visible,
                            // has children, and the dispatcher exists.
                            if (topAdContainer != null && ViewExposureUtils.isViewVisible(topAdContainer) && topAdContainer.getChildCount() > 0 && adsDispatcher != null) {
                                List<BuyCarAdGroupModel.AdModelWithExtra> ads = adsDispatcher.getHeaderAds();
                                for (BuyCarAdGroupModel.AdModelWithExtra adWrap : ads) {
                                    if (adWrap != null && adWrap.adModel != null) {
                                        AdBeSeenTrack topAdBeSeenTrack = new AdBeSeenTrack(PageType.LIST, NewNativeBuyFragment.class);
                                        // Each top ad sends two seen events, one with its own
                                        // tracker and event id, and one keyed by ad id under the
                                        // list ceiling key.
                                        topAdBeSeenTrack.addJsonParams(adWrap.adModel.mAdTracker).setParentMtiByKey("native_buy_list").setEventId(adWrap.adModel.ge).putParams("mti", "c2c.android.12.list.feed-banner.0")
                                                .putParams("type", "ads").putParams("item_id", adWrap.adModel.id).putParams("title", adWrap.adModel.title)
                                                .asyncCommit();
                                        MtiTrackCarExchangeConfig.bindTrack("list top banner,ad beseen track :", topAdBeSeenTrack);
                                        Map<String, String> anls_infos = new HashMap<>();
                                        anls_infos.put("ad_id", adWrap.adModel.id);
                                        new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class)
                                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "ceiling", "show", ""))
                                                .putParams("anls_info", anls_infos.toString())
                                                .asyncCommit();
                                    }
                                }
                            }
                        }

                        // Converts adapter positions to data positions: with one header, a first
                        // fully visible adapter position of 3 and last visible of 7 give data
                        // positions 2 to 6, which getAdsInRange turns into the in-feed ads in that
                        // range.
                        int adCount = headerFooterAdapter.getHeadersCount();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                        int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition() - adCount;
                        int lastItem = layoutManager.findLastVisibleItemPosition() - adCount;
                        if (adsDispatcher != null) {
                            List<BannerService.AdModel> ads = adsDispatcher.getAdsInRange(firstItem, lastItem);
                            if (!EmptyUtil.isEmpty(ads)) {
                                for (BannerService.AdModel ad : ads) {
                                    if (ad != null) {
                                        // 广告埋点曝光
                                        new AdBeSeenTrack(PageType.LIST, NewNativeBuyFragment.class)
                                                .addJsonParams(ad.mAdTracker).setParentMtiByKey("native_buy_list").setEventId(ad.ge).asyncCommit();
                                        Map<String, String> anls_infos = new HashMap<>();
                                        anls_infos.put("ad_id", ad.id);
                                        new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class)
                                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "banner", "" + ad.mPosition))
                                                .putParams("anls_info", anls_infos.toString())
                                                .asyncCommit();
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Exposure timing is updated on every scroll callback, not only when scrolling
                // stops.
                reportListExposure();
                // The order tips hide on the first downward scroll, and the stored flag records
                // that they were dismissed.
                if (orderModel.showOrderTips.get() && dy > 0) {
                    orderModel.showOrderTips.set(false);
                    SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean2("sp_key_list_order_tips",
                            true);
                }
            }
        });
        // Sets the car-count tip background to 230 of 255 alpha, slightly see-through.
        binding.bottomText.getBackground().setAlpha(230);

        // 节日
        HolidayBannerLayoutBinding holidayBanner = DataBindingUtil.bind(binding.getRoot().findViewById(R.id.holiday_bar));
        holidayBanner.setViewModel(holidayModel);
        holidayBanner.setClickListener(this);

        // 搜索框
        titleBarBinding = DataBindingUtil.bind(binding.searchTitleBarBinding.getRoot());
        titleBarBinding.setSearchModel(titleBarModel);
        titleBarBinding.setFragment(this);
        // The search mirror layout sits inside the title bar; its hint text, frame and icon all
        // route clicks to onSafeClick.
        searchMirrorBinding = DataBindingUtil.bind(titleBarBinding.getRoot().findViewById(R.id.layout_search_mirror));
        searchMirrorBinding.getRoot().setVisibility(View.VISIBLE);
        searchMirrorBinding.hintText.setOnClickListener(this);
        searchMirrorBinding.searchFrame.setOnClickListener(this);
        searchMirrorBinding.searchIconLayout.setOnClickListener(this);

        // 截流弹窗
        recommendPopBinding = DataBindingUtil.bind(binding.getRoot().findViewById(R.id.layout_recommend_pop_container));
        recommendPopBinding.setClickListener(this);
        recommendPopBinding.titleText.setOnClickListener(this);
        recommendPopBinding.clickableLayout.setOnClickListener(this);
        recommendPopBinding.imageContainer.setOnClickListener(this);

        SharePreferenceManager prefManager = SharePreferenceManager.getInstance(getContext());
        // One-time migration: while isNewFilterVersion is set, the stored price range name loses
        // its prefix and the flag is cleared in the background; isNewPriceVersion is written true
        // in the background on every list setup.
        if (prefManager.getBooleanWithFalseDefault("isNewFilterVersion")) {
            stripPriceRangePrefix();
            ThreadManager.runInBackground(() -> clearNewFilterFlag(prefManager));
        }
        ThreadManager.runInBackground(() -> setNewPriceFlag(prefManager));

        orderBinding = DataBindingUtil.bind(binding.newOrderBinding.getRoot());
        orderBinding.setOrderModel(orderModel);
        orderBinding.setClickListener(this);
        orderBinding.setFragment(this);

        // 添加搜索车系/套餐banner入口
        View searchResultView = LayoutInflater.from(getCurrentActivity()).inflate(R.layout.layout_search_result, binding.recyclerView, false);
        searchResultBinding = DataBindingUtil.bind(searchResultView);
        headerFooterAdapter.addHeaderView(searchResultView);

        // 添加到底提示
        noMoreDataView = LayoutInflater.from(getCurrentActivity()).inflate(R.layout.no_more_data_layout, binding.recyclerView, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(40.0F));
        noMoreDataView.setLayoutParams(layoutParams);
        headerFooterAdapter.addFooterView(noMoreDataView);

        filterBarBinding = DataBindingUtil.bind(binding.filterBarBinding.getRoot());
        filterBarBinding.setFilterModel(filterBarModel);
        filterBarBinding.setFragment(this);
        // The filter button goes through OnInterceptMultiClickListener, whose onInterceptClick
        // calls onFilterClick.
        filterBarBinding.filterButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                onFilterClick();
            }
        });

        // Two show events record that the favorites entry was displayed on the list page.
        new FavoriteShowTrack(this, PageType.LIST).setParentMtiByKey("native_buy_list").asyncCommit();
        new NewFavoriteShowTrack(this, PageType.LIST).setParentMtiByKey("native_buy_list").asyncCommit();
        updateCollectIcon();
        // 搜索车系banner卡片
        searchResultBinding.seriesCardView.setListener(this::onSearchSeriesClick);
    }

    private void onRefreshList(RefreshLayout refreshLayout) {
        // Pull-to-refresh only asks the ViewModel to reset; the new list arrives in bindCarList,
        // which closes the refresh spinner.
        viewModel.resetCarList();
    }

    private void onLoadMoreList(RefreshLayout refreshLayout) {
        // 刷新更多事件
        new RefreshMoreTrack(this, PageType.LIST, "1").setParentMtiByKey("native_buy_list").asyncCommit();
        // Load-more goes through viewModel.hasCarFilters(); the next page comes back in
        // bindCarList with refresh false, or the spinner is closed by finishRefreshLoad.
        viewModel.hasCarFilters();
    }

    /**
     * Static so the background lambdas hold only the preference manager, not the fragment.
     */
    private static void clearNewFilterFlag(SharePreferenceManager prefManager) {
        prefManager.putBoolean2("isNewFilterVersion", false);
    }

    private static void setNewPriceFlag(SharePreferenceManager prefManager) {
        prefManager.putBoolean2("isNewPriceVersion", true);
    }

    private void onSearchSeriesClick(SearchCarSeriesModel model) {
        // Without a model or a link nothing is opened or tracked.
        if (model == null || TextUtils.isEmpty(model.mLinkUrl)) {
            return;
        }
        // The banner link opens through the OpenAPIService with empty extra parameters.
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), model.mLinkUrl, "", "");
        // 打开车系banner点击埋点
        new CommonClickTrack(PageType.LIST, SearchSeriesCardView.class).setEventId("901577071623").asyncCommit();
        Map<String, String> anls_infos = new HashMap<>();
        anls_infos.put("reco_tag", model != null ? model.mTagName : "");
        anls_infos.put("select_info", Options.getInstance().getMapStr());
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "audi_strategy", "clk", ""))
                .putParams("anls_info", anls_infos.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * getter for the search result header binding
     * @return the value
     */
    public LayoutSearchResultBinding getSearchResultBinding() {
        return searchResultBinding;
    }

    private void updateCollectIcon() {
        // The red dot next to the collect icon follows the "car_collect" preference; INVISIBLE
        // keeps its space in the layout.
        boolean countCar = SharePreferenceManager.getInstance(getCurrentActivity()).getBooleanWithFalseDefault("car_collect");
        if (countCar) {
            titleBarBinding.collectPoint.setVisibility(View.VISIBLE);
        } else {
            titleBarBinding.collectPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles a collect or un-collect tap. position is already a data position (onItemCollectClick
     * subtracts headers). Tracks only when the car's collected state is known, remembers the car
     * for a post-login retry, then asks the collect ViewModel to toggle.
     */
    private void onCarCollectClick(CarModel data, int position) {
        if (collectViewModel == null || data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.mIsCollected)) {
            new CollectListClickTrack(this, data.mIsCollected, data.clueId).asyncCommit();
            Map<String, String> anls_infos = new HashMap<>();
            anls_infos.put("car_num", "" + carTotalCount);
            anls_infos.put("qpres", viewModel.inject().qpres);
            anls_infos.put("recommend_id", requestId);
            // A current state of "0" is reported as collect type "1", any other state as "2".
            anls_infos.put("collect_type", "0".equals(data.mIsCollected) ? "1" : "2");
            anls_infos.put("car_status", "" + data.carStatus);
            // The CPC ad tracking value is sent only for feed cars, not for recommended ones.
            if (!data.isRecommend()) {
                anls_infos.put("cpc_ad_tracking", data.cpcAdTracking);
            }
            anls_infos.put("service_tracking_info", data.serviceTrackingInfo);
            anls_infos.put("select_info", Options.getInstance().getMapStr());
            // Recommended cars and feed cars use different tracking keys, both ending with the
            // data position.
            String utm = data.isRecommend() ? MtiTrackCarExchangeConfig.buildTrackKey("list", "recommendation", "collect", "" + position)
                    : MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "collect", "" + position);
            new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .setParentMtiByKey("native_buy_list")
                    .setMti(utm)
                    .putParams("anls_info", anls_infos.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .putParams("carid", data.clueId)
                    .asyncCommit();
        }
        // Stored before toggling so that, if the toggle needs a login, handleLoginEvent can replay
        // this same car and position.
        collectedCar = data;
        collectedCarIndex = position;
        collectViewModel.toggleCollect(getCurrentActivity(), data);
    }

    /**
     * Requests the series banner when the selection holds a "minor" or "tag" value, passing "" for
     * the missing one; {minor: m} gives requestCarSeries(m.value, ""). With neither, or no
     * ViewModel, the banner card is cleared instead.
     */
    private void applyMinorTagFilter(HashMap<String, NValue> tabData) {
        NValue minorValue = tabData.get("minor");
        NValue tagValue = tabData.get("tag");
        if (viewModel == null || (minorValue == null && tagValue == null)) {
            if (searchResultBinding != null) {
                searchResultBinding.seriesCardView.setData(null);
            }
            return;
        }
        viewModel.requestCarSeries(minorValue == null ? "" : minorValue.value, tagValue == null ? "" : tagValue.value);
    }

    /**
     * Registers every ViewModel observer; needs subscribeViewModel, viewModel and the bindings
     * from initList, so it runs after both are built.
     */
    private void bindObservers() {
        subscribeViewModel.observeResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> resource) {
                // Status 2 posts a SubscribeEvent, switches the subscribe button to its greyed,
                // non-clickable state, hides the middle subscribe row and shows the server
                // message; status -1 shows the error message.
                switch (resource.status) {
                    case 2:
                        postSubscribeEvent();
                        // 更新订阅按钮
                        updateSubscribeButton(false);
                        updateLoginState(false);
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
                // The notification permission dialog is offered after every subscribe result,
                // whatever the status.
                NotifyPermissionInstance.getInstance().showPermitDialog(Common.getInstance().getCurrentActivity(), 1);
            }
        });

        viewModel.observeCarSeries(this, new BaseObserver<Resource<Model<SearchCarSeriesModel>>>() {
            @Override
            protected void onValue(Resource<Model<SearchCarSeriesModel>> resource) {
                // Status 2 with data shows the series card and marks the sort bar selected; any
                // other result clears the card and unmarks it.
                if (2 == resource.status && resource.data != null) {
                    SearchCarSeriesModel data = resource.data.data;
                    // 车系banner曝光埋点
                    new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class).setEventId("901577071622").asyncCommit();
                    Map<String, String> anls_infos = new HashMap<>();
                    anls_infos.put("reco_tag", data != null ? data.mTagName : "");
                    anls_infos.put("select_info", Options.getInstance().getMapStr());
                    new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "audi_strategy", "", "")).putParams("anls_info", anls_infos.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .asyncCommit();
                    orderBinding.setSelected(true);
                    searchResultBinding.seriesCardView.setData(data);
                } else {
                    orderBinding.setSelected(false);
                    searchResultBinding.seriesCardView.setData(null);
                }
            }
        });

        viewModel.observeScrollToTop(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean value) {
                // Position 0 is the search-result header, so the list scrolls back to the very
                // top.
                binding.recyclerView.scrollToPosition(0);
            }
        });

        viewModel.observeLoadMoreState(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean noMoreData) {
                // true means no more data: the footer appears and load-more is switched off.
                updateEmptyView(noMoreData.booleanValue());
            }
        });
        viewModel.observeCarCount(this, new BaseObserver<CarCountModel>() {
            @Override
            protected void onValue(CarCountModel value) {
                // Stored for tracks even when no tip is shown; the tip needs a non-empty list and
                // a network connection.
                carTotalCount = value.totalCount;
                if (!viewModel.hasNoCars() && NetworkUtil.isNetworkAvailable()) {
                    showCarCountTip(value, value.newCount);
                }
            }
        });
        viewModel.observeRefreshFinish(this, new BaseObserver() {
            @Override
            protected void onValue(Object value) {
                // Closes both refresh and load-more spinners, whichever was running.
                finishRefreshLoad();
            }
        });
        viewModel.observeCarList(this, new BaseObserver<CarAdapterListModel>() {
            @Override
            protected void onValue(CarAdapterListModel carListModel) {
                bindCarList(carListModel);
            }
        });

        viewModel.observeFilterState(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean value) {
                // true shows content and the search bar, and sends the page-loaded timing once;
                // false shows the error view, whose retry reloads the list.
                if (value) {
                    if (!isTtiPageLoaded) {
                        new CommonMonitorTrack(PageType.LIST, NewNativeBuyFragment.class).setEventId("2200000000066153")
                                .putParams("tti_page_loaded", "" + System.currentTimeMillis()).putParams("tti", "tti_page_loaded").asyncCommit();
                        isTtiPageLoaded = true;
                    }
                    setContentViewState();
                } else {
                    setLoadErrorViewState();
                }
            }
        });
        viewModel.observePreLoadCarDetails(this, new BaseObserver<Resource<Model<PreLoadCarDetailsModel>>>() {
            @Override
            protected void onValue(Resource<Model<PreLoadCarDetailsModel>> resource) {
                // Status 1 is ignored. Status 2 stores the response code and the thumbnail map on
                // the returned model and caches it; any other status caches an empty model
                // carrying only the code and the map.
                if (resource != null && resource.data != null) {
                    switch (resource.status) {
                        case 1:
                            break;
                        case 2: // 将code保存到model
                            PreLoadCarDetailsModel preLoadCarDetailsModel = resource.data.data;
                            preLoadCarDetailsModel.code = resource.code;
                            preLoadCarDetailsModel.mImgUrlMap = imageUrls;
                            CacheDataFacade.saveModel(resource.data.data);
                            break;
                        default:
                            PreLoadCarDetailsModel defaultModel = new PreLoadCarDetailsModel();
                            defaultModel.code = resource.code;
                            defaultModel.mImgUrlMap = imageUrls;
                            CacheDataFacade.saveModel(defaultModel);
                            break;
                    }
                }
            }
        });

        viewModel.observeTitleBar(this, new BaseObserver<String>() {
            @Override
            protected void onValue(String title) {
                // When the selected city id is "-1", a fixed placeholder title is shown instead of
                // the observed one.
                if (TextUtils.equals("-1", CityInfoHelper.getInstance().getSelectCityId())) {
                    titleBarModel.title.set("未知");
                } else {
                    titleBarModel.title.set(title);
                }
            }
        });

        // Runs for each change of the selected filters: it starts a new incident id, copies the
        // selection into orderModel.labelOptions, updates the series banner, recomputes which
        // filter-bar buttons look active, and resets the subscribe button and middle subscribe row
        // to their default state.
        viewModel.observeParams(this, new BaseObserver<HashMap<String, NValue>>() {
            @Override
            protected void onValue(HashMap<String, NValue> selectValue) {
                // 应用筛选条件曝光埋点
                if (!orderBinding.sortLayout.isShown() && selectValue != null && selectValue.size() > 0) {
                    new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class).setEventId("901577076209").asyncCommit();
                }
                MtiIncidentIdInstance.getInstance().generateIncidentId();
                // labelOptions is cleared and refilled rather than replaced, because the order
                // binding observes this same map and submitSubscribe reads it.
                orderModel.labelOptions.clear();
                orderModel.labelOptions.putAll(selectValue);
                applyMinorTagFilter(selectValue);
                ListSelectOptionsModel data = OptionService.getInstance().getListSelectOptions();
                if (data == null) {
                    // Without the list option model, the tag, price, license and advanced
                    // highlights keep their previous values.
                    return;
                }
                PriceOptionModel priceOptionModel = data.getPriceModel();
                LicenseRoadHaulOptionModel licenseRoadHaulOptionModel = data.getLicenseRoadHaul();
                // The tag button lights up when either a "minor" or a "tag" value is selected.
                boolean tabTagActive = orderModel.labelOptions.containsKey("minor") || orderModel.labelOptions.containsKey("tag");
                filterBarModel.tagSelected.set(tabTagActive);

                // Price counts as active if the selection has the main price field or the field of
                // the initial-price or monthly-price range, e.g. only the monthly field selected
                // still gives true.
                boolean priceActive = priceOptionModel != null && (orderModel.labelOptions.containsKey(priceOptionModel.mFieldName)
                        || priceOptionModel.mInitialPriceRange != null
                        && orderModel.labelOptions.containsKey(priceOptionModel.mInitialPriceRange.mFieldName)
                        || priceOptionModel.mMonthlyPriceRange != null
                        && orderModel.labelOptions.containsKey(priceOptionModel.mMonthlyPriceRange.mFieldName));
                filterBarModel.priceSelected.set(priceActive);

                // License counts as active for the license-date field, or for the mileage field
                // when the auto-type AB switch is off, or for the auto-type field when it is on.
                boolean licenseActive = licenseRoadHaulOptionModel != null && (licenseRoadHaulOptionModel.licenseDate != null
                        && orderModel.labelOptions.containsKey(licenseRoadHaulOptionModel.licenseDate.mFieldName) ||
                        (!AbTestServiceImpl.getInstance().isAutoTypeFilter() && licenseRoadHaulOptionModel.roadHaul != null && orderModel.labelOptions.containsKey(licenseRoadHaulOptionModel.roadHaul.mFieldName))
                        || (AbTestServiceImpl.getInstance().isAutoTypeFilter() && licenseRoadHaulOptionModel.autoType != null && orderModel.labelOptions.containsKey(licenseRoadHaulOptionModel.autoType.mFieldName)));
                filterBarModel.licenseSelected.set(licenseActive);

                HashMap<String, List<String>> validKeyMap = null;
                if (OptionService.getInstance().getAdvanceOptions() != null) {
                    validKeyMap = OptionService.getInstance().getAdvanceOptions().getFilterMap();
                }
                // Any key that appears in the advanced filter map stops the loop with the flag
                // true; otherwise every key sets it false, so the result is true only if at least
                // one selected key is an advanced filter.
                if (selectValue != null && selectValue.size() > 0) {
                    for (String k : selectValue.keySet()) {
                        if (validKeyMap != null && validKeyMap.containsKey(k)) {
                            //高级筛选
                            filterBarModel.advancedFilterSelected.set(true);
                            break;
                        } else {
                            filterBarModel.advancedFilterSelected.set(false);
                        }
                    }
                } else {
                    filterBarModel.advancedFilterSelected.set(false);
                }
                // 更新订阅按钮
                updateSubscribeButton(true);
                updateLoginState(true);
                tryShowSubscribeTip();
            }
        });

        viewModel.observeFilterBar(this, new BaseObserver<String>() {
            @Override
            protected void onValue(String sortName) {
                filterBarModel.sortName.set(sortName);
            }
        });

        viewModel.observeAppointment(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> data) {
                switch (data.status) {
                    case 2:
                        // On status 2, the adapter marks the ad as booked and redraws only when it
                        // reports a change; the live ad views in the header and the filter layout
                        // are updated as well.
                        if (carListAdapter != null && carListAdapter.updateAppointmentStatus(currentAppointmentAdModel, true)) {
                            headerFooterAdapter.notifyDataSetChanged();
                        }
                        updateLiveAds(searchResultBinding.adFixtop, true);
                        updateLiveAds(binding.filterLayout, true);
                        break;

                    case -1:
                        ToastUtil.showAction(getString(R.string.reservation_fail));
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.observeRecommendPop(this, new BaseObserver<Resource<Model<ListRecommendPopModel>>>() {
            @Override
            protected void onValue(Resource<Model<ListRecommendPopModel>> resource) {
                if (resource == null || resource.data == null) {
                    return;
                }
                // Only status 2 is handled; the pop appears only when the current pop level is
                // above 0 and no pop has been shown for that level yet.
                switch (resource.status) {
                    case 2:
                        recommendPopModel = resource.data.data;
                        if (DLog.DEBUG) {
                            LogHelper.tag(TAG).info("bindListEventBrowse, model : " + String.valueOf(recommendPopModel), new Object[0]);
                        }
                        if (recommendPopModel != null) {
                            int pageLevel = DetailUtil.getCurrentPopLevel();
                            if (pageLevel > 0 && !DetailUtil.isListPopShown(pageLevel)) {
                                showRecommendPop(recommendPopModel, pageLevel);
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
     * Two seconds later, the shake plays only if the page is still the current page at that moment
     * and orderModel asks for it.
     */
    private void tryShowSubscribeTip() {
        ThreadManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isCurrentPage(getVisibility2()) && orderModel.showSubscribeShake.get()) {
                    viewModel.playSubscribeShake(getCurrentActivity(), orderBinding.confirmView);
                }
            }
        }, 2 * 1000);
    }

    /**
     * Only children that are BuyCarListLiveAdView are updated; other views in the container are
     * left alone.
     */
    private void updateLiveAds(LinearLayout container, boolean isAppoint) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = container.getChildAt(i);
            if (item instanceof BuyCarListLiveAdView) {
                ((BuyCarListLiveAdView) item).updateAppointment(currentAppointmentAdModel, isAppoint);
            }
        }
    }

    /**
     * Removes a two-character prefix from the stored price range name; substring(2) assumes the
     * prefix is at the start, so a name of prefix plus "10-15" becomes "10-15". The NValue is
     * changed in place and put back under the same key.
     */
    private void stripPriceRangePrefix() {
        HashMap<String, NValue> listFilters = Options.getInstance().getParams();
        try {
            if (!EmptyUtil.isEmpty(listFilters) && listFilters.containsKey("priceRange")) {
                NValue range = listFilters.get("priceRange");
                if (range != null) {
                    if (!TextUtils.isEmpty(range.name) && range.name.contains("车价")) {
                        range.name = range.name.substring(2); // 去掉车价前缀
                        listFilters.put("priceRange", range);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, e.getMessage());
        }
    }

    /**
     * Order matters: the pending filter is stored, quick tag states are synced, the tag views are
     * rebuilt with the key's default tag selected, and only then is the filter applied, which
     * reloads the list.
     */
    public void applyFilterKey(String filterKey) {
        if (viewModel == null) {
            return;
        }
        viewModel.setPendingFilterJson(filterKey);
        syncFilterSelections();

        refreshFilterTags(filterKey);
        viewModel.applyJsonFilter(filterKey);
    }

    /**
     * Scans from the last tag backwards for a selected one and scrolls the tag strip so it is
     * fully on screen. The child index equals the tag index because rebuildFilterTags adds one
     * child per tag in order.
     */
    private void scrollSelectedTagIntoView() {
        List<NewMarketingTagModel.NewMarketingTagValue> tags = viewModel.getMarketingTags();
        if (!EmptyUtil.isEmpty(tags)) {
            for (int i = tags.size() - 1; i >= 0; i--) {
                if (tags.get(i).mIsSelect) {
                    if (filterBarBinding.tagContainer.getChildCount() > 0) {
                        View selectView = filterBarBinding.tagContainer.getChildAt(i);
                        int selectedX = (int) selectView.getX();
                        int width = DisplayUtil.getScreenWidth();
                        int mWidth = selectView.getWidth();
                        // A zero width means the tag view has not been laid out yet; the flag
                        // makes onVisibility retry later.
                        if (mWidth == 0) {
                            isTagNeedScroll = true;
                            return;
                        }
                        // Example at about 3 px per dp: screen 1080, tag x 1000, width 200, not
                        // last, so padding is 200 plus about 32 and the strip scrolls right by
                        // 1000 + 232 - 1080 = 152 px.
                        if (selectedX + mWidth > width) {
                            isTagNeedScroll = false;
                            boolean isLastTag = i == (tags.size() - 1);
                            int padding = mWidth + (isLastTag ? DisplayUtil.dip2px(20.0F) : DisplayUtil.dip2px(10.5F));
                            filterBarBinding.tagScrollView.scrollBy(selectedX + padding - width, 0);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 重新加载车列表
     */
    public void reloadList() {
        if (viewModel != null) {
            // Reloading means re-applying the location filters; the list, count and filter state
            // arrive through the observers.
            viewModel.applyLocationFilters();
        }
    }

    private void setLoadingViewState() {
        // Loading view state 1 shows while the search bar is hidden, so it cannot be used before
        // data arrives.
        getLoadingView().show(1);
        binding.searchBarLayout.setVisibility(View.INVISIBLE);
    }

    private void setContentViewState() {
        binding.searchBarLayout.setVisibility(View.VISIBLE);
        getLoadingView().hide();
        getEmptyView().hide();
    }

    private void setLoadErrorViewState() {
        binding.searchBarLayout.setVisibility(View.INVISIBLE);
        getLoadingView().hide();
        // Empty view state 4 shows the load error text with a retry button wired to reloadList.
        getEmptyView().show(4, getResources2().getString(R.string.data_load_error));
        getEmptyView().setRetryListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        reloadList();
    }

    /**
     * 获取当前选中的 minor
     *
     * @return minor
     */
    public String getMinorTag() {
        // Both getters return "" when there is no ViewModel.
        return viewModel != null ? viewModel.getMinorName() : "";
    }

    public String getTagValue() {
        return viewModel != null ? viewModel.getTagName() : "";
    }

    /**
     * Applies one result from the car list observer. A list with no cars clears the adapter and
     * shows the footer; a refresh replaces the data after inserting ads and an optional deal-car
     * row; a load-more appends with ads placed from the current data size. The search-result
     * header then shows its no-data layout when the result is page 101 and the list is empty or
     * starts with a recommended or deal-car row.
     */
    private void bindCarList(CarAdapterListModel carListModel) {
        ArrayList<CarModel> newList = new ArrayList<>();
        // pendingCars are passed to the adapter as the second list, next to the main cars.
        ArrayList<CarModel> hotList = new ArrayList<>();
        if (carListModel != null) {
            if (!EmptyUtil.isEmpty(carListModel.cars)) {
                newList.addAll(carListModel.cars);
            }
            if (!EmptyUtil.isEmpty(carListModel.pendingCars)) {
                hotList.addAll(carListModel.pendingCars);
            }
            trackParams = carListModel.params;
            requestId = carListModel.cursor;
            if (viewModel != null && viewModel.hasNoCars()) {
                finishRefreshLoad();
                updateEmptyView(true);
                carListAdapter.setData(newList, null);
            } else {
                if (carListModel.refresh) {
                    // 0辆车，empty埋点
                    if (EmptyUtil.isEmpty(newList)) {
                        Map<String, String> anls_infos = new HashMap<>();
                        anls_infos.put("car_num", "0");
                        anls_infos.put("qpres", viewModel.inject().qpres);
                        anls_infos.put("recommend_id", requestId);
                        anls_infos.put("select_info", Options.getInstance().getMapStr());
                        new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "empty", ""))
                                .putParams("anls_info", anls_infos.toString())
                                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .asyncCommit();
                    }
                    if (!EmptyUtil.isEmpty(hotList)) {
                        Map<String, String> anls_infos = new HashMap<>();
                        anls_infos.put("qpres", viewModel.inject().qpres);
                        anls_infos.put("recommend_id", requestId);
                        anls_infos.put("select_info", Options.getInstance().getMapStr());
                        new CommonShowTrack(PageType.LIST, NewNativeBuyFragment.class).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "recommendation", "", "")).putParams("anls_info", anls_infos.toString())
                                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .asyncCommit();
                    }

                    // Ads are refreshed and inserted only on refresh, so ad slots restart from the
                    // top of the new list.
                    if (adsDispatcher != null) {
                        adsDispatcher.refreshAds();
                        newList = adsDispatcher.insertAds(newList);
                    }
                    if (carListModel.dealCarInfo != null && !EmptyUtil.isEmpty(carListModel.dealCarInfo.dealCars)) {
                        // The deal-car section is a CarModel that holds only dealCarInfo and is
                        // appended after all cars and ads.
                        CarModel dealCar = new CarModel();
                        dealCar.dealCarInfo = carListModel.dealCarInfo;
                        newList.add(dealCar);
                        Map<String, String> anls_infos = new HashMap<>();
                        anls_infos.put("select_info", Options.getInstance().getMapStr());
                        new CommonShowTrack(PageType.LIST, NewNativeBuyFragment.class).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "same_tag", ""))
                                .putParams("anls_info", anls_infos.toString())
                                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).asyncCommit();
                    }

                    binding.smartRefreshLayout.finishRefresh();
                    carListAdapter.setData(newList, hotList);
                } else {
                    ArrayList<CarModel> list;
                    if (adsDispatcher != null) {
                        // On load-more, ads are inserted from the current data size, e.g. with 20
                        // items already shown, ad slots for the new page continue from index 20.
                        list = adsDispatcher.insertAdsAtOffset(carListAdapter.getData().size(), newList);
                    } else {
                        list = newList;
                    }
                    binding.smartRefreshLayout.finishLoadMore();
                    carListAdapter.updateData(list, hotList, false);
                }
            }
        }
        // 是否有 show_recommend 推荐
        boolean showRecommend = !EmptyUtil.isEmpty(carListAdapter.getData()) && ((CarModel) carListAdapter.getData().get(0)).isShowRecommend();
        boolean dealCar = !EmptyUtil.isEmpty(carListAdapter.getData()) && carListAdapter.getData().get(0).dealCarInfo != null && !EmptyUtil.isEmpty(((CarModel) carListAdapter.getData().get(0)).dealCarInfo.dealCars);
        // 无结果的情况
        boolean emptyResult = carListModel != null && carListModel.page == 101 && (EmptyUtil.isEmpty(carListAdapter.getData()) || showRecommend || dealCar);
        if (null != searchResultBinding) {
            searchResultBinding.noDataLayout.setVisibility(emptyResult ? View.VISIBLE : View.GONE);
        }
        // The wrapper adapter is notified so header and footer positions stay in step with the
        // changed data.
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * 获取当前可见区域的车源model
     *
     * @return List<>
     */
    private List<CarModel> getVisibleCars() {
        List<CarModel> visibleCars = new ArrayList<>();
        if (headerFooterAdapter != null && binding != null && binding.recyclerView != null) {
            int adCount = headerFooterAdapter.getHeadersCount();
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return visibleCars;
            }

            int firstItem = layoutManager.findFirstVisibleItemPosition() - adCount;
            int lastItem = layoutManager.findLastVisibleItemPosition() - adCount;
            for (int i = firstItem; i <= lastItem; i++) {
                if (i >= 0 && i <= carListAdapter.getItemCount() - 1) {
                    CarModel data = (CarModel) carListAdapter.getItem(i);
                    if (data != null && data.isCarListItem()) {
                        String imageUrl = data.mThumbImg;
                        imageUrls.put(data.clueId, imageUrl);
                        visibleCars.add(data);
                    }
                }
            }
        }
        return visibleCars;
    }

    private void preloadVisibleCars() {
        // Preloading is skipped entirely when the detail cache is off.
        if (!CacheDataFacade.isCacheEnabled()) {
            return;
        }
        List<CarModel> visibleCars = getVisibleCars();
        if (!EmptyUtil.isEmpty(visibleCars)) {
            preloadCars(visibleCars, 0, visibleCars.size());
        }
    }

    private void preloadCars(List<CarModel> visibleCars, int start, int end) {
        if (!CacheDataFacade.isCacheEnabled() || EmptyUtil.isEmpty(visibleCars)) {
            return;
        }
        // startPos is start minus one, clamped at 0, and end is clamped to the list size: start 0
        // with 5 cars reads range 0 to 5, start 3 reads 2 to 5. Only ids the cache returns as
        // still to load are requested.
        int startPos = start - 1;
        if (startPos < 0) {
            startPos = 0;
        }

        if (visibleCars.size() <= startPos) {
            return;
        }
        if (end >= visibleCars.size()) {
            end = visibleCars.size();
        }
        String clueIdsFetched = CacheDataFacade.getClueIdsToLoad(visibleCars, startPos, end);
        if (!TextUtils.isEmpty(clueIdsFetched)) {
            viewModel.requestCarDetailPreload(clueIdsFetched);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // A city change reloads the filter options, asks the city guide for a new popup, and
        // reloads the market options, which end in resetFilterBar.
        viewModel.reloadFilters(this);
        if (cityPopupGuide != null) {
            cityPopupGuide.dismiss();
            cityPopupGuide.requestPopup();
        }
        ListMarketOptionService.getInstance().loadOptions(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.UpdateCollectionLoginEvent event) {
        if (event == null) {
            return;
        }
        // Marks the listed ids as collected, then redraws the whole wrapper so headers shift
        // correctly.
        carListAdapter.refreshCollectedState(event.collectedIds, true);
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }

        List<Activity> activities = ActivityHelper.getInstance().getActivities();
        // The event is ignored when no activities are tracked, or when fewer than two are open and
        // the login came from the favorites entry or the floating login.
        if (EmptyUtil.isEmpty(activities)
                || (activities.size() < 2 && (event.mLoginFrom == UserService.LoginSourceConfig.LIST_FAVORITE || event.mLoginFrom == UserService.LoginSourceConfig.LIST_FLOAT_LOGIN))) {
            return;
        }

        // Walks the activity stack from the top to the first unfinished list or main activity;
        // only the fragment in that activity handles the login, so stacked list pages don't all
        // repeat the action.
        for (int i = (activities.size() - 1); i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null && !activity.isFinishing() && (activity instanceof CarListActivity || activity instanceof MainActivity)) {
                if (getCurrentActivity().hashCode() == activity.hashCode()) {
                    handleLoginEvent(event);
                }
                return;
            }
        }
    }

    private void handleLoginEvent(UserService.LoginEvent event) {
        // Replays whatever started the login: the pending collect, opening favorites, the floating
        // view's success, or the pending live appointment plus its click track.
        if (event.mLoginFrom == UserService.LoginSourceConfig.LIST_COLLECT) {
            onCarCollectClick(collectedCar, collectedCarIndex);
        } else if (event.mLoginFrom == UserService.LoginSourceConfig.LIST_FAVORITE) {
            // 从列表页收藏
            ARouterManager.navigate("/mine/favorites");
        } else if (event.mLoginFrom == UserService.LoginSourceConfig.LIST_FLOAT_LOGIN) {
            binding.floatView.onLoginSuccess();
        } else if (event.mLoginFrom == UserService.LoginSourceConfig.LIST_LIVE_APPOINTMENT) {
            if (currentAppointmentAdModel != null) {
                viewModel.requestAppointment(currentAppointmentAdModel.mSceneId);
            }
            trackAdClick(currentAppointmentAdModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserKickoutEvent event) {
        // Being kicked out and logging out both reset user-specific state through
        // resetListOnLogout.
        resetListOnLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        resetListOnLogout();
    }

    private void resetListOnLogout() {
        // Clears every collected mark, shows the middle subscribe row, restores the subscribe
        // button, and removes the appointment mark from the adapter and from both live ad
        // containers.
        carListAdapter.refreshCollectedState((List) null, false);
        carListAdapter.updateMiddleSubscribeState(true);
        updateSubscribeButton(true);
        headerFooterAdapter.notifyDataSetChanged();

        if (carListAdapter != null && carListAdapter.updateAppointmentStatus(currentAppointmentAdModel, false)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        updateLiveAds(searchResultBinding.adFixtop, false);
        updateLiveAds(binding.filterLayout, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Handled by name: "key_update" needs a String filter key, and "key_transfer" needs a
        // Boolean, since a null data value would fail on unboxing.
        if (TextUtils.equals("key_hide_pop", event.name)) {
            if (popwin != null) {
                popwin.dismissPopup();
            }
        } else if (TextUtils.equals("key_update", event.name)) {
            applyFilterKey((String) event.data);
            scrollSelectedTagIntoView();
        } else if (TextUtils.equals("key_transfer", event.name)) {
            // A transfer clears the filters, re-syncs tag states, confirms with no options,
            // restores the default sort name, and when the data is true opens the brand popup.
            clearFilters();
            syncFilterSelections();
            onTabConfirmed((Map) null, false);
            onTabNameChanged(OptionService.getInstance().getDefaultSortName());
            if ((Boolean) event.data) {
                isWaitingList = true;
                showPopup(PopupWindowManager.PopType.BRAND);
            }
        } else if (TextUtils.equals("key_update_search_text", event.name)) {
            updateSearchHint();
        } else if (TextUtils.equals("key_default_search_text", event.name)) {
            searchMirrorBinding.hintText.setText(R.string.default_search_text);
        }
    }

    /**
     * Popups open only after the car list has loaded; sort, license and price hang under the
     * filter bar's anchor, and brand hangs under the bottom divider.
     */
    public void showPopup(PopupWindowManager.PopType type) {
        if (viewModel == null || !viewModel.isCarListLoaded()) {
            return;
        }
        switch (type) {
            case SORT:
            case LICENSE_ROAD_HAUL:
            case PRICE:
                popwin.showFilterPop(type, binding.filterBarBinding.popAnchor, filterBarModel);
                break;
            case BRAND:
                popwin.showFilterPop(type, binding.bottomDivider, filterBarModel);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the quick tag strip and the single tag from the ViewModel. A tag becomes selected
     * when its value equals the default parsed from key or the pending search filter value; no tag
     * is unselected here. The observable tag list and state map are rebuilt, and states are keyed
     * by value, so a repeated value keeps only the later tag's state.
     */
    private void refreshFilterTags(String key) {
        String defaultKey = viewModel.parseJsonValue(key);
        List<NewMarketingTagModel.NewMarketingTagValue> tags = viewModel.getMarketingTags();
        if (EmptyUtil.isEmpty(tags)) {
            filterBarModel.showMarketingTags.set(false);
        } else {
            // The search filter value is used once: it is read and reset to "" so later rebuilds
            // don't select it again.
            String filterKey = SearchFilterParamsInstance.getInstance().getParams();
            SearchFilterParamsInstance.getInstance().setParams("");
            filterBarModel.marketingTags.clear();

            for (int i = 0; i < tags.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue tag = tags.get(i);
                if (!TextUtils.isEmpty(defaultKey) && defaultKey.equals(tag.mValue)) {
                    tag.mIsSelect = true;
                } else if (!TextUtils.isEmpty(filterKey) && filterKey.equals(tag.mValue)) {
                    tag.mIsSelect = true;
                }
            }

            filterBarModel.showMarketingTags.set(true);

            filterBarModel.marketingTags.clear();
            filterBarModel.marketingTagStates.clear();
            for (int i = 0; i < tags.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue tag = tags.get(i);
                filterBarModel.marketingTags.add(new ObservableField<>(tag));
                filterBarModel.marketingTagStates.put(tag.mValue, new ObservableField<>(tag.mIsSelect));
            }

            rebuildFilterTags();
            // With a back button both the tag strip and the single tag are hidden, even though the
            // models are filled.
            if (filterBarBinding != null && isShowBackButton()) {
                filterBarBinding.singleTagLayout.setVisibility(View.GONE);
                filterBarBinding.tagScrollView.setVisibility(View.GONE);
            }
        }

        NewMarketingTagModel.NewMarketingTagValue singleTag = viewModel.getSelectedMarketingTag();
        // The single tag exists only without a back button; otherwise it is null and its layout is
        // hidden.
        filterBarModel.singleTag = (!isShowBackButton() && singleTag != null) ? new ObservableField<>(singleTag) : null;

        if (!isShowBackButton() && singleTag != null && filterBarModel.singleTag != null) {
            filterBarModel.singleTag.set(singleTag);
            filterBarModel.singleTagSelected.set(singleTag.mIsSelect);
            setupTagBackground(singleTag);

            // Setting the model again lets the binding pick up the new singleTag field, which is
            // not itself observable.
            filterBarBinding.setFilterModel(filterBarModel);
        } else {
            filterBarBinding.singleTagLayout.setVisibility(View.GONE);
        }

        viewModel.setFilterBarObservableModel(filterBarModel);
    }

    /**
     * Inflates one 76x28 dp view per tag, with a 10.5 dp gap except after the last; the tag's
     * selected state comes from marketingTagStates by value, so a value missing from that map
     * binds null.
     */
    private void rebuildFilterTags() {
        if (filterBarBinding == null || EmptyUtil.isEmpty(filterBarModel.marketingTags)) {
            return;
        }
        final List<ObservableField<NewMarketingTagModel.NewMarketingTagValue>> list = filterBarModel.marketingTags;
        LinearLayout container = filterBarBinding.tagContainer;
        container.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View root;
            final ObservableField<NewMarketingTagModel.NewMarketingTagValue> tag = list.get(i);
            ItemAugFilterTagBinding binding = ItemAugFilterTagBinding.inflate(LayoutInflater.from(getCurrentActivity()));
            binding.setTagValue(tag);
            binding.setSelected(filterBarModel.marketingTagStates.get(tag.get().mValue));
            binding.setClickListener(v -> onFilterTagClick(tag, binding, v));
            root = binding.getRoot();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(76.0F), DisplayUtil.dip2px(28.0F));
            params.rightMargin = (i == list.size() - 1) ? 0 : DisplayUtil.dip2px(10.5F);
            container.addView(root, params);
        }
    }

    /**
     * Toggles the tag, then scrolls the strip by window position: screen 1080, tag left 1000 and
     * width 200 give right 1200, so it scrolls right by 120 plus 20 dp; left -50 scrolls left by
     * 50 plus 20 dp.
     */
    private void onFilterTagClick(ObservableField<NewMarketingTagModel.NewMarketingTagValue> tag, ItemAugFilterTagBinding binding, View view) {
        toggleFilterTag(tag);
        View item = binding.getRoot();
        int[] itemLocation = new int[2];
        item.getLocationInWindow(itemLocation);

        int left = itemLocation[0];
        int right = left + item.getWidth();

        int scrollLength = 0;
        int screenWidth = DisplayUtil.getScreenWidth();
        // 选中项超出屏幕时滚动到可见
        if (right >= screenWidth) {
            scrollLength = Math.abs(screenWidth - right) + DisplayUtil.dip2px(20.0F);
            filterBarBinding.tagScrollView.scrollBy(scrollLength, 0);
        } else if (left < 0) {
            scrollLength = Math.abs(left) + DisplayUtil.dip2px(20.0F);
            filterBarBinding.tagScrollView.scrollBy(-1 * scrollLength, 0);
        }
    }

    /**
     * Runs once per fragment: builds a background that switches between the tag's selected and
     * unselected colors, and ties the view's selected state to singleTagSelected through a
     * property callback.
     */
    private void setupTagBackground(NewMarketingTagModel.NewMarketingTagValue tag) {
        if (tag == null) {
            return;
        }
        if (isTagViewInit) {
            return;
        }

        final SimpleDraweeView tView = filterBarBinding.singleTagView;
        GradientDrawable selectedDrawable = buildTagDrawable(tag.selectedColor);
        GradientDrawable unSelectedDrawable = buildTagDrawable(tag.unSelectedColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        // The empty state set goes last because a StateListDrawable uses the first matching entry,
        // and an empty set matches every state.
        stateListDrawable.addState(new int[]{}, unSelectedDrawable);

        tView.setBackground(stateListDrawable);
        tView.setSelected(tag.mIsSelect);

        filterBarModel.singleTagSelected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                tView.setSelected(filterBarModel.singleTagSelected.get());
            }
        });
        isTagViewInit = true;
    }

    /**
     * A color that fails to parse, including null, falls back to a fixed light color so the tag
     * still gets a rounded background.
     */
    private GradientDrawable buildTagDrawable(String color) {
        GradientDrawable drawable;
        try {
            drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            drawable.setCornerRadius(DisplayUtil.dip2px(4.0F));
        } catch (Exception e) {
            e.printStackTrace();

            drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#FFF5F7FA"));
            drawable.setCornerRadius(4.0F);
        }
        return drawable;
    }

    /**
     * Needs both a title and a url. The level is marked shown before the animation, so each pop
     * level shows at most one pop; the pop slides in and hides itself 5 seconds after the
     * animation ends.
     */
    private void showRecommendPop(ListRecommendPopModel recommendPopModel, int pageLevel) {
        if (recommendPopModel != null && !TextUtils.isEmpty(recommendPopModel.mTitle) && !TextUtils.isEmpty(recommendPopModel.mUrl)) {
            DetailUtil.markListPopShown(pageLevel);
            isAnimate = false;
            recommendPopBinding.setRecommendPop(recommendPopModel);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_from_right_to_left);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    ThreadManager.postDelayed(this::hidePop, 5000);
                }

                private void hidePop() {
                    hideRecommendPop();
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.recommendPopLayout.getRoot().startAnimation(animation);
            binding.recommendPopLayout.getRoot().setVisibility(View.VISIBLE);
            // 埋点
            String mtiTrackType = MtiTrackCarExchangeConfig.buildTrackKey("list", "retention", "", "");
            Map<String, String> refers = new HashMap<>();
            refers.put("select_info", Options.getInstance().getMapStr());
            refers.put("reco_tag", recommendPopModel.mTagName);
            new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class).setParentMtiByKey("native_buy_list").setMti(mtiTrackType)
                    .putParams("anls_info", refers.toString())
                    .asyncCommit();
        }
    }

    private void hideRecommendPop() {
        // Does nothing while the hide animation runs or when the pop is already gone, so the
        // 5-second timer and a user tap can't start the animation twice.
        if (isAnimate || binding.recommendPopLayout.getRoot().getVisibility() == View.GONE) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_from_left_to_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The model is cleared only after the slide-out, so click handlers see it during
                // the animation.
                binding.recommendPopLayout.getRoot().setVisibility(View.GONE);
                recommendPopModel = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        isAnimate = true;
        binding.recommendPopLayout.getRoot().startAnimation(animation);
    }

    /**
     * Only requests the recommend pop for the current level; the result is shown by the recommend
     * pop observer. Needs the AB switch on, no back button, a level above 0, and no pop shown yet
     * at that level.
     */
    private void preloadFirstDetail() {
        if (!AbTestServiceImpl.getInstance().isListRecommendPopEnabled() || isShowBackButton()) {
            return;
        }
        int pageLevel = DetailUtil.getCurrentPopLevel();
        if (pageLevel > 0 && !DetailUtil.isListPopShown(pageLevel)) {
            viewModel.requestRecommendPop(pageLevel);
        }
    }

    /**
     * Dispatches clicks by view id and always reports the click as handled. The search icon opens
     * search with the current hint text as the query; the delete icon posts a HolidayDataEvent
     * with showBanner set.
     */
    @Override
    public boolean onSafeClick(View v) {
        if(R.id.hint_text == v.getId() ||  R.id.search_fl ==  v.getId()){
            onSearchBarClick();
        }
        else if (R.id.layout_search_icon == v.getId()) {
            try {
                String defaultSearchText = searchMirrorBinding.hintText.getText().toString();
                SearchUtils.jumpToSearch(getContext(), defaultSearchText, PageType.LIST, NewNativeBuyFragment.class);
            } catch (Exception e) {
                if (DLog.DEBUG) {
                    DLog.d(TAG, "doSearchDefaultText exception : " + e.getMessage());
                }
            }
        }
        else if (R.id.ftv_sort == v.getId()) {
            onSortClick();
        }
        else if (R.id.ftv_brand == v.getId()) {
            onBrandClick();
        }
        else if (R.id.ftv_price == v.getId()) {
            onPriceClick();
        }
        else if (R.id.ftv_license_roadHaul == v.getId()) {
            onLicenseClick();
        }
        else if (R.id.carSingleFilter == v.getId()) {
            onSingleFilterClick();
        }
        else {
            if (R.id.iv_delete == v.getId()) {
                HolidayDataEvent event = new HolidayDataEvent();
                event.showBanner = true;
                EventBusService.getInstance().post(event);
            } else if (R.id.back_to_browser_btn == v.getId()) {
                BrowserBackHelper.openBrowser(getContext(), browserBackUrl);
            } else if (R.id.layout_img_container == v.getId() || R.id.tv_pop_title == v.getId()) {
                if (recommendPopModel != null) {
                    String mtiTrackType = MtiTrackCarExchangeConfig.buildTrackKey("list", "retention", "tag", "");
                    Map<String, String> refers = new HashMap<>();
                    refers.put("select_info", Options.getInstance().getMapStr());
                    refers.put("reco_tag", recommendPopModel.mTagName);
                    new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class).setParentMtiByKey("native_buy_list").setMti(mtiTrackType)
                            .putParams("anls_info", refers.toString())
                            .asyncCommit();
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), recommendPopModel.mUrl, "", "");
                    hideRecommendPop();
                }
            } else if (R.id.layout_pop_close == v.getId()) {
                if (recommendPopModel != null) {
                    String mtiTrackType = MtiTrackCarExchangeConfig.buildTrackKey("list", "retention", "close", "");
                    Map<String, String> refers = new HashMap<>();
                    refers.put("select_info", Options.getInstance().getMapStr());
                    refers.put("reco_tag", recommendPopModel.mTagName);
                    new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class).setParentMtiByKey("native_buy_list").setMti(mtiTrackType)
                            .putParams("anls_info", refers.toString())
                            .asyncCommit();
                }
                hideRecommendPop();
            }
        }
        return true;
    }

    /**
     * Flips singleTagSelected and the tag's own flag together, then tells the ViewModel and syncs
     * filters, which leads back to the params observer.
     */
    private void onSingleFilterClick() {
        if (viewModel == null || filterBarModel.singleTag == null) {
            return;
        }
        NewMarketingTagModel.NewMarketingTagValue tag = filterBarModel.singleTag.get();
        if (tag != null) {
            boolean isSelected = filterBarModel.singleTagSelected.get();
            filterBarModel.singleTagSelected.set(!isSelected);
            tag.setSelect(!isSelected);

            viewModel.updateMarketingTag(tag, !isSelected);
            viewModel.syncFilters();
            viewModel.setFilterBarObservableModel(filterBarModel);
        }
        Map<String, String> refers = new HashMap<>();
        refers.put("select_info", Options.getInstance().getMapStr());
        refers.put("button_name", tag.mName);
        refers.put("select_type", tag.mIsSelect ? "1" : "0");
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "promotion", ""))
                .putParams("anls_info", refers.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * The state map must hold an entry for this tag's value (filled in refreshFilterTags); the new
     * state is the opposite of that entry and is written to the tag, the map and the ViewModel.
     */
    private void toggleFilterTag(ObservableField<NewMarketingTagModel.NewMarketingTagValue> tag) {
        if(tag == null){
            return;
        }
        NewMarketingTagModel.NewMarketingTagValue v = tag.get();
        ObservableField<Boolean> isChecked = filterBarModel.marketingTagStates.get(v.mValue);
        boolean result = isChecked.get();

        v.setSelect(!result);
        if (!TextUtils.isEmpty(v.mValue)) {
            filterBarModel.marketingTagStates.get(v.mValue).set(!result);
        }

        viewModel.updateMarketingTag(v, !result);
        viewModel.syncFilters();
        viewModel.setFilterBarObservableModel(filterBarModel);
        Map<String, String> refers = new HashMap<>();
        refers.put("select_info", Options.getInstance().getMapStr());
        refers.put("button_name", v.mName);
        refers.put("select_type", v.mIsSelect ? "1" : "0");
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "fast_select", ""))
                .putParams("anls_info", refers.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * 排序
     */
    public void onSortClick() {
        new ListSortClickTrack(this).setParentMtiByKey("native_buy_list").asyncCommit();
        viewModel.trackButtonClick(filterBarModel.sortName.get(), MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (viewModel.isCarListLoaded()) {
            type = 0;
            openFilterByType(type);
            type = -1;
        } else {
            loadOptions();
        }
    }

    /**
     * 品牌
     */
    public void onBrandClick() {
        new ListBrandClickTrack(this).setParentMtiByKey("native_buy_list").asyncCommit();
        viewModel.trackButtonClick(filterBarModel.brandText.get(), MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (viewModel.isCarListLoaded()) {
            type = 1;
            openFilterByType(type);
            type = -1;
        } else {
            loadOptions();
        }
    }

    /**
     * 价格
     */
    public void onPriceClick() {
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class).setParentMtiByKey("native_buy_list").setEventId("901577071061").asyncCommit();
        viewModel.trackButtonClick(filterBarModel.priceText.get(), MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (viewModel.isCarListLoaded()) {
            type = 2;
            openFilterByType(type);
            type = -1;
        } else {
            loadOptions();
        }
    }

    /**
     * 年限/里程
     */
    public void onLicenseClick() {
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class).setParentMtiByKey("native_buy_list").setEventId("901577076095").asyncCommit();
        viewModel.trackButtonClick(filterBarModel.licenseText.get(), MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (viewModel.isCarListLoaded()) {
            type = 4;
            openFilterByType(type);
            type = -1;
        } else {
            loadOptions();
        }
    }

    /**
     * 筛选
     */
    public void onFilterClick() {
        new ListFilterClickTrack(this).setParentMtiByKey("native_buy_list").asyncCommit();
        viewModel.trackButtonClick("筛选", MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "select", ""));
        if (viewModel.isCarListLoaded()) {
            type = 3;
            openFilterByType(type);
            type = -1;
        } else {
            loadOptions();
        }
    }

    /**
     * Subscribes, or starts a login, before sending the two click tracks.
     */
    public void onSubscribeClick() {
        subscribeOrLogin();
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                .setParentMtiByKey("native_buy_list").setEventId("901577076211").asyncCommit();
        Map<String, String> refers = new HashMap<>();
        refers.put("select_info", Options.getInstance().getMapStr());
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "subscribe", ""))
                .putParams("anls_info", refers.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    public void subscribeOrLogin() {
        // A login started here uses LIST_SUBSCRIBE as the request code, and onActivityResult
        // submits the subscription when it returns RESULT_OK.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            submitSubscribe();
        } else {
            Common.getInstance().getService(UserService.class).loginForResult(getCurrentActivity(), UserService.LoginSourceConfig.LIST_SUBSCRIBE);
        }
    }

    public void closeIfCarListActivity() {
        // Only closes when hosted in CarListActivity; elsewhere it does nothing.
        if (getCurrentActivity() instanceof CarListActivity) {
            getCurrentActivity().finish();
        }
    }

    /**
     * 城市
     */
    public void onCityClick() {
        // Opens the city picker route with the buy-list source and no transition animation.
        final String MTI_LIST_TOP_CITY = MtiTrackCarExchangeConfig.buildTrackKey("list", "top", "city", "");
        new ListCityClickTrack(this).setParentMtiByKey("native_buy_list").setMti(MTI_LIST_TOP_CITY).asyncCommit();
        ARouter.getInstance().build("/lbs/city/index").withString("start_from", "start_from_buy_list").navigation();
        getCurrentActivity().overridePendingTransition(0, 0);
    }

    /**
     * 用户收藏
     */
    public void onCollectClick() {
        final String MTI_LIST_TOP_COLLECT = MtiTrackCarExchangeConfig.buildTrackKey("list", "top", "collect", "");
        new FavoriteClickTrack(this, PageType.LIST).setParentMtiByKey("native_buy_list").setMti(MTI_LIST_TOP_COLLECT).asyncCommit();
        new NewFavoriteClickTrack(this, PageType.LIST).setParentMtiByKey("native_buy_list").setMti(MTI_LIST_TOP_COLLECT).asyncCommit();
        // 点击关闭收藏界面顶部提醒
        SharePreferenceManager.getInstance(getCurrentActivity()).putBoolean2("car_collect", false);
        EventBusService.getInstance().post(new CollectionEvent(null, false));
        // Logged-out users go to login with LIST_FAVORITE; handleLoginEvent opens favorites once
        // the login succeeds.
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            ARouterManager.navigate("/mine/favorites");
        } else {
            Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.LIST_FAVORITE);
        }
    }

    public void onSearchBarClick() {
        // 头部搜索框
        final String MTI_LIST_TOP_HEADSEARCH = MtiTrackCarExchangeConfig.buildTrackKey("list", "top", "search_clk", "");
        new SearchBarClickTrack(this).setParentMtiByKey("native_buy_list").setMti(MTI_LIST_TOP_HEADSEARCH).asyncCommit();

        // The search page is told whether it came from the car list activity or the buy tab.
        Bundle bundle = new Bundle();
        if (getCurrentActivity() instanceof CarListActivity) {
            bundle.putString("extra_from", "from_car_list");
        } else {
            bundle.putString("extra_from", "from_buy");
        }

        // The hot keyword at the stored index is sent only when its display name, field name,
        // filter value and intention options are all non-empty; an index outside the list throws
        // and is caught, so search opens without it.
        final List<SearchSuggestionModel.HotKeyWordTag> hotKeyWordTags = TagPreferenceHelper.getSearchShowTags(getContext());
        if (!EmptyUtil.isEmpty(hotKeyWordTags)) {
            try {
                int localSearchIndex = TagPreferenceHelper.getSearchShowIndex(getContext());
                SearchSuggestionModel.HotKeyWordTag model = hotKeyWordTags.get(localSearchIndex);
                if (model != null) {
                    String showText = model.mDisplayName;
                    String mFieldName = model.mFieldName;
                    String mFilterValue = model.mFilterValue;
                    String mIntentionOptions = model.mIntentionOptions;
                    if (!TextUtils.isEmpty(showText) && !TextUtils.isEmpty(mFieldName)
                            && !TextUtils.isEmpty(mFilterValue) && !TextUtils.isEmpty(mIntentionOptions)) {
                        bundle.putString("extra_search_text", showText);
                        bundle.putString("extra_search_filed_name", mFieldName);
                        bundle.putString("extra_search_filed_value", mFilterValue);
                        bundle.putString("extra_search_intention_options", mIntentionOptions);
                    }
                }
            } catch (Exception e) {
                LogHelper.tag(TAG).d("getSearchShowIndex exception : " + e.getMessage());
            }
        }

        ARouterManager.navigate("/search/index", bundle);
    }

    private void openImService() {
        ImService.getInstance().openIm(getCurrentActivity(), "", "buy_car_list_right_bottom", null, "");
    }

    public void clearFilters() {
        // Only refreshes the title bar; the selected filters themselves are reset elsewhere.
        viewModel.updateTitleBar();
    }

    @Override
    public void onTabConfirmed(Map<String, NValue> options, boolean requestFilter) {
        if (popwin != null) {
            popwin.dismissPopup();
        }
        if (viewModel != null) {
            viewModel.syncFilters();
            if (!viewModel.isCarListLoaded()) {
                viewModel.reloadCarList();
            }
        }
    }

    public void clearSearchParams() {
        if (viewModel != null) {
            // Passing null tells the ViewModel the search parameters are gone.
            viewModel.notifyParamsChanged((HashMap) null);
        }
    }

    @Override
    public void onTabNameChanged(String text) {
        // An empty sort name leaves the current label unchanged.
        if (!TextUtils.isEmpty(text)) {
            filterBarModel.sortName.set(text);
        }
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        screenListenerUtil.stopListening();
        EventBusService.getInstance().unregister(this);
        BuyListAuthService.getInstance().unregister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshListPageEvent event) {
        // Rebuilds and applies the current option string, so the list and tags follow the stored
        // selection.
        String filterKey = Options.getInstance().params2Str();
        applyFilterKey(filterKey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewGuideEvent event) {
        // The city tips dialog appears only under MainFragment when its tips layout is hidden,
        // this page is visible, and both the current and selected city domains are "www".
        if (event != null && event.showGuide && getParentFragment() instanceof MainFragment) {
            if (((MainFragment) getParentFragment()).binding.tipsLayout.isShown())
                return;
            // 如果当前可见
            if (getVisibility2() == View.VISIBLE) {
                if ("www".equals(CityInfoHelper.getInstance().getCityDomain())
                        && "www".equals(CityInfoHelper.getInstance().getSelectCityDomain())) {
                    SelectCityTipsDialog itemDialog = new SelectCityTipsDialog(getCurrentActivity());
                    itemDialog.setListener(this);
                    itemDialog.showTips(101);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {
        // With changed options, either the brand popup waiting on them is opened or
        // onMessageLoaded runs, then search parameters are cleared; any other result shows the
        // failure toast.
        if (event.changed && OptionService.getInstance().hasOptions()) {
            if (isWaitingList) {
                showPopup(PopupWindowManager.PopType.BRAND);
                isWaitingList = false;
            } else {
                onMessageLoaded(true);
            }
            clearSearchParams();
        } else {
            onMessageLoaded(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }
        List<Integer> updatedIndexes = null;
        if (!TextUtils.isEmpty(event.clueId)) {
            // Only rows with this clue id change; their data positions are shifted by the header
            // count before redrawing.
            updatedIndexes = carListAdapter.updateCollectedStateByClueId(event.clueId, event.collected);
        }
        updateCollectIcon();
        if (!EmptyUtil.isEmpty(updatedIndexes)) {
            int adCount = headerFooterAdapter.getHeadersCount();
            for (int i : updatedIndexes) {
                headerFooterAdapter.notifyItemChanged(i + adCount);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BatchCollectionEvent event) {
        if (event == null) {
            return;
        }

        if (!EmptyUtil.isEmpty(event.ids)) {
            // Batch changes mark all listed ids as not collected and redraw the whole list.
            carListAdapter.updateCollectedState(event.ids, false);
        }
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.OneKeyLoginFailEvent event) {
        if (event != null) {
            int loginFrom = UserService.LoginSourceConfig.LIST_FLOAT_LOGIN;
            event.getLoginFrom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListEvent cityListEvent) {
        // Only city list mode 1 resets the filter state.
        if (1 == cityListEvent.getMode()) {
            resetFilterState();
        }
    }

    /**
     * Clears the title, re-syncs tag states, hands the filter bar model to the ViewModel, then
     * syncs filters.
     */
    private void resetFilterState() {
        clearFilters();
        syncFilterSelections();
        viewModel.setFilterBarObservableModel(filterBarModel);
        viewModel.syncFilters();
    }

    /**
     * A state that is already true stays true; a false state takes the tag's mIsSelect. A tag with
     * mIsSelect false and state true stays true, one with mIsSelect true and state false becomes
     * true, so this can only switch states on.
     */
    private void syncFilterSelections() {
        List<NewMarketingTagModel.NewMarketingTagValue> list = viewModel.getMarketingTags();
        if (!EmptyUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i).mValue;
                boolean status = list.get(i).mIsSelect;
                if (!TextUtils.isEmpty(key) && filterBarModel.marketingTagStates.containsKey(key)) {
                    boolean originalStatus = filterBarModel.marketingTagStates.get(key).get();
                    if (originalStatus) {
                        filterBarModel.marketingTagStates.get(key).set(originalStatus);
                    } else {
                        filterBarModel.marketingTagStates.get(key).set(status);
                    }
                }
            }
        }
    }

    public boolean isCurrentPage(int newVisibility) {
        // && binds tighter than ||: the page is current when visible and either it has no parent
        // or its parent is a MainFragment on tab 1.
        return (newVisibility == View.VISIBLE) &&
                (getParentFragment() == null || getParentFragment() instanceof MainFragment && ((MainFragment) getParentFragment()).getCurrentTab() == 1);
    }

    /**
     * On becoming the current page it refreshes the recommend pop, dialogs, tracks, browser-back
     * text, preload, the filter bar and exposure; on leaving it flushes exposures and clears
     * per-visit data.
     */
    @Override
    protected void onVisibility(int newVisibility) {
        super.onVisibility(newVisibility);
        final boolean IS_CURRENT_PAGE = isCurrentPage(newVisibility);
        if (IS_CURRENT_PAGE) {
            preloadFirstDetail();
            BuyListAuthService.getInstance().checkAndShowDialog(getCurrentActivity());
            DefaultPageLoadTrack defaultPageLoadTrack = new DefaultPageLoadTrack(PageType.LIST, this);
            defaultPageLoadTrack.recordMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "", "", "")).setParentMtiByKey("native_buy_list").asyncCommit();
            if (getParentFragment() instanceof MainFragment) {
                if (!((MainFragment) getParentFragment()).binding.tipsLayout.isShown()) {
                    if ("www".equals(CityInfoHelper.getInstance().getCityDomain())
                            && "www".equals(CityInfoHelper.getInstance().getSelectCityDomain())) {
                        SelectCityTipsDialog itemDialog = new SelectCityTipsDialog(getCurrentActivity());
                        itemDialog.setListener(this);
                        itemDialog.showTips(101);
                    }
                }
            }
            // The back-to-browser text shows only when the helper is enabled and has a url, which
            // is kept for the button click.
            if (BrowserBackHelper.getInstance().isEnabled()) {
                BrowserBackModel model = BrowserBackHelper.getInstance().getModel();
                if (!TextUtils.isEmpty(model.url)) {
                    browserBackUrl = model.url;
                    BrowserBackHelper.getInstance().showText(binding.titleText, model.title);
                } else {
                    BrowserBackHelper.getInstance().hideText(binding.titleText);
                }
            } else {
                BrowserBackHelper.getInstance().hideText(binding.titleText);
            }

            preloadVisibleCars();

            // Rebuilds the filter bar when tags exist but their strip is hidden, or a single tag
            // exists but its layout is hidden.
            if (filterBarModel != null && !EmptyUtil.isEmpty(filterBarModel.marketingTags) && filterBarBinding.tagScrollView.getVisibility() == View.GONE) {
                resetFilterBar();
            } else if (filterBarModel != null && filterBarModel.singleTag != null && filterBarBinding.singleTagLayout.getVisibility() == View.GONE) {
                resetFilterBar();
            }
        } else if (hasInited) {
            BrowserBackHelper.getInstance().setEnabled(false);
        }
        if (IS_CURRENT_PAGE) {
            // Redraws a non-empty list so rows changed while hidden are current.
            if (headerFooterAdapter != null && carListAdapter != null && !EmptyUtil.isEmpty(carListAdapter.getData())) {
                headerFooterAdapter.notifyDataSetChanged();
            }
            reportListExposure();
            if (cityPopupGuide != null) {
                // The city guide checks for a city change if one happened, otherwise runs its
                // first-launch check.
                if (Html5Manager.getInstance().isCityChanged()) {
                    cityPopupGuide.checkCityChange();
                } else {
                    cityPopupGuide.requestOnFirstLaunch();
                }
            }
            // 进列表曝光
            new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .setParentMtiByKey("native_buy_list").setEventId("901577075920").asyncCommit();
            if (!isTtiPageBeseen) {
                new CommonMonitorTrack(PageType.LIST, NewNativeBuyFragment.class).setEventId("2200000000066153")
                        .putParams("tti_page_beseen", "" + System.currentTimeMillis()).putParams("tti", "tti_page_beseen").asyncCommit();
                isTtiPageBeseen = true;
            }
            // The tag scroll deferred because the tag was not laid out is retried 200 ms later.
            if (isTagNeedScroll) {
                ThreadManager.postDelayed(this::resetTagScroll, 200);
            }
        } else {
            // When hidden, the city guide is dismissed 100 ms later if the app is still in the
            // foreground.
            ThreadManager.postDelayed(this::refreshGuideIfLoggedIn, 100);
        }
        if (!IS_CURRENT_PAGE) {
            // 不可见上报事件
            flushExposureBuffer();
            // The page's mti record is dropped unless it was just set.
            if (!TkPMtiRecordInstance.getInstance().isRecent()) {
                TkPMtiRecordInstance.getInstance().remove("native_buy_list");
            }
            if (!EmptyUtil.isEmpty(imageUrls)) {
                imageUrls.clear();
            }
        }
    }

    private void resetTagScroll() {
        scrollSelectedTagIntoView();
        isTagNeedScroll = false;
    }

    private void refreshGuideIfLoggedIn() {
        if (cityPopupGuide != null && ImAccountManager.getInstance().isAppInForeground()) {
            cityPopupGuide.dismiss();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        hasInited = true;
    }

    @Override
    public void safeStop() {
        super.safeStop();
        if (binding == null || binding.titleText == null) {
            return;
        }
        // A visible browser-back text re-enables the helper, so it can show again when the page
        // returns.
        if (binding.titleText.getVisibility() == View.VISIBLE) {
            if (!BrowserBackHelper.getInstance().isEnabled()) {
                BrowserBackHelper.getInstance().setEnabled(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login for subscribe tracks the one-key subscribe and submits; a successful
        // IM login opens IM. The filter screen's result 1002 for request 1001 tracks the result,
        // resets the filter state, and schedules the subscribe shake.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == UserService.LoginSourceConfig.LIST_SUBSCRIBE) {
                new ListPageOneKeySubTrack(getCurrentActivity()).setParentMtiByKey("native_buy_list").asyncCommit();
                submitSubscribe();
            } else if (requestCode == UserService.LoginSourceConfig.LIST_IM) {
                openImService();
            }
        } else if (resultCode == 1002 && requestCode == 1001) {
            viewModel.trackFilterResultClick(this);
            resetFilterState();
            tryShowSubscribeTip();
        }
    }

    // 消息加载完成之后打开对应的筛选
    public void onMessageLoaded(boolean success) {
        // On success it opens the filter stored in type; -1 opens nothing.
        if (success) {
            openFilterByType(type);
        } else {
            ToastUtil.showFail("获取消息失败，请稍后重试");
        }
    }

    private void loadOptions() {
        // Despite its name this reloads the car list; it is the fallback when a filter button is
        // tapped before the list has loaded.
        viewModel.reloadCarList();
    }

    private void openFilterByType(int type) {
        if (type == -1) {
            return;
        }
        switch (type) {
            case 0: // 排序
                showPopup(PopupWindowManager.PopType.SORT);
                break;
            case 1: // 品牌
                showPopup(PopupWindowManager.PopType.BRAND);
                break;
            case 2: // 车价
                showPopup(PopupWindowManager.PopType.PRICE);
                break;
            case 3: // 高级筛选
                // The advanced filter screen gets the "more" option list when options exist, and
                // opens with request code 1001, which onActivityResult handles.
                Intent filterIntent = new Intent(getCurrentActivity(), FilterActivity.class);
                if (OptionService.getInstance().hasOptions()) {
                    filterIntent.putParcelableArrayListExtra("morelist", OptionService.getInstance()
                            .getAdvanceOptions() != null ? OptionService.getInstance()
                            .getAdvanceOptions().getMoreList() : null);
                }
                startActivityForResult(filterIntent, 1001);
                getCurrentActivity().overridePendingTransition(0, 0);
                break;
            case 4: // 年限/里程
                showPopup(PopupWindowManager.PopType.LICENSE_ROAD_HAUL);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLableRemoved(View view) {
        LableLayout labelView = (LableLayout) view;
        // The label whose value is "xuanzechexi" opens the brand popup instead of being removed;
        // any other label is removed from the options, the filter state is reset, and the removal
        // is tracked.
        if ("xuanzechexi".equals(labelView.entity.mValue)) {
            showPopup(PopupWindowManager.PopType.BRAND);
        } else {
            new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .setParentMtiByKey("native_buy_list").putParams("delete_filter", labelView.entity.mText).setEventId(
                    "901577076209").asyncCommit();
            viewModel.removeFilterOption(Options.getInstance().getParams(), labelView.entity);
            resetFilterState();
            String rem = labelView.entity.mText;
            viewModel.trackCancelItem(rem);
        }
    }

    @Override
    public void onLableRemovedAll(View view) {
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class).setParentMtiByKey("native_buy_list").setEventId("901577076210").asyncCommit();
        // Removes every label but keeps the order, then re-applies the selected single tag and
        // each quick tag's state, so tag choices survive a reset all.
        orderModel.labelOptions.clear();
        viewModel.resetFiltersKeepOrder();

        // 选择之前已经选中的单标签
        if (filterBarModel.singleTagSelected.get() && filterBarModel.singleTag != null && filterBarModel.singleTag.get() != null) {
            viewModel.updateMarketingTag(filterBarModel.singleTag.get(), true);
        }

        for (int i = 0; i < filterBarModel.marketingTags.size(); i++) {
            NewMarketingTagModel.NewMarketingTagValue value = filterBarModel.marketingTags.get(i).get();
            if (!TextUtils.isEmpty(value.mValue)) {
                viewModel.updateMarketingTag(value, filterBarModel.marketingTagStates.get(value.mValue).get());
            }
        }
        viewModel.trackResetClick();
    }

    @Override
    public void onScreenOff() {
        if (popwin == null) {
            return;
        }
        popwin.dismissPopup();
    }

    private void updateEmptyView(boolean noMoreData) {
        if (noMoreData) {
            noMoreDataView.setVisibility(View.VISIBLE);
        } else {
            noMoreDataView.setVisibility(View.GONE);
        }
        // Load-more is off exactly when the footer is shown.
        binding.smartRefreshLayout.setEnableLoadMore(!noMoreData);
    }

    /**
     * Works only while the fragment is visible; the recall count is tracked before the text is
     * shown, and a negative total shows nothing.
     */
    private void showCarCountTip(CarCountModel carCountModel, int tip) {
        if (getVisibility2() != View.VISIBLE) {
            return;
        }
        new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class).setParentMtiByKey("native_buy_list").putParams("recall_num", "" + carCountModel.totalCount).setEventId("901577073660").asyncCommit();
        if (carCountModel != null && carCountModel.totalCount >= 0) {
            showCarCountText(binding.bottomText, carCountModel, tip);
        }
    }

    private void showCarCountText(TextView bottomView, CarCountModel carCountModel, int tip) {
        // Tip value 2 suppresses the text.
        if (tip == 2) {
            return;
        }
        // A tip already on screen only gets new text; the hide posted when it first appeared still
        // hides it.
        if (bottomView.isShown()) {
            // A server label replaces the formatted count text.
            TextViewBindingAdapter.bindText(bottomView, TextUtils.isEmpty(carCountModel.label) ?
                    getResources2().getString(R.string.find_new_car_count, Integer.valueOf(carCountModel.totalCount)) : carCountModel.label);
            return;
        }
        bottomView.setVisibility(View.VISIBLE);
        TextViewBindingAdapter.bindText(bottomView, TextUtils.isEmpty(carCountModel.label) ?
                getResources2().getString(R.string.find_new_car_count, Integer.valueOf(carCountModel.totalCount)) : carCountModel.label);
        // A new tip hides itself two seconds after appearing.
        ThreadManager.postDelayed(() -> hideTip(bottomView), 2 * 1000);
    }

    private static void hideTip(TextView bottomView) {
        bottomView.setVisibility(View.GONE);
    }

    private void finishRefreshLoad() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * position is a data position with ads subtracted. Recommended cars get a fixed event id and
     * no CPC tracking; both kinds carry the list params, the recommend id, and a mirror click
     * keyed by position.
     */
    private void trackCarClick(int position, CarModel car, HashMap<String, NValue> filter, boolean isRecommend) {
        CarListClickTrack track = new CarListClickTrack(this)
                .withCarId(car.clueId)
                .setPageNo(viewModel.getCarCount())
                .setPosition(position)
                .setIsBaomai(car.mSaleType)
                .setTrackingTag(car.mTrackTag)
                .setTagType(car.mTagType)
                .isImeiUnavailable()
                .addFilterParams(car.getHotPamars())
                .setServiceTrackingInfo(car.serviceTrackingInfo)
                .addFilterParams(filter);
        if (isRecommend) {
            track.setEventId("901545642573");
        } else {
            track.setCpcAdTracking(car.cpcAdTracking);
        }
        track.putAllParams(trackParams);
        track.setRecommendId(requestId).asyncCommit();
        final Map<String, String> REFER = new HashMap<>();
        REFER.put("car_num", "" + carTotalCount);
        REFER.put("qpres", viewModel.inject().qpres);
        REFER.put("recommend_id", requestId);
        REFER.put("car_status", "" + car.carStatus); // 车源状态
        if (!isRecommend) {
            REFER.put("cpc_ad_tracking", car.cpcAdTracking);
        }
        REFER.put("service_tracking_info", car.serviceTrackingInfo);
        REFER.put("select_info", Options.getInstance().getMapStr());
        final String mtiTrackType = isRecommend ? MtiTrackCarExchangeConfig.buildTrackKey("list", "recommendation", "car", "" + position)
                : MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "car", "" + position);
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                .setParentMtiByKey("native_buy_list")
                .setMti(mtiTrackType)
                .putParams("anls_info", REFER.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .putParams("carid", car.clueId)
                .asyncCommit();
    }

    @Override
    public String getTagName() {
        return PageType.LIST.getPageType();
    }

    /**
     * 上报列表页车源曝光
     */
    private void reportListExposure() {
        int adCount = headerFooterAdapter.getHeadersCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition() - adCount;
        if (firstItem < 0) {
            firstItem = 0;
        }
        int lastItem = layoutManager.findLastVisibleItemPosition() - adCount;
        if (lastItem < 0) {
            lastItem = 0;
        }

        // 确保界面可见
        if (getVisibility2() == View.VISIBLE) {
            // 当前可见
            List<Integer> currentVisibleCars = new ArrayList<>();
            for (int i = 0; i < lastItem - firstItem + 1; i++) {
                currentVisibleCars.add(firstItem + i);
            }

            if (!exposureStartTimes.isEmpty()) {
                // 曝光存储不为空，遍历看是否有元素在可见模块
                Iterator<Map.Entry<Integer, Long>> iterator = exposureStartTimes.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Long> entry = iterator.next();
                    int key = entry.getKey();
                    if (!currentVisibleCars.contains(key)) {
                        // 不在可见模块，执行完清除
                        long dest = System.currentTimeMillis() - entry.getValue();
                        // 曝光0.5秒视为有效曝光
                        if (dest >= 500) {
                            exposureDestimes.put(key, dest);
                        }
                        exposureStartTimes.remove(key);
                    }
                }
            } else {
                // 曝光存储为空，直接存储当前可見
                for (int i = 0; i < currentVisibleCars.size(); i++) {
                    exposureStartTimes.put(currentVisibleCars.get(i), System.currentTimeMillis());
                }
            }
            if (exposureDestimes.size() > 3) {
                // 曝光车源大于3个，上报
                reportExposureStats(exposureDestimes);
            }
        } else {
            // 页面消失，执行存储数据发送
            flushExposureBuffer();
        }
    }

    /**
     * Closes every open exposure with the time up to now, keeping those over 500 ms, clears the
     * start times and reports the buffer; when nothing is tracked it does nothing.
     */
    private void flushExposureBuffer() {
        if (!exposureStartTimes.isEmpty()) {
            // 曝光存储不为空，直接获取时间差上报
            Iterator<Map.Entry<Integer, Long>> iterator = exposureStartTimes.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Long> entry = iterator.next();
                long dest = System.currentTimeMillis() - entry.getValue();
                if (dest > 500) {
                    exposureDestimes.put(entry.getKey(), dest);
                }
            }
            // 将所有开始曝光数据存储清空
            exposureStartTimes.clear();

            // 发送数据
            reportExposureStats(exposureDestimes);

        }
    }

    private void reportExposureStats(final ConcurrentHashMap<Integer, Long> expos) {
        // A serial background thread keeps batches in order; the map itself is passed, not a copy,
        // so entries removed during sending leave the shared buffer.
        ThreadManager.runInSerialBackground(() -> sendExposureTracks(expos));
    }

    /**
     * Splits buffered positions into feed and recommended cars and sends up to four tracks.
     * Positions outside the data are dropped without a track; null cars, strict shops, series
     * rows, banner-styled rows and deal-car rows are skipped. Every visited position is removed
     * from exposureDestimes, the map callers always pass, and concurrent maps allow removal while
     * iterating.
     */
    private void sendExposureTracks(ConcurrentHashMap<Integer, Long> expos) {
        List<CarModel> carList = carListAdapter.getData();
        List<String> carIds = new ArrayList<>();
        List<String> inCarIds = new ArrayList<>();
        List<String> carParams = new ArrayList<>();
        List<String> collectionStatus = new ArrayList<>();
        List<String> serviceTrackingInfos = new ArrayList<>();

        List<String> recSimpleCarIds = new ArrayList<>();
        List<String> recSimpleTags = new ArrayList<>();
        List<String> recCarParams = new ArrayList<>();
        List<String> recCollectionStatus = new ArrayList<>();
        List<String> cpcAdTrackings = new ArrayList<>();
        List<String> recommendServiceTrackingInfos = new ArrayList<>();
        for (Map.Entry<Integer, Long> data : expos.entrySet()) {
            int position = data.getKey();
            long exTime = data.getValue();

            if (carList.size() > position) {
                CarModel car = carList.get(position);
                if (car == null) {
                    continue;
                }
                if (car.isStrictShop()) {
                    continue;
                }
                if (car.isShowSeries()) {
                    continue;
                }
                if (!TextUtils.isEmpty(car.mBannerStyleType) || car.dealCarInfo != null || car.dealCarInfo != null && !EmptyUtil.isEmpty
                        (car.dealCarInfo.dealCars)) {
                    continue;
                }

                String clueId = car.clueId;
                if (car.isRecommend()) {
                    // The four lists for each group are filled in step, so index n in each list
                    // describes the same car.
                    recSimpleCarIds.add(CarExposureListShowTrack.buildDetailKey(clueId, position, car.mSaleType, car.mTrackTag, exTime, car.mTagType));
                    recSimpleTags.add(CarExposureListShowTrack.buildTrackKey(clueId, car.carStatus, position));
                    recCarParams.add(CarExposureListShowTrack.appendHotParams(clueId, car));
                    recCollectionStatus.add(CarExposureListShowTrack.buildFlagKey(clueId));
                    recommendServiceTrackingInfos.add(car.serviceTrackingInfo);
                } else {
                    carIds.add(CarExposureListShowTrack.buildDetailKey(clueId, position, car.mSaleType, car.mTrackTag, exTime, car.mTagType));
                    inCarIds.add(CarExposureListShowTrack.buildTrackKey(clueId, car.carStatus, position));
                    carParams.add(CarExposureListShowTrack.appendHotParams(clueId, car));
                    cpcAdTrackings.add(TextUtils.isEmpty(car.cpcAdTracking) ? "" : car.cpcAdTracking);
                    collectionStatus.add(CarExposureListShowTrack.buildFlagKey(clueId));
                    serviceTrackingInfos.add(car.serviceTrackingInfo);
                }
            }
            exposureDestimes.remove(position);
        }
        if (carIds.size() > 0) {
            final Map<String, String> REFER = new HashMap<>();
            // car_num is the adapter's data count, not the server total.
            REFER.put("car_num", String.valueOf(carListAdapter.getDataCount()));
            CarExposureListShowTrack track = new CarExposureListShowTrack(this)
                    .putCarIds(carIds)
                    .putExtras(Options.getInstance().getParams())
                    .putCarsTag(carParams)
                    .putCpcAdTracking(cpcAdTrackings)
                    .putServiceTrackingInfo(serviceTrackingInfos)
                    .putCollectionStatus(collectionStatus);
            track.putAllParams(trackParams);
            track.putParams("recommendId", requestId);
            track.putParams("anls_info", REFER.toString()).asyncCommit();
        }


        if (inCarIds.size() > 0) {
            final Map<String, String> REFER = new HashMap<>();
            REFER.put("car_num", "" + carTotalCount);
            REFER.put("qpres", viewModel.inject().qpres);
            // CPC values are joined with "_" in the same order as the car ids.
            REFER.put("cpc_ad_tracking", TextUtils.join("_", cpcAdTrackings));
            REFER.put("recommend_id", requestId);
            REFER.put("select_info", Options.getInstance().getMapStr());
            CarMtiExposureListShowTrack track = new CarMtiExposureListShowTrack(this)
                    .putExtras(Options.getInstance().getParams())
                    .putCarsTag(carParams)
                    .putCpcAdTracking(cpcAdTrackings)
                    .putServiceTrackingInfo(serviceTrackingInfos)
                    .putCollectionStatus(collectionStatus)
                    ;
            track.putAllParams(trackParams);
            track.putParams("recommend_id", requestId);
            track.putCarIds(inCarIds).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "car", ""))
                    .putParams("anls_info", REFER.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId());
            track.setParentMtiByKey("native_buy_list").asyncCommit();
        }
        if (recSimpleTags.size() > 0) {
            final Map<String, String> REFER = new HashMap<>();
            REFER.put("qpres", viewModel.inject().qpres);
            REFER.put("recommend_id", requestId);
            REFER.put("select_info", Options.getInstance().getMapStr());
            CarMtiExposureNearListShowTrack track = new CarMtiExposureNearListShowTrack(this)
                    .addFilterParams(Options.getInstance().getParams())
                    .setCarsTag(recCarParams)
                    .setServiceTrackingInfo(recommendServiceTrackingInfos)
                    .setCollectionStatus(recCollectionStatus);
            track.putAllParams(trackParams);
            track.putParams("recommend_id", requestId);
            track.setCarIds(recSimpleTags).setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "recommendation", "car", ""))
                    .putParams("anls_info", REFER.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId());
            track.setParentMtiByKey("native_buy_list").asyncCommit();
        }

        if (recSimpleCarIds.size() > 0) {
            final Map<String, String> REFER = new HashMap<>();
            REFER.put("car_num", EmptyUtil.isEmpty(carListAdapter.getExtraItems()) ? "0" : "" + carListAdapter.getExtraItems());
            CarExposureNearListShowTrack track = new CarExposureNearListShowTrack(this)
                    .addFilterParams(Options.getInstance().getParams())
                    .setCarsTag(recCarParams)
                    .setServiceTrackingInfo(recommendServiceTrackingInfos)
                    .setCarIds(recSimpleTags)
                    .setCollectionStatus(recCollectionStatus);
            track.putParams("recommendId", requestId);
            track.setEventId("901545642572");
            track.setParentMtiByKey("native_buy_list").asyncCommit();
        }
    }

    @Override
    public void onConfirmClick() {
        // Confirming the city tips dialog opens the city picker the same way onCityClick does.
        ARouter.getInstance().build("/lbs/city/index").withString("start_from", "start_from_buy_list").navigation();
        getCurrentActivity().overridePendingTransition(0, 0);
    }

    private void updateSearchHint() {
        if (searchMirrorBinding != null) {
            // The stored hot keyword is read on a background thread 300 ms later, and the hint
            // text is set back on the main thread.
            ThreadManager.runInBackgroundDelayed(NewNativeBuyFragment.this::loadSearchHotWord, 300);
        }
    }

    private void loadSearchHotWord() {
        final List<SearchSuggestionModel.HotKeyWordTag> hotKeyWordTags = TagPreferenceHelper.getSearchShowTags(getContext());
        if (!EmptyUtil.isEmpty(hotKeyWordTags)) {
            try {
                int localSearchIndex = TagPreferenceHelper.getSearchShowIndex(getContext());
                // An index outside the stored list throws and is caught, leaving the current hint.
                SearchSuggestionModel.HotKeyWordTag data = hotKeyWordTags.get(localSearchIndex);
                ThreadManager.post(() -> showSearchHint(data, localSearchIndex));
            } catch (Exception e) {
                if (DLog.DEBUG) {
                    DLog.d(TAG, "showSearchSuggestionData exception : " + e.getMessage());
                }
            }
        } else {
            ThreadManager.post(() -> resetSearchHint());
        }
    }

    private void showSearchHint(SearchSuggestionModel.HotKeyWordTag data, int localSearchIndex) {
        // A missing display name falls back to the default hint.
        if (data != null && !TextUtils.isEmpty(data.mDisplayName)) {
            if (DLog.DEBUG) {
                DLog.info(TAG, "The localSearchIndex : " + localSearchIndex + ", showText : "
                        + data.mDisplayName + ", mFieldName : " + data.mFieldName
                        + ", mFilterValue : " + data.mFilterValue + ", mIntentionOptions : "
                        + data.mIntentionOptions);
            }
            searchMirrorBinding.hintText.setText(data.mDisplayName);
        } else {
            searchMirrorBinding.hintText.setText(R.string.default_search_text);
        }
    }

    private void resetSearchHint() {
        searchMirrorBinding.hintText.setText(R.string.default_search_text);
    }

    @Override
    public void onItemCollectClick(CarModel data, int position) {
        if (data == null) {
            return;
        }
        // Adapter positions include headers, so the header count is subtracted to get the data
        // position.
        position = position - headerFooterAdapter.getHeadersCount();
        onCarCollectClick(data, position);
    }

    @Override
    public void onItemClick(CarModel data, int position) {
        if (data == null) {
            return;
        }
        if (null == viewModel) {
            return;
        }
        position = position - headerFooterAdapter.getHeadersCount();
        // The tracked position also leaves out ads before the car, while the collect and exposure
        // code keep ad rows in their count.
        int trackPos = adsDispatcher != null ? adsDispatcher.subtractAdOffset(position) : position;
        trackCarClick(trackPos, data, Options.getInstance().getParams(), data.isRecommend());
        GlobleConfigService.getInstance().saveLastBrowseCarId(data.clueId);

        // Only ordinary cars (type 0) on pages without a back button are added to the browse
        // cache.
        if (data != null && data.carType == 0) {
            if (!isShowBackButton()) {
                DetailUtil.recordBrowseCache(data.clueId);
            }
        }
        // Cars with a url, or any non-zero type, open through the url; others open by clue id and
        // puid, passing whether the list is refreshing.
        if (!TextUtils.isEmpty(data.mUrl) || data.carType != 0) {
            DetailUtil.openDetailWithOpenApi(getCurrentActivity(), data.mUrl);
        } else {
            DetailUtil.openDetailByClueAndPuid(getCurrentActivity(), data.getClueId(), data.getPuid(), viewModel.isCarListRefreshing());
        }
        BuyListAuthService.getInstance().onDetailClicked();
    }

    @Override
    public void onAppointmentClick(BannerService.AdModel adModel) {
        // Stored before the login check so the appointment can be repeated after a
        // LIST_LIVE_APPOINTMENT login.
        currentAppointmentAdModel = adModel;
        // 添加登录判断
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            if (adModel != null) {
                viewModel.requestAppointment(adModel.mSceneId);
            }
            trackAdClick(adModel);
        } else {
            Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.LIST_LIVE_APPOINTMENT);
        }
    }

    private void trackAdClick(BannerService.AdModel adModel) {
        // No ad means no track.
        if (adModel == null) {
            return;
        }
        AdClickTrack adClickTrack = new AdClickTrack(PageType.LIST, NewNativeBuyFragment.class);
        adClickTrack.setParentMtiByKey("native_buy_list")
                .putParams("sceneId", adModel.mSceneId)
                .putParams("play_status", "" + adModel.mPlayStatus)
                .putParams("groupId", adModel.mGroupId)
                .putParams("minor", viewModel.getMinorName())
                .putParams("tag", viewModel.getTagName())
                .setEventId("901545645362").asyncCommit();
    }

    private boolean isShowBackButton() {
        return showBack;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopWindowEvent event) {
        if (event == null) {
            return;
        }
        // Price and license popups drive their own showing flags; the content overlay appears only
        // while a popup shows on the current page.
        if (event.popType == PopupWindowManager.PopType.PRICE) {
            filterBarModel.pricePopShowing.set(event.visible);
        } else if (event.popType == PopupWindowManager.PopType.LICENSE_ROAD_HAUL) {
            filterBarModel.licensePopShowing.set(event.visible);
        }
        if (event.visible) {
            if (isCurrentPage(getVisibility2())) {
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);

            // After a price or license popup closes, its highlight is recomputed with the same
            // rules as the params observer, then the subscribe shake is scheduled.
            ListSelectOptionsModel optionsModel = OptionService.getInstance().getListSelectOptions();
            if (optionsModel == null) {
                return;
            }
            if (event.popType == PopupWindowManager.PopType.PRICE) {
                PriceOptionModel priceModel = optionsModel.getPriceModel();
                boolean priceActive = priceModel != null && (orderModel.labelOptions.containsKey(priceModel.mFieldName)
                        || priceModel.mInitialPriceRange != null
                        && orderModel.labelOptions.containsKey(priceModel.mInitialPriceRange.mFieldName)
                        || priceModel.mMonthlyPriceRange != null
                        && orderModel.labelOptions
                        .containsKey(priceModel.mMonthlyPriceRange.mFieldName));
                filterBarModel.priceSelected.set(priceActive);
            } else if (event.popType == PopupWindowManager.PopType.LICENSE_ROAD_HAUL) {
                LicenseRoadHaulOptionModel licenseRoadHaulOptionModel = optionsModel
                        .getLicenseRoadHaul();
                boolean licenseActive = licenseRoadHaulOptionModel != null
                        && (licenseRoadHaulOptionModel.licenseDate != null
                        && orderModel.labelOptions.containsKey(licenseRoadHaulOptionModel.licenseDate.mFieldName) ||
                        (!AbTestServiceImpl.getInstance().isAutoTypeFilter() && licenseRoadHaulOptionModel.roadHaul != null && orderModel.labelOptions.containsKey(licenseRoadHaulOptionModel.roadHaul.mFieldName))
                        || (AbTestServiceImpl.getInstance().isAutoTypeFilter() && licenseRoadHaulOptionModel.autoType != null && orderModel.labelOptions.containsKey(licenseRoadHaulOptionModel.autoType.mFieldName)));
                filterBarModel.licenseSelected.set(licenseActive);
            }
            tryShowSubscribeTip();
        }
    }

    /**
     * Builds the subscription conditions from the selected labels as JSON. The "price" key is sent
     * as "priceRange", "city_filter" always uses the selected city id or, if empty, the current
     * city id, and other keys send their value; null values are skipped and a failing entry is
     * logged. {price: a, brand: b} gives {"priceRange":"a","brand":"b"}.
     */
    public void submitSubscribe() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showFail(getString(R.string.sub_fail));
            return;
        }
        if (orderModel.labelOptions == null || orderModel.labelOptions.isEmpty()) {
            ToastUtil.showAction("请至少选择一个条件");
            return;
        }
        Iterator<Map.Entry<String, NValue>> iterator = orderModel.labelOptions
                .entrySet().iterator();
        JSONObject conditions = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, NValue> entry = iterator.next();
            try {
                if ("price".equals(entry.getKey())) {
                    if (entry.getValue() != null) {
                        conditions.put("priceRange", entry.getValue().value);
                    }
                } else if ("city_filter".equals(entry.getKey())) {
                    String cityId = CityInfoHelper.getInstance().getSelectCityId();
                    if (TextUtils.isEmpty(cityId)) {
                        cityId = CityInfoHelper.getInstance().getCityId();
                    }
                    conditions.put("city_filter", cityId);
                } else {
                    if (entry.getValue() != null) {
                        conditions.put(entry.getKey(), entry.getValue().value);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        subscribeViewModel.submitSubscribe(conditions.toString());
    }

    public void updateLoginState(boolean show) {
        // Redraws only when the adapter reports that the middle subscribe row changed.
        if (carListAdapter != null && carListAdapter.updateMiddleSubscribeState(show)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Other screens learn of the new subscription through this event.
     */
    public void postSubscribeEvent() {
        SubscribeEvent event = new SubscribeEvent();
        event.setSubscribed(true);
        EventBusService.getInstance().post(event);
    }

    public void updateSubscribeButton(boolean show) {
        // The first argument of setCompoundDrawablesWithIntrinsicBounds is the left drawable, so
        // the icon sits to the left of the text.
        Drawable drawableTop = getResources().getDrawable(R.drawable.ic_big_sub);
        if (show) {
            orderBinding.confirmView.setText(getCurrentActivity().getString(R.string.find_car_card));
            orderBinding.confirmView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
            orderBinding.confirmView.setBackground(getResources2().getDrawable(R.drawable.default_corner_button_green_stroke));
            orderBinding.confirmView.setTextColor(getResources().getColor(R.color.new_filter_text_selected));
            orderBinding.confirmView.setClickable(true);
        } else {
            // The width is read before the text changes and reapplied, so the shorter greyed label
            // does not shrink the button.
            int originWidth = orderBinding.confirmView.getWidth();
            orderBinding.confirmView.setText(getCurrentActivity().getString(R.string.already_add));
            orderBinding.confirmView.setBackground(getResources2().getDrawable(R.drawable.default_corner_button_gray_stroke));
            orderBinding.confirmView.setTextColor(getResources().getColor(R.color.common_black_light3));
            orderBinding.confirmView.setCompoundDrawables(null, null, null, null);
            orderBinding.confirmView.setClickable(false);
            if (originWidth > 0) {
                orderBinding.confirmView.getLayoutParams().width = originWidth; //保持原宽度
            }
        }
    }

    @Override
    public void onListMarketResult() {
        resetFilterBar();
    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onUserPresent() {

    }

    /**
     * Syncs tag states, rebuilds the tags with an empty key, so only tags already selected or
     * matching the pending search value stay selected, and then syncs filters with the ViewModel.
     */
    public void resetFilterBar() {
        syncFilterSelections();
        refreshFilterTags("");
        viewModel.syncFilters();
    }
}
