/*
 * Repository that requests a detail URL for a puid through MApi. fetchDetailUrl stores the puid in
 * a new request's params, with the given LiveData passed into that request, and starts load.
 * executeRequest later reads the puid back and calls api.getDetailUrl.
 */
package com.cylavik.message;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.message.model.ModelDetailUrl;

public final class RepositoryGetDetailUrl extends MessageMApiBaseRepository {

    /**
     * Replaced on each fetch call, so it refers only to the most recent request.
     */
    public NetworkRequest request;

    public void fetchDetailUrl(MutableLiveData<Resource<Model<ModelDetailUrl>>> observer, String puid) {
        request = new NetworkRequest(observer);
        request.params = new ArrayMap<>();
        request.params.put("puid", puid);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response executeRequest(NetworkRequest<Object> request) {
        return api.getDetailUrl(request.params.get("puid"));
    }
}
