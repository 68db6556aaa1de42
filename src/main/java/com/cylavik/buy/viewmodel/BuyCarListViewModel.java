/*
 * Drives a paged used-car list screen. It builds request parameters from the filter map, the
 * selected city, location and marketing tags, then asks the repository to load a page into
 * listLiveData. Server results (status 2 in handleListResult) and cached pages from inject both
 * pass through handleListPage, which updates the page counters and posts a message to a
 * main-thread Handler. The Handler turns that message into a CarAdapterListModel for a normal
 * list, a recommendations-only list or an error page. currentPage, totalPage and isFirstPage are
 * shared by every path: reloadList resets them to 1, 1 and true, and loadMore continues only while
 * currentPage has not passed totalPage. init must run before any load, because it creates the
 * repository and starts observing listLiveData.
 */
package com.cylavik.buy.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.cache.CacheDataSingleton;
import com.oblalor.android.data.cache.memory.MemoryCacheData;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.data.interf.OnLoadDataListener;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.service.eventbus.CommonEvent;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.statistic.track.list_page.CarListShowTrack;
import com.oblalor.android.statistic.track.list_page.RefreshMoreTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.buy.BuyListAdsDispatcher;
import com.cylavik.buy.model.BuyCarPageListRepository;
import com.cylavik.buy.model.CarAdapterListModel;
import com.cylavik.buy.model.CarCountModel;
import com.cylavik.buy.model.NewBuyCarListBannerAdRepository;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BuyCarListViewModel extends BaseViewModel {
    private static final String TAG = BuyCarListViewModel.class.getSimpleName();
    /**
     * Search tracking token from the last server page; loadListData sends it back as qpres
     * whenever it is non-empty.
     */
    public String qpres;
    /**
     * Page number sent as the page parameter. After a server page it points at the next page to
     * request, so getPreviousPage and trackListShow step back one to reach the page actually
     * shown.
     */
    private int currentPage;
    /**
     * Page count from the last page received. A value of 0 means the server reported no pages,
     * which turns load more off in updateLoadState and loadMore.
     */
    private int totalPage;
    /**
     * Passed to the show track through setFromPush on each load; resetFilters sets it back to
     * false.
     */
    private boolean cityFilterApplied;
    private String cityId;
    /**
     * Page that inject read from the memory or disk cache; a failed load uses it to restore
     * totalPage.
     */
    private ListPageModel cachedListPage;
    /**
     * True from reloadList until loadMore. It sets the refresh flag, limits the error page and the
     * middle banner to first loads, and makes the Handler scroll to the top.
     */
    private boolean isFirstPage;
    private boolean isSearchMode;
    /**
     * Maps a filter key to its NValue: value goes to the server and name goes to tracking.
     * setFilterParams stores the caller's map itself, so resetFilters clears that same map, and it
     * must be non-null before resetFilters runs.
     */
    private HashMap<String, NValue> filterParams;
    private BuyCarPageListRepository listRepository;
    private Fragment fragment;
    private CarListShowTrack showTrack;
    /**
     * 0 means a new or reset filter, 1 a pull refresh and 2 load more. handleListPage publishes
     * the car count only for 0.
     */
    private int loadType;
    private boolean shouldTrack;
    private FilterBarObservableModel filterBarModel;
    /**
     * True while the screen shows cached data; set back to false once a server page has been
     * handled.
     */
    private boolean isLocalData;
    /**
     * Whether inject found a cached page. On a failed load it decides between the empty state and
     * keeping the cached list.
     */
    private AtomicBoolean cacheHit;
    private boolean hasListData;
    /**
     * The repository writes each load result here, and handleListResult receives it through the
     * observer that init starts.
     */
    private MutableLiveData<Resource<Model<ListPageModel>>> listLiveData;
    private final MutableLiveData<Boolean> listVisibleData;
    private final MutableLiveData<String> searchTextData;
    private final MutableLiveData<Boolean> filterResetData;
    private final MutableLiveData<Boolean> scrollToTopData;
    private final MutableLiveData<Boolean> loadMoreEnabledData;
    private final MutableLiveData<CarCountModel> carCountData;
    private final MutableLiveData<Boolean> loadingData;
    private final MutableLiveData<Boolean> loadCompleteData;
    private final MutableLiveData<CarAdapterListModel> carListData;
    /**
     * Set to -2 by reloadList and copied into the count field of every adapter model built
     * afterwards.
     */
    private int statusCode;
    /**
     * Runs on the main looper and handles message 1 (list), 2 (error) and 5 (empty list with
     * optional recommendations).
     */
    private Handler uiHandler;
    BuyListAdsDispatcher adsDispatcher;

    /**
     * Reads the selected city and creates a fresh repository, so every later load uses this city
     * id and repository.
     */
    public void init(Fragment fragment, View view) {
        this.fragment = fragment;
        this.cityId = CityInfoHelper.getInstance().getSelectCityId();
        this.listRepository = new BuyCarPageListRepository();
        // Observation starts 500 ms later on the main thread. LiveData still delivers its latest
        // value when the observer attaches, so a result posted earlier is not lost.
        this.uiHandler.postDelayed(new Runnable() {
            public void run() {
                BuyCarListViewModel.this.observeListResult();
            }
        }, 500L);
    }

    public void observeCarList(LifecycleOwner owner, BaseObserver<CarAdapterListModel> observer) {
        this.carListData.observe(owner, observer);
    }

    public void observeLoadComplete(LifecycleOwner owner, BaseObserver observer) {
        this.loadCompleteData.observe(owner, observer);
    }

    public void observeCarCount(LifecycleOwner owner, BaseObserver<CarCountModel> observer) {
        this.carCountData.observe(owner, observer);
    }

    public void observeScrollToTop(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        this.scrollToTopData.observe(owner, observer);
    }

    /**
     * Emits false while currentPage is below totalPage, and otherwise whether totalPage is
     * nonzero. reloadList and the error and recommendation states emit false.
     */
    public void observeLoadMoreEnabled(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        this.loadMoreEnabledData.observe(owner, observer);
    }

    /**
     * Receives true when a list or recommendations are shown, and false for the first-page error
     * state.
     */
    public void observeListVisible(LifecycleOwner owner, BaseObserver observer) {
        this.listVisibleData.observe(owner, observer);
    }

    public void observeFilterReset(LifecycleOwner owner, BaseObserver observer) {
        this.filterResetData.observe(owner, observer);
    }

    public void observeSearchText(LifecycleOwner owner, BaseObserver observer) {
        this.searchTextData.observe(owner, observer);
    }

    private void observeListResult() {
        this.listLiveData.observeForever(resource -> BuyCarListViewModel.this.handleListResult(resource));
    }

    /**
     * Status -1 is handled as a failed load and 2 as data arriving; any other status is ignored
     * here.
     */
    private void handleListResult(Resource<Model<ListPageModel>> resource) {
        switch (resource.status) {
            case -1:
                if (DLog.isDebug) {
                    DLog.debug(BuyCarListViewModel.TAG, "The local data result : " + this.cacheHit.get() + " , mCurPage : " + this.currentPage + ", mTotalPage : " + this.totalPage);
                }

                // With no cached data a failure goes to the error path. With cached data, and only
                // when currentPage lies within 1..totalPage, it marks loading complete and
                // restores totalPage and hasListData from the cached page.
                if (!this.cacheHit.get()) {
                    this.showNoData();
                } else if (this.currentPage >= 1 && this.currentPage <= this.totalPage) {
                    this.loadCompleteData.setValue(true);
                    if (this.cachedListPage != null) {
                        this.totalPage = this.cachedListPage.mTotalPage;
                        if (!EmptyUtil.isEmpty(this.cachedListPage.mListPage)) {
                            DLog.log(BuyCarListViewModel.TAG, "mIsLoadSuccess");
                            this.hasListData = true;
                        }
                    }
                }
                break;
            case 0:
            case 1:
            default:
                break;
            case 2:
                if (resource.data != null && ((Model) resource.data).data != null) {
                    ListPageModel listPage = (ListPageModel) ((Model) resource.data).data;
                    if (listPage != null && listPage.mSearchTrackModel != null) {
                        this.qpres = listPage.mSearchTrackModel.mQpres;
                    }

                    this.handleListPage(listPage);
                    // Only first pages go to the disk cache, under the same key inject reads, and
                    // only while isAbTestEnabled returns true.
                    if (listPage.mPage == 1 && CacheDataSingleton.getInstance().isAbTestEnabled()) {
                        CacheDataSingleton.getInstance().asyncStoreData(this.getApplication(), listPage, "clientc_post_getcarlist", null);
                    }

                    if (DLog.isDebug) {
                        DLog.debug(BuyCarListViewModel.TAG, "Start getListPageDataSuccess from server, the page : " + listPage.mPage + ", mCurPage : " + this.currentPage + ", mTotalPage : " + this.totalPage);
                    }

                    // The counter becomes the next page to request, moving past the total after the
                    // last page. For example, page 3 of 5 moves it to 4, while page 5 of 5 moves it to 6.
                    if (this.totalPage > 1 && this.currentPage <= this.totalPage) {
                        ++this.currentPage;
                    }

                    // From here on the screen holds server data, not cache.
                    this.isLocalData = false;
                }
        }

    }

    /**
     * Shows cached data: the in-memory page first, otherwise the page stored on disk, handled on
     * the UI thread. Either way the page goes through handleListPage like a server page and is
     * written back to the memory cache.
     */
    public void inject() {
        ListPageModel listPage = MemoryCacheData.getListPage();
        if (listPage != null) {
            LogHelper.info("BuyCarListCacheData", "Show buyCarViews using local cache data.");
            this.cacheHit.set(listPage != null);
            this.cachedListPage = listPage;
            this.isLocalData = true;
            this.handleListPage(listPage);
            MemoryCacheData.setListPage(listPage);
        } else {
            CacheDataSingleton.getInstance().asyncLoadLocalData(this.getApplication(), "clientc_post_getcarlist", new OnLoadDataListener() {
                public void onResult(boolean success, Object result, Object... extras) {
                    // A result that is not a ListPageModel, including null, leaves the screen and
                    // cacheHit unchanged.
                    if (result instanceof ListPageModel) {
                        final ListPageModel localPage = (ListPageModel) result;
                        BuyCarListViewModel.this.cacheHit.set(localPage != null);
                        ThreadManager.runOnUiThread(new Runnable() {
                            public void run() {
                                LogHelper.info("BuyCarListCacheData", "Start getListPageDataSuccess from local data.");
                                BuyCarListViewModel.this.cachedListPage = localPage;
                                BuyCarListViewModel.this.isLocalData = true;
                                BuyCarListViewModel.this.handleListPage(localPage);
                                MemoryCacheData.setListPage(localPage);
                            }
                        });
                    }

                }
            });
        }
    }

    public void setShouldTrack(boolean shouldTrack) {
        this.shouldTrack = shouldTrack;
    }

    private void scrollToTop() {
        this.scrollToTopData.setValue(true);
    }

    /**
     * Keeps only the order and city_filter entries and publishes the kept sort name, or the
     * default one, as search text. It then signals the reset and reloads page 1 as a new-filter
     * load. Example: {order, brand, city_filter} becomes {order, city_filter}.
     */
    public void resetFilters() {
        // Clears the saved nearby and district choice so the reload does not keep it.
        CityInfoHelper.getInstance().saveNearAndDistrict((LocationBasedService.CityDistrictAndNearModel) null);
        NValue order = this.filterParams.get("order");
        NValue cityFilter = this.filterParams.get("city_filter");
        this.filterParams.clear();
        String sortName;
        if (order != null && !TextUtils.isEmpty(order.name)) {
            this.filterParams.put("order", order);
            sortName = order.name;
            this.updateSearchText(sortName);
        } else {
            sortName = OptionService.getInstance().getDefaultSortName();
            this.updateSearchText(sortName);
        }

        if (cityFilter != null && !TextUtils.isEmpty(cityFilter.name)) {
            this.filterParams.put("city_filter", cityFilter);
        }

        this.filterResetData.setValue(true);
        this.loadType = 0;
        this.cityFilterApplied = false;
        this.reloadList(false);
    }

    /**
     * Submits a refresh track and reloads with loadType 1, so the car count is not published
     * again. City options are loaded when OptionService has none.
     */
    public void refreshList() {
        (new RefreshMoreTrack(this.fragment, PageType.LIST, "2")).submit();
        this.loadType = 1;
        this.reloadList(false);
        if (!this.hasCityOptions()) {
            this.loadCityOptions();
        }

    }

    /**
     * Requests currentPage, which the last server page already advanced. Example: after page 4 of
     * 5 it loads page 5; after page 5 of 5 currentPage is 6, so it marks loading complete and
     * returns false. A totalPage of 0 or 1 never loads more.
     */
    public boolean loadMore() {
        DLog.log(TAG, "Start get more data......");
        if (this.totalPage > 1 && this.currentPage <= this.totalPage) {
            this.isFirstPage = false;
            this.loadType = 2;
            this.loadListData(false);
            return true;
        } else {
            this.loadCompleteData.setValue(true);
            this.loadMoreEnabledData.setValue(this.totalPage != 0);
            return false;
        }
    }

    /**
     * Null or empty text is ignored, so the last search text stays.
     */
    public void updateSearchText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.searchTextData.setValue(text);
        }
    }

    /**
     * Shared step for server and cached pages. It sorts the page into a Handler message, refreshes
     * the load state and, for a new-filter load, publishes the total and its label and records the
     * total for tracking. newCount is always 0 here, because the branch requires loadType 0.
     */
    public void handleListPage(ListPageModel listPage) {
        listPage.processRelateCarSeries();
        this.processPageData(listPage);
        this.updateLoadState();
        if (this.loadType == 0) {
            CarCountModel countModel = new CarCountModel();
            countModel.newCount = this.loadType;
            countModel.totalCount = listPage.mTotal;
            countModel.label = listPage.mTotalDesc;
            this.carCountData.setValue(countModel);
            this.trackListPage(listPage.mTotal);
        }

    }

    /**
     * Message 2 leads to showErrorState, which changes the screen only while isFirstPage is true.
     */
    public void showNoData() {
        this.hasListData = false;
        this.uiHandler.sendEmptyMessage(2);
        this.updateLoadState();
    }

    public void loadCityOptions() {
        OptionService.getInstance().loadCache(this.cityId);
    }

    /**
     * Counters must be reset before loadAds and loadListData, because appendCommonParams reads
     * currentPage into the page parameter. Passing true lets loadListData store the parameters for
     * the index recommendation.
     */
    private void reloadList(boolean saveParams) {
        this.loadMoreEnabledData.setValue(false);
        this.currentPage = 1;
        this.totalPage = 1;
        this.isFirstPage = true;
        this.statusCode = -2;
        this.loadAds();
        this.loadListData(saveParams);
        TagPreferenceHelper.update(this.getApplication());
        EventBusService.getInstance().post(new CommonEvent<>("key_update_search_text"));
    }

    /**
     * Copies page number and page count from the page, then posts message 1 with the page when it
     * has cars. A null page does nothing.
     */
    private void processPageData(ListPageModel listPage) {
        if (listPage != null) {
            List<CarModel> cars = listPage.mListPage;
            this.currentPage = listPage.mPage;
            this.totalPage = listPage.mTotalPage;
            if (cars == null || cars.size() <= 0) {
                if (this.totalPage != 0 && cars != null && cars.size() != 0) {
                    this.hasListData = false;
                    this.uiHandler.sendEmptyMessage(2);
                } else {
                    this.hasListData = false;
                    // For a null or empty car list, message 5 carries the page only when it has
                    // recommendations; otherwise an empty message 5 is sent.
                    if (listPage.mRecommendCarModels != null && listPage.mRecommendCarModels.size() > 0) {
                        Message message = Message.obtain();
                        message.what = 5;
                        message.obj = listPage;
                        this.uiHandler.sendMessage(message);
                    } else {
                        this.uiHandler.sendEmptyMessage(5);
                    }
                }
            } else {
                this.hasListData = true;
                // On the first page the middle banner goes after the ninth car, or near the end of a shorter list
                if (this.isFirstPage) {
                    if (listPage.mListPage != null) {
                        if (listPage.mListPage.size() >= 9) {
                            listPage.mListPage.get(8).setShowMiddleBanner(true);
                        } else if (listPage.mListPage.size() > 0) {
                            int size = listPage.mListPage.size();
                            // For lists under nine, the last car gets the banner when its clue id
                            // is non-empty, otherwise the car before it. Example: five cars with
                            // an empty clue id on the fifth put it on the fourth; a single car
                            // with no clue id gets none.
                            String clueId = listPage.mListPage.get(size - 1).clueId;
                            if (TextUtils.isEmpty(clueId) && size > 1) {
                                listPage.mListPage.get(size - 2).setShowMiddleBanner(true);
                            } else if (!TextUtils.isEmpty(clueId)) {
                                listPage.mListPage.get(size - 1).setShowMiddleBanner(true);
                            }
                        }
                    }
                }

                Message message = Message.obtain();
                message.what = 1;
                message.obj = listPage;
                this.uiHandler.sendMessage(message);
            }

        }
    }

    private void updateLoadState() {
        this.loadCompleteData.setValue(true);
        // Example: page 2 of 5 emits false, page 5 of 5 emits true, and a count of 0 emits false.
        if (this.currentPage < this.totalPage) {
            this.loadMoreEnabledData.setValue(false);
        } else {
            this.loadMoreEnabledData.setValue(this.totalPage != 0);
        }

    }

    /**
     * Builds the normal list model, in which page -1 marks a list, 101 recommendations only and
     * 102 an error. Message 1 is only sent for a non-empty car list, so mListPage is present when
     * a page is attached.
     */
    private void handleListMessage(Message message) {
        ListPageModel listPage = (ListPageModel) message.obj;
        CarAdapterListModel adapterModel = new CarAdapterListModel();
        if (listPage != null && listPage.mListPage.size() > 0) {
            adapterModel.cars = (ArrayList) listPage.mListPage;
            adapterModel.params = this.buildSearchTrack(listPage.mSearchTrackModel);
            adapterModel.cursor = listPage.recommendId;
        }

        adapterModel.refresh = this.isFirstPage;
        adapterModel.page = -1;
        adapterModel.count = this.statusCode;
        if (listPage != null && listPage.mRecommendCarModels != null && listPage.mRecommendCarModels.size() > 0) {
            // Recommendations that come with a page of cars are added as pendingCars after the
            // regular cars.
            adapterModel.pendingCars = this.markRecommend((ArrayList) listPage.mRecommendCarModels, listPage.mRecommendTitle);
        }

        if (listPage != null) {
            adapterModel.dealCarInfo = listPage.dealCarInfo;
        }

        this.carListData.setValue(adapterModel);
        this.listVisibleData.setValue(true);
        if (listPage != null) {
            this.trackListShow(listPage.mListPage);
        }

    }

    /**
     * Marks every car as a recommendation; the first also carries the section title and the last
     * closes the section, so a single car gets both. It changes and returns the same list.
     */
    private ArrayList<CarModel> markRecommend(ArrayList<CarModel> cars, String title) {
        for (int i = 0; i < cars.size(); ++i) {
            if (i == 0) {
                cars.get(i).setShowRecommend(true);
                cars.get(i).setRecommondTitle(title);
            }

            if (i == cars.size() - 1) {
                cars.get(i).setLastRecommend(true);
            }

            cars.get(i).setRecommend(true);
        }

        return cars;
    }

    /**
     * Failures after the first page leave the shown list as it is; only a first load is replaced
     * by the error model.
     */
    private void showErrorState() {
        if (this.isFirstPage) {
            this.listVisibleData.setValue(false);
            this.loadMoreEnabledData.setValue(false);
            CarAdapterListModel adapterModel = new CarAdapterListModel();
            adapterModel.refresh = this.isFirstPage;
            adapterModel.page = 102;
            adapterModel.count = this.statusCode;
            this.carListData.setValue(adapterModel);
            this.trackListShow((List) null);
        }
    }

    /**
     * Shows the list area with only recommendations, page 101, and turns load more off; tracking
     * is sent with no car ids.
     */
    private void handleRecommendMessage(Message message) {
        this.listVisibleData.setValue(true);
        this.loadMoreEnabledData.setValue(false);
        CarAdapterListModel adapterModel = new CarAdapterListModel();
        adapterModel.refresh = this.isFirstPage;
        adapterModel.page = 101;
        adapterModel.count = this.statusCode;
        ListPageModel listPage = (ListPageModel) message.obj;
        if (listPage != null && listPage.mRecommendCarModels != null && listPage.mRecommendCarModels.size() > 0) {
            adapterModel.pendingCars = this.markRecommend((ArrayList) listPage.mRecommendCarModels, listPage.mRecommendTitle);
        }

        if (listPage != null) {
            adapterModel.dealCarInfo = listPage.dealCarInfo;
        }

        this.carListData.setValue(adapterModel);
        this.trackListShow((List) null);
    }

    /**
     * Reports the shown clue ids with the current filter values for one range of 20, the same page
     * size appendCommonParams requests.
     */
    private void trackListShow(List<CarModel> cars) {
        ArrayList<String> clueIds = new ArrayList<>();
        if (cars != null) {
            for (CarModel car : cars) {
                clueIds.add(car.clueId);
            }
        }

        HashMap filterValues = new HashMap();
        if (this.filterParams != null && !this.filterParams.isEmpty()) {
            for (Map.Entry<String, NValue> entry : this.filterParams.entrySet()) {
                filterValues.put(entry.getKey(), entry.getValue().value);
            }
        }

        // A track is created here only when no load has created one yet, as when cached data is
        // shown first.
        if (this.showTrack == null) {
            this.showTrack = new CarListShowTrack(this.fragment);
            this.showTrack.addChannelParams();
        }

        int page = this.currentPage;
        // Messages are handled after handleListResult has advanced currentPage, so this steps back
        // to the page shown. Example: page 3 of 5 arrives, currentPage becomes 4, and range 3 is
        // reported; a single page stays 1.
        if (page != 1) {
            page -= 1;
        }

        (this.showTrack.setCarIdsForRange(page, 20, clueIds)).addExtraParams(filterValues).submit();
    }

    /**
     * Builds the request from filter values, the common params and city params. It starts a new
     * show track that carries the filter names, then hands the map to the repository, which
     * delivers the result to listLiveData.
     */
    private void loadListData(boolean saveParams) {
        this.loadingData.setValue(true);
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> trackParams = new HashMap<>();
        if (this.filterParams != null && !this.filterParams.isEmpty()) {
            for (Map.Entry<String, NValue> entry : this.filterParams.entrySet()) {
                String key = entry.getKey();
                NValue value = entry.getValue();
                params.put(key, value.value);
                trackParams.put(key, value.name);
            }
        }

        this.appendCommonParams(params);
        this.showTrack = new CarListShowTrack(this.fragment);
        if (this.isSearchMode) {
            this.showTrack.isImeiUnavailable();
        } else {
            this.showTrack.addChannelParams();
        }

        this.showTrack.setFromPush(this.cityFilterApplied);
        this.showTrack.addExtraParams(trackParams);
        CityInfoHelper.getInstance().fillCityParams(params);
        boolean launchParamsSaved = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getBoolean("first_launch_save_params", false);
        // Null values are replaced with empty strings before the map is stored under the index
        // recommendation key. That happens only when saveParams is true and the launch flag reads
        // false; any other call writes false to the flag.
        if (saveParams && !launchParamsSaved) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }

            Bra.open("index_recommend_params_name").put("index_recommend_params_key", params);
        } else {
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean2("first_launch_save_params", false);
        }

        // qpres and incident_id are added after the save step.
        if (!TextUtils.isEmpty(this.qpres)) {
            params.put("qpres", this.qpres);
        }

        String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
        if (!TextUtils.isEmpty(incidentId)) {
            params.put("incident_id", incidentId);
        }

        this.listRepository.loadCarList(this.listLiveData, params);
    }

    private void collectFilterParams() {
        HashMap<String, String> values = new HashMap<>();
        if (this.filterParams != null && !this.filterParams.isEmpty()) {
            for (Map.Entry<String, NValue> entry : this.filterParams.entrySet()) {
                String key = entry.getKey();
                NValue value = entry.getValue();
                if (value != null) {
                    values.put(key, value.value);
                }
            }
        }

    }

    public void setAdsDispatcher(BuyListAdsDispatcher adsDispatcher) {
        this.adsDispatcher = adsDispatcher;
    }

    /**
     * Ad parameters reuse the filters, renaming minor to brand_url and tag to tag_url, and add
     * city_id and the common params. The banner loads into the dispatcher's preload LiveData;
     * nothing is requested while no dispatcher is set.
     */
    public void loadAds() {
        HashMap<String, String> params = new HashMap<>();
        params.put("list_search_recommend", "1");
        if (this.filterParams != null && !this.filterParams.isEmpty()) {
            for (Map.Entry<String, NValue> entry : this.filterParams.entrySet()) {
                String key = entry.getKey();
                NValue value = entry.getValue();
                if ("minor".equals(key)) {
                    params.put("brand_url", value.value);
                } else if ("tag".equals(key)) {
                    params.put("tag_url", value.value);
                } else {
                    params.put(key, value.value);
                }
            }
        }

        params.put("city_id", CityInfoHelper.getInstance().getSelectCityId());
        this.appendCommonParams(params);
        if (this.adsDispatcher != null) {
            NewBuyCarListBannerAdRepository adRepository = new NewBuyCarListBannerAdRepository();
            HashMap<String, String> adParams = new HashMap<>();
            adParams.putAll(params);
            // Any ad_pos coming from the filters is dropped from the map sent for the banner.
            adParams.remove("ad_pos");
            adRepository.loadBannerAd(this.adsDispatcher.getPreloadLiveData(), adParams);
        }

    }

    /**
     * Adds paging, city, last update time, location while locating, the last browsed clue id and
     * the marketing tags. The city stays "-1" until init runs.
     */
    private void appendCommonParams(HashMap<String, String> params) {
        if (params != null) {
            params.put("page", String.valueOf(this.currentPage));
            params.put("pageSize", String.valueOf(20));
            params.put("city", String.valueOf(this.cityId));
            String lastTime = GlobleConfigService.getInstance().getCurrentTime();
            if (!TextUtils.isEmpty(lastTime)) {
                params.put("last_time", lastTime);
            }

            if (Common.getInstance().getService(LocationBasedService.class).isLocating()) {
                params.put("lat", Common.getInstance().getService(LocationBasedService.class).getCityName());
                params.put("lng", Common.getInstance().getService(LocationBasedService.class).getAddress());
            }

            String clueId = GlobleConfigService.getInstance().getLastBrowseCarId();
            if (!TextUtils.isEmpty(clueId)) {
                params.put("clue_id", clueId);
            }

            this.appendMarketingParams(params);
        }

    }

    // Adds the value to a comma-separated parameter when selected, removes the parameter when it holds only this value
    private void updateParamValue(HashMap<String, String> params, String key, String value, boolean selected) {
        int found;
        if (selected) {
            if (params.containsKey(key)) {
                // Example: with tag=a,b, selecting c gives a,b,c and selecting b leaves it as is.
                // Deselecting removes the key only when the whole value equals it, so deselecting
                // b from a,b changes nothing.
                String[] values = params.get(key).split(",");
                found = 0;

                for (int i = 0; i < values.length; ++i) {
                    if (values[i].equals(value)) {
                        found = 1;
                    }
                }

                if (found == 0) {
                    params.put(key, params.get(key) + "," + value);
                }
            } else {
                params.put(key, value);
            }
        } else if (value.equals(params.get(key))) {
            params.remove(key);
        }

    }

    /**
     * Applies each marketing tag and then the single tag through updateParamValue, so checked tags
     * add their value under their field name. A tag with no checked entry counts as unchecked.
     */
    private void appendMarketingParams(HashMap<String, String> params) {
        if (this.filterBarModel != null) {
            for (int i = 0; i < this.filterBarModel.marketingTags.size(); ++i) {
                NewMarketingTagModel.NewMarketingTagValue tagValue = this.filterBarModel.marketingTags.get(i).get();
                if (tagValue != null) {
                    Boolean checked = this.filterBarModel.marketingTagChecked.get(tagValue.mValue) == null ? Boolean.valueOf(false) : this.filterBarModel.marketingTagChecked.get(tagValue.mValue).get();
                    this.updateParamValue(params, tagValue.mFieldName, tagValue.mValue, checked.booleanValue());
                }
            }

            if (this.filterBarModel.singleTag != null) {
                this.updateParamValue(params, this.filterBarModel.singleTag.get().mFieldName, this.filterBarModel.singleTag.get().mValue, this.filterBarModel.singleTagChecked.get());
            }
        }

    }

    /**
     * Treats the map as a new-filter load. When the AB flag is on and there is no network, cached
     * data is shown first; then it reloads and asks for the launch params to be saved.
     */
    public void setFilterParams(HashMap<String, NValue> filterParams) {
        this.filterParams = filterParams;
        this.collectFilterParams();
        this.loadType = 0;
        if (CacheDataSingleton.getInstance().isAbTestEnabled() && !NetworkUtil.isNetworkAvailable()) {
            this.inject();
        }

        this.reloadList(true);
    }

    /**
     * Example: currentPage 4 gives 3, and 1 stays 1.
     */
    public int getPreviousPage() {
        return this.currentPage == 1 ? this.currentPage : this.currentPage - 1;
    }

    public boolean hasCityOptions() {
        return OptionService.getInstance().hasOptions();
    }

    public boolean isCityFilterApplied() {
        return this.cityFilterApplied;
    }

    public void setCityFilterApplied(boolean cityFilterApplied) {
        this.cityFilterApplied = cityFilterApplied;
    }

    public void setFilterBarModel(FilterBarObservableModel filterBarModel) {
        this.filterBarModel = filterBarModel;
    }

    /**
     * Sets the total on the current show track only after setShouldTrack(true).
     */
    public void trackListPage(int num) {
        if (this.shouldTrack) {
            this.showTrack.setNum(num);
        }

    }

    /**
     * Keeps only the non-empty qpres, cpres and expids; a null model gives an empty map.
     */
    private Map buildSearchTrack(ListPageModel.SearchEventTrackModel trackModel) {
        HashMap trackParams = new HashMap(3);
        if (trackModel != null) {
            if (!TextUtils.isEmpty(trackModel.mQpres)) {
                trackParams.put("qpres", trackModel.mQpres);
            }

            if (!TextUtils.isEmpty(trackModel.mCpres)) {
                trackParams.put("cpres", trackModel.mCpres);
            }

            if (!TextUtils.isEmpty(trackModel.mExpids)) {
                trackParams.put("expids", trackModel.mExpids);
            }
        }

        return trackParams;
    }

    public boolean isLocalData() {
        return this.isLocalData;
    }

    /**
     * Starts on page 1 of 1 with city "-1" and hasListData true, before init reads the real city.
     */
    public BuyCarListViewModel(Application application) {
        super(application);
        this.currentPage = 1;
        this.totalPage = 1;
        this.cityFilterApplied = false;
        this.cityId = "-1";
        this.isFirstPage = true;
        this.isSearchMode = false;
        this.shouldTrack = false;
        this.filterBarModel = new FilterBarObservableModel();
        this.isLocalData = false;
        this.cachedListPage = null;
        this.cacheHit = new AtomicBoolean(false);
        this.hasListData = true;
        this.listLiveData = new MutableLiveData();
        this.listVisibleData = new MutableLiveData();
        this.searchTextData = new MutableLiveData();
        this.filterResetData = new MutableLiveData();
        this.scrollToTopData = new MutableLiveData();
        this.loadMoreEnabledData = new MutableLiveData();
        this.carCountData = new MutableLiveData();
        this.loadingData = new MutableLiveData();
        this.loadCompleteData = new MutableLiveData();
        this.carListData = new MutableLiveData();
        // Messages run on the main thread after the code that posted them returns, which lets
        // handleListResult advance currentPage first.
        this.uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        BuyCarListViewModel.this.handleListMessage(msg);
                        break;
                    case 2:
                        BuyCarListViewModel.this.showErrorState();
                        break;
                    case 5:
                        BuyCarListViewModel.this.handleRecommendMessage(msg);
                }

                // Runs for every message, unknown codes included, so each first-page result
                // scrolls the list to the top.
                if (BuyCarListViewModel.this.isFirstPage) {
                    BuyCarListViewModel.this.scrollToTop();
                }

            }
        };
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
