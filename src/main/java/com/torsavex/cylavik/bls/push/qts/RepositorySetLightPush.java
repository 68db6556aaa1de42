package com.torsavex.cylavik.bls.push.qts;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * Reports a shown push back to the server. setLightPush binds a NetworkRequest to the caller's
 * LiveData, stores messageId and brand under matching keys and calls load. The base class later
 * calls performRequest, which reads both keys back and calls api.setLightPush. The response is
 * delivered to the caller's LiveData.
 */
public final class RepositorySetLightPush extends QtsQtsApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return this.api.setLightPush(request.mParams.get("messageId"), request.mParams.get("brand"));
    }

    public void setLightPush(MutableLiveData<Resource<ModelNoData>> mutableLiveData, String messageId, String brand) {
        this.request = new NetworkRequest(mutableLiveData);
        this.request.mParams = new ArrayMap();
        this.request.mParams.put("messageId", messageId);
        this.request.mParams.put("brand", brand);
        load(this.request);
    }
}
