/*
 * Performs automatic login with a saved token and reports the result through a LiveData supplied
 * by the caller. requestAutoLogin stores the token under the "token" key of the request's headers
 * map and passes the request to load. onProcess reads the token back from that map and calls
 * autoLogin on the login-free API.
 */
package com.oblalor.android.haoche_c.ui.main.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.AutoLoginInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelString;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动登录逻辑
 */
public class AutoLoginRepository extends CylavikApiRepository {

    public void requestAutoLogin(MutableLiveData<Resource<ModelString<AutoLoginInfoModel>>> liveData, String token) {
        // The raw cast lets the typed LiveData be used by a NetworkRequest<Object>.
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);

        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("token", token);

        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // A request built without a headers map yields a null response instead of a call with no
        // token.
        if (params == null) {
            return null;
        }
        return mLoginFreeApi.autoLogin(params.get("token"));
    }
}
