/*
 * Drives a paged car list screen. Caller-supplied filter parameters become request maps, and
 * repositories publish the responses into LiveData that observeRemoteData subscribes to forever.
 * The handlers turn each response into list-page, loading, count and has-more signals, posted to
 * the main thread through a Handler. The paging fields (curPage, totalPage, isRefresh,
 * refreshType) are shared by request building and response handling: resetAndRequest resets them,
 * a successful page advances them, and loadMore either asks for the next page or falls back to a
 * recommendation request through RecommendTabViewModel. init must run first, since it creates
 * recommendTabViewModel and, 500 ms later, starts observing the repository results.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.wares.BuyListAdsDispatcher;
import com.torsavex.cylavik.bl.wares.ListMarketOptionService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.RepositoryGetCarList;
import com.torsavex.cylavik.bl.wares.RepositoryGetListAdDesc;
import com.torsavex.cylavik.bl.wares.RepositoryListTopContent;
import com.torsavex.cylavik.bl.wares.base.CarListControl;
import com.torsavex.cylavik.bl.wares.model.CarCountModel;
import com.torsavex.cylavik.bl.wares.model.ListTopBrandModel;
import com.torsavex.cylavik.bl.wares.model.ListTopModel;
import com.torsavex.cylavik.bl.wares.model.RecommendTabModel;
import com.torsavex.cylavik.bl.wares.service.ListCardAbInstance;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.cache.CacheDataSingleton;
import com.torsavex.cylavik.bls.common.data.cache.memory.MemoryCacheData;
import com.torsavex.cylavik.bls.common.cache.interf.OnLoadDataListener;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ClickDrivenRecommendModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.NValue;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BuyCarListViewModel extends BaseViewModel implements CarListControl {
    private static final String logTag = "BuyCarListViewModel";

    public static final String SEARCH_QPRES_KEY = "qpres";
    public static final String SEARCH_CPRES_KEY = "cpres";
    public static final String SEARCH_EXPIDS_KEY = "expids";

    /**
     * Holds the page number the next car-list request asks for. A successful response first sets
     * it to the server's page, then increments it while pages remain. Example: page 2 of 3
     * arrives, so curPage becomes 2 and then 3, and the next loadMore requests page 3.
     */
    private int curPage = 1;
    private int totalPage = 1;
    private boolean isFilterDirty = false;
    /**
     * True after resetAndRequest and false during loadMore. It decides whether carModels is
     * cleared and a new incident id is generated, whether a placeholder may be shown, and whether
     * the handler emits refresh-finished.
     */
    private boolean isRefresh = true;

    /**
     * 表示是否显示了本地数据
     */
    private boolean hasLocalData = false;
    /**
     * The last page shown from local cache. If a later network request fails, its mTotalPage
     * restores totalPage so paging can continue from cached data.
     */
    private ListPageModel cachedListPage = null;
    /**
     * 使用缓存数据的标识
     */
    private AtomicBoolean usingLocalData = new AtomicBoolean(false);
    /**
     * When this is null, requestListAds still builds its parameter map but sends no ad request.
     */
    BuyListAdsDispatcher adsDispatcher;


    /**
     * Holds the cars from the last recommendation response. It is replaced on success and cleared
     * on a failed or empty recommendation and on every refresh request. containsCar, getCarModels
     * and observeEmptyState all read this same list.
     */
    private final List<CarModel> carModels = new ArrayList<>();

    private String cityId;
    /**
     * Held by reference, so resetFilters clearing it also clears the caller's map. resetFilters
     * dereferences it without a null check, so setFilterParams must come first.
     */
    private HashMap<String, NValue> filterParams;

    /**
     * Written by RepositoryGetCarList and read by the forever observer registered in
     * observeRemoteData, which routes each value to handleCarListResource.
     */
    private MutableLiveData<Resource<Model<ListPageModel>>> carListLiveData = new MutableLiveData<>();

    private MutableLiveData<Resource<Model<ListTopModel>>> listTopLiveData = new MutableLiveData<>();

    /**
     * Set from the search-track model of the last successful page. It is echoed back as qpres in
     * later car-list, ad and recommendation requests.
     */
    public String mQpres;

    private String recallScene;

    /**
     * 0 after a filter change (setFilterParams, resetFilters), 1 for refreshList and 2 for
     * loadMore. Only 0 makes onListPageLoaded publish a CarCountModel.
     */
    private int refreshType;

    /**
     * Copied from the last page. When true, reaching the end of the pages requests recommendations
     * instead of only signalling the list state.
     */
    private boolean needRecommendCar;
    /**
     * 点刷车加载更多时使用的参数
     */
    private String extraContext;

    private int belowListSize;

    private int aboveListSize;

    private final List<Long> recommendCarIds = new ArrayList<>();

    /**
     * Sent as list_source in both car-list and recommendation requests, even when null.
     */
    private String listSource;
    /**
     * 界面是否加载完
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> sortNameLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> filterChangedLiveData = new MutableLiveData<>();

    /**
     * 刷新完毕
     */
    private final MutableLiveData<Boolean> refreshFinishedLiveData = new MutableLiveData<>();
    /**
     * 有无更多
     */
    private final MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();
    private final MutableLiveData<CarCountModel> carCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<ListTopModel> listTopModelLiveData = new MutableLiveData<>();
    /**
     * 加载是否完成
     */
    private final MutableLiveData<Boolean> loadCompleteLiveData = new MutableLiveData<>();
    private final MutableLiveData<ListPageModel> listPageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> canLoadMoreLiveData = new MutableLiveData<>();
    /**
     * Receives the incident id current at the moment a request is built, before a refresh
     * generates a new one.
     */
    private final MutableLiveData<String> incidentIdLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ClickDrivenRecommendModel>>> recommendLiveData = new MutableLiveData<>();
    /**
     * 点刷车
     */
    private RecommendTabViewModel recommendTabViewModel;

    /**
     * resetAndRequest sets this to -2, and every page model built here copies it into
     * mLocalCarSize.
     */
    private int localCarSize;
    private String recommendId;
    private Fragment fragment;

    public BuyCarListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns null, so this view model supplies no injector of its own.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * 重置筛选项
     */
    public void resetFilters(boolean keepSearch) {
        // Keeps only a few entries: the sort order and city filter when they carry a non-empty
        // name, the keyword when keepSearch is true, and the tag types the market option service
        // accepts. Everything else is dropped. Example: {order:named, brand:x, key_word:k} with
        // keepSearch false becomes {order}. If order has no name, the sort label falls back to
        // OptionService's sort name.
        NValue order = filterParams.get("order");
        NValue cityFilter = filterParams.get("city_filter");
        NValue tag = filterParams.get("tag_types");
        NValue keyword = filterParams.get("key_word");
        filterParams.clear();

        if (order != null && !TextUtils.isEmpty(order.name)) {
            filterParams.put("order", order);
            setSortName(order.name);
        } else {
            setSortName(OptionService.getInstance().getSortName());
        }
        if (cityFilter != null && !TextUtils.isEmpty(cityFilter.name)) {
            filterParams.put("city_filter", cityFilter);
        }
        if (keyword != null && keepSearch) {
            filterParams.put("key_word", keyword);
        }
        // Only a non-null result from the option service is kept. It is also put into the selected
        // options, but only when no tag_types entry exists there yet, so an existing selection is
        // left untouched.
        NValue tags = getMarketOptionService().filterValidValues(tag);
        if (tags != null) {
            filterParams.put("tag_types", tags);
            NValue tagsOption = getOptions().getSelectedOptions().get("tag_types");
            if (tagsOption == null) {
                getOptions().getSelectedOptions().put("tag_types", tags);
            }
        }

        // Observers hear about the filter change before the request is sent. refreshType 0 makes
        // the response publish a car count, and passing false means these reset filters are not
        // saved as recommendation parameters.
        filterChangedLiveData.setValue(true);
        refreshType = 0;
        isFilterDirty = false;
        resetAndRequest(false);
    }


    public void setAdsDispatcher(BuyListAdsDispatcher dispatcher) {
        adsDispatcher = dispatcher;
    }

    public void setFilterDirty(boolean dirty) {
        isFilterDirty = dirty;
    }

    private ListMarketOptionService getMarketOptionService() {
        return ListMarketOptionService.getInstanceFor(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    private Options getOptions() {
        return Options.getInstance(cityId);
    }

    /**
     * A filter change starts a new list at page 1. When caching is enabled and no network is
     * available, a cached page is shown first through loadCachedData. The network request still
     * follows, with recordStatistic true so its parameters may be saved.
     */
    public void setFilterParams(HashMap<String, NValue> filterParams) {
        this.filterParams = filterParams;
        collectFilterParams();
        refreshType = 0;
        if (CacheDataSingleton.getInstance().isCacheEnabled() && !NetworkUtil.isNetworkAvailable()) {
            loadCachedData();
        }
        resetAndRequest(true);
    }

    private void collectFilterParams() {
        Map<String, String> allOptions = new HashMap<>();
        if (filterParams == null || filterParams.isEmpty()) {
            return;
        }
        for (Map.Entry<String, NValue> entry : filterParams.entrySet()) {
            String key = entry.getKey();
            NValue nValue = entry.getValue();
            if (nValue == null) {
                continue;
            }
            allOptions.put(key, nValue.value);
        }
    }

    /**
     * Empty names are ignored, so observers keep the previous sort label.
     */
    public void setSortName(String name) {
        if (!TextUtils.isEmpty(name)) {
            sortNameLiveData.setValue(name);
        }
    }

    public void observeSortName(LifecycleOwner owner, BaseObserver observer) {
        sortNameLiveData.observe(owner, observer);
    }

    public void observeLoading(LifecycleOwner owner, BaseObserver observer) {
        loadingLiveData.observe(owner, observer);
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // refreshType 1 suppresses the car-count update. The current city is saved only when
        // OptionService reports no selected options.
        refreshType = 1;
        resetAndRequest(false);
        if (!isSearchCarType()) {//搜索出好车不保存城市
            saveCurrentCity();
        }
    }

    public void observeCarCount(LifecycleOwner owner, BaseObserver<CarCountModel> observer) {
        carCountLiveData.observe(owner, observer);
    }

    public void observeHasMore(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        hasMoreLiveData.observe(owner, observer);
    }

    public void observeListTop(LifecycleOwner owner, BaseObserver<ListTopModel> observer) {
        listTopModelLiveData.observe(owner, observer);
    }

    public void observeListPage(LifecycleOwner owner, BaseObserver<ListPageModel> observer) {
        listPageLiveData.observe(owner, observer);
    }

    public void setRecallScene(String recallScene) {
        this.recallScene = recallScene;
    }

    public void setListSource(String listSource) {
        this.listSource = listSource;
    }

    public void setRecommendTabKey(String key) {
        recommendTabViewModel.updateFooter(key);
    }

    public void observeCanLoadMore(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        canLoadMoreLiveData.observe(owner, observer);
    }

    /**
     * Puts paging back to the first page before any request is built. Both requestListAds and
     * requestCarList read curPage through addPagingParams, so both ask for page 1; ads are
     * requested first.
     */
    private void resetAndRequest(boolean recordStatistic) {
        curPage = 1;
        totalPage = 1;
        isRefresh = true;
        localCarSize = -2;
        requestListAds();
        requestCarList(recordStatistic);
    }

    /**
     * 从网络请求汽车列表数据
     */
    private void requestCarList(boolean recordStatistic) {
        // A filter entry is sent only when its key, value and display name are all non-empty.
        HashMap<String, String> requestParams = new HashMap<>();
        if (filterParams != null && !filterParams.isEmpty()) {
            for (Map.Entry<String, NValue> entry : filterParams.entrySet()) {
                String key = entry.getKey();
                NValue nValue = entry.getValue();
                if (!TextUtils.isEmpty(nValue.value) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(nValue.name)) {
                    requestParams.put(key, nValue.value);
                }

            }
        }

        // Paging and city are added before trackCityEvent, so the tracked map includes page,
        // pageSize and city.
        addPagingParams(requestParams);
        // 统计城市信息
        Common.getService(CityService.class).trackCityEvent(requestParams);

        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(Common.getInstance().getContext());
        // The flag defaults to false when never written.
        boolean firstOpen = sharePreferenceManager.getBooleanWithDefault("first_launch_save_params", false);

        // The parameters are saved only when recordStatistic is true and the flag is false; null
        // values are first replaced with "". Otherwise the flag is written false. Example: the
        // flag is true and setFilterParams runs, so nothing is saved and the flag becomes false;
        // the next setFilterParams saves. The map is handed over before qpres and the fixed keys
        // below are added.
        if (recordStatistic && !firstOpen) {
            for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                String value = entry.getValue();
                if (value == null) {
                    entry.setValue("");
                }
            }
            Bra.getInstance("index_recommend_params_name").putObject("index_recommend_params_key", requestParams);
        } else {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean3("first_launch_save_params", false);
        }
        if (!TextUtils.isEmpty(mQpres)) {
            requestParams.put(SEARCH_QPRES_KEY, mQpres);
        }
        // Observers get the current id first. A refresh then generates a new id, and that new id
        // is the one sent as incident_id.
        incidentIdLiveData.setValue(MtiIncidentIdInstance.getInstance().getIncidentId());
        if (isRefresh) {
            carModels.clear();
            MtiIncidentIdInstance.getInstance().generateIncidentId();
        }
        //列表页实验组信息
        if (!TextUtils.isEmpty(ListCardAbInstance.getInstance().getAbGroup())) {
            requestParams.put("extraObj", ListCardAbInstance.getInstance().getAbGroup());
        }
        String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
        if (!TextUtils.isEmpty(incidentId)) {
            requestParams.put("incident_id", incidentId);
        }
        // "1" only when the fragment is an OnlineNativeBuyFragment whose shouldShowSearchBar
        // returns true for its getVisibility2 value; any other fragment, including null, gives
        // "0".
        requestParams.put("list_visible", fragment instanceof OnlineNativeBuyFragment && ((OnlineNativeBuyFragment) fragment).shouldShowSearchBar((((OnlineNativeBuyFragment) fragment).getVisibility2())) ? "1" : "0");
        requestParams.put("detail_abtest", "1");
        requestParams.put("ec_buy_car_list_ab", "1");
        requestParams.put("mti_param", "c2c.android.12.list");
        requestParams.put("scene_id", "list");
        requestParams.put("list_source", listSource);
        String isSearchCarType = OptionService.getInstance().isRefreshRequired() ? "1" : "0";
        requestParams.put("searchCarType", isSearchCarType);
        // Results arrive asynchronously in carListLiveData, and the same parameter map also drives
        // the top-content request.
        new RepositoryGetCarList().loadCarList(carListLiveData, requestParams);
        requestTopContent(requestParams);
    }

    /**
     * Goes through the main-thread handler, so the placeholder is emitted on the main thread even
     * when this is called from elsewhere.
     */
    public void requestPlaceholder() {
        messageHandler.sendEmptyMessage(MESSAGE_SHOW_PLACEHOLDER);
    }

    /**
     * Adds page from curPage, a fixed pageSize of 20 and the selected city. last_time, clue_id and
     * recallScene are added only when non-empty. A null map is ignored.
     */
    private void addPagingParams(HashMap<String, String> params) {
        if (null != params) {
            params.put("page", curPage + "");
            params.put("pageSize", HOME_PAGE_SIZE + "");
            params.put("city", Common.getService(CityService.class).getSelectedCityId());
            String refreshTime = GlobleConfigService.getInstance().getCurrentTime();
            if (!TextUtils.isEmpty(refreshTime)) {
                params.put("last_time", refreshTime);
            }

            String clueId = GlobleConfigService.getInstance().getLastBrowseCarId();
            if (!TextUtils.isEmpty(clueId)) {
                params.put("clue_id", clueId);
            }

            if (!TextUtils.isEmpty(recallScene)) {
                params.put("recallScene", recallScene);
            }
        }
    }

    /**
     * A next page is requested only when there are several pages and curPage has not passed
     * totalPage. Example: after page 2 of 3, curPage is 3, so page 3 is requested. After page 3 of
     * 3, curPage is 4, so it falls through to recommendations or end-of-list. Returns true only
     * when a next-page request was sent.
     */
    public boolean loadMore(String position) {
        DLog.e(logTag, "Start get more data......");
        if (totalPage > 1 && curPage <= totalPage) {
            isRefresh = false;
            refreshType = 2;
            requestCarList(false);
            Common.getService(IGService.class).setChannel("list_next_page");
            return true;
        }
        if (needRecommendCar) {
            requestRecommendList(false, position);
        } else {
            // Reached when no further page exists and no recommendation is needed. hasMore is
            // false only when the server reported zero pages.
            loadCompleteLiveData.setValue(true);
            hasMoreLiveData.setValue(totalPage != 0);
        }
        return false;
    }

    public boolean isLocalDataShown() {
        return hasLocalData;
    }

    public boolean isSearchCarType() {
        return OptionService.getInstance().hasSelectOptions();
    }


    private static final int MESSAGE_FIRST_PAGE = 1;
    private static final int MESSAGE_SHOW_PLACEHOLDER = 2;

    /**
     * 没有结果提示
     */
    private static final int MESSAGE_REFRESH_NO_RESULT = 5;
    /**
     * Sent as pageSize on every car-list and ad request.
     */
    private static final int HOME_PAGE_SIZE = 20;

    /**
     * Bound to the main looper, so the LiveData setValue calls in the handlers run on the main
     * thread. Any handled message during a refresh also emits refresh-finished. The delayed
     * Runnable posted by init bypasses handleMessage.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_FIRST_PAGE:
                    handleFirstPage(msg);
                    break;
                case MESSAGE_SHOW_PLACEHOLDER:
                    showPlaceholderModel();
                    break;
                case MESSAGE_REFRESH_NO_RESULT:
                    handleRefreshPage(msg);
                    break;
            }
            if (isRefresh) {
                finishRefresh();
            }
        }
    };

    public void observeRefreshFinished(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        refreshFinishedLiveData.observe(owner, observer);
    }

    public void observeIncidentId(LifecycleOwner owner, BaseObserver<String> observer) {
        incidentIdLiveData.observe(owner, observer);
    }

    private void finishRefresh() {
        refreshFinishedLiveData.setValue(true);
    }

    /**
     * Acts only during a refresh. It emits an empty page model with flag 102 and sets loading and
     * has-more to false, so a failed load-more leaves the current list untouched.
     */
    private void showPlaceholderModel() {
        if (isRefresh) {
            loadingLiveData.setValue(false);
            hasMoreLiveData.setValue(false);
            ListCarCardModel cardModel = new ListPageModel();
            cardModel.mIsRefresh = isRefresh;
            cardModel.mFlag = 102;
            cardModel.mLocalCarSize = localCarSize;
            ((MutableLiveData) listPageLiveData).setValue(cardModel);
        }
    }

    /**
     * A page with cars gets flag -1. The page is published before loading becomes true.
     */
    private void handleFirstPage(Message msg) {
        ListPageModel data = buildListPageModel((ListPageModel) msg.obj, -1);
        listPageLiveData.setValue(data);
        loadingLiveData.setValue(true);
    }

    /**
     * An empty result gets flag 101, and loading is set true before the page is published.
     */
    private void handleRefreshPage(Message msg) {
        loadingLiveData.setValue(true);
        ListPageModel data = buildListPageModel((ListPageModel) msg.obj, 101);
        listPageLiveData.setValue(data);
    }

    /**
     * Cars are copied only when the source page has at least one. The same list is reused, cast to
     * ArrayList, and each car is stamped with the current filter options as a string. Config,
     * label, subscribe, suggestion, discount and ad fields are copied whenever the source is
     * non-null, so an empty result with flag 101 still carries them.
     */
    private ListPageModel buildListPageModel(ListPageModel origin, int flag) {
        ListPageModel target = new ListPageModel();
        if (origin != null && origin.mListPage.size() > 0) {
            target.mCarModels = (ArrayList<CarModel>) origin.mListPage;
            for (CarModel model : target.mCarModels) {
                model.userFilterInfo = getOptions().toMapString();
            }
            // 灌搜索相关字段
            target.mSearchTrack = buildSearchTrackMap(origin.mSearchTrackModel);
            target.mRecommendId = origin.recommendId;
            // 总数
            target.mTotal = origin.mTotal;
        }
        target.mIsRefresh = isRefresh;
        target.mFlag = flag;
        target.mLocalCarSize = localCarSize;
        if (origin != null) {
            target.listConFigInfo = origin.listConFigInfo;
            target.recommendLabelTop = origin.recommendLabelTop;
            target.subscribeCard = origin.subscribeCard;
            target.suggestFilterItemModels = origin.suggestFilterItemModels;
            target.discountMode = origin.discountMode;
            target.adModel = origin.adModel;
        }
        return target;
    }

    /**
     * Status -1 is a failure and 2 a success; other statuses are ignored.
     */
    private void handleCarListResource(Resource<Model<ListPageModel>> resource) {
        switch (resource.status) {
            case -1:
                if (DLog.DEBUG) {
                    DLog.debug(logTag, "The local data result : " + usingLocalData.get() + " , mCurPage : " + curPage + ", mTotalPage : " + totalPage);
                }
                // With no local data shown, a failure turns into the placeholder. With cached data
                // on screen, totalPage is restored from the cached page, but only while curPage is
                // within 1..totalPage.
                if (!usingLocalData.get()) {
                    requestPlaceholder();
                } else if (curPage >= 1 && curPage <= totalPage && cachedListPage != null) {
                    totalPage = cachedListPage.mTotalPage;
                }
                loadCompleteLiveData.setValue(true);
                break;
            case 2:
                // A success without data returns early, so loadComplete is not emitted for it.
                if (resource.model == null || resource.model.data == null) {
                    return;
                }
                ListPageModel listPageModel = resource.model.data;
                if (listPageModel != null) {
                    ListPageModel.SearchEventTrackModel trackModel = listPageModel.mSearchTrackModel;
                    if (trackModel != null) {
                        mQpres = trackModel.mQpres;
                    }
                }
                if (listPageModel != null) {
                    needRecommendCar = listPageModel.needRecommendCar;
                    extraContext = listPageModel.extraContext;
                    ListCardAbInstance.getInstance().setAbConfig(listPageModel.styleAb, listPageModel.extraObj);
                }

                // The recommendation context replaces the stored car ids and the below/above sizes
                // instead of adding to them.
                if (listPageModel != null && listPageModel.mRecommendContextData != null) {
                    recommendCarIds.clear();
                    recommendCarIds.addAll(listPageModel.mRecommendContextData.belowCarIds);
                    belowListSize = listPageModel.mRecommendContextData.belowListSize;
                    aboveListSize = listPageModel.mRecommendContextData.aboveListSize;
                }
                recommendId = listPageModel.recommendId;
                onListPageLoaded(listPageModel);

                // Only first pages are persisted, under the same key loadCachedData reads back.
                if (listPageModel.mPage == 1 && CacheDataSingleton.getInstance().isCacheEnabled()) {
                    CacheDataSingleton.getInstance().asyncStoreDataToLocal(
                            getApplication(),
                            listPageModel,
                            "clientc_post_getcarlist",
                            null);
                }
                if (DLog.DEBUG) {
                    DLog.debug(logTag, "Start getListPageDataSuccess from server, the page : " + listPageModel.mPage + ", mCurPage : " + curPage + ", mTotalPage : " + totalPage);
                }

                // updateLoadState sees the page number the server reported, before the increment
                // below. Example: page 1 of 3 gives canLoadMore true and hasMore false, then
                // curPage becomes 2.
                updateLoadState();
                if (totalPage > 1 && curPage <= totalPage) {
                    curPage++;
                }
                // Network data now replaces any cached page on screen.
                hasLocalData = false;

                break;
        }
    }

    /**
     * Shared by the network success path and both cache paths. It takes curPage and totalPage from
     * the page itself. A page with cars posts MESSAGE_FIRST_PAGE; an empty or missing list posts
     * the no-result message. The car count is published only for filter-change loads (refreshType
     * 0).
     */
    public void onListPageLoaded(ListPageModel listPageModel) {
        if (listPageModel != null) {
            List<CarModel> carModels = listPageModel.mListPage;
            curPage = listPageModel.mPage;
            totalPage = listPageModel.mTotalPage;
            if (carModels != null && carModels.size() > 0) {
                Message message = Message.obtain();
                message.what = MESSAGE_FIRST_PAGE;
                message.obj = listPageModel;
                messageHandler.sendMessage(message);
            } else {
                if (totalPage == 0 || carModels == null || carModels.size() == 0) {
                    Message message = Message.obtain();
                    message.what = MESSAGE_REFRESH_NO_RESULT;
                    message.obj = listPageModel;
                    messageHandler.sendMessage(message);
                } else {
                    messageHandler.sendEmptyMessage(MESSAGE_SHOW_PLACEHOLDER);
                }
            }
        }

        if (refreshType == 0) {
            CarCountModel carCountModel = new CarCountModel();
            carCountModel.mRefreshType = refreshType;
            carCountModel.mTotal = listPageModel.mTotal;
            carCountModel.mTotalDes = listPageModel.mTotalDesc;
            carCountLiveData.setValue(carCountModel);
        }

    }

    /**
     * On success the server's top model is published and a present brand block is marked
     * non-empty. Error code -20004 instead publishes a synthetic model with an empty brand block
     * and no self-brand model.
     */
    private void handleListTopResource(Resource<Model<ListTopModel>> resource) {
        if (resource.status == 2 && resource.model != null && resource.model.data != null) {
            ListTopModel listTopModel = resource.model.data;
            ListTopBrandModel topModel = listTopModel.topBrandModel;
            if (topModel == null) {
                ListTopBrandModel model = new ListTopBrandModel();
                model.isEmpty = true;
            } else {
                topModel.isEmpty = false;
            }
            listTopModelLiveData.setValue(listTopModel);
        }
        if (resource.code == -20004) {
            ListTopModel listTopModel = new ListTopModel();
            ListTopBrandModel model = new ListTopBrandModel();
            model.isEmpty = true;
            listTopModel.topBrandModel = model;
            listTopModel.selfBrandMindModel = null;
            listTopModelLiveData.setValue(listTopModel);
        }
    }

    /**
     * loadComplete is always emitted. While pages remain, hasMore is false and canLoadMore true.
     * On the last page either recommendations are requested automatically, when needRecommendCar
     * is set, or hasMore and canLoadMore are both set true.
     */
    private void updateLoadState() {
        loadCompleteLiveData.setValue(true);
        if (curPage < totalPage) {
            hasMoreLiveData.setValue(false);
            canLoadMoreLiveData.setValue(true);
        } else {
            if (needRecommendCar) {
                requestRecommendList(true, "");
            } else {
                hasMoreLiveData.setValue(true);
                canLoadMoreLiveData.setValue(true);
            }
        }
    }

    /**
     * Builds a request like requestCarList but without paging. Every filter entry is copied
     * unchecked, and extraContext from the last page is added. isAuto is true only when
     * updateLoadState triggers it; loadMore and requestRecommendTab pass false with the caller's
     * position in to.
     */
    private void requestRecommendList(boolean isAuto, String to) {
        HashMap<String, String> requestParams = new HashMap<>();
        if (filterParams != null && !filterParams.isEmpty()) {
            for (Map.Entry<String, NValue> entry : filterParams.entrySet()) {
                String key = entry.getKey();
                NValue nValue = entry.getValue();
                requestParams.put(key, nValue.value);
            }
        }
        requestParams.put("city", Common.getService(CityService.class).getSelectedCityId());

        String refreshTime = GlobleConfigService.getInstance().getCurrentTime();
        if (!TextUtils.isEmpty(refreshTime)) {
            requestParams.put("last_time", refreshTime);
        }

        String clueId = GlobleConfigService.getInstance().getLastBrowseCarId();
        if (!TextUtils.isEmpty(clueId)) {
            requestParams.put("clue_id", clueId);
        }

        // 统计城市信息
        Common.getService(CityService.class).trackCityEvent(requestParams);

        incidentIdLiveData.setValue(MtiIncidentIdInstance.getInstance().getIncidentId());
        if (isRefresh) {
            MtiIncidentIdInstance.getInstance().generateIncidentId();
        }
        //列表页实验组信息
        if (!TextUtils.isEmpty(ListCardAbInstance.getInstance().getAbGroup())) {
            requestParams.put("extraObj", ListCardAbInstance.getInstance().getAbGroup());
        }
        String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
        if (!TextUtils.isEmpty(incidentId)) {
            requestParams.put("incident_id", incidentId);
        }
        requestParams.put("list_visible", fragment instanceof OnlineNativeBuyFragment && ((OnlineNativeBuyFragment) fragment).shouldShowSearchBar((((OnlineNativeBuyFragment) fragment).getVisibility2())) ? "1" : "0");
        requestParams.put("detail_abtest", "1");
        requestParams.put("ec_buy_car_list_ab", "1");
        requestParams.put("mti_param", "c2c.android.12.list");
        requestParams.put("scene_id", "list");
        if (!TextUtils.isEmpty(extraContext)) {
            requestParams.put("extraContext", extraContext);
        }

        requestParams.put("list_source", listSource);
        String isResult = OptionService.getInstance().isRefreshRequired() ? "1" : "0";
        requestParams.put("searchCarType", isResult);
        recommendTabViewModel.requestTabData(requestParams, isAuto, to, mQpres, recallScene);
    }


    /**
     * Only a successful response with a non-empty list fills carModels. Every other outcome,
     * including missing data or a non-success status, leaves it empty.
     */
    private void handleRecommendResource(Resource<Model<ClickDrivenRecommendModel>> resource) {
        switch (resource.status) {
            case 2:
                if (resource.model == null || resource.model.data == null) {
                    carModels.clear();
                    return;
                }
                ClickDrivenRecommendModel clickDrivenRecommendModel = resource.model.data;
                List<CarModel> origin = clickDrivenRecommendModel.mListPage;
                if (origin == null || EmptyUtil.isEmpty(origin)) {
                    carModels.clear();
                    return;
                }
                carModels.clear();
                carModels.addAll(origin);
                break;
            default:
                carModels.clear();
                break;
        }
    }

    /**
     * Returns the live list, so later responses and clears are visible through it.
     */
    List<CarModel> getCarModels() {
        return carModels;
    }

    /**
     * Holds up to three search keys, skipping empty values. A null model gives an empty map.
     */
    private Map buildSearchTrackMap(ListPageModel.SearchEventTrackModel originModel) {
        Map<String, String> map = new HashMap<>(3);
        if (null != originModel) {
            if (!TextUtils.isEmpty(originModel.mQpres)) {
                map.put(SEARCH_QPRES_KEY, originModel.mQpres);
            }
            if (!TextUtils.isEmpty(originModel.mCpres)) {
                map.put(SEARCH_CPRES_KEY, originModel.mCpres);
            }
            if (!TextUtils.isEmpty(originModel.mExpids)) {
                map.put(SEARCH_EXPIDS_KEY, originModel.mExpids);
            }
        }
        return map;
    }

    /**
     * Must run before any recommendation call, since it creates recommendTabViewModel. Observers
     * start 500 ms later; LiveData hands a new observer its latest value, so a response that
     * arrives earlier is still handled, but only the most recent one.
     */
    public void init(Fragment fragment, View root) {
        this.fragment = fragment;
        recommendTabViewModel = new RecommendTabViewModel(Common.getInstance().getApplication());
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                observeRemoteData();
            }
        }, 500);
    }

    public void observeRecommendLoaded(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        recommendTabViewModel.observeFooter(owner, observer);
    }

    public void observeRecommendTab(LifecycleOwner owner, BaseObserver<RecommendTabModel> observer) {
        recommendTabViewModel.observeTabData(owner, observer);
    }

    /**
     * The three repository LiveData objects are observed forever, independent of any lifecycle.
     * Only the recommendation tab's loading signal is bound to the fragment's lifecycle, and it
     * feeds loadComplete.
     */
    private void observeRemoteData() {
        recommendLiveData.observeForever(resource -> {
            handleRecommendResource(resource);
        });
        carListLiveData.observeForever(resource -> {
            handleCarListResource(resource);
        });
        listTopLiveData.observeForever(resource -> {
            handleListTopResource(resource);
        });
        recommendTabViewModel.observeLoading(fragment, new BaseObserver<Boolean>() {
            @Override
            protected void onChangedImpl(@NonNull Boolean aBoolean) {
                loadCompleteLiveData.setValue(aBoolean);
            }
        });
    }

    /**
     * Throws if init has not run, since recommendTabViewModel is created there.
     */
    public boolean hasRecommendTab() {
        return recommendTabViewModel.isLoadMore();
    }

    public void requestRecommendTab(String to) {
        requestRecommendList(false, to);
    }

    /**
     * 更新请求出来的城市
     */
    public void saveCurrentCity() {
        // Reloads the options for the city currently selected in CityService.
        OptionService.getInstance().loadFromCache(Common.getService(CityService.class).getSelectedCityId());
    }

    public void observeFilterChanged(LifecycleOwner owner, BaseObserver observer) {
        filterChangedLiveData.observe(owner, observer);
    }

    public void requestTopContent(HashMap<String, String> params) {
        new RepositoryListTopContent().loadListTop(listTopLiveData, params);
    }

    /**
     * The memory cache is tried first and handled synchronously. Otherwise storage is read
     * asynchronously, and the result is moved to the main thread with ThreadManager.runOnUi before
     * onListPageLoaded. Either way the page is written back to memory, and usingLocalData tells a
     * later network failure that cached data is on screen.
     */
    public void loadCachedData() {
        final ListPageModel memoryListPage = MemoryCacheData.getListPageModel();
        if (memoryListPage != null) {
            LogHelper.e("BuyCarListCacheData", "Show buyCarViews using local cache data.");
            usingLocalData.set(true);
            cachedListPage = memoryListPage;
            hasLocalData = true;
            onListPageLoaded(memoryListPage);
            MemoryCacheData.setListPageModel(memoryListPage);
        } else {
            CacheDataSingleton.getInstance().asyncLoadLocalData(
                    getApplication(),
                    "clientc_post_getcarlist",
                    new OnLoadDataListener() {
                        @Override
                        public void onLoadData(boolean success, Object result, Object... params) {
                            // Only a ListPageModel result is used; any other result, including a
                            // failed load, leaves the screen as it is.
                            if (result instanceof ListPageModel) {
                                final ListPageModel listPageModel = (ListPageModel) result;
                                usingLocalData.set(listPageModel != null);
                                ThreadManager.runOnUi(() -> onLocalPageLoaded(listPageModel));
                            }
                        }

                        private void onLocalPageLoaded(final ListPageModel listPageModel) {
                            LogHelper.e("BuyCarListCacheData", "Start getListPageDataSuccess from local data.");
                            cachedListPage = listPageModel;
                            hasLocalData = true;
                            onListPageLoaded(listPageModel);
                            MemoryCacheData.setListPageModel(listPageModel);
                        }
                    });
        }
    }

    public void clearCarModels() {
        carModels.clear();
    }

    /**
     * An empty or null id never matches; null entries in the list are skipped.
     */
    public boolean containsCar(String clueId) {
        if (TextUtils.isEmpty(clueId)) {
            return false;
        }
        for (CarModel carModel : carModels) {
            if (carModel != null && clueId.equals(carModel.clueId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Emits after each load whether the list holds no cars.
     */
    public void observeEmptyState(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        // Each call creates a new mapped LiveData. The loadComplete value is ignored, and every
        // emission, true or false, reports whether the recommendation list is empty at that
        // moment.
        Transformations.map(loadCompleteLiveData, complete -> carModels.isEmpty()).observe(owner, observer);
    }

    public boolean isLoading() {
        // A loading value that was never set counts as not loading.
        return Boolean.TRUE.equals(loadingLiveData.getValue());
    }

    public boolean isFinished() {
        // True on a fresh instance (1 of 1), and also once curPage has been incremented past the
        // last page, for example 4 of 3.
        return curPage >= totalPage;
    }

    public void observeLoadComplete(LifecycleOwner owner, BaseObserver observer) {
        loadCompleteLiveData.observe(owner, observer);
    }

    /**
     * Every filter value is copied. minor is also sent as brand_url and tag as tag_url, and
     * city_id is added besides the paging city. The dispatcher gets a copy without ad_pos, and its
     * result goes into the dispatcher's preload LiveData.
     */
    public void requestListAds() {
        HashMap<String, String> requestParams = new HashMap<>();
        if (!TextUtils.isEmpty(mQpres)) {
            requestParams.put("qpres", mQpres);
        }
        requestParams.put("list_search_recommend", "1");
        String isSearchCarType = OptionService.getInstance().isRefreshRequired() ? "1" : "0";
        requestParams.put("searchCarType", isSearchCarType);
        if (filterParams != null && !filterParams.isEmpty()) {
            for (Map.Entry<String, NValue> entry : filterParams.entrySet()) {
                String key = entry.getKey();
                NValue nValue = entry.getValue();
                if ("minor".equals(key)) {
                    requestParams.put("brand_url", nValue.value);
                    requestParams.put(key, nValue.value);
                } else if ("tag".equals(key)) {
                    requestParams.put("tag_url", nValue.value);
                    requestParams.put(key, nValue.value);
                } else {
                    requestParams.put(key, nValue.value);
                }
            }
        }
        requestParams.put("city_id", Common.getService(CityService.class).getSelectedCityId());
        addPagingParams(requestParams);

        if (null != adsDispatcher) {
            HashMap<String, String> adParams = new HashMap<>();
            adParams.putAll(requestParams);
            adParams.remove("ad_pos");
            new RepositoryGetListAdDesc().loadListAdDesc(adsDispatcher.getPreloadLiveData(), adParams);
        }
    }

}
