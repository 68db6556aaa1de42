/*
 * Looks up the city for a location. loadLocationCityInfo stores the caller's query options in
 * request.mParams, and performRequest reads mParams from the request it is handed to build the
 * getLocationCity query.
 */
package com.torsavex.cylavik.bls.city;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.cylavik.bls.city.model.CityLocationModel;

import java.util.Map;

public final class RepositoryGetLocationCityInfo extends CityCloudApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> networkRequest) {
          return cloudApi.getLocationCity(networkRequest.mParams);
    }


    public void loadLocationCityInfo(MutableLiveData<Resource<com.torsavex.awesome.network.ext.Model<CityLocationModel>>> liveData, Map<String, String> params){
        request = new NetworkRequest((MutableLiveData) liveData);
          // Set before execute so the options are already on the request that performRequest reads
          // them from; the map is stored by reference.
          request.mParams = params;
        execute(request);
    }


}
