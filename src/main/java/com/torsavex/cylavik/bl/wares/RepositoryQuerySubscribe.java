/*
 * Queries the subscription card for a set of filter conditions: querySubscribe stores conditions
 * in a new NetworkRequest for the inherited load, and performRequest reads it back for
 * api.querySubscribe, with the result typed as ListCarCardModel.SubscribeCard.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;

public final class RepositoryQuerySubscribe extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void querySubscribe(MutableLiveData<Resource<Model<ListCarCardModel.SubscribeCard>>> liveData, String conditions) {

        request = new NetworkRequest(liveData);
        request.mParams = new ArrayMap();
        // The conditions string is passed through unparsed, and a null value is forwarded as is.
        request.mParams.put("conditions", conditions);
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.querySubscribe(networkRequest.mParams.get("conditions"));
    }

}
