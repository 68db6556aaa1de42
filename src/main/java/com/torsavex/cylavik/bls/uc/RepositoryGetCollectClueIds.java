/*
 * Repository for the collected clue ids. loadCollectClueIds wraps the caller's LiveData in a new
 * request, keeps it in request and hands it to the base load, and the performRequest hook calls
 * fetchCollectClueIds with no parameters.
 */
package com.torsavex.cylavik.bls.uc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

public final class RepositoryGetCollectClueIds extends UcApiCloudBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return apiCloud.fetchCollectClueIds();
    }

    public void loadCollectClueIds(MutableLiveData<Resource<Model<CollectClueIdsModel>>> liveData) {
        request = new NetworkRequest((MutableLiveData) liveData);
        load(request);
    }
}
