/*
 * Marks a message group as read for an app and user. load puts appId, userId and groupId into
 * mParams and calls execute, and performRequest takes them out by the same keys for
 * updateGroupsRead, whose result type ModelNoData is used without a data payload.
 */
package com.torsavex.cylavik.bl.mc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * 更新消息已读标记
 */
public final class RepositoryUpdateGroupsRead extends McMessageCenterApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<ModelNoData>> liveData,
              String appId,
              String userId, String groupId) {
        request = new NetworkRequest<>((MutableLiveData) liveData);

        // A new map on each call keeps parameters from an earlier request out of this one.
        request.mParams = new ArrayMap<>();
        request.mParams.put("appId", appId);
        request.mParams.put("userId", userId);
        request.mParams.put("groupId", groupId);
        execute(request);
    }


    @Override
    public Response performRequest(NetworkRequest<Object> request) {

        String appId = request.mParams.get("appId");
        String userId = request.mParams.get("userId");
        String groupId = request.mParams.get("groupId");

        // A key missing from mParams would reach updateGroupsRead as null, so it must match the
        // key used in load.
        return messageCenterApi.updateGroupsRead(appId, userId, groupId);
    }
}
