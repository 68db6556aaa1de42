/*
 * Submits a price change: changePrice uses the caller's parameter map itself as the request
 * headers, and onProcess forwards that whole map to api.changePrice.
 */
package com.cylavik.carowner.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.utils.Utils;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.Map;

public class PriceChangeRepository extends NewCylavikRepository {
    public void changePrice(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, Map<String, String> params) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        // The map is held by reference, not copied, so the caller should not change it after this
        // call.
        request.headers = params;
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A null or empty map, as Utils.isMapEmpty judges it, returns null without calling the
        // API.
        if (Utils.isMapEmpty(request.headers)) {
            return null;
        } else {
            return api.changePrice(request.headers);
        }
    }
}
