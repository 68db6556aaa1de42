/*
 * Fetches a car card model for clue ids through imApi.getSendCar. loadSendCar stores the ids under
 * "clueIds" in a new ArrayMap and executes, and performRequest reads that key back.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarCardModel;

/**
 * im发送车型
 */
public final class RepositoryGetSendCar extends CommunicateIMApiBaseRepository {

    /**
     * Overwritten by each load call.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.getSendCar(request.mParams.get("clueIds"));
    }

    public void loadSendCar(MutableLiveData<Resource<Model<ImCarCardModel>>> resultLiveData, String clueIds) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mParams = new ArrayMap<>();

        // A null clueIds is stored and passed on as null.
        this.request.mParams.put("clueIds", clueIds);
        execute(this.request);
    }

}
