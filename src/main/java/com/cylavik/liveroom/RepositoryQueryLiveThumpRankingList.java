/*
 * Queries the thumb ranking list for a scene and a user. It takes the same inputs and model type
 * as RepositoryQueryLiveThumpRanking but calls a different API method. queryLiveThumbRankingList
 * puts sceneId and userId in a new params map and calls load, and fetchResponse reads them back
 * for liveImApi.queryLiveThumbRankingList.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveThumbRankingListModel;

/**
 * RepositoryQueryLiveThumpRankingList
 */
public final class RepositoryQueryLiveThumpRankingList extends LiveroomLiveIMApiBaseRepository {

    /**
     * network request
     */
    public NetworkRequest networkRequest;

    /**
     * query live thumb ranking list
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneId          sceneId
     * @param userId           userId
     */
    public void queryLiveThumbRankingList(
            MutableLiveData<Resource<Model<LiveThumbRankingListModel>>> mediatorLiveData, String sceneId, String userId) {
        // Each call replaces the public field with a new request.
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneId", sceneId);
        networkRequest.params.put("userId", userId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // The keys read here must match the two keys put above.
        return liveImApi.queryLiveThumbRankingList(networkRequest.params.get("sceneId"), networkRequest.params.get("userId"));
    }
}
