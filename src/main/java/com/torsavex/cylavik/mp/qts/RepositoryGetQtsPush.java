/*
 * Starts the launch-push request and supplies its response through onProcess, which calls QtsApi
 * with the request's parameter map.
 */
package com.torsavex.cylavik.mp.qts;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.qts.model.QtsPushModel;

import java.util.List;
import java.util.Map;

public final class RepositoryGetQtsPush extends QtsQtsApiBaseRepository {
    public NetworkRequest networkRequest;
    public void fetchQtsPush(MutableLiveData<Resource<Model<Map<String, List<QtsPushModel>>>>> liveData, Map<String,String> params) {
        // The raw cast lets the typed LiveData go into the Object-typed NetworkRequest of the base
        // class. Each call replaces networkRequest, so the field holds only the latest request.
        networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.params = params;
        load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return api.getQtsPush(request.params);
    }
}
