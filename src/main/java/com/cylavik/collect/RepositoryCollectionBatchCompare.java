/*
 * compareCollections stores the clue ids on a NetworkRequest under the key "clueIds" and passes it
 * to the inherited load. createResponse reads that key back to call api.batchCompare, and the
 * result reaches the caller's LiveData.
 */
package com.cylavik.collect;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.ModelWithSth;

/**
 * @Describe 收藏批量对比
 */
public final class RepositoryCollectionBatchCompare extends CollectApiBaseRepository {
    public NetworkRequest request;

    public void compareCollections(MutableLiveData<Resource<Model<ModelWithSth>>> res,
                                   String clueIds) {
        // The raw cast bridges LiveData of Resource<Model<ModelWithSth>> and
        // NetworkRequest<ModelWithSth>. The field holds only the latest request.
        request = new NetworkRequest<ModelWithSth>((MutableLiveData) res);
        request.params = new ArrayMap<>();
        request.params.put("clueIds", clueIds);

        load(request);
    }

    @Override
    public Response createResponse(NetworkRequest<Object> request) {
        // The key must match the one written in compareCollections; otherwise ArrayMap.get returns
        // null and the API receives null.
        return api.batchCompare(request.params.get("clueIds"));
    }
}
