/*
 * Requests a verification code for a phone number. sendCode puts the phone into a NetworkRequest
 * built around the caller's LiveData and passes it to the inherited load. The repository's
 * onProcess then reads the phone back and calls sendPhoneCode on mLoginFreeApi.
 */
package com.oblalor.android.haoche_c.ui.login.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class CodeSendRepository extends CylavikApiRepository {

    public void sendCode(@NonNull MutableLiveData<Resource<ModelNoData>> resourceMutableLiveData, String phone) {
        // The raw cast lets the typed LiveData fit NetworkRequest's constructor.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resourceMutableLiveData);
        request.params = new HashMap<>();
        request.params.put("phone", phone);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request without params yields a null Response and makes no API call.
        if (request.params == null) {
            return null;
        }
        String phone = request.params.get("phone");
        return mLoginFreeApi.sendPhoneCode(phone);
    }

}
