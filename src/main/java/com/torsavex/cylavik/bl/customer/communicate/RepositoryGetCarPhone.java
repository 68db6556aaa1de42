/*
 * Asks imApi for a car phone value and returns a string into the caller's LiveData. The whole
 * parameter map goes to the api untouched, so the caller decides its keys.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

import java.util.Map;

public final class RepositoryGetCarPhone extends CommunicateIMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.getCarPhone(request.mParams);
    }


    public void loadCarPhone(MutableLiveData<Resource<Model<String>>> resultLiveData,Map<String, String> params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        // The caller's map is assigned as is, not copied.
        this.request.mParams = params;
        execute(this.request);
    }

}
