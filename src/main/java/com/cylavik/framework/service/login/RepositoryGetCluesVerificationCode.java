/*
 * Requests a verification code for a phone number: loadVerificationCode stores the phone in the
 * request params and passes the request to load, and onProcess reads the phone back and calls
 * ApiJava.getVerificationCode.
 */
package com.cylavik.framework.service.login;

import androidx.collection.ArrayMap;
import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public final class RepositoryGetCluesVerificationCode extends LoginApiJavaBaseRepository {

    public void loadVerificationCode(MutableLiveData<Resource<ModelNoData>> liveData, String phone) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new ArrayMap<>();
        request.params.put("phone", phone);
        load(request);
    }

    /**
     * 这里实际执行了网络请求
     */
    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // A request without params returns null instead of calling the API.
        if (null == request.params) {
            return null;
        }

        return api.getVerificationCode(request.params.get("phone"));
    }
}
