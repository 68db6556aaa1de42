/*
 * Requests the count for a set of list filters. fetchCount stores the caller's params on a
 * NetworkRequest around the LiveData and loads it, and onProcess passes those params unchanged to
 * api.getCount.
 */
package com.cylavik.buy;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.CountModel;

import java.util.Map;

public final class RepositoryGetCount extends BuyApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getCount(networkRequest.params);
    }

    public void fetchCount(MutableLiveData<Resource<Model<CountModel>>> resource, Map<String, String> params) {
        // The raw MutableLiveData cast lets the typed LiveData be passed to the NetworkRequest
        // constructor without a generic type mismatch.
        request = new NetworkRequest<>((MutableLiveData) resource);
        request.params = params;
        load(request);
    }
}
