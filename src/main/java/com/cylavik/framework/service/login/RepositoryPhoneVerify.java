/*
 * Verifies a phone with an SMS code: verifyPhone puts both values into the request's headers map
 * and calls load, and onProcess reads them back to call api.verifyPhone. The Resource lands in the
 * LiveData from LoginViewModel, which PhoneAuthActivity observes.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

class RepositoryPhoneVerify extends LoginRepository {

    public void verifyPhone(@NonNull MutableLiveData<Resource<ModelNoData>> liveData,
                            String phone, String code) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("phone", phone);
        request.headers.put("code", code);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request without headers makes no API call and returns null.
        if (request.headers == null) return null;
        return api.verifyPhone(request.headers.get("phone"), request.headers.get("code"));
    }

}
