/*
 * Form-posts to the uniform popups endpoint. loadPlateCityPopup puts the caller's parameter map on
 * a new NetworkRequest, and performRequest sends that map as form fields, expecting a String
 * payload inside Model.
 */
package com.torsavex.cylavik.bls.city;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;

import java.util.Map;

public final class RepositoryGetPlateCityPopup extends CityCloudApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> networkRequest) {
          return cloudApi.requestUniformPopups(networkRequest.mParams);
    }


    public void loadPlateCityPopup(MutableLiveData<Resource<com.torsavex.awesome.network.ext.Model<String>>> liveData, Map<String, String> params){
        request = new NetworkRequest((MutableLiveData) liveData);
          // Each map entry becomes one form field, and later changes to the caller's map are seen
          // by the request because it is not copied.
          request.mParams = params;
        execute(request);
    }


}
