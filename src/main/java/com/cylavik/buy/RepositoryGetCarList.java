/*
 * Requests the car list page. fetchCarList wraps the caller's LiveData and query map in a
 * NetworkRequest and passes it to load, and onProcess hands those same params to api.getCarList.
 */
package com.cylavik.buy;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.ListPageModel;

import java.util.Map;

public final class RepositoryGetCarList extends BuyApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getCarList(networkRequest.params);
    }

    public void fetchCarList(MutableLiveData<Resource<Model<ListPageModel>>> resource, Map<String, String> params) {
        // The raw MutableLiveData cast lets the typed LiveData be passed to the NetworkRequest
        // constructor without a generic type mismatch.
        request = new NetworkRequest<>((MutableLiveData) resource);
        request.params = params;
        load(request);
    }
}
