/*
 * Fetches the replay car list for a live scene. requestReviewCarList puts the scene id into the
 * request's header map and passes the request, which wraps the caller's LiveData, to the base
 * class's load. onProcess, called through that base class, reads the id back out and makes the API
 * call.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveReviewListMode;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 直播回看车辆列表
 */
public class LiveReviewCarListRepository extends NewCylavikRepository {
    public void requestReviewCarList(MutableLiveData<Resource<Model<LiveReviewListMode>>> liveData, String sceneId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(2);
        // A null or empty sceneId is left out of the map, so onProcess finds no key and returns
        // null without calling the API.
        if (!TextUtils.isEmpty(sceneId)) {
            request.headers.put("sceneId", sceneId);
        }
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null || !request.headers.containsKey("sceneId")) {
            return null;
        }
        return api.getLiveReviewCarList(request.headers.get("sceneId"));
    }
}
