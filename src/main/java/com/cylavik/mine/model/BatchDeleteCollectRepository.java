/*
 * Sends a batch delete of collected items. batchDeleteCollect stores the request body in the
 * request's header map and hands the request to load. When the request runs, onProcess reads that
 * entry back and calls the login-free API, with the result delivered to the given LiveData.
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
 * 批量删除已收藏列表
 */
public class BatchDeleteCollectRepository extends CylavikApiRepository {

    public void batchDeleteCollect(@NonNull MutableLiveData<Resource<ModelNoData>> liveData,
                                   String body) {
        NetworkRequest<ModelNoData> networkRequest = new NetworkRequest<>(liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("body", body);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        Map<String, String> headers = networkRequest.headers;

        // A request without a header map has no body to send, so no call is made.
        if (headers == null) {
            return null;
        }
        // 批量删除收藏列表
        return mLoginFreeApi.batchDeleteCollect(headers.get("body"));
    }
}
