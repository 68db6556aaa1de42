/*
 * Checks a phone-and-code pair with the server. verifyPhone puts both values into the request
 * params around the caller's LiveData and calls load. onProcess reads them back and calls
 * verifyPhone on mLoginFreeApi.
 */
package com.oblalor.android.haoche_c.ui.login.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class PhoneVerifyRepository extends CylavikApiRepository {

    public void verifyPhone(@NonNull MutableLiveData<Resource<ModelNoData>> resourceMutableLiveData, String phone, String code) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resourceMutableLiveData);
        request.params = new HashMap<>();
        request.params.put("phone", phone);
        request.params.put("code", code);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request without params yields a null Response; a missing key is passed on as null.
        if (request.params == null) {
            return null;
        }
        String phone = request.params.get("phone");
        String code = request.params.get("code");
        return mLoginFreeApi.verifyPhone(phone, code);
    }

}
