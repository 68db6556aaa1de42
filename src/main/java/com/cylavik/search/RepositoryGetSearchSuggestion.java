/*
 * Requests keyword search suggestions: requestSearchSuggestion stores the query, source and sid in
 * the request's params and calls load, and fetchResponse reads the same three keys back for
 * api.getSearchSuggestion, so the keys must stay in step.
 */
package com.cylavik.search;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.wares.model.SearchCarSuggestionModel;

public final class RepositoryGetSearchSuggestion extends SearchApiBaseRepository {

    /**
     * Holds the most recent request; each call to requestSearchSuggestion replaces it.
     */
    public NetworkRequest request;

    public void requestSearchSuggestion(MutableLiveData<Resource<Model<SearchCarSuggestionModel>>> liveData,
                                        String query, String source, String sid) {
        request = new NetworkRequest(liveData);
        request.params = new ArrayMap<>();
        // The query is stored under key keyword, the name fetchResponse reads.
        request.params.put("keyword", query);
        request.params.put("source", source);
        request.params.put("sid", sid);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> request) {
        return api.getSearchSuggestion(request.params.get("keyword"),
                request.params.get("source"),
                request.params.get("sid"));
    }
}
