/*
 * Fetches a page of activity ads through MApi. getLiveActivityAd stores sceneId, groupId, pageNum
 * and pageSize in a new request's params and calls load, and fetchResponse reads them back in that
 * order.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveActivityAdModel;

public final class RepositoryGetLiveActivityAd extends LiveroomMApiBaseRepository {
    /**
     * Holds only the latest request; each call replaces it.
     */
    public NetworkRequest networkRequest;
    /**
     * pageNum and pageSize arrive as strings, so the caller formats them; this class does no range
     * checks.
     */
    public void getLiveActivityAd(MutableLiveData<Resource<Model<LiveActivityAdModel>>> liveData, String sceneId, String groupId, String pageNum, String pageSize) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("sceneId", sceneId);
        this.networkRequest.params.put("groupId", groupId);
        this.networkRequest.params.put("pageNum", pageNum);
        this.networkRequest.params.put("pageSize", pageSize);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// Same argument order as the keys put above: sceneId, groupId, pageNum, pageSize.
		return mApi.getLiveActivityAd(networkRequest.params.get("sceneId"),networkRequest.params.get("groupId"),networkRequest.params.get("pageNum"),networkRequest.params.get("pageSize"));
	}
}
