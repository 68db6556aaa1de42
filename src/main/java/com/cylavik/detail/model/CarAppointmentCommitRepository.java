/*
 * Submits an appointment: commitAppointment passes the caller's map through as the request params,
 * and onProcess sends that whole map to api.commitAppointment. Unlike the other two repositories,
 * it needs no fixed keys.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.AppointCommitResultModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.utils.Utils;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarAppointmentCommitRepository extends NewCylavikRepository {

    public void commitAppointment(@NonNull MutableLiveData<Resource<Model<AppointCommitResultModel>>> liveData,
                                  Map<String, String> params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>(2);
        // The request holds the caller's own map rather than a copy, so the map is sent as the
        // caller built it.
        request.params = params;
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // When Utils.isEmpty reports the params empty, no commit call is made and null is
        // returned.
        if (Utils.isEmpty(request.params)) {
            return null;
        }

        return api.commitAppointment(request.params);
    }
}
