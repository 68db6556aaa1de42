/*
 * Requests the list page's ad description group. fetchAdDesc wraps the LiveData and params in a
 * NetworkRequest and loads it, and onProcess forwards the params as-is to api.getListAdDesc.
 */
package com.cylavik.buy;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.BuyCarAdGroupModel;

import java.util.Map;

public final class RepositoryGetListAdDesc extends BuyApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getListAdDesc(networkRequest.params);
    }

    public void fetchAdDesc(MutableLiveData<Resource<Model<BuyCarAdGroupModel>>> resource, Map<String, String> params) {
        // The request is kept in the public field, so each call replaces the one made before on
        // this instance.
        request = new NetworkRequest<>((MutableLiveData) resource);
        request.params = params;
        load(request);
    }
}
