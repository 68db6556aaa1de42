/*
 * deleteCarInfo stores one clue id under the key "clueId" on a new NetworkRequest and passes it to
 * the inherited load. createResponse reads it back for api.deleteCarInfo, whose result carries no
 * data.
 */
package com.cylavik.collect;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * @Describe 收藏删除
 */
public final class RepositoryDeleteCarInfo extends CollectApiBaseRepository {
    public NetworkRequest request;

    public void deleteCarInfo(MutableLiveData<Resource<ModelNoData>>
                                      mutableLiveData, String clueId) {
        // The raw cast lets LiveData of Resource<ModelNoData> back the request. The public field
        // keeps only the latest call's request.
        request = new NetworkRequest<ModelNoData>((MutableLiveData) mutableLiveData);
        request.params = new ArrayMap<>();
        request.params.put("clueId", clueId);

        load(request);
    }

    @Override
    public Response createResponse(NetworkRequest<Object> request) {
        // The key here is the singular "clueId", unlike the batch classes, and it must match the
        // one put in deleteCarInfo.
        return api.deleteCarInfo(request.params.get("clueId"));
    }
}
