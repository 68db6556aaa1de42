/*
 * Checks a token by putting it into the request headers under the key "token". In onProcess, that
 * value is read back and passed to the user-info endpoint.
 */
package com.oblalor.android.haoche_c.ui.main.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 检测 token 状态
 */
public class CheckTokenRepository extends CylavikCloudRepository {

    public void checkToken(MutableLiveData<Resource<ModelNoData>> liveData, String token) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("token", token);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without headers yields null; a null token still reaches the endpoint as null.
        if (networkRequest.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchUserInfo(networkRequest.headers.get("token"));
    }

}
