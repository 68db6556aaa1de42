/*
 * Backs the car owner screen with four request flows (owner info, recommended cars, price change
 * and rank refresh), each a repository feeding its own LiveData. Only the owner-info flow is
 * processed here: its observer wrapper stores the latest successful CarOwnerInfo and records
 * whether the number of present info modules changed, which isCountChanged reports. Recommended
 * cars are not cached from their LiveData; the caller must pass them to setSellRecommendCars
 * before the similar-car getters return anything. The module getters read the cached info.
 */
package com.cylavik.carowner.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.owner.CarOwnerInfo;
import com.oblalor.android.network.model.owner.SellRecommandCarsModel;
import com.oblalor.android.network.model.owner.SellRecommendHeadModel;
import com.oblalor.android.network.model.owner.SimilarModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.carowner.model.CarOwnerRepository;
import com.cylavik.carowner.model.PriceChangeRepository;
import com.cylavik.carowner.model.RankRefreshRepository;
import com.cylavik.carowner.model.SellRecommandCarsRespository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarOwnerViewModel extends ViewModel {
    private final CarOwnerRepository carOwnerRepository = new CarOwnerRepository();
    private final MutableLiveData<Resource<Model<CarOwnerInfo>>> carOwnerLiveData = new MutableLiveData<>();

    private final SellRecommandCarsRespository sellRecommandRepository = new SellRecommandCarsRespository();
    private final MutableLiveData<Resource<Model<SellRecommandCarsModel>>> sellRecommandLiveData = new MutableLiveData<>();

    private final PriceChangeRepository priceChangeRepository = new PriceChangeRepository();
    private final MutableLiveData<Resource<ModelNoData>> priceChangeLiveData = new MutableLiveData<>();

    private final RankRefreshRepository rankRefreshRepository = new RankRefreshRepository();
    private final MutableLiveData<Resource<ModelNoData>> rankRefreshLiveData = new MutableLiveData<>();

    private CarOwnerInfo carOwnerInfo;
    private SellRecommandCarsModel sellRecommendCars;
    private boolean countChanged;

    public Map<String, String> queryParams = new HashMap<>();
    public List<SellRecommendHeadModel> headModels = new ArrayList<>();
    public List<Object> items = new ArrayList<>();

    public boolean isCountChanged() {
        return countChanged;
    }

    private boolean hasCarOwnerInfo(){
        return carOwnerInfo !=null;
    }

    public void loadCarOwner() {
        carOwnerRepository.loadCarOwner(carOwnerLiveData);
    }

    public void observeCarOwner(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<CarOwnerInfo>>> observer) {
        // The info is cached only inside this wrapper, so getCarOwnerInfo and the module getters
        // return null until a success reaches an observer registered here.
        carOwnerLiveData.observe(owner, new BaseObserver<Resource<Model<CarOwnerInfo>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CarOwnerInfo>> response) {
                // status 2: request succeeded
                if (2 == response.status) {
                    // Relies on response.data being non-null whenever status is 2;
                    // response.data.data itself may be null and then counts as 0 modules.
                    int newModuleCount = countInfoModules(response.data.data);
                    // The old count must be taken before carOwnerInfo is overwritten below, or
                    // both counts would come from the new info and countChanged would always be
                    // false.
                    int oldModuleCount = countInfoModules(carOwnerInfo);
                    // Example: cached info with car, menu and sell (3) followed by info with all
                    // five gives 3 != 5, so true. On the first success the old count is 0, so the
                    // flag is true if any module is present.
                    countChanged = oldModuleCount != newModuleCount;
                    carOwnerInfo = response.data.data;
                }
                if (observer != null) {
                    observer.onChanged(response);
                }
            }
        });
    }

    /**
     * Counts which of the five modules (car, menu, sell, bm and num) are non-null, giving 0 to 5;
     * null info counts as 0.
     */
    private int countInfoModules(CarOwnerInfo carOwnerInfo) {
        if (carOwnerInfo == null) {
            return 0;
        }
        int count = 0;
        if (carOwnerInfo.mCarInfo != null) {
            ++count;
        }
        if (carOwnerInfo.mMenuInfo != null) {
            ++count;
        }
        if (carOwnerInfo.mSellInfo != null) {
            ++count;
        }
        if (carOwnerInfo.mBmInfo != null) {
            ++count;
        }
        if (carOwnerInfo.mNumInfo != null) {
            ++count;
        }
        return count;
    }

    public void changePrice(Map<String, String> params) {
        priceChangeRepository.changePrice(priceChangeLiveData, params);
    }

    public void observePriceChange(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        // Unlike observeCarOwner, the caller's observer is registered directly, with no wrapper
        // and no state kept.
        priceChangeLiveData.observe(owner, observer);
    }

    public void refreshRank(String carId) {
        rankRefreshRepository.refreshRank(rankRefreshLiveData, carId);
    }

    public void observeRankRefresh(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        rankRefreshLiveData.observe(owner, observer);
    }

    public void loadSellRecommendCars(String clueId) {
        sellRecommandRepository.loadSellRecommendCars(sellRecommandLiveData, clueId);
    }

    /**
     * The raw BaseObserver is registered as is and nothing stores the result, so the caller must
     * hand the model to setSellRecommendCars.
     */
    public void observeSellRecommendCars(LifecycleOwner owner, BaseObserver observer) {
        sellRecommandLiveData.observe(owner, observer);
    }

    public CarOwnerInfo getCarOwnerInfo() {
        return carOwnerInfo;
    }

    public void setSellRecommendCars(SellRecommandCarsModel sellRecommendCars) {
        this.sellRecommendCars = sellRecommendCars;
    }

    /**
     * Both similar-car getters return null until setSellRecommendCars has been given a non-null
     * model.
     */
    public SimilarModel getOnSaleSimilar() {
        return sellRecommendCars != null ? sellRecommendCars.onSaleSimilar : null;
    }

    public SimilarModel getSoldOutSimilar() {
        return sellRecommendCars != null ? sellRecommendCars.soldOutSimilar : null;
    }

    /**
     * Each module getter returns null when no info has been cached or when that module is absent
     * from it.
     */
    public CarOwnerInfo.CarInfoModel getCarInfo(){
        return hasCarOwnerInfo() ? carOwnerInfo.mCarInfo : null;
    }

    public CarOwnerInfo.SellInfoModel getSellInfo(){
        return hasCarOwnerInfo() ? carOwnerInfo.mSellInfo : null;
    }

    public CarOwnerInfo.NumInfoModel getNumInfo(){
        return hasCarOwnerInfo() ? carOwnerInfo.mNumInfo : null;
    }

    public CarOwnerInfo.BmInfoModel getBmInfo(){
        return hasCarOwnerInfo() ? carOwnerInfo.mBmInfo : null;
    }

    public CarOwnerInfo.MenuInfoModel getMenuInfo(){
        return hasCarOwnerInfo() ? carOwnerInfo.mMenuInfo : null;
    }

}
