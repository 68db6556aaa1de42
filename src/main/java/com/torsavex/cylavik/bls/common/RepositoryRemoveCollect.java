/*
 * Removes a collect entry. removeCollect wraps the caller's LiveData and params in a request and
 * calls load, and performRequest forwards the params to api.removeCollect.
 */
package com.torsavex.cylavik.bls.common;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

import java.util.Map;

/**
 * 取消车辆收藏repository
 */
public final class RepositoryRemoveCollect extends CommonMApiBaseRepository {

    /**
     * Replaced on each removeCollect call, so it keeps only the latest request.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.removeCollect(request.mParams);
    }

    public void removeCollect(MutableLiveData<Resource<ModelNoData>> modelLiveData, Map<String, String> params) {
        request = new NetworkRequest(modelLiveData);
        request.mParams = params;
        load(request);
    }
}
