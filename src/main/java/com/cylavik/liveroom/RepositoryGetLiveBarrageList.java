/*
 * Fetches barrage entries for a scene from a start time through MApi. getLiveBarrageList stores
 * sceneId and startTime in a new request's params and calls load, and fetchResponse reads both
 * back by key.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveBarrageModel;

public final class RepositoryGetLiveBarrageList extends LiveroomMApiBaseRepository {
    public NetworkRequest networkRequest;
    /**
     * startTime is a string; its format is whatever the caller passes, unchanged.
     */
    public void getLiveBarrageList(MutableLiveData<Resource<Model<LiveBarrageModel>>> liveData, String sceneId, String startTime) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("sceneId", sceneId);
        this.networkRequest.params.put("startTime", startTime);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Keys must equal those put in getLiveBarrageList, or the api gets null.
		return mApi.getLiveBarrageList(networkRequest.params.get("sceneId"),networkRequest.params.get("startTime"));
	}
}
