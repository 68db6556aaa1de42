package com.torsavex.cylavik.bl.wares;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchResultBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyHeaderBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel;
import com.torsavex.cylavik.bl.wares.list.adapter.AddBuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMoreCarTypeViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListMoreCarViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListRankingsViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.FinanceCarListViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.OperationCarItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.popupwindow.PopupWindowManager;
import com.torsavex.cylavik.bl.wares.track.CarExposureListShowTrack;
import com.torsavex.cylavik.bl.wares.track.CarListClickTrack;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListBrandView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListSuggestFilterView;
import com.torsavex.cylavik.bl.wares.viewmodel.HotCarTypeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.CarListBrandChangeBusModel;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 车源列表Fragment
 */
@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface,
        Pop.onTabClickedListener, IOnLableRemove, ScreenListenerUtil.ScreenStateListener,
        SelectCityTipsDialog.OnSelectCityListener, OnCarListItemClickListener, OnLiveAdAppointmentClickListener, ListMarketOptionService.ListMarketOptionResultListener {
    private boolean firstPageShown;
    private boolean isIntegrationSearch;
    private boolean isEventPopShown;
    private String pageTag;
    private String fromSource;
    private String brandId;
    private String brandName;
    private String recommendId;
    private int carNum;
    private String popQpres;
    private int feedbackPosition;
    private int cityGuideType;
    public PopupWindowManager mManager;
    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    private HotCarTypeViewModel hotCarTypeViewModel;
    private ListRecommendPopModel recommendPopModel;
    private AdModel adModel;
    private Map<String, String> extraParams;
    private PlateCityPopupGuide plateCityPopupGuide;
    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    private OnlineFragmentBuyHeaderBinding headerBinding;
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;
    private LayoutSearchResultBinding searchResultBinding;
    private OnlineCarListBrandView brandView;
    private OnlineCarListSuggestFilterView suggestFilterView;
    private OnlineCarListMarketFilterView marketFilterView;
    private GzHeaderAndFooterAdapter headerFooterAdapter;
    private BuyCarListAdapter buyCarListAdapter;
    private BuyCarListMoreCarViewType moreCarViewType;
    private BuyCarListMoreCarTypeViewType moreCarTypeViewType;
    private BuyCarListRankingsViewType rankingsViewType;
    private AddBuyCarListRankingsViewType addRankingsViewType;
    private FinanceCarListViewType financeCarViewType;
    private OperationCarItemViewType operationCarItemViewType;
    private BuyListAdsDispatcher adsDispatcher;
    private final SearchTitleBarModel searchTitleBarModel = new SearchTitleBarModel();
    private final FilterBarObservableModel filterBarModel = new FilterBarObservableModel();
    private final ConcurrentHashMap<Integer, Long> exposureDurations = new ConcurrentHashMap<>();
    private CarModel firstCarModel;

    /**
     * Sends the pending sales-feedback and selected-tag tracking. It does not clear the filter
     * itself.
     */
    private void resetMarketFilter() {
        trackSalesFeedbackCards();
        if (marketFilterView != null) {
            marketFilterView.trackSelectedTags();
        }
    }

    private void applySearchEntity(Object target) {
        // Runs only in copy mode or when no filter update is pending; otherwise the search entity
        // is ignored.
        if (isCopyMode() || isNoPendingFilterUpdate()) {
            clearSearchKeyword();
            // The cast happens before the instanceof check below, so a non-String target fails
            // here. The keyword is cleared first, so the text set afterwards is the only one
            // shown.
            updateFilterParam((String) target);
            marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
            if (target != null && target instanceof String) {
                SearchService.CarEntity mCarEntity = JSON.parseObject((String) target, SearchService.CarEntity.class);
                // mText takes priority over mKeyWord. If both are empty, the search text is left
                // as it is.
                if (mCarEntity != null && !TextUtils.isEmpty(mCarEntity.mText)) {
                    setSearchText(mCarEntity.mText);
                } else if (mCarEntity != null && !TextUtils.isEmpty(mCarEntity.mKeyWord)) {
                    setSearchText(mCarEntity.mKeyWord);
                }
            }
        }
    }

    /**
     * Makes sure brandValue is non-null so callers can write fields into it directly.
     */
    private void ensureBrandValue(CarListBrandChangeBusModel busModel) {
        if (busModel.brandValue == null) {
            busModel.brandValue = new CarListBrandChangeBusModel.FilterModel();
        }
    }

    private void ensureTagValue(CarListBrandChangeBusModel busModel) {
        if (busModel.tagValue == null) {
            busModel.tagValue = new CarListBrandChangeBusModel.FilterModel();
        }
    }

    private void loadMarketOptions() {
        ListMarketOptionService service = getMarketOptionService();
        service.requestOptions(getListSource(), pageTag, this);
    }

    /**
     * The city guide popup is hidden only when the IM service reports a connection.
     */
    private void updatePlateCityGuide2() {
        if (plateCityPopupGuide != null && Common.getService(ImManagerService.class).isConnected()) {
            plateCityPopupGuide.hidePopup();
        }
    }

    /**
     * Merges one loaded page into the list. A refresh replaces the adapter data and resets
     * per-page state; any other page is appended. The header/footer adapter is always notified at
     * the end, even when listPageModel is null.
     */
    private void applyListPageModel(ListPageModel listPageModel) {
        ArrayList<CarModel> carModels = new ArrayList<>();
        if (listPageModel != null) {
            // A refresh clears the pending feedback insertion (feedbackPosition -1, firstCarModel
            // null), so a held card is never carried into a new result set.
            if (listPageModel.mIsRefresh) {
                feedbackPosition = -1;
                firstCarModel = null;
                // The event-pop flag is recomputed on every refresh: true only when
                // recommendLabelTop is exactly 1.
                isEventPopShown = listPageModel.recommendLabelTop == 1;
                moreCarViewType.setNeedScrollToTop(true);
                moreCarTypeViewType.setScrollToTop(true);
                rankingsViewType.setNeedRefresh(true);
                addRankingsViewType.setNeedRefresh(true);
                financeCarViewType.setNeedRefresh(true);
                mFragmentBuyBinding.bubbleListView.bind(this, pageTag);
            }
            if (!EmptyUtil.isEmpty(listPageModel.mCarModels)) {
                carModels.addAll(listPageModel.mCarModels);
            }
            extraParams = listPageModel.mSearchTrack;
            recommendId = listPageModel.mRecommendId;
            // The full ads/subscribe path runs only while the car list is not marked available;
            // otherwise the else branch below just replaces the data. A null view model also takes
            // this path, but the empty-result tracking below then dereferences it.
            if (nativeBuyViewModel == null || !nativeBuyViewModel.isCarListAvailable()) {
                if (listPageModel.mIsRefresh) {
                    // The empty-result show event is sent only on a refresh that returned no cars,
                    // with car_num fixed to "0".
                    if (EmptyUtil.isEmpty(carModels)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("car_num", "0");
                        params.put("qpres", nativeBuyViewModel.getBuyCarListViewModel().mQpres);
                        params.put("recommend_id", recommendId);
                        params.put("select_info", getOptions().toMapString());
                        TrackingHelper.trackShow(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "empty", ""))
                                .put("anls_info", params.toString())
                                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .getParams());
                    }
                    // Ads are refreshed before insertion, so the first page is built from the
                    // current ad set. insertAds returns the list to use, which replaces carModels.
                    if (adsDispatcher != null) {
                        adsDispatcher.refreshAds();
                        carModels = adsDispatcher.insertAds(carModels);
                    }
                    if (listPageModel.subscribeCard != null) {
                        ListCarCardModel.SubscribeCard subscribeCard = listPageModel.subscribeCard;
                        // With addReason 1 the same card is added twice, first as
                        // "try_search_car_type" and then as "look_car_type". Any other reason adds
                        // one "look_car_type" entry. These entries always go after the cars and
                        // ads.
                        if (subscribeCard.addReason == 1) {
                            carModels.add(buildSubscribeCarModel(subscribeCard, "try_search_car_type"));
                            carModels.add(buildSubscribeCarModel(listPageModel.subscribeCard, "look_car_type"));
                        } else {
                            carModels.add(buildSubscribeCarModel(subscribeCard, "look_car_type"));
                        }
                    }
                    // Ends the pull-to-refresh state before the adapter data is replaced.
                    mFragmentBuyBinding.recycleRefresh.finishRefresh();
                    buyCarListAdapter.setData(carModels);
                    if (suggestFilterView != null) {
                        suggestFilterView.setData(listPageModel.suggestFilterItemModels);
                    }
                    searchResultBinding.discountCardView.bindData(listPageModel.discountMode);
                } else {
                    if (adsDispatcher != null) {
                        // Fixed ads are placed using the number of rows already in the adapter as
                        // the offset. For example, with 20 rows shown, the next page's ads are
                        // placed relative to position 20.
                        carModels = adsDispatcher.insertFixedAds(buyCarListAdapter.getCarModels().size(), carModels);
                    }
                    if (listPageModel.subscribeCard != null) {
                        CarModel item = new CarModel();
                        item.subscribeCard = listPageModel.subscribeCard;
                        // This writes listShowType into the page model's own subscribeCard object,
                        // not into a copy.
                        item.subscribeCard.listShowType = "look_car_type";
                        carModels.add(item);
                    }
                    mFragmentBuyBinding.recycleRefresh.finishLoadMore();
                    buyCarListAdapter.appendData(carModels, false);
                    // The held firstCarModel is reinserted only once the list has grown past
                    // feedbackPosition, and only when that position is greater than 0. For
                    // example, feedbackPosition 25 waits until the list has at least 26 rows.
                    // After insertion both fields are cleared, so this happens at most once.
                    if (buyCarListAdapter.getCarModels().size() > feedbackPosition && feedbackPosition > 0 && firstCarModel != null) {
                        buyCarListAdapter.getCarModels().add(feedbackPosition, firstCarModel);
                        // The list is modified in place and then passed back to updateData, so the
                        // adapter and the header wrapper both pick up the shifted positions.
                        buyCarListAdapter.updateData(buyCarListAdapter.getCarModels());
                        headerFooterAdapter.notifyDataSetChanged();
                        feedbackPosition = -1;
                        firstCarModel = null;
                    }
                }
            } else {
                finishRefreshing();
                updateFooterVisibility(true);
                buyCarListAdapter.setData(carModels);
            }
        }
        headerFooterAdapter.notifyDataSetChanged();
    }

    private void showGuideIfNeeded() {
        // In copy mode the guide is shown only on tab 0.
        if (isCopyMode() && getTabPosition() != 0) {
            return;
        }
        ListGuideService.getInstance().showGuide(getOptions().getSelectedOptions(), brandName);
    }

    private void clearSearchInput() {
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.clearKeyword();
        } else {
            searchTitleBarBinding.onlineCarListSearchView.clearKeyword();
        }
    }

    /**
     * "list" tags open a child popup and keep their own selection state under the key "list_" +
     * index. Other tags toggle by their mValue key and re-apply the filters. Both paths then send
     * a click event with the resulting mIsSelect.
     */
    private void onMarketTagClick(ObservableField<NewMarketingTagModel.NewMarketingTagValue> tagValueObservableField, int index) {
        if (tagValueObservableField == null) {
            return;
        }
        NewMarketingTagModel.NewMarketingTagValue value = tagValueObservableField.get();
        if (value == null) {
            return;
        }
        if ("list".equals(value.type)) {
            mManager.showMarketChildPop(value.marketChildTagList, marketFilterView, index, value.mName);
            // If the tag was already selected, its selection is recomputed from the view model's
            // tag types, so closing the child popup without choosing anything can unselect it. If
            // it was unselected, it is forced on.
            if (filterBarModel.mAugNavigationSelectMap.get("list_" + index).get()) {
                boolean isSelected = nativeBuyViewModel.isTagTypesSelected(index);
                value.setSelect(isSelected);
                filterBarModel.mAugNavigationSelectMap.get("list_" + index).set(isSelected);
            } else {
                value.setSelect(true);
                filterBarModel.mAugNavigationSelectMap.get("list_" + index).set(true);
            }
            filterBarModel.mAugNavigationChildShowMap.get("list_" + index).set(true);
        } else {
            // The old state is read from the map by mValue before the empty check below. The map
            // must therefore hold an entry for this value, or this line throws.
            boolean oldStatus = filterBarModel.mAugNavigationSelectMap.get(value.mValue).get();
            value.setSelect(!oldStatus);
            if (!TextUtils.isEmpty(value.mValue)) {
                filterBarModel.mAugNavigationSelectMap.get(value.mValue).set(!oldStatus);
            }
            nativeBuyViewModel.selectMarketingTag(value, !oldStatus);
            nativeBuyViewModel.applyFilters();
            syncMarketTagSelection();
            showGuideIfNeeded();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("select_info", getOptions().toMapString());
        params.put("button_name", value.mName);
        params.put("select_type", value.mIsSelect ? "1" : "0");
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "select", "fast_select", ""))
                .put("anls_info", params.toString())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .getParams());
    }

    /**
     * The parameter shadows the field and is stored as fromSource. Which bar receives the keyword
     * depends on the search mode and on firstPageShown.
     */
    private void setSearchText(String fromSource) {
        this.fromSource = fromSource;
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.setKeyword(fromSource);
        } else {
            if (firstPageShown) {
                mFragmentBuyBinding.searchBarView.setKeyword(fromSource);
            } else {
                searchTitleBarBinding.onlineCarListSearchView.setKeyword(fromSource);
            }
        }
    }

    private static void hideTextView(TextView view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Resets the view model and reloads the market options before asking the active search bar for
     * new guess-like data.
     */
    private void refreshGuessLike(View view) {
        resetViewModel();
        loadMarketOptions();
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.getGuessLikeData();
        } else {
            searchTitleBarBinding.onlineCarListSearchView.getGuessLikeData();
        }
    }

    private void trackCarClick(CarModel model, String vars) {
        if (model != null && !TextUtils.isEmpty(vars)) {
            Map<String, String> params = new HashMap<>();
            params.put("car_num", "" + carNum);
            // Recommended cars are tracked with popQpres and brandId. All other cars use the
            // list's qpres and recommendId.
            params.put("qpres", model.isRecommend() ? popQpres : nativeBuyViewModel.getBuyCarListViewModel().mQpres);
            params.put("recommend_id", model.isRecommend() ? brandId : recommendId);
            // An mIsCollected of "0" is reported as collect_type "1"; any other value, including
            // null, is reported as "2".
            params.put("collect_type", "0".equals(model.mIsCollected) ? "1" : "2");
            params.put("car_status", "" + model.carStatus);
            params.put("cpc_ad_tracking", model.cpcAdTracking);
            params.put("select_info", getOptions().toMapString());
            String label_id = CarListClickTrack.buildClickTrackerIds(model);
            String label_text = CarListClickTrack.buildClickTrackerKeys(model);
            TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                    .setMti(vars)
                    .put("vehicle_condition", model.complexScore)
                    .put("label_id", label_id)
                    .put("label_text", label_text)
                    .put("service_tracking_info", model.serviceTrackingInfo)
                    .put("filter_info", CarExposureListShowTrack.formatThreeParts(model.clueId, model.serviceTrackingInfo, model.userFilterInfo))
                    .put("anls_info", params.toString())
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .put("carid", model.clueId)
                    .getParams());
        }
    }

    /**
     * Builds one show event from the exposed adapter positions in map. Each visited position is
     * removed from exposureDurations, even when it is out of range or skipped, so it is reported
     * at most once. Any exception drops the whole event.
     */
    private void trackExposure(ConcurrentHashMap<Integer, Long> map, String mti) {
        try {
            List<CarModel> models = buyCarListAdapter.getCarModels();
            List<String> carId = new ArrayList<>();
            List<String> carTags = new ArrayList<>();
            List<String> labelId = new ArrayList<>();
            List<String> labelText = new ArrayList<>();
            List<String> collectStatus = new ArrayList<>();
            List<String> serviceTrackingList = new ArrayList<>();
            List<String> cpcTrackingList = new ArrayList<>();
            List<String> vehicleConditionList = new ArrayList<>();
            List<String> filterInfoList = new ArrayList<>();
            for (Map.Entry<Integer, Long> entry : map.entrySet()) {
                int position = entry.getKey();
                // Positions at or beyond the current list size are ignored, for example after a
                // refresh shrank the list.
                if (models.size() > position) {
                    CarModel item = models.get(position);
                    if (item == null) {
                        continue;
                    }
                    // Banners, subscribe cards and the listed carType values are excluded from car
                    // exposure. They never appear in the joined lists.
                    if (!TextUtils.isEmpty(item.mBannerStyleType) || item.subscribeCard != null) {
                        continue;
                    }
                    if (item.carType == 210 || item.carType == 211 || item.carType == 209 ||
                            item.carType == 207 || item.carType == 206 || item.carType == 203 ||
                            item.carType == 201 || item.carType == 202 || item.carType == 3
                            || item.carType == 4 || item.carType == 5) {
                        continue;
                    }
                    carId.add(CarExposureListShowTrack.formatWithInts(item.clueId, item.carStatus, position));
                    filterInfoList.add(CarExposureListShowTrack.formatThreeParts(item.clueId, item.serviceTrackingInfo, item.userFilterInfo));
                    carTags.add(CarExposureListShowTrack.buildHotParamTexts(item.clueId, item));
                    labelId.add(CarExposureListShowTrack.buildTrackerIds(item.clueId, item));
                    labelText.add(CarExposureListShowTrack.buildTrackerKeys(item.clueId, item));
                    // A null cpcAdTracking becomes "" so the entry keeps its place in the
                    // "_"-joined string.
                    cpcTrackingList.add(TextUtils.isEmpty(item.cpcAdTracking) ? "" : item.cpcAdTracking);
                    collectStatus.add(CarExposureListShowTrack.formatWithDefaultSuffix(item.clueId));
                    serviceTrackingList.add(item.serviceTrackingInfo);
                    vehicleConditionList.add(CarExposureListShowTrack.formatPair(item.clueId, item.complexScore));
                }
                // When map is exposureDurations itself, this removes entries while iterating.
                // ConcurrentHashMap iterators allow that without throwing.
                exposureDurations.remove(position);
            }

            HashMap<String, NValue> optionsMap = new HashMap<>();
            optionsMap.putAll(getOptions().getSelectedOptions());
            // No event is sent when every exposed position was skipped.
            if (carId.size() > 0) {
                Map<String, String> params = new HashMap<>();
                params.put("car_num", "" + carNum);
                params.put("qpres", nativeBuyViewModel.getBuyCarListViewModel().mQpres);
                params.put("cpc_ad_tracking", TextUtils.join("_", cpcTrackingList));
                params.put("recommend_id", recommendId);
                params.put("select_info", getOptions().toMapString());
                TrackingHelper.trackShow(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", getClass().getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "car", ""))
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .putAll(CarDataUtils.toStringMap(optionsMap))
                        .put("anls_info", params.toString())
                        .put("incident_id", mti)
                        .putAll(extraParams)
                        .put("recommend_id", recommendId)
                        .put("filter_info", CommonUtil.join("##", filterInfoList))
                        .put("carids", CommonUtil.join("_", carId))
                        .put("cars_tag", CommonUtil.join("_", carTags))
                        .put("label_id", CommonUtil.join("_", labelId))
                        .put("label_text", CommonUtil.join("_", labelText))
                        .put("cpc_ad_tracking", CommonUtil.join("_", cpcTrackingList))
                        .put("service_tracking_info", CommonUtil.join("_", serviceTrackingList))
                        .put("collection_status", CommonUtil.join("_", collectStatus))
                        .put("vehicle_condition", CommonUtil.join("_", vehicleConditionList))
                        .put("pageSource", getListSource())
                        .getParams());
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Both the option service and Options are instances keyed by brandName, so changing brandName
     * switches to a different filter state.
     */
    private ListMarketOptionService getMarketOptionService() {
        return ListMarketOptionService.getInstanceFor(brandName);
    }

    private Options getOptions() {
        return Options.getInstance(brandName);
    }

    /**
     * The loading state always ends here. The toast and its event appear only for a non-empty
     * message. The notification-permission check runs in both cases.
     */
    private void onSubscribeSuccess(String message) {
        showLoading(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
            TrackingHelper.trackEvent(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "toast", "success", ""))
                    .getParams());
        }
        NotifyPermissionInstance.getInstance().checkNotifyPermission(Common.getInstance().getCurrentActivity(), 1, null);
    }
}
