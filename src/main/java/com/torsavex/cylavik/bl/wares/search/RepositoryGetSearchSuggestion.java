/*
 * Fetches search suggestions for a keyword. requestSearchSuggestion stores keyword, source and sid
 * in a new NetworkRequest and passes it to load; performRequest reads those keys back from its
 * wrapper and calls api.getSearchSuggestion in that argument order.
 */
package com.torsavex.cylavik.bl.wares.search;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.SearchService;

/**
 * Request for search suggestions.
 */
public final class RepositoryGetSearchSuggestion extends SearchApiBaseRepository {

    /**
     * Holds the request from the latest requestSearchSuggestion call; each call replaces it.
     */
    public NetworkRequest request;

    @NonNull
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> wrapper) {
        // Arguments go to the api in the order keyword, source, sid; a key missing from mParams
        // yields null for that argument.
        return api.getSearchSuggestion(wrapper.mParams.get("keyword"),
                wrapper.mParams.get("source"),
                wrapper.mParams.get("sid"));
    }

    /**
     * Each call builds a new request with a new parameter map, so values from an earlier call are
     * not carried over.
     */
    public void requestSearchSuggestion(MutableLiveData<Resource<Model<SearchService.SearchCarSuggestionModel>>> data,
                                  String keyword, String source, String sid) {
        request = new NetworkRequest(data);
        request.mParams = new ArrayMap<>();
        request.mParams.put("keyword", keyword);
        request.mParams.put("source", source);
        request.mParams.put("sid", sid);
        load(request);
    }
}
