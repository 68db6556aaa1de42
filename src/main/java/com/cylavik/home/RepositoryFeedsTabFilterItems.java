/*
 * Loads feed tab filter items. loadTabFilterItems wraps the LiveData in a new NetworkRequest,
 * stores the params in mParams and calls execute. performRequest sends them through
 * api.getFeedsTabFilterItems. Each call overwrites the public request field.
 */
package com.cylavik.home;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.home.entry.FeedTabFilterData;

import java.util.Map;

public final class RepositoryFeedsTabFilterItems extends HomeMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getFeedsTabFilterItems(request.mParams);
    }

    public void loadTabFilterItems(MutableLiveData<Resource<Model<FeedTabFilterData>>> notify, Map<String, String> params) {
        this.request = new NetworkRequest<>((MutableLiveData) notify);
        this.request.mParams = params;
        execute(this.request);
    }
}
