/*
 * Loads the batched city IM content into a LiveData. loadCityIm wraps the LiveData and the query
 * parameters in a NetworkRequest and passes it to the base load, and performRequest sends those
 * parameters to batchSearch.
 */
package com.torsavex.cylavik.bl.customer.city;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.city.model.CityImModel;

import java.util.List;
import java.util.Map;

public final class RepositoryGetCityIm extends CityCityApiBaseRepository {

    /**
     * Holds the most recent request, and each loadCityIm call replaces it.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return cityApi.batchSearch(request.mParams);
    }

    public void loadCityIm(MutableLiveData<Resource<Model<Map<String, List<CityImModel>>>>> liveData, Map<String, String> params) {
        request = new NetworkRequest(liveData);
        request.mParams = params;
        load(request);
    }
}
