/*
 * Posts the live microphone status. requestLiveMicStatus binds the caller's map and a
 * ModelNoData-typed LiveData to a new NetworkRequest and calls execute, and performRequest
 * forwards the map to api.postLiveMicStatus.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

import java.util.Map;

public final class RepositoryPostLiveMicStatus extends RtcRtcAPIBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.postLiveMicStatus(request.mParams);
    }

    public NetworkRequest request;

    /**
     * Each call builds a new request and overwrites the request field with it.
     */
    public void requestLiveMicStatus(MutableLiveData<Resource<ModelNoData>> privateMediatorLiveData, Map<String, String> mParams) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = mParams;
        execute(request);
    }
}
