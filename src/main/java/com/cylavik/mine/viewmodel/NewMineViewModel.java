/*
 * Turns an ordered list of page cards into fragment entries and feeds network results back into
 * those cards and their fragments. setCards stores the cards and either rebuilds fragmentDataList,
 * one entry per known card type with its card index in the arguments, or only refreshes the
 * existing fragments when the card set is unchanged. refreshCardData then walks the cards and
 * starts the requests each type needs, some only for a logged-in user. Each request writes into a
 * LiveData exposed by an observe method, and the view passes results to a setter that stores them
 * in the matching cards and refreshes the fragment at the same index. Fragments read their card
 * back through getCardFromBundle. setCards must run before fetchBannerAds, because banner
 * positions are collected while fragments are built.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.adapter.FragmentData;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.detail.model.BannerNewAdRepository;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;
import com.oblalor.android.network.model.owner.CarOrderModel;
import com.oblalor.android.network.model.owner.CarServiceProgressModel;
import com.oblalor.android.network.model.owner.CenterModel;
import com.oblalor.android.network.model.owner.ClientServiceModel;
import com.oblalor.android.network.model.owner.HistoryDealModel;
import com.oblalor.android.network.model.owner.MyCarModel;
import com.oblalor.android.network.model.owner.NewCarOrderPageModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.network.model.owner.PreApprovalModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.mine.RepositoryGetFinanceCreditInfo;
import com.cylavik.mine.fragment.BannerFragment;
import com.cylavik.mine.fragment.CarOrderFragment;
import com.cylavik.mine.fragment.ClientServiceFragment;
import com.cylavik.mine.fragment.FinanceCreditFragment;
import com.cylavik.mine.fragment.HistoryDealFragment;
import com.cylavik.mine.fragment.MenuPointFragment;
import com.cylavik.mine.fragment.MenuTextFragment;
import com.cylavik.mine.fragment.MineCarServiceProgressFragment;
import com.cylavik.mine.fragment.MyVipsFragment;
import com.cylavik.mine.fragment.NewCarOrderFragment;
import com.cylavik.mine.fragment.RecommendFragment;
import com.cylavik.mine.model.BuyerRecommendRepository;
import com.cylavik.mine.model.BySelfOrderRepository;
import com.cylavik.mine.model.CheckNewNumberRepository;
import com.cylavik.mine.model.ClientServicesRepository;
import com.cylavik.mine.model.HistoryDealRepository;
import com.cylavik.mine.model.MyCarServiceProgressRepository;
import com.cylavik.mine.model.MyOrderRepository;
import com.cylavik.mine.model.NewCenterRepository;
import com.cylavik.mine.model.OrderRepository;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMineViewModel extends BaseViewModel {
    /**
     * Rebuilt only when setCards receives a different card set; getFragmentDataList hands out this
     * same instance, so a holder of it sees every rebuild.
     */
    private final List<FragmentData> fragmentDataList = new ArrayList<>();
    /**
     * Filled in step with fragmentDataList with "tag" plus the card index, so card 3 gives "tag3".
     */
    private final List<String> fragmentTags = new ArrayList<>();
    /**
     * Cleared and refilled, never replaced, so the list returned by getCards stays the live one.
     */
    private final List<PageCardModel> cards = new ArrayList<>();
    /**
     * The pos values of banner cards, gathered during a rebuild; buildBannerParams joins them for
     * a single banner request.
     */
    private final List<String> bannerPositions = new ArrayList<>();

    /**
     * Set by setAdModel and read back by getAdModel.
     */
    private BannerService.AdModel adModel;
    /**
     * Last non-null list given to setSimilarCars, kept so setAdModel can push it to the recommend
     * cards again.
     */
    private List<BaseCarSourceModel> similarCars;

    /**
     * Each fetch method hands one of these to its repository, and the matching observe method lets
     * a lifecycle owner receive the result.
     */
    private final MutableLiveData<Resource<Model<CarServiceProgressModel>>> carServiceProgressLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CheckNewNumberModel>>> checkNewNumberLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<MyCarModel>>> myCarLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<NewCarOrderPageModel>>> newCarOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<List<BaseCarSourceModel>>>> similarCarsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> bannerAdsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> userCenterAdsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<HistoryDealModel>>> historyDealLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CenterModel>>> centerLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ClientServiceModel>>> clientServiceLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<PreApprovalModel>>> preApprovalLiveData = new MutableLiveData<>();
    /**
     * Filled only by cacheView; a key used twice keeps the later view.
     */
    private final Map<String, View> viewCache = new HashMap<>();
    /**
     * Gate for fetchRecommend; refreshCardData clears it after the first recommend card, so later
     * calls send no recommend request until setRecommendEnabled(true).
     */
    private boolean recommendEnabled = true;

    /**
     * Each repository is created with the view model and writes into whichever LiveData it is
     * handed.
     */
    private final OrderRepository orderRepository = new OrderRepository();
    private final MyOrderRepository myOrderRepository = new MyOrderRepository();
    private final BySelfOrderRepository bySelfOrderRepository = new BySelfOrderRepository();
    private final HistoryDealRepository historyDealRepository = new HistoryDealRepository();
    private final NewCenterRepository newCenterRepository = new NewCenterRepository();
    private final BuyerRecommendRepository buyerRecommendRepository = new BuyerRecommendRepository();
    private CheckNewNumberRepository checkNewNumberRepository = new CheckNewNumberRepository();
    private BannerNewAdRepository bannerNewAdRepository = new BannerNewAdRepository();
    private ClientServicesRepository clientServicesRepository = new ClientServicesRepository();
    private MyCarServiceProgressRepository myCarServiceProgressRepository = new MyCarServiceProgressRepository();
    private RepositoryGetFinanceCreditInfo financeCreditRepository = new RepositoryGetFinanceCreditInfo();

    /**
     * Store opened under the name "cache_mine"; the center model is written and read under
     * getCacheKey.
     */
    private Bra cache = Bra.open("cache_mine");

    public NewMineViewModel(Application application) {
        super(application);
    }

    public void setRecommendEnabled(boolean recommendEnabled) {
        this.recommendEnabled = recommendEnabled;
    }

    /**
     * Linear search that returns the index of the first card whose type equals tpl, or -1 for no
     * match or no cards; with cards [menu_text, order_card], "order_card" gives 1.
     * TextUtils.equals counts two nulls as equal, so a null tpl matches the first card with a null
     * type.
     */
    public int findCardIndex(String tpl) {
        if (EmptyUtil.isEmpty(cards)) {
            return -1;
        }
        for (int i = 0; i < cards.size(); i++) {
            if (TextUtils.equals(cards.get(i).type, tpl)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The comparison runs before this.cards is cleared, so it sees the previous cards; a null list
     * throws at addAll.
     */
    public void setCards(List<PageCardModel> cards) {
        boolean sameCards = isSameCards(cards, this.cards);
        if (!EmptyUtil.isEmpty(this.cards)) {
            this.cards.clear();
        }
        this.cards.addAll(cards);
        refreshFragments(sameCards);
    }

    /**
     * Reads the index that addFragment stored; Bundle.getInt returns 0 when the key is missing, so
     * such a bundle yields the first card. An index outside 0..size-1 gives null.
     */
    public PageCardModel getCardFromBundle(Bundle arguments) {
        if (arguments == null) {
            return null;
        }
        int position = arguments.getInt("card_position");

        if (EmptyUtil.isEmpty(cards)) {
            return null;
        }
        if (position >= 0 && position < cards.size()) {
            return cards.get(position);
        }
        return null;
    }

    public List<FragmentData> getFragmentDataList() {
        return fragmentDataList;
    }

    public List<PageCardModel> getCards() {
        return cards;
    }

    /**
     * With unRefreshAll true it keeps the current entries and calls refresh on each; otherwise it
     * clears the fragment list, tags and banner positions and builds them again in card order.
     * With no cards it returns before clearing, so the old entries stay.
     */
    private void refreshFragments(boolean unRefreshAll) {
        if (EmptyUtil.isEmpty(cards)) {
            return;
        }
        if (!unRefreshAll) {
            fragmentDataList.clear();
            fragmentTags.clear();
            bannerPositions.clear();
        }
        for (int i = 0; i < cards.size(); i++) {
            if (unRefreshAll) {
                ExpandFragment fragment = null;
                // An entry may be missing for this index, or its fragment may not exist yet; both
                // leave fragment null and nothing is refreshed.
                if (i < fragmentDataList.size()) {
                    fragment = fragmentDataList.get(i).getFragment();
                }
                // CarOrderFragment is left out here; setCarOrders refreshes it when order data
                // arrives.
                if (fragment != null && !(fragment instanceof CarOrderFragment)) {
                    fragment.refresh();
                }
            } else {
                createFragment(cards.get(i), i);
            }
        }
    }

    /**
     * An unknown type adds no fragment, and then the indexes of fragmentDataList stop lining up
     * with cards. Setters that use index i check it against the size of fragmentDataList. A null
     * type makes the string switch throw.
     */
    private void createFragment(PageCardModel cardModel, int i) {
        if (cardModel == null) {
            return;
        }
        switch (cardModel.type) {
            case "finance_credit":
                addFragment(FinanceCreditFragment.class, i);
                break;
            case "menu_text":
                addFragment(MenuTextFragment.class, i);
                break;
            case "menu_point":
                addFragment(MenuPointFragment.class, i);
                break;
            case "order_card":
                addFragment(CarOrderFragment.class, i);
                break;
            case "after_service_order":
                addFragment(MineCarServiceProgressFragment.class, i);
                break;
            case "online_order":
                addFragment(NewCarOrderFragment.class, i);
                break;
            case "after_service_menu":
                addFragment(ClientServiceFragment.class, i);
                break;
            case "banner_card":
                // A banner card with no extra or an empty pos still gets a BannerFragment but adds
                // no position, so no ad is requested for it.
                if (cardModel.extra != null && !TextUtils.isEmpty(cardModel.extra.pos)) {
                    bannerPositions.add(cardModel.extra.pos);//先收集.待数据请求完成.再一次性请求
                }
                addFragment(BannerFragment.class, i);
                break;
            case "recommend_card":
                addFragment(RecommendFragment.class, i);
                break;
            case "text":
                addFragment(MyVipsFragment.class, i);
                break;
            case "history_deal":
                addFragment(HistoryDealFragment.class, i);
                break;
        }
    }

    /**
     * The position is the card index, not the index in fragmentDataList. Card 4 gets tag "tag4"
     * and card_position 4, which getCardFromBundle later uses to find the card.
     */
    private void addFragment(Class<? extends ExpandFragment> clazz, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("card_position", position);
        fragmentTags.add("tag" + position);
        fragmentDataList.add(new com.torsavex.galaxy.common.mvvm.adapter.FragmentData(clazz, "tag" + position).withArguments(bundle));
    }

    /**
     * The response lands in centerLiveData; the wrapper set up in observeCenter stores status 2
     * results in the cache.
     */
    public void fetchCenter() {
        newCenterRepository.getNewCenter(centerLiveData);
    }

    /**
     * Wraps the cached model in a success resource with code 0 so observers treat it like a server
     * reply; when nothing is cached, no value is posted. setValue requires the main thread.
     */
    public void loadCenterFromCache() {
        CenterModel centerModel = cache.get(getCacheKey(), CenterModel.class);
        if (centerModel != null) {
            Model<CenterModel> model = new Model<>();
            model.code = 0;
            model.data = centerModel;
            Resource<Model<CenterModel>> resource = Resource.success(model);
            centerLiveData.setValue(resource);
        }
    }

    /**
     * The caller's observer is wrapped, so the data is cached before the caller sees it.
     */
    public void observeCenter(LifecycleOwner owner, BaseObserver<Resource<Model<CenterModel>>> observer) {
        centerLiveData.observe(owner, new BaseObserver<Resource<Model<CenterModel>>>() {
            @Override
            protected void onValue(Resource<Model<CenterModel>> resource) {
                // status 2: successful response, cache it for the next start
                if (2 == resource.status) {
                    CenterModel model = resource.data.data;
                    if (model != null) {
                        cache.put(getCacheKey(), model);
                    }
                }
                observer.onChanged(resource);
            }
        });
    }

    /**
     * Does nothing until a rebuild in setCards has collected at least one banner position.
     */
    public void fetchBannerAds() {
        Map<String, String> params = buildBannerParams();
        if (EmptyUtil.isEmpty(params)) {
            return;
        }
        Common.getInstance().getService(BannerService.class).loadBanners(bannerAdsLiveData, params);
    }

    public void observeBannerAds(LifecycleOwner owner, BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>> observer) {
        bannerAdsLiveData.observe(owner, observer);
    }

    /**
     * Always asks for the one fixed ad key, whatever cards are present.
     */
    public void fetchUserCenterAds() {
        Map<String, String> hashMap = new HashMap<>(1);
        hashMap.put("adKey", "app_user_center_ad");//{\"adKey\":\"app_user_center_ad\"}
        bannerNewAdRepository.requestBannerNewAd(userCenterAdsLiveData, hashMap);
    }

    public void observeUserCenterAds(LifecycleOwner owner, BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>> observer) {
        userCenterAdsLiveData.observe(owner, observer);
    }

    /**
     * Returns without a request once refreshCardData has cleared recommendEnabled.
     */
    public void fetchRecommend() {
        if (!recommendEnabled) {
            return;
        }
        buyerRecommendRepository.getBuyerRecommend(similarCarsLiveData);
    }

    public void observeSimilarCars(LifecycleOwner owner, BaseObserver<Resource<Model<List<BaseCarSourceModel>>>> observer) {
        similarCarsLiveData.observe(owner, observer);
    }

    /**
     * refreshCardData passes the history_deal card's extra.carSeries here.
     */
    public void fetchHistoryDeal(String carSeries) {
        historyDealRepository.getHistoryDeal(historyDealLiveData, carSeries);
    }

    /**
     * The type is an order card's extra.type; refreshCardData never passes "no_order" here.
     */
    public void fetchMyCar(String type) {
        orderRepository.getOrder(myCarLiveData, type);
    }

    /**
     * The user id is read from UserService at call time; refreshCardData calls this only after
     * checking the login state.
     */
    public void fetchNewCarOrder() {
        bySelfOrderRepository.getBySelfOrder(newCarOrderLiveData, Common.getInstance().getService(UserService.class).getUserInfo().userId);
    }

    public void fetchCarServiceProgress() {
        myCarServiceProgressRepository.getMyCarServiceProgress(carServiceProgressLiveData);
    }

    public void observeCarServiceProgress(LifecycleOwner owner, BaseObserver<Resource<Model<CarServiceProgressModel>>> observer) {
        carServiceProgressLiveData.observe(owner, observer);
    }

    public void fetchClientServices() {
        clientServicesRepository.getClientServices(clientServiceLiveData);
    }

    public void observeMyCar(LifecycleOwner owner, BaseObserver<Resource<Model<MyCarModel>>> observer) {
        myCarLiveData.observe(owner, observer);
    }

    public void observeNewCarOrder(LifecycleOwner owner, BaseObserver<Resource<Model<NewCarOrderPageModel>>> observer) {
        newCarOrderLiveData.observe(owner, observer);
    }

    public void observeClientService(LifecycleOwner owner, BaseObserver<Resource<Model<ClientServiceModel>>> observer) {
        clientServiceLiveData.observe(owner, observer);
    }

    public void fetchCheckNewNumber() {
        checkNewNumberRepository.checkNewNumber(checkNewNumberLiveData);
    }

    public void observeCheckNewNumber(LifecycleOwner owner, Observer<Resource<Model<CheckNewNumberModel>>> observer) {
        checkNewNumberLiveData.observe(owner, observer);
    }

    public void fetchFinanceCredit() {
        financeCreditRepository.loadFinanceCreditInfo(preApprovalLiveData);
    }

    public void observePreApproval(LifecycleOwner owner, Observer<Resource<Model<PreApprovalModel>>> observer) {
        preApprovalLiveData.observe(owner, observer);
    }

    /**
     * Returns null when no positions were collected. Positions ["a", "b"] become ad_pos "a,b",
     * sent together with the current city id; duplicates are joined as they are.
     */
    private Map<String, String> buildBannerParams() {
        if (EmptyUtil.isEmpty(bannerPositions)) {
            return null;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ad_pos", TextUtils.join(",", bannerPositions));
        hashMap.put("city_id", CityInfoHelper.getInstance().getCityId());
        return hashMap;
    }

    /**
     * Returns the extra.type of the first order card that has a non-empty one, skipping order
     * cards with no extra or an empty type; the result is "" when none qualifies.
     */
    public String getOrderCardType() {
        String type = "";
        if (!EmptyUtil.isEmpty(cards)) {
            for (PageCardModel cardModel : cards) {
                if (cardModel == null) {
                    continue;
                }
                if ("order_card".equals(cardModel.type)) {
                    if (cardModel.extra == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(cardModel.extra.type)) {
                        type = cardModel.extra.type;
                        break;
                    }
                }
            }
        }
        return type;
    }

    /**
     * True as soon as any card has type online_order.
     */
    public boolean hasOnlineOrder() {
        if (!EmptyUtil.isEmpty(cards)) {
            for (PageCardModel cardModel : cards) {
                if (cardModel == null) {
                    continue;
                }
                if ("online_order".equals(cardModel.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For each card it first starts the requests that need no login, then, for a logged-in user,
     * the account requests. Cards with a null or empty type are skipped entirely.
     */
    public void refreshCardData() {
        if (EmptyUtil.isEmpty(cards)) {
            return;
        }
        for (PageCardModel cardModel : cards) {
            if (cardModel == null || TextUtils.isEmpty(cardModel.type)) {
                continue;
            }
            if ("finance_credit".equals(cardModel.type)) {
                fetchFinanceCredit();
            } else if ("banner_card".equals(cardModel.type)) {
                // Each such banner card calls fetchBannerAds, and each call asks for every
                // collected position, not just this card's pos.
                if (cardModel.extra != null && !TextUtils.isEmpty(cardModel.extra.pos)) {
                    fetchBannerAds();
                }
            } else if ("recommend_card".equals(cardModel.type)) {
                // fetchUserCenterAds is not gated, so it is requested on every pass; the recommend
                // request is sent only while recommendEnabled is still true.
                fetchRecommend();
                fetchUserCenterAds();
                setRecommendEnabled(false);
            } else if ("history_deal".equals(cardModel.type)) {
                if (cardModel.extra != null && !TextUtils.isEmpty(cardModel.extra.carSeries)) {
                    fetchHistoryDeal(cardModel.extra.carSeries);
                }
            }
            // The login state is read again for each card.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                switch (cardModel.type) {
                    case "menu_text":
                        fetchCheckNewNumber();
                        break;
                    case "order_card":
                        if (cardModel.extra != null && !TextUtils.isEmpty(cardModel.extra.type)) {
                            if (!"no_order".equals(cardModel.extra.type)) {
                                fetchMyCar(cardModel.extra.type);
                            }
                        }
                        break;
                    case "online_order":
                        fetchNewCarOrder();
                        break;
                    case "after_service_menu":
                        // Both requests are needed here, since one after_service_menu card uses
                        // client services and service progress.
                        fetchClientServices();
                        fetchCarServiceProgress();
                        break;
                    case "after_service_order":
                        fetchCarServiceProgress();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Empty or null input returns early and keeps the orders stored before. Every order card gets
     * the same orders, and its fragment is refreshed.
     */
    public void setCarOrders(List<CarOrderModel> carOrders) {
        if (EmptyUtil.isEmpty(carOrders)) {
            return;
        }
        if (!EmptyUtil.isEmpty(cards)) {
            for (int i = 0; i < cards.size(); i++) {
                PageCardModel cardModel = cards.get(i);
                if (cardModel == null) {
                    continue;
                }
                if ("order_card".equals(cardModel.type)) {
                    cardModel.myCarOrders.clear();
                    cardModel.myCarOrders.addAll(carOrders);

                    if (!EmptyUtil.isEmpty(fragmentDataList) && i < fragmentDataList.size()) {
                        // This index is bounds-checked, as in setSimilarCars, because not every
                        // card has a fragment.
                        FragmentData data = fragmentDataList.get(i);
                        if (data.getFragment() instanceof CarOrderFragment) {
                            ((CarOrderFragment) data.getFragment()).refresh();
                        }
                        // The fragment one slot before the order card is shown if it is a
                        // MenuPointFragment; with cards [menu_point, order_card], i is 1 and slot
                        // 0 is updated.
                        refreshMenuPoint(i - 1);
                    }
                }
            }
        }
    }


    /**
     * A null model is ignored. Otherwise the same model is stored in every after_service_order
     * card, and each one's fragment at the same index is refreshed.
     */
    public void setCarServiceProgress(CarServiceProgressModel carServiceProgressModel) {
        if (carServiceProgressModel == null) {
            return;
        }
        if (!EmptyUtil.isEmpty(cards)) {
            for (int i = 0; i < cards.size(); i++) {
                PageCardModel cardModel = cards.get(i);
                if (cardModel == null) {
                    continue;
                }
                if ("after_service_order".equals(cardModel.type)) {
                    cardModel.carServiceProgressModel = carServiceProgressModel;

                    if (!EmptyUtil.isEmpty(fragmentDataList) && i < fragmentDataList.size()) {
                        FragmentData data = fragmentDataList.get(i);
                        if (data.getFragment() instanceof MineCarServiceProgressFragment) {
                            ((MineCarServiceProgressFragment) data.getFragment()).refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * A null model is ignored. Otherwise every online_order card gets the same model, and the
     * NewCarOrderFragment at its index is refreshed.
     */
    public void setNewCarOrder(NewCarOrderPageModel newCarOrderModel) {
        if (newCarOrderModel == null) {
            return;
        }
        if (!EmptyUtil.isEmpty(cards)) {
            for (int i = 0; i < cards.size(); i++) {
                PageCardModel cardModel = cards.get(i);
                if (cardModel == null) {
                    continue;
                }
                if ("online_order".equals(cardModel.type)) {
                    cardModel.newCarOrderModel = newCarOrderModel;

                    if (!EmptyUtil.isEmpty(fragmentDataList) && i < fragmentDataList.size()) {
                        FragmentData data = fragmentDataList.get(i);
                        if (data.getFragment() instanceof NewCarOrderFragment) {
                            ((NewCarOrderFragment) data.getFragment()).refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * An index outside the list is ignored, as happens with i - 1 = -1 when the order card is
     * first; any fragment type other than MenuPointFragment is left alone.
     */
    private void refreshMenuPoint(int i) {
        if (EmptyUtil.isEmpty(fragmentDataList)) {
            return;
        }
        if (i < 0 || i >= fragmentDataList.size()) {
            return;
        }
        FragmentData data = fragmentDataList.get(i);
        if (data.getFragment() instanceof MenuPointFragment) {
            ((MenuPointFragment) data.getFragment()).setVisibleFlag(true);
        }
    }

    /**
     * The first ad for the card's pos is used. A banner card with no ads is skipped, and the
     * banner cards after it are still updated. A null map throws.
     */
    public void setBannerAds(Map<String, List<BannerService.AdModel>> banners) {
        if (!EmptyUtil.isEmpty(cards)) {
            for (int i = 0; i < cards.size(); i++) {
                PageCardModel cardModel = cards.get(i);
                if (cardModel == null) {
                    continue;
                }
                if ("banner_card".equals(cardModel.type) && cardModel.extra != null) {
                    List<BannerService.AdModel> adModels = banners.get(cardModel.extra.pos);
                    if (EmptyUtil.isEmpty(adModels)) {
                        continue;
                    }
                    cardModel.mAdModel = adModels.get(0);

                    if (!EmptyUtil.isEmpty(fragmentDataList) && i < fragmentDataList.size()) {
                        FragmentData data = fragmentDataList.get(i);
                        if (data.getFragment() instanceof BannerFragment) {
                            ((BannerFragment) data.getFragment()).refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * Storing the ad pushes the last similar cars to the recommend cards again; if none have
     * arrived, setSimilarCars returns at once.
     */
    public void setAdModel(BannerService.AdModel adModel) {
        this.adModel = adModel;
        setSimilarCars(similarCars);
    }

    public BannerService.AdModel getAdModel() {
        return adModel;
    }

    /**
     * Only drops the stored ad; no card or fragment is refreshed.
     */
    public void clearAdModel() {
        adModel = null;
    }

    /**
     * A null list is ignored and the stored list kept. Each recommend card's list is cleared and
     * refilled, then its RecommendFragment is refreshed.
     */
    public void setSimilarCars(List<BaseCarSourceModel> similarCars) {
        if(similarCars == null) return;
        this.similarCars = similarCars;
        if (!EmptyUtil.isEmpty(cards)) {
            for (int i = 0; i < cards.size(); i++) {
                PageCardModel cardModel = cards.get(i);
                if (cardModel == null) {
                    continue;
                }
                if ("recommend_card".equals(cardModel.type)) {
                    cardModel.mRecommendModel.clear();
                    cardModel.mRecommendModel.addAll(similarCars);
                    if (!EmptyUtil.isEmpty(fragmentDataList) && i < fragmentDataList.size()) {
                        FragmentData data = fragmentDataList.get(i);
                        if (data.getFragment() instanceof RecommendFragment) {
                            ((RecommendFragment) data.getFragment()).refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other setters, this one refreshes every ClientServiceFragment in the list, not
     * the one at index i, once for each after_service_menu card; two such cards refresh each of
     * those fragments twice.
     */
    public void setClientService(ClientServiceModel clientServiceModel) {
        if(clientServiceModel == null) return;

        if (!EmptyUtil.isEmpty(cards)) {
            for (int i = 0; i < cards.size(); i++) {
                PageCardModel cardModel = cards.get(i);
                if(cardModel == null) continue;
                if("after_service_menu".equals(cardModel.type)) {
                    cardModel.clientServiceModel = clientServiceModel;
                    if (!EmptyUtil.isEmpty(fragmentDataList)) {
                        for(FragmentData data : fragmentDataList) {
                            if(data.getFragment() instanceof ClientServiceFragment) {
                                ((ClientServiceFragment)data.getFragment()).refresh();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other setters, a null model is not ignored; it is stored in every finance_credit
     * card before the fragment refresh.
     */
    public void setPreApproval(PreApprovalModel preApprovalModel){
        if(EmptyUtil.isEmpty(cards)){
            return;
        }
        for (int i = 0; i < cards.size(); i++) {
            PageCardModel cardModel = cards.get(i);
            if(cardModel == null) continue;
            if("finance_credit".equals(cardModel.type)) {
                cardModel.preApprovalModel = preApprovalModel;
                if (!EmptyUtil.isEmpty(fragmentDataList) && i < fragmentDataList.size()) {
                    FragmentData data = fragmentDataList.get(i);
                    if(data.getFragment() instanceof FinanceCreditFragment) {
                        ((FinanceCreditFragment)data.getFragment()).refresh();
                    }
                }
            }
        }
    }

    public void cacheView(String key, View view) {
        viewCache.put(key, view);
    }

    /**
     * Order is ignored: [A, B] and [B, A] match, so a reordered list does not rebuild the
     * fragments. Duplicates are not counted: [A, B] against [A, A] matches, while [A, A] against
     * [A, B] does not. Both null, or one null and the other empty, match; one null and the other
     * non-empty throws inside the try and gives false.
     */
    private boolean isSameCards(List<PageCardModel> cards1, List<PageCardModel> cards2) {
        try {
            if (cards1 == cards2) {
                return true;
            }
            if ((cards1 == null && cards2 != null && cards2.size() == 0) || (cards2 == null && cards1 != null && cards1.size() == 0)) {
                return true;
            }
            if (cards1.size() != cards2.size()) {
                return false;
            }
            if (!cards1.containsAll(cards2)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The same fixed key is used to read and to write the cached center model.
     */
    private String getCacheKey() {
        return "key_minebuyer";
    }

    /**
     * Returns no injector; this view model creates its repositories itself in field initializers.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
