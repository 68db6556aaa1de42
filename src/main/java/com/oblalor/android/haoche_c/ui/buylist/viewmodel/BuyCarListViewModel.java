/*
 * Drives a paged used-car list: it first pages through cars for the current city and, once that
 * list runs out, continues with a second, other-city list, publishing results to the view through
 * LiveData. Loads start from setFilterValues, resetFilters, refreshMore or loadNextPage. Each one
 * builds a request map from filterValues plus paging and location parameters and hands it to a
 * repository, whose result arrives on a LiveData observed forever in setupObservers. The result
 * handlers update paging state and post messages to a main-looper Handler, which turns them into
 * CarAdapterListModel values. initialize must run first, because it creates the repositories and
 * those observers.
 */
package com.oblalor.android.haoche_c.ui.buylist.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.model.BuyCarListBanner;
import com.oblalor.android.haoche_c.ui.buylist.model.BuyCarListBannerAdRepository;
import com.oblalor.android.haoche_c.ui.buylist.model.BuyCarPageListRepository;
import com.oblalor.android.haoche_c.ui.buylist.model.CarAdapterListModel;
import com.oblalor.android.haoche_c.ui.buylist.model.CarCountModel;
import com.oblalor.android.haoche_c.ui.buylist.model.OtherCityCarListRepository;
import com.oblalor.android.haoche_c.ui.buylist.model.OtherCityOptionsModel;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.home.StrictShop;
import com.oblalor.android.network.model.options.MarketingTagModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.SellInsuranceOptionModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.list_page.CarListShowTrack;
import com.oblalor.android.statistic.track.list_page.RefreshMoreTrack;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.bra.Bra;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyCarListViewModel extends BaseViewModel {
    /**
     * Starts as "-1" and is replaced from CityInfoHelper in initialize. It is sent as the city
     * parameter of list requests and as the default city_filter of other-city requests.
     */
    private String cityId;
    private BuyCarPageListRepository pageListRepository;
    private OtherCityCarListRepository otherCityRepository;
    private BuyCarListBannerAdRepository bannerAdRepository;
    private Handler handler;
    /**
     * Own-city paging position. Both values are overwritten from each response's mPage and
     * mTotalPage, and currentPage is also the page number sent in list and ad requests.
     */
    private int currentPage;
    private int totalPages;
    /**
     * Other-city paging position. otherCityTotalPages stays 0 until the first other-city response,
     * and while it is 0 loadNextPage cannot page that list.
     */
    private int otherCityPage;
    private int otherCityTotalPages;
    /**
     * Sum of cars received across own-city and other-city pages since the last reset; it is copied
     * into savedTotal when the own-city list runs out.
     */
    private int loadedCount;
    /**
     * Set once the own-city list is exhausted; from then on loadNextPage pages the other-city list
     * instead.
     */
    private boolean cityRecorded;
    private boolean sortEnabled;
    /**
     * True while the current load is the first page after a reset. It is delivered as isRefresh,
     * gates the 102 empty model, and makes the handler raise loadingData after each message.
     */
    private boolean firstPageLoad;
    private NativeBuyFragment fragment;
    private FilterBarObservableModel filterBarModel;
    /**
     * 0 after a filter change or reset, 1 after refreshMore, 2 for next-page loads; only 0 makes
     * onFirstPageLoaded publish the car count.
     */
    private int loadMode;
    /**
     * Index in the combined list where other-city cars begin; it is -2 after a reset until the
     * own-city list is exhausted.
     */
    private int savedTotal;
    /**
     * Whether the last response carried cars; loadNextPage publishes it to hasMoreData when no
     * page is left.
     */
    private boolean hasData;
    /**
     * Cities passed to setCities. Their ids are joined into the "sate_city" parameter, and
     * resetAndLoad clears this same list object.
     */
    private List<ListPageModel.City> selectedCities;
    private HashMap<String, NValue> filterValues;
    private OtherCityOptionsModel otherCityOptions;
    private CarListShowTrack listShowTrack;
    private boolean specialTrack;
    private boolean trackEnabled;
    private boolean insuranceEnabled;
    /**
     * Request results: repositories write into these and the forever-observers from setupObservers
     * react to them. They are not exposed to the view.
     */
    private MutableLiveData<Resource<Model<ListPageModel>>> firstPageData;
    private MutableLiveData<Resource<Model<ListPageModel>>> otherCityPageData;
    private MutableLiveData<Resource<Model<Map<String, String>>>> adPositionData;
    private final MutableLiveData<Long> refreshTimeData;
    private final MutableLiveData<Boolean> listLoadedData;
    private final MutableLiveData<String> cityNameData;
    private final MutableLiveData<Boolean> filterResetData;
    private final MutableLiveData<Boolean> loadingData;
    private final MutableLiveData<Boolean> hasMoreData;
    private final MutableLiveData<Boolean> noDataState;
    private final MutableLiveData<CarCountModel> carCountData;
    private final MutableLiveData<BuyCarListBanner> bannerData;
    private final MutableLiveData<Boolean> progressData;
    private final MutableLiveData<Boolean> refreshCompleteData;
    private final MutableLiveData<CarAdapterListModel> adapterListData;

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public BuyCarListViewModel(@NonNull Application application) {
        super(application);
        cityId = "-1";
        currentPage = 1;
        totalPages = 1;
        otherCityPage = 1;
        otherCityTotalPages = 0;
        sortEnabled = false;
        firstPageLoad = true;
        specialTrack = false;
        trackEnabled = false;
        filterBarModel = new FilterBarObservableModel();
        hasData = true;
        firstPageData = new MutableLiveData();
        otherCityPageData = new MutableLiveData();
        adPositionData = new MutableLiveData();
        refreshTimeData = new MutableLiveData<>();
        listLoadedData = new MutableLiveData<>();
        cityNameData = new MutableLiveData<>();
        filterResetData = new MutableLiveData<>();
        loadingData = new MutableLiveData<>();
        hasMoreData = new MutableLiveData<>();
        noDataState = new MutableLiveData<>();
        carCountData = new MutableLiveData<>();
        bannerData = new MutableLiveData<>();
        progressData = new MutableLiveData<>();
        refreshCompleteData = new MutableLiveData<>();
        adapterListData = new MutableLiveData<>();
        // Bound to the main looper, so each adapter update below runs on the UI thread after the
        // callback that posted it has returned. Message what 1 carries a car list, 2 requests the
        // empty state and 5 the error state; other values only reach the loading check.
        handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 1:
                        deliverAdapterList(message);
                        break;
                    case 2:
                        deliverEmptyAdapter();
                        break;
                    case 5:
                        deliverErrorAdapter();
                        break;
                    default:
                        break;
                }
                // Runs after every message, so a first-page load raises loadingData again;
                // next-page and other-city loads clear firstPageLoad beforehand and skip it.
                if (firstPageLoad) {
                    showLoading();
                }
            }
        };
    }

    public NativeBuyFragment getFragment() {
        return fragment;
    }

    /**
     * Must be called before any load, since the repositories are null until then. cityId is only
     * assigned here, so requests keep this city until initialize runs again.
     */
    public void initialize(NativeBuyFragment fragment, View rootView) {
        this.fragment = fragment;
        cityId = CityInfoHelper.getInstance().getCityId();
        pageListRepository = new BuyCarPageListRepository();
        otherCityRepository = new OtherCityCarListRepository();
        bannerAdRepository = new BuyCarListBannerAdRepository();
        setupObservers();
    }

    public void observeAdapterList(LifecycleOwner owner, BaseObserver<CarAdapterListModel> observer) {
        adapterListData.observe(owner, observer);
    }

    public void observeRefreshComplete(LifecycleOwner owner, BaseObserver observer) {
        refreshCompleteData.observe(owner, observer);
    }

    public void observeProgress(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        progressData.observe(owner, observer);
    }

    public void observeBanner(LifecycleOwner owner, BaseObserver<BuyCarListBanner> observer) {
        bannerData.observe(owner, observer);
    }

    public void observeCarCount(LifecycleOwner owner, BaseObserver<CarCountModel> observer) {
        carCountData.observe(owner, observer);
    }

    public void observeLoading(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        loadingData.observe(owner, observer);
    }

    public void observeHasMore(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        hasMoreData.observe(owner, observer);
    }

    public void observeNoData(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        noDataState.observe(owner, observer);
    }

    public void observeRefreshTime(LifecycleOwner owner, BaseObserver observer) {
        refreshTimeData.observe(owner, observer);
    }

    public void observeListLoaded(LifecycleOwner owner, BaseObserver observer) {
        listLoadedData.observe(owner, observer);
    }

    public void observeFilterReset(LifecycleOwner owner, BaseObserver observer) {
        filterResetData.observe(owner, observer);
    }

    public void observeCityName(LifecycleOwner owner, BaseObserver observer) {
        cityNameData.observe(owner, observer);
    }

    /**
     * observeForever keeps these callbacks attached for the view model's whole life, independent
     * of any LifecycleOwner. Status 2 reads resource.data.data as the page, -1 goes to the error
     * handlers, and other statuses are ignored.
     */
    private void setupObservers() {
        firstPageData.observeForever(new Observer<Resource<Model<ListPageModel>>>() {
            public void onChanged(@Nullable Resource<Model<ListPageModel>> resource) {
                switch (resource.status) {
                    case 2:
                        // The refresh time is published only for own-city responses, and before
                        // the page is processed.
                        refreshTimeData.setValue(System.currentTimeMillis());
                        onFirstPageLoaded(resource.data.data);
                        break;
                    case -1:
                        onFirstPageError();
                        break;
                    default:
                        break;
                }
            }
        });
        otherCityPageData.observeForever(new Observer<Resource<Model<ListPageModel>>>() {
            public void onChanged(@Nullable Resource<Model<ListPageModel>> resource) {
                switch (resource.status) {
                    case 2:
                        onOtherCityPageLoaded(resource.data.data);
                        break;
                    case -1:
                        onOtherCityError();
                        break;
                    default:
                        break;
                }
            }
        });
        // Ad results act only on status 2, so a failed ad request leaves the last published banner
        // in place.
        adPositionData.observeForever(new Observer<Resource<Model<Map<String, String>>>>() {
            public void onChanged(@Nullable Resource<Model<Map<String, String>>> resource) {
                switch (resource.status) {
                    case 2:
                        onBannerLoaded(resource.data.data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setSpecialTrack(boolean enabled) {
        specialTrack = enabled;
    }

    public void setTrackEnabled(boolean enabled) {
        trackEnabled = enabled;
    }

    private void showLoading() {
        loadingData.setValue(true);
    }

    /**
     * Keeps only the "order" entry of filterValues, passes its name to setCityName (falling back
     * to the default order name), then reloads from page 1 like a filter change, with sortEnabled
     * turned off. The map cleared here is the same object that was passed to setFilterValues.
     */
    public void resetFilters() {
        CityInfoHelper.getInstance().setDistrictAndNear((CityDistrictAndNearModel) null);
        NValue orderValue = filterValues.get("order");
        filterValues.clear();
        if (orderValue != null && !TextUtils.isEmpty(orderValue.name)) {
            filterValues.put("order", orderValue);
            setCityName(orderValue.name);
        } else {
            setCityName(OptionService.getInstance().getDefaultOrderName());
        }
        filterResetData.setValue(true);
        loadMode = 0;
        sortEnabled = false;
        // false keeps loadListPage from saving the request parameters through Bra.
        resetAndLoad(false);
    }

    /**
     * Reloads from page 1 with loadMode 1, so no car count is published, and fetches city options
     * if OptionService has not loaded them yet.
     */
    public void refreshMore() {
        new RefreshMoreTrack(getFragment(), PageType.LIST, "2").commit();
        loadMode = 1;
        resetAndLoad(false);
        if (!isCityOptionsReady()) {
            loadCityOptions();
        }
    }

    /**
     * Returns true when it started a request. Example: own-city currentPage 2 of totalPages 3
     * requests page 3, but at 3 of 3 it returns false and publishes hasData to hasMoreData. A
     * single-page own list (totalPages 1) never pages here, while the other-city list pages once
     * otherCityTotalPages is at least 1.
     */
    public boolean loadNextPage() {
        if (cityRecorded) {
            if (otherCityTotalPages >= 1 && otherCityPage < otherCityTotalPages) {
                otherCityPage += 1;
                firstPageLoad = false;
                loadMode = 2;
                loadOtherCityPage();
                return true;
            }
        } else if (totalPages > 1 && currentPage < totalPages) {
            currentPage += 1;
            firstPageLoad = false;
            loadMode = 2;
            loadListPage(false);
            return true;
        }
        hasMoreData.setValue(hasData);
        return false;
    }

    /**
     * A non-empty list restarts other-city paging at page 1 with these cities. An empty one only
     * raises noDataState and reruns the load-more check with otherCityTotalPages at 0.
     */
    public void setCities(List<ListPageModel.City> cities) {
        if (cities.size() > 0) {
            selectedCities = cities;
            otherCityPage = 1;
            otherCityTotalPages = 0;
            loadOtherCityPage();
        } else {
            noDataState.setValue(true);
            otherCityTotalPages = 0;
            updateLoadMoreState();
        }
    }

    /**
     * Empty names are dropped, so the previous value stays shown.
     */
    public void setCityName(String name) {
        if (!TextUtils.isEmpty(name)) {
            cityNameData.setValue(name);
        }
    }

    /**
     * mListPage is counted before handleListPage, so loadedCount already includes this page when
     * updateLoadMoreState copies it into savedTotal. Example: pages of 20 and 7 cars leave
     * loadedCount at 27, which becomes the other-city start index.
     */
    public void onFirstPageLoaded(ListPageModel data) {
        data.processRelateCarSeries();
        if (data.mListPage != null) {
            loadedCount += data.mListPage.size();
        }
        handleListPage(data);
        updateLoadMoreState();
        // The count and total tracking are published only for loads started by a filter change or
        // reset.
        if (loadMode == 0) {
            CarCountModel countModel = new CarCountModel();
            countModel.type = loadMode;
            countModel.total = data.mTotal;
            countModel.totalDesc = data.mTotalDesc;
            carCountData.setValue(countModel);
            trackPosition(data.mTotal);
        }
    }

    /**
     * For a failed next-page load the page counter steps back, e.g. 3 to 2, so the next
     * loadNextPage asks for page 3 again. The empty-state message has an effect only if this was a
     * first-page load.
     */
    public void onFirstPageError() {
        if (!firstPageLoad && currentPage > 1) {
            currentPage -= 1;
        }
        hasData = false;
        handler.sendEmptyMessage(2);
        updateLoadMoreState();
    }

    /**
     * firstPageLoad is cleared first, so other-city cars are delivered with isRefresh false.
     */
    public void onOtherCityPageLoaded(ListPageModel data) {
        firstPageLoad = false;
        data.processRelateCarSeries();
        if (data.mListPage != null) {
            loadedCount += data.mListPage.size();
        }
        handleOtherCityPage(data);
        updateLoadMoreState();
    }

    /**
     * Steps otherCityPage back so the next loadNextPage requests the failed page again; page 1 is
     * not decremented.
     */
    public void onOtherCityError() {
        if (otherCityPage > 1) {
            otherCityPage -= 1;
        }
        hasData = false;
        handler.sendEmptyMessage(2);
        updateLoadMoreState();
    }

    /**
     * Parses a JSON array of ads and keeps only its first element; a null or empty parse result
     * gives null.
     */
    private AdModel parseAdModel(String json) {
        List<AdModel> adModels = JSONObject.parseArray(json, AdModel.class);
        return adModels != null && adModels.size() > 0 ? adModels.get(0) : null;
    }

    /**
     * Nothing is published for a null or empty map, so an earlier banner stays. The store entry is
     * removed from the given map once read. headAd prefers "app_list_strict_selection_top" over
     * "APP_BUY_LIST_BM" and footAd prefers "app_list_strict_selection_middle" over
     * "APP_BUY_LIST_JR"; each fallback is read only when the preferred value is empty.
     */
    public void onBannerLoaded(Map<String, String> ads) {
        BuyCarListBanner banner = new BuyCarListBanner();
        if (!Utils.isEmpty(ads)) {
            String shopJson = ads.get("strict_selection_car_stores");
            if (!TextUtils.isEmpty(shopJson)) {
                ads.remove("strict_selection_car_stores");
                List<StrictShop> shops = JSONObject.parseArray(shopJson, StrictShop.class);
                if (shops != null && shops.size() > 0) {
                    banner.setShops(shops);
                }
            }
            String headAdJson = ads.get("app_list_strict_selection_top");
            String headBmJson = ads.get("APP_BUY_LIST_BM");
            if (!TextUtils.isEmpty(headAdJson)) {
                banner.headAd = parseAdModel(headAdJson);
            } else if (!TextUtils.isEmpty(headBmJson)) {
                banner.headAd = parseAdModel(headBmJson);
            }
            String midAdJson = ads.get("app_list_strict_selection_fix_top");
            if (!TextUtils.isEmpty(midAdJson)) {
                banner.midAd = parseAdModel(midAdJson);
            }
            String footAdJson = ads.get("app_list_strict_selection_middle");
            String footJrJson = ads.get("APP_BUY_LIST_JR");
            if (!TextUtils.isEmpty(footAdJson)) {
                banner.footAd = parseAdModel(footAdJson);
            } else if (!TextUtils.isEmpty(footJrJson)) {
                banner.footAd = parseAdModel(footJrJson);
            }
            bannerData.setValue(banner);
        }
    }

    public void loadCityOptions() {
        OptionService.getInstance().loadOptions(cityId);
    }

    /**
     * Paging state is reset before the requests because addCommonParams reads currentPage, and
     * savedTotal -2 marks that no other-city boundary exists yet. Selected cities are cleared only
     * after both requests are built.
     */
    private void resetAndLoad(boolean hasFilters) {
        hasMoreData.setValue(false);
        currentPage = 1;
        totalPages = 1;
        firstPageLoad = true;
        savedTotal = -2;
        loadedCount = 0;
        otherCityPage = 1;
        otherCityTotalPages = 0;
        cityRecorded = false;
        loadListPage(hasFilters);
        loadAdPositions();
        if (selectedCities != null) {
            selectedCities.clear();
        }
    }

    /**
     * Paging is overwritten from the response, so the server's page numbers replace local
     * increments. A non-empty list goes out as message 1, and a null or empty list as message 5,
     * the error state.
     */
    private void handleListPage(ListPageModel data) {
        List<CarModel> cars = data.mListPage;
        currentPage = data.mPage;
        totalPages = data.mTotalPage;
        if (cars != null && cars.size() > 0) {
            hasData = true;
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = cars;
            handler.sendMessage(msg);
        } else if (totalPages == 0 || cars == null || cars.size() == 0) {
            hasData = false;
            handler.sendEmptyMessage(5);
        } else {
            hasData = false;
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Locally selected cities take precedence over the server's mOtherCities in the other-city
     * header data. Unlike the own-city case, an empty page keeps hasData true and raises
     * noDataState instead of posting an adapter message.
     */
    private void handleOtherCityPage(ListPageModel data) {
        List<CarModel> cars = data.mListPage;
        otherCityPage = data.mPage;
        otherCityTotalPages = data.mTotalPage;
        otherCityOptions = new OtherCityOptionsModel();
        if (selectedCities != null && selectedCities.size() > 0) {
            otherCityOptions.otherCities = selectedCities;
        } else {
            otherCityOptions.otherCities = data.mOtherCities;
        }
        otherCityOptions.desc = data.mDesc;
        otherCityOptions.buyCarGuideUrl = data.mBuyCarGuideUrl;
        if (cars != null && cars.size() > 0) {
            hasData = true;
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = cars;
            handler.sendMessage(msg);
        } else if (otherCityTotalPages == 0 || cars == null || cars.size() == 0) {
            hasData = true;
            noDataState.setValue(true);
        } else {
            hasData = false;
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Called after every page result. While own-city pages remain it only sets hasMoreData false.
     * After that, hasMoreData is false while other-city pages remain and true once they are done.
     */
    private void updateLoadMoreState() {
        refreshCompleteData.setValue(true);
        if (currentPage < totalPages) {
            hasMoreData.setValue(false);
            return;
        }
        // The own-city list is exhausted: remember its size once and continue with other cities
        if (!cityRecorded) {
            // This runs before the posted adapter message is handled, so the last own-city page is
            // already delivered with otherCityIndex equal to this count.
            savedTotal = loadedCount;
            cityRecorded = true;
            // A comma-separated city_filter name skips the other-city request and returns without
            // touching hasMoreData.
            if (filterValues != null && filterValues.containsKey("city_filter") && filterValues.get("city_filter").name.contains(",")) {
                return;
            }
            loadOtherCityPage();
        }
        // Before the first other-city response otherCityTotalPages is 0, so this reports true
        // right after the other-city request is sent.
        if (otherCityPage < otherCityTotalPages) {
            hasMoreData.setValue(false);
        } else {
            hasMoreData.setValue(true);
        }
    }

    /**
     * isRefresh takes firstPageLoad at delivery time, not at request time. State -1 distinguishes
     * a real list from the 101 and 102 models.
     */
    private void deliverAdapterList(Message msg) {
        ArrayList<CarModel> cars = (ArrayList) msg.obj;
        CarAdapterListModel listModel = new CarAdapterListModel();
        listModel.cars = cars;
        listModel.isRefresh = firstPageLoad;
        listModel.state = -1;
        listModel.otherCityIndex = savedTotal;
        listModel.otherCityOptions = otherCityOptions;
        adapterListData.setValue(listModel);
        listLoadedData.setValue(true);
        trackListShow(cars);
    }

    /**
     * Only a first-page load produces the 102 model, so a failing later page leaves the shown list
     * untouched. listLoadedData is false here but true for the 101 model.
     */
    private void deliverEmptyAdapter() {
        if (firstPageLoad) {
            listLoadedData.setValue(false);
            hasMoreData.setValue(false);
            CarAdapterListModel listModel = new CarAdapterListModel();
            listModel.isRefresh = firstPageLoad;
            listModel.state = 102;
            listModel.otherCityIndex = savedTotal;
            listModel.otherCityOptions = otherCityOptions;
            adapterListData.setValue(listModel);
            trackListShow(null);
        }
    }

    /**
     * Sent for any null or empty own-city page, later pages included, unlike deliverEmptyAdapter.
     */
    private void deliverErrorAdapter() {
        listLoadedData.setValue(true);
        hasMoreData.setValue(false);
        CarAdapterListModel listModel = new CarAdapterListModel();
        listModel.isRefresh = firstPageLoad;
        listModel.state = 101;
        listModel.otherCityIndex = savedTotal;
        listModel.otherCityOptions = otherCityOptions;
        adapterListData.setValue(listModel);
        trackListShow(null);
    }

    /**
     * Reports the shown clue ids, the current filter values, and currentPage with page size 20 on
     * the tracker made by the latest load. A tracker is created here with markNormal only if no
     * load has made one.
     */
    private void trackListShow(List<CarModel> cars) {
        ArrayList<String> clueIds = new ArrayList();
        if (cars != null) {
            for (CarModel car : cars) {
                clueIds.add(car.clueId);
            }
        }
        HashMap<String, String> filterMap = new HashMap<>();
        if (filterValues != null && !filterValues.isEmpty()) {
            for (String key : filterValues.keySet()) {
                filterMap.put(key, filterValues.get(key).value);
            }
        }
        if (listShowTrack == null) {
            listShowTrack = new CarListShowTrack(getFragment());
            listShowTrack.markNormal();
        }
        listShowTrack.setPageInfo(currentPage, 20, clueIds).setFilterParams(filterMap).commit();
    }

    /**
     * Filter values form the request and their display names form the tracking map.
     * addCommonParams runs afterwards, so its page, pageSize and city replace filter keys of the
     * same name. A new tracker is made per request and later used by trackListShow and
     * trackPosition.
     */
    private void loadListPage(boolean hasFilters) {
        progressData.setValue(true);
        HashMap<String, String> paramMap = new HashMap<>();
        HashMap<String, String> trackMap = new HashMap<>();
        if (filterValues != null && !filterValues.isEmpty()) {
            for (Map.Entry<String, NValue> entry : filterValues.entrySet()) {
                String key = entry.getKey();
                NValue nValue = entry.getValue();
                paramMap.put(key, nValue.value);
                trackMap.put(key, nValue.name);
            }
        }
        addCommonParams(paramMap);
        listShowTrack = new CarListShowTrack(getFragment());
        if (specialTrack) {
            listShowTrack.markSpecial();
        } else {
            listShowTrack.markNormal();
        }
        listShowTrack.setSortEnabled(sortEnabled);
        listShowTrack.setFilterParams(trackMap);
        CityInfoHelper.getInstance().addCityParams(paramMap);
        // Parameters are saved through Bra only for filter-driven loads while
        // "first_launch_save_params" is false, and every other load writes false to it. Example:
        // with the flag true, the first setFilterValues saves nothing and clears the flag, and the
        // next one saves.
        boolean isFirstLaunch = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("first_launch_save_params", false);
        if (hasFilters && !isFirstLaunch) {
            Bra.get("index_recommend_params_name").put("index_recommend_params_key", paramMap);
        } else {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean("first_launch_save_params", false);
        }
        pageListRepository.loadPageList(firstPageData, paramMap);
    }

    /**
     * Builds the map the same way as loadListPage, but paging comes from otherCityPage and no
     * progress flag is raised. Filters go in before addOtherCityParams, so a city_filter from the
     * filters is kept and cityId is only the fallback.
     */
    private void loadOtherCityPage() {
        HashMap<String, String> paramMap = new HashMap<>();
        HashMap<String, String> trackMap = new HashMap<>();
        if (filterValues != null && !filterValues.isEmpty()) {
            for (Map.Entry<String, NValue> entry : filterValues.entrySet()) {
                String key = entry.getKey();
                NValue nValue = entry.getValue();
                paramMap.put(key, nValue.value);
                trackMap.put(key, nValue.name);
            }
        }
        addOtherCityParams(paramMap);
        listShowTrack = new CarListShowTrack(getFragment());
        if (specialTrack) {
            listShowTrack.markSpecial();
        } else {
            listShowTrack.markNormal();
        }
        listShowTrack.setSortEnabled(sortEnabled);
        listShowTrack.setFilterParams(trackMap);
        CityInfoHelper.getInstance().addCityParams(paramMap);
        otherCityRepository.loadCarList(otherCityPageData, paramMap);
    }

    private void collectFilterParams() {
        HashMap<String, String> paramMap = new HashMap<>();
        if (filterValues != null && !filterValues.isEmpty()) {
            for (Map.Entry<String, NValue> entry : filterValues.entrySet()) {
                String key = entry.getKey();
                NValue nValue = entry.getValue();
                paramMap.put(key, nValue.value);
            }
        }
    }

    /**
     * "minor" and "tag" filters are renamed to brand_url and tag_url, and other filters pass
     * unchanged. city_id is read from CityInfoHelper at call time rather than from the cityId
     * field, and addCommonParams then adds page, city and location.
     */
    public void loadAdPositions() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("ad_pos", "APP_BUY_LIST_BM,APP_BUY_LIST_JR,app_list_strict_selection_fix_top,app_list_strict_selection_top,app_list_strict_selection_middle,strict_selection_car_stores");
        if (filterValues != null && !filterValues.isEmpty()) {
            for (Map.Entry<String, NValue> entry : filterValues.entrySet()) {
                String key = entry.getKey();
                NValue nValue = entry.getValue();
                if ("minor".equals(key)) {
                    paramMap.put("brand_url", nValue.value);
                } else if ("tag".equals(key)) {
                    paramMap.put("tag_url", nValue.value);
                } else {
                    paramMap.put(key, nValue.value);
                }
            }
        }
        paramMap.put("city_id", CityInfoHelper.getInstance().getCityId());
        addCommonParams(paramMap);
        bannerAdRepository.loadBannerAds(adPositionData, paramMap);
    }

    /**
     * Shared tail of own-city and ad requests. pageSize is fixed at 20, matching the page size
     * reported to tracking, and the optional values are added only when present.
     */
    private void addCommonParams(HashMap<String, String> paramMap) {
        if (paramMap != null) {
            paramMap.put("page", String.valueOf(currentPage));
            paramMap.put("pageSize", String.valueOf(20));
            paramMap.put("city", String.valueOf(cityId));
            String lastTime = GlobleConfigService.getInstance().getLastTime();
            if (!TextUtils.isEmpty(lastTime)) {
                paramMap.put("last_time", lastTime);
            }
            if (LocationInfoHelper.getInstance().hasLocation()) {
                paramMap.put("lat", LocationInfoHelper.getInstance().getLatitude());
                paramMap.put("lng", LocationInfoHelper.getInstance().getLongitude());
            }
            String clueId = GlobleConfigService.getInstance().getClueId();
            if (!TextUtils.isEmpty(clueId)) {
                paramMap.put("clue_id", clueId);
            }
            addInsuranceAndMarketingParams(paramMap);
        }
    }

    /**
     * Unlike addCommonParams this sets no city key; the current city goes into city_filter only
     * when the filters left it empty. Example: selected ids 12 and 15 give sate_city "12,15".
     */
    private void addOtherCityParams(HashMap<String, String> paramMap) {
        if (paramMap != null) {
            paramMap.put("page", String.valueOf(otherCityPage));
            paramMap.put("pageSize", String.valueOf(20));
            String lastTime = GlobleConfigService.getInstance().getLastTime();
            if (!TextUtils.isEmpty(lastTime)) {
                paramMap.put("last_time", lastTime);
            }
            if (LocationInfoHelper.getInstance().hasLocation()) {
                paramMap.put("lat", LocationInfoHelper.getInstance().getLatitude());
                paramMap.put("lng", LocationInfoHelper.getInstance().getLongitude());
            }
            if (TextUtils.isEmpty(paramMap.get("city_filter"))) {
                paramMap.put("city_filter", "" + cityId);
            }
            if (selectedCities != null && selectedCities.size() > 0) {
                StringBuilder otherCitys = new StringBuilder(selectedCities.get(0).mCityId);
                for (int i = 1; i < selectedCities.size(); i++) {
                    otherCitys.append(',').append(selectedCities.get(i).mCityId);
                }
                paramMap.put("sate_city", otherCitys.toString());
            }
            String clueId = GlobleConfigService.getInstance().getClueId();
            if (!TextUtils.isEmpty(clueId)) {
                paramMap.put("clue_id", clueId);
            }
            addInsuranceAndMarketingParams(paramMap);
        }
    }

    // Adds the value to the comma separated list of the field when enabled, removes it when disabled
    private void toggleFilterValue(HashMap<String, String> paramMap, String fieldName, String defaultValue, boolean enabled) {
        // Example: with tag "a,b", enabling "c" gives "a,b,c", while enabling "b" changes nothing.
        if (enabled) {
            if (paramMap.containsKey(fieldName)) {
                String[] values = paramMap.get(fieldName).split(",");
                boolean contained = false;
                for (int i = 0; i < values.length; ++i) {
                    if (values[i].equals(defaultValue)) {
                        contained = true;
                        break;
                    }
                }
                if (!contained) {
                    paramMap.put(fieldName, paramMap.get(fieldName) + "," + defaultValue);
                }
            } else {
                paramMap.put(fieldName, defaultValue);
            }
        } else if (defaultValue.equals(paramMap.get(fieldName))) {
            paramMap.remove(fieldName);
        }
    }

    /**
     * Runs last in both parameter builders, so these toggles see the filter values already in the
     * map. The insurance value follows insuranceEnabled, and each of the three marketing tags
     * follows its selected flag in filterBarModel.
     */
    private void addInsuranceAndMarketingParams(HashMap<String, String> paramMap) {
        SellInsuranceOptionModel insuranceOption = OptionService.getInstance().getSellInsuranceOption();
        if (insuranceOption != null) {
            toggleFilterValue(paramMap, insuranceOption.mFieldName, insuranceOption.mDefaultValue, insuranceEnabled);
        }
        if (filterBarModel != null) {
            MarketingTagModel.MarketingTagValue firstValue = filterBarModel.firstMarketingTag.get();
            toggleFilterValue(paramMap, firstValue.mFieldName, firstValue.mValue, filterBarModel.firstMarketingSelected.get());
            MarketingTagModel.MarketingTagValue secondValue = filterBarModel.secondMarketingTag.get();
            toggleFilterValue(paramMap, secondValue.mFieldName, secondValue.mValue, filterBarModel.secondMarketingSelected.get());
            MarketingTagModel.MarketingTagValue thirdValue = filterBarModel.thirdMarketingTag.get();
            toggleFilterValue(paramMap, thirdValue.mFieldName, thirdValue.mValue, filterBarModel.thirdMarketingSelected.get());
        }
    }

    /**
     * The map is kept by reference, so resetFilters later clears and refills the caller's map.
     * This starts a fresh load with loadMode 0 and hasFilters true, which allows the parameters to
     * be saved.
     */
    public void setFilterValues(HashMap<String, NValue> values) {
        filterValues = values;
        collectFilterParams();
        loadMode = 0;
        resetAndLoad(true);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isCityOptionsReady() {
        return OptionService.getInstance().isOptionsLoaded();
    }

    public boolean isSortEnabled() {
        return sortEnabled;
    }

    public void setSortEnabled(boolean enabled) {
        sortEnabled = enabled;
    }

    public void setInsuranceEnabled(boolean enabled) {
        insuranceEnabled = enabled;
    }

    public void setFilterBarModel(FilterBarObservableModel model) {
        filterBarModel = model;
    }

    /**
     * Sets the total on the tracker made by the latest load, and only when setTrackEnabled turned
     * tracking on.
     */
    public void trackPosition(int position) {
        if (trackEnabled) {
            listShowTrack.setTotalCount(position);
        }
    }
}
