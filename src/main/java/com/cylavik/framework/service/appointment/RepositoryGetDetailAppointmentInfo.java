/*
 * Fetches the appointment detail for a clue. fetchDetail stores the clue id in the request headers
 * under "clueId" and calls load. onProcess reads it back and calls api.getAppointmentDetail, so
 * results reach the LiveData supplied by the caller.
 */
package com.cylavik.framework.service.appointment;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.util.ArrayMap;

import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public final class RepositoryGetDetailAppointmentInfo extends AppointmentApiBaseRepository {
    public void fetchDetail(MutableLiveData<Resource<Model<ModelDetailAppointment>>> carInfo, String clueId) {
        NetworkRequest request = new NetworkRequest(carInfo);
        request.headers = new ArrayMap<>();
        // The key must match the lookup in onProcess. A null clueId is stored as is, although
        // AppointmentServiceImpl never calls this with null.
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        String clueId = request.headers.get("clueId");
        return api.getAppointmentDetail(clueId);
    }
}
