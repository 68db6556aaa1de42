/*
 * Asks the API about a subscription id. checkSubscribe puts the id under the key "id" in
 * request.headers and calls load, and onProcess reads it back under the same key for
 * mLoginFreeApi.checkSubscribe. The result LiveData is created inside checkSubscribe.
 */
package com.oblalor.android.haoche_c.ui.subscribe.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

public class CheckSubscribeRepository extends CylavikApiRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {

        Map<String, String> headers = request.headers;
        // A request without a headers map yields null instead of an API call.
        if (headers == null) {
            return null;
        }
        return mLoginFreeApi.checkSubscribe(headers.get("id"));
    }

    public void checkSubscribe(String id) {
        MutableLiveData result = new MutableLiveData<>();
        NetworkRequest request = new NetworkRequest<>(result);
        request.headers = new HashMap<>();
        request.headers.put("id", id);
        load(request);
    }
}
