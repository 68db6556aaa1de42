/*
 * Adds a collect entry by passing caller-supplied params to api.addCollect through the inherited
 * load.
 */
package com.torsavex.cylavik.bls.common;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

import java.util.Map;

/**
 * 收藏车辆repository
 */
public final class RepositoryAddCollect extends CommonMApiBaseRepository {

    /**
     * Holds the latest request built by addCollect, and each call replaces it.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.addCollect(request.mParams);
    }

    public void addCollect(MutableLiveData<Resource<ModelNoData>> modelLiveData, Map<String, String> params) {
        request = new NetworkRequest(modelLiveData);
        // The caller's map is stored by reference, not copied.
        request.mParams = params;
        load(request);
    }
}
