/*
 * Reports a shown launch push. setLightPush stores the message id and brand in a new request bound
 * to the caller's LiveData, and starts it. onProcess reads both back and calls
 * QtsApi.setLightPush, and the result goes to the LiveData.
 */
package com.torsavex.cylavik.mp.push.qts;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositorySetLightPush extends QtsQtsApiBaseRepository {
    public NetworkRequest lastRequest;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // The keys must match the ones written in setLightPush; a missing key gives null.
        String messageId = request.params.get("messageId");
        String brand = request.params.get("brand");
        return this.api.setLightPush(messageId, brand);
    }

    public void setLightPush(MutableLiveData<Resource<ModelNoData>> liveData, String messageId, String brand) {
        // Each call replaces lastRequest, and retries from QTSServiceImpl go through here again.
        this.lastRequest = new NetworkRequest(liveData);
        this.lastRequest.params = new ArrayMap();
        this.lastRequest.params.put("messageId", messageId);
        this.lastRequest.params.put("brand", brand);
        load(this.lastRequest);
    }
}
