/*
 * Submits a subscription message. load stores conditions and canReplace as strings under keys of
 * the same names in a new ArrayMap on a NetworkRequest bound to the caller's live data, and
 * onProcess reads both back for api.submitSubscribeMsg.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.SubmitScribeModel;

public final class RepositorySubmitSubscribeMsg
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<SubmitScribeModel>>> data,
              String conditions,
              String canReplace) {
        request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new ArrayMap<>();
        request.params.put("conditions", conditions);
        // canReplace travels as a String, not a boolean, so the caller formats the value before it
        // reaches the api.
        request.params.put("canReplace", canReplace);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.submitSubscribeMsg(p.params.get("conditions"), p.params.get("canReplace"));
    }
}
