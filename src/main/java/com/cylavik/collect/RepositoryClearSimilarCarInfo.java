/*
 * Sends a request with no parameters through api.clearSimilarCarInfo() and reports a result
 * without data through the caller's LiveData, by way of the inherited load.
 */
package com.cylavik.collect;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * 清空同车型车源信息
 */
public final class RepositoryClearSimilarCarInfo extends CollectApiBaseRepository {
    public NetworkRequest request;

    public void clearSimilarCarInfo(MutableLiveData<Resource<ModelNoData>>
                                            mutableLiveData) {
        // The raw cast lets LiveData typed for Resource<ModelNoData> back a
        // NetworkRequest<ModelNoData>. The public field is replaced on each call.
        request = new NetworkRequest<ModelNoData>((MutableLiveData) mutableLiveData);

        load(request);
    }

    @Override
    public Response createResponse(NetworkRequest<Object> request) {
        return api.clearSimilarCarInfo();
    }
}
