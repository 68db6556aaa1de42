/*
 * Drives the favorites screen. Each action method calls one repository, which posts its outcome
 * into a matching LiveData; the screen watches that LiveData through the paired observe method
 * with a lifecycle owner. Repositories and result holders are created once per ViewModel and
 * reused, so repeated calls replace the previous result in the same holder. Two loads read
 * SharedPreferences first: the filter request sends the stored dialog show time, and the coupon
 * request is skipped until a configured number of days has passed since the banner was closed.
 * groupRecommendItems pairs recommendation items for display.
 */
package com.cylavik.collect;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.cloudconfig.util.SharePreferenceManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.bls.common.ab.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ModelWithSth;
import com.cylavik.collect.model.CollectCarItemModel;
import com.cylavik.collect.model.CollectPageModel;
import com.cylavik.collect.model.FavFilterInfoModel;
import com.cylavik.collect.model.FavoriteRecommendInfoModel;
import com.cylavik.collect.model.FavoriteRecommendItemModel;
import com.cylavik.collect.model.UserCouponModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.List;

public class CollectViewModel extends BaseViewModel {

    /**
     * Each repository writes into exactly one of the result holders below. Both the repositories
     * and the holders are final and live as long as the ViewModel.
     */
    private final RepositoryGetCollectionInfoList collectionInfoRepository;
    private final RepositoryDeleteCarInfo deleteCarRepository;
    private final RepositoryClearSimilarCarInfo clearSimilarRepository;
    private final RepositoryCollectionBatchDelete batchDeleteRepository;
    private final RepositoryCollectionBatchCompare batchCompareRepository;
    private final RepositoryGetRecommendCars recommendCarsRepository;
    private final RepositoryGetFavoriteFilterInfo favoriteFilterRepository;
    private final RepositoryGetUserCoupon userCouponRepository;

    private final MutableLiveData<Resource<ModelNoData>> deleteCarResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> clearSimilarResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CollectPageModel>>> collectionListResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> batchDeleteResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ModelWithSth>>> compareResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<FavoriteRecommendInfoModel>>> recommendCarsResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<FavFilterInfoModel>>> favoriteFilterResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<UserCouponModel>>> userCouponResult = new MutableLiveData<>();

    public CollectViewModel(Application application) {
        super(application);
        collectionInfoRepository = new RepositoryGetCollectionInfoList();
        deleteCarRepository = new RepositoryDeleteCarInfo();
        clearSimilarRepository = new RepositoryClearSimilarCarInfo();
        batchDeleteRepository = new RepositoryCollectionBatchDelete();
        batchCompareRepository = new RepositoryCollectionBatchCompare();
        recommendCarsRepository = new RepositoryGetRecommendCars();
        favoriteFilterRepository = new RepositoryGetFavoriteFilterInfo();
        userCouponRepository = new RepositoryGetUserCoupon();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    /**
     * isPowerOn selects mode "B", otherwise mode "A". The page number is sent as a string, so page
     * 3 becomes "3".
     */
    public void loadCollectionList(String id, String gsFrom, boolean isPowerOn, int curPage) {
        collectionInfoRepository.getCollectionInfoList(collectionListResult, id, gsFrom,
                isPowerOn ? "B" : "A", String.valueOf(curPage));
    }

    public void observeCollectionList(LifecycleOwner owner, BaseObserver<Resource<Model<CollectPageModel>>> observer) {
        collectionListResult.observe(owner, observer);
    }

    /**
     * The outcome arrives in batchDeleteResult, which is watched through observeBatchDelete.
     */
    public void batchDelete(String ids) {
        batchDeleteRepository.deleteCollections(batchDeleteResult, ids);
    }

    public void batchCompare(String carIds) {
        batchCompareRepository.compareCollections(compareResult, carIds);
    }

    public void observeCompareResult(LifecycleOwner owner, BaseObserver<Resource<Model<ModelWithSth>>> observer) {
        compareResult.observe(owner, observer);
    }

    public void observeBatchDelete(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        batchDeleteResult.observe(owner, observer);
    }

    public void deleteCar(String id) {
        deleteCarRepository.deleteCarInfo(deleteCarResult, id);
    }

    public void observeDeleteCar(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        deleteCarResult.observe(owner, observer);
    }

    public void clearSimilarCars() {
        clearSimilarRepository.clearSimilarCarInfo(clearSimilarResult);
    }

    public void observeClearSimilar(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        clearSimilarResult.observe(owner, observer);
    }

    /**
     * The page size is fixed at 20 items per request.
     */
    public void loadRecommendCars(int curPage) {
        recommendCarsRepository.getRecommendCars(recommendCarsResult, String.valueOf(curPage), String.valueOf(20));
    }

    public void observeRecommendCars(LifecycleOwner owner, BaseObserver<Resource<Model<FavoriteRecommendInfoModel>>> observer) {
        recommendCarsResult.observe(owner, observer);
    }

    public void loadFavoriteFilter(String carId) {
        // The stored time the filter dialog was last shown is sent as a string together with the
        // car id.
        long showTime = SharePreferenceManager.getInstance().getLong("key_favorite_filter_dialog_show");
        favoriteFilterRepository.getFavoriteFilterInfo(favoriteFilterResult, carId, String.valueOf(showTime));
    }

    public void observeFavoriteFilter(LifecycleOwner owner, BaseObserver<Resource<Model<FavFilterInfoModel>>> observer) {
        favoriteFilterResult.observe(owner, observer);
    }

    public void loadUserCoupon() {
        // A value of 0 means the coupon banner has never been closed, so the coupon is requested
        // right away.
        long lastCloseTime = SharePreferenceManager.getInstance().getLongOrDefault("key_favorite_coupon_banner_close", 0);
        if (lastCloseTime == 0) {
            userCouponRepository.getUserCoupon(userCouponResult);
        } else {
            // Example: an interval of 3 gives 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms. The 24L
            // keeps the product in long arithmetic. If the banner was closed more recently than
            // that, nothing is requested and userCouponResult keeps its previous value.
            int interval = GlobleConfigService.getInstance().getFavoriteCouponInterval();
            // interval is given in days
            if (System.currentTimeMillis() - lastCloseTime > interval * 24L * 60 * 60 * 1000) {
                userCouponRepository.getUserCoupon(userCouponResult);
            }
        }
    }

    public void observeUserCoupon(LifecycleOwner owner, BaseObserver<Resource<Model<UserCouponModel>>> observer) {
        userCouponResult.observe(owner, observer);
    }

    /**
     * 数据每两条进行分组
     */
    public List<CollectCarItemModel> groupRecommendItems(List<FavoriteRecommendItemModel> models) {
        // Always returns a list, never null. Empty input gives an empty list.
        List<CollectCarItemModel> groups = new ArrayList<>();

        if (EmptyUtil.isEmpty(models)) {
            return groups;
        }

        CollectCarItemModel group = null;

        for (int i = 0; i < models.size(); i++) {
            FavoriteRecommendItemModel itemModel = models.get(i);
            // This changes the input items: each one records its index in the original list.
            itemModel.position = i;
            if (group == null) {
                group = new CollectCarItemModel();
                group.recommendCarList = new ArrayList<>();
            }
            group.recommendCarList.add(itemModel);
            // A group is closed after its second item, and the last-index check closes a final
            // single-item group. For example, five items give the groups [0,1], [2,3] and [4].
            if (group.recommendCarList.size() == 2) {
                groups.add(group);
                group = null;
            } else if (i == models.size() - 1) {
                groups.add(group);
            }
        }

        return groups;
    }

}
