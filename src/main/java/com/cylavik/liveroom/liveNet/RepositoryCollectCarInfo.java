/*
 * Sends one clueId to collectCarInfo on the injected Api. collectCarInfo puts the id in an
 * ArrayMap and calls load. onProcess reads it back by the same key.
 */
package com.cylavik.liveroom.liveNet;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryCollectCarInfo extends LiveNetApiBaseRepository {

    /**
     * Holds the most recent request, and each collectCarInfo call replaces it.
     */
    public NetworkRequest request;

    public void collectCarInfo(MutableLiveData<Resource<ModelNoData>> liveData, String clueId) {
        request = new NetworkRequest(liveData);
        request.params = new ArrayMap<>();
        request.params.put("clueId", clueId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without a map no call is made, and null is returned.
        if (request.params == null) {
            return null;
        }
        final String clueId = request.params.get("clueId");
        return api.collectCarInfo(clueId);
    }
}
