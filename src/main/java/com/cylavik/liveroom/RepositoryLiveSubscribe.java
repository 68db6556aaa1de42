/*
 * Subscribes to a live session by passing a map built by the caller straight through.
 * subscribeLive stores the map as the request's params and calls load, and fetchResponse hands the
 * whole map to mApi.subscribeLive.
 */
package com.cylavik.liveroom;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

import java.util.Map;

/**
 * RepositoryLiveSubscribe
 */
public final class RepositoryLiveSubscribe extends LiveroomMApiBaseRepository {

    /**
     * network request
     */
    public NetworkRequest networkRequest;

    /**
     * subscribe live
     *
     * @param mediatorLiveData mediatorLiveData
     * @param params           params
     */
    public void subscribeLive(MutableLiveData<Resource<ModelNoData>> mediatorLiveData, Map<String, String> params) {
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        // The caller's map is stored by reference, not copied, so later changes the caller makes
        // to it are seen through this request.
        networkRequest.params = params;
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        return mApi.subscribeLive(networkRequest.params);
    }
}
