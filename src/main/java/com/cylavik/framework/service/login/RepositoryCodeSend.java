/*
 * Requests an SMS code. loadSmsCode puts the phone into the request's headers map and hands the
 * request to load. onProcess reads the phone back from that map and calls api.sendCode, and the
 * result lands in the LiveData the caller passed.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

class RepositoryCodeSend extends LoginRepository {
    public void loadSmsCode(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String phone) {
        // The raw cast lets the typed LiveData serve as the request's result target.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("phone", phone);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Null headers give a null response instead of an API call.
        if (request.headers == null) return null;
        return api.sendCode(request.headers.get("phone"));
    }
}
