/*
 * Sends an add-price-reminder request. requestAddReduceRemind wraps the target LiveData and params
 * in a NetworkRequest and runs it, and performRequest posts those params through
 * api.addReduceRemind.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

import java.util.Map;

/**
 * AVR-用户添加降价提醒
 */
public final class RepositoryAddReduceRemind extends RtcMApiBaseRepository {

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.addReduceRemind(request.mParams);
    }

    public NetworkRequest request;

    public void requestAddReduceRemind(MutableLiveData<Resource<ModelNoData>> privateMediatorLiveData, Map<String, String> params) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        // A null params map becomes an empty one, since Retrofit refuses a null @FieldMap.
        request.mParams = params != null ? params : new ArrayMap<String, String>();
        execute(request);
    }
}
