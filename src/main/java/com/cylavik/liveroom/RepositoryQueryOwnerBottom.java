/*
 * Queries owner info for a scene and a user through liveImApi. queryOwnerBottom stores sceneId and
 * userId in a new params map and calls load. fetchResponse reads both keys back and passes them,
 * in that order, to liveImApi.queryOwnerBottom.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveOwnerInfoModel;

/**
 * RepositoryQueryOwnerBottom
 */

public final class RepositoryQueryOwnerBottom extends LiveroomLiveIMApiBaseRepository {

    /**
     * Public and replaced on each call, so after two calls in a row it refers only to the second
     * request.
     */
    public NetworkRequest networkRequest;

    /**
     * query owner bottom
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneId          sceneId
     * @param userId           userId
     */
    public void queryOwnerBottom(MutableLiveData<Resource<Model<LiveOwnerInfoModel>>> mediatorLiveData, String sceneId, String userId) {
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneId", sceneId);
        networkRequest.params.put("userId", userId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // A missing key and a key stored with a null value both give null here.
        return liveImApi.queryOwnerBottom(networkRequest.params.get("sceneId"), networkRequest.params.get("userId"));
    }
}
