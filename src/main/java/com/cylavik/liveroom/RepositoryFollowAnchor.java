/*
 * Sends a follow call through liveImApi, which comes from LiveroomLiveIMApiBaseRepository rather
 * than the LiveRoomApi base. followAnchor puts userId, anchorId, sceneId and status into a new
 * request's params and calls load. fetchResponse reads them back as follow's arguments in the same
 * order.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.ModelWithSth;

public final class RepositoryFollowAnchor extends LiveroomLiveIMApiBaseRepository {
    /**
     * Each followAnchor call replaces this field with its new request.
     */
    public NetworkRequest networkRequest;
    public void followAnchor(MutableLiveData<Resource<Model<ModelWithSth>>> liveData, String userId, String anchorId, String sceneId, String status) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("userId", userId);
        this.networkRequest.params.put("anchorId", anchorId);
        this.networkRequest.params.put("sceneId", sceneId);
        this.networkRequest.params.put("status", status);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Argument order is userId, anchorId, sceneId, status; all are strings, so swapping two
		// compiles and silently sends each value as the other.
		return liveImApi.follow(networkRequest.params.get("userId"),networkRequest.params.get("anchorId"),networkRequest.params.get("sceneId"),networkRequest.params.get("status"));
	}
}
