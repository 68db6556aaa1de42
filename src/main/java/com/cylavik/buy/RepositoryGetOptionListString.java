/*
 * Requests the option list for a city as a ModelString result. load stores the city under "city"
 * in a new ArrayMap on the request, and onProcess passes that entry to api.getOptionListString.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelString;

public final class RepositoryGetOptionListString
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<ModelString>> data,
              String city) {
        request = new NetworkRequest<>((MutableLiveData) data);
        // A new map is created on every call, so values from an earlier load never carry over into
        // this request.
        request.params = new ArrayMap<>();
        request.params.put("city", city);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getOptionListString(p.params.get("city"));
    }
}
