/*
 * Requests a counsel URL for a clue and position. load stores clueId and pos under their own keys
 * in a new ArrayMap on the request, and onProcess reads both back in that order for
 * api.requestCounselUrl.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.ModelCounselUrl;

public final class RepositoryRequestCounselUrl
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<ModelCounselUrl>>> data,
              String clueId,
              String pos) {
        request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new ArrayMap<>();
        request.params.put("clueId", clueId);
        // Both entries are required by onProcess; a missing key makes get return null for that
        // argument.
        request.params.put("pos", pos);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.requestCounselUrl(p.params.get("clueId"), p.params.get("pos"));
    }
}
