/*
 * Saves a remark for a scene. saveRemark stores sceneId, imuid, token and clueId in a new params
 * map and calls load. fetchResponse reads the four keys back and passes them in that order to
 * mApi.saveRemark.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * RepositoryRemark
 */
public final class RepositoryRemark extends LiveroomMApiBaseRepository {

    /**
     * networkRequest
     */
    public NetworkRequest networkRequest;

    /**
     * save remark
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneId          sceneId
     * @param imuid            imuid
     * @param token            token
     * @param clueId           clueId
     */
    public void saveRemark(MutableLiveData<Resource<ModelNoData>> mediatorLiveData, String sceneId,
                    String imuid, String token, String clueId) {
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneId", sceneId);
        // The key here is "imuid" in lower case, while the pocket car request uses "imUid". Each
        // fetchResponse reads the spelling that its own method writes.
        networkRequest.params.put("imuid", imuid);
        // The token is kept as a plain string in the params map, which stays reachable through the
        // public field until the next call.
        networkRequest.params.put("token", token);
        networkRequest.params.put("clueId", clueId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // The argument order is sceneId, imuid, token, clueId, matching the parameters of
        // saveRemark.
        return mApi.saveRemark(networkRequest.params.get("sceneId"), networkRequest.params.get("imuid"), networkRequest.params.get("token"), networkRequest.params.get("clueId"));
    }
}
