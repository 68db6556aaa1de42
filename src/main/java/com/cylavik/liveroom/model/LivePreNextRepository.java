/*
 * Loads pre/next data for a scene within a group: loadPreNext stores both ids in the headers map,
 * keeps the request in lastRequest and calls load, and onProcess reads the ids back for the API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LivePreNextModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LivePreNextRepository extends NewCylavikRepository {

    /**
     * Public handle to the latest request, overwritten on each loadPreNext call and null before
     * the first.
     */
    public NetworkRequest lastRequest;

    public void loadPreNext(MutableLiveData<Resource<Model<LivePreNextModel>>> liveData, String sceneId, String groupId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>(2);
        request.headers.put("sceneId", sceneId);
        request.headers.put("groupId", groupId);

        lastRequest = request;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLivePreNext(params.headers.get("sceneId"), params.headers.get("groupId"));
    }
}
