/*
 * Deletes one car: deleteCar stores the car id in the request headers under "clueId" and calls the
 * inherited load, and onProcess reads it back for api.deleteCar.
 */
package com.cylavik.carowner.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class CarOwnerDelCarRepository extends NewCylavikRepository {
    public void deleteCar(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, int carId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("clueId", String.valueOf(carId));
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // When deleteCar builds the request, the value is an int's text (for example "42"), so it
        // is never empty. An empty or missing id returns null without calling the API.
        if (!TextUtils.isEmpty(request.headers.get("clueId"))) {
            return api.deleteCar(request.headers.get("clueId"));
        }
        return null;
    }
}
