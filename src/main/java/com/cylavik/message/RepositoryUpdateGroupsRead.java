/*
 * Repository that marks a message group as read through MessageCenterApi. updateGroupsRead stores
 * appId, userId and groupId in a new request's params, with the given LiveData passed into that
 * request, and starts load. executeRequest reads those keys back and posts them to
 * batchUpdateRead.
 */
package com.cylavik.message;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositoryUpdateGroupsRead extends MessageMessageCenterApiBaseRepository {


    /**
     * Replaced on each update call, so it refers only to the most recent request.
     */
    public NetworkRequest request;

    public void updateGroupsRead(MutableLiveData<Resource<ModelNoData>> observer, String appId, String userId, String groupId) {
        request = new NetworkRequest(observer);
        request.params = new ArrayMap<>();
        request.params.put("appId", appId);
        request.params.put("userId", userId);
        request.params.put("groupId", groupId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response executeRequest(NetworkRequest<Object> request) {
        return messageCenterApi.batchUpdateRead(request.params.get("appId"), request.params.get("userId"), request.params.get("groupId"));
    }
}
