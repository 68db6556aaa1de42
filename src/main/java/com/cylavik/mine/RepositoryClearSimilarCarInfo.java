/*
 * Requests clearing through the mine API: clearSimilarCarInfo wraps the caller's LiveData in a
 * NetworkRequest and passes it to load, and onProcess returns api.clearSimilarCarInfo() without
 * reading the request.
 */
package com.cylavik.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryClearSimilarCarInfo
extends MineApiBaseRepository {
    public void clearSimilarCarInfo(MutableLiveData<Resource<ModelNoData>> mutableLiveData) {
        // Raw cast lets the typed LiveData back a NetworkRequest<Object>.
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) mutableLiveData);
        this.load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.clearSimilarCarInfo();
    }
}
