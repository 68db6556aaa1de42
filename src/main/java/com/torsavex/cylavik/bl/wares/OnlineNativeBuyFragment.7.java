package com.torsavex.cylavik.bl.wares;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchResultBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyHeaderBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.CarCountModel;
import com.torsavex.cylavik.bl.wares.model.ContrastModel;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.model.OrderObservableModel;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListOrderView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListSuggestFilterView;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.viewmodel.AddSubscribeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.HotCarTypeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    private AdModel adModel;

    private int carNum;

    private OnlineCarListOrderView orderView;
    private OnlineCarListFilterView filterView;
    private OnlineCarListMarketFilterView marketFilterView;
    private OnlineCarListSuggestFilterView suggestFilterView;

    private boolean showBack;

    /**
     * 是否是搜索结果页，true表示结果页
     */
    private boolean isSearchResultPage;

    private boolean showMarketFilter;

    private boolean isIntegrationSearch;

    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    private HotCarTypeViewModel hotCarTypeViewModel;
    private AddSubscribeViewModel addSubscribeViewModel;

    private String showMoreFilter;
    private String showBrandPage;
    private String recallScene;

    private OnlineFragmentBuyHeaderBinding headerBinding;

    private ContrastModel contrastModel;

    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;

    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;

    private LayoutSearchResultBinding searchResultBinding;

    private Map<String, String> extraParams;

    private BuyCarListAdapter buyCarListAdapter;

    private GzHeaderAndFooterAdapter headerFooterAdapter;

    private RecommendTabView recommendTabView;

    private String searchBgImage;

    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;

    /**
     * 推荐配置信息
     */
    private ListPageModel.ConfigItemData configItemData;

    private String configItemValue;

    private String pageTag;

    private final SearchTitleBarModel searchTitleBarModel = new SearchTitleBarModel();
    private final OrderObservableModel orderModel = new OrderObservableModel();
    private final FilterBarObservableModel filterBarModel = new FilterBarObservableModel();

    // true while the view sits in its own header slot instead of the pinned top group
    private boolean filterViewInHeader = true;
    private boolean orderViewInHeader = true;
    private boolean marketFilterInHeader = true;
    private boolean suggestFilterInHeader = true;

    /**
     * Duration reporting runs on the pool thread, so the map is handed over as a
     * ConcurrentHashMap.
     */
    private void reportExposureAsync(ConcurrentHashMap<Integer, Long> map, String s) {
        ThreadManager.runOnPool(() -> reportExposureDurations(map, s));
    }

    /**
     * Static accessors like this one let observers and helpers outside the instance read or drive
     * fragment state through a fragment reference.
     */
    static OnlineBuycarPageSearchTitleBarLayoutBinding getBuycarTitleBarBinding(OnlineNativeBuyFragment fragment) {
        return fragment.searchTitleBarBinding;
    }

    static void accessRefreshTopBar(OnlineNativeBuyFragment fragment, boolean z) {
        fragment.refreshTopBar(z);
    }

    /**
     * The last entry whose fieldName matches wins. Both cases overwrite the same configItemData
     * and configItemValue, and null entries are skipped.
     */
    private void applyConfigItems(List<ListPageModel.ConfigItemData> list, String value) {
        for (ListPageModel.ConfigItemData data : list) {
            if (data == null) {
                continue;
            }
            switch (data.fieldName) {
                case "tag":
                    configItemData = data;
                    configItemValue = value;
                    filterBarModel.mBrandSelText.set(nativeBuyViewModel.getFilterDisplayText("car_id", "\u8f66\u578b"));
                    break;
                case "minor":
                    configItemData = data;
                    configItemValue = value;
                    filterBarModel.mBrandSelText.set(nativeBuyViewModel.getFilterDisplayText("tag", "\u8f66\u7cfb"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Exposure is only tracked when the list sits at its first item. Any deeper scroll position
     * skips it entirely.
     */
    private void checkSuggestExposure() {
        if (((LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
            return;
        }
        // The 800 ms delay lets layout settle. Visibility and the current tab are checked again
        // inside the delayed run because either may have changed during the wait.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (suggestFilterView != null && ViewExposureUtils.isViewFullyVisible(suggestFilterView) && suggestFilterView.getVisibility() == View.VISIBLE) {
                    if (isCurrentTab(getTabIndex())) {
                        suggestFilterView.trackVisibleItems();
                    }
                }
            }
        }, 800);
    }

    static int getCarNum(OnlineNativeBuyFragment fragment) {
        return fragment.carNum;
    }

    static void accessShowEmptyView(OnlineNativeBuyFragment fragment, boolean z) {
        fragment.showEmptyView(z);
    }

    private void postOperationClickDelayed(int duration, String lfResult) {
        ThreadManager.postOnUiDelayed(() -> handleOperationClick(lfResult), duration);
    }

    private void reportRecommendTabExposure(String s) {
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.trackExposure(buyCarListAdapter.getCarList().size(), nativeBuyViewModel.getFilterModel().mQpres,
                    extraParams, s, getListSource());
        }
    }

    static BuyCarListAdapter getBuyCarListAdapter(OnlineNativeBuyFragment fragment) {
        return fragment.buyCarListAdapter;
    }

    static void accessShowRecommendPop(OnlineNativeBuyFragment fragment, ListRecommendPopModel model, int i) {
        fragment.showRecommendPop(model, i);
    }

    /**
     * Puts pinned views back into their header slots while the list scrolls up (dy < 0); the
     * pinned top group is never touched on a downward scroll. The order matters: the order view
     * returns first, the market filter only once the order view is back, and the filter view only
     * once the market filter is back, so the views re-enter in reverse of their stacking.
     */
    private void updateStickyHeaders(int dy, View marketView, int orderTop, int filterTop2, int filterTop1) {
        int statusHeight = StatusBarUtil.getStatusBarHeight();

        // Becomes non-negative once the order view's bottom edge, less the pinned group's height
        // and the status bar, has scrolled back into view. For example, top 100, height 40, group
        // 120 and status bar 24 give -4, so the view stays pinned; a top of 110 gives 6 and it
        // moves back.
        int orderLoc = orderTop + orderView.getHeight() - mFragmentBuyBinding.topHeaderGroupLl.getHeight() - statusHeight;
        if (orderLoc >= 0 && !orderViewInHeader && dy < 0) {
            orderViewInHeader = true;
            moveViewToLayout(headerBinding.orderFloatControl, mFragmentBuyBinding.topHeaderGroupLl, orderView, true);
        }

        // The threshold is measured against the filter and market heights above the slot, not the
        // order view's own height.
        int suggestLoc = filterTop2 - filterView.getHeight() - marketView.getHeight() - statusHeight;
        if (suggestLoc >= 0 && !marketFilterInHeader && orderViewInHeader && dy < 0) {
            marketFilterInHeader = true;
            moveViewToLayout(headerBinding.marketFilterLl, mFragmentBuyBinding.topHeaderGroupLl, marketFilterView, true);
        }

        // The filter slot only needs to clear the market view's height and the status bar.
        int filterLoc = filterTop1 - marketView.getHeight() - statusHeight;
        if (filterLoc >= 0 && !filterViewInHeader && marketFilterInHeader && dy < 0) {
            filterViewInHeader = true;
            moveViewToLayout(headerBinding.carListFilterViewLl, mFragmentBuyBinding.topHeaderGroupLl, filterView, true);
        }
    }

    static RecommendTabView getRecommendTabView(OnlineNativeBuyFragment fragment) {
        return fragment.recommendTabView;
    }

    static void accessShowReplaceSubscribeDialog(OnlineNativeBuyFragment fragment, SubmitScribeModel.ReplaceDialogModel model) {
        fragment.showReplaceSubscribeDialog(model);
    }

    /**
     * This is the inverse of pinViewToLayout. The view must leave its current parent before
     * addView, because Android throws if a view that still has a parent is added elsewhere. The
     * slot goes back to WRAP_CONTENT here, which undoes the fixed height set while the view was
     * pinned.
     */
    private void moveViewToLayout(LinearLayout destParent, LinearLayout originalParent, View view, boolean visible) {
        if (headerBinding != null) {
            boolean descViewVisible = headerBinding.selfBrandMindView.isDescShown();
            List<String> gradient = headerBinding.selfBrandMindView.getDescBgGradient();
            if (descViewVisible) {
                // The true flag here pairs with the false in pinViewToLayout. The corner is only
                // updated while the brand description is shown.
                headerBinding.onlineFilterView.updateTopCorner(true, gradient);
            }

        }
        originalParent.removeView(view);
        ViewGroup.LayoutParams params = destParent.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        destParent.setLayoutParams(params);
        destParent.addView(view);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void loadSubscribeInfo() {
        addSubscribeViewModel.requestSubscribeInfo();
    }

    static ListPageModel.ConfigItemData getConfigItemData(OnlineNativeBuyFragment fragment) {
        return fragment.configItemData;
    }

    static void accessShowCarCount(OnlineNativeBuyFragment fragment, TextView view, CarCountModel model, int i) {
        fragment.showCarCount(view, model, i);
    }

    /**
     * Moves a header view into the pinned group at the top of the screen. The placeholder keeps
     * its measured height before it is emptied, so it must be read before removeAllViews or it
     * would collapse to 0.
     */
    private void pinViewToLayout(LinearLayout placeholder, LinearLayout target, View view, boolean visible) {
        if (headerBinding != null) {
            boolean descViewVisible = headerBinding.selfBrandMindView.isDescShown();
            List<String> gradient = headerBinding.selfBrandMindView.getDescBgGradient();
            if (descViewVisible) {
                headerBinding.onlineFilterView.updateTopCorner(false, gradient);
            }
        }
        // keep the emptied slot at its old height so the list does not jump
        int height = placeholder.getHeight();
        // This also detaches the view from the placeholder, so target.addView does not fail
        // because the view still has a parent.
        placeholder.removeAllViews();
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        params.height = height;
        placeholder.setLayoutParams(params);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        target.addView(view);
    }

    static boolean isFilterViewInHeader(OnlineNativeBuyFragment fragment) {
        return fragment.filterViewInHeader;
    }

    static void accessUpdateSubscribeStatus(OnlineNativeBuyFragment fragment, String s, boolean z) {
        fragment.updateSubscribeStatus(s, z);
    }

    /**
     * Entries whose NValue is null are dropped from the request map. The request still goes out
     * when params is non-empty even if every value was null, which leaves result empty. Only an
     * empty or absent params clears the series card.
     */
    private void applySearchParams(HashMap<String, NValue> params) {
        HashMap<String, String> result = new HashMap<>();
        if (!EmptyUtil.isMapEmpty(params)) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                String key = entry.getKey();
                NValue value = entry.getValue();
                if (value != null) {
                    result.put(key, value.value);
                }
            }
        }
        if (!EmptyUtil.isMapEmpty(params)) {
            nativeBuyViewModel.requestSearchSeriesCard(result);
        } else {
            // 没有搜索参数时清空车系卡片
            if (searchResultBinding != null) {
                searchResultBinding.searchSeriesCardView.setData(null);
            }
        }
    }

    /**
     * The filter state is reset before filters are applied, and market tag selection is synced
     * only after the apply.
     */
    private void reloadPage() {
        resetFilterState();
        nativeBuyViewModel.applyFilters();
        syncMarketTagSelection();
    }

    static boolean isMarketFilterInHeader(OnlineNativeBuyFragment fragment) {
        return fragment.marketFilterInHeader;
    }

    static void accessUpdateLiveAdViews(OnlineNativeBuyFragment fragment, LinearLayout layout, boolean z) {
        fragment.updateLiveAdViews(layout, z);
    }

    /**
     * The tip is skipped once the preference flag is set. Items are refreshed 3000 ms later only
     * when the adapter reports a non-empty change from enabling the tip.
     */
    private void showLongClickTip() {
        boolean tipShown = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("sp_key_list_long_click_tip", false);
        if (buyCarListAdapter != null && !tipShown) {
            if (!EmptyUtil.isEmpty(buyCarListAdapter.updateTipEnable(true)) && headerFooterAdapter != null) {
                ThreadManager.postOnUiDelayed(() -> refreshChangedItems(), 3000);
            }
        }
    }

    private void refreshData() {
        nativeBuyViewModel.refreshData();
    }

    static boolean isOrderViewInHeader(OnlineNativeBuyFragment fragment) {
        return fragment.orderViewInHeader;
    }

    static void accessBindListPage(OnlineNativeBuyFragment fragment, ListPageModel model) {
        fragment.bindListPage(model);
    }

    /**
     * The badge text goes to tvEllip when it is 2 or more characters and to tvPoint when it is a
     * single character. The unused view is blanked and hidden, so the two never show together.
     * Without an icon, the compare area is hidden and the image URI is set to the empty string.
     */
    private void updateContrastView() {
        String text = "";
        // Integration search uses its own title bar binding and returns early. Only one of the two
        // bindings is ever updated per call.
        if (isIntegrationSearch) {
            if (integrationSearchTitleBarBinding != null) {
                if (contrastModel != null && "collection".equals(contrastModel.alias)) {
                    integrationSearchTitleBarBinding.setPlateCityShown(true);
                } else {
                    integrationSearchTitleBarBinding.setPlateCityShown(false);
                }
                if (contrastModel != null && !TextUtils.isEmpty(contrastModel.text)) {
                    if (contrastModel.text.length() >= 2) {
                        integrationSearchTitleBarBinding.tvPoint.setVisibility(View.GONE);
                        integrationSearchTitleBarBinding.tvEllip.setVisibility(View.VISIBLE);
                        integrationSearchTitleBarBinding.tvPoint.setText("");
                        integrationSearchTitleBarBinding.tvEllip.setText(contrastModel.text);
                    } else {
                        integrationSearchTitleBarBinding.tvPoint.setVisibility(View.VISIBLE);
                        integrationSearchTitleBarBinding.tvEllip.setVisibility(View.GONE);
                        integrationSearchTitleBarBinding.tvPoint.setText(contrastModel.text);
                        integrationSearchTitleBarBinding.tvEllip.setText("");
                    }
                } else {
                    integrationSearchTitleBarBinding.tvPoint.setVisibility(View.GONE);
                    integrationSearchTitleBarBinding.tvEllip.setVisibility(View.GONE);
                }
                integrationSearchTitleBarBinding.compareRl.setVisibility(contrastModel != null && !TextUtils.isEmpty(contrastModel.icon) ? View.VISIBLE : View.GONE);
                integrationSearchTitleBarBinding.compareIv.setImageURI(contrastModel != null && !TextUtils.isEmpty(contrastModel.icon) ? contrastModel.icon : text);
            }
            return;
        }
        if (searchTitleBarBinding != null) {
            if (contrastModel != null && "collection".equals(contrastModel.alias)) {
                searchTitleBarBinding.setPlateCityShown(true);
            } else {
                searchTitleBarBinding.setPlateCityShown(false);
            }
            if (contrastModel != null && !TextUtils.isEmpty(contrastModel.text)) {
                if (contrastModel.text.length() >= 2) {
                    searchTitleBarBinding.tvPoint.setVisibility(View.GONE);
                    searchTitleBarBinding.tvEllip.setVisibility(View.VISIBLE);
                    searchTitleBarBinding.tvPoint.setText("");
                    searchTitleBarBinding.tvEllip.setText(contrastModel.text);
                } else {
                    searchTitleBarBinding.tvPoint.setVisibility(View.VISIBLE);
                    searchTitleBarBinding.tvEllip.setVisibility(View.GONE);
                    searchTitleBarBinding.tvPoint.setText(contrastModel.text);
                    searchTitleBarBinding.tvEllip.setText("");
                }
            } else {
                searchTitleBarBinding.tvPoint.setVisibility(View.GONE);
                searchTitleBarBinding.tvEllip.setVisibility(View.GONE);
            }
            searchTitleBarBinding.compareRl.setVisibility(contrastModel != null && !TextUtils.isEmpty(contrastModel.icon) ? View.VISIBLE : View.GONE);
            searchTitleBarBinding.compareIv.setImageURI(contrastModel != null && !TextUtils.isEmpty(contrastModel.icon) ? contrastModel.icon : text);
        }
    }

    static boolean isSuggestFilterInHeader(OnlineNativeBuyFragment fragment) {
        return fragment.suggestFilterInHeader;
    }

    static void accessApplySearchKeyword(OnlineNativeBuyFragment fragment, String s) {
        fragment.applySearchKeyword(s);
    }

    /**
     * All four adapter updates are evaluated into locals before being combined. This means none is
     * skipped by || short-circuiting, and at most one notifyDataSetChanged is issued. This method
     * dereferences searchResultBinding and headerBinding directly, so both must already be bound.
     */
    private void refreshFilterViews() {
        boolean result = buyCarListAdapter.updateCollectedState(null, false);
        boolean result2 = buyCarListAdapter.updateSubscribedState(null, false);
        boolean result1 = buyCarListAdapter.updateSubscribeStatus(true);
        boolean result3 = buyCarListAdapter.updateAdState(adModel, false);
        if (result || result1 || result3 || result2) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.updateCarStatuses(null, false);
        }
        updateLiveAdViews(searchResultBinding.llAdFixtop, false);
        updateLiveAdViews(headerBinding.llAdFixtop, false);
        if (isIntegrationSearch) {
            if (integrationSearchTitleBarBinding != null && integrationSearchTitleBarBinding.tvPoint.getVisibility() == View.VISIBLE) {
                integrationSearchTitleBarBinding.tvPoint.setVisibility(View.GONE);
            }
            if (integrationSearchTitleBarBinding != null && integrationSearchTitleBarBinding.tvEllip.getVisibility() == View.VISIBLE) {
                integrationSearchTitleBarBinding.tvEllip.setVisibility(View.GONE);
            }
        } else {
            if (searchTitleBarBinding != null && searchTitleBarBinding.tvPoint.getVisibility() == View.VISIBLE) {
                searchTitleBarBinding.tvPoint.setVisibility(View.GONE);
            }
            if (searchTitleBarBinding != null && searchTitleBarBinding.tvEllip.getVisibility() == View.VISIBLE) {
                searchTitleBarBinding.tvEllip.setVisibility(View.GONE);
            }
        }
        // Options are reloaded for the currently selected city, with the boolean passed as true,
        // before the market options are reloaded.
        OptionService.getInstance().loadOptions(Common.getService(CityService.class).getSelectedCityId(), true);
        loadMarketOptions();
    }

    private void loadHotCarTypes() {
        hotCarTypeViewModel.loadHotCarTypes();
    }

    static String getPageTag(OnlineNativeBuyFragment fragment) {
        return fragment.pageTag;
    }

    /**
     * Does nothing until the view model exists, so it must be called after the view model is
     * created.
     */
    private void observeViewModels() {
        if (nativeBuyViewModel == null) {
            return;
        }
        nativeBuyViewModel.observeContrast(OnlineNativeBuyFragment.this, new BaseObserver<Resource<Model<ContrastModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ContrastModel>> value) {
                int status = value.status;
                // Status -1 clears the contrast model and hides both badge views in whichever
                // title bar is active. Status 2 stores the data and redraws the badges.
                if (status == -1) {
                    OnlineNativeBuyFragment.setContrastModel(OnlineNativeBuyFragment.this, null);
                    if (OnlineNativeBuyFragment.isIntegrationMode(OnlineNativeBuyFragment.this)) {
                        if (OnlineNativeBuyFragment.getIntegrationBinding(OnlineNativeBuyFragment.this) != null) {
                            OnlineNativeBuyFragment.getIntegrationBinding(OnlineNativeBuyFragment.this).tvPoint.setVisibility(View.GONE);
                            OnlineNativeBuyFragment.getIntegrationBinding(OnlineNativeBuyFragment.this).tvEllip.setVisibility(View.GONE);
                        }
                    } else if (OnlineNativeBuyFragment.getBuycarTitleBarBinding(OnlineNativeBuyFragment.this) != null) {
                        OnlineNativeBuyFragment.getBuycarTitleBarBinding(OnlineNativeBuyFragment.this).tvPoint.setVisibility(View.GONE);
                        OnlineNativeBuyFragment.getBuycarTitleBarBinding(OnlineNativeBuyFragment.this).tvEllip.setVisibility(View.GONE);
                    }
                } else if (status == 2) {
                    OnlineNativeBuyFragment.setContrastModel(OnlineNativeBuyFragment.this, value.model.data);
                    OnlineNativeBuyFragment.accessUpdateContrastView(OnlineNativeBuyFragment.this);
                }
            }
        });
        nativeBuyViewModel.observeAddContrast(OnlineNativeBuyFragment.this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> value) {
                int status = value.status;
                // Both -2 and -1 show a hint, but only when the resource carries a message and the
                // model carries non-empty text.
                if (status == -2 || status == -1) {
                    if (value.message != null && value.model != null && !TextUtils.isEmpty(value.model.message)) {
                        ToastUtil.showHint(value.model.message);
                    }
                } else if (status == 2) {
                    OnlineNativeBuyFragment.getNativeBuyViewModel(OnlineNativeBuyFragment.this).requestContrastInfo();
                    ToastUtil.showSuccess(value.model != null ? value.model.message : "");
                    OnlineNativeBuyFragment.accessOnContrastAdded(OnlineNativeBuyFragment.this);
                }
            }
        });
    }

    /**
     * With no arguments, every flag keeps its field default.
     */
    private void parseArguments() {
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        searchBgImage = arguments.getString("searchBgImage");
        showBack = arguments.getBoolean("key_show_back", false);
        isSearchResultPage = "searchResultList".equals(arguments.getString("from_source"));
        orderModel.setFieldNames(isSearchResultPage);
        showMarketFilter = arguments.getBoolean("key_show_market_filter", false);
        // The value is absent as "0", so only an explicit "1" enables integration search.
        isIntegrationSearch = "1".equals(arguments.getString("isTabContainer", "0"));
        searchTitleBarModel.mShowBack.set(isSecondaryPage());
        // Showing the market filter always forces tags visible. Otherwise tags are hidden exactly
        // when the page is secondary.
        if (showMarketFilter) {
            filterBarModel.mHideTags.set(false);
        } else {
            filterBarModel.mHideTags.set(isSecondaryPage());
        }
        // These three default to the empty string rather than null when the keys are missing.
        showBrandPage = arguments.getString("show_brand_page", "");
        showMoreFilter = arguments.getString("show_more_filter", "");
        recallScene = arguments.getString("recallScene", "");
    }

    static OnlineCarListSuggestFilterView getSuggestFilterView(OnlineNativeBuyFragment fragment) {
        return fragment.suggestFilterView;
    }
}
