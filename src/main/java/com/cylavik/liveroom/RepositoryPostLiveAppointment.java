/*
 * Posts a live appointment for one scene and reports through LiveData typed with ModelNoData.
 * postLiveAppointment puts sceneId in a new params map and calls load, and fetchResponse reads it
 * back for mApi.postLiveAppointment.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * RepositoryPostLiveAppointment
 */
public final class RepositoryPostLiveAppointment extends LiveroomMApiBaseRepository {

    /**
     * network request
     */
    public NetworkRequest networkRequest;

    /**
     * post live appointment
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneId          sceneId
     */
    public void postLiveAppointment(MutableLiveData<Resource<ModelNoData>> mediatorLiveData, String sceneId) {
        // The raw cast fits the typed LiveData into the NetworkRequest constructor without a
        // generic check.
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneId", sceneId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // sceneId is the only key this request carries, so it is the only value read back.
        return mApi.postLiveAppointment(networkRequest.params.get("sceneId"));

    }
}
