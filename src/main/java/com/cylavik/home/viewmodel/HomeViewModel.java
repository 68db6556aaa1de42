/*
 * Backs the home screen: each load method hands a MutableLiveData to a repository or service, and
 * the matching observe method lets a lifecycle owner receive what that source posts. Home page
 * data also passes through observeHomeData, which caches the latest model for the module getters
 * and hasTabHeaders and flags dataChanged when the number of present modules differs. Live, card
 * and subsidy results are not cached automatically; callers store them with the set methods
 * together with a refreshed flag. Remaining state covers tab flags, holiday display, delayed
 * suggestion and location-hint tasks, and string parameters parsed from JSON.
 */
package com.cylavik.home.viewmodel;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.event.ShowLocationCityHintEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.holiday.model.HolidayRepository;
import com.oblalor.android.haoche_c.ui.holiday.viewmodel.HolidayObservableModel;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.home.ArticleModule;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.CellItem;
import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.model.home.HomeDoorToDoorServiceModule;
import com.oblalor.android.network.model.home.HomeRecommendLiveModel;
import com.oblalor.android.network.model.home.HomeStrictShopModule;
import com.oblalor.android.network.model.home.HomeTopBannerModel;
import com.oblalor.android.network.model.home.HomeUserBehaviorModel;
import com.oblalor.android.network.model.home.HomeUserContactAuthModel;
import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.network.model.owner.MyCarModel;
import com.oblalor.android.network.repository.SearchSuggestionRepository;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.home.HomeBannerUiController;
import com.cylavik.home.RepositoryGetFastIndex;
import com.cylavik.home.model.ActiveBannerRepository;
import com.cylavik.home.model.BannerAdRepository;
import com.cylavik.home.model.HomeDRecommendCardRepository;
import com.cylavik.home.model.HomeDTabSubsidyRepository;
import com.cylavik.home.model.HomeOrderRepository;
import com.cylavik.home.model.HomeRecommendLiveRepository;
import com.cylavik.home.model.HomeUserContactAuthRepository;
import com.cylavik.home.model.SearchRecommendRepository;
import com.cylavik.home.model.UserBehaviorRecommendRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends ViewModel {

    /**
     * Static so the delayed task scheduled by scheduleLocationHint holds no reference to this view
     * model.
     */
    private static void showLocationHint() {
        EventBusService.getInstance().postSticky(new ShowLocationCityHintEvent(false));
    }

    private final SearchRecommendRepository searchRecommendRepo = new SearchRecommendRepository();
    private final UserBehaviorRecommendRepository userBehaviorRepo = new UserBehaviorRecommendRepository();
    private final HomeUserContactAuthRepository contactAuthRepo = new HomeUserContactAuthRepository();
    /**
     * searchRecommendData receives repository results, while searchRecommendResult is filled only
     * through postSearchRecommend.
     */
    private final MutableLiveData<Resource<Model<SearchRecommendModel>>> searchRecommendData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<HomeUserBehaviorModel>>> userBehaviorData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<HomeUserContactAuthModel>>> contactAuthData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<SearchRecommendModel>>> searchRecommendResult = new MutableLiveData<>();
    private final BannerAdRepository bannerAdRepo = new BannerAdRepository();
    private final MutableLiveData<Resource<Model<HomeTopBannerModel>>> topBannerData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<HomeDataModel>>> homeDataLiveData = new MutableLiveData<>();
    /**
     * Last home model taken from observeHomeData or setHomeData; null until one arrives, which
     * makes every module getter return null.
     */
    private HomeDataModel homeData;
    /**
     * True when the latest homeData has a different module count than the one before it; see
     * countModules.
     */
    private boolean dataChanged;
    private final HolidayRepository holidayRepo = new HolidayRepository();
    private final MutableLiveData<Resource<Model<BuyListViewBannerModel>>> buyListBannerData = new MutableLiveData<>();
    private final ActiveBannerRepository activeBannerRepo = new ActiveBannerRepository();
    private final MutableLiveData<Resource<Model<Map<String, List<SplashAdModel>>>>> splashAdData = new MutableLiveData<>();
    private final HashMap<String, Integer> intValues = new HashMap<>();
    private final HashMap<String, Long> longValues = new HashMap<>();
    private String currentPageKey = "";
    private String previousPageKey = "";
    public boolean needsRefresh;
    public boolean hasLocation;
    public boolean hasSearch;
    public boolean hasBehavior;
    /**
     * Filled by parseExtraParams; keys from later calls overwrite earlier ones, and no entry is
     * ever removed.
     */
    private final Map<String, String> extraParams = new ArrayMap<>();
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> adsData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> adsDataSecondary = new MutableLiveData<>();
    private final HomeOrderRepository orderRepo = new HomeOrderRepository();
    private final MutableLiveData<Resource<Model<MyCarModel>>> orderData = new MutableLiveData<>();
    private SearchSuggestionRepository suggestionRepo = new SearchSuggestionRepository();
    private final MutableLiveData<Resource<Model<SearchSuggestionModel>>> suggestionData = new MutableLiveData<>();
    private HomeRecommendLiveRepository liveRepo = new HomeRecommendLiveRepository();
    private final MutableLiveData<Resource<Model<HomeRecommendLiveModel>>> liveData = new MutableLiveData<>();
    private HomeDRecommendCardRepository cardRepo = new HomeDRecommendCardRepository();
    private HomeDTabSubsidyRepository subsidyRepo = new HomeDTabSubsidyRepository();
    private MutableLiveData<Resource<Model<HomeDRecommendCardListModel>>> cardListData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<HomeDRecommendCardListModel>>> cardListSecondaryData = new MutableLiveData<>();
    /**
     * Latest live, card and subsidy results stored by callers through the set methods, each paired
     * with a refreshed flag below.
     */
    private HomeRecommendLiveModel recommendLive;
    public HomeDRecommendCardListModel cardListTop;
    public HomeDRecommendCardListModel cardListBottom;
    boolean liveRefreshed;
    boolean cardRefreshed;
    boolean subsidyRefreshed;
    /**
     * Created once and shared with the view through getHolidayModel; the holiday setters below
     * change its observable fields in place.
     */
    private final HolidayObservableModel holidayModel = new HolidayObservableModel();
    /**
     * Only a flag that callers set and read; it does not touch holidayModel.
     */
    private boolean holidayShown = false;
    private boolean initialized;
    private boolean tabLoaded;
    private boolean tabVisible;
    private boolean tabReady;

    /**
     * Replaces the LiveData object, so observers added earlier through observeCardList stay on the
     * old instance and hear no later loadCards results; call observeCardList again afterwards.
     */
    public void resetCardListData() {
        cardListData = new MutableLiveData<>();
    }

    public void setHolidayShown(boolean shown) {
        this.holidayShown = shown;
    }

    public boolean isHolidayShown() {
        return holidayShown;
    }

    /**
     * The request parameter is the JSON form of a HashMap read from Bra storage, or an empty
     * string when none is stored. Any exception while reading, serializing or starting the load is
     * caught and dropped.
     */
    public void loadSearchRecommend() {
        try {
            HashMap param = Bra.getInstance("index_recommend_params_name").getObject("index_recommend_params_key", HashMap.class);
            if (param != null) {
                String value = JSON.toJSONString(param);
                searchRecommendRepo.load(searchRecommendData, value);
            } else {
                searchRecommendRepo.load(searchRecommendData, "");
            }
        } catch (Exception e) {
        }
    }

    public void loadUserBehavior() {
        userBehaviorRepo.load(userBehaviorData);
    }

    public void loadUserContactAuth() {
        contactAuthRepo.load(contactAuthData);
    }

    public void observeUserBehavior(LifecycleOwner owner, Observer<Resource<Model<HomeUserBehaviorModel>>> consumer) {
        userBehaviorData.observe(owner, consumer);
    }

    public void observeUserContactAuth(LifecycleOwner owner, Observer<Resource<Model<HomeUserContactAuthModel>>> consumer) {
        contactAuthData.observe(owner, consumer);
    }

    public void observeSearchRecommend(LifecycleOwner owner, BaseObserver<Resource<Model<SearchRecommendModel>>> consumer) {
        searchRecommendData.observe(owner, consumer);
    }

    public void observeSearchRecommendResult(LifecycleOwner owner,
                                             Observer<Resource<Model<SearchRecommendModel>>> consumer) {
        searchRecommendResult.observe(owner, consumer);
    }

    /**
     * Uses setValue, so it must run on the main thread; the value goes straight to
     * observeSearchRecommendResult observers.
     */
    public void postSearchRecommend(Resource<Model<SearchRecommendModel>> data) {
        searchRecommendResult.setValue(data);
    }

    public void loadTopBanner() {
        // Requests both ad positions in one comma-separated string.
        bannerAdRepo.load(topBannerData, "app_index_top_banner_v2,app_index_top_billboards");
    }

    public void observeTopBanner(LifecycleOwner owner, BaseObserver<Resource<Model<HomeTopBannerModel>>> consumer) {
        topBannerData.observe(owner, consumer);
    }

    /**
     * Posts loading first, so observers can show progress before RepositoryGetFastIndex posts its
     * result; setValue needs the main thread.
     */
    public void loadFastIndex() {
        homeDataLiveData.setValue(Resource.loading());
        new RepositoryGetFastIndex().loadFastIndex(homeDataLiveData);
    }

    public void observeHomeData(LifecycleOwner owner, BaseObserver<Resource<Model<HomeDataModel>>> consumer) {
        // Each call wraps consumer in its own observer, so the caching below runs once per
        // registered observer.
        homeDataLiveData.observe(owner, new BaseObserver<Resource<Model<HomeDataModel>>>() {
            @Override
            protected void onValue(Resource<Model<HomeDataModel>> value) {
                // Only a status of 2 updates the cache; other statuses are forwarded unchanged.
                // The old homeData is counted before it is overwritten. For example, old data with
                // channels and usedCar counts 2 and new data with only channels counts 1, so
                // dataChanged becomes true. HomeModuleHelper also gets the new model, and the
                // cache is updated before consumer runs, so its getters already see the new data.
                if (2 == value.status) {
                    int prevCount = HomeViewModel.this.countModules(
                            value.data.data);
                    int prevCount2 = HomeViewModel.this.countModules(homeData);
                    dataChanged = prevCount2 != prevCount;
                    homeData = value.data.data;
                    com.cylavik.home.HomeModuleHelper.setHomeData(homeData);
                }
                consumer.onChanged(value);
            }
        });
    }

    /**
     * Same change check as observeHomeData, but HomeModuleHelper is not given the new model.
     */
    public void setHomeData(HomeDataModel data) {
        int prevCount = countModules(data);
        int prevCount2 = countModules(homeData);
        dataChanged = prevCount2 != prevCount;
        homeData = data;
    }

    /**
     * Counts which of seven modules are present, so the result runs from 0 to 7; channels count
     * only when non-empty. Two models with different modules but the same count compare as
     * unchanged.
     */
    private int countModules(HomeDataModel data) {
        int count = 0;
        if (data == null) {
            return 0;
        }
        if (!EmptyUtil.isEmpty(data.mChannels)) {
            count++;
        }
        if (data.mUsedCar != null) {
            count++;
        }
        if (data.mStrictShopModule != null) {
            count++;
        }
        if (data.mSelfSaleCar != null) {
            count++;
        }
        if (data.mMaodou != null) {
            count++;
        }
        if (data.mFinance != null) {
            count++;
        }
        if (data.mArticles != null) {
            count++;
        }
        return count;
    }

    public HomeDataModel getHomeData() {
        return homeData;
    }

    /**
     * True once a non-null model has been cached; an update carrying a null model makes it false
     * again.
     */
    public boolean hasHomeData() {
        return homeData != null;
    }

    /**
     * True only when homeData, its tab module and a non-empty tabHeaders list all exist.
     */
    public boolean hasTabHeaders() {
        return homeData != null && homeData.mHomeDTabModule != null && !EmptyUtil.isEmpty(homeData.mHomeDTabModule.tabHeaders);
    }

    /**
     * Delivers the results of loadAds, which BannerService posts into adsData.
     */
    public void observeAds(LifecycleOwner owner,
                           BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>> o) {
        adsData.observe(owner, o);
    }

    /**
     * The result arrives through observeHoliday, not on adsData.
     */
    public void loadHoliday(String id) {
        holidayRepo.loadBannerByCity(buyListBannerData, id);
    }

    /**
     * With indexPopupEnabled true, the request asks for both positions in adPos and sends
     * index_popup as 1. With it false, it asks only for the floating window position and sends
     * index_popup as 0. The selected city id is sent in either case.
     */
    public void loadAds() {
        HashMap<String, String> params = new HashMap<>();
        String adPos = "app_index_bottom_redbag_loginguide" + "," + "app_index_floating_window";
        boolean condition = HomeBannerUiController.getInstance().indexPopupEnabled;
        params.put("ad_pos", !condition ? "app_index_floating_window" : adPos);
        params.put("index_popup", condition ? "1" : "0");
        String cityId = CityInfoHelper.getInstance().getSelectCityId();
        params.put("city_id", cityId);
        (Common.getInstance().getService(BannerService.class)).loadBanners(adsData, params);
    }

    public void observeHoliday(LifecycleOwner owner, BaseObserver<Resource<Model<BuyListViewBannerModel>>> o) {
        buyListBannerData.observe(owner, o);
    }

    /**
     * Requests the buyer_order type; results reach observeBuyerOrder.
     */
    public void loadBuyerOrder() {
        orderRepo.load(orderData, "buyer_order");
    }

    public void observeBuyerOrder(LifecycleOwner owner, Observer<Resource<Model<MyCarModel>>> o) {
        orderData.observe(owner, o);
    }

    /**
     * Runs fetchSuggestion on a background thread after 1000 ms, using the city that is selected
     * at that moment rather than now.
     */
    public void scheduleSuggestion() {
        ThreadManager.runDelayedInBackground(this::fetchSuggestion, 1000);
    }

    private void fetchSuggestion() {
        String selectCityId = CityInfoHelper.getInstance().getSelectCityId();
        suggestionRepo.loadSearchSuggestions(suggestionData, selectCityId, true);
    }

    public void observeSuggestion(LifecycleOwner owner, Observer<Resource<Model<SearchSuggestionModel>>> o) {
        if (suggestionData != null) {
            suggestionData.observe(owner, o);
        }
    }

    /**
     * Stores the current time in milliseconds under currentPageKey. Nothing is stored while the
     * key is empty, and a later call for the same key overwrites the time.
     */
    public void recordPageTime() {
        long currentTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(currentPageKey)) {
            longValues.put(currentPageKey, currentTime);
        }
    }

    public void markInitialized() {
        initialized = true;
    }

    public void scheduleLocationHint() {
        // Fires after 120000 ms, that is two minutes, and posts a sticky ShowLocationCityHintEvent
        // carrying false.
        ThreadManager.runDelayed(HomeViewModel::showLocationHint, 120000);
    }

    public void setHolidayVisible(boolean visible) {
        // Skipped when the holiday model has no loading field.
        if (holidayModel.loading != null) {
            holidayModel.loading.set(visible);
        }
    }

    public void setHolidayText(String text) {
        holidayModel.holidayText.set(text);
    }

    public HolidayObservableModel getHolidayModel() {
        return holidayModel;
    }

    /**
     * Each module getter returns null until homeData is set, and otherwise returns the field as
     * stored, which may itself be null.
     */
    public List<CellItem> getChannels() {
        return homeData != null ? homeData.mChannels : null;
    }

    public ArticleModule getHeadline() {
        return homeData != null ? homeData.mHeadline : null;
    }

    public HomeStrictShopModule getStrictShopModule() {
        return homeData != null ? homeData.mStrictShopModule : null;
    }

    public HomeDoorToDoorServiceModule getDoorToDoorModule() {
        return homeData != null ? homeData.mHomeDoorToDoorServiceModule : null;
    }

    public CommonModule getUsedCar() {
        return homeData != null ? homeData.mUsedCar : null;
    }

    public List<BannerInfo> getMiddleAds() {
        return homeData != null ? homeData.mMiddleAds : null;
    }

    public CommonModule getSelfSaleCar() {
        return homeData != null ? homeData.mSelfSaleCar : null;
    }

    public CommonModule getSellInsuranceModule() {
        return homeData != null ? homeData.mSelfSaleCar : null;
    }

    public CommonModule getMaodou() {
        return homeData != null ? homeData.mMaodou : null;
    }

    public CommonModule getFinance() {
        return homeData != null ? homeData.mFinance : null;
    }

    public ArticleModule getArticles() {
        return homeData != null ? homeData.mArticles : null;
    }

    /**
     * Reflects only the most recent update from observeHomeData or setHomeData.
     */
    public boolean isDataChanged() {
        return dataChanged;
    }

    public void observeRecommendLive(LifecycleOwner owner, Observer<Resource<Model<HomeRecommendLiveModel>>> o) {
        if (liveData != null) {
            liveData.observe(owner, o);
        }
    }

    public void observeCardList(LifecycleOwner owner, Observer<Resource<Model<HomeDRecommendCardListModel>>> o) {
        if (cardListData != null) {
            cardListData.observe(owner, o);
        }
    }

    public void observeSubsidyCards(LifecycleOwner owner, Observer<Resource<Model<HomeDRecommendCardListModel>>> o) {
        if (cardListSecondaryData != null) {
            cardListSecondaryData.observe(owner, o);
        }
    }

    /**
     * Results of loadRecommendLive, loadSubsidy and loadCards arrive on liveData,
     * cardListSecondaryData and cardListData respectively; nothing here copies them into the
     * cached fields.
     */
    public void loadRecommendLive(int position) {
        liveRepo.load(liveData, position);
    }

    public void loadSubsidy(int position) {
        subsidyRepo.load(cardListSecondaryData, position);
    }

    /**
     * cursor and position are passed to HomeDRecommendCardRepository unchanged.
     */
    public void loadCards(final int cursor, final int position) {
        cardRepo.load(cardListData, cursor, position);
    }

    /**
     * Exposes the same repository instances that the load methods use.
     */
    public HomeRecommendLiveRepository getLiveRepo() {
        return liveRepo;
    }

    public HomeDTabSubsidyRepository getSubsidyRepo() {
        return subsidyRepo;
    }

    public HomeDRecommendCardRepository getCardRepo() {
        return cardRepo;
    }

    /**
     * The model replaces any previous one, and the flag is returned later by isLiveRefreshed.
     */
    public void setRecommendLive(HomeRecommendLiveModel live, boolean liveModel) {
        recommendLive = live;
        this.liveRefreshed = liveModel;
    }

    public HomeRecommendLiveModel getRecommendLive() {
        return recommendLive;
    }

    /**
     * setCardList fills cardListTop and setSubsidyList fills cardListBottom; getCardList and
     * getSubsidyList read them back.
     */
    public void setCardList(HomeDRecommendCardListModel cards, boolean refreshed) {
        this.cardListTop = cards;
        this.cardRefreshed = refreshed;
    }

    public void setSubsidyList(HomeDRecommendCardListModel subsidy, boolean model) {
        cardListBottom = subsidy;
        subsidyRefreshed = model;
    }

    public HomeDRecommendCardListModel getSubsidyList() {
        return cardListBottom;
    }

    public HomeDRecommendCardListModel getCardList() {
        return cardListTop;
    }

    public boolean isLiveRefreshed() {
        return liveRefreshed;
    }

    public boolean isCardRefreshed() {
        return cardRefreshed;
    }

    public boolean isSubsidyRefreshed() {
        return subsidyRefreshed;
    }

    /**
     * The tab flags are plain values set by callers; this class never changes them itself.
     */
    public boolean isTabLoaded() {
        return tabLoaded;
    }

    public void setTabLoaded(boolean tabLoad) {
        tabLoaded = tabLoad;
    }

    public boolean isTabVisible() {
        return tabVisible;
    }

    public void setTabVisible(boolean visible) {
        tabVisible = visible;
    }

    public boolean isTabReady() {
        return tabReady;
    }

    public void setTabReady(boolean ready) {
        tabReady = ready;
    }

    /**
     * Expects a JSON object and copies each entry as strings; for example {"a":1} stores "a"
     * mapped to "1". Input that is not an object, or a null key or value, throws and is caught,
     * and entries copied before that point stay.
     */
    public void parseExtraParams(String param) {
        try {
            Map map = (Map) JSON.parse(param);
            for (Object entryObj : map.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                extraParams.put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the key was never parsed.
     */
    public String getExtraParam(String param) {
        return extraParams.get(param);
    }

}
