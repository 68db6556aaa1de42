/*
 * Logs out by token: requestLogout puts the token into the request params and passes the request
 * to load, and onProcess reads it back and calls CloudApi.logout, a DELETE with the token as a
 * query parameter.
 */
package com.cylavik.framework.service.login;

import androidx.collection.ArrayMap;
import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public final class RepositoryLogout extends LoginCloudApiBaseRepository {

    public void requestLogout(MutableLiveData<Resource<ModelNoData>> liveData, String token) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new ArrayMap<>();
        request.params.put("token", token);
        load(request);
    }

    /**
     * 这里实际执行了网络请求
     */
    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // A request without params returns null instead of calling logout.
        if (null == request.params) {
            return null;
        }

        return cloudApi.logout(request.params.get("token"));
    }
}
