package com.torsavex.beetle.mp.bsl.badge;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsl.badge.model.MessageCenterData;

import java.util.HashMap;
import java.util.Map;

/**
 * Mark-unread request for the launcher badge; each fetch creates a new request that posts into the
 * given LiveData.
 */
public final class RepositoryGetMarkUnread extends BadgeMessageApiBaseRepository {

    public NetworkRequest request;

    /**
     * @param chdUserId      sent as guaGuaUserId
     * @param conversationId the IM conversation id, sent as userId
     * @param isHux          the A/B flag "1" or "0", sent as expResult
     */
    public void fetchMarkUnread(MutableLiveData<Resource<Model<MessageCenterData>>> liveData, String appId,
                                String chdUserId, String conversationId, String isHux) {
        this.request = new NetworkRequest<Object>((MutableLiveData) liveData);
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("userId", conversationId);
        params.put("guaGuaUserId", chdUserId);
        params.put("expResult", isHux);
        request.mParams = params;
        this.startRequest(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        Map<String, String> params = request.mParams;
        return this.messageApi.getMarkUnread(params.get("appId"), params.get("userId"),
                params.get("guaGuaUserId"), params.get("expResult"));
    }
}
