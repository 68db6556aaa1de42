/*
 * Fetches the launch configuration. requestLaunchConfig wraps the caller's LiveData and params in
 * a NetworkRequest and calls load. The inherited load path calls performRequest, which passes the
 * params to attributionApi.fetchLaunchConfig.
 */
package com.torsavex.cylavik.bls.growth;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.GrowthService;

import java.util.Map;

public final class RepositoryGetLaunchConfig extends GrowthAttributionApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return attributionApi.fetchLaunchConfig(request.mParams);
    }

    public void requestLaunchConfig(MutableLiveData<Resource<Model<GrowthService.LaunchConfigModel>>> resourceMLD, Map<String, String> params) {
        // The raw cast bridges the LaunchConfigModel-typed LiveData to NetworkRequest's generic.
        // Each call replaces the stored request.
        this.request = new NetworkRequest<>((MutableLiveData) resourceMLD);
        this.request.mParams = params;
        load(this.request);
    }
}
