/*
 * Adds a batch of collected car sources to comparison. compareCollectionBatch stores the caller's
 * id string under "clueIds" and passes the request to the inherited load. onProcess sends that
 * string to mCylavikCloudApi.batchAddContrast.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.ModelWithSth;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 收藏对比
 */
public class CollectionBatchCompareRepository extends CylavikCloudRepository {

    public void compareCollectionBatch(MutableLiveData<Resource<Model<ModelWithSth>>> liveData, String params) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // The ids travel as one string exactly as given, with no splitting or joining here, so the
        // caller decides the format.
        networkRequest.headers.put("clueIds", params);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A missing map yields null and no api call.
        if(networkRequest.headers==null)return null;
        return mCylavikCloudApi.batchAddContrast(networkRequest.headers.get("clueIds"));
    }
}
