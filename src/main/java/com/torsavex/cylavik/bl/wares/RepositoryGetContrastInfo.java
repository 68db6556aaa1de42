/*
 * Requests contrast info for one scene through api.getContrastInfo. loadContrastInfo wraps the
 * caller's LiveData in a NetworkRequest, stores the scene in an ArrayMap and passes the request to
 * execute, and performRequest reads it back.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.ContrastModel;

public final class RepositoryGetContrastInfo extends WaresApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getContrastInfo(request.mParams.get("scene"));
    }

    public void loadContrastInfo(MutableLiveData<Resource<Model<ContrastModel>>> data, String scene) {
        // initialize request
        this.request = new NetworkRequest<>((MutableLiveData) data);

        // initialize params
        this.request.mParams = new ArrayMap<>();
        // The key here must match the one performRequest reads.
        this.request.mParams.put("scene", scene);

        execute(this.request);
    }
}
