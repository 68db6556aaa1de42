/*
 * Submits an appointment location: submitAppointment puts latitude, longitude, address and, when
 * present, the clue id into the request's header map and calls the inherited load. onProcess hands
 * that whole map to AppBeginApi.c, so the keys written here are the parameters the call receives.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class ServiceOnCallSubmitRepository extends NewCylavikRepository {

    public void submitAppointment(@NonNull MutableLiveData<Resource<ModelNoData>> resourceLiveData,
                                  String appointLat, String appointLon, String appointAddress, String clueId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) resourceLiveData);
        request.headers = new HashMap<>();
        request.headers.put("appointLat", appointLat);
        request.headers.put("appointLon", appointLon);
        request.headers.put("appointAddress", appointAddress);
        // A null or empty clueId leaves the key out entirely rather than sending a blank value.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clueId", clueId);
        }
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if(request.headers == null) {
            return null;
        }
        // The map is passed as it is, so adding a parameter only needs another put in
        // submitAppointment.
        return AppBeginApi.c(request.headers);
    }
}
