/*
 * Sends a phone verification code request. sendAuthCode stores the phone under the "phone" key of
 * the request params and passes the request to load, and onProcess reads that same key back to
 * call cloudApi.getLoginCode.
 */
package com.cylavik.framework.service.login;

import androidx.collection.ArrayMap;
import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

/**
 * 发送手机验证码
 */
public final class RepositorySendAuthCode extends LoginCloudApiBaseRepository {

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Returns null without calling the API when no params were attached; the "phone" key must
        // match the one written in sendAuthCode.
        return request.params == null ? null : cloudApi.getLoginCode(request.params.get("phone"));
    }

    public void sendAuthCode(MutableLiveData<Resource<ModelNoData>> output, String phone) {
        // The raw cast drops the ModelNoData type argument so the typed LiveData fits the raw
        // request.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) output);
        ArrayMap map = new ArrayMap();
        map.put("phone", phone);
        request.params = map;
        load(request);
    }
}
