/*
 * Posts an object body to kongApi.checkAndSendCarCard and publishes a ModelNoData result. It is
 * the one repository here built on the Kong base class.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * 发送车型卡片
 */
public final class RepositoryPostSendCarCard extends CommunicateKongApiBaseRepository {

    /**
     * Overwritten on each call.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return kongApi.checkAndSendCarCard(request.mBody);
    }

    /**
     * The whole object goes in mBody, and mParams is left unset.
     */
    public void postSendCarCard(MutableLiveData<Resource<ModelNoData>> resultLiveData, Object params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mBody = params;
        execute(this.request);
    }

}
