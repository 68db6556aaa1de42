/*
 * Sends the attribution activation request. requestAttribution wraps the caller's LiveData in a
 * NetworkRequest carrying the parameter map and hands it to load. onProcess issues
 * attributionApi.activate with the request's parameters, and results reach the caller through that
 * LiveData.
 */
package com.torsavex.cylavik.mp.growth;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.growth.AttributionModel;

import java.util.Map;

public final class RepositoryActivateAttribution extends GrowthAttributionApiBaseRepository {

    public NetworkRequest networkRequest;

    public void requestAttribution(MutableLiveData<Resource<Model<AttributionModel>>> promptInfo, Map<String, String> request) {
        this.networkRequest = new NetworkRequest<Model<AttributionModel>>((MutableLiveData) promptInfo);
        this.networkRequest.params = request;
        load(this.networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(final NetworkRequest<Object> request) {
        return attributionApi.activate(request.params);
    }
}
