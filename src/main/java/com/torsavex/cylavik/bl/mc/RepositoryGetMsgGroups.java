/*
 * Requests the message groups for an app, a user and a device. load stores the three values in the
 * request's mParams and calls execute, and performRequest reads them back by the same keys for
 * getMsgGroups, so the keys in both methods must match.
 */
package com.torsavex.cylavik.bl.mc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.message.model.MsgGroupsModel;

/**
 * 获取消息分组列表
 */
public final class RepositoryGetMsgGroups extends McMessageCenterApiBaseRepository {

    /**
     * Holds the most recent request; each load replaces it.
     */
    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<MsgGroupsModel>>> liveData,
              String appId,
              String userId, String deviceId) {
        // The raw cast lets the typed LiveData be passed to the NetworkRequest constructor.
        request = new NetworkRequest<>((MutableLiveData) liveData);

        request.mParams = new ArrayMap<>();
        request.mParams.put("appId", appId);
        request.mParams.put("userId", userId);
        // deviceId is stored under guaGuaUserId, the key that performRequest reads back.
        request.mParams.put("guaGuaUserId", deviceId);
        execute(request);
    }


    @Override
    public Response performRequest(NetworkRequest<Object> request) {

        String appId = request.mParams.get("appId");
        String userId = request.mParams.get("userId");
        String guaGuaUserId = request.mParams.get("guaGuaUserId");

        return messageCenterApi.getMsgGroups(appId, userId, guaGuaUserId);
    }
}
