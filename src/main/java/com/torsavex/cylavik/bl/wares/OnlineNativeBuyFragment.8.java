package com.torsavex.cylavik.bl.wares;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.wares.browse.DetailUtil;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListLiveAdItemViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMoreCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.OperationCarItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.ListCardExposureService;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.CarCountModel;
import com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bl.wares.model.ListTopModel;
import com.torsavex.cylavik.bl.wares.model.ModelCounselUrl;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.model.RecommendTabModel;
import com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel;
import com.torsavex.cylavik.bl.wares.model.SelfBrandMindModel;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.popupwindow.PopupWindowManager;
import com.torsavex.cylavik.bl.wares.viewmodel.AddSubscribeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.HotCarTypeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.event.SubscribeEvent;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface, Pop.onTabClickedListener, IOnLableRemove, ScreenListenerUtil.ScreenStateListener, SelectCityTipsDialog.OnSelectCityListener, OnCarListItemClickListener, OnLiveAdAppointmentClickListener, ListMarketOptionService.ListMarketOptionResultListener {

    private boolean isIntegrationSearch;
    private String categoryId;
    private CarModel bookCar;
    private int bookPosition;
    private boolean showRefreshBtn;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;
    private BuyCarListLiveAdItemViewType liveAdItemViewType;
    private BuyCarListMoreCarViewType moreCarViewType;
    private OperationCarItemViewType operationCarItemViewType;
    private HotCarTypeViewModel hotCarTypeViewModel;
    private final ConcurrentHashMap<Integer, Long> exposureStartTimes = new ConcurrentHashMap<>();
    private final ListCardExposureService cardExposureService = new ListCardExposureService();

    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    // 列表筛选pop管理类
    public PopupWindowManager mManager;
    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    private boolean isHotCarTypeShown;
    private AddSubscribeViewModel addSubscribeViewModel;

    /**
     * Registers every LiveData observer for this fragment. initViewModels() must run first,
     * because the observers below dereference nativeBuyViewModel and addSubscribeViewModel and
     * would throw on null fields.
     */
    private void observeViewModels2() {
        initViewModels();

        // The car-list flag has two states. True means the list is showing: unless the page is in
        // copy mode, the bottom tab bar is told to show and the placeholder hook is hidden. False
        // drops the footer view if it is attached.
        nativeBuyViewModel.observeCarListFlag(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean b) {
                if (b) {
                    if (!isCopyMode()) {
                        EventBusService.getInstance().post(new MainTabStatusEvent("tab_show_status", true));
                        mFragmentBuyBinding.zhanweiHook.setVisibility(View.GONE);
                    }
                } else {
                    // The footer is removed only when it exists and is actually attached to the
                    // header/footer adapter, so a repeated false emission is a no-op.
                    if (getFooterView(OnlineNativeBuyFragment.this) != null && getHeaderFooterAdapter(OnlineNativeBuyFragment.this).hasView(getFooterView(OnlineNativeBuyFragment.this))) {
                        getHeaderFooterAdapter(OnlineNativeBuyFragment.this).removeView(getFooterView(OnlineNativeBuyFragment.this));
                        getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
                    }
                }
                // Pull-to-refresh is enabled only while the flag is false, so the refresh gesture
                // and the shown list are mutually exclusive.
                mFragmentBuyBinding.recycleRefresh.setEnableRefresh(!b);
            }
        });

        // When loading starts, the recommend tab is reset and detached so stale recommendations
        // are not shown over the new list. observeRecommendTab re-adds it once new data arrives.
        nativeBuyViewModel.observeCarListLoading(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean b) {
                if (b && getRecommendTabView(OnlineNativeBuyFragment.this) != null && getHeaderFooterAdapter(OnlineNativeBuyFragment.this).hasView(getRecommendTabView(OnlineNativeBuyFragment.this))) {
                    getRecommendTabView(OnlineNativeBuyFragment.this).reset();
                    getHeaderFooterAdapter(OnlineNativeBuyFragment.this).removeView(getRecommendTabView(OnlineNativeBuyFragment.this));
                    getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
                }
            }
        });

        nativeBuyViewModel.observeRecommendTab(this, new BaseObserver<RecommendTabModel>() {
            @Override
            protected void onChangedImpl(@NonNull RecommendTabModel recommendTabModel) {
                // The incident id is refreshed before the null check, so tracking is updated even
                // when no recommend tab comes back.
                String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
                updateIncidentId(OnlineNativeBuyFragment.this, incidentId);
                if (recommendTabModel == null) return;
                // The recommend tab is inserted at header index 2, and only if it is not already
                // attached, so repeated emissions never add a second copy.
                if (getRecommendTabView(OnlineNativeBuyFragment.this) != null && !getHeaderFooterAdapter(OnlineNativeBuyFragment.this).hasView(getRecommendTabView(OnlineNativeBuyFragment.this))) {
                    getHeaderFooterAdapter(OnlineNativeBuyFragment.this).addHeaderView(2, getRecommendTabView(OnlineNativeBuyFragment.this));
                }
                setRecommendId(OnlineNativeBuyFragment.this, recommendTabModel.recommendId);
                // Both sides of this null check test the same field. A null track model yields an
                // empty qpres string rather than null.
                setRecommendQpres(OnlineNativeBuyFragment.this, recommendTabModel.mSearchTrackModel == null || recommendTabModel.mSearchTrackModel == null ? "" : recommendTabModel.mSearchTrackModel.mQpres);
                // bindData receives the current number of list items, so the tab is bound against
                // the list as it stands at this moment.
                getRecommendTabView(OnlineNativeBuyFragment.this).bindData(getNativeBuyViewModel(OnlineNativeBuyFragment.this).getRecommendParams(), recommendTabModel, getBuyCarListAdapter(OnlineNativeBuyFragment.this).getData().size());
                getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
                // Exposure for the updated tab is reported only while getVisibility2() returns 0.
                if (getVisibility2() == 0) {
                    onRecommendTabUpdated(OnlineNativeBuyFragment.this);
                }
            }
        });

        // Subscribe-submit result. Status -1 toasts the error message and status 2 is success.
        // Other statuses, such as loading, are ignored.
        addSubscribeViewModel.observeSubmitResult(new BaseObserver<Resource<Model<SubmitScribeModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SubmitScribeModel>> modelResource) {
                // isNormalState becomes false only on the replace-confirmation path. In that case
                // the user has not finished subscribing yet, so no SubscribeEvent is posted.
                boolean isNormalState = true;
                switch (modelResource.status) {
                    case -1:
                        ToastUtil.showHint(modelResource.message);
                        break;
                    case 2:
                        // A success response without a data body falls back to the plain result
                        // message. A null model becomes an empty string.
                        if (modelResource.model == null || modelResource.model.data == null) {
                            showSubscribeResult(OnlineNativeBuyFragment.this, modelResource.model == null ? "" : modelResource.model.message);
                        } else {
                            SubmitScribeModel submitScribeModel = modelResource.model.data;
                            int actionType = submitScribeModel.actionType;
                            // actionType 1 with a replace dialog asks the user before replacing an
                            // existing subscription. actionType 2 reports that a replacement
                            // already happened and also shows success. Any other combination shows
                            // the plain result.
                            if (actionType == 1 && submitScribeModel.replaceDialogModel != null) {
                                showReplaceDialog(OnlineNativeBuyFragment.this, submitScribeModel.replaceDialogModel);
                                isNormalState = false;
                            } else if (actionType == 2 && submitScribeModel.replaceDialogModel != null) {
                                showSubscribeReplacedDialog(OnlineNativeBuyFragment.this, submitScribeModel.replaceDialogModel);
                                showSubscribeSuccess(OnlineNativeBuyFragment.this, modelResource.model == null ? "" : modelResource.model.message);
                            } else {
                                showSubscribeResult(OnlineNativeBuyFragment.this, modelResource.model == null ? "" : modelResource.model.message);
                            }
                        }
                        // The subscribe state is broadcast only when a page source is known, so
                        // other screens tied to that source can update their subscribe state.
                        if (isNormalState && !TextUtils.isEmpty(getPageSource2(OnlineNativeBuyFragment.this))) {
                            EventBusService.getInstance().post(new SubscribeEvent(getPageSource2(OnlineNativeBuyFragment.this), true));
                        }
                        break;
                }
            }
        });

        // Delete success shows the cancel toast and broadcasts an unsubscribed event for the page
        // source. It does not refresh the list adapter.
        addSubscribeViewModel.observeDeleteResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {
                switch (modelNoDataResource.status) {
                    case -1:
                        ToastUtil.showHint(modelNoDataResource.message);
                        break;
                    case 2:
                        ToastUtil.showHint(Common.getInstance().getApplication().getString(R.string.cancel_subscribe));
                        if (!TextUtils.isEmpty(getPageSource2(OnlineNativeBuyFragment.this))) {
                            EventBusService.getInstance().post(new SubscribeEvent(getPageSource2(OnlineNativeBuyFragment.this), false));
                        }
                        break;
                }
            }
        });
        // Unlike delete, cancel success refreshes the list adapter so the subscribe cards redraw,
        // and it posts no SubscribeEvent.
        addSubscribeViewModel.observeCancelResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {
                switch (modelNoDataResource.status) {
                    case -1:
                        ToastUtil.showHint(modelNoDataResource.message);
                        break;
                    case 2:
                        ToastUtil.showHint(Common.getInstance().getApplication().getString(R.string.cancel_subscribe));
                        notifyAdapterChanged(true);
                        break;
                }
            }
        });

        // Only success with a data body is handled. subscribeStatus 1 shows the success hint, and
        // any other status refreshes the adapter to redraw the card.
        addSubscribeViewModel.observeSubscribeCardResult(new BaseObserver<Resource<Model<ListCarCardModel.SubscribeCard>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ListCarCardModel.SubscribeCard>> listCarCardModelResource) {
                switch (listCarCardModelResource.status) {
                    case 2:
                        if (listCarCardModelResource.model != null && listCarCardModelResource.model.data != null) {
                            if (listCarCardModelResource.model.data.subscribeStatus == 1) {
                                showSubscribeSuccess(OnlineNativeBuyFragment.this, "");
                            } else {
                                notifyAdapterChanged(true);
                            }
                        }
                        break;
                }
            }
        });

        // The series card is cleared on every non-success or model-less emission, so a failed
        // search never leaves an old series visible.
        nativeBuyViewModel.observeSearchSeries(this, new BaseObserver<Resource<Model<SearchCarSeriesModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SearchCarSeriesModel>> resource) {
                if (2 == resource.status && resource.model != null) {
                    SearchCarSeriesModel searchCarsModel = resource.model.data;
                    HashMap<String, Object> logParams = new HashMap<>();
                    // searchCarsModel may still be null here, because only resource.model was
                    // checked. reco_tag then falls back to an empty string, and setData receives
                    // null.
                    logParams.put("reco_tag", searchCarsModel != null ? searchCarsModel.mTagName : "");
                    logParams.put("select_info", getSelectOptions(OnlineNativeBuyFragment.this).getSelectInfo());
                    // anls_info is sent as HashMap.toString(), so its text format depends on that
                    // method's output.
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName()).setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "audi_strategy", "", "")).put("anls_info", logParams.toString()).put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId()).getParams());
                    getSearchResultBinding(OnlineNativeBuyFragment.this).searchSeriesCardView.setData(searchCarsModel);
                } else {
                    getSearchResultBinding(OnlineNativeBuyFragment.this).searchSeriesCardView.setData(null);
                }
            }
        });

        // Runs when the list state changes. It stops any fling, shows the order view, then waits
        // 100 ms before moving the filter bars, which gives the pending layout pass time to
        // finish.
        nativeBuyViewModel.observeCarListState(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                mFragmentBuyBinding.recyclerView.stopScroll();
                getOrderView(OnlineNativeBuyFragment.this).setVisibility(View.VISIBLE);
                ThreadManager.postOnUiDelayed(this::ensureFilterBarsAttached, 100);
            }

            // Each bar moves from the floating top group into the list header only when its header
            // container is still empty, so repeated calls never attach a view twice. A child view
            // must be removed from its old parent before addView, or Android throws
            // IllegalStateException.
            private void ensureFilterBarsAttached() {
                if (getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.getChildCount() == 0) {
                    setListVisible(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeView(getFilterView(OnlineNativeBuyFragment.this));
                    ViewGroup.LayoutParams layoutParams = getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.getLayoutParams();
                    // The container's height is reset to WRAP_CONTENT so it grows to fit the newly
                    // added child.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.setLayoutParams(layoutParams);
                    getHeaderBinding(OnlineNativeBuyFragment.this).carListFilterViewLl.addView(getFilterView(OnlineNativeBuyFragment.this));
                }

                if (getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.getChildCount() == 0) {
                    setFilterShown(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeView(getMarketFilterView(OnlineNativeBuyFragment.this));
                    // The cast assumes the container's parent is a LinearLayout. Any other parent
                    // would throw ClassCastException here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.setLayoutParams(layoutParams);
                    getMarketFilterView(OnlineNativeBuyFragment.this).setVisibility(View.VISIBLE);
                    getHeaderBinding(OnlineNativeBuyFragment.this).marketFilterLl.addView(getMarketFilterView(OnlineNativeBuyFragment.this));
                }

                if (getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.getChildCount() == 0) {
                    setFeedLoaded(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeView(getOrderView(OnlineNativeBuyFragment.this));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.setLayoutParams(layoutParams);
                    // This makes the filter view visible inside the order-view block. The same
                    // view was already moved into carListFilterViewLl above.
                    getFilterView(OnlineNativeBuyFragment.this).setVisibility(View.VISIBLE);
                    getHeaderBinding(OnlineNativeBuyFragment.this).orderFloatControl.addView(getOrderView(OnlineNativeBuyFragment.this));
                }

                // The recommend tab is attached to the root only once. removeAllViews clears
                // whatever is still left in the top header group before attaching.
                if (getRecommendTabView(OnlineNativeBuyFragment.this) != null && !getRecommendTabView(OnlineNativeBuyFragment.this).isAttached()) {
                    setRefreshEnabled(OnlineNativeBuyFragment.this, true);
                    mFragmentBuyBinding.topHeaderGroupLl.removeAllViews();
                    getRecommendTabView(OnlineNativeBuyFragment.this).attachTo(getRootView(OnlineNativeBuyFragment.this));
                }
                mFragmentBuyBinding.layoutLoginGuide.refreshState(true);
                setLoginGuideShown(OnlineNativeBuyFragment.this, true);

                // Posting the scroll puts it after the view moves above have been laid out, so
                // position 0 refers to the rebuilt header.
                mFragmentBuyBinding.recyclerView.post(this::scrollToTopAndRefresh);
            }

            private void scrollToTopAndRefresh() {
                OnlineNativeBuyFragment.this.mFragmentBuyBinding.recyclerView.scrollToPosition(0);
                getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
            }
        });

        nativeBuyViewModel.observeCarListReady(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                // The boolean from observeCarListReady is passed directly to toggleOrderFixed.
                toggleOrderFixed(OnlineNativeBuyFragment.this, aBoolean);
            }
        });

        nativeBuyViewModel.observeCarCount(this, new BaseObserver<CarCountModel>() {
            @Override
            protected void onChangedImpl(@NonNull CarCountModel carCountModel) {
                // The total is always shown. The count tip is shown only while no car list is
                // available and the network is up, so offline users do not get a misleading count.
                setCarNum(OnlineNativeBuyFragment.this, carCountModel.mTotal);
                if (!getNativeBuyViewModel(OnlineNativeBuyFragment.this).isCarListAvailable() && NetworkUtil.isNetworkAvailable()) {
                    showCarCountTip(OnlineNativeBuyFragment.this, carCountModel, carCountModel.mRefreshType);
                }
            }
        });

        nativeBuyViewModel.observeListTop(this, new BaseObserver<ListTopModel>() {
            @Override
            protected void onChangedImpl(ListTopModel listTopModel) {
                // Nothing is done until both the header binding and the brand view exist. A null
                // model clears both brand views and stops there.
                if (getHeaderBinding(OnlineNativeBuyFragment.this) != null && getBrandView(OnlineNativeBuyFragment.this) != null) {
                    if (listTopModel == null) {
                        getBrandView(OnlineNativeBuyFragment.this).setData(null);
                        getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.setData(null);
                        return;
                    }

                    getBrandView(OnlineNativeBuyFragment.this).setData(listTopModel.topBrandModel);
                    SelfBrandMindModel selfBrandMindModel = listTopModel.selfBrandMindModel;
                    if (selfBrandMindModel != null) {
                        getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.setData(selfBrandMindModel);
                        // The title text is bound to the brand mind background image, and is
                        // cleared to null when there is no brand mind model.
                        mFragmentBuyBinding.setTitleText(selfBrandMindModel.bgImg);
                    } else {
                        getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.setData(null);
                        mFragmentBuyBinding.setTitleText(null);
                    }

                    // Top-corner styling has three cases. A description gradient takes priority. A
                    // showing brand view or integration mode hides the corner. Otherwise the
                    // default background is used.
                    boolean hasDescBgGradient = getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.hasDescBgGradient();
                    List<String> descBgGradient = getHeaderBinding(OnlineNativeBuyFragment.this).selfBrandMindView.getDescBgGradient();
                    if (hasDescBgGradient) {
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.setTopBackground(true, descBgGradient);
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.getTopCornerView().setVisibility(View.VISIBLE);
                    } else if (getBrandView(OnlineNativeBuyFragment.this).isShowing() || isIntegrationMode(OnlineNativeBuyFragment.this)) {
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.getTopCornerView().setVisibility(View.GONE);
                    } else {
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.setTopBackground(false, descBgGradient);
                        getHeaderBinding(OnlineNativeBuyFragment.this).onlineFilterView.getTopCornerView().setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Raw observer. The emitted value is ignored, and every emission just triggers a list-data
        // refresh.
        nativeBuyViewModel.observeCarListData(this, new BaseObserver() {
            @Override
            protected void onChangedImpl(@NonNull Object o) {
                onCarListDataChanged(OnlineNativeBuyFragment.this);
            }
        });

        nativeBuyViewModel.observeCarListTitle(this, new BaseObserver<String>() {
            @Override
            protected void onChangedImpl(@NonNull String s) {
                // The title string is used both as the exposure key and as the incident id.
                forwardReportExposure(OnlineNativeBuyFragment.this, s);
                updateIncidentId(OnlineNativeBuyFragment.this, s);
            }
        });

        nativeBuyViewModel.observeListPage(this, new BaseObserver<ListPageModel>() {
            @Override
            protected void onChangedImpl(@NonNull ListPageModel listPageModel) {
                // Pending exposure is flushed under the current incident id before the page is
                // handled, so earlier exposure is not attributed to the new page.
                String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
                forwardReportExposure(OnlineNativeBuyFragment.this, incidentId);
                updateIncidentId(OnlineNativeBuyFragment.this, incidentId);
                handleListPage(OnlineNativeBuyFragment.this, listPageModel);
                if (isCopyMode()) {
                    onCopyModeListLoaded(OnlineNativeBuyFragment.this);
                }

                updateHeaderViews(OnlineNativeBuyFragment.this);
                updateTopTips(OnlineNativeBuyFragment.this);
                updateBottomTips(OnlineNativeBuyFragment.this);
                // Any open filter popups are closed whenever a page arrives.
                if (mManager != null) mManager.dismissAll();
                // The list-config filters below apply only to a refresh that is shown as the first
                // page. Load-more pages stop here.
                if (!listPageModel.mIsRefresh || !isFirstPageShown(OnlineNativeBuyFragment.this)) {
                    return;
                }

                // With a non-empty config list, config filters are shown. Otherwise only the
                // filter ids, if any, are kept as the last source name, and the brand label falls
                // back to the display name for "品牌".
                if (listPageModel.listConFigInfo != null && !EmptyUtil.isEmpty(listPageModel.listConFigInfo.list)) {
                    showListConfigFilters(OnlineNativeBuyFragment.this, listPageModel.listConFigInfo.list, listPageModel.listConFigInfo.filterIds);
                } else {
                    if (listPageModel.listConFigInfo != null && !TextUtils.isEmpty(listPageModel.listConFigInfo.filterIds)) {
                        setLastSourceName(OnlineNativeBuyFragment.this, listPageModel.listConFigInfo.filterIds);
                    }
                    getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(getNativeBuyViewModel(OnlineNativeBuyFragment.this).getDisplayName("品牌"));
                }
            }
        });

        nativeBuyViewModel.observeLiveAppointment(this, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                if (aBoolean) {
                    showLiveAppointment(OnlineNativeBuyFragment.this);
                } else {
                    hideLiveAppointment(OnlineNativeBuyFragment.this);
                }
            }
        });

        nativeBuyViewModel.observeSearchTitleBar(this, new BaseObserver<String>() {
            @Override
            protected void onChangedImpl(@NonNull String s) {
                getSearchTitleBarModel(OnlineNativeBuyFragment.this).mLocation.set(s);
            }
        });

        // The order parameters are replaced wholesale with the emitted options. Every flag and
        // label below is derived from that fresh copy.
        nativeBuyViewModel.observeOptions(this, new BaseObserver<HashMap<String, NValue>>() {
            @Override
            protected void onChangedImpl(@NonNull HashMap<String, NValue> options) {
                getOrderObservable(OnlineNativeBuyFragment.this).mParams.clear();
                getOrderObservable(OnlineNativeBuyFragment.this).mParams.putAll(options);
                updateSelectedOptions(OnlineNativeBuyFragment.this, options);

                ListSelectOptionsModel selectOptionsModel = OptionService.getInstance().getSelectOptions();
                // Without select options there are no price or license field names to test, so the
                // rest of the update is skipped.
                if (selectOptionsModel == null) return;
                PriceOptionModel priceOption = selectOptionsModel.getPriceModel();
                LicenseRoadHaulOptionModel licenseRoadHaulOption = selectOptionsModel.getLicenseRoadHaul();
                // A brand counts as selected when any of minor, tag or car_id is present.
                boolean isBrandSelect = getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("minor") || getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("tag") || getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("car_id");
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsBrandSelectPopup.set(isBrandSelect);
                // A price counts as selected when the price field, the initial-price range field
                // or the monthly-price range field is present, or when finance_types is present.
                // Each sub-option is checked for null first.
                boolean isPriceSelect = (priceOption != null && (getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mFieldName) || (priceOption.mInitialPriceRange != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mInitialPriceRange.mFieldName)) || (priceOption.mMonthlyPriceRange != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mMonthlyPriceRange.mFieldName)))) || getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("finance_types");
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsPriceSelectPopup.set(isPriceSelect);
                final boolean isOrderSelect = getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey("order");
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsSortSelectPopup.set(isOrderSelect);
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsSortArrowUp.set(false);
                // Car age or mileage counts as selected when either the license-date field or the
                // road-haul field is present.
                boolean isLicenseRoadHaulSelect = licenseRoadHaulOption != null && ((licenseRoadHaulOption.licenseDate != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(licenseRoadHaulOption.licenseDate.mFieldName)) || (licenseRoadHaulOption.roadHaul != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(licenseRoadHaulOption.roadHaul.mFieldName)));
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsLicenseRoadHaulPopup.set(isLicenseRoadHaulSelect);

                boolean hasBrandStoryTab = false;
                HashMap<String, List<String>> filterMap;
                if (OptionService.getInstance().getAdvanceOption() != null) {
                    filterMap = OptionService.getInstance().getAdvanceOption().getFilterMap();
                } else {
                    filterMap = null;
                }

                // The loop goes through the option keys in map order. Any key in the advanced
                // filter map, or the keys intention_options, tag or finance_types, set the filter
                // badge and break. Other keys clear the badge and continue. So the badge ends true
                // only if a qualifying key is met before the loop ends.
                if (options != null && options.size() > 0) {
                    Set<String> keys = options.keySet();
                    Iterator<String> it = keys.iterator();
                    String key;
                    NValue value;
                    while (it.hasNext()) {
                        key = it.next();
                        value = options.get(key);
                        // A keyword or intention option updates the search text. The break above
                        // can end the loop before a later keyword key is reached.
                        if (("key_word".equals(key) || "intention_options".equals(key)) && value != null) {
                            setSearchKeyword(OnlineNativeBuyFragment.this, value.name);
                            updateSearchText(OnlineNativeBuyFragment.this, getPageSource(OnlineNativeBuyFragment.this));
                        }
                        // A value whose name equals the page source keeps the search keyword. With
                        // no such value, the keyword is cleared after the loop.
                        if (!TextUtils.isEmpty(getPageSource(OnlineNativeBuyFragment.this)) && value != null && getPageSource(OnlineNativeBuyFragment.this).equals(value.name)) {
                            hasBrandStoryTab = true;
                        }
                        if (filterMap == null || !filterMap.containsKey(key)) {
                            if (!"intention_options".equals(key) && !"tag".equals(key) && !"finance_types".equals(key)) {
                                getFilterBarModel(OnlineNativeBuyFragment.this).mIsFilterPopup.set(false);
                            } else {
                                getFilterBarModel(OnlineNativeBuyFragment.this).mIsFilterPopup.set(true);
                                break;
                            }
                        } else {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mIsFilterPopup.set(true);
                            break;
                        }
                    }
                } else {
                    getFilterBarModel(OnlineNativeBuyFragment.this).mIsFilterPopup.set(false);
                }

                if (!hasBrandStoryTab) {
                    clearSearchKeyword(OnlineNativeBuyFragment.this);
                }

                // Selected labels are shown only when the first page is shown. Otherwise the price
                // and age labels are reset to their defaults.
                if (isFirstPageShown(OnlineNativeBuyFragment.this)) {
                    // 价格
                    if (isPriceSelect) {
                        // Labels are taken in priority order: the price field, then the initial
                        // range, then the monthly range. An entry counts only when both its name
                        // and its value are non-empty. Otherwise the label falls back to "价格".
                        if (priceOption != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mFieldName) && getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mFieldName) != null && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mFieldName).name) && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mFieldName).value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mFieldName).name);
                        } else if (priceOption != null && priceOption.mInitialPriceRange != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mInitialPriceRange.mFieldName) && getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mInitialPriceRange.mFieldName) != null && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mInitialPriceRange.mFieldName).name) && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mInitialPriceRange.mFieldName).value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mInitialPriceRange.mFieldName).name);
                        } else if (priceOption != null && priceOption.mMonthlyPriceRange != null && getOrderObservable(OnlineNativeBuyFragment.this).mParams.containsKey(priceOption.mMonthlyPriceRange.mFieldName) && getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mMonthlyPriceRange.mFieldName) != null && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mMonthlyPriceRange.mFieldName).name) && !TextUtils.isEmpty(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mMonthlyPriceRange.mFieldName).value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set(getOrderObservable(OnlineNativeBuyFragment.this).mParams.get(priceOption.mMonthlyPriceRange.mFieldName).name);
                        } else {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set("价格");
                        }
                    } else {
                        getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set("价格");
                    }
                    // 品牌
                    boolean isExist = getConfigItemData(OnlineNativeBuyFragment.this) != null && "tag".equals(getConfigItemData(OnlineNativeBuyFragment.this).fieldName);
                    if (isBrandSelect || isExist) {
                        NValue nMinor = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("minor");
                        NValue nTag = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("tag");
                        NValue nCar = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("car_id");
                        NValue nAsapCar = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("car_year");
                        if (nMinor != null && !TextUtils.isEmpty(nMinor.name) && !TextUtils.isEmpty(nMinor.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(nMinor.name);
                        } else if (nTag != null && !TextUtils.isEmpty(nTag.name) && !TextUtils.isEmpty(nTag.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(nTag.name);
                        } else if (nCar != null && !TextUtils.isEmpty(nCar.name) && !TextUtils.isEmpty(nCar.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(nCar.name);
                        } else if (isExist && nAsapCar != null && !TextUtils.isEmpty(nAsapCar.name) && !TextUtils.isEmpty(nAsapCar.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mBrandSelText.set(nAsapCar.name);
                        }
                    }
                    if (isLicenseRoadHaulSelect) {
                        NValue nLicenseDate = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("license_date");
                        NValue nRoadHaul = getOrderObservable(OnlineNativeBuyFragment.this).mParams.get("road_haul");
                        // The license date is preferred over the road haul. Otherwise the label
                        // falls back to "车龄/里程".
                        if (nLicenseDate != null && !TextUtils.isEmpty(nLicenseDate.name) && !TextUtils.isEmpty(nLicenseDate.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set(nLicenseDate.name);
                        } else if (nRoadHaul != null && !TextUtils.isEmpty(nRoadHaul.name) && !TextUtils.isEmpty(nRoadHaul.value)) {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set(nRoadHaul.name);
                        } else {
                            getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set("车龄/里程");
                        }
                    } else {
                        getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set("车龄/里程");
                    }
                } else {
                    getFilterBarModel(OnlineNativeBuyFragment.this).mPriceSelText.set("价格");
                    getFilterBarModel(OnlineNativeBuyFragment.this).mLicenseRoadHaul.set("车龄/里程");
                }
            }
        });

        nativeBuyViewModel.observeFilterBar(this, new BaseObserver<String>() {
            @Override
            protected void onChangedImpl(@NonNull String s) {
                getFilterBarModel(OnlineNativeBuyFragment.this).mSortTip.set(s);
                // The sort popup flag is set from isOrderDefault(). The arrow is always reset to
                // down.
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsSortSelectPopup.set(getNativeBuyViewModel(OnlineNativeBuyFragment.this).isOrderDefault());
                getFilterBarModel(OnlineNativeBuyFragment.this).mIsSortArrowUp.set(false);
            }
        });

        this.nativeBuyViewModel.observeReservation(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {
                switch (modelNoDataResource.status) {
                    case -1:
                        ToastUtil.showHint(getString(R.string.reservation_fail));
                        break;
                    case 2:
                        // The list is redrawn only when the adapter reports the appointment state
                        // changed. The fixed-top ad layouts are shown in both the search and
                        // header bindings either way.
                        if (getBuyCarListAdapter(OnlineNativeBuyFragment.this) != null && getBuyCarListAdapter(OnlineNativeBuyFragment.this).updateAppointment(getAdModel(OnlineNativeBuyFragment.this), true)) {
                            getHeaderFooterAdapter(OnlineNativeBuyFragment.this).notifyDataSetChanged();
                        }

                        setLayoutVisible(OnlineNativeBuyFragment.this, getSearchResultBinding(OnlineNativeBuyFragment.this).llAdFixtop, true);
                        setLayoutVisible(OnlineNativeBuyFragment.this, getHeaderBinding(OnlineNativeBuyFragment.this).llAdFixtop, true);
                        break;
                }
            }
        });

        this.nativeBuyViewModel.observeRecommendPop(this, new BaseObserver<Resource<Model<ListRecommendPopModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ListRecommendPopModel>> modelResource) {
                if (modelResource != null && modelResource.model != null) {
                    switch (modelResource.status) {
                        case 2:
                            setRecommendPopModel(OnlineNativeBuyFragment.this, modelResource.model.data);
                            if (getRecommendPopModel(OnlineNativeBuyFragment.this) != null) {
                                // The recommend pop needs at least one browsed detail, and is
                                // shown only if it has not already been shown for that count.
                                int detailfit = DetailUtil.getDetailBrowseCount();
                                if (detailfit > 0 && !DetailUtil.isRecommendPopShown(detailfit)) {
                                    showRecommendPop(OnlineNativeBuyFragment.this, getRecommendPopModel(OnlineNativeBuyFragment.this), detailfit);
                                }
                            }
                            break;
                    }
                }
            }
        });

        nativeBuyViewModel.observeCounselUrl(this, new BaseObserver<Resource<Model<ModelCounselUrl>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ModelCounselUrl>> modelResource) {
                // Status 1 shows progress, 2 dismisses it and opens the counsel URL, and every
                // other status just dismisses it.
                switch (modelResource.status) {
                    case 2:
                        dismissProgressDialog();
                        // modelResource.model and its data are dereferenced without a null check,
                        // so a success with no body throws here.
                        Common.getService(OpenAPIService.class).openPage(getContext(), modelResource.model.data.url);
                        break;
                    case 1:
                        showProgressDialog();
                        break;
                    default:
                        dismissProgressDialog();
                        break;
                }
            }
        });
    }

}
