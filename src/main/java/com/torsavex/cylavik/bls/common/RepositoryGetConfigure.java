/*
 * Requests configuration data into the caller's LiveData, and the api call takes no arguments.
 */
package com.torsavex.cylavik.bls.common;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

/**
 * 查询配置信息repository
 */
public final class RepositoryGetConfigure extends CommonMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getConfigure();
    }


    public void getConfigure(MutableLiveData<Resource<Model<ConfigureModel>>> modelLiveData) {
        // No params are set here and performRequest ignores them, so the request only carries the
        // LiveData that receives the result.
        request = new NetworkRequest(modelLiveData);
        load(request);
    }
}
