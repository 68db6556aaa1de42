/*
 * Fetches the review car list for one scene through MApi: getLiveReviewCarList stores sceneId in a
 * new request's params and calls load, and fetchResponse reads it back for the api call.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveReviewListMode;

public final class RepositoryGetLiveReviewCarList extends LiveroomMApiBaseRepository {
    /**
     * Keeps only the most recent request.
     */
    public NetworkRequest networkRequest;
    public void getLiveReviewCarList(MutableLiveData<Resource<Model<LiveReviewListMode>>> liveData, String sceneId) {
        this.networkRequest = new NetworkRequest(liveData);
        networkRequest.params = new ArrayMap<>();
        this.networkRequest.params.put("sceneId", sceneId);
        load(networkRequest);
    }
    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> networkRequest) {
		// The key must match the one put above; an absent key sends null.
		return mApi.getLiveReviewCarList(networkRequest.params.get("sceneId"));
	}
}
