/*
 * Removes a car from the collection. removeCarCollect stores the clue id under "clueId" and starts
 * loading, and onProcess sends only that value to deleteCollection.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class CarRemoveCollectRepository extends CylavikCloudRepository {

    public void removeCarCollect(MutableLiveData<Resource<ModelNoData>> liveData, String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        // Unlike the add call, only this single value is passed, so any other entries in the map
        // are ignored.
        return mCylavikCloudApi.deleteCollection(request.headers.get("clueId"));
    }
}
