/*
 * Loads the hybrid AB white list over the network. requestAbWhiteList wraps the caller's LiveData
 * and the query params in a NetworkRequest and passes it to the inherited load. fetch forwards
 * that request's params to api.getHybridAbWhiteList.
 */
package com.cylavik.h5;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.h5.model.HybridAbWhiteListModel;

import java.util.List;
import java.util.Map;

public final class RepositoryGetHybridAbWhiteList extends H5ApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response fetch(NetworkRequest<Object> resource) {
        return api.getHybridAbWhiteList(resource.params);
    }

    public void requestAbWhiteList(MutableLiveData<Resource<Model<Map<String, List<HybridAbWhiteListModel>>>>> onResult, Map<String, String> params) {
        // Each call replaces the stored request, so the public field holds only the latest one.
        // The result is delivered into onResult.
        request = new NetworkRequest(onResult);
        request.params = params;
        load(request);
    }
}
