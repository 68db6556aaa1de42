/*
 * Wraps the caller's LiveData and body in a NetworkRequest and passes it to load. performRequest
 * forwards that body as is to imCardApi.preSubmitRate.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * 预提交
 */
public final class RepositoryCommitSolved extends CommunicateIMCardApiBaseRepository {

    /**
     * Overwritten by each commitSolved call, so only the latest request is kept.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> params) {
        return  imCardApi.preSubmitRate(params.mBody);
    }

    public void commitSolved(MutableLiveData<Resource<ModelNoData>> resourceMutableLiveData, Object body) {
        request = new NetworkRequest(resourceMutableLiveData);
        request.mBody = body;
        load(request);
    }
}
