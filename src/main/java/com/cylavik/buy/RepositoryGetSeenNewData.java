/*
 * Requests fresh data for browsed entries identified by clueIds. load stores the id string under
 * "clueIds" in a new ArrayMap on the request, and onProcess passes it to api.getSeenNewData;
 * SeenInfoService supplies a comma-joined string.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.SeenModel;

public final class RepositoryGetSeenNewData
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<SeenModel>>> data,
              String clueIds) {
        request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new ArrayMap<>();
        // The string is passed through as given, with no splitting or validation here.
        request.params.put("clueIds", clueIds);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getSeenNewData(p.params.get("clueIds"));
    }
}
