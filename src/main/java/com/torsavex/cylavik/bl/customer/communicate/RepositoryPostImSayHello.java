/*
 * Sends a greeting message through imApi.postImSayHello using the caller's map as parameters. The
 * result type is ModelNoData rather than a Model of some payload.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

import java.util.Map;

/**
 * im发送一条打招呼消息
 */
public final class RepositoryPostImSayHello extends CommunicateIMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.postImSayHello(request.mParams);
    }

    public void postImSayHello(MutableLiveData<Resource<ModelNoData>> resultLiveData, Map<String, String> params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        // The map is assigned without copying.
        this.request.mParams = params;
        execute(this.request);
    }

}
