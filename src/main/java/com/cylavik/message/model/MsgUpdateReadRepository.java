/*
 * Marks message groups as read: updateRead puts the app id, the logged-in user's id and the given
 * group ids into the request headers before load, and onProcess forwards them to batchUpdateRead.
 */
package com.cylavik.message.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.network.retrofit.GzMsgRepository;

import java.util.HashMap;

public class MsgUpdateReadRepository extends GzMsgRepository {
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_GROUP_ID = "groupId";

    public MsgUpdateReadRepository() {
    }

    public void updateRead(MutableLiveData<Resource<ModelNoData>> requestLiveData, String groupIds) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) requestLiveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put(KEY_APP_ID, "1");
        networkRequest.headers.put(KEY_USER_ID, Common.getInstance().getService(UserService.class).getUserInfo().userId);
        // groupIds is stored as given, one string for the whole batch, with no empty or null
        // check.
        networkRequest.headers.put(KEY_GROUP_ID, groupIds);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Without headers there is nothing to send, so no call is made and null is returned.
        if (networkRequest.headers == null) {
            return null;
        }
        return mGzMsgApi.batchUpdateRead(networkRequest.headers.get(KEY_APP_ID),
                networkRequest.headers.get(KEY_USER_ID), networkRequest.headers.get(KEY_GROUP_ID));
    }
}
