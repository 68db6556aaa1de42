/*
 * Requests an SMS verification code for a phone number. sendAuthCode puts the phone into the
 * request headers under "phone". onProcess reads it back and calls apiCloud.fetchSmsCode, and the
 * ModelNoData result goes to the caller's LiveData.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

/**
 * 手机发送验证码
 */
public final class RepositorySendAuthCode extends UcApiCloudBaseRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Returns null for a request without headers; sendAuthCode always sets them.
        if (request.headers == null) {
            return null;
        }
        return apiCloud.fetchSmsCode(request.headers.get("phone"));
    }

    public void sendAuthCode(MutableLiveData<Resource<ModelNoData>> liveData, String phone) {
        // The phone number is sent exactly as given.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new ArrayMap<>();
        request.headers.put("phone", phone);
        load(request);
    }

}
