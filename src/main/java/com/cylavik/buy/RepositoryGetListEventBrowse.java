/*
 * Requests the browse-event popup data for a car count. fetchEventBrowse stores carNum in a new
 * params map and loads the request, and onProcess reads that single key back for
 * api.getListEventBrowse.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.ListRecommendPopModel;

public final class RepositoryGetListEventBrowse extends BuyApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Reads the same "carNum" key that fetchEventBrowse writes; a missing key would pass null.
        return api.getListEventBrowse(networkRequest.params.get("carNum"));
    }

    public void fetchEventBrowse(MutableLiveData<Resource<Model<ListRecommendPopModel>>> resource, String carNum) {
        request = new NetworkRequest<>((MutableLiveData) resource);
        // A fresh map per call, so only this call's carNum is sent.
        request.params = new ArrayMap<>();
        request.params.put("carNum", carNum);
        load(request);
    }
}
