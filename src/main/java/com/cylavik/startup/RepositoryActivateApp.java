/*
 * Calls the app activation endpoint: activateApp wraps the caller's LiveData in a request with no
 * parameters for load, and onProcess ignores that request and calls api.activateApp().
 */
package com.cylavik.startup;

import android.arch.lifecycle.MutableLiveData;

import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

/**
 * 激活接口
 */
public final class RepositoryActivateApp extends StartupBaseRepository {


    public void activateApp(MutableLiveData<Resource<ModelNoData>> liveData) {
        load(new NetworkRequest(liveData));
    }

    @Override
    public common.base.Response onProcess(NetworkRequest<Object> request) {
        return api.activateApp();
    }
}
