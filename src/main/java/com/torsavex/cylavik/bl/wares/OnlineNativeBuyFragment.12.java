package com.torsavex.cylavik.bl.wares;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.model.OrderObservableModel;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.event.BatchCollectionEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.event.RouterSubscribeEvent;
import com.torsavex.cylavik.bls.common.event.SubscribeEvent;
import com.torsavex.cylavik.bls.common.event.SubscribeQueryEvent;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.PopWindowEvent;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface, Pop.onTabClickedListener,
        IOnLableRemove, ScreenListenerUtil.ScreenStateListener, SelectCityTipsDialog.OnSelectCityListener,
        OnCarListItemClickListener, OnLiveAdAppointmentClickListener,
        ListMarketOptionService.ListMarketOptionResultListener {

    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    // Guide popup for switching cities
    private PlateCityPopupGuide plateCityPopupGuide;
    private OnlineCarListMarketFilterView marketFilterView;
    private boolean isIntegrationSearch;

    // Current main tab index
    private int cityGuideType;

    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;

    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;

    private BuyCarListAdapter buyCarListAdapter;

    private GzHeaderAndFooterAdapter headerFooterAdapter;

    private RecommendTabView recommendTabView;

    private String clickedClueId;

    private final OrderObservableModel orderModel = new OrderObservableModel();

    private final FilterBarObservableModel filterBarModel = new FilterBarObservableModel();

    /**
     * Collection state changed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        // Null events are dropped, as in every handler here.
        if (event == null) {
            return;
        }
        List<Integer> changeCollcetionList = null;
        // An empty car id leaves the list untouched but still reaches the recommend and contrast
        // refresh below.
        if (!TextUtils.isEmpty(event.mCarId)) {
            changeCollcetionList = buyCarListAdapter.setCollectedByClueId(event.mCarId, event.mIsCollection);
        }

        // Refresh the changed list items, offset by the header count
        if (!EmptyUtil.isEmpty(changeCollcetionList)) {
            // Adapter positions exclude headers; notifying the wrapping adapter needs them shifted
            // by the header count, e.g. item 3 with 2 headers becomes 5.
            int offset = headerFooterAdapter.getHeadersCount();
            for (Integer position : changeCollcetionList) {
                headerFooterAdapter.notifyItemChanged(position + offset);
            }
        }
        // The recommend view only holds list items while attached as a header, so it is refreshed
        // only then.
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.refreshItemsByFlag(event.mCarId, event.mIsCollection);
        }

        boolean isCanShowPlateComparePopup = false;
        boolean canFoldComparePop = false;
        if (!isIntegrationSearch && searchTitleBarBinding != null && searchTitleBarBinding.getIsShowContrast()) {
            isCanShowPlateComparePopup = true;
        }

        if (isIntegrationSearch && integrationSearchTitleBarBinding != null && integrationSearchTitleBarBinding.getIsShowContrast()) {
            canFoldComparePop = true;
        }
        // Contrast info is only refetched when the active title bar (plain or integration search)
        // currently shows the contrast entry.
        if (isCanShowPlateComparePopup || canFoldComparePop) {
            if (nativeBuyViewModel != null) {
                nativeBuyViewModel.requestContrastInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabInfoService.RefreshEntryEvent event) {
        // Any entry refresh refetches contrast info, regardless of which title bar is shown.
        if (nativeBuyViewModel != null) {
            nativeBuyViewModel.requestContrastInfo();
        }
    }

    /**
     * Subscribe
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribeEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.mCarId)) {
            List<Integer> changeStatusList = null;
            // This check repeats the outer one; the result is the same either way.
            if (!TextUtils.isEmpty(event.mCarId)) {
                changeStatusList = buyCarListAdapter.setSubscribeStatusByClueId(event.mCarId, event.mIsSubscribe);
            }
            // Refresh the changed list items, offset by the header count
            if (!EmptyUtil.isEmpty(changeStatusList)) {
                int offset = headerFooterAdapter.getHeadersCount();
                for (Integer position : changeStatusList) {
                    headerFooterAdapter.notifyItemChanged(position + offset);
                }
            }
            if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
                recommendTabView.refreshItemsByStatus(event.mCarId, event.mIsSubscribe);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribeQueryEvent event) {
        // The query event carries no data; the page simply refreshes its subscribe state.
        refreshSubscribe();
    }

    /**
     * jump subscribe
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RouterSubscribeEvent event) {
        if (event == null) {
            return;
        }
        // With no car id the last clicked clue id is kept for the click handler.
        if (!TextUtils.isEmpty(event.mCarId)) {
            clickedClueId = event.mCarId;
        }
        // The event's current subscribe state is inverted into the click action: subscribed maps
        // to 0, not subscribed to 1.
        onSubscribeClick(event.mIsSubscribe ? 0 : 1);
    }

    /**
     * Batch collection state changed: mark the cars as not collected
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BatchCollectionEvent event) {
        if (event == null) {
            return;
        }
        boolean isSetBatchCollection = false;
        if (!EmptyUtil.isEmpty(event.mCarIds)) {
            // Batch events only ever clear collection; the flag is false when no list item
            // matched.
            isSetBatchCollection = buyCarListAdapter.setCollectedByClueIds(event.mCarIds, false);
        }

        if (isSetBatchCollection) {
            // A batch can touch many rows, so the whole wrapped adapter is refreshed instead of
            // single positions.
            headerFooterAdapter.notifyDataSetChanged();
        }

        // Synchronize recommend content module interface
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.updateCarTags(event.mCarIds, false);
        }
    }

    /**
     * Main tab changed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        if (event == null) {
            return;
        }
        // Other main tab event types are ignored.
        if ("tab_change".equals(event.type)) {
            // The tab index is stored so later visibility checks can use it.
            cityGuideType = event.tab;
            if (plateCityPopupGuide != null) {
                // The city guide is enabled only while this page is visible, not in copy mode, and
                // tab 1 is selected.
                plateCityPopupGuide.setEnabled(getVisibility2() == View.VISIBLE && !isCopyMode() && cityGuideType == 1);
            }
        }
    }
    /**
     * Filter popup window shown or hidden
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopWindowEvent event) {
        if (event == null) {
            return;
        }
        // Only price and license/road-haul popups track their own open state; other types fall
        // through to the shared handling.
        if (event.popType == PopupWindowType.PopType.PRICE) {
            filterBarModel.mPricePopupShow.set(event.isShow);
        } else if (event.popType == PopupWindowType.PopType.LICENSE_ROAD_HAUL) {
            filterBarModel.mLicenseRoadHaulShow.set(event.isShow);
        }
        if (event.isShow) {
            if (shouldShowSearchBar(getVisibility2())) {
                // The dim layer is placed just below the popup's top edge so the filter bar above
                // it stays uncovered.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFragmentBuyBinding.bgLl.getLayoutParams();
                // Market child filters open below the market filter row, so its height is added to
                // the event margin.
                if (event.popType == PopupWindowType.PopType.MARKET_CHILD_FILTER) {
                    // Adjust Offset Location
                    params.topMargin = event.topMargin + marketFilterView.getHeight();
                } else {
                    params.topMargin = event.topMargin;
                }
                mFragmentBuyBinding.bgLl.setLayoutParams(params);
                mFragmentBuyBinding.bgLl.setVisibility(View.VISIBLE);
            }
        } else {
            // On hide the dim layer is always removed, even when the search bar check skipped
            // showing it on open.
            mFragmentBuyBinding.bgLl.setVisibility(View.GONE);
            // Update the filter bar selection state from the chosen options
            ListSelectOptionsModel model = OptionService.getInstance().getSelectOptions();
            // With no selected options there is nothing to compare against, so the filter bar
            // highlight and market tags keep their previous state.
            if (model == null) {
                return;
            }
            if (event.popType == PopupWindowType.PopType.PRICE) {
                PriceOptionModel priceModel = model.getPriceModel();
                boolean isExist = false;
                if (priceModel != null) {
                    // The price tab stays highlighted if any of its three fields (total, initial
                    // or monthly range) is present in the order params.
                    if (orderModel.mParams.containsKey(priceModel.mFieldName)) {
                        isExist = true;
                    } else if (priceModel.mInitialPriceRange != null && orderModel.mParams.containsKey(priceModel.mInitialPriceRange.mFieldName)) {
                        isExist = true;
                    } else if (priceModel.mMonthlyPriceRange != null && orderModel.mParams.containsKey(priceModel.mMonthlyPriceRange.mFieldName)) {
                        isExist = true;
                    }
                }
                // finance_types also counts as a price selection
                if (isExist || orderModel.mParams.containsKey("finance_types")) {
                    isExist = true;
                }

                filterBarModel.mIsPriceSelectPopup.set(isExist);
            } else if (event.popType == PopupWindowType.PopType.LICENSE_ROAD_HAUL) {
                LicenseRoadHaulOptionModel licenseRoadHaulModel = model.getLicenseRoadHaul();
                boolean isLicenseRoadHaulExist = false;
                if (licenseRoadHaulModel != null) {
                    More licenseDate = licenseRoadHaulModel.licenseDate;
                    More roadHaul = licenseRoadHaulModel.roadHaul;
                    // Either the license date or the road haul field being present highlights the
                    // tab.
                    if (licenseDate != null && orderModel.mParams.containsKey(licenseDate.mFieldName)) {
                        isLicenseRoadHaulExist = true;
                    }
                    if (roadHaul != null && orderModel.mParams.containsKey(roadHaul.mFieldName)) {
                        isLicenseRoadHaulExist = true;
                    }
                }
                filterBarModel.mIsLicenseRoadHaulPopup.set(isLicenseRoadHaulExist);
            } else if (event.popType == PopupWindowType.PopType.SORT) {
                boolean containsKey = orderModel.mParams.containsKey("order");
                filterBarModel.mIsSortSelectPopup.set(containsKey);
                // Closing the sort popup always resets the arrow to down, whether or not an order
                // was chosen.
                filterBarModel.mIsSortArrowUp.set(false);
            }
        }
        // Market tags are synced on every show and hide of any popup type, after the tab highlight
        // is updated.
        syncMarketTagSelection();
    }

}
