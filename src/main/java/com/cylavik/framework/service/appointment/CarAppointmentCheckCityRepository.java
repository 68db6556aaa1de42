/*
 * Loads a city check for a city id. loadCheckCity puts "cityId" into a NetworkRequest bound to the
 * caller's LiveData and passes it to load, and onProcess turns such a request into the
 * api.checkCity call.
 */
package com.cylavik.framework.service.appointment;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.CheckCityModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

class CarAppointmentCheckCityRepository extends NewCylavikRepository {
    public void loadCheckCity(@NonNull MutableLiveData<Resource<Model<CheckCityModel>>> resource, String cityId) {
        NetworkRequest request = new NetworkRequest(resource);
        request.params = new HashMap<>();
        request.params.put("cityId", cityId);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Requests without params or without a "cityId" key produce null and make no api call; a
        // key present with a null value still passes this check.
        if (request.params == null || !request.params.containsKey("cityId")) {
            return null;
        }
        return api.checkCity(request.params.get("cityId"));
    }
}
