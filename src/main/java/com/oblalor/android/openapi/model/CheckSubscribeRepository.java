/*
 * Sends a subscription check for one id through the login-free API. checkSubscribe puts the id in
 * a request's params map under idKey and hands it to load. onProcess reads it back under the same
 * key to make the call.
 */
package com.oblalor.android.openapi.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

import java.util.HashMap;

public class CheckSubscribeRepository extends CylavikApiRepository {

    private final String idKey = "id";

    public void checkSubscribe(String uuid) {
        MutableLiveData liveData = new MutableLiveData<>();
        NetworkRequest<Object> request = new NetworkRequest<>(liveData);
        request.params = new HashMap<>();
        request.params.put(idKey, uuid);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // A request without params yields a null response and makes no API call.
        if (networkRequest.params == null) {
            return null;
        }
        return mLoginFreeApi.checkSubscribe(networkRequest.params.get(idKey));
    }

}
