/*
 * Fetches search suggestions for a car list. loadCarListSuggestion packs city id, keyword, field
 * and source into a new ArrayMap under fixed keys and passes the request to load. performRequest
 * reads the same four keys back and hands them to api.getCarListSuggestion as separate arguments,
 * in that order.
 */
package com.cylavik.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.SearchService;

public final class RepositoryGetCarListSuggestion extends HomeMApiBaseRepository {
    public NetworkRequest request;

    @Nullable
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        // These key strings must match the ones written in loadCarListSuggestion; a key absent
        // from the map yields null from get.
        return api.getCarListSuggestion(request.mParams.get("city"),
                request.mParams.get("search_box"),
                request.mParams.get("field"),
                request.mParams.get("source"));
    }

    public void loadCarListSuggestion(@NonNull MutableLiveData<Resource<Model<SearchService.SearchSuggestionModel>>> liveData,
                                      @NonNull String cityId, @NonNull String keyWord,
                                      @NonNull String field, @NonNull String source) {
        request = new NetworkRequest<>((MutableLiveData) liveData);
        // A fresh map on each call, so values from an earlier search never carry over.
        request.mParams = new ArrayMap<>();
        request.mParams.put("city", cityId);
        request.mParams.put("search_box", keyWord);
        request.mParams.put("field", field);
        request.mParams.put("source", source);
        load(request);
    }
}
