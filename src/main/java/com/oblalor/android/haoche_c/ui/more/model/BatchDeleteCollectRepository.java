package com.oblalor.android.haoche_c.ui.more.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class BatchDeleteCollectRepository extends CylavikApiRepository {
    /**
     * The body string is sent as is under the key "body", which callApi reads back.
     */
    public void deleteCollects(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String body) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("body", body);
        execute(request);
    }

    @Override
    public common.base.Response callApi(@NonNull NetworkRequest<Object> request) {
        // Without params no API call is made and the response is null.
        if (request.params == null) {
            return null;
        }
        return sellApi.batchDeleteCollect(request.params.get("body"));
    }
}
