/*
 * Fetches search suggestions through api.getCarListSuggestion. loadCarListSuggestion stores its
 * four arguments in an ArrayMap, wraps the caller's LiveData in a NetworkRequest and passes it to
 * execute, and performRequest reads the four values back by key.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.SearchService;

/**
 * 模糊搜索request
 */
public final class RepositoryGetCarListSuggestion extends WaresApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getCarListSuggestion(request.mParams.get("city"), request.mParams.get("search_box"), request.mParams.get("field"), request.mParams.get("source"));
    }

    public void loadCarListSuggestion(MutableLiveData<Resource<Model<SearchService.SearchSuggestionModel>>> data, String city, String query, String field, String fromType) {
        // initialize request
        this.request = new NetworkRequest<>((MutableLiveData) data);

        // initialize params
        this.request.mParams = new ArrayMap<>();
        this.request.mParams.put("city", city);
        // The query is stored under search_box and fromType under source; performRequest must read
        // these same keys.
        this.request.mParams.put("search_box", query);
        this.request.mParams.put("field", field);
        this.request.mParams.put("source", fromType);

        execute(this.request);
    }
}
