/*
 * Submits a plate city choice with a token to the home API and reports the outcome through the
 * caller's LiveData. submitPlateAddress stores both values in a fresh request's parameter map and
 * passes it to execute, and performRequest reads the same two keys back for the API call.
 */
package com.cylavik.home;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * Description: 提交
 */
public final class RepositorySubmitPlateAddress extends HomeMApiBaseRepository {

    /**
     * Replaced on every submit, so it refers only to the most recent request.
     */
    public NetworkRequest request;

    /**
     * 提交车牌
     */
    public void submitPlateAddress(MutableLiveData<Resource<ModelNoData>> liveData,
                                      String token, String plateCityId) {
        request = new NetworkRequest((MutableLiveData) liveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("token", token);
        request.mParams.put("plateCityId", plateCityId);
        execute(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {

        // The keys must match those put in submitPlateAddress, or the API receives null for the
        // missing value.
        return  api.submitPlateAddress(request.mParams.get("token"), request.mParams.get("plateCityId"));
    }
}
