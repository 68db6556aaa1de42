/*
 * Submits an appointment. commitAppointment binds the caller's LiveData and parameter map to a
 * NetworkRequest and hands it to load, and onProcess sends those parameters to
 * api.commitAppointment.
 */
package com.cylavik.framework.service.appointment;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.AppointCommitResultModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.utils.Utils;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

class CarAppointmentCommitRepository extends NewCylavikRepository {
    public void commitAppointment(@NonNull MutableLiveData<Resource<Model<AppointCommitResultModel>>> resource, Map<String, String> params) {
        NetworkRequest request = new NetworkRequest(resource);
        request.params = new HashMap(2);
        // The caller's map object itself becomes the request params, so later changes the caller
        // makes to it are visible to the request.
        request.params = params;
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // When Utils.isEmpty reports the params as empty, onProcess returns null instead of
        // calling the api.
        if (Utils.isEmpty(request.params)) {
            return null;
        }
        return api.commitAppointment(request.params);
    }
}
