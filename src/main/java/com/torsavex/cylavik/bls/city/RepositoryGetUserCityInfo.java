/*
 * Fetches user city info with no parameters. loadUserCityInfo wraps the caller's LiveData in a
 * NetworkRequest and executes it. performRequest returns the getUserCityInfo call whatever request
 * it is given.
 */
package com.torsavex.cylavik.bls.city;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.cylavik.bls.api.CityService;

public final class RepositoryGetUserCityInfo extends CityCloudApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> networkRequest) {
          return cloudApi.getUserCityInfo();
    }


    public void loadUserCityInfo(MutableLiveData<Resource<com.torsavex.awesome.network.ext.Model<CityService.UserCityInfo>>> liveData){
        // Each call replaces request, so the public field keeps only the latest one.
        request = new NetworkRequest((MutableLiveData) liveData);
        execute(request);
    }


}
