/*
 * Queries the thumb ranking for a scene and a user. queryLiveThumbRanking stores sceneId and
 * userId in a new params map and calls load. fetchResponse reads both keys back and calls
 * liveImApi.queryLiveThumbRanking, which goes through a different base repository than the mApi
 * ones.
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
 * RepositoryQueryLiveThumpRanking
 */
public final class RepositoryQueryLiveThumpRanking extends LiveroomLiveIMApiBaseRepository {

    /**
     * network request
     */
    public NetworkRequest networkRequest;

    /**
     * query live thumb ranking
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneId          sceneId
     * @param userId           userId
     */
    public void queryLiveThumbRanking(MutableLiveData<Resource<Model<LiveThumbRankingListModel>>> mediatorLiveData, String sceneId, String userId) {
        // Each call replaces the public field with a new request.
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneId", sceneId);
        networkRequest.params.put("userId", userId);
        load(networkRequest);
    }


    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // Both values are read by key and passed in the order sceneId, userId. A null argument
        // reaches the API call as null.
        return liveImApi.queryLiveThumbRanking(networkRequest.params.get("sceneId"), networkRequest.params.get("userId"));
    }
}
