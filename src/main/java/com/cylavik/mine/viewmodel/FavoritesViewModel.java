/*
 * Backs the favorites page with three LiveData channels: the paged favorites list, similar-item
 * recommendations and batch-delete results. Each load or delete method hands its channel and
 * request parameters to a repository. The matching observe method subscribes callers to that
 * channel. Favorites are observed with observeForever, so callers must pair it with
 * removeFavoritesObserver; the other two channels are tied to a LifecycleOwner. pageCount and
 * buildDeleteBody are self-contained helpers for paging and for building the delete request body.
 */
package com.cylavik.mine.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblalor.android.network.model.FavoritesModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.mine.model.BatchDeleteCollectRepository;
import com.cylavik.mine.model.GetFavoritesRepository;
import com.cylavik.mine.model.GetSimilarityRepository;

import common.mvvm.model.Resource;

/**
 * 收藏页ViewModel
 */
public class FavoritesViewModel {
    private final MutableLiveData<Resource<ModelNoData>> deleteResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<FavoritesModel>>> favoritesResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<FavoritesModel.DataBean.Similarity>>> similarityResult = new MutableLiveData<>();

    private GetFavoritesRepository favoritesRepository = new GetFavoritesRepository();
    public BatchDeleteCollectRepository batchDeleteRepository = new BatchDeleteCollectRepository();

    public GetSimilarityRepository similarityRepository = new GetSimilarityRepository();

    public void loadFavorites(String pageNo, String deviceId) {
        favoritesRepository.getFavorites(favoritesResult, pageNo, deviceId);
    }

    public void loadSimilarity(final String deviceId) {
        similarityRepository.getSimilarity(similarityResult, deviceId);
    }

    public void observeFavorites(Observer<Resource<Model<FavoritesModel>>> observer) {
        // This observer is not bound to a lifecycle; it stays registered until
        // removeFavoritesObserver is called with the same instance.
        favoritesResult.observeForever(observer);
    }

    public void observeSimilarity(LifecycleOwner owner, Observer<Resource<Model<FavoritesModel.DataBean.Similarity>>> observer) {
        similarityResult.observe(owner, observer);
    }

    public void batchDelete(String params) {
        // The channel is reset to an empty resource before the request, so a result left over from
        // an earlier delete is replaced before the new request starts.
        deleteResult.setValue(Resource.empty());
        batchDeleteRepository.batchDeleteCollect(deleteResult, params);
    }

    public void removeFavoritesObserver(Observer<Resource<Model<FavoritesModel>>> observer) {
        if (observer != null) {
            favoritesResult.removeObserver(observer);
        }
    }

    public void observeDelete(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        deleteResult.observe(owner, observer);
    }

    /**
     * Ceiling division: 25 items with page size 10 gives 25 % 10 = 5 > 0, so 2 + 1 = 3 pages; 20
     * items gives exactly 2. A pageSize of zero throws ArithmeticException.
     */
    public int pageCount(int totalCount, int pageSize) {
        return totalCount % pageSize > 0 ? (totalCount / pageSize + 1) : totalCount
                / pageSize;
    }

    /**
     * Builds a one-element JSON array holding an object with method DELETE and the car's puid.
     * Returns an empty string when the bean, its car or the puid is missing.
     */
    public String buildDeleteBody(FavoritesModel.DataBean bean) {
        if (bean != null && bean.car != null && !TextUtils.isEmpty(bean.car.puid)) {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("method", "DELETE");
            object.put("puid", bean.car.puid);
            array.add(object);
            return array.toString();
        }
        return "";
    }
}
