/*
 * Checks a city for car appointments: checkCity puts the city id under "cityId" in a request's
 * params and hands the request to the inherited load. onProcess reads that same key back to call
 * api.checkAppointmentCity, so the key must match in both methods.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.CheckCityModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class CarAppointmentCheckCityRepository extends NewCylavikRepository {

    public void checkCity(@NonNull MutableLiveData<Resource<Model<CheckCityModel>>> liveData, String cityId) {
        // The raw cast drops the generic type so the typed LiveData fits NetworkRequest, which
        // onProcess receives as NetworkRequest<Object>.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("cityId", cityId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // With no params or no "cityId" entry, no API call is made and null is returned.
        if (request.params == null || !request.params.containsKey("cityId")) {
            return null;
        }
        return api.checkAppointmentCity((String) request.params.get("cityId"));
    }
}
