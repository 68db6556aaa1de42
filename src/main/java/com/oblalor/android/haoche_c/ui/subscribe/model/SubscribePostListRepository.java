/*
 * Requests subscribed posts. requestSubscribePostList makes the caller's parameter map the request
 * headers as it is and calls load. onProcess passes the whole map to
 * mLoginFreeApi.getSubscribePostList. A null map makes onProcess return null without calling the
 * API.
 */
package com.oblalor.android.haoche_c.ui.subscribe.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.MySubscribeModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

/**
 * 订阅请求帖子列表
 */
public class SubscribePostListRepository extends CylavikApiRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> headers = request.headers;
        if (headers == null) {
            return null;
        }
        return mLoginFreeApi.getSubscribePostList(headers);
    }

    public void requestSubscribePostList(
            MutableLiveData<Resource<Model<MySubscribeModel>>> result,
           Map<String, String> paramMap) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        // The caller's map object itself becomes the headers, so its keys are exactly the
        // parameters sent.
        request.headers = paramMap;
        load(request);
    }

}
