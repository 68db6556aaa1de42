/*
 * Fetches similar recommendations for a collected item on the favourites page. getSimilarity
 * stores the clue id under "clue_id" in the request's header map before load, and onProcess reads
 * it back to call the login-free API.
 */
package com.cylavik.mine.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.FavoritesModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 已收藏页相似推荐
 */
public class GetSimilarityRepository extends CylavikApiRepository {

    /**
     * The LiveData receives the nested Similarity type, not a whole favourites model.
     */
    public void getSimilarity(@NonNull MutableLiveData<Resource<Model<FavoritesModel.DataBean.Similarity>>> liveData, String clueId) {
        NetworkRequest<Model<FavoritesModel.DataBean.Similarity>> networkRequest = new NetworkRequest<>(liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clue_id", clueId);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        Map<String, String> headers = networkRequest.headers;

        if (headers == null) {
            return null;
        }
        return mLoginFreeApi.getSimilarity(headers.get("clue_id"));
    }
}
