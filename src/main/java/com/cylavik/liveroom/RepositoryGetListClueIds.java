/*
 * Fetches the clue id list for one scene through MApi: getListClueIds stores sceneId in a new
 * request's params and calls load, and fetchResponse reads it back for mApi.getListClueIds.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveVotedCarsModel;

public final class RepositoryGetListClueIds extends LiveroomMApiBaseRepository {
    /**
     * Overwritten by each getListClueIds call.
     */
    public NetworkRequest networkRequest;
    public void getListClueIds(MutableLiveData<Resource<Model<LiveVotedCarsModel>>> liveData, String sceneId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("sceneId", sceneId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// The "sceneId" key must match the one put above, or null is passed to the api.
		return mApi.getListClueIds(networkRequest.params.get("sceneId"));
	}
}
