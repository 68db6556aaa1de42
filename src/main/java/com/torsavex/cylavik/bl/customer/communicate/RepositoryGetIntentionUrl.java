/*
 * Requests an intention url string through imApi and passes the caller's parameter map straight
 * through as the api's parameters. loadIntentionUrl stores the map and executes, and
 * performRequest forwards it whole.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

import java.util.Map;

public final class RepositoryGetIntentionUrl extends CommunicateIMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.getIntentionUrl(request.mParams);
    }

    public void loadIntentionUrl(MutableLiveData<Resource<Model<String>>> resultLiveData,Map<String, String> params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        // No copy is made, so the request shares the caller's map.
        this.request.mParams = params;
        execute(this.request);
    }

}
