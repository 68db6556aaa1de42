/*
 * Fetches the top vote car info for one scene, reusing the related car list model type.
 * getTopVoteCarInfo puts sceneId into a new params map and calls load, and fetchResponse reads
 * "sceneId" back to call mApi.getTopVoteCarInfo.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveRelatedCarListModel;

/**
 * RepositoryGetTopVoteCarInfo
 */
public final class RepositoryGetTopVoteCarInfo extends LiveroomMApiBaseRepository {

    /**
     * network request
     */
    public NetworkRequest networkRequest;

    /**
     * get top vote car info
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneId          sceneId
     */
    public void getTopVoteCarInfo(MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> mediatorLiveData, String sceneId) {
        // Each call replaces the public field with a new request.
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneId", sceneId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // sceneId is the only key this request carries. A null sceneId is stored and read back as
        // null.
        return mApi.getTopVoteCarInfo(networkRequest.params.get("sceneId"));
    }
}
