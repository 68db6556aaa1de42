/*
 * Requests the marketing options for one city. load puts the city under the "city" key of a new
 * ArrayMap inside a NetworkRequest bound to the caller's live data, and onProcess reads that key
 * back for api.getListMarketOptionString.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.NewListMarketingOptionsModel;

public final class RepositoryGetListMarketOptionString
        extends BuyApiBaseRepository {

    /**
     * Replaced on every load call, so it only refers to the latest request.
     */
    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<NewListMarketingOptionsModel>>> data,
              String city) {
        request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new ArrayMap<>();
        // The key has to match the one read in onProcess, or get returns null.
        request.params.put("city", city);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getListMarketOptionString(p.params.get("city"));
    }
}
