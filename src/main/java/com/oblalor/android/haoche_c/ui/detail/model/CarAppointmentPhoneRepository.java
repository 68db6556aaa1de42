/*
 * Submits a phone number for a car appointment clue. submitAppointmentPhone packs the clue id,
 * phone and tag into a NetworkRequest tied to the caller's LiveData and hands it to load.
 * onProcess reads the same three keys back and calls mLoginFreeApi.submitAppointmentPhone.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class CarAppointmentPhoneRepository extends CylavikApiRepository {

    public void submitAppointmentPhone(@NonNull MutableLiveData<Resource<ModelNoData>> ld, String clueId, String phone, String tag) {
        // The raw cast lets the typed LiveData be passed to the untyped NetworkRequest
        // constructor.
        NetworkRequest networkRequest = new NetworkRequest<>((MutableLiveData) ld);
        networkRequest.params = new HashMap<>();
        networkRequest.params.put("clue_id", clueId);
        networkRequest.params.put("phone", phone);
        networkRequest.params.put("tag", tag);
        load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without params no API call is made and null is returned; the key names read here must
        // match those written in submitAppointmentPhone.
        if (request.params == null) {
            return null;
        } else {
            return mLoginFreeApi.submitAppointmentPhone(request.params.get("clue_id"), request.params.get("phone"), request.params.get("tag"));
        }
    }
}
