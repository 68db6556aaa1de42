/*
 * Votes for a car in a live scene and reports through LiveData typed with LiveVoteCarModel.
 * voteLiveCar puts sceneId and clueId in a new params map and calls load, and fetchResponse reads
 * both back to call mApi.voteLiveCar.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveVoteCarModel;

/**
 * RepositoryVoteLiveCar
 */
public final class RepositoryVoteLiveCar extends LiveroomMApiBaseRepository {
    /**
     * networkRequest
     */
    public NetworkRequest networkRequest;

    /**
     * vote live car
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneId          sceneId
     * @param clueId           clueId
     */

    public void voteLiveCar(MutableLiveData<Resource<Model<LiveVoteCarModel>>> mediatorLiveData, String sceneId, String clueId) {
        // Each call replaces the public field with a new request, and the raw cast skips the
        // generic check.
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneId", sceneId);
        networkRequest.params.put("clueId", clueId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // Both keys are read by name, so a null clueId reaches the API call as null.
        return mApi.voteLiveCar(networkRequest.params.get("sceneId"), networkRequest.params.get("clueId"));
    }
}
