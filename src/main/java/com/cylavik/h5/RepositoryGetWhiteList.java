/*
 * Fetches the hybrid domain whitelist into a caller-supplied LiveData through the inherited
 * repository load flow, with performRequest supplying the API call.
 */
package com.cylavik.h5;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.HybridService;

public final class RepositoryGetWhiteList extends H5ApiBaseRepository {
    public NetworkRequest request;

    public void fetchWhiteList(MutableLiveData<Resource<Model<HybridService.WhiteListModel>>> mutableLiveData) {
        // Each call wraps the LiveData in a new request and keeps the latest one in the public
        // field.
        request = new NetworkRequest(mutableLiveData);
        load(request);
    }

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getWhiteList();
    }
}
