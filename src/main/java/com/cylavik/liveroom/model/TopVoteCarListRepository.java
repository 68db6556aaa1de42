/*
 * Fetches the list of top voted cars inside a live room. requestTopVoteCarList puts the scene id
 * into the request's header map and passes the request to load. onProcess, called through the base
 * repository, reads the id back and calls the API.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 直播间内点赞车辆列表
 */
public class TopVoteCarListRepository extends NewCylavikRepository {
    public void requestTopVoteCarList(MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> liveData, String sceneId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(2);
        // A null or empty sceneId is not stored, so onProcess finds no key and returns null
        // without calling the API.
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
        return api.getLiveTopVote(request.headers.get("sceneId"));
    }
}
