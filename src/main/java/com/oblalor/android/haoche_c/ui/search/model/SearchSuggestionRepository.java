/*
 * Fetches search suggestions: loadSuggestions packs the query into a request's params and hands it
 * to load, and onProcess turns those same params into an API call. An A/B flag decides whether the
 * call goes to the endpoint that also takes the filed value. A request without params yields null
 * instead of a call.
 */
package com.oblalor.android.haoche_c.ui.search.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.service.AbTestService;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class SearchSuggestionRepository extends CylavikApiRepository {

    public void loadSuggestions(@NonNull MutableLiveData<Resource<Model<SearchSuggestionModel>>> resultLiveData, String text, int searchType, boolean isFiled) {
        NetworkRequest networkRequest = new NetworkRequest(resultLiveData);
        networkRequest.params = new HashMap<>(4);
        // The search text goes under the key city, which onProcess passes back as the first API
        // argument.
        networkRequest.params.put("city", text);
        networkRequest.params.put("search_box", searchType + "");
        // filed is added only for search type 1: isFiled true sends 0, false sends 1; for other
        // types it is absent, so the filed endpoint gets null.
        if (searchType == 1) {
            if (isFiled) {
                networkRequest.params.put("filed", 0 + "");
            } else {
                networkRequest.params.put("filed", 1 + "");
            }
        }
        load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        if(AbTestService.getInstance().isSearchBoxType()){
            return mLoginFreeApi.getSearchSuggestionWithFiled(request.params.get("city"), request.params.get("search_box"), request.params.get("filed"));
        }else {
            return mLoginFreeApi.getSearchSuggestion(request.params.get("city"), request.params.get("search_box"));
        }

    }
}
