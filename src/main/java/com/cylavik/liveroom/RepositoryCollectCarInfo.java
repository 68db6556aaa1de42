/*
 * Calls liveRoomApi.insertStore for one clueId. collectCarInfo stores the id in a new request's
 * params under "clueId" and calls load, and fetchResponse reads it back for the api call.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryCollectCarInfo extends LiveroomLiveRoomApiBaseRepository {
    public NetworkRequest networkRequest;
    public void collectCarInfo(MutableLiveData<Resource<ModelNoData>> liveData, String clueId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("clueId", clueId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// The key must match the one put in collectCarInfo, or the api receives null.
		return liveRoomApi.insertStore(networkRequest.params.get("clueId"));
	}
}
