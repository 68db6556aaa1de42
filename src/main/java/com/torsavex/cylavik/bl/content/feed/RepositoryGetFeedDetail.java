/*
 * Fetches one feed item's detail through the shared repository base. fetchFeedDetail wraps the
 * result LiveData and params in a NetworkRequest and passes it to execute, and performRequest
 * supplies the api.getFeedDetail call for a request's params.
 */
package com.torsavex.cylavik.bl.content.feed;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;

import java.util.Map;

public final class RepositoryGetFeedDetail extends FeedMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(com.torsavex.awesome.common.mvvm.model.NetworkRequest<Object> networkRequest) {
        return api.getFeedDetail(networkRequest.mParams);
    }

    public void fetchFeedDetail(MutableLiveData<Resource<Model<FeedDetailModel>>> result, Map<String, String> param) {
        // Each call replaces request, so the field holds only the latest.
        request = new NetworkRequest(result);
        request.mParams = param;
        execute(request);
    }
}
