/*
 * Loads batched home recovery content: the query map is stored as the request's parameters, the
 * request goes to the inherited load, and performRequest passes those parameters unchanged to
 * getHomeRecovery.
 */
package com.torsavex.cylavik.app.home;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.app.home.model.HomeRecoveryModel;

import java.util.List;
import java.util.Map;

public final class RepositoryGetHomeRecovery extends HomeMainApiBaseRepository {

    public NetworkRequest request;

    public void loadHomeRecovery(MutableLiveData<Resource<Model<Map<String,List<HomeRecoveryModel>>>>> liveData,
                           Map<String, String> types) {
        // The raw cast drops the generic type so the typed LiveData fits the NetworkRequest
        // constructor.
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mParams = types;
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return mainApi.getHomeRecovery(request.mParams);
    }

}
