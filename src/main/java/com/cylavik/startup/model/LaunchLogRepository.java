package com.cylavik.startup.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

/**
 * Reports an app launch through the login-free API and delivers the bodiless result into the
 * caller's LiveData.
 */
public class LaunchLogRepository extends CylavikApiRepository {

    /**
     * 上报启动日志
     */
    public void requestLaunchLog(@NonNull MutableLiveData<Resource<ModelNoData>> data) {
        // The request carries no parameters or headers.
        load(new NetworkRequest<Object>((MutableLiveData) data));
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.launchLog();
    }
}
