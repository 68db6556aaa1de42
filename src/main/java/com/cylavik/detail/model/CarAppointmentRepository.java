/*
 * Loads appointment details for a clue: loadAppointment puts the clue id under "clueId" in a
 * request's params and passes the request to the inherited load. onProcess reads that key back to
 * call api.getDetailAppointment, so the key string must match in both methods.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.DetailAppointmentModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class CarAppointmentRepository extends NewCylavikRepository {

    public void loadAppointment(@NonNull MutableLiveData<Resource<Model<DetailAppointmentModel>>> liveData,
                                String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>(2);
        request.params.put("clueId", clueId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // With params null or lacking "clueId", no request goes out and null is returned.
        if (request.params == null || !request.params.containsKey("clueId")) {
            return null;
        }
        return api.getDetailAppointment((String) request.params.get("clueId"));
    }
}
