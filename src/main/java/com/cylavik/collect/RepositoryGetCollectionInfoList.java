/*
 * Requests one page of the collection list. getCollectionInfoList stores page, pageSize, ab and
 * pageShowTotal as strings under keys of the same names, then calls the inherited load.
 * createResponse reads the four values back and passes them, in that order, to
 * api.getCollectionInfoList, and a CollectPageModel result reaches the caller's LiveData.
 */
package com.cylavik.collect;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.collect.model.CollectPageModel;

/**
 * 获取收藏列表数据
 */
public final class RepositoryGetCollectionInfoList extends CollectApiBaseRepository {
    public NetworkRequest request;

    public void getCollectionInfoList(MutableLiveData<Resource<Model<CollectPageModel>>>
                                              mutableLiveData, String page, String pageSize, String ab, String pageShowTotal) {
        // The raw cast bridges Resource<Model<CollectPageModel>> and
        // NetworkRequest<CollectPageModel>. Each call replaces the public field.
        request = new NetworkRequest<CollectPageModel>((MutableLiveData) mutableLiveData);
        request.params = new ArrayMap<>();
        request.params.put("page", page);
        request.params.put("pageSize", pageSize);
        request.params.put("ab", ab);
        request.params.put("pageShowTotal", pageShowTotal);

        load(request);
    }

    @Override
    public Response createResponse(NetworkRequest<Object> request) {
        // Argument order must match the API method's parameters. Each key must match the one
        // written above, or that argument is null.
        return api.getCollectionInfoList(request.params.get("page"), request.params.get("pageSize"), request.params.get("ab"), request.params.get("pageShowTotal"));
    }
}
