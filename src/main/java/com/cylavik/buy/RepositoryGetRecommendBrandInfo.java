/*
 * Fetches the recommended brand info, which arrives as a Model of String. load wraps the caller's
 * live data in a NetworkRequest for the inherited load, and onProcess calls
 * api.getRecommendBrandInfo without reading the request.
 */
package com.cylavik.buy;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

public final class RepositoryGetRecommendBrandInfo
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<String>>> data) {
        request = new NetworkRequest<>((MutableLiveData) data);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getRecommendBrandInfo();
    }
}
