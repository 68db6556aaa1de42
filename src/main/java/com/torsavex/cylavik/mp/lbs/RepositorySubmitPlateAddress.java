/*
 * Submits a plate city choice. submitPlateAddress stores a token and a plateCityId under fixed
 * keys in a new ArrayMap on the request and calls load. onProcess reads both values back by those
 * keys, in that order, for cloudApi.submitPlateAddress.
 */
package com.torsavex.cylavik.mp.lbs;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositorySubmitPlateAddress extends LbsCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // The keys must match the ones written in submitPlateAddress. A missing key gives null for
        // that argument.
        return this.cloudApi.submitPlateAddress(request.params.get("token"), request.params.get("plateCityId"));
    }

    public void submitPlateAddress(MutableLiveData<Resource<ModelNoData>> liveData, String token, String plateCityId) {
        request = new NetworkRequest((MutableLiveData) liveData);
        request.params = new ArrayMap<>();
        request.params.put("token", token);
        request.params.put("plateCityId", plateCityId);
        load(request);
    }
}
