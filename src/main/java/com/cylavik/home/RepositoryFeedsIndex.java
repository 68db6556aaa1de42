/*
 * Loads feed index data. loadFeeds wraps the LiveData in a new NetworkRequest that carries the
 * params, then calls execute. performRequest sends mParams to api.getFeedsIndex. The raw
 * MutableLiveData cast skips the compile-time check on the Resource type.
 */
package com.cylavik.home;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.home.entry.FeedInfoData;

import java.util.Map;

public final class RepositoryFeedsIndex extends HomeMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getFeedsIndex(request.mParams);
    }

    public void loadFeeds(MutableLiveData<Resource<Model<FeedInfoData>>> notify, Map<String, String> params) {
        this.request = new NetworkRequest<>((MutableLiveData) notify);
        this.request.mParams = params;
        execute(this.request);
    }
}
