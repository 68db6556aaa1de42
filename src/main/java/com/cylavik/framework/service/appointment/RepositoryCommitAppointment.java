/*
 * Commits an appointment. The caller's header map becomes the request's headers, and onProcess
 * passes it unchanged to api.commitAppointment.
 */
package com.cylavik.framework.service.appointment;

import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.Map;

public final class RepositoryCommitAppointment extends AppointmentApiBaseRepository {
    public void commitAppointment(MutableLiveData<Resource<Model<ModelAppointCommitResult>>> result, Map<String, String> headers) {
        NetworkRequest request = new NetworkRequest(result);
        // The map is stored as given rather than copied, so later changes by the caller are
        // visible to the request.
        request.headers = headers;
        load(request);
    }

    @Override
    public common.base.Response onProcess(NetworkRequest<Object> request) {
        // A null header map from the caller yields a null response instead of an API call.
        if (request.headers == null) {
            return null;
        }
        return api.commitAppointment(request.headers);
    }
}
