/*
 * Request whose key is the LiveData that the request's result is posted to, so each caller
 * observes its own outcome.
 */
package com.torsavex.galaxy.common.mvvm.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Request;

/**
 * 以MutableLiveData作为key的请求类
 */
public class MutableLiveDataRequest extends Request<MutableLiveData<Resource>> {
    public MutableLiveDataRequest(MutableLiveData<Resource> liveData) {
        // A null key is rejected here, so later request.key.setValue calls never see null.
        if (liveData == null) {
            throw new NullPointerException("MutableLiveDataRequest, tag must not be null");
        }
        key = liveData;
    }
}
