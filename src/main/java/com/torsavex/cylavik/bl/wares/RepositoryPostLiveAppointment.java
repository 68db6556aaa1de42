/*
 * Books a live-stream appointment for one scene: postLiveAppointment stores sceneId in a new
 * NetworkRequest for the inherited load, and performRequest reads it back to call
 * api.postLiveAppointment.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

public final class RepositoryPostLiveAppointment extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void postLiveAppointment(MutableLiveData<Resource<ModelNoData>> liveData, String sceneId) {

        request = new NetworkRequest(liveData);
        request.mParams = new ArrayMap();
        // Stored under the same key that performRequest reads back.
        request.mParams.put("sceneId", sceneId);

        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.postLiveAppointment(networkRequest.mParams.get("sceneId"));
    }

}
