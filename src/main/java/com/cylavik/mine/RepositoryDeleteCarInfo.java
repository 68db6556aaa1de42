/*
 * Deletes one entry by clue id through the mine API: deleteCarInfo stores the id in the request's
 * headers map under "clueId" and hands the request to load, and onProcess reads it back to call
 * api.deleteCollection.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryDeleteCarInfo
extends MineApiBaseRepository {
    public void deleteCarInfo(MutableLiveData<Resource<ModelNoData>> mutableLiveData, String clueId) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) mutableLiveData);
        networkRequest.headers = new ArrayMap();
        networkRequest.headers.put("clueId", clueId);
        this.load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request built without a headers map yields a null response instead of a call.
        if (networkRequest.headers == null) {
            return null;
        }
        return api.deleteCollection(networkRequest.headers.get("clueId"));
    }
}
