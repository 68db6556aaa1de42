/*
 * Sends a barrage message for a live scene. sendBarrage puts the token, text, send second and
 * scene id into the request's header map, keeps the request in lastRequest and passes it to load.
 * onProcess then reads the four values back and forwards them to the send API.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 发送弹幕接口数据仓库
 */
public class LiveSendBarrageRepository extends NewCylavikRepository {
    /**
     * Holds the request built by the most recent sendBarrage call and is replaced on each call. It
     * is public, so other code can read it after a send.
     */
    public NetworkRequest lastRequest;

    public void sendBarrage(MutableLiveData<Resource<ModelNoData>> liveData, String jwtToken, String content, String sendSecond, String sceneId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(4);
        request.headers.put("jwtToken", jwtToken);
        request.headers.put("content", content);
        request.headers.put("sendSecond", sendSecond);
        request.headers.put("sceneId", sceneId);
        this.lastRequest = request;
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Only the request itself is checked here. The header map is expected to be present, as it
        // is for every request that sendBarrage builds.
        if (request == null) {
            return null;
        }
        return api.sendLiveBarrage(request.headers.get("jwtToken"), request.headers.get("content"),
                request.headers.get("sendSecond"), request.headers.get("sceneId"));
    }

}
