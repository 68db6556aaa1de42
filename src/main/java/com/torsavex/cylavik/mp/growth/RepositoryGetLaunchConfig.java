/*
 * Requests the launch configuration. requestLaunchConfig wraps the caller's LiveData and parameter
 * map in a NetworkRequest and passes it to load, while onProcess calls
 * attributionApi.getLaunchConfig with the request's parameters.
 */
package com.torsavex.cylavik.mp.growth;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GrowthService;

import java.util.Map;

public final class RepositoryGetLaunchConfig extends GrowthAttributionApiBaseRepository {

    /**
     * Holds the latest request; each requestLaunchConfig call replaces it.
     */
    public NetworkRequest networkRequest;

    public void requestLaunchConfig(MutableLiveData<Resource<Model<GrowthService.LaunchConfigModel>>> promptInfo, Map<String, String> request) {
        this.networkRequest = new NetworkRequest<Model<GrowthService.LaunchConfigModel>>((MutableLiveData) promptInfo);
        this.networkRequest.params = request;
        load(this.networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(final NetworkRequest<Object> request) {
        return attributionApi.getLaunchConfig(request.params);
    }
}
