package com.torsavex.cylavik.bl.wares;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.wares.browse.DetailUtil;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListEventBrowsePopBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.CarCountModel;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.view.BuyCarListLiveAdView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListOrderView;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.viewmodel.AddSubscribeViewModel;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.CarListBrandChangeBusModel;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.torsavex.cylavik.bls.common.model.OperationItemModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description 交易二手车列表页
 */
@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface, Pop.onTabClickedListener,
        IOnLableRemove, ScreenListenerUtil.ScreenStateListener, SelectCityTipsDialog.OnSelectCityListener, OnCarListItemClickListener,
        OnLiveAdAppointmentClickListener, ListMarketOptionService.ListMarketOptionResultListener {

    private OperationItemModel operationItem;

    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    private AddSubscribeViewModel addSubscribeViewModel;

    private boolean isCityTipShown;
    private View popupAnchorView;
    private PlateCityPopupGuide plateCityPopupGuide;
    /**
     * 城市选择加挂条件弹窗 0 不显示 1 展示
     */
    private int cityGuideType;

    private final FilterBarObservableModel filterBarModel = new FilterBarObservableModel();
    // list position -> time the item became visible
    private final ConcurrentHashMap<Integer, Long> visibleStartTimes = new ConcurrentHashMap<>();
    // list position -> how long the item stayed visible
    private final ConcurrentHashMap<Integer, Long> exposureDurations = new ConcurrentHashMap<>();

    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    private OnlineCarListMarketFilterView marketFilterView;
    private boolean isIntegrationSearch;
    private boolean firstPageShown;
    private BuyListAdsDispatcher adsDispatcher;
    private OnlineCarListOrderView orderView;
    private RecommendTabView recommendTabView;
    private boolean isEventPopShown;

    private BuyCarListAdapter buyCarListAdapter;
    private LayoutListEventBrowsePopBinding eventPopBinding;
    private GzHeaderAndFooterAdapter headerFooterAdapter;
    private FooterViewApril footerView;

    private int listScrollOffset;
    private AdModel adModel;
    private String clueId;

    private ListPageModel.ConfigItemData configItemData;
    private String filterIds;

    private void handleOperationClick(String sa) {
        if (operationItem == null) {
            return;
        }
        // Compare sends a request through the view model. Every other alias, including similar,
        // opens the item url with the clue id appended.
        if ("compare".equals(operationItem.alias)) {
            if (nativeBuyViewModel != null) {
                nativeBuyViewModel.requestCompare(clueId);
            }
        } else if ("similar".equals(operationItem.alias)) {
            Common.getInstance().getService(OpenAPIService.class).openNativePage(getHostActivity(),
                    appendClueId(operationItem.url), "", "", sa);
        } else {
            Common.getInstance().getService(OpenAPIService.class).openNativePage(getHostActivity(),
                    appendClueId(operationItem.url), "", "", sa);
        }
    }

    private void notifyTabVisibility(boolean z) {
        // Copy-mode fragments and hidden fragments never post the tab status event or change the
        // placeholder view.
        if (!isCopyMode() && getFragmentVisibility() == View.VISIBLE) {
            MainTabStatusEvent tabStatusEvent = new MainTabStatusEvent("tab_show_status", z);
            EventBusService.getInstance().register(tabStatusEvent);
            // The placeholder view is shown only while the tabs are hidden, and it is removed
            // again when they are shown.
            mFragmentBuyBinding.zhanweiHook.setVisibility(z ? View.GONE : View.VISIBLE);
        }
    }

    static void setPopupAnchorView(OnlineNativeBuyFragment fragment, View view) {
        fragment.popupAnchorView = view;
    }

    private void hideRecommendPop() {
        if (!isCityTipShown && mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().getVisibility() != View.GONE) {
            Animation leftOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_from_left_to_right);
            leftOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The container is hidden and its model cleared only after the slide-out ends,
                    // so the content stays in view for the length of the animation.
                    mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().setVisibility(View.GONE);
                    setRecommendPopModel(OnlineNativeBuyFragment.this, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // The flag is set before the animation starts, so a second call during the slide-out
            // returns early and does not start the animation again.
            isCityTipShown = true;
            mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().startAnimation(leftOutAnim);
        }
    }

    private void refreshChangedItems() {
        List<Integer> changedIndexList = buyCarListAdapter.updateTipEnable(false);
        if (!EmptyUtil.isEmpty(changedIndexList)) {
            // The adapter reports changed indexes as list positions, but the wrapping adapter
            // counts its headers first, so each index is shifted by the header count before
            // notifying.
            int positionOffset = headerFooterAdapter.getHeaderCount();
            for (int itemPosition : changedIndexList) {
                headerFooterAdapter.notifyItemChanged(itemPosition + positionOffset);
            }
        }
    }

    static void accessRefreshPageState(OnlineNativeBuyFragment fragment) {
        fragment.refreshPageState();
    }

    static void accessResetPageState(OnlineNativeBuyFragment fragment) {
        fragment.resetPageState();
    }

    private CarModel buildSubscribeCarModel(ListCarCardModel.SubscribeCard cardModel, String showType) {
        CarModel carModel = new CarModel();
        // The card is deep copied so that setting the show type does not change the card model
        // held by the list.
        ListCarCardModel.SubscribeCard subscribeCard = cardModel.deepCopy();
        subscribeCard.listShowType = showType;
        carModel.subscribeCard = subscribeCard;
        return carModel;
    }

    private void updateTabTypeOnRefresh(RefreshLayout refreshLayout) {
        // The tab type is passed only while the recommend tab view is actually a header of the
        // list; otherwise an empty string is sent.
        nativeBuyViewModel.isCarListSelected(recommendTabView != null
                && headerFooterAdapter.containsHeader(recommendTabView) ? recommendTabView.getTabType() : "");
    }

    private void showReplaceDialog(SubmitScribeModel.ReplaceDialogModel replaceDialogModel) {
        if (replaceDialogModel == null) {
            return;
        }
        // The dialog cannot be cancelled, so the user has to choose one of its two buttons.
        new SimpleDialog.Builder(getHostActivity())
                .setCancelable(false)
                .setType(2)
                .setTitle(replaceDialogModel.title)
                .setMessage(replaceDialogModel.msg)
                .setConfirmButton(replaceDialogModel.sureBtn, new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // Confirming the replace dialog updates the subscription state with the
                        // page source and true.
                        updateRgState(OnlineNativeBuyFragment.this, getPageSource(OnlineNativeBuyFragment.this), true);
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                                .setMti(MtiTrackCarExchangeConfig.buildMti("list", "change_popup", "button", ""))
                                .put("button_name", replaceDialogModel.sureBtn)
                                .getParams());
                    }
                })
                .setCancelButton(replaceDialogModel.cancelBtn, new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                                .setMti(MtiTrackCarExchangeConfig.buildMti("list", "change_popup", "button", ""))
                                .put("button_name", replaceDialogModel.cancelBtn)
                                .getParams());
                    }
                }).build().show();
        // The exposure of the dialog is reported once it is shown, separately from the two
        // button-click events.
        TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildMti("list", "change_popup", "", ""))
                .getParams());
    }

    static void accessHideRecommendPop(OnlineNativeBuyFragment fragment) {
        fragment.hideRecommendPop();
    }

    private void updateSubscribeStatus(String newSetId, boolean isAsync) {
        addSubscribeViewModel.submitSubscribe(newSetId, isAsync);
    }

    private CarListBrandChangeBusModel buildBrandChangeModel() {
        Options options = getOptions();
        CarListBrandChangeBusModel model = CarListBrandChangeBusModel.mapNValueMapToObject(options.getSelectedOptions());
        // Including this fragment's hash code in the source lets listeners tell apart changes sent
        // by this instance from those sent by other pages.
        model.source = "list-" + hashCode();
        return model;
    }

    private Bundle buildFilterBundle(CarListBrandChangeBusModel busModel) {
        Bundle args = new Bundle();
        args.putString("params", JsonUtil.toJson(busModel));
        args.putString("filterIds", this.filterIds);
        return args;
    }

    private CarListBrandChangeBusModel.FilterModel buildFilterModel() {
        CarListBrandChangeBusModel.FilterModel filterModel = new CarListBrandChangeBusModel.FilterModel();
        filterModel.filterId = configItemData.id;
        filterModel.filterNames = filterModel.displayName = configItemData.name;
        filterModel.filterValue = configItemData.value;
        return filterModel;
    }

    static int getListScrollOffset(OnlineNativeBuyFragment fragment) {
        return fragment.listScrollOffset;
    }

    static void accessReportItemExposure(OnlineNativeBuyFragment fragment) {
        fragment.reportItemExposure();
    }

    private static void resetFilterVersionFlag(SharePreferenceManager instance) {
        instance.putBoolean("isNewFilterVersion", false);
    }

    private static void markNewPriceVersion(SharePreferenceManager instance) {
        instance.putBoolean("isNewPriceVersion", true);
    }

    private void showCarCountTip(TextView view, CarCountModel model, int type) {
        // Type 2 never shows the car count tip.
        if (type == 2) {
            return;
        }
        if (view.isShown()) {
            TextViewBindingAdapter.setText(view,
                    TextUtils.isEmpty(model.mTotalDes)
                    ? getSafeContext().getString(R.string.find_new_car_count, Integer.valueOf(model.mTotal)) : model.mTotalDes);
            return;
        }
        view.setVisibility(View.VISIBLE);
        TextViewBindingAdapter.setText(view,
                TextUtils.isEmpty(model.mTotalDes)
                ? getSafeContext().getString(R.string.find_new_car_count, Integer.valueOf(model.mTotal)) : model.mTotalDes);
        // The tip hides itself 2 seconds after it is shown. When it is already showing, only its
        // text is updated, so no second hide is queued and the first timer still applies.
        ThreadManager.postOnUiDelayed(() -> hideCountTip(view), 2000);
    }

    static boolean isEventPopShown(OnlineNativeBuyFragment fragment) {
        return fragment.isEventPopShown;
    }

    static void accessReportRecommendTabExposure(OnlineNativeBuyFragment fragment) {
        fragment.reportRecommendTabExposure();
    }

    /**
     * Tracks how long the list items stay visible and reports the collected durations.
     */
    private void reportItemExposure() {
        String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
        int headerCount = headerFooterAdapter.getHeaderCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mFragmentBuyBinding.recyclerView.getLayoutManager();
        // Header rows precede list items in the adapter, so subtracting the header count turns
        // adapter positions into list positions; while a header still fills the top the result is
        // negative and is clamped to 0.
        int first = layoutManager.findFirstCompletelyVisibleItemPosition() - headerCount;
        int index = 0;
        if (first < 0) {
            first = 0;
        }
        // The start uses the first completely visible item, but the end uses the last item that is
        // even partly visible, so a half-shown card at the bottom counts as visible.
        int last = layoutManager.findLastVisibleItemPosition() - headerCount;
        if (last < 0) {
            last = 0;
        }
        if (getFragmentVisibility() == View.VISIBLE) {
            List<Integer> visiblePositions = new ArrayList<>();
            // Builds every list position from first to last inclusive. For example, first 2 and
            // last 5 give the positions 2, 3, 4 and 5.
            for (int i = 0; i < last - first + 1; i++) {
                visiblePositions.add(Integer.valueOf(first + i));
            }
            // The start-time map is filled only when it is empty, so positions that scroll into
            // view while older ones are still being tracked get no start time until every tracked
            // position has left the screen.
            if (!visibleStartTimes.isEmpty()) {
                for (Map.Entry<Integer, Long> entry : visibleStartTimes.entrySet()) {
                    int position = entry.getKey().intValue();
                    // An entry is closed only when its position is no longer on screen; positions
                    // that stay visible keep their original start time.
                    if (!visiblePositions.contains(position)) {
                        long duration = System.currentTimeMillis() - entry.getValue().longValue();
                        // Stays shorter than 500 ms are dropped, so a card that only flashed past
                        // while scrolling is never reported.
                        if (duration >= 500L) {
                            exposureDurations.put(position, duration);
                        }
                        // Removing entries while iterating is allowed here because a
                        // ConcurrentHashMap iterator does not throw on concurrent modification.
                        visibleStartTimes.remove(Integer.valueOf(position));
                    }
                }
            } else {
                for (; index < visiblePositions.size(); index++) {
                    visibleStartTimes.put(visiblePositions.get(index), System.currentTimeMillis());
                }
            }
            // Durations are collected and sent in batches; a report is made only once more than
            // three positions have finished their exposure.
            if (exposureDurations.size() > 3) {
                reportExposureDurations(exposureDurations, incidentId);
            }
        } else {
            // When the fragment is not visible, whatever has been collected is flushed right away,
            // so durations are not held back until the page is visible again.
            flushExposureDurations(incidentId);
        }
    }

    static boolean isIntegrationSearch(OnlineNativeBuyFragment fragment) {
        return fragment.isIntegrationSearch;
    }

    static void accessFinishRefreshing(OnlineNativeBuyFragment fragment) {
        fragment.finishRefreshing();
    }

    private void reportRecommendTabExposure() {
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs 200 ms later, after layout, and the exposure is tracked only if
                // the tab view is still a header and is actually visible on screen.
                if (recommendTabView != null && headerFooterAdapter.containsHeader(recommendTabView)) {
                    if (ViewExposureUtils.isViewVisible(recommendTabView)) {
                        recommendTabView.trackExposure(buyCarListAdapter.getCarModels().size(),
                                nativeBuyViewModel.getBuyCarListViewModel().mQpres, getExtraParams(OnlineNativeBuyFragment.this), getListSource());
                    }
                }
            }
        }, 200);
    }

    private void onScrollTopClick(View view) {
        scrollToTop();
    }

    static BuyListAdsDispatcher getAdsDispatcher(OnlineNativeBuyFragment fragment) {
        return fragment.adsDispatcher;
    }

    static Options accessGetOptions(OnlineNativeBuyFragment fragment) {
        return fragment.getOptions();
    }

    private void onSearchCarSeriesClick(SearchCarSeriesModel model) {
        if (model != null && !TextUtils.isEmpty(model.mLinkUrl)) {
            Common.getService(OpenAPIService.class)
                    .openNativePage(getHostActivity(), model.mLinkUrl, "", "",
                            MtiTrackCarExchangeConfig.buildMti("list", "audi_strategy", "clk", ""));
            HashMap<String, String> analysisMap = new HashMap<>();
            analysisMap.put("reco_tag", model.mTagName);
            analysisMap.put("select_info", getOptions().getSelectInfo());
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildMti("list", "audi_strategy", "clk", ""))
                    .put("anls_info", analysisMap.toString())
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .getParams());
        }
    }

    private void syncMarketingTagSelection() {
        List<NewMarketingTagModel.NewMarketingTagValue> tagValues = nativeBuyViewModel.getMarketingTags();
        if (!EmptyUtil.isEmpty(tagValues)) {
            for (int i = 0; i < tagValues.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue value = tagValues.get(i);
                String mValue = value.mValue;
                boolean mIsSelect = value.mIsSelect;
                // List tags are keyed by their position as "list_" plus the index, while other
                // tags are keyed by their value. Tag order must therefore match the keys that were
                // used to build the filter bar maps.
                if ("list".equals(value.type) && filterBarModel.mAugNavigationSelectMap.containsKey("list_" + i)) {
                    filterBarModel.mAugNavigationSelectMap.get("list_" + i).set(nativeBuyViewModel.isListTagSelected(i));
                    if (value.showGroupFilter == 1) {
                        // The child message map is read only for tags with showGroupFilter 1, and
                        // it is assumed to contain the same key as the select map.
                        filterBarModel.mAugNavigationChildShowMsgMap.get("list_" + i).set(nativeBuyViewModel.getListTagShowMsg(i));
                    }
                    filterBarModel.mAugNavigationChildShowMap.get("list_" + i).set(Boolean.FALSE);
                } else if (!TextUtils.isEmpty(mValue) && filterBarModel.mAugNavigationSelectMap.containsKey(mValue)
                        && filterBarModel.mAugNavigationSelectMap.get(mValue).get().booleanValue() != mIsSelect) {
                    filterBarModel.mAugNavigationSelectMap.get(mValue).set(mIsSelect);
                }
            }
        }
        if (marketFilterView != null) {
            marketFilterView.refreshSelection();
        }
    }

    static FilterBarObservableModel getFilterBarModel(OnlineNativeBuyFragment fragment) {
        return fragment.filterBarModel;
    }

    static void accessInitListData(OnlineNativeBuyFragment fragment) {
        fragment.initListData();
    }

    private void dispatchPopType(int type) {
        // Types 0 to 4 map to sort, brand, price, the full filter page and license or mileage; any
        // other value does nothing.
        switch (type) {
            case 0:
                showPopupWindow(PopupWindowType.PopType.SORT);
                break;
            case 1:
                showPopupWindow(PopupWindowType.PopType.BRAND);
                break;
            case 2:
                showPopupWindow(PopupWindowType.PopType.PRICE);
                break;
            case 3:
                openFilterPage(false);
                break;
            case 4:
                showPopupWindow(PopupWindowType.PopType.LICENSE_ROAD_HAUL);
                break;
            default:
                break;
        }
    }

    static FooterViewApril getFooterView(OnlineNativeBuyFragment fragment) {
        return fragment.footerView;
    }

    static void accessUpdateConfigItems(OnlineNativeBuyFragment fragment, List<ListPageModel.ConfigItemData> list, String filterIds) {
        fragment.updateConfigItems(list, filterIds);
    }

    static GzHeaderAndFooterAdapter getHeaderFooterAdapter(OnlineNativeBuyFragment fragment) {
        return fragment.headerFooterAdapter;
    }

    /**
     * 显示推荐框
     */
    private void showRecommendPop(ListRecommendPopModel model, int position) {
        // The pop is shown only when the model has both a title and a url.
        if (model != null && !TextUtils.isEmpty(model.mTitle) && !TextUtils.isEmpty(model.mUrl)) {
            DetailUtil.setRecommendPopPosition(position);
            // Clearing the flag lets hideRecommendPop run again for this newly shown pop.
            isCityTipShown = false;
            if (orderView != null) {
                RelativeLayout.LayoutParams llp;
                llp = (RelativeLayout.LayoutParams) mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().getLayoutParams();
                int[] location = new int[2];
                orderView.getLocationOnScreen(location);
                int y = location[1];
                // The container is placed 40dp below the top of the order view on screen, so it
                // lines up with the sort and filter bar. Without an order view the existing margin
                // is kept.
                llp.topMargin = y + ScreenUtil.dip2px(40.0F);
                mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().setLayoutParams(llp);
            }
            eventPopBinding.setModel(model);
            Animation rightInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_from_right_to_left);
            rightInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The pop hides itself 5 seconds after its slide-in animation ends, not 5
                    // seconds after this method is called.
                    ThreadManager.postOnUiDelayed(() -> hidePopAction(), 5000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                private void hidePopAction() {
                    hideRecommendPop();
                }
            });
            // The container is made visible right after the animation starts.
            mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().startAnimation(rightInAnimation);
            mFragmentBuyBinding.layoutRecommendPopContainer.getRoot().setVisibility(View.VISIBLE);
            String mti = MtiTrackCarExchangeConfig.buildMti("list", "retention", "", "");
            Map<String, String> analysisMap = new HashMap<>();
            analysisMap.put("select_info", getOptions().getSelectInfo());
            analysisMap.put("reco_tag", model.mTagName);
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getName()).setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list")).setMti(mti).put("anls_info", analysisMap.toString()).getParams());
        }
    }

    private void finishRefreshing() {
        mFragmentBuyBinding.recycleRefresh.s();
        mFragmentBuyBinding.recycleRefresh.p();
    }

    private void clearSubscribeInfo(String clueId) {
        addSubscribeViewModel.deleteSubscribe(clueId, "");
    }

    private void applySubscribeState(boolean isDefault) {
        addSubscribeViewModel.submitDefaultSubscribe(isDefault);
    }

    private void applySuggestFilter(int filterIndex, ListSuggestFilterItemModel item) {
        onSuggestFilterClick(filterIndex, item);
    }

    private void updatePlateCityGuide() {
        plateCityPopupGuide.setShowing(isCopyMode());
        // The guide is enabled only while the fragment is visible, not in copy mode, and the city
        // guide type is 1.
        boolean guide = getFragmentVisibility() == View.VISIBLE && !isCopyMode();
        plateCityPopupGuide.setEnabled(guide && cityGuideType == 1);
    }

    private void onRefreshData(RefreshLayout refreshLayout) {
        nativeBuyViewModel.reloadCarList();
    }

    private void reportPageLoading() {
        Common.getService(CityService.class).saveCityChoice("pageLoading",
                getPageKey(), "1".equals(GlobalCache.getVersionStatus()));
    }

    private void updateLiveAdViews(LinearLayout linearLayout, boolean isExpanded) {
        int childCount = linearLayout.getChildCount();
        // Only child views that are live ad views get the ad; any other children of the layout are
        // left unchanged.
        for (int i = 0; i < childCount; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof BuyCarListLiveAdView) {
                ((BuyCarListLiveAdView) view).bindAd(adModel, isExpanded);
            }
        }
    }
}
