/*
 * Submits a plate city for a user token. requestSubmitPlate puts the token and city id into a
 * request's parameter map and hands the request to load, and performRequest later reads the same
 * two keys to call the cloud API, with the result delivered to the supplied LiveData.
 */
package com.torsavex.cylavik.bls.city;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * @description 提交挂牌地
 */
public final class RepositorySubmitPlateAddress extends CityCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // The keys must match those written in requestSubmitPlate, because a key missing from the
        // ArrayMap reads as null here.
        return cloudApi.submitLogisticsCity(request.mParams.get("token"),
                request.mParams.get("plateCityId"));
    }

    public void requestSubmitPlate(MutableLiveData<Resource<ModelNoData>> modelMutableLiveData, String token, String plateCityId) {
        // The field is replaced on every call, so it holds only the most recent request.
        request = new NetworkRequest(modelMutableLiveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("token", token);
        request.mParams.put("plateCityId", plateCityId);
        load(request);
    }
}
