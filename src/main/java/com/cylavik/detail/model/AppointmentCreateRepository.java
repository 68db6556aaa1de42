/*
 * Submits a view-car appointment request. createAppointment packs the action and clue id into a
 * NetworkRequest bound to the caller's LiveData and passes it to load. onProcess maps that
 * request's parameter map onto the login-free API's appointment call.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约看车相关接口
 */
public class AppointmentCreateRepository extends CylavikApiRepository {

    public AppointmentCreateRepository() {
    }

    /**
     * 提交预约看车请求
     */
    public void createAppointment(MutableLiveData<Resource<ModelNoData>> liveData, String action, String clueId) {
        // The request is tied to the caller's LiveData, and the result of this call is expected
        // there.
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        request.params.put("action", action);
        request.params.put("clueId", clueId);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> netRequest) {
        Map params = netRequest.params;
        // A request without params gets a null response instead of an API call.
        if (params == null) {
            return null;
        }
        return mLoginFreeApi.createAppointment(netRequest.params);
    }
}
