/*
 * Repository that fetches the message groups for an app and user through MessageCenterApi.
 * fetchMsgGroups stores appId, userId and guaGuaUserId in a new request's params, with the given
 * LiveData passed into that request, and starts load. executeRequest later reads those three keys
 * back and calls getMessageGroups.
 */
package com.cylavik.message;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.message.model.MsgGroupsModel;

public final class RepositoryGetMsgGroups extends MessageMessageCenterApiBaseRepository {

    /**
     * Replaced on each fetch call, so it refers only to the most recent request.
     */
    public NetworkRequest request;

    public void fetchMsgGroups(MutableLiveData<Resource<Model<MsgGroupsModel>>> observer, String appId, String userId, String guaGuaUserId) {
        request = new NetworkRequest(observer);
        request.params = new ArrayMap<>();
        request.params.put("appId", appId);
        request.params.put("userId", userId);
        request.params.put("guaGuaUserId", guaGuaUserId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response executeRequest(NetworkRequest<Object> request) {
        // The key names must match those written in fetchMsgGroups; ArrayMap returns null for any
        // key that is missing.
        return messageCenterApi.getMessageGroups(request.params.get("appId"), request.params.get("userId"), request.params.get("guaGuaUserId"));
    }
}
