/*
 * Asks the server to send a login verification code to a phone number and reports the outcome
 * through a LiveData supplied by the caller. requestSendCode puts the phone number under the
 * "phone" key of the request's headers map before calling load. onProcess reads the number back
 * from that map and calls sendCode on the login-free API.
 */
package com.oblalor.android.haoche_c.ui.options.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录—验证码
 *
 */

public class SendCodeRepository extends CylavikApiRepository {

    public void requestSendCode(@NonNull final MutableLiveData<Resource<ModelNoData>> liveData, String phone) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("phone", phone);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String,String> params = request.headers;
        // Without a headers map there is no phone number to send, so a null response is returned.
        if(params == null){
            return null;
        }

        return mLoginFreeApi.sendCode(params.get("phone"));
    }
}
