/*
 * Fetches the car list for the given clueIds through CloudApi.fetchCarList: loadBrowseCars packs
 * clueIds into a new NetworkRequest bound to the caller's LiveData and passes it to load, and
 * performRequest reads the value back under the same key.
 */
package com.torsavex.cylavik.bl.customer.history;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.history.model.BrowseRecordModel;

public final class RepositoryGetBrowseCars extends HistoryCloudApiBaseRepository {
    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return cloudApi.fetchCarList(request.mParams.get("clueIds"));
    }

    /**
     * Replaced on every loadBrowseCars call, so it refers to the latest request only.
     */
    public NetworkRequest request;

    public void loadBrowseCars(MutableLiveData<Resource<Model<BrowseRecordModel>>> data, String clueIds) {
        request = new NetworkRequest(data);
        request.mParams = new ArrayMap();
        request.mParams.put("clueIds", clueIds);
        load(request);
    }
}
