/*
 * getFavoriteFilterInfo stores scene and lastPopUpTime under keys of the same names on a new
 * NetworkRequest and calls the inherited load. createResponse passes both values, in that order,
 * to api.getFavoriteFilterInfo, and a FavFilterInfoModel result reaches the caller's LiveData.
 */
package com.cylavik.collect;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.collect.model.FavFilterInfoModel;

/**
 * 获取收藏筛选信息
 */

public final class RepositoryGetFavoriteFilterInfo extends CollectApiBaseRepository {
    public NetworkRequest request;

    public void getFavoriteFilterInfo(MutableLiveData<Resource<Model<FavFilterInfoModel>>> mutableLiveData,
                                      String scene, String lastPopUpTime) {
        // The raw cast bridges Resource<Model<FavFilterInfoModel>> and
        // NetworkRequest<FavFilterInfoModel>. The public field holds only the latest request.
        request = new NetworkRequest<FavFilterInfoModel>((MutableLiveData) mutableLiveData);
        request.params = new ArrayMap<>();
        request.params.put("scene", scene);
        request.params.put("lastPopUpTime", lastPopUpTime);

        load(request);
    }

    @Override
    public Response createResponse(NetworkRequest<Object> request) {
        // The key strings must match those put in getFavoriteFilterInfo, or the API receives null
        // for that value.
        return api.getFavoriteFilterInfo(request.params.get("scene"), request.params.get("lastPopUpTime"));
    }
}
