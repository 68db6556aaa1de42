/*
 * Adds a car to the user's collection. addCarCollect stores the clue id in a request map and
 * starts loading, and onProcess passes the whole map to addCollect.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 车辆收藏
 */
public class CarAddCollectRepository extends CylavikCloudRepository {

    public void addCarCollect(MutableLiveData<Resource<ModelNoData>> liveData, String clueId) {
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
        // The map goes through as it is, so the id travels under the key "clueId"; a null id is
        // kept as a null value.
        return mCylavikCloudApi.addCollect(request.headers);
    }
}
