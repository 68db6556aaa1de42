/*
 * Fetches barrage messages for a scene from a start time and keeps the latest request so it can be
 * cancelled: loadBarrages fills sceneId and startTime into the headers map before load, and
 * onProcess reads them back for the API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveBarrageModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveBarrageListRepository extends NewCylavikRepository {

    /**
     * Holds only the newest request; each loadBarrages call overwrites it, so cancelBarrages can
     * reach only that one.
     */
    public NetworkRequest lastRequest;

    public void loadBarrages(MutableLiveData<Resource<Model<LiveBarrageModel>>> liveData, String sceneId, String startTime) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>(2);
        request.headers.put("sceneId", sceneId);
        request.headers.put("startTime", startTime);

        lastRequest = request;
        load(request);
    }

    public void cancelBarrages() {
        // Before any load the field is null and nothing is cancelled.
        if (lastRequest != null) {
            cancel(lastRequest);
        }
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLiveBarrageList(params.headers.get("sceneId"), params.headers.get("startTime"));
    }
}
