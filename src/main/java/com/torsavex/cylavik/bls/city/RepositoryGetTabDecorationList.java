/*
 * Posts template ids to the popup grant-ticket endpoint. The single string is packed into a
 * one-entry map under "templateIds", and performRequest reads it back out of the request's
 * parameters.
 */
package com.torsavex.cylavik.bls.city;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.cylavik.bls.api.CityService;

public final class RepositoryGetTabDecorationList extends CityCloudApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> networkRequest) {
          return cloudApi.grantPopupTicket(networkRequest.mParams.get("templateIds"));
    }


    public void loadTabDecorationList(MutableLiveData<Resource<com.torsavex.awesome.network.ext.Model<CityService.PopupGrantTicketModel>>> liveData, String templateIds){
        request = new NetworkRequest((MutableLiveData) liveData);
          // A fresh ArrayMap per call. The key written below must match the one performRequest
          // reads, or it passes null as templateIds.
          request.mParams = new ArrayMap<>();
          request.mParams.put("templateIds", templateIds);
        execute(request);
    }


}
