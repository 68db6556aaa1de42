/*
 * Deletes a subscription by id. deleteSubscribe stores the id under "id" in request.headers and
 * calls load with the caller's LiveData. onProcess reads the same key back and calls
 * mLoginFreeApi.deleteSubscribe, returning null when the request carries no headers map, so both
 * key strings must stay equal.
 */
package com.oblalor.android.haoche_c.ui.subscribe.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除订阅
 */

public class DeteleSubscribeRepository extends CylavikApiRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {

        Map<String, String> headers = request.headers;
        if (headers == null) {
            return null;
        }
        return mLoginFreeApi.deleteSubscribe(headers.get("id"));
    }

    public void deleteSubscribe(MutableLiveData<Resource<ModelNoData>> result,
                                                  String id) {
        // The raw cast lets the typed LiveData go into the request; the generic type is not
        // checked here.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("id", id);
        load(request);
    }
}
