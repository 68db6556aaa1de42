/*
 * Runs an auto-login check for a token. autoLogin puts the token into the request's headers map
 * and calls load. onProcess reads that token back and asks apiCloud.verifyAutoLogin, and the
 * result is delivered to the caller's LiveData as a ModelString.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelString;

/**
 * 自动登录
 */
public final class RepositoryAutoLogin extends UcApiCloudBaseRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Returns null when the request has no headers, which happens only for requests not built
        // by autoLogin.
        if (request.headers == null) {
            return null;
        }

        return apiCloud.verifyAutoLogin(request.headers.get("token"));
    }

    /**
     * 根据token自动登录
     *
     * @param liveData the live data
     * @param token    the token
     */
    public void autoLogin(MutableLiveData<Resource<ModelString>> liveData, String token) {
        // The raw cast lets the typed LiveData serve as the request's target.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new ArrayMap<>();
        request.headers.put("token", token);
        load(request);
    }

}
