/*
 * Sends a logout call for a token through the login-free API and reports a result with no data
 * through a LiveData.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 登出仓库
 */
public class LogoutRepository extends CylavikApiRepository {
    public void logout(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String token) {
        // The token goes in under the key token, the only entry onProcess reads. Without params,
        // onProcess returns null and makes no call.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("token", token);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.logout(request.params.get("token"));
    }
}
