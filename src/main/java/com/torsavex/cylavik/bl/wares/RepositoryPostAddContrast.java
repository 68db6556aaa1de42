/*
 * Adds one clue to the comparison list: addContrast stores clueId as the only parameter of a new
 * NetworkRequest for the inherited load, and performRequest reads it back for api.postAddContrast.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

public final class RepositoryPostAddContrast extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void addContrast(MutableLiveData<Resource<ModelNoData>> liveData, String clueId) {

        request = new NetworkRequest(liveData);
        request.mParams = new ArrayMap();
        // The key must match the one performRequest reads back.
        request.mParams.put("clueId", clueId);
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.postAddContrast(networkRequest.mParams.get("clueId"));
    }

}
