/*
 * Sends a delete of a subscription message through api.deleteSubscribeMsg. deleteSubscribe packs
 * clueId, id and conditions into an ArrayMap under those same keys, wraps the caller's LiveData in
 * a NetworkRequest and passes it to execute. performRequest reads the three keys back, so their
 * names must match in both methods.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

public final class RepositoryDeleteSubscribeMsg extends WaresApiBaseRepository {
    /**
     * Holds the latest request; each deleteSubscribe call replaces it.
     */
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.deleteSubscribeMsg(request.mParams.get("clueId"), request.mParams.get("id"), request.mParams.get("conditions"));
    }

    public void deleteSubscribe(MutableLiveData<Resource<ModelNoData>> data, String clueId, String id, String conditions) {
        // initialize request
        this.request = new NetworkRequest<>((MutableLiveData) data);

        // initialize params
        this.request.mParams = new ArrayMap<>();
        this.request.mParams.put("clueId", clueId);
        this.request.mParams.put("id", id);
        this.request.mParams.put("conditions", conditions);

        execute(this.request);
    }
}
