/*
 * Sends a batch delete of collected items from a prepared request: onProcess takes the "body"
 * entry of the request's header map and passes it to the login-free API, returning null when there
 * is no map.
 */
package com.cylavik.mine.model;

import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import common.base.Response;
import common.mvvm.model.NetworkRequest;

import java.util.Map;

/**
 * 批量删除已收藏列表
 */
public class NewBatchDeleteCollectRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        Map<String, String> headers = networkRequest.headers;

        if (headers == null) {
            return null;
        }
        // 批量删除收藏列表
        return mLoginFreeApi.batchDeleteCollect(headers.get("body"));
    }
}
