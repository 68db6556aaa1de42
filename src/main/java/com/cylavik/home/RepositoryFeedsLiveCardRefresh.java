/*
 * Refreshes a live card in the feed. refreshLiveCard builds a new NetworkRequest around the
 * caller's LiveData, sets mParams and calls execute. performRequest hands mParams to
 * api.refreshFeedsLiveCard. The public request field keeps the object from the latest call.
 */
package com.cylavik.home;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.home.entry.FeedLiveRefreshData;

import java.util.Map;

public final class RepositoryFeedsLiveCardRefresh extends HomeMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.refreshFeedsLiveCard(request.mParams);
    }

    public void refreshLiveCard(MutableLiveData<Resource<Model<FeedLiveRefreshData>>> notify, Map<String, String> params) {
        this.request = new NetworkRequest<>((MutableLiveData) notify);
        this.request.mParams = params;
        execute(this.request);
    }
}
