/*
 * Looks up the account's currently valid phone number for a token. getAlivePhone stores the token
 * in the request headers and calls load. onProcess passes that token to apiCloud.fetchAlivePhone,
 * and the result is delivered as a ModelAlivePhone.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;

/**
 * 获取有效手机号
 */
public final class RepositoryGetAlivePhone extends UcApiCloudBaseRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Returns null for a request without headers; getAlivePhone always sets them.
        if (request.headers == null) {
            return null;
        }

        return apiCloud.fetchAlivePhone(request.headers.get("token"));
    }

    /**
     * 获取有效手机号
     *
     * @param liveData the live data
     * @param token    the token
     */
    public void getAlivePhone(MutableLiveData<Resource<Model<UserService.ModelAlivePhone>>> liveData, String token) {
        // The token is carried in the headers map under "token", which is the key onProcess reads.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new ArrayMap<>();
        request.headers.put("token", token);
        load(request);
    }

}
