/*
 * Fetches the guid. requestGuid stores the caller's LiveData and params in a NetworkRequest and
 * starts load. performRequest then forwards those params to attributionApi.fetchGuid, and the
 * result arrives as a GuidModel resource.
 */
package com.torsavex.cylavik.bls.growth;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

import java.util.Map;

public final class RepositoryGetGuid extends GrowthAttributionApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return attributionApi.fetchGuid(request.mParams);
    }

    public void requestGuid(MutableLiveData<Resource<Model<GuidModel>>> resourceMLD, Map<String, String> params) {
        // The raw cast lets the GuidModel-typed LiveData fit NetworkRequest. A second call
        // overwrites the previous request field.
        this.request = new NetworkRequest<>((MutableLiveData) resourceMLD);
        this.request.mParams = params;
        load(this.request);
    }
}
