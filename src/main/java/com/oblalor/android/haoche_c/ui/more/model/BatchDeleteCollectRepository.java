/*
 * Sends a batch delete of collections through the cloud API and feeds the result into a LiveData
 * supplied by the caller.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.network.retrofit.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class BatchDeleteCollectRepository extends CylavikCloudRepository {
    /**
     * The raw cast lets the typed LiveData go into NetworkRequest. The body string is stored under
     * the key body, which onProcess reads back.
     */
    public void deleteCollects(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String body) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("body", body);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Returns null when no params were attached, instead of calling the API.
        if (request.params == null) {
            return null;
        }
        return mCylavikCloudApi.batchDeleteCollections(request.params.get("body"));
    }
}
