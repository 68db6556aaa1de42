/*
 * Requests car-list search suggestions for a city and query. requestCarListSuggestion packs its
 * four arguments into the request's params map and calls load; fetchResponse, reached through the
 * base class's onProcess, reads the same keys back and passes them to api.getCarListSuggestion, so
 * the keys written and read must match.
 */
package com.cylavik.search;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;

public final class RepositoryGetCarListSuggestion extends SearchApiBaseRepository {

    /**
     * Holds the most recent request; each call to requestCarListSuggestion replaces it.
     */
    public NetworkRequest request;

    public void requestCarListSuggestion(MutableLiveData<Resource<Model<SearchSuggestionModel>>> liveData,
                                         String city, String query,
                                         String field, String adapterSkuId) {
        request = new NetworkRequest(liveData);
        request.params = new ArrayMap<>();
        request.params.put("city", city);
        request.params.put("search_box", query);
        request.params.put("field", field);
        // adapterSkuId is sent under key source, which fetchResponse reads back as the api's
        // fourth argument.
        request.params.put("source", adapterSkuId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> request) {
        return api.getCarListSuggestion(request.params.get("city"),
                request.params.get("search_box"),
                request.params.get("field"),
                request.params.get("source"));
    }
}
