/*
 * Fetches activation attribution. requestActivateAttribution wraps the caller's LiveData and
 * params in a NetworkRequest and calls load. The base repository then calls performRequest, which
 * sends the stored params to attributionApi.fetchActiveAttribution.
 */
package com.torsavex.cylavik.bls.growth;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

import java.util.Map;

public final class RepositoryActivateAttribution extends GrowthAttributionApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return attributionApi.fetchActiveAttribution(request.mParams);
    }

    public void requestActivateAttribution(MutableLiveData<Resource<Model<AttributionModel>>> resourceMLD, Map<String, String> params) {
        // The raw cast fits the typed LiveData into NetworkRequest's generic. Each call replaces
        // the stored request field.
        this.request = new NetworkRequest<>((MutableLiveData) resourceMLD);
        this.request.mParams = params;
        load(this.request);
    }
}
