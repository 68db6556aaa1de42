/*
 * Logs the user out with a token. logout stores the token under "token" in the request's header
 * map and calls load, and onProcess reads it back to call the login-free API.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class LogoutRepository extends CylavikApiRepository {

    public void logout(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String token) {
        // The typed LiveData is cast to a raw MutableLiveData so it fits a NetworkRequest<Object>;
        // the result still goes to the caller's LiveData.
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("token", token);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        Map<String,String> headers = networkRequest.headers;
        if (headers==null){
            return null;
        }

        return mLoginFreeApi.logout(headers.get("token"));
    }
}
