/*
 * Fetches previous and next entries for a scene through MApi: getLivePreNext stores sceneId and
 * groupId in a new request's params and calls load, and fetchResponse reads them back.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LivePreNextModel;

public final class RepositoryGetLivePreNext extends LiveroomMApiBaseRepository {
    /**
     * Overwritten on every call.
     */
    public NetworkRequest networkRequest;
    public void getLivePreNext(MutableLiveData<Resource<Model<LivePreNextModel>>> liveData, String sceneId, String groupId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("sceneId", sceneId);
        this.networkRequest.params.put("groupId", groupId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// sceneId goes first, groupId second, matching mApi.getLivePreNext; swapping the keys
		// sends each value as the other.
		return mApi.getLivePreNext(networkRequest.params.get("sceneId"),networkRequest.params.get("groupId"));
	}
}
