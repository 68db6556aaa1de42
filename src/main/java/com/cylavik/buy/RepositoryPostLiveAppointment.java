/*
 * Posts a live appointment for one scene. load stores sceneId under "sceneId" in a new ArrayMap on
 * a NetworkRequest bound to the caller's live data, and onProcess reads it back for
 * api.postLiveAppointment, whose result carries no data body.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryPostLiveAppointment
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<ModelNoData>> data,
              String sceneId) {
        request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new ArrayMap<>();
        // A null sceneId is stored as is and reaches the api call as null.
        request.params.put("sceneId", sceneId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.postLiveAppointment(p.params.get("sceneId"));
    }
}
