/*
 * Sends the phone-number authorization call for an IM group member. agreeImAuthPhone packs groupId
 * and imUserId into a NetworkRequest tied to the caller's LiveData and passes it to the inherited
 * load. fetchResponse later reads the same two keys back to call api.agreeImAuthPhone, so the keys
 * written and read must match.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;

/**
 * 是否同意 ｜ 不同意授权电话号码
 */
public final class RepositoryAgreeImAuthPhone extends CommunicateIMApiBaseRepository {

    /**
     * Only the latest request is kept here; each agreeImAuthPhone call replaces it.
     */
    public NetworkRequest request;

    public void agreeImAuthPhone(MutableLiveData<Resource<Model<UserService.ModelWithOneToast>>> mutableLiveData,
                                 String groupId, String imUserId) {
        // The raw cast lets the typed LiveData fit NetworkRequest's generic parameter, which
        // fetchResponse receives as Object.
        request = new NetworkRequest<>((MutableLiveData) mutableLiveData);
        request.params = new ArrayMap<>();
        request.params.put("groupId", groupId);
        request.params.put("imUserId", imUserId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> request) {
        return api.agreeImAuthPhone(request.params.get("groupId"),
                                    request.params.get("imUserId"));
    }
}
