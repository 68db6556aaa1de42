/*
 * Deletes a batch of collections. deleteCollectionBatch stores the caller's id string under
 * "clueIds" and passes the request to the inherited load. onProcess sends that string to
 * mCylavikCloudApi.batchDeleteCollections.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 删除收藏
 */
public class CollectionBatchDelRepository extends CylavikCloudRepository {

    public void deleteCollectionBatch(MutableLiveData<Resource<ModelNoData>> liveData, String params) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // The string is passed through unchanged, so the caller must already have joined multiple
        // ids.
        networkRequest.headers.put("clueIds", params);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without a header map returns null instead of calling the api.
        if(networkRequest.headers==null)return null;
        return mCylavikCloudApi.batchDeleteCollections(networkRequest.headers.get("clueIds"));
    }
}
