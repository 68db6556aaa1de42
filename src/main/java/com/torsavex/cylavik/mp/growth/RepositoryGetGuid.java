/*
 * Requests a GuidModel from the attribution API. requestGuid wraps the caller's LiveData and
 * parameter map in a NetworkRequest and passes it to load, while onProcess calls
 * attributionApi.getGuid with the request's parameters.
 */
package com.torsavex.cylavik.mp.growth;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.util.Map;

public final class RepositoryGetGuid extends GrowthAttributionApiBaseRepository {

    /**
     * Holds the latest request; each requestGuid call replaces it.
     */
    public NetworkRequest networkRequest;

    public void requestGuid(MutableLiveData<Resource<Model<GuidModel>>> promptInfo, Map<String, String> request) {
        this.networkRequest = new NetworkRequest<Model<GuidModel>>((MutableLiveData) promptInfo);
        this.networkRequest.params = request;
        load(this.networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(final NetworkRequest<Object> request) {
        return attributionApi.getGuid(request.params);
    }
}
