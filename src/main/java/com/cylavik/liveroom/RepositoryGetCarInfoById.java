/*
 * Fetches car info for a scene through MApi. getCarInfoById stores sceneId, groupId and clueIds in
 * a new request's params and calls load, and fetchResponse reads them back by key for
 * mApi.getCarInfoById.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveRelatedCarListModel;

public final class RepositoryGetCarInfoById extends LiveroomMApiBaseRepository {
    public NetworkRequest networkRequest;
    /**
     * clueIds is a single string, so several ids must already be joined by the caller before this
     * call.
     */
    public void getCarInfoById(MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> liveData, String sceneId, String groupId, String clueIds) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("sceneId", sceneId);
        this.networkRequest.params.put("groupId", groupId);
        this.networkRequest.params.put("clueIds", clueIds);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Keys must match those put above exactly; an absent key yields null for that argument.
		return mApi.getCarInfoById(networkRequest.params.get("sceneId"),networkRequest.params.get("groupId"),networkRequest.params.get("clueIds"));
	}
}
