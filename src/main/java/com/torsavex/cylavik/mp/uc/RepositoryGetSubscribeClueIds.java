/*
 * Fetches subscribed clue IDs. load binds a new NetworkRequest to the caller's live data, keeps it
 * in request and passes it to the inherited load; onProcess calls apiCloud.getSubscribeClueIds
 * with no parameters.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

public final class RepositoryGetSubscribeClueIds extends UcApiCloudBaseRepository {

    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return apiCloud.getSubscribeClueIds();
    }

    public void load(MutableLiveData<Resource<Model<SubscribeClueIdsModel>>> resultLiveData) {
        request = new NetworkRequest(resultLiveData);
        load(request);
    }
}
