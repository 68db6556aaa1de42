/*
 * Fetches the new-energy brand tag list for one call scene: loadNewEnergyBrandTags stores
 * callScene as the only parameter of a new NetworkRequest and passes it to the inherited load, and
 * performRequest reads it back for api.getNewEnergyBrandTagList.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.BrandOptionModel;

public final class RepositoryGetNewEnergyBrandTagList extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void loadNewEnergyBrandTags(MutableLiveData<Resource<Model<BrandOptionModel.FitlerValueContainer>>> liveData, String callScene) {
        request = new NetworkRequest(liveData);
        request.mParams = new ArrayMap<>();
        // The key must match the one performRequest reads; a null callScene is stored and
        // forwarded to the Api call as is.
        request.mParams.put("callScene", callScene);
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getNewEnergyBrandTagList(networkRequest.mParams.get("callScene"));
    }

}
