/*
 * Forwards a caller's parameter map as the query of api.checkCarProcess: requestCheckCarProcess
 * wraps the live data and the map in a NetworkRequest and passes it to execute, and performRequest
 * sends the request's params unchanged.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;

import java.util.Map;

/**
 * Asks for the check-car progress of the room (roomId, imUid, storeId).
 */
public final class RepositoryCheckCarProcess extends RtcRtcAPIBaseRepository {

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.checkCarProcess(request.mParams);
    }

    public NetworkRequest request;

    public void requestCheckCarProcess(MutableLiveData<Resource<Model<CheckCarProgressModel>>> privateMediatorLiveData, Map<String, String> params) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        // A null map becomes an empty one, so performRequest never hands a null query map to the
        // API.
        request.mParams = params != null ? params : new ArrayMap<String, String>();
        execute(request);
    }
}
