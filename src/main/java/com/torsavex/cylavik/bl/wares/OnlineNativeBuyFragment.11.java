package com.torsavex.cylavik.bl.wares;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.listener.ListCardExposureService;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.FilterPageOptionChangeBusModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.popupwindow.PopupWindowManager;
import com.torsavex.cylavik.bl.wares.view.GzCityTipDialog;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.NewBrandService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.OptionResultEvent;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.event.GlobalConfigEvent;
import com.torsavex.cylavik.bls.common.event.MainBannerEvent;
import com.torsavex.cylavik.bls.common.event.RefreshListPageEvent;
import com.torsavex.cylavik.bls.common.model.CarListBrandChangeBusModel;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentHelper;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Buy-car list tab page, routed at "/online_buy/index". Most state changes arrive as main-thread
 * EventBus events and are forwarded to nativeBuyViewModel, the option store returned by
 * getOptions(), and the list adapters.
 */
@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment
        implements TabFragmentInterface, Pop.onTabClickedListener, IOnLableRemove,
        ScreenListenerUtil.ScreenStateListener,
        SelectCityTipsDialog.OnSelectCityListener, OnCarListItemClickListener,
        OnLiveAdAppointmentClickListener, ListMarketOptionService.ListMarketOptionResultListener {

    public PopupWindowManager mManager;
    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    private PlateCityPopupGuide plateCityPopupGuide;
    private GzCityTipDialog cityTipDialog;
    private BuyCarListAdapter buyCarListAdapter;
    private GzHeaderAndFooterAdapter headerFooterAdapter;
    private FooterViewApril footerView;
    private OnlineCarListMarketFilterView marketFilterView;
    private int cityGuideType = 0;
    private boolean isHotCarTypeShown = false;
    private boolean isIntegrationSearch = false;
    private boolean firstPageShown;
    private String brandName;
    private CarModel bookCar;
    private int bookPosition;
    private String clickedClueId;
    private CarModel firstCarModel;
    private RecommendTabView recommendTabView;
    private int feedbackPosition;
    private int mPendingTabIndex = -1;
    private final FilterBarObservableModel filterBarModel =
            new FilterBarObservableModel();
    private final ListCardExposureService cardExposureService =
            new ListCardExposureService();
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;
    public boolean mIsShowBrand = false; // 是否直接跳转到品牌

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromNewBrand(ICHDBusService.CHDBusEvent event) {
        String evName = event.eventName;
        if (CarListBrandChangeBusModel.key.equals(evName)) {
            CarListBrandChangeBusModel model = JSON.parseObject(event.eventData, CarListBrandChangeBusModel.class);
            if ("filter".equals(model.source)) {
                finishFlutterActivities();
            } else if (("list-" + hashCode()).equals(model.source)) {
                String jumpUrl = model.jumpUrl;
                // The two branches run the same steps in a different order. On the first page a
                // non-empty jumpUrl opens that page instead of applying the brand options.
                // Otherwise the options are applied first and jumpUrl is opened afterwards.
                if (firstPageShown){
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        Common.getService(OpenAPIService.class).openPage(getHostActivity(), jumpUrl);
                        finishFlutterActivities();
                    } else {
                        // optionsMap is fetched before mapToNValueMap2 writes into the selected
                        // options. It is then passed to applyOptionsMap, so the map reference has
                        // to be the same object the model writes into.
                        LinkedHashMap<String, NValue> optionsMap = getOptions().getSelectedOptions();
                        model.mapToNValueMap2(getOptions().getSelectedOptions());
                        if (model.brandValue != null && !TextUtils.isEmpty(model.brandValue.filterValue)) {
                            Common.getService(NewBrandService.class).saveHistoryBrand(model.brandValue.filterValue);
                        }
                        if (nativeBuyViewModel != null) {
                            nativeBuyViewModel.applyOptionsMap(optionsMap);
                            syncMarketTagSelection();
                            // A refresh is requested only when the list is not ready yet; when it
                            // is ready, applyOptionsMap is left to pick up the change.
                            if (!nativeBuyViewModel.isCarListReady()) {
                                nativeBuyViewModel.refreshCarList();
                            }
                        }
                        // Runs even when nativeBuyViewModel is null, in which case
                        // getMarketingTags throws a NullPointerException.
                        marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
                        finishFlutterActivities();
                    }
                }else {
                    LinkedHashMap<String, NValue> optionsMap = getOptions().getSelectedOptions();
                    model.mapToNValueMap2(getOptions().getSelectedOptions());
                    if (model.brandValue != null && !TextUtils.isEmpty(model.brandValue.filterValue)) {
                        Common.getService(NewBrandService.class).saveHistoryBrand(model.brandValue.filterValue);
                    }
                    if (nativeBuyViewModel != null) {
                        nativeBuyViewModel.applyOptionsMap(optionsMap);
                        syncMarketTagSelection();
                        if (!nativeBuyViewModel.isCarListReady()) {
                            nativeBuyViewModel.refreshCarList();
                        }
                    }
                    marketFilterView.setTagsWithDelay(nativeBuyViewModel.getMarketingTags());
                    finishFlutterActivities();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        Common.getService(OpenAPIService.class).openPage(getHostActivity(), jumpUrl);
                    }
                }
            }
        } else if (FilterPageOptionChangeBusModel.KEY_FILTER_OPTION_UPDATE.equals(evName)) {
            JSONObject object = JSON.parseObject(event.eventData);
            String jsonParams = object.getString("params");
            String source = object.getString("source");
            // The source is matched against getListSource() plus this instance's hashCode, so
            // options edited on the filter page reach only the fragment that opened it.
            if ((getListSource() + hashCode()).equals(source)) {
                LinkedHashMap<String, NValue> optionsMap = JSON.parseObject(jsonParams, new TypeReference<LinkedHashMap<String, NValue>>() {});
                // The options are cleared first so the incoming map replaces the selection instead
                // of merging with stale values.
                getOptions().clearOptions();
                getOptions().addOptions(optionsMap);
                /***需要刷新到列表**/
                reloadPage();
            }
        } else if ("UpdateNativeFilterEvent".equals(evName)) {
            String filterObject = event.eventData;
            if (TextUtils.isEmpty(filterObject)) {
                return;
            }
            try {
                // The options are cleared before decoding, so an event whose payload decodes to
                // "null" or fails to parse leaves the selection empty.
                getOptions().clearOptions();
                String decode = URLDecoder.decode(filterObject, "UTF-8");
                if (!TextUtils.isEmpty(decode)) {
                    if (!TextUtils.isEmpty(decode) && !"null".equals(decode)) {
                        HashMap<String, NValue> optionsMap = getOptions().parseOptions(decode);
                        String mSourceFrom = "";
                        getOptions().addOptions(optionsMap);
                        // The source tag is read from whichever search bar is in use: the
                        // integration title bar, the first-page search bar, or the plain title
                        // bar. The matching binding must be inflated for that mode.
                        if (isIntegrationSearch) {
                            mSourceFrom = integrationSearchTitleBarBinding.onlineCarListSearchView.getSourceFrom();
                        } else if (firstPageShown) {
                            mSourceFrom = mFragmentBuyBinding.searchBarView.getSourceFrom();
                        } else {
                            mSourceFrom = searchTitleBarBinding.onlineCarListSearchView.getSourceFrom();
                        }
                        // View-model state is updated only when the active search bar reports a
                        // source. The options added above stay stored either way.
                        if (!TextUtils.isEmpty(mSourceFrom)) {
                            resetFilterState();
                            nativeBuyViewModel.applyOptionsMap(getOptions().getSelectedOptions());
                            syncMarketTagSelection();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("searchEvent".equals(evName)) {
            /*** 搜索过来 **/
            String filterObject = event.eventData;
            try {
                getOptions().clearOptions();
                String decode = URLDecoder.decode(filterObject, "UTF-8");
                // The payload is URL-decoded JSON. A nested "filterObject" takes priority over the
                // single-field search fields below.
                org.json.JSONObject jsonObject = new org.json.JSONObject(decode);
                SearchService.CarEntity entity = new SearchService.CarEntity();
                String sourceFrom = jsonObject.optString("sourceFrom");
                if (!jsonObject.isNull("filterObject")) {
                    String filterObjectValue = jsonObject.optString("filterObject");
                    // The string "null" is treated the same as an absent filterObject.
                    if (!TextUtils.isEmpty(filterObjectValue) && !"null".equals(filterObjectValue)) {
                        decode = URLDecoder.decode(filterObjectValue, "UTF-8");

                        HashMap<String, NValue> optionsMap = getOptions().parseOptions(decode);
                        getOptions().addOptions(optionsMap);
                        String mSourceFrom = "";
                        if (isIntegrationSearch) {
                            mSourceFrom = integrationSearchTitleBarBinding.onlineCarListSearchView.getSourceFrom();
                        } else if (firstPageShown) {
                            mSourceFrom = mFragmentBuyBinding.searchBarView.getSourceFrom();
                        } else {
                            mSourceFrom = searchTitleBarBinding.onlineCarListSearchView.getSourceFrom();
                        }
                        // Unlike UpdateNativeFilterEvent, this path also requires the search bar's
                        // source to equal the event's sourceFrom. A mismatch keeps the parsed
                        // options stored but does not touch the view model.
                        if (!TextUtils.isEmpty(mSourceFrom) && mSourceFrom.equals(sourceFrom)) {
                            resetFilterState();
                            nativeBuyViewModel.applyOptionsMap(getOptions().getSelectedOptions());
                            syncMarketTagSelection();
                        }
                        // Returns so the keyword and field parsing below runs only when no usable
                        // filterObject was given.
                        return;
                    }
                }
                entity.mIntentionOptions = jsonObject.optString("intention_options");
                String paramName = jsonObject.optString("paramName");
                // Only a "key_word" paramName fills mKeyWord; other params become a typed filter
                // value.
                if ("key_word".equals(paramName)) {
                    entity.mKeyWord = jsonObject.optString("name");
                }
                entity.mType = paramName;
                // Each field falls back to an alternate key when the primary one is empty:
                // paramName→fieldName, value→filterValue, name→displayName.
                if (TextUtils.isEmpty(entity.mType)) {
                    entity.mType = jsonObject.optString("fieldName");
                }
                entity.mValue = jsonObject.optString("value");
                if (TextUtils.isEmpty(entity.mValue)) {
                    entity.mValue = jsonObject.optString("filterValue");
                }
                entity.mText = jsonObject.optString("name");
                if (TextUtils.isEmpty(entity.mText)) {
                    entity.mText = jsonObject.optString("displayName");
                }
                applySearchEntity(JsonUtil.toJson(entity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.ShowBottomCityDialogEvent event) {
        showCityTipDialog(event.plateCityPopupModel, event.page);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores brandName under "key_list_scope" so it survives recreation.
        outState.putString("key_list_scope", brandName);
    }

    @Override
    public void refresh() {
        TabFragmentHelper.refresh(this);
    }

    public void onPriceSortClicked() {
        nativeBuyViewModel.trackButtonClick(filterBarModel.mPriceSelText.get(),
                MtiTrackCarExchangeConfig.buildPageMti(
                        "list", "select", "select", ""));
        if (nativeBuyViewModel.isCarListReady()) {
            // The pending index 2 is set before dispatchPopType and reset to -1 right after. If
            // the list is not ready, requestData runs instead and the index stays -1.
            mPendingTabIndex = 2;
            dispatchPopType(mPendingTabIndex);
            mPendingTabIndex = -1;
        } else {
            requestData();
        }
    }

    @Override
    public void onCarTagClick(CarModel data, int adapterRawPosition, int position) {

        if (data == null) {
            return;
        }

        refreshSelectedItems();

        // Recommended cards already carry a list-relative position. Other cards are shifted by the
        // header count, e.g. raw position 5 with 2 headers becomes 3.
        if (!data.isRecommend()) {
            adapterRawPosition = adapterRawPosition - headerFooterAdapter.getHeadersCount();
        }

        this.clickedClueId = data.clueId;
        this.bookCar = data;
        this.bookPosition = adapterRawPosition;

        CarModel.SubscribeModel subscribeModel = data.subscribeModel;
        if (subscribeModel != null) {
            CarModel.SubscribeStatus subscribeStatus = subscribeModel.getSubscribeStatus();
            if (subscribeStatus != null) {
                Common.getService(OpenAPIService.class)
                        .openWebPage(getHostActivity(), subscribeStatus.url, null, null);
            }
        }
    }


    public void resetViewModel() {
        if (nativeBuyViewModel != null) {
            nativeBuyViewModel.resetFilters();
        }
    }

    @Override
    public boolean isCached() {
        // The page counts as cached exactly when the search bar would be shown for the current
        // visibility.
        return shouldShowSearchBar(getVisibility2());
    }

    @Override
    public void onCarFilterClick(CarModel data, int adapterRawPosition, String filterScheme) {
        if (data != null && nativeBuyViewModel != null) {
            if (TextUtils.isEmpty(filterScheme)) {
                return;
            }
            trackCarClick(data, MtiTrackCarExchangeConfig.buildPageMti(
                    "list",
                    "feed",
                    "rank_item",
                    "" + (data.isRecommend() ?
                            adapterRawPosition :
                            adapterRawPosition -
                                    headerFooterAdapter.getHeadersCount())));
            Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), filterScheme, null, null);
        }
    }

    @Override
    public void setSortTip(String onlineFilterBar) {
        // An empty tip is ignored, so the previous sort tip stays shown.
        if (!TextUtils.isEmpty(onlineFilterBar)) {
            filterBarModel.mSortTip.set(onlineFilterBar);
        }
    }

    @Override
    public String getTabTitle() {
        return "买车";
    }

    @Override
    public boolean checkTabState() {
        return TabFragmentHelper.checkTabState(this);
    }

    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSource", getListSource());
        return params;
    }

    public void handleOptionResult(boolean result) {
        if (result) {
            // Dispatches whatever mPendingTabIndex holds at the time, which is -1 unless a caller
            // set it.
            dispatchPopType(mPendingTabIndex);
        } else {
            ToastUtil.showFailed("获取消息失败，请稍后重试");
        }
    }

    @Override
    public void onScreenOn() {
    }

    @Override
    @NotNull
    public String getPageKey() {
        return "list";
    }

    @Override
    @NotNull
    public String getPageFrom() {
        return MtiTrackCarExchangeConfig.buildPageMti("list", "",
                "", "");
    }

    public void resetFilterState() {
        nativeBuyViewModel.refreshSearchTitleBar();
    }

    @Override
    public void onCarItemFavorite(CarModel data, int adapterRawPosition) {
        if (data == null || headerFooterAdapter == null || buyCarListAdapter == null) {
            return;
        }
        refreshSelectedItems();

        List<Integer> setShowOperationPositionList = null;
        if (!TextUtils.isEmpty(data.clueId)) {
            // The adapter returns the positions it flagged for this clueId. These are
            // adapter-relative, so the header count j is added before notifying, e.g. position 0
            // with 1 header notifies 1.
            setShowOperationPositionList = buyCarListAdapter.setShowOperationByClueId(data.clueId, true);
        }

        if (!EmptyUtil.isEmpty(setShowOperationPositionList)) {
            int j = headerFooterAdapter.getHeadersCount();
            for (int pos : setShowOperationPositionList) {
                headerFooterAdapter.notifyItemChanged(pos + j);
            }
        }

        if (data.isRecommend()) {
            if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
                recommendTabView.refreshItemsByLabel(data.clueId, true);
            }
        } else {
            // Header adjustment happens after the notifications so the loop above is unaffected.
            // Recommended cards keep their raw position and refresh the recommend header instead.
            adapterRawPosition = adapterRawPosition - headerFooterAdapter.getHeadersCount();
        }

        trackCarClick(data, MtiTrackCarExchangeConfig.buildPageMti(
                "list",
                "feed",
                "car_longpress",
                "" + adapterRawPosition));
    }

    @Override
    public String getPmti() {
        return TkPMtiRecordInstance.getInstance().getRecord("native_buy_list");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    // 是否展示城市选择的气泡
    public void onEventMainThread(final CityService.ShowPopCityEvent showPopCityEvent) {
        // Delayed 500 ms, and visibility, page key and the guide are re-checked inside the
        // runnable, because the state may change before it runs.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (shouldShowSearchBar(getVisibility2()) && showPopCityEvent != null && getPageKey().equals(showPopCityEvent.page)
                        && getPlateCityGuide(OnlineNativeBuyFragment.this) != null) {
                    // The guide is enabled only when visibility is 0, the page is not in copy
                    // mode, and the list position is 1.
                    getPlateCityGuide(OnlineNativeBuyFragment.this).setEnabled(getVisibility2() == 0 && !OnlineNativeBuyFragment.this.isCopyMode() && getListPosition(OnlineNativeBuyFragment.this) == 1);
                    getPlateCityGuide(OnlineNativeBuyFragment.this).setup(OnlineNativeBuyFragment.this, mFragmentBuyBinding.searchFloatControl.getHeight() - ScreenUtil.dp2px(20.0f), mFragmentBuyBinding.containerTitleGuide);
                    getPlateCityGuide(OnlineNativeBuyFragment.this).showCachedPopup();
                }
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent event) {
        // After a city change the city filter is reset before the guide is re-enabled and market
        // options reload; an open tip dialog is refreshed and closed only when the event asks to
        // update the plate city.
        nativeBuyViewModel.resetCityFilter(this);
        if (plateCityPopupGuide != null) {
            plateCityPopupGuide.hidePopup();
            plateCityPopupGuide.setEnabled(getVisibility2() == 0 && !OnlineNativeBuyFragment.this.isCopyMode() && cityGuideType == 1);
        }
        loadMarketOptions();
        if (event != null && event.updatePlateCity && cityTipDialog != null && cityTipDialog.isShowing()) {
            cityTipDialog.refreshCityName();
            cityTipDialog.dismiss();
        }
        resetFilterState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.UpdateCollectionLoginEvent event) {
        if (event == null) {
            return;
        }
        // The whole wrapper is notified because the changed positions are not returned; the
        // recommend header is updated separately when it is attached.
        if (buyCarListAdapter.updateCollectionState(event.mCarIds, true)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.updateCollectionState(event.mCarIds, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.UpdateSubscribeLoginEvent event) {
        if (event == null) {
            return;
        }
        if (buyCarListAdapter.updateSubscribeState(event.mCarIds, true)) {
            headerFooterAdapter.notifyDataSetChanged();
        }
        if (recommendTabView != null && headerFooterAdapter.containsHeaderView(recommendTabView)) {
            recommendTabView.updateSubscribeState(event.mCarIds, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        String cityId = Common.getService(CityService.class).getCityId();
        // Options are re-requested for the current city after login, forced by the true flag.
        OptionService.getInstance().requestOptions(cityId, true);
        loadMarketOptions();
        List<Activity> activities = GzActivityHelper.getInstance().getActivityList();
        if (!EmptyUtil.isEmpty(activities)) {
            // With fewer than two activities open, logins started from list favorite, compare or
            // IM hook stop here without calling onLoginResult.
            if (activities.size() < 2) {
                int loginFrom = event.mLoginFrom;
                if (loginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_FAVORITE
                        || loginFrom == UserService.LoginSourceConfig.LOGIN_FROM_LIST_COMPARE
                        || loginFrom == UserService.LoginSourceConfig.LOGIN_FROM_BUY_CAR_LIST_IM_HOOK) {
                    return;
                }
            }
            // only the top-most live GZBaseActivity is considered
            for (int index = activities.size() - 1; index >= 0; index--) {
                Activity activity = activities.get(index);
                if (activity != null && !activity.isFinishing() && activity instanceof GZBaseActivity) {
                    GZBaseActivity baseActivity = (GZBaseActivity) activity;
                    // onLoginResult runs only when that top activity is this fragment's host and
                    // came from the list or main page. The loop always ends at the first live
                    // GZBaseActivity.
                    if ((baseActivity.isSourceFromList() || baseActivity.isSourceFromMain())
                            && getHostActivity().hashCode() == activity.hashCode()) {
                        onLoginResult(event);
                    }
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GlobalConfigEvent event) {
        if (mFragmentBuyBinding != null) {
            RefreshHeader header = mFragmentBuyBinding.recycleRefresh.getRefreshHeader();
            if (header instanceof CustomClassicsHeader) {
                ((CustomClassicsHeader) header).updateStyle();
            }
        }
        if (footerView != null) {
            footerView.loadMindImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.UserKickoutEvent event) {
        refreshFilterViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // Logout clears the feedback position (-1) and the first car model so no user-specific
        // item survives.
        feedbackPosition = -1;
        firstCarModel = null;
        refreshFilterViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if (TextUtils.equals("key_hide_pop", event.key)) {
            if (mManager != null) {
                mManager.dismissPopup();
            }
        } else if (TextUtils.equals("key_update", event.key)) {
            applySearchEntity(event.content);
        } else if (TextUtils.equals("key_transfer", event.key)) {
            resetFilterState();
            applyFilterResult(null, false, false);
            setSortTip(OptionService.getInstance().getSortName());
            syncMarketTagSelection();
            // For "key_transfer" the content must be a Boolean; any other type throws
            // ClassCastException on the unboxing cast.
            boolean goBrand = (boolean) event.content;
            if (goBrand) {
                // mIsShowBrand stays set so a later successful OptionResultEvent opens the brand
                // popup once and then clears the flag.
                mIsShowBrand = true;
                showPopupWindow(PopupWindowType.PopType.BRAND);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshListPageEvent event) {
        // Filter params are pushed only in copy mode or when no filter update is pending.
        if (isCopyMode() || isNoPendingFilterUpdate()) {
            updateFilterParam(getOptions().getOptionsString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainBannerEvent event) {
        if (event == null) {
            return;
        }
        isHotCarTypeShown = event.isShowMainBanner;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {

        // Success also requires selectable options. Otherwise handleOptionResult(false) shows the
        // failure toast even when the request itself succeeded.
        if (event.mSuccess && OptionService.getInstance().hasSelectOptions()) {
            if (mIsShowBrand){
                showPopupWindow(PopupWindowType.PopType.BRAND);
                mIsShowBrand = false;
            }else {
                handleOptionResult(true);
            }
            // The model callback is cleared and the order synced only on success.
            clearModelCallback();
            if (nativeBuyViewModel != null) {
                nativeBuyViewModel.syncOrder();
            }
        } else {
            handleOptionResult(false);
        }
    }
}
