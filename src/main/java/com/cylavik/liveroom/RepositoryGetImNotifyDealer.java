/*
 * Sends getImNotifyDealer on MApi with six strings. getImNotifyDealer packs clueId, dealerId,
 * type, time, groupId and sceneId into a new request's params and calls load. fetchResponse reads
 * each back by the same key.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryGetImNotifyDealer extends LiveroomMApiBaseRepository {
    /**
     * Replaced on every call, so only the newest request is kept here.
     */
    public NetworkRequest networkRequest;
    /**
     * time and type are taken as strings, so the caller decides their text format.
     */
    public void getImNotifyDealer(MutableLiveData<Resource<ModelNoData>> liveData, String clueId, String dealerId, String type, String time, String groupId, String sceneId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("clueId", clueId);
        this.networkRequest.params.put("dealerId", dealerId);
        this.networkRequest.params.put("type", type);
        this.networkRequest.params.put("time", time);
        this.networkRequest.params.put("groupId", groupId);
        this.networkRequest.params.put("sceneId", sceneId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Arguments go out as clueId, dealerId, type, time, groupId, sceneId; every one is a
		// String, so a reordered key compiles and sends wrong values.
		return mApi.getImNotifyDealer(networkRequest.params.get("clueId"),networkRequest.params.get("dealerId"),networkRequest.params.get("type"),networkRequest.params.get("time"),networkRequest.params.get("groupId"),networkRequest.params.get("sceneId"));
	}
}
