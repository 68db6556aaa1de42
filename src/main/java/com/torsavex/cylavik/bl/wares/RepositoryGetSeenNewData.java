/*
 * Sends comma-joined clue ids to the wares API's getSeenNewData call and delivers the result into
 * a caller's LiveData: requestSeenNewData stores the ids in the request params under "clueIds" and
 * passes the request to load, and performRequest reads that same key back.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.SeenModel;

public final class RepositoryGetSeenNewData extends WaresApiBaseRepository {

    public NetworkRequest networkRequest;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getSeenNewData(request.mParams.get("clueIds"));
    }

    public void requestSeenNewData(MutableLiveData<Resource<Model<SeenModel>>> data, String clueIds) {
        networkRequest = new NetworkRequest<>((MutableLiveData) data);
        networkRequest.mParams = new HashMap<>();
        networkRequest.mParams.put("clueIds", clueIds);
        load(networkRequest);
    }
}
