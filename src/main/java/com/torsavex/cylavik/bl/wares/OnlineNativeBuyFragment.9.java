package com.torsavex.cylavik.bl.wares;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.OperationCarItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.ContrastModel;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.MainViewModel;
import com.torsavex.cylavik.bl.wares.model.OrderObservableModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.popupwindow.PopupWindowManager;
import com.torsavex.cylavik.bl.wares.view.LableLayout;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.view.anim.FadeInAnimator;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.SeenInfoService;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import org.jetbrains.annotations.NotNull;

@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements
        TabFragmentInterface,
        Pop.onTabClickedListener,
        IOnLableRemove,
        ScreenListenerUtil.ScreenStateListener,
        SelectCityTipsDialog.OnSelectCityListener,
        OnCarListItemClickListener,
        OnLiveAdAppointmentClickListener,
        ListMarketOptionService.ListMarketOptionResultListener {

    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;

    public PopupWindowManager mManager;

    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    private OperationCarItemViewType operationCarItemViewType;
    private final OrderObservableModel orderModel = new OrderObservableModel();
    private final FilterBarObservableModel filterBarModel = new FilterBarObservableModel();

    private BuyCarListAdapter buyCarListAdapter;
    private RecommendTabView recommendTabView;

    private OnlineCarListFilterView filterView;
    private OnlineCarListMarketFilterView marketFilterView;
    private GzHeaderAndFooterAdapter headerFooterAdapter;
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;
    private boolean firstPageShown;
    private String fromSource;
    private boolean isSearchResultPage;
    private boolean isIntegrationSearch;
    private ContrastModel contrastModel;
    private String mShowMoreFilter;
    private String mShowBrandPage;

    private Rect mVisibleRect = new Rect();

    private boolean isCityTipShown;
    private boolean isListRefreshing;
    private boolean mLoaded;

    private String mPMti;

    private int mPendingTabIndex = -1;

    private String mHighlightClueId;

    private String mBrowserBackUrl;

    private String mListScope;

    @Override
    protected void onLazyLoadHook() {
        super.onLazyLoadHook();
        isListRefreshing = true;
    }

    private void resolveListScope(Bundle savedInstanceState) {
        String listScope = null;
        if (savedInstanceState != null) {
            listScope = savedInstanceState.getString("key_list_scope");
        }
        if (TextUtils.isEmpty(listScope) && getArguments() != null) {
            listScope = getArguments().getString("key_list_scope");
        }
        // The scope id is taken first from saved state, then from the arguments, and otherwise is
        // newly generated. It is written back into the arguments so that a re-created fragment
        // keeps the same scope.
        mListScope = TextUtils.isEmpty(listScope)
                ? "online_list_" + UUID.randomUUID()
                : listScope;
        if (getArguments() != null) {
            getArguments().putString("key_list_scope", mListScope);
        }
    }

    private void resetBrandPage() {
        getViewModelProvider().get(MainViewModel.class).setShowBrandPage("");
        mShowBrandPage = "0";
    }

    @Override
    @NotNull
    public String getPageName() {
        return PageType.LIST.getName();
    }

    public void onBrandTabClick() {
        nativeBuyViewModel.trackFilterClick(filterBarModel.mBrandSelText.get(),
                MtiTrackCarExchangeConfig.buildPageMti("list", "select", "select", ""));
        // mPendingTabIndex holds the tab only while showFilterTab runs and is reset to -1 right
        // after. When the list is not ready, no tab is opened.
        if (nativeBuyViewModel.isCarListReady()) {
            mPendingTabIndex = 1;
            showFilterTab(1);
            mPendingTabIndex = -1;
        } else {
            onListNotReady();
        }
    }

    public void applySearchBarGradient() {
        try {
            ConfigureModel model = GlobleConfigService.getInstance().getConfigureModel();
            // When no config model is loaded, fixed fallback gradients are used for both the
            // status-bar strip and the search area.
            int[] topColors = model == null ? new int[]{Color.parseColor("#BAFBE2"), Color.parseColor("#CAFAE1")}
                    : model.getSearchTitleBackgroundRgbAsInts();
            GradientDrawable topDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, topColors);
            mFragmentBuyBinding.viewTopGradient.setVisibility(View.VISIBLE);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFragmentBuyBinding.viewTopGradient.getLayoutParams();
            // The top gradient strip is sized to the status bar height so that it fills exactly
            // the area behind the status bar.
            layoutParams.height = statusBarHeight;
            mFragmentBuyBinding.viewTopGradient.setLayoutParams(layoutParams);
            mFragmentBuyBinding.viewTopGradient.setBackground(topDrawable);
            int[] searchColors = model == null ? new int[]{Color.parseColor("#CAFAE1"), Color.parseColor("#E3F9E0")}
                    : model.getSearchBackgroundRgbAsInts();
            GradientDrawable searchDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, searchColors);
            // Once the first page has been shown, the gradient goes on the search bar itself.
            // Before that, it goes on the title bar's gradient view.
            if (firstPageShown) {
                mFragmentBuyBinding.searchBarView.setBackground(searchDrawable);
            } else {
                mFragmentBuyBinding.titleBar.viewGradient.setBackground(searchDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMoreFilterTabClick() {
        nativeBuyViewModel.trackFilterClick("\u7b5b\u9009",
                MtiTrackCarExchangeConfig.buildPageMti("list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            // Tab index 3 is the more-filter tab, the same index scheme used by the sort (0) and
            // brand (1) handlers.
            mPendingTabIndex = 3;
            showFilterTab(3);
            mPendingTabIndex = -1;
        } else {
            onListNotReady();
        }
    }

    @Override
    public String getExpId() {
        return TabInfoService.REAL_EXPID_BUY;
    }

    @Override
    public int getTabIcon() {
        return R.drawable.tab_buy_bg;
    }

    @Override
    public void handleIntent(Intent intent) {
        String filterParam = intent.getStringExtra("extra_from_filter_param");
        String tabFilterParam = intent.getStringExtra("extra_from_tab_filter_param");
        if (!TextUtils.isEmpty(tabFilterParam)) {
            HashMap<String, NValue> tabParams = getOptions().parseParams(tabFilterParam);
            // 清除上一次的状态
            getOptions().clear();
            getOptions().putParams(tabParams);
            if (nativeBuyViewModel != null) {
                resetFilterState();
                nativeBuyViewModel.applyOptionsMap(getOptions().getParams());
                // 同步 tab 选中状态
                syncMarketTagSelection();
            } else {// 如果此时不存在，则要传递给首页
                EventBusService.getInstance().post(new CommonEvent<>("key_update", null));
            }
        } else if (!TextUtils.isEmpty(filterParam)) {
            EventBusService.getInstance().post(new CommonEvent<>("key_update", filterParam));
        } else {
            EventBusService.getInstance().post(new CommonEvent<>("key_update", null));
        }

        // 处理从二方页跳转过来时候的返回
        BrowserBackModel model = new BrowserBackModel();
        // The back url and button name are read from the host activity's intent, not from the
        // passed intent. A fresh model is always set, so when going back is disabled, stale values
        // are cleared.
        if (BrowserBackHelper.getInstance().isGoBackEnabled()) {
            model.browserBackUrl = getActivity().getIntent().getStringExtra("back_url");
            model.backBtnName = getActivity().getIntent().getStringExtra("back_btn_name");
        }
        BrowserBackHelper.getInstance().setModel(model);

        String pMti = intent.getStringExtra("p_mti");
        TkPMtiRecordInstance.getInstance().putRecord("native_buy_list", pMti);

        // 外部传值 用于定位 更多筛选弹窗定位
        mShowMoreFilter = intent.getStringExtra("show_more_filter");
        // 外部传值 用于定位 品牌筛选弹窗定位
        mShowBrandPage = intent.getStringExtra("show_brand_page");
    }

    @Override
    public void applyFilterResult(HashMap<String, NValue> selectMap, boolean isPaging, boolean updateTitleBar) {
        PopupWindowManager manager = this.mManager;
        if (manager != null) {
            manager.dismissPopup();
        }
        // The paging flag is set before nativeBuyViewModel is null-checked, so this call assumes
        // the view model already exists.
        if (isPaging) {
            nativeBuyViewModel.setFilterChanged(true);
        }
        NativeBuyViewModel viewModel = nativeBuyViewModel;
        if (viewModel != null) {
            viewModel.applyOptionsMap(selectMap);
            // 同步 tab 选中状态
            syncMarketTagSelection();
            // A refresh is only forced when the list is not ready. A ready list is expected to
            // reload through applyOptionsMap.
            if (!nativeBuyViewModel.isCarListReady()) {
                nativeBuyViewModel.refreshCarList();
            }
        }
        if (updateTitleBar) {
            showGuideIfNeeded();
        }
        // This runs even when the view model was null, so it also relies on the view model and
        // marketFilterView being set.
        marketFilterView.updateSelection(nativeBuyViewModel.getMarketOptions());
    }

    public void updateFilterParam(String searchParams) {
        if (nativeBuyViewModel == null) {
            return;
        }
        // The pending search JSON is stored before the navigation tabs are rebuilt from it and
        // before it is applied.
        nativeBuyViewModel.setPendingSearchJson(searchParams);
        refreshNavigationTabs(searchParams);
        nativeBuyViewModel.applySearchJson(searchParams);
        syncMarketTagSelection();
    }

    @Override
    public void removeLabel(View view) {

        // On the first page, only the filters are cleared. Otherwise the search keyword is cleared
        // too, before the order params.
        if (firstPageShown) {
            orderModel.mParams.clear();
            nativeBuyViewModel.clearFilter(true);
        } else {
            clearSearchKeyword();
            orderModel.mParams.clear();
            nativeBuyViewModel.clearFilter(false);
        }
        nativeBuyViewModel.trackResetFilter();
    }

    @Override
    public void onOptionsLoaded() {
        refreshData();
    }

    /**
     * 点击对比
     */
    public void onCompareClick() {
        boolean isWeChat = false;
        if (isIntegrationSearch) {
            if (integrationSearchTitleBarBinding != null) {
                isWeChat = integrationSearchTitleBarBinding.getIsCollect();
            }
        } else if (searchTitleBarBinding != null) {
            isWeChat = searchTitleBarBinding.getIsCollect();
        }

        // Whether the button means collect or compare depends on the active title bar binding, and
        // the tracking mti differs to match. The navigation below runs in either case.
        if (isWeChat) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "collect", "");
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
            builder.setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list")).setMti(mti);
            TrackingHelper.track(builder.getParams());
        } else {
            String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "compare", "");
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
            builder.setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list")).setMti(mti);
            TrackingHelper.track(builder.getParams());
        }
        // 对比跳转
        if (contrastModel != null) {
            boolean needLogin = contrastModel.needLogin == 1;
            // The login screen is shown only when the compare entry requires login (needLogin ==
            // 1) and the user is logged out. Otherwise the compare url is opened directly.
            if (!Common.getInstance().getService(UserService.class).getUserData().isLogin() && needLogin) {
                Intent intent = new Intent();
                HashMap<String, String> extras = new HashMap<>();// 扩展字段
                extras.put("p_mti", mPMti);
                intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_LIST_COMPARE);
                intent.putExtra("login_extra", extras);
                Common.getInstance().getService(UserService.class).handleLoginResult(getHostActivity(), intent);
            } else {
                Common.getInstance()
                        .getService(OpenAPIService.class)
                        .openNativePage(getHostActivity(), contrastModel.url, "", "", mPMti);
            }

        }
    }

    public boolean shouldShowSearchBar(int visibility) {
        // A visibility of 0 (View.VISIBLE) counts as shown, unless the fragment is nested and in
        // copy mode.
        return visibility == 0
                && (getParentFragment() == null || !isCopyMode());
    }

    public void onCityClick() {
        String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "city", "");
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
        builder.setPageInfo(PageType.LIST.getName(), "", this.getClass().getName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list")).setMti(mti);
        TrackingHelper.track(builder.getParams());

        Bundle bundle = new Bundle();
        bundle.putString("start_from", getPageKey());
        Common.getService(OpenAPIService.class).callMethod("/lbs/city/index", bundle, mti);

    }

    public void showPopupWindow(PopupWindowType.PopType type) {
        refreshSelectedItems();
        // Popups open only once the car list is ready. The selected items are refreshed before
        // that check in any case.
        if (nativeBuyViewModel != null && nativeBuyViewModel.isCarListReady()) {
            switch (type) {
                case SORT:
                case PRICE:
                case LICENSE_ROAD_HAUL:
                    mManager.showPopup(type, filterView.getTitleLineView(), filterBarModel);
                    break;
                case BRAND:
                    onBrandEntryClick();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void clearLabels(View view) {
        LableLayout lableLayout = (LableLayout) view;
        // The "xuanzechexi" label opens the brand picker instead of removing a filter.
        if ("xuanzechexi".equals(lableLayout.mCarEntity.mValue)) {
            showPopupWindow(PopupWindowType.PopType.BRAND);
        } else {
            nativeBuyViewModel.removeParams(getOptions().getParams(), lableLayout.mCarEntity);
            reloadPage();
            String searchWord = lableLayout.mCarEntity.mText;
            // When the removed label's text equals fromSource, the search keyword is also cleared,
            // so the search box does not keep showing a filter that has been removed.
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals(searchWord)) {
                clearSearchKeyword();
            }
            nativeBuyViewModel.trackCancelItem(searchWord);
        }
    }

    @Override
    public void onOptionSelected(String optionName) {

    }

    @Override
    public void onScreenOff() {
        if (null == mManager) {
            return;
        }
        mManager.dismissPopup();
    }

    public void onSortTabClick() {
        nativeBuyViewModel.trackFilterClick(filterBarModel.mSortTip.get(),
                MtiTrackCarExchangeConfig.buildPageMti("list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            // Sort is tab index 0. The pending index is set only for the duration of the
            // showFilterTab call.
            mPendingTabIndex = 0;
            showFilterTab(0);
            mPendingTabIndex = -1;
        } else {
            onListNotReady();
        }
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);

        LogHelper.e("main tab %s visibility %d", getTabName(), visibility);

        boolean isShowSearchStatus = shouldShowSearchBar(visibility);
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.setShowStatus(isShowSearchStatus);
        } else {
            searchTitleBarBinding.onlineCarListSearchView.setShowStatus(isShowSearchStatus);
        }

        if (isShowSearchStatus) {
            addFeedbackModule("feed_feedback");
            SeenInfoService.getInstance().loadSeenData(this::clearSearchInput);

            List<CarModel> carModels = Common.getService(BrowseService.class).getDistinctBrowseCars();
            if (EmptyUtil.isEmpty(carModels)) {
                if (isIntegrationSearch) {
                    integrationSearchTitleBarBinding.onlineCarListSearchView.showEmptyHistory();
                } else {
                    searchTitleBarBinding.onlineCarListSearchView.showEmptyHistory();
                }
            }
            if (!isCopyMode()) {
                long interval = GlobleConfigService.getInstance().getQuickFilterUpdateInterval();
                long lastUpdateTime = Bra.getInstance().getLong("quick_filter_update_time", -1L);
                // The market options are reloaded when no timestamp is stored (-1) or when the
                // stored time plus the configured interval is already in the past. For example,
                // stored 1,000 ms with interval 500 ms reloads at any time after 1,500 ms.
                if (lastUpdateTime < 0 || lastUpdateTime + interval < System.currentTimeMillis()) {
                    loadMarketOptions();
                }
            }
            refreshRecentCar();
            if (!isCopyMode() && !isCityTipShown) {
                String city = Common.getService(CityService.class).getPlateCityName();
                // The city tip is only shown when both the plate city name and the city show type
                // equal "www". It is also skipped in copy mode or once isCityTipShown is set.
                if ("www".equals(city) && "www".equals(Common.getService(CityService.class).getCityShowType())) {
                    SelectCityTipsDialog dialog = new SelectCityTipsDialog(getHostActivity());
                    dialog.setListener(this);
                    dialog.showTips(101);
                }
            }
            if (BrowserBackHelper.getInstance().isGoBackEnabled()) {
                BrowserBackModel model = BrowserBackHelper.getInstance().getModel();
                if (!TextUtils.isEmpty(model.browserBackUrl)) {
                    mBrowserBackUrl = model.browserBackUrl;
                    BrowserBackHelper.getInstance().showBackView(mFragmentBuyBinding.backToBrowserBtn, model.backBtnName);
                } else {
                    BrowserBackHelper.getInstance().hideBackView(mFragmentBuyBinding.backToBrowserBtn);
                }
            } else {
                BrowserBackHelper.getInstance().hideBackView(mFragmentBuyBinding.backToBrowserBtn);
            }

            if (!isCopyMode() && marketFilterView != null && marketFilterView.needRefresh()) {
                refreshData();
            }
            checkSuggestExposure();
            if (nativeBuyViewModel != null) {
                nativeBuyViewModel.onPageVisible();
            }
            if (!isCopyMode()) {
                showLongClickTip();
            }
            if (mFragmentBuyBinding != null && mFragmentBuyBinding.bubbleListView != null) {
                mFragmentBuyBinding.bubbleListView.refresh();
            }
            trackVisibleCards();
        } else {
            // When the page is hidden after a lazy load has set isListRefreshing, the browser back
            // button is turned off for later visits.
            if (isListRefreshing) {
                BrowserBackHelper.getInstance().setGoBackEnabled(false);
            }
        }
        if (isShowSearchStatus) {
            boolean isHighLightReady = false;
            if (headerFooterAdapter != null && buyCarListAdapter != null
                    && !EmptyUtil.isEmpty(buyCarListAdapter.getCarModels())) {
                List<CarModel> carModels = buyCarListAdapter.getCarModels();
                if (!TextUtils.isEmpty(mHighlightClueId)) {
                    // The loop does not stop at the first match. Every row whose clueId equals
                    // mHighlightClueId is redrawn, and its adapter position is offset by the
                    // header count. For example, car 4 with 2 headers becomes item 6.
                    for (int i = 0; i < carModels.size(); i++) {
                        if (mHighlightClueId.equals(carModels.get(i).clueId)) {
                            int modelLastIndex = headerFooterAdapter.getHeaderCount() + i;
                            headerFooterAdapter.notifyItemChanged(modelLastIndex);
                            isHighLightReady = true;
                        }
                    }
                }
            }
            // The recommend tab is also checked for the clue. Success in either place is enough to
            // clear mHighlightClueId.
            if (recommendTabView != null && headerFooterAdapter.hasHeader(recommendTabView)
                    && recommendTabView.refreshItemByClueId(mHighlightClueId)) {
                isHighLightReady = true;
            }

            // The id is cleared only once a matching row was redrawn. If nothing matched, the
            // highlight is tried again on the next visible change.
            if (isHighLightReady) {
                mHighlightClueId = "";
            }
            Runnable r = new Runnable() {
                private void notifyRangeChanged(List<CarModel> modelList) {
                    try {
                        mFragmentBuyBinding.recyclerView.setItemAnimator(null);
                        // The range covers every adapter item after the inserted block. For
                        // example, with page index 12, 3 inserted cars and 40 items, it rebinds 25
                        // items starting at 15. Any failure is swallowed because the view may
                        // already be gone.
                        getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyItemRangeChanged(
                                getPageIndex(OnlineNativeBuyFragment.this) + modelList.size(),
                                getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getItemCount()
                                        - getPageIndex(OnlineNativeBuyFragment.this) - modelList.size());
                    } catch (Exception ignore) {
                    }
                }

                @Override
                public void run() {
                    try {
                        List<CarModel> modelList = getNativeBuyViewModel(OnlineNativeBuyFragment.this).getPendingInsertCars();
                        // 判断不为空，更新状态
                        if (!EmptyUtil.isEmpty(modelList)) {
                            mFragmentBuyBinding.recyclerView.setItemAnimator(new FadeInAnimator());
                            LinearLayoutManager linearLayoutManager =
                                    (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
                            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            // Only a page index at or past the last visible row triggers the
                            // scroll-up before the insert. For example, with index 12 and last
                            // visible 10, the list scrolls to 13 first so that the inserted rows
                            // land where the user can see them. A negative value from either side
                            // skips the insert entirely.
                            if (getPageIndex(OnlineNativeBuyFragment.this) >= 0 && lastVisibleItem >= 0) {
                                if (getPageIndex(OnlineNativeBuyFragment.this) >= lastVisibleItem) {
                                    // 需要向上滚动一下
                                    mFragmentBuyBinding.recyclerView.scrollToPosition(getPageIndex(OnlineNativeBuyFragment.this) + 1);
                                }
                                // insertCarModels takes a position inside the car list, so the
                                // header count is subtracted from the adapter-wide page index. For
                                // example, index 12 with 2 headers inserts at car position 10. The
                                // notify that follows goes back to adapter positions and starts at
                                // index + 1.
                                if (getBuyCarListAdapter(OnlineNativeBuyFragment.this)
                                        .insertCarModels(getPageIndex(OnlineNativeBuyFragment.this)
                                                - getHeaderFooterAdapter(OnlineNativeBuyFragment.this).getHeaderCount(), modelList)) {
                                    getHeaderFooterAdapter(OnlineNativeBuyFragment.this)
                                            .notifyItemRangeInserted(getPageIndex(OnlineNativeBuyFragment.this) + 1, modelList.size());
                                    // The pending cars are cleared only after a successful insert.
                                    // If insertCarModels returns false, they stay queued and are
                                    // tried again the next time the page becomes visible.
                                    getNativeBuyViewModel(OnlineNativeBuyFragment.this).clearPendingInsertCars();
                                    // Rebinding the rows below the inserted block is deferred 600
                                    // ms so that the fade-in animation can run first.
                                    // notifyRangeChanged then removes the animator, so later
                                    // updates are not animated.
                                    ThreadManager.postOnUiDelayed(() -> notifyRangeChanged(modelList), 600);
                                }
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
            };
            // The pending-insert work runs 800 ms after the page becomes visible. Without the
            // delay, the layout manager's visible positions may not yet reflect the current
            // layout.
            ThreadManager.postOnUiDelayed(r, 800);
            trackExposureDurations();
            reportRecommendTabExposure();
            ThreadManager.postOnUiDelayed(() -> reportPageLoading(), 50);
            refreshHotCarType();
            ThreadManager.postOnUiDelayed(() -> resetMarketFilter(), 100);
        } else {
            ThreadManager.postOnUiDelayed(() -> updatePlateCityGuide2(), 100);
            String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
            reportExposureDurations(incidentId);
            refreshRecommendTab(incidentId);
            // The p_mti record is kept only if it was recently updated. Otherwise it is dropped
            // when the list is hidden, so a stale source is not attached to later tracking.
            if (!TkPMtiRecordInstance.getInstance().isRecentlyUpdated()) {
                TkPMtiRecordInstance.getInstance().clearRecord("native_buy_list");
            }
            refreshSelectedItems();
        }
        // 外部传值 更多筛选弹窗定位
        if (isShowSearchStatus && (isMoreFilterShown() || "1".equals(mShowMoreFilter))) {
            openFilterPage(true);
            clearShowMoreFilter();
        } else if (isShowSearchStatus && (isBrandPageShown() || "1".equals(mShowBrandPage))) {
            onBrandEntryClick();
            resetBrandPage();
        }
    }

}
