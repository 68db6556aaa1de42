/*
 * Deletes recent bargain records. deleteBargainRecord puts the body string under the "body" key of
 * the request's header map and calls load. onProcess reads it back to call the login-free API, and
 * the outcome is posted to the given LiveData.
 */
package com.cylavik.mine.model;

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
 * 删除最近议价
 */
public class DeleteBargainRecordRepository extends CylavikApiRepository {

    public void deleteBargainRecord(MutableLiveData<Resource<ModelNoData>> liveData, String body) {
        NetworkRequest<ModelNoData> networkRequest = new NetworkRequest<>(liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("body", body);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        Map<String,String> headers = networkRequest.headers;
        // Returns no response when the header map is absent, since the body can't be recovered.
        if (headers==null){
            return null;
        }

        return mLoginFreeApi.deleteBargainRecord(headers.get("body"));
    }
}
