/*
 * Saves a reserve time through the shared repository base. saveReserveTime wraps the result
 * LiveData, typed to an AppointmentModel, and the params in a NetworkRequest and passes it to
 * execute, and performRequest supplies the api.saveReserveTime call for those params.
 */
package com.torsavex.cylavik.bl.content.feed;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.feed.model.AppointmentModel;

import java.util.Map;

public final class RepositorySaveReserveTime extends FeedMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(com.torsavex.awesome.common.mvvm.model.NetworkRequest<Object> networkRequest) {
        return api.saveReserveTime(networkRequest.mParams);
    }

    public void saveReserveTime(MutableLiveData<Resource<Model<AppointmentModel>>> result, Map<String, String> param) {
        // Each call replaces request, so the field holds only the latest.
        request = new NetworkRequest(result);
        request.mParams = param;
        execute(request);
    }
}
