/*
 * Requests a page of recommended cars. getRecommendCars stores page and pageSize under keys of the
 * same names and calls the inherited load. createResponse reads both back for
 * api.getRecommendCars, and a FavoriteRecommendInfoModel result reaches the caller's LiveData.
 */
package com.cylavik.collect;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.collect.model.FavoriteRecommendInfoModel;

/**
 * @Describe 收藏推荐列表
 */
public final class RepositoryGetRecommendCars extends CollectApiBaseRepository {
    public NetworkRequest request;

    public void getRecommendCars(MutableLiveData<Resource<Model<FavoriteRecommendInfoModel>>>
                                         mutableLiveData, String page, String pageSize) {
        // The raw cast bridges Resource<Model<FavoriteRecommendInfoModel>> and
        // NetworkRequest<FavoriteRecommendInfoModel>. Each call replaces the public field.
        request = new NetworkRequest<FavoriteRecommendInfoModel>((MutableLiveData) mutableLiveData);
        request.params = new ArrayMap<>();
        request.params.put("page", page);
        request.params.put("pageSize", pageSize);

        load(request);
    }

    @Override
    public Response createResponse(NetworkRequest<Object> request) {
        // Page comes first and page size second; a mismatch with the keys written above would pass
        // null.
        return api.getRecommendCars(request.params.get("page"), request.params.get("pageSize"));
    }
}
