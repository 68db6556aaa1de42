/*
 * deleteCollections stores the clue ids under the key "clueIds" on a new NetworkRequest and hands
 * it to the inherited load. createResponse reads the ids back for api.batchDelete, whose result
 * carries no data.
 */
package com.cylavik.collect;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * @Describe 收藏批量删除
 */
public final class RepositoryCollectionBatchDelete extends CollectApiBaseRepository {
    public NetworkRequest request;

    public void deleteCollections(MutableLiveData<Resource<ModelNoData>>
                                          mutableLiveData, String clueIds) {
        // The raw cast lets LiveData of Resource<ModelNoData> back the request. Each call replaces
        // the public field.
        request = new NetworkRequest<ModelNoData>((MutableLiveData) mutableLiveData);
        request.params = new ArrayMap<>();
        request.params.put("clueIds", clueIds);

        load(request);
    }

    @Override
    public Response createResponse(NetworkRequest<Object> request) {
        // Uses the same "clueIds" key that deleteCollections writes; a different key would pass
        // null.
        return api.batchDelete(request.params.get("clueIds"));
    }
}
