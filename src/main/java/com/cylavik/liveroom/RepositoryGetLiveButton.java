/*
 * Fetches the live button list through LiveRoomApi. getLiveButton stores imUid and sceneId in a
 * new request's params and calls load, and fetchResponse reads them back for
 * liveRoomApi.getLiveButton.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveroomButtonList;

public final class RepositoryGetLiveButton extends LiveroomLiveRoomApiBaseRepository {
    /**
     * Each getLiveButton call replaces this with its own request.
     */
    public NetworkRequest networkRequest;
    public void getLiveButton(MutableLiveData<Resource<Model<LiveroomButtonList>>> liveData, String imUid, String sceneId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("imUid", imUid);
        this.networkRequest.params.put("sceneId", sceneId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Order is imUid then sceneId; both are strings, so a swap compiles.
		return liveRoomApi.getLiveButton(networkRequest.params.get("imUid"),networkRequest.params.get("sceneId"));
	}
}
