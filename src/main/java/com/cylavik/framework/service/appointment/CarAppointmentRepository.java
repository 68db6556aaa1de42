/*
 * Loads appointment details for a clue id. loadAppointment puts "clueId" into a NetworkRequest
 * bound to the caller's LiveData and passes it to load, and onProcess maps such a request to
 * api.getAppointment.
 */
package com.cylavik.framework.service.appointment;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.DetailAppointmentModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

class CarAppointmentRepository extends NewCylavikRepository {
    public void loadAppointment(@NonNull MutableLiveData<Resource<Model<DetailAppointmentModel>>> resource, String clueId) {
        NetworkRequest request = new NetworkRequest(resource);
        request.params = new HashMap(2);
        request.params.put("clueId",clueId);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Requests without params or without a "clueId" key produce null and make no api call.
        if (request.params == null || !request.params.containsKey("clueId")) {
            return null;
        }
        return api.getAppointment(request.params.get("clueId"));
    }
}
