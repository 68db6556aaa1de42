/*
 * Logs the user out on the server. logout puts the token into the request headers, and onProcess
 * sends it to apiCloud.logout. The ModelNoData result goes to the caller's LiveData, which
 * LoginViewModel.observeLogout watches.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * 退出登录
 */
public final class RepositoryLogout extends UcApiCloudBaseRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Returns null when headers are absent; logout always sets them.
        if (request.headers == null) {
            return null;
        }
        return apiCloud.logout(request.headers.get("token"));
    }

    /**
     * 退出登录
     */
    public void logout(MutableLiveData<Resource<ModelNoData>> liveData, String token) {
        // The caller decides whether to call this at all; LoginViewModel only does so when a token
        // exists.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new ArrayMap<>();
        request.headers.put("token", token);
        load(request);
    }

}
