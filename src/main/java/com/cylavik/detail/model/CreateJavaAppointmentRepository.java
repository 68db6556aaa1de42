/*
 * Submits a detail-page appointment. submitJavaAppointment packs action and clueId into the
 * request's header map and hands the request to load, and onProcess reads the same keys back to
 * call AppBeginApi.createJavaAppointment.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 车源详情页预约发布
 */
public class CreateJavaAppointmentRepository extends NewCylavikRepository {
    public void submitJavaAppointment(@NonNull MutableLiveData<Resource<Model<ModelWithOneToast>>> out, String action, String clueId) {
        // The raw cast drops the generic type so that typed LiveData can back an untyped
        // NetworkRequest.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        request.headers.put("action", action);
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // The key check passes even when clueId was null, because put always stores the key; only
        // a missing map or key skips the call.
        if (request.headers == null || !request.headers.containsKey("clueId")) {
            return null;
        } else {
            return AppBeginApi.createJavaAppointment(request.headers.get("action"), request.headers.get("clueId"));
        }
    }
}
