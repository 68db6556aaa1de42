/*
 * Fetches a page of video records for a group. getVideoRecordList stores pageSize, pageNumber and
 * groupId in a new params map and calls load. fetchResponse reads them back by key and passes them
 * to mApi.getVideoRecordList.
 */
package com.cylavik.liveroom;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.liveroom.model.LiveFinishVideoRecordBean;

/**
 * video record list
 */
public final class RepositoryGetVideoRecordList extends LiveroomMApiBaseRepository {

    public NetworkRequest networkRequest;

    /**
     * get recording list
     *
     * @param mediatorLiveData mediatorLiveData
     * @param pageSize         pageSize
     * @param pageNumber       pageNumber
     * @param groupId          groupId
     */
    public void getVideoRecordList(MutableLiveData<Resource<Model<LiveFinishVideoRecordBean>>> mediatorLiveData,
                            String pageSize, String pageNumber, String groupId) {
        networkRequest = new NetworkRequest<>((MutableLiveData) mediatorLiveData);
        networkRequest.params = new ArrayMap<>();
        // Here pageSize comes before pageNumber, both in this method's parameters and in the API
        // call, so callers must not swap them. For example, getVideoRecordList(data, "20", "1",
        // groupId) asks for page 1 with 20 items.
        networkRequest.params.put("pageSize", pageSize);
        networkRequest.params.put("pageNumber", pageNumber);
        networkRequest.params.put("groupId", groupId);
        load(networkRequest);
    }

    @Override
    public Response fetchResponse(NetworkRequest<Object> networkRequest) {
        // Each value is fetched by key, so the map's internal order does not matter, but every key
        // read here must match a key put above.
        return mApi.getVideoRecordList(networkRequest.params.get("pageSize"), networkRequest.params.get("pageNumber"), networkRequest.params.get("groupId"));
    }
}
