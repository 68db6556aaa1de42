/*
 * Fetches the feed list through the shared repository base. fetchFeedList wraps the result
 * LiveData and params in a NetworkRequest and passes it to execute, and performRequest supplies
 * the api.getFeedList call for a request's params.
 */
package com.torsavex.cylavik.bl.content.feed;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.feed.model.FeedModel;

import java.util.Map;

public final class RepositoryGetFeedList extends FeedMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(com.torsavex.awesome.common.mvvm.model.NetworkRequest<Object> networkRequest) {
        return api.getFeedList(networkRequest.mParams);
    }

    public void fetchFeedList(MutableLiveData<Resource<Model<FeedModel>>> result, Map<String, String> param) {
        // Each call replaces request, so the field holds only the latest.
        request = new NetworkRequest(result);
        request.mParams = param;
        execute(request);
    }
}
