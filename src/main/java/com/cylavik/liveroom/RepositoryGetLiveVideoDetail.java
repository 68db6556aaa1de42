/*
 * Fetches video detail for a scene through MApi. getLiveVideoDetail stores sceneId and groupId in
 * a new request's params and calls load, and fetchResponse reads them back for
 * mApi.getLiveVideoDetail.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveVideoDetailModel;

public final class RepositoryGetLiveVideoDetail extends LiveroomMApiBaseRepository {
    /**
     * Overwritten on each call; fetchResponse uses its parameter, not this field.
     */
    public NetworkRequest networkRequest;
    public void getLiveVideoDetail(MutableLiveData<Resource<Model<LiveVideoDetailModel>>> liveData, String sceneId, String groupId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("sceneId", sceneId);
        this.networkRequest.params.put("groupId", groupId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Keys must match those put above, in sceneId then groupId order.
		return mApi.getLiveVideoDetail(networkRequest.params.get("sceneId"),networkRequest.params.get("groupId"));
	}
}
