/*
 * Verifies a phone code. verifyPhone puts the phone and code under the "phone" and "code" keys and
 * passes the request to load, and onProcess reads both keys back to call api.verifyCode.
 */
package com.cylavik.framework.service.login;

import androidx.collection.ArrayMap;
import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

/**
 * 验证手机验证码
 */
public final class RepositoryVerifyPhone extends LoginApiJavaBaseRepository {

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Null params give a null response instead of an API call; both keys must match those
        // written in verifyPhone.
        return request.params == null ? null : api.verifyCode(request.params.get("phone"), request.params.get("code"));
    }

    public void verifyPhone(MutableLiveData<Resource<ModelNoData>> output, String phone, String authcode) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) output);
        ArrayMap map = new ArrayMap();
        map.put("phone", phone);
        // The code goes under the key "code", not the parameter name authcode.
        map.put("code", authcode);
        request.params = map;
        load(request);
    }
}
