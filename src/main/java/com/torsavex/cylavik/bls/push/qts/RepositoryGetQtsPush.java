/*
 * Fetches the launch push for a device brand. loadQtsPush binds a NetworkRequest to the caller's
 * LiveData, stores brand under the key "brand" and calls load. The base class later calls
 * performRequest, which reads that same key back and calls api.getQtsPush, so both methods must
 * use the same key.
 */
package com.torsavex.cylavik.bls.push.qts;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.push.qts.model.QtsPushModel;

public final class RepositoryGetQtsPush extends QtsQtsApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return this.api.getQtsPush(request.mParams.get("brand"));
    }

    public void loadQtsPush(MutableLiveData<Resource<Model<QtsPushModel>>> mutableLiveData, String brand) {
        // Each call replaces the stored request.
        this.request = new NetworkRequest(mutableLiveData);
        this.request.mParams = new ArrayMap();
        this.request.mParams.put("brand", brand);
        load(this.request);
    }
}
