package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.wares.model.SeenModel;

/**
 * Sends the comma-separated clue ids to the seen-data endpoint. The result is posted to the
 * LiveData passed with each call.
 */
public final class RepositoryGetSeenNewData extends WaresApiBaseRepository {

    public NetworkRequest networkRequest;

    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> request) {
        // This key must match the one put in requestSeenNewData, or the request goes out without
        // ids.
        return api.getSeenNewData(request.params.get("clueIds"));
    }

    public void requestSeenNewData(MutableLiveData<Resource<Model<SeenModel>>> data, String clueIds) {
        networkRequest = new NetworkRequest(data);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("clueIds", clueIds);
        load(networkRequest);
    }
}
