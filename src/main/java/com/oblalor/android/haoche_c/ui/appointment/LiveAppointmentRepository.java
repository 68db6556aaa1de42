/*
 * Sends an appointment request for one live scene and reports the outcome, which carries no data
 * body, into the caller's LiveData.
 */
package com.oblalor.android.haoche_c.ui.appointment;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveAppointmentRepository extends NewCylavikRepository {

    public void loadLiveAppointment(MutableLiveData<Resource<ModelNoData>> data, String sceneId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        // An empty or null sceneId stores no header, so the HashMap lookup in onProcess returns
        // null and null is what appointLive receives.
        if (!TextUtils.isEmpty(sceneId)) {
            request.headers.put("sceneId", sceneId);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {

        if (null == request) {
            return null;
        }

        // This reads the header written by loadLiveAppointment.
        return api.appointLive(request.headers.get("sceneId"));
    }
}
