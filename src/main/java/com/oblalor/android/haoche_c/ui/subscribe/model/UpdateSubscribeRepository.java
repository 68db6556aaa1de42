/*
 * Updates an existing subscription's conditions. updateSubscribe stores the id and the conditions
 * string under "id" and "conditions" and calls load with the caller's LiveData. onProcess reads
 * both keys back for mLoginFreeApi.updateSubscribe, returning null if the request has no headers
 * map, so the keys must match in both methods.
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
 * 更新已有订阅
 */

public class UpdateSubscribeRepository extends CylavikApiRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {

        Map<String, String> headers = request.headers;
        if (headers == null) {
            return null;
        }
        // headers and request.headers name the same map here. A null id or conditions value is
        // passed on as null.
        return mLoginFreeApi.updateSubscribe(headers.get("id"), request.headers.get("conditions"));
    }

    public void updateSubscribe(MutableLiveData<Resource<ModelNoData>> result,
                                                  String id, String conditions) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("id", id);
        request.headers.put("conditions", conditions);
        load(request);
    }
}
