/*
 * Calls liveRoomApi.deleteCollection for one clueId. deleteCollectCarInfo stores it in a new
 * request's params and calls load, and fetchResponse reads it back by the same key.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryDeleteCollectCarInfo extends LiveroomLiveRoomApiBaseRepository {
    /**
     * Overwritten on each call; it keeps only the most recent request.
     */
    public NetworkRequest networkRequest;
    public void deleteCollectCarInfo(MutableLiveData<Resource<ModelNoData>> liveData, String clueId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("clueId", clueId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		return liveRoomApi.deleteCollection(networkRequest.params.get("clueId"));
	}
}
