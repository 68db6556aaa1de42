/*
 * Fetches the voted car list for a live scene. requestVotedCars stores the scene id in the
 * request's header map and calls load, and onProcess reads the id back and calls the API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveVotedCarsModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 点赞车辆列表数据仓库
 */
public class LiveVotedCarRepository extends NewCylavikRepository {
    public void requestVotedCars(MutableLiveData<Resource<Model<LiveVotedCarsModel>>> liveData, String sceneId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(2);
        request.headers.put("sceneId", sceneId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Only a null request gives null. A null sceneId stored by requestVotedCars is passed to
        // the API unchanged.
        return request == null ? null :
                api.getLiveVotedCars(request.headers.get("sceneId"));
    }
}
