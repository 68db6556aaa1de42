/*
 * Fetches the full city list. loadCityList wraps the caller's LiveData in a NetworkRequest, keeps
 * it in the public request field and passes it to execute. performRequest ignores its argument and
 * returns the getAllCities call.
 */
package com.torsavex.cylavik.bls.city;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelString;

public final class RepositoryGetCityList extends CityCloudApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> networkRequest) {
          return cloudApi.getAllCities();
    }


    public void loadCityList(MutableLiveData<Resource<ModelString>> liveData){
        // The raw cast lets LiveData typed for ModelString results go into the untyped
        // NetworkRequest constructor.
        request = new NetworkRequest((MutableLiveData) liveData);
          execute(request);
    }


}
