package com.cylavik.home;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * Description: 提交
 */
public final class RepositorySubmitPlateAddress extends HomeMApiBaseRepository {

    public NetworkRequest request;

    /**
     * 提交车牌
     */
    public void submitPlateAddress(MutableLiveData<Resource<ModelNoData>> liveData,
                                      String token, String plateCityId) {
        // The request is kept in a public field, so each call replaces the one stored by the
        // previous call.
        request = new NetworkRequest(liveData);
        request.params = new ArrayMap<>();
        // The keys "token" and "plateCityId" must match the ones fetchResponse reads back.
        request.params.put("token", token);
        request.params.put("plateCityId", plateCityId);
        load(request);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> request) {

        // Reads both values back from the params map by the same keys and casts them to String.
        return  api.submitPlateAddress((String)request.params.get("token"),(String) request.params.get("plateCityId"));
    }
}
