/*
 * Backs the favourites screen with six request and result pairs: the favourites list, single
 * delete, clear-similar, batch delete, batch compare and recommended cars. Each load method hands
 * its own LiveData to a repository, and each observe method subscribes to that same LiveData, so
 * every operation has its own channel. buildRecommendList works on its own and regroups
 * recommended cars into pairs so they can sit in the same DataBean list as the favourites.
 */
package com.cylavik.mine.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.model.ModelWithSth;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.network.model.owner.FavoriteRecommendInfoModel;
import com.oblalor.android.network.model.owner.FavoriteRecommendItemModel;
import com.cylavik.mine.RepositoryClearSimilarCarInfo;
import com.cylavik.mine.RepositoryDeleteCarInfo;
import com.cylavik.mine.RepositoryGetCollectionInfoList;
import com.cylavik.mine.RepositoryGetRecommendCars;
import com.cylavik.mine.model.CollectionBatchCompareRepository;
import com.cylavik.mine.model.CollectionBatchDelRepository;

import java.util.ArrayList;
import java.util.List;

public class NewFavoritesViewModel {

    /**
     * Every result channel is final and is created once per instance, so observers stay attached
     * across repeated requests.
     */
    private final MutableLiveData<Resource<ModelNoData>> deleteCarResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> clearSimilarResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<NewFavoritesModel>>> favoritesResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> batchDelResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ModelWithSth>>> batchCompareResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<FavoriteRecommendInfoModel>>> recommendResult = new MutableLiveData<>();

    private final RepositoryGetCollectionInfoList favoritesRepository = new RepositoryGetCollectionInfoList();
    private final RepositoryDeleteCarInfo deleteCarRepository = new RepositoryDeleteCarInfo();
    private final RepositoryClearSimilarCarInfo clearSimilarRepository = new RepositoryClearSimilarCarInfo();
    private final CollectionBatchDelRepository batchDelRepository = new CollectionBatchDelRepository();
    private final CollectionBatchCompareRepository batchCompareRepository = new CollectionBatchCompareRepository();
    private final RepositoryGetRecommendCars recommendRepository = new RepositoryGetRecommendCars();

    /**
     * 加载收藏列表
     *
     * @param collectionType 类型
     * @param cityId         城市id
     * @param isRefresh      为 true 时传 "b"，否则传 "a"
     * @param pageNo         加载页号
     */
    public void loadFavorites(String collectionType, String cityId, boolean isRefresh, int pageNo) {
        // pageNo is sent as a string, so page 2 becomes "2".
        favoritesRepository.loadCollectionInfoList(favoritesResult, collectionType, cityId, isRefresh ? "b" : "a", String.valueOf(pageNo));
    }

    /**
     * 监听收藏列表
     *
     * @param lifecycleOwner fragment/activity
     * @param observer       observer
     */
    public void observeFavorites(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<NewFavoritesModel>>> observer) {
        favoritesResult.observe(lifecycleOwner, observer);
    }

    /**
     * 批量删除
     */
    public void batchDelete(String cids) {
        // todo 还未加请求状态
        batchDelRepository.deleteCollectionBatch(batchDelResult, cids);
    }

    /**
     * 批量对比车辆
     */
    public void batchCompare(String cids) {
        // todo 还未加请求状态
        batchCompareRepository.compareCollectionBatch(batchCompareResult, cids);
    }

    public void observeBatchCompare(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<ModelWithSth>>> observer) {
        batchCompareResult.observe(lifecycleOwner, observer);
    }

    public void observeBatchDelete(LifecycleOwner lifecycleOwner, BaseObserver<Resource<ModelNoData>> observer) {
        batchDelResult.observe(lifecycleOwner, observer);
    }

    /**
     * 删除单条记录
     *
     * @param collectionId 记录id
     */
    public void deleteCar(String collectionId) {
        // Writes into the same deleteCarResult each time, so two quick deletes leave observers
        // with only the last result still stored.
        deleteCarRepository.deleteCarInfo(deleteCarResult, collectionId);
    }

    public void observeDeleteCar(LifecycleOwner lifecycleOwner, BaseObserver<Resource<ModelNoData>> observer) {
        deleteCarResult.observe(lifecycleOwner, observer);
    }

    public void clearSimilar() {
        // Takes no parameters; the repository decides what is cleared.
        clearSimilarRepository.clearSimilarCarInfo(clearSimilarResult);
    }

    public void observeClearSimilar(LifecycleOwner lifecycleOwner, BaseObserver<Resource<ModelNoData>> observer) {
        clearSimilarResult.observe(lifecycleOwner, observer);
    }

    /**
     * 加载推荐列表
     *
     * @param page pageId
     */
    public void loadRecommend(int page) {
        // Page size is fixed at 20 recommended cars per request.
        recommendRepository.loadRecommendCars(recommendResult, String.valueOf(page), "20");
    }

    public void observeRecommend(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<FavoriteRecommendInfoModel>>> observer) {
        recommendResult.observe(lifecycleOwner, observer);
    }

    /**
     * 将推荐车源按每两个一组放入 DataBean
     */
    public List<NewFavoritesModel.DataBean> buildRecommendList(List<FavoriteRecommendItemModel> recommendWbstrs) {
        // A null or empty input returns an empty list rather than null.
        List<NewFavoritesModel.DataBean> dataBeanList = new ArrayList<>();
        if (EmptyUtil.isEmpty(recommendWbstrs)) {
            return dataBeanList;
        }
        // Holds the pair being filled; it is set back to null once it is added with two items.
        NewFavoritesModel.DataBean newFavoritesModel = null;
        for (int i = 0; i < recommendWbstrs.size(); i++) {
            FavoriteRecommendItemModel recommendItemModel = recommendWbstrs.get(i);
            // Changes the caller's items: each gets its index in the input list as position.
            recommendItemModel.position = i;
            if (newFavoritesModel == null) {
                newFavoritesModel = new NewFavoritesModel.DataBean();
                newFavoritesModel.recommendCarList = new ArrayList<>();
            }
            newFavoritesModel.recommendCarList.add(recommendItemModel);
            // Five items give [0,1], [2,3] and [4]; the odd last item is added alone by the
            // final-index branch.
            if (newFavoritesModel.recommendCarList.size() == 2) {
                dataBeanList.add(newFavoritesModel);
                newFavoritesModel = null;
            } else if (i == recommendWbstrs.size() - 1) {
                dataBeanList.add(newFavoritesModel);
            }
        }
        return dataBeanList;
    }
}
