/*
 * Fetches car list search suggestions. requestSuggestion stores city, search box text, field and
 * source in a new NetworkRequest and passes it to load; performRequest reads the same keys back
 * from the wrapper it is given and calls api.getCarListSuggestion.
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
 * Request for car list search suggestions.
 */
public final class RepositoryGetCarListSuggestion extends SearchApiBaseRepository {

    /**
     * Holds the request from the most recent requestSuggestion call; each call replaces it.
     */
    public NetworkRequest request;

    @NonNull
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> wrapper) {
        // Param keys here must match those put in requestSuggestion, or the value passed on is null.
        return api.getCarListSuggestion(wrapper.mParams.get("city"),
                wrapper.mParams.get("search_box"),
                wrapper.mParams.get("field"),
                wrapper.mParams.get("source"));
    }

    /**
     * Arguments are stored as given, including null values, which ArrayMap accepts.
     */
    public void requestSuggestion(MutableLiveData<Resource<Model<SearchService.SearchSuggestionModel>>> data,
                                  String city, String searchBox, String field, String source) {
        request = new NetworkRequest(data);
        request.mParams = new ArrayMap<>();
        request.mParams.put("city", city);
        // The key is "search_box", not the parameter name searchBox; performRequest reads this
        // same key.
        request.mParams.put("search_box", searchBox);
        request.mParams.put("field", field);
        request.mParams.put("source", source);
        // The request is built fully before load is called.
        load(request);
    }
}
