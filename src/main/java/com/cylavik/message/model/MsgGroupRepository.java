/*
 * Fetches the user's message groups: getMsgGroups fills the request headers with a fixed app id,
 * the logged-in user's id and the IM user id, then calls load, and onProcess passes those three
 * header values to getMessageGroups in that order. Both methods look values up through the same
 * key constants, so renaming a key on one side alone breaks the lookup.
 */
package com.cylavik.message.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.network.model.msg.MsgGroupsModel;
import com.oblalor.android.network.retrofit.GzMsgRepository;
import com.cylavik.im.model.comm.account.IMLibManager;

import java.util.HashMap;

public class MsgGroupRepository extends GzMsgRepository {
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_GUA_GUA_USER_ID = "guaGuaUserId";

    public MsgGroupRepository() {
    }

    public void getMsgGroups(MutableLiveData<Resource<Model<MsgGroupsModel>>> requestLiveData) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) requestLiveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put(KEY_APP_ID, "1");
        networkRequest.headers.put(KEY_USER_ID, Common.getInstance().getService(UserService.class).getUserInfo().userId);
        String userId = IMLibManager.getInstance().getUid();
        // An IM uid of "0" is sent as an empty string, e.g. "0" becomes "" while "42" is kept; a
        // null uid stays null because equals is called on the literal.
        userId = "0".equals(userId) ? "" : userId;
        networkRequest.headers.put(KEY_GUA_GUA_USER_ID, userId);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        if (networkRequest.headers == null) {
            return null;
        }
        return mGzMsgApi.getMessageGroups(networkRequest.headers.get(KEY_APP_ID), networkRequest.headers.get(KEY_USER_ID), networkRequest.headers.get(KEY_GUA_GUA_USER_ID));
    }
}
