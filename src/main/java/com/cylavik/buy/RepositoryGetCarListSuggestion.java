/*
 * Requests search suggestions. fetchSuggestions packs city, search box text, field and source into
 * the request params under fixed keys, and onProcess reads them back under the same keys as
 * separate arguments to api.getCarListSuggestion.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;

public final class RepositoryGetCarListSuggestion extends BuyApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // These four keys must match the ones written in fetchSuggestions; a mismatched key would
        // send null for that argument.
        return api.getCarListSuggestion(networkRequest.params.get("city"),
                networkRequest.params.get("search_box"), networkRequest.params.get("field"),
                networkRequest.params.get("source"));
    }

    public void fetchSuggestions(MutableLiveData<Resource<Model<SearchSuggestionModel>>> resource, String city, String searchBox, String field, String source) {
        request = new NetworkRequest<>((MutableLiveData) resource);
        // A fresh map per call, so one request's params never carry over into the next.
        request.params = new ArrayMap<>();
        request.params.put("city", city);
        request.params.put("search_box",searchBox );
        request.params.put("field",field);
        request.params.put("source",source);
        load(request);
    }
}
