/*
 * Fetches the tab undertake configuration. requestLaunchShowTab stores the LiveData and params in
 * a NetworkRequest and calls load. performRequest then sends those params to
 * attributionApi.fetchTabUndertake, and UndertakeManager is the caller that drives it.
 */
package com.torsavex.cylavik.bls.growth;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.GrowthService;

import java.util.Map;

public final class RepositoryGetLaunchShowTab extends GrowthAttributionApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return attributionApi.fetchTabUndertake(request.mParams);
    }

    public void requestLaunchShowTab(MutableLiveData<Resource<Model<GrowthService.TabUndertakeModel>>> resourceMLD, Map<String, String> params) {
        // The raw cast fits the TabUndertakeModel-typed LiveData into NetworkRequest. Each call
        // overwrites the request field.
        this.request = new NetworkRequest<>((MutableLiveData) resourceMLD);
        this.request.mParams = params;
        load(this.request);
    }
}
