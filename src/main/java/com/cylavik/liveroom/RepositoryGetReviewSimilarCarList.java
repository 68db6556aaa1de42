/*
 * Fetches one page of similar cars for a scene. getReviewSimilarCarList stores sceneId, pageNumber
 * and pageSize as strings in a new params map and calls load. fetchResponse reads the three keys
 * back and passes them in that order to mApi.getReviewSimilarCarList.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveSimilarCarListModel;

/**
 * RepositoryGetReviewSimilarCarList
 */
public final class RepositoryGetReviewSimilarCarList extends LiveroomMApiBaseRepository {

    /**
     * network request
     */
    public NetworkRequest networkRequest;

    /**
     * get review similar car list
     *
     * @param mediatorLiveData mediatorLiveData
     * @param sceneId          sceneId
     * @param pageNumber       pageNumber
     * @param pageSize         pageSize
     */
    public void getReviewSimilarCarList(MutableLiveData<Resource<Model<LiveSimilarCarListModel>>> mediatorLiveData,
            String sceneId, String pageNumber, String pageSize) {
        // The raw cast lets the typed LiveData pass into NetworkRequest without a generic match,
        // and the element type is not checked here.
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        networkRequest.params.put("sceneId", sceneId);
        // This request uses the key "pageNumber", while the pocket car request uses "pageNo".
        // fetchResponse must read the key that is written here.
        networkRequest.params.put("pageNumber", pageNumber);
        networkRequest.params.put("pageSize", pageSize);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // The argument order is sceneId, pageNumber, pageSize, the same order as the parameters of
        // getReviewSimilarCarList.
        return mApi.getReviewSimilarCarList(networkRequest.params.get("sceneId"), networkRequest.params.get("pageNumber"), networkRequest.params.get("pageSize"));
    }
}
