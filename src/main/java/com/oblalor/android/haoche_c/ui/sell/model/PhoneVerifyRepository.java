/*
 * Checks a verification code against a phone number through the login-free API. verifyPhone stores
 * both values in a NetworkRequest tied to the caller's LiveData and passes it to load; onProcess
 * reads the "phone" and "code" keys back to make the call.
 */
package com.oblalor.android.haoche_c.ui.sell.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.ModelNoData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class PhoneVerifyRepository extends CylavikApiRepository {
    /**
     * The LiveData type carries no payload, so success or failure is the whole result.
     */
    public void verifyPhone(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String mobile, String code) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        request.params.put("phone", mobile);
        request.params.put("code", code);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // Returns null before this point if the request has no params.
        return mLoginFreeApi.verifyPhone(request.params.get("phone"),
                request.params.get("code"));
    }
}
