/*
 * Posts an object body to imCardApi.sendCard and publishes a ModelNoData result. sendCard builds
 * the request, and performRequest forwards only mBody.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * 发送卡片
 */
public final class RepositorySendCard extends CommunicateIMCardApiBaseRepository {

    /**
     * Replaced on every sendCard call.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imCardApi.sendCard(request.mBody);
    }

    public void sendCard(MutableLiveData<Resource<ModelNoData>> resultLiveData, Object params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mBody = params;
        execute(this.request);
    }

}
