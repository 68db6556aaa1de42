/*
 * Sends a barrage message in a live scene. sendLiveBarrage stores jwtToken, content, sendSecond
 * and sceneId in a new params map and calls load. fetchResponse reads them back by key and passes
 * them in the same order to mApi.sendLiveBarrage.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * RepositorySendLiveBarrage
 */
public final class RepositorySendLiveBarrage extends LiveroomMApiBaseRepository {

    /**
     * networkRequest
     */
    public NetworkRequest networkRequest;

    /**
     * send live barrage
     *
     * @param mediatorLiveData mediatorLiveData
     * @param jwtToken         jwtToken
     * @param content          content
     * @param sendSecond       sendSecond
     * @param sceneId          sceneId
     */
    public void sendLiveBarrage(MutableLiveData<Resource<ModelNoData>> mediatorLiveData, String jwtToken,
                         String content, String sendSecond, String sceneId) {
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("jwtToken", jwtToken);
        networkRequest.params.put("content", content);
        // sendSecond is carried as a string and is not parsed or checked here, so the caller is
        // responsible for its format.
        networkRequest.params.put("sendSecond", sendSecond);
        networkRequest.params.put("sceneId", sceneId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // The token comes first and sceneId last, the same order as the parameters of
        // sendLiveBarrage.
        return mApi.sendLiveBarrage(networkRequest.params.get("jwtToken"), networkRequest.params.get("content"), networkRequest.params.get("sendSecond"), networkRequest.params.get("sceneId"));
    }
}
