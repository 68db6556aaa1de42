/*
 * Requests the native listing data: loadOptionList puts the caller's map on a new NetworkRequest
 * for the inherited load, and performRequest passes it to api.getOptionListString, with results
 * typed as ModelString rather than a typed Model.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelString;

import java.util.Map;

/**
 * 原生车源接口
 */
public final class RepositoryGetOptionListString extends WaresApiBaseRepository {

    public NetworkRequest request;
    public void loadOptionList(MutableLiveData<Resource<ModelString>> liveData, Map<String, String> params) {

        request = new NetworkRequest(liveData);
        // The caller's map is assigned directly, so it is the same object the Api call receives.
        request.mParams = params;

        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getOptionListString(networkRequest.mParams);
    }

}
