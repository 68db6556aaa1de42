/*
 * Synchronises subscription state and needs no input. synchSubscribe wraps the caller's LiveData
 * in a bare request and hands it to load, and onProcess calls api.synchrSubscribe.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

/**
 * 同步订阅情况
 */
public final class RepositorySynchSubscribe extends LoginApiJavaBaseRepository {

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // No params null check is needed here because the request's params are never read.
        return api.synchrSubscribe();
    }

    public void synchSubscribe(MutableLiveData<Resource<ModelNoData>> output) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) output);
        load(request);
    }
}
