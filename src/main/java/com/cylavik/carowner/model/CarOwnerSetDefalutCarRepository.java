/*
 * Marks one car as the owner's default: setDefaultCar stores the car id under "clueId" and the
 * type under "catType" in the request headers, and onProcess passes both strings to
 * api.setDefaultCar.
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

public class CarOwnerSetDefalutCarRepository extends NewCylavikRepository {
    public void setDefaultCar(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, int carId, int carType) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("clueId", String.valueOf(carId));
        request.headers.put("catType", String.valueOf(carType));

        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Both entries must be non-empty, or null is returned without calling the API. From
        // setDefaultCar they are int text: carId 7 and carType 1 give "7" and "1".
        if (!TextUtils.isEmpty(request.headers.get("clueId"))
                && !TextUtils.isEmpty(request.headers.get("catType"))) {
            return api.setDefaultCar(request.headers.get("clueId"), request.headers.get("catType"));
        }
        return null;
    }
}
