/*
 * Builds a request for one page of car infos and passes it to the base repository's load method.
 * getPocketCarInfos puts its five string arguments into a new params map under fixed keys.
 * fetchResponse reads those same keys back to call liveRoomApi.getPocketCarInfos, so a key renamed
 * in one place must be renamed in the other.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveRelatedCarListModel;

/**
 * get pocket car infos
 */
public final class RepositoryGetPocketCarInfos extends LiveroomLiveRoomApiBaseRepository {

    /**
     * Public and replaced by each getPocketCarInfos call, so it refers only to the latest request.
     */
    public NetworkRequest networkRequest;

    /**
     * get pocket car infos
     *
     * @param mediatorLiveData mediatorLiveData
     * @param imUid            imUid
     * @param sceneId          sceneId
     * @param pageNo           pageNo
     * @param pageSize         pageSize
     * @param clueId           clueId
     */
    public void getPocketCarInfos(MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> mediatorLiveData, String imUid, String sceneId, String pageNo, String pageSize, String clueId) {
        // The raw cast drops the generic type so the typed LiveData fits the NetworkRequest
        // constructor, and the compiler does not check the element type.
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("imUid", imUid);
        networkRequest.params.put("sceneId", sceneId);
        networkRequest.params.put("pageNo", pageNo);
        networkRequest.params.put("pageSize", pageSize);
        networkRequest.params.put("clueId", clueId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // ArrayMap returns null both for a key that was never put and for a key stored with a null
        // value, so a null argument reaches the API call as null.
        return liveRoomApi.getPocketCarInfos(networkRequest.params.get("imUid"), networkRequest.params.get("sceneId"), networkRequest.params.get("pageNo"), networkRequest.params.get("pageSize"), networkRequest.params.get("clueId"));
    }
}
